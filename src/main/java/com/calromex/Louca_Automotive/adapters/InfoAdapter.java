/*
 * Shows a list of "label#value" strings as two-column rows whose backgrounds alternate by
 * position. Each entry is split on '#' at bind time: the first part fills the title and the second
 * part fills the value.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.MyViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private ArrayList<String> myImageNameList;

    public InfoAdapter(Context context, ArrayList<String> pImageNameList) {
        inflater = LayoutInflater.from(context);
        this.myImageNameList = pImageNameList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.info_list_data, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String myPosition = myImageNameList.get(position);
        // The limit -1 keeps trailing empty parts, so "Color#" shows an empty value. "a#b#c" shows
        // only "a" and "b". An entry with no '#' leaves both TextViews unchanged, and on a
        // recycled row they keep the previous text.
        String[] labelValue_split = myPosition.split("#", -1);
        if (labelValue_split.length > 1) {
            holder.mLabelTitle.setText(labelValue_split[0]);
            holder.mLabelValue.setText(labelValue_split[1]);
        }
        // Even positions, including 0, get a tinted background and odd ones white, also when a
        // row's view is recycled.
        if (position != 0 && position % 2 != 0) {
            holder.mParentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.mParentLayout.setBackgroundColor(Color.parseColor("#e0ebeb"));
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, and each entry must be non-null because it is split
        // on bind.
        return myImageNameList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mLabelTitle, mLabelValue;
        private LinearLayout mParentLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            mLabelTitle = (TextView) itemView.findViewById(R.id.labeltitle);
            mLabelValue = (TextView) itemView.findViewById(R.id.labelvalue);
            mParentLayout = itemView.findViewById(R.id.layoutbck);

        }

    }
}
