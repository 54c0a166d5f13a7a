/*
 * Shows one group of quote jobs as RecyclerView rows and reports taps back to an Expansion_Onclick
 * callback. The constructor receives the job list, the callback and mPosition, an int that stays
 * fixed and is passed unchanged as the first argument of each callback. onBindViewHolder fills the
 * text and tints the status drawable and the photo, video and quote icons from the job's Status
 * and stored fields. It also writes the row position into the tag of each clickable view.
 * MyViewHolder listens on four views, reads that tag back on a click, and maps the view id to an
 * action code.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Expansion_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.activity.ApproveQuoteObservations;
import com.calromex.Louca_Automotive.models.JobDetailsList;

import java.util.ArrayList;

public class RecommendedQuote_Adapter extends RecyclerView.Adapter<RecommendedQuote_Adapter.MyViewHolder> {

    Context mContext;
    ArrayList<JobDetailsList> mJobDetailsList = new ArrayList<>();
    Expansion_Onclick mOnclick;

    /**
     * This is not a row index: it comes from the caller and is sent with every click, alongside
     * the tapped row's own position.
     */
    int mPosition;

    public RecommendedQuote_Adapter(Context mContext, ArrayList<JobDetailsList> mJobDetailsList, Expansion_Onclick mOnclick, int mPosition) {
        this.mContext = mContext;
        this.mJobDetailsList = mJobDetailsList;
        this.mOnclick = mOnclick;
        this.mPosition = mPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotelist_adapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only an IsSelected value of exactly 1 shows the check icon, tinted #008000 with
        // SRC_ATOP; any other value hides it. The mShowAllJobs check further down can still hide
        // it.
        if (mJobDetailsList.get(position).IsSelected == 1) {
            holder.mSelectedJob.setVisibility(View.VISIBLE);
            holder.mSelectedJob.setColorFilter((Color.parseColor("#008000")), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.mSelectedJob.setVisibility(View.GONE);
        }

        // Empty text fields are cleared, so a recycled row does not keep the previous text.
        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Description)) {
            holder.mJobDesc.setText(mJobDetailsList.get(position).Description);
        } else {
            holder.mJobDesc.setText("");
        }

        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Title)) {
            // The stored title is passed to CommonCheck.GetLanguageObject, and that result is
            // shown instead of the raw title.
            holder.mJobTitle.setText(CommonCheck.GetLanguageObject(mJobDetailsList.get(position).Title));
        } else {
            holder.mJobTitle.setText("");
        }

        // Adding the Spanned returned by Html.fromHtml to the price produces a plain String, so no
        // styling survives. For symbol "&euro;" and Price "120" the row shows "€120"; with a null
        // symbol it shows "120".
        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Price)) {
            // The symbol may hold an HTML entity, so it is decoded with Html.fromHtml before the
            // price is appended; a null symbol is decoded as an empty string.
            holder.mJobAmount.setText(Html.fromHtml(mJobDetailsList.get(position).symbol == null ? "" : mJobDetailsList.get(position).symbol) + mJobDetailsList.get(position).Price);
        } else {
            holder.mJobAmount.setText("");
        }

        // Status chooses the tint: "1" uses #FCCB00, "2" uses #008B02 and any other non-empty
        // value uses #B80000. The drawable and all three icons get that color, except that an icon
        // falls back to #A9A9A9 when its own field (ImagePath, VideoPath or PartID) is empty. With
        // an empty Status, no color filter is set during this bind.
        if (!TextUtils.isEmpty(mJobDetailsList.get(position).Status)) {
            if (mJobDetailsList.get(position).Status.equalsIgnoreCase("1")) {
                // SRC_IN keeps the image's shape and replaces its colors with the tint.
                holder.mTypeDrawable.setColorFilter((Color.parseColor("#FCCB00")), PorterDuff.Mode.SRC_IN);

                if (!TextUtils.isEmpty(mJobDetailsList.get(position).ImagePath)) {
                    holder.mPhotoIcon.setColorFilter((Color.parseColor("#FCCB00")), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mPhotoIcon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);

                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).VideoPath)) {
                    holder.mVideIcon.setColorFilter((Color.parseColor("#FCCB00")), PorterDuff.Mode.SRC_IN);

                } else {
                    holder.mVideIcon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);

                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).PartID)) {
                    holder.quoteicon.setColorFilter((Color.parseColor("#FCCB00")), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.quoteicon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);
                }
            } else if (mJobDetailsList.get(position).Status.equalsIgnoreCase("2")) {
                holder.mTypeDrawable.setColorFilter((Color.parseColor("#008B02")), PorterDuff.Mode.SRC_IN);

                if (!TextUtils.isEmpty(mJobDetailsList.get(position).ImagePath)) {
                    // Example: Status "2" with an image path but no video path gives a #008B02
                    // photo icon and a #A9A9A9 video icon.
                    holder.mPhotoIcon.setColorFilter((Color.parseColor("#008B02")), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mPhotoIcon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);

                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).VideoPath)) {
                    holder.mVideIcon.setColorFilter((Color.parseColor("#008B02")), PorterDuff.Mode.SRC_IN);

                } else {
                    holder.mVideIcon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);

                }

                if (!TextUtils.isEmpty(mJobDetailsList.get(position).PartID)) {
                    holder.quoteicon.setColorFilter((Color.parseColor("#008B02")), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.quoteicon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);
                }
            } else {
                // Every non-empty status other than "1" and "2", such as "0" or "3", takes this
                // branch.
                holder.mTypeDrawable.setColorFilter((Color.parseColor("#B80000")), PorterDuff.Mode.SRC_IN);
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).ImagePath)) {
                    holder.mPhotoIcon.setColorFilter((Color.parseColor("#B80000")), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.mPhotoIcon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);

                }
                if (!TextUtils.isEmpty(mJobDetailsList.get(position).VideoPath)) {
                    holder.mVideIcon.setColorFilter((Color.parseColor("#B80000")), PorterDuff.Mode.SRC_IN);

                } else {
                    holder.mVideIcon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);

                }

                if (!TextUtils.isEmpty(mJobDetailsList.get(position).PartID)) {
                    holder.quoteicon.setColorFilter((Color.parseColor("#B80000")), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.quoteicon.setColorFilter((Color.parseColor("#A9A9A9")), PorterDuff.Mode.SRC_IN);
                }
            }
        }

        // This runs after the IsSelected branch so that it wins: while the static
        // ApproveQuoteObservations.mShowAllJobs equals 1, even selected jobs show no check icon.
        // Because the flag is read at bind time, rows bound earlier keep their state until they
        // are bound again.
        if (ApproveQuoteObservations.mShowAllJobs == 1) {
            holder.mSelectedJob.setVisibility(View.GONE);
        }

        // Each clickable view carries the position from its latest bind. onClick unboxes this tag
        // as an int, so it has to be set here before any click is handled.
        holder.mSelectedCard.setTag(position);
        holder.mSelectedJob.setTag(position);
        holder.mPhotoIcon.setTag(position);
        holder.mVideIcon.setTag(position);
        holder.quoteicon.setTag(position);

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in; an empty list shows no rows.
        return mJobDetailsList.size();
    }

    /**
     * The holder is the single click listener for its row's card and three icons. mParentLayout is
     * looked up but gets no listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mJobDesc, mJobTitle;
        TextView mJobAmount;
        ImageView mSelectedJob;
        ImageView mPhotoIcon;
        ImageView mVideIcon;
        RelativeLayout mSelectedCard;
        RelativeLayout mParentLayout;
        ImageView mTypeDrawable;
        ImageView quoteicon;


        MyViewHolder(View view) {
            super(view);

            mSelectedCard = (RelativeLayout) view.findViewById(R.id.selectedcard);
            mParentLayout = (RelativeLayout) view.findViewById(R.id.parentlayout);

            mTypeDrawable = (ImageView) view.findViewById(R.id.drawablerect);

            mJobTitle = (TextView) view.findViewById(R.id.jobtitle);
            mJobAmount = (TextView) view.findViewById(R.id.jobamount);
            mJobDesc = (TextView) view.findViewById(R.id.jobdescription);
            mVideIcon = (ImageView) view.findViewById(R.id.videoicon);
            mPhotoIcon = (ImageView) view.findViewById(R.id.cameraicon);
            mSelectedJob = (ImageView) view.findViewById(R.id.selectjobs);
            quoteicon = (ImageView) view.findViewById(R.id.quoteicon);
            // The quote icon is made visible once, when the holder is created; binding never
            // changes its visibility.
            quoteicon.setVisibility(View.VISIBLE);


            // Only these four views report clicks, and all of them go through the onClick below.
            mPhotoIcon.setOnClickListener(this);
            mVideIcon.setOnClickListener(this);
            mSelectedCard.setOnClickListener(this);
            quoteicon.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Reads the Integer position stored by onBindViewHolder for this view.
            int pos = (int) v.getTag();
            // Action codes: card 1, camera 2, video 3, quote 4. A click on any other id sends no
            // callback.
            if (id == R.id.cameraicon) {
                mOnclick.onMethodJobclick(mPosition, pos, 2);
            } else if (id == R.id.videoicon) {
                mOnclick.onMethodJobclick(mPosition, pos, 3);
            } else if (id == R.id.selectedcard) {
                mOnclick.onMethodJobclick(mPosition, pos, 1);
            } else if (id == R.id.quoteicon) {
                mOnclick.onMethodJobclick(mPosition, pos, 4);
            }
        }
    }
}
