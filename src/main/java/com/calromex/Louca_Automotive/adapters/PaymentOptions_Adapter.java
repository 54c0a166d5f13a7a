/*
 * Shows payment types as a single-choice list in which the tapped row is drawn as selected and
 * every other row as unselected. Selection is kept only in mSelectedPos; a tap updates it, reports
 * the chosen PaytypeId through the Hori_Onclick callback and redraws every row.
 */
package com.calromex.Louca_Automotive.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Hori_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.Paytype_Response;

import java.util.ArrayList;

public class PaymentOptions_Adapter extends RecyclerView.Adapter<PaymentOptions_Adapter.MyViewHolder> {

    private ArrayList<Paytype_Response> mPaytypeList = new ArrayList<>();
    private Hori_Onclick mHori_Onclick;
    /**
     * -1 matches no row, so every option is drawn unselected until the first tap.
     */
    private int mSelectedPos = -1;


    public PaymentOptions_Adapter(Hori_Onclick onclick, ArrayList<Paytype_Response> paytype_responses) {
        this.mHori_Onclick = onclick;
        this.mPaytypeList = paytype_responses;
    }

    @NonNull
    @Override
    public PaymentOptions_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paymentoption_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentOptions_Adapter.MyViewHolder holder, int position) {
        // Label and icon resource come straight from the model fields for this position.
        holder.mPaytypeLabel.setText(mPaytypeList.get(position).PaytypeLabel);
        holder.mPaytypeLogo.setImageResource(mPaytypeList.get(position).Paytyperesource);
        // Only the row equal to mSelectedPos gets the tick background and the bold highlight
        // colour; every other row is reset, which also clears styling left on reused holders.
        if (mSelectedPos == position) {
            holder.mSelectedLayout.setBackgroundResource(R.drawable.tickdrawable);
            holder.mPaytypeLabel.setTextColor(Color.parseColor("#369DA7"));
            holder.mPaytypeLabel.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.mSelectedLayout.setBackgroundResource(R.drawable.unselecteddraw);
            holder.mPaytypeLabel.setTextColor(Color.parseColor("#37363B"));
            holder.mPaytypeLabel.setTypeface(Typeface.DEFAULT);

        }

    }

    @Override
    public int getItemCount() {
        return mPaytypeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout mSelectedLayout, mParentLayout;
        private AppCompatImageView mPaytypeLogo;
        private AppCompatTextView mPaytypeLabel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mSelectedLayout = itemView.findViewById(R.id.selectedlayout);
            mParentLayout = itemView.findViewById(R.id.parent_layout);
            mPaytypeLogo = itemView.findViewById(R.id.paytypelogo);
            mPaytypeLabel = itemView.findViewById(R.id.paytypelabel);
            // The tap target is the parent_layout view, not the whole item view.
            mParentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during a layout change, which would make
            // the list lookup below throw, so such a tap is ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Set before notifying so the rebind draws the new choice; the callback receives the
            // payment type's id rather than its list position.
            mSelectedPos = pos;
            mHori_Onclick.onMethodCallback(mPaytypeList.get(pos).PaytypeId);
            // A full refresh rebinds every row so the previously selected one loses its highlight.
            notifyDataSetChanged();
        }
    }
}
