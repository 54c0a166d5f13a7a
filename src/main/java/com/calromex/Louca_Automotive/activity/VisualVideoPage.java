/*
 * Plays one video in an ExoVideoView under a toolbar that shows a title and a back button. The URL
 * and title arrive as the intent extras "url" and "title". onCreate calls Variableinit, which
 * colours the window, status bar and toolbar from LoginDetails and Constants.mBackground_Source,
 * wires the back button and starts playback. The orientation listener is attached only after that,
 * because mVideo_View is assigned inside Variableinit. Above API 23 (M) playback resumes and
 * pauses in onStart/onStop, at or below it in onResume/onPause, and the player is released in
 * onDestroy.
 */
package com.calromex.Louca_Automotive.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.jarvanmo.exoplayerview.media.ExoMediaSource;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.media.SimpleQuality;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import java.util.ArrayList;
import java.util.List;

public class VisualVideoPage extends AppCompatActivity {
    /**
     * Assigned in Variableinit during onCreate, so it is set before any later lifecycle callback
     * uses it.
     */
    private ExoVideoView mVideo_View;
    ImageView mBackbutton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual_video_page);
        Variableinit();
        // 0 = portrait, 1 = landscape as reported by the player view
        mVideo_View.setOrientationListener(orientation -> {
            if (orientation == 0) {
                changeToPortrait();
            } else if (orientation == 1) {
                changeToLandscape();
            }
        });
    }
    /**
     * Writes the current window attributes back unchanged, then clears FLAG_LAYOUT_NO_LIMITS so
     * the window is laid out inside the screen bounds again.
     */
    private void changeToPortrait() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Window window = getWindow();
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Adds FLAG_LAYOUT_NO_LIMITS so in landscape the window may extend past the screen and system
     * bar bounds.
     */
    private void changeToLandscape() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Window window = getWindow();
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The API checks here and in onResume, onPause and onStop are complements, so each API
        // level gets exactly one resume/pause pair. Above M that pair is onStart/onStop, which
        // keeps the video playing whenever the activity is visible.
        if(Build.VERSION.SDK_INT> Build.VERSION_CODES.M){
            mVideo_View.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(Build.VERSION.SDK_INT<= Build.VERSION_CODES.M){
            mVideo_View.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if(Build.VERSION.SDK_INT<= Build.VERSION_CODES.M){
            mVideo_View.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(Build.VERSION.SDK_INT> Build.VERSION_CODES.M){
            mVideo_View.pause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player; this instance cannot play again after this point.
        mVideo_View.releasePlayer();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    private void Variableinit() {
        // On API levels above 21 the window draws its own status bar background, using the
        // configured top colour or transparent when none is set.
        if(Build.VERSION.SDK_INT>21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor((Color.parseColor(LoginDetails.getTopStatusBarBGColor())));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                View decor = getWindow().getDecorView();
                // Only the exact value "#000000" (in any letter case) replaces the system UI flags
                // with the light-status-bar flag, which asks for dark icons; other values leave
                // the flags alone.
                if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        RelativeLayout mTop_layout=(RelativeLayout)findViewById(R.id.toolbar);
        String mBackground_Source= Constants.mBackground_Source;
        // LoginDetails.getHomeBGColor() must be a string Color.parseColor accepts, because both
        // branches use it. The Glide image is drawn over that colour only when a background source
        // is set.
        if(!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView mLayout_Background = (AppCompatImageView) findViewById(R.id.layoutbackground);
            mLayout_Background.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_Source).into(mLayout_Background);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTop_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mTop_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if(Build.VERSION.SDK_INT>21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor((Color.parseColor(LoginDetails.getTopStatusBarBGColor())));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        mBackbutton=(ImageView)findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideo_View=(ExoVideoView) findViewById(R.id.videoView);
        // Both extras are required: "url" becomes the media URI and "title" the toolbar text.
        String url=getIntent().getStringExtra("url").toString();
        String title=getIntent().getStringExtra("title").toString();
        TextView toolbartext=(TextView)findViewById(R.id.title);
        toolbartext.setText(title);
        // back arrow
        Drawable mUpArrow;
        // In right-to-left layouts a mirrored arrow drawable is used, so the back arrow points
        // toward the start edge.
        if(!CommonCheck.isRTLLayoutDirection()) {
            mUpArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        }else{
            mUpArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        // The arrow is tinted white first. Only when a title colour is configured are the title
        // and the arrow recoloured and the drawable set on the button; otherwise the button keeps
        // its layout image.
        if(mUpArrow!=null) {
            mUpArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                toolbartext.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mUpArrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mUpArrow);
            }
        }
        ProgressBar progressBar=(ProgressBar)findViewById(R.id.progressBar);
        Uri uri = Uri.parse(url);
        SimpleMediaSource mediaSource = new SimpleMediaSource(uri);
        List<ExoMediaSource.Quality> qualities = new ArrayList<>();
        // Builds six quality entries, "Quality0" to "Quality5", each pointing at the same URI, so
        // picking any of them plays the same stream. Even indices are labelled in yellow and odd
        // ones in red; for example i = 3 gives a red "Quality3".
        for (int i = 0; i < 6; i++) {
            SpannableString text = new SpannableString("Quality" + i);
            if (i % 2 == 0) {
                text.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                text.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ExoMediaSource.Quality quality = new SimpleQuality(text, mediaSource.uri());
            qualities.add(quality);
        }
        mediaSource.setQualities(qualities);
        mVideo_View.play(mediaSource,false);
    }
}
