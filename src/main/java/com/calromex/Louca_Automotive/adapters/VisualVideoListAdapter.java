/*
 * Shows vehicle video entries as rows with a title and an icon image, and reports taps to a
 * callback by list position. Binding stores each row's position as the tag of its parent layout.
 * The holder, registered as that layout's click listener, reads the tag and passes it to the
 * callback. Icons are fetched with Picasso from each entry's icon image value.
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

import com.calromex.Louca_Automotive.Interface_Onclick.Vehicle_Visuals_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.VehicleVideoList;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VisualVideoListAdapter extends RecyclerView.Adapter<VisualVideoListAdapter.MyViewHolder> {
    private ArrayList<VehicleVideoList> deliveries;
    private Context mContext;
    private Vehicle_Visuals_Onclick mVehicle_Visuals_Onclick;
    public VisualVideoListAdapter(Context mContext, ArrayList<VehicleVideoList> deliveries,Vehicle_Visuals_Onclick mVehicle_Visuals_Onclick) {
        this.mContext = mContext;
        this.deliveries = deliveries;
        this.mVehicle_Visuals_Onclick=mVehicle_Visuals_Onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specification_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Uses the login subtitle colour when one is set, else the tdtext colour resource; a
        // non-empty value must be one Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.date.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.date.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }
        holder.date.setText(deliveries.get(position).getTitle());
        // Picasso loads the image in the background and sets it on the view when it is ready.
        Picasso.get().load(deliveries.get(position).getIconImage()).into(holder.image);
        // The tag is refreshed on every bind, so a recycled row reports its current position; for
        // example, a row rebound to index 5 calls back with 5.
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date;
        ImageView image;
        LinearLayout mParent_layout;
        MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.status);
            image = view.findViewById(R.id.imageVidsfew3);
            mParent_layout= view.findViewById(R.id.parentlayout);
            // The listener is set once per holder; the position is read from the tag at click time
            // rather than captured here.
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag stored in onBindViewHolder.
            int position=(int)v.getTag();
            mVehicle_Visuals_Onclick.onMethodCallback(position);
        }
    }
}
