/*
 * Shows completed business trips in a RecyclerView, one row per entry of the list given to the
 * constructor. Each row tints five icons in one blue and fills the vehicle, trip reason, date,
 * distance and licence plate fields; a field whose data is empty is hidden together with its icon.
 * The adapter keeps the caller's list by reference rather than copying it, so changes to that list
 * show up after the adapter is notified.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.GetBusinessTripTrackerList;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class List_Trip_Track_Adapter extends RecyclerView.Adapter<List_Trip_Track_Adapter.MyViewHolder> {
    private Context mContext;
    /**
     * The empty list set here is always replaced by the constructor's argument.
     */
    private ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> mComplete_Trips = new ArrayList<>();

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not repeat the
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView distan;
        TextView license;
        TextView txt_distance;
        TextView description;
        ImageView aCalendar;
        ImageView aShowDistance;
        ImageView aLicense;
        ImageView aCar_model;
        ImageView aTripdesc;
        MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.d_time);
            distan=view.findViewById(R.id.distan);
            license=view.findViewById(R.id.license);
            txt_distance=view.findViewById(R.id.txt_distance);
            description=view.findViewById(R.id.description);
            aCalendar=view.findViewById(R.id.calendar);
            aShowDistance=view.findViewById(R.id.showdistance);
            aLicense=view.findViewById(R.id.imglice);
            aCar_model=view.findViewById(R.id.ic_carmodel);
            aTripdesc=view.findViewById(R.id.headerdesc);
        }
    }

    public List_Trip_Track_Adapter(Context context, ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> complete_trips) {
        mContext = context;
        mComplete_Trips = complete_trips;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout's params are resolved.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_completed_trips, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // SRC_IN keeps each icon's shape but replaces its colours with the same blue.
        holder.aCalendar.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        holder.aCar_model.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        holder.aTripdesc.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        holder.aShowDistance.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        holder.aLicense.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);

        // Builds the vehicle text from year, make and model, adding a space before make and model:
        // "2019", "Ford", "Focus" gives "2019 Ford Focus", while an empty year with make "Ford"
        // gives " Ford".
        String ModelDecs="";
        if (!TextUtils.isEmpty(mComplete_Trips.get(position).ModelYear)) {
            ModelDecs = mComplete_Trips.get(position).ModelYear;
        }

        if (!TextUtils.isEmpty(mComplete_Trips.get(position).Make)) {
            ModelDecs += " "+mComplete_Trips.get(position).Make;
        }

        if (!TextUtils.isEmpty(mComplete_Trips.get(position).ModelName)) {
            ModelDecs += " "+mComplete_Trips.get(position).ModelName;
        }

        // txt_distance shows the vehicle text, not the distance; it is hidden along with the car
        // icon only when all three parts are empty.
        if (!TextUtils.isEmpty(ModelDecs)) {
            holder.txt_distance.setText(ModelDecs);
        } else {
            holder.txt_distance.setVisibility(View.GONE);
            holder.aCar_model.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mComplete_Trips.get(position).BusinessTripReason)) {
            // The leading space separates the text from its icon, as with date and licence plate
            // below.
            holder.description.setText(" " +mComplete_Trips.get(position).BusinessTripReason);
        }else {
            holder.description.setVisibility(View.GONE);
            holder.aTripdesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mComplete_Trips.get(position).DateCreated)) {
            holder.date.setText(" " +mComplete_Trips.get(position).DateCreated);
        } else {
            holder.date.setVisibility(View.GONE);
            holder.aCalendar.setVisibility(View.GONE);
        }

        // The distance is turned into text with String.valueOf and followed by the unit from
        // LoginDetails.LengthUnit(); a distance of 12.5 with unit text "km" shows " 12.5 km".
        if (!TextUtils.isEmpty(String.valueOf(mComplete_Trips.get(position).Distance))) {
            holder.distan.setText(" "+String.valueOf(mComplete_Trips.get(position).Distance)+" "+LoginDetails.LengthUnit());
        } else {
            holder.distan.setVisibility(View.GONE);
            holder.aShowDistance.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mComplete_Trips.get(position).LicencePlateNo)) {
            holder.license.setText(" " +mComplete_Trips.get(position).LicencePlateNo);
        }else {
            holder.license.setVisibility(View.GONE);
            holder.aLicense.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes whenever the caller changes that
        // list.
        return mComplete_Trips.size();
    }
}
