/*
 * Lists a customer's saved Stripe cards as RecyclerView rows with a brand icon, a masked number
 * and a selection marker. Each bound row stores its position as a tag on the card layout. A tap
 * reads the tag back and passes the position to the Grid_Lights_Onclick listener. The selected
 * state comes from each CardDetails entry, so the caller changes it and refreshes the list to move
 * the marker.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.StripeCustomerCards_Response;

import java.util.ArrayList;

public class StripeCustomerCards_Adapter extends RecyclerView.Adapter<StripeCustomerCards_Adapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<StripeCustomerCards_Response.CardDetails> mStripeCards_Array = new ArrayList<StripeCustomerCards_Response.CardDetails>();

    /**
     * Gets the position of the tapped card; it is called without a null check, so it must be set
     * before any tap.
     */
    private Grid_Lights_Onclick mOnclick;

    public StripeCustomerCards_Adapter(Context context, ArrayList<StripeCustomerCards_Response.CardDetails> mStripeCards_Array, Grid_Lights_Onclick mOnclick) {
        this.mContext = context;
        this.mStripeCards_Array = mStripeCards_Array;
        this.mOnclick = mOnclick;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stripecustomercards, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int currentPosition) {

        // The brand string picks the icon; see LoadCardTypeIcon for how it is matched.
        LoadCardTypeIcon(holder.mCardsTypeIcon, mStripeCards_Array.get(currentPosition).getBrand());


        // Only the last four digits are shown, after three fixed groups: last4 "1234" appears as
        // "XXXX XXXX XXXX 1234".
        holder.mCardsNumber.setText(String.format("XXXX XXXX XXXX %s", mStripeCards_Array.get(currentPosition).getLast4()));

        // The adapter only reads the selected flag and never sets it; one tint is used for a
        // selected card and another for all the rest.
        if (mStripeCards_Array.get(currentPosition).isSelected()) {

            holder.mSelectOption.setColorFilter(Color.parseColor("#083866"), PorterDuff.Mode.SRC_IN);

        } else {

            holder.mSelectOption.setColorFilter(Color.parseColor("#cdd1d1"), PorterDuff.Mode.SRC_IN);

        }


        // Read back in MyViewHolder.onClick to tell the listener which card was tapped.
        holder.mCardsLayout.setTag(currentPosition);


    }

    /**
     * The first three brands must match the whole string, ignoring case; the next three only need
     * to occur as a substring and are case-sensitive, so "diners club" matches but "Diners Club"
     * does not. The brand must not be null.
     */
    private void LoadCardTypeIcon(ImageView Icon, String mCardType) {

        if (mCardType.equalsIgnoreCase("visa")) {

            Glide.with(mContext).load(R.drawable.visaicons).into(Icon);

        } else if (mCardType.equalsIgnoreCase("mastercard")) {

            Glide.with(mContext).load(R.drawable.mastercards).into(Icon);

        } else if (mCardType.equalsIgnoreCase("amex")) {

            Glide.with(mContext).load(R.drawable.aexpress).into(Icon);

        } else if (mCardType.contains("diners")) {

            Glide.with(mContext).load(R.drawable.dinersicon).into(Icon);

        } else if (mCardType.contains("discovers")) {

            Glide.with(mContext).load(R.drawable.discovericon).into(Icon);

        } else if (mCardType.contains("jcb")) {

            Glide.with(mContext).load(R.drawable.jcbicon).into(Icon);

        } else {

            // Any brand not matched above gets the same icon as visa.
            Glide.with(mContext).load(R.drawable.visaicons).into(Icon);

        }

    }


    @Override
    public int getItemCount() {
        return mStripeCards_Array.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mCardsTypeIcon, mSelectOption;
        private TextView mCardsNumber;
        private RelativeLayout mCardsLayout;


        /**
         * Looks up the row's views once and listens for taps on the whole card layout.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            mCardsLayout = itemView.findViewById(R.id.cardonelayout);
            mCardsTypeIcon = itemView.findViewById(R.id.cardtypeiconone);
            mCardsNumber = itemView.findViewById(R.id.cardnumberone);
            mSelectOption = itemView.findViewById(R.id.selectoptionone);

            mCardsLayout.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // The cast expects the Integer tag stored in onBindViewHolder, so a row has to be
            // bound before it can be tapped.
            final int position = (Integer) view.getTag();

            mOnclick.onMethodCallback(position);
        }
    }
}
