/*
 * Shows the signed-in customer's vehicles in a pull-to-refresh list and opens the right
 * add-vehicle screen for a chosen body-type group. Setup happens in Variableinit, which creates a
 * VehiclesListPresenter and asks it for the list; the presenter answers through VehicleListResult,
 * which turns the server output into ListOfVehicles rows or an empty-state logo. Flags are shared
 * with other screens through static fields in Constants and the spec and add activities, and some
 * of them are cleared before each add. Deleting a row calls the service directly and reloads the
 * list after a "Success" reply, and a broadcast received while resumed also triggers a reload.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Onclick_Callback;
import com.calromex.Louca_Automotive.Interface_Onclick.VehicleType_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.Add_MarineVehicle;
import com.calromex.Louca_Automotive.activity.Add_MotorVehicle;
import com.calromex.Louca_Automotive.activity.Add_Vehicle;
import com.calromex.Louca_Automotive.activity.HomePage;
import com.calromex.Louca_Automotive.activity.Marine_Vehicle_Specs;
import com.calromex.Louca_Automotive.activity.Motor_Vehicle_Specs;
import com.calromex.Louca_Automotive.activity.Vehicle_Specs;
import com.calromex.Louca_Automotive.adapters.Vehcile_List_Adapter;
import com.calromex.Louca_Automotive.adapters.VehicleType_Adapter;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;
import com.calromex.Louca_Automotive.models.Delete_Vehicle_Request;
import com.calromex.Louca_Automotive.models.GetVehicleListOutput;
import com.calromex.Louca_Automotive.models.ListOfVehicles;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.VehiclesListPresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view, as the list adapter's row callback (onMethodCallback) and as the
 * type picker's callback (onMethodCallbackType).
 */
public class VehicleListFragment extends Fragment implements IViews.VehicleList, Onclick_Callback, VehicleType_Onclick {

    static {
        // Runs once when the class loads and turns on AppCompat's process-wide switch for loading
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Picker opened by LoadVehicleType; onMethodCallbackType dismisses it, so that callback
     * expects LoadVehicleType to have run first.
     */
    private Dialog mDialogType;
    private LinearLayout his, spec, add;
    private RecyclerView mVehcilelist;
    /**
     * Becomes true in onActivityCreated, so setUserVisibleHint only starts setup once the view
     * exists; a hint that arrives earlier does nothing.
     */
    private boolean mUser_visible_Detail = false;
    /**
     * Rebuilt on each successful load; adapter positions passed to onMethodCallback index into it.
     */
    private ArrayList<ListOfVehicles> vehicleList;
    private PreferenceManager mPrefsMgr;
    /**
     * The view inflated for this instance of the fragment.
     */
    private View mView;
    private View snackBarView;
    private AppProcessBar mAppProgressBar;
    /**
     * Empty-state image, shown with a group logo when the customer has no vehicles.
     */
    private ImageView norec;
    /**
     * After LoadVehicleType runs it holds only the status "1" groups in grid order, so a picker
     * position maps straight onto it.
     */
    private ArrayList<BodyTypeGroup> mBodyTypeArray = new ArrayList<>();
    private SwipeRefreshLayout swipeContainer;
    private FloatingActionButton fab;
    /**
     * Null until Variableinit runs; onResume and the broadcast receiver check it before reloading.
     */
    IPresenters.IVehicleList presenter;
    /**
     * Set in onAttach and used to build the add-screen intents in onMethodCallbackType.
     */
    private Context mContext;

    /**
     * Stores the argument in the fragment's arguments bundle under the key "bString".
     */
    public static final VehicleListFragment newInstance(String bString) {
        VehicleListFragment mFragment = new VehicleListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("bString", bString);
        mFragment.setArguments(mBundle);
        return mFragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks that the view hierarchy exists, so a later visibility hint may run Variableinit.
        mUser_visible_Detail = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.vehicle_list, container, false);
        return mView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When hosted in a pager, this hint fires as the page becomes visible; setup runs on every
        // visible hint once the flag is set, so each visit reloads the list.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mUser_visible_Detail) {
            Variableinit();
        }
    }

    private void SkipLogin() {
        // Asks a guest user to sign in before adding a vehicle
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.skiploginalert);
            TextView mconfirm = (TextView) dialog.findViewById(R.id.yes);
            TextView mTitle = (TextView) dialog.findViewById(R.id.titleheader);
            mTitle.setText(CommonCheck.GetLanguageObject("please_login"));
            mconfirm.setText(CommonCheck.GetLanguageObject("Signin"));
            TextView mcancel = (TextView) dialog.findViewById(R.id.no);
            mcancel.setText(CommonCheck.GetLanguageObject("Cancel"));
            // Closing the dialog and finishing the host activity after opening HomePage means Back
            // does not return to this guest screen.
            mconfirm.setOnClickListener(v -> {
                dialog.dismiss();
                Intent i = new Intent(getActivity(),
                        HomePage.class);
                startActivity(i);
                getActivity().finish();
            });
            mcancel.setOnClickListener(v -> dialog.dismiss());
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each visible hint, on some resumes and on broadcasts when no presenter exists yet.
     * It resets static flags, replaces the progress bar, styles and wires the add button, the list
     * and the refresh control, then starts a load. Any exception partway through shows the
     * localized "validationfailed" toast and leaves the remaining steps undone.
     */
    private void Variableinit() {
        try {
            mPrefsMgr = PreferenceManager.getInstance();
            // With no selected group, an empty result falls back to the first body-type group's
            // logo until a broadcast sets one.
            Constants.mSelectedVTSK = null;
            // Both branches set mTab_Click; only the tools case sets mTab_Loading to 2, and
            // onResume reruns this setup only in that case.
            if (LoginDetails.isToolsShow()) {
                Constants.mTab_Click = true;
                Constants.mTab_Loading = 2;
            } else {
                Constants.mTab_Click = true;
                Constants.mTab_Loading = 1;
            }
            // Closes any dialog held by the old progress bar before the next line replaces it and
            // drops the old reference.
            hideProcess();
            mAppProgressBar = new AppProcessBar(requireContext());
            snackBarView = mView;
            TextView mAddVehicle = mView.findViewById(R.id.addVehicle);

            // SRC_IN tints the plus icon with the button text color, so icon and label match;
            // Color.parseColor throws on a malformed color string, which lands in the outer catch.
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.addplusicon);
            if (drawable != null) {
                drawable.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
                mAddVehicle.setCompoundDrawablePadding(5);
                mAddVehicle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            // GradientDrawable reads eight values as an x and y radius for each of the four
            // corners, so every corner gets a 20 px curve.
            float[] radii = {20, 20, 20, 20, 20, 20, 20, 20};
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            gd.setStroke(2, Color.TRANSPARENT);
            gd.setCornerRadii(radii);

            mAddVehicle.setBackground(gd);
            mAddVehicle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            mAddVehicle.setText(CommonCheck.GetLanguageObject("New_Vehicle"));
            mVehcilelist = mView.findViewById(R.id.vehiclelist);
            // A fixed-size list with up to 20 cached item views avoids relayouts and rebinding
            // while scrolling.
            mVehcilelist.setHasFixedSize(true);
            mVehcilelist.setItemViewCacheSize(20);
            mVehcilelist.setDrawingCacheEnabled(true);
            mVehcilelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            LinearLayoutManager manager = new LinearLayoutManager(requireContext());
            mVehcilelist.setLayoutManager(manager);
            fab = mView.findViewById(R.id.fab);

            presenter = new VehiclesListPresenter(this);

            // Read once here; the click handler keeps this value, so a change in enabled groups is
            // seen only after Variableinit runs again.
            int bodyTypeCount = CommonCheck.GetBodyTypeReturnCount();
            mAddVehicle.setOnClickListener(v -> {
                // A customer key of 0 is treated as a guest, who is asked to sign in instead of
                // adding a vehicle.
                if (LoginDetails.getCUSTOMERSK() == 0) {
                    SkipLogin();
                } else {
                    // With one enabled group the loop keeps the last status "1" group it meets,
                    // e.g. groups [car "0", marine "1"] leave mVehicleTypeSK as marine's key.
                    if (bodyTypeCount == 1) {
                        for (int i = 0; i < CommonCheck.GetBodyTypeReturn().size(); i++) {
                            if (CommonCheck.GetBodyTypeReturn().get(i).getStatus().equalsIgnoreCase("1")) {
                                Constants.mVehicleTypeSK = CommonCheck.GetBodyTypeReturn().get(i).getBTGroupSK();
                            }
                        }
                        Intent intent = null;
                        // Clears the static spec selections and body-type keys so the add form
                        // opens blank, not with the last vehicle's choices.
                        Vehicle_Specs.mYearPref = null;
                        Vehicle_Specs.mMakePref = null;
                        Vehicle_Specs.mModelPref = null;
                        Vehicle_Specs.mTrimpref = null;
                        Vehicle_Specs.mBodytype = null;
                        Marine_Vehicle_Specs.mBodytype = null;
                        Motor_Vehicle_Specs.mBodytype = null;
                        Add_Vehicle.mBodyTypeSk = 0;
                        Add_MarineVehicle.mBodyTypeSk = 0;
                        Add_MotorVehicle.mBodyTypeSk = 0;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("edit", false);
                        bundle.putString("GroupSK", Constants.mVehicleTypeSK);
                        // Group "1" opens Add_Vehicle, "2" Add_MarineVehicle and "3"
                        // Add_MotorVehicle, each with edit false and the group key.
                        if (Constants.mVehicleTypeSK.equalsIgnoreCase("1")) {
                            intent = new Intent(requireContext(), Add_Vehicle.class);
                        } else if (Constants.mVehicleTypeSK.equalsIgnoreCase("2")) {
                            intent = new Intent(requireContext(), Add_MarineVehicle.class);
                        } else if (Constants.mVehicleTypeSK.equalsIgnoreCase("3")) {
                            intent = new Intent(requireContext(), Add_MotorVehicle.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);


                    } else if (bodyTypeCount > 1) {
                        // With several groups the user picks one in a grid; with a count of zero a
                        // signed-in user's tap does nothing.
                        LoadVehicleType();
                    }
                }
            });
            norec = mView.findViewById(R.id.txt_no_records_found);

            swipeContainer = mView.findViewById(R.id.swipeContainer);
            // Pull-to-refresh reloads through the presenter when online; offline it stops the
            // spinner at once and toasts the "verifyint" text.
            swipeContainer.setOnRefreshListener(() -> {
                if (CommonCheck.isNetworkAvailable(requireContext())) {
                    presenter.VehicleList(requireContext());
                } else {
                    swipeContainer.setRefreshing(false);
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            });
            swipeContainer.setColorSchemeResources(R.color.blue,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_blue_bright);
            // A dialog left from an earlier Variableinit run was closed by hideProcess() before
            // mAppProgressBar was replaced; this closes nothing.
            mAppProgressBar.closeDialog();
            // The loading dialog stays up until VehicleListResult, Error or a lifecycle callback
            // closes it.
            showProcess();
            presenter.VehicleList(requireContext());
            // The button is tinted only when a background color is configured, and its icon is
            // filtered only when a text color is also set.
            if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
                fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(LoginDetails.getButtonBGColor())));
                if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor()))
                    fab.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows a three-column grid of the enabled body-type groups. mBodyTypeArray is replaced by the
     * filtered list so picker positions match it, e.g. [car "1", marine "0", motor "1"] shows car
     * and motor, and position 1 yields motor's key.
     */
    public void LoadVehicleType() {
        mDialogType = new Dialog(getActivity());
        mDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogType.setContentView(R.layout.choosevehicletype);
        TextView txtTilte = mDialogType.findViewById(R.id.titleheader);
        txtTilte.setText(CommonCheck.GetLanguageObject("select_vehicle_type"));
        // The title is drawn black whatever the configured theme colors are.
        txtTilte.setTextColor(android.graphics.Color.BLACK);
        RecyclerView choosevehicletype = mDialogType.findViewById(R.id.choosevehicletype);
        choosevehicletype.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        choosevehicletype.setLayoutManager(gridLayoutManager);
        mBodyTypeArray = CommonCheck.GetBodyTypeReturn();
        ArrayList<BodyTypeGroup> mBodyType = new ArrayList<>();
        for (int i = 0; i < mBodyTypeArray.size(); i++) {
            if (mBodyTypeArray.get(i).getStatus().equalsIgnoreCase("1")) {
                mBodyType.add(mBodyTypeArray.get(i));
            }
        }
        mBodyTypeArray = mBodyType;
        VehicleType_Adapter mVehicleType_Adapter = new VehicleType_Adapter(getActivity(), mBodyTypeArray, this);
        choosevehicletype.setAdapter(mVehicleType_Adapter);

        mDialogType.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogType.show();
    }


    /**
     * Called by VehicleListResult with the presenter's data, which must be a GetVehicleListOutput
     * or the cast throws. It checks the network again, stores the server's display flags, and
     * either fills the list or shows the empty state.
     */
    private void VehicleList(Object data) {
        if (CommonCheck.isNetworkAvailable(getContext())) {
            vehicleList = new ArrayList<>();
            vehicleList.clear();
            GetVehicleListOutput output = (GetVehicleListOutput) data;
            // Stores the server's delete-vehicle setting in a static field so other code can read
            // it.
            Constants.mDeleteVehicle = output.getDeleteVehicle();

            // Each of the three flags is saved as "1" only when the server sends "1" in any case;
            // null, empty or any other value saves "0".
            if (!TextUtils.isEmpty(output.getShowOffer())) {
                if (output.getShowOffer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOffer", "1");
                } else {
                    mPrefsMgr.setString("HideOffer", "0");
                }
            } else {
                mPrefsMgr.setString("HideOffer", "0");
            }

            if (!TextUtils.isEmpty(output.getShowOdometer())) {
                if (output.getShowOdometer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOdometer", "1");
                } else {
                    mPrefsMgr.setString("HideOdometer", "0");
                }
            } else {
                mPrefsMgr.setString("HideOdometer", "0");
            }

            if (!TextUtils.isEmpty(output.getShowServiceAdvisor())) {
                if (output.getShowServiceAdvisor().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("ShowServiceAdvisor", "1");
                } else {
                    mPrefsMgr.setString("ShowServiceAdvisor", "0");
                }
            } else {
                mPrefsMgr.setString("ShowServiceAdvisor", "0");
            }

            // Each server row is copied field by field into a new ListOfVehicles; string
            // concatenation stores the vehicle key as a String.
            if (output.getCustVehiclesList().size() > 0) {
                for (int i = 0; i < output.getCustVehiclesList().size(); i++) {
                    ListOfVehicles innerclass = new ListOfVehicles();
                    innerclass.setCustomerVehicleSK("" + (output.getCustVehiclesList().get(i).getCustomerVehicleSK()));
                    innerclass.setColor(output.getCustVehiclesList().get(i).getColor());
                    innerclass.setLicencePlateNo(output.getCustVehiclesList().get(i).getLicencePlateNo());
                    innerclass.setEngineNo(output.getCustVehiclesList().get(i).getEngineNo());
                    innerclass.setVIN(output.getCustVehiclesList().get(i).getVIN());
                    innerclass.setVehiclePicture(output.getCustVehiclesList().get(i).getVehiclePicture());
                    innerclass.setMake(output.getCustVehiclesList().get(i).getMake());
                    innerclass.setModelYear(output.getCustVehiclesList().get(i).getModelYear());
                    innerclass.setVehicleSK(output.getCustVehiclesList().get(i).getVehicleSK());
                    innerclass.setModelName(output.getCustVehiclesList().get(i).getModelName());
                    innerclass.setModelTrim(output.getCustVehiclesList().get(i).getModelTrim());
                    innerclass.setVehiclePicture(output.getCustVehiclesList().get(i).getVehiclePicture());
                    innerclass.setShowSpects(output.getCustVehiclesList().get(i).isShowSpects());
                    innerclass.setAppointmentAvailable(output.getCustVehiclesList().get(i).isAppointmentAvailable());
                    innerclass.setBodyTypeSK(output.getCustVehiclesList().get(i).getBodyTypeSK());
                    innerclass.setBTGroupSK(output.getCustVehiclesList().get(i).getBTGroupSK());
                    innerclass.setBodyTypeName(output.getCustVehiclesList().get(i).getBodyTypeName());
                    vehicleList.add(innerclass);
                }
                // After an edit, Modify_Vehicle is 1: a new adapter is set, the stored row is
                // refreshed, and the flag is reset to 0 so later loads take the normal path.
                // VehicleListResult has already closed the progress dialog.
                if (Constants.Modify_Vehicle == 1) {
                    norec.setVisibility(View.GONE);
                    Vehcile_List_Adapter a = new Vehcile_List_Adapter(requireContext(), vehicleList, this);
                    mVehcilelist.setAdapter(a);
                    a.notifyDataSetChanged();
                    a.notifyItemChanged(Constants.Modify_Vehicle_Position);
                    Constants.Modify_Vehicle = 0;
                } else {
                    if (vehicleList.size() > 0) {
                        norec.setVisibility(View.GONE);
                        mVehcilelist.setVisibility(View.VISIBLE);
                        Vehcile_List_Adapter d = new Vehcile_List_Adapter(requireContext(), vehicleList, this);
                        mVehcilelist.setAdapter(d);
                    }
                    mAppProgressBar.closeDialog();
                }
            } else {
                // With no vehicles the list is hidden and the empty-state image is tinted with the
                // subtitle color. Its logo comes from the group selected by a broadcast or, if
                // none, the first group: "1" car, "2" marine, "3" the third logo; any other key
                // leaves the image as it was.
                mAppProgressBar.closeIfShowing();
                mVehcilelist.setVisibility(View.GONE);
                norec.setVisibility(View.VISIBLE);
                norec.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);

                if (!TextUtils.isEmpty(Constants.mSelectedVTSK)) {
                    if (Constants.mSelectedVTSK.equalsIgnoreCase("1")) {
                        Glide.with(getActivity())
                                .load(R.drawable.ic_vehicle_logo_uinew)
                                .into(norec);
                        norec.setPadding(150, 150, 150, 150);
                    } else if (Constants.mSelectedVTSK.equalsIgnoreCase("2")) {
                        Glide.with(getActivity())
                                .load(R.drawable.marinelogo)
                                .into(norec);
                        norec.setPadding(150, 150, 150, 150);
                    } else if (Constants.mSelectedVTSK.equalsIgnoreCase("3")) {
                        Glide.with(getActivity())
                                .load(R.drawable.ic_output_onlinepngtools)
                                .into(norec);
                        norec.setPadding(150, 150, 150, 150);
                    }
                } else {
                    String VehicleTypeSK = CommonCheck.GetBodyTypeReturn().get(0).getBTGroupSK();
                    if (VehicleTypeSK.equalsIgnoreCase("1")) {
                        Glide.with(getActivity())
                                .load(R.drawable.ic_vehicle_logo_uinew)
                                .into(norec);
                        norec.setPadding(150, 150, 150, 150);
                    } else if (VehicleTypeSK.equalsIgnoreCase("2")) {
                        Glide.with(getActivity())
                                .load(R.drawable.marinelogo)
                                .into(norec);
                        norec.setPadding(150, 150, 150, 150);
                    } else if (VehicleTypeSK.equalsIgnoreCase("3")) {
                        Glide.with(getActivity())
                                .load(R.drawable.ic_output_onlinepngtools)
                                .into(norec);
                        norec.setPadding(150, 150, 150, 150);
                    }
                }
            }
        } else {
            // If the device went offline before the result arrived, only the "validationfailed"
            // toast appears and the list stays as it was.
            try {
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void VehicleListResult(int STATE, Object data) {
        // Both known states and any other value first stop the refresh spinner and close the
        // progress dialog; an unknown STATE does nothing more.
        swipeContainer.setRefreshing(false);
        hideProcess();
        switch (STATE) {
            // vehicle list received
            case 38:
                mAppProgressBar.closeDialog();
                VehicleList(data);
                break;

            // request failed, data carries the message
            case -6:
                // Shows the message and the empty-state image without hiding the current list.
                showToast(data.toString());
                norec.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only closes the progress dialog; the code and message are not shown to the user.
     */
    @Override
    public void Error(int errorCode, String message) {
        hideProcess();
    }

    @Override
    public void showToast(String message) {
        // Routes presenter messages to the same short Toast used elsewhere here.
        Show_Snackbar(message);
    }

    @Override
    public void showProcess() {
        // The null checks are needed because hideProcess runs in Variableinit and lifecycle
        // callbacks before the first progress bar exists.
        if (mAppProgressBar != null) {
            mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        }
    }

    @Override
    public void hideProcess() {
        if (mAppProgressBar != null) {
            mAppProgressBar.closeDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after returning from an add-vehicle flow; the stored flag is cleared first,
        // so later resumes skip this reload.
        if (requireContext() != null) {
            if (LoginDetails.isFromAddCustVehicle() && presenter != null) {
                PreferenceManager.getInstance().setBoolean("FromAddCustVehicle", false);
                presenter.VehicleList(requireContext());
            }
            // A full setup reruns on resume only when the tab flags say so (mTab_Loading 2 is set
            // only when tools are shown).
            if (Constants.mTab_Click && Constants.mTab_Loading == 2) {
                Variableinit();
            }
        }
        try {
            IntentFilter intent_filter = new IntentFilter();
            // A sender must broadcast this exact action to trigger a reload here.
            intent_filter.addAction("com.calromex.Louca_Automotive.fragments.VehicleListFragment.Receive_Chat_Message");
            // Registration pairs with the unregister in onPause.
            mReceiver = new Receive_Chat_Message();
            getActivity().registerReceiver(mReceiver, intent_filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes any progress dialog as the resume ends.
        hideProcess();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering and nulling the receiver pairs with onResume, so each resume registers a
        // fresh one and a second pause does not unregister it again.
        if (mReceiver != null) {
            requireActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Registered in onResume and removed in onPause, so broadcasts only reach a resumed fragment.
     */
    private Receive_Chat_Message mReceiver;


    public void Show_Snackbar(String message) {
        // Shows a short Toast of the message.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the loading dialog so it is not left on screen after the view is destroyed.
        hideProcess();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is also closed when the fragment stops, e.g. when an add screen opens over
        // it.
        hideProcess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One last close in case the fragment is destroyed without the earlier callbacks closing
        // it.
        hideProcess();
    }

    /**
     * FROM is a position in vehicleList, from the list adapter. It sends a delete for that row's
     * CustomerVehicleSK. A "Success" reply reloads the list. Other replies only toast the server's
     * display message. Non-200 and failures give no feedback, and every reply or failure closes
     * the dialog opened here.
     */
    @Override
    public void onMethodCallback(int FROM) {
        mAppProgressBar.showDialog(null);
        Delete_Vehicle_Request mDelete_Vehicle = new Delete_Vehicle_Request();
        mDelete_Vehicle.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        // The key comes from vehicleList at the adapter's position, so it is correct only while
        // the adapter shows this same list, as VehicleList builds both together.
        mDelete_Vehicle.setCustomerVehicleSK(vehicleList.get(FROM).getCustomerVehicleSK());
        mDelete_Vehicle.setNeedLangaugeLabel("Y");
        Call<Server_Message_Response> mCall = CommonCheck.GetServicesUpgrade().Delete_vehicle(mDelete_Vehicle);
        mCall.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                hideProcess();
                if (response.code() == 200) {
                    Server_Message_Response data = response.body();
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        if (data.getMsg().equalsIgnoreCase("Success")) {
                            // The server's display message serves as a key for the localized text;
                            // both branches toast it, but only "Success" reloads the list.
                            Toast.makeText(getActivity(), CommonCheck.GetLanguageObject(data.getDisplayMsg()), Toast.LENGTH_SHORT).show();
                            presenter.VehicleList(requireContext());
                        } else {
                            Toast.makeText(getActivity(), CommonCheck.GetLanguageObject(data.getDisplayMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                hideProcess();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attached context for the intents built in onMethodCallbackType.
        mContext = context;
    }

    /**
     * sKPos indexes the filtered mBodyTypeArray built in LoadVehicleType. The static car and motor
     * spec selections and every form's body type are cleared before opening the add screen, and
     * the picker dialog is dismissed after starting it.
     */
    @Override
    public void onMethodCallbackType(int sKPos) {
        // The position indexes the filtered list, so this key is the tapped group's BTGroupSK.
        String mSK = mBodyTypeArray.get(sKPos).getBTGroupSK();
        Intent intent = null;
        Bundle bundle = new Bundle();
        Vehicle_Specs.mYearPref = null;
        Vehicle_Specs.mMakePref = null;
        Vehicle_Specs.mModelPref = null;
        Vehicle_Specs.mTrimpref = null;
        Vehicle_Specs.mBodytype = null;
        Motor_Vehicle_Specs.mYearPref = null;
        Motor_Vehicle_Specs.mMakePref = null;
        Motor_Vehicle_Specs.mModelPref = null;
        Motor_Vehicle_Specs.mTrimpref = null;
        Motor_Vehicle_Specs.mBodytype = null;
        Marine_Vehicle_Specs.mBodytype = null;
        Add_Vehicle.mBodyTypeSk = 0;
        Add_MarineVehicle.mBodyTypeSk = 0;
        Add_MotorVehicle.mBodyTypeSk = 0;
        bundle.putBoolean("edit", false);
        bundle.putString("GroupSK", mSK);
        // Same mapping as the add button: "1" car, "2" marine, "3" motor form, each opened with
        // edit false.
        if (mSK.equalsIgnoreCase("1")) {
            intent = new Intent(mContext, Add_Vehicle.class);

        } else if (mSK.equalsIgnoreCase("2")) {
            intent = new Intent(mContext, Add_MarineVehicle.class);
        } else if (mSK.equalsIgnoreCase("3")) {
            intent = new Intent(mContext, Add_MotorVehicle.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        // The picker closes only after the add screen has been started.
        mDialogType.dismiss();
    }

    /**
     * Handles the chat-message broadcast while the fragment is resumed. It sets
     * Constants.IsRegistered and takes the "vehiclesk" extra as the group for the empty-state
     * logo. It then reloads through the presenter, or runs the full setup if no presenter exists
     * yet.
     */
    public class Receive_Chat_Message extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Constants.IsRegistered = true;
            Constants.mSelectedVTSK = intent.getExtras().getString("vehiclesk");
            if (presenter != null) {
                presenter.VehicleList(requireContext());
            } else {
                Variableinit();
            }
        }
    }
}
