/*
 * Shows a read-only detail screen for one vehicle appointment. Once the view exists, Variableinit
 * turns the host activity's "apparray" intent extra into a VehicleAppointmentList with Gson. It
 * then fills the views: date, time, shop or customer address, vehicle, status badge, notes,
 * enabled custom options, job entries and an optional payment panel. Colors come from LoginDetails
 * theme values and labels from CommonCheck.GetLanguageObject. Both date helpers read their
 * patterns through mPref_mgr, so they only work after Variableinit has assigned it.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.Locate_Me;
import com.calromex.Louca_Automotive.adapters.ViewServiceList_Adapter;
import com.calromex.Louca_Automotive.adapters.View_AppointmentJobs;
import com.calromex.Louca_Automotive.models.ShopCustomOptions;
import com.calromex.Louca_Automotive.models.VehicleAppointmentList;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Takes no arguments bundle of its own; all of its data comes from the enclosing activity's
 * intent, so the host must be started with the "apparray" extra.
 */
public class View_Appointment extends Fragment {

    /**
     * Assigned first thing in Variableinit; ConvertDate and Changedatetime_Format both read their
     * date patterns from it.
     */
    private PreferenceManager mPref_mgr;
    /**
     * Read by every binding step in Variableinit and again later by the shop-name click listener
     * when the user taps it.
     */
    private VehicleAppointmentList mAppointmentDetails;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_view__appointment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The findViewById calls inside need the inflated hierarchy, which is in place by the time
        // onViewCreated runs.
        Variableinit(view);
    }

    /**
     * Parses a UTC timestamp with the "And_DateTimeUTCFormat" preference pattern and reformats it
     * with the "And_DateTimeMerFormat" pattern. On a ParseException it returns null.
     */
    private String ConvertDate(String UTCdate) {
        String Str_date = null;

        try {
            SimpleDateFormat mInputFormat = new SimpleDateFormat(mPref_mgr.getString("And_DateTimeUTCFormat", ""));
            // Makes the input be read as UTC. The output formatter has no zone set, so it prints
            // the device's local time; for example, 10:00 UTC shows as 12:00 on a UTC+2 device.
            mInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date mParsed = mInputFormat.parse(UTCdate);

            SimpleDateFormat mdate = new SimpleDateFormat(mPref_mgr.getString("And_DateTimeMerFormat", ""));

            Str_date = mdate.format(mParsed);

        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        return Str_date;
    }

    /**
     * The input must match "yyyy-MM-dd HH:mm:ss", or the method returns null. The HH field is the
     * 24-hour hour with no AM/PM marker. The result is lowercased so markers such as "PM" show as
     * "pm".
     */
    private String Changedatetime_Format(String Par_date) {

        // Stays null when parsing fails, and the caller then passes that null straight to setText.
        String Str_dt = null;

        try {
            SimpleDateFormat simDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date Par_dt = simDf.parse(Par_date);
            // Neither formatter here sets a time zone, so both use the device default and the
            // clock time is reformatted without any zone shift.
            String Str_appdt = new SimpleDateFormat(mPref_mgr.getString("And_DateTimeFormat", "")).format(Par_dt);
            Str_dt = Str_appdt.toLowerCase();

        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        return Str_dt;
    }

    private void Variableinit(View view) {
        // Must be set before either date helper runs, because both dereference it.
        mPref_mgr = PreferenceManager.getInstance();
        Gson mGson = new Gson();
        // The extra must hold JSON that Gson can map onto VehicleAppointmentList; every later step
        // reads the resulting object.
        mAppointmentDetails = mGson.fromJson(getActivity().getIntent().getExtras().getString("apparray"), VehicleAppointmentList.class);

        ImageView Iv_Shopicons = view.findViewById(R.id.shopicons);
        ImageView Iv_Caricon = view.findViewById(R.id.caricon);
        RecyclerView mRecycle_list = view.findViewById(R.id.joblist);

        TextView Tv_Date = view.findViewById(R.id.selecteddate);
        TextView Tv_Time = view.findViewById(R.id.selecttime);
        TextView Tv_Shopname = view.findViewById(R.id.shopnames);
        TextView Tv_Vehicleyear = view.findViewById(R.id.vehicleyear);
        TextView Tv_Makename = view.findViewById(R.id.makename);
        TextView Tv_Modelname = view.findViewById(R.id.modelname);
        TextView Tv_modifiername = view.findViewById(R.id.modifiername);
        TextView Tv_modifierDate = view.findViewById(R.id.modifierdate);
        TextView Tv_Statusdescription = view.findViewById(R.id.statusdescription);
        TextView Tv_jobtitle = view.findViewById(R.id.jobtitle);
        // Holds R.id.messagetype and is written only as the heading of the transaction panel.
        TextView Tv_moreservices = view.findViewById(R.id.messagetype);

        TextView Tv_notestitle = view.findViewById(R.id.notestitle);
        TextView Tv_notestitledetails = view.findViewById(R.id.notestitledetails);

        RecyclerView recycler_View = view.findViewById(R.id.servicelist);

        mRecycle_list.setHasFixedSize(true);
        mRecycle_list.setItemViewCacheSize(20);
        mRecycle_list.setDrawingCacheEnabled(true);
        mRecycle_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The job list gets a plain vertical LinearLayoutManager; its adapter is attached further
        // down, and only when job entries exist.
        mRecycle_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Allowing a non-fixed size lets this list re-measure itself to fit however many enabled
        // options it ends up showing.
        recycler_View.setHasFixedSize(false);
        recycler_View.setItemViewCacheSize(20);
        recycler_View.setDrawingCacheEnabled(true);
        recycler_View.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mveriff = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_View.setLayoutManager(mveriff);

        // Only options with IsEnabled == 1 are copied, into new objects that carry just the name,
        // ShopToolsSK and the enabled flag. Flags [1, 0, 1] give a two-item list, and no enabled
        // options give an empty adapter.
        ArrayList<ShopCustomOptions> mServices = new ArrayList<>();

        for (int i = 0; i < mAppointmentDetails.getShopCustomOptions().size(); i++) {

            ShopCustomOptions mDetails = new ShopCustomOptions();

            if (mAppointmentDetails.getShopCustomOptions().get(i).getIsEnabled() == 1) {
                mDetails.setName(mAppointmentDetails.getShopCustomOptions().get(i).getName());
                mDetails.setShopToolsSK(mAppointmentDetails.getShopCustomOptions().get(i).getShopToolsSK());
                mDetails.setIsEnabled(1);
                mServices.add(mDetails);
            }

        }

        ViewServiceList_Adapter mJobAdapter = new ViewServiceList_Adapter(getActivity(), mServices);
        recycler_View.setAdapter(mJobAdapter);

        LinearLayout mInnerLayout = view.findViewById(R.id.cardinnerlayout);

        // Color.parseColor expects a string such as "#RRGGBB". The rounded shape set below
        // replaces this plain background anyway.
        mInnerLayout.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so every corner gets a 20 px radius.
        shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        mInnerLayout.setBackground(shape);

        // set the theme color to the txt and  button.

        Tv_Date.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Tv_Time.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Tv_Shopname.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Tv_Vehicleyear.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Tv_Makename.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Tv_Modelname.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Tv_modifiername.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Tv_modifierDate.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        RelativeLayout mLayout_PaymentTransaction = view.findViewById(R.id.transactionlayout);
        ImageView Iv_RectDrawable = view.findViewById(R.id.rectdrawable);
        TextView Tv_TransactionId = view.findViewById(R.id.transid);
        TextView Tv_TransactionAmount = view.findViewById(R.id.transAmount);
        TextView Tv_TransactionDate = view.findViewById(R.id.transdate);
        TextView Tv_PaidStatus = view.findViewById(R.id.paidstatus);
        TextView Tv_PaidType = view.findViewById(R.id.paidtype);

        // TextUtils.isEmpty treats null and "" alike, so the payment panel appears only when a
        // transaction ID has text.
        if (TextUtils.isEmpty(mAppointmentDetails.getTransactionID())) {
            mLayout_PaymentTransaction.setVisibility(View.GONE);
        } else {
            mLayout_PaymentTransaction.setVisibility(View.VISIBLE);
            Tv_moreservices.setText(CommonCheck.GetLanguageObject("transactiondetails"));
            GradientDrawable mx = new GradientDrawable();
            mx.setColor(Color.WHITE);
            // Draws a 3 px border in the theme button color around a white fill, with the same 20
            // px corners as the main card.
            mx.setStroke(3, Color.parseColor(LoginDetails.getButtonBGColor()));
            mx.setShape(GradientDrawable.RECTANGLE);
            mx.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
            mLayout_PaymentTransaction.setBackground(mx);

            Tv_TransactionId.setText(CommonCheck.GetLanguageObject("transactionid") + ":" + " " + mAppointmentDetails.getTransactionID());
            // The amount is turned into a BigDecimal and set to two decimals with half-up
            // rounding, then the currency code is appended; for example, 7 becomes "7.00".
            Tv_TransactionAmount.setText(new BigDecimal(mAppointmentDetails.getPaymentAmount()).setScale(2, RoundingMode.HALF_UP) + " " + mAppointmentDetails.getCurrencyCode());
            Tv_PaidStatus.setText(CommonCheck.GetLanguageObject("status") + ":" + " " + mAppointmentDetails.getPaymentStatus());

            // This is a two-step conversion. ConvertDate gives the preference-defined format, and
            // the result is then re-parsed with a fixed "dd-MM-yyyy hh:mm a" pattern. If the
            // preference format differs, or ConvertDate returned null, the exception is caught and
            // the unreformatted value, possibly null, is shown.
            String date = ConvertDate(mAppointmentDetails.getTransactionUTCDate());
            try {
                // Both patterns use the default locale, so the day and month names in the output
                // follow the device language.
                Date mInputdate = new SimpleDateFormat("dd-MM-yyyy hh:mm a").parse(date);
                SimpleDateFormat mOutputdate = new SimpleDateFormat("E MMMM dd,yyyy hh:mm a");
                date = mOutputdate.format(mInputdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Tv_TransactionDate.setText(date);

            // contains is case-sensitive: "Success" turns the marker green, while "success" or any
            // other status turns it red.
            if (mAppointmentDetails.getPaymentStatus().contains("Success")) {
                Iv_RectDrawable.setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
            } else {
                Iv_RectDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
            }

            String Str_Type = CommonCheck.GetLanguageObject("paymentype");
            // The localized template carries a "$$$$" placeholder, which is swapped for the pay
            // type.
            Tv_PaidType.setText(Str_Type.replace("$$$$", mAppointmentDetails.PayType));

        }

        // Update the car and Marine icon
        if (mAppointmentDetails.BTGroupSK == 1) {
            // BTGroupSK selects the icon for values 1, 2 or 3. Any other value leaves the icon set
            // by the layout.
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_logo_uinew).into(Iv_Caricon);
        } else if (mAppointmentDetails.BTGroupSK == 2) {
            Glide.with(getActivity()).load(R.drawable.marinelogo).into(Iv_Caricon);
        } else if (mAppointmentDetails.BTGroupSK == 3) {
            Glide.with(getActivity()).load(R.drawable.ic_output_onlinepngtools).into(Iv_Caricon);
        }

        // Notes appear only when ShowComment equals "1" (ignoring case) and the comment text is
        // non-empty. In every other case the title and the body are both hidden.
        if (mAppointmentDetails.getShowComment().equalsIgnoreCase("1")) {

            if (!TextUtils.isEmpty(mAppointmentDetails.getComments())) {
                Tv_notestitle.setVisibility(View.VISIBLE);
                Tv_notestitledetails.setVisibility(View.VISIBLE);
                Tv_notestitledetails.setText(mAppointmentDetails.getComments());
                Tv_notestitle.setText(CommonCheck.GetLanguageObject("cust_notes"));
            } else {
                Tv_notestitle.setVisibility(View.GONE);
                Tv_notestitledetails.setVisibility(View.GONE);
            }
        } else {
            Tv_notestitle.setVisibility(View.GONE);
            Tv_notestitledetails.setVisibility(View.GONE);
        }

        // An ImageView color filter applies to whatever drawable it holds, so the icons Glide
        // loads later are tinted too.
        Iv_Shopicons.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        Iv_Caricon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);

        // Both icons are tinted with the theme text color and placed at the start of the date and
        // time labels. The null checks skip an icon when no drawable comes back.
        Drawable calicon = getContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        Drawable mclock = getContext().getResources().getDrawable(R.drawable.ic_access_time);

        if (calicon != null) {
            calicon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            Tv_Date.setCompoundDrawablesWithIntrinsicBounds(calicon, null, null, null);
        }

        if (mclock != null) {
            mclock.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            Tv_Time.setCompoundDrawablesWithIntrinsicBounds(mclock, null, null, null);
        }

        // With an empty date the label keeps its layout text.
        if (!TextUtils.isEmpty(mAppointmentDetails.getAppointmentDate()))
            Tv_Date.setText(mAppointmentDetails.getAppointmentDate());

        // Only "0" (ignoring case) hides the time; any other value shows it. An uppercase meridiem
        // is lowercased, so "10:30 AM" shows as "10:30 am".
        if (mAppointmentDetails.getShowTime().equalsIgnoreCase("0")) {
            Tv_Time.setVisibility(View.GONE);
        } else {
            Tv_Time.setVisibility(View.VISIBLE);
            // Without braces, the whole if/else chain below is the body of this check, so an empty
            // time leaves the label's text unchanged.
            if (!TextUtils.isEmpty(mAppointmentDetails.getAppointmentTime()))

                if (mAppointmentDetails.getAppointmentTime().contains("AM")) {
                    Tv_Time.setText(mAppointmentDetails.getAppointmentTime().replace("AM", "am"));
                } else if (mAppointmentDetails.getAppointmentTime().contains("PM")) {
                    Tv_Time.setText(mAppointmentDetails.getAppointmentTime().replace("PM", "pm"));
                } else {
                    Tv_Time.setText(mAppointmentDetails.getAppointmentTime());
                }

        }
        // For a mobile mechanic ("Y", ignoring case) the modifier name and date are hidden. The
        // shop label instead shows the customer's address type, underlined as a tappable link, but
        // only when CustomerAddress is present.
        if (mAppointmentDetails.IAmMobileMechanic.equalsIgnoreCase("Y")) {
            Tv_modifiername.setVisibility(View.GONE);
            Tv_modifierDate.setVisibility(View.GONE);
            if (mAppointmentDetails.CustomerAddress != null) {
                Tv_Shopname.setPaintFlags(Tv_Shopname.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                Tv_Shopname.setText(mAppointmentDetails.CustomerAddress.AddressType);

                // The icon is chosen by AddressType ignoring case: Home, Office, or a generic
                // location icon for anything else.
                if (mAppointmentDetails.CustomerAddress.AddressType.equalsIgnoreCase("Home")) {
                    Iv_Shopicons.setImageResource(R.drawable.ic_homeaddress);
                } else if (mAppointmentDetails.CustomerAddress.AddressType.equalsIgnoreCase("Office")) {
                    Iv_Shopicons.setImageResource(R.drawable.ic_officeaddress);
                } else {
                    Iv_Shopicons.setImageResource(R.drawable.ic_locationaddress);
                }

                // The tap copies the address into static fields on Constants before opening
                // Locate_Me. The intent itself carries only the mobilemechanic flag.
                Tv_Shopname.setOnClickListener(view1 -> {
                    Constants.mCoordinates = mAppointmentDetails.CustomerAddress.Coordinates;
                    Constants.mAddressHouse = mAppointmentDetails.CustomerAddress.HouseNo;

                    // Builds Street, City, State-Zipcode and Country on separate lines, and adds a
                    // "Landmark: " line only when a landmark is set.
                    if (!TextUtils.isEmpty(mAppointmentDetails.CustomerAddress.Landmark))
                        Constants.mAddress = mAppointmentDetails.CustomerAddress.Street + "\n" + mAppointmentDetails.CustomerAddress.City + "\n" + mAppointmentDetails.CustomerAddress.State + "-" + mAppointmentDetails.CustomerAddress.Zipcode + "\n" + mAppointmentDetails.CustomerAddress.Country + "\n" + "Landmark: " + mAppointmentDetails.CustomerAddress.Landmark;
                    else
                        Constants.mAddress = mAppointmentDetails.CustomerAddress.Street + "\n" + mAppointmentDetails.CustomerAddress.City + "\n" + mAppointmentDetails.CustomerAddress.State + "-" + mAppointmentDetails.CustomerAddress.Zipcode + "\n" + mAppointmentDetails.CustomerAddress.Country;

                    Constants.mAddresstype = mAppointmentDetails.CustomerAddress.AddressType;

                    startActivity(new Intent(getActivity(), Locate_Me.class).putExtra("mobilemechanic", true));
                });
            }
        } else {
            // Outside mobile-mechanic mode the label shows the shop name, or keeps its layout text
            // when the name is empty.
            if (!TextUtils.isEmpty(mAppointmentDetails.getShop()))
                Tv_Shopname.setText(mAppointmentDetails.getShop());
        }

        // Short localized status labels (fewer than 11 characters) get 140 px of side padding and
        // longer ones 40 px. An 8-character label therefore gets 140. These values are raw pixels,
        // not dp.
        if (!TextUtils.isEmpty(mAppointmentDetails.getStatusCode())) {
            Tv_Statusdescription.setText(CommonCheck.GetLanguageObject(mAppointmentDetails.getStatusCode()));
            if (CommonCheck.GetLanguageObject(mAppointmentDetails.getStatusCode()).length() < 11)
                Tv_Statusdescription.setPadding(140, 0, 140, 0);
            else
                Tv_Statusdescription.setPadding(40, 0, 40, 0);
        }

        if (!TextUtils.isEmpty(mAppointmentDetails.getAppointmentColor())) {
            // The match ignores case, so "#ffffff" counts too. A white badge gets a 2 px border in
            // the appointment text color so its edge stays visible, while any other color gets a
            // transparent border.
            if (mAppointmentDetails.getAppointmentColor().equalsIgnoreCase("#FFFFFF")) {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(Color.parseColor(mAppointmentDetails.getAppointmentColor()));
                gd.setStroke(2, Color.parseColor(mAppointmentDetails.getAppointmentTextColor()));
                gd.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                Tv_Statusdescription.setBackground(gd);
            } else {
                GradientDrawable statusShape = new GradientDrawable();
                statusShape.setShape(GradientDrawable.RECTANGLE);
                statusShape.setColor(Color.parseColor(mAppointmentDetails.getAppointmentColor()));
                statusShape.setStroke(2, Color.TRANSPARENT);
                statusShape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                Tv_Statusdescription.setBackground(statusShape);
            }
        }

        // The text color is set apart from the background branch above, so it applies even when no
        // appointment color is given.
        if (!TextUtils.isEmpty(mAppointmentDetails.getAppointmentTextColor()))
            Tv_Statusdescription.setTextColor(Color.parseColor(mAppointmentDetails.getAppointmentTextColor()));

        if (!TextUtils.isEmpty(mAppointmentDetails.getStatusModifierName()))
            Tv_modifiername.setText(mAppointmentDetails.getStatusModifierName());

        if (!TextUtils.isEmpty(mAppointmentDetails.getModelYear())) {
            // The "dont_know" marker hides the year instead of showing it as text.
            if (mAppointmentDetails.getModelYear().equalsIgnoreCase("dont_know")) {
                Tv_Vehicleyear.setVisibility(View.GONE);
            } else {
                Tv_Vehicleyear.setText(mAppointmentDetails.getModelYear());
            }
        }

        if (!TextUtils.isEmpty(mAppointmentDetails.getModelName()))
            Tv_Modelname.setText(mAppointmentDetails.getModelName());

        if (!TextUtils.isEmpty(mAppointmentDetails.getMake()))
            Tv_Makename.setText(mAppointmentDetails.getMake());

        Tv_jobtitle.setText(CommonCheck.GetLanguageObject("Jobs_Packages"));

        // The subtitle color is used for the job and notes titles only when the theme supplies
        // one.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            Tv_jobtitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            Tv_notestitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        // The notes body takes the button background color, which also fills the main card.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor()))
            Tv_notestitledetails.setTextColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        // The jobs adapter is attached only when there is at least one entry. A null or empty list
        // hides the jobs title and leaves the list without an adapter.
        if (mAppointmentDetails.getAppJobEntry() != null) {
            if (mAppointmentDetails.getAppJobEntry().size() > 0) {
                View_AppointmentJobs mAdapter = new View_AppointmentJobs(getActivity(), mAppointmentDetails.getAppJobEntry());
                mRecycle_list.setAdapter(mAdapter);
            } else
                Tv_jobtitle.setVisibility(View.GONE);
        } else
            Tv_jobtitle.setVisibility(View.GONE);

        // Changedatetime_Format returns null when the text doesn't match "yyyy-MM-dd HH:mm:ss",
        // and the label then shows empty.
        if (!TextUtils.isEmpty(mAppointmentDetails.getStatusModifiedDate())) {
            String date = Changedatetime_Format(mAppointmentDetails.getStatusModifiedDate());
            Tv_modifierDate.setText(date);
        }

    }
}
