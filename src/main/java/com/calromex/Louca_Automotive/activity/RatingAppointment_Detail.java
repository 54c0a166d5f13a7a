/*
 * Shows the details of one appointment, passed as JSON in the launching intent, and colours every
 * view from the theme values in LoginDetails. onCreate inflates the layout and then hands all
 * setup to Variableinit. Variableinit styles the cards, window and toolbar, then fills in the shop
 * or customer address, the vehicle, the booked and completed date and time, and the job list.
 * Change_DateFormat turns the stored UTC timestamps into display text using two patterns from
 * PreferenceManager. The back button's click, routed through onClick, closes the activity.
 */
package com.calromex.Louca_Automotive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.RatingAppointlstAdapter;
import com.calromex.Louca_Automotive.models.AppointDataResponse;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static android.graphics.Color.TRANSPARENT;

/**
 * The activity is its own click listener, but only the back button is registered with it; the
 * address link uses a separate lambda.
 */
public class RatingAppointment_Detail extends AppCompatActivity implements View.OnClickListener {
   View dateTimeLine;
    /**
     * Assigned in Variableinit before any date is converted. Change_DateFormat and the job-title
     * choice both read it, so calling either before that assignment would dereference null.
     */
    private PreferenceManager mPrefsMgr;

    /**
     * Variableinit must run after setContentView, because every findViewById inside it needs the
     * inflated layout and would otherwise return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_appointment__detail);
        Variableinit();
    }
    @SuppressLint("SimpleDateFormat")
    private void Variableinit() {
        LinearLayout vehiclecard = findViewById(R.id.vehiclecard);
        LinearLayout layoutTime = findViewById(R.id.layoutTime);
        LinearLayout layoutshop = findViewById(R.id.layoutshop);
        // Setting all eight radii to r rounds each corner equally, since GradientDrawable takes an
        // x,y pair per corner. Each of the three cards gets its own drawable, with the same fill
        // and radii.
        final float r = 20;
        GradientDrawable shapecard = new GradientDrawable();
        shapecard.setShape(GradientDrawable.RECTANGLE);
        // Color.parseColor throws on a string it cannot read, so every theme colour used in this
        // method must be a valid colour string such as "#RRGGBB".
        shapecard.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shapecard.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        vehiclecard.setBackground(shapecard);
        GradientDrawable shapeTime = new GradientDrawable();
        shapeTime.setShape(GradientDrawable.RECTANGLE);
        shapeTime.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shapeTime.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        layoutTime.setBackground(shapeTime);
        GradientDrawable shapeshop = new GradientDrawable();
        shapeshop.setShape(GradientDrawable.RECTANGLE);
        shapeshop.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shapeshop.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        layoutshop.setBackground(shapeshop);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        // A non-empty background source is loaded by Glide over the home colour. In either branch
        // the window's decor view also gets the home background colour.
        String mHomeBGImage = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mHomeBGImage)) {
            AppCompatImageView mLayoutBackground = findViewById(R.id.layoutbackground);
            mLayoutBackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mHomeBGImage).into(mLayoutBackground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }else{
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())){
            toolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }else{
            toolbar.setBackgroundColor((TRANSPARENT));
        }
        // The light-status-bar flag, which darkens the status-bar icons, is set only when the
        // configured status bar colour is "#000000", ignoring case. Any other value leaves the
        // flags untouched.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())){
            View decor= getWindow().getDecorView();
            if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")){
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // SDK_INT greater than 21 means API 22 and up. Clearing the translucent flag and enabling
        // system-bar backgrounds is what lets setStatusBarColor take effect; an empty colour gives
        // a transparent bar.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            }else{
                window.setStatusBarColor((TRANSPARENT));
            }
        }
        dateTimeLine = findViewById(R.id.dateTimeLine);
        dateTimeLine.setBackgroundColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mPrefsMgr = PreferenceManager.getInstance();
        // The intent must carry a "myjson" extra holding a serialized AppointDataResponse. The
        // code below dereferences the parsed object and its appointment data with no null checks.
        String strappoint = getIntent().getStringExtra("myjson");
        Gson gson = new Gson();
        AppointDataResponse appointData = gson.fromJson(strappoint, AppointDataResponse.class);
        ImageView backbutton = findViewById(R.id.backbutton);
        backbutton.setOnClickListener(this);
        backbutton.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        TextView title = findViewById(R.id.title);
        title.setText(CommonCheck.GetLanguageObject("Appointment_Details"));
        title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        TextView shopnames = findViewById(R.id.shopnames);
        ImageView shopicons = findViewById(R.id.shopicons);
        shopnames.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // The address branch is taken only when IAmMobileMechanic equals "Y" in any case and a
        // customer address exists. IAmMobileMechanic itself must be non-null, because
        // equalsIgnoreCase is called on it.
        if(appointData.getAppointmentData().IAmMobileMechanic.equalsIgnoreCase("Y") &&
                appointData.getAppointmentData().CustomerAddress != null){
            shopnames.setPaintFlags(shopnames.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            shopnames.setText(appointData.getAppointmentData().CustomerAddress.AddressType);
                // The icon follows the address type, ignoring case. "Home" and "Office" get their
                // own icons, and any other type, for example "Work", falls back to the generic
                // location icon.
                if (appointData.getAppointmentData().CustomerAddress.AddressType.equalsIgnoreCase("Home")) {
                    shopicons.setImageResource(R.drawable.ic_homeaddress);
                } else if (appointData.getAppointmentData().CustomerAddress.AddressType.equalsIgnoreCase("Office")) {
                    shopicons.setImageResource(R.drawable.ic_officeaddress);
                } else {
                    shopicons.setImageResource(R.drawable.ic_locationaddress);
                }
            // Clicking the underlined address copies its parts into static fields on Constants,
            // then opens Locate_Me with the "mobilemechanic" extra set to true. Those static
            // fields stay set after this activity finishes.
            shopnames.setOnClickListener(v -> {
                Constants.mCoordinates = appointData.getAppointmentData().CustomerAddress.Coordinates;
                Constants.mAddressHouse = appointData.getAppointmentData().CustomerAddress.HouseNo;
                // The address is built as Street, City, "State-Zipcode" and Country on separate
                // lines. A "Landmark: ..." line is added only when a landmark is present; for
                // example, State "TX" and Zipcode "75001" give the line "TX-75001".
                if (!TextUtils.isEmpty(appointData.getAppointmentData().CustomerAddress.Landmark)) {
                    Constants.mAddress = appointData.getAppointmentData().CustomerAddress.Street + "\n" + appointData.getAppointmentData().CustomerAddress.City + "\n" + appointData.getAppointmentData().CustomerAddress.State + "-" + appointData.getAppointmentData().CustomerAddress.Zipcode + "\n" + appointData.getAppointmentData().CustomerAddress.Country + "\nLandmark: " + appointData.getAppointmentData().CustomerAddress.Landmark;
                } else {
                    Constants.mAddress = appointData.getAppointmentData().CustomerAddress.Street + "\n" + appointData.getAppointmentData().CustomerAddress.City + "\n" + appointData.getAppointmentData().CustomerAddress.State + "-" + appointData.getAppointmentData().CustomerAddress.Zipcode + "\n" + appointData.getAppointmentData().CustomerAddress.Country;

                }
                Constants.mAddresstype = appointData.getAppointmentData().CustomerAddress.AddressType;
                startActivity(new Intent(getApplicationContext(), Locate_Me.class).putExtra("mobilemechanic",true));
            });
        } else {
            // Other appointments show the shop name in the same place.
            shopnames.setText(appointData.getAppointmentData().getShop());
        }
        ImageView caricon = findViewById(R.id.caricon);
        TextView vehicleyear = findViewById(R.id.vehicleyear);
        TextView vehiclemake = findViewById(R.id.vehiclemake);
        vehiclemake.setText(appointData.getAppointmentData().getMake());
        TextView vehiclemodel = findViewById(R.id.vehiclemodel);
        vehicleyear.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        vehicleyear.setText(appointData.getAppointmentData().getModelYear());
        vehiclemake.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        vehiclemake.setText(appointData.getAppointmentData().getMake());
        vehiclemodel.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        vehiclemodel.setText(appointData.getAppointmentData().getModelName());
        TextView bookedtitle = findViewById(R.id.bookedtitle);
        bookedtitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        TextView selectebookddate = findViewById(R.id.selectebookedddate);
        TextView selectebookedtime = findViewById(R.id.selectbookedtime);
        TextView completedtitle = findViewById(R.id.completedtitle);
        completedtitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        TextView completedddate = findViewById(R.id.completedddate);
        TextView completedtime = findViewById(R.id.completedtime);
        TextView jobtitle = findViewById(R.id.jobtitle);
        RecyclerView joblist = findViewById(R.id.joblist);
        // The job list is drawn with a vertical LinearLayoutManager and caches up to 20 item
        // views.
        joblist.setHasFixedSize(true);
        joblist.setItemViewCacheSize(20);
        joblist.setDrawingCacheEnabled(true);
        joblist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        joblist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        shopicons.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        caricon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        // One tinted Drawable instance is shared by both date fields, and another by both time
        // fields. Each colour filter is therefore applied once and shows on both views.
        Drawable dateicon = getApplicationContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        Drawable timeicon = getApplicationContext().getResources().getDrawable(R.drawable.ic_access_time);
        if (dateicon != null) {
            dateicon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            selectebookddate.setCompoundDrawablesWithIntrinsicBounds(dateicon, null, null, null);
            completedddate.setCompoundDrawablesWithIntrinsicBounds(dateicon, null, null, null);
        }
        if (timeicon != null) {
            timeicon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            selectebookedtime.setCompoundDrawablesWithIntrinsicBounds(timeicon, null, null, null);
            completedtime.setCompoundDrawablesWithIntrinsicBounds(timeicon, null, null, null);
        }

        // When ShowTime is empty, neither booked field is touched, so they keep whatever the
        // layout defines.
        if(!TextUtils.isEmpty(appointData.getAppointmentData().getShowTime())) {
            // Change_DateFormat returns null when parsing fails, and both fields are then blank; the
            // output format is expected to put the date first and the time after a space.
            String date = Change_DateFormat(appointData.getAppointmentData().getAppointmentTHTime());
            String[] datetime = date != null ? date.split(" ") : new String[]{"", ""};
            // A ShowTime of "0" hides the time view and shows only the date. Any other non-empty
            // value shows both.
            if (appointData.getAppointmentData().getShowTime().
                    equalsIgnoreCase("0")) {
                selectebookedtime.setVisibility(View.GONE);
                selectebookddate.setText(datetime[0]);
                selectebookddate.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            } else {
                selectebookddate.setText(datetime[0]);
                selectebookddate.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                selectebookedtime.setVisibility(View.VISIBLE);
                String time = null;
                // With two tokens, for example a date and "14:30", the second token is the time.
                // The fallback array for a failed parse also has two entries, so it takes this
                // branch and yields an empty time.
                if(datetime.length == 2) {
                    time = datetime[1];
                }else{
                    // Otherwise a third token is read as the marker. For a date followed by
                    // "10:30" and "PM", the text becomes "10:30 pm".
                    if (!TextUtils.isEmpty(datetime[1])) {
                        time = datetime[1];
                        if (!TextUtils.isEmpty(datetime[2])) {
                            // A marker containing "AM" becomes "am"; anything else has "PM"
                            // replaced by "pm", and a token holding neither is left unchanged.
                            if (datetime[2].contains("AM")) {
                                datetime[2] = datetime[2].replace("AM","am");
                            }else{
                                datetime[2] = datetime[2].replace("PM","pm");
                            }
                            time += " " + datetime[2];
                        }
                    }
                }
                selectebookedtime.setText(time);
                selectebookedtime.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        }
        // The completed end time is always parsed and split, unlike the booked time; an
        // unparseable AppointmentTHEndTime leaves both fields blank.
        String enddate = Change_DateFormat(appointData.getAppointmentData().getAppointmentTHEndTime());
        String[] endtime = enddate != null ? enddate.split(" ") : new String[]{"", ""};
        completedddate.setText(endtime[0]);
        completedddate.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // The completed time view is made visible whatever ShowTime says.
        completedtime.setVisibility(View.VISIBLE);
        String endAppTime = null;
        // The completed time is split the same way as the booked time: two tokens give the second
        // as the time, and three append the lowercased AM/PM marker.
        if(endtime.length == 2){
            endAppTime = endtime[1];
        }else{
            if (!TextUtils.isEmpty(endtime[1])) {
                endAppTime = endtime[1];
                if (!TextUtils.isEmpty(endtime[2])) {
                    if (endtime[2].contains("AM")) {
                        endtime[2] = endtime[2].replace("AM","am");
                    }else{
                        endtime[2] = endtime[2].replace("PM","pm");
                    }
                    endAppTime += " " + endtime[2];
                }
            }
        }

        completedtime.setText(endAppTime);
        completedtime.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // The adapter is attached only when the job list is non-empty. A null or empty list hides
        // the jobs title, while the RecyclerView stays visible without an adapter.
        if (appointData.getAppointmentData().getAppJobEntry() != null) {
            if (appointData.getAppointmentData().getAppJobEntry().size() > 0) {
                joblist.setAdapter(new RatingAppointlstAdapter(getApplicationContext(), appointData.getAppointmentData().getAppJobEntry()));
            } else {
                jobtitle.setVisibility(View.GONE);
            }
        } else {
            jobtitle.setVisibility(View.GONE);
        }

        // The title text depends on the "ParentShopSK" preference, which defaults to empty. A
        // value equal to "221" selects the "Jobs" string, and anything else selects
        // "Jobs_Packages". The text is set even when the title was hidden above.
        if (mPrefsMgr.getString("ParentShopSK", "").equalsIgnoreCase("221")) {
            jobtitle.setText(CommonCheck.GetLanguageObject("Jobs"));
        } else {
            jobtitle.setText(CommonCheck.GetLanguageObject("Jobs_Packages"));
        }
        // Without a subtitle colour, the title keeps the colour defined in the layout.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())){
            jobtitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
    }

    // Converts a UTC timestamp to the display format stored in preferences; null if it can't be parsed.
    public String Change_DateFormat(String currentDate) {

        // strDT stays null unless both parsing and formatting succeed, which is how callers detect
        // failure.
        String strDT = null;
        try {
            // The input pattern comes from the "And_DateTimeUTCFormat" preference, and the input
            // is read as UTC. Only ParseException is caught, so an invalid pattern, or a null
            // timestamp, throws out of this method instead of returning null.
            SimpleDateFormat format = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeUTCFormat", ""));
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(currentDate);
            // No time zone is set on this formatter, so it formats in the device's default zone.
            // For example, 10:00 UTC is shown as 15:00 on a device set five hours ahead.
            SimpleDateFormat postFormater = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeFormat", ""));
            strDT = postFormater.format(date);
            return strDT;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDT;
    }
    @Override
    public void onClick(View view) {
        // Only the back button is handled; finish closes this activity and returns to whichever
        // screen opened it.
        switch (view.getId()){
            case R.id.backbutton:
                finish();
                break;
        }
    }
    }
