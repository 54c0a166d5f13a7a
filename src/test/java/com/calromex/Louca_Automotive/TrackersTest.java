package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.AddFuelTrackerRequest;
import com.calromex.Louca_Automotive.models.BusinessTripTracker;
import com.calromex.Louca_Automotive.models.GETLISTOFFUELINPUT;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class TrackersTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** Opens a tool of the dashboard's tools tab by its title and returns the screen it starts. */
    static Activity openTool(Activity dashboard, String title) {
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView tools = dashboard.findViewById(R.id.toolsrecyclerview);
        AppRun.waitUntil(() -> tools.getAdapter() != null && tools.getChildCount() > 0);
        AppRun.click(row(tools, rows(tools).indexOf(title)));
        return AppRun.follow(dashboard);
    }

    /** Waits until no loading dialog is up. */
    static void loaded() {
        AppRun.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && spins(d.getWindow().getDecorView())) return false;
            }
            return true;
        });
    }

    private static boolean spins(View view) {
        if (view instanceof ProgressBar) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spins(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** A list's row at a position, scrolled into view as a person would. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitUntil(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getLayoutManager().findViewByPosition(position) != null;
        });
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of each row of a list, scrolling through it. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" ", AppRun.visibleTexts(row(list, i))));
        }
        return rows;
    }

    /** The Fuel Tracker of dkim's vehicle "IL 5590", reached from the tools tab. */
    private static Activity fuelTracker() {
        Activity fuel = openTool(AppRun.signIn("dkim", "Service#2025"), "Fuel Tracker");
        Dialog picker = AppRun.showingDialog(R.id.vehiclelist);
        RecyclerView vehicles = picker.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> vehicles.getChildCount() > 0);
        AppRun.click(vehicles.getChildAt(0));
        AppRun.waitUntil(() -> !picker.isShowing() && ShadowToast.shownToastCount() >= 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return fuel;
    }

    /** Fills the add dialog the "+" button opened (or opens) and presses OK. */
    private static Dialog fill(Activity fuel, Dialog add, String odometer, String litres, boolean full) {
        if (add == null) {
            fuel.findViewById(R.id.fab).performClick();
            add = AppRun.showingDialog(R.id.ed_odometer);
        }
        ((TextView) add.findViewById(R.id.ed_odometer)).setText(odometer);
        ((TextView) add.findViewById(R.id.ed_gallon)).setText(litres);
        ((CheckBox) add.findViewById(R.id.chkfuel)).setChecked(full);
        add.findViewById(R.id.ok).performClick();
        return add;
    }

    private static void addFill(Activity fuel, String odometer, String litres) {
        Dialog add = fill(fuel, null, odometer, litres, true);
        AppRun.waitUntil(() -> !add.isShowing());
    }

    private static List<Float> chart(Activity fuel) {
        LineChart chart = fuel.findViewById(R.id.graph);
        List<Float> values = new ArrayList<>();
        if (chart.getData() == null) return values;
        ILineDataSet line = chart.getData().getDataSets().get(0);
        for (int i = 0; i < line.getEntryCount(); i++) values.add(line.getEntryForIndex(i).getVal());
        return values;
    }

    /** dkim's vehicle key, as the backend knows it. */
    private static long vehicleSk() throws IOException {
        GetCustomer_Vehicle_Request request = new GetCustomer_Vehicle_Request();
        request.setCustomerSK("1001");
        request.setShopSK("691");
        return Long.parseLong(CommonCheck.GetServicesUpgrade().getVehicleList(request).execute().body().getCustVehiclesList().get(0).getCustomerVehicleSK());
    }

    /** An odometer reading above every fill-up the backend holds for the vehicle. */
    private static long nextOdometer(long vehicleSk) throws IOException {
        GETLISTOFFUELINPUT input = new GETLISTOFFUELINPUT();
        input.CustomerSK = 1001;
        input.CustomerVehicleSK = (int) vehicleSk;
        String max = CommonCheck.GetServicesUpgrade().Get_Fuel_list(input).execute().body().getMaxOfOdometerReading();
        return (max == null || max.isEmpty() ? 0 : (long) Double.parseDouble(max)) + 1000;
    }

    @Test
    public void fuelEntriesListAndPlot() throws IOException {
        long base = nextOdometer(vehicleSk());
        Activity fuel = fuelTracker();
        Dialog refused = fill(fuel, null, String.valueOf(base), "", true);
        assertEquals("Enter Fuel Quantity", ShadowToast.getTextOfLatestToast());
        fill(fuel, refused, "", "10", true);
        assertEquals("Enter Valid Odometer Reading", ShadowToast.getTextOfLatestToast());
        refused.findViewById(R.id.btn_cancel).performClick();

        addFill(fuel, String.valueOf(base), "12");
        addFill(fuel, String.valueOf(base + 300), "10");
        addFill(fuel, String.valueOf(base + 500), "8");
        RecyclerView list = fuel.findViewById(R.id.fuellist);
        AppRun.waitUntil(() -> rows(list).size() >= 3 && rows(list).get(0).contains(String.valueOf(base + 500)));
        System.out.println("ROWS " + rows(list) + " CHART " + chart(fuel));
    }

    @Test
    public void fuelEntryModifiedAndDeleted() throws IOException {
        long vehicle = vehicleSk(), base = nextOdometer(vehicle);
        for (long[] f : new long[][]{{base, 12}, {base + 300, 10}, {base + 500, 8}}) {
            AddFuelTrackerRequest add = new AddFuelTrackerRequest();
            add.CustomerVehicleSK = vehicle;
            add.FuelFilledOn = "12/01/2026";
            add.FuelQuantity = f[1];
            add.OdometerReading = String.valueOf(f[0]);
            add.IsTankFilled = "Y";
            CommonCheck.GetServicesUpgrade().AddFuelTracker(add).execute();
        }
        Activity fuel = fuelTracker();
        RecyclerView list = fuel.findViewById(R.id.fuellist);
        AppRun.waitUntil(() -> rows(list).size() >= 3);
        System.out.println("ROWS " + rows(list) + " CHART " + chart(fuel));

        row(list, 0).findViewById(R.id.modeedit).performClick();
        Dialog edit = fill(fuel, AppRun.showingDialog(R.id.ed_odometer), String.valueOf(base + 500), "10", true);
        AppRun.waitUntil(() -> !edit.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("ROWS " + rows(list) + " CHART " + chart(fuel));

        row(list, 1).findViewById(R.id.modedelete).performClick();
        AppRun.waitUntil(() -> !rows(list).get(1).contains(String.valueOf(base + 300)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("ROWS " + rows(list) + " CHART " + chart(fuel));
    }

    /** A trip of dkim's vehicle, recorded by the shop side's client. */
    private static void recordTrip(long vehicle, String day, double miles, String reason) throws IOException {
        BusinessTripTracker trip = new BusinessTripTracker();
        trip.CustomerVehicleSK = vehicle;
        trip.DateCreated = day + " 08:00:00";
        trip.StartLatLong = "39.80,-89.64";
        trip.EndLatLong = "39.70,-89.70";
        trip.Distance = miles;
        trip.BusinessTripReason = reason;
        CommonCheck.GetServicesUpgrade().AddBusinessTripTracker(trip).execute();
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void businessTripsListedFilteredAndMailed() throws IOException {
        long vehicle = vehicleSk();
        recordTrip(vehicle, "2026-11-03", 12.5, "Visit supplier");
        recordTrip(vehicle, "2026-11-20", 40, "Client meeting");
        Activity trips = openTool(AppRun.signIn("dkim", "Service#2025"), "Business Miles Tracker");
        RecyclerView list = trips.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> rows(list).size() >= 2);
        System.out.println("ROWS " + rows(list));

        loaded();
        trips.findViewById(R.id.tracklist).performClick();
        Dialog filter = AppRun.showingDialog(R.id.spinner);
        pickDate(filter.findViewById(R.id.txt_date_start), 2026, 11, 1);
        pickDate(filter.findViewById(R.id.txt_date_end), 2026, 11, 10);
        ((Spinner) filter.findViewById(R.id.spinner)).setSelection(1);
        filter.findViewById(R.id.yes).performClick();
        System.out.println("PROBE " + ShadowToast.getTextOfLatestToast() + " | " + AppRun.visibleTexts(filter.getWindow().getDecorView()) + " " + ((Spinner) filter.findViewById(R.id.spinner)).getSelectedItem());
        AppRun.waitUntil(() -> rows(list).size() == 1);
        System.out.println("ROWS " + rows(list));

        trips.findViewById(R.id.send).performClick();
        Dialog mail = AppRun.showingDialog(R.id.emailid);
        ((TextView) mail.findViewById(R.id.emailid)).setText("accounts@kim.example");
        mail.findViewById(R.id.yes).performClick();
        AppRun.waitUntil(() -> !mail.isShowing());
        System.out.println("MAILS " + BackendStub.mails());
    }
}
