/*
 * Lists offers in a RecyclerView, with each row showing an offer code and description in the
 * subtitle colour from LoginDetails. Binding stores each row's position in the row layout's tag; a
 * tap reads that tag and passes the position to the Offer_Onclick callback when one was supplied.
 * The list is the caller's own, held by reference, and its size sets the row count.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Offer_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.Offer_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The empty list set here is always replaced by the constructor's argument.
     */
    ArrayList<Offer_Response.OffersList> moffers = new ArrayList<>();
    Offer_Onclick mOffer_onclick;

    /**
     * Finds the code, description and row layout views once per inflated row and registers itself
     * as the row layout's click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView ccode, ccdesc;
        RelativeLayout mParent_layout;

        MyViewHolder(View view) {
            super(view);
            ccode = view.findViewById(R.id.ccode);
            ccdesc = view.findViewById(R.id.ccdesc);
            mParent_layout=view.findViewById(R.id.parentlayout);
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer position stored in onBindViewHolder.
            int pos= (int)v.getTag();
            switch (v.getId()) {
                case R.id.parentlayout:
                    // With no callback supplied, taps are ignored.
                    if(mOffer_onclick!=null)
                    {
                        mOffer_onclick.onMethodOnclick(pos);
                    }
            }
        }
    }

    public OfferListAdapter(Context context, ArrayList<Offer_Response.OffersList> offers,Offer_Onclick offer_Onclick) {
        moffers = offers;
        mContext = context;
        mOffer_onclick=offer_Onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offers_list_data, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Empty fields clear their text but keep whatever colour a recycled row showed before.
        if (!TextUtils.isEmpty(moffers.get(position).getOfferCode())) {
            holder.ccode.setText(moffers.get(position).getOfferCode());
            // The colour string from LoginDetails is parsed on each bind, so it must be in a form
            // Color.parseColor accepts, such as "#RRGGBB".
            holder.ccode.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
           } else {
            holder.ccode.setText("");
           }
        if (!TextUtils.isEmpty(moffers.get(position).getOfferDesc())) {
            holder.ccdesc.setText(moffers.get(position).getOfferDesc());
            holder.ccdesc.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
          } else {
            holder.ccdesc.setText("");
          }
        // Stored here so onClick can map the tapped view back to its position in the list.
        holder.mParent_layout.setTag(position);
       }

    @Override
    public int getItemCount() {
        return moffers.size();
    }
}
