/*
 * Shows a web page in a WebView under a header themed from the login colours, with the page
 * address and title taken from the "url" and "mShopname" intent extras. Variableinit styles the
 * window, status bar and back arrow, then sets up the WebView. GeoWebViewClient keeps every link
 * inside the view, and GeoWebChromeClient grants geolocation only to pages whose origin matches
 * the starting URL, using isSameOrigin.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

public class ShopToolsWeb extends AppCompatActivity implements View.OnClickListener {

    WebView mWebView;
    /**
     * Starting address, kept so that geolocation requests can be compared against it.
     */
    private String mStartUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_tools_web);
        Variableinit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
        }
    }

    private void Variableinit() {

        // Keeps the soft keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        RelativeLayout mHeader_Layout = (RelativeLayout) findViewById(R.id.toolbar);
        ImageView mBack_Button = (ImageView) findViewById(R.id.backbutton);
        TextView mTitle_Header = (TextView) findViewById(R.id.title);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mHeader_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mHeader_Layout.setBackgroundColor(0);
        }

        // With a background image set, Glide loads it over an image view filled with the home
        // colour; either way the window behind uses the home colour.
        String mBackGroundSrcImage = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackGroundSrcImage)) {
            AppCompatImageView mBkLayout = (AppCompatImageView) findViewById(R.id.layoutbackground);
            mBkLayout.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext())
                    .load(mBackGroundSrcImage)
                    .into(mBkLayout);
            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Only an exact "#000000" (any case) status bar value asks for dark status bar icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // On API levels above 21, translucency is cleared so that the status bar can be painted
        // with the header colour, or made transparent with 0.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0);
            }
        }
        // Both branches lock the screen to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Drawable mDrawable = null;
        // Right-to-left layouts get the mirrored arrow drawable.
        if (!CommonCheck.isRTLLayoutDirection()) {
            mDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            mDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (mDrawable != null) {
            // White is the default tint, but the arrow is only placed on the button when a title
            // colour replaces it.
            mDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle_Header.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBack_Button.setImageDrawable(mDrawable);
            }
        }
        mBack_Button.setOnClickListener(this);
        String mGetWebUrl = getIntent().getStringExtra("url");
        mStartUrl = mGetWebUrl;
        String mGetShopname = getIntent().getStringExtra("mShopname");
        mTitle_Header.setText(mGetShopname);
        mWebView = (WebView) findViewById(R.id.webView1);
        // Zoom controls, JavaScript, DOM storage and geolocation are enabled before the first
        // load.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        //keep page navigation inside the WebView
        mWebView.setWebViewClient(new GeoWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.setWebChromeClient(new GeoWebChromeClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.loadUrl(mGetWebUrl);
    }

    /**
     * Loads every requested URL in the same WebView and returns true, so no link opens an outside
     * browser.
     */
    public class GeoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }
    }

    public class GeoWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grant geolocation permission to the page the activity was opened with
            callback.invoke(origin, isSameOrigin(origin, mStartUrl), false);
        }
    }

    private static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }
}
