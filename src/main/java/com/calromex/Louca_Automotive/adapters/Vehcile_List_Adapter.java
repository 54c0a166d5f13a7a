/*
 * Binds ListOfVehicles entries to rows and routes each row's five actions. onBindViewHolder fills
 * the name, plate, VIN and picture. It shows the specification and appointment actions from the
 * vehicle's flags, and the delete action from Constants.mDeleteVehicle. MyViewHolder.onClick
 * resolves the current position and dispatches to OpenHistory, LoadSpecifications,
 * BookAppointment, EditVehicle or ConfirmDelete. Specifications go through SpecificationPresenter
 * with this adapter as its view: LoadSpecifications stores the dialog title and shows the loader,
 * and SpecificationViewResult or Error then closes the loader and shows the dialog or a toast.
 * Booking and editing pass part of their state through static fields in Constants and the
 * fragments, alongside intent extras.
 */
package com.calromex.Louca_Automotive.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Onclick_Callback;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.Add_MarineVehicle;
import com.calromex.Louca_Automotive.activity.Add_MotorVehicle;
import com.calromex.Louca_Automotive.activity.Add_Vehicle;
import com.calromex.Louca_Automotive.activity.Booking_History;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_AdvisorFragment;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_Fragment;
import com.calromex.Louca_Automotive.models.ListOfVehicles;
import com.calromex.Louca_Automotive.models.VehicleSpecificationItems;
import com.calromex.Louca_Automotive.models.VehicleSpecificationOutput;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.presenters.SpecificationPresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The customer's vehicles. Each row offers the service history, the specifications (when the
 * server allows them), booking an appointment (when available), editing, and deleting (when the
 * shop allows it). A confirmed delete is handed to the fragment with the row's position.
 */
public class Vehcile_List_Adapter extends RecyclerView.Adapter<Vehcile_List_Adapter.MyViewHolder> implements IViews.SpecificationView {

    /**
     * The context is used for Glide, intents, dialogs, toasts and the loader. Row views are
     * inflated from the parent's context instead.
     */
    private final Context mContext;
    private final ArrayList<ListOfVehicles> mVehicle_List;
    private final Onclick_Callback mDelete_Callback;
    /**
     * The loader is created on the first showProcess and reused for later requests.
     */
    private AppProcessBar mAppProcessBar;
    /**
     * The title is set before each specification request and read when the result arrives. If a
     * second request starts before the first returns, both dialogs carry the later vehicle's name.
     */
    private String mSpec_Title;

    public Vehcile_List_Adapter(Context mContext, ArrayList<ListOfVehicles> mVehicle_List, Onclick_Callback mDelete_Callback) {
        this.mContext = mContext;
        this.mVehicle_List = mVehicle_List;
        this.mDelete_Callback = mDelete_Callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ListOfVehicles mVehicle = mVehicle_List.get(position);
        holder.mName.setText(VehicleName(mVehicle));
        // Plate and VIN rows are hidden when their value is empty, so a vehicle without them takes
        // less height.
        Line(holder.mPlate, "license_plate", mVehicle.getLicencePlateNo());
        Line(holder.mVin, "VIN_No", mVehicle.getVIN());
        // With no picture URL the default logo is set explicitly; a failed load falls back to the
        // same logo. This keeps a reused holder from showing another vehicle's picture.
        if (!TextUtils.isEmpty(mVehicle.getVehiclePicture())) {
            Glide.with(mContext).load(mVehicle.getVehiclePicture()).error(R.drawable.ic_vehicle_logo).into(holder.mPicture);
        } else {
            holder.mPicture.setImageResource(R.drawable.ic_vehicle_logo);
        }
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            int mColor = Color.parseColor(LoginDetails.getSubTitleTextColor());
            holder.mName.setTextColor(mColor);
            holder.mPlate.setTextColor(mColor);
            holder.mVin.setTextColor(mColor);
        }
        holder.mHistory_Label.setText(CommonCheck.GetLanguageObject("Service_History"));
        holder.mSpec_Label.setText(CommonCheck.GetLanguageObject("Specifications"));
        holder.mAppoint_Label.setText(CommonCheck.GetLanguageObject("New_Appointment"));
        holder.mEdit.setText(CommonCheck.GetLanguageObject("Edit_Vehicle"));
        holder.mDelete.setText(CommonCheck.GetLanguageObject("Delete"));
        // All three action visibilities are set in both directions on every bind, because holders
        // are reused across vehicles.
        holder.mSpec.setVisibility(mVehicle.isShowSpects() ? View.VISIBLE : View.GONE);
        holder.mAdd_Appointment.setVisibility(mVehicle.isAppointmentAvailable() ? View.VISIBLE : View.GONE);
        // Delete appears only when the shop setting in Constants.mDeleteVehicle is exactly 1; any
        // other value hides it on every row.
        holder.mDelete.setVisibility(Constants.mDeleteVehicle == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mVehicle_List.size();
    }

    /**
     * Joins year, make, model and trim with single spaces, skipping empty parts. For example, year
     * 2019, make Ford, model Focus and an empty trim give "2019 Ford Focus". All parts empty give
     * "".
     */
    private static String VehicleName(ListOfVehicles mVehicle) {
        StringBuilder mName = new StringBuilder();
        // "dont_know" marks a year the customer did not know; it is left out.
        for (String mPart : new String[]{mVehicle.getModelYear(), mVehicle.getMake(), mVehicle.getModelName(), mVehicle.getModelTrim()}) {
            if (!TextUtils.isEmpty(mPart) && !mPart.equalsIgnoreCase("dont_know")) {
                if (mName.length() > 0) {
                    mName.append(' ');
                }
                mName.append(mPart);
            }
        }
        return mName.toString();
    }

    /**
     * Shows "label: value" with the translated label. For example, key license_plate translated as
     * Plate and value AB12 give "Plate: AB12". An empty value hides the row.
     */
    private static void Line(TextView mView, String mLabelKey, String mValue) {
        if (TextUtils.isEmpty(mValue)) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
            mView.setText(CommonCheck.GetLanguageObject(mLabelKey) + ": " + mValue);
        }
    }

    private void OpenHistory(ListOfVehicles mVehicle) {
        Intent mIntent = new Intent(mContext, Booking_History.class);
        mIntent.putExtra("title", CommonCheck.GetLanguageObject("Service_History"));
        // The vehicle SK is a string in the model and is sent as an int extra; Integer.parseInt
        // throws NumberFormatException for a non-numeric value.
        mIntent.putExtra("appmntsk", Integer.parseInt(mVehicle.getCustomerVehicleSK()));
        mContext.startActivity(mIntent);
    }

    /**
     * Opens appointment booking with this vehicle chosen, resetting what an earlier booking left
     * behind, as the appointment list does.
     */
    private void BookAppointment(ListOfVehicles mVehicle) {
        // The vehicle's group and SK are written to static fields before startActivity, so they
        // are already set when the booking screens are created.
        Constants.mSelectedVTSK = String.valueOf(mVehicle.getBTGroupSK());
        Constants.mCustomerVehicleSk = Integer.parseInt(mVehicle.getCustomerVehicleSK());
        // This clears the offer code and key that OfferCode writes, so an offer picked for an
        // earlier booking is not carried into this one.
        Constants.promocode = "";
        Constants.offersk = "";
        Constants.IsClicked_AddAppoint = true;
        Constants.mFirst_Appointment = true;
        Add_Appointment_Fragment.mShopsk = null;
        Add_Appointment_AdvisorFragment.mShopsk = null;
        Constants.mList_hash.clear();
        Bundle mBundle = new Bundle();
        String mShowServiceAdvisor = PreferenceManager.getInstance().getString("ShowServiceAdvisor", "");
        // When the "ShowServiceAdvisor" preference equals "1" (ignoring case), the screen code
        // passed is 14; otherwise it is 10. A missing preference reads as "" and gives 10.
        mBundle.putInt(Constants.ACTIVITY, mShowServiceAdvisor.equalsIgnoreCase("1") ? 14 : 10);
        Intent mIntent = new Intent(mContext, MenuDetailsPage.class);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }

    /**
     * Opens the add screen of the vehicle's group in edit mode with the vehicle as JSON. The list
     * redraws this row when the update comes back.
     */
    private void EditVehicle(ListOfVehicles mVehicle, int mPosition) {
        // The group SK picks the add screen: 2 opens Add_MarineVehicle, 3 opens Add_MotorVehicle,
        // and every other value, including 1, opens Add_Vehicle.
        Class<?> mScreen;
        if (mVehicle.getBTGroupSK() == 2) {
            mScreen = Add_MarineVehicle.class;
        } else if (mVehicle.getBTGroupSK() == 3) {
            mScreen = Add_MotorVehicle.class;
        } else {
            mScreen = Add_Vehicle.class;
        }
        // The row's position is kept in a static field, not in the intent, for the code that
        // handles the saved update.
        Constants.Modify_Vehicle_Position = mPosition;
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("edit", true);
        mBundle.putString("GroupSK", String.valueOf(mVehicle.getBTGroupSK()));
        // The whole vehicle is sent as a Gson JSON string, so the edit screen gets every field of
        // the model without a server round trip.
        mBundle.putString("ListOfVehicles", new Gson().toJson(mVehicle));
        Intent mIntent = new Intent(mContext, mScreen);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }

    /**
     * The position is captured when the dialog opens. If the list changes while it is open, "yes"
     * still reports that earlier index.
     */
    private void ConfirmDelete(int mPosition) {
        final Dialog mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.delete_layout);
        TextView mHeader = mDialog.findViewById(R.id.titleheader);
        TextView mYes = mDialog.findViewById(R.id.yes);
        TextView mNo = mDialog.findViewById(R.id.no);
        mHeader.setText(CommonCheck.GetLanguageObject("delete_vehicle"));
        mYes.setText(CommonCheck.GetLanguageObject("yes"));
        mNo.setText(CommonCheck.GetLanguageObject("no"));
        mYes.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so whatever the callback shows is
            // not left under an open dialog.
            mDialog.dismiss();
            mDelete_Callback.onMethodCallback(mPosition);
        });
        mNo.setOnClickListener(v -> mDialog.dismiss());
        // A transparent window background leaves only the delete layout's own drawn background
        // visible.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.show();
    }

    private void LoadSpecifications(ListOfVehicles mVehicle) {
        // Without a network, or without a vehicle SK, the user gets a toast and no request is
        // made, so the loader is never shown.
        if (!CommonCheck.isNetworkAvailable(mContext)) {
            showToast(CommonCheck.GetLanguageObject("verifyint"));
            return;
        }
        if (TextUtils.isEmpty(mVehicle.getVehicleSK())) {
            showToast(CommonCheck.GetLanguageObject("no_data"));
            return;
        }
        mSpec_Title = VehicleName(mVehicle);
        showProcess();
        // Each tap creates a new presenter with this adapter as its view. The SK string must be
        // numeric, or parseInt throws before the request starts.
        new SpecificationPresenter(this).getVehicleSpecifications(mContext, Integer.parseInt(mVehicle.getVehicleSK()));
    }

    @Override
    public void SpecificationViewResult(int value, Object obj) {
        // The loader is closed first, so it goes away whether or not any specification rows
        // follow.
        hideProcess();
        // A result with no specification data leaves the list empty, which leads to the no-data
        // message below.
        VehicleSpecificationItems mItems = ((VehicleSpecificationOutput) obj).getVehicleSpecificationData();
        ArrayList<SpecificationPOJO> mSpecs = new ArrayList<>();
        if (mItems != null) {
            // The order of these calls is the row order in the dialog. Empty values are skipped,
            // so a result with only an oil capacity and a front tyre size gives two rows.
            Spec(mSpecs, "Oil_Specification", mItems.getOilSpecification());
            Spec(mSpecs, "Oil_Capacity", mItems.getOilCapacity());
            Spec(mSpecs, "Coolant_Type", mItems.getCoolantType());
            Spec(mSpecs, "Power_Steering_Fluid_Type", mItems.getPowerSteeringFluidType());
            Spec(mSpecs, "Brake_Fluid_Type", mItems.getBrakeFluidType());
            Spec(mSpecs, "Transmission_Fluid_Type", mItems.getTransmissionFluidType());
            Spec(mSpecs, "Tyre_Size_Front", mItems.getTyreSizeFront());
            Spec(mSpecs, "Tyre_Size_Rear", mItems.getTyreSizeRear());
            Spec(mSpecs, "Tyre_Size_Spare", mItems.getTyreSizeSpare());
            Spec(mSpecs, "Tyre_Pressure_Front", mItems.getTyrePressureFront());
            Spec(mSpecs, "Tyre_Pressure_Rear", mItems.getTyrePressureRear());
            Spec(mSpecs, "Tyre_Pressure_Spare", mItems.getTyrePressureSpare());
            Spec(mSpecs, "Wiper_Blade_Length_Left", mItems.getWiperBladeLengthLeft());
            Spec(mSpecs, "Wiper_Blade_Length_Right", mItems.getWiperBladeLengthRight());
            Spec(mSpecs, "Wiper_Blade_Length_Rear", mItems.getWiperBladeLengthRear());
        }

        final Dialog mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.vehicle_spec_dialog);
        TextView mHeader = mDialog.findViewById(R.id.titleheader);
        TextView mNo_Specs = mDialog.findViewById(R.id.nospecs);
        TextView mClose = mDialog.findViewById(R.id.closespec);
        RecyclerView mSpec_List = mDialog.findViewById(R.id.speclist);
        mHeader.setText(mSpec_Title);
        mClose.setText(CommonCheck.GetLanguageObject("Ok"));
        mClose.setOnClickListener(v -> mDialog.dismiss());
        // With no rows, the list is hidden and the translated no_data text is shown instead.
        if (mSpecs.isEmpty()) {
            mSpec_List.setVisibility(View.GONE);
            mNo_Specs.setVisibility(View.VISIBLE);
            mNo_Specs.setText(CommonCheck.GetLanguageObject("no_data"));
        } else {
            mSpec_List.setLayoutManager(new LinearLayoutManager(mContext));
            mSpec_List.setAdapter(new Vehicle_Spec_Adapter(mContext, mSpecs));
        }
        mDialog.show();
    }

    /**
     * Adds a row only for a non-empty value, with the label translated from its language key.
     */
    private static void Spec(ArrayList<SpecificationPOJO> mSpecs, String mLabelKey, String mValue) {
        if (!TextUtils.isEmpty(mValue)) {
            mSpecs.add(new SpecificationPOJO(CommonCheck.GetLanguageObject(mLabelKey), mValue));
        }
    }

    @Override
    public void Error(int value, String error) {
        // On failure the loader is closed and the presenter's message is shown as a toast; no
        // dialog opens.
        hideProcess();
        showToast(error);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProcess() {
        // Created lazily so that rows never tapped for specifications never build a loader.
        if (mAppProcessBar == null) {
            mAppProcessBar = new AppProcessBar(mContext);
        }
        mAppProcessBar.showDialog(CommonCheck.GetLanguageObject("loading"));
    }

    @Override
    public void hideProcess() {
        // The null check makes hideProcess a no-op if no request has ever shown the loader.
        if (mAppProcessBar != null) {
            mAppProcessBar.closeDialog();
        }
    }

    /**
     * One holder listens to all five action views and branches on the clicked view's id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView mPicture;
        private final TextView mName, mPlate, mVin, mHistory_Label, mSpec_Label, mAppoint_Label, mEdit, mDelete;
        private final LinearLayout mHistory, mSpec, mAdd_Appointment;

        MyViewHolder(View view) {
            super(view);
            mPicture = view.findViewById(R.id.vehicleimage);
            mName = view.findViewById(R.id.vehiclename);
            mPlate = view.findViewById(R.id.vehicleplate);
            mVin = view.findViewById(R.id.vehiclevin);
            mHistory = view.findViewById(R.id.history);
            mSpec = view.findViewById(R.id.spec);
            mAdd_Appointment = view.findViewById(R.id.addappointment);
            mHistory_Label = view.findViewById(R.id.historylabel);
            mSpec_Label = view.findViewById(R.id.speclabel);
            mAppoint_Label = view.findViewById(R.id.addappointlabel);
            mEdit = view.findViewById(R.id.editvehicle);
            mDelete = view.findViewById(R.id.deletevehicle);
            mHistory.setOnClickListener(this);
            mSpec.setOnClickListener(this);
            mAdd_Appointment.setOnClickListener(this);
            mEdit.setOnClickListener(this);
            mDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than captured at bind time, so it matches
            // the current list after rows move. During removal it is NO_POSITION and the tap is
            // dropped.
            int mPosition = getAdapterPosition();
            if (mPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The vehicle is looked up from the adapter's list at that position and passed to
            // whichever action was tapped.
            ListOfVehicles mVehicle = mVehicle_List.get(mPosition);
            int id = v.getId();
            if (id == R.id.history) {
                OpenHistory(mVehicle);
            } else if (id == R.id.spec) {
                LoadSpecifications(mVehicle);
            } else if (id == R.id.addappointment) {
                BookAppointment(mVehicle);
            } else if (id == R.id.editvehicle) {
                EditVehicle(mVehicle, mPosition);
            } else if (id == R.id.deletevehicle) {
                ConfirmDelete(mPosition);
            }
        }
    }
}
