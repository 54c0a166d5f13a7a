/*
 * Shows shop custom options as a checklist whose ticks mirror each option's IsEnabled flag.
 * Binding sets the checkbox from the flag, and ticking or unticking writes 1 or 0 back into the
 * same ShopCustomOptions object in the list given to the constructor, so the caller reads the
 * user's selections from that list. Checked rows use the button background color from LoginDetails
 * and unchecked rows use the subtitle color.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.ShopCustomOptions;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class ServiceList_Adapter extends RecyclerView.Adapter<ServiceList_Adapter.MyViewHolder> {
    private Context mContext;


    /**
     * This is the caller's list object, not a copy, and the checkbox listener changes its entries
     * in place.
     */
    private ArrayList<ShopCustomOptions> mShopCustomOptionsArray;

    public  ServiceList_Adapter(Context context, ArrayList<ShopCustomOptions> appUserShopAssets){
        this.mShopCustomOptionsArray = appUserShopAssets;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ServiceList_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.servicelist,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceList_Adapter.MyViewHolder holder, int position) {

        // An empty name sets nothing, leaving whatever text a recycled holder showed before.
        if (!TextUtils.isEmpty(mShopCustomOptionsArray.get(position).getName())){
            holder.mServiceName.setText(mShopCustomOptionsArray.get(position).getName());
            holder.mServiceName.setTextColor( Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        holder.mServiceCheckView.setOnCheckedChangeListener(null);
        // Only 0 and 1 are handled; any other IsEnabled value leaves the checkbox as a recycled
        // holder last had it, and this block does not change the text color.
        if (mShopCustomOptionsArray.get(position).getIsEnabled() == 0){
            holder.mServiceCheckView.setChecked(false);
            holder.mServiceName.setTextColor( Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else if (mShopCustomOptionsArray.get(position).getIsEnabled() == 1){

            holder.mServiceCheckView.setChecked(true);
            holder.mServiceName.setTextColor( Color.parseColor(LoginDetails.getButtonBGColor()));

        }

        // The old listener is removed before setChecked and the new one set after, so binding a
        // row fires neither. The lambda captures position, which can go stale if items move
        // without a rebind.
        holder.mServiceCheckView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writing the flag back keeps model and checkbox in step, so a later rebind of this
            // row shows the user's choice and not the original flag.
            if (isChecked){
                mShopCustomOptionsArray.get(position).setIsEnabled(1);
                holder.mServiceName.setTextColor( Color.parseColor(LoginDetails.getButtonBGColor()));
            }else{
                mShopCustomOptionsArray.get(position).setIsEnabled(0);
                holder.mServiceName.setTextColor( Color.parseColor(LoginDetails.getSubTitleTextColor()));
            }

        });

        // The tint list is rebuilt on every bind from the current LoginDetails colors;
        // Color.parseColor throws IllegalArgumentException if a stored color string cannot be
        // parsed.
        int[][] states = new int[][] {
                new int[] { Color.parseColor(LoginDetails.getSubTitleTextColor()) },
                new int[] { Color.parseColor(LoginDetails.getButtonBGColor()) },

        };

        int[] colors = new int[] {
                Color.parseColor(LoginDetails.getSubTitleTextColor()),
                Color.parseColor(LoginDetails.getButtonBGColor())


        };

        ColorStateList myList = new ColorStateList(states, colors);
        holder.mServiceCheckView.setSupportButtonTintList(myList);
    }

    @Override
    public int getItemCount() {
        return mShopCustomOptionsArray.size();
    }


    /**
     * Holds the checkbox and name views, looked up once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView mServiceName;
        AppCompatCheckBox mServiceCheckView;
       MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mServiceCheckView = itemView.findViewById(R.id.checkview);
            mServiceName = itemView.findViewById(R.id.servicename);

        }
    }
}
