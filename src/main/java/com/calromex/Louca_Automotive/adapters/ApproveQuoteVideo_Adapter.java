/*
 * Shows a list of videos, each with a thumbnail loaded by Glide from the item's videourl. The play
 * button opens VisualVideoPage and passes the selected video's url and title in the intent extras.
 * The position comes from the tag that is set on each bind.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.activity.VisualVideoPage;
import com.calromex.Louca_Automotive.models.VideoList_Response;

import java.util.ArrayList;

//adapter to show video list
public class ApproveQuoteVideo_Adapter extends RecyclerView.Adapter<ApproveQuoteVideo_Adapter.MyViewHolder>
{
    /**
     * The default empty list is replaced by the constructor with the caller's list.
     */
    private ArrayList<VideoList_Response> mVideoList_Response = new ArrayList<VideoList_Response>();
    private Context mContext;

    public ApproveQuoteVideo_Adapter(Context mContext, ArrayList<VideoList_Response> mVideoList_Response)
    {
        this.mVideoList_Response = mVideoList_Response;
        this.mContext = mContext;
    }

    @Override
    public ApproveQuoteVideo_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoview, parent, false);
        return new ApproveQuoteVideo_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApproveQuoteVideo_Adapter.MyViewHolder holder, int position)
    {
        RequestOptions requestOptions  = new RequestOptions();
        requestOptions.isMemoryCacheable();

        // The video URL itself is given to Glide as the thumbnail source for this row.
        Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(mVideoList_Response.get(position).videourl).into(holder.mThumbnailview);

        // The row's position is stored on the play button so onClick can look up the matching
        // video.
        holder.mPlayButton.setTag(position);
    }

    @Override
    public int getItemCount()
    {
        return mVideoList_Response.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView mThumbnailview,mPlayButton;

        MyViewHolder(View v)
        {
            super(v);
            mThumbnailview = v.findViewById(R.id.thumnailview);
            mPlayButton = v.findViewById(R.id.playbutton);

            mPlayButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            int pos = (int)v.getTag();

            Bundle mBundle = new Bundle();
            // The receiving page reads the keys "url" and "title"; the title value comes from the
            // item's thumbailimage field.
            mBundle.putString("url",mVideoList_Response.get(pos).videourl);
            mBundle.putString("title",mVideoList_Response.get(pos).thumbailimage);

            Intent intent = new Intent(mContext, VisualVideoPage.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity;
            // without it, Android throws when starting from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        }
    }
}
