/*
 * Shows the shop-styled offer list and turns a tap into the chosen offer. onCreate sets the header
 * from LoginDetails colours and language labels. It then either binds Constants.offerList to an
 * OfferListAdapter, with this activity as the click listener, or shows the no-offers message. The
 * adapter reports the tapped position to onMethodOnclick, which copies that offer's fields into
 * Constants and closes the screen. Leaving with the back button changes nothing. The list is read
 * only here in onCreate, so it has to be filled before this screen starts.
 */
package com.calromex.Louca_Automotive.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Offer_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.OfferListAdapter;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

/**
 * Lists the offers the booking screen loaded into Constants.offerList. Choosing one stores its code
 * and key in Constants.promocode and Constants.offersk, which the booking screen reads on resume
 * and sends with the appointment.
 */
public class OfferCode extends AppCompatActivity implements Offer_Onclick {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_code);

        RelativeLayout mTop_Layout = findViewById(R.id.toplayout);
        ImageView mBack_Button = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.tooltitle);
        TextView mNo_Offers = findViewById(R.id.nooffers);
        RecyclerView mOffer_List = findViewById(R.id.offerlist);

        // Color.parseColor throws on a string it cannot parse, so the shop colour is applied only
        // when one is set; otherwise the layout's own background stays.
        mTitle.setText(CommonCheck.GetLanguageObject("Apply_Offer"));
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTop_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        // In a right-to-left layout the back arrow points right, so it still points toward the
        // screen's start edge.
        Drawable mBack_Arrow = ContextCompat.getDrawable(getApplicationContext(),
                CommonCheck.isRTLLayoutDirection() ? R.drawable.arrow_righthere : R.drawable.backbutton_arrow);
        // The title colour and the arrow tint depend on the same colour string. When it is empty,
        // both keep their layout defaults and the layout's own arrow image stays.
        if (mBack_Arrow != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            mBack_Arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mBack_Button.setImageDrawable(mBack_Arrow);
        }
        mBack_Button.setOnClickListener(v -> finish());

        mOffer_List.setLayoutManager(new LinearLayoutManager(this));
        // An empty list hides the RecyclerView entirely and shows the translated no-offers text in
        // its place.
        if (Constants.offerList.size() > 0) {
            mNo_Offers.setVisibility(View.GONE);
            mOffer_List.setAdapter(new OfferListAdapter(this, Constants.offerList, this));
        } else {
            mOffer_List.setVisibility(View.GONE);
            mNo_Offers.setVisibility(View.VISIBLE);
            mNo_Offers.setText(CommonCheck.GetLanguageObject("No_offers_available"));
        }
    }

    @Override
    public void onMethodOnclick(int position) {
        // The position indexes the same list handed to the adapter, so the offer read here matches
        // the row as long as that list is not changed while this screen is open.
        Constants.promocode = Constants.offerList.get(position).getOfferCode();
        Constants.offersk = Constants.offerList.get(position).getOfferSK();
        // Closing right after the choice returns to the screen underneath, which then finds the
        // new values in Constants.
        finish();
    }
}
