/*
 * Loads the list of jobs and packages for the shop chosen in the appointment screens and shows it
 * in a RecyclerView, with a title and a filter icon picked from the stored "ParentShopSK"
 * preference. Variableinit wires the views, applies the login colour theme and starts the first
 * request; Job_Package_Api posts the request through Retrofit and, on a SUCCESS reply, fills the
 * shared static mWorkDescription list and a Job_package_Adapter. The filter icon opens
 * Job_Package_bottom_sheet, and onChooseReason reloads with the chosen type. The Ok, Cancel and
 * back buttons finish the host activity after setting the static flags, which live on past this
 * fragment.
 */
package com.calromex.Louca_Automotive.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.Job_package_Adapter;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_AdvisorFragment;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_Fragment;
import com.calromex.Louca_Automotive.fragments.Job_Package_bottom_sheet;
import com.calromex.Louca_Automotive.models.JobListOutput;
import com.calromex.Louca_Automotive.models.jobPackage;
import com.calromex.Louca_Automotive.models.workDesc;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that is also the click handler for its own buttons and the listener for the filter
 * bottom sheet's choice.
 */
public class Services_Jobs_Packages extends Fragment implements View.OnClickListener, Job_Package_bottom_sheet.OnChooseReason_Listener {

    private ImageView mFilter_jp;

    private AppProcessBar mAppProgressBar;
    /**
     * Static result flag: only the Ok button sets it to true, and back, filter and Cancel reset it
     * to false before the activity closes or the sheet opens.
     */
    public static boolean mJobPac_Click = false;
    private LinearLayout mBottom_views;
    private TextView mTitle_view;

    private PreferenceManager mPrefsMgr;
    /**
     * Shared across all instances of this screen and read after it finishes. Each successful
     * job-list response appends to it; the screens that open this one and the filter sheet clear
     * it before each load, and the Cancel button clears it.
     */
    public static ArrayList<workDesc> mWorkDescription = new ArrayList<>();
    /**
     * Static copy of the allow-multiple-jobs setting from the most recent SUCCESS reply; a failed
     * or non-SUCCESS reply leaves the earlier value in place.
     */
    public static boolean AllowMultipleJobs = false;

    private RecyclerView mJobs_packages;
    private TextView mNoData_Available;
    private View mView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_services__jobs__packages, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    /**
     * Must run after onCreateView, since every lookup goes through mView.
     */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        RelativeLayout mTopLayout = (RelativeLayout) mView.findViewById(R.id.toplayout);
        // Color.parseColor throws on an empty string, so the header is tinted only when a colour
        // is set; otherwise 0 makes it transparent.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTopLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mTopLayout.setBackgroundColor(0);
        }
        mAppProgressBar = new AppProcessBar(getActivity());
        mTitle_view = (TextView) mView.findViewById(R.id.tooltitle);
        // The shop key decides the mode: "221" (any case) gives the Jobs title, a hidden filter
        // and a "JOB" request; any other non-empty key gives the Jobs_Packages title and a visible
        // filter. An empty key leaves the layout's defaults.
        String mJobsPackagesType = mPrefsMgr.getString("ParentShopSK", "");

        if (!TextUtils.isEmpty(mJobsPackagesType)) {
            if (mJobsPackagesType.equalsIgnoreCase("221")) {
                mTitle_view.setText(CommonCheck.GetLanguageObject("Jobs"));
            } else {
                mTitle_view.setText(CommonCheck.GetLanguageObject("Jobs_Packages"));
            }
        }

        ImageView mBackButton = (ImageView) mView.findViewById(R.id.backbutton);
        mBackButton.setOnClickListener(this);

        Drawable mDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.backbutton_arrow);
        // The tinted arrow is put on the back button only when a title colour exists, so without
        // one the button keeps its layout image.
        if (mDrawable != null) {
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle_view.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackButton.setImageDrawable(mDrawable);
            }
        }

        //Bottom
        mBottom_views = (LinearLayout) mView.findViewById(R.id.bottomviews);

        TextView mCancel = (TextView) mView.findViewById(R.id.cancel);
        mCancel.setText(CommonCheck.GetLanguageObject("Cancel"));
        TextView mOk = (TextView) mView.findViewById(R.id.ok);
        mOk.setText(CommonCheck.GetLanguageObject("Ok"));

        mFilter_jp = (ImageView) mView.findViewById(R.id.filters);
        mNoData_Available = (TextView) mView.findViewById(R.id.nodata);
        mJobs_packages = (RecyclerView) mView.findViewById(R.id.jobspackages);
        // Fixed size, a 20-view cache and the drawing cache reduce re-binding and redraw work
        // while the list scrolls.
        mJobs_packages.setHasFixedSize(true);
        mJobs_packages.setItemViewCacheSize(20);
        mJobs_packages.setDrawingCacheEnabled(true);
        mJobs_packages.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mJobs_packages.setLayoutManager(mLayoutManager);
        // Stays null unless the shop key is "221", so the first request sends no job type in that
        // case.
        String Service_Type = null;
        if (!TextUtils.isEmpty(mJobsPackagesType)) {
            if (mJobsPackagesType.equalsIgnoreCase("221")) {
                mFilter_jp.setVisibility(View.GONE);
                Service_Type = "JOB";
            } else {
                mFilter_jp.setVisibility(View.VISIBLE);
                mFilter_jp.setOnClickListener(this);
                // Color.parseColor throws IllegalArgumentException on an empty or malformed
                // string, so the title color is checked for emptiness first.
                if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor()))
                    mFilter_jp.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            }
        }

        mCancel.setOnClickListener(this);
        mOk.setOnClickListener(this);

        // Offline, only a toast is shown and no request is made, so the list stays empty until the
        // filter sheet triggers a reload.
        if (CommonCheck.isNetworkAvailable(getActivity())) {
            Job_Package_Api(Service_Type);
        } else Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"), true);


        // Background, text colour and bottom bar are themed only when a button background colour
        // is configured.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mOk.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            mCancel.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            mOk.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            mCancel.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
             mBottom_views.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
    }

    /**
     * The validation flag is not used; every message becomes a short toast.
     */
    public void Show_Snackbar_View(String message, boolean validation) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a jobPackage request from the static shop, make and vehicle-type values, shows the
     * progress dialog and enqueues the call; the callback alone updates the views.
     */
    private void Job_Package_Api(String mSTypes) {

        if (mAppProgressBar != null) {
            mAppProgressBar.showDialog(null);
        }
        jobPackage mJobPackaget = new jobPackage();
        // Uses the customer appointment shop key when it is non-empty and the advisor one
        // otherwise, so whichever is used must hold a decimal integer, for example "15" becomes
        // 15.
        mJobPackaget.setShopSK(!TextUtils.isEmpty(Add_Appointment_Fragment.mShopsk) ? Integer.parseInt(Add_Appointment_Fragment.mShopsk) : Integer.parseInt(Add_Appointment_AdvisorFragment.mShopsk));
        mJobPackaget.setMake(Constants.mMakeJobs);
        mJobPackaget.setJobType(mSTypes);
        mJobPackaget.setNeedLangaugeLabel("Y");
        mJobPackaget.setVehicleType(Constants.mSelectedVTSK);
        Call<JobListOutput> mJobpack = CommonCheck.GetServicesUpgrade().getJobList(mJobPackaget);
        mJobpack.enqueue(new Callback<JobListOutput>() {
            @Override
            public void onResponse(Call<JobListOutput> call, Response<JobListOutput> response) {
                // Only HTTP 200 is parsed; any other status just closes the dialog and keeps the
                // current views.
                if (response.code() == 200) {
                    JobListOutput mJobList_Out = response.body();
                    mAppProgressBar.closeIfShowing();

                    if (mJobList_Out != null) {
                        if (mJobList_Out.getServerMsg() != null) {
                            // An empty server message changes nothing on screen; only "SUCCESS"
                            // (any case) fills the list, and any other message shows the no-data
                            // state.
                            if (!mJobList_Out.getServerMsg().getMsg().isEmpty()) {
                                if (mJobList_Out.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                                    AllowMultipleJobs = mJobList_Out.isAllowMultipleJobs();

                                    // Each returned job is appended as an unselected workDesc. The
                                    // "" + concatenation turns each field into text, so a JobSK of
                                    // 42 becomes the id "42" and a null name becomes "null".
                                    for (int i = 0; i < mJobList_Out.getJobAndPackDetails().size(); i++) {

                                        workDesc mWorkDesc_obj = new workDesc();
                                        mWorkDesc_obj.setId("" + mJobList_Out.getJobAndPackDetails().get(i).getJobSK());
                                        mWorkDesc_obj.setName("" + mJobList_Out.getJobAndPackDetails().get(i).getJobName());
                                        mWorkDesc_obj.setJobType("" + mJobList_Out.getJobAndPackDetails().get(i).getJobType());
                                        mWorkDesc_obj.setSelceted(false);
                                        mWorkDescription.add(mWorkDesc_obj);
                                    }

                                    if (mJobList_Out != null) {
                                        if (mJobList_Out.getJobAndPackDetails() != null) {
                                            if (mJobList_Out.getJobAndPackDetails().size() > 0) {
                                                // The filter icon is shown whenever rows arrive,
                                                // even in the "221" mode where Variableinit hid it.
                                                mFilter_jp.setVisibility(View.VISIBLE);
                                                mNoData_Available.setVisibility(View.GONE);
                                                mJobs_packages.setVisibility(View.VISIBLE);
                                                // The adapter is built from the response's own
                                                // detail list, not from mWorkDescription.
                                                Job_package_Adapter mJobPac_Adapter = new Job_package_Adapter(getActivity(), mJobList_Out.getJobAndPackDetails());
                                                mJobs_packages.setAdapter(mJobPac_Adapter);
                                            } else {
                                                mFilter_jp.setVisibility(View.GONE);
                                                mNoData_Available.setText(CommonCheck.GetLanguageObject("no_data"));
                                                mNoData_Available.setVisibility(View.VISIBLE);
                                                mJobs_packages.setVisibility(View.GONE);
                                            }
                                        } else {
                                            mFilter_jp.setVisibility(View.GONE);
                                            mNoData_Available.setText(CommonCheck.GetLanguageObject("no_data"));
                                            mNoData_Available.setVisibility(View.VISIBLE);
                                            mJobs_packages.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    mFilter_jp.setVisibility(View.GONE);
                                    mNoData_Available.setText(CommonCheck.GetLanguageObject("no_data"));
                                    mNoData_Available.setVisibility(View.VISIBLE);
                                    mJobs_packages.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else mAppProgressBar.closeIfShowing();
            }

            @Override
            public void onFailure(Call<JobListOutput> call, Throwable t) {
                // A network or parsing failure closes the dialog and shows the validation-failed
                // text.
                mAppProgressBar.closeIfShowing();
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    public void Show_Snackbar(String Message) {
        Toast.makeText(getContext(),Message,Toast.LENGTH_SHORT).show();
    }

        @Override
    public void onClick(View v) {
        // Each button path finishes the host activity except the filter path, which only opens the
        // sheet.
        switch (v.getId()) {

            case R.id.backbutton:
                // Back leaves mWorkDescription as it is, while Cancel clears it.
                getActivity().finish();
                mJobPac_Click = false;
                break;
            case R.id.filters:
                mJobPac_Click = false;

                Job_Package_bottom_sheet bottomSheet = new Job_Package_bottom_sheet();
                // Shown with the child fragment manager so the sheet belongs to this fragment.
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
                break;

            case R.id.cancel:
                mJobPac_Click = false;
                mWorkDescription.clear();
                getActivity().finish();
                break;
            case R.id.ok:
                // Ok keeps mWorkDescription and raises both flags before closing.
                Constants.mResume_Appointment = true;
                mJobPac_Click = true;
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onChooseReason(String mResult) {
        if (mResult != null) {
            // The progress dialog is shown only when a network is available, and Job_Package_Api
            // shows it again when it runs.
            if (CommonCheck.isNetworkAvailable(getActivity())) {
                mAppProgressBar.showDialog(null);
            }
            // "BOTH", "JOB" and "JPK" set the matching title; any other value leaves the title
            // unchanged but is still sent as the job type.
            if (mResult.equalsIgnoreCase("BOTH")) {
                mTitle_view.setText(CommonCheck.GetLanguageObject("Jobs_Packages"));
            } else if (mResult.equalsIgnoreCase("JOB")) {
                mTitle_view.setText(CommonCheck.GetLanguageObject("Jobs"));
            } else if (mResult.equalsIgnoreCase("JPK")) {
                mTitle_view.setText(CommonCheck.GetLanguageObject("Packages"));
            }
            if (CommonCheck.isNetworkAvailable(getActivity())) {
                Job_Package_Api(mResult);
            } else Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"), true);
        }
    }
}
