/*
 * Lists a shop's custom service options as rows of a service name beside a check box tinted with
 * the login button text colour. Each bind copies the option's enabled flag (0 or 1) into the check
 * box, then attaches a listener that writes the check state back into the same option object. The
 * list passed in is therefore both the source and the store of that flag. The check box is
 * disabled at the end of every bind.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.ShopCustomOptions;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class ViewServiceList_Adapter extends RecyclerView.Adapter<ViewServiceList_Adapter.MyViewHolder> {
    private ArrayList<ShopCustomOptions> mShopCustomOptionsArray;
    private Context mContext;
   /**
    * Keeps the caller's list reference, so flag changes made by the listener are visible to the
    * caller.
    */
   public ViewServiceList_Adapter(Context mContext,ArrayList<ShopCustomOptions> mShopCustomOptionsArray){
       this.mShopCustomOptionsArray=mShopCustomOptionsArray;
       this.mContext=mContext;
   }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.servicelist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The name and its colour are set only for a non-null, non-empty name; the colour string
        // must be one Color.parseColor accepts, or it throws IllegalArgumentException.
        if(!TextUtils.isEmpty(mShopCustomOptionsArray.get(position).getName())){
            holder.mServiceName.setText(mShopCustomOptionsArray.get(position).getName());
            holder.mServiceName.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        // Detach the listener of a recycled view so it does not update the previous item
        holder.mServiceCheckView.setOnCheckedChangeListener(null);
        // Only the values 0 and 1 change the check state; any other value, for example 2, leaves
        // the check box as it was.
        if(mShopCustomOptionsArray.get(position).getIsEnabled()==0){
            holder.mServiceCheckView.setChecked(false);
        }else if(mShopCustomOptionsArray.get(position).getIsEnabled()==1){
            holder.mServiceCheckView.setChecked(true);
        }
        // The lambda captures this bind's position and updates the option at that index; for
        // example, checking the box on row 3 sets option 3's flag to 1.
        holder.mServiceCheckView.setOnCheckedChangeListener((buttonView, isChecked) -> {
           if(isChecked){
               // Keep the option's enabled flag in sync with the check state
               mShopCustomOptionsArray.get(position).setIsEnabled(1);
           }else{
               mShopCustomOptionsArray.get(position).setIsEnabled(0);
           }
        });

        // Builds a two-entry tint list whose colours are both the parsed button text colour; the
        // same colour string is parsed four times here.
        ColorStateList colorStateList = new ColorStateList(new int[][]
                {
                        new int[]{Color.parseColor(LoginDetails.getButtonTextColor())},
                        new int[]{Color.parseColor(LoginDetails.getButtonTextColor())}
                }
                , new int[]
                {
                        Color.parseColor(LoginDetails.getButtonTextColor())
                        ,Color.parseColor(LoginDetails.getButtonTextColor())
                }
        );
        // Applies the tint through AppCompatCheckBox's support API.
        holder.mServiceCheckView.setSupportButtonTintList(colorStateList);
        // The list is display-only; the check box cannot be toggled
        holder.mServiceCheckView.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return mShopCustomOptionsArray.size();
    }

    /**
     * Holds the check box and name views, looked up once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        AppCompatCheckBox mServiceCheckView;
        TextView mServiceName;
        MyViewHolder(View view){
            super(view);
            mServiceCheckView=view.findViewById(R.id.checkview);
            mServiceName=view.findViewById(R.id.servicename);
        }
    }
}
