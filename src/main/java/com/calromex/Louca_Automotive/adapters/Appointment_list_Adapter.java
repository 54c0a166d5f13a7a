/*
 * Binds a list of vehicle appointments to RecyclerView rows and handles each row's overflow menu
 * and payment button. onBindViewHolder fills a row from one appointment: date and time, shop name
 * or customer address, a coloured status pill, plate or VIN, a vehicle-type icon, and an optional
 * Pay Now button. The menu button and the payment button keep their row position as a view tag.
 * The click handler reads that tag back to pick the appointment. GetmenuItems builds the menu
 * labels and fills the shared label-to-action map that the menu click reads. Cancelling opens a
 * dialog whose reason list reports single selection back through onMethodCallback, then sends a
 * cancel request and reports success to the host through AppoimtmentOnclick.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.AppoimtmentOnclick;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.ApproveQuoteObservations;
import com.calromex.Louca_Automotive.activity.ApproveVehicle;
import com.calromex.Louca_Automotive.activity.Locate_Me;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.fragments.AppoinmentFragment;
import com.calromex.Louca_Automotive.models.CancelReasons;
import com.calromex.Louca_Automotive.models.Cancel_Appointment_Request;
import com.calromex.Louca_Automotive.models.List_of_Appointments;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.text.WordUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetServicesUpgrade;

/**
 * Also acts as the selection callback for the cancel-reason list, so CancelReason_Adapter can tell
 * this adapter which reason row was tapped.
 */
public class Appointment_list_Adapter extends RecyclerView.Adapter<Appointment_list_Adapter.MyViewHolder> implements Grid_Lights_Onclick {

    /**
     * Backing list, held by reference; rows are indexed straight into it by adapter position, so
     * getItemCount is its size.
     */
    ArrayList<List_of_Appointments.VehicleAppointmentList> mAppointment_Model;
    Context mContext;
    /**
     * Progress dialog shown while a cancel request is in flight.
     */
    AppProcessBar mApp_Processbar;
    /**
     * Host callback: code 0 after a successful cancel, code 1 when the payment button is tapped.
     */
    AppoimtmentOnclick mAppointmentList_Onclick;

    /**
     * Labels of the most recently opened popup menu; the menu click listener reads this field to
     * find the chosen label.
     */
    List<String> mMenuItems;
    /**
     * Cancel reasons for the dialog that is open; rebuilt each time the cancel dialog opens, and
     * changed by onMethodCallback.
     */
    ArrayList<CancelReasons> mCancelArray = new ArrayList();
    /**
     * Maps a localized menu label to its action code (EDIT, CANCEL, APPROVE, QUOTE, VIEW); shared
     * by all rows and added to on every GetmenuItems call.
     */
    HashMap<String, String> mHashMenus = new HashMap<>();
    CancelReason_Adapter mCancelReasonAdapter;
    PreferenceManager mPrefsMgr;

    public Appointment_list_Adapter(Context mContext, ArrayList<List_of_Appointments.VehicleAppointmentList> mAppointment_Model, AppoimtmentOnclick mAppointmentList_Onclick) {
        this.mAppointment_Model = mAppointment_Model;
        this.mContext = mContext;
        // One progress dialog instance is built per adapter and reused for every cancel request.
        this.mApp_Processbar = new AppProcessBar(mContext);
        this.mAppointmentList_Onclick = mAppointmentList_Onclick;
        // Preference singleton read for date formats and the service-advisor flag.
        mPrefsMgr = PreferenceManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appoinment_list_item, parent, false);
        return new MyViewHolder(view);
    }

    // Converts a UTC date-time string into the configured display format
    private String Change_DateFormat(String mDateTime) {
        SimpleDateFormat UTCformatter;
        String converteddate = null;
        try {
            // Parses with the stored UTC pattern in the UTC zone, then formats with the display
            // pattern in the device's default zone, so the shown time is local time.
            UTCformatter = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeUTCFormat", ""));
            UTCformatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = UTCformatter.parse(mDateTime);
            SimpleDateFormat sdf = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeFormat", ""));
            converteddate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the raw input string is returned unchanged, so the row still
            // shows something.
            converteddate = mDateTime;
        }
        return converteddate;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // ShowTime decides the date layout; when it is empty, the date and time views keep
        // whatever this recycled row showed before.
        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getShowTime())) {
            // "0" means date only: the time row is hidden and the appointment date text is shown
            // as delivered.
            if (mAppointment_Model.get(position).getShowTime().equalsIgnoreCase("0")) {
                holder.mTimelayout.setVisibility(View.GONE);
                holder.mAppointment_date.setText(mAppointment_Model.get(position).getAppointmentDate());
            } else {
                String getdate = Change_DateFormat(mAppointment_Model.get(position).getAppointmentTHTime());
                // The formatted value is split on single spaces; the first token is the date and
                // any following tokens form the time.
                String secondfirstdate[] = getdate.split(" ");
                holder.mAppointment_date.setText(secondfirstdate[0]);
                holder.mTimelayout.setVisibility(View.VISIBLE);
                String getmergerdate = null;
                // Two tokens mean a 24-hour style time, which is used as is; with one token the
                // time stays null and the time view is set to null text.
                if (secondfirstdate.length == 2) {
                    getmergerdate = secondfirstdate[1];
                } else if (secondfirstdate.length > 2 && !TextUtils.isEmpty(secondfirstdate[1])) {
                    getmergerdate = secondfirstdate[1];
                    if (!TextUtils.isEmpty(secondfirstdate[2])) {
                        // Only the meridiem token is lower-cased: "AM" becomes "am"; anything else
                        // has "PM" replaced with "pm", and other text passes through unchanged.
                        if (secondfirstdate[2].contains("AM")) {
                            String checkampm = secondfirstdate[2].replace("AM", "am");
                            getmergerdate = getmergerdate + " " + checkampm;
                        } else {
                            String checkampm = secondfirstdate[2].replace("PM", "pm");
                            getmergerdate = getmergerdate + " " + checkampm;
                        }
                    }
                }
                holder.mAppointment_Time.setText(getmergerdate);
            }
        }
        // The menu icon takes the login theme's button text colour; SRC_IN keeps the icon's shape
        // and replaces its colour.
        holder.mEdit_icon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        // Mobile-mechanic appointments show the customer's address type, underlined as a link,
        // instead of a shop name.
        if (mAppointment_Model.get(position).IAmMobileMechanic.equalsIgnoreCase("Y")) {

            if (mAppointment_Model.get(position).CustomerAddress != null) {
                holder.mShop_Name.setPaintFlags(holder.mShop_Name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                String mAddressType = mAppointment_Model.get(position).CustomerAddress.AddressType.trim();
                // The address type is trimmed and each word capitalized for display, e.g. "home"
                // shows as "Home".
                holder.mShop_Name.setText(WordUtils.capitalize(mAddressType));
                holder.mShop_Icon.setColorFilter(Color.parseColor("#3461a0"), PorterDuff.Mode.SRC_ATOP);

                // The icon is chosen by address type, case-insensitively: Home, Office, or a
                // generic location icon for any other type.
                if (mAppointment_Model.get(position).CustomerAddress.AddressType.equalsIgnoreCase("Home")) {
                    holder.mShop_Icon.setImageResource(R.drawable.ic_homeaddress);
                } else if (mAppointment_Model.get(position).CustomerAddress.AddressType.equalsIgnoreCase("Office")) {
                    holder.mShop_Icon.setImageResource(R.drawable.ic_officeaddress);
                } else {
                    holder.mShop_Icon.setImageResource(R.drawable.ic_locationaddress);
                }


                // Tapping the address publishes the coordinates, house number, address text and
                // type through static Constants fields, then opens Locate_Me in mobile-mechanic
                // mode to read them.
                holder.mShop_Name.setOnClickListener(v -> {
                    Constants.mCoordinates = mAppointment_Model.get(position).CustomerAddress.Coordinates;
                    Constants.mAddressHouse = mAppointment_Model.get(position).CustomerAddress.HouseNo;

                    // With a landmark, the city and state are joined by a comma and a "Landmark:"
                    // line is added after a blank line; without one, city and state are joined by
                    // a space.
                    if (!TextUtils.isEmpty(mAppointment_Model.get(position).CustomerAddress.Landmark)) {
                        Constants.mAddress = mAppointment_Model.get(position).CustomerAddress.Street + "\n"
                                + mAppointment_Model.get(position).CustomerAddress.City + "," + mAppointment_Model.get(position).CustomerAddress.State
                                + " " + mAppointment_Model.get(position).CustomerAddress.Zipcode + " " + mAppointment_Model.get(position).CustomerAddress.Country
                                + "\n\nLandmark: " + mAppointment_Model.get(position).CustomerAddress.Landmark;
                    } else {
                        Constants.mAddress = mAppointment_Model.get(position).CustomerAddress.Street + "\n"
                                + mAppointment_Model.get(position).CustomerAddress.City + " " + mAppointment_Model.get(position).CustomerAddress.State
                                + " " + mAppointment_Model.get(position).CustomerAddress.Zipcode + " " + mAppointment_Model.get(position).CustomerAddress.Country;

                    }

                    Constants.mAddresstype = mAppointment_Model.get(position).CustomerAddress.AddressType;

                    String mAddress = Constants.mAddress;
                    // Cleans stray commas: a leading comma is removed, and each ",," becomes ",".
                    // For example a city of "Town," gives "Town,,State", which becomes
                    // "Town,State".
                    if (mAddress.startsWith(",")) {
                        mAddress = mAddress.replaceFirst(",", "");
                    }
                    if (mAddress.contains(",,")) {
                        mAddress = mAddress.replace(",,", ",");
                    }
                    Constants.mAddress = mAddress;

                    mContext.startActivity(new Intent(mContext, Locate_Me.class).putExtra("mobilemechanic", true));
                });
            }
        } else {
            // Rows are recycled, so the underline, click listener and icon left by an earlier
            // mobile-mechanic row are removed here before the shop name is shown.
            holder.mShop_Name.setPaintFlags(holder.mShop_Name.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.mShop_Name.setOnClickListener(null);
            holder.mShop_Icon.setImageDrawable(null);
            if (!TextUtils.isEmpty(mAppointment_Model.get(position).getShop())) {
                holder.mShop_Name.setText(mAppointment_Model.get(position).getShop());
                holder.mShop_Icon.setColorFilter(Color.parseColor("#3461a0"), PorterDuff.Mode.SRC_ATOP);
            }
        }

        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getStatusCode())) {
            // The status code is translated through GetLanguageObject before display.
            holder.mAppointment_Status.setText(GetLanguageObject(mAppointment_Model.get(position).getStatusCode()));
            // Short labels get wide horizontal padding so the pill keeps a similar width. For
            // example a 6-character label gets 140 px on each side, and an 11-character or longer
            // label gets 40 px.
            if (GetLanguageObject(mAppointment_Model.get(position).getStatusCode()).length() < 11) {
                holder.mAppointment_Status.setPadding(140, 0, 140, 0);
            } else {
                holder.mAppointment_Status.setPadding(40, 0, 40, 0);
            }
        }

        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getAppointmentTextColor())) {
            holder.mAppointment_Status.setTextColor(Color.parseColor(mAppointment_Model.get(position).getAppointmentTextColor()));
        }

        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getAppointmentColor())) {
            // A white status background would vanish on the card, so it gets a 2 px border in the
            // status text colour; other colours get a transparent border.
            if (mAppointment_Model.get(position).getAppointmentColor().equalsIgnoreCase("#FFFFFF")) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setColor(Color.parseColor(mAppointment_Model.get(position).getAppointmentColor()));
                shape.setStroke(2, Color.parseColor(mAppointment_Model.get(position).getAppointmentTextColor()));
                // Eight radii are x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so all four corners are rounded by 20.
                shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                holder.mAppointment_Status.setBackground(shape);
            } else {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setColor(Color.parseColor(mAppointment_Model.get(position).getAppointmentColor()));
                shape.setStroke(2, Color.TRANSPARENT);
                shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                holder.mAppointment_Status.setBackground(shape);
            }
        }

        // The plate number is preferred; the VIN, upper-cased, is the fallback; with neither, the
        // view keeps earlier text.
        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getLicencePlateNo())) {
            holder.mLicense_no.setText(mAppointment_Model.get(position).getLicencePlateNo());
            holder.mLicense_no.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        } else if (!TextUtils.isEmpty(mAppointment_Model.get(position).getVIN())) {
            holder.mLicense_no.setText(mAppointment_Model.get(position).getVIN().toUpperCase());
            holder.mLicense_no.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape.setStroke(2, Color.TRANSPARENT);
        // Only the top two corners are rounded, so the plate strip sits flush on the card below
        // it.
        shape.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
        holder.mLicense_no.setBackground(shape);

        GradientDrawable roundedrectangle = new GradientDrawable();
        roundedrectangle.setShape(GradientDrawable.RECTANGLE);
        roundedrectangle.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        roundedrectangle.setStroke(2, Color.TRANSPARENT);
        roundedrectangle.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        holder.mCard_Layout.setBackground(roundedrectangle);


        holder.mAppointment_icon.setColorFilter(Color.parseColor("#325BA0"));
        holder.mTime_Icon.setColorFilter(Color.parseColor("#325BA0"));
        // The position is stored as a tag because the holder's click listener is set once in its
        // constructor and reads the row position back from the tag.
        holder.mEdit_icon.setTag(position);

        holder.mVehicleType.setColorFilter(Color.parseColor("#325BA0"));
        // BTGroupSK values 1, 2 and 3 each load their own vehicle-type image through Glide; other
        // values load nothing here.
        if (mAppointment_Model.get(position).BTGroupSK == 1) {
            Glide.with(mContext).load(R.drawable.ic_no_vehicles_ui).into(holder.mVehicleType);
        } else if (mAppointment_Model.get(position).BTGroupSK == 2) {
            Glide.with(mContext).load(R.drawable.marinelogo).into(holder.mVehicleType);
        } else if (mAppointment_Model.get(position).BTGroupSK == 3) {
            Glide.with(mContext).load(R.drawable.ic_output_onlinepngtools).into(holder.mVehicleType);
        }

        // Cancelled appointments hide the menu icon; INVISIBLE keeps its space, so the row layout
        // does not shift.
        if (mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("CNLD")) {
            holder.mEdit_icon.setVisibility(View.INVISIBLE);
        } else {
            holder.mEdit_icon.setVisibility(View.VISIBLE);
        }

        // The payment button appears only for status AWB with ShowPaymentOption "1" and a
        // non-empty PayType; otherwise it is hidden and the spacer view is shown.
        if (mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("AWB")
                && mAppointment_Model.get(position).getShowPaymentOption().equalsIgnoreCase("1")
                && !TextUtils.isEmpty(mAppointment_Model.get(position).PayType)) {
            holder.mStripePayment.setVisibility(View.VISIBLE);
        } else {
            holder.mStripePayment.setVisibility(View.GONE);
            holder.mEmptyView.setVisibility(View.VISIBLE);
        }

        // The amount is rounded to two places, half up, e.g. 12.345 becomes 12.35; Html.fromHtml
        // lets any HTML entity in the currency symbol display as its character.
        String mCurrencySymbole = "Pay Now - " + mAppointment_Model.get(position).getCurrencySymbol() + new BigDecimal(mAppointment_Model.get(position).PaymentAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
        holder.mStripePayment.setText(Html.fromHtml(mCurrencySymbole));
        GradientDrawable payment_shape = new GradientDrawable();
        payment_shape.setShape(GradientDrawable.RECTANGLE);
        payment_shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        payment_shape.setStroke(2, Color.TRANSPARENT);
        // Corner radii leave the top-left corner square and round the rest of the button.
        payment_shape.setCornerRadii(new float[]{0, 0, 0, 10, 10, 10, 10, 10});
        holder.mStripePayment.setBackground(payment_shape);
        holder.mStripePayment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        // The payment button also carries the position tag that onClick reads.
        holder.mStripePayment.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mAppointment_Model.size();
    }

    @Override
    public void onMethodCallback(int mPosition) {
        for (int i = 0; i < mCancelArray.size(); i++) {
            mCancelArray.get(i).setReasonStatus(false);
        }
        mCancelArray.get(mPosition).setReasonStatus(true);
        mCancelReasonAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once, and routes clicks on the menu icon and payment button
     * to onClick.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout mCard_Layout, mTimelayout;
        ImageView mTime_Icon, mAppointment_icon, mEdit_icon, mShop_Icon, mVehicleType;
        TextView mAppointment_date, mAppointment_Time, mAppointment_Status, mLicense_no, mStripePayment, mShop_Name;
        RelativeLayout mParent_layout;
        View mEmptyView;


        MyViewHolder(View view) {
            super(view);

            mEmptyView = view.findViewById(R.id.emptyview);
            mStripePayment = view.findViewById(R.id.paymentbutton);
            mLicense_no = view.findViewById(R.id.txt_lic_no);
            mParent_layout = view.findViewById(R.id.parentlayout);
            mAppointment_date = view.findViewById(R.id.appointmentdateval);
            mAppointment_Time = view.findViewById(R.id.appointmenttimeval);
            mAppointment_Status = view.findViewById(R.id.bt_status);
            mAppointment_icon = view.findViewById(R.id.appointmentdate);
            mTime_Icon = view.findViewById(R.id.appointmenttime);
            mCard_Layout = view.findViewById(R.id.cardbelow);
            mTimelayout = view.findViewById(R.id.timelayout);
            mEdit_icon = view.findViewById(R.id.options);
            mShop_Icon = view.findViewById(R.id.shopicons);
            mShop_Name = view.findViewById(R.id.shopnames);
            mVehicleType = view.findViewById(R.id.vehicletype);

            // One listener serves both buttons; onClick tells them apart by view id.
            mEdit_icon.setOnClickListener(this);
            mStripePayment.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position comes from the tag set in onBindViewHolder, so it is the position at
            // the last bind.
            final int position = (int) view.getTag();
            switch (view.getId()) {
                case R.id.options: {
                    final ListPopupWindow window = new ListPopupWindow(mContext);
                    window.setAnchorView(view);
                    // The menu list is rebuilt for the tapped appointment, and the same call adds
                    // its labels to mHashMenus.
                    mMenuItems = new ArrayList<>();
                    mMenuItems = GetmenuItems(mAppointment_Model.get(position));
                    window.setAdapter(new ArrayAdapter<String>(mContext, R.layout.menu_popup_item, R.id.menu_custom_tv, mMenuItems));
                    // Popup content width is 600 px on API 24 and above, and 400 px below; the
                    // height wraps its content.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setContentWidth(600);
                        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setContentWidth(400);
                        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Modal so that a tap outside only closes the popup and does not reach the
                    // list below.
                    window.setModal(true);
                    window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int positionMenu, long id) {
                            window.dismiss();
                            // The tapped label is turned back into an action code through
                            // mHashMenus, so menu order and translated text do not affect which
                            // action runs.
                            String mTypeAction = mHashMenus.get(mMenuItems.get(positionMenu));
                            if (mTypeAction.equalsIgnoreCase("VIEW")) {
                                // The appointment is passed as Gson JSON under "apparray", with
                                // screen code 13; the static flag and cleared selection list
                                // prepare MenuDetailsPage for an appointment view.
                                Gson gson = new Gson();
                                String apparray = gson.toJson(mAppointment_Model.get(position));
                                Constants.mAppointment_Click = true;
                                Constants.mChecked_Position.clear();
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constants.ACTIVITY, 13);
                                bundle.putString("apparray", apparray);
                                Intent i = new Intent(mContext, MenuDetailsPage.class);
                                i.putExtras(bundle);
                                mContext.startActivity(i);
                            } else if (mTypeAction.equalsIgnoreCase("QUOTE")) {
                                Intent i = new Intent(mContext, ApproveQuoteObservations.class);
                                // The job-details key is passed under the "AppjobImageSK" extra.
                                i.putExtra("AppjobImageSK", mAppointment_Model.get(position).ApptJobDetailsSK);
                                mContext.startActivity(i);
                            } else if (mTypeAction.equalsIgnoreCase("APPROVE")) {
                                // ApproveVehicle reads its shop and customer keys from static
                                // Constants fields, so they are set before the activity starts.
                                Constants.IsLoadfromAppointment = true;
                                Constants.shopSk = mAppointment_Model.get(position).getParentShopSK();
                                Constants.customerSk = String.valueOf(LoginDetails.getCUSTOMERSK());
                                Intent i = new Intent(mContext, ApproveVehicle.class);
                                mContext.startActivity(i);
                            } else if (mTypeAction.equalsIgnoreCase("CANCEL")) {
                                View mView = View.inflate(mContext, R.layout.cancel_layout, null);
                                final AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                                mBuilder.setView(mView);
                                mBuilder.setCancelable(false);
                                final AlertDialog dialog = mBuilder.create();

                                // Views are looked up after show() because the dialog installs its
                                // content view when it is first shown; setCancelable(false) means
                                // only the buttons close it.
                                dialog.show();

                                TextView titleHeader = dialog.findViewById(R.id.titleheader);
                                titleHeader.setTextColor(Color.parseColor("#325BA0"));
                                final EditText mCommentseditText = dialog.findViewById(R.id.comment);
                                TextView mCancelYes = dialog.findViewById(R.id.yes);
                                TextView mCancelNo = dialog.findViewById(R.id.no);

                                titleHeader.setText(GetLanguageObject("Cancel_Apt_confir"));
                                mCommentseditText.setHint(GetLanguageObject("comment_hint"));
                                mCommentseditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                                mCancelYes.setTextColor(Color.parseColor("#325BA0"));
                                mCancelNo.setTextColor(Color.parseColor("#325BA0"));

                                mCancelNo.setOnClickListener(view1 -> dialog.dismiss());

                                RecyclerView mList = mView.findViewById(R.id.radiogroup);
                                mList.setHasFixedSize(true);
                                mList.setItemViewCacheSize(20);
                                mList.setDrawingCacheEnabled(true);
                                mList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                mList.setLayoutManager(new LinearLayoutManager(mContext));
                                // A fresh reason list, all unselected, is built from the
                                // fragment's static reason names each time the dialog opens. This
                                // replaces any selection left from an earlier dialog.
                                mCancelArray = new ArrayList<>();
                                for (int i = 0; i < AppoinmentFragment.mCancelReasons.length; i++) {
                                    CancelReasons cancelReasons = new CancelReasons();
                                    cancelReasons.setmReasonname(AppoinmentFragment.mCancelReasons[i]);
                                    cancelReasons.setReasonStatus(false);
                                    mCancelArray.add(cancelReasons);
                                }
                                if (mCancelArray != null) {
                                    // This adapter is passed as the reason list's callback, so
                                    // taps come back to onMethodCallback.
                                    mCancelReasonAdapter = new CancelReason_Adapter(mContext, mCancelArray, Appointment_list_Adapter.this);
                                    mList.setAdapter(mCancelReasonAdapter);
                                }
                                mCancelYes.setText(GetLanguageObject("cancel_appointment"));
                                mCancelNo.setText(GetLanguageObject("keep_appointment"));
                                mCancelYes.setOnClickListener(v -> {
                                    String mComments = mCommentseditText.getText().toString();
                                    String mReason = null;
                                    // The chosen reason is the selected entry; if none is
                                    // selected, the request goes out with a null reason.
                                    for (int i = 0; i < mCancelArray.size(); i++) {
                                        if (mCancelArray.get(i).isReasonStatus()) {
                                            mReason = mCancelArray.get(i).getmReasonname();
                                        }
                                    }
                                    // The progress dialog is shown before the request. Every
                                    // response branch calls closeIfShowing so the progress dialog is
                                    // cleared, including the non-200 branch.
                                    mApp_Processbar.showDialog(null);
                                    Cancel_Appointment_Request cancel_appointment_request = new Cancel_Appointment_Request();
                                    cancel_appointment_request.setAppointmentSK(mAppointment_Model.get(position).getAppointmentSK());
                                    cancel_appointment_request.setComments(mComments);
                                    cancel_appointment_request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
                                    cancel_appointment_request.setNeedLangaugeLabel("Y");
                                    cancel_appointment_request.setReason(mReason);
                                    // Sent asynchronously through Retrofit; the callbacks run on
                                    // the main thread, so they can touch the dialog and list
                                    // directly.
                                    GetServicesUpgrade().Cancel_Appointment(cancel_appointment_request).enqueue(new Callback<Server_Message_Response>() {
                                        @Override
                                        public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                                            if (response.code() == 200) {
                                                Server_Message_Response mServerResponse = response.body();
                                                if (mServerResponse != null) {
                                                    if (!TextUtils.isEmpty(mServerResponse.getMsg())) {
                                                        // Only a "Success" message closes the dialog and
                                                        // tells the host (code 0) to drop or refresh this
                                                        // row; the translated display message is then shown.
                                                        if (mServerResponse.getMsg().equalsIgnoreCase("Success")) {
                                                            dialog.dismiss();
                                                            mApp_Processbar.closeIfShowing();
                                                            mAppointmentList_Onclick.onMethodCallback(position, 0);
                                                            Show_Snackbar(GetLanguageObject(mServerResponse.getDisplayMsg()));
                                                        } else {
                                                            // For any other message the dialog closes, and the
                                                            // translated display message is shown, falling back
                                                            // to the raw message when no translation exists.
                                                            dialog.dismiss();
                                                            mApp_Processbar.closeIfShowing();
                                                            if (!TextUtils.isEmpty(GetLanguageObject(mServerResponse.getDisplayMsg()))) {
                                                                Show_Snackbar(GetLanguageObject(mServerResponse.getDisplayMsg()));
                                                            } else {
                                                                Show_Snackbar(mServerResponse.getDisplayMsg());
                                                            }

                                                        }
                                                    } else {
                                                        // An empty message or missing body only clears the
                                                        // progress dialog and leaves the cancel dialog open
                                                        // for another try.
                                                        mApp_Processbar.closeIfShowing();
                                                    }
                                                } else {
                                                    mApp_Processbar.closeIfShowing();
                                                }
                                            } else {
                                                mApp_Processbar.closeIfShowing();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                                            // A network failure closes both dialogs without a
                                            // message.
                                            dialog.dismiss();
                                            mApp_Processbar.closeIfShowing();
                                        }
                                    });

                                });
                            } else if (mTypeAction.equalsIgnoreCase("EDIT")) {
                                // Editing publishes the vehicle type and an add-appointment flag
                                // through Constants before opening MenuDetailsPage in edit mode
                                // with the appointment JSON.
                                Constants.mSelectedVTSK = String.valueOf(mAppointment_Model.get(position).BTGroupSK);
                                Constants.IsClicked_AddAppoint = true;
                                Gson gson = new Gson();
                                String apparray = gson.toJson(mAppointment_Model.get(position));
                                Bundle bundle = new Bundle();
                                String mStatus = mPrefsMgr.getString("ShowServiceAdvisor", "");
                                // The screen code depends on the ShowServiceAdvisor preference:
                                // "0" gives 10 and "1" gives 14; any other value adds no code.
                                if (mStatus.equalsIgnoreCase("0")) {
                                    bundle.putInt(Constants.ACTIVITY, 10);
                                } else if (mStatus.equalsIgnoreCase("1")) {
                                    bundle.putInt(Constants.ACTIVITY, 14);
                                }
                                bundle.putString("apparray", apparray);
                                bundle.putBoolean("editappoint", true);
                                Constants.vehiclesk = mAppointment_Model.get(position).getCustomerVehicleSK();
                                Intent intent = new Intent(mContext, MenuDetailsPage.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                                Constants.mAppointment_Click = true;
                                Constants.mChecked_Position.clear();
                            }
                        }
                    });
                    // Clicks on the payment button skip the menu and hand the row to the host with
                    // code 1.
                    window.show();
                    break;
                }
                case R.id.paymentbutton:
                    mAppointmentList_Onclick.onMethodCallback(position, 1);
                    break;
            }
        }
    }

    /**
     * Builds the menu labels for one appointment, in display order, and records each label's
     * action in mHashMenus; View is added in both branches. A parent shop key of "417" gets Edit
     * and Cancel only for PND and never gets Quote. Other shops get Edit and Cancel for BKD or
     * PND, and Quote whenever a job-details key exists. For example, a BKD appointment with a
     * job-details key at another shop gives Edit, Cancel, Quote, View.
     */
    public ArrayList<String> GetmenuItems(List_of_Appointments.VehicleAppointmentList mAppject) {
        ArrayList<String> maddstatuses = new ArrayList<>();
        // Menu labels go through GetLanguageObject, so the keys stored in mHashMenus are the
        // translated labels the user sees.
        if (mAppject.getParentShopSK().equalsIgnoreCase("417")) {
            if (mAppject.getStatusCode().equalsIgnoreCase("PND")) {
                maddstatuses.add(GetLanguageObject("Edit"));
                maddstatuses.add(GetLanguageObject("Cancel"));
                mHashMenus.put(GetLanguageObject("Edit"), "EDIT");
                mHashMenus.put(GetLanguageObject("Cancel"), "CANCEL");
            }
            if (mAppject.getStatusCode().equalsIgnoreCase("WFUA")) {
                maddstatuses.add(GetLanguageObject("Approve"));
                mHashMenus.put(GetLanguageObject("Approve"), "APPROVE");
            }

            maddstatuses.add(GetLanguageObject("view_appointment"));
            mHashMenus.put(GetLanguageObject("view_appointment"), "VIEW");
        } else {
            if (mAppject.getStatusCode().equalsIgnoreCase("BKD") || mAppject.getStatusCode().equalsIgnoreCase("PND")) {
                maddstatuses.add(GetLanguageObject("Edit"));
                mHashMenus.put(GetLanguageObject("Edit"), "EDIT");
            }
            if (mAppject.getStatusCode().equalsIgnoreCase("BKD") || mAppject.getStatusCode().equalsIgnoreCase("PND")) {
                maddstatuses.add(GetLanguageObject("Cancel"));
                mHashMenus.put(GetLanguageObject("Cancel"), "CANCEL");
            }
            if (mAppject.getStatusCode().equalsIgnoreCase("WFUA")) {
                maddstatuses.add(GetLanguageObject("Approve"));
                mHashMenus.put(GetLanguageObject("Approve"), "APPROVE");
            }
            if (!TextUtils.isEmpty(mAppject.ApptJobDetailsSK)) {
                maddstatuses.add(GetLanguageObject("Quote"));
                mHashMenus.put(GetLanguageObject("Quote"), "QUOTE");
            }

            maddstatuses.add(GetLanguageObject("view_appointment"));
            mHashMenus.put(GetLanguageObject("view_appointment"), "VIEW");
        }

        return maddstatuses;
    }

    /**
     * Shows the message as a short Toast.
     */
    public void Show_Snackbar(String mMessage) {
        Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();
    }
}
