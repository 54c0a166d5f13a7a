/*
 * Collects a towing enquiry on one screen and posts it to the server. The device location, a
 * shared observable, fills the static mLatLng and mLocationMedium and triggers a fetch of nearby
 * towing companies and vehicle statuses into static lists that the pickers read. The company is
 * chosen in Choose_Towservices, whose static mTowingCompanySK and mTowingName are read back here,
 * while the vehicle status and customer vehicle are chosen in dialogs whose adapters call back
 * into this fragment with a row position. Submit checks that a company and a position are set,
 * geocodes the typed drop address, sends the request and, on success, clears the shared choices
 * and finishes the host activity.
 */
package com.calromex.Louca_Automotive.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.TowingVeh_Onclick;
import com.calromex.Louca_Automotive.Interface_Onclick.VehicleType_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.CurrentLocationListener;
import com.calromex.Louca_Automotive.activity.Choose_Towservices;
import com.calromex.Louca_Automotive.activity.FindMyLocation;
import com.calromex.Louca_Automotive.adapters.TowingCustVeh_Adapter;
import com.calromex.Louca_Automotive.adapters.VehicleStatus_Adapter;
import com.calromex.Louca_Automotive.adapters.VehicleType_Adapter;
import com.calromex.Louca_Automotive.models.AddTowing_Request;
import com.calromex.Louca_Automotive.models.AddTowing_Response;
import com.calromex.Louca_Automotive.models.AllOnclick;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;
import com.calromex.Louca_Automotive.models.CrashReport_Request;
import com.calromex.Louca_Automotive.models.CustomerVeh_Response;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.calromex.Louca_Automotive.models.ServerMessage;
import com.calromex.Louca_Automotive.models.TowingList_Request;
import com.calromex.Louca_Automotive.models.TowingList_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.model.LatLng;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.travijuu.numberpicker.library.NumberPicker;
import com.what3words.androidwrapper.What3WordsV3;
import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Towing_Enquiry extends Fragment implements View.OnClickListener, AllOnclick, VehicleType_Onclick, TowingVeh_Onclick {
    /**
     * mFileCopy shows the what3words map text once a conversion succeeds and copies its current
     * text to the clipboard when tapped; mLocationAddress shows the reverse-geocoded address with
     * wording that depends on the medium.
     */
    private TextView mLocationAddress,mFileCopy,mVehicleStatus,mSelectTowing,mSelectvehicle;
    private EditText mMobileNo,mDropLocation,mNotes;
    private LocationManager mLocationManager;
    private CheckBox mSharetoShop;
    private KProgressHUD mProgress;
    /**
     * mDialog is reused for both the vehicle status list and the customer vehicle list, so
     * whichever of the two opened last is the one the adapter callbacks dismiss; mDialogType holds
     * the body type grid.
     */
    private Dialog mDialog,mDialogType;
    private NumberPicker mNoofPeople;
    /**
     * Public static lists that outlive this fragment instance; GetTowingCompanyList replaces them
     * whole after a successful response, and the vehicle status dialog and its callback read
     * mVehicleStatusArray.
     */
    public static ArrayList<TowingList_Response.TowingCompany> mListTowingArray = new ArrayList();
    public static ArrayList<TowingList_Response.VehicleStatus> mVehicleStatusArray = new ArrayList();
    private PreferenceManager mPrefs;
    /**
     * Shared vehicle position: null until the first fix or chosen spot, and reset to (0,0) after a
     * successful submit, which submit and onResume both treat as no position.
     */
    public static LatLng mLatLng;
    /**
     * Records how the vehicle location was picked: 1 for the device fix, 2 for a pinned map
     * location, 3 for what3words, 0 (as Towing_Services opens) for none yet. It is sent to the
     * server as LocationMedium.
     */
    public static int mLocationMedium = 0;
    private AppProcessBar mAppProgressBar;
    /**
     * Filled by the pickers, geocoding and what3words, and sent as they are on submit; any the
     * user never set goes into the request as null.
     */
    private String mTowingVehicleStatusSK = null,mWhats3Words = null,mCustomerVehicleSK = null,mVehicleLocation = null;
    private What3WordsV3 mWhat3WordsV3;
    /**
     * Holds the vehicles from the last successful GetCustomerVehicles call;
     * onMethodCallbackVehicle indexes into it with the adapter's position, so it must be the same
     * list the adapter shows.
     */
    private ArrayList<CustomerVeh_Response.CustomerVehicles> mCustomerVehArray = new ArrayList<>();
    /**
     * Body types shown in the type grid; onMethodCallbackType indexes into it, which is why
     * GetVehicleType assigns it before building the adapter.
     */
    private ArrayList<BodyTypeGroup> mBodyTypeArray = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.towing_enquiry,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All wiring runs here, after the view exists, because Variableinit looks up every child
        // view from it.
        Variableinit(view);
    }

    private void Variableinit(View v){
        // Used only to check whether the GPS provider is on before a location observer is
        // registered.
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        mPrefs = PreferenceManager.getInstance();
        // Spinner shown during the towing company fetch; being cancellable, the user can dismiss
        // it, and the Retrofit call is not tied to it.
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
       // A separate progress dialog used by submit and by the customer vehicle fetch; each
       // callback path that finishes those requests closes it.
       mAppProgressBar = new AppProcessBar(requireContext());
       // Client used only by the what3words option in ChooseMapOptions to convert coordinates into
       // three words.
       mWhat3WordsV3 = new What3WordsV3("YOUR_WHAT3WORDS_API_KEY", getActivity());

        mFileCopy =  v.findViewById(R.id.filewhats3word);
        mVehicleStatus =  v.findViewById(R.id.vehiclestatus);
        mLocationAddress =  v.findViewById(R.id.locationaddress);
        mSelectTowing = v.findViewById(R.id.selecttowing);
        mNoofPeople = v.findViewById(R.id.number_picker);
        mMobileNo = v.findViewById(R.id.mobilelo);
        mDropLocation = v.findViewById(R.id.droplocation);
        mSharetoShop = v.findViewById(R.id.sharetoshop);
        TextView findmycar =  v.findViewById(R.id.findmycar);
        TextView findmycarBymap =  v.findViewById(R.id.findmycarmap);
        TextView noofppl =  v.findViewById(R.id.noofpeoplelabel);
        TextView submit =  v.findViewById(R.id.submit);
        mSelectvehicle = v.findViewById(R.id.selectvehicle);
        mNotes = v.findViewById(R.id.notes);


        // The second argument picks the trailing icon: 2 a location icon, 1 a right arrow, 0 none.
        SetBackgroundColor(findmycar,2);
        SetBackgroundColor(findmycarBymap,0);
        SetBackgroundColor(submit,0);
        SetBackgroundColor(mSelectvehicle,1);
        SetBackgroundColor(mSelectTowing,1);
        SetBackgroundColor(mVehicleStatus,1);

        // Colours come from LoginDetails as strings; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, which would stop the view setup
        // here.
        noofppl.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mSharetoShop.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mFileCopy.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mLocationAddress.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

        findmycar.setText("My Location");
        findmycarBymap.setText("Use Maps");
        noofppl.setText("No of Peoples");
        submit.setText("Submit");
        mSelectTowing.setText("Select Towing Company");
        mSelectvehicle.setText("Select Vehicle");
        mVehicleStatus.setText("Select Vehicle Status");

        mSharetoShop.setText("Share with Shop");
        mNotes.setHint("Notes");
        mMobileNo.setHint("Mobile No");
        mDropLocation.setHint("Drop Location");

        // Pre-fills the phone with the logged-in user's mobile; the user can edit it, and submit
        // sends whatever text is in the field then.
        mMobileNo.setText(LoginDetails.getMobile());

        // On click listeners
        findmycar.setOnClickListener(this);
        findmycarBymap.setOnClickListener(this);
        submit.setOnClickListener(this);
        mSelectTowing.setOnClickListener(this);
        mSelectvehicle.setOnClickListener(this);
        mVehicleStatus.setOnClickListener(this);
        // A tap copies whatever mFileCopy currently shows, so before a what3words conversion it
        // copies the layout's own text.
        mFileCopy.setOnClickListener(this);

        // Getting a location fix sets medium 1 and immediately fetches the nearby towing companies
        // and vehicle statuses into the static lists used by the pickers. A spot pinned on the map
        // (2) or by what3words (3) is kept; later fixes only fetch the companies again.
        CurrentLocationListener.getInstance(getActivity()).observe(this, location -> {
            // Below 2 covers 0 (nothing yet) and 1 (device fix). Example: with medium 2 from a map
            // pin the fix leaves mLatLng alone, but the company list is still fetched around the
            // device, not the pinned spot.
            if (mLocationMedium < 2) {
                mLocationMedium = 1;
                mLatLng = new LatLng(location.getLatitude(),location.getLongitude());
            }
            // No distance is sent; every emission from the listener shows the spinner and sends a
            // new company request.
            GetTowingCompanyList(String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()),null);
        });
    }

    /**
     * Styles a label as a rounded button in the login colours: the eight radii are x/y pairs for
     * the four corners, all 20 pixels.
     */
    private void SetBackgroundColor(TextView mTv,int mIcon){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        gd.setCornerRadii(new float[] {20,20, 20, 20, 20, 20, 20, 20 });
        mTv.setBackground(gd);
        mTv.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));


        if(mIcon == 1){
            Drawable imgResponseRating = getContext().getResources().getDrawable(R.drawable.ic_keyboard_right);
            if (imgResponseRating != null) {
                // SRC_IN tints the icon's opaque pixels with the button text colour, so the icon
                // matches the label text.
                imgResponseRating.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
                mTv.setCompoundDrawablesWithIntrinsicBounds(null, null, imgResponseRating , null);
            }
        }else if(mIcon == 2){
            Drawable imgResponseRating = getContext().getResources().getDrawable(R.drawable.mylocationico);
            if (imgResponseRating != null) {
                imgResponseRating.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
                mTv.setCompoundDrawablesWithIntrinsicBounds(null, null, imgResponseRating , null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each clickable view of this fragment registered this fragment as its listener in
        // Variableinit, so dispatch is by view id.
        switch(v.getId())
        {
            case R.id.findmycar:
                // With GPS off the user is sent to the system location settings and no observer is
                // added; a second tap after enabling it does the work.
                if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } else {

                    // Each tap adds another observer to the shared listener, and every one of them
                    // updates the position and the address label until a spot is pinned on the
                    // map or by what3words.
                    mLocationMedium = 1;
                    CurrentLocationListener.getInstance(getActivity()).observe(this, location -> {
                        if (mLocationMedium < 2) {
                            mLatLng = new LatLng(location.getLatitude(),location.getLongitude());
                            mLocationMedium = 1;
                            // Unlike the observer added in Variableinit, this one also refreshes
                            // the address label on each fix.
                            UpdateMylocationAddress(mLocationMedium,mLatLng.latitude,mLatLng.longitude);
                        }
                    });
                }
                break;
            case R.id.findmycarmap:
                ChooseMapOptions();

                break;
            case R.id.filewhats3word:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is only metadata; the copied text is what mFileCopy displays.
                ClipData clip = ClipData.newPlainText("label", mFileCopy.getText().toString());
                clipboard.setPrimaryClip(clip);

                ShowToast("Link Copied");
                break;
            case R.id.selecttowing:
                // Company choice happens in Choose_Towservices; its static mTowingCompanySK and
                // mTowingName are read on submit and in onResume when this screen shows again.
                startActivity(new Intent(getActivity(), Choose_Towservices.class));
                break;
            case R.id.vehiclestatus:
                // Does nothing until GetTowingCompanyList has filled the status list, so a tap
                // before the first successful fetch is silently ignored.
                if(mVehicleStatusArray.size() > 0){
                    LoadVehicleStatus();
                }

                break;
            case R.id.selectvehicle:
                // With exactly one body type the grid is skipped. The loop keeps the last entry
                // whose status is "1"; if that single entry's status is anything else, mBTGroup
                // stays null and the vehicle request goes out with a null type.
                if(CommonCheck.GetBodyTypeReturn().size() == 1){
                    String mBTGroup = null;
                    for(int i = 0; i < CommonCheck.GetBodyTypeReturn().size(); i++)
                    {
                        if( CommonCheck.GetBodyTypeReturn().get(i).getStatus().equalsIgnoreCase("1")){
                            mBTGroup = CommonCheck.GetBodyTypeReturn().get(i).getBTGroupSK();
                        }
                    }

                    GetCustomerVehicles(mBTGroup);
                }else {

                    // Zero or two or more body types open the grid so the user picks one first.
                    GetVehicleType();
                }
                break;
            case R.id.submit:
                // All inputs are read up front; validation below checks only the company and the
                // vehicle position.
                String mNoofPeopleStr = String.valueOf(mNoofPeople.getValue());
                String mNotesStr = mNotes.getText().toString();
                String mPhoneNumber = mMobileNo.getText().toString();
                LatLng mLatlng = null;
                String mDropLocationStr = mDropLocation.getText().toString();

                // Zero means no company has been picked; this screen sets it back to 0 after a
                // successful submit.
                if(Choose_Towservices.mTowingCompanySK == 0){
                    ShowToast("Please Select Towing Services");

                }else if(mLatLng == null || mLatLng.latitude == 0){
                    // No fix or chosen spot yet: a latitude of 0 means no position, as in onResume.
                    ShowToast("Please choose the vehicle location");
                }else {
                    // Geocoder lookup by name blocks until it returns; an empty field, no match or
                    // an IOException leaves mLatlng null, and the drop geolocation is then simply
                    // not set.
                    if(!TextUtils.isEmpty(mDropLocationStr)){
                         mLatlng = GetCoordfromAddress(getActivity(), mDropLocationStr);

                    }
                    // Shown before the request is queued; success, non-200 and failure paths of
                    // the callback each close it.
                    mAppProgressBar.showDialog(null);
                    AddTowing_Request mRequest = new AddTowing_Request();

                    mRequest.setTowingCompanySK(String.valueOf(Choose_Towservices.mTowingCompanySK));
                    // mCustomerVehicleSK is null when no vehicle was picked; nothing here requires
                    // one.
                    mRequest.setVehicleSK(mCustomerVehicleSK);
                    mRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
                    mRequest.setBusinessSK(LoginDetails.getParentShopSK());
                    mRequest.setMembershipNumber("");
                    mRequest.setPhoneNo(mPhoneNumber);
                    mRequest.setEmail(LoginDetails.getEMail());
                    // Plain double-to-string concatenation: latitude 51.5 and longitude -0.12 give
                    // "51.5,-0.12".
                    mRequest.setVehicleLocation(mLatLng.latitude +","+ mLatLng.longitude);
                    // The address line stored by the last successful UpdateMylocationAddress, or
                    // null if reverse geocoding never produced one.
                    mRequest.setVehicleGeoLocation(mVehicleLocation);
                    mRequest.setDropLocation(mDropLocationStr);

                    if(mLatlng != null){
                        // A drop geocoded to latitude 0 is treated as no position, the same rule
                        // used for the vehicle position.
                        if(mLatlng.latitude != 0)
                        mRequest.setDropGeoLocation(mLatlng.latitude +","+mLatlng.longitude);
                    }

                    mRequest.setVehicleStatus(mTowingVehicleStatusSK);
                    mRequest.setNumberOfPeople(mNoofPeopleStr);
                    mRequest.setNotes(mNotesStr);

                    // The checkbox is sent as the string flag "1" or "0".
                    if(mSharetoShop.isChecked()){
                        mRequest.setShareToShop("1");
                    }else {
                        mRequest.setShareToShop("0");
                    }

                    // Sent as its digit: a device fix gives "1", a map pin "2", what3words "3".
                    mRequest.setLocationMedium(String.valueOf(mLocationMedium));
                    // Null unless a what3words conversion finished and was shown.
                    mRequest.setWhatThreeWords(mWhats3Words);

                    CommonCheck.GetServicesUpgrade().AddTowingServices(mRequest).enqueue(new Callback<AddTowing_Response>() {
                        @Override
                        public void onResponse(Call<AddTowing_Response> call, Response<AddTowing_Response> response) {
                            // Only HTTP 200 is read; any other status closes the progress dialog
                            // without a message.
                            if(response.code() == 200){
                                mAppProgressBar.closeIfShowing();
                                AddTowing_Response mResponse = response.body();
                                // "Success" is matched ignoring case; any other non-empty message
                                // is shown as its display text and the form stays open, while an
                                // empty message shows nothing.
                                if(!TextUtils.isEmpty(mResponse.getServerMsg().getMsg())){
                                    if(mResponse.getServerMsg().getMsg().equalsIgnoreCase("Success")){
                                        ShowToast(mResponse.getServerMsg().getDisplayMsg());
                                        // After success the shared position is reset to (0,0) and
                                        // the company choice cleared, so the next enquiry starts
                                        // without the old choices.
                                        mLatLng = new LatLng(0, 0);
                                        Choose_Towservices.mTowingName = null;
                                        Choose_Towservices.mTowingCompanySK = 0;
                                        // Finishing the host activity closes this screen after the
                                        // toast is queued.
                                        getActivity().finish();
                                    }else {
                                        ShowToast(mResponse.getServerMsg().getDisplayMsg());
                                    }

                                }
                            }else {
                                mAppProgressBar.closeIfShowing();
                            }
                        }

                        @Override
                        public void onFailure(Call<AddTowing_Response> call, Throwable t) {
                            // A network failure closes the progress dialog with no message to the
                            // user.
                            mAppProgressBar.closeIfShowing();
                        }
                    });
                }


                break;
        }
    }

    /**
     * Shows the body types in a three-column grid; a tap calls onMethodCallbackType with the row
     * position.
     */
    private void GetVehicleType(){
        mDialogType = new Dialog(getActivity());
        mDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogType.setContentView(R.layout.choosevehicletype);

        TextView mTitle = mDialogType.findViewById(R.id.titleheader);
        // The title comes from the language lookup by key rather than a fixed string.
        mTitle.setText(CommonCheck.GetLanguageObject("select_vehicle_type"));
        mTitle.setTextColor(Color.BLACK);

        RecyclerView mRateList = mDialogType.findViewById(R.id.choosevehicletype);
        mRateList.setHasFixedSize(true);
        mRateList.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // Assigned before the adapter is built so the position returned to onMethodCallbackType
        // indexes the same list the grid shows.
        mBodyTypeArray = CommonCheck.GetBodyTypeReturn();
        VehicleType_Adapter mAdapterChooseVehicleType = new VehicleType_Adapter(getActivity(),mBodyTypeArray,this);
        mRateList.setAdapter(mAdapterChooseVehicleType);

        mDialogType.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogType.show();
    }

    /**
     * Fetches the customer's vehicles for one body type group and lists them in mDialog; a tap
     * calls onMethodCallbackVehicle with the row position.
     */
    private void GetCustomerVehicles(String mVehicleType){

        mAppProgressBar.showDialog(null);

        GetCustomer_Vehicle_Request mRequest = new GetCustomer_Vehicle_Request();
        mRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mRequest.setNeedLangaugeLabel("Y");
        mRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mRequest.setDeviceType("Android");
        // mVehicleType can be null when the single-body-type path found no entry with status "1".
        mRequest.setVehicleType(mVehicleType);

        CommonCheck.GetServicesUpgrade().GetTowingVehicles(mRequest).enqueue(new Callback<CustomerVeh_Response>() {
            @Override
            public void onResponse(Call<CustomerVeh_Response> call, Response<CustomerVeh_Response> response) {
              if(response.code() == 200){
                  CustomerVeh_Response mResponse = response.body();
                  if(mResponse != null) {
                      if (!TextUtils.isEmpty(mResponse.getServerMsg().getMsg())) {
                          if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                              mAppProgressBar.closeIfShowing();

                                // An empty vehicle list opens no dialog and shows no message.
                                if(mResponse.getCustomerVehicles().size() > 0){
                                    mDialog = new Dialog(getActivity());
                                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    mDialog.setContentView(R.layout.vehiclestatus);

                                    TextView mTitle = mDialog.findViewById(R.id.title);
                                    mTitle.setText("Customer Vehicles");
                                    mTitle.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                                    mTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));


                                    RecyclerView mRateList = mDialog.findViewById(R.id.statusrecyclerview);
                                    mRateList.setHasFixedSize(true);
                                    mRateList.setItemViewCacheSize(20);
                                    mRateList.setDrawingCacheEnabled(true);
                                    mRateList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                    mRateList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    // Replaced before the adapter is created, so positions passed
                                    // back by the adapter line up with this list.
                                    mCustomerVehArray = mResponse.getCustomerVehicles();
                                    // Towing_Enquiry.this is needed because inside the anonymous
                                    // Callback plain this is the callback object.
                                    TowingCustVeh_Adapter mAdapterVehmodel = new TowingCustVeh_Adapter(getActivity(), mCustomerVehArray,Towing_Enquiry.this);
                                    mRateList.setAdapter(mAdapterVehmodel);

                                    mDialog.show();
                                }

                          } else {
                              mAppProgressBar.closeIfShowing();
                          }
                      }

                  }
              }else {
                  mAppProgressBar.closeIfShowing();
              }
            }

            @Override
            public void onFailure(Call<CustomerVeh_Response> call, Throwable t) {
                mAppProgressBar.closeIfShowing();
            }
        });
    }

    private void ShowToast(String mMsg){
        // Used for server messages and validation prompts; shown with the activity as its context.
        Toast.makeText(getActivity(), mMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers two ways to choose the vehicle spot: Google Map opens FindMyLocation, and what3words
     * follows the device fix and converts each one into three words. Dialog setup errors are only
     * logged.
     */
    private void ChooseMapOptions(){
       try{
           final Dialog mDialogbar = new Dialog(getActivity());
           mDialogbar.requestWindowFeature(Window.FEATURE_NO_TITLE);
           mDialogbar.setContentView(R.layout.mapoptions);

           TextView mYes = mDialogbar.findViewById(R.id.yes);
           TextView mTextChange = mDialogbar.findViewById(R.id.titleheader);
           mTextChange.setText("Please Choose Location from any of Map options" );
           mYes.setText("Google Map");

           TextView mNo = mDialogbar.findViewById(R.id.no);
           mNo.setText("Use What Three Words");

           mYes.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   mDialogbar.dismiss();
                   // onResume re-reads mLatLng and mLocationMedium on return, so the spot left
                   // there is what the address label then shows.
                   startActivity(new Intent(getActivity(),FindMyLocation.class));
               }
           });
           mNo.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   mDialogbar.dismiss();
                    try{
                        // Same GPS check as My Location: with GPS off only the settings screen
                        // opens and no observer is added.
                        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            getActivity().startActivity(new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } else {
                            // Later fixes follow the device only until another spot is chosen.
                            mLocationMedium = 3;
                            CurrentLocationListener.getInstance(getActivity()).observe(Towing_Enquiry.this, location -> {
                                // Once another choice changes the medium, this observer stays
                                // registered but ignores every later fix.
                                if (mLocationMedium != 3) {
                                    return;
                                }
                                mLatLng = new LatLng(location.getLatitude(),location.getLongitude());
                                // mFix pins the position for this conversion, so a later fix
                                // replacing mLatLng cannot change the coordinates used for the
                                // words or the label.
                                LatLng mFix = mLatLng;
                                // execute() blocks until the what3words service answers, so it runs
                                // on a worker thread, and the words are shown on the UI thread.
                                new Thread(() -> {
                                    try {
                                        // The what3words conversion runs synchronously on this
                                        // worker thread
                                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                        StrictMode.setThreadPolicy(policy);
                                        ConvertTo3WA mWords3 = mWhat3WordsV3.convertTo3wa(new Coordinates(mFix.latitude, mFix.longitude))
                                                .language("en")
                                                .execute();
                                        // post runs the update on the UI thread; the medium is
                                        // checked again because the user may have switched option
                                        // while the request was in flight.
                                        mFileCopy.post(() -> {
                                            if (mLocationMedium != 3) {
                                                return;
                                            }
                                            mLocationMedium = 3;
                                            UpdateMylocationAddress(mLocationMedium,mFix.latitude,mFix.longitude);
                                            mFileCopy.setText(mWords3.getMap());
                                            mFileCopy.setVisibility(View.VISIBLE);
                                            // Stored so submit sends it as WhatThreeWords along
                                            // with medium 3.
                                            mWhats3Words = mWords3.getMap();
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any failure is logged and reported to the server as the
                                        // exception's string; the report's own callback may show a
                                        // toast.
                                        SendCrashReport(e.toString());
                                    }
                                }).start();
                            });
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        SendCrashReport(e.toString());
                    }
               }
           });

           mDialogbar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
           mDialogbar.show();
       }catch (Exception e){
           e.printStackTrace();
       }
        
    }

    /**
     * Lists the statuses from the last successful company fetch in mDialog; a tap calls
     * onMethodCallback with the row position into mVehicleStatusArray.
     */
    private void LoadVehicleStatus(){
        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.vehiclestatus);

        TextView mTitle = mDialog.findViewById(R.id.title);
        mTitle.setText("Vehicle Status");
        mTitle.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));


        RecyclerView mRateList = mDialog.findViewById(R.id.statusrecyclerview);
        mRateList.setHasFixedSize(true);
        mRateList.setItemViewCacheSize(20);
        mRateList.setDrawingCacheEnabled(true);
        mRateList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRateList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment is passed as the AllOnclick callback the adapter invokes.
        VehicleStatus_Adapter mAdapterVehmodel = new VehicleStatus_Adapter(getActivity(), mVehicleStatusArray,this);
        mRateList.setAdapter(mAdapterVehmodel);

        mDialog.show();
        
    }

    /**
     * Reverse-geocodes to a single address, stores its first line for the request and writes it
     * into the label with wording that depends on the medium. On an IOException, or when no address
     * is known, the label and the stored address keep their old values.
     */
    private void UpdateMylocationAddress(int mMedium,double mLatitude, double mLongitude){

        // Locale.getDefault makes the returned address lines follow the device language.
        Geocoder mGEO_ENCODER = new Geocoder(getActivity(), Locale.getDefault());
        List<android.location.Address> mAddress;


        try {
            // Asks for at most one result; the lookup blocks and runs on whatever thread calls it,
            // the UI thread here.
            mAddress = mGEO_ENCODER.getFromLocation(mLatitude, mLongitude, 1);
            // No address is known for this position: as on an IOException, nothing changes.
            if (mAddress == null || mAddress.isEmpty()) {
                return;
            }

            String mAddress0 = mAddress.get(0).getAddressLine(0);
            mAddress.get(0).getLocality();
            mAddress.get(0).getAdminArea();
            mAddress.get(0).getCountryName();
            mAddress.get(0).getPostalCode();
            mAddress.get(0).getFeatureName();

            // Stored for submit, where it is sent as VehicleGeoLocation.
            mVehicleLocation = mAddress0;


            // Media 1 and 2 hide the what3words label, 3 leaves it as it is; medium 0 matches no
            // branch, so only the stored address changes and the label is made visible with its
            // previous text.
            if(mMedium == 1){
                mFileCopy.setVisibility(View.GONE);
                mLocationAddress.setText(Html.fromHtml("<b> You'r Vehicle Current Location is: </b> " + mAddress0));

            }else if(mMedium == 2) {
                mFileCopy.setVisibility(View.GONE);
                mLocationAddress.setText(Html.fromHtml("<b> You'r Vehicle Pinned Location is: </b>" + mAddress0));
            }else if(mMedium == 3) {
                mLocationAddress.setText(Html.fromHtml("<b> You'r Vehicle Whasts3words Location is: </b>" + mAddress0));
            }

            mLocationAddress.setVisibility(View.VISIBLE);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forward-geocodes a typed address, asking for up to five matches and keeping the first; it
     * returns null on no match or on an IOException. Example: an address matching three places
     * yields the first place's coordinates.
     */
    public LatLng GetCoordfromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }

            Address location = address.get(0);

            p1 = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }

    /**
     * Runs on first show and each time this screen returns from Choose_Towservices or
     * FindMyLocation; the company and address labels refresh only when a non-zero position exists,
     * so a company picked before any fix is not shown yet.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(mLatLng != null){
            if(mLatLng.latitude != 0){
                if(!TextUtils.isEmpty(Choose_Towservices.mTowingName)){
                    mSelectTowing.setText(Choose_Towservices.mTowingName);
                }

                // Reverse-geocodes again on every resume with a valid position, using the medium
                // current at that moment.
                UpdateMylocationAddress(mLocationMedium,mLatLng.latitude, mLatLng.longitude);

            }
        }
    }

    /**
     * Called by VehicleStatus_Adapter with the tapped row; mDialog is the status dialog here
     * because LoadVehicleStatus opened it last.
     */
    @Override
    public void onMethodCallback(int mPosition) {
        mDialog.dismiss();

        mTowingVehicleStatusSK = mVehicleStatusArray.get(mPosition).getTowingVehicleStatusSK();
        // The label shows the translated text for the status's language code, while the key stored
        // above is what submit sends.
        mVehicleStatus.setText(CommonCheck.GetLanguageObject(mVehicleStatusArray.get(mPosition).getStatusLangCode()));
    }

    /**
     * The vehicle request starts first and the type grid closes at once; the vehicle list appears
     * in mDialog when the response arrives.
     */
    @Override
    public void onMethodCallbackType(int mPosition) {
        GetCustomerVehicles(mBodyTypeArray.get(mPosition).getBTGroupSK());
        mDialogType.dismiss();
    }

    /**
     * Fetches towing companies and vehicle statuses around the given coordinates. On "Success"
     * each static list is replaced only when its new list is non-empty, so an empty answer keeps
     * the previous entries.
     */
    private void GetTowingCompanyList(String mLatitude,String mLongtude,String mDistance){
        mProgress.show();
        TowingList_Request mRequest = new TowingList_Request();
        // Parent shop key read from preferences, with an empty string when none is stored.
        mRequest.setParentShopSK(mPrefs.getString("ParentShopSK",""));
        mRequest.setLatitude(mLatitude);
        mRequest.setLongitude(mLongtude);
        mRequest.setDistance(mDistance);

        CommonCheck.GetServicesUpgrade().GetTowingList(mRequest).enqueue(new Callback<TowingList_Response>() {
            @Override
            public void onResponse(Call<TowingList_Response> call, Response<TowingList_Response> response) {
                if(response.code() == 200){
                    mProgress.dismiss();
                    TowingList_Response mResponse = response.body();

                    if (!TextUtils.isEmpty(mResponse.getServerMsg().getMsg())) {
                        if(mResponse.getServerMsg().getMsg().equalsIgnoreCase("Success")){
                            if(mResponse.getVehicleStatus().size() > 0){
                                mVehicleStatusArray = mResponse.getVehicleStatus();
                            }
                            if(mResponse.getTowingCompany().size() > 0){
                                mListTowingArray = mResponse.getTowingCompany();
                            }
                        }
                    }

                }else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TowingList_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Sends an exception's text to the server; on 200 the server's display message is toasted, and
     * a network failure is ignored.
     */
    private void SendCrashReport(String mMessage) {
        CrashReport_Request mRequest = new CrashReport_Request();
        mRequest.setReport(mMessage);

        CommonCheck.GetServicesUpgrade().SendCrashReport(mRequest).enqueue(new Callback<ServerMessage>() {
            @Override
            public void onResponse(Call<ServerMessage> call, Response<ServerMessage> response) {
                if (response.code() == 200) {
                    ServerMessage mServerMssg = response.body();
                    ShowToast(mServerMssg.getDisplayMsg());
                }
            }

            @Override
            public void onFailure(Call<ServerMessage> call, Throwable t) {

            }
        });
    }

    /**
     * VIN takes precedence over the licence plate; group "1" or "3" uses the VIN_No or License_No
     * label keys, "2" uses hin_no or serial_no. Example: group "2", empty VIN and plate "AB12"
     * shows the serial_no label followed by ": AB12". Any other group, or both values empty,
     * leaves the label unchanged.
     */
    @Override
    public void onMethodCallbackVehicle(int mPosition) {
        if(!TextUtils.isEmpty(mCustomerVehArray.get(mPosition).getVIN())) {
            if(mCustomerVehArray.get(mPosition).getBTGroupSK().equalsIgnoreCase("1") || mCustomerVehArray.get(mPosition).getBTGroupSK().equalsIgnoreCase("3")){
                mSelectvehicle.setText(CommonCheck.GetLanguageObject("VIN_No") +": "+mCustomerVehArray.get(mPosition).getVIN());
            }else if(mCustomerVehArray.get(mPosition).getBTGroupSK().equalsIgnoreCase("2")){
                mSelectvehicle.setText(CommonCheck.GetLanguageObject("hin_no") +": "+mCustomerVehArray.get(mPosition).getVIN());
            }
        }else if(!TextUtils.isEmpty(mCustomerVehArray.get(mPosition).getLicencePlateNo())){
            if(mCustomerVehArray.get(mPosition).getBTGroupSK().equalsIgnoreCase("1") || mCustomerVehArray.get(mPosition).getBTGroupSK().equalsIgnoreCase("3")){
                mSelectvehicle.setText(CommonCheck.GetLanguageObject("License_No") +": "+mCustomerVehArray.get(mPosition).getLicencePlateNo());
            }else if(mCustomerVehArray.get(mPosition).getBTGroupSK().equalsIgnoreCase("2")){
                mSelectvehicle.setText(CommonCheck.GetLanguageObject("serial_no") +": "+mCustomerVehArray.get(mPosition).getLicencePlateNo());
            }
        }

        // Stored whatever the label did, so submit sends this vehicle even when its group matched
        // no label branch.
        mCustomerVehicleSK = mCustomerVehArray.get(mPosition).getCustomerVehicleSK();

        // mDialog is the customer vehicle dialog here because GetCustomerVehicles opened it last.
        mDialog.dismiss();
    }
}
