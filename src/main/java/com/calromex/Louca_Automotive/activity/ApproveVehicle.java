/*
 * Shows the appointments waiting for the customer's approval and lets the customer approve one of
 * them. On creation the screen takes its colours from LoginDetails, then Load_ApproveVehicleApi
 * requests the list for Constants.shopSk and Constants.customerSk and binds a new
 * VehicleApprovalAdapter to it. The adapter calls back into Approve with a row position.
 * Confirming the dialog there posts a CustomerApprove request, and a "Success" reply fetches the
 * list again. Both requests share one progress HUD. Leaving the screen goes through
 * OnBackFunction, which reads and sets static flags in Constants and MainActivity.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.adapters.Approve_Request;
import com.calromex.Louca_Automotive.adapters.VehicleApprovalAdapter;
import com.calromex.Louca_Automotive.inertfaces.onApproveVehicle;
import com.calromex.Louca_Automotive.models.ApproveVehicles;
import com.calromex.Louca_Automotive.models.CustomerApprove;
import com.calromex.Louca_Automotive.models.ServerMessage;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveVehicle extends AppCompatActivity implements View.OnClickListener, onApproveVehicle {
    private RecyclerView mApprove_VehicleListview;
    /**
     * Backing list passed to the adapter. A successful load replaces it with a new list, and
     * Approve indexes it by adapter position, so it must hold the same rows the adapter shows.
     */
    private List<ApproveVehicles.Approval_Appointments> mApproveAppnt_Array;
    private VehicleApprovalAdapter mVehicleApprovalAdapter;
    private TextView mToolTitle;
    /**
     * One cancellable HUD used by both network calls, so the user can hide the spinner while a
     * call is still running.
     */
    private KProgressHUD mProgress;
    private PreferenceManager mPref_Mgr;
    private ImageView mBackbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_vehicle);
        Variableinit();
    }

    /**
     * Applies the theme colours first, then sets up the title, back arrow and list, and starts the
     * load last so every view and the HUD exist before a callback can arrive.
     */
    private void Variableinit() {
        RelativeLayout mTopLayout = (RelativeLayout) findViewById(R.id.toplayout);
        // The home background colour is parsed in both branches without an emptiness check, so it
        // must always be a valid colour string. When an image source is set, that colour fills the
        // view behind the Glide image and also the window.
        if (!TextUtils.isEmpty(Constants.mBackground_Source)) {
            AppCompatImageView mBackGroundLayout = (AppCompatImageView) findViewById(R.id.layoutbackground);
            mBackGroundLayout.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(Constants.mBackground_Source).into(mBackGroundLayout);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTopLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mTopLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Only a status bar value equal to "#000000", ignoring case, turns on dark status bar
        // icons. Any other value leaves the system UI flags unchanged.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = this.getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The test is strictly greater than 21, so this runs on API 22 and up. Translucent status
        // is cleared and bar backgrounds are enabled so that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP/*21*/) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else
                window.setStatusBarColor(Color.TRANSPARENT);
        }
        mProgress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        mPref_Mgr = PreferenceManager.getInstance();
        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mToolTitle = (TextView) findViewById(R.id.tooltitle);
        mToolTitle.setText(CommonCheck.GetLanguageObject("WFUA"));
        mApprove_VehicleListview = (RecyclerView) findViewById(R.id.vehicleapprovelist);
        mApprove_VehicleListview.setHasFixedSize(false);
        // Keeps up to 20 off-screen rows bound so that scrolling back does not rebind them.
        mApprove_VehicleListview.setItemViewCacheSize(20);
        mApprove_VehicleListview.setDrawingCacheEnabled(true);
        mApprove_VehicleListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mApprove_VehicleListview.setLayoutManager(mLayoutManager);
        mBackbutton.setOnClickListener(this);
        Drawable mBackdrawable;
        // The arrow follows the layout direction: a left arrow for left-to-right layouts and a
        // right arrow for right-to-left layouts.
        if (!CommonCheck.isRTLLayoutDirection())
            mBackdrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        else
            mBackdrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);

        // The white tint is replaced when a title colour is set. The tinted drawable is only
        // assigned inside that branch, so with no title colour the button keeps the image from its
        // layout.
        if (mBackdrawable != null) {
            mBackdrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mToolTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBackdrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mBackdrawable);
            }
        }
        Load_ApproveVehicleApi();
    }

    private void Load_ApproveVehicleApi() {
        mProgress.show();
        Approve_Request mApproveRequest = new Approve_Request();
        mApproveRequest.setParentShopSK(Constants.shopSk);
        mApproveRequest.setCustomerSK(Constants.customerSk);
        // "Y" asks the server to include language labels with the list.
        mApproveRequest.setNeedLangaugeLabel("Y");
        CommonCheck.GetServicesUpgrade().Get_Approve_CSK(mApproveRequest).enqueue(new Callback<ApproveVehicles>() {
            @Override
            public void onResponse(Call<ApproveVehicles> call, Response<ApproveVehicles> response) {
                // Only HTTP 200 with a body whose server message equals "Success", ignoring case,
                // rebuilds the list. Any other message keeps the previous adapter, and the HUD is
                // dismissed in either case.
                if (response.code() == 200) {
                    ApproveVehicles mApproveVehicles = response.body();
                    if (mApproveVehicles != null && !TextUtils.isEmpty(mApproveVehicles.getServerMsg().getMsg())) {
                        if (mApproveVehicles.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            // A null list and an empty list both bind an empty adapter, so old
                            // rows disappear. For example, after the last waiting appointment is
                            // approved, the reload returns zero items and the screen shows an
                            // empty list.
                            if (mApproveVehicles.getApproval_Appointments() != null) {
                                if (mApproveVehicles.getApproval_Appointments().size() > 0) {
                                    if (mApproveAppnt_Array == null) mApproveAppnt_Array = new ArrayList<>();
                                    else {
                                        mApproveAppnt_Array = new ArrayList<>();
                                        mApproveAppnt_Array.clear();
                                    }
                                    mApproveAppnt_Array.addAll(mApproveVehicles.getApproval_Appointments());
                                    // A new adapter is built on each load instead of notifying the
                                    // old one. This activity is passed as the onApproveVehicle
                                    // listener so that row actions reach Approve.
                                    mVehicleApprovalAdapter = new VehicleApprovalAdapter(ApproveVehicle.this, mApproveAppnt_Array, ApproveVehicle.this);
                                    mApprove_VehicleListview.setAdapter(mVehicleApprovalAdapter);
                                } else {
                                    mApproveAppnt_Array = new ArrayList<>();
                                    mVehicleApprovalAdapter = new VehicleApprovalAdapter(ApproveVehicle.this, mApproveAppnt_Array, ApproveVehicle.this);
                                    mApprove_VehicleListview.setAdapter(mVehicleApprovalAdapter);
                                }
                            } else {
                                mApproveAppnt_Array = new ArrayList<>();
                                mVehicleApprovalAdapter = new VehicleApprovalAdapter(ApproveVehicle.this, mApproveAppnt_Array, ApproveVehicle.this);
                                mApprove_VehicleListview.setAdapter(mVehicleApprovalAdapter);
                            }
                        }
                    }
                    mProgress.dismiss();
                } else mProgress.dismiss();
            }

            @Override
            public void onFailure(Call<ApproveVehicles> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.backbutton) OnBackFunction();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, then OnBackFunction applies the same flags and
        // navigation as the toolbar arrow.
        super.onBackPressed();
        OnBackFunction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the current rows when the screen returns, without asking the server again.
        if (mVehicleApprovalAdapter != null)
            mVehicleApprovalAdapter.notifyDataSetChanged();
    }

    /**
     * When MainActivity.isPause is true, a notifyToken of "1" only sets the flag and finishes. A
     * token of "0" also starts MainActivity before finishing, and any other token leaves the
     * screen open. When isPause is false, arriving from an appointment clears that flag and
     * finishes; otherwise the flag is set and MainActivity is started. For example, isPause true
     * with token "0" sets mApprove_vehicle, opens MainActivity and closes this screen.
     */
    private void OnBackFunction() {
        if (MainActivity.isPause) {
            if (Constants.notifyToken.equals("1")) {
                Constants.mApprove_vehicle = true;
                finish();
            } else if (Constants.notifyToken.equals("0")) {
                Constants.mApprove_vehicle = true;
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            if (Constants.IsLoadfromAppointment) {
                Constants.IsLoadfromAppointment = false;
                finish();
            } else {
                Constants.mApprove_vehicle = true;
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Approve(final int position) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle(CommonCheck.GetLanguageObject("WFUA"));
        mBuilder.setMessage(CommonCheck.GetLanguageObject("shop_waiting"))
                .setPositiveButton(CommonCheck.GetLanguageObject("Approve"), (dialog, which) -> {
                    CustomerApprove mCustomerApprove = new CustomerApprove();
                    mCustomerApprove.setAppointmentSK(mApproveAppnt_Array.get(position).getAppointmentSK());
                    // The customer key comes from LoginDetails, while the list load uses
                    // Constants.customerSk.
                    mCustomerApprove.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
                    mCustomerApprove.setShopSK(mApproveAppnt_Array.get(position).getShopSK());
                    ApproveAppointment(mCustomerApprove);
                });
        mBuilder.setNegativeButton(CommonCheck.GetLanguageObject("Cancel"), (dialog, which) -> {
            dialog.dismiss();
        });
        mBuilder.create().show();
    }

    /**
     * On "Success" the HUD stays up, because Load_ApproveVehicleApi shows it again and dismisses
     * it once the refreshed list arrives. Any other message shows its display text, looked up
     * through the language table, and dismisses the HUD.
     */
    private void ApproveAppointment(CustomerApprove mApprove) {
        mProgress.show();
        CommonCheck.GetServicesUpgrade().GetApproveAppointment(mApprove).enqueue(new Callback<ServerMessage>() {
            @Override
            public void onResponse(Call<ServerMessage> call, Response<ServerMessage> response) {
                if (response.code() == 200) {
                    ServerMessage mServerMessage = response.body();
                    if (mServerMessage != null && !TextUtils.isEmpty(mServerMessage.getMsg())) {
                        if (mServerMessage.getMsg().equalsIgnoreCase("Success")) {
                            Load_ApproveVehicleApi();
                        } else {
                            Toast.makeText(ApproveVehicle.this, CommonCheck.GetLanguageObject(mServerMessage.getDisplayMsg()), Toast.LENGTH_SHORT).show();
                            mProgress.dismiss();
                        }
                    }
                } else mProgress.dismiss();
            }

            @Override
            public void onFailure(Call<ServerMessage> call, Throwable t) {
                // A network failure only hides the spinner. The list is left as it was and the
                // user can try again.
                mProgress.dismiss();
            }
        });
    }
}
