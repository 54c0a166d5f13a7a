/*
 * Binds a list of JobDetailsList items into rows of the quotelist_adapter layout. Each row shows
 * the job's title, description and price, and tints a status bar and three icons: photo, video and
 * quote. The Status value picks one tint for the whole row, and each icon takes that tint only
 * when its own field (ImagePath, VideoPath or PartID) is non-empty, falling back to a neutral tint
 * otherwise. onBindViewHolder writes the row index into each icon's tag, and the holder's click
 * handler reads it back and forwards it to the Expansion_Onclick callback. The callback also gets
 * the fixed mPosition and a code naming the tapped icon, so a row must be bound before its icons
 * can be clicked.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Expansion_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.JobDetailsList;

import java.util.ArrayList;

public class ApprovedQuote_Adapter extends RecyclerView.Adapter<ApprovedQuote_Adapter.MyViewHolder> {
    Context mContext;
    Expansion_Onclick mOnclick;
    /**
     * Fixed at construction and passed unchanged as the first argument of every onMethodJobclick
     * call; it is not a row index of this adapter.
     */
    int mPosition;
    ArrayList<JobDetailsList> mJobDetailsList = new ArrayList<>();

    public ApprovedQuote_Adapter(Context context, ArrayList<JobDetailsList> jobDetailsList, Expansion_Onclick onclick, int adapterPosition) {
        mContext = context;
        // The caller's list object is kept, not copied, so getItemCount and every bind read its
        // contents at that moment.
        mJobDetailsList = jobDetailsList;
        mOnclick = onclick;
        mPosition = adapterPosition;

    }


    @NonNull
    @Override
    public ApprovedQuote_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotelist_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApprovedQuote_Adapter.MyViewHolder holder, int position) {
        // The selection marker is hidden on every bind, and nothing in this adapter shows it.
        holder.mSelectedJob.setVisibility(View.GONE);

        // Each text field is set when non-empty and cleared otherwise, so a recycled holder never
        // keeps the previous row's text.
        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Description)) {
            holder.mJobDesc.setText(mJobDetailsList.get(position).Description);
        } else {
            holder.mJobDesc.setText("");
        }
        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Title)) {
            // The title is passed through CommonCheck.GetLanguageObject before display, while the
            // description is shown as stored.
            holder.mJobTitle.setText(CommonCheck.GetLanguageObject(mJobDetailsList.get(position).Title));
        } else {
            holder.mJobTitle.setText("");
        }
        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Price)) {
            // The currency symbol arrives as HTML (possibly an entity) and is rendered before the
            // price is appended as plain text; a null symbol is decoded as an empty string.
            holder.mJobAmount.setText(Html.fromHtml(mJobDetailsList.get(position).symbol == null ? "" : mJobDetailsList.get(position).symbol) + mJobDetailsList.get(position).Price);
        } else {
            holder.mJobAmount.setText("");
        }
        // Status "1" and "2" each get their own tint, and any other non-empty value gets a third.
        // Within a branch, each icon uses that tint when its field is non-empty and the neutral
        // tint otherwise. For example, Status "2" with ImagePath set and VideoPath empty tints the
        // bar and photo icon with the "2" colour and the video icon with the neutral one.
        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Status)) {
            if (mJobDetailsList.get(position).Status.equalsIgnoreCase("1")) {
                holder.mTypeDrawable.setColorFilter(android.graphics.Color.parseColor("#FCCB00"), android.graphics.PorterDuff.Mode.SRC_IN);
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).ImagePath)) {
                    holder.mPhotoIcon.setColorFilter(android.graphics.Color.parseColor("#FCCB00"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mPhotoIcon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).VideoPath)) {
                    holder.mVideIcon.setColorFilter(android.graphics.Color.parseColor("#FCCB00"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mVideIcon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                // The quote icon follows PartID, not a path field.
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).PartID)) {
                    holder.quoteicon.setColorFilter(android.graphics.Color.parseColor("#FCCB00"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.quoteicon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            } else if (mJobDetailsList.get(position).Status.equalsIgnoreCase("2")) {

                holder.mTypeDrawable.setColorFilter(android.graphics.Color.parseColor("#008B02"), android.graphics.PorterDuff.Mode.SRC_IN);
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).ImagePath)) {
                    holder.mPhotoIcon.setColorFilter(android.graphics.Color.parseColor("#008B02"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mPhotoIcon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).VideoPath)) {
                    holder.mVideIcon.setColorFilter(android.graphics.Color.parseColor("#008B02"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mVideIcon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).PartID)) {
                    holder.quoteicon.setColorFilter(android.graphics.Color.parseColor("#008B02"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.quoteicon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            } else {
                holder.mTypeDrawable.setColorFilter(android.graphics.Color.parseColor("#B80000"), android.graphics.PorterDuff.Mode.SRC_IN);
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).ImagePath)) {
                    holder.mPhotoIcon.setColorFilter(android.graphics.Color.parseColor("#B80000"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mPhotoIcon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).VideoPath)) {
                    holder.mVideIcon.setColorFilter(android.graphics.Color.parseColor("#B80000"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mVideIcon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).PartID)) {
                    holder.quoteicon.setColorFilter(android.graphics.Color.parseColor("#B80000"), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    holder.quoteicon.setColorFilter(android.graphics.Color.parseColor("#A9A9A9"), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
        }
        // Tags are rewritten on every bind, so a recycled holder reports its new row index rather
        // than the one it was first bound to.
        holder.mPhotoIcon.setTag(position);
        holder.mVideIcon.setTag(position);
        holder.quoteicon.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mJobDetailsList.size();
    }

    /**
     * Non-static inner class, so its click handler can reach the adapter's mOnclick and mPosition.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mJobTitle, mJobAmount, mJobDesc;
        ImageView mTypeDrawable, mPhotoIcon, mVideIcon, mSelectedJob,quoteicon;
        RelativeLayout mParentLayout;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mParentLayout = itemView.findViewById(R.id.parentlayout);
            mTypeDrawable = itemView.findViewById(R.id.drawablerect);
            mJobTitle = itemView.findViewById(R.id.jobtitle);
            mJobAmount = itemView.findViewById(R.id.jobamount);
            mJobDesc = itemView.findViewById(R.id.jobdescription);
            mVideIcon = itemView.findViewById(R.id.videoicon);
            mPhotoIcon = itemView.findViewById(R.id.cameraicon);
            mSelectedJob = itemView.findViewById(R.id.selectjobs);
            quoteicon=itemView.findViewById(R.id.quoteicon);
            // The quote icon is made visible once per holder, and binding never hides it.
            quoteicon.setVisibility(View.VISIBLE);
            // All three icons share this holder as listener; onClick tells them apart by view id.
            mPhotoIcon.setOnClickListener(this);
            mVideIcon.setOnClickListener(this);
            quoteicon.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            // The tag is the Integer set in onBindViewHolder; casting unboxes it, so this relies
            // on the row having been bound.
            int position = (int) view.getTag();
            // The third argument names the tapped icon: 5 for the camera, 6 for the video, 7 for
            // the quote. For example, tapping the video icon of row 3 in an adapter built with
            // adapterPosition 1 calls onMethodJobclick(1, 3, 6).
            if (i == R.id.cameraicon) {
                mOnclick.onMethodJobclick(mPosition, position, 5);
            } else if (i == R.id.videoicon) {
                mOnclick.onMethodJobclick(mPosition, position, 6);
            } else if (i == R.id.quoteicon) {
                mOnclick.onMethodJobclick(mPosition, position, 7);
            }

        }
    }
}
