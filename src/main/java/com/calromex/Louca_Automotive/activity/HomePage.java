/*
 * Decides where the app goes after launch and prepares the shared state that the next screen
 * reads. It first saves the messaging token and reads any dynamic link for a referral code or
 * referral customer key. It then resets flags in Constants and records which notification opened
 * the app. Next it branches on connectivity and the stored logout flag into one of two paths:
 * fetching the full language list, or biometric and stored-language checks. Both paths are chained
 * through Retrofit callbacks and mostly end in the logged-user check, whose answer opens the
 * unsubscribe, update or sign-in screen, or stores the profile and opens the main or
 * preferred-location screen. State passes between steps through Constants static fields and
 * PreferenceManager keys, not through return values.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Language_Preference.ListLanguage_Response;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.models.Logged_Response;
import com.calromex.Louca_Automotive.models.Send_Otp_Input;
import com.calromex.Louca_Automotive.models.Send_Otp_Output;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.ui.activitys.LoginHome;
import com.calromex.Request_Model.ListOfLanguage_Request;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.net.ssl.SSLContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only the preference handle and the two dynamic-link values. Everything else this screen
 * works out is written to Constants static fields or stored preferences, so the screens it opens
 * read those values and not anything on this object.
 */
public class HomePage extends AppCompatActivity {
    /**
     * Assigned in LoadAfterDynamicLinks before LoadHomeExecution runs, and read by every later
     * callback, so none of the network steps can be started before that assignment.
     */
    private PreferenceManager mPref_manager;
    /**
     * Set only from a non-empty "invitedby" query parameter and otherwise left null.
     * LoadLogout_Function uses it to choose the registration screen over sign-in.
     */
    private String mReferralCode = null;
    /**
     * Copied into Constants.mReferralCustomerSK, which is the copy Load_Language_Labels actually
     * checks.
     */
    private String mQrcodeOfCustomersk = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
         Variableinit();
    }

    /**
     * Starts two independent async tasks. The token request is not awaited, so the logged-user
     * calls later send whatever "FirebaseToken" is already stored, or an empty string if none has
     * been saved yet.
     */
    private void Variableinit() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // Stored under the key that CheckTerminateapp and Call_LoggedUserAPI read
                        // as the last argument of Already_LoggedUser.
                        PreferenceManager.getInstance().setString("FirebaseToken", token.toString());
                    }
                });
        // Every later step of start-up runs from these listeners. If no dynamic link is
        // present, the callback still fires with null data, so LoadAfterDynamicLinks is reached on
        // both paths, and a failed lookup reaches it too. The listeners are not tied to this
        // activity, so they still run if the user leaves the screen first; once it is closed they
        // do nothing.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(pendingDynamicLinkData -> {
                    // Get deep link from result (may be null if no link is found)
                    Uri deepLink = null;
                    // Null result data means the launch carried no dynamic link.
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                    }
                    if (deepLink != null) {
                        String Invitedbystring = deepLink.getQueryParameter("invitedby");
                        mQrcodeOfCustomersk = deepLink.getQueryParameter("QrcodeOfCustomersk");
                        // The static field is reset to null on every branch, including failure, so
                        // a referral key from an earlier launch in the same process cannot reach
                        // Load_Language_Labels.
                        if(!TextUtils.isEmpty(mQrcodeOfCustomersk)){
                            Constants.mReferralCustomerSK = mQrcodeOfCustomersk;

                        }else {
                            Constants.mReferralCustomerSK = null;
                        }
                        // An empty or missing invitedby value leaves mReferralCode at null, which
                        // makes LoadLogout_Function skip registration.
                        if (!TextUtils.isEmpty(Invitedbystring)) {
                            mReferralCode = Invitedbystring;
                        }
                        LoadAfterDynamicLinks();
                    } else {
                        Constants.mReferralCustomerSK = null;
                        LoadAfterDynamicLinks();
                    }
                })
                .addOnFailureListener(e -> {
                    Constants.mReferralCustomerSK = null;
                    LoadAfterDynamicLinks();
                });



    }



    /**
     * Runs once the dynamic-link lookup has answered. It locks portrait, colours the status bar,
     * resets the shared start-up flags, maps any notification extras into Constants, and finally
     * hands off to LoadHomeExecution.
     */
    private void LoadAfterDynamicLinks() {
        if (isFinishing()) {
            return;
        }
        // Portrait is requested on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        Window w = getWindow();
        // setStatusBarColor only takes effect when translucent status is cleared and the window
        // draws system bar backgrounds, so these two flag changes must come first.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.demobck));

        View decorView = getWindow().getDecorView();

        // Glide requires clearDiskCache to run off the main thread, hence the separate thread.
        // Nothing waits for it to finish.
        new Thread(() -> {
            Glide.get(this).clearDiskCache();
        }).start();
        // These Constants flags are read by the main screen and the tab code, so they are reset on
        // each launch before any of those screens can open.
        Constants.Book_Appoint = true;
        Constants.mMainactivity_onResume = true;
        Constants.mTab_Click = false;
        mPref_manager = PreferenceManager.getInstance();
        mPref_manager.setBoolean("FromAddCustVehicle", false);
        Constants.mTab_Loading = 0;
        Constants.isOfferclick=false;
        // The font is loaded from the app's assets each time. footertitle must exist in
        // activity_home_page, or setTypeface fails on a null view.
        Typeface face = Typeface.createFromAsset(getResources().getAssets(), "fonts/PTC55F.ttf");
        TextView title = (TextView) findViewById(R.id.footertitle);
        title.setTypeface(face);
        // The "notificationload" extra is matched case-insensitively and stored in one fixed
        // spelling, so "offpro" is stored as "OFFPRO". A non-empty value that matches none of the
        // types leaves the previous mClickednotificationType unchanged.
        if (getIntent() != null) {
            String exentData = getIntent().getStringExtra("notificationload");
            if (!TextUtils.isEmpty(exentData)) {
                if (exentData.equalsIgnoreCase("ASKM")) {
                    Constants.mClickednotificationType = "ASKM";
                } else if (exentData.equalsIgnoreCase("appointment")) {
                    Constants.mClickednotificationType = "appointment";
                } else if (exentData.equalsIgnoreCase("OFFPRO")) {
                    Constants.mClickednotificationType = "OFFPRO";
                    Constants.isOfferclick=true;
                    String offerSK = getIntent().getStringExtra("offersk");
                    // "offersk" must be a decimal integer string, because Integer.parseInt throws
                    // NumberFormatException on null or non-numeric text.
                    Constants.mOffers_Clickedpos = Integer.parseInt(offerSK);
                } else if (exentData.equalsIgnoreCase("INFO")) {
                    Constants.mClickednotificationType = "INFO";
                } else if (exentData.equalsIgnoreCase("RateUs")) {
                    Constants.mClickednotificationType = "RateUs";
                } else if (exentData.equalsIgnoreCase("SERVREM")) {
                    Constants.mClickednotificationType = "SERVREM";
                    String customervehicleSk = getIntent().getStringExtra("customervehicleSk");
                    // The same integer precondition applies to "customervehicleSk". BTGroupSK is
                    // stored as text without parsing.
                    Constants.mCustomerVehicleSk = Integer.parseInt(customervehicleSk);
                    Constants.mSelectedVTSK = getIntent().getStringExtra("BTGroupSK");

                } else if (exentData.equalsIgnoreCase("QUOTE")) {
                    Constants.mClickednotificationType = "QUOTE";
                    Constants.ApptJobDetailsSK = getIntent().getStringExtra("ApptJobDetailsSK");
                }

            } else {
                // A launch with no notification payload clears the type, so the main screen does
                // not act on a stale one.
                Constants.mClickednotificationType = "";
            }
        }


        // Without a connection LoadHomeExecution opens the internet-error screen.
        LoadHomeExecution();
    }

    /**
     * getLogput is 0 for a logged-out user, who goes straight to the full language list. Any other
     * value goes through ShowAuthentication. The internet-error screen is started without
     * finish(), so this screen stays underneath it.
     */
    private void LoadHomeExecution() {
        boolean isConnected = CommonCheck.isNetworkAvailable(this);
        int logout = LoginDetails.getLogput();
        if (isConnected == true) {
            if (logout == 0) {
                Load_LanguageList();
            } else {
                ShowAuthentication();
            }
        } else {
            startActivity(new Intent(HomePage.this, Showinterneterror.class));
        }

    }

    /**
     * Biometric routing applies only when a fingerprint or face unlock is enrolled. An empty
     * "BIOMETRIC" preference, or a stored choice whose hardware is no longer enrolled, falls back
     * to reloading the stored language. "FACEID" with face unlock enabled goes straight to
     * LoginHome. Without any biometric enrolment, a stored selected language is reused; otherwise
     * the full list is fetched.
     */
    private void ShowAuthentication() {
        if (CommonCheck.isFingerPrintEnrolled(getApplicationContext()) || CommonCheck.isFaceIDEnabled(getApplicationContext())) {
            if (TextUtils.isEmpty(PreferenceManager.getInstance().getString("BIOMETRIC", ""))) {
                Already_LoadedLanguage();
            } else if (!TextUtils.isEmpty(PreferenceManager.getInstance().getString("BIOMETRIC", ""))) {
                if (CommonCheck.isBiometricNotEnrolled(getApplicationContext())) {
                    Already_LoadedLanguage();
                } else if (PreferenceManager.getInstance().getString("BIOMETRIC", "").equalsIgnoreCase("FINGERPRINT")) {
                    if (CommonCheck.isFingerPrintEnrolled(getApplicationContext())) {
                        // A value of 1 runs the terminate check, and its callback opens the next
                        // screen. Otherwise a mShowSignupTab of 0 picks LoginActivity; any other
                        // value picks LoginHome. The same rule is used in LoadLogout_Function.
                        if (LoginDetails.getLogput() == 1) {
                            CheckTerminateapp();
                        } else if (Constants.mShowSignupTab == 0) {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(HomePage.this, LoginHome.class));
                            finish();
                        }
                    } else {
                        Already_LoadedLanguage();
                    }
                } else if (PreferenceManager.getInstance().getString("BIOMETRIC", "").equalsIgnoreCase("FACEID")) {
                    if (CommonCheck.isFaceIDEnabled(getApplicationContext())) {
                        startActivity(new Intent(HomePage.this, LoginHome.class));
                        finish();
                    } else {
                        Already_LoadedLanguage();
                    }
                }
            }
        } else {
            // Reached when no fingerprint or face unlock is enrolled on the device.
            if (!TextUtils.isEmpty(Preference_Lang.GetSelectedLanguage())) {
                Already_LoadedLanguage();
            } else {
                Load_LanguageList();
            }
        }
    }

    /**
     * Sends the stored customer key, shop customer key and token to Already_LoggedUser. A Success
     * message with TerminateApp "1" opens AppUnsubscribe, and any other TerminateApp value opens
     * LoginHome.
     */
    private void CheckTerminateapp() {
        CommonCheck.GetServicesUpgrade().Already_LoggedUser(String.valueOf(LoginDetails.getCUSTOMERSK()), "Y", "Android", String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),
                mPref_manager.getString("FirebaseToken", "")).enqueue(new Callback<Logged_Response>() {
            @Override
            public void onResponse(Call<Logged_Response> call, Response<Logged_Response> response) {
                if (response.code() == 200) {
                    Logged_Response mAlready_ = response.body();
                    if (mAlready_ != null) {
                        if (!TextUtils.isEmpty(mAlready_.getServerMsg().getMsg())) {
                            if (mAlready_.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                if (mAlready_.getLoginReturn().TerminateApp.equalsIgnoreCase("1")) {
                                    startActivity(new Intent(HomePage.this, AppUnsubscribe.class));
                                    finish();
                                } else {
                                    Intent mOpen_Login = new Intent(HomePage.this, LoginHome.class);
                                    startActivity(mOpen_Login);
                                    finish();
                                }

                            }

                        }

                    }

                }
                // Any other answer opens the sign-in screen, as a failure does.
                if (!isFinishing()) {
                    // This block also runs after the success branches. Their finish() has already
                    // made isFinishing() true, so LoginHome is not opened a second time.
                    startActivity(new Intent(HomePage.this, LoginHome.class));
                    finish();
                }

            }

            @Override
            public void onFailure(Call<Logged_Response> call, Throwable t) {
                // A network failure opens the sign-in screen and closes this one, the same as a
                // non-success answer.
                startActivity(new Intent(HomePage.this, LoginHome.class));
                finish();
                Log.e("exception", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Fetches labels for the stored selected language. On Success it compares the stored
     * integration type with the one in the response. If they differ, for example a stored "A"
     * against a returned "B", it clears "IntegrationType" and logs out. If they match, or none is
     * stored, it saves the label date, the language and the labels JSON, then continues to
     * Load_Language_Labels.
     */
    private void Already_LoadedLanguage() {
        // This reuses the language already stored locally instead of fetching the whole list. A
        // failure opens the internet-error screen.
        CommonCheck.GetServicesUpgrade().GetLanguageLabels(Preference_Lang.GetSelectedLanguage(), "Y", "demo")
                .enqueue(new Callback<ListLanguage_Response>() {
                    @Override
                    public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                        // A non-200 status, a null body or server message, or any message other
                        // than Success ends here without opening another screen.
                        if (response.code() == 200) {
                            ListLanguage_Response mGetLanguage_Response = response.body();
                            if (mGetLanguage_Response != null) {
                                if (mGetLanguage_Response.getServerMsg() != null) {
                                    if (!TextUtils.isEmpty(mGetLanguage_Response.getServerMsg().getMsg())) {
                                        if (mGetLanguage_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                            if (!TextUtils.isEmpty(LoginDetails.GetIntegrationType())) {
                                                if (!LoginDetails.GetIntegrationType().equalsIgnoreCase(mGetLanguage_Response.IntegrationType)) {
                                                    mPref_manager.setString("IntegrationType", "");
                                                    LoadLogout_Function();
                                                } else {
                                                    // The key "LanguageDate " ends with a space, and
                                                    // every reader and writer must use exactly that
                                                    // spelling to share the value.
                                                    mPref_manager.setString("LanguageDate ", mGetLanguage_Response.getLanguageLabels().getLanguageDate());
                                                    mPref_manager.setString("Selected_languag", mGetLanguage_Response.getSelectedLanguage());
                                                    // The Android labels are serialised with Gson into
                                                    // one JSON string stored under
                                                    // "LanguageLabelsString".
                                                    mPref_manager.setString("LanguageLabelsString", new Gson().toJson(mGetLanguage_Response.getLanguageLabelsAndroid()));
                                                    Load_Language_Labels();
                                                }
                                            } else {
                                                mPref_manager.setString("LanguageDate ", mGetLanguage_Response.getLanguageLabels().getLanguageDate());
                                                mPref_manager.setString("Selected_languag", mGetLanguage_Response.getSelectedLanguage());
                                                mPref_manager.setString("LanguageLabelsString", new Gson().toJson(mGetLanguage_Response.getLanguageLabelsAndroid()));
                                                Load_Language_Labels();
                                            }
                                        }
                                    }

                                }

                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<ListLanguage_Response> call, Throwable t) {
                        startActivity(new Intent(HomePage.this, Showinterneterror.class));
                    }
                });
    }

    /**
     * The default language sent to the server is the stored selected language only when
     * "clikedlogout" is "1", compared case-insensitively. In every other case, including an empty
     * value, it is Locale.getDefault().toString(), for example "en_US".
     */
    private void Load_LanguageList() {
        String mLogut = mPref_manager.getString("clikedlogout", "");
        String mDefaultLanguage;
        if (!TextUtils.isEmpty(mLogut)) {
            if (mLogut.equalsIgnoreCase("1")) {
                mDefaultLanguage = Preference_Lang.GetSelectedLanguage();
            } else {
                mDefaultLanguage = Locale.getDefault().toString();
            }
        } else {
            mDefaultLanguage = Locale.getDefault().toString();
        }

        // The stored label date is blanked before the request and is not written again on this
        // path.
        mPref_manager.setString("LanguageDate ", "");
        ListOfLanguage_Request mMain_Req = new ListOfLanguage_Request();
        // The parent shop key is a fixed literal sent with every request.
        mMain_Req.setParentShopSK("691");
        // The request carries the stored language-modified date and asks for labels with "Y".
        mMain_Req.setLanguageDate(Preference_Lang.GetLanguageModified_Date());
        mMain_Req.setDefaultLanguage(mDefaultLanguage);
        mMain_Req.setDevice("Android");
        mMain_Req.demo = "demo";
        mMain_Req.setNeedLangaugeLabel("Y");
        CommonCheck.GetServicesUpgrade().ListOfLanguages(mMain_Req)
                .enqueue(new Callback<ListLanguage_Response>() {
                    @Override
                    public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
                        if (response.code() == 200) {
                            ListLanguage_Response mListLanguage_Response = response.body();
                            if (mListLanguage_Response != null) {
                                if (!TextUtils.isEmpty(mListLanguage_Response.getServerMsg().getMsg())) {
                                    if (mListLanguage_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                        final Gson gson = new Gson();
                                        // These server switches are kept in Constants.
                                        // mShowSignupTab and mShowRegisterUserButton are later
                                        // read by ShowAuthentication and LoadLogout_Function to
                                        // pick the sign-in or registration screen.
                                        Constants.mShowSignupTab = mListLanguage_Response.getShowSignup();
                                        Constants.mShowRegisterUserButton = mListLanguage_Response.getShowRegistration();
                                        Constants.mSkipLogin = mListLanguage_Response.getSkipLogin();
                                        mPref_manager.setString("TelephonicCountryCode", mListLanguage_Response.getTelephonicCountryCode());
                                        // The whole response is saved as JSON under
                                        // "Languagelist", so later screens can rebuild the list
                                        // without another call.
                                        mPref_manager.setString("Languagelist", gson.toJson(mListLanguage_Response));
                                        // Only when the server reports changed labels are they
                                        // stored and the referral QR check in Load_Language_Labels
                                        // reached. Unchanged labels go directly to the logged-user
                                        // check, which skips that QR branch.
                                        if (mListLanguage_Response.isLangaugeChanged()) {
                                            mPref_manager.setString("LanguageLabelsString", new Gson().toJson(mListLanguage_Response.getLanguageLabelsAndroid()));
                                            Load_Language_Labels();
                                        } else {
                                            int logout = LoginDetails.getLogput();
                                            Call_LoggedUserAPI(logout);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ListLanguage_Response> call, Throwable t) {
                        // The failure is logged, and the error screen opens on top of this one
                        // without closing it.
                        startActivity(new Intent(HomePage.this, Showinterneterror.class));
                        Log.e("onFailure", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * For a logged-out user (logout 0) who arrived through a link carrying a customer key,
     * QRCodeOTP opens with that key as "CustomerSK", and this screen stays open. Every other case
     * continues to the logged-user check.
     */
    private void Load_Language_Labels() {
        int logout = LoginDetails.getLogput();
        Log.e("UserLogout", "" + logout);
        if (logout == 0 && !TextUtils.isEmpty(Constants.mReferralCustomerSK)) {

            startActivity(new Intent(getApplicationContext(), QRCodeOTP.class).putExtra("CustomerSK",Constants.mReferralCustomerSK));

        } else {
            Call_LoggedUserAPI(logout);
        }


    }

    /**
     * Asks the server whether the stored session is still valid and routes on its answer. The
     * message "SIGNOUT" logs out. For Success, TerminateApp "1" opens AppUnsubscribe; otherwise
     * ForceUpdate and ForceLogout decide. "Proceed" means LoadLogout_Function when logout is 0,
     * and storing the profile otherwise. A non-200 status or any other message opens nothing.
     */
    private void Call_LoggedUserAPI(int logout) {
        CommonCheck.GetServicesUpgrade().Already_LoggedUser(String.valueOf(LoginDetails.getCUSTOMERSK()), "Y", "Android", String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),
                mPref_manager.getString("FirebaseToken", "")).enqueue(new Callback<Logged_Response>() {
            @Override
            public void onResponse(Call<Logged_Response> call, Response<Logged_Response> responses) {
                if (responses.code() == 200) {
                    Logged_Response mAlready_ = responses.body();
                    if (mAlready_ != null) {
                        if (!TextUtils.isEmpty(mAlready_.getServerMsg().getMsg())) {
                            if (mAlready_.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                // The installed versionName, read here so it can be compared as
                                // plain text with the server's AndroidVersion.
                                String version = null;
                                try {
                                    PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                                    version = pInfo.versionName;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();                                }
                                if (mAlready_.getLoginReturn().TerminateApp.equalsIgnoreCase("1")) {
                                    startActivity(new Intent(HomePage.this, AppUnsubscribe.class));
                                    finish();
                                } else {
                                    // An empty ForceUpdate matches no branch, so nothing further
                                    // opens.
                                    if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getForceUpdate())) {
                                        if (mAlready_.getLoginReturn().getForceUpdate().equalsIgnoreCase("0")) {
                                            if (logout == 0) {
                                                LoadLogout_Function();
                                            } else {
                                                Load_SharedPreference(mAlready_);
                                            }
                                        } else if (!mAlready_.getLoginReturn().getForceUpdate().equalsIgnoreCase("1") && mAlready_.getLoginReturn().getForceLogout().equalsIgnoreCase("0")) {
                                            if (logout == 0) {
                                                LoadLogout_Function();
                                            } else {
                                                Load_SharedPreference(mAlready_);
                                            }
                                        } else if (mAlready_.getLoginReturn().getForceUpdate().equalsIgnoreCase("1")) {
                                            // Versions are compared as case-insensitive strings,
                                            // not numerically. Installed "2.0" against server
                                            // "2.1" differs and forces the update, and so would
                                            // "2.10" against "2.1".
                                            if (version.equalsIgnoreCase(mAlready_.getLoginReturn().getAndroidVersion())) {

                                                if (logout == 0) {
                                                    LoadLogout_Function();
                                                } else {
                                                    Load_SharedPreference(mAlready_);
                                                }

                                            } else {
                                                // The login is cleared before the update screen, so
                                                // the user must sign in again after updating.
                                                LoginDetails.AppLogout();
                                                startActivity(new Intent(HomePage.this, App_Update.class));
                                                finish();

                                            }
                                        } else if (mAlready_.getLoginReturn().getForceLogout().equalsIgnoreCase("1")) {
                                            if (version.equalsIgnoreCase(mAlready_.getLoginReturn().getAndroidVersion())) {
                                                if (logout == 0) {
                                                    LoadLogout_Function();
                                                } else {
                                                    Load_SharedPreference(mAlready_);
                                                }
                                            } else {
                                                LoadLogout_Function();
                                            }
                                        }
                                    }

                                }


                            } else if (mAlready_.getServerMsg().getMsg().equalsIgnoreCase("SIGNOUT")) {
                                LoadLogout_Function();
                            }


                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Logged_Response> call, Throwable t) {
                startActivity(new Intent(HomePage.this, Showinterneterror.class));
            }
        });


    }

    /**
     * Accepts the server profile only when it carries a non-empty CustomerSK. Otherwise the user
     * is treated as logged out. It saves the shop-level settings and display formats, then
     * continues to Store_SharedPref, which opens the next screen.
     */
    private void Load_SharedPreference(final Logged_Response mAlready_) {
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getCustomerSK())) {
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getHomeBGColor())) {
                // A colour is kept only in the form "#" plus six characters, such as "#1A2B3C".
                // Values like "1A2B3C" or "#FFF" are ignored, and the previously stored colour
                // stays.
                if (mAlready_.getLoginReturn().getHomeBGColor().length() == 7) {
                    if (mAlready_.getLoginReturn().getHomeBGColor().startsWith("#")) {
                        mPref_manager.setString("HomeBGColor", mAlready_.getLoginReturn().getHomeBGColor());
                    }

                }
            }
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().IAmMobileMechanic)) {
                mPref_manager.setString("IAmMobileMechanic", mAlready_.getLoginReturn().IAmMobileMechanic);

            }
            mPref_manager.setString("AllowRefferal", mAlready_.getLoginReturn().getAllowRefferal());
            mPref_manager.setString("ParentShopSK", mAlready_.getLoginReturn().getParentShopSK());
            mPref_manager.setString("PreferredLocation", mAlready_.getLoginReturn().getPreferredLocation());
            mPref_manager.setString("IsSingleShop", mAlready_.getLoginReturn().getIsSingleShop());
            mPref_manager.setString("E_MAIL", mAlready_.getLoginReturn().getEmailID());
            mPref_manager.setString("Listtype", mAlready_.getLoginReturn().getListtype());
            mPref_manager.setString("WebURL", mAlready_.getLoginReturn().getWebURL());
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getProfileImage())) {
                mPref_manager.setString("profilelogo", mAlready_.getLoginReturn().getProfileImage());
            } else {
                // An empty profile image is stored as a single space, not an empty string, so
                // readers testing with TextUtils.isEmpty see a non-empty value.
                mPref_manager.setString("profilelogo", " ");
            }
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getBackgroundImage())) {
                mPref_manager.setString("BackgroundImage", mAlready_.getLoginReturn().getBackgroundImage());
                // The background image is also mirrored into Constants for screens that read it
                // from there rather than from preferences.
                Constants.mBackground_Source = mAlready_.getLoginReturn().getBackgroundImage();
            } else {
                mPref_manager.setString("BackgroundImage", "");
                Constants.mBackground_Source = "";
            }
            // These And_ format keys are written only when the server sends a value, so an empty
            // value keeps whatever format was stored before.
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getDateDisplayFormat())) {
                mPref_manager.setString("And_DateFormat", mAlready_.getLoginReturn().getDateDisplayFormat());

            }
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getTimeDisplayFormat())) {
                mPref_manager.setString("And_TimeFormat", mAlready_.getLoginReturn().getTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getDateTimeDisplayFormat())) {
                mPref_manager.setString("And_DateTimeFormat", mAlready_.getLoginReturn().getDateTimeDisplayFormat());
            }
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getAnd_DateTimeMerFormat())) {
                mPref_manager.setString("And_DateTimeMerFormat", mAlready_.getLoginReturn().getAnd_DateTimeMerFormat());

            }
            if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                mPref_manager.setString("And_DateTimeUTCFormat", mAlready_.getLoginReturn().getAnd_DateTimeUTCFormat());
            }
            Store_SharedPref(mAlready_);

        } else {
            LoadLogout_Function();
        }


    }

    /**
     * Stores the customer profile and theme, applies the selected locale, and opens either the
     * main screen or preferred-location setup. ShopSK and CustomerSK must be decimal integer
     * strings, because Integer.parseInt throws on anything else.
     */
    private void Store_SharedPref(final Logged_Response mAlready_) {

        mPref_manager.setInt("ShopCustomerSK", Integer.parseInt(mAlready_.getLoginReturn().getShopSK()));
        mPref_manager.setInt("CustomerSK", Integer.parseInt(mAlready_.getLoginReturn().getCustomerSK()));
        // The display name is the first and last name joined by one space.
        mPref_manager.setString("Name", mAlready_.getLoginReturn().getFirstName() + " " + mAlready_.getLoginReturn().getLastName());
        mPref_manager.setString("Customerid", mAlready_.getLoginReturn().getCustomerID());
        mPref_manager.setString("Mobile", mAlready_.getLoginReturn().getMobileNo());
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getLocaleCode())) {
            mPref_manager.setString("LocaleCode", mAlready_.getLoginReturn().getLocaleCode());

        } else {
            mPref_manager.setString("LocaleCode", "");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getDateDisplayFormat())) {
            mPref_manager.setString("DateDisplayFormat", mAlready_.getLoginReturn().getDateDisplayFormat());

        } else {
            // Unlike the And_ format keys, an empty value here is replaced by a fixed default
            // pattern instead of keeping the old one.
            mPref_manager.setString("DateDisplayFormat", "MM-dd-yyyy");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getTimeDisplayFormat())) {
            mPref_manager.setString("TimeDisplayFormat", mAlready_.getLoginReturn().getTimeDisplayFormat());

        } else {
            mPref_manager.setString("TimeDisplayFormat", "HH:mm");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getAppName())) {
            mPref_manager.setString("AppName", mAlready_.getLoginReturn().getAppName());

        } else {
            mPref_manager.setString("AppName", "");
        }
        // Same "#" plus six-character check as in Load_SharedPreference, applied again on this
        // path.
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getHomeBGColor())) {
            if (mAlready_.getLoginReturn().getHomeBGColor().length() == 7) {
                if (mAlready_.getLoginReturn().getHomeBGColor().startsWith("#")) {
                    mPref_manager.setString("HomeBGColor", mAlready_.getLoginReturn().getHomeBGColor());
                }

            }
        }
        // Each theme colour follows the same rule: a "#" plus six-character value is stored, and
        // anything else stores the fixed default shown. For example, "#abc" falls back to
        // "#FFFFFF".
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getTabFontColor())
                && mAlready_.getLoginReturn().getTabFontColor().length() == 7
                && mAlready_.getLoginReturn().getTabFontColor().startsWith("#")) {
            mPref_manager.setString("TabFontColor", mAlready_.getLoginReturn().getTabFontColor());
        } else {
            mPref_manager.setString("TabFontColor", "#FFFFFF");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getTitleTextColor())
                && mAlready_.getLoginReturn().getTitleTextColor().length() == 7
                && mAlready_.getLoginReturn().getTitleTextColor().startsWith("#")) {
            mPref_manager.setString("TitleTextColor", mAlready_.getLoginReturn().getTitleTextColor());
        } else {
            mPref_manager.setString("TitleTextColor", "#4d4d4d");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getSubTitleTextColor())
                && mAlready_.getLoginReturn().getSubTitleTextColor().length() == 7
                && mAlready_.getLoginReturn().getSubTitleTextColor().startsWith("#")) {
            mPref_manager.setString("SubTitleTextColor", mAlready_.getLoginReturn().getSubTitleTextColor());
        } else {
            mPref_manager.setString("SubTitleTextColor", "#000000");
        }


        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getButtonBGColor())
                && mAlready_.getLoginReturn().getButtonBGColor().length() == 7
                && mAlready_.getLoginReturn().getButtonBGColor().startsWith("#")) {
            mPref_manager.setString("ButtonBGColor", mAlready_.getLoginReturn().getButtonBGColor());
        } else {
            mPref_manager.setString("ButtonBGColor", "#68B4DD");
        }

        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getButtonTextColor())
                && mAlready_.getLoginReturn().getButtonTextColor().length() == 7
                && mAlready_.getLoginReturn().getButtonTextColor().startsWith("#")) {
            mPref_manager.setString("ButtonTextColor", mAlready_.getLoginReturn().getButtonTextColor());
        } else {
            mPref_manager.setString("ButtonTextColor", "#ffffff");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getIconColor())
                && mAlready_.getLoginReturn().getIconColor().length() == 7
                && mAlready_.getLoginReturn().getIconColor().startsWith("#")) {
            mPref_manager.setString("IconColor", mAlready_.getLoginReturn().getIconColor());
        } else {
            mPref_manager.setString("IconColor", "#ffffff");
        }

        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getTapHighLightedColor())
                && mAlready_.getLoginReturn().getTapHighLightedColor().length() == 7
                && mAlready_.getLoginReturn().getTapHighLightedColor().startsWith("#")) {
            mPref_manager.setString("TapHighLightedColor", mAlready_.getLoginReturn().getTapHighLightedColor());
        } else {
            mPref_manager.setString("TapHighLightedColor", "#d18f25");
        }
        // The unit names and length code are written only when present. VolumeUnitCode alone is
        // cleared to "" when missing.
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getLengthUnit())) {
            mPref_manager.setString("LengthUnit", mAlready_.getLoginReturn().getLengthUnit());

        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getVolumeUnit())) {
            mPref_manager.setString("VolumeUnit", mAlready_.getLoginReturn().getVolumeUnit());

        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getLengthUnitCode())) {
            mPref_manager.setString("LengthUnitCode", mAlready_.getLoginReturn().getLengthUnitCode());

        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getVolumeUnitCode())) {
            mPref_manager.setString("VolumeUnitCode", mAlready_.getLoginReturn().getVolumeUnitCode());
        } else {
            mPref_manager.setString("VolumeUnitCode", "");

        }

        // Either "y" or "Y" enables the flag. Any other value, or an empty one, disables it.
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getIsVVSubscribed())
                && mAlready_.getLoginReturn().getIsVVSubscribed().equalsIgnoreCase("y")) {
            mPref_manager.setBoolean("IsVVSubscribed", true);
        } else {
            mPref_manager.setBoolean("IsVVSubscribed", false);

        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getAppToolsEnabled())
                && mAlready_.getLoginReturn().getAppToolsEnabled().equalsIgnoreCase("y")) {
            mPref_manager.setBoolean("ToolsShow_Hide", true);
        } else {
            mPref_manager.setBoolean("ToolsShow_Hide", true);

        }
        // Unlike the other colours, the three status-bar colours fall back to "", so readers must
        // handle an empty string.
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getTopStatusBarBGColor())
                && mAlready_.getLoginReturn().getTopStatusBarBGColor().length() == 7
                && mAlready_.getLoginReturn().getTopStatusBarBGColor().startsWith("#")) {
            mPref_manager.setString("TopStatusBarBGColor", mAlready_.getLoginReturn().getTopStatusBarBGColor());
        } else {
            mPref_manager.setString("TopStatusBarBGColor", "");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getMobileStatusBar())
                && mAlready_.getLoginReturn().getMobileStatusBar().length() == 7
                && mAlready_.getLoginReturn().getMobileStatusBar().startsWith("#")) {
            mPref_manager.setString("MobileStatusBar", mAlready_.getLoginReturn().getMobileStatusBar());
        } else {
            mPref_manager.setString("MobileStatusBar", "");
        }
        if (!TextUtils.isEmpty(mAlready_.getLoginReturn().getStatusBarBGColor())
                && mAlready_.getLoginReturn().getStatusBarBGColor().length() == 7
                && mAlready_.getLoginReturn().getStatusBarBGColor().startsWith("#")) {
            mPref_manager.setString("StatusBarBGColor", mAlready_.getLoginReturn().getStatusBarBGColor());
        } else {
            mPref_manager.setString("StatusBarBGColor", "");
        }

        mPref_manager.setString("ShopName", mAlready_.getLoginReturn().getShopName());


        mPref_manager.setString("Logo", mAlready_.getLoginReturn().getLogo());
        // The session marker is set only after every profile field is stored.
        mPref_manager.setInt("LOGOUTSession", 1);
        String PreferredLocation = LoginDetails.GetPreferredLocation();
        // The selected language is applied to the resources before the next screen starts.
        CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
        if (!TextUtils.isEmpty(PreferredLocation)) {
            // The tab flags are reset again just before MainActivity opens, so its first resume
            // sees a fresh state.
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

    /**
     * Requests an SMS one-time code for the customer in the given response. A SUCCESS answer opens
     * OTPPage with the code, contact details and "REFERRAL" set to "1", without closing this
     * screen. Any other message shows the server's localised display text. A missing body or
     * message shows the "validationfailed" label.
     */
    private void Load_Api_Result(final Logged_Response mAlready_) {
        Send_Otp_Input mSendotp_input = new Send_Otp_Input();
        mSendotp_input.setCustomerSK(mAlready_.getLoginReturn().getCustomerSK());
        mSendotp_input.setNewMobileNo(mAlready_.getLoginReturn().getMobileNo());
        mSendotp_input.setOTPOption("SMS");
        mSendotp_input.setCountryCode(mAlready_.getLoginReturn().getLocaleCode());
        mSendotp_input.setNeedLangaugeLabel("Y");
        mSendotp_input.setEmailAddress(mAlready_.getLoginReturn().getEmailID());
        CommonCheck.GetServicesUpgrade().Send_OTP(mSendotp_input).enqueue(new Callback<Send_Otp_Output>() {
            @Override
            public void onResponse(Call<Send_Otp_Output> call, Response<Send_Otp_Output> response) {
                if (response.code() == 200) {
                    Send_Otp_Output mSend_Otp = response.body();
                    if (mSend_Otp != null) {
                        if (mSend_Otp.getServerMsg().getMsg() != null) {
                            if (mSend_Otp.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                String otp = mSend_Otp.getOTP();
                                Intent data = new Intent(HomePage.this.getApplicationContext(), OTPPage.class);
                                data.putExtra("Autoload", mSend_Otp.Autoload);
                                data.putExtra("otp", otp);
                                data.putExtra("MobileNo", mAlready_.getLoginReturn().getMobileNo());
                                data.putExtra("CustomerSK", mAlready_.getLoginReturn().getCustomerSK());
                                data.putExtra("email", mAlready_.getLoginReturn().getEmailID());
                                data.putExtra("username", "");
                                data.putExtra("password", "");
                                data.putExtra("ccode", mAlready_.getLoginReturn().getLocaleCode());
                                data.putExtra("REFERRAL", "1");
                                startActivity(data);
                            } else if (mSend_Otp.getServerMsg().getMsg().equalsIgnoreCase("INVALID")) {
                                // INVALID and every other non-success message show the same
                                // localised server text.
                                Show_Snackbar(CommonCheck.GetLanguageObject(mSend_Otp.getServerMsg().getDisplayMsg()));

                            } else {
                                Show_Snackbar(CommonCheck.GetLanguageObject(mSend_Otp.getServerMsg().getDisplayMsg()));
                            }

                        } else {
                            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                        }
                    } else {
                        Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                    }
                } else {
                    // For a non-200 status, a message appears only when the body carries a
                    // non-empty display message. Otherwise nothing is shown.
                    Send_Otp_Output mSend_Otp = response.body();
                    if (mSend_Otp != null) {
                        if (mSend_Otp.getServerMsg() != null) {
                            if (!TextUtils.isEmpty(mSend_Otp.getServerMsg().getDisplayMsg())) {
                                Show_Snackbar(CommonCheck.GetLanguageObject(mSend_Otp.getServerMsg().getDisplayMsg()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Send_Otp_Output> call, Throwable t) {
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /**
     * Shows the message as a short Toast, using the application context so it can still be shown
     * from a callback after this screen has closed.
     */
    public void Show_Snackbar(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Chooses the screen for a user who is not signed in. The registration screen opens only when
     * mShowRegisterUserButton is 1 and a referral code came from the link; for example, 1 with
     * code "ABC" opens Register_NewUser with that code. Otherwise mShowSignupTab 0 opens
     * LoginActivity without clearing the login. Any other value clears it, reapplies the language
     * and opens LoginHome.
     */
    private void LoadLogout_Function() {
        boolean hasQrcodeRegistration ;
        // True only for a non-null, non-empty referral code.
        hasQrcodeRegistration = !TextUtils.isEmpty(mReferralCode) ? true : false;
        if (Constants.mShowRegisterUserButton == 1 && hasQrcodeRegistration) {
            Intent data_set = new Intent(getApplicationContext(), Register_NewUser.class);
            data_set.putExtra("mReferralCode", mReferralCode);
            data_set.putExtra("isfromhomepage", true);
            startActivity(data_set);
            finish();

        } else {
            if (Constants.mShowSignupTab == 0) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            } else {
                LoginDetails.AppLogout();
                CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
                startActivity(new Intent(HomePage.this, LoginHome.class));
                finish();
            }
        }

    }

    /**
     * Shows the given text as a short Toast, the same way Show_Snackbar does.
     */
    public void Show_Snackbar_View(String LanguageObject) {
        Toast.makeText(getApplicationContext(),LanguageObject , Toast.LENGTH_SHORT).show();

    }
}
