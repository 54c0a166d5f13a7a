/*
 * Runs a screen where the signed-in user changes their password. It themes the background,
 * toolbar, status bar and save button from colours held by LoginDetails and Constants, and labels
 * every view through CommonCheck.GetLanguageObject. A tap on save checks the three fields in
 * order. If they pass and the network check succeeds, it builds a ChangePasswordInput and sends it
 * with Retrofit's asynchronous enqueue, closing the progress dialog in both callbacks. Results
 * reach the user through Show_Snackbar, which shows a Toast and can also finish the activity, and
 * onCreate must run Variableinit before any click because onClick and the callbacks use the fields
 * it fills.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.ChangePasswordInput;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the click listener for both the back button and the save button, so onClick
 * tells them apart by view id.
 */
public class Change_Password extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound in Variableinit; mOld_Password is the view with id ed_reason.
     */
    private TextInputEditText mOld_Password, mNew_Password, mConfirm_Password;
    private RelativeLayout mParent_Layout;
    /**
     * Progress dialog shown while the request runs; it is created in Variableinit and is null
     * before that.
     */
    private AppProcessBar mApp_Process_Bar;
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__password);
        // The layout must be set before Variableinit, because every findViewById call there needs
        // it; the keyboard starts hidden even if a field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Variableinit();
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; when no view has focus
     * nothing happens.
     */
    private void keyboard() {
        View view = this.getCurrentFocus();
        if (view != null) { /* If we have a view that is focused (i.e. currently accepting input), then extract the token from it */
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); /* Get hold of the system's InputMethodManager ... */
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); /* ... and hide the keyboard */
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an empty or malformed string, and
     * getHomeBGColor and getButtonBGColor are parsed with no emptiness check, so both must hold
     * valid colour strings such as "#RRGGBB" when this runs.
     */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // Both branches set mTab_Click to true; only mTab_Loading differs, 3 when tools are shown
        // and 2 otherwise, and other screens read these shared statics.
        if (LoginDetails.isToolsShow()) {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
        } else {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
        }
        RelativeLayout toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        String mBackground_Source = Constants.mBackground_Source;
        // With a background source, the image view gets the home colour as a fill under the image
        // Glide loads; in both branches the window's decor view takes the same colour.
        if (!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView layoutbackground = (AppCompatImageView) findViewById(R.id.layoutbackground);
            layoutbackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_Source).into(layoutbackground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            // Zero is a fully transparent ARGB value, so the toolbar shows whatever is behind it.
            toolbar.setBackgroundColor(0);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Only "#000000" in any letter case asks for the light-status-bar flag, which draws
            // dark icons; setSystemUiVisibility replaces all current flags with this single one,
            // and other values leave the flags as they were.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
        // Runs on API 22 and above; clearing the translucent flag and adding the bar-background
        // flag is what lets setStatusBarColor take effect.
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
        // Portrait is requested on every API level, as both branches make the same call.
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mApp_Process_Bar = new AppProcessBar(this);
        TextView update_password = (TextView) findViewById(R.id.update_password);
        update_password.setText(CommonCheck.GetLanguageObject("save_changes"));
        ImageView backbutton = (ImageView) findViewById(R.id.backbutton);
        TextView title = (TextView) findViewById(R.id.title);
        mOld_Password = (TextInputEditText) findViewById(R.id.ed_reason);
        mNew_Password = (TextInputEditText) findViewById(R.id.ed_new_password);
        mConfirm_Password = (TextInputEditText) findViewById(R.id.ed_confirm);
        title.setText(CommonCheck.GetLanguageObject("change_password"));
        mOld_Password.setHint(CommonCheck.GetLanguageObject("Enter_your_Old_Password"));
        mNew_Password.setHint(CommonCheck.GetLanguageObject("Enter_your_New_Password"));
        mConfirm_Password.setHint(CommonCheck.GetLanguageObject("Enter_your_Confirm_Password"));
        Drawable back_arrow_img = null;
        // Left-to-right layouts get the left-pointing arrow and RTL layouts the right-pointing
        // one.
        if (!CommonCheck.isRTLLayoutDirection()) {
            back_arrow_img = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            back_arrow_img = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (back_arrow_img != null) {
            // The white tint is replaced by the title colour when one is set; the drawable is only
            // assigned to backbutton in that branch, so with no title colour the button keeps its
            // layout image.
            back_arrow_img.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                back_arrow_img.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backbutton.setImageDrawable(back_arrow_img);
            }
        }
        // Rounded rectangle for the save button: the eight radii are x/y pairs for the four
        // corners, 20 px each, and the 2 px stroke is transparent, so no border shows.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        drawable.setStroke(2, Color.TRANSPARENT);
        drawable.setCornerRadii(new float[]{20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f});
        update_password.setBackground(drawable);
        // The text colour is applied only when a button text colour is set.
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            update_password.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        backbutton.setOnClickListener(this);
        update_password.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backbutton) {
            finish();
        } else if (id == R.id.update_password) {
            // The keyboard is hidden first so the field error or toast that follows is not
            // covered.
            keyboard();
            // Values are trimmed, so a field of only spaces counts as empty, and leading or
            // trailing spaces are never sent.
            String Old_Password = mOld_Password.getText().toString().trim();
            String New_Password = mNew_Password.getText().toString().trim();
            String Confirm_Password = mConfirm_Password.getText().toString().trim();
            // Checks stop at the first failure in this order: empty old, empty new, empty confirm,
            // then mismatch; for example old "a", new "b", confirm "c" gives only the mismatch
            // toast and no request.
            if (TextUtils.isEmpty(Old_Password)) {
                mOld_Password.requestFocus();
                mOld_Password.setError(CommonCheck.GetLanguageObject("Old_Password"));
            } else if (TextUtils.isEmpty(New_Password)) {
                mNew_Password.requestFocus();
                mNew_Password.setError(CommonCheck.GetLanguageObject("New_Password"));
            } else if (TextUtils.isEmpty(Confirm_Password)) {
                mConfirm_Password.requestFocus();
                mConfirm_Password.setError(CommonCheck.GetLanguageObject("Confirm_Password"));
            } else if (!Confirm_Password.equals(New_Password)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Password_mismatch"), false);
            } else {
                // The dialog appears before the network check, which is why the offline branch has
                // to close it again.
                if (null != mApp_Process_Bar) {
                    mApp_Process_Bar.showDialog(CommonCheck.GetLanguageObject("loading"));
                }
                ChangePasswordInput mch_pass = new ChangePasswordInput();
                mch_pass.setOldPassword(Old_Password);
                mch_pass.setNewPassword(New_Password);
                // The customer key from LoginDetails ties the request to the signed-in user.
                mch_pass.setNeedLangaugeLabel("Y");
                mch_pass.setCustomerSK(LoginDetails.getCUSTOMERSK());
                // The dialog was already shown above; when the network check fails this branch
                // dismisses the dialog and shows a toast.
                if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                    Load_Change_Pass_API(mch_pass);
                } else {
                    mApp_Process_Bar.closeIfShowing();
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"), false);
                }
            }
        }
    }

    /**
     * Shows the loading dialog again, then enqueues the call; on Android Retrofit delivers
     * callbacks on the main thread, so they can close the dialog and show toasts directly.
     */
    private void Load_Change_Pass_API(ChangePasswordInput mch_pass) {
        mApp_Process_Bar.showDialog(CommonCheck.GetLanguageObject("loading"));
        CommonCheck.GetServicesUpgrade().changePassword(mch_pass).enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(@NonNull Call<Server_Message_Response> call, @NonNull Response<Server_Message_Response> response) {
                // Only HTTP 200 reaches the message handling; any other status just calls
                // closeIfShowing and shows nothing to the user.
                if (response.code() == 200) {
                    mApp_Process_Bar.closeIfShowing();
                    Server_Message_Response server_messages_response = response.body();
                    // With a null body or an empty msg nothing is shown; the dialog is already
                    // closed and the screen stays open.
                    if (null != server_messages_response && !TextUtils.isEmpty(response.body().getMsg())) {
                        if (!TextUtils.isEmpty(server_messages_response.getMsg())) {
                            // A msg equal to Constants.SUCCESS, ignoring case, shows the display
                            // message and closes the screen; the other branches also pass true, so
                            // any non-empty msg shows its display message and closes the screen as
                            // well.
                            if (server_messages_response.getMsg().equalsIgnoreCase(Constants.SUCCESS)) {
                                Show_Snackbar(CommonCheck.GetLanguageObject(server_messages_response.getDisplayMsg()), true);
                                finish();
                            } else {
                                Show_Snackbar(CommonCheck.GetLanguageObject(server_messages_response.getDisplayMsg()), true);
                            }
                        } else {
                            Show_Snackbar(CommonCheck.GetLanguageObject(server_messages_response.getDisplayMsg()), true);
                        }
                    }
                } else {
                    mApp_Process_Bar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Server_Message_Response> call, @NonNull Throwable t) {
                // Reached on a network error or a response that cannot be converted: the dialog
                // closes and the "validationfailed" text appears, but the screen stays open so the
                // user can try again.
                mApp_Process_Bar.closeIfShowing();
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"), false);
            }
        });
    }

    /**
     * Shows msg as a short Toast rather than a Snackbar; when finish is true it also closes the
     * activity and returns to the previous screen.
     */
    public void Show_Snackbar(String msg, boolean finish) {
        if (finish) {
            Toast.makeText(Change_Password.this, msg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(Change_Password.this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
