/*
 * Lists the shops tied to the logged-in customer, showing each shop's name, address, logo and
 * masked mobile number, and reports taps back by position. onBindViewHolder fills the views from a
 * LoginOutput.CustomerList entry and stores the position as the parent layout's tag. The holder's
 * click listener, attached once, reads that tag and passes it to the Shop_Location_Onclick
 * callback.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Shop_Location_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.LoginOutput;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Shop_List_Adapter extends RecyclerView.Adapter<Shop_List_Adapter.MyviewHolder> {
    private PreferenceManager mPrefsMgr;
    Context mContext;
    /**
     * This initial empty list is always replaced by the constructor's argument.
     */
    ArrayList<LoginOutput.CustomerList> mCustomer_List = new ArrayList<>();
    Shop_Location_Onclick mShop_Location_Onclick;


    public Shop_List_Adapter(Context context, ArrayList<LoginOutput.CustomerList> mCustomer_List, Shop_Location_Onclick mShop_Location_Onclick){
        this.mContext =context;
        this.mCustomer_List = mCustomer_List;
        this.mShop_Location_Onclick = mShop_Location_Onclick;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_list_adapter, parent, false);
        return new MyviewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        // An empty name, address or logo skips that update, leaving what a recycled holder last
        // showed.
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getShopName())){
            holder.mShop_title.setText(mCustomer_List.get(position).getShopName());

        }

        if (!TextUtils.isEmpty(mCustomer_List.get(position).getAddress())){
            holder.mShop_Location.setText(mCustomer_List.get(position).getAddress());
        }

        if (!TextUtils.isEmpty(mCustomer_List.get(position).getLogo())){
            Glide.with(mContext).load(mCustomer_List.get(position).getLogo()).into(holder.mShop_Logo);
        }

        if (!TextUtils.isEmpty(mCustomer_List.get(position).getMobileNo())) {
            String mLast4 ="";
            // Numbers of ten or more characters show only their last four: "5551234567" gives
            // "4567", shown as the Mobile_Number label followed by ": XXX-XXX-4567". Numbers
            // shorter than ten characters reach the final branch and are shown in full after the
            // same prefix.
            if (mCustomer_List.get(position).getMobileNo().length() >= 10){
                mLast4 = mCustomer_List.get(position).getMobileNo().substring(mCustomer_List.get(position).getMobileNo().length() -4);
            }else if (mCustomer_List.get(position).getMobileNo().length() > 5 && mCustomer_List.get(position).getMobileNo().length() < 6){
                mLast4 = mCustomer_List.get(position).getMobileNo().substring(mCustomer_List.get(position).getMobileNo().length() -4);
            }else {
                mLast4 = mCustomer_List.get(position).getMobileNo();
            }

            // The label text comes from the language strings; only the part after "XXX-XXX-"
            // changes with the number. With no number, this view is not touched.
            holder.mMobile.setText(CommonCheck.GetLanguageObject("Mobile_Number")+ ": XXX-XXX-" + mLast4);

        }

        // Stored as the tag so the one listener created with the holder can report the row
        // currently bound.
        holder.mParent_Layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mCustomer_List.size();
    }
    class MyviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      private ImageView mShop_Logo;
      private TextView mShop_title,mShop_Location,mMobile;
      private LinearLayout mParent_Layout;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);

            mShop_Logo = itemView.findViewById(R.id.shoplogo);
            mShop_title = itemView.findViewById(R.id.shoptitle);
            mShop_Location = itemView.findViewById(R.id.shoptitlelocation);
            mMobile = itemView.findViewById(R.id.mobile);
            mParent_Layout = itemView.findViewById(R.id.parentlayout);

            mParent_Layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int iPosition;

                // Unboxes the Integer tag set during binding.
                iPosition = (int) view.getTag();

            // The listener is registered only on the parent layout, so this check matches every
            // click it gets.
            if (view.getId() == R.id.parentlayout) {
                mShop_Location_Onclick.onMethodCallbackShop_Location(iPosition);
            }


        }
    }

}
