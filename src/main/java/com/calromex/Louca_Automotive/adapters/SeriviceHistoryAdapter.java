/*
 * Builds each row of a service-history list from an AppoinmentList entry: notes, status, date and
 * optional time, links to the job's services and recommended work, and the shop or mobile-mechanic
 * address. Tapping the services link hands the row position to the Business_Track_Onclick callback
 * given by the caller. Tapping recommended work opens ApproveQuoteObservations for that job. For
 * mobile-mechanic appointments, tapping the address first copies the customer address into static
 * fields on Constants and then opens Locate_Me, so those fields are set before the activity
 * starts.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.Louca_Automotive.Interface_Onclick.Business_Track_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.ApproveQuoteObservations;
import com.calromex.Louca_Automotive.activity.Locate_Me;
import com.calromex.Louca_Automotive.models.AppoinmentList;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Keeps its own reference to the list passed in, and getView indexes that list by position.
 */
public class SeriviceHistoryAdapter extends ArrayAdapter<AppoinmentList> {
    private Context context;
    private ArrayList<AppoinmentList> deliveries;

    /**
     * Receives the row position when the show-services link is tapped.
     */
    private Business_Track_Onclick mOnclick;
    public SeriviceHistoryAdapter(Context context, ArrayList<AppoinmentList> objects, Business_Track_Onclick mOnclick) {
        super(context, R.layout.appoinment_list_item, objects);
        this.context = context;
        this.deliveries = objects;
        this.mOnclick = mOnclick;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated from servicehistory_item on every call and convertView is not
        // used, so each branch below starts from the layout's defaults and needs no reset of a
        // previous row's state.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.servicehistory_item, parent, false);
        final TextView mNotes_Title = rowView.findViewById(R.id.notestitle);
        final TextView mNotesDetails = rowView.findViewById(R.id.notestitledetails);

        // ShowComment must be non-null; only "1", in any letter case, shows the notes title and
        // text, and any other value hides both.
        if (deliveries.get(position).ShowComment.equalsIgnoreCase("1")){
            mNotes_Title.setVisibility(View.VISIBLE);
            mNotesDetails.setVisibility(View.VISIBLE);
            mNotesDetails.setText(deliveries.get(position).Comments);
            mNotes_Title.setText(CommonCheck.GetLanguageObject("cust_notes"));
        }else{
            mNotes_Title.setVisibility(View.GONE);
            mNotesDetails.setVisibility(View.GONE);
        }

        ImageView mCalendar = rowView.findViewById(R.id.imv_calendar);
        ImageView appoint_Time = rowView.findViewById(R.id.imv_appoint_time);
        ImageView mHome_icon = rowView.findViewById(R.id.imv_home);
        TextView mQuotesDetails = rowView.findViewById(R.id.quotedetails);
        TextView mBTStatus = rowView.findViewById(R.id.bt_status);

        // The status code itself is the lookup key into the language strings, so the label shown
        // is whatever CommonCheck.GetLanguageObject maps that code to.
        mBTStatus.setText(CommonCheck.GetLanguageObject(deliveries.get(position).getStatusCode()));

        // All three icons get the same fixed tint; SRC_IN keeps each icon's shape and replaces its
        // colors.
        mCalendar.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        appoint_Time.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        mHome_icon.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);

        final TextView txtShowServices = rowView.findViewById(R.id.selectedservices);
        // The services link shows only when AppJobEntry is non-null and holds at least one entry;
        // a null list and an empty list both hide it.
        if (deliveries.get(position).AppJobEntry != null) {
            if (deliveries.get(position).AppJobEntry.size() > 0) {
                txtShowServices.setText(CommonCheck.GetLanguageObject("show_services"));
            } else {
                txtShowServices.setVisibility(View.GONE);
            }
        } else {
            txtShowServices.setVisibility(View.GONE);
        }

        final TextView txtDate = rowView.findViewById(R.id.txt_Date);
        final RelativeLayout mTime_Layout = rowView.findViewById(R.id.tym_layout);
        final TextView txtTime = rowView.findViewById(R.id.txt_time);
        final TextView  lblVehInHome = rowView.findViewById(R.id.txt_vehicle_home);

        // A non-empty ApptJobDetailsSK makes the underlined recommended-work link appear, and the
        // same value is sent to ApproveQuoteObservations as AppjobImageSK when the link is tapped.
        if (!TextUtils.isEmpty(deliveries.get(position).ApptJobDetailsSK)){
            mQuotesDetails.setVisibility(View.VISIBLE);
            mQuotesDetails.setText(CommonCheck.GetLanguageObject("RecommendedWork"));
            mQuotesDetails.setPaintFlags(mQuotesDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }else{
            mQuotesDetails.setVisibility(View.GONE);
        }

        txtDate.setText(deliveries.get(position).getAppointmentDate());

        // Unlike the ShowComment check, this one is case-sensitive and exact: only "1" shows the
        // time row, and getShowTime must be non-null.
        if (deliveries.get(position).getShowTime().equals("1") ) {
            mTime_Layout.setVisibility(View.VISIBLE);

            txtTime.setText(deliveries.get(position).getAppointmentTime() + "");

        } else {
            mTime_Layout.setVisibility(View.GONE);
        }

        // The lambda captures this call's position, and it matches the row shown because the row
        // is rebuilt on every getView.
        txtShowServices.setOnClickListener(v -> mOnclick.onMethodCallback(position));
        txtShowServices.setPaintFlags(txtShowServices.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mQuotesDetails.setOnClickListener(v -> {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from the adapter's context even when
            // that context is not an Activity; ShowAllJobs is passed as the string "1", not a
            // boolean.
            Intent mQuotes = new Intent(context, ApproveQuoteObservations.class);
            mQuotes.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mQuotes.putExtra("AppjobImageSK", deliveries.get(position).ApptJobDetailsSK);
            mQuotes.putExtra("ShowAllJobs","1");
            context.startActivity(mQuotes);
        });

 // For Mobile Mechanic Address

        if (deliveries.get(position).IAmMobileMechanic.equalsIgnoreCase("Y")){
            // For a mobile mechanic with no CustomerAddress, the label and icon keep their layout
            // defaults and no click handler is set.
            if (deliveries.get(position).CustomerAddress !=null){

                lblVehInHome.setPaintFlags( lblVehInHome.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
                // AddressType must be non-null. It is shown with each word capitalised, and it
                // also picks the icon: "Home" and "Office", in any case, get their own drawables,
                // and anything else gets the generic location one.
                lblVehInHome.setText(WordUtils.capitalize(deliveries.get(position).CustomerAddress.AddressType));

                if (deliveries.get(position).CustomerAddress.AddressType.equalsIgnoreCase("Home")){
                    mHome_icon.setImageResource(R.drawable.ic_homeaddress);
                }else if (deliveries.get(position).CustomerAddress.AddressType.equalsIgnoreCase("Office")){
                    mHome_icon.setImageResource(R.drawable.ic_officeaddress);
                }else {
                    mHome_icon.setImageResource(R.drawable.ic_locationaddress);
                }

                lblVehInHome.setOnClickListener(v -> {

                    // These static fields are how the address reaches Locate_Me; each tap
                    // overwrites them, so after a tap they hold that row's address.
                    Constants.mCoordinates = deliveries.get(position).CustomerAddress.Coordinates;
                    Constants.mAddressHouse = deliveries.get(position).CustomerAddress.HouseNo;

                    // Worked example: Street "S", City "C", State "ST", Zipcode "Z" and Country
                    // "K" give "S\nC\nST-Z\nK". A non-empty Landmark "L" appends "\nLandmark: L".
                    // The Landmark line is the only difference between the two branches.
                    if (!TextUtils.isEmpty(deliveries.get(position).CustomerAddress.Landmark)){
                       Constants.mAddress =  deliveries.get(position).CustomerAddress.Street+"\n"+
                               deliveries.get(position).CustomerAddress.City+"\n"+
                               deliveries.get(position).CustomerAddress.State+"-"+
                               deliveries.get(position).CustomerAddress.Zipcode+"\n"+
                               deliveries.get(position).CustomerAddress.Country+"\n"+"Landmark: "+
                               deliveries.get(position).CustomerAddress.Landmark;
                    }else {
                      Constants.mAddress =  deliveries.get(position).CustomerAddress.Street+"\n"+
                               deliveries.get(position).CustomerAddress.City+"\n"+
                               deliveries.get(position).CustomerAddress.State+"-"+
                               deliveries.get(position).CustomerAddress.Zipcode+"\n"+
                               deliveries.get(position).CustomerAddress.Country;
                    }

                    Constants.mAddresstype = deliveries.get(position).CustomerAddress.AddressType;

                    // The mobilemechanic extra marks this launch as a mobile-mechanic one; the
                    // Constants fields set above already hold the address when the activity
                    // starts.
                    Intent mIntent = new Intent(getContext(), Locate_Me.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra("mobilemechanic",true);
                    getContext().startActivity(mIntent);

                });

            }
        }else {

            // For a shop appointment the label shows the shop name; with no shop name the label is
            // blanked and the home icon is hidden as well.
            if (!TextUtils.isEmpty(deliveries.get(position).getShop())) {

                lblVehInHome.setText(deliveries.get(position).getShop());
            } else {
                lblVehInHome.setText("");
                mHome_icon.setVisibility(View.GONE);
            }
        }

        return rowView;
    }
}
