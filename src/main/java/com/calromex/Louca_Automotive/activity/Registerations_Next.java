/*
 * Runs the second step of account registration: it shows the customer details handed over by the
 * previous screen, collects a username and password, and then sends a one-time PIN by SMS.
 * Varaibleinit reads the intent extras and wires the views, and it picks the starting dial code
 * into mCountryCode, which the picker listener, LoadWith_CountryCode and Load_Api_Result all read
 * and update. The register button or the keyboard's Go action calls Make_Api_Call, which checks
 * the fields and opens a confirmation dialog. Submitting that dialog calls Load_Api_Result, which
 * requests the OTP and on success hands everything to OTPPage. Losing focus on the username field
 * checks it for uniqueness on the server at any time.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.Send_Otp_Input;
import com.calromex.Louca_Automotive.models.Send_Otp_Output;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.material.textfield.TextInputEditText;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Registerations_Next extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {
    
    /**
     * Screen state: the views are bound once in Varaibleinit, and the strings are copied from the
     * launching intent and then read by the click listeners and API callbacks.
     */
    private ImageView mBackbutton;
    private PreferenceManager mPrefsMgr;
    private TextView mFname_Detail,mLname_Detail,mMobile_Detail,mTitle,mRegister_Btn;
    private EditText mUsername_Detail;
    private TextInputEditText mPassword_Detail,mConfirm_Password_Detail;
    /**
     * Every value here is a raw intent extra and may be null when the caller left it out;
     * mCustomer_Sk_Intent must hold an integer string because Load_Api_Result parses it.
     */
    private String mEMail_Intent,mFname_Intent,mLname_Intent,mMobile_Intent,mUsername_Intent,mCountryCode_Intent,mSelected_ShopSk,mCustomer_Sk_Intent;
    private CheckBox mTermsCondition;
    private TextView mSingle;
    /**
     * Empty or missing terms and policy URLs keep their labels as plain text, because
     * Custom_TermsView adds the clickable spans only when a URL is present.
     */
    private String mTermsURL_Intent,mPolicyURL_Intent,mShop_countryCode_Intent;
    /**
     * Progress dialog shown during the OTP request; each exit path of that request's callback
     * closes it.
     */
    private AppProcessBar mAppProcess_bar;

    /**
     * Static labels whose text is replaced with localized strings, so the layout's own text is
     * never shown.
     */
    private TextView fname,lname, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerations__next);
        // Portrait is requested on every API level; both branches make the same call.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The translucent-status flag is cleared and system-bar drawing is enabled first, because
        // setStatusBarColor has no visible effect without these flags.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.demobck));
        // All view binding and data setup runs in Varaibleinit, after setContentView, so that
        // findViewById can resolve the layout's views.
        Varaibleinit();
    }

    private void Varaibleinit() {
        mPrefsMgr = PreferenceManager.getInstance();

        fname = findViewById(R.id.fname);
        lname = findViewById(R.id.lname);
        mobile = findViewById(R.id.mobile);

        fname.setText(CommonCheck.GetLanguageObject("First_Name"));
        lname.setText(CommonCheck.GetLanguageObject("Last_Name"));
        mobile.setText(CommonCheck.GetLanguageObject("Mobile_Number"));

        mAppProcess_bar = new AppProcessBar(Registerations_Next.this);
        // Each getStringExtra returns null for a key the caller did not put, so later code tests
        // these fields with TextUtils.isEmpty rather than by reference.
        Intent aMyIntent = getIntent();
        if (aMyIntent != null) {
            mCustomer_Sk_Intent =   aMyIntent.getStringExtra("CustomerSK");
            mFname_Intent =   aMyIntent.getStringExtra("FirstName");
            mLname_Intent =   aMyIntent.getStringExtra("LastName");
            mMobile_Intent =   aMyIntent.getStringExtra("MobileNo");
            mEMail_Intent =   aMyIntent.getStringExtra("EmailID");
            mUsername_Intent =   aMyIntent.getStringExtra("Username");
            mCountryCode_Intent =   aMyIntent.getStringExtra("countryCode");
            mShop_countryCode_Intent =   aMyIntent.getStringExtra("ShopcountryCode");
            mSelected_ShopSk =   aMyIntent.getStringExtra("ShopSK");
            mTermsURL_Intent =   aMyIntent.getStringExtra("TermsURL");
            mPolicyURL_Intent =   aMyIntent.getStringExtra("PolicyURL");
        }
        mTermsCondition = findViewById(R.id.termscondition);
        mSingle=   findViewById(R.id.single);
        // The flags are computed before the text is built, so the terms line only gets links whose
        // targets actually exist.
        boolean termsURL = !TextUtils.isEmpty(mTermsURL_Intent);
        boolean policyURL = !TextUtils.isEmpty(mPolicyURL_Intent);
        Custom_TermsView(mSingle,termsURL,policyURL);
        final CountryCodePicker ccp = findViewById(R.id.countryid);
        // Dial-code priority is the customer's own code, then the shop's code, then the SIM's
        // country. A leading '+' is stripped before parsing, so "+44" becomes 44; a value that is
        // not an integer after stripping makes parseInt throw NumberFormatException.
        if(!TextUtils.isEmpty(mCountryCode_Intent)){
            mCountryCode_Intent = mCountryCode_Intent.replace("+","");
            int aCountry_code_value = Integer.parseInt(mCountryCode_Intent);
            ccp.setCountryForPhoneCode(aCountry_code_value);
            mCountryCode = ccp.getSelectedCountryCodeWithPlus();
        }else if(!TextUtils.isEmpty(mShop_countryCode_Intent)){
            mShop_countryCode_Intent = mShop_countryCode_Intent.replace("+","");
            int aShop_Country_code_value = Integer.parseInt(mShop_countryCode_Intent);
            ccp.setCountryForPhoneCode(aShop_Country_code_value);
            mCountryCode = ccp.getSelectedCountryCodeWithPlus();
        }else {
            // The fallback path selects the country by its ISO name from the SIM, upper-cased to
            // match the picker's name codes; with no telephony service mCountry_codename stays
            // null, and no country is set here.
            TelephonyManager tm = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if(tm != null) {
                mCountry_codename = tm.getSimCountryIso().toUpperCase();
            }
            if(!TextUtils.isEmpty(mCountry_codename)){
                ccp.setCountryForNameCode(mCountry_codename);
                mCountryCode = ccp.getSelectedCountryCodeWithPlus();
            }
        }
        // Limits the picker's country list to the codes saved in preferences; with nothing saved,
        // an empty string is passed.
        ccp.setCustomMasterCountries(mPrefsMgr.getString("TelephonicCountryCode",""));
        // Keeps mCountryCode in step with manual picks, so the OTP request uses whatever the user
        // chose last.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                mCountryCode = ccp.getSelectedCountryCodeWithPlus();
            }
        });
        // Stores the unmasked number; Make_Api_Call later overwrites this key with the masked
        // display text.
        mPrefsMgr.setString("Mobile", mMobile_Intent);
        //Assignings
        mBackbutton =  findViewById(R.id.backbutton);
        mRegister_Btn= findViewById(R.id.registerbtn);
        mFname_Detail= findViewById(R.id.fnamevalue);
        mLname_Detail= findViewById(R.id.lnamevalue);
        mMobile_Detail= findViewById(R.id.mobilevalue);
        mUsername_Detail = findViewById(R.id.usernamevalue);
        // The focus listener is what triggers the username uniqueness check in onFocusChange.
        mUsername_Detail.setOnFocusChangeListener(this);
        mPassword_Detail = findViewById(R.id.passwordvalue);
        mConfirm_Password_Detail= findViewById(R.id.cnfrmpasswordvalue);
        mUsername_Detail.setHint(CommonCheck.GetLanguageObject("Username"));
        mPassword_Detail.setHint(CommonCheck.GetLanguageObject("Password"));
        mConfirm_Password_Detail.setHint(CommonCheck.GetLanguageObject("Confirm_Password"));
        mTitle = findViewById(R.id.tooltitle);
        mTitle.setText(CommonCheck.GetLanguageObject("Registration_details"));
        mRegister_Btn.setText(CommonCheck.GetLanguageObject("Register"));
        //SetValues from previous Activity
        mFname_Detail.setText(mFname_Intent);
        mLname_Detail.setText(mLname_Intent);

        // Only the last four digits are shown when the number has ten or more characters, e.g.
        // "5551234567" displays as "XXX-XXX-4567"; shorter numbers are shown in full after the
        // prefix.
        if(!TextUtils.isEmpty(mMobile_Intent)) {
            String aMobile_Intent_value = "";
            if(mMobile_Intent.length() >= 10) {
                aMobile_Intent_value = mMobile_Intent.substring(mMobile_Intent.length() - 4);
            } else if(mMobile_Intent.length() > 5 && mMobile_Intent.length() < 6){
                aMobile_Intent_value = mMobile_Intent.substring(mMobile_Intent.length() - 4);
            }else {
                aMobile_Intent_value = mMobile_Intent;
            }
            mMobile_Detail.setText("XXX-XXX-" + aMobile_Intent_value);
        }
        mUsername_Detail.setText(mUsername_Intent);
        mUsername_Detail.setSelected(false);
        //ClickListener
        mBackbutton.setOnClickListener(Registerations_Next.this);
        mRegister_Btn.setOnClickListener(Registerations_Next.this);
        // The keyboard's Go action on the confirm field submits the form the same way the register
        // button does; other actions return false so the default handling still runs.
        mConfirm_Password_Detail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int aActionID, KeyEvent keyEvent) {
                if (aActionID == EditorInfo.IME_ACTION_GO) {
                    Make_Api_Call();
                    return true;
                }
                return false;
            }
        });
        // Closes the soft keyboard against the username field's window, and then again for
        // whatever view holds focus.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mUsername_Detail.getWindowToken(),InputMethodManager.HIDE_IMPLICIT_ONLY);
        Keyboard_hidden();
    }
    //AcccesingMethods For Custom Text

    private void Custom_TermsView(TextView textView, boolean termsURL , boolean policyURL ) {
        String[] Languagestr = CommonCheck.GetLanguageObject("read_accept_terms_privacy").split("\\$");
        SpannableStringBuilder aBuilder = new SpannableStringBuilder(Languagestr[0]);
        String[] strarr = Languagestr[4].split("####");
        aBuilder.append(CommonCheck.GetLanguageObject("term_use"));
        if (termsURL) {
            // Both link handlers check the URL again when clicked and open TermsActivity with a
            // type key, the customer's email, shop and full name, and the URL.
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if(!TextUtils.isEmpty(mTermsURL_Intent)) {
                        String aName = mFname_Intent + " " + mLname_Intent;
                        Intent aIntent = new Intent(Registerations_Next.this, TermsActivity.class);
                        aIntent.putExtra("type", "termsofuse");
                        aIntent.putExtra("aEmailval", mEMail_Intent);
                        aIntent.putExtra("mShopsk", mSelected_ShopSk);
                        aIntent.putExtra("aName", aName);
                        aIntent.putExtra("url", mTermsURL_Intent);
                        startActivity(aIntent);
                    }
                }
            };
            aBuilder.setSpan(click, aBuilder.length()-CommonCheck.GetLanguageObject("term_use").length(), aBuilder.length(), 0);
        }
        aBuilder.append(" "+strarr[0]+" ");
        aBuilder.append(CommonCheck.GetLanguageObject("privacy_policy"));
        if (policyURL) {
            ClickableSpan click2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if(!TextUtils.isEmpty(mPolicyURL_Intent)){
                        String aName = mFname_Intent +" "+mLname_Intent;
                        Intent aIntent = new Intent(Registerations_Next.this,TermsActivity.class);
                        aIntent.putExtra("type","privacy");
                        aIntent.putExtra("aEmailval",mEMail_Intent);
                        aIntent.putExtra("mShopsk",mSelected_ShopSk);
                        aIntent.putExtra("aName",aName);
                        aIntent.putExtra("url",mPolicyURL_Intent);
                        startActivity(aIntent);
                    }
                }
            };
            aBuilder.setSpan(click2, aBuilder.length() - CommonCheck.GetLanguageObject("privacy_policy").length(), aBuilder.length(), 0);
        }
        // LinkMovementMethod is needed, or the ClickableSpans would draw but never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(aBuilder, TextView.BufferType.SPANNABLE);

    }

    /**
     * Checks the username only when the field loses focus, only when it is non-empty, and only
     * when it differs, ignoring case, from the username passed in. An unchanged name skips the
     * server call.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.usernamevalue:
                if (!hasFocus) {
                    final String aChange_UName = mUsername_Detail.getText().toString();
                    if (mUsername_Detail.getText().length() > 0 && !aChange_UName.equalsIgnoreCase(mUsername_Intent)) {
                        if(CommonCheck.isNetworkAvailable(getApplicationContext())){
                            // The request carries the typed name, the selected shop, a "Y" flag
                            // and the platform name; it runs asynchronously and its result arrives
                            // after focus has already moved on.
                            Call<Server_Message_Response> response = CommonCheck.GetServicesUpgrade().GET_UniqueCustomerID(aChange_UName,mSelected_ShopSk,"Y","Android");
                            response.enqueue(new Callback<Server_Message_Response>() {
                                @Override
                                public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                                    // Only HTTP 200 with a non-empty message is acted on; any
                                    // other status or an empty body produces no feedback.
                                    if(response.code() == 200){
                                        Server_Message_Response body = response.body();
                                        if (body != null) {
                                            if(!body.getMsg().isEmpty()){
                                                if(body.getMsg().equalsIgnoreCase("SUCCESS")){
                                                    String aSuccessmessage ="";
                                                    String aCUser = CommonCheck.GetLanguageObject(body.getDisplayMsg());
                                                    aSuccessmessage = aCUser;
                                                    Show_Snackbar_View(aSuccessmessage);
                                                }else{
                                                    String aFailuremessage ="";
                                                    String aMisMatch = CommonCheck.GetLanguageObject("Sorry");
                                                    String ExistingUname = CommonCheck.GetLanguageObject("is_already_taken");
                                                    aFailuremessage = aMisMatch +"!"+ mUsername_Detail.getText().toString() + ExistingUname;
                                                    Show_Snackbar_View(aFailuremessage);
                                                    mUsername_Detail.requestFocus();
                                                    mUsername_Detail.setText("");
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                                    Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                                }
                            });
                        }else {
                            Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"));
                        }
                    }
                }
                break;
        }
    }

//HiddingKeyboard
    private void Keyboard_hidden() {
        View aCurrentView = getCurrentFocus();
        if (aCurrentView != null) {
            InputMethodManager aImm1 = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            aImm1.hideSoftInputFromWindow(aCurrentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //ClickListener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.registerbtn:
                Make_Api_Call();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first failure: empty username, empty
     * password, empty confirmation, mismatch, then length. Because the two passwords are already
     * equal at the length check, it rejects any password under six characters after trimming.
     */
    private void Make_Api_Call() {
        Keyboard_hidden();
        String aUsername = mUsername_Detail.getText().toString().trim();
        String aPassword = mPassword_Detail.getText().toString().trim();
        String aConfirmpassword = mConfirm_Password_Detail.getText().toString().trim();
        if (TextUtils.isEmpty(aUsername)) {
            Show_Snackbar_View(CommonCheck.GetLanguageObject("Enter_Username"));
        } else if (TextUtils.isEmpty(aPassword)) {
            Show_Snackbar_View(CommonCheck.GetLanguageObject("Enter_Password"));
        } else if (TextUtils.isEmpty(aConfirmpassword)) {
            Show_Snackbar_View(CommonCheck.GetLanguageObject("Confirm_Password"));
        } else if (!aConfirmpassword.equals(aPassword)) {
            Show_Snackbar_View(CommonCheck.GetLanguageObject("Password_mismatch"));
        } else if (aPassword.length() < 6 && aConfirmpassword.length() < 6) {
            Show_Snackbar_View(CommonCheck.GetLanguageObject("password_minimum"));
        } else {
            // Saves the email and the masked mobile text shown on screen, then opens the
            // confirmation dialog; no network call is made until the user submits that dialog.
            mPrefsMgr.setString("E_MAIL",mEMail_Intent);
            mPrefsMgr.setString("Mobile",mMobile_Detail.getText().toString());
            LoadWith_CountryCode(mMobile_Intent,mConfirm_Password_Detail.getText().toString());
        }
    }

    /**
     * Stores CustomerSK as an int, which throws NumberFormatException if the intent value is
     * missing or not numeric, and then posts an SMS OTP request. It uses the mobile number, the
     * email and the mCountryCode chosen in LoadWith_CountryCode.
     */
    private void Load_Api_Result(String aCnfrm_password_value) {
        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(mCustomer_Sk_Intent));
        mAppProcess_bar.showDialog(null);
        Send_Otp_Input aSend_otp_input = new Send_Otp_Input();
        aSend_otp_input.setCustomerSK(mCustomer_Sk_Intent);
        aSend_otp_input.setNewMobileNo(mMobile_Intent);
        aSend_otp_input.setOTPOption("SMS");
        aSend_otp_input.setCountryCode(mCountryCode);
        aSend_otp_input.setEmailAddress(mEMail_Intent);
        aSend_otp_input.setNeedLangaugeLabel("Y");
        Call<Send_Otp_Output> response = CommonCheck.GetServicesUpgrade().Send_Otp(aSend_otp_input);
        response.enqueue(new Callback<Send_Otp_Output>() {
            @Override
            public void onResponse(Call<Send_Otp_Output> call, Response<Send_Otp_Output> response) {
                // The progress dialog is closed before the response is examined, so every result
                // path, including errors, leaves it dismissed.
                mAppProcess_bar.closeIfShowing();
                if(response.code() == 200) {
                    Send_Otp_Output body = response.body();
                    if(body != null) {
                        if(!body.getServerMsg().getMsg().isEmpty()){
                            if (body != null) {
                                if (body.getServerMsg().getMsg() != null) {
                                    // On SUCCESS the OTP returned by the server, the credentials
                                    // and the dial code are passed to OTPPage, and this screen
                                    // finishes so Back does not return to the password form. On
                                    // INVALID the server's localized display message is shown; any
                                    // other message shows nothing.
                                    if (body.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                        String aAPI_OTP = body.getOTP();
                                        Intent mOTPPageActivity = new Intent(Registerations_Next.this, OTPPage.class);
                                        mOTPPageActivity.putExtra("otp", aAPI_OTP);
                                        mOTPPageActivity.putExtra("MobileNo", mMobile_Intent);
                                        mOTPPageActivity.putExtra("CustomerSK", mCustomer_Sk_Intent);
                                        mOTPPageActivity.putExtra("email", mEMail_Intent);
                                        mOTPPageActivity.putExtra("username", mUsername_Detail.getText().toString().trim());
                                        mOTPPageActivity.putExtra("password", aCnfrm_password_value);
                                        mOTPPageActivity.putExtra("ccode", mCountryCode);
                                        startActivity(mOTPPageActivity);
                                        finish();
                                    } else if (body.getServerMsg().getMsg().equalsIgnoreCase("INVALID")) {
                                        Show_Snackbar_View(CommonCheck.GetLanguageObject(body.getServerMsg().getDisplayMsg()));
                                    }
                                } else {
                                    Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                                }
                            } else {
                                //No records found
                                Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                            }
                        } else {
                            Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                        }
                    } else {
                        Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                    }
                } else {
                    Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                }
            }
            @Override
            public void onFailure(Call<Send_Otp_Output> call, Throwable t) {
                Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                mAppProcess_bar.closeIfShowing();
            }
        });

    }

    //On CountryCodeSelector
    private void LoadWith_CountryCode(String aMobile_No,String aPassword) {
        final Dialog aDialog = new Dialog(this);
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.login_country);
        //Assignings
        TextView aTextMail = aDialog.findViewById(R.id.emailid);
        TextView aCancelview = aDialog.findViewById(R.id.cancelview);
        TextView aSubmit = aDialog.findViewById(R.id.submit);
        //Getting from Custom Layout TextViews
        TextView aHeader = aDialog.findViewById(R.id.header);
        //Assigning values
        aHeader.setText(CommonCheck.GetLanguageObject("otp_request"));
        aSubmit.setText(CommonCheck.GetLanguageObject("submit"));
        aCancelview.setText(CommonCheck.GetLanguageObject("Cancel"));
        //ClickListeners
        aCancelview.setOnClickListener(v -> aDialog.dismiss());
        if(!TextUtils.isEmpty(mCountryCode)){
            mCountryCode = mCountryCode;
        }else if(!TextUtils.isEmpty(mShop_countryCode_Intent)){
            mCountryCode = mShop_countryCode_Intent;
        }else {
            TelephonyManager tm = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if(tm != null) {
                mCountry_codename = tm.getSimCountryIso().toUpperCase();
            }
            mCountryCode = mCountry_codename;
        }
        if(!TextUtils.isEmpty(aMobile_No)) {
            String aMobile_Intent_value = "";
            // For ten or more characters this shows the characters at indexes 6 to 9, so
            // "5551234567" shows "4567"; shorter values appear whole. The digits replace "$$$$" in
            // the localized message, wrapped in bold tags for Html.fromHtml.
            if(aMobile_No.length() >= 10) {
                aMobile_Intent_value = aMobile_No.substring(6,10);
            } else if(aMobile_No.length() > 5 && aMobile_No.length() < 6){
                aMobile_Intent_value = aMobile_No.substring(1, 5);
            } else {
                aMobile_Intent_value = aMobile_No;
            }
            aMobile_No = CommonCheck.GetLanguageObject("one_time_pin_mobile").replace("$$$$", "<b>" + aMobile_Intent_value + "</b>");
            String aEmail_Customer = LoginDetails.getEMail();
            if (!TextUtils.isEmpty(aEmail_Customer)) {
                aEmail_Customer = aEmail_Customer.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
                String aCombineEmailandMobile = aMobile_No + " " + CommonCheck.GetLanguageObject("and_email") + " " + aEmail_Customer;
                aTextMail.setText(Html.fromHtml(aCombineEmailandMobile));
            } else {
                aTextMail.setText(Html.fromHtml(aMobile_No));
            }
        } else if (!TextUtils.isEmpty(LoginDetails.getEMail())) {
            String aMessage = CommonCheck.GetLanguageObject("one_time_pin_email");
            String aEmailMasking = LoginDetails.getEMail();
            aEmailMasking =aEmailMasking.replaceAll("(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)", "*");
            aMessage = aMessage.replace("$$$$","<b>" +aEmailMasking+ "</b>");
            aTextMail.setText(Html.fromHtml(aMessage));
        }
        // The dialog is dismissed before the request starts, so it cannot be submitted twice from
        // the same dialog.
        aSubmit.setOnClickListener(v -> {
            aDialog.dismiss();
            Load_Api_Result(aPassword);
        });

        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        aDialog.show();
    }
    /**
     * Despite its name this shows a short Toast using the application context, so messages can
     * still appear after the activity has finished.
     */
    public void Show_Snackbar_View(String aMessage) {
        Toast.makeText(getApplicationContext(),aMessage  ,Toast.LENGTH_SHORT).show();
    }
    /**
     * Holds the SIM's upper-cased ISO country, set only by the fallback paths; it stays null when
     * no telephony service is found.
     */
    private String mCountry_codename = null;
    /**
     * The dial code with '+' as chosen by the picker, or a raw fallback value from
     * LoadWith_CountryCode; it is sent as the OTP request's country code and passed on to OTPPage.
     */
    private String mCountryCode;
}
