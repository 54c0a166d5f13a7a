/*
 * Lets the user confirm a job-approval request with one of up to three methods before it is sent
 * to the server. On start it reads the Gson-encoded SendApprovalJobs_Request, the price and the
 * shop name from the launching intent. It lists fingerprint and device-lock tiles only when the
 * device supports them, and the code tile always comes last. Picking a tile sets mSelectiionType,
 * and the submit button then opens a biometric prompt, opens the system credential screen, or
 * checks the typed code against a freshly generated one. All three paths end in CallApprovalAPI,
 * which closes the screen only when the server replies with a Success message.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Approved_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.adapters.ApproveMethods_Adapter;
import com.calromex.Louca_Automotive.models.ApproveMethods;
import com.calromex.Louca_Automotive.models.SendApprovalJobs_Request;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveAuth extends AppCompatActivity implements View.OnClickListener, Approved_Onclick {

    /**
     * onMethodApprovedCallback sets the label to match the chosen method, and taps on this view go
     * to onClick.
     */
    private TextView mSubmitView;

    /**
     * The request is rebuilt from the "request" extra, and every approval path sends this same
     * object.
     */
    private SendApprovalJobs_Request mRequest;

    /**
     * Holds 0 until a tile is picked, then 1 for fingerprint, 2 for device lock or 3 for code,
     * matching the tile's aMethodType. onClick does nothing while the value is 0.
     */
    private int mSelectiionType = 0;

    private TextView mAuthCode;

    /**
     * Holds the code display and its input, and is visible only while the code method is selected.
     */
    private RelativeLayout mAuthContentLayout;

    private EditText mCode;

    /**
     * This is the current four-character code. It is null until the code tile is picked, and
     * equalsIgnoreCase(null) is false, so until then any typed text counts as invalid.
     */
    private String mGenCode;

    private AppProcessBar mAppProcessBar;

    private ApproveMethods_Adapter mApproveMethods_Adapter;

    /**
     * Backing list for the adapter. Positions reported to onMethodApprovedCallback index into it,
     * so it must keep the order built in Variableinit.
     */
    private ArrayList <ApproveMethods>mApproveMethodsArray = new ArrayList <> ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_auth);
        Variableinit();
    }

    private void Variableinit() {

        // A configured status bar colour of "#000000" turns on light-status-bar mode, which draws
        // the status icons dark.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = this.getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        String price = null;

        String shopname = null;

        if(getIntent() != null) {

            // The request arrives as a JSON string and Gson turns it back into the request object.
            mRequest = new Gson().fromJson(getIntent().getStringExtra("request"), SendApprovalJobs_Request.class);

            price = getIntent().getStringExtra("price");

            shopname = getIntent().getStringExtra("shopname");
        }

        TextView mTitleView = findViewById(R.id.title);

        TextView tDescView = findViewById(R.id.note);

        String mTitleDesc = CommonCheck.GetLanguageObject("confirmingapproval");

        // The shop name fills the "$$$$" placeholder, so "Approve for $$$$" with shop "Shop A"
        // becomes "Approve for Shop A".
        mTitleDesc = mTitleDesc.replace("$$$$", shopname);

        TextView titledesc = findViewById(R.id.titledesc);

        titledesc.setText(mTitleDesc);

        mTitleView.setText(CommonCheck.GetLanguageObject("approvalmethods"));

        tDescView.setText(CommonCheck.GetLanguageObject("authcode"));

        TextView mPriceView = findViewById(R.id.pricevalue);

        mPriceView.setText(price);

        mAppProcessBar = new AppProcessBar(this);

        mAuthContentLayout = findViewById(R.id.authcontentlayout);

        mAuthCode = findViewById(R.id.code);

        mCode = findViewById(R.id.oneedt);

        mSubmitView = findViewById(R.id.submitview);

        mSubmitView.setOnClickListener(this);

        RecyclerView approvemthods = findViewById(R.id.approvemthods);
        approvemthods.setHasFixedSize(true);

        // With two columns, the one to three method tiles fill at most two rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        approvemthods.setLayoutManager(mLayoutManager);

        RelativeLayout toplayout = findViewById(R.id.toplayout);

        TextView PriceTitle = findViewById(R.id.pricetitle);

        toplayout.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        mPriceView.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        PriceTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        mSubmitView.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        mSubmitView.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        PriceTitle.setText(CommonCheck.GetLanguageObject("TotalSelectedCoat"));

        // Pressing Done runs the same check as the submit button in code mode. An empty field
        // shows "entercode", a case-insensitive match sends the request, and anything else shows
        // "invaildcode". Returning true consumes every editor action, whether it is Done or not.
        mCode.setOnEditorActionListener(((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {

                this.hidekeyboard();

                String lTempCode = mCode.getText().toString();

                if (TextUtils.isEmpty(lTempCode)) {

                    Toast.makeText(this, CommonCheck.GetLanguageObject("entercode"), Toast.LENGTH_SHORT).show();

                } else if (lTempCode.equalsIgnoreCase(mGenCode)) {

                    CallApprovalAPI(mRequest);

                } else if (!lTempCode.equalsIgnoreCase(mGenCode)) {

                    Toast.makeText(this, CommonCheck.GetLanguageObject("invaildcode"), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }));

        FingerprintManager mFingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);

        Boolean lFingerPrint = false;

        // Fingerprint is offered only on API 23 or later, with the hardware present and at least
        // one fingerprint enrolled. In every other case lFingerPrint stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mFingerprintManager != null && mFingerprintManager.isHardwareDetected()) {

            if (!mFingerprintManager.hasEnrolledFingerprints()) {

                lFingerPrint = false;
            } else {

                lFingerPrint = true;
            }
        }

        Boolean is_screen_lock = false;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            KeyguardManager km = (KeyguardManager) this.getSystemService(this.KEYGUARD_SERVICE);

            // isKeyguardSecure is true when a PIN, pattern or password protects the device, which
            // the credential screen opened in KeyLock needs.
            if (km.isKeyguardSecure()) {

                is_screen_lock = true;

            }
        }

        // Tiles are added in the fixed order fingerprint, lock, code. A device with neither
        // feature therefore shows only the code tile, at position 0.
        mApproveMethodsArray = new ArrayList <>();

        if (lFingerPrint) {

            ApproveMethods mModel = new ApproveMethods();
            mModel.aMethodType = "1"; // Fingerprint
            mModel.aResource = R.drawable.fingerprinticon;

            mApproveMethodsArray.add(mModel);
        }

        if(is_screen_lock) {

            ApproveMethods mModel = new ApproveMethods();
            mModel.aMethodType = "2"; // lock
            mModel.aResource = R.drawable.phonelock;

            mApproveMethodsArray.add(mModel);
        }

        // The code method needs no device support, so it is always added.
        ApproveMethods mModel = new ApproveMethods();
        mModel.aMethodType = "3"; // code
        mModel.aResource = R.drawable.otplogo;

        mApproveMethodsArray.add(mModel);

        // The activity is passed as the Approved_Onclick listener, so tile taps arrive in
        // onMethodApprovedCallback.
        mApproveMethods_Adapter = new ApproveMethods_Adapter(getApplicationContext(), mApproveMethodsArray, this);

        approvemthods.setAdapter(mApproveMethods_Adapter);
    }

    @Override
    public void onClick(View view) {

        // Dispatches on mSelectiionType. If no tile has been picked (value 0), a tap does nothing.
        switch (view.getId()){

            case R.id.submitview:

                if(mSelectiionType == 1) {
                    // The selected app language is applied to the resources before the prompt is
                    // built.
                    CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());

                    ShowBiometric();

                }else if(mSelectiionType == 2) {

                    KeyLock();

                }else if(mSelectiionType == 3) {

                    // Code mode repeats the keyboard Done handler in Variableinit.
                    this.hidekeyboard();

                    String lTempCode = mCode.getText().toString();

                    if (TextUtils.isEmpty(lTempCode)) {

                        Toast.makeText(this, CommonCheck.GetLanguageObject("entercode"), Toast.LENGTH_SHORT).show();

                    } else if (lTempCode.equalsIgnoreCase(mGenCode)) {

                        CallApprovalAPI(mRequest);

                    } else if (!lTempCode.equalsIgnoreCase(mGenCode)) {

                        Toast.makeText(this, CommonCheck.GetLanguageObject("invaildcode"), Toast.LENGTH_SHORT).show();
                    }
                }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 22 links this result to the credential screen started in KeyLock. A
        // cancelled or failed check comes back with another result code and leaves the screen
        // open.
        if (requestCode == 22) {

            if (resultCode == RESULT_OK) {

                CallApprovalAPI(mRequest);

            }
        }
    }

    /**
     * Opens the system PIN, pattern or password confirmation with a localised title and
     * description, and the outcome returns through onActivityResult. Nothing is started if the
     * device is no longer securely locked.
     */
    private void KeyLock() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            KeyguardManager km = (KeyguardManager) this.getSystemService(this.KEYGUARD_SERVICE);

            if (km.isKeyguardSecure()) {

                Intent lockPatternIntent = km.createConfirmDeviceCredentialIntent(CommonCheck.GetLanguageObject("passauthentication"),
                        CommonCheck.GetLanguageObject("confirmapproval"));

                startActivityForResult(lockPatternIntent, 22);
            }
        }
    }

    private void ShowBiometric() {

        // The main-thread executor delivers the prompt callbacks on the UI thread. Errors,
        // rejected fingers and the dismiss button only pass to the superclass, leaving the screen
        // open for another try.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Executor executor = ContextCompat.getMainExecutor(this);

            BiometricPrompt biometricPrompt = new BiometricPrompt(this,
                    executor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode,CharSequence errString) {

                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);

                    // Only a successful authentication sends the request.
                    CallApprovalAPI(mRequest);
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();

                }
            });

            // A negative button text is set because this prompt offers no device-credential
            // fallback.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo
                    .Builder()
                    .setTitle(CommonCheck.GetLanguageObject("bioauth"))
                    .setDescription(CommonCheck.GetLanguageObject("confirmfingerprint"))
                    .setNegativeButtonText(CommonCheck.GetLanguageObject("dismiss"))
                    .build();

            biometricPrompt.authenticate(promptInfo);
        }
    }

    private void CallApprovalAPI(SendApprovalJobs_Request Request) {

        // The progress dialog blocks the screen until the Retrofit call either replies or fails.
        mAppProcessBar.showDialog(null);

        Call<Server_Message_Response> callmessage;

        callmessage = CommonCheck.GetServicesUpgrade().SendApprovalJobs(Request);

        callmessage.enqueue(new Callback<Server_Message_Response>() {

            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {

                Server_Message_Response mServer_Message_Response = (Server_Message_Response) response.body();

                // The dialog is closed for every response before the body is checked. A null body
                // or a non-Success message therefore just leaves the user on the method choice.
                mAppProcessBar.closeIfShowing();

                if (mServer_Message_Response != null && !TextUtils.isEmpty(mServer_Message_Response.getMsg()) && mServer_Message_Response.getMsg().equalsIgnoreCase("Success")) {

                    // DisplayMsg is first looked up as a language key, and if it has no
                    // translation the raw server text is shown instead.
                    if (!TextUtils.isEmpty(CommonCheck.GetLanguageObject(mServer_Message_Response.getDisplayMsg()))) {

                        Toast.makeText(ApproveAuth.this, CommonCheck.GetLanguageObject(mServer_Message_Response.getDisplayMsg()), Toast.LENGTH_SHORT).show();

                    }else{

                        Toast.makeText(ApproveAuth.this, mServer_Message_Response.getDisplayMsg(), Toast.LENGTH_SHORT).show();
                    }

                    // Only the success path sets this static flag and finishes, so a failed
                    // approval leaves the flag unchanged.
                    ApproveQuoteObservations.mLoadFromAuth = 1;
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {

                // A network failure only removes the dialog. No message is shown and the chosen
                // method stays selected for a retry.
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * Builds a four-character code from the 26 upper-case letters and ten digits. nextFloat is in
     * [0,1), so nextFloat*36 truncates to an index from 0 to 35. For example, 0.5 gives index 18,
     * which is 'S', and 0.99 gives 35, which is '0'.
     */
    protected String getAuthCode(){

        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray();

        StringBuilder sb = new StringBuilder();

        Random random = new Random();

        while (sb.length()<4) {

            int index = (int) (random.nextFloat() * chars.length);

            sb.append(chars[index]);
        }
        String output = sb.toString();

        return output;
    }

    private void hidekeyboard() {

        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = this.getCurrentFocus();

        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(),  InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onMethodApprovedCallback(int pSelectedPosition, int pMethodTypeId) {

        // Only pMethodTypeId 1 is acted on, and pSelectedPosition indexes mApproveMethodsArray.
        if(pMethodTypeId == 1) {

            // Clearing every flag before setting one keeps exactly one tile selected.
            for (ApproveMethods mApproveMethods : mApproveMethodsArray) {

                mApproveMethods.isSelected = false;
            }

            mApproveMethodsArray.get(pSelectedPosition).isSelected = true;

            mApproveMethods_Adapter.notifyDataSetChanged();

            // The tile's aMethodType decides the mode rather than its position, because positions
            // shift when fingerprint or lock is absent.
            if(mApproveMethodsArray.get(pSelectedPosition).aMethodType.equalsIgnoreCase("1")) {

                mSelectiionType = 1;

                mAuthContentLayout.setVisibility(View.GONE);

                mSubmitView.setVisibility(View.VISIBLE);

                mSubmitView.setText(CommonCheck.GetLanguageObject("biometric"));

            }else if(mApproveMethodsArray.get(pSelectedPosition).aMethodType.equalsIgnoreCase("2")) {

                mSelectiionType = 2;

                mAuthContentLayout.setVisibility(View.GONE);

                mSubmitView.setVisibility(View.VISIBLE);

                mSubmitView.setText(CommonCheck.GetLanguageObject("pinauthentication"));

            }else if(mApproveMethodsArray.get(pSelectedPosition).aMethodType.equalsIgnoreCase("3")) {

                mSelectiionType = 3;

                mAuthContentLayout.setVisibility(View.VISIBLE);

                mSubmitView.setVisibility(View.VISIBLE);
                mSubmitView.setText(CommonCheck.GetLanguageObject("verifyauthentication"));

                // A new code is generated each time the code tile is selected, replacing any
                // earlier code.
                mGenCode = getAuthCode();

                String LanString = CommonCheck.GetLanguageObject("codesymbol");

                // For example, "Code: $$$$" with the code K7Q2 becomes "Code: K7Q2".
                LanString = LanString.replace("$$$$", mGenCode);

                mAuthCode.setText(LanString);
                // Focusing the input lets the user type the shown code straight away.
                mCode.requestFocus();
                mCode.setFocusableInTouchMode(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mCode.setFocusedByDefault(true);
                }

            }
        }
    }
}
