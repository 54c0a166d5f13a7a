/*
 * Renders shop tools as rounded, colored buttons with a title and a right arrow, themed from
 * LoginDetails. A tapped button's list position goes to the AllOnclick callback. The position
 * travels through the tag of the tools layout: each bind sets it, and the click listener that the
 * holder attaches once reads it back.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.AllOnclick;
import com.calromex.Louca_Automotive.models.Shoptools;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class ShopToolsAdapter extends RecyclerView.Adapter<ShopToolsAdapter.MyViewHolder> {

    ArrayList<Shoptools> mList;
    Context mContext;
    AllOnclick mOnclick;
    private PreferenceManager mPrefsMgr;

    public ShopToolsAdapter(Context context, ArrayList<Shoptools> mShoptolsList, AllOnclick mOnclick){
        this.mList =mShoptolsList;
        this.mContext = context;
        this.mOnclick = mOnclick;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    @NonNull
    @Override
    public ShopToolsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoptoolslayout,parent,false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopToolsAdapter.MyViewHolder holder, int position) {


        // The arrow comes from a local drawable through Glide and is tinted with the button text
        // color so it matches the title.
        Glide.with(mContext).load(R.drawable.arrowright).into(holder.mIconArrow);
        holder.mIconArrow.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        //Title


        holder.aTitle.setText(mList.get(position).getAppToolDesc());
        // Padding values are raw pixels, not scaled for density: 60 on the left and 0 on the other
        // sides.
        holder.aTitle.setPadding(60,0,0,0);
        holder.aTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        // A new background drawable is built on each bind, so every row uses the button color
        // current at bind time.
        GradientDrawable mGradientDrawableRounded = new GradientDrawable();
        mGradientDrawableRounded.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawableRounded.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        // The eight values are x and y radii for the corners in the order top-left, top-right,
        // bottom-right, bottom-left, all 15 pixels here.
        mGradientDrawableRounded.setCornerRadii(new float[] {15,15,15,15,15,15,15,15});
        holder.mTools_Layout.setBackground(mGradientDrawableRounded);

        holder.mTools_Layout.setTag(position);


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mIconArrow;
        TextView aTitle;
        RelativeLayout mTools_Layout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mIconArrow = itemView.findViewById(R.id.iconsarrow);
            aTitle = itemView.findViewById(R.id.titles);
            mTools_Layout = itemView.findViewById(R.id.toolsview);

            mTools_Layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The tag set in onBindViewHolder gives the row's current position, and the callback
            // is skipped when no AllOnclick was supplied.
            int position = (int) v.getTag();

            if (mOnclick != null) {

                mOnclick.onMethodCallback(position);
            }
        }
    }
}
