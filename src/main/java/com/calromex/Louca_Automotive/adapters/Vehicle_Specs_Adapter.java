/*
 * Lists vehicle spec entries by their FindValue text, coloring the text and a border view from
 * theme colors held in LoginDetails. Binding stores each row's position as a tag on the parent
 * layout. Tapping a row reads that tag back and sends the item's FindType together with the
 * position to Vehicle_Spec_Onclick, so the receiver gets the entry's type rather than its
 * displayed value.
 */
package com.calromex.Louca_Automotive.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Vehicle_Spec_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryItem;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class Vehicle_Specs_Adapter extends RecyclerView.Adapter<Vehicle_Specs_Adapter.MyViewHolder> {
    private Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleSpecsArray=new ArrayList<>();
    private Vehicle_Spec_Onclick mVehicle_Spec_Onclick;

    public Vehicle_Specs_Adapter(Context mContext, ArrayList<GetVehicleListByCatagoryItem> mVehicleSpecsArray, Vehicle_Spec_Onclick mVehicle_Spec_Onclick){

        this.mContext=mContext;
        this.mVehicleSpecsArray=mVehicleSpecsArray;
        this.mVehicle_Spec_Onclick=mVehicle_Spec_Onclick;
    }

    @Override
    public Vehicle_Specs_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehiclespecrow, parent, false);
        return new Vehicle_Specs_Adapter.MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Vehicle_Specs_Adapter.MyViewHolder holder, int position) {

        // Title is set when a value is present and cleared otherwise.
        if(!TextUtils.isEmpty(mVehicleSpecsArray.get(position).getFindValue())){

            holder.mContentTitle.setText(mVehicleSpecsArray.get(position).getFindValue());

        }else{
            holder.mContentTitle.setText("");
        }
        // When the subtitle color is empty, the text color is left as it is.
        if(!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {

            // The comparison ignores case, so "#ffffff" also matches; these two subtitle colors
            // switch the text to black, and any other color is used as given.
            if(LoginDetails.getSubTitleTextColor().equalsIgnoreCase("#FFFFFF") || LoginDetails.getSubTitleTextColor().equalsIgnoreCase("#efffeb")){

                holder.mContentTitle.setTextColor(Color.parseColor("#000000"));
            }else{
                holder.mContentTitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

            }

        }

        // The border view takes the button background color; when that color is empty, the border
        // keeps its current background.
        if(!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {

            holder.mView.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        }

        // Rewritten on every bind, so a recycled row reports its current position.
        holder.mParent_Layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mVehicleSpecsArray.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mContentTitle;
        private View mView;
        private LinearLayout mParent_Layout;

        MyViewHolder(View view){
            super(view);

            mContentTitle = view.findViewById(R.id.txt_bottom);
            mParent_Layout = view.findViewById(R.id.parentlayout);
            mView = view.findViewById(R.id.border);

            mParent_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Reads the position stored by onBindViewHolder.
            int mPosition = (int) v.getTag();

            if (v.getId() == R.id.parentlayout) {

                // The first argument is FindType, not the FindValue shown in the row; both come
                // from the item at the tagged position.
                mVehicle_Spec_Onclick.onMethodCallback(mVehicleSpecsArray.get(mPosition).getFindType(), mPosition);
            }
        }
    }
}
