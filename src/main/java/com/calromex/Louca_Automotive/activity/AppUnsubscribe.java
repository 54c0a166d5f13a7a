package com.calromex.Louca_Automotive.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;

/**
 * Shown when the server answers TerminateApp "1": the shop's app subscription has ended. The
 * screen leads nowhere else; closing it, or going back, leaves the app.
 */
public class AppUnsubscribe extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_unsubscribe);
        // Portrait is fixed for this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView mClose = findViewById(R.id.closebutton);
        // finishAffinity() closes this screen and every activity under it in the task, so nothing
        // behind it can be reached.
        mClose.setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        // Back closes the app the same way instead of returning to the previous screen.
        finishAffinity();
    }
}
