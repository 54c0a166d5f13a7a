/*
 * Fills a list view with two-line rows, each showing the top and bottom text of one specification
 * item from the given list.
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

public class specificationadapter extends ArrayAdapter<SpecificationPOJO> {

    Context context;
    ArrayList<SpecificationPOJO> deliveries;
    public specificationadapter(Context context, ArrayList<SpecificationPOJO> resource) {
        // Passes the row layout and the list to ArrayAdapter, which takes its count from that
        // list, and keeps its own reference to the same list for getView.
        super(context, R.layout.specification_list_item, resource);
        this.context = context;
        this.deliveries = resource;
    }

    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on each call; passing false leaves it to the list view to add the row
        // to the parent.
        View singleDeliveryView = inflater.inflate(R.layout.specification_list_item, parent, false);

        TextView top_textView = singleDeliveryView.findViewById(R.id.txt_top);
        TextView bottom_textView = singleDeliveryView.findViewById(R.id.txt_bottom);


        // Reads the item at the same index as the row, so position must be below the list size.
        top_textView.setText(deliveries.get(position).getTop());

        bottom_textView.setText(deliveries.get(position).getBottom());

        return singleDeliveryView;
    }
}
