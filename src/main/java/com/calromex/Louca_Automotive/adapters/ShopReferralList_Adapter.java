/*
 * Lists referral shops with a bold name, address and logo, and reports taps back as a list
 * position. Each bind stores the row position as the tag of the parent layout. The one click
 * listener, attached when the holder is created, reads that tag, so it reports the row currently
 * bound and not the one the holder was first made for. It passes that position to the
 * Shop_Location_Onclick callback.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Typeface;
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
import com.calromex.Louca_Automotive.models.ShopListLocation;

import java.util.ArrayList;

public class ShopReferralList_Adapter extends RecyclerView.Adapter<ShopReferralList_Adapter.MyviewHolder>{

    Context mContext;
    /**
     * This initial empty list is always replaced by the constructor's argument.
     */
    ArrayList<ShopListLocation> mShopListLocation = new ArrayList<>();
    Shop_Location_Onclick mShop_Location_Onclick;

    public ShopReferralList_Adapter(Context context, ArrayList<ShopListLocation> mCustomer_List, Shop_Location_Onclick mShop_Location_Onclick){
        this.mContext =context;
        this.mShopListLocation = mCustomer_List;
        this.mShop_Location_Onclick = mShop_Location_Onclick;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_list_adapter, parent, false);
        return new MyviewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        // Empty fields set nothing, so a recycled holder keeps the previous shop's name, address
        // or logo in that view.
        if (!TextUtils.isEmpty(mShopListLocation.get(position).getShopName())){
            holder.mShop_title.setText(mShopListLocation.get(position).getShopName());
            holder.mShop_title.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (!TextUtils.isEmpty(mShopListLocation.get(position).getAddress())){
            holder.mShop_Location.setText(mShopListLocation.get(position).getAddress());
        }

        if (!TextUtils.isEmpty(mShopListLocation.get(position).getLogo())){
            // Glide loads the logo into the view asynchronously; with no logo URL, no request is
            // made.
            Glide.with(mContext).load(mShopListLocation.get(position).getLogo()).into(holder.mShop_Logo);
        }


        // The tag is refreshed on every bind because onClick reads the position from it.
        holder.mParent_Layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mShopListLocation.size();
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

            // The tag is the boxed position set in onBindViewHolder, and the cast unboxes it.
            iPosition = (int) view.getTag();

            // Only the parent layout has this listener, so the id check passes for every click it
            // receives.
            if (view.getId() == R.id.parentlayout) {
                mShop_Location_Onclick.onMethodCallbackShop_Location(iPosition);
            }


        }
    }
}
