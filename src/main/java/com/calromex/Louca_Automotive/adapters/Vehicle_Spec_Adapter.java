/*
 * Displays a read-only list of SpecificationPOJO items, each as a row with a top and a bottom line
 * of text. There is no click handling; rows are bound straight from the list reference passed to
 * the constructor.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;

import java.util.ArrayList;

public class Vehicle_Spec_Adapter extends RecyclerView.Adapter<Vehicle_Spec_Adapter.MyViewHolder>{

    private Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<SpecificationPOJO> mList_Spec_Array = new ArrayList<>();

    public Vehicle_Spec_Adapter(Context mContext, ArrayList<SpecificationPOJO> mList_Spec_Array) {

        this.mContext = mContext;
        this.mList_Spec_Array = mList_Spec_Array;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.specification_list_item, parent, false);

        return new Vehicle_Spec_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Top and bottom text are set on every bind, so recycled rows never keep earlier values.
        holder.mTitle_Top.setText(mList_Spec_Array.get(position).getTop());
        holder.mTitle_bottom.setText(mList_Spec_Array.get(position).getBottom());
    }

    @Override
    public int getItemCount() {
        return mList_Spec_Array.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle_Top,mTitle_bottom;

        MyViewHolder(View view) {
            super(view);
            mTitle_Top = (TextView) view.findViewById(R.id.txt_top);
            mTitle_bottom = (TextView) view.findViewById(R.id.txt_bottom);
        }
    }
}
