/*
 * Shows a terms-of-use or privacy-policy page in a web view, styled with colours from
 * LoginDetails, and lets the user ask for that document by e-mail. onCreate hands off to
 * Variabelinit, which reads the "type", "url", "aEmailval", "mShopsk" and "aName" intent extras,
 * sets the titles and loads the page. The web view listener callbacks show the progress HUD when a
 * page starts loading and hide it when the page finishes or fails. Tapping the e-mail link opens a
 * dialog, and its Send button passes a request to SendToEmail, which posts it through Retrofit and
 * hides the HUD on every outcome.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.AdvancedWebView;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.SendTermsCondition_Request;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile_Terms extends AppCompatActivity implements AdvancedWebView.Listener, View.OnClickListener {
    private AdvancedWebView webView;
    private KProgressHUD mProgress;
    private PreferenceManager aPref_Mgr;
    /**
     * mIntentType picks between the two documents and is read again in onClick, so it must be set
     * before the e-mail link is tapped.
     */
    private String mWeb_Url = null, mIntentType = null,mEmail_Id = null,aName=null;
    private int mShopsk = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile__terms);
        Variabelinit();



    }
    /**
     * Opens the connection and decodes on the calling thread. On an IOException the bitmap stays
     * null, and a BitmapDrawable wrapping null is still returned rather than null.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;
        try {
            HttpURLConnection connection;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            x = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            x = null;
        }

        return new BitmapDrawable(Resources.getSystem(), x);
    }
    private void Variabelinit() {
        if (android.os.Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
//        Assigning Login Attributes

        RelativeLayout toplayout = (RelativeLayout) findViewById(R.id.toplayout);
        // A non-empty background source wins over the plain home colour, so the two are never both
        // applied.
        String urlcheck = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(urlcheck)) {
            // The image is fetched on a worker thread and set when it arrives.
            CommonCheck.loadBackground(urlcheck, getWindow().getDecorView());
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // these LoginDetails colours must be valid "#RRGGBB" or "#AARRGGBB" values.
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            // "#00000000" has alpha 0, so the top bar is fully transparent when no colour is
            // configured.
            toplayout.setBackgroundColor(Color.parseColor("#00000000"));
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            // Only an exact "#000000" (any case) sets the light-status-bar flag, which draws the
            // status bar icons dark. setSystemUiVisibility replaces the whole flag set rather than
            // adding to it.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Requires API 22 or later. setStatusBarColor only takes effect once translucent status is
        // cleared and system-bar background drawing is enabled, so the two flag changes must come
        // before it.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = Profile_Terms.this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.parseColor("#00000000"));
            }

        }
        // Cancellable, so the user can dismiss the spinner with Back while a page or request is
        // still pending.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

       TextView aTool_Title=findViewById(R.id.tooltitle);
       TextView aTerm_Link=findViewById(R.id.termtitle);

        // Rounded button background for the e-mail link
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape.setStroke(2, Color.TRANSPARENT);
        // The eight values are x/y radius pairs for the four corners, giving a 20-pixel radius on
        // every corner.
        shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        aTerm_Link.setBackground(shape);

        aTerm_Link.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));


        aPref_Mgr = PreferenceManager.getInstance();

        if(getIntent()!=null){
            mIntentType = getIntent().getStringExtra("type");
            mEmail_Id = getIntent().getStringExtra("aEmailval");
            // A missing "mShopsk" extra leaves 0, which is later sent as the string "0".
            mShopsk = getIntent().getIntExtra("mShopsk",0);
            aName =  getIntent().getStringExtra("aName");
        }
        // With no type, mWeb_Url stays null and neither title is set. Any type other than
        // "termsofuse" is treated as the privacy policy.
        if (!TextUtils.isEmpty(mIntentType)) {
            if (mIntentType.equalsIgnoreCase("termsofuse")) {
                mWeb_Url = getIntent().getStringExtra("url");


                aTool_Title.setText(CommonCheck.GetLanguageObject("term_use"));
                aTerm_Link.setText(CommonCheck.GetLanguageObject("get_terms_email"));

            } else {
                mWeb_Url = getIntent().getStringExtra("url");
                aTool_Title.setText(CommonCheck.GetLanguageObject("privacy_policy"));
                aTerm_Link.setText(CommonCheck.GetLanguageObject("get_privacy_email"));
            }
        }
        ImageView user_backbutton = (ImageView) findViewById(R.id.backbutton);
        user_backbutton.setOnClickListener(this);
        aTerm_Link.setOnClickListener(this);
        // SRC_IN keeps the icon's shape and replaces its pixels with the title colour.
        user_backbutton.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        aTool_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));


        webView = findViewById(R.id.help_webview);
        webView.setListener(this, this);
        // Loading starts the onPageStarted / onPageFinished-or-onPageError sequence, which shows
        // and then hides mProgress.
        webView.loadUrl(mWeb_Url);


    }


    /**
     * Setting a permit-all StrictMode policy lets the network call run without
     * NetworkOnMainThreadException on whatever thread calls it. The policy stays in force on that
     * thread afterwards. Returns null when the URL cannot be opened or read.
     */
    public static Bitmap getBitmapFromURL(String src) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);

        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        mProgress.show();
    }

    @Override
    public void onPageFinished(String url) {
        mProgress.dismiss();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        mProgress.dismiss();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onClick(View v) {
            switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.termtitle:
                // When no type was passed, tapping the link does nothing, because the request type
                // below depends on mIntentType.
                if(!TextUtils.isEmpty(mIntentType)) {
                    AlertDialog.Builder aBuilder = new AlertDialog.Builder(Profile_Terms.this);
                    View aSet_View = View.inflate(Profile_Terms.this, R.layout.emailconfirm, null);
                    TextView aTitle = aSet_View.findViewById(R.id.title);
                    aTitle.setText(CommonCheck.GetLanguageObject("Send_emailto"));
                    aTitle.setTextColor(Color.parseColor("#325BA0"));
                    final EditText aPar_Email = aSet_View.findViewById(R.id.emailid);
                    aPar_Email.setHint(CommonCheck.GetLanguageObject("Email"));
                    // Prefills the field with the "aEmailval" extra. The user can change it before
                    // sending.
                    aPar_Email.setText(mEmail_Id);
                    Button aPar_Cancel = aSet_View.findViewById(R.id.btn_cancel);
                    aPar_Cancel.setText(CommonCheck.GetLanguageObject("Cancel"));
                    Button aPar_Send = aSet_View.findViewById(R.id.ok);
//                Set button text colors
                    aPar_Send.setTextColor(Color.parseColor("#325BA0"));
                    aPar_Cancel.setTextColor(Color.parseColor("#325BA0"));
                    aPar_Send.setText(CommonCheck.GetLanguageObject("Send"));
                    aPar_Cancel.setText(CommonCheck.GetLanguageObject("Cancel"));

                    // The custom view supplies its own Send and Cancel buttons, so the builder
                    // adds none. Their listeners are attached after show(), which works because
                    // they are found on the inflated view.
                    AlertDialog aAlertDialog = aBuilder.create();
                    aAlertDialog.setView(aSet_View);
                    aAlertDialog.show();


                    aSet_View.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> {
                        aAlertDialog.dismiss();
                    });

                    aSet_View.findViewById(R.id.ok).setOnClickListener(v1 -> {
                        // Only emptiness is checked here. Any non-empty text, well-formed or not,
                        // is sent as the address.
                        if(!TextUtils.isEmpty(aPar_Email.getText().toString())) {
                            if (mIntentType.equalsIgnoreCase("termsofuse")) {
                                SendTermsCondition_Request aSend_Request = new SendTermsCondition_Request();
                                // Type "1" asks for the terms of use and "2" (the else branch) for
                                // the privacy policy. Otherwise the two requests carry the same
                                // fields.
                                aSend_Request.setType("1");
                                aSend_Request.setEmail(aPar_Email.getText().toString());
                                aSend_Request.setShopSK(String.valueOf(mShopsk));
                                aSend_Request.setName(aName);
                                aSend_Request.setNeedLangaugeLabel("Y");

                                SendToEmail(aSend_Request, aAlertDialog);
                            } else {
                                SendTermsCondition_Request aSend_Request = new SendTermsCondition_Request();
                                aSend_Request.setType("2");
                                aSend_Request.setEmail(aPar_Email.getText().toString());
                                aSend_Request.setShopSK(String.valueOf(mShopsk));
                                aSend_Request.setName(aName);
                                aSend_Request.setNeedLangaugeLabel("Y");
                                SendToEmail(aSend_Request, aAlertDialog);
                            }
                    }else {
                            Toast.makeText(Profile_Terms.this, CommonCheck.GetLanguageObject("Enter_Email"), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                break;

        }

    }

    /*CALLING API*/
    /*Send terms / privacy policy by e-mail*/
    private void SendToEmail(SendTermsCondition_Request request, AlertDialog aAlertDialog) {
        // The HUD goes up before the call is queued. Each branch of both callbacks dismisses it,
        // so it never stays stuck.
        mProgress.show();
        Call<Server_Message_Response> Send_Term = CommonCheck.GetServicesUpgrade().Sendterms_Condition(request);
        Send_Term.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                // Only status 200 counts as a reply to read. Any other code, including other 2xx
                // codes, just hides the HUD.
                if (response.code() == 200) {
                    Server_Message_Response aResponse = response.body();
                    if (aResponse != null) {

                        if (!TextUtils.isEmpty(aResponse.getMsg())) {

                            // Success and any other message are handled the same way: the dialog
                            // closes and a toast shows the display message, looked up through
                            // GetLanguageObject.
                            if (aResponse.getMsg().equalsIgnoreCase("Success")) {
                                mProgress.dismiss();
                                aAlertDialog.dismiss();
                                Toast.makeText(Profile_Terms.this, CommonCheck.GetLanguageObject(aResponse.getDisplayMsg()), Toast.LENGTH_SHORT).show();
                            } else {
                                mProgress.dismiss();
                                aAlertDialog.dismiss();
                                Toast.makeText(Profile_Terms.this, CommonCheck.GetLanguageObject(aResponse.getDisplayMsg()), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With an empty message the dialog stays open, so the user can tap
                            // Send again.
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
                // On a network or conversion failure only the HUD is hidden. The dialog and the
                // entered address stay for a retry.
                mProgress.dismiss();
            }
        });
    }


}
