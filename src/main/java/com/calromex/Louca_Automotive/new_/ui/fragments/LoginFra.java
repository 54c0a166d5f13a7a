/*
 * Runs the sign-in screen. It takes a username and password, sends them with a device record to a
 * login service, and on success copies the returned profile, date formats and theme colours into
 * PreferenceManager before opening MainActivity or ConfigurePreferred_location. A login linked to
 * more than one customer goes through a chooser dialog first, and a customer whose IsOTPVerified
 * value is empty or "N" goes through an OTP request dialog that leads to OTPPage. A non-empty
 * BIOMETRIC preference lets a returning user skip the password: a successful prompt reloads the
 * language labels, then calls the logged-user service and stores the same preferences. The
 * forgot-password link, the language spinner and the two adapter callbacks share the customer
 * lists, the country-code fields and the dialog fields, so each list must be filled before its
 * adapter can call back into this fragment.
 */
package com.calromex.Louca_Automotive.new_.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.ForgotOnclick;
import com.calromex.Louca_Automotive.Interface_Onclick.Shop_Location_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.ListLanguage_Response;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.ConfigurePreferred_location;
import com.calromex.Louca_Automotive.activity.OTPPage;
import com.calromex.Louca_Automotive.adapters.LanguageLocale;
import com.calromex.Louca_Automotive.adapters.ListForgotCustomer_Adapter;
import com.calromex.Louca_Automotive.adapters.Shop_List_Adapter;
import com.calromex.Louca_Automotive.models.DeviceData_;
import com.calromex.Louca_Automotive.models.ForgotPassword_Response;
import com.calromex.Louca_Automotive.models.Forgotpassword_Request;
import com.calromex.Louca_Automotive.models.Logged_Response;
import com.calromex.Louca_Automotive.models.LoginInput;
import com.calromex.Louca_Automotive.models.LoginOutput;
import com.calromex.Louca_Automotive.models.Send_Otp_Input;
import com.calromex.Louca_Automotive.models.Send_Otp_Output;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.ui.activitys.LoginHome;
import com.calromex.Request_Model.ListOfLanguage_Request;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.apache.commons.lang3.text.WordUtils;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is also the click target for the two list adapters. Shop_List_Adapter reports a
 * tapped row through onMethodCallbackShop_Location, and ListForgotCustomer_Adapter reports one
 * through ForgotOnclick. Both pass a row position that indexes the matching public list below.
 */
public class LoginFra extends Fragment implements Shop_Location_Onclick,ForgotOnclick, View.OnClickListener {
    private EditText etUserName;
    private TextInputEditText etPassword;
    TextView mSigninButton;
    private SwitchCompat swSaveDetails;
    private TextView forgot_passord;
    private PreferenceManager mPrefsMgr;
    private AppProcessBar mAppProgressBar;
    /**
     * One request object is reused across attempts. gatheringData overwrites the username,
     * password, shop and device data before each call. The skip path in onClick replaces it with a
     * fresh instance.
     */
    private LoginInput signInRequest = new LoginInput();
    /**
     * These dialogs are kept in fields so the adapter callbacks can dismiss them once a row is
     * accepted. They are assigned only when the chooser dialogs are built.
     */
    private AlertDialog mAlertDialog_Customers,mAlertDialog_Forgot;
    private TextView mRememberMe_Title;
    private Spinner mLanguage_Selector;
    /**
     * mCountry_code is filled from the login response, from a chosen shop row, or from the
     * fallback chain in LoadWith_CountryCode. Load_Api_Result sends it in the OTP request and
     * hands it to OTPPage as "ccode".
     */
    private String mCountry_code=null;
    /**
     * Holds the SIM country ISO code. It is read only when neither the login country code nor the
     * shop country code is present.
     */
    private String mCountry_codename=null;
    /**
     * Shop-level country code from the login response. LoadWith_CountryCode uses it as the second
     * choice after mCountry_code.
     */
    private String mShopCountry_Code =null;
    /**
     * Captured when the forgot link is tapped. It is sent again in the second reset request after
     * the user confirms a contact, so it must still hold that username.
     */
    private String mForgotUsername=null;
    /**
     * Receives the BIOMETRIC preference value when onViewCreated opens a prompt on its own.
     */
    private String mAuthenticationType = null;
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Same value as the platform's Activity.RESULT_OK (-1). onActivityResult compares against it
     * for request code 22.
     */
    private static final int RESULT_OK = -1;
    /**
     * Filled by Load_Multiple_Shop from the login response. onMethodCallbackShop_Location reads
     * rows from it by adapter position.
     */
    public ArrayList<LoginOutput.CustomerList> mCustomerShopList = new ArrayList<>();
    /**
     * Filled by Load_ForgotDialog from the reset response. ForgotOnclick and its verify button
     * read rows from it by adapter position.
     */
    public ArrayList<ForgotPassword_Response.CustomerList> mForgotCustomers = new ArrayList<>();
    AppCompatTextView mUseBiometricText;
    private AppCompatCheckBox mUseBiometrics;
    /**
     * The spinner adapter is built from this same list, so a spinner position is also an index
     * into it. It is replaced whenever a language response is applied.
     */
    private ArrayList<ListLanguage_Response.Language> mListLanguage_Array = new ArrayList<>();

    private int mTouchFinger = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.login_fragment,container,false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes. Fields such as the customer lists,
        // signInRequest and the country codes survive a rotation while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared layout carries a footer that this screen hides. The soft keyboard is also
        // kept hidden when the screen opens.
        AppCompatTextView hideFooters = getView().findViewById(R.id.Footers);
        hideFooters.setVisibility(View.GONE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The main-thread executor makes the prompt callbacks run on the UI thread, where they can
        // start network calls and touch views.
        executor = ContextCompat.getMainExecutor(getActivity());
        mUseBiometricText = getView().findViewById(R.id.usebiometrictext);
        // This prompt is used only by ShowFaceId. ShowBiometric builds its own prompt. A
        // successful match goes to Already_LoadedLanguage, which later calls the logged-user
        // service and finishes the activity.
        biometricPrompt = new BiometricPrompt(LoginFra.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Errors and failed matches take no action here. The user stays on the password
                // form and can tap the icon again.
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Already_LoadedLanguage();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });
        // Every view lookup and branch below sits in one try. An exception shows the
        // "validationfailed" toast and skips the rest of the setup, including any listeners not
        // yet attached.
        try{
            mUseBiometrics = getView().findViewById(R.id.usebiometric);
            mUseBiometrics.setTextColor(Color.parseColor("#0B0A06"));
            mPrefsMgr = PreferenceManager.getInstance();
            mRememberMe_Title = view.findViewById(R.id.remembertitle);
            mLanguage_Selector = view.findViewById(R.id.chooselanguage);
            // Tints the spinner's background drawable white with SRC_ATOP so the arrow shows
            // against the screen background.
            mLanguage_Selector.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            mAppProgressBar = new AppProcessBar(getActivity());
            etUserName = view.findViewById(R.id.fra_login_username_et);
            etPassword = view.findViewById(R.id.fra_login_password_et);
            swSaveDetails = view.findViewById(R.id.fra_login_remember_sw);
            forgot_passord = view.findViewById(R.id.fra_login_forgot_bt);

            // The keyboard's Go action on the password field does what the sign-in button does.
            // Returning true consumes the action; any other action id falls through to the default
            // handling.
            etPassword.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    keyboard();
                    callSignIn();
                    return true;
                }
                return false;
            });

            mPrefsMgr = PreferenceManager.getInstance();
            // With remember-me set, the saved username is restored and the switch is shown on. The
            // password is never prefilled.
            if(LoginDetails.isRememberMe()){
                etUserName.setText(LoginDetails.getUserName());
                swSaveDetails.setChecked(true);
            } else {
                swSaveDetails.setChecked(false);
            }

            // Each toggle writes RememberMe straight away. Login_Success writes it again from the
            // switch state after a full login.
            swSaveDetails.setOnCheckedChangeListener((buttonView, isChecked) -> mPrefsMgr.setBoolean("RememberMe",isChecked));

            mSigninButton = view.findViewById(R.id.fra_login_submit_bt);
            mSigninButton.setTypeface(null, Typeface.BOLD);
            mSigninButton.setOnClickListener(v -> {
                keyboard();
                callSignIn();
            });

            forgot_passord.setOnClickListener(v -> {
                // The reset flow needs a username first. The first request sends a null customer
                // SK with shop "691"; a second request, made after a customer is chosen and
                // verified, sends that customer's SK with "0".
                mForgotUsername = etUserName.getText().toString();
                if(TextUtils.isEmpty(mForgotUsername)){
                    Show_Snackbar(CommonCheck.GetLanguageObject("Enter_Username"));
                } else {
                    Process_ResetPassword(null,"691",mForgotUsername);
                }
            });

            /** Load all languages and select default language */
            Load_LanguageList();

            // Selects the first entry without animation before the listener is set.
            mLanguage_Selector.setSelection(0, false);
            mLanguage_Selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a language reloads labels for its code. An entry with an empty code
                    // is ignored and the screen keeps its current labels.
                    String selected_locale = mListLanguage_Array.get(position).getCode();
                    if(!TextUtils.isEmpty(selected_locale)){
                        Load_Selected_Languages(selected_locale);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            TextView btn=view.findViewById(R.id.skiptoption);

            btn.setVisibility(View.GONE);
            @SuppressLint("RestrictedApi") AppCompatImageView imageView=getView().findViewById(R.id.fingerprint_icon);
            // Checking the box only shows an information dialog; the choice is saved later in
            // Login_ValidCheck, after a successful password login. Unchecking it turns the
            // remember switch off and clears BIOMETRIC, so the next launch takes the no-biometric
            // branch below.
            mUseBiometrics.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked){
                    //when the biometric is checked
                    final android.app.Dialog dialog=new android.app.Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.usebiometrics);
                    AppCompatTextView biometrictext=dialog.findViewById(R.id.biometrictext);
                    AppCompatTextView biometriccontent=dialog.findViewById(R.id.biometriccontent);
                    AppCompatTextView cancel=dialog.findViewById(R.id.cancel);
                    cancel.setTypeface(Typeface.DEFAULT_BOLD);
                    cancel.setOnClickListener(v -> {
                        // Confirming the dialog also turns on the remember switch. Its listener
                        // then writes RememberMe as true.
                        swSaveDetails.setChecked(true);
                        dialog.dismiss();
                    });
                    // This sentence is a fixed string. The other two dialog texts come from the
                    // label store.
                    biometrictext.setText(Html.fromHtml("You'll set up biometrics after logging in with your password."));
                    biometriccontent.setText(Html.fromHtml(CommonCheck.GetLanguageObject("remember_me_feature")));
                    cancel.setText(CommonCheck.GetLanguageObject("Gotit"));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.show();

                }else{
                    swSaveDetails.setChecked(false);
                    PreferenceManager.getInstance().setString("BIOMETRIC","");

                }

            });


            // The icon is made INVISIBLE, which keeps its layout space, when neither fingerprint
            // nor face unlock is available. The branches below may set a different visibility.
            if(!CommonCheck.isFingerPrintEnrolled(getActivity())&&!CommonCheck.isFaceIDEnabled(getActivity())) {
                imageView.setVisibility(View.INVISIBLE);
            }

            // Three cases follow from BIOMETRIC. When it is empty, the opt-in checkbox is shown if
            // a method is available and hidden with the icon otherwise. When it is "FINGERPRINT"
            // or "FACEID", the opt-in is hidden and the icon and text open the stored method. A
            // prompt opens on its own only if that method is still available and a customer SK is
            // stored.
            if(TextUtils.isEmpty(PreferenceManager.getInstance().getString("BIOMETRIC",""))){
                if((!CommonCheck.isFingerPrintEnrolled(getActivity()))&&(!CommonCheck.isFaceIDEnabled(getActivity()))){
                    mUseBiometrics.setVisibility(View.GONE);
                    mUseBiometricText.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }else {
                    mUseBiometrics.setVisibility(View.VISIBLE);
                    mUseBiometricText.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);

                }

            }else {
                if(PreferenceManager.getInstance().getString("BIOMETRIC","").equalsIgnoreCase("FINGERPRINT")){
                    // Both conditions are needed for the automatic prompt. A non-zero customer SK
                    // is what Call_LoggedUserAPI later sends after a successful match.
                    if((CommonCheck.isFingerPrintEnrolled(getActivity()))&&(LoginDetails.getCUSTOMERSK()!=0)){

                        mAuthenticationType = PreferenceManager.getInstance().getString("BIOMETRIC","");
                        imageView.setImageResource(R.drawable.ic_biometrichun);
                        mUseBiometrics.setVisibility(View.GONE);
                        mUseBiometricText.setVisibility(View.VISIBLE);
                        //call fingerprint liveliness
                        ShowBiometric();
                        imageView.setOnClickListener(view1 -> ShowBiometric());
                        mUseBiometricText.setOnClickListener(view1 -> ShowBiometric());

                    } else {
                        if(LoginDetails.isRememberMe()){
                            imageView.setImageResource(R.drawable.ic_biometrichun);
                            imageView.setVisibility(View.VISIBLE);
                            mUseBiometrics.setVisibility(View.GONE);
                            mUseBiometricText.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(view1 -> ShowBiometric());
                            mUseBiometricText.setOnClickListener(view1 -> ShowBiometric());
                        }else{
                            imageView.setImageResource(R.drawable.ic_biometrichun);
                            imageView.setVisibility(View.VISIBLE);
                            mUseBiometrics.setVisibility(View.GONE);
                            mUseBiometricText.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(view1 -> ShowBiometric());
                            mUseBiometricText.setOnClickListener(view1 -> ShowBiometric());

                        }
                    }
                }else if(PreferenceManager.getInstance().getString("BIOMETRIC","").equalsIgnoreCase("FACEID")){
                    if(CommonCheck.isFaceIDEnabled(getActivity())&&(LoginDetails.getCUSTOMERSK()!=0)){
                        mAuthenticationType = PreferenceManager.getInstance().getString("BIOMETRIC","");
                        imageView.setImageResource(R.drawable.ic_biometrichun);
                        mUseBiometrics.setVisibility(View.GONE);
                        mUseBiometricText.setVisibility(View.VISIBLE);
                        //call face id authentication
                        ShowFaceId();
                        imageView.setOnClickListener(view1 -> ShowFaceId());
                        mUseBiometricText.setOnClickListener(view1 -> ShowFaceId());
                    }else {
                        if(LoginDetails.isRememberMe()){
                            imageView.setImageResource(R.drawable.ic_biometrichun);
                            imageView.setVisibility(View.VISIBLE);
                            mUseBiometrics.setVisibility(View.GONE);
                            mUseBiometricText.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(view1 -> ShowFaceId());
                            mUseBiometricText.setOnClickListener(view1 -> ShowFaceId());
                        }else {
                            imageView.setImageResource(R.drawable.ic_biometrichun);
                            imageView.setVisibility(View.VISIBLE);
                            mUseBiometrics.setVisibility(View.GONE);
                            mUseBiometricText.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(view1 -> ShowFaceId());
                            mUseBiometricText.setOnClickListener(view1 -> ShowFaceId());
                        }
                    }
                }

            }

        } catch( Exception e){
            // Any setup failure leaves a partly wired screen. The user sees only this toast.
            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
        }
    }

    /**
     * A cached language response (a JSON string) is parsed with Gson and applied without a network
     * call. Otherwise the list is requested from the service with shop "691", the device locale
     * and the last label date. With no cache and a failed request, the spinner stays empty.
     */
    private void Load_LanguageList() {
        if(!TextUtils.isEmpty(Preference_Lang.GetLanguageResponse())){
            Gson language_Response = new Gson();
            ListLanguage_Response respnse = language_Response.fromJson(Preference_Lang.GetLanguageResponse(), ListLanguage_Response.class);
            // Stores the label date and selected language from the cached copy so later reads see
            // the same values the screen is showing.
            mPrefsMgr.setString("LanguageDate ",respnse.getLanguageLabels().getLanguageDate());
            mPrefsMgr.setString("Selected_languag",respnse.getSelectedLanguage());
            mListLanguage_Array = respnse.getLanguage();
            LanguageLocale locale = new LanguageLocale(getActivity(), mListLanguage_Array);
            mLanguage_Selector.setAdapter(locale);
            Load_FirstTime();

        } else {
            /** Call to get all loaded languages */
            ListOfLanguage_Request mList = new ListOfLanguage_Request();
            mList.setParentShopSK("691");
            // Locale.toString gives values such as "en_US". The service receives it as the default
            // language.
            String defaultloclae = Locale.getDefault().toString();
            mList.setDefaultLanguage(defaultloclae);
            mList.setLanguageDate(Preference_Lang.GetLanguageModified_Date());
            mList.setDevice("Android");
            mList.setNeedLangaugeLabel("Y");
            Call<ListLanguage_Response> aCall = CommonCheck.GetServicesUpgrade().ListOfLanguages(
                    mList);
            aCall.enqueue(new Callback<ListLanguage_Response>() {

                @Override
                public void onResponse(@NotNull Call<ListLanguage_Response> aCall, @NotNull Response<ListLanguage_Response> response) {
                    int mStatusCode = response.code();
                    if (mStatusCode == 200) {
                        ListLanguage_Response ListofLanguage_Response = response.body();
                        // Labels are stored only when the body has a server message equal to
                        // "Success", compared without regard to case. Any other body leaves the
                        // stored labels untouched.
                        if (ListofLanguage_Response != null && ListofLanguage_Response.getServerMsg() != null && !TextUtils.isEmpty(ListofLanguage_Response.getServerMsg().getMsg())) {
                            if (ListofLanguage_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Gson gson = new Gson();
                                mPrefsMgr.setString("TelephonicCountryCode", ListofLanguage_Response.getTelephonicCountryCode());
                                // The Android label map is saved as a JSON string under
                                // LanguageLabelsString. CommonCheck.GetLanguageObject is used
                                // throughout this screen for label lookups.
                                mPrefsMgr.setString("LanguageLabelsString", gson.toJson(ListofLanguage_Response.getLanguageLabelsAndroid()));
                                mPrefsMgr.setString("LanguageDate ", ListofLanguage_Response.getLanguageLabels().getLanguageDate());
                                mPrefsMgr.setString("Selected_languag", ListofLanguage_Response.getSelectedLanguage());
                                mListLanguage_Array = ListofLanguage_Response.getLanguage();
                                LanguageLocale locale = new LanguageLocale(getActivity(), mListLanguage_Array);
                                mLanguage_Selector.setAdapter(locale);
                                // Hints and button texts are refreshed only when the service
                                // reports a language change. Otherwise the labels already on
                                // screen remain.
                                if(ListofLanguage_Response.isLangaugeChanged()){
                                    Load_Language_Labels(ListofLanguage_Response);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ListLanguage_Response> aCall, @NotNull Throwable t) {
                }
            });
        }
    }

    /**
     * Applies the cached labels to the form and to the two tabs of LoginHome's static tab layout.
     * Tabs at positions 0 and 1 must already exist, or getTabAt returns null.
     */
    private void Load_FirstTime() {
        etUserName.setHint(CommonCheck.GetLanguageObject("Username"));
        etPassword.setHint(CommonCheck.GetLanguageObject("Password"));
        mRememberMe_Title.setText(CommonCheck.GetLanguageObject("remember_me"));
        mSigninButton.setText(CommonCheck.GetLanguageObject("Signin"));
        forgot_passord.setText(CommonCheck.GetLanguageObject("Forgot_Password"));
        LoginHome.aTabLayout.getTabAt(0).setText(CommonCheck.GetLanguageObject("Signin"));
        LoginHome.aTabLayout.getTabAt(1).setText(CommonCheck.GetLanguageObject("Signup"));
    }

    /**
     * Applies the labels after a language load. It also switches the whole window to right-to-left
     * when the selected language is "he_IL"; any other code, for example "en_US", gives
     * left-to-right. A null response skips the relabel, but the progress bar still closes.
     */
    private void Load_Language_Labels(ListLanguage_Response responnse) {
        if(responnse != null){
            LoginHome.mSkip.setText(CommonCheck.GetLanguageObject("explore_guest"));
            etUserName.setHint(CommonCheck.GetLanguageObject("Username"));
            etPassword.setHint(CommonCheck.GetLanguageObject("Password"));
            mRememberMe_Title.setText(CommonCheck.GetLanguageObject("remember_me"));
            mSigninButton.setText(CommonCheck.GetLanguageObject("Signin"));
            forgot_passord.setText(CommonCheck.GetLanguageObject("Forgot_Password"));
            LoginHome.aTabLayout.getTabAt(0).setText(CommonCheck.GetLanguageObject("Signin"));
            LoginHome.aTabLayout.getTabAt(1).setText(CommonCheck.GetLanguageObject("Signup"));
            if (responnse.getSelectedLanguage().equalsIgnoreCase("he_IL")){
                // Setting the direction on the decor view mirrors the whole activity layout. The
                // password field also gets END gravity, so its text lines up on the right.
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                etPassword.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else {
                etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // This is the point where the progress dialog opened by Load_Selected_Languages is closed
        // on success.
        if (mAppProgressBar != null) {
            this.mAppProgressBar.closeIfShowing();
        }

    }

    /**
     * Shows a progress dialog and asks the service for the labels of the chosen locale code,
     * passing "Y" and "demo" as the service expects. Non-200 codes, a failed request and a
     * non-"Success" message all close the dialog without changing labels.
     */
    private void Load_Selected_Languages(String selected_locale) {
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        /** Change locale */
        Call<ListLanguage_Response> aCall = CommonCheck.GetServicesUpgrade().GetLanguageLabels(selected_locale, "Y", "demo");

        aCall.enqueue(new Callback<ListLanguage_Response>() {

            @Override
            public void onResponse(@NotNull Call<ListLanguage_Response> aCall, @NotNull Response<ListLanguage_Response> response) {
                int mStatusCode = response.code();
                if (mStatusCode == 200) {
                    ListLanguage_Response ListofLanguage_Response = response.body();
                    if (ListofLanguage_Response != null && ListofLanguage_Response.getServerMsg() != null && !TextUtils.isEmpty(ListofLanguage_Response.getServerMsg().getMsg())) {
                        if (ListofLanguage_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            Gson gson = new Gson();
                            // The new labels, date and language are written before changeLocale
                            // and Load_Language_Labels run. Label lookups made after this point
                            // read the new language.
                            mPrefsMgr.setString("LanguageLabelsString", gson.toJson(ListofLanguage_Response.getLanguageLabelsAndroid()));
                            mPrefsMgr.setString("LanguageDate ",ListofLanguage_Response.getLanguageLabels().getLanguageDate());
                            mPrefsMgr.setString("Selected_languag",ListofLanguage_Response.getSelectedLanguage());
                            CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
                            Load_Language_Labels(ListofLanguage_Response);
                        } else {
                            mAppProgressBar.closeIfShowing();
                        }
                    }
                } else {
                    if (mAppProgressBar != null) {
                        mAppProgressBar.closeIfShowing();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ListLanguage_Response> aCall, @NotNull Throwable t) {
                if (mAppProgressBar != null) {
                    mAppProgressBar.closeIfShowing();
                }
            }
        });
    }

    /**
     * Sends a forgot-password request. On the first call the customer SK is null and the shop is
     * "691". After a customer is verified, the call is repeated with that customer's SK and shop
     * "0". The progress dialog opens before the request and closes on every response code and on
     * failure.
     */
    private void Process_ResetPassword(String customersk, String shopsk, String userNa) {
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        Forgotpassword_Request mRequest = new Forgotpassword_Request();
        mRequest.setParentShopSK(shopsk);
        mRequest.setCustomerSK(customersk);
        mRequest.setUserName(userNa);
        mRequest.setNeedLangaugeLabel("Y");

        Call<ForgotPassword_Response> forgot = CommonCheck.GetServicesUpgrade().GetForgotpassword(
                mRequest);
        forgot.enqueue(new Callback<ForgotPassword_Response>() {
            @Override
            public void onResponse(@NotNull Call<ForgotPassword_Response> forgot, @NotNull Response<ForgotPassword_Response> response) {
                int mStatusCode = response.code();
                if (mStatusCode == 200) {
                    if (mAppProgressBar != null) {
                        mAppProgressBar.closeIfShowing();
                    }
                    ForgotPassword_Response responser = response.body();
                    if (responser != null && responser.getServerMsg() != null && !TextUtils.isEmpty(responser.getServerMsg().getMsg())) {
                        if (responser.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            // CustomerCount arrives as a string. "0" or "1" shows the server's
                            // display message as a toast, "2" opens the customer chooser, and any
                            // other value shows nothing.
                            String mCustomerCount = responser.getForgotPassword().getCustomerCount();
                            if (!TextUtils.isEmpty(mCustomerCount)) {
                                if (mCustomerCount.equalsIgnoreCase("0") || mCustomerCount.equalsIgnoreCase("1")) {
                                    Show_Snackbar(CommonCheck.GetLanguageObject(responser.getServerMsg().getDisplayMsg()));
                                } else if (mCustomerCount.equalsIgnoreCase("2")) {
                                    Load_ForgotDialog(responser);
                                }
                            }
                        } else if (responser.getServerMsg().getMsg().equalsIgnoreCase("FAILED")) {
                            // A "FAILED" message shows the server's display message, looked up as
                            // a label key.
                            Show_Snackbar(CommonCheck.GetLanguageObject(responser.getServerMsg().getDisplayMsg()));
                        }
                    }
                } else {
                    mAppProgressBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ForgotPassword_Response> forgot, @NotNull Throwable t) {
                mAppProgressBar.closeIfShowing();
            }
        });
    }

    /**
     * Builds the chooser for a username shared by several customers. The adapter gets
     * mForgotCustomers and this fragment, so a tapped row comes back through ForgotOnclick with
     * its position. The dialog is stored in mAlertDialog_Forgot so that callback can dismiss it.
     */
    private void Load_ForgotDialog(ForgotPassword_Response response) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        @SuppressLint("InflateParams") View convertView = View.inflate(getActivity(), R.layout.multipleshop_view, null);

        TextView title = convertView.findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        alertDialog.setView(convertView);

        TextView btn_cancel = convertView.findViewById(R.id.btn_cancel);
        RecyclerView recyclerView = convertView.findViewById(R.id.shoplocationlist);
        // Fixed size and a 20-item view cache let rows be reused while scrolling. The drawing
        // cache is set to high quality.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AlertDialog dialog = alertDialog.create();
        mAlertDialog_Forgot = dialog;
        dialog.show();
        // The list is assigned after the dialog is shown but before the adapter is set, so every
        // callback position refers to this response's rows.
        mForgotCustomers = response.getForgotPassword().getCustomerList();
        ListForgotCustomer_Adapter mCustomer_Adapter = new ListForgotCustomer_Adapter(getActivity(), mForgotCustomers, LoginFra.this);
        recyclerView.setAdapter(mCustomer_Adapter);
        title.setText(CommonCheck.GetLanguageObject("Identify_Yourself"));
        btn_cancel.setText(CommonCheck.GetLanguageObject("Cancel"));

        // Cancel only closes the dialog. The list and mForgotUsername are left as they are for a
        // later attempt.
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. With nothing focused,
     * nothing is hidden.
     */
    private void keyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Checks run in order: a blank username (after trimming) stops first, then a blank password,
     * so only one toast shows. Valid input fills signInRequest and, with a network connection,
     * starts the login call.
     */
    private void callSignIn() {

        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            Show_Snackbar(CommonCheck.GetLanguageObject("Enter_Username"));
        }else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            Show_Snackbar(CommonCheck.GetLanguageObject("Enter_Password"));
        }else{
            gatheringData();
            // gatheringData takes the device id from the stored token with an empty-string
            // default. The else branch only asks for the phone-state permission, and only when it
            // is not granted yet; the login is not retried.
            if(signInRequest.getDeviceData().getDeviceID()!=null) {
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Login_ValidCheck(signInRequest);
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            }
            else
            {
                if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                    requestReadPhoneStatePermission();
                }
            }
        }
    }

    /**
     * Posts the credentials and device data. A "SUCCESS" message with one customer stores settings
     * and continues in storeInPref. More than one customer opens the shop chooser. Any other
     * message shows the server's display text. The customer count goes through Integer.parseInt,
     * so a non-numeric value throws into the catch below and only the progress bar closes.
     */
    private void Login_ValidCheck(LoginInput aInput) {
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        aInput.setNeedLangaugeLabel("Y");
        Call<LoginOutput> aCall = CommonCheck.GetServicesUpgrade().loginValidation(aInput);
        aCall.enqueue(new Callback<LoginOutput>() {
            @Override
            public void onResponse(@NotNull Call<LoginOutput> aCall, @NotNull Response<LoginOutput> response) {
                int mStatusCode = response.code();
                if (mStatusCode == 200) {
                    LoginOutput loginSuccess = response.body();
                    if (loginSuccess != null) {
                        try {
                            if (loginSuccess.getServerMsg() != null && !TextUtils.isEmpty(loginSuccess.getServerMsg().getMsg())) {
                                if(loginSuccess.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")){
                                    int mCus_count = Integer.parseInt(loginSuccess.getLoginReturn().getCustomerCount());
                                    if(mCus_count==1){
                                        // The username is stored under Username before any branch.
                                        // Later screens and the remember-me prefill can then read
                                        // it.
                                        mPrefsMgr.setString("Username", etUserName.getText().toString().trim());
                                        // Opens an editor on the Constants.LOGIN file. Its changes
                                        // are committed only inside the non-zero customer check
                                        // below.
                                        SharedPreferences.Editor editor = getActivity().getSharedPreferences(Constants.LOGIN, 0).edit();
                                        mPrefsMgr.setInt("BTGroupSKs",loginSuccess.getLoginReturn().getBTGroupSK());
                                        mPrefsMgr.setString("Listtype",loginSuccess.getLoginReturn().getListtype());
                                        mPrefsMgr.setString("WebURL",loginSuccess.getLoginReturn().getWebURL());
                                        mPrefsMgr.setString("AllowRefferal",loginSuccess.getLoginReturn().getAllowRefferal());
                                        mPrefsMgr.setString("Modified_Date",loginSuccess.getLoginReturn().getModified_Date());
                                        mPrefsMgr.setString("ParentShopSK",loginSuccess.getLoginReturn().getParentShopSK());
                                        mPrefsMgr.setString("PreferredLocation",loginSuccess.getLoginReturn().getPreferredLocation());
                                        mPrefsMgr.setString("IsSingleShop", loginSuccess.getLoginReturn().getIsSingleShop());
                                        mPrefsMgr.setString("E_MAIL", loginSuccess.getLoginReturn().getEmailAddress());
                                        // Each format is stored only when the response has one, so
                                        // an earlier value survives an empty field.
                                        if (!TextUtils.isEmpty(loginSuccess.getLoginReturn().getDateDisplayFormat())) {
                                            mPrefsMgr.setString("And_DateFormat", loginSuccess.getLoginReturn().getDateDisplayFormat());
                                        }
                                        if (!TextUtils.isEmpty(loginSuccess.getLoginReturn().getTimeDisplayFormat())) {
                                            mPrefsMgr.setString("And_TimeFormat", loginSuccess.getLoginReturn().getTimeDisplayFormat());
                                        }
                                        if (!TextUtils.isEmpty(loginSuccess.getLoginReturn().getDateTimeDisplayFormat())) {
                                            mPrefsMgr.setString("And_DateTimeFormat", loginSuccess.getLoginReturn().getDateTimeDisplayFormat());
                                        }
                                        if (!TextUtils.isEmpty(loginSuccess.getLoginReturn().getAnd_DateTimeMerFormat())) {
                                            mPrefsMgr.setString("And_DateTimeMerFormat", loginSuccess.getLoginReturn().getAnd_DateTimeMerFormat());
                                        }
                                        if(!TextUtils.isEmpty(loginSuccess.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                                            mPrefsMgr.setString("And_DateTimeUTCFormat",loginSuccess.getLoginReturn().getAnd_DateTimeUTCFormat());
                                        }
                                        if(!TextUtils.isEmpty(loginSuccess.getLoginReturn().getProfileImage())){
                                            mPrefsMgr.setString("profilelogo",loginSuccess.getLoginReturn().getProfileImage());
                                        }else {
                                            // A single space, not an empty string, marks a missing
                                            // profile image.
                                            mPrefsMgr.setString("profilelogo"," ");
                                        }
                                        if(!TextUtils.isEmpty(loginSuccess.getLoginReturn().getBackgroundImage())){
                                            mPrefsMgr.setString("BackgroundImage",loginSuccess.getLoginReturn().getBackgroundImage());
                                            // Constants.mBackground_Source is static, so screens
                                            // opened after login can read the background without
                                            // going back to preferences.
                                            Constants.mBackground_Source= loginSuccess.getLoginReturn().getBackgroundImage();
                                        }
                                        // A customer SK of "0" skips storing USER, the remembered
                                        // name and the logout flag in the Constants.LOGIN file.
                                        if (!loginSuccess.getLoginReturn().getCustomerSK().equalsIgnoreCase("0")) {
                                            mPrefsMgr.setString("USER", aInput.getUserName().trim());

                                            if(LoginDetails.isRememberMe()){
                                                editor.putString("name", aInput.getUserName().trim());
                                            }
                                            editor.putInt("logout", 1);
                                            editor.commit();
                                        }
                                        // Only fingerprint enrolment records a method here. With
                                        // the box checked and a fingerprint enrolled, BIOMETRIC
                                        // becomes "FINGERPRINT", which onViewCreated reads on the
                                        // next launch.
                                        if(mUseBiometrics.isChecked()){
                                            if(CommonCheck.isFingerPrintEnrolled(getActivity())){
                                                PreferenceManager.getInstance().setString("BIOMETRIC","FINGERPRINT");
                                            }

                                        }
                                        // storeInPref decides between the OTP flow and the normal
                                        // entry. It must run after the preferences above, which
                                        // the next screens read.
                                        storeInPref(loginSuccess);

                                    } else if(mCus_count>1){
                                        // With several customers only the username and email are
                                        // stored now. The customer-specific values are written in
                                        // onMethodCallbackShop_Location after a row is chosen.
                                        mPrefsMgr.setString("Username", etUserName.getText().toString().trim());
                                        mPrefsMgr.setString("E_MAIL",loginSuccess.getLoginReturn().getEmailAddress());
                                        Load_Multiple_Shop(loginSuccess);
                                    }
                                } else {
                                    Show_Snackbar(CommonCheck.GetLanguageObject(loginSuccess.getServerMsg().getDisplayMsg()));
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors and null response parts end up here. They are printed
                            // and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                    // Closes the progress dialog after the branch has run, including when
                    // storeInPref has already started the next activity.
                    mAppProgressBar.closeIfShowing();
                } else {
                    mAppProgressBar.closeIfShowing();
                }
            }
            @Override
            public void onFailure(@NotNull Call<LoginOutput> aCall, @NotNull Throwable t) {
                mAppProgressBar.closeIfShowing();
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /**
     * Shows the customer chooser for a multi-customer login. Rows come from the response's
     * customer list, and the adapter calls onMethodCallbackShop_Location with a position into
     * mCustomerShopList. The dialog is stored so that callback can dismiss it.
     */
    public void Load_Multiple_Shop(LoginOutput output) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        @SuppressLint("InflateParams") View convertView = View.inflate(getActivity(), R.layout.multipleshop_view, null);
        alertDialog.setView(convertView);

        TextView title = convertView.findViewById(R.id.title);
        title.setText(CommonCheck.GetLanguageObject("Identify_Yourself"));
        title.setVisibility(View.VISIBLE);
        TextView btn_cancel = convertView.findViewById(R.id.btn_cancel);
        btn_cancel.setText(CommonCheck.GetLanguageObject("Cancel"));
        RecyclerView recyclerView = convertView.findViewById(R.id.shoplocationlist);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AlertDialog dialog = alertDialog.create();
        mAlertDialog_Customers = dialog;
        dialog.show();
        mCustomerShopList = output.getLoginReturn().getCustomerList();
        Shop_List_Adapter mCustomer_Adapter = new Shop_List_Adapter(getActivity(), mCustomerShopList, LoginFra.this);
        recyclerView.setAdapter(mCustomer_Adapter);

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * The String switch compares with case, so only the exact text "SUCCESS" stores anything.
     * Login_ValidCheck's check is case-insensitive, so a success message in another case passes
     * there but does nothing here.
     */
    private void storeInPref(LoginOutput output) {
        String mMsg = output.getServerMsg().getMsg();
        switch (mMsg) {
            case "SUCCESS":
                PreferenceManager preferenceManager = PreferenceManager.getInstance();
                // An empty IsOTPVerified and the value "N" take the same path. RememberMe is
                // turned off, the customer SK, mobile, email and both country codes are saved, and
                // the OTP dialog opens. If there is neither a mobile number nor an email, a toast
                // naming the shop shows instead.
                if (TextUtils.isEmpty(output.getLoginReturn().getIsOTPVerified())) {
                    preferenceManager.setBoolean("RememberMe",false);
                    preferenceManager.setInt("CustomerSK", Integer.parseInt(output.getLoginReturn().getCustomerSK()));
                    preferenceManager.setString("Mobile", output.getLoginReturn().getMobileNo());
                    preferenceManager.setString("E_MAIL", output.getLoginReturn().getEmailAddress());
                    mCountry_code = output.getLoginReturn().getCountryCode();
                    mShopCountry_Code = output.getLoginReturn().getShopcountryCode();
                    if (TextUtils.isEmpty(output.getLoginReturn().getMobileNo()) && TextUtils.isEmpty(output.getLoginReturn().getEmailAddress())) {
                        // The label text carries a "(shopName)" placeholder, which is replaced
                        // with the shop name from the response.
                        Show_Snackbar(CommonCheck.GetLanguageObject("Reg_invalid").replace("(shopName)",output.getLoginReturn().getShopName()));
                    } else {
                        OTP_Redirect_Call();
                    }
                } else if (output.getLoginReturn().getIsOTPVerified().equalsIgnoreCase("N")) {
                    preferenceManager.setBoolean("RememberMe",false);
                    preferenceManager.setInt("CustomerSK", Integer.parseInt(output.getLoginReturn().getCustomerSK()));
                    preferenceManager.setString("Mobile", output.getLoginReturn().getMobileNo());
                    preferenceManager.setString("E_MAIL", output.getLoginReturn().getEmailAddress());
                    mCountry_code = output.getLoginReturn().getCountryCode();
                    mShopCountry_Code = output.getLoginReturn().getShopcountryCode();
                    if (TextUtils.isEmpty(output.getLoginReturn().getMobileNo()) && TextUtils.isEmpty(output.getLoginReturn().getEmailAddress())) {
                        Show_Snackbar(CommonCheck.GetLanguageObject("Reg_invalid").replace("(shopName)",output.getLoginReturn().getShopName()));
                    } else {
                        OTP_Redirect_Call();
                    }
                } else {
                    if (!TextUtils.isEmpty(output.getLoginReturn().getLocaleCode())){
                        preferenceManager.setString("LocaleCode", output.getLoginReturn().getLocaleCode());
                    }else
                    {
                        preferenceManager.setString("LocaleCode","");
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().IAmMobileMechanic)) {
                        preferenceManager.setString("IAmMobileMechanic",output.getLoginReturn().IAmMobileMechanic);
                    }
                    // Both SKs go through Integer.parseInt. A non-numeric value throws, and the
                    // exception is caught in Login_ValidCheck's handler before navigation happens.
                    preferenceManager.setInt("ShopCustomerSK", Integer.parseInt(output.getLoginReturn().getShopSK()));
                    preferenceManager.setInt("CustomerSK", Integer.parseInt(output.getLoginReturn().getCustomerSK()));
                    preferenceManager.setString("Name", output.getLoginReturn().getFirstName() + " " + output.getLoginReturn().getLastName());
                    preferenceManager.setString("Customerid", output.getLoginReturn().getCustomerID());
                    preferenceManager.setString("Mobile", output.getLoginReturn().getMobileNo());
                    if (!TextUtils.isEmpty(output.getLoginReturn().getDateDisplayFormat())) {
                        preferenceManager.setString("DateDisplayFormat", output.getLoginReturn().getDateDisplayFormat());
                    } else {
                        // When the server sends no format, the app falls back to "MM-dd-yyyy" and
                        // "HH:mm", so later date formatting has a pattern.
                        preferenceManager.setString("DateDisplayFormat", "MM-dd-yyyy");
                    }
                    if (!TextUtils.isEmpty(output.getLoginReturn().getTimeDisplayFormat())) {
                        preferenceManager.setString("TimeDisplayFormat", output.getLoginReturn().getTimeDisplayFormat());
                    } else {
                        preferenceManager.setString("TimeDisplayFormat", "HH:mm");
                    }
                    /** To check app name empty or not */
                    if (!TextUtils.isEmpty(output.getLoginReturn().getAppName()))
                    {
                        preferenceManager.setString("AppName", output.getLoginReturn().getAppName());
                    }
                    else
                    {
                        preferenceManager.setString("AppName","");
                    }
                    /** Store the theme colors only when they are valid #RRGGBB values */
                    if(!TextUtils.isEmpty(output.getLoginReturn().getHomeBGColor()) && (output.getLoginReturn().getHomeBGColor().length() == 7) && (output.getLoginReturn().getHomeBGColor().startsWith("#"))){
                        preferenceManager.setString("HomeBGColor",output.getLoginReturn().getHomeBGColor());
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getTabFontColor()) && (output.getLoginReturn().getTabFontColor().length() == 7) && (output.getLoginReturn().getTabFontColor().startsWith("#"))){
                        preferenceManager.setString("TabFontColor",output.getLoginReturn().getTabFontColor());
                    }else{
                        preferenceManager.setString("TabFontColor","#FFFFFF");

                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getTitleTextColor()) && (output.getLoginReturn().getTitleTextColor().length() == 7) && (output.getLoginReturn().getTitleTextColor().startsWith("#"))){
                        preferenceManager.setString("TitleTextColor",output.getLoginReturn().getTitleTextColor());
                    }else{
                        preferenceManager.setString("TitleTextColor","#4d4d4d");

                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getSubTitleTextColor()) && (output.getLoginReturn().getSubTitleTextColor().length() == 7) && (output.getLoginReturn().getSubTitleTextColor().startsWith("#"))){
                        preferenceManager.setString("SubTitleTextColor",output.getLoginReturn().getSubTitleTextColor());
                    }else{
                        preferenceManager.setString("SubTitleTextColor","#000000");

                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getButtonBGColor()) && (output.getLoginReturn().getButtonBGColor().length() == 7) && (output.getLoginReturn().getButtonBGColor().startsWith("#"))){
                        preferenceManager.setString("ButtonBGColor",output.getLoginReturn().getButtonBGColor());
                    }else{
                        preferenceManager.setString("ButtonBGColor","#68B4DD");

                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getButtonTextColor()) && (output.getLoginReturn().getButtonTextColor().length() == 7) && (output.getLoginReturn().getButtonTextColor().startsWith("#"))){
                        preferenceManager.setString("ButtonTextColor",output.getLoginReturn().getButtonTextColor());
                    }else{
                        preferenceManager.setString("ButtonTextColor","#ffffff");

                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getIconColor()) && (output.getLoginReturn().getIconColor().length() == 7) && (output.getLoginReturn().getIconColor().startsWith("#"))){
                        preferenceManager.setString("IconColor",output.getLoginReturn().getIconColor());
                    }else{
                        preferenceManager.setString("IconColor","#ffffff");

                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getTapHighLightedColor()) && (output.getLoginReturn().getTapHighLightedColor().length() == 7) && (output.getLoginReturn().getTapHighLightedColor().startsWith("#"))){
                        preferenceManager.setString("TapHighLightedColor",output.getLoginReturn().getTapHighLightedColor());
                    }else{
                        preferenceManager.setString("TapHighLightedColor","#d18f25");

                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getLengthUnit())) {
                        preferenceManager.setString("LengthUnit", output.getLoginReturn().getLengthUnit());
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getVolumeUnit())) {
                        preferenceManager.setString("VolumeUnit", output.getLoginReturn().getVolumeUnit());
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getLengthUnitCode())){
                        preferenceManager.setString("LengthUnitCode",output.getLoginReturn().getLengthUnitCode());
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getVolumeUnitCode()))
                    {
                        preferenceManager.setString("VolumeUnitCode",output.getLoginReturn().getVolumeUnitCode());
                    }
                    else
                    {
                        preferenceManager.setString("VolumeUnitCode","");
                    }
                    // "y" or "Y" gives true. An empty value or any other value gives false.
                    if(!TextUtils.isEmpty(output.getLoginReturn().getIsVVSubscribed()) && output.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y"))
                    {
                        preferenceManager.setBoolean("IsVVSubscribed",true);
                    }
                    else
                    {
                        preferenceManager.setBoolean("IsVVSubscribed",false);
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getAppToolsEnabled()) && output.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y"))
                    {
                        preferenceManager.setBoolean("ToolsShow_Hide",true);
                    }
                    else
                    {
                        preferenceManager.setBoolean("ToolsShow_Hide",true);
                    }

                    // The three status-bar colours follow the same 7-character rule. When rejected
                    // they are stored as "", not as a colour.
                    if(!TextUtils.isEmpty(output.getLoginReturn().getTopStatusBarBGColor()) && output.getLoginReturn().getTopStatusBarBGColor().length() == 7 && output.getLoginReturn().getTopStatusBarBGColor().startsWith("#"))
                    {
                        preferenceManager.setString("TopStatusBarBGColor",output.getLoginReturn().getTopStatusBarBGColor());
                    }
                    else
                    {
                        preferenceManager.setString("TopStatusBarBGColor","");
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getMobileStatusBar()) && output.getLoginReturn().getMobileStatusBar().length() == 7 && output.getLoginReturn().getMobileStatusBar().startsWith("#"))
                    {
                        preferenceManager.setString("MobileStatusBar",output.getLoginReturn().getMobileStatusBar());
                    }
                    else
                    {
                        preferenceManager.setString("MobileStatusBar","");
                    }
                    if(!TextUtils.isEmpty(output.getLoginReturn().getStatusBarBGColor()) && output.getLoginReturn().getStatusBarBGColor().length() == 7 && output.getLoginReturn().getStatusBarBGColor().startsWith("#"))
                    {
                        preferenceManager.setString("StatusBarBGColor",output.getLoginReturn().getStatusBarBGColor());
                    }
                    else
                    {
                        preferenceManager.setString("StatusBarBGColor","");
                    }

                    preferenceManager.setString("ShopName", output.getLoginReturn().getShopName());
                    preferenceManager.setString("Logo", output.getLoginReturn().getLogo());
                    // LOGOUTSession is set to 1 as the last write before navigation.
                    preferenceManager.setInt("LOGOUTSession",1);
                    Login_Success();
                }
                break;
        }
    }

    /**
     * Passes the typed password along. LoadWith_CountryCode captures it for Load_Api_Result, which
     * sends it to OTPPage as "password".
     */
    private void OTP_Redirect_Call() {
        LoadWith_CountryCode(LoginDetails.getMobile(),etPassword.getText().toString());
    }

    /**
     * Saves the remember-me state and, when it is on, the trimmed username as LoginID. It then
     * sets the app locale. A stored preferred location opens MainActivity after resetting the
     * static tab flags; no location opens ConfigurePreferred_location. Finishing the host activity
     * means Back does not return to the login screen.
     */
    private void Login_Success() {
        mPrefsMgr.setBoolean("RememberMe",swSaveDetails.isChecked());
        if(swSaveDetails.isChecked()){
            mPrefsMgr.setString("LoginID",etUserName.getText().toString().trim());
        }
        String mpreferredlocation = LoginDetails.GetPreferredLocation();
        CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
        if (!TextUtils.isEmpty(mpreferredlocation)) {
            Constants.mTab_Loading = 0;
            Constants.mTab_Click = false;
            Constants.mMainactivity_onResume = true;
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else {
            startActivity(new Intent(getActivity(), ConfigurePreferred_location.class));
            getActivity().finish();
        }
    }



    /**
     * Reuses the prompt built in onViewCreated. It allows weak biometrics and needs no
     * confirmation tap. Because device-credential fallback is not allowed, the builder requires
     * the negative button text that is set here.
     */
    private void ShowFaceId() {
        promptInfo = new BiometricPrompt.PromptInfo.Builder()

                .setTitle(CommonCheck.GetLanguageObject("bio_auth"))
                .setDescription(CommonCheck.GetLanguageObject("face_id_failed"))
                .setNegativeButtonText(CommonCheck.GetLanguageObject("dismiss"))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }
    /**
     * Builds a new prompt on each call, only on API 23 and later. Errors and failed matches are
     * logged only. A match goes to Already_LoadedLanguage, as the face path does.
     */
    private void ShowBiometric() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            Executor executor = ContextCompat.getMainExecutor(getActivity());
            final BiometricPrompt biometricPrompt = new BiometricPrompt(LoginFra.this, executor,
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode,
                                                          @NonNull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            Log.e("onAuthenticationError",""+errorCode);
                            Log.e("onAuthenticationmsg",""+errString.toString());

                        }

                        @Override
                        public void onAuthenticationSucceeded(
                                @NonNull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            Already_LoadedLanguage();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            Log.e("onAuthenticationFailed","");
                        }
                    });
            try{
                // authenticate is wrapped because the builder or the prompt can throw, for example
                // on a bad authenticator setup. The exception is printed and no prompt shows.
                biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(CommonCheck.GetLanguageObject("bioauth"))
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                        .setDescription(CommonCheck.GetLanguageObject("fingerprint_not_recognized"))
                        .setNegativeButtonText(CommonCheck.GetLanguageObject("dismiss"))
                        .build());
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Launches the system screen-lock confirmation with request code 22, and only when a secure
     * lock is set. onActivityResult treats an OK result for that code like a biometric match.
     */
    private void KeyLock() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            KeyguardManager mKeyguardManager = (KeyguardManager) getActivity().getSystemService(Activity.KEYGUARD_SERVICE);
            if (mKeyguardManager.isKeyguardSecure()) {
                Intent i = mKeyguardManager.createConfirmDeviceCredentialIntent(CommonCheck.GetLanguageObject("passauthentication"), CommonCheck.GetLanguageObject("confirmapproval"));
                int REQUEST_CODE = 22;
                startActivityForResult(i, REQUEST_CODE);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                Already_LoadedLanguage();
            }
        }
    }


    /**
     * Reloads labels for the saved language before the silent login. If a stored IntegrationType
     * differs from the response's, IntegrationType is cleared and the new labels are not stored.
     * Otherwise the labels, date and language are stored. Both paths go on to Call_LoggedUserAPI;
     * a failed call or a non-"Success" message leaves the user on this screen.
     */
    private void Already_LoadedLanguage() {
        Call<ListLanguage_Response> aCall = CommonCheck.GetServicesUpgrade().GetLanguageLabels(Preference_Lang.GetSelectedLanguage(), "Y", "demo");
        aCall.enqueue(new Callback<ListLanguage_Response>() {

            @Override
            public void onResponse(@NotNull Call<ListLanguage_Response> aCall, @NotNull Response<ListLanguage_Response> response) {
                int mStatusCode = response.code();
                if (mStatusCode == 200) {
                    ListLanguage_Response ListofLanguage_Response = response.body();
                    if (ListofLanguage_Response != null && ListofLanguage_Response.getServerMsg() != null && !TextUtils.isEmpty(ListofLanguage_Response.getServerMsg().getMsg())) {
                        if (ListofLanguage_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            if(!TextUtils.isEmpty(LoginDetails.GetIntegrationType()))
                            {
                                if(!LoginDetails.GetIntegrationType().equalsIgnoreCase(ListofLanguage_Response.IntegrationType))
                                {
                                    mPrefsMgr.setString("IntegrationType","");
                                    Call_LoggedUserAPI();
                                }
                                else
                                {
                                    mPrefsMgr.setString("LanguageDate ",ListofLanguage_Response.getLanguageLabels().getLanguageDate());
                                    mPrefsMgr.setString("Selected_languag",ListofLanguage_Response.getSelectedLanguage());
                                    Gson gson = new Gson();
                                    mPrefsMgr.setString("LanguageLabelsString", gson.toJson(ListofLanguage_Response.getLanguageLabelsAndroid()));
                                    Call_LoggedUserAPI();
                                }
                            }
                            else
                            {
                                mPrefsMgr.setString("LanguageDate ",ListofLanguage_Response.getLanguageLabels().getLanguageDate());
                                mPrefsMgr.setString("Selected_languag",ListofLanguage_Response.getSelectedLanguage());
                                Gson gson = new Gson();
                                mPrefsMgr.setString("LanguageLabelsString", gson.toJson(ListofLanguage_Response.getLanguageLabelsAndroid()));
                                Call_LoggedUserAPI();
                            }


                        }
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ListLanguage_Response> aCall, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Asks the logged-user service for the stored customer with "Y", "Android", the shop customer
     * SK and the stored FirebaseToken value. Only a 200 response with a "Success" message goes on
     * to store preferences. Every other outcome just closes the "Authenticating..." dialog.
     */
    private void Call_LoggedUserAPI() {
        mAppProgressBar.showDialog("Authenticating...");
        Call<Logged_Response> call = CommonCheck.GetServicesUpgrade().Already_LoggedUser(String.valueOf(LoginDetails.getCUSTOMERSK()), "Y","Android",String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),mPrefsMgr.getString("FirebaseToken",""));
        call.enqueue(new Callback<Logged_Response>() {
            @Override
            public void onResponse(@NotNull Call<Logged_Response> call, @NotNull Response<Logged_Response> response) {
                int mStatusCode = response.code();
                if (mStatusCode == 200) {
                    mAppProgressBar.closeDialog();
                    Logged_Response loggerrespons = response.body();
                    if (loggerrespons != null && !TextUtils.isEmpty(loggerrespons.getServerMsg().getMsg())) {
                        if (loggerrespons.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            Load_SharedPreference(loggerrespons);
                        }
                    }
                }else
                {
                    mAppProgressBar.closeDialog();
                }
            }

            @Override
            public void onFailure(@NotNull Call<Logged_Response> call, @NotNull Throwable t) {
                mAppProgressBar.closeDialog();
            }
        });
    }

    /**
     * Nothing is stored unless the response carries a customer SK. Unlike the password path, a
     * missing background image clears both the stored value and the static
     * Constants.mBackground_Source to "".
     */
    private void Load_SharedPreference(Logged_Response Logged_Response) {
        if (!TextUtils.isEmpty(Logged_Response.getLoginReturn().getCustomerSK())) {
            if(!TextUtils.isEmpty(Logged_Response.getLoginReturn().getHomeBGColor()) && (Logged_Response.getLoginReturn().getHomeBGColor().length() == 7) && (Logged_Response.getLoginReturn().getHomeBGColor().startsWith("#"))){
                mPrefsMgr.setString("HomeBGColor",Logged_Response.getLoginReturn().getHomeBGColor());
            }
            if(!TextUtils.isEmpty(Logged_Response.getLoginReturn().IAmMobileMechanic)) {
                mPrefsMgr.setString("IAmMobileMechanic",Logged_Response.getLoginReturn().IAmMobileMechanic);
            }
            mPrefsMgr.setString("AllowRefferal",Logged_Response.getLoginReturn().getAllowRefferal());
            mPrefsMgr.setString("ParentShopSK",Logged_Response.getLoginReturn().getParentShopSK());
            mPrefsMgr.setString("PreferredLocation",Logged_Response.getLoginReturn().getPreferredLocation());
            mPrefsMgr.setString("IsSingleShop", Logged_Response.getLoginReturn().getIsSingleShop());
            // Email comes from getEmailID here, while the password path reads getEmailAddress.
            mPrefsMgr.setString("E_MAIL", Logged_Response.getLoginReturn().getEmailID());
            mPrefsMgr.setString("Listtype",Logged_Response.getLoginReturn().getListtype());
            mPrefsMgr.setString("WebURL",Logged_Response.getLoginReturn().getWebURL());
            if(!TextUtils.isEmpty(Logged_Response.getLoginReturn().getProfileImage())){
                mPrefsMgr.setString("profilelogo",Logged_Response.getLoginReturn().getProfileImage());
            }else {
                mPrefsMgr.setString("profilelogo"," ");
            }
            if(!TextUtils.isEmpty(Logged_Response.getLoginReturn().getBackgroundImage())){
                mPrefsMgr.setString("BackgroundImage",Logged_Response.getLoginReturn().getBackgroundImage());
                Constants.mBackground_Source= Logged_Response.getLoginReturn().getBackgroundImage();
            }else {
                mPrefsMgr.setString("BackgroundImage","");
                Constants.mBackground_Source= "";
            }
            if (!TextUtils.isEmpty(Logged_Response.getLoginReturn().getDateDisplayFormat())) {
                mPrefsMgr.setString("And_DateFormat", Logged_Response.getLoginReturn().getDateDisplayFormat());
            }
            if (!TextUtils.isEmpty(Logged_Response.getLoginReturn().getTimeDisplayFormat())) {
                mPrefsMgr.setString("And_TimeFormat", Logged_Response.getLoginReturn().getTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(Logged_Response.getLoginReturn().getDateTimeDisplayFormat())) {
                mPrefsMgr.setString("And_DateTimeFormat", Logged_Response.getLoginReturn().getDateTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(Logged_Response.getLoginReturn().getAnd_DateTimeMerFormat())) {
                mPrefsMgr.setString("And_DateTimeMerFormat", Logged_Response.getLoginReturn().getAnd_DateTimeMerFormat());
            }
            if(!TextUtils.isEmpty(Logged_Response.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                mPrefsMgr.setString("And_DateTimeUTCFormat",Logged_Response.getLoginReturn().getAnd_DateTimeUTCFormat());
            }
            // Continues with the fields shared with storeInPref's verified branch, and then with
            // navigation.
            Store_SharedPref(Logged_Response);
        }
    }

    /**
     * Stores the same profile, unit and colour keys as storeInPref's verified branch, with the
     * same defaults and 7-character colour rule. It then opens MainActivity or
     * ConfigurePreferred_location as Login_Success does. RememberMe and LoginID are not touched.
     * The SKs go through Integer.parseInt, so a non-numeric value throws out of the response
     * callback.
     */
    private void Store_SharedPref(Logged_Response logged_response) {
        mPrefsMgr.setInt("ShopCustomerSK", Integer.parseInt(logged_response.getLoginReturn().getShopSK()));
        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(logged_response.getLoginReturn().getCustomerSK()));
        mPrefsMgr.setString("Name", logged_response.getLoginReturn().getFirstName() + " " + logged_response.getLoginReturn().getLastName());
        mPrefsMgr.setString("Customerid", logged_response.getLoginReturn().getCustomerID());
        mPrefsMgr.setString("Mobile", logged_response.getLoginReturn().getMobileNo());
        if (!TextUtils.isEmpty(logged_response.getLoginReturn().getLocaleCode())){
            mPrefsMgr.setString("LocaleCode", logged_response.getLoginReturn().getLocaleCode());
        }else
        {
            mPrefsMgr.setString("LocaleCode","");
        }
        if (!TextUtils.isEmpty(logged_response.getLoginReturn().getDateDisplayFormat())) {
            mPrefsMgr.setString("DateDisplayFormat", logged_response.getLoginReturn().getDateDisplayFormat());
        } else {
            mPrefsMgr.setString("DateDisplayFormat", "MM-dd-yyyy");
        }
        if (!TextUtils.isEmpty(logged_response.getLoginReturn().getTimeDisplayFormat())) {
            mPrefsMgr.setString("TimeDisplayFormat",logged_response.getLoginReturn().getTimeDisplayFormat());
        } else {
            mPrefsMgr.setString("TimeDisplayFormat", "HH:mm");
        }
        /** To check app name empty or not */
        if (!TextUtils.isEmpty(logged_response.getLoginReturn().getAppName()))
        {
            mPrefsMgr.setString("AppName", logged_response.getLoginReturn().getAppName());
        }
        else
        {
            mPrefsMgr.setString("AppName","");
        }
        /** Store the theme colors only when they are valid #RRGGBB values */
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getHomeBGColor()) && (logged_response.getLoginReturn().getHomeBGColor().length() == 7) && (logged_response.getLoginReturn().getHomeBGColor().startsWith("#"))){
            mPrefsMgr.setString("HomeBGColor",logged_response.getLoginReturn().getHomeBGColor());
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getTabFontColor()) && (logged_response.getLoginReturn().getTabFontColor().length() == 7) && (logged_response.getLoginReturn().getTabFontColor().startsWith("#"))){
            mPrefsMgr.setString("TabFontColor",logged_response.getLoginReturn().getTabFontColor());
        }else{
            mPrefsMgr.setString("TabFontColor","#FFFFFF");

        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getTitleTextColor()) && (logged_response.getLoginReturn().getTitleTextColor().length() == 7) && (logged_response.getLoginReturn().getTitleTextColor().startsWith("#"))){
            mPrefsMgr.setString("TitleTextColor",logged_response.getLoginReturn().getTitleTextColor());
        }else{
            mPrefsMgr.setString("TitleTextColor","#4d4d4d");

        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getSubTitleTextColor()) && (logged_response.getLoginReturn().getSubTitleTextColor().length() == 7) && (logged_response.getLoginReturn().getSubTitleTextColor().startsWith("#"))){
            mPrefsMgr.setString("SubTitleTextColor",logged_response.getLoginReturn().getSubTitleTextColor());
        }else{
            mPrefsMgr.setString("SubTitleTextColor","#000000");

        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getButtonBGColor()) && (logged_response.getLoginReturn().getButtonBGColor().length() == 7) && (logged_response.getLoginReturn().getButtonBGColor().startsWith("#"))){
            mPrefsMgr.setString("ButtonBGColor",logged_response.getLoginReturn().getButtonBGColor());
        }else{
            mPrefsMgr.setString("ButtonBGColor","#68B4DD");

        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getButtonTextColor()) && (logged_response.getLoginReturn().getButtonTextColor().length() == 7) && (logged_response.getLoginReturn().getButtonTextColor().startsWith("#"))){
            mPrefsMgr.setString("ButtonTextColor",logged_response.getLoginReturn().getButtonTextColor());
        }else{
            mPrefsMgr.setString("ButtonTextColor","#ffffff");

        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getIconColor()) && (logged_response.getLoginReturn().getIconColor().length() == 7) && (logged_response.getLoginReturn().getIconColor().startsWith("#"))){
            mPrefsMgr.setString("IconColor",logged_response.getLoginReturn().getIconColor());
        }else{
            mPrefsMgr.setString("IconColor","#ffffff");

        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getTapHighLightedColor()) && (logged_response.getLoginReturn().getTapHighLightedColor().length() == 7) && (logged_response.getLoginReturn().getTapHighLightedColor().startsWith("#"))){
            mPrefsMgr.setString("TapHighLightedColor",logged_response.getLoginReturn().getTapHighLightedColor());
        }else{
            mPrefsMgr.setString("TapHighLightedColor","#d18f25");

        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getLengthUnit())) {
            mPrefsMgr.setString("LengthUnit",logged_response.getLoginReturn().getLengthUnit());
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getVolumeUnit())) {
            mPrefsMgr.setString("VolumeUnit",logged_response.getLoginReturn().getVolumeUnit());
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getLengthUnitCode())){
            mPrefsMgr.setString("LengthUnitCode",logged_response.getLoginReturn().getLengthUnitCode());
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getVolumeUnitCode()))
        {
            mPrefsMgr.setString("VolumeUnitCode",logged_response.getLoginReturn().getVolumeUnitCode());
        }
        else
        {
            mPrefsMgr.setString("VolumeUnitCode","");
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getIsVVSubscribed()) && logged_response.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y"))
        {
            mPrefsMgr.setBoolean("IsVVSubscribed",true);
        }
        else
        {
            mPrefsMgr.setBoolean("IsVVSubscribed",false);
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getAppToolsEnabled()) && logged_response.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y"))
        {
            mPrefsMgr.setBoolean("ToolsShow_Hide",true);
        }
        else
        {
            mPrefsMgr.setBoolean("ToolsShow_Hide",true);
        }

        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getTopStatusBarBGColor()) && logged_response.getLoginReturn().getTopStatusBarBGColor().length() == 7 && logged_response.getLoginReturn().getTopStatusBarBGColor().startsWith("#"))
        {
            mPrefsMgr.setString("TopStatusBarBGColor",logged_response.getLoginReturn().getTopStatusBarBGColor());
        }
        else
        {
            mPrefsMgr.setString("TopStatusBarBGColor","");
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getMobileStatusBar()) && logged_response.getLoginReturn().getMobileStatusBar().length() == 7 && logged_response.getLoginReturn().getMobileStatusBar().startsWith("#"))
        {
            mPrefsMgr.setString("MobileStatusBar",logged_response.getLoginReturn().getMobileStatusBar());
        }
        else
        {
            mPrefsMgr.setString("MobileStatusBar","");
        }
        if(!TextUtils.isEmpty(logged_response.getLoginReturn().getStatusBarBGColor()) && logged_response.getLoginReturn().getStatusBarBGColor().length() == 7 && logged_response.getLoginReturn().getStatusBarBGColor().startsWith("#"))
        {
            mPrefsMgr.setString("StatusBarBGColor",logged_response.getLoginReturn().getStatusBarBGColor());
        }
        else
        {
            mPrefsMgr.setString("StatusBarBGColor","");
        }

        mPrefsMgr.setString("ShopName", logged_response.getLoginReturn().getShopName());
        mPrefsMgr.setString("Logo", logged_response.getLoginReturn().getLogo());
        mPrefsMgr.setInt("LOGOUTSession",1);
        // The navigation copies Login_Success, so both login paths leave the tab flags and locale
        // in the same state.
        String mpreferredlocation = LoginDetails.GetPreferredLocation();
        CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
        if (!TextUtils.isEmpty(mpreferredlocation)) {
            Constants.mTab_Loading = 0;
            Constants.mTab_Click = false;
            Constants.mMainactivity_onResume = true;
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else {
            startActivity(new Intent(getActivity(), ConfigurePreferred_location.class));
            getActivity().finish();
        }
    }


    /**
     * Fills the reused request with the trimmed credentials and shop "691". It attaches a new
     * device record with SK 0, a creation time in "yyyy-MM-dd HH:mm:ss" and the stored
     * FirebaseToken value, which is "" when nothing is stored.
     */
    private void gatheringData() {
        signInRequest.setUserName(etUserName.getText().toString().trim());
        signInRequest.setPassword(etPassword.getText().toString().trim());
        signInRequest.setParentShopSK("691");
        DeviceData_ deviceData_ = new DeviceData_();
        deviceData_.setCustomerDeviceDataSK(0);
        String mDate = dateChanged(new Date());
        deviceData_.setDateCreated(mDate);
        deviceData_.setDeviceID(mPrefsMgr.getString("FirebaseToken",""));
        deviceData_.setIsActive("Y");
        deviceData_.setDeviceType("Android");
        signInRequest.setDeviceData(deviceData_);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mTouchFinger starts at 0, so the log line runs only if something sets it to 1.
        if(mTouchFinger==1)
        {
            Log.e("onTouch","");
        }
        // A new progress bar is created on each resume so it is bound to the current host
        // activity. Dialogs opened before a pause are not closed through this new instance.
        mAppProgressBar = new AppProcessBar(getActivity());
    }

    /**
     * A new SimpleDateFormat is made per call because the class is not thread-safe. It uses the
     * device's default locale.
     */
    public String dateChanged(Date day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(day);
    }

    /**
     * Despite its name, this shows a short Toast.
     */
    public void Show_Snackbar(String mValidation) {
        Toast.makeText(getActivity(), mValidation, Toast.LENGTH_SHORT).show();
    }

    /** Load the result and send to next screen */
    private void Load_Api_Result(final String aCnfrm_password_value) {
        // Asks the service to send an OTP by SMS to the stored mobile, with the country code and
        // email attached. On "SUCCESS" it opens OTPPage with the code, contact details, typed
        // username and password, and country code. The progress dialog closes on every path.
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));

        Send_Otp_Input input = new Send_Otp_Input();
        input.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        input.setNewMobileNo(LoginDetails.getMobile());
        input.setOTPOption("SMS");
        input.setCountryCode(mCountry_code);
        input.setNeedLangaugeLabel("Y");
        input.setEmailAddress(LoginDetails.getEMail());
        Call<Send_Otp_Output> hsakey_Call = CommonCheck.GetServicesUpgrade().Send_OTP(
                input);

        hsakey_Call.enqueue(new Callback<Send_Otp_Output>() {

            @Override
            public void onResponse(@NotNull Call<Send_Otp_Output> hsakey_Call, @NotNull Response<Send_Otp_Output> response) {
                int mStatusCode = response.code();
                if (mStatusCode == 200) {
                    Send_Otp_Output hashKey_coutout = response.body();
                    if (hashKey_coutout != null) {
                        if (hashKey_coutout.getServerMsg().getMsg() != null) {
                            if (hashKey_coutout.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                // Both the OTP returned by the server and its Autoload flag go to
                                // OTPPage as extras.
                                String mOTP = hashKey_coutout.getOTP();
                                Intent aIntent = new Intent(getActivity(),OTPPage.class);
                                aIntent.putExtra("Autoload", hashKey_coutout.Autoload);
                                aIntent.putExtra("otp", mOTP);
                                aIntent.putExtra("MobileNo", LoginDetails.getMobile());
                                aIntent.putExtra("CustomerSK", LoginDetails.getCUSTOMERSK());
                                aIntent.putExtra("email", LoginDetails.getEMail());
                                aIntent.putExtra("username", etUserName.getText().toString());
                                aIntent.putExtra("password", aCnfrm_password_value);
                                aIntent.putExtra("ccode",mCountry_code);
                                startActivity(aIntent);
                            } else if (hashKey_coutout.getServerMsg().getMsg().equalsIgnoreCase("INVALID")) {
                                Show_Snackbar(CommonCheck.GetLanguageObject(hashKey_coutout.getServerMsg().getDisplayMsg()));
                            } else
                            {
                                Show_Snackbar(CommonCheck.GetLanguageObject(hashKey_coutout.getServerMsg().getDisplayMsg()));
                            }
                        } else {
                            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                        }
                    } else {
                        mAppProgressBar.closeIfShowing();
                        Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                    }
                    mAppProgressBar.closeIfShowing();
                } else {
                    // For a non-200 code the server's display message is shown, but only when the
                    // body carries one.
                    Send_Otp_Output hashKey_coutout = response.body();
                    if(hashKey_coutout != null && hashKey_coutout.getServerMsg() != null && !TextUtils.isEmpty(hashKey_coutout.getServerMsg().getDisplayMsg()))
                    {
                        Show_Snackbar(CommonCheck.GetLanguageObject(hashKey_coutout.getServerMsg().getDisplayMsg()));
                    }
                    mAppProgressBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(@NotNull Call<Send_Otp_Output> hsakey_Call, @NotNull Throwable t) {
                mAppProgressBar.closeIfShowing();
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /** Show the OTP request dialog for the registered mobile number or email */
    private void LoadWith_CountryCode(String mobile, String mpassword) {
        android.app.Dialog alertDialog = new android.app.Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.login_country);

        TextView header_otp = alertDialog.findViewById(R.id.header);
        TextView one_time = alertDialog.findViewById(R.id.emailid);
        TextView cancelview = alertDialog.findViewById(R.id.cancelview);
        TextView submit = alertDialog.findViewById(R.id.submit);

        header_otp.setText(CommonCheck.GetLanguageObject("otp_request"));
        submit.setText(CommonCheck.GetLanguageObject("submit"));
        cancelview.setText(CommonCheck.GetLanguageObject("Cancel"));
        cancelview.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        /** Use the login country code first, then the shop country code,
         * else fall back to the SIM country code */

        if (!TextUtils.isEmpty(mCountry_code)) {
            // The login country code, when present, takes priority over the other two.
            mCountry_code = mCountry_code;
        } else if (!TextUtils.isEmpty(mShopCountry_Code)) {
            mCountry_code = mShopCountry_Code;
        } else {
            // With no telephony service the SIM code is not read, and the earlier value of
            // mCountry_codename is used, which starts as null. getSimCountryIso gives lowercase
            // codes such as "us", which are uppercased to "US".
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null) {
                mCountry_codename = tm.getSimCountryIso().toUpperCase();
            }
            mCountry_code = mCountry_codename;
        }
        if (!TextUtils.isEmpty(mobile)) {
            // For 10 or more characters, only indexes 6 to 9 are kept. For example, "0123456789"
            // becomes "6789". Shorter numbers are shown as they are.
            if (mobile.length() >= 10) {
                mobile = mobile.substring(6, 10);
            } else if (mobile.length() > 5 && mobile.length() < 6) {
                mobile = mobile.substring(1, 4);
            }
            String mone_time = CommonCheck.GetLanguageObject("one_time_pin_mobile");
            // The label carries a "$$$$" placeholder, which is replaced with the shortened number.
            String Replace = mone_time.replace("$$$$", mobile);
            String Otp_Content = null;
            if (!TextUtils.isEmpty(LoginDetails.getEMail()))
            {
                String and_Email = CommonCheck.GetLanguageObject("and_email");
                // The anchored pattern must match the whole address. A matching address is
                // replaced by a single "*"; any other address is shown unchanged.
                String email = LoginDetails.getEMail().replaceAll("^[a-z0-9](\\.?[a-z0-9]){5,}@g(oogle)?mail\\.com$", "*");
                Otp_Content = Replace +" "+and_Email+" "+email;
            } else {
                Otp_Content = Replace;
            }
            one_time.setText(Html.fromHtml(Otp_Content));
        } else if (!TextUtils.isEmpty(LoginDetails.getEMail())) {
            // With no mobile number, the email is masked by the same regex replacement used in
            // ForgotOnclick and added after the label text.
            String email_id = LoginDetails.getEMail().replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
            String Otp_Content = CommonCheck.GetLanguageObject("one_time_pin_email");
            one_time.setText(Html.fromHtml(Otp_Content + email_id));
            one_time.setText(Html.fromHtml(Otp_Content + email_id));
        }
        // The dialog closes before the request starts. The password used is the one captured when
        // the dialog was built.
        submit.setOnClickListener(view -> {
            alertDialog.dismiss();
            Load_Api_Result(mpassword);
        });

        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Asks for READ_PHONE_STATE with request code 0. The request goes through the host activity,
     * so its result reaches the activity's callback, not this fragment's. Exceptions are
     * swallowed.
     */
    private void requestReadPhoneStatePermission() {

        final String permission = Manifest.permission.READ_PHONE_STATE;
        try {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 0);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The position indexes mCustomerShopList. A row with neither a mobile number nor an email
     * shows a toast naming the shop ($$$$ replaced) and keeps the chooser open. Otherwise the
     * row's contact details, customer SK and country code are saved, the OTP dialog opens and the
     * chooser closes.
     */
    @Override
    public void onMethodCallbackShop_Location(int position) {
        /** Check for the mobile and email is available or not to sign in for particular list of shop
         * if it is not matched it will show up message */
        if (TextUtils.isEmpty(mCustomerShopList.get(position).getMobileNo()) && TextUtils.isEmpty(mCustomerShopList.get(position).getEmailID()))
        {
            String shop_name = mCustomerShopList.get(position).getShopName();
            String message = CommonCheck.GetLanguageObject("shop_reg_mob_email");
            String Valid_message = message.replace("$$$$",shop_name);
            Show_Snackbar(Valid_message);
        } else {
            mPrefsMgr.setString("Mobile", mCustomerShopList.get(position).getMobileNo());
            // Integer.parseInt throws if the row's customer SK is not numeric. The statements
            // after it then do not run.
            mPrefsMgr.setInt("CustomerSK", Integer.parseInt(mCustomerShopList.get(position).getCustomerSK()));
            mPrefsMgr.setString("Mobile", mCustomerShopList.get(position).getMobileNo());
            mCountry_code = mCustomerShopList.get(position).getCountryCode();
            mPrefsMgr.setString("E_MAIL",mCustomerShopList.get(position).getEmailID());
            OTP_Redirect_Call();
            mAlertDialog_Customers.dismiss();
        }
    }

    @Override
    public void ForgotOnclick(int position) {
        String mobile_no = mForgotCustomers.get(position).getMobileNo();
        String m_email = mForgotCustomers.get(position).getEmailID();
        String allow_sms = mForgotCustomers.get(position).getAllowSMS();

        /** Check for the mobile number and email is available or not to sign in for particular list of shop
         * if it is not matched it will show up message */
        if (TextUtils.isEmpty(mobile_no)&& TextUtils.isEmpty(m_email)) {
            String message = CommonCheck.GetLanguageObject("shop_reg_mob_email");
            String Valid_message = message.replace("$$$$", mForgotCustomers.get(position).getShopName());
            Show_Snackbar(Valid_message);
        } else if(TextUtils.isEmpty(m_email)&&allow_sms.equalsIgnoreCase("N")) {
            String message = CommonCheck.GetLanguageObject("shop_reg_mob_email");
            String Valid_message = message.replace("$$$$", mForgotCustomers.get(position).getShopName());
            Show_Snackbar(Valid_message);
        } else {
            mAlertDialog_Forgot.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            @SuppressLint("InflateParams") View view = View.inflate(getActivity(), R.layout.alertforgotpass, null);
            builder.setView(view);

            TextView message = view.findViewById(R.id.content);
            TextView headertitle = view.findViewById(R.id.headertitle);
            EditText mobileNumber = view.findViewById(R.id.mobilenumber);
            TextView cancelBtn = view.findViewById(R.id.cancel);
            TextView verifyBtn = view.findViewById(R.id.verify);

            /** Label the cancel and Verify button strings*/
            mobileNumber.setHint(CommonCheck.GetLanguageObject("Enter_Email_mobile"));
            cancelBtn.setText(CommonCheck.GetLanguageObject("Cancel"));
            verifyBtn.setText(CommonCheck.GetLanguageObject("Verify"));

            /** Mobile number will shows Last 4 digits of the mask**/
            String mobile_number = mobile_no;
            // Keeps the last four characters of a number of 10 or more characters. For example,
            // "0123456789" becomes "6789".
            if (mobile_number.length() >= 10) {
                mobile_number = mobile_number.substring(mobile_number.length() - 4);
            } else if (mobile_number.length() > 5 && mobile_number.length() < 6) {
                mobile_number = mobile_number.substring(mobile_number.length() - 4);
            }

            String mMessage = null;
            // The header, hint and message depend on AllowSMS. Any value other than "N" with a
            // mobile number asks for the mobile, and also the email when one exists. A value other
            // than "N" with no mobile asks for the email. "N" with an email asks for the email. An
            // empty AllowSMS leaves mMessage null.
            if (!TextUtils.isEmpty(allow_sms))
            {
                if (!allow_sms.equalsIgnoreCase("N"))
                {
                    if (!TextUtils.isEmpty(mobile_number))
                    {
                        // "$$$$" in the label is replaced with the shortened number, and the
                        // customer name is put in front.
                        String mobile = CommonCheck.GetLanguageObject("receive_pass_mobile").replace("$$$$", mobile_number);
                        String alert_string = mForgotCustomers.get(position).getCustomerName()+" "+mobile;
                        mMessage = alert_string;
                        headertitle.setText(CommonCheck.GetLanguageObject("Verify_Number"));
                        mobileNumber.setHint(CommonCheck.GetLanguageObject("Mobile_Number"));
                        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getEmailID()))
                        {
                            String one = CommonCheck.GetLanguageObject("receive_and_email_one").replace("$$$$", "<b>" + m_email.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*") + "</b>");
                            String two = CommonCheck.GetLanguageObject("receive_and_email_one").replace("$$$$", m_email.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*"));
                            mMessage = mMessage+" "+one+" "+two;
                            headertitle.setText(CommonCheck.GetLanguageObject("Verify_Number_Email"));
                            mobileNumber.setHint(CommonCheck.GetLanguageObject("Enter_Email_mobile"));
                        }
                    }
                    else
                    {
                        mobileNumber.setHint(CommonCheck.GetLanguageObject("Email"));
                        headertitle.setText(CommonCheck.GetLanguageObject("Verify_Email"));
                        mMessage = CommonCheck.GetLanguageObject("Enter_Email_mobile").replace("$$$$", m_email.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*"));
                        // WordUtils.capitalize uppercases the first letter of each word in the
                        // customer name, for example "jane doe" becomes "Jane Doe".
                        mMessage = WordUtils.capitalize(mForgotCustomers.get(position).getCustomerName()) + mMessage;
                    }
                }
                else if (!TextUtils.isEmpty(m_email))
                {
                    mobileNumber.setHint(CommonCheck.GetLanguageObject("Email"));
                    headertitle.setText(CommonCheck.GetLanguageObject("Verify_Email"));
                    String AtoStar = CommonCheck.GetLanguageObject("Verify_Email").replace("$$$$", m_email.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*"));
                    mMessage = WordUtils.capitalize(mForgotCustomers.get(position).getCustomerName()) + AtoStar;
                }
            }
            message.setText(Html.fromHtml(mMessage));

            AlertDialog dialog = builder.create();
            dialog.show();

            cancelBtn.setOnClickListener(view1 -> dialog.dismiss());

            // The verify button compares the typed text with the stored email or mobile, ignoring
            // case. A match closes the dialog and repeats the reset request with the customer's
            // SK, shop "0" and the saved username. The reset response handler then shows the
            // server's message.
            verifyBtn.setOnClickListener(view1 -> {
                String enter_mobile = mobileNumber.getText().toString();
                String mobile_num = mForgotCustomers.get(position).getMobileNo();
                String Email = mForgotCustomers.get(position).getEmailID();

                if(!TextUtils.isEmpty(allow_sms))
                {
                    if (allow_sms.equalsIgnoreCase("Y"))
                    {
                        // With AllowSMS "Y" and an email on file, either contact is accepted. Text
                        // containing "@" is compared with the email; other text is compared with
                        // the mobile.
                        if (!TextUtils.isEmpty(Email)) {
                            if(TextUtils.isEmpty(enter_mobile)) {
                                Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Enter_Email_mobile"), Toast.LENGTH_SHORT).show();
                            }
                            else if(enter_mobile.contains("@"))
                            {
                                if(!enter_mobile.equalsIgnoreCase(Email))
                                {
                                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Email_not_registered"), Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    dialog.dismiss();
                                    Process_ResetPassword( mForgotCustomers.get(position).getCustomerSK(),"0",mForgotUsername);
                                }
                            }
                            else if(!enter_mobile.contains("@"))
                            {
                                // Letters-only input, such as "abc", is rejected as neither a
                                // number nor an email. Input mixing letters and digits moves on to
                                // the mobile comparison.
                                String validDigits = "[a-zA-Z]+";
                                if (Pattern.matches(validDigits,enter_mobile)) {
                                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("valid_Email_Id"), Toast.LENGTH_SHORT).show();
                                }
                                else if(!enter_mobile.equalsIgnoreCase(mobile_num)) {
                                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Mobile_not_registered"), Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    dialog.dismiss();
                                    Process_ResetPassword( mForgotCustomers.get(position).getCustomerSK(),"0",mForgotUsername);
                                }
                            }
                            else if(!enter_mobile.equalsIgnoreCase(mobile_num)) {
                                Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Mobile_not_registered"), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                dialog.dismiss();
                                Process_ResetPassword( mForgotCustomers.get(position).getCustomerSK(),"0",mForgotUsername);
                            }

                        }
                        else
                        {
                            // With SMS allowed but no email on file, only the mobile number is
                            // accepted. Empty input and letters-only input get their own toasts
                            // before the comparison.
                            if (TextUtils.isEmpty(enter_mobile)) {
                                Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("empty_mobile"), Toast.LENGTH_SHORT).show();
                            } else {
                                String validDigits = "[a-zA-Z]+";
                                if (Pattern.matches(validDigits, enter_mobile)) {
                                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Enter_valid_mobile"), Toast.LENGTH_SHORT).show();
                                }
                                else if (Pattern.matches(validDigits, enter_mobile)) {
                                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Enter_valid_mobile"), Toast.LENGTH_SHORT).show();
                                }
                                else if(!enter_mobile.equalsIgnoreCase(mobile_num))
                                {
                                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Mobile_not_registered"), Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    if (enter_mobile.equalsIgnoreCase(mobile_num)) {
                                        dialog.dismiss();
                                        Process_ResetPassword( mForgotCustomers.get(position).getCustomerSK(),"0",mForgotUsername);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Any AllowSMS value other than "Y" accepts only the email. The input must
                        // contain "@" and must match the stored address, ignoring case.
                        if (TextUtils.isEmpty(enter_mobile)) {
                            Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Enter_Email_mobile"), Toast.LENGTH_SHORT).show();
                        } else {
                            if(!enter_mobile.contains("@")) {
                                Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("valid_Email_Id"), Toast.LENGTH_SHORT).show();
                            }
                            else if(enter_mobile.contains("@")) {
                                if(!enter_mobile.equalsIgnoreCase(Email))
                                {
                                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Email_not_registered"), Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    dialog.dismiss();
                                    Process_ResetPassword( mForgotCustomers.get(position).getCustomerSK(),"0",mForgotUsername);
                                }
                            }
                        }
                    }
                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        // Handles the skip button. It replaces signInRequest with a fresh request that has
        // SkipLogin "1" and device data but no credentials, then sends it through the normal login
        // call.
        if(v.getId()==R.id.skiptoption)
        {
            signInRequest = new LoginInput();
            signInRequest.setSkipLogin("1");
            DeviceData_ deviceData_ = new DeviceData_();
            deviceData_.setDeviceID(mPrefsMgr.getString("FirebaseToken",""));
            deviceData_.setIsActive("Y");
            deviceData_.setDeviceType("Android");
            signInRequest.setDeviceData(deviceData_);
            Login_ValidCheck(signInRequest);
        }
    }
}
