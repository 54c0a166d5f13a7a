/*
 * Turns a list of FAQ categories into tappable rows. onBindViewHolder sets each row's name and,
 * only when there is one, its description, tinting both with the shop's subtitle colour. Each
 * MyViewHolder registers one click listener on its row layout, which reports the holder's current
 * adapter position through Onclick_Callback. The caller looks that position up in its own list. A
 * null list yields zero rows instead of failing.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Onclick_Callback;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.Faq_Category_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.List;

/**
 * One row per FAQ category with its description; a tap reports the row's position.
 */
public class Faq_Category_Adapter extends RecyclerView.Adapter<Faq_Category_Adapter.MyViewHolder> {

    /**
     * The context is used only to get the LayoutInflater for the rows.
     */
    private final Context mContext;
    private final List<Faq_Category_Response.FaqList> mCategory_List;
    /**
     * The tap callback may be null; taps are then ignored.
     */
    private final Onclick_Callback mOnclick;

    public Faq_Category_Adapter(Context mContext, List<Faq_Category_Response.FaqList> mCategory_List, Onclick_Callback mOnclick) {
        this.mContext = mContext;
        this.mCategory_List = mCategory_List;
        this.mOnclick = mOnclick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.faq_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Faq_Category_Response.FaqList mCategory = mCategory_List.get(position);
        holder.mCategory_Name.setText(mCategory.getCategory());
        // Holders are reused, so the description's visibility is set in both branches. Without the
        // GONE branch, a row without a description would keep the text and visibility of the row
        // the holder showed before.
        if (!TextUtils.isEmpty(mCategory.getCategoryDesc())) {
            holder.mCategory_Desc.setVisibility(View.VISIBLE);
            holder.mCategory_Desc.setText(mCategory.getCategoryDesc());
        } else {
            holder.mCategory_Desc.setVisibility(View.GONE);
        }
        // There is no else branch: with no shop colour set, the rows keep the text colour from the
        // layout.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.mCategory_Name.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mCategory_Desc.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no categories, so the RecyclerView simply shows nothing.
        return mCategory_List == null ? 0 : mCategory_List.size();
    }

    /**
     * The holder is an inner (non-static) class so its click listener can reach the adapter's
     * callback field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mCategory_Name, mCategory_Desc;

        MyViewHolder(View view) {
            super(view);
            mCategory_Name = view.findViewById(R.id.categoryname);
            mCategory_Desc = view.findViewById(R.id.categorydesc);
            LinearLayout mParent = view.findViewById(R.id.parentlayout);
            // The listener is attached once per holder, not on every bind, and reads the position
            // only at tap time.
            mParent.setOnClickListener(v -> {
                // NO_POSITION comes back while the row is being removed or the layout is pending;
                // such a tap is dropped rather than reported as -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnclick != null) {
                    mOnclick.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }
}
