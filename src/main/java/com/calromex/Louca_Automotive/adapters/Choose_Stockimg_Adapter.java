/*
 * Shows a grid of images from a list of path strings, inflating grid_view_warning_lights for each
 * cell. Each string is loaded through Glide into a GridViewItem view. Binding tags each cell's
 * parent layout with its position. A tap reads the tag and passes it to the Grid_Lights_Onclick
 * callback when one was given.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.new_.extra.GridViewItem;

import java.util.ArrayList;

public class Choose_Stockimg_Adapter extends RecyclerView.Adapter<Choose_Stockimg_Adapter.MyViewHolder> {

    /**
     * Replaced by the constructor's list; its size gives the item count.
     */
    private ArrayList<String> mList_Images = new ArrayList<>();
    private Context mContext;
    private Grid_Lights_Onclick mGrid_Onclick;

    public Choose_Stockimg_Adapter(Context mContext, ArrayList<String> list_Images, Grid_Lights_Onclick grid_Onclick) {
        mList_Images = list_Images;
        this.mContext = mContext;
        mGrid_Onclick = grid_Onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_view_warning_lights, parent, false);
        return new Choose_Stockimg_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // TextUtils.isEmpty covers both null and "", so neither reaches Glide.
        if (!TextUtils.isEmpty(mList_Images.get(position))) {
            Glide.with(mContext).load(mList_Images.get(position)).into(holder.mGrid_Logo);
        }
        // The stored position is what onClick reports, e.g. the fifth cell reports 4.
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList_Images.size();
    }

    /**
     * Non-static so onClick can use the adapter's mGrid_Onclick field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        GridViewItem mGrid_Logo;
        RelativeLayout mParent_layout;
        ProgressBar mProgressBar;

        MyViewHolder(View itemView) {
            super(itemView);

            mGrid_Logo = (GridViewItem) itemView.findViewById(R.id.grid_image);
            mParent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressbarlayout);
            mParent_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Unboxes the Integer position tag set during binding.
            final int tag = (int) v.getTag();
            if (mGrid_Onclick != null) {
                mGrid_Onclick.onMethodCallback(tag);
            }
        }
    }
}
