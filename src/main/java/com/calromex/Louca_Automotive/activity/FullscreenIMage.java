/*
 * A one-screen image viewer: onCreate tints the close icon from the login theme, then hands the
 * "imgurl" extra to Glide, and both an empty address and a failed load end on the gallery
 * placeholder picture.
 */
package com.calromex.Louca_Automotive.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

/**
 * Shows one picture from the "imgurl" extra over the whole screen; the close icon finishes.
 */
public class FullscreenIMage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        ImageView mFull_Image = findViewById(R.id.fullimage);
        ImageView mClose = findViewById(R.id.closeimage);
        // With no theme title colour the close icon keeps its own colour from the layout.
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mClose.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()));
        }
        mClose.setOnClickListener(v -> finish());

        String mImage_Url = getIntent().getStringExtra("imgurl");
        // A missing address leaves the placeholder picture.
        if (!TextUtils.isEmpty(mImage_Url)) {
            // error() shows the same placeholder when the download or decode fails, so a bad
            // address looks the same as a missing one.
            Glide.with(this).load(mImage_Url).error(R.drawable.ic_menu_gallery).into(mFull_Image);
        } else {
            mFull_Image.setImageResource(R.drawable.ic_menu_gallery);
        }
    }
}
