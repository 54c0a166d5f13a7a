/*
 * Supplies the rows of a spinner of shop tools and shows each Shoptools entry's description. The
 * closed spinner and its drop-down list both go through getView, which builds a fresh row every
 * time. Each row takes its background and text colours from the colour strings in LoginDetails.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.Shoptools;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class SpinnerShopTools extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<Shoptools> mTimingList;

    public SpinnerShopTools(Context context, ArrayList<Shoptools> timingList) {
        mContext = context;

        mTimingList = timingList;
    }

    @Override
    public int getCount() {
        return mTimingList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTimingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is ignored and a new row is inflated on every call; with a null parent,
            // the inflated root gets no layout params from the spinner.
            convertView = mInflater.inflate(R.layout.spinnershop_layout, null, false);
            TextView txt = convertView.findViewById(R.id.spin_values);
            txt.setTextSize(16);
            txt.setText(mTimingList.get(position).getAppToolDesc());
            // Color.parseColor throws on a string it cannot read; the catch below then returns the
            // row inflated so far, with its text already set but its colours left unset.
            txt.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            txt.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        } catch (Exception e) {
            // If inflation itself fails, the convertView passed in by the spinner is returned
            // instead, which may be null.
            e.printStackTrace();
        }

        return convertView;
    }
}
