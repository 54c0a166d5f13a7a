/*
 * Binds a list of customer vehicles to RecyclerView rows, each showing an identifier line, a plate
 * or serial line, a year/make/model summary and either the vehicle's picture or a fallback icon.
 * Each vehicle's BTGroupSK value picks both the localized labels (looked up through
 * CommonCheck.GetLanguageObject) and the fallback drawable. The string values "1" and "3" share
 * one set of labels, and "2" uses another. Each row's tools layout stores its bind position as a
 * tag. A tap reads that tag back and hands the position to the TowingVeh_Onclick callback supplied
 * to the constructor.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.TowingVeh_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Custom_Imgs;
import com.calromex.Louca_Automotive.models.CustomerVeh_Response;

import java.util.ArrayList;

public class TowingCustVeh_Adapter extends RecyclerView.Adapter<TowingCustVeh_Adapter.MyViewHolder> {

    /**
     * Backing list, read directly on every bind and count call; the adapter keeps the caller's
     * reference rather than its own list.
     */
    ArrayList<CustomerVeh_Response.CustomerVehicles> mList;
    Context mContext;
    /**
     * Receives the tapped row's position; may be null, in which case onClick ignores taps.
     */
    TowingVeh_Onclick mOnclick;

    public TowingCustVeh_Adapter(Context context, ArrayList<CustomerVeh_Response.CustomerVehicles> mList, TowingVeh_Onclick onPermit) {
        this.mList = mList;
        this.mContext = context;
        this.mOnclick = onPermit;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customerveh, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(photoView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The VIN line appears only when non-empty. Because holders are recycled, the GONE branch
        // is needed so a previous row's VIN does not stay visible. Groups "1" and "3" label it
        // with the VIN_No text and group "2" with the hin_no text.
        if (!TextUtils.isEmpty(mList.get(position).getVIN())) {
            holder.mVinno.setVisibility(View.VISIBLE);

            if (mList.get(position).getBTGroupSK().equalsIgnoreCase("1") || mList.get(position).getBTGroupSK().equalsIgnoreCase("3"))
                holder.mVinno.setText(CommonCheck.GetLanguageObject("VIN_No") + ": " + mList.get(position).getVIN());
            else if (mList.get(position).getBTGroupSK().equalsIgnoreCase("2"))
                holder.mVinno.setText(CommonCheck.GetLanguageObject("hin_no") + ": " + mList.get(position).getVIN());
        } else
            holder.mVinno.setVisibility(View.GONE);


        // Same visibility rule as the VIN line: groups "1" and "3" use the License_No label and
        // group "2" the serial_no label.
        if (!TextUtils.isEmpty(mList.get(position).getLicencePlateNo())) {
            holder.mLicensePlate.setVisibility(View.VISIBLE);

            if (mList.get(position).getBTGroupSK().equalsIgnoreCase("1") || mList.get(position).getBTGroupSK().equalsIgnoreCase("3"))
                holder.mLicensePlate.setText(CommonCheck.GetLanguageObject("License_No") + ": " + mList.get(position).getLicencePlateNo());
            else if (mList.get(position).getBTGroupSK().equalsIgnoreCase("2"))
                holder.mLicensePlate.setText(CommonCheck.GetLanguageObject("serial_no") + ": " + mList.get(position).getLicencePlateNo());

        } else
            holder.mLicensePlate.setVisibility(View.GONE);

        // Builds the summary by joining the non-empty parts with two spaces. For example, year
        // "2015", make "Ford" and model "F150" give "2015  Ford  F150". If nothing is set, mcmo
        // stays null.
        String mcmo = null;
        if (!TextUtils.isEmpty(mList.get(position).getModelYear())) {


            // "dont_know" is a marker compared case-insensitively and is never displayed, so the
            // summary for year "dont_know", make "Ford" and model "F150" is "Ford  F150".
            if (mList.get(position).getModelYear().equalsIgnoreCase("dont_know")) {

                if (!TextUtils.isEmpty(mList.get(position).getMake())) {
                    mcmo = mList.get(position).getMake();
                    if (!TextUtils.isEmpty(mList.get(position).getModelName()))
                        mcmo = mcmo + "  " + mList.get(position).getModelName();
                } else if (!TextUtils.isEmpty(mList.get(position).getModelName()))
                    mcmo = mList.get(position).getModelName();

            } else {

                // Starts from the year. With a make but no model the result is, for example, "2015
                // Ford".
                mcmo = mList.get(position).getModelYear();

                if (!TextUtils.isEmpty(mList.get(position).getMake())) {
                    mcmo = mcmo + "  " + mList.get(position).getMake();
                    if (!TextUtils.isEmpty(mList.get(position).getModelName()))
                        mcmo = mcmo + "  " + mList.get(position).getModelName();
                } else if (!TextUtils.isEmpty(mList.get(position).getModelName()))
                    mcmo = mList.get(position).getModelName();

            }

        } else {

            // No year at all: only make and model are joined, with the same rules as the
            // "dont_know" case.
            if (!TextUtils.isEmpty(mList.get(position).getMake())) {
                mcmo = mList.get(position).getMake();
                if (!TextUtils.isEmpty(mList.get(position).getModelName()))
                    mcmo = mcmo + "  " + mList.get(position).getModelName();
            } else if (!TextUtils.isEmpty(mList.get(position).getModelName()))
                mcmo = mList.get(position).getModelName();
        }



        /**************************Image Loading  ********************************/

        if (!TextUtils.isEmpty(mList.get(position).getVehiclePicture())) {
            // Clears the black tint the fallback branch may have left on this recycled view, so
            // the real picture is drawn untinted.
            holder.mVehicle_Logo.clearColorFilter();
            Glide.with(mContext).load(mList.get(position).getVehiclePicture()).into(holder.mVehicle_Logo);
        } else {
            // BTGroupSK is parsed as an integer here, while the label code above compares it as a
            // string.
            int btGroup = Integer.parseInt(mList.get(position).getBTGroupSK());

            // The black tint is applied only on this fallback path and is cleared when a
            // recycled view is later given a real picture.
            holder.mVehicle_Logo.setColorFilter(Color.parseColor("#000000"), android.graphics.PorterDuff.Mode.SRC_ATOP);

            // Group 1, 2 and 3 each map to their own bundled drawable; any exception from the load
            // is only printed.
            if (btGroup == 1) {
                try {

                    Glide.with(mContext).load(R.drawable.ic_vehicle_logo_ui).into(holder.mVehicle_Logo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else if (btGroup == 2) {
                try {
                    Glide.with(mContext).load(R.drawable.marinelogo).into(holder.mVehicle_Logo);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else if (btGroup == 3) {

                try {
                    Glide.with(mContext).load(R.drawable.ic_motor_selected).into(holder.mVehicle_Logo);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }


        // Set after the image work. A null mcmo gives an empty text view.
        holder.mVehicleSpecs.setText(mcmo);
        // Records the bind position so the holder's click handler can report which row was tapped.
        holder.mTools_Layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views. It is also the click listener, but only for the tools layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Custom_Imgs mVehicle_Logo;
        TextView mVinno;
        TextView mLicensePlate;
        TextView mVehicleSpecs;
        LinearLayout mTools_Layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            mVehicle_Logo = (Custom_Imgs) itemView.findViewById(R.id.imv_vs_car);
            mVinno = (TextView) itemView.findViewById(R.id.vinno);
            mLicensePlate = (TextView) itemView.findViewById(R.id.licenseno);
            mVehicleSpecs = (TextView) itemView.findViewById(R.id.vehspecs);
            mTools_Layout = (LinearLayout) itemView.findViewById(R.id.toolsview);
            mTools_Layout.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // gets item position
            int position = (Integer) v.getTag();

            // Taps are dropped when no callback was supplied.
            if (mOnclick != null) {
                mOnclick.onMethodCallbackVehicle(position);

            }

        }
    }
}
