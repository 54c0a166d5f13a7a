/*
 * Shows the signed-in customer's vehicle appointments in a pull-to-refresh list, filtered by a
 * status code and a vehicle type, and starts new bookings and payments from that list. A reload
 * runs on every resume, on a swipe, on a status picked in the bottom sheet and on a filter
 * broadcast. Each reload goes through Get_AppointmentList, whose SUCCESS reply
 * Load_Appointment_List turns into the static mAppointment_Array and a new adapter. A broadcast
 * receiver, registered between onResume and onPause, either patches rows from a push payload or,
 * when the intent has no extras, reloads using the static AppointmentFilter.mFilterOptions.
 * Payment taps store the chosen row in mAppointmentModel and then open a checkout screen or a web
 * link, or post gateway requests followed by a status update, with much state shared through
 * static fields of Constants and of this class.
 */
package com.calromex.Louca_Automotive.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Bottomsheet.PaymentBottomSheet;
import com.calromex.Louca_Automotive.Bottomsheet.PaymentResultBottomsheet;
import com.calromex.Louca_Automotive.Interface_Onclick.AppoimtmentOnclick;
import com.calromex.Louca_Automotive.Interface_Onclick.VehicleType_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.DraggableFloatingActionButton;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.AppointmentFilter;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.activity.Payment_Checkout;
import com.calromex.Louca_Automotive.activity.ShopToolsWeb;
import com.calromex.Louca_Automotive.adapters.Appointment_list_Adapter;
import com.calromex.Louca_Automotive.adapters.VehicleType_Adapter;
import com.calromex.Louca_Automotive.models.AppointmentListInput;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;
import com.calromex.Louca_Automotive.models.BraintreeCard_Request;
import com.calromex.Louca_Automotive.models.BraintreeCard_Response;
import com.calromex.Louca_Automotive.models.List_of_Appointments;
import com.calromex.Louca_Automotive.models.Notification_resp;
import com.calromex.Louca_Automotive.models.PaymentResult;
import com.calromex.Louca_Automotive.models.PaymentUpdate_Request;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for clicks, swipe refresh, the status bottom sheet, row
 * actions, vehicle-type picks and payment-type picks, so every one of those callbacks runs against
 * this instance's fields.
 */
public class AppoinmentFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        Bottom_Sheet_Fragment.OnChooseReason_Listener, AppoimtmentOnclick, VehicleType_Onclick, PaymentBottomSheet.OnPaymenttype_Listener {
    private RecyclerView mAppointment_List;
    private Appointment_list_Adapter mAppointment_Adapter;
    /**
     * Static, so the receiver and other classes see the rows from the last load. A non-empty load
     * replaces it rather than mutating it, and onDestroyView and onDestroy reset it to empty. Row
     * positions reported by the adapter are indexes into it.
     */
    public static ArrayList<List_of_Appointments.VehicleAppointmentList> mAppointment_Array = new ArrayList<>();
    private ImageView mNo_Records;
    /**
     * Replaced on every SUCCESS list reply with whatever that reply carries, and kept between
     * loads otherwise.
     */
    public static String[] mCancelReasons;
    /**
     * Status code sent with every list request. It starts as "ACTV" to match the default filter
     * and changes only through onChooseReason or a filter broadcast.
     */
    private String mAppointment_Status = "ACTV";
    /**
     * Static flag, set true on view creation, setup and each resume, and false again in onStop,
     * onDestroyView and onDestroy.
     */
    public static boolean isVisible;
    private SwipeRefreshLayout mSwipe_layout;
    private PreferenceManager mPrefsMgr;
    private View mView;
    private AppProcessBar mAppProgressBar;
    private AppointmentFilter mAppointmentFilter;
    private DraggableFloatingActionButton mFilterFab;
    private static final int REQUEST_CODE = 1234;
    private static final int RESULT_CANCELED = 0;
    /**
     * Amount of the appointment last passed to Sendpaymentstoserver; only type 4 requests send it.
     */
    private String mPayAmount = null;
    private HashMap<String, String> paramsHash;
    private String mNounce = null;
    private String mDeviceData = null;
    /**
     * Display text built as currency code, a space and the amount, for example "USD 45.00". It is
     * passed to the checkout screen and put on the payment result.
     */
    private String mAmountCurr = null;
    /**
     * Row whose payment is under way. onMethodCallback sets it with mAction 1, and
     * StartStripePayment and onPaymenttype read it, so those need such a tap to have happened
     * first.
     */
    private List_of_Appointments.VehicleAppointmentList mAppointmentModel;
    /**
     * Kept so that onMethodCallbackType can dismiss the chooser after a pick.
     */
    private Dialog mDialogType;
    /**
     * Read once per view setup. A value of 1 skips the chooser, more than 1 shows it, and 0 makes
     * the new-appointment button do nothing.
     */
    private int mVehicletypeCount = 0;
    /**
     * After LoadVehicleType this holds only the active types, in the order the chooser shows them,
     * so a chooser position indexes it directly.
     */
    private ArrayList<BodyTypeGroup> mBodyTypeArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is kept in mView because Variableinit and Load_Bottom_View look up children
        // through it after onViewCreated.
        mView = inflater.inflate(R.layout.appoinment_list, container, false);
        isVisible = true;
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here and not in onCreateView because it needs mView and the host activity's
        // toolbar views.
        Variableinit();
    }

    /**
     * Resets the shared filter to one STATUS entry mapping "Active" to "ACTV" and one VEHICLE
     * entry mapping "all" to "0". Each group maps a label to a code, and the receiver reads the
     * entry values, so one entry per group yields exactly these codes. They agree with
     * mAppointment_Status "ACTV" and Constants.mAppVehType 0.
     */
    public void LoadFedaultFilter(){
        AppointmentFilter.mFilterOptions = new HashMap<>();
        HashMap<String, String> mStatus = new HashMap<>();
        mStatus.put("Active", "ACTV");
        AppointmentFilter.mFilterOptions.put("STATUS", mStatus);

        HashMap<String, String> mVeh = new HashMap<>();
        mVeh.put("all", "0");
        AppointmentFilter.mFilterOptions.put("VEHICLE", mVeh);

    }
    /**
     * Color.parseColor throws IllegalArgumentException on an empty or malformed string, so the
     * LoginDetails colours parsed here without a check must hold valid colour text.
     */
    private void Variableinit() {

        LoadFedaultFilter();

        // Cached for the life of this view; a later change in the count takes effect only after
        // the view is created again.
        mVehicletypeCount = CommonCheck.GetBodyTypeReturnCount();
        Constants.mClickednotificationType = "";
        isVisible = true;
        // Starts from an empty shared list, so a broadcast that arrives before the first reply
        // matches no row.
        mAppointment_Array = new ArrayList<>();
        mPrefsMgr = PreferenceManager.getInstance();
        TextView add_appointment = (TextView) mView.findViewById(R.id.addappointment);
        Drawable mAddother = getContext().getResources().getDrawable(R.drawable.addplusicon);
        if (mAddother != null)
        {
            // SRC_IN keeps the icon's shape and paints it entirely in the button text colour.
            mAddother.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            add_appointment.setCompoundDrawablePadding(5);
            add_appointment.setCompoundDrawablesWithIntrinsicBounds(mAddother, null, null, null);
        }
        // Pill-shaped button background. The eight radii are x/y pairs for the four corners, each
        // 20 px, and the 2 px transparent stroke leaves no visible outline.
        GradientDrawable borderDrawables = new GradientDrawable();
        borderDrawables.setShape(GradientDrawable.RECTANGLE);
        borderDrawables.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        borderDrawables.setStroke(2, Color.TRANSPARENT);
        borderDrawables.setCornerRadii(new float[]{20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f});
        add_appointment.setBackground(borderDrawables);

        add_appointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        add_appointment.setText(CommonCheck.GetLanguageObject("New_Appointment"));
        add_appointment.setOnClickListener(this);

        // Resets the shared tab flags every time this view is set up; the bottom-bar tabs set them
        // again before leaving.
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 0;
        mSwipe_layout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeContainer);
        int gblue = getResources().getColor(R.color.gblue);
        int gred = getResources().getColor(R.color.gred);
        int gyellow = getResources().getColor(R.color.gyellow);
        // The refresh spinner cycles through these three colours.
        mSwipe_layout.setColorSchemeColors(gblue, gred, gyellow);

        mAppProgressBar = new AppProcessBar(getActivity());
        mNo_Records = (ImageView) mView.findViewById(R.id.txt_no_records_found);
        // The filter icon sits in the host activity's layout and not in mView, so this needs a
        // host that contains R.id.filters; otherwise the next line dereferences null.
        ImageView mFilter = (ImageView) getActivity().findViewById(R.id.filters);
        mFilter.getLayoutParams().width = (int) getResources().getDimension(R.dimen.toolbarsiwid);
        mFilter.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbarsihei);
        mFilter.setImageDrawable(getResources().getDrawable(R.drawable.filter_icon));

        mAppointment_List = (RecyclerView) mView.findViewById(R.id.appointmentlist);
        mAppointment_List.setHasFixedSize(true);
        // Keeps up to 20 off-screen row views ready for reuse.
        mAppointment_List.setItemViewCacheSize(20);
        mAppointment_List.setDrawingCacheEnabled(true);
        mAppointment_List.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mAppointment_List.setLayoutManager(mLayoutManager);

        mFilter.setOnClickListener(this);
        mFilter.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_IN);

        mSwipe_layout.setOnRefreshListener(this);

        //Bottom sheet
        mFilterFab = (DraggableFloatingActionButton) mView.findViewById(R.id.fab);

        // The FAB is tinted only when a button background colour is set, and its icon is tinted
        // only when a text colour is set as well.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mFilterFab
                    .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(LoginDetails.getButtonBGColor())));
            if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                mFilterFab.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        }

        // One filter sheet instance per view, reused by every FAB tap; onClick checks isAdded
        // before showing it.
        mAppointmentFilter = AppointmentFilter.newInstance();
        mAppointmentFilter.setParentFab(mFilterFab);
        mFilterFab.setOnClickListener(this);
        // Vehicle type 0 matches the default "all" filter and is sent with the first request.
        Constants.mAppVehType=0;
        Load_Bottom_View();
    }

    /**
     * Posts a gateway request whose Type is aType. Type 1 carries the customer's profile, 2 the
     * stored gateway customer id, 3 only the shop, and 4 the amount, nonce and device data; any
     * other value leaves Type unset. paymentMethodType matters only for type 4: "PayPal" in any
     * letter case records pay type "PayPal", and anything else records "Card".
     */
    private void Sendpaymentstoserver(List_of_Appointments.VehicleAppointmentList aAppointmentList, int aType,String paymentMethodType){
        // For types 1 to 3 this dialog is closed when the reply arrives. For type 4 with a message
        // it stays open until UpdatePaymentStatus gets its own reply.
        mAppProgressBar.showDialog(null);

        mPayAmount=aAppointmentList.PaymentAmount;
        BraintreeCard_Request credit_card_request = new BraintreeCard_Request();
        credit_card_request.ShopSK = aAppointmentList.ShopSK;

        if(aType==1){
            credit_card_request.CustomerSK = String.valueOf(LoginDetails.getCUSTOMERSK());
            credit_card_request.FirstName = LoginDetails.getFirstName();
            credit_card_request.LastName = LoginDetails.getLastName();
            credit_card_request.Email = LoginDetails.getEMail();
            credit_card_request.Phone = LoginDetails.getMobile();
            credit_card_request.Type = "1";
        } else if(aType==2){
            credit_card_request.BraintreeCustomerID = aAppointmentList.BraintreeCustomerID;
            credit_card_request.Type = "2";
        } else if(aType==3){
            credit_card_request.Type = "3";
        } else if(aType==4){
            credit_card_request.Amount = mPayAmount;
            credit_card_request.Nonce = mNounce;
            credit_card_request.DeviceID = mDeviceData;
            credit_card_request.Type = "4";
        }


        Log.e("request",new Gson().toJson(credit_card_request));

        CommonCheck.GetServicesUpgrade().PaymentCheckout(credit_card_request).enqueue(new Callback<BraintreeCard_Response>() {
            @Override
            public void onResponse(Call<BraintreeCard_Response> call, Response<BraintreeCard_Response> response) {
                if(response.code()==200){
                    BraintreeCard_Response braintreeCard_response =response.body();
                    Log.e("response",new Gson().toJson(braintreeCard_response));

                    // Goes on only when the reply has a ServerMsg with a non-empty Msg; "Success"
                    // is compared without regard to case.
                    if (braintreeCard_response.ServerMsg!=null&&!TextUtils.isEmpty(braintreeCard_response.ServerMsg.Msg)) {
                        if (braintreeCard_response.ServerMsg.Msg.equalsIgnoreCase("Success")) {

                            if(aType==1||aType==2||aType==3){
                                mAppProgressBar.closeDialog();
                            } else if(aType==4){
                                // The success path records the status literal "Success", so
                                // UpdatePaymentStatus later shows the success result.
                                if(paymentMethodType.equalsIgnoreCase("PayPal")) {
                                    UpdatePaymentStatus(aAppointmentList.AppointmentSK, braintreeCard_response.TransactionID,String.valueOf(LoginDetails.getCUSTOMERSK()),aAppointmentList.CustomerVehicleSK, aAppointmentList.ShopSK,"Success","PayPal",braintreeCard_response.TransactionDate);
                                } else {
                                    UpdatePaymentStatus(aAppointmentList.AppointmentSK,braintreeCard_response.TransactionID,String.valueOf(LoginDetails.getCUSTOMERSK()),aAppointmentList.CustomerVehicleSK, aAppointmentList.ShopSK,"Success","Card",braintreeCard_response.TransactionDate);
                                }
                                Show_Snackbar(CommonCheck.GetLanguageObject(braintreeCard_response.ServerMsg.DisplayMsg));
                            }

                        }  else {

                            // When a type 4 charge fails, the server's DisplayMsg is sent as the
                            // status. Because it is not "Success", UpdatePaymentStatus then builds
                            // a "Failure" result.
                            if(aType==4){
                                if(paymentMethodType.equalsIgnoreCase("PayPal")) {
                                    UpdatePaymentStatus(aAppointmentList.AppointmentSK, braintreeCard_response.TransactionID,String.valueOf(LoginDetails.getCUSTOMERSK()),aAppointmentList.CustomerVehicleSK, aAppointmentList.ShopSK,braintreeCard_response.ServerMsg.DisplayMsg,"PayPal",braintreeCard_response.TransactionDate);
                                } else {
                                    UpdatePaymentStatus(aAppointmentList.AppointmentSK,braintreeCard_response.TransactionID,String.valueOf(LoginDetails.getCUSTOMERSK()),aAppointmentList.CustomerVehicleSK, aAppointmentList.ShopSK,braintreeCard_response.ServerMsg.DisplayMsg,"Card",braintreeCard_response.TransactionDate);
                                }

                                Show_Snackbar(CommonCheck.GetLanguageObject(braintreeCard_response.ServerMsg.DisplayMsg));
                            } else {
                                mAppProgressBar.closeDialog();
                                Show_Snackbar(CommonCheck.GetLanguageObject(braintreeCard_response.ServerMsg.DisplayMsg));
                            }


                        }
                    }

                } else {
                    // A non-200 reply only closes the dialog, with no message.
                    mAppProgressBar.closeDialog();

                }
            }

            @Override
            public void onFailure(Call<BraintreeCard_Response> call, Throwable t) {
                mAppProgressBar.closeDialog();
            }
        });

    }

    private void Get_AppointmentList(String mStatus) {
        // The dialog shown here is closed through mAppProgressBar.closeIfShowing() when the request
        // completes, whatever the reply.
        mAppProgressBar.showDialog(null);
        // The request carries the customer, the status code, the shop, the language-label flag "Y"
        // and the current vehicle type as text; for example, mAppVehType 0 is sent as "0".
        int CustServerFK = LoginDetails.getCUSTOMERSK();
        AppointmentListInput aAppointmentListPoj = new AppointmentListInput();
        aAppointmentListPoj.setCustomerSK(CustServerFK);
        aAppointmentListPoj.setStatus(mStatus);
        aAppointmentListPoj.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        aAppointmentListPoj.setNeedLangaugeLabel("Y");
        aAppointmentListPoj.setVehicleType(String.valueOf(Constants.mAppVehType));

        Call<List_of_Appointments> call = CommonCheck.GetServicesUpgrade().getAppoinments(aAppointmentListPoj);
        call.enqueue(new Callback<List_of_Appointments>() {
            @Override
            public void onResponse(Call<List_of_Appointments> call, Response<List_of_Appointments> response) {
                // On a non-200 reply only the pull-to-refresh spinner and the dialog are closed.
                if (response.code()==200) {

                    if (mSwipe_layout != null) // hide pull refresh after response from server
                    {
                        mSwipe_layout.setRefreshing(false);
                    }
                    mAppProgressBar.closeIfShowing();

                    List_of_Appointments listappointment = response.body();
                    if (listappointment!=null) {
                        if (!TextUtils.isEmpty(listappointment.getServerMsg().Msg)) {
                            // "SUCCESS" in any case stores the cancel reasons and applies the
                            // list. Any other message shows its DisplayMsg, and an empty message
                            // does nothing beyond closing the spinner and dialog.
                            if (listappointment.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                mCancelReasons = listappointment.getCancelReason();
                                Load_Appointment_List(listappointment);
                            } else
                                Show_Snackbar(CommonCheck.GetLanguageObject(listappointment.getServerMsg().DisplayMsg));
                            }
                    } else {
                        // A 200 reply with no body shows the "verifyint" message.
                        Show_Snackbar(CommonCheck.GetLanguageObject("verifyint") );
                    }

                } else {
                    if (mSwipe_layout != null) {
                        mSwipe_layout.setRefreshing(false);
                    }
                    mAppProgressBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<List_of_Appointments> call, Throwable t) {
                // Network failure stops the refresh spinner, closes the dialog and shows a toast.
                if (mSwipe_layout != null) {
                    mSwipe_layout.setRefreshing(false);
                }
                mAppProgressBar.closeIfShowing();
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /**
     * Colours the bottom tab bar with the home tab highlighted, since this screen belongs under
     * home, and wires the tabs to leave for MainActivity.
     */
    private void Load_Bottom_View() {
        LinearLayout linearlayouttop = mView.findViewById(R.id.layout_top);
        LinearLayout linearlayout_weight = mView.findViewById(R.id.weightlayout);
        ImageView mHome_Img = mView.findViewById(R.id.home);
        ImageView mTools_Img = mView.findViewById(R.id.tools);
        ImageView mVehicle_Img = mView.findViewById(R.id.vehicle);
        ImageView mProfile_Img = mView.findViewById(R.id.profile);

        mHome_Img.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mTools_Img.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        mVehicle_Img.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mProfile_Img.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        //Vehicles Image loading by selected vehicle type
        int BTG = mPrefsMgr.getInt("BTGroupSKs", 0);
        // Values 1, 2 and 3 choose the vehicle tab icon; any other value, including the default 0,
        // keeps the icon from the layout.
        if (BTG == 1)
            Glide.with(getActivity())
                    .load(R.drawable.ic_vehicle_selected)
                    .into(mVehicle_Img);
        else if (BTG == 2)
            Glide.with(getActivity())
                    .load(R.drawable.ic_big_anchor)
                    .into(mVehicle_Img);
        else if (BTG == 3)
            Glide.with(getActivity())
                    .load(R.drawable.ic_motor_selected)
                    .into(mVehicle_Img);

        boolean mShow = LoginDetails.isToolsShow();
        // When the tools tab is hidden it is set GONE and the weight sum becomes 3, so the three
        // remaining tabs fill the bar.
        if (mShow) {
            mTools_Img.setVisibility(View.VISIBLE);
        } else {
            mTools_Img.setVisibility(View.GONE);
            linearlayout_weight.setWeightSum(3);
        }

        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            linearlayouttop.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            linearlayouttop.setBackgroundColor(Color.TRANSPARENT);
        }


        mHome_Img.setOnClickListener(view -> {
            // Home finishes the host activity, which returns to the screen beneath it.
            getActivity().finish();
        });

        mProfile_Img.setOnClickListener(v -> {
            // Each tab stores its position in Constants.mTab_Loading before starting MainActivity.
            // Positions shift down by one when tools is hidden: profile is 3 with tools and 2
            // without, vehicle is 2 or 1, and tools is 1.
            Constants.mTab_Click = true;
            if (mShow) {
                Constants.mTab_Loading = 3;
            } else {
                Constants.mTab_Loading = 2;
            }
            AppoinmentFragment mAppoinmentFragment = new AppoinmentFragment();
            Intent mIntent = new Intent(getActivity(), MainActivity.class);
            startActivity(mIntent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(mAppoinmentFragment).commit();
        });

        mVehicle_Img.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            if (mShow) {
                Constants.mTab_Loading = 2;
            } else {
                Constants.mTab_Loading = 1;
            }
            AppoinmentFragment mAppoinmentFragment = new AppoinmentFragment();
            Intent mIntent = new Intent(getActivity(), MainActivity.class);
            startActivity(mIntent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(mAppoinmentFragment).commit();
        });

        mTools_Img.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 1;
            AppoinmentFragment mAppoinmentFragment = new AppoinmentFragment();
            Intent mIntent = new Intent(getActivity(), MainActivity.class);
            startActivity(mIntent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(mAppoinmentFragment).commit();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addappointment:
                // With exactly one vehicle type the choice is automatic. The loop keeps the last
                // entry whose status is "1", which is the only one when a single type is active.
                if(mVehicletypeCount==1){
                    for (int i=0;i<CommonCheck.GetBodyTypeReturn().size();i++){
                        BodyTypeGroup bttype = CommonCheck.GetBodyTypeReturn().get(i);
                        if(bttype.getStatus().equalsIgnoreCase("1")){
                            Constants.mSelectedVTSK = CommonCheck.GetBodyTypeReturn().get(i).getBTGroupSK();
                        }
                    }
                    // Clears booking state in Constants and the static shop keys of both
                    // add-appointment fragments, so a new booking starts empty;
                    // onMethodCallbackType does the same.
                    Constants.mCustomerVehicleSk = 0;
                    Constants.promocode = "";
                    Constants.offersk = "";
                    Constants.IsClicked_AddAppoint = true;
                    Constants.mFirst_Appointment=true;
                    Add_Appointment_Fragment.mShopsk = null;
                    Add_Appointment_AdvisorFragment.mShopsk = null;
                    Constants.mList_hash.clear();
                    Bundle mBundle = new Bundle();
                    // Load_Appointment_List saves this flag. "0" opens MenuDetailsPage with
                    // ACTIVITY 10 and "1" with 14; before any list reply the default "" adds no
                    // ACTIVITY extra.
                    String mShowServiceAdvisor = mPrefsMgr.getString("ShowServiceAdvisor", "");
                    if(mShowServiceAdvisor.equalsIgnoreCase("0")) {
                        mBundle.putInt(Constants.ACTIVITY, 10);
                    } else if(mShowServiceAdvisor.equalsIgnoreCase("1")) {
                        mBundle.putInt(Constants.ACTIVITY, 14);
                    }
                    Intent mIntent_menu = new Intent(getActivity(), MenuDetailsPage.class);
                    mIntent_menu.putExtras(mBundle);
                    getActivity().startActivity(mIntent_menu);
                } else if(mVehicletypeCount>1){
                    LoadVehicleType();
                }
                break;
            case R.id.filters:

                // The toolbar filter icon opens the status sheet, whose choice comes back through
                // onChooseReason.
                Bottom_Sheet_Fragment mBottom_Sheet_Fragment = new Bottom_Sheet_Fragment();
                mBottom_Sheet_Fragment.show(getChildFragmentManager(), mBottom_Sheet_Fragment.getTag());
                break;
            case R.id.fab:
                // Showing a DialogFragment instance that is already added throws
                // IllegalStateException, so repeated FAB taps are ignored while the sheet is open.
                if (!mAppointmentFilter.isAdded()) {
                    mAppointmentFilter.show(getActivity().getSupportFragmentManager(), mAppointmentFilter.getTag());
                }
                break;
        }
    }

    @Override
    public void onMethodCallbackType(int mPos) {
        // mPos indexes the filtered mBodyTypeArray built by LoadVehicleType, so this must come
        // from that dialog, which is dismissed at the end.
        Constants.mSelectedVTSK = mBodyTypeArray.get(mPos).getBTGroupSK();
        Constants.mCustomerVehicleSk = 0;
        Constants.promocode = "";
        Constants.offersk = "";
        Constants.IsClicked_AddAppoint = true;
        Constants.mFirst_Appointment=true;
        Add_Appointment_Fragment.mShopsk = null;
        Add_Appointment_AdvisorFragment.mShopsk = null;
        Constants.mList_hash.clear();
        Bundle mBundle = new Bundle();
        String mShowServiceAdvisor = mPrefsMgr.getString("ShowServiceAdvisor", "");
        if(mShowServiceAdvisor.equalsIgnoreCase("0")) {
            mBundle.putInt(Constants.ACTIVITY, 10);
        } else if(mShowServiceAdvisor.equalsIgnoreCase("1")) {
            mBundle.putInt(Constants.ACTIVITY, 14);
        }
        Intent mIntent_menu = new Intent(getActivity(), MenuDetailsPage.class);
        mIntent_menu.putExtras(mBundle);
        getActivity().startActivity(mIntent_menu);
        mDialogType.dismiss();
    }

    /**
     * Builds a new chooser dialog on each call, showing active types in a 3-column grid. For
     * example, four types with statuses "1", "0", "1" and "1" show three tiles, and positions 0 to
     * 2 map to the first, third and fourth types.
     */
    public void LoadVehicleType()
    {
        mDialogType = new Dialog(getActivity());
        mDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogType.setContentView(R.layout.choosevehicletype);

        TextView mTitle = (TextView) mDialogType.findViewById(R.id.titleheader);
        mTitle.setText(CommonCheck.GetLanguageObject("select_vehicle_type"));
        mTitle.setTextColor(Color.BLACK);

        RecyclerView mListView = (RecyclerView) mDialogType.findViewById(R.id.choosevehicletype);
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        mBodyTypeArray = CommonCheck.GetBodyTypeReturn();
        ArrayList<BodyTypeGroup> mBodyTypeFiltered= new ArrayList<>();
        for (int i=0;i<mBodyTypeArray.size();i++){
            if(mBodyTypeArray.get(i).getStatus().equalsIgnoreCase("1"))
                mBodyTypeFiltered.add(mBodyTypeArray.get(i));
        }
        // Replacing the field with the filtered list keeps the chooser positions and
        // onMethodCallbackType on the same list.
        mBodyTypeArray = mBodyTypeFiltered;
        VehicleType_Adapter mCalendar_Adapter = new VehicleType_Adapter(getActivity(), mBodyTypeArray, AppoinmentFragment.this);
        mListView.setAdapter(mCalendar_Adapter);

        mDialogType.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogType.show();
    }

    /**
     * Shows a short Toast. Any exception is printed and dropped, so a failure to show the message
     * never stops the caller.
     */
    public void Show_Snackbar(String mSnackbar_Msg) {
        try {
            Toast mCustomToast = Toast.makeText(getActivity(), mSnackbar_Msg, Toast.LENGTH_SHORT);
            mCustomToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a SUCCESS list reply. It stores shop flags in preferences, then shows either the
     * list or the empty image, and closes the progress dialog through closeIfShowing().
     */
    private void Load_Appointment_List(List_of_Appointments listappointment) {
        if (listappointment != null) {

            // StartDay is stored as the reply gives it, even when empty.
            mPrefsMgr.setString("StartDay",listappointment.getStartDay());

            // Each Show flag stores "1" when the reply holds "1" in any case, and "0" when it
            // holds anything else or nothing, under the keys HideOffer, HideOdometer and
            // ShowServiceAdvisor.
            if(!TextUtils.isEmpty(listappointment.getShowOffer())) {
                if (listappointment.getShowOffer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOffer","1");
                } else {
                    mPrefsMgr.setString("HideOffer","0");
                }
            } else {
                mPrefsMgr.setString("HideOffer","0");
            }

            if(!TextUtils.isEmpty(listappointment.getShowOdometer())) {
                if (listappointment.getShowOdometer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOdometer","1");
                } else {
                    mPrefsMgr.setString("HideOdometer","0");
                }
            } else {
                mPrefsMgr.setString("HideOdometer","0");
            }

            if(!TextUtils.isEmpty(listappointment.getShowServiceAdvisor())) {
                if (listappointment.getShowServiceAdvisor().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("ShowServiceAdvisor","1");
                } else {
                    mPrefsMgr.setString("ShowServiceAdvisor","0");
                }
            } else {
                mPrefsMgr.setString("ShowServiceAdvisor","0");
            }

            if (mAppointment_Adapter != null) {
                // The old adapter is refreshed before the list may be replaced below.
                mAppointment_Adapter.notifyDataSetChanged();
            }

            if (listappointment.getVehicleAppointmentList() != null) {
                if (listappointment.getVehicleAppointmentList().size() > 0) {
                    mNo_Records.setVisibility(View.GONE);
                    mAppointment_List.setVisibility(View.VISIBLE);
                    // A non-empty list becomes the shared array, and a new adapter is built around
                    // it. An empty or missing list hides the view but leaves the shared array as
                    // it was.
                    mAppointment_Array = listappointment.getVehicleAppointmentList();

                    mAppointment_Adapter = new Appointment_list_Adapter(getActivity(), mAppointment_Array,
                            AppoinmentFragment.this);
                    mAppointment_List.setAdapter(mAppointment_Adapter);

                } else {
                    mAppointment_List.setVisibility(View.GONE);
                    mNo_Records.setVisibility(View.VISIBLE);
                    mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }
                mAppProgressBar.closeIfShowing();
            } else {
                mAppProgressBar.closeIfShowing();
                mAppointment_List.setVisibility(View.GONE);
                mNo_Records.setVisibility(View.VISIBLE);
                mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            }

        } else {
            mAppProgressBar.closeIfShowing();
            mAppointment_List.setVisibility(View.GONE);
            mNo_Records.setVisibility(View.VISIBLE);
            mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog so that it does not outlive the window that is going away; the shared
        // list is then reset to empty.
        mAppProgressBar.closeIfShowing();
        isVisible = false;
        mAppointment_Array = new ArrayList<>();
        mAppointment_Array.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is closed when the screen stops being visible; a reply that arrives later
        // finds it already closed.
        mAppProgressBar.closeIfShowing();
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAppProgressBar.closeIfShowing();
        isVisible = false;
        mAppointment_Array = new ArrayList<>();
        mAppointment_Array.clear();
    }

    @Override
    public void onRefresh() {
        //this is called onswipe refresh
        new Handler().postDelayed(() -> Get_AppointmentList(mAppointment_Status), 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // Registers a fresh receiver on every resume, paired with the unregister in onPause.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from it.
        try {
            IntentFilter mIntent_Filter = new IntentFilter();
            mIntent_Filter.addAction("com.calromex.Louca_Automotive.AppoinmentFragment.Receive_Chat_Message");
            mReceiver = new Receive_Chat_Message();
            requireActivity().registerReceiver(mReceiver, mIntent_Filter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reloads on every resume, so coming back from booking or checkout shows current data.
        Get_AppointmentList(mAppointment_Status);
        if (mAppointment_Adapter != null) {
            mAppointment_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // un-registering broadcast receivers
        if (mReceiver != null) {
            // Unregisters whichever receiver onResume registered last.
            requireActivity().unregisterReceiver(mReceiver);
        }
    }

    /**
     * Created with the fragment, then replaced by a new instance on each onResume.
     */
    Receive_Chat_Message mReceiver = new Receive_Chat_Message();

    @Override
    public void onPaymenttype(int PayType) {
        if (PayType == 1) {
            StartStripePayment();
        }else if (PayType == 2) {
        }else if (PayType == 3) {
            Constants.SendLink = mAppointmentModel.getSendLink();
            Intent intent = new Intent(getActivity(), ShopToolsWeb.class);
            intent.putExtra("url", Constants.SendLink);
            intent.putExtra("mShopname", "Payment Option" );
            startActivity(intent);
        }
    }

    /**
     * Handles two kinds of intent. One with extras carries a "notify" JSON payload that patches a
     * row, and one without extras reloads the list from the shared filter options.
     */
    public class Receive_Chat_Message extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                String mMessageexample = bundle.getString("notify");
                if(!TextUtils.isEmpty(mMessageexample)){
                    Gson gson = new Gson();
                    JSONObject json_payload = null;
                    if(!TextUtils.isEmpty(mMessageexample)) {
                        try {
                            // Invalid JSON leaves json_payload null. String.valueOf then gives
                            // "null", Gson parses that to null, and the check below returns.
                            json_payload = new JSONObject(mMessageexample);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    Notification_resp aNotification_resp = gson.fromJson(String.valueOf(json_payload), Notification_resp.class);
                    if (aNotification_resp == null || aNotification_resp.getPayload() == null) {
                        return;
                    }
                    int mChangepos = 0;
                    boolean mFound = false;
                    // Rows are matched on AppointmentSK without regard to case, and each match
                    // gets the new status code and colours. mChangepos keeps the last matching
                    // index, or 0 when nothing matched.
                    for (int i =0;i<mAppointment_Array.size();i++) {
                        if(mAppointment_Array.get(i).getAppointmentSK().equalsIgnoreCase(aNotification_resp.getPayload().getAppointmentSK())) {
                            mAppointment_Array.get(i).setStatusCode(aNotification_resp.getPayload().getStatusCode());
                            mAppointment_Array.get(i).setAppointmentColor(aNotification_resp.getPayload().getAppointmentColor());
                            mAppointment_Array.get(i).setAppointmentTextColor(aNotification_resp.getPayload().getAppointmentTextColor());
                            mChangepos = i;
                            mFound = true;
                        }
                    }
                    if (mAppointment_Adapter != null) {
                        mAppointment_Adapter.notifyDataSetChanged();
                        mAppointment_Adapter.notifyItemChanged(mChangepos);
                    }

                    // a delivered appointment leaves the active list, but only if it is in it
                    if (mFound && !TextUtils.isEmpty(mAppointment_Status) && mAppointment_Status.equalsIgnoreCase("ACTV") && (aNotification_resp.getPayload().getStatusCode().equalsIgnoreCase("DLVD"))) {
                        // The row is removed by the index found above, then the adapter is told to
                        // redraw.
                        mAppointment_Array.remove(mChangepos);
                        mAppointment_Adapter.notifyDataSetChanged();
                        mAppointment_Adapter.notifyItemChanged(mChangepos);
                    }

                }
            } else {
                // Takes the value of each entry in the STATUS and VEHICLE groups. With several
                // entries in a group, the last one in HashMap iteration order wins. VEHICLE values
                // go through Integer.parseInt, so non-numeric text throws NumberFormatException,
                // and an empty option map triggers no reload.
                if(AppointmentFilter.mFilterOptions.size()>0) {
                    HashMap<String, String> mHashMapStatus = AppointmentFilter.mFilterOptions.get("STATUS");
                    if (mHashMapStatus != null) {
                        if (mHashMapStatus.size() > 0) {
                            for (Map.Entry<String, String> mValStatus : mHashMapStatus.entrySet()) {
                                mAppointment_Status = mValStatus.getValue();
                            }
                        }
                    }

                    HashMap<String, String> mHashMapVehType = AppointmentFilter.mFilterOptions.get("VEHICLE");
                    if(mHashMapVehType!=null){
                        Iterator<Map.Entry<String, String>> mValVehtype = mHashMapVehType.entrySet().iterator();
                        while (mValVehtype.hasNext()) {
                            Map.Entry<String, String> entry = mValVehtype.next();
                            Constants.mAppVehType = Integer.parseInt(entry.getValue());
                          }
                    }
                    Get_AppointmentList(mAppointment_Status);
                }

            }
        }
    }

    @Override
    public void onChooseReason(String mStatus) {
        // When offline, only a message is shown and the current status stays unchanged; when
        // online, the new status is stored and the list reloads.
        if (CommonCheck.isNetworkAvailable(getActivity())) {
            mAppointment_Status = mStatus;
            Get_AppointmentList(mStatus);
        } else {
            Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
        }
    }

    @Override
    public void onMethodCallback(int mPos, int mAction) {
        // mAction 0 reloads the list, and mAction 1 starts payment for row mPos of the shared
        // array. A PayType containing a comma offers a choice in PaymentBottomSheet, exactly
        // "Stripe" in any case goes straight to checkout, and anything else opens the row's
        // SendLink.
        if (CommonCheck.isNetworkAvailable(getActivity())) {
            if(mAction==0)
                Get_AppointmentList(mAppointment_Status);
            else if(mAction==1){
                mAppointmentModel = mAppointment_Array.get(mPos);
                mAmountCurr = mAppointmentModel.getCurrencyCode() + " " + mAppointmentModel.PaymentAmount;
                if (mAppointmentModel.PayType.contains(",")){
                    PaymentBottomSheet mActionBottomDialog = PaymentBottomSheet.newInstance(mAppointmentModel.PayType);
                    mActionBottomDialog.show(getChildFragmentManager(), "ActionBottomDialog");
                }else if(mAppointmentModel.PayType.equalsIgnoreCase("Stripe")){
                    StartStripePayment();
                } else {
                    Constants.SendLink = mAppointmentModel.getSendLink();
                    Intent intent = new Intent(getActivity(), ShopToolsWeb.class);
                    intent.putExtra("url", Constants.SendLink);
                    intent.putExtra("mShopname", "Payment Option" );
                    startActivity(intent);
                }
            }

        } else {
            Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
        }
    }


    /**
     * Copies the selected row's payment details into static Constants fields, then starts
     * Payment_Checkout with the display amount as the "AmountCurr" extra.
     */
    private void StartStripePayment(){
        Constants.CustomerVehicleSK = mAppointmentModel.getCustomerVehicleSK();
        Constants.AppointmentSK = mAppointmentModel.getAppointmentSK();
        Constants.mShopSk = mAppointmentModel.getShopSK();
        Constants.InvoiceURL = mAppointmentModel.getInvoiceURL();
        Constants.StripePublishableKey = mAppointmentModel.getStripePublishableKey();
        Constants.PaymentAmount = mAppointmentModel.getPaymentAmount();
        Constants.CurrencyCode = mAppointmentModel.getCurrencyCode();
        Constants.CurrencySymbol = mAppointmentModel.getCurrencySymbol();
        // A year of "dont_know" drops the year from the label: make "Make" and model "Model" give
        // "Vehicle: Make Model", and with a year given the year comes first.
        if(mAppointmentModel.getModelYear().equalsIgnoreCase("dont_know")){
            Constants.AppointmentVehicle = "Vehicle: "+mAppointmentModel.getMake()+" "+mAppointmentModel.getModelName();
        } else {
            Constants.AppointmentVehicle = "Vehicle: "+mAppointmentModel.getModelYear()+" "+mAppointmentModel.getMake()+" "+mAppointmentModel.getModelName();
        }
        startActivity(new Intent(getActivity(), Payment_Checkout.class).putExtra("AmountCurr",mAmountCurr));
    }

    /**
     * Records a payment outcome on the server. aTransactionDate is not sent and only appears on
     * the result sheet.
     */
    private void UpdatePaymentStatus(String aAppSk,String aTransId,String aCustSk,String aCustVehSk,String aShopSk, String aStatus, String aPayType,String aTransactionDate){
        PaymentUpdate_Request request = new PaymentUpdate_Request();
        request.setAppointmentSK(aAppSk);
        request.setTransactionID(aTransId);
        request.setCustomerSK(aCustSk);
        request.setCustomerVehicleSK(aCustVehSk);
        request.setShopSK(aShopSk);
        request.setStatus(aStatus);
        request.setPayType(aPayType);

        Log.e("requestPay", new Gson().toJson(request));

        CommonCheck.GetServicesUpgrade().PaymentUpdateStatus(request).enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                if (response.code()==200) {

                    Server_Message_Response braintreeCard_response = response.body();
                    if (!TextUtils.isEmpty(braintreeCard_response.getMsg())) {
                        // Only a "Success" reply closes the dialog, shows a result and reloads the
                        // list. A different message, a non-200 reply or a network failure only
                        // closes the dialog.
                        if (braintreeCard_response.getMsg().equalsIgnoreCase("Success")) {
                            mAppProgressBar.closeDialog();

                            PaymentResult result = new PaymentResult();
                            // A status of "Success" in any case gives a result titled with that
                            // status and a thank-you text; any other status gives the "Failure"
                            // title and a retry text.
                            if(aStatus.equalsIgnoreCase("Success")){
                                result = new PaymentResult();
                                result.Amount = mAmountCurr;
                                result.PayType = aPayType;
                                result.TransactionId = aTransId;
                                result.TransResultTitle = aStatus;
                                result.TransResultDispMsg = "Thank you, your payment has been successfull.";
                                result.TransactionDate = aTransactionDate;
                            } else{
                                result = new PaymentResult();
                                result.Amount = mAmountCurr;
                                result.PayType = aPayType;
                                result.TransactionId = aTransId;
                                result.TransResultTitle = "Failure";
                                result.TransResultDispMsg = "We're unable to process your payment. Please try again later";
                                result.TransactionDate = aTransactionDate;
                            }


                            PaymentResultBottomsheet  mActionBottomDialog = PaymentResultBottomsheet.newInstance(result);
                            mActionBottomDialog.show(getChildFragmentManager(), "ActionBottomDialog");
                            // The list is reloaded so the row shows its paid state as the server
                            // now reports it.
                            Get_AppointmentList(mAppointment_Status);
                        } else {
                            mAppProgressBar.closeDialog();
                        }
                    }

                } else {
                    mAppProgressBar.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mAppProgressBar.closeDialog();
            }
        });
    }


}
