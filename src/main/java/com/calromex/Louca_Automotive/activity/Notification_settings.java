/*
 * Lets the customer pick one of five bundled notification sounds, hear each as it is chosen, and
 * save the choice through the server. Variableinit themes the screen from LoginDetails colours and
 * checks the radio button that matches the stored sound name; Horn is checked when no name is
 * stored. It then attaches listeners that play a sound when its button becomes checked. Tapping
 * the update view sends the checked name with the customer key. A "Success" reply saves the name
 * the server returns under "NotificationSound" in PreferenceManager and closes the screen. The
 * five names are matched separately in the restore, save and play code, so a new sound must be
 * added to all three.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.NotificationSound_Response;
import com.calromex.Louca_Automotive.models.SendApprovalJobs_Request;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification_settings extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    private PreferenceManager mPrefsMgr;
    private AppCompatRadioButton mSoundnameone, mSoundnametwo, mSoundnamethree, mSoundnamefour, mSoundnameFive;
    private AppProcessBar mApp_Process_Bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Variableinit();
    }

    private void Variableinit() {
        // The activity itself serves as the context for the toasts and for the package name in the
        // sound URIs.
        mContext = this;
        mPrefsMgr = PreferenceManager.getInstance();
        RelativeLayout mToolbar = findViewById(R.id.toolbar);
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView mLayoutbackground = findViewById(R.id.layoutbackground);
            // The home colour goes on the image view and the window before Glide starts loading,
            // so the colour shows until the image arrives. Color.parseColor accepts forms like
            // #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything else, including
            // an empty string.
            mLayoutbackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_Source).into(mLayoutbackground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // A value of 0 is a fully transparent toolbar background.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {

            mToolbar.setBackgroundColor(0);
        }
        // Only "#000000", ignoring case, sets the light-status-bar flag, which gives dark status
        // icons.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = this.getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // From API 22 up, the translucent flag is cleared and bar backgrounds enabled so the
        // status bar colour below is drawn.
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
        // Either branch locks the screen to portrait.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mApp_Process_Bar = new AppProcessBar(Notification_settings.this);
        ImageView mBackbutton = (ImageView) findViewById(R.id.backbutton);
        TextView mToolbartitle = (TextView) findViewById(R.id.title);
        mToolbartitle.setText(CommonCheck.GetLanguageObject("manage_notif_sound"));
        Drawable mDrawable_Back = null;
        // Right-to-left layouts use the right-pointing arrow.
        if (!CommonCheck.isRTLLayoutDirection()) {
            mDrawable_Back = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            mDrawable_Back = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        // The white tint is replaced by the title colour when one is set. The button gets the
        // tinted drawable only in that case and otherwise keeps the layout's image.
        if (mDrawable_Back != null) {
            mDrawable_Back.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mToolbartitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mDrawable_Back.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mDrawable_Back);
            }
        }
        TextView updatesounds = (TextView) findViewById(R.id.updatesounds);
        mSoundnameone = (AppCompatRadioButton) findViewById(R.id.soundnameone);
        mSoundnametwo = (AppCompatRadioButton) findViewById(R.id.soundnametwo);
        mSoundnamethree = (AppCompatRadioButton) findViewById(R.id.soundnamethree);
        mSoundnamefour = (AppCompatRadioButton) findViewById(R.id.soundnamefour);
        mSoundnameFive = (AppCompatRadioButton) findViewById(R.id.soundnamefive);
        // The stored name is matched ignoring case. A non-empty name that matches none of the five
        // leaves each button as the layout set it, while an empty name checks Horn. For example,
        // "ding" checks the second button.
        if (!TextUtils.isEmpty(LoginDetails.GetNotificationSound())) {
            if (LoginDetails.GetNotificationSound().equalsIgnoreCase("ShortBounce")) {
                mSoundnameone.setChecked(true);
                mSoundnametwo.setChecked(false);
                mSoundnamethree.setChecked(false);
                mSoundnamefour.setChecked(false);
                mSoundnameFive.setChecked(false);
            } else if (LoginDetails.GetNotificationSound().equalsIgnoreCase("Ding")) {
                mSoundnameone.setChecked(false);
                mSoundnametwo.setChecked(true);
                mSoundnamethree.setChecked(false);
                mSoundnamefour.setChecked(false);
                mSoundnameFive.setChecked(false);
            } else if (LoginDetails.GetNotificationSound().equalsIgnoreCase("Blocks")) {
                mSoundnameone.setChecked(false);
                mSoundnametwo.setChecked(false);
                mSoundnamethree.setChecked(true);
                mSoundnamefour.setChecked(false);
                mSoundnameFive.setChecked(false);
            } else if (LoginDetails.GetNotificationSound().equalsIgnoreCase("Horn")) {
                mSoundnameone.setChecked(false);
                mSoundnametwo.setChecked(false);
                mSoundnamethree.setChecked(false);
                mSoundnamefour.setChecked(true);
                mSoundnameFive.setChecked(false);
            } else if (LoginDetails.GetNotificationSound().equalsIgnoreCase("Whistle")) {
                mSoundnameone.setChecked(false);
                mSoundnametwo.setChecked(false);
                mSoundnamethree.setChecked(false);
                mSoundnamefour.setChecked(false);
                mSoundnameFive.setChecked(true);
            }
        } else {
            mSoundnameone.setChecked(false);
            mSoundnametwo.setChecked(false);
            mSoundnamethree.setChecked(false);
            mSoundnamefour.setChecked(true);
            mSoundnameFive.setChecked(false);
        }
        mBackbutton.setOnClickListener(this);
        updatesounds.setOnClickListener(this);

        // Each button's label needs getSubTitleTextColor to hold a colour string that
        // Color.parseColor can read. No empty check is made here, and parseColor throws on empty
        // input.
        mSoundnameone.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mSoundnametwo.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mSoundnamethree.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mSoundnamefour.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mSoundnameFive.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));


        // The listeners are attached only after the stored choice has been restored, so the
        // setChecked calls above play nothing. From here on, each button that becomes checked
        // plays its sound, and a button being unchecked does nothing.
        mSoundnameone.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                PlayNotificationSounds("ShortBounce");
            }
        });
        mSoundnametwo.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                PlayNotificationSounds("Ding");
            }
        });
        mSoundnamethree.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                PlayNotificationSounds("Blocks");
            }
        });
        mSoundnamefour.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                PlayNotificationSounds("Horn");
            }
        });
        mSoundnameFive.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                PlayNotificationSounds("Whistle");
            }
        });
    }

    /**
     * Shows a short toast with the activity context.
     */
    private void ShowToast(String mMessage) {
        Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backbutton) {
            this.finish();
        } else if (id == R.id.updatesounds) {
            // The fifth button's state is not needed to choose the name, because Whistle is the
            // fallback below.
            boolean mSnameone = mSoundnameone.isChecked();
            boolean mSnametwo = mSoundnametwo.isChecked();
            boolean mSnamethree = mSoundnamethree.isChecked();
            boolean mSnamefour = mSoundnamefour.isChecked();
            mSoundnameFive.isChecked();
            // The dialog is shown before the request is enqueued, and each callback path closes
            // it.
            mApp_Process_Bar.showDialog(null);
            // The name comes from the first checked button in order one to four; if none of those
            // is checked, Whistle is sent. For example, with only the third button checked the
            // name is "Blocks".
            String mSoundname = mSnameone ? "ShortBounce" : mSnametwo ? "Ding" : mSnamethree ? "Blocks" : mSnamefour ? "Horn" : "Whistle";
            SendApprovalJobs_Request mApprovalJobs_request = new SendApprovalJobs_Request();
            // The customer key is sent as the decimal string of the int from LoginDetails.
            mApprovalJobs_request.CustomerSK = String.valueOf(LoginDetails.getCUSTOMERSK());
            mApprovalJobs_request.SoundName = mSoundname;
            Call<NotificationSound_Response> mCall_Service = CommonCheck.GetServicesUpgrade().ManageNotificationSounds(mApprovalJobs_request);
            mCall_Service.enqueue(new Callback<NotificationSound_Response>() {
                @Override
                public void onResponse(Call<NotificationSound_Response> call, Response<NotificationSound_Response> response) {
                    // Only HTTP 200 reads the body; other codes and onFailure only close the
                    // dialog and leave the screen open.
                    if (response.code() == 200) {
                        mApp_Process_Bar.closeIfShowing();
                        NotificationSound_Response mCall = response.body();
                        if (mCall.ServerMsg != null) {
                            if (!TextUtils.isEmpty(mCall.ServerMsg.Msg)) {
                                if (mCall.ServerMsg.Msg.equalsIgnoreCase("Success")) {
                                    // The saved value is the NotifSoundName the server returns,
                                    // not the name sent. The localized DisplayMsg is shown, and
                                    // the screen closes only after a success.
                                    mPrefsMgr.setString("NotificationSound", mCall.NotifSoundName);
                                    ShowToast(CommonCheck.GetLanguageObject(mCall.ServerMsg.DisplayMsg));
                                    finish();
                                } else {
                                    // When the reply is not a success, its message is shown and
                                    // the screen stays open so the user can try again.
                                    ShowToast(CommonCheck.GetLanguageObject(mCall.ServerMsg.DisplayMsg));
                                }
                            }
                        }
                    } else {
                        mApp_Process_Bar.closeIfShowing();
                    }
                }

                @Override
                public void onFailure(Call<NotificationSound_Response> call, Throwable t) {
                    // A network or parsing error closes the dialog and shows no message.
                    mApp_Process_Bar.closeIfShowing();
                }
            });
        }
    }


    /**
     * Builds an android.resource URI from the package name and a raw resource id and plays it
     * once. A name that matches none of the five leaves the URI null. Each call starts a new
     * Ringtone and does not stop the previous one, so quick changes can overlap.
     */
    private void PlayNotificationSounds(String mNotificationName) {
        // The bundled sounds, by their raw resource ids
        Uri notification = null;
        if (mNotificationName.equalsIgnoreCase("ShortBounce")) {
            notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.shortbounce);
        } else if (mNotificationName.equalsIgnoreCase("Ding")) {
            notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.ding);
        } else if (mNotificationName.equalsIgnoreCase("Blocks")) {
            notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.blocks);
        } else if (mNotificationName.equalsIgnoreCase("Horn")) {
            notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.horn);
        } else if (mNotificationName.equalsIgnoreCase("Whistle")) {
            notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.whistle);
        }
        // The Ringtone is made from the application context and played right away.
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();
    }
}
