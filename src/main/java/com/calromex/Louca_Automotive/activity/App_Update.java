package com.calromex.Louca_Automotive.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;

/**
 * Forced update: HomePage opens it, after ending the session, when the server requires a newer
 * version than the installed one. Update opens the app's store page; there is no way past it.
 */
public class App_Update extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView mUpdate = findViewById(R.id.updatebutton);
        // The screen stays open after the store opens, so coming back shows it again.
        mUpdate.setOnClickListener(v -> {
            try {
                // The market scheme opens the store app. If no app handles it, the store's web
                // page is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole task, so the outdated version cannot go on.
        finishAffinity();
    }
}
