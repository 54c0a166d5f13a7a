/*
 * Shows vehicle recalls in one of two modes chosen by LoginDetails.GetListtype(). In "WebURL" mode
 * it loads a page into the embedded web view and hides the native list. In "List" mode it opens a
 * vehicle picker dialog built from the vehicles stored in the session. Picking a vehicle sends its
 * CustomerVehicleSK to RecallListPresenter, which answers through RecallResult or Error; these
 * close the progress dialog and either fill the recycler with Recall_Recycler_Adapter or show the
 * no-recalls image. The filter icon belongs to the host activity's layout and reopens the picker.
 */
package com.calromex.Louca_Automotive.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Fuel_tracker_vehicle_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.AdvancedWebView;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.Session_Manager;
import com.calromex.Louca_Automotive.adapters.Fuel_Tracker_veh_Adapter;
import com.calromex.Louca_Automotive.adapters.Recall_Recycler_Adapter;
import com.calromex.Louca_Automotive.models.Fuel_Child_input;
import com.calromex.Louca_Automotive.models.RecallList;
import com.calromex.Louca_Automotive.models.RecallListOutput;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.RecallListPresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The fragment is its own presenter view, web view listener, filter click listener and row
 * callback for the vehicle adapter, so every result and tap comes back to the methods below.
 */
public class ReCalls_View extends Fragment implements IViews.Recalls, IViews.VehicleList, View.OnClickListener, Fuel_tracker_vehicle_Onclick, AdvancedWebView.Listener {

    private View mView;
    private RecyclerView mRecalls_list, mVehcilelist;
    private ImageView mNo_Recalls_List;
    private Fuel_Tracker_veh_Adapter mFuel_track_Adapter;
    private AlertDialog builder_child;
    private RelativeLayout mParent_View;
    /**
     * Positions passed to onMethodCallback index directly into this list, and the picker adapter
     * receives the same list.
     */
    private ArrayList<Fuel_Child_input> aListChildmodel = new ArrayList<>();
    /**
     * CustomerVehicleSK holds the last vehicle key sent to the presenter, and mVehicle_Size
     * records the list size when the picker was last built.
     */
    private int mVehicle_Size, CustomerVehicleSK;
    private IPresenters.IRecallsPresenter mPresenter;
    private AppProcessBar mAppProgressBar;
    private PreferenceManager mPrefsMgr;
    private AdvancedWebView webView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView must be set here before setup runs, since every fragment view lookup below goes
        // through it.
        mView = inflater.inflate(R.layout.activity_recall_page, container, false);
        return mView;
    }

    /**
     * Setup runs here rather than in onCreateView because it looks up the filter icon through
     * getActivity(), whose layout exists by this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 1;

        Session_Manager sessionManager = new Session_Manager(getActivity());
        // The stored child-fuel JSON is parsed into the vehicle list that backs the picker dialog.
        // Every later use calls size() or get() on this list, so a null result from an empty or
        // absent session value is replaced by an empty list.
        aListChildmodel = (new Gson()).fromJson(sessionManager.GetChildFuel(), new TypeToken<ArrayList<Fuel_Child_input>>() {
        }.getType());
        if (aListChildmodel == null) {
            aListChildmodel = new ArrayList<>();
        }

        mParent_View = mView.findViewById(R.id.parent);
        mNo_Recalls_List = mView.findViewById(R.id.no_recalls_found);

        mPresenter = new RecallListPresenter(this);
        mAppProgressBar = new AppProcessBar(getActivity());

        mRecalls_list = mView.findViewById(R.id.recalls);
        // A fixed size and a 20-view item cache keep scrolling from rebinding rows; the fixed size
        // means adapter changes do not resize the recycler itself.
        mRecalls_list.setHasFixedSize(true);
        mRecalls_list.setItemViewCacheSize(20);
        mRecalls_list.setDrawingCacheEnabled(true);
        mRecalls_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecalls_list.setLayoutManager(mLayoutManager);
        // The filter icon is taken from the host activity, not from mView, so the activity's
        // layout must contain a view with this id or the next call throws.
        ImageView mFilters = getActivity().findViewById(R.id.filters);
        mFilters.setOnClickListener(this);
        // Color.parseColor throws IllegalArgumentException for text that is not a color, so the
        // title color from LoginDetails must be valid.
        mFilters.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_IN);

        webView = mView.findViewById(R.id.help_webview);

        // A list type other than the two matched here, including an empty one, leaves every view
        // in its layout state and loads nothing.
        if (!TextUtils.isEmpty(LoginDetails.GetListtype())) {
            if (LoginDetails.GetListtype().equalsIgnoreCase("WebURL")) {
                // The listener is set before loadUrl so that onPageStarted shows the progress
                // dialog for the first load as well.
                webView.setListener(getActivity(), this);
                webView.loadUrl(LoginDetails.GetWebURL());
                webView.setVisibility(View.VISIBLE);
                mRecalls_list.setVisibility(View.GONE);
                mFilters.setVisibility(View.GONE);
                mNo_Recalls_List.setVisibility(View.GONE);

            } else if (LoginDetails.GetListtype().equalsIgnoreCase("List")) {
                webView.setVisibility(View.GONE);
                mRecalls_list.setVisibility(View.VISIBLE);
                mFilters.setVisibility(View.VISIBLE);
                mNo_Recalls_List.setVisibility(View.GONE);
                // Nothing is fetched in list mode until the user picks a vehicle in the dialog
                // opened here.
                Load_VehicleDetails();
            }
        }
    }


    /**
     * Builds a fresh picker dialog on each call, both at startup and on each filter tap, and
     * stores it in builder_child. When there are vehicles the dialog is shown. When there are
     * none, a toast and the tinted no-recalls image appear instead and the recycler is hidden.
     */
    private void Load_VehicleDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.recalls_vehicle_list, null);
        TextView mHead = dialogView.findViewById(R.id.head);
        Button mOkButton = dialogView.findViewById(R.id.backbutton);
        mOkButton.setText(CommonCheck.GetLanguageObject("Back"));
        Button mCancelButton = dialogView.findViewById(R.id.cancelbutton);
        mCancelButton.setText(CommonCheck.GetLanguageObject("Cancel"));
        mOkButton.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mCancelButton.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mOkButton.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mCancelButton.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        LinearLayout mBottomView = dialogView.findViewById(R.id.bottomview);
        mBottomView.setVisibility(View.VISIBLE);
        mHead.setTextColor(Color.parseColor("#325BA0"));
        mHead.setText(CommonCheck.GetLanguageObject("Select_Vehicle"));

        mVehcilelist = dialogView.findViewById(R.id.vehiclelist);
        mVehcilelist.setHasFixedSize(true);
        mVehcilelist.setItemViewCacheSize(20);
        mVehcilelist.setDrawingCacheEnabled(true);
        mVehcilelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mVehcilelist.setLayoutManager(mLayoutManager);

        if (aListChildmodel.size() > 0) {
            // The adapter receives this fragment as its callback, so a tapped row calls
            // onMethodCallback with that row's position.
            mFuel_track_Adapter = new Fuel_Tracker_veh_Adapter(getActivity(), aListChildmodel, this);
            mVehcilelist.setAdapter(mFuel_track_Adapter);
        }
        builder.setView(dialogView);
        builder_child = builder.create();
        // The dialog's window exists once create() returns; MATCH_PARENT widens the dialog to the
        // full screen width.
        builder_child.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mCancelButton.setOnClickListener(v -> builder_child.dismiss());

        // Back closes the whole host activity, not just the dialog, so the user leaves the recalls
        // screen without choosing a vehicle.
        mOkButton.setOnClickListener(v -> getActivity().finish());

        mVehicle_Size = aListChildmodel.size();
        if (aListChildmodel.size() > 0) {
            builder_child.show();
        } else {
            Show_Snackbar(CommonCheck.GetLanguageObject("No_Vehicles_Available"));
            mRecalls_list.setVisibility(View.GONE);
            mNo_Recalls_List.setVisibility(View.VISIBLE);
            mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void VehicleListResult(int status_message, Object response) {

    }

    /**
     * Runs on the presenter's reply and always closes the progress dialog first. Rows are built
     * only when the status is 34, the recall data is non-empty, and the server message equals
     * Constants.SUCCESS, ignoring case. Every other path ends with the recycler hidden and the
     * no-recalls image tinted with the subtitle color.
     */
    @Override
    public void RecallResult(int status_message, Object response) {
        hideProcess();
        mNo_Recalls_List.setVisibility(View.GONE);
        if (status_message == 34) {
            RecallListOutput _RecallListOutput = (RecallListOutput) response;
            if (_RecallListOutput.getRecallData() != null) {
                if (_RecallListOutput.getRecallData().size() > 0) {
                    ArrayList<RecallList> RecordList = new ArrayList<>();
                    for (int i = 0; i < _RecallListOutput.getRecallData().size(); i++) {
                        // The server message is checked inside the loop, so when it is not SUCCESS
                        // one toast is queued per record. With three records that gives three
                        // toasts and no rows.
                        if (_RecallListOutput.getServerMsg().getMsg().equalsIgnoreCase(Constants.SUCCESS)) {
                            if (_RecallListOutput.getRecallData().size() > 0) {
                                RecallList mRecall_List = new RecallList();
                                // Concatenating with "" turns each field into a String; a null
                                // field becomes the text null rather than an empty string.
                                mRecall_List.setComponent("" + _RecallListOutput.getRecallData().get(i).getComponent());
                                mRecall_List.setConequence("" + _RecallListOutput.getRecallData().get(i).getConequence());
                                mRecall_List.setMake("" + _RecallListOutput.getRecallData().get(i).getMake());
                                mRecall_List.setManufacturer("" + _RecallListOutput.getRecallData().get(i).getManufacturer());
                                mRecall_List.setModel("" + _RecallListOutput.getRecallData().get(i).getModel());
                                mRecall_List.setModelYear("" + _RecallListOutput.getRecallData().get(i).getModelYear());
                                mRecall_List.setNHTSAActionNumber("" + _RecallListOutput.getRecallData().get(i).getNHTSAActionNumber());
                                mRecall_List.setNHTSACampaignNumber("" + _RecallListOutput.getRecallData().get(i).getNHTSACampaignNumber());
                                mRecall_List.setNotes("" + _RecallListOutput.getRecallData().get(i).getNotes());
                                mRecall_List.setReportReceivedDate("" + _RecallListOutput.getRecallData().get(i).getReportReceivedDate());
                                mRecall_List.setSummary("" + _RecallListOutput.getRecallData().get(i).getSummary());
                                mRecall_List.setRemedy("" + _RecallListOutput.getRecallData().get(i).getRemedy());

                                RecordList.add(mRecall_List);
                            } else {
                                Show_Snackbar(CommonCheck.GetLanguageObject("Recalls_Data_Not_Found"));
                            }
                        } else {
                            Show_Snackbar(CommonCheck.GetLanguageObject("sptg"));
                        }
                    }
                    if (RecordList.size() > 0) {
                        mRecalls_list.setVisibility(View.VISIBLE);
                        // A new adapter is set on every result, so the previous vehicle's rows are
                        // replaced.
                        mRecalls_list.setAdapter(new Recall_Recycler_Adapter(getActivity(), RecordList));
                    } else {
                        mRecalls_list.setVisibility(View.GONE);
                        mNo_Recalls_List.setVisibility(View.VISIBLE);
                        mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    mRecalls_list.setVisibility(View.GONE);
                    mNo_Recalls_List.setVisibility(View.VISIBLE);
                    mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }

            } else {
                mRecalls_list.setVisibility(View.GONE);
                mNo_Recalls_List.setVisibility(View.VISIBLE);
                mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            }

        } else {
            mRecalls_list.setVisibility(View.GONE);
            mNo_Recalls_List.setVisibility(View.VISIBLE);
            mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The message GET_RECALL shows the empty image without the tint that RecallResult applies; any
     * other message is shown as a toast. errormsg must be non-null, because equals is called on
     * it.
     */
    @Override
    public void Error(int status_message, String errormsg) {
        hideProcess();
        if (errormsg.equals("GET_RECALL")) {
            mRecalls_list.setVisibility(View.GONE);
            mNo_Recalls_List.setVisibility(View.VISIBLE);
        } else {
            Show_Snackbar(errormsg);
        }

    }

    @Override
    public void showToast(String message) {
        Show_Snackbar(message);
    }

    @Override
    public void showProcess() {
        // The null check covers calls that arrive before Variableinit has created the progress
        // bar.
        if (mAppProgressBar != null) {
            mAppProgressBar.showDialog(null);
        }
    }

    @Override
    public void hideProcess() {
        if (mAppProgressBar != null) {
            mAppProgressBar.closeDialog();
        }
    }

    /**
     * Shows the message as a short Toast, using the host activity as the context.
     */
    public void Show_Snackbar(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only the host activity's filter icon is registered with this listener; it rebuilds and
        // reopens the vehicle picker.
        if (v.getId() == R.id.filters) {
            Load_VehicleDetails();
        }
    }

    /**
     * Runs when a picker row is tapped. The row's CustomerVehicleSK text is parsed as a decimal
     * int: for example "42" becomes 42 and then the one-element list [42L] for the presenter. A
     * non-numeric value throws NumberFormatException here, before the try block. The picker is
     * dismissed before the progress dialog appears and the request starts.
     */
    @Override
    public void onMethodCallback(int position) {
        CustomerVehicleSK = Integer.parseInt(aListChildmodel.get(position).getCustomerVehicleSK());
        ArrayList<Long> mList = new ArrayList<>();
        mList.add((long) CustomerVehicleSK);
        if (builder_child.isShowing()) {
            builder_child.dismiss();
        }
        try {
            mAppProgressBar.showDialog(null);
            // The answer arrives later through RecallResult or Error, and both of these close the
            // progress dialog shown just above.
            mPresenter.getRecallList(getActivity(), mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Each page load shows the progress dialog. Finish and error only call closeIfShowing on it.
        mAppProgressBar.showDialog(null);
    }

    /**
     * closeIfShowing lets finish and error close the dialog even when it has already been
     * dismissed.
     */
    @Override
    public void onPageFinished(String url) {
        mAppProgressBar.closeIfShowing();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        mAppProgressBar.closeIfShowing();
    }

    /**
     * Downloads requested by the loaded page are ignored.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    /**
     * Requests to open pages outside the web view are ignored.
     */
    @Override
    public void onExternalPageRequest(String url) {

    }
}
