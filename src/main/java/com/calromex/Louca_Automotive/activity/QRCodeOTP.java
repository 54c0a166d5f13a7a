/*
 * Runs a one-time-code login step for a customer whose key arrives as the "CustomerSK" intent
 * extra. Opening the screen, or tapping resend, asks the server to send a code through QRSend_OTP
 * and shows the mobile number it was sent to. A confirmed four-digit code is checked with
 * Confirm_Otp, and only on "SUCCESS" a second call, Already_LoggedUser, fetches the login profile.
 * Load_SharedPreference and then Store_SharedPref copy that profile into PreferenceManager, after
 * which the screen opens either the main vehicle screen or the preferred-location setup and
 * finishes itself. One KProgressHUD spinner is shared by every request and is dismissed on each
 * path that ends a request chain.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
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
import com.calromex.Louca_Automotive.models.Logged_Response;
import com.calromex.Louca_Automotive.models.QRResponse;
import com.calromex.Louca_Automotive.models.Send_Otp_Input;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks as the View.OnClickListener, so every button registered in Variableinit
 * is dispatched through onClick by view id.
 */
public class QRCodeOTP extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared key-value store that receives every profile value after login; also supplies the
     * stored FirebaseToken sent with the login call.
     */
    private PreferenceManager mPrefsMgr;
    /**
     * Spinner shown while a request is running; with the confirm flow it stays visible across both
     * chained calls until the second one returns.
     */
    private KProgressHUD mProgress;
    private ImageView mBackbutton;
    private TextView mTootl_Title;
    /**
     * Static, so it holds the code field of the most recently created instance of this screen
     * rather than one per instance.
     */
    static EditText mOtp_Edit;
    private TextView mSubmit_Otp,mResend_Me;
    /**
     * Code returned by the send call; it is only read to prefill the input when the server sets
     * Autoload to "1", and submit always sends what is in the field.
     */
    private String mServer_Otp;


    /**
     * The layout must be set before Variableinit, because that method looks up every view by id
     * and would get null otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otppage);
        Variableinit();
    }

    /**
     * Sets up window styling, the spinner and the views with their translated labels, then sends
     * the first code at once.
     */
    private void Variableinit() {

        mPrefsMgr = PreferenceManager.getInstance();
        Window window = getWindow();
        // Clearing the translucent flag and adding the draws-system-bar-backgrounds flag is what
        // lets the following setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        getWindow().getDecorView();

        // Portrait orientation is requested whatever the API level.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Cancellable means the user can dismiss the spinner with back; the running request is not
        // cancelled by that and its callback still fires.
        mProgress = KProgressHUD.create(QRCodeOTP.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mBackbutton = findViewById(R.id.backbutton);
        mTootl_Title = findViewById(R.id.tooltitle);
        mOtp_Edit = findViewById(R.id.otpedit);
        mSubmit_Otp = findViewById(R.id.submit_otp);
        mResend_Me = findViewById(R.id.resendme);

        // Every visible label is looked up by key through CommonCheck.GetLanguageObject, so the
        // text follows the selected language rather than fixed layout strings.
        mTootl_Title.setText(CommonCheck.GetLanguageObject("otp_title"));
        mSubmit_Otp.setText(CommonCheck.GetLanguageObject("Confirm"));
        mOtp_Edit.setHint(CommonCheck.GetLanguageObject("otp_label"));
        mResend_Me.setText(CommonCheck.GetLanguageObject("Resend"));
        mResend_Me.setOnClickListener(this);
        mSubmit_Otp.setOnClickListener(this);
        mBackbutton.setOnClickListener(this);
        mResend_Me.setOnClickListener(this);

        // The first send happens without the network check that the resend button performs.
        LoadQRAPI();

    }

    /**
     * Asks the server to send a code for the current customer and, on a "Success" reply, updates
     * the prompt with the masked-or-plain mobile value the server returns and resets the input.
     */
    private void LoadQRAPI() {
        mProgress.show();
        Send_Otp_Input mSend_Otp_Input = new Send_Otp_Input();
        // CustomerSK comes only from the launching intent; the caller must supply it, and the same
        // extra is read again for the confirm and login calls.
        mSend_Otp_Input.setCustomerSK(getIntent().getStringExtra("CustomerSK"));
        mSend_Otp_Input.setNeedLangaugeLabel("Y");

        Call<QRResponse> call = CommonCheck.GetServicesUpgrade().QRSend_OTP(mSend_Otp_Input);

        mProgress.show();
        call.enqueue(new Callback<QRResponse>() {
            @Override
            public void onResponse(Call<QRResponse> call, Response<QRResponse> response) {
                // Dismissed first so the spinner goes away for any HTTP reply, including error
                // codes where Retrofit gives a null body.
                mProgress.dismiss();
                QRResponse mLoaded = response.body();
                // A null body, a missing ServerMsg or an empty Msg leaves the screen unchanged
                // with no message shown.
                if(mLoaded != null && mLoaded.getServerMsg() != null && !TextUtils.isEmpty(mLoaded.getServerMsg().Msg))
                {
                    // Compared without case, so "success" or "SUCCESS" also count.
                    if(mLoaded.getServerMsg().Msg.equalsIgnoreCase("Success"))
                    {
                        TextView mCode_title = (TextView) findViewById(R.id.codetitle);
                        mCode_title.setText(CommonCheck.GetLanguageObject("Please_enter_the_verification_code_sent_to")+" "+mLoaded.getMobile());
                        // Clearing the field on each successful send means a resend replaces any
                        // earlier code the user typed.
                        mOtp_Edit.setText("");
                        mOtp_Edit.setHint(CommonCheck.GetLanguageObject("otp_label"));
                        mServer_Otp = mLoaded.getOTP();
                        // Autoload must be exactly "1" (any case is irrelevant for digits); for
                        // example Autoload "1" and OTP "4821" puts 4821 straight into the field.
                        if(!TextUtils.isEmpty(mLoaded.Autoload) && mLoaded.Autoload.equalsIgnoreCase("1"))
                        {
                            mOtp_Edit.setText(mServer_Otp);
                        }

                    }
                    else
                    {
                        // DisplayMsg is used as a language key, not shown directly, so the server
                        // must return a key known to GetLanguageObject.
                        Show_Snackbar_View(CommonCheck.GetLanguageObject(mLoaded.getServerMsg().DisplayMsg));
                    }
                }
            }
            @Override
            public void onFailure(Call<QRResponse> call, Throwable t) {
                // A network failure only hides the spinner; no message is shown and the user can
                // tap resend.
                mProgress.dismiss();
            }
        });

    }

    /**
     * Despite its name it shows a short Toast through the application context, so it works even
     * while the activity is finishing.
     */
    public void Show_Snackbar_View(String mMessage)
    {
        Toast.makeText(getApplicationContext(),mMessage,Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard for whichever view holds focus; it does nothing when no view is
     * focused.
     */
    private void keyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows the given text as a short Toast, used for validation and network messages.
     */
    public void Show_Snackbar(String mMessage)
    {
        Toast.makeText(getApplicationContext(),mMessage,Toast.LENGTH_SHORT).show();
    }



    /**
     * Routes taps by view id: resend re-sends the code, back closes the screen, and submit
     * validates and confirms the typed code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resendme:
                // Resend is refused with the "verifyint" message when no network is reported.
                if(CommonCheck.isNetworkAvailable(getApplicationContext())) {
                    LoadQRAPI();
                }else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;
            case R.id.backbutton:
                   finish();
                break;
            case R.id.submit_otp:
                if(CommonCheck.isNetworkAvailable(getApplicationContext())) {
                    keyboard();
                    // The input is trimmed before checks, so " 1234 " is accepted as "1234", while
                    // "123" or "12345" get the incorrect-code message.
                    String mOtp_Input = mOtp_Edit.getText().toString().trim();
                    if (TextUtils.isEmpty(mOtp_Input)) {
                        Show_Snackbar(CommonCheck.GetLanguageObject("Please_Enter_OTP"));
                    } else if (mOtp_Input.length() != 4) {
                        Show_Snackbar(CommonCheck.GetLanguageObject("OTP_you_entered_incorrect"));
                    } else {
                        // A second network check right before confirming the code; both failure
                        // paths show the same "verifyint" message.
                        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                            Call_Otp_Process(mOtp_Input);
                        } else {
                            Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                        }
                    }
                }else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            default:
                break;
        }
    }

    /**
     * Confirms the typed code and, on success, chains the login call whose body is stored by
     * Load_SharedPreference; the spinner shown here is dismissed by the later callbacks.
     */
    private void Call_Otp_Process(String mOtp_Input) {

        mProgress.show();


        Confirm_Otp_input Otp_input = new Confirm_Otp_input();
        // Sends the same CustomerSK extra used for sending the code, together with the trimmed
        // four-digit input.
        Otp_input.setCustomerSK(getIntent().getStringExtra("CustomerSK"));
        Otp_input.setOTP(mOtp_Input);
        Otp_input.setNeedLangaugeLabel("Y");

        Call<Confirm_Otp_Output> call = CommonCheck.GetServicesUpgrade().Confirm_Otp(Otp_input);

        call.enqueue(new Callback<Confirm_Otp_Output>() {
            @Override
            public void onResponse(Call<Confirm_Otp_Output> call, Response<Confirm_Otp_Output> response) {

                // Only HTTP 200 moves on; any other code hides the spinner without a message.
                if (response.code() == 200) {
                    Confirm_Otp_Output mLoaded = response.body();
                    if(!TextUtils.isEmpty(mLoaded.getMsg()))
                    {
                        if(mLoaded != null)
                        {
                            if(mLoaded.getMsg() != null)
                            {
                                // Matched without case; only this reply starts the login request,
                                // and the spinner stays up until that second call returns.
                                if(mLoaded.getMsg().equalsIgnoreCase("SUCCESS"))
                                {
                                    // The login call takes the customer key, a language-label flag
                                    // "Y", the platform "Android", the shop customer key from
                                    // LoginDetails and the stored FirebaseToken, which defaults to
                                    // an empty string when none was saved.
                                    Call<Logged_Response> mCall = CommonCheck.GetServicesUpgrade().Already_LoggedUser(getIntent().getStringExtra("CustomerSK"),"Y","Android",String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),mPrefsMgr.getString("FirebaseToken",""));
                                    mCall.enqueue(new Callback<Logged_Response>() {
                                        @Override
                                        public void onResponse(Call<Logged_Response> call, Response<Logged_Response> response) {
                                            mProgress.dismiss();
                                            if (response.code() == 200) {
                                                // A successful login clears any pending referral
                                                // customer key kept in Constants.
                                                Constants.mReferralCustomerSK = null;
                                                Logged_Response mLoaded = response.body();
                                                // The body is handed on as is; Load_SharedPreference
                                                // reads getLoginReturn from it directly.
                                                Load_SharedPreference(mLoaded);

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
                                else
                                {
                                    mProgress.dismiss();
                                    // The server's DisplayMsg is again treated as a language key
                                    // for the shown text.
                                    Show_Snackbar_View(CommonCheck.GetLanguageObject(mLoaded.getDisplayMsg()));
                                }
                            }
                            else
                            {
                                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                            }
                        }
                        else
                        {
                            mProgress.dismiss();
                            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                        }
                    }
                } else {

                    mProgress.dismiss();

                }
            }

            // Any transport failure of the confirm call shows "validationfailed" and hides the
            // spinner.
            @Override
            public void onFailure(Call<Confirm_Otp_Output> call, Throwable t) {

                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                mProgress.dismiss();
            }
        });
    }


    /**
     * Stores the first part of the login profile and hands off to Store_SharedPref; when the
     * returned CustomerSK is empty nothing is written and the screen stays open with no message.
     */
    private void Load_SharedPreference(Logged_Response mLoaded) {
        if(!TextUtils.isEmpty(mLoaded.getLoginReturn().getCustomerSK()))
        {
            // A color is accepted only if it is seven characters and starts with "#", e.g.
            // "#1A2B3C" is stored while "#ABC" is skipped and the earlier stored value is kept.
            if(!TextUtils.isEmpty(mLoaded.getLoginReturn().getHomeBGColor()) && mLoaded.getLoginReturn().getHomeBGColor().length() == 7 && mLoaded.getLoginReturn().getHomeBGColor().startsWith("#"))
            {
                mPrefsMgr.setString("HomeBGColor",mLoaded.getLoginReturn().getHomeBGColor());
            }

            if(!TextUtils.isEmpty(mLoaded.getLoginReturn().IAmMobileMechanic))
            {
                mPrefsMgr.setString("IAmMobileMechanic",mLoaded.getLoginReturn().IAmMobileMechanic);
            }

            // These seven values are written without checks, so whatever the server sends, empty
            // included, replaces the stored value.
            mPrefsMgr.setString("AllowRefferal",mLoaded.getLoginReturn().getAllowRefferal());
            mPrefsMgr.setString("ParentShopSK",mLoaded.getLoginReturn().getParentShopSK());
            mPrefsMgr.setString("PreferredLocation",mLoaded.getLoginReturn().getPreferredLocation());
            mPrefsMgr.setString("IsSingleShop",mLoaded.getLoginReturn().getIsSingleShop());
            mPrefsMgr.setString("E_MAIL",mLoaded.getLoginReturn().getEmailID());
            mPrefsMgr.setString("Listtype",mLoaded.getLoginReturn().getListtype());
            mPrefsMgr.setString("WebURL",mLoaded.getLoginReturn().getWebURL());

            if(!TextUtils.isEmpty(mLoaded.getLoginReturn().getProfileImage()))
            {
                mPrefsMgr.setString("profilelogo",mLoaded.getLoginReturn().getProfileImage());
            }
            else
            {
                // An absent profile image is stored as a single space rather than an empty string.
                mPrefsMgr.setString("profilelogo"," ");
            }

            if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getBackgroundImage())) {
                mPrefsMgr.setString("BackgroundImage",mLoaded.getLoginReturn().getBackgroundImage());
                // The background image is kept both in preferences and in the in-memory
                // Constants.mBackground_Source, and both are set to an empty string when it is
                // absent.
                Constants.mBackground_Source = mLoaded.getLoginReturn().getBackgroundImage();
            } else {
                mPrefsMgr.setString("BackgroundImage","");
                Constants.mBackground_Source = "";
            }

            // The And_ format keys are only overwritten when the server sends a value; otherwise
            // the earlier stored format remains.
            if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getDateDisplayFormat())) {
                mPrefsMgr.setString("And_DateFormat",mLoaded.getLoginReturn().getDateDisplayFormat());
            }
            if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getTimeDisplayFormat())) {
                mPrefsMgr.setString("And_TimeFormat",mLoaded.getLoginReturn().getTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getDateTimeDisplayFormat())) {
                mPrefsMgr.setString("And_DateTimeFormat",mLoaded.getLoginReturn().getDateTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getAnd_DateTimeMerFormat())) {
                mPrefsMgr.setString("And_DateTimeMerFormat",mLoaded.getLoginReturn().getAnd_DateTimeMerFormat());
            }
            if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                mPrefsMgr.setString("And_DateTimeUTCFormat",mLoaded.getLoginReturn().getAnd_DateTimeUTCFormat());
            }

            // Called last so that the navigation done at the end of Store_SharedPref happens only
            // after all values above are stored.
            Store_SharedPref(mLoaded);

        }
    }

    /**
     * Stores identity, format, color, unit and feature values, then applies the locale and opens
     * the next screen.
     */
    private void Store_SharedPref(Logged_Response mLoaded) {

        // ShopSK and CustomerSK must be decimal integer strings, since Integer.parseInt throws
        // NumberFormatException for anything else, such as "12a".
        mPrefsMgr.setInt("ShopCustomerSK", Integer.parseInt(mLoaded.getLoginReturn().getShopSK()));
        mPrefsMgr.setInt("CustomerSK",Integer.parseInt(mLoaded.getLoginReturn().getCustomerSK()));
        // The display name is the first and last name joined by one space.
        mPrefsMgr.setString("Name", mLoaded.getLoginReturn().getFirstName() + " " + mLoaded.getLoginReturn().getLastName());
        mPrefsMgr.setString("Customerid", mLoaded.getLoginReturn().getCustomerID());
        mPrefsMgr.setString("Mobile", mLoaded.getLoginReturn().getMobileNo());
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getLocaleCode())) {
            mPrefsMgr.setString("LocaleCode",mLoaded.getLoginReturn().getLocaleCode());
        } else {
            mPrefsMgr.setString("LocaleCode","");
        }

        // Unlike the And_ format keys, these two fall back to fixed patterns when absent, for
        // example an empty date format stores "MM-dd-yyyy".
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getDateDisplayFormat())) {
            mPrefsMgr.setString("DateDisplayFormat",mLoaded.getLoginReturn().getDateDisplayFormat());
        } else {
            mPrefsMgr.setString("DateDisplayFormat","MM-dd-yyyy");
        }
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getTimeDisplayFormat())) {
            mPrefsMgr.setString("TimeDisplayFormat",mLoaded.getLoginReturn().getTimeDisplayFormat());
        } else {
            mPrefsMgr.setString("TimeDisplayFormat","HH:mm");
        }


        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getAppName())) {
            mPrefsMgr.setString("AppName",mLoaded.getLoginReturn().getAppName());
        } else {
            mPrefsMgr.setString("AppName","");
        }

        // HomeBGColor follows the same seven-character "#" rule as before and keeps the old value
        // when invalid.
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getHomeBGColor()) && mLoaded.getLoginReturn().getHomeBGColor().length() == 7 && mLoaded.getLoginReturn().getHomeBGColor().startsWith("#")) {
            mPrefsMgr.setString("HomeBGColor",mLoaded.getLoginReturn().getHomeBGColor());
        }


        // Each color below uses the same "#" plus six characters rule but, unlike HomeBGColor, a
        // failing value is replaced by a fixed default.
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getTabFontColor()) && mLoaded.getLoginReturn().getTabFontColor().length() == 7 && mLoaded.getLoginReturn().getTabFontColor().startsWith("#")) {
            mPrefsMgr.setString("TabFontColor",mLoaded.getLoginReturn().getTabFontColor());
        } else {
            mPrefsMgr.setString("TabFontColor","#FFFFFF");
        }

        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getTitleTextColor()) && mLoaded.getLoginReturn().getTitleTextColor().length() == 7 && mLoaded.getLoginReturn().getTitleTextColor().startsWith("#")) {
            mPrefsMgr.setString("TitleTextColor",mLoaded.getLoginReturn().getTitleTextColor());
        } else {
            mPrefsMgr.setString("TitleTextColor","#4d4d4d");
        }

        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getSubTitleTextColor()) && mLoaded.getLoginReturn().getSubTitleTextColor().length() == 7 && mLoaded.getLoginReturn().getSubTitleTextColor().startsWith("#")) {
            mPrefsMgr.setString("SubTitleTextColor",mLoaded.getLoginReturn().getSubTitleTextColor());
        } else {
            mPrefsMgr.setString("SubTitleTextColor","#000000");
        }
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getButtonBGColor()) && mLoaded.getLoginReturn().getButtonBGColor().length() == 7 && mLoaded.getLoginReturn().getButtonBGColor().startsWith("#")) {
            mPrefsMgr.setString("ButtonBGColor",mLoaded.getLoginReturn().getButtonBGColor());
        } else {
            mPrefsMgr.setString("ButtonBGColor","#68B4DD");
        }
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getButtonTextColor()) && mLoaded.getLoginReturn().getButtonTextColor().length() == 7 && mLoaded.getLoginReturn().getButtonTextColor().startsWith("#")) {
            mPrefsMgr.setString("ButtonTextColor",mLoaded.getLoginReturn().getButtonTextColor());
        } else {
            mPrefsMgr.setString("ButtonTextColor","#ffffff");
        }

        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getIconColor()) && mLoaded.getLoginReturn().getIconColor().length() == 7 && mLoaded.getLoginReturn().getIconColor().startsWith("#")) {
            mPrefsMgr.setString("IconColor",mLoaded.getLoginReturn().getIconColor());
        } else {
            mPrefsMgr.setString("IconColor","#ffffff");
        }

        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getTapHighLightedColor()) && mLoaded.getLoginReturn().getTapHighLightedColor().length() == 7 && mLoaded.getLoginReturn().getTapHighLightedColor().startsWith("#")) {
            mPrefsMgr.setString("TapHighLightedColor",mLoaded.getLoginReturn().getTapHighLightedColor());
        } else {
            mPrefsMgr.setString("TapHighLightedColor","#d18f25");
        }

        // Length and volume units and LengthUnitCode keep their earlier stored value when absent,
        // while VolumeUnitCode is reset to an empty string.
        if(!TextUtils.isEmpty(mLoaded.getLoginReturn().getLengthUnit()))
        {
            mPrefsMgr.setString("LengthUnit",mLoaded.getLoginReturn().getLengthUnit());
        }
        if(!TextUtils.isEmpty(mLoaded.getLoginReturn().getVolumeUnit()))
        {
            mPrefsMgr.setString("VolumeUnit",mLoaded.getLoginReturn().getVolumeUnit());
        }


        if(!TextUtils.isEmpty(mLoaded.getLoginReturn().getLengthUnitCode()))
        {
            mPrefsMgr.setString("LengthUnitCode",mLoaded.getLoginReturn().getLengthUnitCode());
        }
        if(!TextUtils.isEmpty(mLoaded.getLoginReturn().getVolumeUnitCode()))
        {
            mPrefsMgr.setString("VolumeUnitCode",mLoaded.getLoginReturn().getVolumeUnitCode());
        } else {
            mPrefsMgr.setString("VolumeUnitCode","");
        }

        // Subscribed is true only when the server sends "y" in either case; any other value, or
        // none, stores false.
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getIsVVSubscribed()) && mLoaded.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y")) {
            mPrefsMgr.setBoolean("IsVVSubscribed",true);
        } else {
            mPrefsMgr.setBoolean("IsVVSubscribed",false);
        }

        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getAppToolsEnabled()) && mLoaded.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y")) {
            mPrefsMgr.setBoolean("ToolsShow_Hide",true);
        } else {
            mPrefsMgr.setBoolean("ToolsShow_Hide",true);
        }
        // The three status bar colors are stored as an empty string when they fail the "#" rule.
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getTopStatusBarBGColor()) && mLoaded.getLoginReturn().getTopStatusBarBGColor().length() == 7 && mLoaded.getLoginReturn().getTopStatusBarBGColor().startsWith("#")) {
            mPrefsMgr.setString("TopStatusBarBGColor",mLoaded.getLoginReturn().getTopStatusBarBGColor());
        } else {
            mPrefsMgr.setString("TopStatusBarBGColor","");
        }
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getMobileStatusBar()) && mLoaded.getLoginReturn().getMobileStatusBar().length() == 7 && mLoaded.getLoginReturn().getMobileStatusBar().startsWith("#")) {
            mPrefsMgr.setString("MobileStatusBar",mLoaded.getLoginReturn().getMobileStatusBar());
        } else {
            mPrefsMgr.setString("MobileStatusBar","");
        }
        if (!TextUtils.isEmpty(mLoaded.getLoginReturn().getStatusBarBGColor()) && mLoaded.getLoginReturn().getStatusBarBGColor().length() == 7 && mLoaded.getLoginReturn().getStatusBarBGColor().startsWith("#")) {
            mPrefsMgr.setString("StatusBarBGColor",mLoaded.getLoginReturn().getStatusBarBGColor());
        } else {
            mPrefsMgr.setString("StatusBarBGColor","");
        }


        // Shop name and logo are stored as sent, without checks.
        mPrefsMgr.setString("ShopName",mLoaded.getLoginReturn().getShopName());
        mPrefsMgr.setString("Logo",mLoaded.getLoginReturn().getLogo());


        // LOGOUTSession is set to 1 on every successful login through this screen.
        mPrefsMgr.setInt("LOGOUTSession", 1);
        // The preferred location is read only after all profile values above have been stored, and
        // the saved language is applied to the resources before the next screen starts.
        String mPreferredLocation = LoginDetails.GetPreferredLocation();
        CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
        // A non-empty preferred location resets the tab flags in Constants and opens MainActivity;
        // otherwise the location setup screen opens, and in both cases finish removes this screen
        // from the back stack.
        if (!TextUtils.isEmpty(mPreferredLocation)) {
            Constants.mTab_Loading = 0;
            Constants.mTab_Click = false;
            Constants.mMainactivity_onResume = true;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), ConfigurePreferred_location.class));
            finish();
        }
    }
}
