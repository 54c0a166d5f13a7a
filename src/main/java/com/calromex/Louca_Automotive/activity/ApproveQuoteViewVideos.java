/*
 * Lists a quote's videos in a single column under a title taken from the launching intent. The
 * comma-separated "Videos" extra is split, and each path is wrapped in a VideoList_Response for
 * ApproveQuoteVideo_Adapter. The header, status bar and back arrow colours come from LoginDetails,
 * and the bars fall back to transparent when no bar colour is set. The back button finishes the
 * activity.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.pm.ActivityInfo;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.adapters.ApproveQuoteVideo_Adapter;
import com.calromex.Louca_Automotive.models.VideoList_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApproveQuoteViewVideos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_quote_view_videos);
        Variableinit();
    }

    private void Variableinit(){

        if(!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = this.getWindow().getDecorView();
            // A status bar colour of "#000000" turns on light-status-bar mode, so the status icons
            // are drawn dark.
            if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Runs on API 22 and up. Clearing the translucent flag and enabling system bar backgrounds
        // lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // Portrait is requested on every API level.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        RelativeLayout mToplayout = findViewById(R.id.toplayout);

        ImageView backbutton = findViewById(R.id.backbutton);

        Drawable mDrawble = null;

        // Right-to-left layouts get the right-pointing arrow as the back icon.
        if(!CommonCheck.isRTLLayoutDirection()){

            mDrawble = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
            
        }else{

            mDrawble = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        // The tinted drawable replaces the layout's image only when a title colour exists.
        // Otherwise the layout's own image stays.
        if(mDrawble != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {

            mDrawble.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);

            backbutton.setImageDrawable(mDrawble);
        }

        TextView tool_title = findViewById(R.id.tooltitle);

        if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {

            mToplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));

        } else {

            mToplayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // Applied only when a title colour is set, since parseColor would throw on an empty one.
        if(!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            backbutton.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);

            tool_title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        }

        RecyclerView videlistview = findViewById(R.id.videlistview);
        videlistview.setHasFixedSize(true);
        // Up to 20 off-screen rows are kept before they are recycled.
        videlistview.setItemViewCacheSize(20);
        videlistview.setDrawingCacheEnabled(true);
        videlistview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // A plain LinearLayoutManager gives one vertical column, one video per row.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        videlistview.setLayoutManager(mLayoutManager);

        String videos = getIntent().getStringExtra("Videos");

        String mtitle = getIntent().getStringExtra("title");

        tool_title.setText(mtitle);

        // Splitting on commas turns "v1.mp4,v2.mp4" into two rows in that order. Entries are not
        // trimmed.
        List<String> items = Arrays.asList(videos.split(","));

        ArrayList<VideoList_Response> pVideoListenModelArray = new ArrayList<>();

        for(String mPath : items) {

            VideoList_Response mModelVideoListen = new VideoList_Response();

            mModelVideoListen.videourl = mPath;

            // thumbailimage gets the screen title rather than a per-video value, so every row
            // carries the same string.
            mModelVideoListen.thumbailimage = mtitle;

            pVideoListenModelArray.add(mModelVideoListen);
        }

        // No click listener is passed, so anything done with a row is left to the adapter.
        ApproveQuoteVideo_Adapter mApproveQuoteVideo_Adapter = new ApproveQuoteVideo_Adapter(getApplicationContext(), pVideoListenModelArray);

        videlistview.setAdapter(mApproveQuoteVideo_Adapter);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }
}
