/*
 * Binds one RecyclerView row per shop opening-hours entry, showing the day, a time text and an
 * optional remark, coloured with the login subtitle colour or the tdtext resource. A row marked
 * closed shows the localized "Closed" text and hides its remark. Other rows build their time text
 * from whichever of the from and to times are present.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.ShopOpeningTimeListOutput;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Office_Hours_Adapter extends RecyclerView.Adapter<Office_Hours_Adapter.MyViewHolder> {
    Context mContext;
    /**
     * The initial empty list is replaced by the constructor argument, so this adapter reads the
     * caller's list directly.
     */
    ArrayList<ShopOpeningTimeListOutput.ShopOpeningHoursList> mShop_Timing_List_Array = new ArrayList<>();

    private PreferenceManager mPrefsMgr;

    public Office_Hours_Adapter(Context context, ArrayList<ShopOpeningTimeListOutput.ShopOpeningHoursList> mShop_Timing_List_Array) {
        this.mShop_Timing_List_Array = mShop_Timing_List_Array;
        this.mContext = context;
        this.mPrefsMgr = PreferenceManager.getInstance();
    }


    /**
     * Holds the three text views of a shop_hours_adapter row so binding does not look them up
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mShopdayname, mShopTiming, mRemarks;

        MyViewHolder(View itemView) {
            super(itemView);
            mShopdayname = itemView.findViewById(R.id.shopdayname);
            mShopTiming = itemView.findViewById(R.id.timings);
            mRemarks = itemView.findViewById(R.id.remarks);
        }


    }

    @Override
    public Office_Hours_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and attachToRoot false, as RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_hours_adapter, parent, false);
        return new Office_Hours_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The day is written only when non-empty; because holders are reused, an empty day leaves
        // whatever text the view already had.
        if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getDay())) {
            holder.mShopdayname.setText(mShop_Timing_List_Array.get(position).getDay());
        }
        // IsClosed "Y", ignoring case, marks the day closed; any other non-empty value is treated
        // as open.
        if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getIsClosed())) {
            if (mShop_Timing_List_Array.get(position).getIsClosed().equalsIgnoreCase("Y")) {
                holder.mShopTiming.setText(CommonCheck.GetLanguageObject("Closed"));
                holder.mRemarks.setVisibility(View.GONE);
            } else {
                // Exactly one of the four branches matches. Both times present gives "from - to",
                // for example "09:00" and "17:00" give "09:00 - 17:00". Only one present gives
                // that time alone, and neither gives the localized Shoptime_Unavail text.
                if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime()) && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                    holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime() + " - " + mShop_Timing_List_Array.get(position).getToTime());

                } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime()) && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                    holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getToTime());

                } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime()) && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())) {
                    holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime());

                } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime()) && TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                    holder.mShopTiming.setText(CommonCheck.GetLanguageObject("Shoptime_Unavail"));

                }
                if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getRemark1())) {
                    holder.mRemarks.setText(mShop_Timing_List_Array.get(position).getRemark1());
                    holder.mRemarks.setVisibility(View.VISIBLE);

                } else {
                    // Hidden here; shown again when a row has a remark.
                    holder.mRemarks.setVisibility(View.GONE);
                }
            }
        } else {
            // A missing IsClosed value falls back to the same time and remark rules as an open
            // day.
            if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime()) && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime() + " - " + mShop_Timing_List_Array.get(position).getToTime());

            } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime()) && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getToTime());

            } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime()) && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())) {
                holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime());

            } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime()) && TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                holder.mShopTiming.setText(CommonCheck.GetLanguageObject("Shoptime_Unavail"));

            }
            if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getRemark1())) {
                holder.mRemarks.setText(mShop_Timing_List_Array.get(position).getRemark1());
                holder.mRemarks.setVisibility(View.VISIBLE);

            } else {
                holder.mRemarks.setVisibility(View.GONE);
            }
        }
        // Colours are set on every bind so a reused holder always takes the current colour scheme.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.mShopTiming.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mShopdayname.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mRemarks.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.mShopTiming.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mShopdayname.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mRemarks.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment RecyclerView asks.
        return mShop_Timing_List_Array.size();
    }
}
