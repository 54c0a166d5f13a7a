/*
 * Loads the page named by the "url" intent extra in an AdvancedWebView with JavaScript and
 * geolocation enabled, and titles the toolbar with the "mShopname" extra. The screen is themed
 * from LoginDetails colours like the other screens. Page callbacks drive the progress dialog: it
 * shows on page start and closes on finish or error. The hardware back key walks web history
 * before closing, while the toolbar arrow always closes the screen.
 */
package com.calromex.Louca_Automotive.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.AdvancedWebView;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

public class Website_Load extends AppCompatActivity implements View.OnClickListener, AdvancedWebView.Listener {

    private AdvancedWebView webView;
    private AppProcessBar mAppProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website__load);

        mAppProgressBar = new AppProcessBar(Website_Load.this);

        RelativeLayout overallrelativeLayout = (RelativeLayout) findViewById(R.id.toplayout);
        String url = getIntent().getStringExtra("url");
        String mShopName = getIntent().getStringExtra("mShopname");

        webView = (AdvancedWebView) findViewById(R.id.help_webview);
        // Registers this activity for the page callbacks implemented below.
        webView.setListener(this, this);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setGeolocationEnabled(true);
        // Each geolocation request shows a dialog. OK grants and Cancel denies; the false third
        // argument keeps the answer from being retained, so the site asks again later. Because the
        // dialog cannot be cancelled, the callback is always answered by a button.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(Website_Load.this)
                        .setMessage(origin + " wants to use your location.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
        // The load starts before the toolbar and theme are set up; those steps touch only views
        // and window colours, not the web view.
        webView.loadUrl(url);

        ImageView backButton = (ImageView) findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);

        TextView toolTitle = (TextView) findViewById(R.id.tooltitle);
        toolTitle.setText(mShopName);

        Drawable mImageback;
        if (!CommonCheck.isRTLLayoutDirection())
            mImageback = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        else
            mImageback = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);

        // The arrow is tinted and placed only when a title colour is configured; otherwise the
        // layout's default image remains.
        if (mImageback != null) {

            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                toolTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mImageback.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backButton.setImageDrawable(mImageback);
            }
        }

        // An empty home colour is not guarded here, so getHomeBGColor must hold a string
        // Color.parseColor accepts.
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView relativeLayout = (AppCompatImageView) findViewById(R.id.layoutbackground);
            relativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_Source).into(relativeLayout);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
            overallrelativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        else
            overallrelativeLayout.setBackgroundColor(Color.TRANSPARENT);


        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Dark status-bar icons are requested only for #000000, in any letter case.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }

        // Runs on API 22 and up; the flag changes let the status bar colour be applied.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else
                window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other view id is ignored.
        if (view.getId() == R.id.backbutton) {
            finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        mAppProgressBar.showDialog(null);
    }

    @SuppressLint("NewApi")
    @Override
    public void onPageFinished(String url) {
        mAppProgressBar.closeIfShowing();
    }

    /**
     * An error only closes the dialog; no message is shown and the failed page stays in the web
     * view.
     */
    @SuppressLint("NewApi")
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        mAppProgressBar.closeIfShowing();
    }

    /**
     * Downloads and external page requests are deliberately left unhandled; both callbacks are
     * empty.
     */
    @SuppressLint("NewApi")
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key. With two pages in history, the first press goes back
        // one page and the second closes the screen.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
