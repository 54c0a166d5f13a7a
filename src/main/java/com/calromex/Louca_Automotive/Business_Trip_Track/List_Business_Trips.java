/*
 * Shows a customer's completed business trips, lets the user narrow them by date range and licence
 * plate, and emails the filtered report. onCreate themes the screen from LoginDetails and starts
 * an asynchronous vehicle-list request that fills the plate spinner's backing list. It then shows
 * the initial trips, passed as JSON in the launching intent. The filter dialog collects dates into
 * Start_Date_API and End_Date_API through a shared DatePicker listener. getFilterDetails reloads
 * the list and also stores the filter in str_from, str_to and str_plate, which SendMail later
 * sends with the address.
 */
package com.calromex.Louca_Automotive.Business_Trip_Track;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daldaria.common.app.SystemManager;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.List_Trip_Track_Adapter;
import com.calromex.Louca_Automotive.models.GetBusinessTripTrackerList;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.calromex.Louca_Automotive.models.GetVehicleListOutput;
import com.calromex.Louca_Automotive.models.ListBusinessTripTrackerByLicencePlateNoRequest;
import com.calromex.Louca_Automotive.models.SendMailRequest;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the back, filter and send views, which onClick dispatches by
 * view id.
 */
public class List_Business_Trips extends AppCompatActivity implements View.OnClickListener {

    /**
     * Trip list; each filter result replaces its adapter as a whole rather than updating it in
     * place.
     */
    RecyclerView mVehcilelist;
    /**
     * The email dialog that is open, kept so the SendMail callback can dismiss it on success.
     */
    AlertDialog alertDialog = null;
    /**
     * Date fields of the most recently opened filter dialog. They are reassigned on each opening,
     * so the date listener writes to the dialog on screen.
     */
    TextView txt_date_start,txt_date_end;
    /**
     * Picked dates in month-day-year form with a trailing space, as sent to the server; the text
     * views show a display form instead.
     */
    String Start_Date_API,End_Date_API;
    /**
     * Filter last sent by getFilterDetails. Each is null until that method has run, or when its
     * value was left empty.
     */
    String str_from,str_to,str_plate;
    // true while the start date is being picked, false for the end date
    boolean end_start=false;
    /**
     * Spinner source, appended by the vehicle-list callback: a localized placeholder first, then
     * one plate per vehicle. It is empty until that request succeeds.
     */
    ArrayList<String> mLicense_plate_array = new ArrayList<>();
    AppProcessBar mApp_Process_bar;
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__business__trips);
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr=PreferenceManager.getInstance();
        // Status-bar theming runs only above Lollipop, that is from API 22 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                w.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                w.setStatusBarColor(Color.TRANSPARENT);
            }

            if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                View decor = getWindow().getDecorView();
                // A black configured status bar gets the light-status-bar flag, which draws dark
                // icons; any other value leaves the flags unchanged.
                if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }

        }


        // Both branches lock portrait, so the orientation is the same on every SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        LinearLayout main_view = (LinearLayout) findViewById(R.id.Toplayout);


        final String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            // A configured background source takes priority over the home background colour. It
            // is fetched on a worker thread and set when it arrives.
            CommonCheck.loadBackground(mBackground_Source, getWindow().getDecorView());
        } else {
            // Color.parseColor throws IllegalArgumentException on an empty or malformed string, so
            // HomeBGColor must hold a colour whenever no background source is set.
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // One progress dialog serves all three requests. Each callback closes it through
        // closeIfShowing, in some paths twice.
        mApp_Process_bar=new AppProcessBar(this);
        ImageView back = (ImageView) findViewById(R.id.backbutton);

        ImageView tracklist = (ImageView) findViewById(R.id.tracklist);
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            tracklist.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        }
        TextView send = (TextView) findViewById(R.id.send);
        TextView title = (TextView) findViewById(R.id.title);
        // Rounded button background: the eight radii are the x and y values for each of the four
        // corners, all 20 pixels. ButtonBGColor is parsed with no emptiness check, so it must hold
        // a valid colour.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        drawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        send.setBackground(drawable);
        if(!TextUtils.isEmpty(LoginDetails.getButtonTextColor())){
            send.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }

        // Button and title texts are looked up by key through CommonCheck.GetLanguageObject, so
        // they follow the loaded language labels.
        send.setText(CommonCheck.GetLanguageObject("export_send"));

        send.setOnClickListener(this);
        tracklist.setOnClickListener(this);
        back.setOnClickListener(this);


        mVehcilelist = (RecyclerView) findViewById(R.id.vehiclelist);
        mVehcilelist.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views ready for reuse, trading memory for smoother
        // scrolling.
        mVehcilelist.setItemViewCacheSize(20);
        mVehcilelist.setDrawingCacheEnabled(true);
        mVehcilelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager llm=new LinearLayoutManager(getApplicationContext());
        mVehcilelist.setLayoutManager(llm);

        title.setText(CommonCheck.GetLanguageObject("completed_trips"));
        Drawable yourDrawable;
        // RTL layouts get a different arrow drawable from LTR ones.
        if (!CommonCheck.isRTLLayoutDirection()) {
            yourDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            yourDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (yourDrawable != null) {

            // The tinted arrow is set on the back view only when a title colour is configured;
            // otherwise the back view keeps the image from its layout.
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                yourDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                back.setImageDrawable(yourDrawable);
            } else {
                yourDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            }
        }


        // The vehicle request is asynchronous. It returns at once, and the plate list fills later
        // on the main thread, after the initial trips below are shown.
        try {
            Get_Vehicle_List();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The launching intent must carry the trip list as JSON under this key; without extras
        // getExtras() returns null and the activity fails here.
        String Business_Track_List = getIntent().getExtras().getString("ListBusinessTrip");
        GetBusinessTripTrackerList Bean = new Gson().fromJson(Business_Track_List, GetBusinessTripTrackerList.class);

        // The initial payload is read from ListOfCompleteBusinessTripTracker, while filter results
        // use ListOfBusinessTripTracker. With a null or empty list no adapter is set, and the
        // screen stays blank until a filter succeeds.
        if (Bean.ListOfCompleteBusinessTripTracker != null && Bean.ListOfCompleteBusinessTripTracker.size() > 0) {
            ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> mInfo = (ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker>)Bean.ListOfCompleteBusinessTripTracker;
            List_Trip_Track_Adapter trips = new List_Trip_Track_Adapter(List_Business_Trips.this, mInfo);
            mVehcilelist.setAdapter(trips);

        }


    }

    private void Get_Vehicle_List() {
        // The loading dialog shown here is closed by whichever callback runs, or by the catch
        // below if building the call throws.
        mApp_Process_bar.showDialog(CommonCheck.GetLanguageObject("loading"));
        try {
            LoginDetails.getCUSTOMERSK();
            GetCustomer_Vehicle_Request data=new GetCustomer_Vehicle_Request();
            // IDs are sent as strings, and every request in this class sets NeedLangaugeLabel to
            // "Y".
            data.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
            data.setNeedLangaugeLabel("Y");
            data.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
            Call<GetVehicleListOutput> Op = CommonCheck.GetServicesUpgrade().getVehicleList(data);
            Op.enqueue(new Callback<GetVehicleListOutput>() {
                @Override
                public void onResponse(Call<GetVehicleListOutput> call, Response<GetVehicleListOutput> response) {
                    mApp_Process_bar.closeIfShowing();

                    // Only the loading dialog closes here for codes other than 200. Only a
                    // transport failure reaches onFailure.
                    if (response.code() == 200) {
                        GetVehicleListOutput mInfo = response.body();
                        if (mInfo != null && !mInfo.getServerMsg().Msg.isEmpty()) {
                            mApp_Process_bar.closeIfShowing();
                            // Plates are added only when the server message is SUCCESS; any other
                            // message leaves the spinner list empty.
                            if (mInfo.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                                    // The placeholder is added only when at least one vehicle
                                    // exists. Two vehicles give [placeholder, plate1, plate2].
                                    // With none the list stays empty, and the filter spinner then
                                    // has no selection.
                                    if (mInfo.getCustVehiclesList().size() > 0) {
                                        mLicense_plate_array.add(CommonCheck.GetLanguageObject("License_No"));
                                        for (int i = 0; i < mInfo.getCustVehiclesList().size(); i++) {
                                            mLicense_plate_array.add(((GetVehicleListOutput.CustVehiclesList) mInfo.getCustVehiclesList().get(i)).getLicencePlateNo());
                                        }
                                    }

                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetVehicleListOutput> call, Throwable t) {
                    mApp_Process_bar.closeIfShowing();
                    // Shows a generic localized failure message; the plate list stays as it was.
                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                }
            });

        } catch (Exception e) {
            // Only the loading dialog is closed here; the user sees no message.
            mApp_Process_bar.closeIfShowing();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.backbutton:
                finish();
                break;

            case R.id.tracklist:
                Show_Filter_Details();
                break;

            case R.id.send:
                Process_Email();
                break;
        }

    }

    /**
     * Each call builds a new non-cancelable dialog, so the user must pick both dates again every
     * time. The old Start_Date_API and End_Date_API values remain until overwritten, but
     * validation reads the new text views, which start empty.
     */
    private void Show_Filter_Details() {
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View mAction = li.inflate(R.layout.filter_business_tracker_list, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(mAction);
        alert.setCancelable(false);
        final AlertDialog finalAlertDialog = alert.create();
        finalAlertDialog.show();
        TextView title=(TextView)mAction.findViewById(R.id.titleheader);
        title.setText(CommonCheck.GetLanguageObject("Filter"));
        title.setTextColor(Color.parseColor("#325BA0"));
        txt_date_start=(TextView)mAction.findViewById(R.id.txt_date_start);
        txt_date_start.setHint(CommonCheck.GetLanguageObject("from_date"));
        txt_date_end=(TextView)mAction.findViewById(R.id.txt_date_end);
        txt_date_end.setHint(CommonCheck.GetLanguageObject("to_date"));
        Drawable drawable= getApplicationContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            txt_date_start.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null);
            txt_date_end.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null);
        }


        final Spinner spinner=(Spinner)mAction.findViewById(R.id.spinner);
        // The adapter is backed by the shared plate list. If the vehicle request has not succeeded
        // yet, the spinner has no entries.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(List_Business_Trips.this,
                android.R.layout.simple_spinner_item,mLicense_plate_array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        TextView no=(TextView) mAction.findViewById(R.id.no);
        TextView yes=(TextView) mAction.findViewById(R.id.yes);
        no.setText(CommonCheck.GetLanguageObject("Cancel"));
        yes.setText(CommonCheck.GetLanguageObject("Ok"));
        yes.setTextColor(Color.parseColor("#325BA0"));
        no.setTextColor(Color.parseColor("#325BA0"));

        no.setOnClickListener(v -> finalAlertDialog.dismiss());
        // Setting end_start before the picker opens tells the shared mDateSetListener which field
        // and text view to fill. Both pickers open on today's date.
        txt_date_start.setOnClickListener(v -> {
            end_start=true;
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dp = new DatePickerDialog(List_Business_Trips.this,new mDateSetListener(),  year,  month,  day);
            dp.show();
        });

        txt_date_end.setOnClickListener(v -> {
            end_start=false;
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dp = new DatePickerDialog(List_Business_Trips.this,new mDateSetListener(),  year,  month,  day);
            dp.show();
        });

        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String start_date=txt_date_start.getText().toString();
                String end_date=txt_date_end.getText().toString();
                // With an empty spinner nothing is selected, so the plate becomes an empty string.
                // That passes the placeholder check below, and getFilterDetails then sends it as
                // null.
                String selected_plate=spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "";

                // Checks run in order and stop at the first failure: from date, then to date, then
                // the placeholder entry.
                if (TextUtils.isEmpty(start_date)){
                    ShowBar(CommonCheck.GetLanguageObject("Select_Fromdate"));
                }
                else if (TextUtils.isEmpty(end_date)){
                    ShowBar(CommonCheck.GetLanguageObject("Select_Todate"));
                }
                else if (selected_plate.equalsIgnoreCase(CommonCheck.GetLanguageObject("License_No"))){
                    ShowBar(CommonCheck.GetLanguageObject("Select_LicensePlate"));
               }
                else
                {
                    finalAlertDialog.dismiss();
                    try {
                        // Passes the API-format fields set by the date listener, not the display
                        // text just checked.
                        getFilterDetails(Start_Date_API,End_Date_API,selected_plate);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * Both date pickers share this listener; which date it writes depends on end_start at the
     * moment a date is set.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener
    {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // Any exception is swallowed and the text view keeps its previous text, so an empty
            // field is then reported as missing by the OK check.
            try {

                // DatePicker months are zero-based, so index 2 becomes 3. A one-digit month is
                // zero-padded: month 3 with day 5 gives "03-5-", then the year and a space. Month
                // 11 stays "11-". Days are never padded.
                monthOfYear=monthOfYear+1;
                if(String.valueOf(monthOfYear).length()<=1)
                {
                    if(end_start)
                    {
                        Start_Date_API="0"+monthOfYear+"-"+dayOfMonth+"-"+year+" ";
                        txt_date_start.setText(CommonCheck.getDateFormatforView(Start_Date_API));
                    }
                    else
                    {
                        End_Date_API="0"+monthOfYear+"-"+dayOfMonth+"-"+year+" ";
                        txt_date_end.setText(CommonCheck.getDateFormatforView(End_Date_API));
                    }

                }
                else
                {
                    // This branch tests end_start the other way round but fills the same field and
                    // text view for each case as the one-digit branch.
                    if(!end_start)
                    {
                        End_Date_API=monthOfYear+"-"+dayOfMonth+"-"+year+" ";
                        txt_date_end.setText(CommonCheck.getDateFormatforView(End_Date_API));
                    }
                    else
                    {
                        Start_Date_API=monthOfYear+"-"+dayOfMonth+"-"+year+" ";
                        txt_date_start.setText(CommonCheck.getDateFormatforView(Start_Date_API));

                    }

                }
            } catch (Exception e) {

            }
        }

    }


    /**
     * The dialog stays open while the mail request runs; alertDialog keeps a reference so a
     * successful response can close it.
     */
    private void Process_Email() {
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View view = li.inflate(R.layout.emaillayout, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(view);
        alert.setCancelable(false);
        final AlertDialog finalAlertDialog = alert.create();
        finalAlertDialog.show();
        alertDialog = finalAlertDialog;
        TextView title=(TextView)view.findViewById(R.id.titleheader);
        title.setText(CommonCheck.GetLanguageObject("Send_emailto"));
        title.setTextColor(Color.parseColor("#325BA0"));
        final EditText email = (EditText) view.findViewById(R.id.emailid);
        email.setHint(CommonCheck.GetLanguageObject("Email"));
        TextView no = (TextView) view.findViewById(R.id.no);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        no.setText(CommonCheck.GetLanguageObject("Cancel"));
        yes.setText(CommonCheck.GetLanguageObject("submit"));
        yes.setTextColor(Color.parseColor("#325BA0"));
        no.setTextColor(Color.parseColor("#325BA0"));


        no.setOnClickListener(v -> finalAlertDialog.dismiss());

        yes.setOnClickListener(v -> {

            // The address is trimmed and only needs to contain an @. Empty input and input without
            // one each get their own message.
            String s = email.getText().toString().trim();
            if(TextUtils.isEmpty(s)){
                Toast.makeText(List_Business_Trips.this, CommonCheck.GetLanguageObject("Enter_Email"), Toast.LENGTH_SHORT).show();
            }else if (!s.contains("@")){
                Toast.makeText(List_Business_Trips.this, CommonCheck.GetLanguageObject("Enter_valid_email"), Toast.LENGTH_SHORT).show();
            }
            else{
                // The loader is shown here, before SendMail builds the request, and is closed in
                // its callbacks or its catch.
                mApp_Process_bar.showDialog(CommonCheck.GetLanguageObject("loading"));
                try {
                    SendMail(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Sends the stored filter together with the address. If no filter has run yet, from, to and
     * plate are all null, so the request carries only the customer and the address.
     */
    public void SendMail(final String s) throws Exception
    {
        try {
            SendMailRequest data=new SendMailRequest();
            data.CustomerSK=LoginDetails.getCUSTOMERSK();
            data.FromDate=str_from;
            data.ToDate=str_to;
            data.LicencePlateNo=str_plate;

            data.EmailID=s;
            data.setNeedLangaugeLabel("Y");

            Call<Server_Message_Response> Op = CommonCheck.GetServicesUpgrade().SendMail(data);
            Op.enqueue(new Callback<Server_Message_Response>() {
                @Override
                public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                    mApp_Process_bar.closeIfShowing();
                    if (response.code() == 200) {
                        Server_Message_Response mInfo = response.body();
                        if (mInfo != null && !mInfo.getMsg().isEmpty()) {
                            mApp_Process_bar.closeIfShowing();
                            // On SUCCESS the server's display message is shown through
                            // GetLanguageObject and the email dialog closes. Any other message is
                            // shown the same way, but the dialog stays open for another try.
                            if (mInfo.getMsg().equalsIgnoreCase("SUCCESS")){
                                ShowBar(CommonCheck.GetLanguageObject(mInfo.getDisplayMsg()));
                                alertDialog.dismiss();
                            }else{
                                ShowBar(CommonCheck.GetLanguageObject(mInfo.getDisplayMsg()));
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                    mApp_Process_bar.closeIfShowing();
                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                }
            });

        } catch (Exception e) {
            mApp_Process_bar.closeIfShowing();
        }
    }

    /**
     * A short toast shown with this activity as its context.
     */
    private void ShowBar(String message) {
        Toast.makeText(List_Business_Trips.this, message, Toast.LENGTH_SHORT).show();
    }

    ///////LOADING FILTER DETAILS FROM SERVER///////////
    public void getFilterDetails(String mvalue, String mvalue1, String mvalue2) throws Exception {
        try {


            mApp_Process_bar.showDialog(CommonCheck.GetLanguageObject("loading"));
            // Empty inputs become null, so the server receives no bound for that field. For
            // example, a picked start date with an empty end date sends FromDate set and ToDate
            // null. The plate is also dropped when it equals the literal "License Plate".
            if (TextUtils.isEmpty(mvalue)) {
                mvalue=null;
            }
            if (TextUtils.isEmpty(mvalue1)) {
                mvalue1=null;
            }
            if (TextUtils.isEmpty(mvalue2) || mvalue2.equalsIgnoreCase("License Plate")) {
                mvalue2=null;
            }
            // The mail sends the same filter as the list on screen.
            str_from=mvalue;
            str_to=mvalue1;
            str_plate=mvalue2;

            ListBusinessTripTrackerByLicencePlateNoRequest data=new ListBusinessTripTrackerByLicencePlateNoRequest();
            data.CustomerSK=LoginDetails.getCUSTOMERSK();
            data.FromDate=mvalue;
            data.ToDate=mvalue1;
            data.LicencePlateNo=mvalue2;
            data.setNeedLangaugeLabel("Y");

            // The response uses the same model class as the intent payload, but the trips come
            // from a different list field.
            Call<GetBusinessTripTrackerList> Op = CommonCheck.GetServicesUpgrade().ListBusinessTripTrackerByLicencePlateNo(data);
            Op.enqueue(new Callback<GetBusinessTripTrackerList>() {
                @Override
                public void onResponse(Call<GetBusinessTripTrackerList> call, Response<GetBusinessTripTrackerList> response) {
                    mApp_Process_bar.closeIfShowing();

                    if (response.code() == 200) {

                        GetBusinessTripTrackerList mInfo = response.body();
                        // Only the loading dialog closes for a non-200 code, a null body or an
                        // empty message. The adapter stays as it was.
                        if (mInfo != null && !mInfo.ServerMsg.Msg.isEmpty()) {
                            if(mInfo.ServerMsg.Msg.equalsIgnoreCase("SUCCESS")) {


                                // A SUCCESS with a null list keeps the current adapter; the loader
                                // was already closed above.
                                if (mInfo.ListOfBusinessTripTracker != null) {
                                    ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> mInfo1 = (ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker>)mInfo.ListOfBusinessTripTracker;
                                    List_Trip_Track_Adapter trips = new List_Trip_Track_Adapter(List_Business_Trips.this, mInfo1);
                                    mVehcilelist.setAdapter(trips);
                                    mApp_Process_bar.closeIfShowing();
                                }
                            }else{
                                // Any message other than SUCCESS empties the list on screen by
                                // installing an adapter over a new empty list.
                                mApp_Process_bar.closeIfShowing();
                                ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> mInfo1 = new ArrayList<>();
                                mInfo1.clear();
                                List_Trip_Track_Adapter trips = new List_Trip_Track_Adapter(List_Business_Trips.this, mInfo1);
                                mVehcilelist.setAdapter(trips);
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetBusinessTripTrackerList> call, Throwable t) {
                    mApp_Process_bar.closeIfShowing();
                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                }
            });

        } catch (Exception e) {
            mApp_Process_bar.closeIfShowing();
        }

    }
    /**
     * Despite its name this shows a toast, using the context from SystemManager instead of the
     * activity.
     */
    public void Show_Snackbar(String mMessage) {
        Toast.makeText(SystemManager.getContext(), mMessage, Toast.LENGTH_SHORT).show();

    }
}
