package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;

/**
 * No-network screen that HomePage opens when start-up finds no connection. Retry starts HomePage
 * over once a network is back; back leaves the app.
 */
public class Showinterneterror extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showinterneterror);
        Variableinit();
    }

    private void Variableinit() {
        // The screen is held in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView mMessage = findViewById(R.id.internetmessage);
        TextView mRetry = findViewById(R.id.retrybutton);
        // Before the first start has stored any labels, the key comes back as is: the app's own words stand in.
        String mLabel = CommonCheck.GetLanguageObject("verifyint");
        String mNoNetwork = mLabel.equals("verifyint") ? getString(R.string.no_network) : mLabel;
        mMessage.setText(mNoNetwork);
        mRetry.setOnClickListener(v -> {
            if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                // CLEAR_TOP replaces the HomePage left under this screen with a fresh start-up.
                startActivity(new Intent(Showinterneterror.this, HomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            } else {
                // The toast repeats the same localized no-network message.
                Toast.makeText(getApplicationContext(), mNoNetwork, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes the HomePage underneath as well; finish alone would uncover it.
        finishAffinity();
    }
}
