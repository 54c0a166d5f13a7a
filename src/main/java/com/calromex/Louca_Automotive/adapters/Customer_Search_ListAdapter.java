/*
 * Lists customer shops found by a search in a RecyclerView, one shop_list_adapter row per
 * RegisterData entry. Each row shows the shop name, address, logo and a masked mobile number.
 * Binding stores the row position as a tag on the parent layout. Tapping that layout passes the
 * position to the CustomerSearch_Onclick callback's onSearchCustomersClick. The list is kept by
 * reference from the constructor.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.CustomerSearch_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.CustomerRegistrationOutput;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Customer_Search_ListAdapter extends RecyclerView.Adapter<Customer_Search_ListAdapter.MyviewHolder> {


    ArrayList<CustomerRegistrationOutput.RegisterData> mCustomer_List = new ArrayList<>();
    Context mContext;

    CustomerSearch_Onclick mCustomerSearch_Onclick;
    private PreferenceManager mPrefsMgr;
    public Customer_Search_ListAdapter(Context mContext, ArrayList<CustomerRegistrationOutput.RegisterData> customer_List, CustomerSearch_Onclick customerSearch_onclick) {
        this.mContext = mContext;
        mCustomer_List = customer_List;
        mCustomerSearch_Onclick = customerSearch_onclick;
        mPrefsMgr=PreferenceManager.getInstance();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_list_adapter, viewGroup, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(Customer_Search_ListAdapter.MyviewHolder myviewHolder, int i) {

        // Empty fields clear the view, so a recycled holder does not show stale values.
        if (!TextUtils.isEmpty(mCustomer_List.get(i).getShopName())) {
            myviewHolder.mShop_title.setText(mCustomer_List.get(i).getShopName());
        } else {
            myviewHolder.mShop_title.setText("");
        }
        if (!TextUtils.isEmpty(mCustomer_List.get(i).getAddress())) {
            myviewHolder.mShop_Location.setText(mCustomer_List.get(i).getAddress());
        } else {
            myviewHolder.mShop_Location.setText("");
        }
        // Clearing the view through Glide cancels any load still pending for it, so an earlier
        // row's logo cannot arrive after the drawable is set to null.
        if (!TextUtils.isEmpty(mCustomer_List.get(i).getLogo())) {
            Glide.with(mContext).load(mCustomer_List.get(i).getLogo()).into(myviewHolder.mShop_Logo);
        } else {
            Glide.with(mContext).clear(myviewHolder.mShop_Logo);
            myviewHolder.mShop_Logo.setImageDrawable(null);
        }
        // Numbers of ten or more characters keep only their last four, e.g. "0123456789" becomes
        // "6789". Shorter numbers reach the final branch and are shown whole.
        if (!TextUtils.isEmpty(mCustomer_List.get(i).getMobileNo())) {
            String mobile = "";
            if ((mCustomer_List.get(i).getMobileNo().length() >= 10)) {
                mobile = mCustomer_List.get(i).getMobileNo().substring(mCustomer_List.get(i).getMobileNo().length() - 4);
            } else if (mCustomer_List.get(i).getMobileNo().length() > 5 && mCustomer_List.get(i).getMobileNo().length() < 6) {
                mobile = mCustomer_List.get(i).getMobileNo().substring(mCustomer_List.get(i).getMobileNo().length() - 4);
            } else {
                mobile = mCustomer_List.get(i).getMobileNo();
            }
            // The label comes from CommonCheck.GetLanguageObject and is followed by a fixed
            // "XXX-XXX-" prefix, e.g. "…: XXX-XXX-6789".
            myviewHolder.mMobile.setText(CommonCheck.GetLanguageObject("Mobile_Number") + ": XXX-XXX-" + mobile);
        } else {
            myviewHolder.mMobile.setText("");
        }
        // onClick reads this back as the clicked row's position.
        myviewHolder.mParent_Layout.setTag(i);
    }

    @Override
    public int getItemCount() {
        return mCustomer_List.size();
    }

    class MyviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mShop_Logo;
        private TextView mShop_title, mShop_Location, mMobile;
        private LinearLayout mParent_Layout;
        public MyviewHolder(View itemView) {
            super(itemView);
            mShop_Logo = (ImageView) itemView.findViewById(R.id.shoplogo);
            mShop_title = (TextView) itemView.findViewById(R.id.shoptitle);
            mShop_Location = (TextView) itemView.findViewById(R.id.shoptitlelocation);
            mMobile = (TextView) itemView.findViewById(R.id.mobile);
            mParent_Layout = (LinearLayout) itemView.findViewById(R.id.parentlayout);
            mParent_Layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer position written during binding. Only the parent layout has
            // this listener, so the id check matches its clicks.
            int position = (int) v.getTag();
            if (v.getId() == R.id.parentlayout) {
                mCustomerSearch_Onclick.onSearchCustomersClick(position);
            }

        }
    }
}
