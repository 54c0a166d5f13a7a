/*
 * Lists vehicle status options, showing each one as text localized by looking up that status's
 * language code through CommonCheck. Binding stores the row position as a tag on the tools layout,
 * and the holder's click handler reads it back and passes it to the AllOnclick callback when one
 * was supplied.
 */
package com.calromex.Louca_Automotive.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.AllOnclick;
import com.calromex.Louca_Automotive.models.TowingList_Response;

import java.util.ArrayList;

public class VehicleStatus_Adapter extends RecyclerView.Adapter<VehicleStatus_Adapter.MyViewHolder> {

    ArrayList<TowingList_Response.VehicleStatus> mList;
    Context mContext;

    AllOnclick mOnclick;

    public VehicleStatus_Adapter(Context mContext, ArrayList<TowingList_Response.VehicleStatus> mList, AllOnclick mOnclick) {
        this.mList = mList;
        this.mContext = mContext;
        this.mOnclick=mOnclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehiclestatusadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // The status's language code is the lookup key; CommonCheck returns the text that is
        // displayed.
        holder.aTitle.setText(CommonCheck.GetLanguageObject(mList.get(position).getStatusLangCode()));
        // Rewritten on every bind, so a recycled row reports its current position when tapped.
        holder.mTools_Layout.setTag(position);



    }

    @Override
    public int getItemCount() {

        return mList.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView aTitle;
        LinearLayout mTools_Layout;

        public MyViewHolder(View view) {
            super(view);
            aTitle = (TextView) view.findViewById(R.id.titles);

            mTools_Layout = (LinearLayout) view.findViewById(R.id.toolsview);
            mTools_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Reads the position stored during binding; with a null callback the tap is ignored.
            int position = (int) view.getTag();
            if(mOnclick!=null)
            {
                mOnclick.onMethodCallback(position);
            }
        }
    }
}
