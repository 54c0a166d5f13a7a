/*
 * Runs the one-time-code step of sign-in. It takes the code, phone, customer key, email,
 * credentials and country code from the launching intent, checks the typed four-character code and
 * posts it to Confirm_Otp. On SUCCESS, a REFERRAL extra of "1" re-fetches the profile with
 * Already_LoggedUser and saves it via Load_SharedPreference and Store_SharedPref. With no REFERRAL
 * extra, loginValidation runs and SaveSharedPrefs and storeInPref save its reply. Both paths fill
 * the PreferenceManager singleton and Constants statics, then open MainActivity or
 * ConfigurePreferred_location.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.models.Confirm_Otp_Output;
import com.calromex.Louca_Automotive.models.Confirm_Otp_input;
import com.calromex.Louca_Automotive.models.DeviceData_;
import com.calromex.Louca_Automotive.models.Logged_Response;
import com.calromex.Louca_Automotive.models.LoginInput;
import com.calromex.Louca_Automotive.models.LoginOutput;
import com.calromex.Louca_Automotive.models.Send_Otp_Input;
import com.calromex.Louca_Automotive.models.Send_Otp_Output;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so the back, resend and confirm views all reach the
 * single onClick, which tells them apart by view id.
 */
public class OTPPage extends AppCompatActivity implements View.OnClickListener {
    private TextView mTootl_Title, mSubmit_Otp, mResend_Me;
    private ImageView mBackbutton;
    /**
     * Static so that the static messageReceived can write into it; Variableinit reassigns it on
     * every creation, so it points at the field of the most recently created instance.
     */
    static EditText mOtp_Edit;
    /**
     * mOtp_intent keeps the code passed in the intent, while mServer_Otp starts as that code and
     * is replaced by the code returned from each successful resend.
     */
    private String mEmail_Intent, mOtp_intent, mServer_Otp, mCountry_Code_Intent, mMobile_Intent;
    private PreferenceManager mPrefsMgr;
    private String mUsername_Intent, mCustomer_Sk_Intent, mPassword_Intent;
    /**
     * Gate for messageReceived: Variableinit sets it true when the screen is built, and onPause
     * and onStop clear it.
     */
    public static boolean mMessageFlag;
    /**
     * Holds the last text handed to messageReceived; it is only read back to fill and position the
     * code field.
     */
    static String mOtpval_Receiver;
    /**
     * Country code shared across instances. It is seeded from the ccode extra and overwritten by
     * storeInPref from the login reply. LoadWith_CountryCode then resolves it, and Resend_OTP_Call
     * sends it with a resend request.
     */
    static String mCountry_code = null;
    /**
     * Per-instance fallback country code, filled from the login reply's shop country code and used
     * by LoadWith_CountryCode only when mCountry_code is empty.
     */
    private String mShopCountry_Code = null;
    /**
     * Spinner shown while each network call is pending; being cancellable, it can be closed by the
     * user before the reply arrives.
     */
    private KProgressHUD mProgress;

    /**
     * Inflates the layout before Variableinit, because every findViewById in it depends on the
     * content view already being set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otppage);
        Variableinit();
    }

    /**
     * Configures the window, reads intent extras into fields, fills a missing customer key from
     * LoginDetails, then binds localized labels and click handlers. Every later method relies on
     * the fields set here, so it must finish before any click can arrive.
     */
    private void Variableinit() {

        // Clearing the translucent flag and asking the window to draw system bar backgrounds is
        // what lets setStatusBarColor apply the app's bar_color.
        Window window =getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        getWindow().getDecorView();

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Enables messageReceived for this instance; the flag stays true until the screen is
        // paused or stopped.
        mMessageFlag = true;
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        Intent intent = getIntent();
        mPrefsMgr = PreferenceManager.getInstance();
        // Stores whatever getStringExtra returns for otp under the OTP preference key; when the
        // extra is absent, that return value is null.
        mPrefsMgr.setString("OTP", getIntent().getStringExtra("otp"));
        // Each extra is optional; a missing one simply leaves its field null. The try block keeps
        // a failure while reading extras from stopping screen setup.
        if (intent != null) {
            try {
                mOtp_intent = intent.getStringExtra("otp");
                mMobile_Intent = intent.getStringExtra("MobileNo");
                mCustomer_Sk_Intent = intent.getStringExtra("CustomerSK");
                mEmail_Intent = intent.getStringExtra("email");
                mUsername_Intent = intent.getStringExtra("username");
                mPassword_Intent = intent.getStringExtra("password");
                mCountry_Code_Intent = intent.getStringExtra("ccode");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Copies the intent's country code into the static field. A launch without ccode therefore
        // sets it to null, discarding any value an earlier instance left there.
        mCountry_code = mCountry_Code_Intent;

        // When no CustomerSK extra arrives, the key of the stored login is used instead. The value
        // must be numeric text, because Proceed_Login_API passes it to Integer.parseInt.
        if (mCustomer_Sk_Intent == null) {
            mCustomer_Sk_Intent = String.valueOf(LoginDetails.getCUSTOMERSK());

        }
        TextView loginusernam = findViewById(R.id.codetitle);
        // The instruction line is the localized prompt followed by a space and the mobile number
        // from the intent.
        loginusernam.setText(CommonCheck.GetLanguageObject("Please_enter_the_verification_code_sent_to")+" "+mMobile_Intent);
        mServer_Otp = mOtp_intent;
        mBackbutton = findViewById(R.id.backbutton);
        mTootl_Title = findViewById(R.id.tooltitle);
        mOtp_Edit = findViewById(R.id.otpedit);
        mSubmit_Otp = findViewById(R.id.submit_otp);
        mResend_Me = findViewById(R.id.resendme);

        // Every visible text here comes from keyed lookups through CommonCheck.GetLanguageObject
        // rather than from Android string resources.
        mTootl_Title.setText(CommonCheck.GetLanguageObject("otp_title"));
        mSubmit_Otp.setText(CommonCheck.GetLanguageObject("Confirm"));
        mOtp_Edit.setHint(CommonCheck.GetLanguageObject("otp_label"));
        mResend_Me.setText(CommonCheck.GetLanguageObject("Resend"));

        mResend_Me.setOnClickListener(this);
        mSubmit_Otp.setOnClickListener(this);
        mBackbutton.setOnClickListener(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Autoload")) && getIntent().getStringExtra("Autoload").equalsIgnoreCase("1")) {
            mOtp_Edit.setText(mServer_Otp);
        }
        if (LoginDetails.getLoginUserName().equalsIgnoreCase("androiddev")) {
            mOtp_Edit.setText(mServer_Otp);
        }
    }
    // Hide the Android KeyBoard
    private void keyboard() {
        // Uses the focused view's window token; when nothing has focus there is no token to pass,
        // and the keyboard is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard only when the user did not open it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; any id not listed falls through the switch with no action.
        switch (v.getId()) {
            case R.id.backbutton:
                // The spinner is dismissed before finishing, because a request started from this
                // screen may still be pending when the user leaves.
                mProgress.dismiss();
                finish();
                break;
            case R.id.resendme:
                // A resend is sent only when CommonCheck reports a network connection; otherwise
                // the verifyint text is shown as a toast.
                if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                    Resend_OTP_Call();
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;
            case R.id.submit_otp:
                if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                    // The keyboard is hidden before any validation message or spinner appears.
                    keyboard();
                    // Surrounding spaces are trimmed first, so " 1234 " is treated as the
                    // four-character code "1234".
                    String mOtp_Editvalue = mOtp_Edit.getText().toString().trim();
                    if (TextUtils.isEmpty(mOtp_Editvalue)) {
                        Show_Snackbar(CommonCheck.GetLanguageObject("Please_Enter_OTP"));
                    } else if (mOtp_Editvalue.length() != 4) {

                        Show_Snackbar(CommonCheck.GetLanguageObject("OTP_you_entered_incorrect"));
                    } else {
                        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                            Call_Otp_Process(mOtp_Editvalue);
                        } else {
                            Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                        }
                    }
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;
        }
    }

    //   Proceed Confirm OTPPage .....
    private void Call_Otp_Process(String aOtpval) {

        // The spinner shown here is closed by whichever step ends the chain: the
        // Already_LoggedUser callback, Login_ValidCheck's callback, or an error branch below.
        mProgress.show();
        // The request carries the customer key, the typed code and the username and password from
        // the intent. NeedLangaugeLabel is set to "Y", as in every request built in this class.
        Confirm_Otp_input conf = new Confirm_Otp_input();
        conf.setCustomerSK(mCustomer_Sk_Intent);
        conf.setOTP(aOtpval);
        conf.setUserName(mUsername_Intent);
        conf.setPassword(mPassword_Intent);
        conf.setNeedLangaugeLabel("Y");
        // enqueue runs the call in the background. Retrofit delivers onResponse and onFailure on
        // the Android main thread, which is why the callbacks can update views and start
        // activities directly.
        CommonCheck.GetServicesUpgrade().Confirm_Otp(conf).enqueue(new Callback<Confirm_Otp_Output>() {
            @Override
            public void onResponse(Call<Confirm_Otp_Output> call, Response<Confirm_Otp_Output> response) {
                // Only HTTP 200 is processed further; any other status just closes the spinner,
                // with no message.
                if (response.code() == 200) {
                    Confirm_Otp_Output CnfrmOtp = response.body();
                    // The reply's Msg picks the branch: "SUCCESS" in any letter case continues
                    // sign-in, other text shows the server's DisplayMsg, and an empty Msg ends
                    // processing here.
                    if (!TextUtils.isEmpty(CnfrmOtp.getMsg())) {
                        if (CnfrmOtp != null) {
                            if (CnfrmOtp.getMsg() != null) {
                                if (CnfrmOtp.getMsg().equalsIgnoreCase("SUCCESS")) {
                                    // REFERRAL is read from the launching intent, not from the
                                    // reply. "1" takes the profile-refresh path, a missing or
                                    // empty extra takes the full login path, and any other value
                                    // goes no further.
                                    if (!TextUtils.isEmpty(getIntent().getStringExtra("REFERRAL"))) {
                                        if (getIntent().getStringExtra("REFERRAL").equalsIgnoreCase("1")) {
                                            // Refreshes the signed-in profile using the stored
                                            // customer and shop keys, platform "Android" and the
                                            // token saved under FirebaseToken. If no token is
                                            // saved, the empty-string default is sent.
                                            CommonCheck.GetServicesUpgrade()
                                                    .Already_LoggedUser(String.valueOf(LoginDetails.getCUSTOMERSK()),
                                                            "Y", "Android",
                                                            String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),
                                                            mPrefsMgr.getString("FirebaseToken", ""))
                                                    .enqueue(new Callback<Logged_Response>() {
                                                        @Override
                                                        public void onResponse(Call<Logged_Response> call, Response<Logged_Response> response) {
                                                            // The spinner closes before saving, because
                                                            // Load_SharedPreference can start the next activity
                                                            // and finish this one.
                                                            mProgress.dismiss();
                                                            if (response.code() == 200) {
                                                                Logged_Response LoggedurResponse = response.body();
                                                                // Only a 200 reply is saved; any other status or a
                                                                // transport failure shows the validationfailed text.
                                                                Load_SharedPreference(LoggedurResponse);
                                                            } else {
                                                                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<Logged_Response> call, Throwable t) {
                                                            mProgress.dismiss();
                                                            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                                                        }
                                                    });
                                        }
                                    } else {
                                        // Without a referral flag, the intent's credentials are
                                        // validated again through loginValidation, whose success
                                        // path saves the session and navigates.
                                        Proceed_Login_API();
                                    }

                                } else {
                                    mProgress.dismiss();
                                    // DisplayMsg is used as a key into the language table, so the
                                    // toast shows the localized entry for the server's message
                                    // key.
                                    Show_Snackbar_View(CommonCheck.GetLanguageObject(CnfrmOtp.getDisplayMsg()));
                                }

                            } else {
                                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                            }

                        } else {
                            mProgress.dismiss();
                            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Confirm_Otp_Output> call, Throwable t) {
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                mProgress.dismiss();
            }
        });
    }


    /**
     * Saves the Already_LoggedUser reply. Nothing is stored and no navigation happens unless its
     * LoginReturn carries a non-empty CustomerSK; Store_SharedPref runs last and performs the
     * screen change.
     */
    private void Load_SharedPreference(Logged_Response LoggedurResponse) {
        if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getCustomerSK())) {
            // A colour is accepted only if it is seven characters long and starts with #. For
            // example, "#1A2B3C" passes, while "#FFF" (length 4) and "1A2B3C7" (no #) fail. A
            // rejected HomeBGColor leaves the previously stored value in place.
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getHomeBGColor()) && LoggedurResponse.getLoginReturn().getHomeBGColor().length() == 7 && LoggedurResponse.getLoginReturn().getHomeBGColor().startsWith("#")) {
                mPrefsMgr.setString("HomeBGColor", LoggedurResponse.getLoginReturn().getHomeBGColor());
            }
            // IAmMobileMechanic is a public field on the reply and is only written when non-empty,
            // so an earlier value survives an empty one.
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().IAmMobileMechanic)) {
                mPrefsMgr.setString("IAmMobileMechanic", LoggedurResponse.getLoginReturn().IAmMobileMechanic);
            }
            // These seven values are written exactly as received, with no empty check, replacing
            // whatever the previous session stored under the same keys.
            mPrefsMgr.setString("AllowRefferal", LoggedurResponse.getLoginReturn().getAllowRefferal());
            mPrefsMgr.setString("ParentShopSK", LoggedurResponse.getLoginReturn().getParentShopSK());
            mPrefsMgr.setString("PreferredLocation", LoggedurResponse.getLoginReturn().getPreferredLocation());
            mPrefsMgr.setString("IsSingleShop", LoggedurResponse.getLoginReturn().getIsSingleShop());
            mPrefsMgr.setString("E_MAIL", LoggedurResponse.getLoginReturn().getEmailID());
            mPrefsMgr.setString("Listtype", LoggedurResponse.getLoginReturn().getListtype());
            mPrefsMgr.setString("WebURL", LoggedurResponse.getLoginReturn().getWebURL());
            // An empty profile image is stored as a single space rather than an empty string;
            // SaveSharedPrefs uses the same placeholder.
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getProfileImage())) {
                mPrefsMgr.setString("profilelogo", LoggedurResponse.getLoginReturn().getProfileImage());
            } else {
                mPrefsMgr.setString("profilelogo", " ");
            }
            // The background image goes both to preferences and to the static
            // Constants.mBackground_Source; when it is empty, both are reset to an empty string.
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getBackgroundImage())) {
                mPrefsMgr.setString("BackgroundImage", LoggedurResponse.getLoginReturn().getBackgroundImage());
                Constants.mBackground_Source = LoggedurResponse.getLoginReturn().getBackgroundImage();
            } else {
                mPrefsMgr.setString("BackgroundImage", "");
                Constants.mBackground_Source = "";
            }
            // The Android date, time and date-time patterns are replaced only when the reply has
            // them, so values from an earlier session survive empty fields.
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getDateDisplayFormat())) {
                mPrefsMgr.setString("And_DateFormat", LoggedurResponse.getLoginReturn().getDateDisplayFormat());
            }
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getTimeDisplayFormat())) {
                mPrefsMgr.setString("And_TimeFormat", LoggedurResponse.getLoginReturn().getTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getDateTimeDisplayFormat())) {
                mPrefsMgr.setString("And_DateTimeFormat", LoggedurResponse.getLoginReturn().getDateTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getAnd_DateTimeMerFormat())) {
                mPrefsMgr.setString("And_DateTimeMerFormat", LoggedurResponse.getLoginReturn().getAnd_DateTimeMerFormat());
            }
            if (!TextUtils.isEmpty(LoggedurResponse.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                mPrefsMgr.setString("And_DateTimeUTCFormat", LoggedurResponse.getLoginReturn().getAnd_DateTimeUTCFormat());
            }
            Store_SharedPref(LoggedurResponse);
        }
    }

    /**
     * Writes the rest of the profile, then chooses the next screen. ShopSK and CustomerSK must be
     * decimal integer text: Integer.parseInt throws NumberFormatException on null, empty or
     * non-numeric input, and nothing in this call chain catches it.
     */
    private void Store_SharedPref(Logged_Response Logged_Respose) {
        mPrefsMgr.setInt("ShopCustomerSK", Integer.parseInt(Logged_Respose.getLoginReturn().getShopSK()));
        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(Logged_Respose.getLoginReturn().getCustomerSK()));
        // Name is first and last name joined by one space, so "A" and "B" are stored as "A B".
        mPrefsMgr.setString("Name", Logged_Respose.getLoginReturn().getFirstName() + " " + Logged_Respose.getLoginReturn().getLastName());
        mPrefsMgr.setString("Customerid", Logged_Respose.getLoginReturn().getCustomerID());
        mPrefsMgr.setString("Mobile", Logged_Respose.getLoginReturn().getMobileNo());
        // Missing values fall back to defaults: an empty locale code, MM-dd-yyyy dates, 24-hour
        // HH:mm times and an empty app name.
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getLocaleCode())) {
            mPrefsMgr.setString("LocaleCode", Logged_Respose.getLoginReturn().getLocaleCode());
        } else {
            mPrefsMgr.setString("LocaleCode", "");
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getDateDisplayFormat())) {
            mPrefsMgr.setString("DateDisplayFormat", Logged_Respose.getLoginReturn().getDateDisplayFormat());
        } else {
            mPrefsMgr.setString("DateDisplayFormat", "MM-dd-yyyy");
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getTimeDisplayFormat())) {
            mPrefsMgr.setString("TimeDisplayFormat", Logged_Respose.getLoginReturn().getTimeDisplayFormat());
        } else {
            mPrefsMgr.setString("TimeDisplayFormat", "HH:mm");
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getAppName())) {
            mPrefsMgr.setString("AppName", Logged_Respose.getLoginReturn().getAppName());
        } else {
            mPrefsMgr.setString("AppName", "");
        }

        // Every colour below uses the same seven-characters-starting-with-# check. HomeBGColor
        // keeps its old value when rejected, while the others fall back to fixed defaults, such as
        // #FFFFFF for tab font and #68B4DD for button background.
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getHomeBGColor()) && Logged_Respose.getLoginReturn().getHomeBGColor().length() == 7 && Logged_Respose.getLoginReturn().getHomeBGColor().startsWith("#")) {
            mPrefsMgr.setString("HomeBGColor", Logged_Respose.getLoginReturn().getHomeBGColor());
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getTabFontColor()) && Logged_Respose.getLoginReturn().getTabFontColor().length() == 7 && Logged_Respose.getLoginReturn().getTabFontColor().startsWith("#")) {
            mPrefsMgr.setString("TabFontColor", Logged_Respose.getLoginReturn().getTabFontColor());
        } else {
            mPrefsMgr.setString("TabFontColor", "#FFFFFF");
        }

        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getTitleTextColor()) && Logged_Respose.getLoginReturn().getTitleTextColor().length() == 7 && Logged_Respose.getLoginReturn().getTitleTextColor().startsWith("#")) {
            mPrefsMgr.setString("TitleTextColor", Logged_Respose.getLoginReturn().getTitleTextColor());
        } else {
            mPrefsMgr.setString("TitleTextColor", "#4d4d4d");
        }

        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getSubTitleTextColor()) && Logged_Respose.getLoginReturn().getSubTitleTextColor().length() == 7 && Logged_Respose.getLoginReturn().getSubTitleTextColor().startsWith("#")) {
            mPrefsMgr.setString("SubTitleTextColor", Logged_Respose.getLoginReturn().getSubTitleTextColor());
        } else {
            mPrefsMgr.setString("SubTitleTextColor", "#000000");
        }

        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getButtonBGColor()) && Logged_Respose.getLoginReturn().getButtonBGColor().length() == 7 && Logged_Respose.getLoginReturn().getButtonBGColor().startsWith("#")) {
            mPrefsMgr.setString("ButtonBGColor", Logged_Respose.getLoginReturn().getButtonBGColor());
        } else {
            mPrefsMgr.setString("ButtonBGColor", "#68B4DD");
        }

        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getButtonTextColor()) && Logged_Respose.getLoginReturn().getButtonTextColor().length() == 7 && Logged_Respose.getLoginReturn().getButtonTextColor().startsWith("#")) {
            mPrefsMgr.setString("ButtonTextColor", Logged_Respose.getLoginReturn().getButtonTextColor());
        } else {
            mPrefsMgr.setString("ButtonTextColor", "#ffffff");
        }

        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getIconColor()) && Logged_Respose.getLoginReturn().getIconColor().length() == 7 && Logged_Respose.getLoginReturn().getIconColor().startsWith("#")) {
            mPrefsMgr.setString("IconColor", Logged_Respose.getLoginReturn().getIconColor());
        } else {
            mPrefsMgr.setString("IconColor", "#ffffff");
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getTapHighLightedColor()) && Logged_Respose.getLoginReturn().getTapHighLightedColor().length() == 7 && Logged_Respose.getLoginReturn().getTapHighLightedColor().startsWith("#")) {
            mPrefsMgr.setString("TapHighLightedColor", Logged_Respose.getLoginReturn().getTapHighLightedColor());
        } else {
            mPrefsMgr.setString("TapHighLightedColor", "#d18f25");
        }
        // Length unit, volume unit and length unit code keep earlier values when the reply leaves
        // them empty, whereas VolumeUnitCode is reset to an empty string.
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getLengthUnit())) {
            mPrefsMgr.setString("LengthUnit", Logged_Respose.getLoginReturn().getLengthUnit());
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getVolumeUnit())) {
            mPrefsMgr.setString("VolumeUnit", Logged_Respose.getLoginReturn().getVolumeUnit());
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getLengthUnitCode())) {
            mPrefsMgr.setString("LengthUnitCode", Logged_Respose.getLoginReturn().getLengthUnitCode());
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getVolumeUnitCode())) {
            mPrefsMgr.setString("VolumeUnitCode", Logged_Respose.getLoginReturn().getVolumeUnitCode());
        } else {
            mPrefsMgr.setString("VolumeUnitCode", "");
        }

        // IsVVSubscribed becomes true only for "y" or "Y"; null, empty or any other text stores
        // false.
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getIsVVSubscribed()) && Logged_Respose.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y")) {
            mPrefsMgr.setBoolean("IsVVSubscribed", true);
        } else {
            mPrefsMgr.setBoolean("IsVVSubscribed", false);
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getAppToolsEnabled()) && Logged_Respose.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y")) {
            mPrefsMgr.setBoolean("ToolsShow_Hide", true);
        } else {
            mPrefsMgr.setBoolean("ToolsShow_Hide", true);
        }
        // The three status bar colours fall back to an empty string, not to a colour, when missing
        // or malformed.
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getTopStatusBarBGColor()) && Logged_Respose.getLoginReturn().getTopStatusBarBGColor().length() == 7 && Logged_Respose.getLoginReturn().getTopStatusBarBGColor().startsWith("#")) {
            mPrefsMgr.setString("TopStatusBarBGColor", Logged_Respose.getLoginReturn().getTopStatusBarBGColor());
        } else {
            mPrefsMgr.setString("TopStatusBarBGColor", "");
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getMobileStatusBar()) && Logged_Respose.getLoginReturn().getMobileStatusBar().length() == 7 && Logged_Respose.getLoginReturn().getMobileStatusBar().startsWith("#")) {
            mPrefsMgr.setString("MobileStatusBar", Logged_Respose.getLoginReturn().getMobileStatusBar());
        } else {
            mPrefsMgr.setString("MobileStatusBar", "");
        }
        if (!TextUtils.isEmpty(Logged_Respose.getLoginReturn().getStatusBarBGColor()) && Logged_Respose.getLoginReturn().getStatusBarBGColor().length() == 7 && Logged_Respose.getLoginReturn().getStatusBarBGColor().startsWith("#")) {
            mPrefsMgr.setString("StatusBarBGColor", Logged_Respose.getLoginReturn().getStatusBarBGColor());
        } else {
            mPrefsMgr.setString("StatusBarBGColor", "");
        }
        // Shop name and logo are stored as received, with no empty check.
        mPrefsMgr.setString("ShopName", Logged_Respose.getLoginReturn().getShopName());
        mPrefsMgr.setString("Logo", Logged_Respose.getLoginReturn().getLogo());
        // LOGOUTSession is set to 1 here and in storeInPref's full-profile branch, each time just
        // before the user is moved to the next screen.
        mPrefsMgr.setInt("LOGOUTSession", 1);
        // A non-empty preferred location leads to MainActivity, with the tab-loading statics reset
        // to 0 and false and the resume flag set. Otherwise the user goes to
        // ConfigurePreferred_location.
        String mPreferredloc = LoginDetails.GetPreferredLocation();
        // The locale change is applied before the next activity is started.
        CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
        if (!TextUtils.isEmpty(mPreferredloc)) {
            Constants.mTab_Loading = 0;
            Constants.mTab_Click = false;
            Constants.mMainactivity_onResume = true;

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // finish removes this screen from the back stack, so pressing back on the next screen
            // does not return to code entry.
            finish();

        } else {
            Intent intent = new Intent(getApplicationContext(), ConfigurePreferred_location.class);
            startActivity(intent);
            finish();
        }
    }

    //   Proceed Login.Api.
    private void Proceed_Login_API() {
        // Builds a login request from the intent's username and password, with the parent shop key
        // fixed to "691".
        LoginInput lInpt = new LoginInput();
        lInpt.setUserName(mUsername_Intent);
        lInpt.setPassword(mPassword_Intent);
        lInpt.setParentShopSK("691");
        DeviceData_ devData = new DeviceData_();
        // Device data carries record key 0, the current time formatted by Date_Changed, the saved
        // FirebaseToken as device id (empty if none), active flag Y and type Android.
        devData.setCustomerDeviceDataSK(0);
        devData.setDateCreated(Date_Changed(new Date()));
        devData.setDeviceID(mPrefsMgr.getString("FirebaseToken", ""));
        devData.setIsActive("Y");
        devData.setDeviceType("Android");
        lInpt.setDeviceData(devData);
        // Integer.parseInt requires mCustomer_Sk_Intent to be numeric text. Variableinit supplies
        // it from LoginDetails when the extra is absent, but a non-numeric extra throws
        // NumberFormatException here.
        lInpt.setCustomerSK(Integer.parseInt(mCustomer_Sk_Intent));
        Login_ValidCheck(lInpt);
    }

    /**
     * Posts the login request. The spinner opened in Call_Otp_Process is closed as soon as any
     * reply or failure arrives, before anything is saved.
     */
    private void Login_ValidCheck(LoginInput LoginIn) {
        LoginIn.setNeedLangaugeLabel("Y");
        CommonCheck.GetServicesUpgrade().loginValidation(LoginIn).enqueue(new Callback<LoginOutput>() {
            @Override
            public void onResponse(Call<LoginOutput> call, Response<LoginOutput> response) {
                mProgress.dismiss();
                // Non-200 replies only close the spinner. A 200 body goes to SaveSharedPrefs,
                // which checks it for null before reading it.
                if (response.code() == 200) {
                    LoginOutput Login_Details = response.body();
                    SaveSharedPrefs(Login_Details);
                }
            }

            @Override
            public void onFailure(Call<LoginOutput> call, Throwable t) {
                mProgress.dismiss();
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /**
     * Saves the login reply when its server message is SUCCESS, then hands it to storeInPref to
     * finish. Any other message shows the localized DisplayMsg, and an empty message does nothing.
     * Any exception inside, such as a null LoginReturn, is caught and reported with the verifyint
     * text.
     */
    private void SaveSharedPrefs(LoginOutput Login_Details) {
        try {

            if (Login_Details != null) {
                if (Login_Details.getServerMsg() != null) {
                    if (!TextUtils.isEmpty(Login_Details.getServerMsg().getMsg())) {
                        if (Login_Details.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                            // Besides the singleton, the logout marker goes to the
                            // SharedPreferences file named by Constants.LOGIN, opened in private
                            // mode.
                            SharedPreferences prefs = getApplicationContext().getSharedPreferences(Constants.LOGIN, MODE_PRIVATE);
                            SharedPreferences.Editor edprefs = prefs.edit();
                            // This local variable shadows the mPrefsMgr field for the rest of the
                            // block.
                            PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
                            mPrefsMgr.setString("AllowRefferal", Login_Details.getLoginReturn().getAllowRefferal());
                            mPrefsMgr.setString("Listtype", Login_Details.getLoginReturn().getListtype());
                            mPrefsMgr.setString("WebURL", Login_Details.getLoginReturn().getWebURL());
                            mPrefsMgr.setString("E_MAIL", Login_Details.getLoginReturn().getEmailAddress());
                            mPrefsMgr.setString("ParentShopSK", Login_Details.getLoginReturn().getParentShopSK());
                            mPrefsMgr.setString("PreferredLocation", Login_Details.getLoginReturn().getPreferredLocation());
                            mPrefsMgr.setString("IsSingleShop", Login_Details.getLoginReturn().getIsSingleShop());
                            // BTGroupSKs is stored as an int, unlike the string keys around it.
                            mPrefsMgr.setInt("BTGroupSKs", Login_Details.getLoginReturn().getBTGroupSK());
                            mPrefsMgr.setString("Modified_Date", Login_Details.getLoginReturn().getModified_Date());
                            if (!TextUtils.isEmpty(Login_Details.getLoginReturn().getDateDisplayFormat())) {
                                mPrefsMgr.setString("And_DateFormat", Login_Details.getLoginReturn().getDateDisplayFormat());
                            }
                            if (!TextUtils.isEmpty(Login_Details.getLoginReturn().getTimeDisplayFormat())) {
                                mPrefsMgr.setString("And_TimeFormat", Login_Details.getLoginReturn().getTimeDisplayFormat());
                            }
                            if (!TextUtils.isEmpty(Login_Details.getLoginReturn().getDateTimeDisplayFormat())) {
                                mPrefsMgr.setString("And_DateTimeFormat", Login_Details.getLoginReturn().getDateTimeDisplayFormat());
                            }
                            if (!TextUtils.isEmpty(Login_Details.getLoginReturn().getAnd_DateTimeMerFormat())) {
                                mPrefsMgr.setString("And_DateTimeMerFormat", Login_Details.getLoginReturn().getAnd_DateTimeMerFormat());
                            }
                            if (!TextUtils.isEmpty(Login_Details.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                                mPrefsMgr.setString("And_DateTimeUTCFormat", Login_Details.getLoginReturn().getAnd_DateTimeUTCFormat());
                            }
                            // An empty profile image is again stored as a single space, matching
                            // Load_SharedPreference.
                            if (!TextUtils.isEmpty(Login_Details.getLoginReturn().getProfileImage())) {
                                mPrefsMgr.setString("profilelogo", Login_Details.getLoginReturn().getProfileImage());
                            } else {
                                mPrefsMgr.setString("profilelogo", " ");
                            }
                            if (!TextUtils.isEmpty(Login_Details.getLoginReturn().getBackgroundImage())) {
                                mPrefsMgr.setString("BackgroundImage", Login_Details.getLoginReturn().getBackgroundImage());
                                Constants.mBackground_Source = Login_Details.getLoginReturn().getBackgroundImage();
                            } else {
                                // With no background image in the reply, the static source is
                                // taken from LoginDetails.Background_Clone, and the
                                // BackgroundImage preference is left unchanged.
                                Constants.mBackground_Source = LoginDetails.Background_Clone();
                            }

                            // commit writes synchronously, so the logout marker is saved before
                            // storeInPref can move on to another screen.
                            edprefs.putInt("logout", 1);
                            edprefs.commit();
                            storeInPref(Login_Details);
                        } else {
                            Show_Snackbar(CommonCheck.GetLanguageObject(Login_Details.getServerMsg().getDisplayMsg()));
                        }

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
        }
    }

    /**
     * Starts a new code request for the stored mobile number through the confirmation dialog,
     * carrying the intent's password through to the dialog's submit action.
     */
    private void OTP_Redirect_Call() {
        String mmobile = LoginDetails.getMobile();
        LoadWith_CountryCode(mmobile, mPassword_Intent);
    }

    /**
     * Requests a new SMS code for the stored customer key and mobile number. On SUCCESS it starts
     * a new OTPPage with the returned code and the given password. A non-SUCCESS reply reopens the
     * confirmation dialog using the mobile number from the reply.
     */
    private void Load_Api_Result(String aCnfrm_password_value) {
        mProgress.show();
        Send_Otp_Input sendotp_input = new Send_Otp_Input();
        sendotp_input.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        sendotp_input.setNewMobileNo(LoginDetails.getMobile());
        // The channel is fixed to SMS; the email from the intent is sent in the same request.
        sendotp_input.setOTPOption("SMS");
        sendotp_input.setNeedLangaugeLabel("Y");
        sendotp_input.setEmailAddress(mEmail_Intent);
        CommonCheck.GetServicesUpgrade().Send_OTP(sendotp_input)
                .enqueue(new Callback<Send_Otp_Output>() {
                    @Override
                    public void onResponse(Call<Send_Otp_Output> call, Response<Send_Otp_Output> response) {
                        Intent intent;
                        if (response.code() == 200) {
                            Send_Otp_Output Otp_response = response.body();
                            if (Otp_response != null) {
                                mProgress.dismiss();
                                if (Otp_response.getServerMsg().getMsg() != null) {
                                    if (Otp_response.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                        String mOtp = Otp_response.getOTP();
                                        // The relaunch passes no ccode or REFERRAL extra, so the
                                        // new screen resets mCountry_code to null and confirms
                                        // through the loginValidation path. This instance is not
                                        // finished, so the new screen opens on top of it.
                                        intent = new Intent(getApplicationContext(), OTPPage.class);
                                        intent.putExtra("otp", mOtp);
                                        intent.putExtra("MobileNo", LoginDetails.getMobile());
                                        intent.putExtra("CustomerSK", LoginDetails.getCUSTOMERSK());
                                        intent.putExtra("email", mEmail_Intent);
                                        intent.putExtra("username", mUsername_Intent);
                                        intent.putExtra("password", aCnfrm_password_value);
                                        startActivity(intent);
                                    } else {
                                        // A send that does not return SUCCESS shows the dialog
                                        // again for the reply's mobile number, so submit retries
                                        // with the same password.
                                        LoadWith_CountryCode(Otp_response.getMobile(), aCnfrm_password_value);
                                    }
                                } else {
                                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                                }
                            } else {
                                mProgress.dismiss();
                                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                            }
                        } else {
                            mProgress.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Send_Otp_Output> call, Throwable t) {
                        mProgress.dismiss();
                        Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                    }
                });
    }

    // OTP request dialog showing the masked mobile number and e-mail
    private void LoadWith_CountryCode(String amobileno, String password) {
        // Builds an untitled dialog from login_country. Cancel only dismisses it; submit dismisses
        // it and then requests a new code through Load_Api_Result with the given password.
        final Dialog dialogs = new Dialog(OTPPage.this);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setContentView(R.layout.login_country);
        final TextView txt_title = dialogs.findViewById(R.id.header);
        final TextView emailid = dialogs.findViewById(R.id.emailid);
        final TextView cancel = dialogs.findViewById(R.id.cancelview);
        cancel.setText(CommonCheck.GetLanguageObject("Cancel"));
        final TextView submit = dialogs.findViewById(R.id.submit);
        submit.setText(CommonCheck.GetLanguageObject("submit"));
        cancel.setOnClickListener(v -> dialogs.dismiss());
        txt_title.setText(CommonCheck.GetLanguageObject("otp_request"));
        // Country code precedence is: the value already in the static field, then the shop's code
        // from the login reply, then the SIM country code from TelephonyManager in upper case (for
        // example "us" becomes "US"), or null if that service is unavailable.
        if (!TextUtils.isEmpty(mCountry_code)) {
            mCountry_code = mCountry_code;
        } else if (!TextUtils.isEmpty(mShopCountry_Code)) {
            mCountry_code = mShopCountry_Code;
        } else {
            TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            mCountry_code = manager != null ? manager.getSimCountryIso().toUpperCase() : null;
        }
        // A mobile number takes priority: its text is shown, with the masked email appended when
        // LoginDetails has one. If the number is empty, an email-only text is used instead.
        if (!TextUtils.isEmpty(amobileno)) {
            String mobileNo = amobileno;
            // Numbers of ten or more characters show only characters 5 to 9 after a fixed XXXXXX
            // mask, so "9876543210" appears as "XXXXXX 43210".
            if (amobileno.length() >= 10) {
                mobileNo = mobileNo.substring(5, 10);
            } else if (amobileno.length() > 5 && amobileno.length() < 6) {
                mobileNo = mobileNo.substring(1, 5);
            }
            // The label's $$$$ placeholder is replaced by the mask, a space and the visible
            // digits.
            String mSmsbody = CommonCheck.GetLanguageObject("one_time_pin_mobile").replace("$$$$", "XXXXXX" + " " + mobileNo);
            if (!TextUtils.isEmpty(LoginDetails.getEMail())) {
                String email = mSmsbody;
                email = email + " " + CommonCheck.GetLanguageObject("and_email");
                email = email + " " + LoginDetails.getEMail().replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
                // Html.fromHtml lets any markup inside the localized labels render in the dialog
                // text.
                emailid.setText(Html.fromHtml(email));
            } else {
                emailid.setText(Html.fromHtml(mSmsbody));
            }
        } else if (!TextUtils.isEmpty(LoginDetails.getEMail())) {
            // Uses the same masking, for the case where no mobile number is passed but
            // LoginDetails holds an email.
            String mSmsbody = CommonCheck.GetLanguageObject("one_time_pin_email") +
                    LoginDetails.getEMail().replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
            emailid.setText(Html.fromHtml(mSmsbody));
        }
        submit.setOnClickListener(v -> {
            dialogs.dismiss();
            Load_Api_Result(password);
        });
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogs.show();
    }
    /*
            Store to prefs
            */
    private void storeInPref(final LoginOutput loginResponse) {
        {
            // Only SUCCESS has a case here. SaveSharedPrefs calls this method only after
            // confirming that message, so the switch value is never null.
            switch (loginResponse.getServerMsg().getMsg()) {

                case "SUCCESS":
                    final PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
                    // IsOTPVerified decides the outcome. Empty, or "N" in any case, means the code
                    // is still unverified: RememberMe is cleared, the customer key and mobile are
                    // saved, the country codes are captured and a new code is offered. Any other
                    // value saves the full profile and signs in.
                    if (TextUtils.isEmpty(loginResponse.getLoginReturn().getIsOTPVerified())) {
                        mPrefsMgr.setBoolean("RememberMe",false);
                        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(loginResponse.getLoginReturn().getCustomerSK()));
                        mPrefsMgr.setString("Mobile", loginResponse.getLoginReturn().getMobileNo());
                        // These replace the static and per-instance country codes that
                        // LoadWith_CountryCode consults next.
                        mCountry_code = loginResponse.getLoginReturn().getCountryCode();
                        mShopCountry_Code = loginResponse.getLoginReturn().getShopcountryCode();
                        // If the reply has neither a mobile number nor an email, there is nowhere
                        // to send a code. The shop_reg_mob_email text is shown with the shop name
                        // in place of $$$$, and the flow stops here.
                        if (TextUtils.isEmpty(loginResponse.getLoginReturn().getMobileNo())
                                && TextUtils.isEmpty(loginResponse.getLoginReturn().getEmailAddress())) {
                            Show_Snackbar(CommonCheck.GetLanguageObject("shop_reg_mob_email")
                                    .replace("$$$$" , loginResponse.getLoginReturn().getShopName()));
                        } else {
                            OTP_Redirect_Call();
                        }
                    } else if (loginResponse.getLoginReturn().getIsOTPVerified().equalsIgnoreCase("N")) {
                        mPrefsMgr.setBoolean("RememberMe",false);
                        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(loginResponse.getLoginReturn().getCustomerSK()));
                        mPrefsMgr.setString("Mobile", loginResponse.getLoginReturn().getMobileNo());
                        mCountry_code = loginResponse.getLoginReturn().getCountryCode();
                        mShopCountry_Code = loginResponse.getLoginReturn().getShopcountryCode();
                        if (TextUtils.isEmpty(loginResponse.getLoginReturn().getMobileNo())
                                && TextUtils.isEmpty(loginResponse.getLoginReturn().getEmailAddress())) {
                            Show_Snackbar(CommonCheck.GetLanguageObject("shop_reg_mob_email")
                                    .replace("$$$$" , loginResponse.getLoginReturn().getShopName()));
                        } else {
                            OTP_Redirect_Call();
                        }
                    } else {
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getLocaleCode())) {
                            mPrefsMgr.setString("LocaleCode", loginResponse.getLoginReturn().getLocaleCode());
                        } else {
                            mPrefsMgr.setString("LocaleCode", "");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().IAmMobileMechanic)) {
                            mPrefsMgr.setString("IAmMobileMechanic", loginResponse.getLoginReturn().IAmMobileMechanic);
                        }
                        mPrefsMgr.setInt("ShopCustomerSK", Integer.parseInt(loginResponse.getLoginReturn().getShopSK()));
                        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(loginResponse.getLoginReturn().getCustomerSK()));
                        mPrefsMgr.setString("Name", loginResponse.getLoginReturn().getFirstName() + " " + loginResponse.getLoginReturn().getLastName());
                        mPrefsMgr.setString("Customerid", loginResponse.getLoginReturn().getCustomerID());
                        mPrefsMgr.setString("Mobile", loginResponse.getLoginReturn().getMobileNo());
                        //Background_Color.......
                        mPrefsMgr.setString("HomeBGColor", loginResponse.getLoginReturn().getHomeBGColor());
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getBackgroundImage())) {
                            mPrefsMgr.setString("BackgroundImage", loginResponse.getLoginReturn().getBackgroundImage());
                            Constants.mBackground_Source = loginResponse.getLoginReturn().getBackgroundImage();
                        } else {
                            // With no background image, the static source comes from
                            // LoginDetails.Background_Clone, and the preference keeps its earlier
                            // value.
                            Constants.mBackground_Source = LoginDetails.Background_Clone();
                        }
                        // Date and time defaults match Store_SharedPref: MM-dd-yyyy and HH:mm.
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getDateDisplayFormat())) {
                            mPrefsMgr.setString("DateDisplayFormat", loginResponse.getLoginReturn().getDateDisplayFormat());
                        } else {
                            mPrefsMgr.setString("DateDisplayFormat", "MM-dd-yyyy");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getTimeDisplayFormat())) {
                            mPrefsMgr.setString("TimeDisplayFormat", loginResponse.getLoginReturn().getTimeDisplayFormat());
                        } else {
                            mPrefsMgr.setString("TimeDisplayFormat", "HH:mm");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getAppName())) {
                            mPrefsMgr.setString("AppName", loginResponse.getLoginReturn().getAppName());
                        } else {
                            mPrefsMgr.setString("AppName", "");
                        }

                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getHomeBGColor()) && loginResponse.getLoginReturn().getHomeBGColor().length() == 7 && loginResponse.getLoginReturn().getHomeBGColor().startsWith("#")) {
                            mPrefsMgr.setString("HomeBGColor", loginResponse.getLoginReturn().getHomeBGColor());
                        } else {
                            mPrefsMgr.setString("HomeBGColor", "#DDDDDD");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getTabFontColor()) && loginResponse.getLoginReturn().getTabFontColor().length() == 7 && loginResponse.getLoginReturn().getTabFontColor().startsWith("#")) {
                            mPrefsMgr.setString("TabFontColor", loginResponse.getLoginReturn().getTabFontColor());
                        } else {
                            mPrefsMgr.setString("TabFontColor", "#FFFFFF");
                        }

                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getTitleTextColor()) && loginResponse.getLoginReturn().getTitleTextColor().length() == 7 && loginResponse.getLoginReturn().getTitleTextColor().startsWith("#")) {
                            mPrefsMgr.setString("TitleTextColor", loginResponse.getLoginReturn().getTitleTextColor());
                        } else {
                            mPrefsMgr.setString("TitleTextColor", "#4d4d4d");
                        }

                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getSubTitleTextColor()) && loginResponse.getLoginReturn().getSubTitleTextColor().length() == 7 && loginResponse.getLoginReturn().getSubTitleTextColor().startsWith("#")) {
                            mPrefsMgr.setString("SubTitleTextColor", loginResponse.getLoginReturn().getSubTitleTextColor());
                        } else {
                            mPrefsMgr.setString("SubTitleTextColor", "#000000");
                        }

                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getButtonBGColor()) && loginResponse.getLoginReturn().getButtonBGColor().length() == 7 && loginResponse.getLoginReturn().getButtonBGColor().startsWith("#")) {
                            mPrefsMgr.setString("ButtonBGColor", loginResponse.getLoginReturn().getButtonBGColor());
                        } else {
                            mPrefsMgr.setString("ButtonBGColor", "#68B4DD");
                        }

                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getButtonTextColor()) && loginResponse.getLoginReturn().getButtonTextColor().length() == 7 && loginResponse.getLoginReturn().getButtonTextColor().startsWith("#")) {
                            mPrefsMgr.setString("ButtonTextColor", loginResponse.getLoginReturn().getButtonTextColor());
                        } else {
                            mPrefsMgr.setString("ButtonTextColor", "#ffffff");
                        }

                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getIconColor()) && loginResponse.getLoginReturn().getIconColor().length() == 7 && loginResponse.getLoginReturn().getIconColor().startsWith("#")) {
                            mPrefsMgr.setString("IconColor", loginResponse.getLoginReturn().getIconColor());
                        } else {
                            mPrefsMgr.setString("IconColor", "#ffffff");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getTapHighLightedColor()) && loginResponse.getLoginReturn().getTapHighLightedColor().length() == 7 && loginResponse.getLoginReturn().getTapHighLightedColor().startsWith("#")) {
                            mPrefsMgr.setString("TapHighLightedColor", loginResponse.getLoginReturn().getTapHighLightedColor());
                        } else {
                            mPrefsMgr.setString("TapHighLightedColor", "#d18f25");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getLengthUnit())) {
                            mPrefsMgr.setString("LengthUnit", loginResponse.getLoginReturn().getLengthUnit());
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getVolumeUnit())) {
                            mPrefsMgr.setString("VolumeUnit", loginResponse.getLoginReturn().getVolumeUnit());
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getLengthUnitCode())) {
                            mPrefsMgr.setString("LengthUnitCode", loginResponse.getLoginReturn().getLengthUnitCode());
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getVolumeUnitCode())) {
                            mPrefsMgr.setString("VolumeUnitCode", loginResponse.getLoginReturn().getVolumeUnitCode());
                        } else {
                            mPrefsMgr.setString("VolumeUnitCode", "");
                        }

                        // As in Store_SharedPref, only "y" or "Y" makes IsVVSubscribed true.
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getIsVVSubscribed()) && loginResponse.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y")) {
                            mPrefsMgr.setBoolean("IsVVSubscribed", true);
                        } else {
                            mPrefsMgr.setBoolean("IsVVSubscribed", false);
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getAppToolsEnabled()) && loginResponse.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y")) {
                            mPrefsMgr.setBoolean("ToolsShow_Hide", true);
                        } else {
                            mPrefsMgr.setBoolean("ToolsShow_Hide", true);
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getTopStatusBarBGColor()) && loginResponse.getLoginReturn().getTopStatusBarBGColor().length() == 7 && loginResponse.getLoginReturn().getTopStatusBarBGColor().startsWith("#")) {
                            mPrefsMgr.setString("TopStatusBarBGColor", loginResponse.getLoginReturn().getTopStatusBarBGColor());
                        } else {
                            mPrefsMgr.setString("TopStatusBarBGColor", "");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getMobileStatusBar()) && loginResponse.getLoginReturn().getMobileStatusBar().length() == 7 && loginResponse.getLoginReturn().getMobileStatusBar().startsWith("#")) {
                            mPrefsMgr.setString("MobileStatusBar", loginResponse.getLoginReturn().getMobileStatusBar());
                        } else {
                            mPrefsMgr.setString("MobileStatusBar", "");
                        }
                        if (!TextUtils.isEmpty(loginResponse.getLoginReturn().getStatusBarBGColor()) && loginResponse.getLoginReturn().getStatusBarBGColor().length() == 7 && loginResponse.getLoginReturn().getStatusBarBGColor().startsWith("#")) {
                            mPrefsMgr.setString("StatusBarBGColor", loginResponse.getLoginReturn().getStatusBarBGColor());
                        } else {
                            mPrefsMgr.setString("StatusBarBGColor", "");
                        }
                        mPrefsMgr.setString("ShopName", loginResponse.getLoginReturn().getShopName());
                        mPrefsMgr.setString("Logo", loginResponse.getLoginReturn().getLogo());
                        mPrefsMgr.setInt("LOGOUTSession", 1);
                        // Navigation happens only after every key above has been written, so the
                        // next screen reads the new profile.
                        Login_Success();
                    }
                    break;
            }
        }
    }

    /**
     * Performs the same navigation as the end of Store_SharedPref, but without the locale change.
     * A stored preferred location opens MainActivity with the tab statics reset; otherwise
     * ConfigurePreferred_location opens. Either way, this screen finishes.
     */
    private void Login_Success() {
        String mPreferredloc = LoginDetails.GetPreferredLocation();
        if (!TextUtils.isEmpty(mPreferredloc)) {
            Constants.mTab_Loading = 0;
            Constants.mTab_Click = false;
            Constants.mMainactivity_onResume = true;
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), ConfigurePreferred_location.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks the service to send a fresh SMS code to the number and email from the intent, along
     * with the shared country code. On SUCCESS the field is cleared and the new code is kept in
     * mServer_Otp. The server's DisplayMsg is shown whether or not the send succeeded.
     */
    private void Resend_OTP_Call() {
        mProgress.show();
        Send_Otp_Input send_otp = new Send_Otp_Input();
        send_otp.setCustomerSK(mCustomer_Sk_Intent);
        send_otp.setNewMobileNo(mMobile_Intent);
        send_otp.setOTPOption("SMS");
        send_otp.setEmailAddress(mEmail_Intent);
        send_otp.setCountryCode(mCountry_code);
        send_otp.setNeedLangaugeLabel("Y");
        Call<Send_Otp_Output> call = CommonCheck.GetServicesUpgrade().Send_OTP(send_otp);
        mProgress.show();
        call.enqueue(new Callback<Send_Otp_Output>() {
            @Override
            public void onResponse(Call<Send_Otp_Output> call, Response<Send_Otp_Output> response) {
                if (response.code() == 200) {
                    mProgress.show();
                    Send_Otp_Output otpRoutput = response.body();
                    if (otpRoutput != null) {
                        mProgress.dismiss();
                        if (!otpRoutput.getServerMsg().getMsg().isEmpty()) {
                            if (otpRoutput.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                                mOtp_Edit.setText("");
                                // After a resend, the field's hint switches from otp_label to the
                                // otp_title text.
                                mOtp_Edit.setHint(CommonCheck.GetLanguageObject("otp_title"));
                                mServer_Otp = otpRoutput.getOTP();
                                if (LoginDetails.getLoginUserName().equalsIgnoreCase("androiddev")) {
                                    mOtp_Edit.setText(mServer_Otp);
                                }
                                if (!TextUtils.isEmpty(otpRoutput.Autoload) && otpRoutput.Autoload.equalsIgnoreCase("1")) {
                                    mOtp_Edit.setText(mServer_Otp);
                                }
                                Show_Snackbar_View(CommonCheck.GetLanguageObject(otpRoutput.getServerMsg().DisplayMsg));
                            } else {
                                Show_Snackbar_View(CommonCheck.GetLanguageObject(otpRoutput.getServerMsg().DisplayMsg));
                            }
                        } else {
                            mProgress.dismiss();
                            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                        }
                    } else {
                        mProgress.dismiss();
                        Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Send_Otp_Output> call, Throwable t) {
                mProgress.dismiss();
                // Transport failures here show the sptg text, not the validationfailed text used
                // elsewhere in this class.
                Show_Snackbar(CommonCheck.GetLanguageObject("sptg"));
            }
        });

    }

    /**
     * Shows a short Toast with the application context; Show_Snackbar below does exactly the same.
     */
    public void Show_Snackbar_View(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Static entry point that puts received text into the code field. It acts only while
     * mMessageFlag is set, inserts messageText whole with no code extraction, and reads no other
     * argument. It must be called on the main thread, because it updates a view.
     */
    public static void messageReceived(String messageText, String Sender, Context aContext) {
        if (mMessageFlag) {
            mOtpval_Receiver = messageText;
            if (!TextUtils.isEmpty(mOtpval_Receiver)) {
                mOtp_Edit.setText(mOtpval_Receiver);
                // Places the cursor after the last inserted character, so editing continues at the
                // end.
                mOtp_Edit.setSelection(mOtpval_Receiver.length());
            }
        }
    }
    @Override
    protected void onPause() {
        // Stops messageReceived from changing the field while the screen is not in the foreground.
        super.onPause();
        mMessageFlag = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMessageFlag = false;
    }

    /**
     * Shows a short Toast with the application context, the same as Show_Snackbar_View.
     */
    public void Show_Snackbar(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Formats with yyyy-MM-dd HH:mm:ss in the device's default time zone and locale. The result is
     * 19 characters with a four-digit year, two-digit month and day, and 24-hour time.
     */
    public String Date_Changed(Date date) {
        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        return sdf.format(date);
    }
}
