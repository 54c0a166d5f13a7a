package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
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
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.PreferredLocation_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

/**
 * Lists shops and branches from the list passed in, which is not copied. A tap reports the row
 * position to the Prefer_Loc_Onclick callback.
 */
public class PreferredLoc_Option_Adapter extends RecyclerView.Adapter<PreferredLoc_Option_Adapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mShopAndBranchList_Array;
    private Prefer_Loc_Onclick mVehicle_Visuals_Onclick;

    public PreferredLoc_Option_Adapter(Context mContext,ArrayList<PreferredLocation_Response.ShopAndBranchList> mShopAndBranchList_Array,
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


    /**
     * The text colours come from LoginDetails when that value is non-empty, else from
     * R.color.tdtext. Color.parseColor throws IllegalArgumentException on a value it cannot parse.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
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
        // Stays null when the address is empty, so a row that is not a mobile mechanic shows an
        // empty address.
        String address = null;
        if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getAddress())) {
            address = mShopAndBranchList_Array.get(position).getAddress();
        }
        // The view keeps its layout background when no button colour is set.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            holder.mView.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
        // The badge is only ever made visible, never hidden, inside this branch. A recycled row
        // that showed a count keeps it when this row's count is empty or "0".
        if (Constants.mIspreferredaskmymechanic) {
            if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getUnReadAMM()) && !mShopAndBranchList_Array.get(position).getUnReadAMM().equalsIgnoreCase("0")) {
                holder.mBadgeCount.setVisibility(View.VISIBLE);
                holder.mBadgeCount.setText(mShopAndBranchList_Array.get(position).getUnReadAMM());
            }
        } else {
            holder.mBadgeCount.setVisibility(View.GONE);
        }
        // position runs from 0 to size() - 1, so this test never matches and the flag is never
        // cleared here.
        if(mShopAndBranchList_Array.size() == position){
            Constants.mIspreferredaskmymechanic = false;
        }
        // getaIAmMobileMechanic() is called without a null check, so a null value throws here.
        if (mShopAndBranchList_Array.get(position).getaIAmMobileMechanic().equalsIgnoreCase("Y")) {
            holder.sAddress.setText("Mobile Mechanic");
        } else {
            holder.sAddress.setText(address);
        }

        // The row position is stored on the parent layout for onClick to read back. It is
        // rewritten on every bind because holders are recycled.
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
        LinearLayout mParent_layout;
        TextView mBadgeCount;
        View mView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sname = itemView.findViewById(R.id.ShopName);
            sAddress = itemView.findViewById(R.id.shopaddress);
            image = itemView.findViewById(R.id.image);
            mParent_layout = itemView.findViewById(R.id.parentlayout);
            mBadgeCount = itemView.findViewById(R.id.badge_notification);
            mView = itemView.findViewById(R.id.view);
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This is the position at the last bind, not the live adapter position.
            int position = (int) v.getTag();
            mVehicle_Visuals_Onclick.onMethodCallback(position);
        }
    }
}
