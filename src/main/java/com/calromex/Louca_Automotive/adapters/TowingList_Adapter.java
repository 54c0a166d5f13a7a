/*
 * Binds towing companies to RecyclerView rows that show the company name, the first address line,
 * an optional distance and an optional phone number. On every bind, four icons and four text views
 * are tinted with the color string returned by LoginDetails.getSubTitleTextColor(), parsed by
 * Color.parseColor. The content layout and the phone layout both carry the row's position as a
 * tag. A tap sends that position to OnPermitAllowAll.permitAll, with 2 for the content area and 1
 * for the phone area.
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

import com.calromex.Louca_Automotive.Interface_Onclick.OnPermitAllowAll;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.TowingList_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class TowingList_Adapter extends RecyclerView.Adapter<TowingList_Adapter.MyViewHolder> {

    ArrayList<TowingList_Response.TowingCompany> mList;
    Context mContext;
    /**
     * Invoked from onClick without a null check, so the adapter expects a non-null listener.
     */
    OnPermitAllowAll mOnclick;

    public TowingList_Adapter(Context context, ArrayList<TowingList_Response.TowingCompany> mList, OnPermitAllowAll onPermit) {
        this.mList = mList;
        this.mContext = context;
        this.mOnclick = onPermit;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.towing_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(photoView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The color string is re-read and parsed for each view on every bind. It must be in a form
        // Color.parseColor accepts, such as "#RRGGBB", or parsing throws IllegalArgumentException.
        holder.mCompanyIcon.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.mAddressIcon.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.mDistanceIcon.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.mPhoneIcon.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);


        holder.mCompanyName.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        holder.mTowingAddress.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        holder.mDistance.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        holder.mPhone.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));


        // Both branches set visibility, so a recycled holder never keeps the previous row's shown
        // or hidden phone line.
        if (!TextUtils.isEmpty(mList.get(position).getPhone())) {

            holder.mPhonelayout.setVisibility(View.VISIBLE);
            holder.mPhone.setText(mList.get(position).getPhone());

        } else
            holder.mPhonelayout.setVisibility(View.GONE);


        // Name and address are set without checks; a null value shows as empty text.
        holder.mCompanyName.setText(mList.get(position).getCompanyName());
        holder.mTowingAddress.setText(mList.get(position).getCompanyAddress1());


        // The distance string gets "km" appended as-is, so "3.2" becomes "3.2km"; no formatting or
        // unit conversion is applied.
        if (!TextUtils.isEmpty(mList.get(position).getDistance())) {
            holder.mDistancelayout.setVisibility(View.VISIBLE);
            holder.mDistance.setText(mList.get(position).getDistance() + "km");

        } else
            holder.mDistancelayout.setVisibility(View.GONE);

        // Both clickable layouts get the same position tag. onClick tells them apart by view id.
        holder.mContentLayout.setTag(position);
        holder.mPhonelayout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout mPhonelayout, mDistancelayout, mContentLayout;
        TextView mPhone;

        ImageView mCompanyIcon, mAddressIcon, mDistanceIcon, mPhoneIcon;
        TextView mCompanyName, mTowingAddress, mDistance;

        public MyViewHolder(View itemView) {
            super(itemView);

            mCompanyIcon = itemView.findViewById(R.id.comicon);
            mAddressIcon = itemView.findViewById(R.id.addicon);
            mDistanceIcon = itemView.findViewById(R.id.disicon);
            mPhoneIcon = itemView.findViewById(R.id.disicon);


            mCompanyName = itemView.findViewById(R.id.companyname);
            mTowingAddress = itemView.findViewById(R.id.towingaddress);
            mDistance = itemView.findViewById(R.id.distance);


            mPhonelayout = (LinearLayout) itemView.findViewById(R.id.phoenlayout);
            mDistancelayout = (LinearLayout) itemView.findViewById(R.id.distancelayout);
            mContentLayout = (LinearLayout) itemView.findViewById(R.id.contentlayout);
            mPhone = (TextView) itemView.findViewById(R.id.phone);

            // This holder listens on just these two layouts, and those are the only ids its switch
            // handles.
            mContentLayout.setOnClickListener(this);
            mPhonelayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // gets item position
            int position = (Integer) v.getTag();

            // The second argument tells the callback which area was tapped: 2 for the content
            // area, 1 for the phone area.
            switch (v.getId()) {
                case R.id.contentlayout:
                    mOnclick.permitAll(position, 2);
                    break;
                case R.id.phoenlayout:
                    mOnclick.permitAll(position, 1);
                    break;
            }

        }
    }
}
