/*
 * RecyclerView adapter listing the customer accounts from a forgot-password response, each with a
 * capitalized name, an address, a shop name and a profile image. At bind time the row's position
 * is stored as the tag of its parent layout. The holder's click handler reads it back and passes
 * it to the ForgotOnclick callback given to the constructor, so the caller can look the customer
 * up in its own list.
 */
package com.calromex.Louca_Automotive.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.ForgotOnclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.ForgotPassword_Response;
import com.pkmmte.view.CircularImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class ListForgotCustomer_Adapter extends RecyclerView.Adapter<ListForgotCustomer_Adapter.MyviewHolder> {

    /**
     * This initial empty list is replaced by the constructor's list, which the adapter uses
     * directly for its count and bindings.
     */
    ArrayList<ForgotPassword_Response.CustomerList> mForgotCustomers = new ArrayList<>();
    Context mContext;
    ForgotOnclick mForgotOnclick;

    public ListForgotCustomer_Adapter(Context applicationContext, ArrayList<ForgotPassword_Response.CustomerList> mCustomer_list, ForgotOnclick onclick) {
        this.mContext = applicationContext;
        this.mForgotCustomers = mCustomer_list;
        this.mForgotOnclick = onclick;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.forgotcustomers, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getCustomerName())) {
            // WordUtils.capitalize upper-cases the first letter of each space-separated word, e.g.
            // "abc def" shows as "Abc Def". An empty name leaves the view's text unchanged.
            holder.mCustomerName.setText(WordUtils.capitalize(mForgotCustomers.get(position).getCustomerName()));
        }

        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getAddress())) {
            // Only one leading comma is removed, e.g. ", Main Road" shows as " Main Road", with
            // the space kept.
            if (mForgotCustomers.get(position).getAddress().startsWith(",")) {
                holder.mShop_Location.setText(mForgotCustomers.get(position).getAddress().substring(1));
            } else {
                holder.mShop_Location.setText(mForgotCustomers.get(position).getAddress());
            }
        }

        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getShopName())) {
            holder.mShopname.setText(mForgotCustomers.get(position).getShopName());
        }

        // Without a profile image value, the bundled placeholder drawable is loaded instead, so a
        // reused holder does not keep an earlier row's picture.
        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getProfileImage())) {
            Glide.with(mContext).load(mForgotCustomers.get(position).getProfileImage()).into(holder.mCustomerlogo);
        } else {
            Glide.with(mContext).load(R.drawable.profilenewone).into(holder.mCustomerlogo);
        }

        // The tag is rewritten on every bind, so a reused holder always reports the position it
        // currently shows.
        holder.mParent_Layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mForgotCustomers.size();
    }

    class MyviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mCustomerName, mShop_Location, mShopname;
        private LinearLayout mParent_Layout;
        private CircularImageView mCustomerlogo;

        public MyviewHolder(View view) {
            super(view);
            mCustomerlogo = view.findViewById(R.id.customerlogo);
            mCustomerName = view.findViewById(R.id.customername);
            mShop_Location = view.findViewById(R.id.address);
            mShopname = view.findViewById(R.id.shopname);
            mParent_Layout = view.findViewById(R.id.parentlayout);

            mParent_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The Integer tag set in onBindViewHolder is unboxed here.
            int mPosition = (Integer) v.getTag();

            switch (v.getId()) {
                case R.id.parentlayout:
                    // Passes the list position to the constructor's callback.
                    mForgotOnclick.ForgotOnclick(mPosition);
                    break;
            }
        }
    }
}
