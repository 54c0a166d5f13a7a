/*
 * Shows the user's referral code and a themed banner. The user can send an invitation message
 * either through the default SMS app or through a bottom sheet listing the apps that accept plain
 * text. The message comes from the "refer_msg" preference, with #name replaced by the user's
 * capitalised name and #link by the invitation link. The link starts as the full invite URL and is
 * replaced by a Firebase short dynamic link once the asynchronous request succeeds, so a message
 * sent before then carries the full URL. Colors and labels come from LoginDetails and
 * CommonCheck.GetLanguageObject.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import org.apache.commons.lang3.text.WordUtils;

public class Refer_Friend extends AppCompatActivity implements View.OnClickListener {

    private EditText mReferral_Edt;
    private PreferenceManager mPref_Mgr;
    /**
     * Message template read in Variableinit; the preference default of "" keeps it non-null for
     * both share paths.
     */
    private String mContent_Data = null;
    private BottomSheetLayout mBottomSheet;
    /**
     * Current invitation link, set at setup and replaced by the short-link callback on the main
     * thread.
     */
    private Uri mInvitationUrlUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer__friend);

        Variableinit();
    }

    /**
     * Must run after setContentView, since every findViewById below reads that layout.
     */
    private void Variableinit() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        mBottomSheet = findViewById(R.id.bottomsheet);
        mPref_Mgr = PreferenceManager.getInstance();
        RelativeLayout mToolbar = findViewById(R.id.toolbar);
        ImageView mBackbutton = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.title);
        TextView mInvite_Friends = findViewById(R.id.invitefriends);
        ImageView mBanner_Img = findViewById(R.id.bannerlogo);
        // The banner loads only when a referral image URL is set; otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(LoginDetails.GetReferralImage())) {
            Glide.with(getApplicationContext()).load(LoginDetails.GetReferralImage()).into(mBanner_Img);
        }

        TextView mShare_Text = findViewById(R.id.shareinvite);
        mReferral_Edt = findViewById(R.id.referralcodeedit);
        ImageView mShare_Icon = findViewById(R.id.shareicon);

        // The code from LoginDetails wins and is copied into Constants.mRefCode. When it is empty,
        // the value already held in Constants.mRefCode is shown. When both are empty, the field
        // keeps its layout text.
        if (!TextUtils.isEmpty(LoginDetails.GetReferralCode())) {
            Constants.mRefCode = LoginDetails.GetReferralCode();
            mReferral_Edt.setText(LoginDetails.GetReferralCode());
        } else if (!TextUtils.isEmpty(Constants.mRefCode)) {
            mReferral_Edt.setText(Constants.mRefCode);
        }


        String mSource_Img = Constants.mBackground_Source;
        // Either way the window background takes the home color; a background source only adds an
        // image over that same color.
        if (!TextUtils.isEmpty(mSource_Img)) {
            AppCompatImageView mBack_Img = findViewById(R.id.layoutbackground);
            mBack_Img.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mSource_Img).into(mBack_Img);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Only "#000000", in any case, sets the light status bar flag, which draws dark status
            // bar icons; setSystemUiVisibility replaces any flags set before it.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
            }
        }

        // Runs from API 22 up. Clearing the translucent flag and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        mInvite_Friends.setOnClickListener(this);
        // A plain rectangle in the button color replaces the invite button's layout background.
        GradientDrawable mGradient = new GradientDrawable();
        mGradient.setShape(GradientDrawable.RECTANGLE);
        mGradient.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mInvite_Friends.setBackground(mGradient);
        mInvite_Friends.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mInvite_Friends.setText(CommonCheck.GetLanguageObject("INVITE_FRIENDS"));
        mShare_Text.setText(CommonCheck.GetLanguageObject("Share_Invite"));
        mTitle.setText(CommonCheck.GetLanguageObject("Refer_friend"));
        mShare_Icon.setOnClickListener(this);
        mBackbutton.setOnClickListener(this);
        Drawable backbuttonimage;
        // Right-to-left layouts get the right-pointing arrow.
        if (!CommonCheck.isRTLLayoutDirection()) {
            backbuttonimage = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            backbuttonimage = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (backbuttonimage != null) {
            // The white tint is overwritten when a title color is set. The tinted arrow is put on
            // the button only in that case; otherwise the layout's own image stays.
            backbuttonimage.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                backbuttonimage.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(backbuttonimage);
            }
        }
        mContent_Data = mPref_Mgr.getString("refer_msg", "");
        String shareLink = "https://invite.example/?invitedby=" + LoginDetails.GetReferralCode();
        String domainUriPrefix = "https://applinks.example";

        // The full link is used until the short link arrives asynchronously and replaces it in mInvitationUrlUri
        mInvitationUrlUri = Uri.parse(shareLink);
        getInvitationURL(shareLink, domainUriPrefix);

    }

    /**
     * Requests a short Firebase dynamic link that wraps the given link under domainUriPrefix. The
     * request completes asynchronously. On success the listener stores the short link in
     * mInvitationUrlUri; on failure the field keeps the full link set before this call. The
     * one-element array lets the anonymous listener write to a local variable. The listener is
     * registered with this activity, so the Tasks API removes it when the activity stops.
     */
    private Uri getInvitationURL(String link, String domainUriPrefix) {
        final Uri[] url = {null};
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix(domainUriPrefix)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("YOUR_ANDROID_PACKAGE_NAME")
                                .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                        .setAppStoreId("YOUR_APP_STORE_ID")
                        .build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(Refer_Friend.this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            url[0] = task.getResult().getShortLink();

                            mInvitationUrlUri = Uri.parse(url[0].toString());


                        }
                    }
                });
        return url[0];
    }

    /**
     * Each share action builds its message at tap time, so it uses whichever link
     * mInvitationUrlUri holds at that moment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                finish();
                break;

            case R.id.invitefriends:
                try {
                    Load_Invite_Friends();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.shareicon:
                try {
                    // WordUtils.capitalize upper-cases the first letter of each space-separated
                    // word, so "red car" becomes "Red Car"; replace then substitutes every
                    // occurrence of #name and #link.
                    String mName = WordUtils.capitalize(LoginDetails.getName());
                    String mUrl = mInvitationUrlUri.toString();
                    String content = mContent_Data.replace("#name", mName).replace("#link", mUrl);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                    shareIntent.setType("text/plain");
                    // The sheet lists the apps that handle a plain-text send; picking one closes
                    // the sheet and starts the intent aimed at that app.
                    mBottomSheet.showWithSheetView(new IntentPickerSheetView(this, shareIntent, CommonCheck.GetLanguageObject("share_with"), new IntentPickerSheetView.OnIntentPickedListener() {
                        @Override
                        public void onIntentPicked(IntentPickerSheetView.ActivityInfo activityInfo) {
                            mBottomSheet.dismissSheet();
                            startActivity(activityInfo.getConcreteIntent(shareIntent));
                        }
                    }));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * This method uses the full link if the short link has not been created yet. The caller
     * catches any exception thrown while starting the send.
     */
    private void Load_Invite_Friends() {
        String mName = WordUtils.capitalize(LoginDetails.getName());
        String mUrl = mInvitationUrlUri.toString();
        String sms_Data = mContent_Data.replace("#name", mName).replace("#link", mUrl);

        // From KitKat on, a plain-text send is aimed at the default SMS app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sms_Data);
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this);
            if (defaultSmsPackageName != null)    // Can be null when there is no default SMS app; then any app supporting the intent may handle it.
            {
                sendIntent.setPackage(defaultSmsPackageName);
            }
            startActivity(sendIntent);

        } else {
            // Older versions open the SMS composer through the mms-sms type, with the text passed
            // in the sms_body extra.
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("sms_body", sms_Data);
            startActivity(smsIntent);
        }
    }
}
