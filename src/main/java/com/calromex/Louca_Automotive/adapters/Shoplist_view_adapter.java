/*
 * Shows a list of shops as RecyclerView rows, each with a name, an address line, a logo and a star
 * for preferred locations. onBindViewHolder fills each row from the Child at that position and
 * stores the position as a tag on the row's parent layout. When that layout is tapped,
 * MyViewHolder reads the tag back and passes the position to the ShopsClick listener, so the
 * caller looks up the shop in its own list.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.inertfaces.ShopsClick;
import com.calromex.Louca_Automotive.models.Child;

import java.util.ArrayList;

public class Shoplist_view_adapter extends RecyclerView.Adapter<Shoplist_view_adapter.MyViewHolder> {
    private Context mContext;
    ShopsClick mShopclick_Interface;
    /**
     * The constructor replaces this empty list with the caller's list, so changes the caller makes
     * to that list show up here once the adapter is notified.
     */
    private ArrayList<Child> mChildModel = new ArrayList<>();

    public Shoplist_view_adapter(Context context, ArrayList<Child> aChildModel, ShopsClick shopclick_interface) {
        mShopclick_Interface = shopclick_interface;
        mChildModel = aChildModel;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_child_item, parent, false);
        return new MyViewHolder(v);

    }

    /**
     * Looks up the row's views once when the holder is created, and listens for taps on the whole
     * parent layout rather than on single views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView header_title, address;
        RelativeLayout mparent;
        ImageView logo, mStar_Icon;

        public MyViewHolder(View view) {
            super(view);
            header_title = view.findViewById(R.id.title);
            address = view.findViewById(R.id.address);
            logo = view.findViewById(R.id.logo);
            mparent = view.findViewById(R.id.parentlayout);
            mStar_Icon = view.findViewById(R.id.image);


            mparent.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The tag is set in onBindViewHolder, so a row has to be bound before it can be
            // tapped; the cast expects the Integer stored there.
            int clickPos = (Integer) view.getTag();
            // With no listener, a tap does nothing.
            if (mShopclick_Interface != null) {
                mShopclick_Interface.onMethodCallback_Shops(clickPos);
            }

        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A mobile-mechanic flag of "Y", in any case, shows a fixed label and the bundled logo
        // instead of the shop's address and image; the flag must not be null, or equalsIgnoreCase
        // throws.
        if (mChildModel.get(position).getaIAmMobileMechanic().equalsIgnoreCase("Y")) {
            holder.address.setText("Mobile Mechanic");
            Glide.with(mContext).load(R.drawable.mobilemechanic_logo).into(holder.logo);
        } else {
            if (!TextUtils.isEmpty(mChildModel.get(position).getAddress())) {
                // Commas are removed rather than replaced, so "12 Main St, Springfield" is shown
                // as "12 Main St Springfield".
                holder.address.setText(mChildModel.get(position).getAddress().replace(",", ""));

            }

            if (!TextUtils.isEmpty(mChildModel.get(position).getImage())) {
                Glide.with(mContext).load(mChildModel.get(position).getImage()).into(holder.logo);
            }
        }

        if (!TextUtils.isEmpty(mChildModel.get(position).getName())) {
            holder.header_title.setText(mChildModel.get(position).getName().toString());
        }

        // The star is hidden when the flag is null, empty or "0", and any other value, such as
        // "1", shows it.
        if (!TextUtils.isEmpty(mChildModel.get(position).getIsPreferredLocation())) {
            if (mChildModel.get(position).getIsPreferredLocation().equalsIgnoreCase("0")) {
                holder.mStar_Icon.setVisibility(View.GONE);
            } else {
                holder.mStar_Icon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mStar_Icon.setVisibility(View.GONE);
        }

        holder.mparent.setTag(position);


    }

    @Override
    public int getItemCount() {
        return mChildModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the same
        // position and creates a new one for each new position.
        return position;
    }
}
