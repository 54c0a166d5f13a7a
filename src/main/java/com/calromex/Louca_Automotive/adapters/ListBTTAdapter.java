/*
 * ArrayAdapter for completed business-trip records. Each row shows the vehicle as year, make and
 * model, the trip reason, the creation date, the distance with the unit from
 * LoginDetails.LengthUnit(), and the licence plate. Any exception while inflating or filling the
 * row is printed. The row is then returned as far as it got, or null if inflation itself failed.
 */
package com.calromex.Louca_Automotive.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.GetBusinessTripTrackerList;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class ListBTTAdapter extends ArrayAdapter<GetBusinessTripTrackerList.CompleteBusinessTripTracker> {
    ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> deliveries;

    String cat = "dg";
    Context context;
    int tyre = 1, paint = 1;

    public ListBTTAdapter(Context context, ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> deliveries) {
        super(context, R.layout.list_item_completed_trips, deliveries);

        this.context = context;
        this.deliveries = deliveries;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on each call; the passed-in recycled view is not used.
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = null;
        try {
            rowView = mInflater.inflate(R.layout.list_item_completed_trips, parent, false);

            TextView date = (TextView) rowView.findViewById(R.id.d_time);
            TextView dist = (TextView) rowView.findViewById(R.id.distan);
            TextView license = rowView.findViewById(R.id.license);
            TextView vehicle = rowView.findViewById(R.id.txt_distance);
            TextView description = rowView.findViewById(R.id.description);
            ImageView imgDesc = rowView.findViewById(R.id.headerdesc);

            // An empty or null reason hides both the reason text and its header icon. The text is
            // still set below but stays hidden.
            if (TextUtils.isEmpty(deliveries.get(position).BusinessTripReason)) {
                description.setVisibility(View.GONE);
                imgDesc.setVisibility(View.GONE);
            }
            // Year, make and model are joined with single spaces; the other values get a leading
            // space to separate them from their labels.
            vehicle.setText(deliveries.get(position).ModelYear + " " + deliveries.get(position).Make + " " + deliveries.get(position).ModelName);
            description.setText(" " + deliveries.get(position).BusinessTripReason);
            date.setText("" + deliveries.get(position).DateCreated);
            // E.g. a distance of 12.5 with unit "km" shows " 12.5 km".
            dist.setText(" " + String.valueOf(deliveries.get(position).Distance) + " " + LoginDetails.LengthUnit());
            license.setText(" " + deliveries.get(position).LicencePlateNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
