package com.calromex.Louca_Automotive.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

/**
 * Biometric sign-in settings for devices with both fingerprint and face ID: one switch turns
 * biometric sign-in on, and then fingerprint or face ID is chosen. The choice is the "BIOMETRIC"
 * preference (FINGERPRINT, FACEID or empty) that HomePage and LoginFra read at the next start.
 * Opened from the profile with ONSAVED "Y", it shows the choice already saved.
 */
public class ShowAuthentication extends AppCompatActivity {

    /**
     * These are fields because onAuthTextChanged ticks and unticks them from the main switch's
     * listener.
     */
    private SwitchCompat mFingerSwitch, mFaceSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_authentication);
        Variableinit();
    }

    private void Variableinit() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView mBackbutton = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.title);
        AppCompatImageView mAuthIcon = findViewById(R.id.authicon);
        SwitchCompat mBiometricSwitch = findViewById(R.id.biometricswitch);
        AppCompatTextView mChooseText = findViewById(R.id.authchoosetext);
        View mDivider = findViewById(R.id.authdivider);
        RelativeLayout mFingerLayout = findViewById(R.id.fingerprintlayout);
        RelativeLayout mFaceLayout = findViewById(R.id.faceidlayout);
        mFingerSwitch = findViewById(R.id.fingerprintswitch);
        mFaceSwitch = findViewById(R.id.faceidswitch);

        mTitle.setText(CommonCheck.GetLanguageObject("bio_auth"));
        mBiometricSwitch.setText(CommonCheck.GetLanguageObject("biometric"));
        mBackbutton.setOnClickListener(v -> finish());

        boolean fingerEnrolled = CommonCheck.isFingerPrintEnrolled(getApplicationContext());
        boolean faceEnabled = CommonCheck.isFaceIDEnabled(getApplicationContext());
        // Only "Y", in any case, counts. A missing extra counts as false.
        boolean onSaved = "Y".equalsIgnoreCase(getIntent().getStringExtra("ONSAVED"));

        // Each listener gets its own switch and layout first and the other's second, so one
        // listener class serves both methods.
        mFingerSwitch.setOnCheckedChangeListener(new AuthSwitchCheckedListener(this, mFingerSwitch, mAuthIcon, mFaceSwitch,
                mChooseText, mDivider, mFingerLayout, mFaceLayout, mBiometricSwitch));
        mFaceSwitch.setOnCheckedChangeListener(new AuthSwitchCheckedListener(this, mFaceSwitch, mAuthIcon, mFingerSwitch,
                mChooseText, mDivider, mFaceLayout, mFingerLayout, mBiometricSwitch));
        mBiometricSwitch.setOnCheckedChangeListener(new AuthTextCheckedListener(this, mChooseText, mDivider, mFingerLayout,
                mFaceLayout, fingerEnrolled, faceEnabled, onSaved));
        // The listeners are set first, so turning the switch on here runs onAuthTextChanged and
        // shows the saved choice. An empty preference leaves the switch off.
        mBiometricSwitch.setChecked(!TextUtils.isEmpty(PreferenceManager.getInstance().getString("BIOMETRIC", "")));
    }

    /**
     * The main switch: on shows the choice of the methods this device has (with the saved one
     * ticked when opened from saved settings); off hides them and clears the choice.
     */
    public void onAuthTextChanged(AppCompatTextView textView, View view, RelativeLayout fingerLayout, RelativeLayout faceLayout,
                                  boolean fingerEnrolled, boolean faceEnabled, boolean onSaved,
                                  CompoundButton buttonView, boolean isChecked) {
        textView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        view.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // A method the device has not set up stays hidden, even with the main switch on.
        fingerLayout.setVisibility(isChecked && fingerEnrolled ? View.VISIBLE : View.GONE);
        faceLayout.setVisibility(isChecked && faceEnabled ? View.VISIBLE : View.GONE);
        if (isChecked) {
            if (onSaved) {
                String saved = PreferenceManager.getInstance().getString("BIOMETRIC", "");
                if (saved.equalsIgnoreCase("FINGERPRINT")) {
                    // If fingerprint is saved but no longer enrolled, the fingerprint switch stays
                    // unticked.
                    mFingerSwitch.setChecked(fingerEnrolled);
                } else if (saved.equalsIgnoreCase("FACEID")) {
                    mFaceSwitch.setChecked(faceEnabled);
                }
            }
        } else {
            // Each uncheck runs onAuthSwitchChanged. That turns the main switch off again, which
            // is already off, so the listener does not fire again.
            mFingerSwitch.setChecked(false);
            mFaceSwitch.setChecked(false);
            PreferenceManager.getInstance().setString("BIOMETRIC", "");
        }
    }

    /**
     * A method switch: choosing one unticks the other and saves it; unticking the last one turns
     * biometric sign-in off.
     */
    public void onAuthSwitchChanged(SwitchCompat methodSwitch, AppCompatImageView icon, SwitchCompat otherSwitch,
                                    AppCompatTextView textView, View view, RelativeLayout methodLayout,
                                    RelativeLayout otherLayout, SwitchCompat biometricSwitch,
                                    CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The other switch's listener runs with false, and because this switch is already
            // checked it leaves the preference alone.
            otherSwitch.setChecked(false);
            // The method follows from the switch's view id, so this one handler serves both
            // switches.
            boolean fingerprint = methodSwitch.getId() == R.id.fingerprintswitch;
            PreferenceManager.getInstance().setString("BIOMETRIC", fingerprint ? "FINGERPRINT" : "FACEID");
            icon.setImageResource(fingerprint ? R.drawable.fingerprinticon : R.drawable.ic_biometrichun);
        } else if (!otherSwitch.isChecked()) {
            PreferenceManager.getInstance().setString("BIOMETRIC", "");
            biometricSwitch.setChecked(false);
        }
    }
}
