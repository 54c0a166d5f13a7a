/*
 * Binds a RecyclerView of Fuel_Child_input vehicles, one child_vehicle_view row each. A row shows
 * the licence plate, a Glide-loaded picture, one combined year/make/model line, and text colours
 * from LoginDetails. During binding the position is written as a tag on the row's parent layout.
 * The holder's onClick reads the tag and passes it to the Fuel_tracker_vehicle_Onclick callback
 * when that callback is not null. The item list is held by reference from the constructor and its
 * size is the item count.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Fuel_tracker_vehicle_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.Fuel_Child_input;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class Choose_Business_Adapter extends RecyclerView.Adapter<Choose_Business_Adapter.MyViewHolder>{

    private ArrayList<Fuel_Child_input> mChild_array;
    private Fuel_tracker_vehicle_Onclick mFuel_onclick;
    private Context context;

    public Choose_Business_Adapter(Context context,ArrayList<Fuel_Child_input> gridViewItems, Fuel_tracker_vehicle_Onclick onclick) {
        this.context =context;
     mChild_array=gridViewItems;
     mFuel_onclick=onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_vehicle_view,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Choose_Business_Adapter.MyViewHolder holder, int position) {
        // An empty plate clears the text, so a reused row does not keep an earlier vehicle's
        // plate.
        if(!TextUtils.isEmpty(mChild_array.get(position).getLicencePlateNo())) {
            holder.aLicense_no.setText(mChild_array.get(position).getLicencePlateNo());
        } else {

            holder.aLicense_no.setText(""); }

        // Empty values and values containing "samplecar.png" show the bundled ic_vehicle_logo_ui
        // drawable with 20 px padding. Other values go to Glide directly.
        if (!TextUtils.isEmpty(mChild_array.get(position).getVehiclePicture())){

            if (mChild_array.get(position).getVehiclePicture().contains("samplecar.png")){
                Glide.with(context).load(R.drawable.ic_vehicle_logo_ui).into(holder.aVehicle_logo);
                holder.aVehicle_logo.setPadding(20,20,20,20);
            }else {
                Glide.with(context).load(mChild_array.get(position).getVehiclePicture()).into(holder.aVehicle_logo);
            }
        }else{
            Glide.with(context).load(R.drawable.ic_vehicle_logo_ui).into(holder.aVehicle_logo);
            holder.aVehicle_logo.setPadding(20,20,20,20);
        }
        // Branches are tried in order. If all three parts are present they are joined with two
        // spaces, e.g. "2018  Alpha  Beta". If all three are empty the line is cleared. Otherwise
        // the first empty part, checked as year, then make, then model, picks a branch that joins
        // the other two. For year "2018", make "" and model "Beta", the make branch gives "2018
        // Beta".
        if(!TextUtils.isEmpty(mChild_array.get(position).getModelYear()) &&!TextUtils.isEmpty(mChild_array.get(position).getMake()) &&!TextUtils.isEmpty(mChild_array.get(position).getModelName())) {

            String mMakeStr = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();
            if (!TextUtils.isEmpty(mMakeStr)) {
                holder.aYear_make_model.setText(mMakeStr);
            }
        }
        else if(TextUtils.isEmpty(mChild_array.get(position).getModelYear()) &&TextUtils.isEmpty(mChild_array.get(position).getMake()) &&TextUtils.isEmpty(mChild_array.get(position).getModelName())) {

            holder.aYear_make_model.setText("" );

        }
        else if (TextUtils.isEmpty(mChild_array.get(position).getModelYear())){

            String mMakeStr = mChild_array.get(position).getMake() + "  "  + mChild_array.get(position).getModelName();
            if (!TextUtils.isEmpty(mMakeStr)) {
                holder.aYear_make_model.setText(mMakeStr);
            }
        }
        else if (TextUtils.isEmpty(mChild_array.get(position).getMake())){
            String mMakeStr = mChild_array.get(position).getModelYear() + "  "  + mChild_array.get(position).getModelName();
            if (!TextUtils.isEmpty(mMakeStr)) {
                holder.aYear_make_model.setText(mMakeStr);
            }
        }
        else if(TextUtils.isEmpty(mChild_array.get(position).getModelName())){
            String mMakeStr = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getMake();
            if (!TextUtils.isEmpty(mMakeStr)) {
                holder.aYear_make_model.setText(mMakeStr);
            }
        }
        // A subtitle colour from LoginDetails is parsed with Color.parseColor, which throws on an
        // unreadable string. Without it, both texts fall back to the tdtext colour resource.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.aLicense_no.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.aYear_make_model.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.aLicense_no.setTextColor(context.getResources().getColor(R.color.tdtext));
            holder.aYear_make_model.setTextColor(context.getResources().getColor(R.color.tdtext));
        }
        // onClick reads this back, e.g. the row bound at position 2 reports 2 when tapped.
        holder.mParent_Child.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mChild_array.size();
    }

    /**
     * MyViewHolder for the UI element initialization
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView aVehicle_logo;
        TextView  aLicense_no,aYear_make_model;
        LinearLayout mParent_Child;

        /**
         * Views are looked up once per holder, and only the parent layout listens for clicks. The
         * class is non-static so onClick can reach the adapter's callback.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            aVehicle_logo =itemView.findViewById(R.id.imv_vs_car);
            aLicense_no = (TextView) itemView.findViewById(R.id.licenseno);
            aYear_make_model =(TextView) itemView.findViewById(R.id.year_make_model);
            mParent_Child = (LinearLayout) itemView.findViewById(R.id.parent_child);
            mParent_Child.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag written in onBindViewHolder.
            final int tag = (int) v.getTag();
            if (mFuel_onclick != null) {
                mFuel_onclick.onMethodCallback(tag);
            }
        }
    }
}
