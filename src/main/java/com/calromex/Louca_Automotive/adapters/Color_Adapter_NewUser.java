/*
 * Supplies the rows of a colour picker from a list of VehicleColors. Each row is a spinner_view
 * with a name text and a RadioButton tinted with the colour's code. Row 0 is handled apart from
 * the others: its name is shown but its radio button is hidden. getView inflates a new row on
 * every call instead of reusing the view passed in, and each item id is its position.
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
import com.calromex.Louca_Automotive.models.VehicleColors;

import java.util.ArrayList;

public class Color_Adapter_NewUser extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<VehicleColors> mVehilce_Colors;


    public Color_Adapter_NewUser(Context mContext, ArrayList<VehicleColors> mVehilce_Colors) {
        this.mContext = mContext;
        this.mVehilce_Colors = mVehilce_Colors;
        // The inflater is fetched once here and reused by every getView call.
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

        // Row 0 never gets a tint or a tag, whatever its colour code holds.
        if (position == 0){
            if (!TextUtils.isEmpty(mVehilce_Colors.get(position).getColor_name())){
                colorName.setText(mVehilce_Colors.get(position).getColor_name());
            }
            colorCode.setVisibility(View.INVISIBLE);
        }else {
            if (!TextUtils.isEmpty(mVehilce_Colors.get(position).getColor_name())) {
                colorName.setText(mVehilce_Colors.get(position).getColor_name());
                // Tints only codes seven characters long that contain "#", the length of the
                // #RRGGBB form Color.parseColor reads. "#1A2B3C" is applied, while "#FFF" or a
                // seven-character value without "#" leaves the radio untinted.
                if (!TextUtils.isEmpty(mVehilce_Colors.get(position).getColor_code())
                        && mVehilce_Colors.get(position).getColor_code().length() == 7
                        && mVehilce_Colors.get(position).getColor_code().contains("#")) {

                    colorCode.setButtonTintList(ColorStateList.valueOf(Color.parseColor(mVehilce_Colors.get(position).getColor_code())));
                    colorCode.setSelected(true);
                }
                // The position is tagged only on rows past 0 that have a name.
                colorName.setTag(position);
            }
        }
        return rowView;
    }
}
