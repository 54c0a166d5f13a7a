/*
 * Lets a signed-in customer book a new service appointment or edit an existing one by picking a
 * vehicle, shop, services, date, optional hour, offer and extra details. Variableinit wires the
 * views, starts the vehicle and shop requests and, in edit mode, restores the stored appointment.
 * Show_CalenderPicker must build the calendar before GetApoinmentDates runs, because that response
 * paints available days green and others red. A green day then triggers GetTimesList for the hour
 * spinner. The book button validates the inputs and posts them through Book_Appointment_API or
 * Modify_Book_Appointment. Static fields on Constants, Services_Jobs_Packages and this class carry
 * state to and from other screens, and onResume reads it back.
 */
package com.calromex.Louca_Automotive.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Hori_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.Add_MarineVehicle;
import com.calromex.Louca_Automotive.activity.Add_MotorVehicle;
import com.calromex.Louca_Automotive.activity.Add_Vehicle;
import com.calromex.Louca_Automotive.activity.AddressMgmt;
import com.calromex.Louca_Automotive.activity.Marine_Vehicle_Specs;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.activity.Motor_Vehicle_Specs;
import com.calromex.Louca_Automotive.activity.OfferCode;
import com.calromex.Louca_Automotive.activity.Services_Jobs_Packages;
import com.calromex.Louca_Automotive.activity.Vehicle_Specs;
import com.calromex.Louca_Automotive.adapters.Horil_Cust_vehi_list_Adapter;
import com.calromex.Louca_Automotive.adapters.ServiceList_Adapter;
import com.calromex.Louca_Automotive.adapters.Shoplist_view_adapter;
import com.calromex.Louca_Automotive.adapters.Time_Adapter;
import com.calromex.Louca_Automotive.inertfaces.ShopsClick;
import com.calromex.Louca_Automotive.models.Apply_Offer_Request;
import com.calromex.Louca_Automotive.models.AppointmentAdvisor_Request;
import com.calromex.Louca_Automotive.models.AppointmentDates_Response;
import com.calromex.Louca_Automotive.models.BookResponse;
import com.calromex.Louca_Automotive.models.Child;
import com.calromex.Louca_Automotive.models.CustVehiclelist;
import com.calromex.Louca_Automotive.models.GetCustVehicleListOutput;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.calromex.Louca_Automotive.models.Group;
import com.calromex.Louca_Automotive.models.Modify_BookInput_model;
import com.calromex.Louca_Automotive.models.Offer_Response;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.models.ShopCustomOptions;
import com.calromex.Louca_Automotive.models.Shopbranch;
import com.calromex.Louca_Automotive.models.TimeModel;
import com.calromex.Louca_Automotive.models.VehicleAppointmentList;
import com.calromex.Louca_Automotive.models.WorkdescriptionInput;
import com.calromex.Louca_Automotive.models.bookInputModel;
import com.calromex.Louca_Automotive.models.timeInputModel;
import com.calromex.Louca_Automotive.models.workDesc;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for its own views. Through Hori_Onclick it receives taps on vehicle
 * cards in onMethodCallback, and through ShopsClick it receives taps on rows of the shop picker
 * dialog in onMethodCallback_Shops.
 */
public class Add_Appointment_Fragment extends Fragment implements View.OnClickListener, Hori_Onclick, ShopsClick {
    /**
     * Root view inflated in onCreateView; Variableinit looks up every child view through it, so it
     * must be set before onViewCreated runs.
     */
    private View mView;
    private TextView mChoose_Shop, mChoose_Services, mChoose_Date, mCancelAppointment, mPromocode, mBookAppointment, mCalendar_Heading;
    /**
     * Sent unchanged in both the book and modify requests as RecID, ReceiverCode and
     * ReceivingName.
     */
    private String mReceiverName, mRcId, mRcCode;
    /**
     * Set to true only on the edit path. It blocks the shop picker in onClick, and it keeps the
     * single-branch auto-pick in ListGroupdetails from replacing the custom options restored from
     * the appointment.
     */
    private boolean IsFromEditAppointment = false;
    private EditText mOdometer_Edittext, mAdditionalNotes_Edittext;
    private RecyclerView mVehicleListview, mServiceList;
    /**
     * mSelected_Date holds the chosen day in the And_DateFormat pattern, and mSelected_Time holds
     * the chosen hour label. In edit mode both start from the stored appointment. Add_Events and
     * Modify_Book_Appointment read these fields directly rather than the values passed to them.
     */
    private String mStart_Day, mSelected_Date, mSelected_Time, mShopAddressLocation;
    private RelativeLayout mTimeLayout;
    /**
     * IsHoursShown starts as true and is rewritten by Show_DynamicViews from the shop's ShowTime
     * flag. It decides whether an hour is validated, whether the request date carries a time, and
     * whether the calendar-event prompt appears after a successful booking.
     */
    private boolean IsPromocode = false, IsHoursShown = true;
    /**
     * Rebuilt on each vehicle load as a new array, one entry per vehicle returned, holding the
     * parsed CustomerVehicleSK values in response order.
     */
    public static int[] mCarSK;
    /**
     * A value of 0 means no vehicle is chosen yet. Both the services button and the book button
     * refuse to continue while it is 0.
     */
    private int mCustomer_vehicle_Sk = 0;
    /**
     * Vehicles shown in the horizontal list. Outside edit mode, one extra entry whose
     * LicencePlateNo is "Testinglast" is appended at the end, and onMethodCallback treats a tap on
     * that entry as a request to add a vehicle.
     */
    private ArrayList<CustVehiclelist> mCustomer_vehicle_Array = new ArrayList<>();
    /**
     * mList_Date_Available holds only the dates the server marked IsAvailable "1", converted by
     * CommonCheck.ChangeCalendarformat. Index 0 of mList_Timing_Available is the localized "Time"
     * label, and the available hours follow it.
     */
    private ArrayList<String> mList_Date_Available = new ArrayList<>(), mList_Timing_Available = new ArrayList<>();
    /**
     * Holds at most one Group, built from the first shop in the response, with every branch as a
     * child. It is filled asynchronously by ListGroupdetails.
     */
    private ArrayList<Group> mListGroup_Array = new ArrayList<>();
    private ArrayList<Child> mListChild_Array = new ArrayList<>();
    private AlertDialog mBuilder_child;
    /**
     * mSelectedVTSk is copied from Constants.mSelectedVTSK. Its values "1", "2" and "3" choose
     * which add-vehicle screen opens. When mIAmMobileMechanic is "Y", a customer address is
     * required before booking.
     */
    private String mSelectedVTSk = null, mIAmMobileMechanic = null;
    /**
     * Public and static, so other screens can read and write them. onClick clears
     * mCustomerAddressSK before opening AddressMgmt, and onResume shows mCustomerAddressDetail
     * once Constants.isClickedMobileAddress is set.
     */
    public static String mShopsk, mCustomerAddressSK, mCustomerAddressDetail;
    private Spinner mAppointmentTime_Spinner;
    private PreferenceManager mPrefsMgr;
    private CompactCalendarView mCompactCalendarView;
    /**
     * Replaced by a fresh Dialog on every Show_CalenderPicker call. The date button shows
     * whichever instance was built last.
     */
    private Dialog mDialog_Calender;
    /**
     * mVehicle_Info becomes the title of the device calendar event. mAppointment_Id is sent as
     * AppointmentID only by Modify_Book_Appointment.
     */
    private String mVehicle_Info, mAppointment_Id;
    private TextView mMobileAddress;
    /**
     * Custom options offered by the current shop. The entries whose IsEnabled is 1 are joined into
     * a comma-separated list of ShopToolsSK values when booking.
     */
    private ArrayList<ShopCustomOptions> mShopCustomArray = new ArrayList<>();
    private VehicleAppointmentList mAppointmentModel;
    private AppProcessBar mAppProcessBar;

    public Add_Appointment_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager, as a
        // Fragment requires.
        mView = inflater.inflate(R.layout.activity_add__appointment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Variableinit runs here and not in onCreateView, because it calls getView(), which
        // returns null until onCreateView has returned.
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    /**
     * Sets up all views and styling, then splits into three start modes. Edit mode restores the
     * appointment passed as JSON. Offer mode uses the shop saved by the offer flow. Plain mode
     * waits for the user to pick a shop. Every branch calls Show_CalenderPicker, so
     * mDialog_Calender is never null when the date button is tapped.
     */
    private void Variableinit() {
        mMobileAddress = (TextView) getView().findViewById(R.id.addressperform);
        mMobileAddress.setOnClickListener(this);
        mSelectedVTSk = Constants.mSelectedVTSK;
        // Clears the notification type shared through Constants each time this screen is set up.
        Constants.mClickednotificationType = "";
        // Both calendar permissions are requested up front, because Add_Events may later open a
        // calendar insert screen.
        myRequestWRITECALENDAR();
        myRequestREADCALENDAR();
        mAppProcessBar = new AppProcessBar(getActivity());
        mPrefsMgr = PreferenceManager.getInstance();
        mVehicleListview = (RecyclerView) mView.findViewById(R.id.vehiclelist);
        // A variable item size, a 20-item view cache and drawing cache settings are applied to
        // each list created here.
        mVehicleListview.setHasFixedSize(false);
        mVehicleListview.setItemViewCacheSize(20);
        mVehicleListview.setDrawingCacheEnabled(true);
        mVehicleListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mVehicleListview.setLayoutManager(mLayoutManager);

        mServiceList = (RecyclerView) mView.findViewById(R.id.servicelist);
        mServiceList.setHasFixedSize(false);
        mServiceList.setItemViewCacheSize(20);
        mServiceList.setDrawingCacheEnabled(true);
        mServiceList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mServiceList.setLayoutManager(mLayoutManager1);

        mChoose_Shop = (TextView) mView.findViewById(R.id.chooseshop);
        mTimeLayout = (RelativeLayout) mView.findViewById(R.id.selectedtime);
        mChoose_Services = (TextView) mView.findViewById(R.id.selectservices);
        mChoose_Date = (TextView) mView.findViewById(R.id.selecteddate);
        mPromocode = (TextView) mView.findViewById(R.id.promocodeoption);
        mBookAppointment = (TextView) mView.findViewById(R.id.bookappointment);
        mCancelAppointment = (TextView) mView.findViewById(R.id.canceappointment);
        mCancelAppointment.setOnClickListener(this);
        mAppointmentTime_Spinner = (Spinner) mView.findViewById(R.id.selecttime);
        mOdometer_Edittext = (EditText) mView.findViewById(R.id.odometeredt);
        mAdditionalNotes_Edittext = (EditText) mView.findViewById(R.id.additionalnote);
        ImageView mLeftImage = (ImageView) mView.findViewById(R.id.img_time);
        mLeftImage.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
        // One Drawable object is set on several views here and later on mChoose_Shop, so the
        // single color filter tints it in every place it appears.
        Drawable mImgRight = getContext().getResources().getDrawable(R.drawable.ic_keyboard_right);
        if (mImgRight != null) {
            mImgRight.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
            mChoose_Services.setCompoundDrawablesWithIntrinsicBounds(null, null, mImgRight, null);
            mPromocode.setCompoundDrawablesWithIntrinsicBounds(null, null, mImgRight, null);
        }
        Drawable mImgLeft = getContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        if (mImgLeft != null) {
            mImgLeft.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
            mChoose_Date.setCompoundDrawablesWithIntrinsicBounds(mImgLeft, null, null, null);
        }

        GradientDrawable buttondrawable = new GradientDrawable();
        buttondrawable.setShape(GradientDrawable.RECTANGLE);
        buttondrawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        // Eight values give the x and y radius for each of the four corners, so every corner is
        // rounded by 20 pixels.
        buttondrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        // Both buttons share one GradientDrawable, so a later change to it would show on both.
        mBookAppointment.setBackground(buttondrawable);
        mCancelAppointment.setBackground(buttondrawable);

        mBookAppointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mCancelAppointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        mChoose_Services.setText(CommonCheck.GetLanguageObject("Select_Services"));
        mChoose_Date.setText(CommonCheck.GetLanguageObject("Select_Date"));
        mPromocode.setText(CommonCheck.GetLanguageObject("Apply_Offer"));
        mAdditionalNotes_Edittext.setHint(CommonCheck.GetLanguageObject("Additional_Notes"));
        mBookAppointment.setText(CommonCheck.GetLanguageObject("BOOK_Appointment"));
        mOdometer_Edittext.setHint(CommonCheck.GetLanguageObject("Odometer"));

        mChoose_Shop.setOnClickListener(this);
        mChoose_Services.setOnClickListener(this);
        mChoose_Date.setOnClickListener(this);
        mPromocode.setOnClickListener(this);
        mBookAppointment.setOnClickListener(this);

        // The vehicle request is enqueued before Constants.mEdit_Appointment is set on the next
        // line. Its callback runs later on the main thread, so Get_Customer_vehicles already sees
        // the updated edit flag.
        GetCustomerVehicles();
        // The host activity's intent must carry extras with the "editappoint" boolean. A missing
        // extra reads as false, and the non-edit path runs.
        Constants.mEdit_Appointment = getActivity().getIntent().getExtras().getBoolean("editappoint");
        if (Constants.mEdit_Appointment) {
            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mCancelAppointment.setVisibility(View.VISIBLE);
            mCancelAppointment.setText(CommonCheck.GetLanguageObject("cancel_appointment"));
            IsFromEditAppointment = true;
            mBookAppointment.setText(CommonCheck.GetLanguageObject("Update_Appointment"));
            Gson gson = new Gson();
            // The appointment arrives as a JSON string under "apparray" and is mapped onto
            // VehicleAppointmentList by Gson.
            mAppointmentModel = gson.fromJson(getActivity().getIntent().getExtras().getString("apparray"), VehicleAppointmentList.class);
            mIAmMobileMechanic = mAppointmentModel.IAmMobileMechanic;
            if (mAppointmentModel.CustomerAddress != null) {
                mCustomerAddressSK = mAppointmentModel.CustomerAddress.CustomerAddressSK;
                // Joins the address parts with commas and puts the zip code after a dash. For
                // example, HouseNo "12", Street "Elm", City "Ashby", State "ST", Country "CY" and
                // Zipcode "1234" give "12,Elm,Ashby,ST,CY-1234".
                String mAddrLine1 = mAppointmentModel.CustomerAddress.HouseNo
                        + "," + mAppointmentModel.CustomerAddress.Street
                        + "," + mAppointmentModel.CustomerAddress.City
                        + "," + mAppointmentModel.CustomerAddress.State
                        + "," + mAppointmentModel.CustomerAddress.Country
                        + "-" + mAppointmentModel.CustomerAddress.Zipcode;
                mCustomerAddressDetail = mAddrLine1;
                mMobileAddress.setText(mAddrLine1);
            }
            mAppointment_Id = mAppointmentModel.getAppointmentSK();
            mSelected_Date = mAppointmentModel.getAppointmentDate();
            mSelected_Time = mAppointmentModel.getAppointmentTime();
            // Only when the stored appointment showed hours. isFromEdit is true, so the response
            // selects the stored hour in the spinner.
            if (mAppointmentModel.getShowTime().equalsIgnoreCase("1")) {
                GetTimesList(mSelected_Date, "", "", true);
            }
            mShopsk = mAppointmentModel.getShopSK();
            // Integer.parseInt throws NumberFormatException if the stored CustomerVehicleSK is not
            // numeric.
            mCustomer_vehicle_Sk = Integer.parseInt(mAppointmentModel.getCustomerVehicleSK());

            if (mAppointmentModel.getAppJobEntry() != null) {
                // The label counts every job entry. For example, three entries give "3 " followed
                // by the localized Service_sel_label text.
                mChoose_Services.setText(mAppointmentModel.getAppJobEntry().size() + " " + CommonCheck.GetLanguageObject("Service_sel_label"));
                // Marks job packages as chosen. In edit mode, onResume recounts services only when
                // Constants.mResume_Appointment is also true.
                Services_Jobs_Packages.mJobPac_Click = true;
                //Mark the appointment's job types as checked
                for (int i = 0; i < mAppointmentModel.getAppJobEntry().size(); i++) {
                    if (!TextUtils.isEmpty(mAppointmentModel.getAppJobEntry().get(i).getJobType())) {
                        // Each value is the job type followed by "#true", keyed by the numeric
                        // JobTypeSK. Entries with an empty job type or an empty JobTypeSK are left
                        // out.
                        String mjobType = mAppointmentModel.getAppJobEntry().get(i).getJobType() + "#true";
                        if (!TextUtils.isEmpty(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK())) {
                            Constants.mChecked_Position.put(Integer.valueOf(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK()), mjobType);
                        }
                    }
                }
                //Rebuild the selected work descriptions
                Services_Jobs_Packages.mWorkDescription.clear();
                for (int i = 0; i < mAppointmentModel.getAppJobEntry().size(); i++) {
                    // Every job entry is added as selected. The "" + prefix turns a null name or
                    // job type into the text "null" rather than leaving null.
                    workDesc workDesc = new workDesc();
                    workDesc.setId(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK());
                    workDesc.setName("" + mAppointmentModel.getAppJobEntry().get(i).getJobName());
                    workDesc.setJobType("" + mAppointmentModel.getAppJobEntry().get(i).getJobType());
                    workDesc.setSelceted(true);
                    Services_Jobs_Packages.mWorkDescription.add(workDesc);
                }
            }
            // These Constants values are consumed by Get_Customer_vehicles in edit mode to filter
            // the vehicle list and to set the event title.
            Constants.mCustomer_ModifyVSk = mAppointmentModel.getCustomerVehicleSK();
            Constants.mCustomerVehicleMake = mAppointmentModel.getMake();
            // Here the VIN takes precedence over the licence plate. The vehicle-loading paths
            // prefer the plate instead.
            if (!TextUtils.isEmpty(mAppointmentModel.getVIN())) {
                Constants.mVehicleInfo = CommonCheck.GetLanguageObject("event_title_vin") + " " + mAppointmentModel.getVIN();
            } else {
                Constants.mVehicleInfo = CommonCheck.GetLanguageObject("event_title_lpn") + " " + mAppointmentModel.getLicencePlateNo();
            }
            // Applies the stored appointment's visibility flags before the saved offer, odometer
            // and notes are written into the views below.
            Show_DynamicViews(mAppointmentModel.getShowOdometers(), mAppointmentModel.getShowOffers(), mAppointmentModel.getShowTime(), mAppointmentModel.getShowComment(), mAppointmentModel.IAmMobileMechanic);
            if (!TextUtils.isEmpty(mAppointmentModel.getOfferCode())) {
                mPromocode.setText(mAppointmentModel.getOfferCode());
            }
            // An odometer reading of "0" is treated like no reading, so the field stays empty.
            if (!TextUtils.isEmpty(mAppointmentModel.getOdometerReading()) && !mAppointmentModel.getOdometerReading().equalsIgnoreCase("0")) {
                mOdometer_Edittext.setText(mAppointmentModel.getOdometerReading());
            }
            if (!TextUtils.isEmpty(mAppointmentModel.getComments())) {
                mAdditionalNotes_Edittext.setText(mAppointmentModel.getComments());
            }
            if (!TextUtils.isEmpty(mAppointmentModel.getShop())) {
                mChoose_Shop.setText(mAppointmentModel.getShop());
            }
            // Rebuilds the calendar dialog before the dates request, so the response adds its day
            // events to this calendar view.
            Show_CalenderPicker();
            GetApoinmentDates(mShopsk);
            mChoose_Date.setText(mSelected_Date);
            // Copies the stored custom options and keeps IsEnabled at 1 only for those enabled in
            // the appointment; any other value becomes 0. The list then backs the service options
            // adapter.
            for (int i = 0; i < mAppointmentModel.getShopCustomOptions().size(); i++) {
                ShopCustomOptions customOptions = new ShopCustomOptions();
                customOptions.setName(mAppointmentModel.getShopCustomOptions().get(i).getName());
                customOptions.setShopToolsSK(mAppointmentModel.getShopCustomOptions().get(i).getShopToolsSK());
                if (mAppointmentModel.getShopCustomOptions().get(i).getIsEnabled() == 1) {
                    customOptions.setIsEnabled(1);
                } else {
                    customOptions.setIsEnabled(0);
                }
                mShopCustomArray.add(customOptions);
            }
            ServiceList_Adapter serviceListAdapter = new ServiceList_Adapter(getActivity(), mShopCustomArray);
            mServiceList.setAdapter(serviceListAdapter);
        } else {
            // A new booking starts with no selected work descriptions left over from an earlier
            // visit.
            Services_Jobs_Packages.mWorkDescription.clear();
            // Set when the user arrived from an offer. The shop, offer code and shop name come
            // from Constants, and the flag is reset right away so it applies only once.
            if (Constants.promode_status) {
                mShopsk = Constants.SHOP_SK;
                IsPromocode = true;
                mPromocode.setVisibility(View.VISIBLE);
                Constants.promode_status = false;
                if (!TextUtils.isEmpty(Constants.promocode)) {
                    mPromocode.setText(Constants.promocode);
                }
                if (!TextUtils.isEmpty(Constants.Shopname)) {
                    mChoose_Shop.setText(Constants.Shopname);
                }
                // Shop settings saved in preferences drive the calendar's first weekday and the
                // visibility flags, because no shop row from the list is available yet on this
                // path.
                mStart_Day = mPrefsMgr.getString("StartDay", "");
                String mHideOffer = mPrefsMgr.getString("HideOffer", "");
                Show_DynamicViews(mPrefsMgr.getString("HideOdometer", ""), mHideOffer, mPrefsMgr.getString("ShowTime", ""), mPrefsMgr.getString("ShowComment", ""), mPrefsMgr.getString("IAmMobileMechanic", ""));
                Show_CalenderPicker();
                GetApoinmentDates(mShopsk);
                mCancelAppointment.setVisibility(View.GONE);
                mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, mImgRight, null);
            } else {
                mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, mImgRight, null);
                mCancelAppointment.setVisibility(View.GONE);
                mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, mImgRight, null);
                // With no shop chosen, the label prompts for one, and the calendar is built
                // without a dates request. The date button then refuses to open until a shop is
                // set.
                mChoose_Shop.setText(CommonCheck.GetLanguageObject("Select_Shop"));
                mStart_Day = mPrefsMgr.getString("StartDay", "");
                Show_CalenderPicker();
            }
        }
        // The returned list is empty at first. ListGroupdetails fills the same object when the
        // shop response arrives, so mListGroup_Array sees the group only after that.
        mListGroup_Array = ListGroupdetails();
        Load_Bottom_View();
    }

    /**
     * Styles the bottom tab bar and the top bar from LoginDetails colors, and sets each tab to
     * hand over to MainActivity with a tab index left in Constants.
     */
    private void Load_Bottom_View() {
        LinearLayout mTop_Tabs = (LinearLayout) mView.findViewById(R.id.layout_top);
        LinearLayout mWeight = (LinearLayout) mView.findViewById(R.id.weightlayout);
        ImageView mBottomIcon_Home = (ImageView) mView.findViewById(R.id.home);
        ImageView mBottomIcon_Tools = (ImageView) mView.findViewById(R.id.tools);
        ImageView mBottomIcon_Vehicle = (ImageView) mView.findViewById(R.id.vehicle);
        ImageView mBottomIcon_Profile = (ImageView) mView.findViewById(R.id.profile);

        mBottomIcon_Home.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mBottomIcon_Tools.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mBottomIcon_Vehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mBottomIcon_Profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        // BTGroupSKs 1, 2 and 3 each load a different vehicle tab icon with Glide. Any other value
        // keeps the icon from the layout.
        int mGroupsk = mPrefsMgr.getInt("BTGroupSKs", 0);
        if (mGroupsk == 1) {
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_selected).into(mBottomIcon_Vehicle);
        } else if (mGroupsk == 2) {
            Glide.with(getActivity()).load(R.drawable.ic_big_anchor).into(mBottomIcon_Vehicle);
        } else if (mGroupsk == 3) {
            Glide.with(getActivity()).load(R.drawable.ic_motor_selected).into(mBottomIcon_Vehicle);
        }

        final boolean mCheck_Tools_Available = LoginDetails.isToolsShow();
        if (mCheck_Tools_Available) {
            mBottomIcon_Tools.setVisibility(View.VISIBLE);

        } else {
            mBottomIcon_Tools.setVisibility(View.GONE);
            // With the tools tab gone, a weight sum of 3 lets the remaining three tabs share the
            // row.
            mWeight.setWeightSum(3);
        }


        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            mTop_Tabs.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            mTop_Tabs.setBackgroundColor(Color.TRANSPARENT);
        }
        // Home simply finishes the host activity, which returns to the previous screen.
        mBottomIcon_Home.setOnClickListener(v -> getActivity().finish());
        // Sets Constants.mTab_Click and picks a tab index: 3 when the tools tab exists and 2
        // without it, because the tools tab shifts the later positions. The new AppoinmentFragment
        // is created only to be passed to remove().
        mBottomIcon_Profile.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            if (mCheck_Tools_Available) {
                Constants.mTab_Loading = 3;
            } else {
                Constants.mTab_Loading = 2;
            }
            AppoinmentFragment appointment_fragment = new AppoinmentFragment();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(appointment_fragment).commit();
        });
        // The vehicle tab uses index 2 when tools are shown and 1 otherwise, for the same reason
        // as the profile tab.
        mBottomIcon_Vehicle.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            if (mCheck_Tools_Available) {
                Constants.mTab_Loading = 2;
            } else {
                Constants.mTab_Loading = 1;
            }
            AppoinmentFragment appointment_fragment = new AppoinmentFragment();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(appointment_fragment).commit();
        });
        mBottomIcon_Tools.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            // The tools tab is only visible when tools are shown, so its index is fixed at 1.
            Constants.mTab_Loading = 1;
            AppoinmentFragment appointment_fragment = new AppoinmentFragment();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(appointment_fragment).commit();
        });

    }

    /**
     * Builds a new date picker dialog around a CompactCalendarView. The new view is stored in
     * mCompactCalendarView, so a later GetApoinmentDates response fills this instance. Tapping a
     * day accepts it only if it is a green event in the available list.
     */
    private void Show_CalenderPicker() {
        mDialog_Calender = new Dialog(getActivity());
        mDialog_Calender.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_Calender.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Applies the alert_dialog animation style to the window of this dialog.
        mDialog_Calender.getWindow().getAttributes().windowAnimations = R.style.alert_dialog;
        mDialog_Calender.setContentView(R.layout.dialog_date_picker);
        mDialog_Calender.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCompactCalendarView = (CompactCalendarView) mDialog_Calender.findViewById(R.id.compactcalendar_view);

        // When no start day is known, the calendar keeps its default first weekday and column
        // names.
        if (!TextUtils.isEmpty(mStart_Day)) {
            if (mStart_Day.equalsIgnoreCase("Monday")) {
                mCompactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);
                String[] mWeekName = new String[7];
                // Rotates the comma-separated short day names so Monday comes first. For example,
                // "Sun,Mon,Tue,Wed,Thu,Fri,Sat" puts Mon through Sat in slots 0 to 5 and Sun in
                // slot 6. Empty names leave their slot null, and more than seven names would
                // overrun the array.
                String[] mSplitWeek = CommonCheck.GetLanguageObject("weekShortName").split(",");
                for (int i = 1; i < mSplitWeek.length; i++) {
                    if (!TextUtils.isEmpty(mSplitWeek[i])) {
                        mWeekName[i - 1] = mSplitWeek[i];
                    }
                }
                mWeekName[6] = mSplitWeek[0];
                mCompactCalendarView.setDayColumnNames(mWeekName);
            } else {
                // Any start day other than Monday gives a Sunday-first calendar with the names in
                // the order they are stored.
                mCompactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
                String[] mSplitWeek = CommonCheck.GetLanguageObject("weekShortName").split(",");
                mCompactCalendarView.setDayColumnNames(mSplitWeek);
            }
        }
        mCompactCalendarView.setCurrentDayTextColor(Color.BLACK);
        // Month swiping is turned off, so only the arrow buttons below change the month, and each
        // of them also fires onMonthScroll.
        mCompactCalendarView.shouldScrollMonth(false);
        mCalendar_Heading = (TextView) mDialog_Calender.findViewById(R.id.month_text);
        mCalendar_Heading.setText(CommonCheck.getDateFormatforDate(Calendar.getInstance().getTime().toString()));

        ImageView previousButton = (ImageView) mDialog_Calender.findViewById(R.id.left_icon);
        ImageView forwardButton = (ImageView) mDialog_Calender.findViewById(R.id.right_icon);

        previousButton.setOnClickListener(v -> mCompactCalendarView.showPreviousMonth());
        forwardButton.setOnClickListener(v -> mCompactCalendarView.showNextMonth());
        // Starts with no events. Days only become selectable once GetApoinmentDates adds them.
        mCompactCalendarView.removeAllEvents();
        mCompactCalendarView.setEventIndicatorStyle(CompactCalendarView.FILL_LARGE_INDICATOR);

        mCompactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {

            @Override
            public void onDayClick(Date dateClicked) {
                List<com.github.sundeepk.compactcalendarview.domain.Event> events = mCompactCalendarView.getEvents(dateClicked);
                mDialog_Calender.dismiss();
                if (events != null) {
                    if (events.size() > 0) {
                        // Formats with the same And_DateFormat pattern that getmilliseconds uses
                        // for parsing, so the contains check compares strings built the same way.
                        SimpleDateFormat format = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat", ""));
                        mSelected_Date = format.format(new Date(events.get(0).getTimeInMillis()));
                        // If no available dates are loaded, the tap only closes the dialog and
                        // updates mSelected_Date, with no message and no change to the label.
                        if (mList_Date_Available != null && mList_Date_Available.size() > 0) {
                            if (mList_Date_Available.contains(mSelected_Date)) {
                                // Green events mark available days and red ones unavailable days,
                                // as painted by GetApoinmentDates.
                                if (events.get(0).getColor() == Color.GREEN) {
                                    mChoose_Date.setText(mSelected_Date);
                                    // Loads hours for the new day. isFromEdit is false, so no
                                    // earlier hour is preselected.
                                    GetTimesList(mSelected_Date, "", "", false);
                                } else {
                                    mChoose_Date.setText("");
                                    mChoose_Date.setText(CommonCheck.GetLanguageObject("Select_Date"));
                                    mAppointmentTime_Spinner.setAdapter(null);
                                    Show_Snackbar(CommonCheck.GetLanguageObject("Select_Avail_date"));
                                }
                            } else {
                                mChoose_Date.setText("");
                                mChoose_Date.setText(CommonCheck.GetLanguageObject("Select_Date"));
                                mAppointmentTime_Spinner.setAdapter(null);
                                Show_Snackbar(CommonCheck.GetLanguageObject("Select_Avail_date"));
                            }
                        }
                    } else {
                        mChoose_Date.setText("");
                        mChoose_Date.setText(CommonCheck.GetLanguageObject("Select_Date"));
                        mAppointmentTime_Spinner.setAdapter(null);
                        Show_Snackbar(CommonCheck.GetLanguageObject("Select_Avail_date"));
                    }

                } else {
                    mChoose_Date.setText("");
                    mChoose_Date.setText(CommonCheck.GetLanguageObject("Select_Date"));
                    mAppointmentTime_Spinner.setAdapter(null);
                    Show_Snackbar(CommonCheck.GetLanguageObject("Select_Avail_date"));
                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Keeps the heading in step with the month shown after an arrow tap.
                mCalendar_Heading.setText(CommonCheck.getDateFormatforDate(firstDayOfNewMonth.toString()));
            }
        });
    }

    /**
     * Fetches hours for a date and fills the spinner. mSelect_Time is sent as CurrentDate. mRcId
     * here is the parameter, which hides the field of the same name. Only a 200 response with Msg
     * "SUCCESS" changes the spinner; other responses are ignored or shown as a message.
     */
    public void GetTimesList(String mSelect_Time, String mRcId, String mReceivercode, boolean isFromEdit) {
        try {
            timeInputModel mTimeInput = new timeInputModel();
            mTimeInput.setCurrentDate(mSelect_Time);
            mTimeInput.setCustomerSK(LoginDetails.getCUSTOMERSK());
            mTimeInput.setNeedLangaugeLabel("Y");
            // ShopSK is left unset when no shop is known. A non-numeric mShopsk makes parseInt
            // throw, and the catch below turns that into a message.
            if (!TextUtils.isEmpty(mShopsk)) {
                mTimeInput.setShopSK(Integer.parseInt(mShopsk));
            }
            mTimeInput.setRecId(mRcId);
            mTimeInput.setReceiverCode(mReceivercode);
            mTimeInput.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
            mTimeInput.setVehicleType(mSelectedVTSk);
            Call<TimeModel> mTimeCall = CommonCheck.GetServicesUpgrade().getTimeList(mTimeInput);
            mTimeCall.enqueue(new Callback<TimeModel>() {
                @Override
                public void onResponse(Call<TimeModel> call, Response<TimeModel> response) {
                    if (response.code() == 200) {
                        TimeModel responsedata = response.body();
                        if (responsedata != null) {
                            if (!TextUtils.isEmpty(responsedata.getServerMsg().getMsg())) {
                                if (responsedata.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                    // A new list is built each time, with the "Time" label first
                                    // and then every hour flagged IsAvailable "1". For example,
                                    // hours A, B and C with flags 1, 0 and 1 give [Time, A, C].
                                    mList_Timing_Available = new ArrayList<>();
                                    mList_Timing_Available.add(CommonCheck.GetLanguageObject("Time"));
                                    for (int i = 0; i < responsedata.getAppointmentHours().size(); i++) {
                                        if (responsedata.getAppointmentHours().get(i).getIsAvailable().equalsIgnoreCase("1")) {
                                            mList_Timing_Available.add(responsedata.getAppointmentHours().get(i).getHour());
                                        }
                                    }
                                    Time_Adapter mTimeAdapter = new Time_Adapter(getActivity(), mList_Timing_Available);
                                    mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
                                    // Preselects the stored hour only when the response belongs to
                                    // the date still selected, so a late reply for an older date
                                    // does not override the user's choice.
                                    if ((isFromEdit) && (mSelect_Time.equalsIgnoreCase(mSelected_Date))) {
                                        int mIndex = 1;
                                        // A stored hour that is no longer offered is inserted at
                                        // index 1 and selected. For example, [Time, A, C] with
                                        // stored hour B becomes [Time, B, A, C] with index 1
                                        // selected, while a stored C is found at index 2.
                                        if (!mList_Timing_Available.contains(mSelected_Time)) {
                                            mList_Timing_Available.add(1, mSelected_Time);
                                        } else {
                                            mIndex = mList_Timing_Available.indexOf(mSelected_Time);
                                        }
                                        // Passing false for animate selects the item without an
                                        // animation.
                                        mAppointmentTime_Spinner.setSelection(mIndex, false);
                                    }
                                } else {
                                    // The server's display message is used as a language key, and
                                    // the localized text is shown.
                                    Show_Snackbar(CommonCheck.GetLanguageObject(responsedata.getServerMsg().getDisplayMsg()));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TimeModel> call, Throwable t) {
                    // Network failures and any exception while building the request both end in
                    // the same localized message.
                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        } catch (Exception ex) {
            Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
        }
    }

    /**
     * Loads every shop and branch the customer can use and builds one Group named after the first
     * shop's parent, with every branch as a child. Returns right away; the list is filled in place
     * by the callback. When exactly one branch exists, that branch is chosen automatically.
     */
    public ArrayList<Group> ListGroupdetails() {
        // Each request shows the shared progress dialog, and every response path calls closeIfShowing()
        // to close it.
        mAppProcessBar.showDialog(null);
        ArrayList<Group> aList = new ArrayList<>();
        ArrayList<Child> mList_child;
        mList_child = new ArrayList<>();
        // Arguments are the current shop customer key, "Y" for language labels, the customer key
        // and the selected vehicle type.
        Call<Shopbranch> mCall = CommonCheck.GetServicesUpgrade().mGet_All_Shops(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()), "Y", String.valueOf(LoginDetails.getCUSTOMERSK()), mSelectedVTSk);
        mCall.enqueue(new Callback<Shopbranch>() {
            @Override
            public void onResponse(Call<Shopbranch> call, Response<Shopbranch> response) {
                if (response.code() == 200) {
                    Shopbranch mResponse_list = response.body();
                    if (mResponse_list != null) {
                        if (!TextUtils.isEmpty(mResponse_list.ServerMsg.Msg)) {
                            // Only a "Success" message (any letter case) builds the lists. Any
                            // other message just closes the progress dialog.
                            if (mResponse_list.ServerMsg.Msg.equalsIgnoreCase("Success")) {
                                ArrayList<String> _ParentShopName = new ArrayList<>();
                                ArrayList<String> _ParentLogo = new ArrayList<>();
                                ArrayList<String> _ShopName = new ArrayList<>();
                                ArrayList<String> _ShopLogo = new ArrayList<>();
                                ArrayList<String> _Address = new ArrayList<>();
                                ArrayList<String> _ShopSks = new ArrayList<>();
                                ArrayList<String> _ShowOdometers = new ArrayList<>();
                                ArrayList<String> _ShowOffer = new ArrayList<>();
                                ArrayList<String> _Day = new ArrayList<>();
                                ArrayList<String> _IsPreferLoc = new ArrayList<>();
                                ArrayList<String> _ShowTimes = new ArrayList<>();
                                ArrayList<String> _ShowComments = new ArrayList<>();
                                ArrayList<String> _AIAmMobileMechanic = new ArrayList<>();
                                HashMap<Integer, ArrayList<ShopCustomOptions>> mCustoms = new HashMap<>();
                                for (int i = 0; i < mResponse_list.ShopAndBranchList.size(); i++) {
                                    // The parent name and logo are taken from the first row only,
                                    // so at most one group is built.
                                    if (i == 0) {
                                        _ParentShopName.add(mResponse_list.ShopAndBranchList.get(i).ParentShopName);
                                        _ParentLogo.add(mResponse_list.ShopAndBranchList.get(i).Logo);
                                    }
                                    if (i >= 0) {
                                        _ShopName.add(mResponse_list.ShopAndBranchList.get(i).ShopName);
                                        _ShopLogo.add(mResponse_list.ShopAndBranchList.get(i).Logo);
                                        _Address.add(mResponse_list.ShopAndBranchList.get(i).Address);
                                        _ShopSks.add(mResponse_list.ShopAndBranchList.get(i).ShopSK);
                                        _ShowOdometers.add(mResponse_list.ShopAndBranchList.get(i).ShowOdometer);
                                        _ShowOffer.add(mResponse_list.ShopAndBranchList.get(i).ShowOffer);
                                        _Day.add(mResponse_list.ShopAndBranchList.get(i).Day);
                                        _IsPreferLoc.add(mResponse_list.ShopAndBranchList.get(i).IsPreferredLocation);
                                        _ShowTimes.add(mResponse_list.ShopAndBranchList.get(i).ShowTime);
                                        _ShowComments.add(mResponse_list.ShopAndBranchList.get(i).ShowComment);
                                        _AIAmMobileMechanic.add(mResponse_list.ShopAndBranchList.get(i).IAmMobileMechanic);
                                    }
                                    // Each branch gets its own copy of the custom options with
                                    // IsEnabled forced to 0, so a newly chosen shop starts with
                                    // none enabled. The map key is the row index, which matches
                                    // the child index below.
                                    ArrayList<ShopCustomOptions> mVal = new ArrayList<>();
                                    for (int k = 0; k < mResponse_list.ShopAndBranchList.get(i).getShopCustomOptions().size(); k++) {
                                        ShopCustomOptions mOnject = new ShopCustomOptions();
                                        mOnject.setIsEnabled(0);
                                        mOnject.setName(mResponse_list.ShopAndBranchList.get(i).getShopCustomOptions().get(k).getName());
                                        mOnject.setShopToolsSK(mResponse_list.ShopAndBranchList.get(i).getShopCustomOptions().get(k).getShopToolsSK());
                                        mVal.add(mOnject);
                                    }
                                    mCustoms.put(i, mVal);
                                }
                                Group group = null;
                                // Runs at most once, because _ParentShopName has at most one
                                // entry.
                                for (int i = 0; i < _ParentShopName.size(); i++) {
                                    group = new Group();
                                    group.setName(_ParentShopName.get(i));
                                    group.setLogo(_ParentLogo.get(i));
                                }
                                // Builds the children from the parallel lists by index, so child i
                                // combines every field of response row i with mCustoms.get(i).
                                for (int i = 0; i < _ShopName.size(); i++) {
                                    Child child = new Child();
                                    child.setName(_ShopName.get(i));
                                    child.setImage(_ShopLogo.get(i));
                                    child.setAddress(_Address.get(i));
                                    child.setShopSK(_ShopSks.get(i));
                                    child.setShowOdometer(_ShowOdometers.get(i));
                                    child.setShowOffer(_ShowOffer.get(i));
                                    child.setDay(_Day.get(i));
                                    child.setIsPreferredLocation(_IsPreferLoc.get(i));
                                    child.setShowTime(_ShowTimes.get(i));
                                    child.setShowComment(_ShowComments.get(i));
                                    child.setaIAmMobileMechanic(_AIAmMobileMechanic.get(i));
                                    child.setaShopCustomModel(mCustoms.get(i));
                                    mList_child.add(child);
                                }
                                // With an empty shop list, group stays null and nothing is
                                // added to aList.
                                if (group != null) {
                                    group.setItems(mList_child);
                                    aList.add(group);
                                }
                                mListChild_Array.clear();
                                // From here, the shop dialog and onMethodCallback_Shops index into
                                // this new child list.
                                mListChild_Array = mList_child;
                                // When exactly one branch exists, it is chosen at once, whatever
                                // the single-location flag says. With flag "1", custom options are
                                // kept in edit mode. With any other value they are replaced from
                                // the branch.
                                String mSingleLocation = LoginDetails.GetSingleLocation();
                                if (!aList.isEmpty() && !TextUtils.isEmpty(mSingleLocation)) {
                                    if (mSingleLocation.equalsIgnoreCase("1")) {
                                        if (aList.get(0).getItems().size() == 1) {
                                            // Removing the arrow drawable shows there is nothing
                                            // more to choose. The calendar is then rebuilt before
                                            // the dates request, and ClearTimeAdvisor empties the
                                            // hours, Constants.mChecked_Position and the promo
                                            // code.
                                            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            mChoose_Shop.setText(aList.get(0).getItems().get(0).getName());
                                            mShopsk = aList.get(0).getItems().get(0).getShopSK();
                                            Show_CalenderPicker();
                                            GetApoinmentDates(mShopsk);
                                            ClearTimeAdvisor();
                                            if (!IsFromEditAppointment) {
                                                mShopCustomArray = aList.get(0).getItems().get(0).getaShopCustomModel();
                                                ServiceList_Adapter serviceListAdapter = new ServiceList_Adapter(getActivity(), mShopCustomArray);
                                                mServiceList.setAdapter(serviceListAdapter);
                                            }
                                            Show_DynamicViews(aList.get(0).getItems().get(0).getShowOdometer(), aList.get(0).getItems().get(0).getShowOffer(), aList.get(0).getItems().get(0).getShowTime(), aList.get(0).getItems().get(0).getShowComment(), aList.get(0).getItems().get(0).getaIAmMobileMechanic());
                                        }
                                    } else {
                                        if (aList.get(0).getItems().size() == 1) {
                                            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            mChoose_Shop.setText(aList.get(0).getItems().get(0).getName());
                                            mShopsk = aList.get(0).getItems().get(0).getShopSK();
                                            Show_CalenderPicker();
                                            GetApoinmentDates(mShopsk);
                                            ClearTimeAdvisor();
                                            mShopCustomArray = aList.get(0).getItems().get(0).getaShopCustomModel();
                                            ServiceList_Adapter serviceListAdapter = new ServiceList_Adapter(getActivity(), mShopCustomArray);
                                            mServiceList.setAdapter(serviceListAdapter);
                                            Show_DynamicViews(aList.get(0).getItems().get(0).getShowOdometer(), aList.get(0).getItems().get(0).getShowOffer(), aList.get(0).getItems().get(0).getShowTime(), aList.get(0).getItems().get(0).getShowComment(), aList.get(0).getItems().get(0).getaIAmMobileMechanic());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Closes the progress dialog on every 200 response, whether or not the message
                    // was Success.
                    mAppProcessBar.closeIfShowing();
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<Shopbranch> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });
        return aList;
    }

    /**
     * Requests the customer's vehicles for the selected vehicle type. The progress dialog is
     * closed before the response is parsed, and only a Success message passes the data to
     * Get_Customer_vehicles.
     */
    private void GetCustomerVehicles() {
        mAppProcessBar.showDialog(null);
        GetCustomer_Vehicle_Request mAdd_Vehicle = new GetCustomer_Vehicle_Request();
        mAdd_Vehicle.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mAdd_Vehicle.setNeedLangaugeLabel("Y");
        mAdd_Vehicle.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mAdd_Vehicle.setVehicleType(Constants.mSelectedVTSK);
        Call<GetCustVehicleListOutput> call = CommonCheck.GetServicesUpgrade().getCustumerVehicleList(mAdd_Vehicle);
        call.enqueue(new Callback<GetCustVehicleListOutput>() {
            @Override
            public void onResponse(Call<GetCustVehicleListOutput> call, Response<GetCustVehicleListOutput> response) {
                if (response.code() == 200) {
                    mAppProcessBar.closeIfShowing();
                    GetCustVehicleListOutput resourceCust = response.body();
                    if (resourceCust != null) {
                        if (!TextUtils.isEmpty(resourceCust.getServerMsg().getMsg())) {
                            if (resourceCust.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Get_Customer_vehicles(resourceCust);
                            }
                        }
                    }
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<GetCustVehicleListOutput> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * Appends the returned vehicles to mCustomer_vehicle_Array, then decides which one is selected
     * and fills the horizontal list. Later rules overwrite earlier ones: the first vehicle, then
     * Autoselect, then a saved mList_hash entry, then a just-added vehicle.
     */
    private void Get_Customer_vehicles(GetCustVehicleListOutput resourceCust) {
        int mIndex = 0;
        // Sized to the response count. parseInt below throws on a CustomerVehicleSK that is not
        // numeric.
        mCarSK = new int[resourceCust.getCustVehiclesList().size()];
        for (int i = 0; i < resourceCust.getCustVehiclesList().size(); i++) {
            CustVehiclelist Model = new CustVehiclelist();
            Model.setMake(resourceCust.getCustVehiclesList().get(i).getMake());
            Model.setModelName(resourceCust.getCustVehiclesList().get(i).getModelName());
            Model.setModelYear(resourceCust.getCustVehiclesList().get(i).getModelYear());
            Model.setCustomerVehicleSK(resourceCust.getCustVehiclesList().get(i).getCustomerVehicleSK());
            Model.setVehiclePicture(resourceCust.getCustVehiclesList().get(i).getVehiclePicture());
            Model.setLicencePlateNo(resourceCust.getCustVehiclesList().get(i).getLicencePlateNo());
            Model.setVIN(resourceCust.getCustVehiclesList().get(i).getVIN());
            mCarSK[i] = Integer.parseInt(resourceCust.getCustVehiclesList().get(i).getCustomerVehicleSK());
            // Appends rather than replaces. onResume clears the list before reloading, so the
            // entries are not doubled.
            mCustomer_vehicle_Array.add(Model);

            // Remembers the position of the vehicle preset in Constants.mCustomerVehicleSk. mIndex
            // stays 0 when nothing matches.
            if (resourceCust.getCustVehiclesList().get(i).getCustomerVehicleSK().equalsIgnoreCase(String.valueOf(Constants.mCustomerVehicleSk))) {
                mIndex = i;
            }
        }
        // A non-zero preset is turned into the single mList_hash entry (pos, custvehsk, make,
        // vehicleinfo), the offer state is cleared, and the preset is reset to 0 so it is used
        // only once. For example, SKs 10, 20, 30 with preset 20 store pos "1".
        if (Constants.mCustomerVehicleSk != 0) {
            Constants.mList_hash.clear();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("pos", String.valueOf(mIndex));
            hashMap.put("custvehsk", String.valueOf(Constants.mCustomerVehicleSk));
            hashMap.put("make", mCustomer_vehicle_Array.get(mIndex).getMake());
            // The licence plate is preferred, and the VIN is used only when the plate is empty.
            if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(mIndex).getLicencePlateNo())) {
                hashMap.put("vehicleinfo", CommonCheck.GetLanguageObject("event_title_lpn") + " " + mCustomer_vehicle_Array.get(mIndex).getLicencePlateNo());
            } else {
                hashMap.put("vehicleinfo", CommonCheck.GetLanguageObject("event_title_vin") + " " + mCustomer_vehicle_Array.get(mIndex).getVIN());
            }
            Constants.promocode = "";
            Constants.offersk = "";
            Constants.mList_hash.add(hashMap);
            Constants.mCustomerVehicleSk = 0;
        }

        // In edit mode only the appointment's vehicle is kept, and no add-vehicle entry is
        // appended, so the list shows that one card.
        if (Constants.mEdit_Appointment) {
            mCustomer_vehicle_Sk = Integer.parseInt(Constants.mCustomer_ModifyVSk);
            Constants.mMakeJobs = Constants.mCustomerVehicleMake;
            mVehicle_Info = Constants.mVehicleInfo;
            ArrayList<CustVehiclelist> mArray_Modify = new ArrayList<>();
            for (int i = 0; i < mCustomer_vehicle_Array.size(); i++) {
                if (mCustomer_vehicle_Sk == Integer.parseInt(mCustomer_vehicle_Array.get(i).getCustomerVehicleSK())) {
                    mArray_Modify.add(mCustomer_vehicle_Array.get(i));
                }
            }
            mCustomer_vehicle_Array = mArray_Modify;
            Horil_Cust_vehi_list_Adapter hadapt = new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array, this, getActivity().getIntent());
            mVehicleListview.setAdapter(hadapt);
        } else {
            // Both branches below make the first vehicle the default choice, with the same make
            // and event title logic.
            if (mCustomer_vehicle_Array.size() > 0) {
                if (mCustomer_vehicle_Array.size() == 1) {
                    mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(0).getCustomerVehicleSK());
                    Constants.mMakeJobs = mCustomer_vehicle_Array.get(0).getMake();
                    if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(0).getLicencePlateNo())) {
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn") + " " + mCustomer_vehicle_Array.get(0).getLicencePlateNo();
                    } else {
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin") + " " + mCustomer_vehicle_Array.get(0).getVIN();
                    }
                } else {
                    mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(0).getCustomerVehicleSK());
                    Constants.mMakeJobs = mCustomer_vehicle_Array.get(0).getMake();
                    if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(0).getLicencePlateNo())) {
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn") + " " + mCustomer_vehicle_Array.get(0).getLicencePlateNo();
                    } else {
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin") + " " + mCustomer_vehicle_Array.get(0).getVIN();
                    }
                }
                // Appends the add-vehicle entry after the real vehicles. onMethodCallback
                // recognizes it by the LicencePlateNo "Testinglast".
                CustVehiclelist Model1 = new CustVehiclelist();
                Model1.LicencePlateNo = "Testinglast";
                mCustomer_vehicle_Array.add(Model1);
                try {
                    Horil_Cust_vehi_list_Adapter adapt = new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array, this, getActivity().getIntent());
                    mVehicleListview.setAdapter(adapt);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Scrolls the list so that a preset vehicle from mList_hash is in view.
                if (Constants.mList_hash != null && Constants.mList_hash.size() > 0) {
                    if (!TextUtils.isEmpty(Constants.mList_hash.get(0).get("pos"))) {
                        int mScroll_Position = Integer.parseInt(Constants.mList_hash.get(0).get("pos"));
                        mVehicleListview.scrollToPosition(mScroll_Position);
                    }
                }

            } else {
                // With no vehicles, the list holds only the add-vehicle entry, and
                // mCustomer_vehicle_Sk keeps its earlier value, which starts at 0.
                CustVehiclelist Model1 = new CustVehiclelist();
                Model1.LicencePlateNo = "Testinglast";
                mCustomer_vehicle_Array.add(Model1);
                try {
                    Horil_Cust_vehi_list_Adapter adapt = new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array, this, getActivity().getIntent());
                    mVehicleListview.setAdapter(adapt);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // size() - 2 is the last real vehicle, just before the appended entry. For example,
            // three vehicles plus the entry give a size of 4, so index 2 is used. At least one
            // real vehicle must exist, or the index is -1.
            if (Constants.Autoselect) {
                mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).CustomerVehicleSK);
                Constants.mMakeJobs = mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getMake();
                if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getLicencePlateNo())) {
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn") + " " + mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getLicencePlateNo();
                } else {
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin") + " " + mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getVIN();
                }
            }
            // A saved mList_hash entry overrides the default and the Autoselect choice.
            if (Constants.mList_hash.size() > 0) {
                mCustomer_vehicle_Sk = Integer.parseInt(Constants.mList_hash.get(0).get("custvehsk"));
                Constants.mMakeJobs = Constants.mList_hash.get(0).get("make");
                mVehicle_Info = Constants.mList_hash.get(0).get("vehicleinfo");
            }
        }
        // Set to 2 after a vehicle was added. The last real vehicle, the one just before the
        // appended entry, becomes the selection.
        if (Constants.mAdd_vehicles_stat == 2) {
            mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getCustomerVehicleSK());
            Constants.mMakeJobs = mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getMake();
            if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getLicencePlateNo())) {
                mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn") + " " + mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getLicencePlateNo();
            } else {
                mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin") + " " + mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size() - 2).getVIN();
            }
        }


    }

    /**
     * Below API 23 permissions are granted at install, so nothing is asked. Otherwise it asks only
     * when WRITE_CALENDAR is missing and no rationale is due, so after a denial that calls for a
     * rationale no request is made.
     */
    private void myRequestWRITECALENDAR() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.WRITE_CALENDAR)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR}, 0);
        }
    }

    /**
     * Same rule as the write request, for READ_CALENDAR, and with the same request code 0.
     */
    private void myRequestREADCALENDAR() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_CALENDAR)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALENDAR}, 0);
        }
    }

    /**
     * Handles every button on the form. The date, services and offer actions need a chosen shop.
     * Booking validates in a fixed order and shows the first failure as a message.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressperform:
                // Asks for fine location through RxPermissions. Only when it is granted is the
                // stored address key cleared and AddressMgmt opened; a denial does nothing.
                new RxPermissions(this).request(android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(
                        aBoolean -> {
                            if (aBoolean) {
                                mCustomerAddressSK = null;
                                Constants.AddressModiy = false;
                                // These flags tell the address screen that it was opened from
                                // here, and in add mode rather than edit mode.
                                Constants.isFromAddAppointment = true;
                                Intent i = new Intent(getActivity(), AddressMgmt.class);
                                startActivity(i);
                            }
                        }
                );
                break;
            case R.id.selecteddate:
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    // The calendar only has days to pick once a shop is known, because the dates
                    // request needs its key.
                    if (TextUtils.isEmpty(mShopsk)) {
                        Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                        return;
                    }
                    mDialog_Calender.show();
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;

            case R.id.chooseshop:
                // An existing appointment cannot move to another shop.
                if (IsFromEditAppointment) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("cant_change_shop"));
                    return;
                }
                // Applies the chosen language to the resources before the shop dialog inflates its
                // layout.
                CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
                String mSingleLocation = LoginDetails.GetSingleLocation();
                if (!TextUtils.isEmpty(mSingleLocation) && mSingleLocation.equalsIgnoreCase("0")) {
                    // The shop picker opens only for multi-location accounts ("0") with more than
                    // one branch; nothing opens while the shop list has not arrived yet.
                    if (!mListGroup_Array.isEmpty() && mListGroup_Array.get(0).getItems() != null && mListGroup_Array.get(0).getItems().size() > 1) {
                        Load_LocationDialog();
                    }
                }
                break;

            case R.id.selectservices:
                if (mCustomer_vehicle_Sk == 0) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("Select_Vehicle"));
                } else if (TextUtils.isEmpty(mShopsk)) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                } else {
                    Constants.mAppointment_Click = false;
                    if (CommonCheck.isNetworkAvailable(getActivity())) {

                        // Selections are cleared before MenuDetailsPage opens with ACTIVITY 11.
                        // onResume counts whatever is selected when the user comes back.
                        Services_Jobs_Packages.mWorkDescription.clear();
                        Bundle params = new Bundle();
                        params.putInt(Constants.ACTIVITY, 11);
                        Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                        intent.putExtras(params);
                        getActivity().startActivity(intent);
                    } else {
                        Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                    }
                }
                break;

            case R.id.promocodeoption:
                // The date label still equal to the localized "Select_Date" text means no day was
                // chosen.
                String mSelectedDate = mChoose_Date.getText().toString();
                if (TextUtils.isEmpty(mShopsk))
                    Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                else if (mSelectedDate.equalsIgnoreCase(CommonCheck.GetLanguageObject("Select_Date"))) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("invalidates"));
                } else {
                    Load_offerDetails(mSelectedDate);
                }
                break;

            case R.id.bookappointment:
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    String mDate = mChoose_Date.getText().toString();
                    String aAdditional_notesVal = mAdditionalNotes_Edittext.getText().toString();
                    String mOdometer_reading = mOdometer_Edittext.getText().toString();
                    String mReadingError = null;
                    // A mobile mechanic booking needs a customer address. The message for this
                    // case is a fixed English string rather than a language key.
                    if (!TextUtils.isEmpty(mIAmMobileMechanic)) {
                        if (mIAmMobileMechanic.equalsIgnoreCase("Y")) {
                            if (TextUtils.isEmpty(mCustomerAddressSK)) {
                                mReadingError = "Please select Customer address where service will be performed";
                                Show_Snackbar(mReadingError);
                                return;
                            }
                        }
                    }
                    // With hours shown, the spinner selection becomes mSelected_Time, and the
                    // "Time" label at index 0 counts as no hour chosen.
                    if (IsHoursShown) {
                        if ((mAppointmentTime_Spinner != null) && (mAppointmentTime_Spinner.getSelectedItem() != null)) {
                            mSelected_Time = mAppointmentTime_Spinner.getSelectedItem().toString();
                        }
                        if (TextUtils.isEmpty(mShopsk)) {
                            mReadingError = CommonCheck.GetLanguageObject("select_one_shop");
                            Show_Snackbar(mReadingError);
                        } else if (mCustomer_vehicle_Sk == 0) {
                            mReadingError = CommonCheck.GetLanguageObject("Select_Vehicle");
                            Show_Snackbar(mReadingError);
                        } else if (mDate.equalsIgnoreCase(CommonCheck.GetLanguageObject("Select_Date"))) {
                            mReadingError = CommonCheck.GetLanguageObject("invalidates");
                            Show_Snackbar(mReadingError);
                        } else if (mSelected_Time.equalsIgnoreCase(CommonCheck.GetLanguageObject("Time"))) {
                            mReadingError = CommonCheck.GetLanguageObject("Select_time");
                            Show_Snackbar(mReadingError);
                        } else {
                            // The edit decision is read again from the intent extras, not from
                            // IsFromEditAppointment.
                            if (getActivity().getIntent().getExtras().getBoolean("editappoint")) {
                                Modify_Book_Appointment(mDate, mSelected_Time, aAdditional_notesVal, mOdometer_reading);
                            } else {
                                // For Appointment New Book
                                Book_Appointment_API(mDate, mSelected_Time, aAdditional_notesVal, mOdometer_reading);
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(mShopsk)) {
                            mReadingError = CommonCheck.GetLanguageObject("select_one_shop");
                            Show_Snackbar(mReadingError);
                        } else if (mCustomer_vehicle_Sk == 0) {
                            mReadingError = CommonCheck.GetLanguageObject("Select_Vehicle");
                            Show_Snackbar(mReadingError);
                        } else if (mDate.equalsIgnoreCase(CommonCheck.GetLanguageObject("Select_Date"))) {
                            mReadingError = CommonCheck.GetLanguageObject("invalidates");
                            Show_Snackbar(mReadingError);
                        } else {
                            if (getActivity().getIntent().getExtras().getBoolean("editappoint")) {
                                Modify_Book_Appointment(mDate, mSelected_Time, aAdditional_notesVal, mOdometer_reading);
                            } else {
                                // For Appointment New Book
                                Book_Appointment_API(mDate, mSelected_Time, aAdditional_notesVal, mOdometer_reading);
                            }
                        }
                    }

                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;

            case R.id.canceappointment:
                // Cancelling simply closes the host activity without any request.
                getActivity().finish();
                break;

        }
    }

    /**
     * Fetches offers for the chosen date and shop, copies them into Constants.offerList, and opens
     * OfferCode on any 200 response, even when no offers came back. A non-200 response closes the
     * progress dialog and opens nothing.
     */
    private void Load_offerDetails(String mSelectedDate) {
        try {

            mAppProcessBar.showDialog(null);
            Apply_Offer_Request oAppoint = new Apply_Offer_Request();
            oAppoint.setDate(mSelectedDate);
            oAppoint.setShopSK(mShopsk);
            oAppoint.setNeedLangaugeLabel("Y");
            oAppoint.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));

            Call<Offer_Response> call = CommonCheck.GetServicesUpgrade().getOffer(oAppoint);
            call.enqueue(new Callback<Offer_Response>() {
                @Override
                public void onResponse(Call<Offer_Response> call, Response<Offer_Response> response) {
                    if (response.code() == 200) {
                        Offer_Response rAppoint = response.body();
                        if (rAppoint != null) {
                            if (!TextUtils.isEmpty(rAppoint.getServerMsg().getMsg())) {
                                // The shared list is replaced only when offers arrive. An empty
                                // response leaves Constants.offerList as it was and only changes
                                // the hint.
                                if (rAppoint.getOffersList().size() > 0) {
                                    mPromocode.setHint(CommonCheck.GetLanguageObject("Apply_Offer"));
                                    Constants.offerList.clear();
                                    Constants.offerList.addAll(rAppoint.getOffersList());
                                } else {
                                    mPromocode.setHint(CommonCheck.GetLanguageObject("No_offers_available"));
                                }
                            } else {
                                mPromocode.setHint(CommonCheck.GetLanguageObject("No_offers_available"));
                            }
                        } else {
                            mPromocode.setHint(CommonCheck.GetLanguageObject("No_offers_available"));
                        }

                        mAppProcessBar.closeIfShowing();
                        Intent i = new Intent(getActivity(), OfferCode.class);
                        startActivity(i);
                    } else {
                        mAppProcessBar.closeIfShowing();
                    }

                }

                @Override
                public void onFailure(Call<Offer_Response> call, Throwable t) {
                    mAppProcessBar.closeIfShowing();
                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Sends a new booking built from the form, the selected work descriptions and the enabled
     * custom options. The button stays disabled until a response or failure arrives. On Success it
     * saves the preferred location, then either offers a calendar event or finishes with a
     * message.
     */
    private void Book_Appointment_API(String aDate, String aTime, String aAdditional_notesVal, String aOdometer_reading) {
        List<WorkdescriptionInput> workdescription = null;
        String mShopCustomSk = null;
        // Joins the ShopToolsSK values of the enabled options with commas. For example, enabled 4
        // and 9 give "4,9", and nothing enabled leaves null.
        for (ShopCustomOptions customOptions : mShopCustomArray) {
            if (customOptions.getIsEnabled() == 1) {
                if (TextUtils.isEmpty(mShopCustomSk)) {
                    mShopCustomSk = customOptions.getShopToolsSK();
                } else {
                    mShopCustomSk = mShopCustomSk + "," + customOptions.getShopToolsSK();
                }
            }
        }

        mAppProcessBar.showDialog(null);
        // Without hours, the finish value is just the date. With hours,
        // CommonCheck.getFinishedTime derives it from the combined date and time.
        String aFinishedTime = aDate;
        if (IsHoursShown) {
            aFinishedTime = CommonCheck.getFinishedTime(aDate + " " + aTime);
        }
        workdescription = new ArrayList<>();
        // Only descriptions marked as selected are sent, with their id, name and job type.
        for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
            if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted() == true) {
                WorkdescriptionInput input = new WorkdescriptionInput();
                input.setId(Services_Jobs_Packages.mWorkDescription.get(i).getId());
                input.setDescription(Services_Jobs_Packages.mWorkDescription.get(i).getName());
                input.setJobType(Services_Jobs_Packages.mWorkDescription.get(i).getJobType());

                workdescription.add(input);
            }
        }
        // Disabling the button stops a second tap from sending a duplicate booking while this one
        // is pending.
        mBookAppointment.setClickable(false);

        // An empty odometer field is sent as "0".
        String OdometerReading = "0";
        if (TextUtils.isEmpty(aOdometer_reading)) {
            OdometerReading = "0";
        } else {
            OdometerReading = aOdometer_reading;
        }

        bookInputModel book_model = new bookInputModel();
        // mShopsk was checked as non-empty by onClick, but parseInt still throws on a value that
        // is not numeric.
        book_model.setShopSK(Integer.parseInt(mShopsk));
        book_model.setComments(aAdditional_notesVal);
        book_model.setCustomerSK(LoginDetails.getCUSTOMERSK());
        if (IsHoursShown) {
            book_model.setDateTime(aDate + " " + aTime);
        } else {
            book_model.setDateTime(aDate);
        }
        book_model.setVehicleSK(mCustomer_vehicle_Sk);
        book_model.setFinishDateTime(aFinishedTime);
        book_model.setWorkdescription(workdescription);
        book_model.setOdometerReading(OdometerReading);
        book_model.setRecID(mRcId);
        book_model.setReceiverCode(mRcCode);
        book_model.setReceivingName(mReceiverName);
        book_model.setNeedLangaugeLabel("Y");
        book_model.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        book_model.setShopCustomOptions(mShopCustomSk);
        // The address key is sent only for mobile mechanics ("Y" in any case).
        if ("Y".equalsIgnoreCase(mIAmMobileMechanic)) {
            book_model.setCustomerAddressSK(mCustomerAddressSK);
        }
        // An empty offer key is sent as null rather than as an empty string.
        if (TextUtils.isEmpty(Constants.offersk)) {
            book_model.setOfferSK(null);
        } else {
            book_model.setOfferSK(Constants.offersk);
        }
        Call<BookResponse> call = CommonCheck.GetServicesUpgrade().book(book_model);
        call.enqueue(new Callback<BookResponse>() {
            @Override
            public void onResponse(Call<BookResponse> call, Response<BookResponse> response) {
                if (response.code() == 200) {
                    mAppProcessBar.closeIfShowing();
                    mBookAppointment.setClickable(true);
                    BookResponse bookresp = response.body();
                    if (bookresp != null) {
                        if (!TextUtils.isEmpty(bookresp.getServerMsg().getMsg())) {
                            if (bookresp.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                // Stores the server's preferred location, or an empty string when
                                // none comes back, in preferences under PreferredLocation.
                                if (!TextUtils.isEmpty(bookresp.getPreferredLocation())) {
                                    mPrefsMgr.setString("PreferredLocation", bookresp.getPreferredLocation());
                                } else {
                                    mPrefsMgr.setString("PreferredLocation", "");
                                }
                                Constants.mAppointment_Click = false;
                                // Saved for Add_Events, which uses it as the event location.
                                mShopAddressLocation = bookresp.getShopAddress();
                                if (IsHoursShown) {
                                    setAlertDialog(aAdditional_notesVal);
                                } else {
                                    String mShowSnacbar = bookresp.getServerMsg().getDisplayMsg();
                                    Show_Snackbar(CommonCheck.GetLanguageObject(mShowSnacbar));
                                    getActivity().finish();
                                }
                            } else if (bookresp.getServerMsg().getMsg().equalsIgnoreCase("Already")) {
                                String mShowSnacbar = bookresp.getServerMsg().getDisplayMsg();
                                Show_Snackbar(CommonCheck.GetLanguageObject(mShowSnacbar));
                            } else {

                                String mShowSnacbar = bookresp.getServerMsg().getDisplayMsg();
                                // Any other message is shown localized. When the lookup gives
                                // blank text, the raw display message is shown instead.
                                String mLang = CommonCheck.GetLanguageObject(mShowSnacbar);
                                mLang = mLang.trim();
                                if (!TextUtils.isEmpty(mLang)) {
                                    Show_Snackbar(mLang);
                                } else {
                                    Show_Snackbar(bookresp.getServerMsg().getDisplayMsg());
                                }
                            }
                        }
                    }
                } else {
                    mBookAppointment.setClickable(true);
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<BookResponse> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
                mBookAppointment.setClickable(true);
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /**
     * Asks whether to add the appointment to the device calendar. Yes goes to Add_Events, which
     * finishes the screen itself, and No finishes it directly. Dismissing the dialog with back
     * leaves the screen open.
     */
    private void setAlertDialog(String aAdditional_notesVal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(CommonCheck.GetLanguageObject("event_confirmation"))
                .setPositiveButton(CommonCheck.GetLanguageObject("yes"), (dialog, id) -> {
                    //Add Events
                    Add_Events(aAdditional_notesVal);
                })
                .setNegativeButton(CommonCheck.GetLanguageObject("no"), (dialog, id) -> {
                    dialog.dismiss();
                    getActivity().finish();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Parses start and finish with the And_DateTimeFormat preference and opens the system calendar
     * insert screen with those times, the vehicle title, the notes and the shop address. The
     * finish time comes from CommonCheck.getFinishedTimeNew on the same date and time string.
     */
    public void Add_Events(String aAdditional_notesVal) {

        SimpleDateFormat formatter = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeFormat", ""));
        String mFinished_DateTime = CommonCheck.getFinishedTimeNew(mSelected_Date + " " + mSelected_Time, mPrefsMgr.getString("And_DateTimeFormat", ""));

        Date startDate = null, endDate = null;
        try {
            // Uses the fields mSelected_Date and mSelected_Time, so the start is "<date> <time>"
            // as chosen on the form.
            String mStart_DateTime = mSelected_Date + " " + mSelected_Time;
            startDate = formatter.parse(mStart_DateTime);
            endDate = formatter.parse(mFinished_DateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long startMillis = startDate.getTime();
        long endMillis = endDate.getTime();

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .setType("vnd.android.cursor.item/event")
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                .putExtra(CalendarContract.Events.TITLE, mVehicle_Info)
                .putExtra(CalendarContract.Events.DESCRIPTION, aAdditional_notesVal)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, mShopAddressLocation)
                .putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY");
        startActivity(intent);
        // The form is closed once the calendar screen has been launched.
        getActivity().finish();

    }

    /**
     * Sends changes to an existing appointment, identified by mAppointment_Id, built the same way
     * as a new booking. Its response is a flat message object with Msg, DisplayMsg and
     * ShopAddress.
     */
    private void Modify_Book_Appointment(String aDate, String aTime, String aAdditional_notesVal, String aOdometer_reading) {
        List<WorkdescriptionInput> workdescription = null;
        String mShopCustomSk = null;
        for (ShopCustomOptions customOptions : mShopCustomArray) {
            if (customOptions.getIsEnabled() == 1) {
                if (TextUtils.isEmpty(mShopCustomSk)) {
                    mShopCustomSk = customOptions.getShopToolsSK();
                } else {
                    mShopCustomSk = mShopCustomSk + "," + customOptions.getShopToolsSK();
                }
            }
        }

        mAppProcessBar.showDialog(null);
        String aFinishedTime = aDate;
        if (IsHoursShown) {
            aFinishedTime = CommonCheck.getFinishedTime(aDate + " " + aTime);
        }
        workdescription = new ArrayList<>();
        for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
            if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted() == true) {
                WorkdescriptionInput input = new WorkdescriptionInput();
                input.setId(Services_Jobs_Packages.mWorkDescription.get(i).getId());
                input.setDescription(Services_Jobs_Packages.mWorkDescription.get(i).getName());
                input.setJobType(Services_Jobs_Packages.mWorkDescription.get(i).getJobType());

                workdescription.add(input);
            }
        }
        mBookAppointment.setClickable(false);
        String OdometerReading = "0";
        if (TextUtils.isEmpty(aOdometer_reading)) {
            OdometerReading = "0";
        } else {
            OdometerReading = aOdometer_reading;
        }

        Modify_BookInput_model book_model = new Modify_BookInput_model();
        book_model.setShopSK(Integer.parseInt(mShopsk));
        book_model.setComments(aAdditional_notesVal);
        book_model.setCustomerSK(LoginDetails.getCUSTOMERSK());
        if (IsHoursShown) {
            // With hours shown, the date part comes from mSelected_Date rather than from the label
            // text passed in aDate.
            book_model.setDateTime(mSelected_Date + " " + aTime);
        } else {
            book_model.setDateTime(aDate);
        }
        book_model.setVehicleSK(mCustomer_vehicle_Sk);
        book_model.setFinishDateTime(aFinishedTime);
        book_model.setWorkdescription(workdescription);
        book_model.setAppointmentID(mAppointment_Id);
        book_model.setRecID(mRcId);
        book_model.setReceiverCode(mRcCode);
        book_model.setOdometerReading(OdometerReading);
        book_model.setReceivingName(mReceiverName);
        book_model.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        book_model.setNeedLangaugeLabel("Y");
        book_model.setShopCustomOptions(mShopCustomSk);
        if ("Y".equalsIgnoreCase(mIAmMobileMechanic)) {
            book_model.setCustomerAddressSK(mCustomerAddressSK);
        }
        if (TextUtils.isEmpty(Constants.offersk)) {
            book_model.setOfferSK(null);
        } else {
            book_model.setOfferSK(Constants.offersk);
        }
        Call<Server_Message_Response> call = CommonCheck.GetServicesUpgrade().Modify_Appointment(book_model);
        call.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                // Re-enables the button first, for every response code.
                mBookAppointment.setClickable(true);
                if (response.code() == 200) {
                    mAppProcessBar.closeIfShowing();
                    Server_Message_Response mRes = response.body();
                    if (mRes != null) {
                        if (!TextUtils.isEmpty(mRes.getMsg())) {
                            // "Already" only shows the message. Success stores the shop address
                            // and then offers the calendar event or finishes.
                            if (mRes.getMsg().equalsIgnoreCase("Already")) {
                                Show_Snackbar(CommonCheck.GetLanguageObject(mRes.getDisplayMsg()));
                            } else if (mRes.getMsg().equalsIgnoreCase("Success")) {
                                mShopAddressLocation = mRes.getShopAddress();
                                Constants.mAppointment_Click = false;
                                if (IsHoursShown) {
                                    setAlertDialog(aAdditional_notesVal);
                                } else {
                                    Show_Snackbar(CommonCheck.GetLanguageObject(mRes.getDisplayMsg()));
                                    getActivity().finish();
                                }
                            } else {
                                String mShowSnacbar = mRes.getDisplayMsg();
                                String mLang = CommonCheck.GetLanguageObject(mShowSnacbar);
                                mLang = mLang.trim();
                                if (!TextUtils.isEmpty(mLang)) {
                                    Show_Snackbar(mLang);
                                } else {
                                    Show_Snackbar(mRes.getDisplayMsg());
                                }
                            }
                        }
                    }
                } else {
                    mBookAppointment.setClickable(true);
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
                mBookAppointment.setClickable(true);
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /**
     * Shows the shop picker: a header with the first group's name and logo, over a list of every
     * branch. The dialog is kept in mBuilder_child so onMethodCallback_Shops can dismiss it after
     * a pick.
     */
    private void Load_LocationDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mList_layout = getActivity().getLayoutInflater().inflate(R.layout.shoplistuser, null);
        ImageView mLogo = (ImageView) mList_layout.findViewById(R.id.branchlogo);
        TextView mTitle_branch = (TextView) mList_layout.findViewById(R.id.branchname);
        if (!mListGroup_Array.isEmpty() && mListGroup_Array.size() > 0) {
            if (!TextUtils.isEmpty(mListGroup_Array.get(0).getName())) {

                mTitle_branch.setText(mListGroup_Array.get(0).getName());
                if (!TextUtils.isEmpty(mListGroup_Array.get(0).getLogo())) {
                    Glide.with(getActivity()).load(mListGroup_Array.get(0).getLogo()).into(mLogo);
                }
            }
        }
        RecyclerView mRecyclerview = (RecyclerView) mList_layout.findViewById(R.id.recyclerviewshop);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemViewCacheSize(20);
        mRecyclerview.setDrawingCacheEnabled(true);
        mRecyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(mLayoutManager1);
        // Passes this fragment as ShopsClick, so a row tap reaches onMethodCallback_Shops with the
        // row position.
        Shoplist_view_adapter mAdapter_child = new Shoplist_view_adapter(getActivity(), mListChild_Array, this);
        mRecyclerview.setAdapter(mAdapter_child);
        mBuilder.setView(mList_layout);
        mBuilder_child = mBuilder.create();
        mBuilder_child.show();
    }

    /**
     * Handles a tap on a vehicle card at position pos. Tapping the appended "Testinglast" entry
     * opens the add-vehicle screen for the current vehicle type. Tapping a real vehicle selects
     * it, but only when the list holds more than one entry.
     */
    @Override
    public void onMethodCallback(int pos) {

        // Clears the static vehicle spec selections on the add-vehicle screens, so an add flow
        // started from here begins empty.
        Vehicle_Specs.mYearPref = null;
        Vehicle_Specs.mMakePref = null;
        Vehicle_Specs.mModelPref = null;
        Vehicle_Specs.mTrimpref = null;
        Vehicle_Specs.mVehicleSK = 0;
        Vehicle_Specs.mBodytype = null;
        Marine_Vehicle_Specs.mBodytype = null;
        Motor_Vehicle_Specs.mBodytype = null;
        Add_Vehicle.mBodyTypeSk = 0;
        Add_MarineVehicle.mBodyTypeSk = 0;
        Add_MotorVehicle.mBodyTypeSk = 0;

        // Drops any saved preselection, so it does not override this tap when vehicles reload.
        Constants.mList_hash.clear();
        // A list of size 1 outside edit mode holds only the appended entry. In edit mode its
        // single real vehicle is already selected, so a tap there changes nothing.
        if (mCustomer_vehicle_Array.size() == 1) {
            if (mCustomer_vehicle_Array.get(pos).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                Constants.Autoselect = false;
                // Sets the add-vehicle state to 1, and turns Autoselect off. Get_Customer_vehicles
                // reacts to the value 2 after the vehicle has been added.
                Constants.mAdd_vehicles_stat = 1;
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    if (!TextUtils.isEmpty(mSelectedVTSk)) {
                        // Vehicle type "1" opens Add_Vehicle, "2" opens Add_MarineVehicle and "3"
                        // opens Add_MotorVehicle. Any other or empty type opens nothing.
                        if (mSelectedVTSk.equalsIgnoreCase("1")) {
                            Bundle params = new Bundle();
                            params.putBoolean("edit", false);
                            params.putString("GroupSK", mSelectedVTSk);
                            Intent intent = new Intent(requireContext(), Add_Vehicle.class);
                            intent.putExtras(params);
                            startActivity(intent);
                        } else if (mSelectedVTSk.equalsIgnoreCase("2")) {
                            Bundle params = new Bundle();
                            params.putBoolean("edit", false);
                            params.putString("GroupSK", mSelectedVTSk);
                            Intent intent = new Intent(requireContext(), Add_MarineVehicle.class);
                            intent.putExtras(params);
                            startActivity(intent);
                        } else if (mSelectedVTSk.equalsIgnoreCase("3")) {
                            Bundle params = new Bundle();
                            params.putBoolean("edit", false);
                            params.putString("GroupSK", mSelectedVTSk);
                            Intent intent = new Intent(requireContext(), Add_MotorVehicle.class);
                            intent.putExtras(params);
                            startActivity(intent);
                        }
                    }
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            }
        } else if (mCustomer_vehicle_Array.size() > 1) {
            if (mCustomer_vehicle_Array.get(pos).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                Constants.Autoselect = false;
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Constants.mAdd_vehicles_stat = 1;
                    if (!TextUtils.isEmpty(mSelectedVTSk)) {
                        if (mSelectedVTSk.equalsIgnoreCase("1")) {
                            Bundle params = new Bundle();
                            params.putBoolean("edit", false);
                            params.putString("GroupSK", mSelectedVTSk);
                            Intent intent = new Intent(requireContext(), Add_Vehicle.class);
                            intent.putExtras(params);
                            startActivity(intent);
                        } else if (mSelectedVTSk.equalsIgnoreCase("2")) {
                            Bundle params = new Bundle();
                            params.putBoolean("edit", false);
                            params.putString("GroupSK", mSelectedVTSk);
                            Intent intent = new Intent(requireContext(), Add_MarineVehicle.class);
                            intent.putExtras(params);
                            startActivity(intent);
                        } else if (mSelectedVTSk.equalsIgnoreCase("3")) {
                            Bundle params = new Bundle();
                            params.putBoolean("edit", false);
                            params.putString("GroupSK", mSelectedVTSk);
                            Intent intent = new Intent(requireContext(), Add_MotorVehicle.class);
                            intent.putExtras(params);
                            startActivity(intent);
                        }
                    }

                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            } else {
                // Selecting a real vehicle sets the make used for job lookups, the key sent with
                // the booking and the calendar event title.
                Constants.mMakeJobs = mCustomer_vehicle_Array.get(pos).getMake();
                mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(pos).getCustomerVehicleSK());
                if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(pos).getLicencePlateNo())) {
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn") + " " + mCustomer_vehicle_Array.get(pos).getLicencePlateNo();
                } else {
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin") + " " + mCustomer_vehicle_Array.get(pos).getVIN();
                }
            }
        }
    }

    /**
     * Shows the message as a short Toast.
     */
    private void Show_Snackbar(String mMessage) {
        Toast.makeText(getActivity(), mMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the branch picked in the shop dialog. It resets everything that depends on the shop
     * (services, offer, date, hours), rebuilds the calendar with the branch's first weekday before
     * requesting its dates, and then applies the branch's visibility flags and custom options.
     */
    @Override
    public void onMethodCallback_Shops(int pos) {
        if (mBuilder_child.isShowing()) {
            mBuilder_child.dismiss();
        }
        mShopsk = mListChild_Array.get(pos).getShopSK();
        // Set before Show_CalenderPicker runs below, so the new calendar uses this branch's first
        // weekday.
        mStart_Day = mListChild_Array.get(pos).getDay();
        mChoose_Shop.setText(mListChild_Array.get(pos).getName());
        mChoose_Services.setText(CommonCheck.GetLanguageObject("Select_Services"));
        Services_Jobs_Packages.mWorkDescription.clear();
        Constants.offersk = "";
        mPromocode.setText(CommonCheck.GetLanguageObject("Apply_Offer"));
        mChoose_Date.setText(CommonCheck.GetLanguageObject("Select_Date"));
        Show_CalenderPicker();
        GetApoinmentDates(mShopsk);
        ClearTimeAdvisor();
        // A branch flagged "0" opens a dialog that names it as the preferred location.
        if (mListChild_Array.get(pos).getIsPreferredLocation().equalsIgnoreCase("0")) {
            SetPreferredLocation(mListChild_Array.get(pos).getName(), mShopsk);
        }
        Show_DynamicViews(mListChild_Array.get(pos).getShowOdometer(), mListChild_Array.get(pos).getShowOffer(), mListChild_Array.get(pos).getShowTime(), mListChild_Array.get(pos).getShowComment(), mListChild_Array.get(pos).getaIAmMobileMechanic());
        mShopCustomArray = mListChild_Array.get(pos).getaShopCustomModel();
        ServiceList_Adapter serviceListAdapter = new ServiceList_Adapter(getActivity(), mShopCustomArray);
        mServiceList.setAdapter(serviceListAdapter);
    }

    /**
     * Applies a shop's flags to the form. "0" hides a field, any other non-empty value shows it,
     * and an empty value hides it. The mobile address row is the exception: an empty flag leaves
     * it as it was, though mIAmMobileMechanic is still overwritten.
     */
    private void Show_DynamicViews(String aShowOdometer, String aShowOffer, String aShowTime, String aShowComment, String aIamMobileMechanic) {
        mIAmMobileMechanic = aIamMobileMechanic;
        if (!TextUtils.isEmpty(aIamMobileMechanic)) {
            if (aIamMobileMechanic.equalsIgnoreCase("Y")) {
                mMobileAddress.setVisibility(View.VISIBLE);
            } else {
                mMobileAddress.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(aShowOdometer)) {
            if (aShowOdometer.equalsIgnoreCase("0")) {
                mOdometer_Edittext.setVisibility(View.GONE);
            } else {
                mOdometer_Edittext.setVisibility(View.VISIBLE);
            }
        } else {
            mOdometer_Edittext.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(aShowOffer)) {
            if (aShowOffer.equalsIgnoreCase("0")) {
                mPromocode.setVisibility(View.GONE);
            } else {
                mPromocode.setVisibility(View.VISIBLE);
            }
        } else {
            mPromocode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(aShowTime)) {
            if (aShowTime.equalsIgnoreCase("0")) {
                mTimeLayout.setVisibility(View.GONE);
                // Hiding the time row also turns off hour validation and the time part of the
                // booking date.
                IsHoursShown = false;
            } else {
                IsHoursShown = true;
                mTimeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty ShowTime hides the time row and clears IsHoursShown.
            mTimeLayout.setVisibility(View.GONE);
            IsHoursShown = false;
        }
        if (!TextUtils.isEmpty(aShowComment)) {
            if (aShowComment.equalsIgnoreCase("0")) {
                mAdditionalNotes_Edittext.setVisibility(View.GONE);
            } else {
                mAdditionalNotes_Edittext.setVisibility(View.VISIBLE);
            }
        } else {
            mAdditionalNotes_Edittext.setVisibility(View.GONE);
        }

    }

    /**
     * Empties the hour list in place and gives the spinner a fresh adapter over it. Also clears
     * the checked job positions in Constants and sets the shared promo code to null, which
     * onResume's empty check accepts.
     */
    private void ClearTimeAdvisor() {
        mList_Timing_Available.clear();
        Time_Adapter mTimeAdapter = new Time_Adapter(getActivity(), mList_Timing_Available);
        mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
        Constants.mChecked_Position.clear();
        Constants.promocode = null;
    }

    /**
     * Shows a one-button dialog whose text is the set_as_preferred_location label with "$$$$"
     * replaced by the branch name. OK only dismisses the dialog, and no request is sent.
     */
    public void SetPreferredLocation(String aPreferred_message, String aShopsk) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layoutpreferred);

        String mPreferred_Messsage = CommonCheck.GetLanguageObject("set_as_preferred_location").replace("$$$$", aPreferred_message);
        TextView yes_label = (TextView) dialog.findViewById(R.id.yes);
        TextView title_header = (TextView) dialog.findViewById(R.id.titleheader);

        title_header.setText(mPreferred_Messsage);
        yes_label.setText(CommonCheck.GetLanguageObject("Ok"));
        yes_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Requests the shop's appointment dates from today onward. On Success, it rebuilds
     * mList_Date_Available and the events of the current mCompactCalendarView. Each date flagged
     * IsAvailable "1" is listed and painted green, and every other date is painted red without
     * being listed.
     */
    private void GetApoinmentDates(String shopSK) {
        mAppProcessBar.showDialog(null);
        AppointmentAdvisor_Request mAdvisor_Request = new AppointmentAdvisor_Request();
        String CurrentDate = CommonCheck.Currentdate(new Date());
        mAdvisor_Request.setCurrentDate(CurrentDate);
        mAdvisor_Request.setShopSK(shopSK);
        mAdvisor_Request.setVehicleType(Constants.mSelectedVTSK);
        mAdvisor_Request.setCustomerSK(LoginDetails.getCUSTOMERSK());
        Call<AppointmentDates_Response> call = CommonCheck.GetServicesUpgrade().GetAppointmentDates(mAdvisor_Request);
        call.enqueue(new Callback<AppointmentDates_Response>() {
            @Override
            public void onResponse(Call<AppointmentDates_Response> call, Response<AppointmentDates_Response> response) {

                if (response.code() == 200) {
                    AppointmentDates_Response mAppresp = response.body();
                    if (!TextUtils.isEmpty(mAppresp.getServerMsg().getMsg())) {
                        if (mAppresp.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            // The progress dialog closes before the events are rebuilt. Any
                            // non-Success reply closes it too, and leaves the old dates and events
                            // in place.
                            mAppProcessBar.closeIfShowing();
                            mList_Date_Available.clear();
                            if (mAppresp.getAppointmentDates() != null) {
                                mList_Date_Available.clear();
                                mCompactCalendarView.removeAllEvents();
                                // For example, three dates flagged 1, 0 and 1 give two listed
                                // dates, two green events and one red event.
                                for (int i = 0; i < mAppresp.getAppointmentDates().size(); i++) {
                                    if (mAppresp.getAppointmentDates().get(i).getIsAvailable().equalsIgnoreCase("1")) {
                                        mList_Date_Available.add(CommonCheck.ChangeCalendarformat(mAppresp.getAppointmentDates().get(i).getDate()));
                                        // The date string is first normalized by
                                        // ChangeCalendarformat, then parsed by getmilliseconds to
                                        // place the event on its day.
                                        com.github.sundeepk.compactcalendarview.domain.Event event = new com.github.sundeepk.compactcalendarview.domain.Event(Color.GREEN, getmilliseconds(CommonCheck.ChangeCalendarformat(mAppresp.getAppointmentDates().get(i).getDate())));
                                        mCompactCalendarView.addEvent(event);
                                        mCompactCalendarView.invalidate();
                                    } else {
                                        com.github.sundeepk.compactcalendarview.domain.Event event = new com.github.sundeepk.compactcalendarview.domain.Event(Color.RED, getmilliseconds(CommonCheck.ChangeCalendarformat(mAppresp.getAppointmentDates().get(i).getDate())));
                                        mCompactCalendarView.addEvent(event);
                                        mCompactCalendarView.invalidate();
                                    }
                                }
                            }
                        } else {
                            mAppProcessBar.closeIfShowing();
                        }
                    } else {
                        mAppProcessBar.closeIfShowing();
                    }
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<AppointmentDates_Response> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * Parses a date with the And_DateFormat preference and returns its epoch milliseconds. On a
     * ParseException it returns 0, so the event lands at the epoch rather than on the intended
     * day.
     */
    private long getmilliseconds(String firstDayOfNextMonth) {

        SimpleDateFormat sdf = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat", ""));
        Date mDate = null;
        long aTimeInMillis = 0;
        try {
            mDate = sdf.parse(firstDayOfNextMonth);
            aTimeInMillis = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aTimeInMillis;
    }

    /**
     * Refreshes the form after returning from another screen. It shows an offer code chosen
     * elsewhere and recounts the selected services. It also reloads vehicles after one was added,
     * and shows an address picked on the address screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAppProcessBar.showDialog(null);
        if (!TextUtils.isEmpty(Constants.promocode)) {
            mPromocode.setText(Constants.promocode);
        }
        if (!Constants.mEdit_Appointment) {
            // The count is shown only once job packages were picked. In edit mode it also needs
            // Constants.mResume_Appointment. For example, two of five descriptions selected give
            // "2 " plus the Service_sel_label text, and zero restores the default label.
            if (Services_Jobs_Packages.mJobPac_Click) {
                int k = 0;
                for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
                    if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                        k = k + 1;
                    }
                }
                if (k > 0) {
                    mChoose_Services.setText(k + " " + CommonCheck.GetLanguageObject("Service_sel_label"));
                } else {
                    mChoose_Services.setText(CommonCheck.GetLanguageObject("Select_Services"));
                }
            }
        } else {
            if (Constants.mResume_Appointment) {
                if (Services_Jobs_Packages.mJobPac_Click) {
                    int k = 0;
                    for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
                        if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                            k = k + 1;
                        }
                    }
                    if (k > 0) {
                        mChoose_Services.setText(k + " " + CommonCheck.GetLanguageObject("Service_sel_label"));
                    } else {
                        mChoose_Services.setText(CommonCheck.GetLanguageObject("Select_Services"));
                    }
                }
            }


        }
        mAppProcessBar.closeIfShowing();

        // After a vehicle was added, the old list is cleared first, because Get_Customer_vehicles
        // appends to it.
        if (Constants.mAdd_vehicles_stat == 2) {
            mCustomer_vehicle_Array.clear();
            GetCustomerVehicles();
        }
        // A one-shot flag from the address screen. It is reset before the stored address text is
        // shown.
        if (Constants.isClickedMobileAddress) {
            Constants.isClickedMobileAddress = false;
            mMobileAddress.setText(mCustomerAddressDetail);
        }
    }
}
