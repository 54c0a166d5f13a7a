/*
 * Shows a web page inside the app, taking its address and title from the "url" and "title" intent
 * extras. The status bar, toolbar, title and back arrow are coloured from LoginDetails, and the
 * window background comes from Constants.mBackground_Source or the home colour. A shared progress
 * dialog opens when a page or download starts and closes when a page finishes or fails.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.AdvancedWebView;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

public class Permit_term_activity extends AppCompatActivity implements View.OnClickListener, AdvancedWebView.Listener {


    private ImageView mBackbutton;

    /**
     * Registers this activity as its listener before loading, so even the first page's start and
     * finish callbacks arrive here.
     */
    private AdvancedWebView mWebView;
    private LinearLayout mParent_View;
    /**
     * One dialog is shared by all page callbacks, so a start and its finish or error act on the
     * same instance.
     */
    private AppProcessBar mAppProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_term_activity);
        Variableinit();
    }

    private void Variableinit() {

        //Status Bar
        if (Build.VERSION.SDK_INT > 21) {
            // This block runs only when SDK_INT is strictly above 21, so API 21 itself keeps the
            // theme's status bar.
            Window window = getWindow();
            // The translucent flag has to be cleared and the bar-background flag set before
            // setStatusBarColor has any visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                // Color.parseColor throws IllegalArgumentException when the stored colour string
                // is malformed.
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            }

            //Get mobile Color StatusBar
            if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                View decor = getWindow().getDecorView();
                // Only the value "#000000", ignoring case, switches the status bar to dark icons;
                // any other value leaves the system UI flags unchanged.
                if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        //Toolbar Layout
        RelativeLayout toobar_layout = (RelativeLayout) findViewById(R.id.toolbarlayout);
        // The toolbar takes the same colour as the status bar on every API level, with transparent
        // when no colour is set.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toobar_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            toobar_layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }

        mAppProgressBar = new AppProcessBar(this);
        String mURL = null;
        String mTitle = null;
        // Missing extras leave the URL and title null; a null title keeps the layout's own text.
        if (getIntent() != null) {
            mURL = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
        }

        mParent_View = (LinearLayout) findViewById(R.id.toolbar);

        //Set Background
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            // Loads the background from a url on a worker thread and sets it when it arrives.
            CommonCheck.loadBackground(mBackground_Source, getWindow().getDecorView());
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            // An empty home colour leaves the theme's background; parseColor throws if it is
            // malformed.
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        //Views Initialize
        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(this);
        TextView mTitleTxt = (TextView) findViewById(R.id.title);
        Drawable mDrawable;
        //Set RTL-LTR
        if (!CommonCheck.isRTLLayoutDirection()) {
            // Left-to-right layouts get the back arrow and right-to-left layouts get the mirrored
            // arrow.
            mDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            mDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (mDrawable != null) {
            // The arrow is first tinted black, but it is only placed on the button when a title
            // colour exists, and it is then retinted to that colour; with no title colour the
            // button keeps its layout image.
            mDrawable.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitleTxt.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mDrawable);
            }
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTxt.setText(mTitle);
        }
        mWebView = (AdvancedWebView) findViewById(R.id.help_webview);
        mWebView.setListener(this, this);
        // Loads the address taken from the "url" extra.
        mWebView.loadUrl(mURL);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            this.finish();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Progress shows while a page or download starts and is dismissed through closeIfShowing on
        // finish or error.
        mAppProgressBar.showDialog(null);

    }

    @Override
    public void onPageFinished(String url) {
        mAppProgressBar.closeIfShowing();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        mAppProgressBar.closeIfShowing();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // A download also opens the dialog, which only a later page finish or error will close.
        mAppProgressBar.showDialog(null);
    }

    /**
     * External page requests get no handling on this screen.
     */
    @Override
    public void onExternalPageRequest(String url) {

    }
}
