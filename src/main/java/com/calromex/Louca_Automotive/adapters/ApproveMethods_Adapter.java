/*
 * Shows approval-method logos and a tick on each entry whose model is marked isSelected. A tap on
 * a row sends its position with action 1 to Approved_Onclick. The adapter never changes isSelected
 * itself, so the caller must update the models and notify the adapter for the ticks to move.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Approved_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.ApproveMethods;

import java.util.ArrayList;

public class ApproveMethods_Adapter extends RecyclerView.Adapter<ApproveMethods_Adapter.MyViewHolder>
{
    Context mContext;
    ArrayList<ApproveMethods> mApproveMethodsList;
    Approved_Onclick mOnclick;

    public ApproveMethods_Adapter(Context mContext, ArrayList<ApproveMethods> mApproveMethodsList, Approved_Onclick mOnclick)
    {
        this.mContext = mContext;
        this.mApproveMethodsList = mApproveMethodsList;
        this.mOnclick = mOnclick;
    }

    @Override
    public ApproveMethods_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.approvemethod, parent, false));
    }

    @Override
    public void onBindViewHolder(ApproveMethods_Adapter.MyViewHolder holder, int position)
    {
        // aResource is used as a drawable resource id for the logo.
        holder.mAppLogo.setImageResource(mApproveMethodsList.get(position).aResource);

        // The tick only mirrors the model flag on each bind.
        if(mApproveMethodsList.get(position).isSelected)
        {
            holder.mTickIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mTickIcon.setVisibility(View.GONE);
        }

        // The tag is refreshed on every bind, so a recycled row reports its current position as
        // long as it has been rebound after list changes.
        holder.mParentLayout.setTag(position);
    }

    @Override
    public int getItemCount()
    {
        return mApproveMethodsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private LinearLayout mParentLayout;
        private ImageView mAppLogo, mTickIcon;

        MyViewHolder(View v)
        {
            super(v);
            mParentLayout = v.findViewById(R.id.parentlayout);
            mAppLogo = v.findViewById(R.id.applogo);
            mTickIcon = v.findViewById(R.id.tick);

            mParentLayout.setOnClickListener(this);
        }

        /**
         * The tag is unboxed from the Integer that onBindViewHolder stored on the row.
         */
        public void onClick(View v)
        {
            int id = v.getId();
            int pos = (int)v.getTag();

            // Only the parent layout has this listener, so action 1 is the only action sent.
            if(id == R.id.parentlayout)
            {
                mOnclick.onMethodApprovedCallback(pos,1);
            }
        }
    }
}
