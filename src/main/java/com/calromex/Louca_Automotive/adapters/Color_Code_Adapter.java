/*
 * Builds colour picker rows from NotificationCountResponse.VehicleColors entries, using a
 * spinner_view layout with a label text and a RadioButton tinted with the colour code. The first
 * entry is treated differently from the others: its label shows but its radio button is hidden. A
 * fresh row is inflated on each getView call, ignoring the view passed in. Item ids equal
 * positions.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.NotificationCountResponse;

import java.util.ArrayList;

public class Color_Code_Adapter extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<NotificationCountResponse.VehicleColors> mVehilce_Colors;

    public Color_Code_Adapter(Context mContext, ArrayList<NotificationCountResponse.VehicleColors> mVehilce_Colors) {
        this.mContext = mContext;
        this.mVehilce_Colors = mVehilce_Colors;

        // Fetched once from the context's system service and used by every getView.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return mVehilce_Colors.size();
    }
    @Override
    public Object getItem(int position) {
        return mVehilce_Colors.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        //access objects/views defined in XML;
        View rowView = mInflater.inflate(R.layout.spinner_view, null, false);
        TextView colorName = (TextView) rowView.findViewById(R.id.spin_values);
        RadioButton colorCode = (RadioButton) rowView.findViewById(R.id.colorradio);
        // Position 0 gets neither a tint nor a tag.
        if (position == 0){
            if (!TextUtils.isEmpty(mVehilce_Colors.get(position).getColor_label())){
                colorName.setText(mVehilce_Colors.get(position).getColor_label());
            }
            colorCode.setVisibility(View.INVISIBLE);
        }else {
            if (!TextUtils.isEmpty(mVehilce_Colors.get(position).getColor_label())) {
                colorName.setText(mVehilce_Colors.get(position).getColor_label());
                // The tint is applied only to codes that are exactly seven characters and contain
                // "#". "#A0B0C0" passes, while "#ABC" is too short and is skipped, leaving the
                // default radio look.
                if (!TextUtils.isEmpty(mVehilce_Colors.get(position).getColor_code())
                        && mVehilce_Colors.get(position).getColor_code().length() == 7
                        && mVehilce_Colors.get(position).getColor_code().contains("#")) {

                    colorCode.setButtonTintList(ColorStateList.valueOf(Color.parseColor(mVehilce_Colors.get(position).getColor_code())));
                    colorCode.setSelected(true);
                }
                // Set only on rows after the first that have a label.
                colorName.setTag(position);
            }
        }
        return rowView;
    }
}
