/*
 * Shows a fuel-fill tracker for one of the signed-in user's vehicles: a line chart of per-fill
 * values, a list of past fills, and a dialog for recording a new fill. Variableinit themes the
 * screen from login settings, reads the vehicle list from the session and opens a vehicle picker.
 * Picking a vehicle through onMethodCallback sets mCustomerVehicleSK and calls
 * GetListOfFuelTracker, whose reply feeds setData for the chart and a Fuel_List_Adapter for the
 * list. The floating button opens ShowDialogAddFuelTrack only once a vehicle has been picked, and
 * a successful add dismisses that dialog and fetches the list again. mCustomerVehicleSK,
 * aListChildmodel, the dialogs and the progress bar are shared across these steps, and the network
 * results arrive in Retrofit callbacks.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Fuel_Vehicle_GraphOnclick;
import com.calromex.Louca_Automotive.Interface_Onclick.Fuel_tracker_vehicle_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.Session_Manager;
import com.calromex.Louca_Automotive.adapters.Fuel_List_Adapter;
import com.calromex.Louca_Automotive.adapters.Fuel_Tracker_veh_Adapter;
import com.calromex.Louca_Automotive.models.AddFuelTrackerRequest;
import com.calromex.Louca_Automotive.models.Fuel_Child_input;
import com.calromex.Louca_Automotive.models.Fuel_List_Output;
import com.calromex.Louca_Automotive.models.Fuel_group_input;
import com.calromex.Louca_Automotive.models.GETLISTOFFUELINPUT;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.AppUtils;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the back button, floating button and vehicle label, as the
 * chart's gesture and value listener, and as the vehicle callbacks handed to the two adapters.
 */
public class Fuel_Tracker extends AppCompatActivity implements View.OnClickListener, OnChartGestureListener,
        OnChartValueSelectedListener, Fuel_tracker_vehicle_Onclick, Fuel_Vehicle_GraphOnclick {
    /**
     * Vehicles read from the session in Variableinit and never null afterwards; the positions
     * passed to onMethodCallback index into this list.
     */
    private java.util.ArrayList<Fuel_Child_input> aListChildmodel = new java.util.ArrayList<>();
    /**
     * The current vehicle-picker dialog, which Load_Vehicles_List rebuilds on each call;
     * onMethodCallback dismisses whichever one is current.
     */
    private AlertDialog builder_child;
    private RecyclerView mList_Fuel;
    private Fuel_List_Adapter Fueladapter;
    private LineChart mChart;
    private TextView mShow_label;
    /**
     * A value of 0 means no vehicle has been picked yet, and the floating button uses that to
     * choose between the add dialog and the picker. mVehicle_Size is refreshed by every
     * Load_Vehicles_List call.
     */
    private int mCustomerVehicleSK = 0, mVehicle_Size;
    public RelativeLayout mParent_views;
    AppProcessBar mApp_Processbar;
    private PreferenceManager mPrefsMgr;
    private TextView verticalTextView;
    private TextView dateText;
    /**
     * Set when the add dialog opens and again when a date is picked in mDateSetListener.
     */
    private String Date_String_API;

    /**
     * Chart rows from the last SUCCESS reply that had any; setData reads them by index.
     */
    private ArrayList<Fuel_List_Output.FuelTackerChart> list_VehicleMilageAndDistance;
    /**
     * The add-fill dialog, kept as a field so the Cancel button and the add callback can dismiss
     * it.
     */
    android.app.AlertDialog alertDialog = null;

    /**
     * Set only when a reply carries a non-empty value, so an empty value leaves the previous
     * vehicle's number in place.
     */
    private float MaxOfOdometerReading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before Variableinit, because every findViewById there needs this layout.
        setContentView(R.layout.activity_fuel__tracker);
        Variableinit();
    }


    /**
     * Applies the login theme colours, wires up the views and listeners, loads the saved vehicle
     * list, and finally opens the vehicle picker.
     */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        RelativeLayout top_layout = findViewById(R.id.toplayout);
        String mBackground_Source = Constants.mBackground_Source;
        // With a background image source, the home colour is set on the image view as well, so it
        // shows until Glide finishes loading and wherever the image does not cover.
        if (!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView mBackground = findViewById(R.id.layoutbackground);
            mBackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext())
                    .load(mBackground_Source).into(mBackground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            top_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            // 0 is a fully transparent colour, so an empty setting lets whatever lies behind show
            // through.
            top_layout.setBackgroundColor(0);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            // Only the exact value #000000, ignoring case, switches the status bar to dark icons;
            // any other colour keeps the default light icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // The test is strictly greater than Lollipop, so API 21 itself skips the status bar
        // colouring.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0);
            }
        }
        //lock the screen orientation portrait mode only
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Portrait is requested on every API level, since both branches make the same call.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mParent_views = (RelativeLayout) findViewById(R.id.parent);
        verticalTextView = findViewById(R.id.mi);
        // The unit label is replaced only when a length unit code exists; otherwise the layout
        // text stays.
        if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
            verticalTextView.setText(LoginDetails.getLengthUnitCode());
        }
        mChart = (LineChart) findViewById(R.id.graph);
        //noDataText property if there is no data in chart
        mChart.setNoDataText(CommonCheck.GetLanguageObject("No_Chartdata"));
        mShow_label = findViewById(R.id.show_expand_list);
        mShow_label.setText(CommonCheck.GetLanguageObject("Select_Vehicle"));
        // The right-pointing arrow on the vehicle label is tinted to the same blue as the dialog
        // headings.
        Drawable selectvdrawable = getResources().getDrawable(R.drawable.ic_keyboard_right);
        if (selectvdrawable != null) {
            selectvdrawable.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            mShow_label.setCompoundDrawablesWithIntrinsicBounds(null, null, selectvdrawable, null);
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        mList_Fuel = findViewById(R.id.fuellist);
        // The fill list is given a fixed size, a cache of 20 item views and a high-quality drawing
        // cache.
        mList_Fuel.setHasFixedSize(true);
        //Adding the caching properties to the recycler view
        mList_Fuel.setItemViewCacheSize(20);
        mList_Fuel.setDrawingCacheEnabled(true);
        mList_Fuel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mList_Fuel.setLayoutManager(mLayoutManager);
        mApp_Processbar = new AppProcessBar(this);
        ImageView back = findViewById(R.id.backbutton);
        TextView title = findViewById(R.id.tooltitle);
        title.setText(CommonCheck.GetLanguageObject("Fuel_Tracker"));
        back.setOnClickListener(this);
        Drawable arrow = null;
        // Right-to-left layouts get the right-pointing arrow, so the back arrow always points
        // toward the leading edge.
        if (!CommonCheck.isRTLLayoutDirection()) {
            arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        // When no title colour is set, only the title text is coloured and the back image keeps
        // whatever the layout gave it.
        if (arrow != null) {
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                back.setImageDrawable(arrow);
            } else {
                title.setTextColor(getResources().getColor(R.color.titlecolordefault));
            }
        }
        mShow_label.setOnClickListener(this);

        // The saved vehicle JSON is read through this session helper.
        Session_Manager user = new Session_Manager(this);

        Gson gson = new Gson();

        user.GetGroupFuel();
        new TypeToken<ArrayList<Fuel_group_input>>() {
        }.getType();
        // The vehicle list is read from the session as JSON, an empty or absent value giving an
        // empty list; the group list read and the TypeToken just above have results that are not
        // kept.
        aListChildmodel = gson.fromJson(user.GetChildFuel(), new TypeToken<ArrayList<Fuel_Child_input>>() {
        }.getType());
        if (aListChildmodel == null) {
            aListChildmodel = new ArrayList<>();
        }
        fab.setOnClickListener(this);
        // The icon tint is applied only when a button background colour is also set.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(LoginDetails.getButtonBGColor())));
            if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                fab.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        }
        // The picker opens as soon as the screen starts, so the user picks a vehicle before
        // anything is fetched.
        Load_Vehicles_List();
    }


    /**
     * Builds a fresh picker dialog each time it is called. With no vehicles, no adapter is
     * attached and the dialog is created but never shown; the label and a toast report that no
     * vehicles are available instead.
     */
    private void Load_Vehicles_List() {

        AlertDialog.Builder dialogBuilder_child = new AlertDialog.Builder(Fuel_Tracker.this);
        View dialogView = View.inflate(Fuel_Tracker.this,
                R.layout.recalls_vehicle_list, null);
        TextView textShowing = (TextView) dialogView.findViewById(R.id.head);
        textShowing.setTextColor(Color.parseColor("#325BA0"));
        textShowing.setText(CommonCheck.GetLanguageObject("Select_Vehicle"));
        RecyclerView vehiclelist = (RecyclerView) dialogView.findViewById(R.id.vehiclelist);
        vehiclelist.setHasFixedSize(true);
        //Adding the caching properties to the recycler view
        vehiclelist.setItemViewCacheSize(20);
        vehiclelist.setDrawingCacheEnabled(true);
        vehiclelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        vehiclelist.setLayoutManager(new LinearLayoutManager(Fuel_Tracker.this));
        //setting adapter to view list from get process
        if (aListChildmodel.size() > 0) {
            Fuel_Tracker_veh_Adapter vehilce_list_adapter = new Fuel_Tracker_veh_Adapter(Fuel_Tracker.this, aListChildmodel, this);
            vehiclelist.setAdapter(vehilce_list_adapter);
        }
        dialogBuilder_child.setView(dialogView);
        builder_child = dialogBuilder_child.create();
        // The window is widened to the full screen width before the dialog is shown.
        builder_child.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The floating button reads this count to decide whether there is anything to add a fill
        // for.
        mVehicle_Size = aListChildmodel.size();
        if (aListChildmodel.size() > 0) {
            builder_child.show();
        } else {
            mShow_label.setText(CommonCheck.GetLanguageObject("No_Vehicles_Available"));
            ShowBar(CommonCheck.GetLanguageObject("No_Vehicles_Available"));
        }
    }

    //Implementation for getting selected the VIN item from the Select vehicles list
    @Override
    public void onMethodCallback(int position) {
        // Label choice: the licence plate if present; otherwise year, make and model; otherwise
        // make and model. A year of "dont_know", matched in any case, is left out, so it shows as
        // "Make Model" instead of "dont_know Make Model".
        if (!TextUtils.isEmpty(aListChildmodel.get(position).getLicencePlateNo())) {
            mShow_label.setText(aListChildmodel.get(position).getLicencePlateNo());
        } else if (!TextUtils.isEmpty(aListChildmodel.get(position).getModelYear())) {
            if (aListChildmodel.get(position).getModelYear().equalsIgnoreCase("dont_know")) {
                mShow_label.setText(aListChildmodel.get(position).getMake() + " " + aListChildmodel.get(position).getModelName());
            } else {
                mShow_label.setText(aListChildmodel.get(position).getModelYear() + " " + aListChildmodel.get(position).getMake() + " " + aListChildmodel.get(position).getModelName());
            }
        } else {
            mShow_label.setText(aListChildmodel.get(position).getMake() + " " + aListChildmodel.get(position).getModelName());
        }
        // Selection can arrive while the picker is open, so it is closed before loading starts.
        if (builder_child.isShowing()) {
            builder_child.dismiss();
        }
        // The loading dialog opens before the network check; the no-network branch below closes
        // it, and otherwise the GetListOfFuelTracker callbacks do.
        mApp_Processbar.showDialog(CommonCheck.GetLanguageObject("loading"));
        // The vehicle key arrives as a string and is stored as an int; both the fetch and the add
        // request read it from this field.
        mCustomerVehicleSK = Integer.parseInt(aListChildmodel.get(position).getCustomerVehicleSK());
        try {
            if (CommonCheck.isNetworkAvailable(getApplicationContext()))
                GetListOfFuelTracker();
            else {
                mApp_Processbar.closeIfShowing();
                Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the message as a short toast.
     */
    public void Show_Snackbar_View(String Message, boolean is_logpss) {
        Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the vehicle key directly and fetches again without opening the loading dialog first.
     */
    @Override
    public void onMethodVehicleGraph(int mCustomerVehicleSK) {
        this.mCustomerVehicleSK = mCustomerVehicleSK;
        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
            GetListOfFuelTracker();
        } else {
            ShowBar(CommonCheck.GetLanguageObject("verifyint"));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view.
        switch (v.getId()) {
            case R.id.fab:
                // With vehicles present, a picked vehicle (non-zero key) opens the add dialog and
                // no pick reopens the picker.
                if (mVehicle_Size > 0) {
                    try {
                        if (mCustomerVehicleSK != 0) {
                            ShowDialogAddFuelTrack();
                        } else {
                            Load_Vehicles_List();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ShowBar(CommonCheck.GetLanguageObject("No_Vehicles_Available"));
                }
                break;
            case R.id.backbutton:
                // Closes this screen.
                Fuel_Tracker.this.finish();
                break;
            case R.id.show_expand_list:
                Load_Vehicles_List();
                break;
        }
    }

    /**
     * The chart gesture and value callbacks from here down are left empty; setData registers this
     * activity only because the interfaces require them.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Fetches the fill list and chart data for mCustomerVehicleSK. A non-SUCCESS message, an empty
     * list or a missing list hides the graph area and clears any chart data already drawn. A null
     * or empty chart list in a SUCCESS reply clears the chart too.
     */
    public void GetListOfFuelTracker() {
        try {
            // The request pairs the signed-in customer key with the currently picked vehicle key.
            GETLISTOFFUELINPUT getlistoffuelinput = new GETLISTOFFUELINPUT();
            getlistoffuelinput.CustomerSK = LoginDetails.getCUSTOMERSK();
            getlistoffuelinput.CustomerVehicleSK = mCustomerVehicleSK;
            // "Y" asks the service to include language labels in the reply.
            getlistoffuelinput.setNeedLangaugeLabel("Y");
            Call<Fuel_List_Output> mservice = CommonCheck.GetServicesUpgrade().Get_Fuel_list(getlistoffuelinput);
            // The call runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread, so they can touch the views directly.
            mservice.enqueue(new Callback<Fuel_List_Output>() {
                @Override
                public void onResponse(Call<Fuel_List_Output> call, Response<Fuel_List_Output> response) {
                    // The loading dialog is closed first on every response, whatever its status.
                    mApp_Processbar.closeIfShowing();
                    // Any status other than 200 changes nothing else on screen and shows no
                    // message.
                    if (response.code() == 200) {
                        Fuel_List_Output output = response.body();
                        if (output != null && !TextUtils.isEmpty(output.getServerMsg().getMsg())) {
                            if (output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                // Parsed as a float, so text such as "12345.6" is stored as
                                // 12345.6.
                                if (!TextUtils.isEmpty(output.getMaxOfOdometerReading())) {
                                    MaxOfOdometerReading = Float.parseFloat(output.getMaxOfOdometerReading());
                                }
                                mApp_Processbar.closeIfShowing();
                                // A missing or empty chart list clears the chart, so it never
                                // keeps the previous vehicle's data.
                                if (output.getFuelTackerChart() != null && output.getFuelTackerChart().size() > 0) {
                                        // The rows are stored before setData, because setData
                                        // reads them from the field and not from a parameter.
                                        list_VehicleMilageAndDistance = output.getFuelTackerChart();
                                        setData();
                                } else {
                                    if (mChart != null && mChart.getData() != null) {
                                        mChart.clearValues();
                                        mChart.clear();
                                        mChart.invalidate();
                                    }
                                }
                                if (output.getListOfFuelTracker() != null) {
                                    if (output.getListOfFuelTracker().size() > 0) {
                                        // The graph area is shown only when there are fills to
                                        // list.
                                        findViewById(R.id.rel_graph).setVisibility(View.VISIBLE);
                                        // Each reply gets a new adapter, replacing the previous
                                        // vehicle's rows in one step.
                                        Fueladapter = new Fuel_List_Adapter(Fuel_Tracker.this,
                                                output.getListOfFuelTracker(), Fuel_Tracker.this);
                                        mApp_Processbar.closeIfShowing();
                                        mList_Fuel.setAdapter(Fueladapter);
                                    } else {
                                        mApp_Processbar.closeIfShowing();
                                        // With an empty list, the graph area is hidden, the unit
                                        // label is reset from the chart's km/L label back to the
                                        // length unit, and any drawn data is cleared.
                                        findViewById(R.id.rel_graph).setVisibility(View.GONE);
                                        if (mChart != null && mChart.getData() != null) {
                                            if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
                                                verticalTextView.setText(LoginDetails.getLengthUnitCode());
                                            }
                                            // The description is reset to the default label before
                                            // the chart is emptied.
                                            mChart.setDescription(getString(R.string.desclabel));
                                            mChart.clearValues();
                                            mChart.clear();
                                            mChart.invalidate();
                                        }
                                    }

                                } else {
                                    mApp_Processbar.closeIfShowing();
                                    // A missing list is handled the same way as an empty one.
                                    findViewById(R.id.rel_graph).setVisibility(View.GONE);
                                    if (mChart != null && mChart.getData() != null) {
                                        if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
                                            verticalTextView.setText(LoginDetails.getLengthUnitCode());
                                        }
                                        mChart.setDescription(getString(R.string.desclabel));
                                        mChart.clearValues();
                                        mChart.clear();
                                        mChart.invalidate();
                                    }
                                }
                            } else {
                                mApp_Processbar.closeIfShowing();
                                // A reply whose message is not SUCCESS hides the graph area and
                                // clears the chart the same way.
                                findViewById(R.id.rel_graph).setVisibility(View.GONE);
                                if (mChart != null && mChart.getData() != null) {
                                    if (!TextUtils.isEmpty(LoginDetails.getLengthUnitCode())) {
                                        verticalTextView.setText(LoginDetails.getLengthUnitCode());
                                    }
                                    mChart.setDescription(getString(R.string.desclabel));
                                    mChart.clearValues();
                                    mChart.clear();
                                    mChart.invalidate();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Fuel_List_Output> call, Throwable t) {
                    // On failure only the loading dialog closes; the previous chart and list stay
                    // and no message is shown.
                    mApp_Processbar.closeIfShowing();
                }
            });
        } catch (Exception e) {
            mApp_Processbar.closeIfShowing();
            e.printStackTrace();
        }
    }

    /**
     * Shows a short toast with the given text.
     */
    final void ShowBar(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Configures the chart and builds a single line dataset from list_VehicleMilageAndDistance.
     * Each row's MPG becomes a y value at x index i, labelled by its SeqNo. For example, rows (MPG
     * "12.5", SeqNo 1) and (MPG "14", SeqNo 2) give the points (0, 12.5) and (1, 14) with the
     * labels "1" and "2".
     */
    private void setData() {
        try {
            // While data is drawn, the vertical axis label switches to the km/L text; the clearing
            // branches in GetListOfFuelTracker set it back to the length unit.
            verticalTextView.setText(CommonCheck.GetLanguageObject("KM_L"));
            // The chart view is looked up again, so this works even if the field was never set.
            mChart = (LineChart) findViewById(R.id.graph);
            mChart.setDescription(getString(R.string.desclabel));
            mChart.setOnChartGestureListener(this);
            mChart.setOnChartValueSelectedListener(this);
            mChart.setDrawGridBackground(false);
            // enable touch gestures
            mChart.setTouchEnabled(true);
            // enable scaling and dragging
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setScaleXEnabled(true);
            mChart.setScaleYEnabled(true);
            // if disabled, scaling can be done on x- and y-axis separately
            mChart.setPinchZoom(true);
            XAxis xAxis = null;
            YAxis yAxisleft = null;
            YAxis yAxisRight = null;

            // Grid lines are turned on for both y axes and the x axis, but the right axis is then
            // disabled, so only the left one is drawn.
            yAxisleft = mChart.getAxisLeft();
            yAxisleft.setDrawGridLines(true);


            xAxis = mChart.getXAxis();
            xAxis.setDrawGridLines(true);

            yAxisRight = mChart.getAxisRight();
            yAxisRight.setDrawGridLines(true);

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            yAxisRight.setEnabled(false);

            // Both y axes start at zero, so the values are measured against zero and not against
            // their own minimum.
            yAxisleft.setStartAtZero(true);
            yAxisRight.setStartAtZero(true);
            // The points are animated along x over 1500 ms.
            mChart.animateX(1500);
            mChart.invalidate();
            Legend l = mChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setWordWrapEnabled(true);
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            String[] xVals = new String[list_VehicleMilageAndDistance.size()];
            String[] yVals1 = new String[list_VehicleMilageAndDistance.size() + 1];
            for (int i = 0; i < list_VehicleMilageAndDistance.size(); i++) {
                // A non-numeric MPG throws here and is caught at the end of the method, so
                // mChart.setData is skipped and the chart keeps whatever it showed before.
                yVals.add(new Entry(Float.parseFloat(list_VehicleMilageAndDistance.get(i).getMPG()), i));
                xVals[i] = String.valueOf(list_VehicleMilageAndDistance.get(i).getSeqNo());
            }
            LineDataSet set1;
            set1 = new LineDataSet(yVals, "");
            // disable dashed line highlight
            set1.disableDashedHighlightLine();
            set1.setColor(Color.BLUE);
            set1.setCircleColor(Color.BLUE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(10f);
            set1.setDrawFilled(false);
            // API 18 and newer use only the faded drawable as the fill; older versions also get a
            // black fill colour.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_color);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
                set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_color));
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets
            // The label array and the entries line up by index, so xVals[i] labels the entry whose
            // x index is i.
            LineData data = new LineData(xVals, dataSets);
            mChart.setData(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns today's date as month-day-year with two-digit month and day, formatted in the
     * default locale.
     */
    public static String getDateCreated() {
        Format formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        return formatter.format(Calendar.getInstance().getTime());
    }

    /**
     * Reads a month-day-year string and rewrites it in the "And_DateFormat" pattern stored in
     * preferences. parse(String) reads from the start and ignores trailing text, so the space that
     * mDateSetListener appends does no harm.
     */
    private String Change_SelectedDate(String schedduleDate) {
        SimpleDateFormat parser = null;
        SimpleDateFormat formatter = null;
        Date mMin_Value = null;
        try {
            parser = new SimpleDateFormat("MM-dd-yyyy");
            mMin_Value = parser.parse(schedduleDate);
            formatter = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat", ""));
            return formatter.format(mMin_Value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(mMin_Value);
    }

    /**
     * Handles a date chosen in the add dialog's picker. It updates both the date field and the
     * visible date text.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // DatePicker months start at 0, so index 2 becomes month 3 here.
            monthOfYear = monthOfYear + 1;
            try {
                // The month always gets a "0" prefix and the day none, so month 3 and day 5 give
                // "-03-" and "-5".
                Date_String_API = year + "-" + "0" + monthOfYear + "-"
                        + dayOfMonth;
                // The unary plus before dayOfMonth has no effect. The result goes through
                // Change_SelectedDate so the dialog shows the stored format, and any failure is
                // reported as a validation toast.
                dateText.setText(Change_SelectedDate("0" + monthOfYear + "-" + +dayOfMonth + "-" + year + " "));
            } catch (Exception e) {
                ShowBar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        }
    }

    /**
     * Builds and shows the add-fill dialog. The OK handler checks the input, sends an add request
     * for mCustomerVehicleSK, and on success refetches the list.
     */
    private void ShowDialogAddFuelTrack() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_fuel_tracker, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Fuel_Tracker.this);
        builder.setView(view);
        // Not cancelable, so only Cancel or a successful add closes the dialog; tapping outside or
        // pressing back does not.
        builder.setCancelable(false);
        alertDialog = builder.create();
        // The dialog is shown before its views are filled in; they belong to the inflated view, so
        // later changes still show.
        alertDialog.show();

        TextView title = view.findViewById(R.id.title);
        title.setText(CommonCheck.GetLanguageObject("Add_fill_label"));
        title.setTextColor(Color.parseColor("#325BA0"));

        EditText odometer = view.findViewById(R.id.ed_odometer);
        odometer.setHint(CommonCheck.GetLanguageObject("Odometer"));
        CheckBox check_box = view.findViewById(R.id.chkfuel);

        check_box.setText(CommonCheck.GetLanguageObject("tank_completely_filled"));

        EditText mNoofliters = view.findViewById(R.id.ed_gallon);
        mNoofliters.setHint(CommonCheck.GetLanguageObject("Liters"));

         // The field is reassigned each time the dialog opens, so mDateSetListener always writes
         // into the dialog that is currently open.
         dateText = view.findViewById(R.id.txt_date_data);

        Drawable icon_app_date = (Drawable) getApplicationContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        if (icon_app_date != null) {
            icon_app_date.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            dateText.setCompoundDrawablesWithIntrinsicBounds(icon_app_date, null, null, null);
        }

        ((Button) view.findViewById(R.id.btn_cancel)).setText(CommonCheck.GetLanguageObject("Cancel"));
        ((Button) view.findViewById(R.id.ok)).setTextColor(Color.parseColor("#325BA0"));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });


        // The date is pre-filled with today in the stored format; FuelFilledOn later reads this
        // text, so the date is sent exactly as displayed.
        Date dt = new Date();
        DateFormat dateFormat = new SimpleDateFormat(
                mPrefsMgr.getString("And_DateFormat", ""));
        String DateToStr = dateFormat.format(dt);
        dateText.setText(DateToStr);
        // The field starts out equal to the displayed date text.
        Date_String_API = dateText.getText().toString();
        final Button button = view.findViewById(R.id.ok);
        button.setText(CommonCheck.GetLanguageObject("Ok"));
        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(Color.parseColor("#325BA0"));
        ((Button) view.findViewById(R.id.btn_cancel)).setTypeface(null, Typeface.BOLD);
        ((Button) view.findViewById(R.id.btn_cancel)).setTextColor(Color.parseColor("#325BA0"));
        // The picker opens at today's date, and the maximum date is set to now, so no future day
        // can be chosen.
        dateText.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            int year1 = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dailogDat = new DatePickerDialog(
                    Fuel_Tracker.this, new mDateSetListener(), year1, month,
                    day);
            dailogDat.getDatePicker().setMaxDate(System.currentTimeMillis());
            dailogDat.show();
        });
        // Checks run in order: odometer not empty, then quantity not empty, then the quantity must
        // parse; each check has its own toast.
        button.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(odometer.getText().toString().trim())) {
                if (!TextUtils.isEmpty(mNoofliters.getText().toString().trim())) {
                    mApp_Processbar.showDialog(null);
                    // The OK button stays unclickable from submit until a response arrives, unless
                    // the quantity cannot be parsed; it is re-enabled on a 200 response with a
                    // non-empty message or on a failed call, so another status leaves it disabled.
                    button.setClickable(false);
                    AddFuelTrackerRequest request = new AddFuelTrackerRequest();
                    request.CustomerVehicleSK = mCustomerVehicleSK;
                    request.FuelTrackerSK = 0L;
                    // The creation date comes from AppUtils, not from this class's own
                    // getDateCreated.
                    request.DateCreated = AppUtils.getDateCreated();
                    request.FuelFilledOn = dateText.getText().toString().trim();
                    // Float.parseFloat throws NumberFormatException on text that is not a number,
                    // such as "1,5"; such input is rejected here.
                    try {
                        request.FuelQuantity = Float.parseFloat(mNoofliters.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        mApp_Processbar.closeIfShowing();
                        button.setClickable(true);
                        ShowBar(CommonCheck.GetLanguageObject("Enter_Fuel_Quantity"));
                        return;
                    }
                    // The odometer is sent as trimmed text and is not parsed to a number.
                    request.OdometerReading = odometer.getText().toString().trim();
                    // The checkbox maps to "Y" for a completely filled tank and to "N" otherwise.
                    if (check_box.isChecked()) {
                        request.IsTankFilled = "Y";
                    } else {
                        request.IsTankFilled = "N";
                    }
                    request.setNeedLangaugeLabel("Y");
                    CommonCheck.GetServicesUpgrade().AddFuelTracker(request).enqueue(new Callback<Server_Message_Response>() {
                        @Override
                        public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                            if (response.code() == 200) {
                                Server_Message_Response output = response.body();
                                // A null body or an empty message ends the handler with the
                                // loading dialog still open.
                                if (output != null && !output.getMsg().isEmpty()) {
                                    // "Success" is matched ignoring case, and the toast text is
                                    // looked up from the server's display message.
                                    if (output.getMsg().equalsIgnoreCase("Success")) {
                                    	mApp_Processbar.closeIfShowing();
                                        button.setClickable(true);
                                        ShowBar(CommonCheck.GetLanguageObject(output.getDisplayMsg()));
                                        // The dialog is closed before the refetch, and the loading
                                        // dialog reopened here is closed by GetListOfFuelTracker's
                                        // callbacks.
                                        alertDialog.dismiss();
                                        try {
                                            mApp_Processbar.showDialog(CommonCheck.GetLanguageObject("loading"));
                                            if (CommonCheck.isNetworkAvailable(getApplicationContext()))
                                                GetListOfFuelTracker();
                                            else {
                                                mApp_Processbar.closeIfShowing();
                                                Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"), true);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                    	// On any other message the dialog stays open so the user
                                    	// can correct the input and resend.
                                    	mApp_Processbar.closeIfShowing();
                                        ShowBar(CommonCheck.GetLanguageObject(output.getDisplayMsg()));
                                        button.setClickable(true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                            // On a failed call, the loading dialog closes, OK becomes clickable
                            // again and a validation toast appears, while the add dialog stays
                            // open.
                            mApp_Processbar.closeIfShowing();
                            button.setClickable(true);
                            ShowBar(CommonCheck.GetLanguageObject("validationfailed"));
                        }
                    });
                } else {
                    // Reached when the quantity is empty; nothing is sent.
                    ShowBar(CommonCheck.GetLanguageObject("Enter_Fuel_Quantity"));
                }
            } else {
                // Reached when the odometer is empty; the quantity is not checked in that case.
                ShowBar(CommonCheck.GetLanguageObject("Enter_Valid_Odometer_Reading"));
            }
        });
    }
}
