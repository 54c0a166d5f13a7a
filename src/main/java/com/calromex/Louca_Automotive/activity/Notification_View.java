/*
 * Shows the customer's notification log as a list and sends a tapped entry to the screen that
 * matches its type. Variableinit themes the window, toolbar and back arrow from the colours in
 * LoginDetails, then, if the network is up, fetches the log once through Retrofit. A successful
 * reply replaces mNotification_array and installs a new NotificationLog_Adapter that gets this
 * activity as its NotificationLog_Onclick. onMethodNotification_Callback then reads the tapped
 * position from that same field. Five of the six handled types store selections in static fields
 * of Constants, open MenuDetailsPage with an integer code and close this screen.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.NotificationLog_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.NotificationLog_Adapter;
import com.calromex.Louca_Automotive.models.NotificationLog_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification_View extends AppCompatActivity implements View.OnClickListener, NotificationLog_Onclick {
    ImageView mBackbutton;
    TextView mTool_Title;
    RecyclerView mNotify_recyclerview;
    NotificationLog_Adapter mNotificationAdapter;
    AppProcessBar mAppProcessBar;
    /**
     * Starts as an empty list so that it is never null before a reply arrives. A successful fetch
     * points it at the reply's list instead of adding to it.
     */
    ArrayList<NotificationLog_Response.ListOfNotificationLogs> mNotification_array = new ArrayList<>();
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification__view);
        Variableinit();
    }

    private void Variableinit() {
        // Reset to empty each time this screen is created, so a value set before does not carry
        // over while this screen is open.
        Constants.mClickednotificationType = "";
        mPrefsMgr = PreferenceManager.getInstance();
        RelativeLayout mtoplayout = findViewById(R.id.toplayout);
        // An empty background source means no image is loaded, and only the window colour is
        // applied, in the else-if branch.
        String mBackgroundprofile = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackgroundprofile)) {
            AppCompatImageView mLayoutbackground = findViewById(R.id.layoutbackground);
            // The home background colour is set on both the image view and the window before Glide
            // loads. The screen shows a solid colour while the image is loading, or if it never
            // loads. An empty getHomeBGColor() is skipped; Color.parseColor still throws if it is
            // malformed.
            if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor()))
                mLayoutbackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackgroundprofile).into(mLayoutbackground);
            if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor()))
                getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // A colour value of 0 is fully transparent, so with no toolbar colour set the layout
        // behind shows through.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mtoplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mtoplayout.setBackgroundColor(0);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = this.getWindow().getDecorView();
            // The test ignores case and matches only "#000000". That value turns on the
            // light-status-bar flag, which draws dark status icons; any other value leaves the
            // flags as they are.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Greater than 21 means API 22 and up. The translucent-status flag is cleared and the
        // draw-system-bar-backgrounds flag added so that setStatusBarColor takes effect.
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
        // Both branches request portrait, so the screen is portrait on every API level.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mAppProcessBar = new AppProcessBar(Notification_View.this);
        mBackbutton = findViewById(R.id.backbutton);
        mTool_Title = findViewById(R.id.tooltitle);
        mNotify_recyclerview = findViewById(R.id.notifylist);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change. Up to 20
        // off-screen item views are kept for reuse without rebinding.
        mNotify_recyclerview.setHasFixedSize(true);
        mNotify_recyclerview.setItemViewCacheSize(20);
        mNotify_recyclerview.setDrawingCacheEnabled(true);
        mNotify_recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getApplicationContext());
        mNotify_recyclerview.setLayoutManager(linearlayoutmanager);
        mTool_Title.setText(CommonCheck.GetLanguageObject("Notification_Logs"));

        Drawable mDrawable_Back = null;
        // Right-to-left layouts get the right-pointing arrow, so the back arrow points toward the
        // leading edge in either direction.
        if (!CommonCheck.isRTLLayoutDirection()) {
            mDrawable_Back = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            mDrawable_Back = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        // The arrow is tinted white first and re-tinted to the title colour when one is set. The
        // drawable is placed on the button only inside that branch; otherwise the button keeps the
        // image from the layout.
        if (mDrawable_Back != null) {
            mDrawable_Back.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTool_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mDrawable_Back.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mDrawable_Back);
            }
        }
        mBackbutton.setOnClickListener(this);
        // The progress dialog is shown here and again inside Load_Notification_APi. With no
        // network, no request is made; the dialog is dismissed and a toast follows.
        mAppProcessBar.showDialog(null);
        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
            Load_Notification_APi();
        } else {
            mAppProcessBar.closeIfShowing();
            Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"), true);
        }
    }

    /**
     * Shows mMsg as a short toast with the application context.
     */
    public void Show_Snackbar_View(String mMsg, boolean Istoast) {
        Toast.makeText(getApplicationContext(), mMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the service for the logged-in customer's log, passing the customer key from
     * LoginDetails and the flag "Y". The call is enqueued, so the result arrives later in one of
     * the two callbacks below.
     */
    private void Load_Notification_APi() {
        mAppProcessBar.showDialog(null);
        int mCustomersk = LoginDetails.getCUSTOMERSK();
        Call<NotificationLog_Response> mCall_Service = CommonCheck.GetServicesUpgrade().getListOfNotification(mCustomersk, "Y");
        mCall_Service.enqueue(new Callback<NotificationLog_Response>() {
            @Override
            public void onResponse(Call<NotificationLog_Response> call, Response<NotificationLog_Response> response) {
                // Only HTTP 200 is handled. Any other code, like onFailure, just closes the dialog
                // and leaves the list as it was, which is empty on first load.
                if (response.code() == 200) {
                    mAppProcessBar.closeIfShowing();
                    NotificationLog_Response mCall = response.body();
                    if (mCall != null) {
                        if (mCall.getServerMsg() != null) {
                            if (!TextUtils.isEmpty(mCall.getServerMsg().getMsg())) {
                                // The list changes only when the body, its server message and a
                                // message equal to "Success" (ignoring case) are all present. A
                                // null list in a successful reply keeps the previous adapter.
                                if (mCall.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                    if (mCall.getListOfNotificationLogs() != null) {
                                        // The field and the new adapter hold the same list, so a
                                        // position the adapter reports indexes the entry shown at
                                        // that row.
                                        mNotification_array = mCall.getListOfNotificationLogs();
                                        mNotificationAdapter = new NotificationLog_Adapter(getApplicationContext(), mNotification_array, Notification_View.this);
                                        mNotify_recyclerview.setAdapter(mNotificationAdapter);
                                    }
                                }
                            }
                        }
                    }
                    // Reached on every 200 reply, including bodies that failed the checks above,
                    // so the dialog is closed either way.
                    mAppProcessBar.closeIfShowing();
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<NotificationLog_Response> call, Throwable t) {
                // Network or parsing errors close the dialog and show no message.
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backbutton) {
            this.finish();
        }
    }

    /**
     * The position must be a valid index into mNotification_array. The type is compared ignoring
     * case, and a type that matches none of the six branches does nothing.
     */
    @Override
    public void onMethodNotification_Callback(int position) {
        if (mNotification_array.get(position).getNotificationType().equalsIgnoreCase("ASKM")) {
            // ShopSK arrives as a string and is parsed to int, so a non-numeric value throws
            // NumberFormatException before the next screen opens.
            Constants.mPreferred_ShopSk = Integer.parseInt(mNotification_array.get(position).getShopSK());
            Bundle mBundle = new Bundle();
            // The menu screen branches each pass a different code under Constants.ACTIVITY (6, 4,
            // 8, 15, 10) and finish this activity, so Back does not return to the log.
            mBundle.putInt(Constants.ACTIVITY, 6);
            Intent mSendIntent = new Intent(getApplicationContext(), MenuDetailsPage.class);
            mSendIntent.putExtras(mBundle);
            startActivity(mSendIntent);
            this.finish();
        } else if (mNotification_array.get(position).getNotificationType().equalsIgnoreCase("OFFPRO")) {
            // All the statics are set before startActivity, so they already hold this entry's
            // values when MenuDetailsPage is created.
            Constants.mPreferred_ShopSelection = true;
            Constants.mPreferred_ShopSk = Integer.parseInt(mNotification_array.get(position).getShopSK());
            Constants.isOfferclick = true;
            LoginDetails.offerClicked = 0;
            Bundle mBundle = new Bundle();
            mBundle.putInt(Constants.ACTIVITY, 4);
            // TypeSK is parsed to int here; it is copied as it is for QUOTE.
            Constants.mOffers_Clickedpos = Integer.parseInt(mNotification_array.get(position).getTypeSK());
            Intent mSendIntent = new Intent(getApplicationContext(), MenuDetailsPage.class);
            mSendIntent.putExtras(mBundle);
            startActivity(mSendIntent);
            this.finish();
        } else if (mNotification_array.get(position).getNotificationType().equalsIgnoreCase("APPVST")) {
            Bundle mBundle = new Bundle();
            mBundle.putInt(Constants.ACTIVITY, 8);
            Intent mSendIntent = new Intent(getApplicationContext(), MenuDetailsPage.class);
            mSendIntent.putExtras(mBundle);
            startActivity(mSendIntent);
            this.finish();
        } else if (mNotification_array.get(position).getNotificationType().equalsIgnoreCase("RATEAPPVST")) {
            Bundle mBundle = new Bundle();
            mBundle.putInt(Constants.ACTIVITY, 15);
            Intent mSendIntent = new Intent(getApplicationContext(), MenuDetailsPage.class);
            // AppointmentSK is copied without parsing, unlike the SK fields parsed in the other
            // branches.
            Constants.AppointmentSK = mNotification_array.get(position).getAppointmentSK();
            mSendIntent.putExtras(mBundle);
            startActivity(mSendIntent);
            this.finish();

        } else if (mNotification_array.get(position).getNotificationType().equalsIgnoreCase("SERVREM")) {
            // CustomerVehicleSK is parsed to int, and BTGroupSK is copied as it is into
            // mSelectedVTSK.
            Constants.mCustomerVehicleSk = Integer.parseInt(mNotification_array.get(position).getCustomerVehicleSK());
            Constants.mSelectedVTSK = mNotification_array.get(position).getBTGroupSK();
            Bundle mBundle = new Bundle();
            mBundle.putInt(Constants.ACTIVITY, 10);
            Intent mSendIntent = new Intent(getApplicationContext(), MenuDetailsPage.class);
            mSendIntent.putExtras(mBundle);
            startActivity(mSendIntent);
            this.finish();
        } else if (mNotification_array.get(position).getNotificationType().equalsIgnoreCase("QUOTE")) {
            // QUOTE is the only type that opens another screen without finishing this one, so Back
            // returns to the log. The entry's TypeSK travels as the "AppjobImageSK" extra.
            Intent mIntentImagesList = new Intent(getApplicationContext(), ApproveQuoteObservations.class);
            mIntentImagesList.putExtra("AppjobImageSK", mNotification_array.get(position).getTypeSK());
            startActivity(mIntentImagesList);

        }
    }
}
