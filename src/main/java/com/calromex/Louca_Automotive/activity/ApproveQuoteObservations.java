/*
 * Shows the quoted jobs for one appointment job, fetched from the approval-quote service, and lets
 * the user pick recommended jobs to approve before opening ApproveAuth. Variabeleinit themes the
 * window and binds views, then LoadApprovalListAPI fills mExpandableListArray with a recommended
 * group (type 1) and an approved group (type 2) for the adapter. Row clicks arrive in
 * onMethodJobclick and category checkboxes in onCheckedChanged; both change IsSelected in place
 * and call UpdatePrice, which adds the approved total. onClick sends the selection as a JSON
 * SendApprovalJobs_Request, and onResume reloads when the static mLoadFromAuth is 1.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Expansion_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.adapters.AdvisorExpansionHeader_Adapter;
import com.calromex.Louca_Automotive.models.ApprovalQuote_Request;
import com.calromex.Louca_Automotive.models.ApprovalQuote_Response;
import com.calromex.Louca_Automotive.models.ExpandableObserResponse;
import com.calromex.Louca_Automotive.models.JobDetailsList;
import com.calromex.Louca_Automotive.models.SendApprovalJobs_Request;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click and checked-change listener, and it is passed to the adapter as
 * its Expansion_Onclick, so button, checkbox and row input all land in the handlers below, which
 * read and write mExpandableListArray.
 */
@SuppressWarnings("all")
public class ApproveQuoteObservations extends AppCompatActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener, Expansion_Onclick {

    private AppProcessBar mAppProcessBar;
    private TextView mVehicleSpecsTxt,mAppointmentDateTxt,mTotalselectedCostTxt,mApproveTxt;
    private RecyclerView mJobsListview;
    private MaterialCheckBox mSafetyCheckbox,mAdvisoryCheckbox,mRoutineCheckbox;
    private RelativeLayout mSafetyLayout,mAdvisoryLayout,mRoutineLayout;
    private ImageView mVehicleTypeIcon,mAppointmentDateIcon;
    private LinearLayout mBottomLayout;

    /**
     * Static fields outlive the activity instance and keep their values between launches.
     * mShowAllJobs set to 1 puts the screen in read-only mode: row clicks are ignored and the
     * bottom bar is hidden.
     */
    public static int mRecommendedPos = -1, mApprovedPos = -1,mShowAllJobs = 0;
    /**
     * mLoadFromAuth is a public flag; when it is 1 at onResume the list is reloaded and the flag
     * cleared. mApprovedCount is the sum of rounded prices of already approved jobs, and
     * UpdatePrice adds it to the total in both of its branches.
     */
    public static int mLoadFromAuth = 0,mApprovedCount = 0;
    /**
     * Keys kept from the last successful response (shop, parent chat message) or from the
     * launching intent (mAppjobImageSK), used for the approval request built in onClick.
     * mTotalPrice holds the last total text written by UpdatePrice, symbol included.
     */
    private String mParentChatMessageSK = null,mAppjobImageSK = null,mTotalPrice = null,mShopname = null,mshopSK= null;
    /**
     * Per-category job counts from the response: Urgent pairs with Status "0", Advisory with "1"
     * and Routine with "2". A category checkbox follows a single job's selection only when its
     * count is exactly 1.
     */
    public static int mUrgentCount=0,mRoutineCount=0,mAdvisoryCount=0;

    /**
     * Groups the adapter renders. When present, the recommended group (mType 1, JobDetailsList) is
     * added before the approved group (mType 2, ApprovedList); the checkbox handlers and onClick
     * read index 0 as the recommended group.
     */
    private ArrayList<ExpandableObserResponse> mExpandableListArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_quote_observations);

        Variabeleinit();
    }

    /**
     * Order matters: views are bound and listeners set before LoadApprovalListAPI, because its
     * callback writes into those views. mApprovedCount is cleared before the load, so the approved
     * sum starts from zero.
     */
    private void Variabeleinit() {

        // Only the exact value "#000000", in any case, switches the status bar to dark icons; any
        // other setting leaves the system UI flags unchanged.
        if(!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();

            String darktheme = LoginDetails.getMobileStatusBar();
            if (darktheme.equalsIgnoreCase("#000000")) {
                // Dark status bar icons
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        mApprovedCount = 0;

        // Runs only on API 22 and above, because the check is strictly greater than LOLLIPOP.
        // setStatusBarColor needs translucency cleared and system bar backgrounds enabled before
        // it takes effect. Color.parseColor throws IllegalArgumentException if the stored color
        // string is malformed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                int color = Color.parseColor(LoginDetails.getTopStatusBarBGColor());
                window.setStatusBarColor(color);
            }
            else
                window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Both branches lock the screen to portrait, since Configuration.ORIENTATION_PORTRAIT and
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT are both 1.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The progress bar must exist before LoadApprovalListAPI runs, because that method shows
        // it and its callback closes it.
        mAppProcessBar = new AppProcessBar(this);
        RelativeLayout topbarLay = (RelativeLayout) findViewById(R.id.toplayout);

        ImageView topbarbackbtn=(ImageView)findViewById(R.id.backbutton);
         Drawable originalDrawable=null;
        // Right-to-left layouts get a different arrow drawable, and that drawable is tinted with
        // the title color only when one is set.
        if(!CommonCheck.isRTLLayoutDirection())
            originalDrawable=ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        else
            originalDrawable=ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        if (originalDrawable != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            originalDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            topbarbackbtn.setImageDrawable(originalDrawable);
        }
        TextView selecttoaddservice_labl = (TextView) findViewById(R.id.alllabel);
        TextView Safetyname_labl = (TextView) findViewById(R.id.Safetyname);
        TextView Advisoryname_labl = (TextView) findViewById(R.id.Advisoryname);
        TextView routinename_labl = (TextView) findViewById(R.id.routinename);
        TextView txvCaption = (TextView) findViewById(R.id.tooltitle);

        mVehicleTypeIcon = (ImageView) findViewById(R.id.vehiclespecsicon);
        mAppointmentDateIcon = (ImageView) findViewById(R.id.vehicledateicon);
        mVehicleSpecsTxt=(TextView)findViewById(R.id.vehiclespecs);
        mAppointmentDateTxt=(TextView)findViewById(R.id.vehicledate);
        mTotalselectedCostTxt=(TextView)findViewById(R.id.TotalSelectedCoat);
        mJobsListview = (RecyclerView)findViewById(R.id.jobslistview);

        // The list uses a vertical LinearLayoutManager. No adapter is attached until the response
        // arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mJobsListview.setLayoutManager(linearLayoutManager);

        mBottomLayout = (LinearLayout) findViewById(R.id.bottomlayout);
        mSafetyLayout = (RelativeLayout) findViewById(R.id.Safetylayout);
        mSafetyCheckbox=(MaterialCheckBox)findViewById(R.id.safetytitle);

        mAdvisoryLayout = (RelativeLayout) findViewById(R.id.Advisorylayout);
        mAdvisoryCheckbox=(MaterialCheckBox)findViewById(R.id.advisorytitle);

        mRoutineLayout = (RelativeLayout) findViewById(R.id.routinelayout);
        mRoutineCheckbox=(MaterialCheckBox)findViewById(R.id.routinetitle);

        mApproveTxt = (TextView) findViewById(R.id.approve);

        // The top bar takes the same color as the status bar, or transparent when no color is
        // stored.
        if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
            topbarLay.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        else
            topbarLay.setBackgroundColor(Color.TRANSPARENT);

        // Like the guarded tint above, these calls parse the title color only when it is set.
        if(!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            topbarbackbtn.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_ATOP);
            txvCaption.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));

            mApproveTxt.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        }

        // Each caption is set from a language key through CommonCheck.GetLanguageObject, which
        // replaces the layout's own text.
        txvCaption.setText(CommonCheck.GetLanguageObject("ServiceApproval"));
        selecttoaddservice_labl.setText(CommonCheck.GetLanguageObject("Selecttoaddservice"));
        Safetyname_labl.setText(CommonCheck.GetLanguageObject("Urgent"));
        Advisoryname_labl.setText(CommonCheck.GetLanguageObject("Advisory"));
        routinename_labl.setText(CommonCheck.GetLanguageObject("Routine"));
        mApproveTxt.setText(CommonCheck.GetLanguageObject("Approve"));

        // One listener serves the Approve text, the back arrow and the three category checkboxes;
        // onClick and onCheckedChanged switch on the view id.
        mApproveTxt.setOnClickListener(this);
        topbarbackbtn.setOnClickListener(this);
        mSafetyCheckbox.setOnCheckedChangeListener(this);
        mAdvisoryCheckbox.setOnCheckedChangeListener(this);
        mRoutineCheckbox.setOnCheckedChangeListener(this);


        // A ShowAllJobs value of "1", in any case, turns on read-only mode. Any other non-empty
        // value leaves the static mShowAllJobs as it was, and a missing or empty extra resets it
        // to 0. The raw string, possibly null, is also sent with the request.
        String ShowAllJobs = getIntent().getStringExtra("ShowAllJobs");
        mAppjobImageSK = getIntent().getStringExtra("AppjobImageSK");

        if(!TextUtils.isEmpty(ShowAllJobs)) {
            if(ShowAllJobs.equalsIgnoreCase("1")) {
                mShowAllJobs = 1;
            }
        }
        else
            mShowAllJobs = 0;

        LoadApprovalListAPI(mAppjobImageSK,ShowAllJobs);
    }

    /**
     * Posts ApptJobDetailsSK and ShowAllJobs to GetApprovalQuotes asynchronously. On Android,
     * Retrofit delivers the callback on the main thread, so the callback updates views directly.
     */
    private void LoadApprovalListAPI(String apptjobdetailssk,String ShowAllJobs) {

        // The list is replaced before each request. Until the response arrives,
        // mExpandableListArray is empty and the click handlers do nothing.
        mExpandableListArray = new ArrayList<>();
        mAppProcessBar.showDialog(null);

        ApprovalQuote_Request request = new ApprovalQuote_Request();
        request.ApptJobDetailsSK = apptjobdetailssk;
        request.ShowAllJobs = ShowAllJobs;

        Call<ApprovalQuote_Response> callApprovedapi = CommonCheck.GetServicesUpgrade().GetApprovalQuotes(request);
        callApprovedapi.enqueue(new Callback<ApprovalQuote_Response>() {

            @Override
            public void onResponse(Call<ApprovalQuote_Response> call, Response<ApprovalQuote_Response> response) {

                // The dialog is dismissed through closeIfShowing on every path: success, non-200
                // responses and failures.
                mAppProcessBar.closeIfShowing();
                // Only a 200 status whose ServerMsg.Msg equals "Success", in any case, fills the
                // screen. Any other result leaves the views and any earlier adapter as they were,
                // while mExpandableListArray stays empty.
                if(response.code() == 200) {
                    ApprovalQuote_Response response_json = response.body();
                    if((response_json.ServerMsg != null && !TextUtils.isEmpty(response_json.ServerMsg.Msg))) {
                        if(response_json.ServerMsg.Msg.equalsIgnoreCase("Success")) {

                            // The shop and parent chat keys are kept for the request that onClick
                            // builds. The vehicle row is shown whenever AppointmentDetails is
                            // present, but its text and icons are filled only when AppointmentSK
                            // is non-empty.
                            if(response_json.AppointmentDetails != null) {
                                mshopSK = response_json.AppointmentDetails.ShopSK;
                                mShopname = response_json.AppointmentDetails.ShopName;


                                View vehilceLayout = (View) findViewById(R.id.vehiclelayout);
                                vehilceLayout.setVisibility(View.VISIBLE);

                                mParentChatMessageSK = response_json.AppointmentDetails.ParentChatMessageSK;
                                //Vehicle Details

                                if (!TextUtils.isEmpty(response_json.AppointmentDetails.AppointmentSK)) {
                                    mVehicleSpecsTxt.setText(response_json.AppointmentDetails.VehicName);
                                    mAppointmentDateTxt.setText(response_json.AppointmentDetails.AppointmentDate);

                                    Drawable Vehicletype_icon = null;

                                    // BTGroupSK selects the vehicle icon, with 1, 2 and 3 as the
                                    // only handled values. Any other value leaves the drawable
                                    // null, and the tint is skipped.
                                    if(response_json.AppointmentDetails.BTGroupSK.equalsIgnoreCase("1"))
                                        Vehicletype_icon = getResources().getDrawable( R.drawable.ic_vehicle_logo_uinew );
                                    else if(response_json.AppointmentDetails.BTGroupSK.equalsIgnoreCase("2"))
                                        Vehicletype_icon = getResources().getDrawable( R.drawable.marinelogo );
                                    else if(response_json.AppointmentDetails.BTGroupSK.equalsIgnoreCase("3"))
                                        Vehicletype_icon = getResources().getDrawable( R.drawable.ic_output_onlinepngtools );

                                    if(Vehicletype_icon != null)
                                        Vehicletype_icon.setColorFilter(Color.parseColor("#4E75D7"), PorterDuff.Mode.SRC_IN);
                                    mVehicleTypeIcon.setImageDrawable(Vehicletype_icon);

                                    // The date icon is tinted with the same fixed color as the
                                    // vehicle icon.
                                    Drawable Appointmentdate_icon = getResources().getDrawable( R.drawable.ic_appdate_ui );
                                    Appointmentdate_icon.setColorFilter(Color.parseColor("#4E75D7"), PorterDuff.Mode.SRC_IN);
                                    mAppointmentDateIcon.setImageDrawable(Appointmentdate_icon);
                                }
                            }

                            // Each category header is hidden when the server reports zero jobs for
                            // it, which also removes its checkbox from view.
                            if(response_json.UrgentCount == 0)
                                mSafetyLayout.setVisibility(View.GONE);
                            else
                                mSafetyLayout.setVisibility(View.VISIBLE);

                            if(response_json.RoutineCount == 0)
                                mRoutineLayout.setVisibility(View.GONE);
                            else
                                mRoutineLayout.setVisibility(View.VISIBLE);

                            if(response_json.AdvisoryCount == 0)
                                mAdvisoryLayout.setVisibility(View.GONE);
                            else
                                mAdvisoryLayout.setVisibility(View.VISIBLE);

                            // The counts are kept so onMethodJobclick can tell when a category
                            // holds exactly one job.
                            mUrgentCount = response_json.UrgentCount;
                            mRoutineCount = response_json.RoutineCount;
                            mAdvisoryCount = response_json.AdvisoryCount;

                            // The recommended group is added first, so it sits at index 0, where
                            // the checkbox handlers and onClick look for it. An absent or empty
                            // JobDetailsList hides the bottom bar, although the branch below can
                            // set its visibility again.
                            if(response_json.JobDetailsList != null){
                                if(response_json.JobDetailsList.size() > 0){

                                    ExpandableObserResponse observation_data = new ExpandableObserResponse();
                                    observation_data.mTitle = CommonCheck.GetLanguageObject("RecommendedWork");
                                    observation_data.mType = 1;
                                    observation_data.JobDetailsList = response_json.JobDetailsList;
                                    mExpandableListArray.add(observation_data);

                                    AdvisorExpansionHeader_Adapter recommendedAdapter = new AdvisorExpansionHeader_Adapter(mExpandableListArray,ApproveQuoteObservations.this);
                                    mJobsListview.setAdapter(recommendedAdapter);
                                }
                                else
                                    mBottomLayout.setVisibility(View.GONE);
                            }
                            else
                                mBottomLayout.setVisibility(View.GONE);

                            // In read-only mode the list is rebuilt to hold only the recommended
                            // group, even if its JobDetailsList is null or empty, and the bottom
                            // bar is hidden. The approved group is still appended after it below.
                            if(mShowAllJobs == 1){
                                mExpandableListArray = new ArrayList<>();
                                ExpandableObserResponse observation_data = new ExpandableObserResponse();
                                observation_data.mTitle = CommonCheck.GetLanguageObject("RecommendedWork");
                                observation_data.mType = 1;
                                observation_data.JobDetailsList = response_json.JobDetailsList;
                                mExpandableListArray.add(observation_data);
                                mBottomLayout.setVisibility(View.GONE);

                                AdvisorExpansionHeader_Adapter recommendedAdapter = new AdvisorExpansionHeader_Adapter(mExpandableListArray,ApproveQuoteObservations.this);
                                mJobsListview.setAdapter(recommendedAdapter);

                            }
                            else{
                                // Outside read-only mode, Approve and the bottom bar appear only
                                // when AppointmentStatus is 0 and at least one recommended job
                                // exists. For example, status 1 with five jobs hides both.
                                if(response_json.AppointmentStatus == 0 && response_json.JobDetailsList != null && response_json.JobDetailsList.size() > 0) {
                                    mApproveTxt.setVisibility(View.VISIBLE);
                                    mBottomLayout.setVisibility(View.VISIBLE);
                                }
                                else {
                                    mApproveTxt.setVisibility(View.GONE);
                                    mBottomLayout.setVisibility(View.GONE);
                                }
                            }

                            // Approved jobs form a type 2 group appended after any recommended
                            // group, and their rounded prices are summed into mApprovedCount.
                            if(response_json.ApprovedList != null){
                                if(response_json.ApprovedList.size() > 0){

                                    ExpandableObserResponse observation_data = new ExpandableObserResponse();
                                    observation_data.mTitle = CommonCheck.GetLanguageObject("ApprovedWork");
                                    observation_data.mType = 2;
                                    observation_data.ApprovedList = response_json.ApprovedList;

                                    mExpandableListArray.add(observation_data);

                                    AdvisorExpansionHeader_Adapter observationAdapter = new AdvisorExpansionHeader_Adapter(mExpandableListArray,ApproveQuoteObservations.this);
                                    mJobsListview.setAdapter(observationAdapter);


                                    // mApprovedCount accumulates without a reset here. onResume
                                    // and Variabeleinit zero it before each reload. Each price is
                                    // rounded as in UpdatePrice, so "49.99" adds 50.
                                    for (JobDetailsList jobDetailsListHolder : response_json.ApprovedList) {
                                        // Float.parseFloat throws if AndroidPrice is null or not
                                        // numeric.
                                        int price = Math.round(Float.parseFloat(jobDetailsListHolder.AndroidPrice));
                                        mApprovedCount += price;
                                    }

                                    // When the approved sum is 0, the label shows the symbol
                                    // followed by 0 and its visibility is left unchanged. A
                                    // non-zero sum, say 50 with symbol "$", shows ": $50" and
                                    // makes the label visible.
                                    if (response_json.ApprovedList.size() > 0) {
                                        if (mApprovedCount == 0) {
                                            mTotalselectedCostTxt.setText(CommonCheck.GetLanguageObject("TotalSelectedCoat")+ ": " + response_json.ApprovedList.get(0).symbol + 0);
                                        }
                                        else {
                                            mTotalselectedCostTxt.setText(CommonCheck.GetLanguageObject("TotalSelectedCoat")+ ": " + response_json.ApprovedList.get(0).symbol + mApprovedCount);
                                            mTotalselectedCostTxt.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                            // This last setAdapter binds the final list, whichever groups were
                            // added, and replaces the adapters set above. With no groups it binds
                            // an empty list.
                            AdvisorExpansionHeader_Adapter observationAdapter = new AdvisorExpansionHeader_Adapter(mExpandableListArray,ApproveQuoteObservations.this);
                            mJobsListview.setAdapter(observationAdapter);
                        }
                    }
                }
                else
                    mAppProcessBar.closeIfShowing();
            }

            // A network or parsing failure only closes the dialog; the screen keeps its current
            // content and no message is shown.
            @Override
            public void onFailure(Call<ApprovalQuote_Response> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * Approve builds the request from the recommended group at index 0, and the back arrow
     * finishes the activity.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.approve: {

                SendApprovalJobs_Request request = null;
                String approvedlist = null,symbol = null,unapprovedlist = null;
                int totalPriceStr = 0;


                    // If nothing has loaded yet, break leaves the switch and the tap does nothing.
                    if (mExpandableListArray.isEmpty())
                        break;

                    ArrayList<JobDetailsList> mRecommendWorkData = mExpandableListArray.get(0).JobDetailsList;

                // Each recommended job goes into one of two comma-separated key lists. For
                // example, if jobs A at 12.4 and C at 7.5 are selected and B is not,
                // ApprovedJobList is "A,C", UnApprovedJobList is "B" and the total is 12 + 8 = 20.
                // Unlike UpdatePrice, this total leaves out mApprovedCount.
                for (JobDetailsList jobHolder : mRecommendWorkData) {

                    if (jobHolder.IsSelected == 1) {
                        // Each price is rounded as UpdatePrice rounds it for the total shown.
                        totalPriceStr += Math.round(Float.parseFloat(jobHolder.AndroidPrice));
                        if (TextUtils.isEmpty(approvedlist))
                            approvedlist = jobHolder.ApptjobimageSK;
                        else
                            approvedlist = approvedlist + "," + jobHolder.ApptjobimageSK;
                    }
                    else {
                        if (TextUtils.isEmpty(unapprovedlist))
                            unapprovedlist = jobHolder.ApptjobimageSK;
                        else
                            unapprovedlist = unapprovedlist + "," + jobHolder.ApptjobimageSK;
                    }

                }

                // The request carries customer, sender and shop identity, plus the keys captured
                // from the intent and the last response. A list with no entries stays null.
                request = new SendApprovalJobs_Request();

                request.CustomerSK = String.valueOf(LoginDetails.getCUSTOMERSK());
                request.MessageFrom = "Android";
                request.ApprovedJobList = approvedlist;
                request.UnApprovedJobList = unapprovedlist;
                request.SenderName=LoginDetails.getName();
                request.ShopSK = mshopSK;
                request.ParentChatMessageSK = mParentChatMessageSK;
                request.NeedLangaugeLabel = "Y";
                request.ApptJobDetailsSK = mAppjobImageSK;

                // ApproveAuth opens only when at least one job is selected. The price passed to it
                // is the first job's symbol joined with the rounded total, for example "$20". With
                // no job selected, nothing is opened.
                if (!TextUtils.isEmpty(approvedlist)) {

                    symbol = mExpandableListArray.get(0).JobDetailsList.get(0).symbol;
                    String totalNum = symbol + totalPriceStr;
                    Intent authIntent = new Intent(this,ApproveAuth.class);

                    // sending request data to  Auth Details activity
                    authIntent.putExtra("request", new Gson().toJson(request));
                    authIntent.putExtra("price", totalNum);
                    authIntent.putExtra("shopname",mShopname);

                    startActivity(authIntent);
                }

            }break;

            case R.id.backbutton: {
                finish();
            }break;

        }

    }


    // check box listener
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A category checkbox sets IsSelected to match its own state on every recommended job with
        // that Status: safety "0", advisory "1", routine "2". Checking Advisory, for instance,
        // selects all Status "1" jobs and leaves the rest as they were. A setChecked call from
        // onMethodJobclick also lands here, but only when the checked state actually changes.
        int id = buttonView.getId();
        // Checkbox changes made before the list loads are ignored.
        if (mExpandableListArray.isEmpty())
            return;

        switch (id) {

            case R.id.safetytitle : {
                for(int i=0;i<mExpandableListArray.get(0).JobDetailsList.size();i++) {

                    if(mExpandableListArray.get(0).JobDetailsList.get(i).Status.equalsIgnoreCase("0")) {

                        if (isChecked)
                            mExpandableListArray.get(0).JobDetailsList.get(i).IsSelected = 1;
                        else
                            mExpandableListArray.get(0).JobDetailsList.get(i).IsSelected =0;
                    }
                }
                // The total is recomputed for group 0, then the adapter redraws every row. The
                // handler already runs on the main thread, so runOnUiThread runs the Runnable at
                // once.
                UpdatePrice(0);

                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //stuff that updates ui
                        mJobsListview.getAdapter().notifyDataSetChanged();
                    }
                });

            }break;

           // Same steps as the safety case, applied to Status "1" jobs.
           case R.id.advisorytitle : {
               for(int i=0;i<mExpandableListArray.get(0).JobDetailsList.size();i++) {
                   if(mExpandableListArray.get(0).JobDetailsList.get(i).Status.equalsIgnoreCase("1")) {
                       if (isChecked)
                           mExpandableListArray.get(0).JobDetailsList.get(i).IsSelected = 1;
                       else
                           mExpandableListArray.get(0).JobDetailsList.get(i).IsSelected =0;
                   }
               }
               UpdatePrice(0);

                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //stuff that updates ui
                        mJobsListview.getAdapter().notifyDataSetChanged();
                    }
                });

            }break;

            // Same steps again, applied to Status "2" jobs.
            case R.id.routinetitle : {
                for(int i=0;i<mExpandableListArray.get(0).JobDetailsList.size();i++) {
                    if(mExpandableListArray.get(0).JobDetailsList.get(i).Status.equalsIgnoreCase("2")) {
                        if (isChecked)
                            mExpandableListArray.get(0).JobDetailsList.get(i).IsSelected = 1;
                        else
                            mExpandableListArray.get(0).JobDetailsList.get(i).IsSelected = 0;
                    }
                }
                UpdatePrice(0);

                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //stuff that updates ui
                        mJobsListview.getAdapter().notifyDataSetChanged();
                    }
                });

            }break;
        }
    }

    /**
     * pos picks the group and childPos the job within it. type picks the action: 1 toggles
     * selection, 2 to 4 open the images, video or part animation of a recommended job, and 5 to 7
     * do the same for ApprovedList entries.
     */
    @Override
    public void onMethodJobclick(int pos, int childPos, int type) {

        // In read-only mode every row click is ignored, media actions included.
        if(mShowAllJobs != 1) {
            if(type == 1){

                // Only the values 0 and 1 are toggled. Any other IsSelected value is left as it
                // is, and the steps after it still run.
                if(mExpandableListArray.get(pos).JobDetailsList.get(childPos).IsSelected == 0)
                    mExpandableListArray.get(pos).JobDetailsList.get(childPos).IsSelected = 1;
                else if(mExpandableListArray.get(pos).JobDetailsList.get(childPos).IsSelected == 1) {
                    mExpandableListArray.get(pos).JobDetailsList.get(childPos).IsSelected = 0;
                }

                // A category checkbox is synced only when its category holds exactly one job,
                // because that one job's state is then the whole category's state. With a count of
                // 1, selecting the job checks the box, which calls onCheckedChanged and recomputes
                // the total for group 0. With a count of 3, the box is left untouched.
                if(mExpandableListArray.get(pos).JobDetailsList.get(childPos).Status.equalsIgnoreCase("0")){
                    if (mExpandableListArray.get(pos).JobDetailsList.get(childPos).IsSelected == 1) {
                        if(mUrgentCount == 1)
                            mSafetyCheckbox.setChecked(true);
                    } else {
                        if(mUrgentCount == 1)
                            mSafetyCheckbox.setChecked(false);
                    }
                }

                else if(mExpandableListArray.get(pos).JobDetailsList.get(childPos).Status.equalsIgnoreCase("1")){
                    if (mExpandableListArray.get(pos).JobDetailsList.get(childPos).IsSelected == 1) {
                        if(mAdvisoryCount == 1)
                            mAdvisoryCheckbox.setChecked(true);
                    } else {
                        if(mAdvisoryCount == 1)
                            mAdvisoryCheckbox.setChecked(false);
                    }

                }

                else if(mExpandableListArray.get(pos).JobDetailsList.get(childPos).Status.equalsIgnoreCase("2")){
                    if (mExpandableListArray.get(pos).JobDetailsList.get(childPos).IsSelected == 1) {
                        if(mRoutineCount == 1)
                            mRoutineCheckbox.setChecked(true);
                    } else {
                        if(mRoutineCount == 1)
                            mRoutineCheckbox.setChecked(false);
                    }
                }

                // The total is recomputed for the clicked group, then every row is redrawn so the
                // toggle shows.
                UpdatePrice(pos);

                mJobsListview.getAdapter().notifyDataSetChanged();
            }

            else if(type == 2){
                // Each media action opens a viewer only when its path or PartID is non-empty. The
                // job's Title is passed through GetLanguageObject as a language key.
                if(!TextUtils.isEmpty(mExpandableListArray.get(pos).JobDetailsList.get(childPos).ImagePath)) {
                    Intent i=new Intent(getApplicationContext(), ApproveQuoteViewImages.class);
                    i.putExtra("Photos",mExpandableListArray.get(pos).JobDetailsList.get(childPos).ImagePath);
                    i.putExtra("title",CommonCheck.GetLanguageObject(mExpandableListArray.get(pos).JobDetailsList.get(childPos).Title));
                    startActivity(i);
                }
            }

            else if(type == 3){
                if(!TextUtils.isEmpty(mExpandableListArray.get(pos).JobDetailsList.get(childPos).VideoPath)) {
                    Intent i=new Intent(getApplicationContext(), ApproveQuoteViewVideos.class);
                    i.putExtra("Videos",mExpandableListArray.get(pos).JobDetailsList.get(childPos).VideoPath);
                    i.putExtra("title",CommonCheck.GetLanguageObject(mExpandableListArray.get(pos).JobDetailsList.get(childPos).Title));
                    startActivity(i);
                }
            }

            else if(type == 4){
                if(!TextUtils.isEmpty(mExpandableListArray.get(pos).JobDetailsList.get(childPos).PartID)) {
                    Intent i=new Intent(getApplicationContext(), ViewAnimatedVideo.class);
                    i.putExtra("PartID",mExpandableListArray.get(pos).JobDetailsList.get(childPos).PartID);
                    i.putExtra("PartTitle",mExpandableListArray.get(pos).JobDetailsList.get(childPos).PartTitle);
                    i.putExtra("IconImage",mExpandableListArray.get(pos).JobDetailsList.get(childPos).IconImage);
                    i.putExtra("Title",CommonCheck.GetLanguageObject(mExpandableListArray.get(pos).JobDetailsList.get(childPos).Title));
                    startActivity(i);
                }
            }

            else if(type == 5){
                // Types 5 to 7 mirror types 2 to 4 but read the approved group's ApprovedList.
                if(!TextUtils.isEmpty(mExpandableListArray.get(pos).ApprovedList.get(childPos).ImagePath)) {
                    Intent i=new Intent(getApplicationContext(), ApproveQuoteViewImages.class);
                    i.putExtra("Photos",mExpandableListArray.get(pos).ApprovedList.get(childPos).ImagePath);
                    i.putExtra("title",CommonCheck.GetLanguageObject(mExpandableListArray.get(pos).ApprovedList.get(childPos).Title));
                    startActivity(i);
                }
            }

            else if(type == 6){
                if(!TextUtils.isEmpty(mExpandableListArray.get(pos).ApprovedList.get(childPos).VideoPath)) {
                    Intent i=new Intent(getApplicationContext(), ApproveQuoteViewVideos.class);
                    i.putExtra("Videos",mExpandableListArray.get(pos).ApprovedList.get(childPos).VideoPath);
                    i.putExtra("title",CommonCheck.GetLanguageObject(mExpandableListArray.get(pos).ApprovedList.get(childPos).Title));
                    startActivity(i);
                }
            }

            else if(type == 7){
                if(!TextUtils.isEmpty(mExpandableListArray.get(pos).ApprovedList.get(childPos).PartID)) {
                    Intent i=new Intent(getApplicationContext(), ViewAnimatedVideo.class);
                    i.putExtra("PartID",mExpandableListArray.get(pos).ApprovedList.get(childPos).PartID);
                    i.putExtra("PartTitle",mExpandableListArray.get(pos).ApprovedList.get(childPos).PartTitle);
                    i.putExtra("IconImage",mExpandableListArray.get(pos).ApprovedList.get(childPos).IconImage);
                    i.putExtra("Title",CommonCheck.GetLanguageObject(mExpandableListArray.get(pos).ApprovedList.get(childPos).Title));
                    startActivity(i);
                }
            }

        }

    }

    /**
     * Sums the rounded prices of the selected jobs in group pos, adds mApprovedCount and writes
     * the total with the first job's currency symbol. For example, selected prices 19.6 and 5.2
     * give 20 + 5 = 25; with mApprovedCount at 50 and symbol "$", the label shows ": $75". When
     * nothing is selected, the label shows mApprovedCount alone.
     */
    private void UpdatePrice(int pos) {
        int price;
        String symbol = null;

        // symbol stays null when JobDetailsList is null. Otherwise the first job's symbol is used
        // for the whole total.
        if(mExpandableListArray.get(pos).JobDetailsList != null)
            symbol = mExpandableListArray.get(pos).JobDetailsList.get(0).symbol;


        int totalprice = 0;
        // Every job's price is parsed, selected or not, so a single malformed AndroidPrice throws
        // even when that job is unselected.
        for (JobDetailsList jobHolder : mExpandableListArray.get(pos).JobDetailsList) {
            // Each price is rounded with Math.round, here and for the Approve button's total.
            price = Math.round(Float.parseFloat(jobHolder.AndroidPrice));
            if (jobHolder.IsSelected == 1) {
                totalprice += price;
            }
        }

        // Only a non-zero selection makes the label visible. With no selection, the text is
        // updated but visibility stays as it was before.
        if (totalprice != 0) {
            totalprice += mApprovedCount;
            mTotalPrice = symbol + String.valueOf(totalprice);
            mTotalselectedCostTxt.setVisibility(View.VISIBLE);
            mTotalselectedCostTxt.setText(CommonCheck.GetLanguageObject("TotalSelectedCoat")+ ": " + symbol + totalprice);
        }
        else {
            totalprice = mApprovedCount;
            mTotalPrice = symbol + String.valueOf(totalprice);
            mTotalselectedCostTxt.setText(CommonCheck.GetLanguageObject("TotalSelectedCoat")+ ": " + symbol + totalprice);
        }

    }

    /**
     * Also runs right after onCreate, where a flag value of 0 skips the reload. When mLoadFromAuth
     * is 1, returning here clears it, resets the approved sum and reloads with ShowAllJobs null;
     * mShowAllJobs keeps its current value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mLoadFromAuth == 1){
            mLoadFromAuth = 0;
            mApprovedCount = 0;
            mTotalPrice = "";
            LoadApprovalListAPI(mAppjobImageSK,null);
        }
    }

}
