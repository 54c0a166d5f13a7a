/*
 * Drives a screen that books a new service appointment or updates an existing one. On view
 * creation it reads one-shot flags from the static Constants holder and from the host activity's
 * intent extras. It then starts several asynchronous requests. One fetches the customer's vehicles
 * and one the shop list. Once a shop is known, one fetches the bookable dates. Picking a date
 * fetches service advisors, and picking an advisor fills the time spinner from that advisor's
 * hours. Selections live partly in instance fields and partly in statics on Constants and
 * Services_Jobs_Packages that other screens also write, which is how jobs and offers chosen
 * elsewhere appear here in onResume. The book button checks these selections, sends a create or
 * modify request, and on success can hand an event to the device calendar app.
 */
package com.calromex.Louca_Automotive.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Hori_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.Add_Vehicle;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.activity.OfferCode;
import com.calromex.Louca_Automotive.activity.Services_Jobs_Packages;
import com.calromex.Louca_Automotive.activity.Vehicle_Specs;
import com.calromex.Louca_Automotive.adapters.Horil_Cust_vehi_list_Adapter;
import com.calromex.Louca_Automotive.adapters.ServiceAdvisor_Adapter;
import com.calromex.Louca_Automotive.adapters.ServiceList_Adapter;
import com.calromex.Louca_Automotive.adapters.Shoplist_view_adapter;
import com.calromex.Louca_Automotive.adapters.Time_Adapter;
import com.calromex.Louca_Automotive.inertfaces.ShopsClick;
import com.calromex.Louca_Automotive.models.Apply_Offer_Request;
import com.calromex.Louca_Automotive.models.AppointmentAdvisor_Request;
import com.calromex.Louca_Automotive.models.AppointmentAdvisor_Response;
import com.calromex.Louca_Automotive.models.AppointmentDates_Response;
import com.calromex.Louca_Automotive.models.BookResponse;
import com.calromex.Louca_Automotive.models.Child;
import com.calromex.Louca_Automotive.models.CustVehiclelist;
import com.calromex.Louca_Automotive.models.GetCustVehicleListOutput;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.calromex.Louca_Automotive.models.Group;
import com.calromex.Louca_Automotive.models.Hour;
import com.calromex.Louca_Automotive.models.Modify_BookInput_model;
import com.calromex.Louca_Automotive.models.Offer_Response;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.models.ServiceAdvisor;
import com.calromex.Louca_Automotive.models.ShopCustomOptions;
import com.calromex.Louca_Automotive.models.Shopbranch;
import com.calromex.Louca_Automotive.models.VehicleAppointmentList;
import com.calromex.Louca_Automotive.models.WorkdescriptionInput;
import com.calromex.Louca_Automotive.models.bookInputModel;
import com.calromex.Louca_Automotive.models.workDesc;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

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
 * Acts as the listener for four sources. onClick handles the buttons, onMethodCallback handles
 * taps in the horizontal vehicle list, onMethodCallback_Shops handles a shop chosen in the
 * location dialog, and onItemSelected handles both spinners. Retrofit delivers its callbacks on
 * the main thread, so these handlers and the network callbacks never run at the same time, but
 * they can arrive in any order.
 */
public class Add_Appointment_AdvisorFragment extends Fragment implements View.OnClickListener,Hori_Onclick,ShopsClick ,AdapterView.OnItemSelectedListener{
    /**
     * Replaced each time Show_CalenderPicker builds a new dialog, so GetApoinmentDates puts its
     * colored events on whichever calendar was built most recently.
     */
    private CompactCalendarView mCompactCalendarView;
    private View mView;
    /**
     * Vehicle keys in server order, parsed to int by Get_Customer_vehicles. Its length equals the
     * number of real vehicles, and it is reallocated on every reload. Being static, it outlives
     * this fragment instance.
     */
    public static int[] mCarSK;
    private RecyclerView mServiceList,mVehicleListview;
    private TextView mChoose_Shop,mCancelAppointment;
    private TextView mChoose_Services, mChoose_Date, mPromocode, mBookAppointment, mCalendar_Heading;
    private EditText mAdditionalNotes_Edittext,mOdometer_Edittext;
    private RelativeLayout mTimeLayout;
    /**
     * Built by Show_CalenderPicker and only shown from the date click. The date row therefore does
     * nothing useful until a picker has been built for the current shop.
     */
    private Dialog mDialog_Calender;
    /**
     * One progress HUD is shared by every request in this class, and each request shows and
     * dismisses it. When several requests overlap, the first callback to finish hides it for all
     * of them.
     */
    private KProgressHUD mProgress;
    private PreferenceManager mPrefsMgr ;
    private Spinner mServiceAdvisor_Spinner, mAppointmentTime_Spinner;
    /**
     * mSelected_Date uses the And_DateFormat preference pattern and mSelected_Time is the text of
     * a time spinner item. Add_Events joins them with a space and parses the result with
     * And_DateTimeFormat. mRcId, mRcCode and mReceiverName describe the chosen advisor. A mRcId of
     * "0" makes the edit path treat the stored name as a language key and select the first real
     * advisor.
     */
    private String mShopAddressLocation, mStart_Day, mSelected_Date, mAppointment_Id, mSelected_Time, mRcId, mRcCode, mReceiverName, mVehicle_Info ;
    private AlertDialog mBuilder_child;
    private VehicleAppointmentList mAppointmentModel;
    private AppointmentAdvisor_Response mAppointmentAdvisorModel;
    /**
     * Null or empty means no shop is chosen yet. onClick checks this before it allows date,
     * services, offer or booking actions. Being static, the value survives after this fragment is
     * gone.
     */
    public static String mShopsk;
    /**
     * IsHoursShown decides whether booking needs a time. It also decides whether requests send
     * "date time" or the date alone, and whether the calendar prompt appears. Show_DynamicViews is
     * the only place that changes it after construction.
     */
    private boolean IsFromEditAppointment = false, IsHoursShown = true;
    private boolean IsPromocode = false;
    /**
     * Zero means no vehicle is selected, and both the services and booking actions refuse to go on
     * while it stays zero.
     */
    private int mCustomer_vehicle_Sk = 0;
    /**
     * mList_Date_Available holds only the dates the server marked available, already converted to
     * the And_DateFormat pattern so onDayClick can compare strings. mList_Timing_Available backs
     * the time spinner. When hours exist, index 0 is the localized "Time" placeholder.
     */
    private ArrayList<String> mList_Date_Available = new ArrayList<>(), mList_Timing_Available = new ArrayList<>(); // Display Date
    /**
     * Holds the real vehicles and, outside edit mode, one trailing placeholder entry whose plate
     * text is "Testinglast". Code that wants the last real vehicle therefore reads index size()-2.
     */
    private ArrayList<CustVehiclelist> mCustomer_vehicle_Array = new ArrayList<>();
    /**
     * Holds the same list object that ListGroupdetails returns before its request finishes, so it
     * stays empty until the shop response adds the single group.
     */
    private ArrayList<Group>  mListGroup_Array = new ArrayList<>();
    private ArrayList<Child>  mListChild_Array = new ArrayList<>();
    private ArrayList<ServiceAdvisor> mServiceAdvisor_Array = new ArrayList<>();
    /**
     * Custom options shown in mServiceList for the current shop. The booking methods join the
     * ShopToolsSK of every option whose IsEnabled is 1 into one comma-separated value.
     */
    private ArrayList<ShopCustomOptions> mShopCustomArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_add_appointmentadvisor,container,false);
        return mView ;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All setup runs here rather than in onCreateView because Variableinit looks up every
        // widget through mView.
        Variableinit();
    }

    /**
     * The order of steps matters here. mProgress must exist before GetCustomerVehicles and
     * ListGroupdetails show it, and every view must be looked up before any callback touches it.
     * mStart_Day must be set before Show_CalenderPicker, because the picker reads it once while it
     * is built.
     */
    private void Variableinit() {
        // A one-shot flag. When it is set, the shared vehicle-selection hash is emptied so a
        // choice from an earlier visit does not preselect a vehicle now.
        if(Constants.IsClicked_AddAppoint) {
            Constants.IsClicked_AddAppoint = false;
            Constants.mList_hash.clear();
        }
        Constants.mClickednotificationType = "";
        // Both calendar permissions are requested as soon as the screen opens. This class has no
        // permission-result handler, so whatever the user answers does not change this screen's
        // flow.
        myRequestWRITECALENDAR();
        myRequestREADCALENDAR();
        mPrefsMgr = PreferenceManager.getInstance();
        mProgress = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        mVehicleListview = mView.findViewById(R.id.vehiclelist);
        // The vehicle strip scrolls horizontally and keeps up to 20 item views cached, so they are
        // not rebound while the user scrolls back and forth.
        mVehicleListview.setHasFixedSize(false);
        mVehicleListview.setItemViewCacheSize(20);
        mVehicleListview.setDrawingCacheEnabled(true);
        mVehicleListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mVehicleListview.setLayoutManager(mLayoutManager);

        mServiceList = mView.findViewById(R.id.servicelist);
        // The custom-options list is vertical and uses the same caching settings as the vehicle
        // strip.
        mServiceList.setHasFixedSize(false);
        mServiceList.setItemViewCacheSize(20);
        mServiceList.setDrawingCacheEnabled(true);
        mServiceList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager mLayoutManagerService = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mServiceList.setLayoutManager(mLayoutManagerService);

        mChoose_Shop = mView.findViewById(R.id.chooseshop);
        mChoose_Services = mView.findViewById(R.id.selectservices);
        mChoose_Date = mView.findViewById(R.id.selecteddate);
        mPromocode = mView.findViewById(R.id.promocodeoption);
        mBookAppointment = mView.findViewById(R.id.bookappointment);
        mCancelAppointment = mView.findViewById(R.id.canceappointment);
        mServiceAdvisor_Spinner =  mView.findViewById(R.id.serviceadvisor);
        mAppointmentTime_Spinner = mView.findViewById(R.id.selecttime);
        // Only the time spinner gets its item listener here. The advisor spinner gets it later,
        // after the first advisor list loads successfully.
        mAppointmentTime_Spinner.setOnItemSelectedListener(this);
        mOdometer_Edittext = mView.findViewById(R.id.odometeredt);
        mAdditionalNotes_Edittext = mView.findViewById(R.id.additionalnote);
        mTimeLayout = mView.findViewById(R.id.selectedtime);
        ImageView mTimeImage = mView.findViewById(R.id.img_time);
        mTimeImage.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);

        // A single drawable instance becomes the right-hand arrow of three rows, so they all share
        // the one color filter. The same instance is reused further down to put the arrow back on
        // the shop row for a new appointment.
        Drawable mShopImageDwawble = getContext().getResources().getDrawable(R.drawable.ic_keyboard_right);
        if (mShopImageDwawble != null) {
            mShopImageDwawble.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, mShopImageDwawble, null);
            mChoose_Services.setCompoundDrawablesWithIntrinsicBounds(null, null, mShopImageDwawble, null);
            mPromocode.setCompoundDrawablesWithIntrinsicBounds(null, null, mShopImageDwawble, null);
        }

        Drawable mDateDrawable = getContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        if (mDateDrawable != null) {
            mDateDrawable.setColorFilter(Color.parseColor("#325BA0"),PorterDuff.Mode.SRC_IN);
            mChoose_Date.setCompoundDrawablesWithIntrinsicBounds(mDateDrawable, null, null, null);
        }

        // One rounded background is shared by both buttons. The eight radii are x/y pairs for the
        // four corners, all 20 pixels.
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        // The button and text colors come from login settings. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, so these settings must hold valid
        // color strings.
        bgShape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        bgShape.setCornerRadii(new float[] { 20, 20, 20, 20, 20, 20, 20, 20 });
        mBookAppointment.setBackground(bgShape);
        mCancelAppointment.setBackground(bgShape);

        mBookAppointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mCancelAppointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        ////////////////Label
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
        // The vehicle request starts before the edit flag is read on the next line. Its callback
        // runs on the main thread only after this method returns, so it always sees the flag
        // already set.
        GetCustomerVehicles();
        // The host activity must be started with an extras bundle, otherwise getExtras() returns
        // null and this line throws. If the "editappoint" key is absent, the flag reads false and
        // the screen opens in new-appointment mode.
        Constants.mEdit_Appointment = getActivity().getIntent().getExtras().getBoolean("editappoint");

        // In edit mode the shop cannot change, so its arrow is removed. The cancel button appears
        // and the form is restored from the appointment passed as JSON under "apparray".
        if(Constants.mEdit_Appointment) {
            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mCancelAppointment.setOnClickListener(this);
            mCancelAppointment.setVisibility(View.VISIBLE);
            mCancelAppointment.setText(CommonCheck.GetLanguageObject("Cancel_appointment"));
            IsFromEditAppointment = true;
            mBookAppointment.setText(CommonCheck.GetLanguageObject("Update_Appointment"));
            String mAppointmentDetails = getActivity().getIntent().getExtras().getString("apparray");
            Gson gson = new Gson();
            // Gson maps the JSON string onto VehicleAppointmentList. A missing "apparray" extra
            // gives a null model, and every read below would then fail.
            mAppointmentModel = gson.fromJson(mAppointmentDetails,VehicleAppointmentList.class);
            mRcId = mAppointmentModel.getRecId();
            mRcCode = mAppointmentModel.getReceiverCode();
            mReceiverName = mAppointmentModel.getReceivingName();
            mAppointment_Id = mAppointmentModel.getAppointmentSK();
            // When the stored advisor id is "0", the stored receiving name is a language key
            // rather than a person's name, so it is translated before display and resend.
            if(!TextUtils.isEmpty(mRcId) && mRcId.equalsIgnoreCase("0")) {
                mReceiverName = CommonCheck.GetLanguageObject(mAppointmentModel.getReceivingName());
            }

            mSelected_Date = mAppointmentModel.getAppointmentDate();
            mSelected_Time = mAppointmentModel.getAppointmentTime();
            mShopsk = mAppointmentModel.getShopSK();
            // The vehicle key arrives as a string. Integer.parseInt throws NumberFormatException
            // when it is not a plain integer.
            mCustomer_vehicle_Sk = Integer.parseInt(mAppointmentModel.getCustomerVehicleSK());
            if(mAppointmentModel.getAppJobEntry() != null) {
                // Shows the count of saved jobs, for example "3 " plus the label when the
                // appointment has three job entries.
                mChoose_Services.setText(mAppointmentModel.getAppJobEntry().size()+" "+CommonCheck.GetLanguageObject("Service_sel_label"));
                // Setting mJobPac_Click marks the job list as already chosen, so onResume recounts
                // it instead of leaving the label untouched.
                Services_Jobs_Packages.mJobPac_Click = true;
                for (int i = 0 ; i < mAppointmentModel.getAppJobEntry().size(); i++) {
                    if(!TextUtils.isEmpty(mAppointmentModel.getAppJobEntry().get(i).getJobType())) {
                        // Each saved job is recorded in the shared checked map. The key is its
                        // JobTypeSK as an int and the value is its JobType followed by "#true".
                        // Entries with an empty JobType or JobTypeSK are left out.
                        String checked = mAppointmentModel.getAppJobEntry().get(i).getJobType() + "#" + "true";
                        if(!TextUtils.isEmpty(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK()))
                            Constants.mChecked_Position.put(Integer.parseInt(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK()), checked);
                    }
                }
                // The shared work-description list is rebuilt from the saved jobs, each marked
                // selected. An update that never opens the services screen therefore resends the
                // same jobs.
                Services_Jobs_Packages.mWorkDescription.clear();
                for (int i= 0; i < mAppointmentModel.getAppJobEntry().size(); i++) {
                    workDesc workdesc = new workDesc();
                    workdesc.setId(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK());
                    workdesc.setName(""+mAppointmentModel.getAppJobEntry().get(i).getJobName());
                    workdesc.setJobType(""+mAppointmentModel.getAppJobEntry().get(i).getJobType());
                    workdesc.setSelceted(true);
                    Services_Jobs_Packages.mWorkDescription.add(workdesc);
                }
            }
            // These statics carry the appointment's vehicle to Get_Customer_vehicles, which in
            // edit mode reads them back instead of using its own selection. Here the VIN is
            // preferred for the event title and the plate is used only when the VIN is empty.
            Constants.mCustomer_ModifyVSk = mAppointmentModel.getCustomerVehicleSK();
            Constants.mCustomerVehicleMake = mAppointmentModel.getMake();
            if(!TextUtils.isEmpty(mAppointmentModel.getVIN()))
                Constants.mVehicleInfo = CommonCheck.GetLanguageObject("event_title_vin")+ " " +mAppointmentModel.getVIN();
            else
                Constants.mVehicleInfo = CommonCheck.GetLanguageObject("event_title_lpn")+ " " +mAppointmentModel.getLicencePlateNo();

            // The visibility flags come from the saved appointment and not from the shop list, so
            // the form shows the fields it had when the appointment was booked.
            Show_DynamicViews(mAppointmentModel.getShowOdometers(),mAppointmentModel.getShowOffers(),mAppointmentModel.getShowTime(),mAppointmentModel.getShowComment());

            if(!TextUtils.isEmpty(mAppointmentModel.getOfferCode()))
                mPromocode.setText(mAppointmentModel.getOfferCode());
            // An odometer of "0" is treated as no reading and the field is left blank. The booking
            // methods turn a blank field back into "0".
            if(!TextUtils.isEmpty(mAppointmentModel.getOdometerReading()) && !mAppointmentModel.getOdometerReading().equalsIgnoreCase("0"))
                mOdometer_Edittext.setText(mAppointmentModel.getOdometerReading());
            if(!TextUtils.isEmpty(mAppointmentModel.getComments()))
                mAdditionalNotes_Edittext.setText(mAppointmentModel.getComments());
            if(!TextUtils.isEmpty(mAppointmentModel.getShop()))
                mChoose_Shop.setText(mAppointmentModel.getShop());
            // mStart_Day is never assigned on this path, so the picker keeps its default first
            // weekday and column names. GetApoinmentDates is called after the picker is built so
            // its events land on that new calendar.
            Show_CalenderPicker();
            GetApoinmentDates(mShopsk);
            mChoose_Date.setText(mSelected_Date);
            // IsEdit true tells the advisor callback to preselect the saved advisor and append the
            // saved time to the time spinner.
            GetServiceAdvisor_List(mSelected_Date, mShopsk, true);
            // The saved shop options are copied with IsEnabled set to exactly 1 or 0, so any other
            // stored value counts as disabled. The list from the appointment must not be null.
            for (int i = 0; i < mAppointmentModel.getShopCustomOptions().size(); i++) {
                ShopCustomOptions options = new ShopCustomOptions();
                options.setName(mAppointmentModel.getShopCustomOptions().get(i).getName());
                options.setShopToolsSK(mAppointmentModel.getShopCustomOptions().get(i).getShopToolsSK());
                if (mAppointmentModel.getShopCustomOptions().get(i).getIsEnabled() == 1) {
                    options.setIsEnabled(1);
                } else
                    options.setIsEnabled(0);
                mShopCustomArray.add(options);
            }
            mServiceList.setAdapter(new ServiceList_Adapter(getActivity(), mShopCustomArray));
        } else {
            // For a new appointment, any job selection left over from an earlier visit is dropped.
            Services_Jobs_Packages.mWorkDescription.clear();
            // promode_status means the screen was opened with a promo that already fixes the shop.
            // It is consumed once by resetting it, and the shop comes from Constants.SHOP_SK and
            // Constants.Shopname.
            if(Constants.promode_status) {
                mShopsk = Constants.SHOP_SK;
                IsPromocode = true;
                mPromocode.setVisibility(View.VISIBLE);
                Constants.promode_status = false;
                if (!TextUtils.isEmpty(Constants.promocode))
                    mPromocode.setText(Constants.promocode);

                if(!TextUtils.isEmpty(Constants.Shopname))
                    mChoose_Shop.setText(Constants.Shopname);

                mStart_Day = mPrefsMgr.getString("StartDay", "");
                String ShowOffers = mPrefsMgr.getString("HideOffer","");
                // The preference values stored under HideOdometer, HideOffer, ShowTime and
                // ShowComment are passed in that order as the odometer, offer, time and comment
                // flags. As with any flag, "0" or an empty value hides the field.
                Show_DynamicViews(mPrefsMgr.getString("HideOdometer",""),ShowOffers,mPrefsMgr.getString("ShowTime",""),mPrefsMgr.getString("ShowComment",""));

                Show_CalenderPicker();
                GetApoinmentDates(mShopsk);
                mCancelAppointment.setVisibility(View.GONE);
            } else {
                // With no shop chosen, the shop row shows its arrow and the "Select_Shop" label.
                // The picker is built without dates; GetApoinmentDates runs only once a shop is
                // chosen.
                mCancelAppointment.setVisibility(View.GONE);
                mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, mShopImageDwawble, null);
                mChoose_Shop.setText(CommonCheck.GetLanguageObject("Select_Shop"));
                mStart_Day = mPrefsMgr.getString("StartDay", "");

                Show_CalenderPicker();
            }
        }
        // The returned list is empty at this point. The shop callback later adds the group into
        // this same list object, so mListGroup_Array fills in place when the response arrives.
        mListGroup_Array = ListGroupdetails();
        Load_Bottom_View();
    }

    /**
     * Sets up the bottom tab bar. Home is tinted with the highlight color and the other tabs with
     * the normal tab color. The vehicle icon is chosen from the BTGroupSKs preference: 1, 2 and 3
     * each load a different image, and any other value keeps the layout's image.
     */
    private void Load_Bottom_View() {
        LinearLayout mBottom_Layout = mView.findViewById(R.id.layout_top);
        LinearLayout mLinearWeight = mView.findViewById(R.id.weightlayout);
        ImageView mHome = mView.findViewById(R.id.home);
        ImageView mTools = mView.findViewById(R.id.tools);
        ImageView mVehicle = mView.findViewById(R.id.vehicle);
        ImageView mProfile = mView.findViewById(R.id.profile);
        mHome.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()),PorterDuff.Mode.SRC_IN);
        mTools.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mVehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mProfile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        int mDefaultTabPos = mPrefsMgr.getInt("BTGroupSKs",0);
        if(mDefaultTabPos == 1){
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_selected).into(mVehicle);
        } else if(mDefaultTabPos == 2){
            Glide.with(getActivity()).load(R.drawable.ic_big_anchor).into(mVehicle);
        } else if(mDefaultTabPos == 3){
            Glide.with(getActivity()).load(R.drawable.ic_motor_selected).into(mVehicle);
        }

        // When Tools is hidden, the weight sum drops to 3 so the three remaining tabs share the
        // full width.
        final  boolean IsToolsShow = LoginDetails.isToolsShow();
        if(IsToolsShow) {
            mTools.setVisibility(View.VISIBLE);
        } else {
            mTools.setVisibility(View.GONE);
            mLinearWeight.setWeightSum(3);
        }
        // An empty bar color sets 0, which is fully transparent.
        if(!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor()))
            mBottom_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        else
            mBottom_Layout.setBackgroundColor(0);
        // Home simply closes the host activity and returns to whatever screen lies below it.
        mHome.setOnClickListener(v -> {
            getActivity().finish();
        });

        mProfile.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            // The tab index passed to MainActivity shifts by one depending on whether Tools
            // exists. Profile is tab 3 with Tools and tab 2 without it, because Tools occupies
            // index 1 when shown.
            if(IsToolsShow)
                Constants.mTab_Loading = 3;
            else
                Constants.mTab_Loading = 2;

            AppoinmentFragment appoinmentFragment = new AppoinmentFragment();
            Intent intent = new Intent(getActivity(),MainActivity.class);
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(appoinmentFragment).commit();
        });
        mVehicle.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            // Vehicle is tab 2 when Tools is shown and tab 1 when it is hidden.
            if(IsToolsShow)
                Constants.mTab_Loading = 2;
            else
                Constants.mTab_Loading = 1;

            AppoinmentFragment appoinmentFragment = new AppoinmentFragment();
            Intent intent = new Intent(getActivity(),MainActivity.class);
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(appoinmentFragment).commit();
        });

        mTools.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            // Tools is always tab 1, because this tab only exists when Tools is shown.
            Constants.mTab_Loading = 1;

            AppoinmentFragment appoinmentFragment =new AppoinmentFragment();
            Intent intent = new Intent(getActivity(),MainActivity.class);
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(appoinmentFragment).commit();
        });
    }

    /**
     * Each call builds a new dialog and calendar and replaces both fields, so events added earlier
     * stay on the old calendar. Callers must therefore rebuild the picker before calling
     * GetApoinmentDates for the shop.
     */
    private void Show_CalenderPicker() {
        mDialog_Calender = new Dialog(getActivity());
        mDialog_Calender.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_Calender.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog_Calender.getWindow().getAttributes().windowAnimations = R.style.alert_dialog;
        mDialog_Calender.setContentView(R.layout.dialog_date_picker);
        mDialog_Calender.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCompactCalendarView = mDialog_Calender.findViewById(R.id.compactcalendar_view);
        // The column setup is skipped entirely when mStart_Day is empty. The calendar then keeps
        // its default first weekday and labels.
        if(!TextUtils.isEmpty(mStart_Day)) {
            if(mStart_Day.equalsIgnoreCase("Monday")) {
                mCompactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);
                String mServiceShortName = null;
                mServiceShortName = CommonCheck.GetLanguageObject("weekShortName");
                // The localized list is treated as starting with Sunday and is rotated so Monday
                // comes first. For example, "Su,Mo,Tu,We,Th,Fr,Sa" becomes Mo through Sa in slots
                // 0 to 5 and Su in slot 6. With fewer than seven entries the unused middle slots
                // stay null.
                String[] mWeeksTemp = mServiceShortName.split(",");
                String[] mWeeks = new String[7];
                for (int k = 1; k < mWeeksTemp.length; k++) {
                    if (!TextUtils.isEmpty(mWeeksTemp[k]))
                        mWeeks[k - 1] = mWeeksTemp[k];
                }
                mWeeks[6] = mWeeksTemp[0];
                mCompactCalendarView.setDayColumnNames(mWeeks);
            } else {
                // Any start day other than "Monday" uses a Sunday-first week and the localized
                // names in their given order.
                mCompactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
                String mServiceShortName = null;
                mServiceShortName = CommonCheck.GetLanguageObject("weekShortName");
                String[] mWeeks = mServiceShortName.split(",");
                mCompactCalendarView.setDayColumnNames(mWeeks);
            }
        }
        mCompactCalendarView.setCurrentDayTextColor(Color.BLACK);
        // Swiping between months is turned off, so only the arrow icons change the month, and each
        // change fires onMonthScroll.
        mCompactCalendarView.shouldScrollMonth(false);
        mCalendar_Heading = mDialog_Calender.findViewById(R.id.month_text);
        mCalendar_Heading.setText(CommonCheck.getDateFormatforDate(Calendar.getInstance().getTime().toString()));

        ImageView mleaftIcon = mDialog_Calender.findViewById(R.id.left_icon);
        ImageView mRighttIcon = mDialog_Calender.findViewById(R.id.right_icon);

        mleaftIcon.setOnClickListener(v -> {
            mCompactCalendarView.showPreviousMonth();
        });

        mRighttIcon.setOnClickListener(v -> {
            mCompactCalendarView.showNextMonth();
        });
        mCompactCalendarView.removeAllEvents();
        // The large fill indicator colors the whole day cell with the event color: green for dates
        // the server marked available and red for all others.
        mCompactCalendarView.setEventIndicatorStyle(CompactCalendarView.FILL_LARGE_INDICATOR);
        mCompactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // The dialog closes on every tap. The chosen date is taken from the day's first
                // event and formatted with And_DateFormat, and mSelected_Date is overwritten even
                // when the date is then refused. A date is accepted only if it is in the available
                // list and its first event is green. Otherwise the label resets and the time
                // spinner empties. If the available list is empty, a tap on a day with events
                // changes nothing else.
                List<Event> events = mCompactCalendarView.getEvents(dateClicked);
                mDialog_Calender.dismiss();
                if(events != null) {
                    if (events.size() > 0) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat",""));
                        String strDate = dateFormat.format(new Date(events.get(0).getTimeInMillis()));
                        mSelected_Date = strDate;
                        if(mList_Date_Available != null && mList_Date_Available.size() > 0) {
                            if (mList_Date_Available.contains(mSelected_Date)) {
                                if (events.get(0).getColor() == Color.GREEN) {
                                    mChoose_Date.setText(mSelected_Date);
                                    // IsEdit false, so the advisor spinner is reloaded without
                                    // preselecting any advisor or time.
                                    GetServiceAdvisor_List(mSelected_Date, mShopsk, false);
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
                // Keeps the heading in step with the month chosen through the arrow icons.
                mCalendar_Heading.setText(CommonCheck.getDateFormatforDate(firstDayOfNewMonth.toString()));
            }
        });
    }

    /**
     * Asks the server for this customer's vehicles for the login shop. Only a 200 response whose
     * message equals "Success" ignoring case rebuilds the list. Every other outcome just hides the
     * HUD and leaves the list as it was.
     */
    private void GetCustomerVehicles() {
        mProgress.show();
        GetCustomer_Vehicle_Request mParam = new GetCustomer_Vehicle_Request();
        mParam.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mParam.setNeedLangaugeLabel("Y");
        mParam.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        Call<GetCustVehicleListOutput> getCustVehicleListOutputCall = CommonCheck.GetServicesUpgrade().getCustumerVehicleList(mParam);
        getCustVehicleListOutputCall.enqueue(new Callback<GetCustVehicleListOutput>() {
            @Override
            public void onResponse(Call<GetCustVehicleListOutput> call, Response<GetCustVehicleListOutput> response) {
                if(response.code() == 200) {
                    mProgress.dismiss();
                    GetCustVehicleListOutput userdata = response.body();
                    // A null ServerMsg inside a non-null body would throw here, so the server is
                    // expected to always send one.
                    if (userdata != null && !TextUtils.isEmpty(userdata.getServerMsg().getMsg()) && userdata.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                        Get_Customer_vehicles(userdata);
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetCustVehicleListOutput> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Copies each vehicle into a new CustVehiclelist and records its key in mCarSK. mListPosition
     * ends at the last index whose key matches Constants.mCustomerVehicleSk, and stays 0 when none
     * matches. The selection is then resolved in a fixed order: stored hash, edit filter or first
     * vehicle, Autoselect, hash again, and finally the add-vehicle status, so later steps override
     * earlier ones.
     */
    private void Get_Customer_vehicles(GetCustVehicleListOutput userdata) {
        mCarSK = new int[userdata.getCustVehiclesList().size()];
        int mListPosition = 0;
        for (int i= 0; i < userdata.getCustVehiclesList().size(); i++) {
            CustVehiclelist custVehiclelist = new CustVehiclelist();
            custVehiclelist.setMake(userdata.getCustVehiclesList().get(i).getMake());
            custVehiclelist.setModelName(userdata.getCustVehiclesList().get(i).getModelName());
            custVehiclelist.setModelYear(userdata.getCustVehiclesList().get(i).getModelYear());
            custVehiclelist.setCustomerVehicleSK(userdata.getCustVehiclesList().get(i).getCustomerVehicleSK());
            custVehiclelist.setVehiclePicture(userdata.getCustVehiclesList().get(i).getVehiclePicture());
            custVehiclelist.setLicencePlateNo(userdata.getCustVehiclesList().get(i).getLicencePlateNo());
            custVehiclelist.setVIN(userdata.getCustVehiclesList().get(i).getVIN());
            // Integer.parseInt throws on a non-numeric key, which would stop the list from being
            // built at that entry.
            mCarSK[i] =Integer.parseInt(userdata.getCustVehiclesList().get(i).getCustomerVehicleSK());
            mCustomer_vehicle_Array.add(custVehiclelist);
            if(userdata.getCustVehiclesList().get(i).getCustomerVehicleSK().equalsIgnoreCase(String.valueOf(Constants.mCustomerVehicleSk))) {
                mListPosition = i;
            }
        }
        // A vehicle passed in from another screen is saved into the shared hash with its position,
        // key, make and event title, preferring the plate over the VIN. Any promo code and offer
        // are cleared, and the key is reset to 0 so it applies only once.
        if(Constants.mCustomerVehicleSk != 0) {
            Constants.mList_hash.clear();
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("pos", String.valueOf(mListPosition));
            hashMap.put("custvehsk", String.valueOf(Constants.mCustomerVehicleSk));
            hashMap.put("make",mCustomer_vehicle_Array.get(mListPosition).getMake());
            if(!TextUtils.isEmpty(mCustomer_vehicle_Array.get(mListPosition).getLicencePlateNo()))
                hashMap.put("vehicleinfo", CommonCheck.GetLanguageObject("event_title_lpn")+" "+ mCustomer_vehicle_Array.get(mListPosition).getLicencePlateNo());
            else
                hashMap.put("vehicleinfo", CommonCheck.GetLanguageObject("event_title_vin")+" "+ mCustomer_vehicle_Array.get(mListPosition).getVIN());
            Constants.promocode = "";
            Constants.offersk = "";
            Constants.mList_hash.add(hashMap);
            Constants.mCustomerVehicleSk = 0;
        }
        // In edit mode the list is cut down to the appointment's own vehicle and gets no
        // add-vehicle placeholder, so the user cannot switch to another vehicle.
        if(Constants.mEdit_Appointment) {
            mCustomer_vehicle_Sk = Integer.parseInt(Constants.mCustomer_ModifyVSk);
            Constants.mMakeJobs = Constants.mCustomerVehicleMake;
            mVehicle_Info = Constants.mVehicleInfo;
            ArrayList<CustVehiclelist>  HorizantalAppoinmentModel = new ArrayList<>();
            for (int i= 0; i < mCustomer_vehicle_Array.size(); i++) {
                if(mCustomer_vehicle_Sk == Integer.parseInt(mCustomer_vehicle_Array.get(i).getCustomerVehicleSK()))
                    HorizantalAppoinmentModel.add(mCustomer_vehicle_Array.get(i));
            }
            mCustomer_vehicle_Array = HorizantalAppoinmentModel;
            mVehicleListview.setAdapter(new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array,this,getActivity().getIntent()));
        } else {
            // Both branches below do the same thing and preselect the first vehicle, whether there
            // is one or several.
            if(mCustomer_vehicle_Array.size() > 0) {
                if(mCustomer_vehicle_Array.size() == 1) {
                    mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(0).getCustomerVehicleSK());
                    Constants.mMakeJobs = mCustomer_vehicle_Array.get(0).getMake();
                    if(!TextUtils.isEmpty(mCustomer_vehicle_Array.get(0).getLicencePlateNo()))
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn")+" "+mCustomer_vehicle_Array.get(0).getLicencePlateNo();
                    else
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin")+" "+mCustomer_vehicle_Array.get(0).getVIN();
                } else {
                    mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(0).getCustomerVehicleSK());
                    Constants.mMakeJobs = mCustomer_vehicle_Array.get(0).getMake();
                    if(!TextUtils.isEmpty(mCustomer_vehicle_Array.get(0).getLicencePlateNo()))
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn")+" "+mCustomer_vehicle_Array.get(0).getLicencePlateNo();
                    else
                        mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin")+" "+mCustomer_vehicle_Array.get(0).getVIN();
                }
                // A placeholder entry is appended after the real vehicles. onMethodCallback
                // recognises it by its plate text and opens the add-vehicle screen when it is
                // tapped. Because it is always last, the last real vehicle sits at size()-2.
                CustVehiclelist custVehiclelist = new CustVehiclelist();
                custVehiclelist.LicencePlateNo = "Testinglast";
                mCustomer_vehicle_Array.add(custVehiclelist);
                mVehicleListview.setAdapter(new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array,this,getActivity().getIntent()));
                // Scrolls the strip back to the position saved in the shared hash so the
                // preselected vehicle is visible.
                if(Constants.mList_hash != null && Constants.mList_hash.size() > 0) {
                    if(!TextUtils.isEmpty(Constants.mList_hash.get(0).get("pos"))) {
                        int pos = Integer.parseInt(Constants.mList_hash.get(0).get("pos"));
                        mVehicleListview.scrollToPosition(pos);
                    }
                }
            } else {
                CustVehiclelist custVehiclelist = new CustVehiclelist();
                custVehiclelist.LicencePlateNo = "Testinglast";
                mCustomer_vehicle_Array.add(custVehiclelist);
                mVehicleListview.setAdapter(new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array,this,getActivity().getIntent()));
            }
            // Autoselect picks the last real vehicle. For example, three vehicles plus the
            // placeholder give size 4, so index 2 is used. At least one real vehicle must exist,
            // otherwise the index is -1.
            if(Constants.Autoselect) {
                mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).CustomerVehicleSK);
                Constants.mMakeJobs = mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getMake();
                if(!TextUtils.isEmpty(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getLicencePlateNo()))
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn")+" "+mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getLicencePlateNo();
                else
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin")+" "+mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getVIN();
            }
            // The shared hash is applied last, so a vehicle chosen on another screen wins over
            // both the first-vehicle default and Autoselect.
            if(Constants.mList_hash.size() > 0) {
                mCustomer_vehicle_Sk = Integer.parseInt(Constants.mList_hash.get(0).get("custvehsk"));
                Constants.mMakeJobs = Constants.mList_hash.get(0).get("make");
                mVehicle_Info = Constants.mList_hash.get(0).get("vehicleinfo");
            }
        }
        // Status 2 selects the last real vehicle, using the same size()-2 index as Autoselect. It
        // is checked after the edit and new-appointment branches, so it overrides both.
        if(Constants.mAdd_vehicles_stat == 2) {
            mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getCustomerVehicleSK());
            Constants.mMakeJobs = mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getMake();
            if(!TextUtils.isEmpty(mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getLicencePlateNo()))
                mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn")+" "+mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getLicencePlateNo();
            else
                mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin")+" "+mCustomer_vehicle_Array.get(mCustomer_vehicle_Array.size()-2).getVIN();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooseshop:
                // A booked appointment keeps its shop, and tapping the row only shows a message.
                if(IsFromEditAppointment) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("cant_change_shop"));
                } else {
                    // The shop dialog opens only when SingleLocation is "0" and the group has more
                    // than one shop. Before the shop list arrives, and when there is just one shop
                    // (already chosen automatically), the tap does nothing.
                    String IsSingleLocation = LoginDetails.GetSingleLocation();
                    if(!TextUtils.isEmpty(IsSingleLocation)) {
                        if (IsSingleLocation.equalsIgnoreCase("0"))
                            if (!mListGroup_Array.isEmpty() && mListGroup_Array.get(0).getItems() != null && mListGroup_Array.get(0).getItems().size() > 1)
                                Load_LocationDialog();
                    }
                }
                break;
            // The date picker needs a network connection and a chosen shop, because its green and
            // red days come from the shop's date request.
            case R.id.selecteddate:
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    if (TextUtils.isEmpty(mShopsk)) {
                        Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                    } else {
                        mDialog_Calender.show();
                    }
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;
            // Services require a vehicle first and then a shop. The shared job list is cleared
            // before MenuDetailsPage opens with ACTIVITY 11. The jobs chosen there come back
            // through Services_Jobs_Packages.mWorkDescription and are counted in onResume.
            case R.id.selectservices:
                if(mCustomer_vehicle_Sk == 0) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("Select_Vehicle"));
                } else if (TextUtils.isEmpty(mShopsk)){
                    Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                } else {
                    Constants.mAppointment_Click = false;
                    if (CommonCheck.isNetworkAvailable(getActivity())) {
                        Services_Jobs_Packages.mWorkDescription.clear();
                        Bundle mPkgBundle = new Bundle();
                        mPkgBundle.putInt(Constants.ACTIVITY,11);
                        Intent intent = new Intent(getActivity(),MenuDetailsPage.class);
                        intent.putExtras(mPkgBundle);
                        getActivity().startActivity(intent);
                    } else {
                        Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                    }
                }
                break;
            case R.id.bookappointment:
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    // The date is taken from the label text. It counts as chosen whenever it
                    // differs from the localized "Select_Date" placeholder, which is also why
                    // onDayClick resets the label to that placeholder when it refuses a date.
                    String mSelecetdDate = mChoose_Date.getText().toString();
                    String mAdditionalNotes = mAdditionalNotes_Edittext.getText().toString();
                    String mOdometer = mOdometer_Edittext.getText().toString();
                    // When the time spinner has an item selected, that item overrides
                    // mSelected_Time. If its adapter is empty, the previous value, such as the
                    // saved time in edit mode, is kept.
                    if(mAppointmentTime_Spinner != null && mAppointmentTime_Spinner.getSelectedItem() != null)
                        mSelected_Time = mAppointmentTime_Spinner.getSelectedItem().toString();
                    // With hours shown, a time is required and the "Time" placeholder is refused.
                    // Without hours the time check is skipped and only the shop, vehicle and date
                    // are required.
                    if (IsHoursShown) {
                        if (TextUtils.isEmpty(mShopsk)) {
                            Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                        } else if(mCustomer_vehicle_Sk == 0){
                            Show_Snackbar(CommonCheck.GetLanguageObject("Select_Vehicle"));
                        } else if (mSelecetdDate.equalsIgnoreCase(CommonCheck.GetLanguageObject("Select_Date"))) {
                            Show_Snackbar(CommonCheck.GetLanguageObject("invalidates"));
                        } else if (TextUtils.isEmpty(mSelected_Time) || mSelected_Time.equalsIgnoreCase(CommonCheck.GetLanguageObject("Time"))) {
                            Show_Snackbar(CommonCheck.GetLanguageObject("Select_time"));
                        } else {
                            // The intent extra is read again to decide between updating the
                            // existing appointment and creating a new one.
                            if (getActivity().getIntent().getExtras().getBoolean("editappoint")) {
                                Modify_Book_Appointment(mSelecetdDate,mSelected_Time,mAdditionalNotes,mOdometer);
                            } else {
                                Book_Appointment_API(mSelecetdDate, mSelected_Time, mAdditionalNotes,mOdometer);
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(mShopsk)) {
                            Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                        } else if(mCustomer_vehicle_Sk == 0){
                            Show_Snackbar(CommonCheck.GetLanguageObject("Select_Vehicle"));
                        } else if (mSelecetdDate.equalsIgnoreCase(CommonCheck.GetLanguageObject("Select_Date"))) {
                            Show_Snackbar(CommonCheck.GetLanguageObject("invalidates"));
                        } else {
                            if (getActivity().getIntent().getExtras().getBoolean("editappoint")) {
                                Modify_Book_Appointment(mSelecetdDate,mSelected_Time,mAdditionalNotes,mOdometer);
                            } else {
                                Book_Appointment_API(mSelecetdDate, mSelected_Time, mAdditionalNotes,mOdometer);
                            }
                        }
                    }
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;
            case R.id.canceappointment:
                // Cancel only closes the activity. No request is sent to the server.
                getActivity().finish();
                break;
            case R.id.promocodeoption:
                // Offers depend on both the shop and the date, so both must be chosen before the
                // offers are fetched.
                String mOfferDate = mChoose_Date.getText().toString();
                if(TextUtils.isEmpty(mShopsk)){
                    Show_Snackbar(CommonCheck.GetLanguageObject("select_one_shop"));
                } else if(mOfferDate.equalsIgnoreCase(CommonCheck.GetLanguageObject("Select_Date"))){
                    Show_Snackbar(CommonCheck.GetLanguageObject("invalidates"));
                } else {
                    Load_offerDetails(mOfferDate);
                }
                break;
        }
    }

    /**
     * Fetches offers for the chosen date and shop. On a 200 response the hint shows whether offers
     * exist, offers are copied into Constants.offerList only when the list is non-empty, and
     * OfferCode opens in every case. A non-200 response only hides the HUD. An exception while
     * building or queuing the request is caught and ignored.
     */
    private void Load_offerDetails(String date) {
        try {
            mProgress.show();
            Apply_Offer_Request apply_offer_request = new Apply_Offer_Request();
            apply_offer_request.setDate(date);
            apply_offer_request.setShopSK(mShopsk);
            apply_offer_request.setNeedLangaugeLabel("Y");
            apply_offer_request.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
            Call<Offer_Response> getAllShops = CommonCheck.GetServicesUpgrade().getOffer(apply_offer_request);
            getAllShops.enqueue(new Callback<Offer_Response>() {
                @Override
                public void onResponse(Call<Offer_Response> call, Response<Offer_Response> response) {
                    if(response.code() == 200) {
                        Offer_Response shopbranch = response.body();
                        if (shopbranch != null) {
                            if (!TextUtils.isEmpty(shopbranch.getServerMsg().getMsg())) {
                                if (shopbranch.getOffersList().size() > 0) {
                                    mPromocode.setHint(CommonCheck.GetLanguageObject("Apply_Offer"));
                                    Constants.offerList.clear();
                                    Constants.offerList.addAll(shopbranch.getOffersList());
                                } else {
                                    mPromocode.setHint(CommonCheck.GetLanguageObject("No_offers_available"));
                                }
                            } else {
                                mPromocode.setHint(CommonCheck.GetLanguageObject("No_offers_available"));
                            }
                        } else {
                            mPromocode.setHint(CommonCheck.GetLanguageObject("No_offers_available"));
                        }
                        mProgress.dismiss();
                        Intent intent = new Intent(getActivity(),OfferCode.class);
                        startActivity(intent);
                    } else {
                        mProgress.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Offer_Response> call, Throwable t) {
                    mProgress.dismiss();
                    Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception exception) {
        }
    }

    /**
     * Sends the edited appointment. The enabled custom options are joined by ShopToolsSK, so
     * enabled options 4 and 9 give "4,9", and the value stays null when none is enabled.
     */
    private void Modify_Book_Appointment(String date, String time, String notes, String odometer) {
        String arrList = null;
        for (ShopCustomOptions bean: mShopCustomArray) {
            if (bean.getIsEnabled() == 1) {
                if(TextUtils.isEmpty(arrList))
                    arrList = bean.getShopToolsSK();
                else
                    arrList = arrList+","+bean.getShopToolsSK();
            }
        }
        mProgress.show();
        String mFinishedTime;
        // With hours shown, CommonCheck derives the finish time from "date time" using the
        // And_DateTimeFormat pattern. Without hours, both start and finish are just the date.
        if(IsHoursShown)
            mFinishedTime = CommonCheck.getFinishedTimeNew(date+" "+time, mPrefsMgr.getString("And_DateTimeFormat", ""));
        else
            mFinishedTime = date;
        // Only jobs still marked selected in the shared list are sent. A job the services screen
        // unselected is dropped from the update.
        List<WorkdescriptionInput> workdescriptionInputs = new ArrayList<>();
        for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
            if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                WorkdescriptionInput workdescriptionInput = new WorkdescriptionInput();
                workdescriptionInput.setId(Services_Jobs_Packages.mWorkDescription.get(i).getId());
                workdescriptionInput.setDescription(Services_Jobs_Packages.mWorkDescription.get(i).getName());
                workdescriptionInput.setJobType(Services_Jobs_Packages.mWorkDescription.get(i).getJobType());
                workdescriptionInputs.add(workdescriptionInput);
            }
        }
        // The book button is disabled while the request runs. Every path turns it back on except a
        // 200 response with an empty message.
        mBookAppointment.setClickable(false);
        // A blank odometer is sent as "0", matching the way a "0" reading is shown blank on load.
        if(TextUtils.isEmpty(odometer))
            odometer = "0";
        Modify_BookInput_model modify_bookInput_model = new Modify_BookInput_model();
        // onClick has already checked that mShopsk is not empty, but it must also be numeric or
        // Integer.parseInt throws.
        modify_bookInput_model.setShopSK(Integer.parseInt(mShopsk));
        modify_bookInput_model.setComments(notes);
        modify_bookInput_model.setCustomerSK(LoginDetails.getCUSTOMERSK());
        modify_bookInput_model.setFinishDateTime(mFinishedTime);
        modify_bookInput_model.setVehicleSK(mCustomer_vehicle_Sk);
        if(IsHoursShown)
            modify_bookInput_model.setDateTime(date+" "+time);
        else
            modify_bookInput_model.setDateTime(date);
        modify_bookInput_model.setWorkdescription(workdescriptionInputs);
        modify_bookInput_model.setAppointmentID(mAppointment_Id);
        modify_bookInput_model.setOdometerReading(odometer);
        modify_bookInput_model.setNeedLangaugeLabel("Y");
        modify_bookInput_model.setRecID(mRcId);
        modify_bookInput_model.setReceiverCode(mRcCode);
        modify_bookInput_model.setReceivingName(mReceiverName);
        modify_bookInput_model.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        // An empty offer key is sent as null, meaning no offer is applied.
        if(TextUtils.isEmpty(Constants.offersk))
            modify_bookInput_model.setOfferSK(null);
        else
            modify_bookInput_model.setOfferSK(Constants.offersk);
        modify_bookInput_model.setShopCustomOptions(arrList);
        final Call<Server_Message_Response> call = CommonCheck.GetServicesUpgrade().Modify_Appointment(modify_bookInput_model);
        call.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call,Response<Server_Message_Response> response) {
                if(response.code() == 200) {
                    Server_Message_Response bookingResponse = response.body();
                    if (!TextUtils.isEmpty(bookingResponse.getMsg())) {
                        // The server reports a clash as "Already" and other refusals through
                        // DisplayMsg. Both are run through the language lookup, and the raw text
                        // is shown when no translation exists.
                        if (bookingResponse.getMsg().equalsIgnoreCase("Already")) {
                            Show_Snackbar(CommonCheck.GetLanguageObject(bookingResponse.getDisplayMsg()));
                            mBookAppointment.setClickable(true);
                        } else if(bookingResponse.getMsg().equalsIgnoreCase("SUCCESS")) {
                            // The shop address is kept for the calendar event location. The
                            // calendar prompt appears only when hours are shown; without it the
                            // screen stays open after a successful update.
                            mShopAddressLocation = bookingResponse.getShopAddress();
                            Constants.mAppointment_Click = false;
                            if(IsHoursShown)
                            setAlertDialog(notes);
                            mBookAppointment.setClickable(true);
                        } else {
                            String mMsg = CommonCheck.GetLanguageObject(bookingResponse.getDisplayMsg());
                            if (TextUtils.isEmpty(mMsg))
                                Show_Snackbar(bookingResponse.getDisplayMsg());
                            else
                                Show_Snackbar(mMsg);
                            mBookAppointment.setClickable(true);
                        }
                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                    mBookAppointment.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call,Throwable t) {
                mProgress.dismiss();
                mBookAppointment.setClickable(true);
            }
        });
    }

    /**
     * Creates a new appointment. The request mirrors the update method but has no appointment id
     * and uses the book endpoint, whose status sits in a nested ServerMsg.
     */
    private void Book_Appointment_API(String date, String time, String notes, String odometer) {
        String arrList = null;
        for (ShopCustomOptions bean: mShopCustomArray) {
            if (bean.getIsEnabled() == 1) {
                if(TextUtils.isEmpty(arrList))
                    arrList = bean.getShopToolsSK();
                else
                    arrList = arrList+","+bean.getShopToolsSK();
            }
        }
        mProgress.show();
        String mFinishedTime;
        if(IsHoursShown)
             mFinishedTime = CommonCheck.getFinishedTimeNew(date+" "+time, mPrefsMgr.getString("And_DateTimeFormat", ""));
        else
             mFinishedTime = date;

        List<WorkdescriptionInput> workdescriptionInputs = new ArrayList<>();
        for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
            if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                WorkdescriptionInput workdescriptionInput = new WorkdescriptionInput();
                workdescriptionInput.setId(Services_Jobs_Packages.mWorkDescription.get(i).getId());
                workdescriptionInput.setDescription(Services_Jobs_Packages.mWorkDescription.get(i).getName());
                workdescriptionInput.setJobType(Services_Jobs_Packages.mWorkDescription.get(i).getJobType());
                workdescriptionInputs.add(workdescriptionInput);
            }
        }

        mBookAppointment.setClickable(false);
        if(TextUtils.isEmpty(odometer))
            odometer = "0";

        bookInputModel bookInput_model = new bookInputModel();
        bookInput_model.setShopSK(Integer.parseInt(mShopsk));
        bookInput_model.setComments(notes);
        bookInput_model.setCustomerSK(LoginDetails.getCUSTOMERSK());
        if(IsHoursShown)
            bookInput_model.setDateTime(date+" "+time);
        else
            bookInput_model.setDateTime(date);
        bookInput_model.setVehicleSK(mCustomer_vehicle_Sk);
        bookInput_model.setFinishDateTime(mFinishedTime);
        bookInput_model.setWorkdescription(workdescriptionInputs);
        bookInput_model.setOdometerReading(odometer);
        bookInput_model.setNeedLangaugeLabel("Y");
        bookInput_model.setRecID(mRcId);
        bookInput_model.setReceiverCode(mRcCode);
        bookInput_model.setReceivingName(mReceiverName);
        bookInput_model.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        bookInput_model.setShopCustomOptions(arrList);
        if(TextUtils.isEmpty(Constants.offersk))
            bookInput_model.setOfferSK(null);
        else
            bookInput_model.setOfferSK(Constants.offersk);
        final Call<BookResponse> call = CommonCheck.GetServicesUpgrade().book(bookInput_model);
        call.enqueue(new Callback<BookResponse>() {
            @Override
            public void onResponse(Call<BookResponse> call, Response<BookResponse> response) {
                if(response.code() == 200) {
                    // Unlike the update method, any 200 response re-enables the button at once,
                    // before the body is examined.
                    mBookAppointment.setClickable(true);
                    BookResponse bookingResponse = response.body();
                    if(bookingResponse != null) {
                        if(!TextUtils.isEmpty(bookingResponse.getServerMsg().getMsg())) {
                            if (bookingResponse.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                // On success the server's preferred location is saved to
                                // preferences, and an empty string is stored when none is
                                // returned.
                                if (!TextUtils.isEmpty(bookingResponse.getPreferredLocation()))
                                    mPrefsMgr.setString("PreferredLocation", bookingResponse.getPreferredLocation());
                                else
                                    mPrefsMgr.setString("PreferredLocation", "");
                                Constants.mAppointment_Click = false;
                                mShopAddressLocation = bookingResponse.getShopAddress();
                                if(IsHoursShown)
                                setAlertDialog(notes);
                            } else if(bookingResponse.getServerMsg().getMsg().equalsIgnoreCase("Already")){
                                Show_Snackbar(CommonCheck.GetLanguageObject(bookingResponse.getServerMsg().getDisplayMsg()));
                            } else {
                                String mMsg = CommonCheck.GetLanguageObject(bookingResponse.getServerMsg().getDisplayMsg());
                                if (TextUtils.isEmpty(mMsg))
                                    Show_Snackbar(bookingResponse.getServerMsg().getDisplayMsg());
                                else
                                    Show_Snackbar(mMsg);
                            }
                        }
                    } else {
                        // A 200 response with no body is reported as a failed validation.
                        Show_Snackbar( CommonCheck.GetLanguageObject("validationfailed"));
                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                    mBookAppointment.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<BookResponse> call, Throwable t) {
                mProgress.dismiss();
                mBookAppointment.setClickable(true);
            }
        });
    }
    /**
     * Both answers leave the screen. "Yes" goes through Add_Events, which finishes the activity
     * after starting the calendar app, and "no" finishes it directly.
     */
    private void setAlertDialog(final String notes) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage(CommonCheck.GetLanguageObject("event_confirmation")).setPositiveButton(CommonCheck.GetLanguageObject("yes"), (dialog, which) ->
                Add_Events(notes))
                .setNegativeButton(CommonCheck.GetLanguageObject("no"), (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }


    /**
     * Builds the event from the mSelected_Date and mSelected_Time fields rather than the booking
     * arguments, so those fields must still hold the booked values. Both strings must parse with
     * And_DateTimeFormat, because a ParseException leaves the dates null and getTime then throws.
     * The title is the vehicle text and the location the shop address. The RRULE asks the calendar
     * app for a yearly repeating event.
     */
    public void Add_Events(String mAdditionalNote) {
        SimpleDateFormat sdf = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeFormat",""));
        String mFinishedDate = CommonCheck.getFinishedTimeNew(mSelected_Date + " " + mSelected_Time, mPrefsMgr.getString("And_DateTimeFormat",""));
        String mStartDateTime = mSelected_Date + " " + mSelected_Time;
        Date CurrentDate = null;
        Date FutureDate = null;
        try {
            FutureDate = sdf.parse(mStartDateTime);
            CurrentDate = sdf.parse(mFinishedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startMillis = FutureDate.getTime();
        long endMillis = CurrentDate.getTime();
            // ACTION_INSERT opens the calendar app's own event editor with these fields filled in.
            // This activity finishes right after handing the event over.
            Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
            intent.putExtra(CalendarContract.Events.TITLE, mVehicle_Info);
            intent.putExtra(CalendarContract.Events.DESCRIPTION, mAdditionalNote);
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, mShopAddressLocation);
            intent.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY");
            startActivity(intent);
            getActivity().finish();
    }

    /**
     * Shows the shop picker. The header uses the first group's name and logo, and the list shows
     * mListChild_Array with this fragment as the tap listener. The dialog is kept in
     * mBuilder_child so onMethodCallback_Shops can close it.
     */
    private void Load_LocationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.shoplistuser, null);
        final ImageView mShop_Image = dialogView.findViewById(R.id.branchlogo);
        TextView mShopHeading = dialogView.findViewById(R.id.branchname);
        // The logo is loaded only when it is non-empty. If the group name is empty, both the
        // header text and the logo are skipped.
        if (!mListGroup_Array.isEmpty() && mListGroup_Array.size() > 0 && !mListGroup_Array.get(0).getName().isEmpty()) {
            String mShopHeadTitle = mListGroup_Array.get(0).getName();
            mShopHeading.setText(mShopHeadTitle);
            final String mLogo_Image = mListGroup_Array.get(0).getLogo();
            if(!TextUtils.isEmpty(mLogo_Image)) {
                Glide.with(getActivity())
                        .load(mLogo_Image)
                        .into(mShop_Image);
            }
        }

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerviewshop);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new Shoplist_view_adapter(getActivity(), mListChild_Array,this));

        dialogBuilder.setView(dialogView);
        mBuilder_child = dialogBuilder.create();
        mBuilder_child.show();
    }

    /**
     * Below API 23 permissions are granted at install, so there is nothing to ask. Otherwise the
     * request goes out only when the permission is missing and no rationale is due. Both calendar
     * methods use request code 0.
     */
    private void myRequestWRITECALENDAR() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR}, 0);
        }
    }

    private void myRequestREADCALENDAR() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CALENDAR)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALENDAR}, 0);
        }
    }

    /**
     * Handles a tap in the vehicle strip. Any pending vehicle spec choices and the shared
     * selection hash are cleared first. Tapping the placeholder opens Add_Vehicle in non-edit mode
     * and sets status 1. Tapping a real vehicle selects it only when the list holds more than one
     * entry, and the event title prefers the plate over the VIN.
     */
    @Override
    public void onMethodCallback(int i) {
        Vehicle_Specs.mYearPref = null; Vehicle_Specs.mMakePref = null; Vehicle_Specs.mModelPref = null; Vehicle_Specs.mTrimpref = null;
        Vehicle_Specs.mVehicleSK = 0;
        Constants.mList_hash.clear();
        if(mCustomer_vehicle_Array.size() == 1) {
            if(mCustomer_vehicle_Array.get(i).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                Constants.Autoselect = false;
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    // Status 1 marks that the add-vehicle flow has started. onResume reloads the
                    // vehicle list only when the value is 2.
                    Constants.mAdd_vehicles_stat = 1;
                    Bundle b = new Bundle();
                    b.putBoolean("edit", false);
                    Intent myIntent = new Intent(getActivity(), Add_Vehicle.class);
                    myIntent.putExtras(b);
                    startActivity(myIntent);
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            }
        } else if(mCustomer_vehicle_Array.size() > 1) {
            if(mCustomer_vehicle_Array.get(i).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                Constants.Autoselect = false;
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Constants.mAdd_vehicles_stat = 1;
                    Bundle b = new Bundle();
                    b.putBoolean("edit", false);
                    Intent myIntent = new Intent(getActivity(), Add_Vehicle.class);
                    myIntent.putExtras(b);
                    startActivity(myIntent);
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            } else {
                Constants.mMakeJobs = mCustomer_vehicle_Array.get(i).getMake();
                mCustomer_vehicle_Sk = Integer.parseInt(mCustomer_vehicle_Array.get(i).getCustomerVehicleSK());
                if(!TextUtils.isEmpty(mCustomer_vehicle_Array.get(i).getLicencePlateNo()))
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_lpn")+" "+mCustomer_vehicle_Array.get(i).getLicencePlateNo();
                else
                    mVehicle_Info = CommonCheck.GetLanguageObject("event_title_vin")+" "+mCustomer_vehicle_Array.get(i).getVIN();
            }
        }
    }

    /**
     * Despite its name, this shows a short Toast, which every validation message in this class
     * uses.
     */
    private void Show_Snackbar(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns its list at once, still empty, and fills it when the shop response arrives. Each
     * shop becomes a Child carrying its flags and custom options, all copied with IsEnabled 0 so
     * none starts checked. All children go into one Group named after the first shop's parent.
     * When the group holds exactly one shop, that shop is chosen automatically.
     */
    public ArrayList<Group> ListGroupdetails() {
        mProgress.show();
        ArrayList<Group> groups = new ArrayList<>();
        // This local list shadows the field of the same name. The callback builds into it and then
        // makes the field point to it.
        final ArrayList<Child>  mListChild_Array = new ArrayList<>();
        final Call<Shopbranch> getAllShops = CommonCheck.GetServicesUpgrade().mGet_All_Shops(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),"Y",String.valueOf(LoginDetails.getCUSTOMERSK()),"");
        getAllShops.enqueue(new Callback<Shopbranch>() {
            @Override
            public void onResponse(Call<Shopbranch> call, Response<Shopbranch> response) {
                if(response.code() == 200) {
                    Shopbranch shopbranch = response.body();
                    // The response fields are read directly. A null ServerMsg or Msg would throw
                    // here rather than being treated as a failure.
                    if (shopbranch != null && !TextUtils.isEmpty(shopbranch.ServerMsg.Msg) && shopbranch.ServerMsg.Msg.equalsIgnoreCase("Success")) {
                        ArrayList<String> mParentShopname = new ArrayList<>();
                        ArrayList<String> mParentShopLogo = new ArrayList<>();
                        ArrayList<String> mShopNames = new ArrayList<>();
                        ArrayList<String> mShopLogo = new ArrayList<>();
                        ArrayList<String> mAddress = new ArrayList<>();
                        ArrayList<String> mShopsks = new ArrayList<>();
                        ArrayList<String> mShow_Odometer = new ArrayList<>();
                        ArrayList<String> mShow_Offers = new ArrayList<>();
                        ArrayList<String> mDays = new ArrayList<>();
                        ArrayList<String> mIsPreferred = new ArrayList<>();
                        ArrayList<String> mShow_Times = new ArrayList<>();
                        ArrayList<String> mShowComment = new ArrayList<>();
                        HashMap<Integer, ArrayList<ShopCustomOptions>> mShopCustom = new HashMap<>();
                        for (int i = 0; i < shopbranch.ShopAndBranchList.size(); i++) {
                            // The parent name and logo come only from the first entry, so at most
                            // one group is ever built.
                            if (i == 0) {
                                mParentShopname.add(shopbranch.ShopAndBranchList.get(i).ParentShopName);
                                mParentShopLogo.add(shopbranch.ShopAndBranchList.get(i).Logo);
                            }
                            if (i >= 0) {
                                mShopNames.add(shopbranch.ShopAndBranchList.get(i).ShopName);
                                mShopLogo.add(shopbranch.ShopAndBranchList.get(i).Logo);
                                mAddress.add(shopbranch.ShopAndBranchList.get(i).Address);
                                mShopsks.add(shopbranch.ShopAndBranchList.get(i).ShopSK);
                                mShow_Odometer.add(shopbranch.ShopAndBranchList.get(i).ShowOdometer);
                                mShow_Offers.add(shopbranch.ShopAndBranchList.get(i).ShowOffer);
                                mDays.add(shopbranch.ShopAndBranchList.get(i).Day);
                                mIsPreferred.add(shopbranch.ShopAndBranchList.get(i).IsPreferredLocation);
                                mShow_Times.add(shopbranch.ShopAndBranchList.get(i).ShowTime);
                                mShowComment.add(shopbranch.ShopAndBranchList.get(i).ShowComment);
                            }
                            ArrayList<ShopCustomOptions> mShopCustomArray = new ArrayList<>();
                            for (int j = 0; j < shopbranch.ShopAndBranchList.get(i).getShopCustomOptions().size(); j++) {
                                ShopCustomOptions options = new ShopCustomOptions();
                                options.setIsEnabled(0);
                                options.setName(shopbranch.ShopAndBranchList.get(i).getShopCustomOptions().get(j).getName());
                                options.setShopToolsSK(shopbranch.ShopAndBranchList.get(i).getShopCustomOptions().get(j).getShopToolsSK());
                                mShopCustomArray.add(options);
                            }
                            // Options are keyed by the shop's index in the response, which the
                            // child loop below uses to look them up again.
                            mShopCustom.put(i, mShopCustomArray);
                        }
                        // The loop runs at most once, so group ends up as the single group built
                        // from the first entry, or null when the list is empty.
                        Group group = null;
                        for (int i = 0; i < mParentShopname.size(); i++) {
                            group = new Group();
                            group.setName(mParentShopname.get(i));
                            group.setLogo(mParentShopLogo.get(i));
                        }

                        for (int i = 0; i < mShopNames.size(); i++) {
                            Child child = new Child();
                            child.setName(mShopNames.get(i));
                            child.setImage(mShopLogo.get(i));
                            child.setAddress(mAddress.get(i));
                            child.setShopSK(mShopsks.get(i));
                            child.setShowOdometer(mShow_Odometer.get(i));
                            child.setShowOffer(mShow_Offers.get(i));
                            child.setDay(mDays.get(i));
                            child.setIsPreferredLocation(mIsPreferred.get(i));
                            child.setShowTime(mShow_Times.get(i));
                            child.setShowComment(mShowComment.get(i));
                            // The mobile-mechanic flag is read straight from the response by the
                            // same index, because no parallel list holds it.
                            child.setaIAmMobileMechanic(shopbranch.ShopAndBranchList.get(i).IAmMobileMechanic);
                            child.setaShopCustomModel(mShopCustom.get(i));
                            mListChild_Array.add(child);
                        }
                        if (group != null) {
                            group.setItems(mListChild_Array);
                        }
                        // If the response list is empty, group is null and nothing is added.
                        if (group != null) {
                            groups.add(group);
                        }
                        // The old children list is emptied and the field now points to the new
                        // one. onMethodCallback_Shops indexes into it with the position the dialog
                        // reports.
                        Add_Appointment_AdvisorFragment.this.mListChild_Array.clear();
                        Add_Appointment_AdvisorFragment.this.mListChild_Array = mListChild_Array;
                        String IsSingleLocation = LoginDetails.GetSingleLocation();
                        if(!groups.isEmpty() && !TextUtils.isEmpty(IsSingleLocation)) {
                            // Both SingleLocation settings choose a lone shop automatically. The
                            // difference is that with "1", an appointment being edited keeps its
                            // saved custom options instead of taking the shop's defaults.
                            if (IsSingleLocation.equalsIgnoreCase("1")) {
                                if(groups.get(0).getItems().size() == 1) {
                                    mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    mChoose_Shop.setText(groups.get(0).getItems().get(0).getName());
                                    mShopsk = groups.get(0).getItems().get(0).getShopSK();
                                    // The picker is rebuilt before the dates request so the
                                    // colored days land on the new calendar. ClearTimeAdvisor then
                                    // empties the advisor and time spinners left from any earlier
                                    // state.
                                    Show_CalenderPicker();
                                    GetApoinmentDates(mShopsk);
                                    ClearTimeAdvisor();
                                    if (!IsFromEditAppointment) {
                                        mShopCustomArray = groups.get(0).getItems().get(0).getaShopCustomModel();
                                        mServiceList.setAdapter(new ServiceList_Adapter(getActivity(), mShopCustomArray));
                                    }
                                    Show_DynamicViews(groups.get(0).getItems().get(0).getShowOdometer(), groups.get(0).getItems().get(0).getShowOffer(), groups.get(0).getItems().get(0).getShowTime(), groups.get(0).getItems().get(0).getShowComment());
                                }
                            } else {
                                if(groups.get(0).getItems().size() == 1) {
                                    mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    mChoose_Shop.setText(groups.get(0).getItems().get(0).getName());
                                    mShopsk = groups.get(0).getItems().get(0).getShopSK();
                                    Show_CalenderPicker();
                                    GetApoinmentDates(mShopsk);
                                    ClearTimeAdvisor();
                                    mShopCustomArray = groups.get(0).getItems().get(0).getaShopCustomModel();
                                    mServiceList.setAdapter(new ServiceList_Adapter(getActivity(), mShopCustomArray));
                                    Show_DynamicViews(groups.get(0).getItems().get(0).getShowOdometer(), groups.get(0).getItems().get(0).getShowOffer(), groups.get(0).getItems().get(0).getShowTime(), groups.get(0).getItems().get(0).getShowComment());
                                }
                            }
                        }
                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Shopbranch> call, Throwable t) {
                mProgress.dismiss();
            }
        });
        return groups;
    }

    /**
     * Applies the shop picked in the dialog. The services label, chosen jobs, date, advisors,
     * times, checked jobs, offer and promo code are all reset, because they depend on the shop.
     */
    @Override
    public void onMethodCallback_Shops(int i) {
        // mBuilder_child is set by Load_LocationDialog, which is the only place this callback can
        // come from.
        if (mBuilder_child.isShowing())
            mBuilder_child.dismiss();
        mShopsk = mListChild_Array.get(i).getShopSK();
        mStart_Day = mListChild_Array.get(i).getDay();
        mChoose_Shop.setText(mListChild_Array.get(i).getName());
        mChoose_Services.setText(CommonCheck.GetLanguageObject("Select_Services"));
        Services_Jobs_Packages.mWorkDescription.clear();
        Constants.offersk = "";
        mPromocode.setText(CommonCheck.GetLanguageObject("Apply_Offer"));
        mChoose_Date.setText(CommonCheck.GetLanguageObject("Select_Date"));
        Show_CalenderPicker();
        GetApoinmentDates(mShopsk);
        ClearTimeAdvisor();
        mShopCustomArray = mListChild_Array.get(i).getaShopCustomModel();
        mServiceList.setAdapter(new ServiceList_Adapter(getActivity(), mShopCustomArray));
        Show_DynamicViews(mListChild_Array.get(i).getShowOdometer(), mListChild_Array.get(i).getShowOffer(), mListChild_Array.get(i).getShowTime(), mListChild_Array.get(i).getShowComment());
        // A shop whose IsPreferredLocation is "0" gets a notice naming it. That dialog only shows
        // text and an OK button and sends nothing to the server.
        if(mListChild_Array.get(i).getIsPreferredLocation().equalsIgnoreCase("0"))
            SetPreferredLocation(mListChild_Array.get(i).getName());
    }

    /**
     * The localized template carries a "$$$$" token, which is replaced with the shop name.
     */
    public void SetPreferredLocation(String shopname) {
        @SuppressLint("InflateParams") Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layoutpreferred);
        String finaltext = CommonCheck.GetLanguageObject("set_as_preferred_location").replace("$$$$",shopname);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView title = dialog.findViewById(R.id.titleheader);
        title.setText(finaltext);
        yes.setText(CommonCheck.GetLanguageObject("Ok"));
        yes.setOnClickListener(view -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Runs on first display and on every return from the services, offer and add-vehicle screens.
     * On first display it comes right after Variableinit, so it hides the HUD while that method's
     * requests are still running. A non-empty promo code set elsewhere is written onto the offer
     * row.
     */
    @Override
    public void onResume() {
        super.onResume();
        mProgress.dismiss();
        if(!TextUtils.isEmpty(Constants.promocode))
            mPromocode.setText(Constants.promocode);
        if(!Constants.mEdit_Appointment) {
            // Recounts the selected jobs, for example 2 selected gives "2 " plus the label, and
            // zero restores the "Select_Services" text. In edit mode this happens only while
            // mResume_Appointment is set.
            if(Services_Jobs_Packages.mJobPac_Click) {
                int mCount = 0;
                for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
                    if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted())
                        mCount++;
                }
                if(mCount > 0)
                    mChoose_Services.setText(mCount+" "+CommonCheck.GetLanguageObject("Service_sel_label"));
                else
                    mChoose_Services.setText(CommonCheck.GetLanguageObject("Select_Services"));
            }
        } else {
            if(Constants.mResume_Appointment) {
                if (Services_Jobs_Packages.mJobPac_Click) {
                    int mCount = 0;
                    for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
                        if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted())
                            mCount++;
                    }
                    if (mCount > 0)
                        mChoose_Services.setText(mCount + " " + CommonCheck.GetLanguageObject("Service_sel_label"));
                    else
                        mChoose_Services.setText(CommonCheck.GetLanguageObject("Select_Services"));
                }
            }
        }

        // Status 2 clears the list and fetches the vehicles again. The callback then selects the
        // last real vehicle, which it treats as the one just added.
        if(Constants.mAdd_vehicles_stat == 2) {
            mCustomer_vehicle_Array.clear();
            GetCustomerVehicles();
        }
    }

    /**
     * Loads the advisors for a date and shop. On a "Success" message the whole response is kept in
     * mAppointmentAdvisorModel, because Load_Hours looks up hours by spinner position there. A
     * placeholder advisor with RecId "-1" is put at index 0. When IsEdit is true, the saved
     * advisor and time are selected.
     */
    private void GetServiceAdvisor_List(String Date, String mShopsk, final boolean IsEdit) {
        mProgress.show();
        AppointmentAdvisor_Request mAdvisor_Request = new AppointmentAdvisor_Request();
        mAdvisor_Request.setSelectedDate(Date);
        mAdvisor_Request.setShopSK(mShopsk);
        mAdvisor_Request.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        Call<AppointmentAdvisor_Response> getAdvisors = CommonCheck.GetServicesUpgrade().GetAppointmentAdvisors(mAdvisor_Request);
        getAdvisors.enqueue(new Callback<AppointmentAdvisor_Response>() {
            @Override
            public void onResponse(Call<AppointmentAdvisor_Response> call, Response<AppointmentAdvisor_Response> response) {
                if(response.code() == 200) {
                    mProgress.dismiss();
                    AppointmentAdvisor_Response mAppointmentDates = response.body();
                    if(mAppointmentDates != null) {
                        if(!TextUtils.isEmpty(mAppointmentDates.getServerMsg().getMsg())) {
                            if(mAppointmentDates.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                mAppointmentAdvisorModel = mAppointmentDates;
                            if (mAppointmentDates.getServiceAdvisor() != null) {
                                mServiceAdvisor_Array = mAppointmentDates.getServiceAdvisor();
                                ServiceAdvisor bean = new ServiceAdvisor();
                                bean.setRecId("-1");
                                bean.setReceivingName(CommonCheck.GetLanguageObject("select_advisor"));
                                mServiceAdvisor_Array.add(0,bean);
                                if(mServiceAdvisor_Array != null && mServiceAdvisor_Array.size() > 0) {
                                    ServiceAdvisor_Adapter advisor_adapter = new ServiceAdvisor_Adapter(getActivity(), mServiceAdvisor_Array);
                                    mServiceAdvisor_Spinner.setAdapter(advisor_adapter);
                                }
                                // The saved advisor is found by a case-insensitive name match, and
                                // index 0 is used when no name matches. A saved id of "0" selects
                                // position 1, the first real advisor. Load_Hours with its last
                                // argument true appends the saved time.
                                if (IsEdit && ! TextUtils.isEmpty(mRcId)) {
                                    int iCounter = 0;
                                    if(!mRcId.equalsIgnoreCase("0")) {
                                        for(int i = 0; i < mServiceAdvisor_Array.size(); i++){
                                            if(!TextUtils.isEmpty(mServiceAdvisor_Array.get(i).getReceivingName())) {
                                                if(mServiceAdvisor_Array.get(i).getReceivingName().equalsIgnoreCase(mReceiverName)){
                                                    iCounter = i;
                                                    break;
                                                }
                                            }
                                        }
                                        if (iCounter != -1) {
                                            mServiceAdvisor_Spinner.setSelection(iCounter, false);
                                            Load_Hours(iCounter, mRcId, true);
                                        }
                                    } else {
                                        mServiceAdvisor_Spinner.setSelection(1, false);
                                        Load_Hours(1, mRcId, true);
                                    }
                                }
                            }
                            // The selection listener is attached only on the success path, so
                            // advisor choices do nothing until one advisor list has loaded.
                            mServiceAdvisor_Spinner.setOnItemSelectedListener(Add_Appointment_AdvisorFragment.this);
                            }
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AppointmentAdvisor_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Requests the bookable dates starting from today. On "Success" it rebuilds the available list
     * and the calendar events. Each date is converted to the And_DateFormat pattern, then turned
     * into milliseconds for an event that is green when IsAvailable is "1" and red otherwise. The
     * events go on the current calendar only.
     */
    private void GetApoinmentDates(String mShopSK) {
        mProgress.show();
        AppointmentAdvisor_Request advisor_request = new AppointmentAdvisor_Request();
        advisor_request.setCurrentDate(CommonCheck.Currentdate(new Date()));
        advisor_request.setShopSK(mShopSK);
        Call<AppointmentDates_Response> getAdvisors = CommonCheck.GetServicesUpgrade().GetAppointmentDates(advisor_request);
        getAdvisors.enqueue(new Callback<AppointmentDates_Response>() {
            @Override
            public void onResponse(Call<AppointmentDates_Response> call, Response<AppointmentDates_Response> response) {
                if(response.code() == 200) {
                    AppointmentDates_Response mAppointmentDates = response.body();
                    // The body is read without a null check, so a 200 response must always carry
                    // one.
                    if (!TextUtils.isEmpty(mAppointmentDates.getServerMsg().getMsg())) {
                        if (mAppointmentDates.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mProgress.dismiss();
                            mList_Date_Available.clear();
                            if (mAppointmentDates.getAppointmentDates() != null) {
                                mList_Date_Available.clear();
                                mCompactCalendarView.removeAllEvents();
                                for (int i = 0; i < mAppointmentDates.getAppointmentDates().size(); i++) {
                                    if (mAppointmentDates.getAppointmentDates().get(i).getIsAvailable().equalsIgnoreCase("1")) {
                                        mList_Date_Available.add(CommonCheck.ChangeCalendarformat(mAppointmentDates.getAppointmentDates().get(i).getDate()));
                                        Event ev1 = new Event(Color.GREEN, getmilliseconds(CommonCheck.ChangeCalendarformat(mAppointmentDates.getAppointmentDates().get(i).getDate())));
                                        mCompactCalendarView.addEvent(ev1);
                                        mCompactCalendarView.invalidate();
                                    } else {
                                        Event ev1 = new Event(Color.RED, getmilliseconds(CommonCheck.ChangeCalendarformat(mAppointmentDates.getAppointmentDates().get(i).getDate())));
                                        mCompactCalendarView.addEvent(ev1);
                                        mCompactCalendarView.invalidate();
                                    }
                                }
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
            public void onFailure(Call<AppointmentDates_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Parses a date with the And_DateFormat pattern. On a ParseException it returns 0, the epoch,
     * so the event lands there instead of on the intended day.
     */
    private long getmilliseconds(String ChangeCalendarformat) {
        SimpleDateFormat sdf = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat",""));
        long timeInMilliseconds = 0;
        try {
            Date mDate = sdf.parse(ChangeCalendarformat);
            timeInMilliseconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.serviceadvisor:
                // Position 0 is the placeholder in both spinners, so choosing it changes nothing.
                // A real advisor copies its id, code and name for the booking and reloads the time
                // spinner with that advisor's hours.
                if(position != 0) {
                    mRcId = mServiceAdvisor_Array.get(position).getRecId();
                    mRcCode = mServiceAdvisor_Array.get(position).getReceiverCode();
                    mReceiverName = mServiceAdvisor_Array.get(position).getReceivingName();
                    Load_Hours(position, mRcId, false);
                }
                break;
            case R.id.selecttime:
                // The time spinner also fills mSelected_Time here, and onClick reads it once more
                // just before booking.
                if(position != 0) {
                    mSelected_Time = mAppointmentTime_Spinner.getSelectedItem().toString();
                }
                break;
            case R.id.promocodeoption:
                if(mChoose_Date.getText().toString().equalsIgnoreCase(CommonCheck.GetLanguageObject("Select_Date"))){
                    Show_Snackbar(CommonCheck.GetLanguageObject("invalidates"));
                } else {
                    startActivity(new Intent(getActivity(), OfferCode.class));
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    /**
     * Fills the time spinner with the "Time" placeholder followed by the advisor's hours whose
     * IsAvailable is "1". When left is true, the saved time is appended and selected. For example,
     * hours 09:00 and 11:00 available, 10:00 not, and a saved 10:00 give "Time", 09:00, 11:00,
     * 10:00 with index 3 selected. When the advisor has no hours, left true shows only the saved
     * time and false shows nothing.
     */
    private void Load_Hours(int position, String id, boolean left) {
        mList_Timing_Available.clear();
        if(mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour() != null) {
            if (mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().size() > 0) {
                mList_Timing_Available.add(CommonCheck.GetLanguageObject("Time"));
                for (int i = 0; i < mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().size(); i++) {
                    if (!TextUtils.isEmpty(mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().get(i).getIsAvailable())) {
                        if (mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().get(i).getIsAvailable().equalsIgnoreCase("1"))
                            mList_Timing_Available.add(mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().get(i).getHour());
                    }
                }
                Time_Adapter time_adapter = new Time_Adapter(getActivity(), mList_Timing_Available);
                mAppointmentTime_Spinner.setAdapter(time_adapter);
                if (left) {
                    // The saved time is added after the adapter is built over the same list, and
                    // the adapter is set again so the spinner picks up the extra last item.
                    mList_Timing_Available.add(mSelected_Time);
                    mAppointmentTime_Spinner.setAdapter(time_adapter);
                    mAppointmentTime_Spinner.setSelection(mList_Timing_Available.size()-1, false);
                }
            } else if (left) {
                mList_Timing_Available.clear();
                mList_Timing_Available.add(mSelected_Time);
                Time_Adapter time_adapter = new Time_Adapter(getActivity(), mList_Timing_Available);
                mAppointmentTime_Spinner.setAdapter(time_adapter);
            } else {
                EmptyHoursAdapter();
            }
        } else if (left) {
            mList_Timing_Available.clear();
            mList_Timing_Available.add(mSelected_Time);
            Time_Adapter time_adapter = new Time_Adapter(getActivity(), mList_Timing_Available);
            mAppointmentTime_Spinner.setAdapter(time_adapter);
        } else {
            EmptyHoursAdapter();
        }
    }

    /**
     * Shows or hides the optional fields from the shop flags. "0" or empty hides a field. An empty
     * ShowTime hides the time row and clears IsHoursShown, so booking does not require a time.
     */
    private void Show_DynamicViews(String ShowOdometer, String ShowOffer,String ShowTime, String ShowComment) {
        if(!TextUtils.isEmpty(ShowOdometer)) {
            if(ShowOdometer.equalsIgnoreCase("0"))
                mOdometer_Edittext.setVisibility(View.GONE);
            else
                mOdometer_Edittext.setVisibility(View.VISIBLE);
        } else {
            mOdometer_Edittext.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(ShowOffer)) {
            if(ShowOffer.equalsIgnoreCase("0"))
                mPromocode.setVisibility(View.GONE);
            else
                mPromocode.setVisibility(View.VISIBLE);
        } else {
            mPromocode.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(ShowTime)) {
            // A ShowTime of "0" also hides the row and clears IsHoursShown. Any other non-empty
            // value shows the row and makes a time required again.
            if(ShowTime.equalsIgnoreCase("0")) {
                mTimeLayout.setVisibility(View.GONE);
                IsHoursShown = false;
            }
            else {
                IsHoursShown = true;
                mTimeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mTimeLayout.setVisibility(View.GONE);
            IsHoursShown = false;
        }
        if(!TextUtils.isEmpty(ShowComment)) {
            if(ShowComment.equalsIgnoreCase("0"))
                mAdditionalNotes_Edittext.setVisibility(View.GONE);
            else
                mAdditionalNotes_Edittext.setVisibility(View.VISIBLE);
        } else {
            mAdditionalNotes_Edittext.setVisibility(View.GONE);
        }
    }

    /**
     * An empty adapter leaves the time spinner with no selected item, so onClick keeps the earlier
     * mSelected_Time.
     */
    private void EmptyHoursAdapter() {
        mList_Timing_Available.clear();
        Time_Adapter time_adapter = new Time_Adapter(getActivity(), mList_Timing_Available);
        mAppointmentTime_Spinner.setAdapter(time_adapter);
    }

    /**
     * Called whenever the shop changes. It empties the advisor and time spinners, clears the
     * checked-jobs map and nulls the promo code. onResume treats that null like an empty string
     * and leaves the offer row text alone.
     */
    private void ClearTimeAdvisor() {
        mServiceAdvisor_Array.clear();
        ServiceAdvisor_Adapter advisor_adapter = new ServiceAdvisor_Adapter(getActivity(), mServiceAdvisor_Array);
        mServiceAdvisor_Spinner.setAdapter(advisor_adapter);

        mList_Timing_Available.clear();
        Time_Adapter time_adapter = new Time_Adapter(getActivity(), mList_Timing_Available);
        mAppointmentTime_Spinner.setAdapter(time_adapter);
        Constants.mChecked_Position.clear();
        Constants.promocode = null;
    }
}
