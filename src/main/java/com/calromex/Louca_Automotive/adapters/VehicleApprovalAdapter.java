/*
 * Binds each vehicle-approval appointment to a list row showing its vehicle image, make, model,
 * year and plate, plus a styled label whose content depends on whether the appointment is a
 * mobile-mechanic job. For mobile-mechanic rows with a customer address, tapping the label writes
 * that address into static fields on Constants and then opens Locate_Me; the intent itself carries
 * only the "mobilemechanic" flag. Tapping the status view reports the row's layout position to the
 * onApproveVehicle callback. The adapter holds the list reference it was given and reads it on
 * every bind and click.
 */
package com.calromex.Louca_Automotive.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.Locate_Me;
import com.calromex.Louca_Automotive.inertfaces.onApproveVehicle;
import com.calromex.Louca_Automotive.models.ApproveVehicles;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.List;

public class VehicleApprovalAdapter extends RecyclerView.Adapter<VehicleApprovalAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Rows in adapter order; every bind and every address tap index into this list by position.
     */
    private List<ApproveVehicles.Approval_Appointments> mCustomer_List;
    /**
     * Receives approve taps; when null, tapping the status view does nothing.
     */
    private onApproveVehicle approveVehicle;

    public VehicleApprovalAdapter(Context mContext, List<ApproveVehicles.Approval_Appointments> mList, onApproveVehicle approveVehicle) {
        this.mContext = mContext;
        this.mCustomer_List = mList;
        this.approveVehicle = approveVehicle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_vehicle_approval, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Without a picture, the image comes from a base URL read from the "vehicleimages.url"
        // system property (a built-in default applies if unset) with a fixed sample-car path
        // appended.
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getVehiclePicture())) {

            Glide.with(mContext).load(mCustomer_List.get(position).getVehiclePicture()).into(holder.mvehicle_logo);
        } else {

            Glide.with(mContext).load(System.getProperty("vehicleimages.url", "https://vehicle-images.example/") + "Cust_vehicle_images/samplecar.png").into(holder.mvehicle_logo);
        }

        // Make, model and year are written only when the value is non-empty.
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getMake())) {

            holder.car_make.setText(mCustomer_List.get(position).getMake());
        }
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getModelName())) {

            holder.car_modal.setText(mCustomer_List.get(position).getModelName());
        }
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getModelYear())) {

            holder.car_year.setText(mCustomer_List.get(position).getModelYear());
        }


        // Resets text, click listener and underline first because holders are recycled; without
        // this a shop row could keep a previous row's underline or still open Locate_Me when
        // tapped.
        holder.name.setText("");
        holder.name.setOnClickListener(null);
        holder.name.setPaintFlags(holder.name.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        // "Y" in any letter case marks a mobile-mechanic appointment; any other value takes the
        // shop branch.
        if (mCustomer_List.get(position).getIAmMobileMechanic().equalsIgnoreCase("Y")) {

            // With no customer address the name view stays cleared, with no click listener.
            if (mCustomer_List.get(position).CustomerAddress != null) {

                GradientDrawable gd = new GradientDrawable();

                gd.setShape(GradientDrawable.RECTANGLE);
                // Theme colors come from LoginDetails as strings and go through Color.parseColor,
                // so they must be in a form it accepts, such as "#RRGGBB".
                gd.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the two top corners are rounded, by 20 px each.
                gd.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});

                holder.name.setBackground(gd);
                holder.name.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                holder.name.setPaintFlags(holder.name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);  // underline the address type as a link

                holder.name.setText(mCustomer_List.get(position).CustomerAddress.AddressType);
                // The listener reads the list at the bound position when it is tapped, not when
                // the row is bound.
                holder.name.setOnClickListener(view -> {

                    // These static Constants fields are how the address reaches Locate_Me, so they
                    // must all be set before startActivity below.
                    Constants.mCoordinates = mCustomer_List.get(position).CustomerAddress.Coordinates;
                    Constants.mAddressHouse = mCustomer_List.get(position).CustomerAddress.HouseNo;

                    // The address is built as street, city, "State-Zipcode" and country on
                    // separate lines; a "Landmark: ..." line is appended only when the landmark is
                    // non-empty.
                    if (!TextUtils.isEmpty(mCustomer_List.get(position).CustomerAddress.Landmark))
                        Constants.mAddress = mCustomer_List.get(position).CustomerAddress.Street + "\n" +
                                mCustomer_List.get(position).CustomerAddress.City + "\n" +
                                mCustomer_List.get(position).CustomerAddress.State + "-" +
                                mCustomer_List.get(position).CustomerAddress.Zipcode+ "\n" +
                                mCustomer_List.get(position).CustomerAddress.Country + "\n" + "Landmark: " +
                                mCustomer_List.get(position).CustomerAddress.Landmark;
                    else
                        Constants.mAddress = mCustomer_List.get(position).CustomerAddress.Street + "\n" +
                                mCustomer_List.get(position).CustomerAddress.City + "\n" +
                                mCustomer_List.get(position).CustomerAddress.State + "-" +
                                mCustomer_List.get(position).CustomerAddress.Zipcode + "\n" +
                                mCustomer_List.get(position).CustomerAddress.Country;

                    Constants.mAddresstype=mCustomer_List.get(position).CustomerAddress.AddressType;

                    mContext.startActivity(new Intent(mContext, Locate_Me.class)
                            .putExtra("mobilemechanic", true));

                });
            }
        } else {

            // Shop rows get the same button styling but no underline or click listener.
            if (!TextUtils.isEmpty(mCustomer_List.get(position).getShopName())) {
                holder.name.setText(mCustomer_List.get(position).getShopName());

                GradientDrawable gd = new GradientDrawable();

                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                gd.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});

                holder.name.setBackground(gd);
                holder.name.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        }

        // Plate text and its subtitle color are applied only when a plate number is present.
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getLicencePlateNo())) {

            holder.car_no_plate.setText(mCustomer_List.get(position).getLicencePlateNo());
            holder.car_no_plate.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
        PreferenceManager.getInstance();
        // Every row gets the same localized "Approve" label, looked up through CommonCheck.
        String mapprove= CommonCheck.GetLanguageObject("Approve");
        holder.status.setText(mapprove);

    }

    @Override
    public int getItemCount() {

        return mCustomer_List.size();
    }

    /**
     * Caches the row's views; the constructor registers this holder as the click listener only on
     * the status view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView car_year, car_make, car_modal, car_no_plate, status, name;
        ImageView mvehicle_logo;

        RelativeLayout mLayout_parent;

        ViewHolder(View itemView) {
            super(itemView);

            car_year = itemView.findViewById(R.id.car_year);
            car_make = itemView.findViewById(R.id.car_make);
            car_modal = itemView.findViewById(R.id.car_modal);
            car_no_plate = itemView.findViewById(R.id.car_no_plate);

            status = itemView.findViewById(R.id.status);
            name = itemView.findViewById(R.id.name);
            mvehicle_logo = itemView.findViewById(R.id.img_car);


            status.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position;


            if (v.getId() == R.id.status) {

                // getLayoutPosition gives the row's position as currently laid out, and that index
                // is what the callback receives.
                position = getLayoutPosition();

                if (approveVehicle != null) {
                    approveVehicle.Approve(position);
                }
            }


        }
    }
}
