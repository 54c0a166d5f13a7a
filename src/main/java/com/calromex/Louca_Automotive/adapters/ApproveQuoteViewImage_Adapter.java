/*
 * Shows a list of image URLs in cards loaded with Picasso and reports the tapped card's position
 * to an optional Grid_Lights_Onclick listener.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

//adapter to show a list of images
public class ApproveQuoteViewImage_Adapter extends RecyclerView.Adapter<ApproveQuoteViewImage_Adapter.MyViewHolder>
{
    private ArrayList<String> mList_Images = new ArrayList<>();
    private Context mContext;
    private Grid_Lights_Onclick mGrid_Onclick;

    public ApproveQuoteViewImage_Adapter(Context mContext, ArrayList<String> mList_Images, Grid_Lights_Onclick mGrid_Onclick)
    {
        this.mList_Images = mList_Images;
        this.mContext = mContext;
        this.mGrid_Onclick = mGrid_Onclick;
    }

    @Override
    public ApproveQuoteViewImage_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imageview, parent, false);
        return new ApproveQuoteViewImage_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApproveQuoteViewImage_Adapter.MyViewHolder holder, int position)
    {
        // TextUtils.isEmpty is true for null and for "", and in both cases no load starts, so a
        // recycled card keeps showing its previous image.
        if(!TextUtils.isEmpty(mList_Images.get(position)))
        {
            Picasso.get().load(mList_Images.get(position)).into(holder.mGrid_Logo);
        }

        // The tag holds the position, which is read back in onClick.
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount()
    {
        return mList_Images.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView mGrid_Logo;
        CardView mParent_layout;
        MyViewHolder(View v)
        {
            super(v);
            mGrid_Logo = v.findViewById(R.id.thumnailview);
            mParent_layout = v.findViewById(R.id.card_view);

            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            int pos = (int)v.getTag();

            // The listener may be null, in which case a tap does nothing.
            if(mGrid_Onclick != null)
            {
                mGrid_Onclick.onMethodCallback(pos);
            }
        }
    }
}
