/*
 * Lists related animation entries from WarningLightsres as RecyclerView rows, each showing a
 * banner image loaded by Glide and a title. Taps are forwarded to a Related_Anims_Onclick by row
 * position. onBindViewHolder stores the position in the tag of the row's parent layout, and the
 * holder's onClick reads it back and passes it on if a callback was supplied.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Related_Anims_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Custom_Imgs;
import com.calromex.Louca_Automotive.models.WarningLightsres;

import java.util.ArrayList;

public class Related_Anims_Adapter extends RecyclerView.Adapter<Related_Anims_Adapter.MyViewHolder>  {

    private Context mContext;
    private Related_Anims_Onclick mRelated_Onclick;
    private ArrayList<WarningLightsres.Related_animations> mRelated_Anims;

    /**
     * The list is kept by reference and must not be null, because getItemCount calls size on it.
     * The callback may be null, in which case taps do nothing.
     */
    public Related_Anims_Adapter(Context mContext, ArrayList<WarningLightsres.Related_animations> mRelated_Anims, Related_Anims_Onclick mOnItem_Click) {
        this.mContext = mContext;
        this.mRelated_Anims = mRelated_Anims;
        this.mRelated_Onclick = mOnItem_Click;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.related_anim_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Glide loads the banner URL asynchronously into the Custom_Imgs view, using mContext for
        // its request. An empty or null URL starts no load and leaves the image view unchanged.
        if (!TextUtils.isEmpty(mRelated_Anims.get(position).getBanner_image())){
            Glide.with(mContext).load(mRelated_Anims.get(position).getBanner_image()).into(holder.mCar_logo);
        }

        // The title is written only when it is non-empty; otherwise this bind leaves the TextView
        // unchanged.
        if (!TextUtils.isEmpty(mRelated_Anims.get(position).getVideo_title())){
            holder.mTitle.setText(mRelated_Anims.get(position).getVideo_title());
        }

        // The parent layout is the only clickable view, so its tag carries the position that
        // onClick sends.
        holder.mParent_layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mRelated_Anims.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Custom_Imgs mCar_logo;
        TextView mTitle;
        LinearLayout mParent_layout;

        MyViewHolder(View view) {
            super(view);

            mTitle = (TextView) view.findViewById(R.id.title);
            mCar_logo = (Custom_Imgs) view.findViewById(R.id.anim_logo);
            mParent_layout = (LinearLayout) view.findViewById(R.id.parent);

            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Unboxes the Integer tag set during the latest bind of this row.
            int nPosition = (int) view.getTag();

            if (mRelated_Onclick != null) {
                mRelated_Onclick.onMethodCallback(nPosition);
            }
        }

    }



}
