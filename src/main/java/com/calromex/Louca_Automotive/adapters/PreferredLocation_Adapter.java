/*
 * Binds a list of shop and branch entries into rows showing the shop name, either the address or a
 * mobile-mechanic label, and a tinted marker on the preferred entry. Colors come from the stored
 * login theme strings in LoginDetails when present, otherwise from the app's tdtext color. Each
 * row's parent layout carries its adapter position as a tag, and a click hands that position to
 * the Prefer_Loc_Onclick callback given at construction.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.PreferredLocation_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class PreferredLocation_Adapter extends RecyclerView.Adapter<PreferredLocation_Adapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; the caller's list is what gets indexed on bind and sized by
     * getItemCount.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mShopAndBranchList_Array;
    private Prefer_Loc_Onclick mVehicle_Visuals_Onclick;

    public PreferredLocation_Adapter(Context mContext,ArrayList<PreferredLocation_Response.ShopAndBranchList> mShopAndBranchList_Array,
                                     Prefer_Loc_Onclick vehicle_Visuals_Onclick) {
        this.mContext = mContext;
        this.mShopAndBranchList_Array = mShopAndBranchList_Array;
        this.mVehicle_Visuals_Onclick = vehicle_Visuals_Onclick;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prefer_loc_data,parent,false));
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A non-empty theme color string must be in a form Color.parseColor accepts, such as
        // "#RRGGBB", or parsing throws.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.sname.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.sname.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }
        holder.sname.setText(mShopAndBranchList_Array.get(position).getShopName());
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.sAddress.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.sAddress.setTextColor(mContext.getResources().getColor(R.color.tdtext));

        }
        // Stays null when the entry has no address, so a row that is not a mobile mechanic then
        // shows empty address text.
        String address = null;
        if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getAddress())) {
            address = mShopAndBranchList_Array.get(position).getAddress();
        }
        // Set only when a button color exists; otherwise the divider keeps whatever background it
        // already has.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            holder.mView.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }

        // A "Y" flag, in any letter case, replaces the address with a fixed label.
        if (mShopAndBranchList_Array.get(position).getaIAmMobileMechanic().equalsIgnoreCase("Y")) {
            holder.sAddress.setText("Mobile Mechanic");
        } else {
            holder.sAddress.setText(address);
        }
        // The marker is shown only for a flag of "1"; an empty or any other value hides it, and
        // both branches set visibility so a reused row never keeps a previous marker.
        if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getIsPreferredLocation())) {
            if (mShopAndBranchList_Array.get(position).getIsPreferredLocation().equalsIgnoreCase("1")) {
                // SRC_IN keeps the icon's shape but paints it fully in the subtitle color, falling
                // back to tdtext.
                int tint = !TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())
                        ? Color.parseColor(LoginDetails.getSubTitleTextColor())
                        : mContext.getResources().getColor(R.color.tdtext);
                holder.image.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.image.setVisibility(View.GONE);
            }
        }else{
            holder.image.setVisibility(View.GONE);
        }
        // The tag is refreshed on every bind so the click handler reads the row's current position
        // rather than the one the holder was created for.
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mShopAndBranchList_Array.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView sname;
        TextView sAddress;
        ImageView image;
        View mView;
        LinearLayout mParent_layout;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sname = itemView.findViewById(R.id.ShopName);
            sAddress = itemView.findViewById(R.id.shopaddress);
            image = itemView.findViewById(R.id.image);
            mParent_layout = itemView.findViewById(R.id.parentlayout);
            mView = itemView.findViewById(R.id.view);
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the tag set in onBindViewHolder; the cast assumes the clicked view is
            // mParent_layout, the only view given this listener.
            int position = (int) v.getTag();
            mVehicle_Visuals_Onclick.onMethodCallback(position);
        }
    }
}
