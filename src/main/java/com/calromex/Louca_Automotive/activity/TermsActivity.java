/*
 * Shows a terms-of-use or privacy-policy web page, chosen by the intent's "type" extra, and lets
 * the user have that document emailed. Variabelinit sets the title texts, the back button and a
 * send-email label, then loads the intent's "url" into the web view. The web view's page callbacks
 * show and hide one shared progress spinner. Tapping the label opens a dialog with an email field.
 * Its Send button builds a request whose type code follows the same "type" extra and posts it
 * through Retrofit in SendToEmail, which reuses that spinner and closes the dialog once the server
 * replies with a message.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.AdvancedWebView;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.SendTermsCondition_Request;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsActivity extends AppCompatActivity implements AdvancedWebView.Listener,View.OnClickListener{

    private AdvancedWebView webView;
    /**
     * Page address taken from the "url" extra; stays null when no "type" extra is given.
     */
    private String mWeb_Url = null;
    /**
     * Raw "type" extra: "termsofuse" in any case means terms, any other non-empty value means
     * privacy policy, and empty means the email dialog is never offered.
     */
    private String mIntentType = null;
    /**
     * Prefill for the dialog's email field, from the "aEmailval" extra; the user may edit it
     * before sending.
     */
    private String mEmail_Id = null;
    /**
     * Shop key passed unchanged into every email request.
     */
    private String mShopsk = null;
    /**
     * Name passed unchanged into every email request.
     */
    private String aName = null;
    private PreferenceManager aPref_Mgr;
    /**
     * One spinner shared by page loading and the email call; it is cancellable, so the user can
     * dismiss it with back.
     */
    private KProgressHUD mProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        Variabelinit();
    }



    /**
     * Variable intialization
     */
    private void Variabelinit() {
        mProgress = KProgressHUD.create(TermsActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        TextView toolbartext = findViewById(R.id.tooltitle);
        TextView send_email = findViewById(R.id.termtitle);
        aPref_Mgr = PreferenceManager.getInstance();

        if (getIntent() != null) {
            mIntentType = getIntent().getStringExtra("type");
            mEmail_Id = getIntent().getStringExtra("aEmailval");
            mShopsk = getIntent().getStringExtra("mShopsk");
            aName = getIntent().getStringExtra("aName");
        }

        // The match ignores case, so "TermsOfUse" counts as terms. When "type" is null or empty
        // neither branch runs: mWeb_Url stays null and both labels keep their layout text.
        if (!TextUtils.isEmpty(mIntentType) && mIntentType.equalsIgnoreCase("termsofuse")) {
            mWeb_Url = getIntent().getStringExtra("url");
            toolbartext.setText(CommonCheck.GetLanguageObject("term_use"));
            send_email.setText(CommonCheck.GetLanguageObject("get_terms_email"));
        } else if (!TextUtils.isEmpty(mIntentType)) {
            mWeb_Url = getIntent().getStringExtra("url");
            toolbartext.setText(CommonCheck.GetLanguageObject("privacy_policy"));
            send_email.setText(CommonCheck.GetLanguageObject("get_privacy_email"));
        }

        ImageView close_btn = findViewById(R.id.backbutton);
        close_btn.setOnClickListener(this);
        send_email.setOnClickListener(this);

        // find and prepare webview
        webView = (AdvancedWebView) findViewById(R.id.help_webview);
        webView.setListener(this, this);
        webView.loadUrl(mWeb_Url);

    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {

        // Shown on each page start and hidden again in onPageFinished or onPageError.
        mProgress.show();
    }

    /**
     * External page requests and download requests are left empty, so both are ignored on this
     * screen.
     */
    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageFinished(String url) {

        mProgress.dismiss();

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

        // An error only hides the spinner; the web view keeps whatever it shows and no message
        // appears.
        mProgress.dismiss();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;

            case R.id.termtitle:
                // The dialog is offered only with a non-empty type, which also keeps mIntentType
                // non-null inside the Send handler below.
                if (!TextUtils.isEmpty(mIntentType)) {
                    android.app.AlertDialog.Builder aBuilder = new android.app.AlertDialog.Builder(this);
                    final View aCustom_Dailog_View = View.inflate(TermsActivity.this, R.layout.vinconfirm, null);
                    final EditText aemailid_Edit = aCustom_Dailog_View.findViewById(R.id.vinnoedt);
                    aemailid_Edit.setHint(CommonCheck.GetLanguageObject("Email"));
                    aemailid_Edit.setText(mEmail_Id);
                    TextView send = aCustom_Dailog_View.findViewById(R.id.confirm);
                    TextView title_Label = aCustom_Dailog_View.findViewById(R.id.titlelabor);
                    title_Label.setText(CommonCheck.GetLanguageObject("Send_emailto"));
                    send.setText(CommonCheck.GetLanguageObject("Send"));

                    // The custom view is attached after create() and before show(), so the dialog
                    // appears with it already in place.
                    final android.app.AlertDialog aAlertDialog = aBuilder.create();
                    aAlertDialog.setView(aCustom_Dailog_View);
                    aAlertDialog.show();

                    send.setOnClickListener(v1 -> {
                        if (!TextUtils.isEmpty(aemailid_Edit.getText().toString())) {
                            if (mIntentType.equalsIgnoreCase("termsofuse")) {
                                SendTermsCondition_Request aRequest = new SendTermsCondition_Request();
                                aRequest.setType("1");
                                aRequest.setEmail(aemailid_Edit.getText().toString());
                                aRequest.setShopSK(mShopsk);
                                aRequest.setName(aName);
                                aRequest.setNeedLangaugeLabel("Y");
                                SendToEmail(aRequest, aAlertDialog);
                            } else {
                                SendTermsCondition_Request aRequest = new SendTermsCondition_Request();
                                aRequest.setType("2");
                                aRequest.setEmail(aemailid_Edit.getText().toString());
                                aRequest.setShopSK(mShopsk);
                                aRequest.setName(aName);
                                aRequest.setNeedLangaugeLabel("Y");
                                SendToEmail(aRequest, aAlertDialog);
                            }

                        } else {
                            Toast.makeText(TermsActivity.this, CommonCheck.GetLanguageObject("Enter_Email"), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                break;

            default: {
            }
            break;
        }
    }

    /**
     * Shows the spinner, enqueues the call so it runs off the main thread, and handles the reply
     * in the callback. The spinner is hidden on every outcome, but only a reply with a non-empty
     * msg closes the dialog.
     */
    private void SendToEmail(SendTermsCondition_Request aRequest, final android.app.AlertDialog aAlertDialog) {

        mProgress.show();

        Call<Server_Message_Response> aData_Call = CommonCheck.GetServicesUpgrade().Sendterms_Condition(aRequest);

        aData_Call.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                // Any status other than 200, a null body or an empty msg only hides the spinner,
                // leaving the dialog open so the user can press Send again.
                if (response.code() == 200) {
                    Server_Message_Response aMessage_Response = response.body();

                    if (aMessage_Response != null) {
                        if (!TextUtils.isEmpty(aMessage_Response.getMsg())) {
                            // Success and any other msg are handled alike: spinner and dialog
                            // close, and the server's display message, passed through
                            // GetLanguageObject, is toasted.
                            if (aMessage_Response.getMsg().equalsIgnoreCase("Success")) {
                                mProgress.dismiss();
                                aAlertDialog.dismiss();
                                Toast.makeText(TermsActivity.this, CommonCheck.GetLanguageObject(aMessage_Response.getDisplayMsg()), Toast.LENGTH_SHORT).show();
                            } else {
                                mProgress.dismiss();
                                aAlertDialog.dismiss();
                                Toast.makeText(TermsActivity.this, CommonCheck.GetLanguageObject(aMessage_Response.getDisplayMsg()), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mProgress.dismiss();
                        }
                    } else {
                        mProgress.dismiss();
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                // Network or conversion failures just hide the spinner; the dialog stays open and
                // no message is shown.
                mProgress.dismiss();
            }
        });
    }
}
