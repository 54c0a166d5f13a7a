/*
 * Fills a RecyclerView with vehicle rows, one choose_business_adapter layout per ListOfVehicles
 * entry. Each row shows the licence plate, make, model and year, a picture loaded through Glide,
 * and text colours taken from LoginDetails. Binding stores the row's position as a tag on its
 * parent layout. The holder's click listener reads that tag back and passes it to the
 * Onclick_Callback given to the constructor. The list is kept by reference, so getItemCount
 * follows its current size.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Onclick_Callback;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Custom_Imgs;
import com.calromex.Louca_Automotive.models.ListOfVehicles;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class Choose_Bueiness_Trip_Adapter extends RecyclerView.Adapter<Choose_Bueiness_Trip_Adapter.MyViewHolder> {

    /**
     * The initial empty list is replaced in the constructor by the caller's list.
     */
    private ArrayList<ListOfVehicles> mVehicle_list_array = new ArrayList<>();
    /**
     * May be null; the holder's onClick then does nothing.
     */
    private Onclick_Callback mBusiness_Onclick;
    private Context mContext;

    public Choose_Bueiness_Trip_Adapter(Context mContext, ArrayList<ListOfVehicles> vehicle_list_array, Onclick_Callback business_Onclick) {
        mVehicle_list_array = vehicle_list_array;
        mBusiness_Onclick = business_Onclick;
        this.mContext = mContext;
    }

    @Override
    public Choose_Bueiness_Trip_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // resolves the layout's params against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_business_adapter,parent,false);
        return new Choose_Bueiness_Trip_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Choose_Bueiness_Trip_Adapter.MyViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so each field is written only when it
        // has content.
        if (!TextUtils.isEmpty(mVehicle_list_array.get(position).getLicencePlateNo())){
            holder.mLicense_no.setText(mVehicle_list_array.get(position).getLicencePlateNo());
        }
        if (!TextUtils.isEmpty(mVehicle_list_array.get(position).getMake())){
            holder.mCar_Make.setText(mVehicle_list_array.get(position).getMake());
        }
        if (!TextUtils.isEmpty(mVehicle_list_array.get(position).getModelName())){
            holder.mCar_Model.setText(mVehicle_list_array.get(position).getModelName());
        }
        if (!TextUtils.isEmpty(mVehicle_list_array.get(position).getModelYear())){
            holder.mCar_Year.setText(mVehicle_list_array.get(position).getModelYear());
        }

        // Empty values and values containing "samplecar" show the bundled ic_vehicle_logo_ui
        // drawable with 10 px padding on each side. Any other value is handed to Glide as the
        // image source.
        if (!TextUtils.isEmpty(mVehicle_list_array.get(position).getVehiclePicture())){
            if (mVehicle_list_array.get(position).getVehiclePicture().contains("samplecar")){
                Glide.with(mContext).load(R.drawable.ic_vehicle_logo_ui).into(holder.mCar_Logo);
                holder.mCar_Logo.setPadding(10,10,10,10);
            }else {
                Glide.with(mContext).load(mVehicle_list_array.get(position).getVehiclePicture()).into(holder.mCar_Logo);
            }
        }else{
            Glide.with(mContext).load(R.drawable.ic_vehicle_logo_ui).into(holder.mCar_Logo);
            holder.mCar_Logo.setPadding(10,10,10,10);
        }

        // With a subtitle colour set, Color.parseColor applies it to all four texts and the year
        // also turns bold; parseColor throws IllegalArgumentException on a string it cannot read.
        // Otherwise the tdtext colour resource is used.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())){
            holder.mCar_Year.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mLicense_no.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mCar_Make.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mCar_Model.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mCar_Year.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            holder.mCar_Year.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mLicense_no.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mCar_Make.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mCar_Model.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }

        // onClick reports this value, e.g. the row bound at position 3 reports 3 when tapped.
        holder.mParent_Child.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mVehicle_list_array.size();
    }

    /**
     * MyViewHolder for the UI element initialization
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout mParent_Child;
        Custom_Imgs mCar_Logo;
        TextView mCar_Year, mCar_Make, mCar_Model, mLicense_no;

        /**
         * An inner, non-static class, so onClick can reach the adapter's callback field. Only the
         * parent layout is given the click listener.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            mParent_Child = (RelativeLayout) itemView.findViewById(R.id.parent_child);
            mCar_Logo = (Custom_Imgs) itemView.findViewById(R.id.vehiclelogo);
            mCar_Year = (TextView) itemView.findViewById(R.id.car_year);
            mCar_Make = (TextView) itemView.findViewById(R.id.car_make);
            mCar_Model = (TextView) itemView.findViewById(R.id.car_model);
            mLicense_no = (TextView) itemView.findViewById(R.id.licenseno);
            mParent_Child.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag set during binding; RecyclerView binds a holder before
            // showing it, so the tag exists by the time the row can be tapped.
            final int tag = (int) v.getTag();
            if (mBusiness_Onclick != null) {
                mBusiness_Onclick.onMethodCallback(tag);
            }
        }
    }
}
