/*
 * Shows the body type of each VehicleType in a vehiclespecrow row and reports a tapped row's body
 * type string and index to a Vehicle_Spec_Onclick callback. The text colour comes from
 * LoginDetails.getSubTitleTextColor at bind time. The row index reaches the click handler through
 * the parent layout's tag, set in onBindViewHolder.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Vehicle_Spec_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.VehicleType;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class Bodytype_Specs_Adapter extends RecyclerView.Adapter<Bodytype_Specs_Adapter.MyViewHolder> {

    private ArrayList<VehicleType> mVehicleSpecsArray=new ArrayList<>();
    private Context mContext;
    private Vehicle_Spec_Onclick mVehicle_Spec_Onclick;

    public Bodytype_Specs_Adapter(Context context, ArrayList<VehicleType> vehicleSpecsArray,
                                  Vehicle_Spec_Onclick vehicle_spec_onclick) {

        mContext=context;
        mVehicleSpecsArray=vehicleSpecsArray;
        mVehicle_Spec_Onclick=vehicle_spec_onclick;
    }

    @NonNull
    @Override
    public Bodytype_Specs_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehiclespecrow,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Bodytype_Specs_Adapter.MyViewHolder holder, int position) {

            // Text is written only when the body type is non-empty.
            if (!TextUtils.isEmpty(mVehicleSpecsArray.get(position).getBodyType())) {
                holder.mContentTitle.setText(mVehicleSpecsArray.get(position).getBodyType());
            }
            if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
                // The comparison is case-insensitive, so "#ffffff" or "#EFFFEB" also switch the
                // text to black. Any other value is parsed by Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse.
                if (LoginDetails.getSubTitleTextColor().equalsIgnoreCase("#FFFFFF")||LoginDetails.getSubTitleTextColor().equalsIgnoreCase("#efffeb")) {
                    holder.mContentTitle.setTextColor(android.graphics.Color.parseColor("#000000"));
                } else {
                    holder.mContentTitle.setTextColor(android.graphics.Color.parseColor(LoginDetails.getSubTitleTextColor()));
                }
            }

        // Reset on every bind so a recycled row reports its current index.
        holder.mParent_Layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mVehicleSpecsArray.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mContentTitle;
        private LinearLayout mParent_Layout;

        MyViewHolder(@NonNull View view) {

            super(view);
            mContentTitle=view.findViewById(R.id.txt_bottom);
            mParent_Layout=view.findViewById(R.id.parentlayout);
            // Only the parent layout is clickable; onClick still checks the id before acting.
            mParent_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position=(int)v.getTag();
            int resourceId=v.getId();

            if (resourceId == R.id.parentlayout) {

                // The body type is read from the list at tap time using the tagged index, so it
                // reflects the list as it is then, not as it was when the row was bound.
                String selectedBodyType=mVehicleSpecsArray.get(position).getBodyType();
                mVehicle_Spec_Onclick.onMethodCallback(selectedBodyType,position);

            }
        }
    }
}
