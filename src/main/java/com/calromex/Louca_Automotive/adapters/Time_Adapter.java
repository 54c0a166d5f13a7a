/*
 * Supplies the rows of a spinner of time strings. It reuses the spinner_view layout, hides that
 * layout's radio button and shows only the string at each position. The closed spinner and its
 * drop-down list both use getView.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Time_Adapter extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<String> mTimingList;

    public Time_Adapter(Context context, ArrayList<String> timingList) {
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

        PreferenceManager.getInstance();
        try {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is ignored and a new row is inflated on every call.
            convertView = mInflater.inflate(R.layout.spinner_view, null, false);
            TextView txt = convertView.findViewById(R.id.spin_values);
            RadioButton colorRadio = convertView.findViewById(R.id.colorradio);
            // The shared layout carries a radio button used elsewhere; here it is hidden and takes
            // up no space, leaving only the text.
            colorRadio.setVisibility(View.GONE);
            txt.setText(mTimingList.get(position));

        } catch (Exception e) {
            // If inflation or a lookup fails, the exception is printed and the convertView passed
            // in by the spinner is returned instead, which may be null.
            e.printStackTrace();
        }

        return convertView;
    }
}
