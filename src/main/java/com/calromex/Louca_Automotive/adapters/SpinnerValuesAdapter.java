/*
 * Feeds a spinner with a list of plain strings. Each row is inflated from the same layout handed
 * to ArrayAdapter, and the string is put into its spin_values text view.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calromex.Louca_Automotive.R;

import java.util.ArrayList;

public class SpinnerValuesAdapter extends ArrayAdapter<String> {

    Context context;
    ArrayList<String> deliveries;

    public SpinnerValuesAdapter(Context context, ArrayList<String> deliveries) {
        super(context, R.layout.spinner_values_row_item, deliveries);
        this.context = context;
        // Keeps its own reference to the same list given to ArrayAdapter, so getView and the base
        // class read the same entries.
        this.deliveries = deliveries;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call instead of reusing convertView.
        View row = inflater.inflate(R.layout.spinner_values_row_item, parent, false);


        TextView time = row.findViewById(R.id.spin_values);

        time.setText(deliveries.get(position));


        return row;


    }


}
