/*
 * Shows body-type groups as image tiles, loading each group's image URL with Glide. Binding stores
 * the row position as a tag on the tile's parent layout; the holder's click handler reads it back
 * and passes it to VehicleType_Onclick.onMethodCallbackType. The adapter works directly on the
 * list reference passed to its constructor.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.VehicleType_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Custom_Imgs;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;

import java.util.ArrayList;

public class VehicleType_Adapter extends RecyclerView.Adapter<VehicleType_Adapter.MyViewHolder> {

    private Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<BodyTypeGroup> mBodyTypeArray=new ArrayList<>();

    private VehicleType_Onclick mGrid_Onclick;

    public VehicleType_Adapter(Context mContext, ArrayList<BodyTypeGroup> mBodyTypeArray, VehicleType_Onclick mGrid_Onclick) {

        this.mBodyTypeArray = mBodyTypeArray;
        this.mContext = mContext;
        this.mGrid_Onclick=mGrid_Onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicletypeadapter, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String carimages= mBodyTypeArray.get(position).getBTGroupImage();

        // Glide is called only when the group has a non-empty image URL.
        if (!TextUtils.isEmpty(carimages)) {

            Glide.with(mContext).load(carimages).into(holder.mCarIcon);
            // Clips the drawn image to the view's outline, so a shaped background such as rounded
            // corners also trims the image.
            holder.mCarIcon.setClipToOutline(true);
        }

        // Rewritten on every bind, so a recycled tile reports the position it currently shows.
        holder.mParent_layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mBodyTypeArray.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        RelativeLayout mParent_layout;
        Custom_Imgs mCarIcon;

        MyViewHolder(View itemView) {
            super(itemView);

            mParent_layout = (RelativeLayout) itemView.findViewById(R.id.carlayout);

            mCarIcon = itemView.findViewById(R.id.caricon);

            mParent_layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


            // Reads the position stored by onBindViewHolder; the callback is skipped when null.
            int position = (int) view.getTag();

            if (mGrid_Onclick != null) {
                mGrid_Onclick.onMethodCallbackType(position);

            }
        }
    }
}
