/*
 * Robolectric tests that drive the Fuel Tracker and Business Miles Tracker screens through the
 * AppRun helpers, against the backend started before each test. Data gets in two ways: through the
 * screens' own dialogs, or directly through the service client from
 * CommonCheck.GetServicesUpgrade(). The client is also used to read the vehicle key and the
 * highest stored odometer reading. Each test then checks list rows, chart values, toasts, and the
 * mails the stub backend records. Odometer readings start above anything the backend already
 * holds, so a test's own fill-ups sort to the top and produce the last chart points whatever
 * earlier tests left behind.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.AddFuelTrackerRequest;
import com.calromex.Louca_Automotive.models.BusinessTripTracker;
import com.calromex.Louca_Automotive.models.GETLISTOFFUELINPUT;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class TrackersTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test's sign-in and direct service calls have a backend
        // to reach.
        AppRun.backend();
    }

    /** Opens a tool of the dashboard's tools tab by its title and returns the screen it starts. */
    static Activity openTool(Activity dashboard, String title) {
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The tools list fills asynchronously, so its rows can't be read until the adapter is set
        // and at least one row is laid out.
        RecyclerView tools = dashboard.findViewById(R.id.toolsrecyclerview);
        AppRun.waitUntil(() -> tools.getAdapter() != null && tools.getChildCount() > 0);
        // The row is found by its exact title among the row texts; the click starts the tool's
        // screen, which follow returns.
        AppRun.click(AppRun.rowAt(tools, AppRun.rows(tools).indexOf(title)));
        return AppRun.follow(dashboard);
    }

    /** The Fuel Tracker of dkim's vehicle "IL 5590", reached from the tools tab. */
    private static Activity fuelTracker() {
        Activity fuel = openTool(AppRun.signIn("dkim", "Service#2025"), "Fuel Tracker");
        // Opening the tracker first shows a vehicle picker dialog, and the fuel screen loads
        // nothing until a vehicle is chosen.
        Dialog picker = AppRun.showingDialog(R.id.vehiclelist);
        RecyclerView vehicles = picker.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> vehicles.getChildCount() > 0);
        AppRun.click(vehicles.getChildAt(0));
        // Waits for the list and chart requests that choosing a vehicle starts.
        AppRun.loaded();
        return fuel;
    }

    /** Fills the add dialog the "+" button opened (or opens) with a full tank and presses OK. */
    private static Dialog fill(Activity fuel, Dialog add, String odometer, String litres) {
        // A null dialog means a fresh one is opened with the "+" button. A dialog passed in is
        // reused, which works because a refused entry leaves its dialog open.
        if (add == null) {
            AppRun.click(fuel.findViewById(R.id.fab));
            add = AppRun.showingDialog(R.id.ed_odometer);
        }
        ((TextView) add.findViewById(R.id.ed_odometer)).setText(odometer);
        ((TextView) add.findViewById(R.id.ed_gallon)).setText(litres);
        ((CheckBox) add.findViewById(R.id.chkfuel)).setChecked(true);
        // OK may be refused by the app's checks, in which case the dialog stays open; returning it
        // lets the caller retry with other values or cancel it.
        AppRun.click(add.findViewById(R.id.ok));
        return add;
    }

    /** A full tank, saved: the dialog closes and the list and chart are fetched again. */
    private static void addFill(Activity fuel, Dialog add, long odometer, String litres) {
        // The dialog closing is the only sign that the entry was accepted, so the wait below fails
        // if validation refused it.
        Dialog filled = fill(fuel, add, String.valueOf(odometer), litres);
        AppRun.waitUntil(() -> !filled.isShowing());
        AppRun.loaded();
    }

    /**
     * Returns the y values of the chart's first data set in entry order, or an empty list while
     * the chart has no data yet, so callers can poll it inside waitUntil.
     */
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
        // Takes the first vehicle the backend lists for customer key 1001 at shop key 691.
        return Long.parseLong(CommonCheck.GetServicesUpgrade().getVehicleList(request).execute().body().getCustVehiclesList().get(0).getCustomerVehicleSK());
    }

    /** An odometer reading above every fill-up the backend holds for the vehicle. */
    private static long nextOdometer(long vehicleSk) throws IOException {
        GETLISTOFFUELINPUT input = new GETLISTOFFUELINPUT();
        input.CustomerSK = 1001;
        input.CustomerVehicleSK = (int) vehicleSk;
        // The highest stored odometer reading comes back as a string; null or empty means the
        // vehicle has no fill-ups yet, and the base becomes 0 + 1000.
        String max = CommonCheck.GetServicesUpgrade().Get_Fuel_list(input).execute().body().getMaxOfOdometerReading();
        // Example: a maximum of "4200.0" truncates to 4200, giving a base of 5200, so base, base +
        // 300 and base + 500 all lie above every earlier reading.
        return (max == null || max.isEmpty() ? 0 : (long) Double.parseDouble(max)) + 1000;
    }

    @Test
    public void fuelEntriesListAndPlot() throws IOException {
        long base = nextOdometer(vehicleSk());
        Activity fuel = fuelTracker();
        // An empty quantity is refused with a toast and the dialog stays open.
        Dialog refused = fill(fuel, null, String.valueOf(base), "");
        assertEquals("Enter Fuel Quantity", ShadowToast.getTextOfLatestToast());
        // The same dialog is refilled: an empty odometer with a valid quantity gives the odometer
        // message instead.
        fill(fuel, refused, "", "10");
        assertEquals("Enter Valid Odometer Reading", ShadowToast.getTextOfLatestToast());
        fill(fuel, refused, String.valueOf(base), "1,5"); // not a number the app reads
        assertEquals("Enter Fuel Quantity", ShadowToast.getTextOfLatestToast());
        // After three refusals, the dialog must still be open with OK clickable, so a refused
        // entry does not lock the form.
        AppRun.loaded();
        assertTrue(refused.isShowing() && refused.findViewById(R.id.ok).isClickable());
        AppRun.click(refused.findViewById(R.id.btn_cancel));

        // The first fill's dialog is opened by hand so its date can be picked before the fields
        // are filled.
        AppRun.click(fuel.findViewById(R.id.fab));
        // Month 3 here is 1-based (pickDate subtracts one), so the row later reads "03/05/2025".
        pickDate(AppRun.showingDialog(R.id.ed_odometer).findViewById(R.id.txt_date_data), 2025, 3, 5);
        addFill(fuel, AppRun.showingDialog(R.id.ed_odometer), base, "12");
        addFill(fuel, null, base + 300, "10");
        addFill(fuel, null, base + 500, "8");
        RecyclerView list = fuel.findViewById(R.id.fuellist);
        // The list is newest-first by odometer, so the base + 500 row on top shows the reload
        // after the last save has arrived.
        AppRun.waitUntil(() -> AppRun.rows(list).size() >= 3 && AppRun.rows(list).get(0).contains(String.valueOf(base + 500)));
        // Only the quantity and odometer ends of these rows are checked, because their date is
        // whatever the dialog defaulted to.
        assertTrue(AppRun.rows(list).get(0).endsWith(" 8.0 " + (base + 500)));
        assertTrue(AppRun.rows(list).get(1).endsWith(" 10.0 " + (base + 300)));
        assertEquals("03/05/2025 12.0 " + base, AppRun.rows(list).get(2));
        // miles per gallon between full tanks: 300 / 10 and 200 / 8, as the backend computes them
        List<Float> chart = chart(fuel);
        // Only the last two points are compared, since older fill-ups of the vehicle add points
        // before them: (base+300 − base) / 10 = 30 and (base+500 − base−300) / 8 = 25.
        assertEquals(Arrays.asList(30f, 25f), chart.subList(chart.size() - 2, chart.size()));
    }

    @Test
    public void fuelEntryModifiedAndDeleted() throws IOException {
        long vehicle = vehicleSk(), base = nextOdometer(vehicle);
        // Each pair is {odometer, quantity}, posted straight to the backend as full tanks, so the
        // screen opens on existing data.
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
        AppRun.waitUntil(() -> AppRun.rows(list).get(0).contains(String.valueOf(base + 500)));
        // The point count is taken before any change, so the last points can be found by index
        // whatever older data precedes them.
        int points = chart(fuel).size();

        View first = AppRun.rowAt(list, 0);
        AppRun.click(first.findViewById(R.id.parent)); // the row slides open on Delete and Edit
        // Advances the list's frames by 500 so the slide-open animation finishes and the Edit and
        // Delete buttons can take the click.
        AppRun.frames(list, 500);
        AppRun.click(first.findViewById(R.id.modeedit));
        // The edit keeps odometer base + 500 but changes 8 to 10, so the last point becomes 200 /
        // 10 = 20.
        addFill(fuel, AppRun.showingDialog(R.id.ed_odometer), base + 500, "10");
        AppRun.waitUntil(() -> chart(fuel).get(points - 1) == 20f);
        assertEquals("12/01/2026 10.0 " + (base + 500), AppRun.rows(list).get(0));

        View second = AppRun.rowAt(list, 1);
        AppRun.click(second.findViewById(R.id.parent));
        AppRun.frames(list, 500);
        // Deleting the base + 300 fill-up removes one interval, so the chart shrinks by exactly
        // one point.
        AppRun.click(second.findViewById(R.id.modedelete));
        AppRun.waitUntil(() -> chart(fuel).size() == points - 1);
        // With the middle entry gone, the base fill-up moves up to the second row.
        assertEquals("12/01/2026 12.0 " + base, AppRun.rows(list).get(1));
        // the deleted fill-up's fuel is gone: 500 miles on the last 10 gallons
        assertEquals(50f, chart(fuel).get(points - 2), 0.001);
    }

    /** A trip of dkim's vehicle, recorded by the shop side's client. */
    private static void recordTrip(long vehicle, String day, double miles, String reason) throws IOException {
        BusinessTripTracker trip = new BusinessTripTracker();
        trip.CustomerVehicleSK = vehicle;
        // Every trip gets the time 08:00:00, which is why the list rows show that full timestamp.
        trip.DateCreated = day + " 08:00:00";
        trip.StartLatLong = "39.80,-89.64";
        trip.EndLatLong = "39.70,-89.70";
        trip.Distance = miles;
        trip.BusinessTripReason = reason;
        CommonCheck.GetServicesUpgrade().AddBusinessTripTracker(trip).execute();
    }

    private static void pickDate(View field, int year, int month, int day) {
        AppRun.click(field);
        // Assumes the click opened a DatePickerDialog as the latest dialog; any other dialog makes
        // the cast fail.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so month − 1 turns the caller's 1-based month into the
        // picker's value.
        picker.updateDate(year, month - 1, day);
        AppRun.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Runs the date-set callback queued on the main looper, so the field shows the new date
        // before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void businessTripsListedFilteredAndMailed() throws IOException {
        long vehicle = vehicleSk();
        recordTrip(vehicle, "2026-11-03", 12.5, "Visit supplier");
        recordTrip(vehicle, "2026-11-20", 40, "Client meeting");
        Activity dashboard = AppRun.signIn("dkim", "Service#2025");
        Activity trips = AppRun.openWithBackground(() -> openTool(dashboard, "Business Miles Tracker"));
        RecyclerView list = trips.findViewById(R.id.vehiclelist);
        // A row reads timestamp, distance with one decimal (40 shows as "40.0"), "Miles", plate,
        // year, make, model and reason.
        assertTrue(AppRun.rows(list).contains("2026-11-03 08:00:00 12.5 Miles IL 5590 2021 Ford F-150 Visit supplier"));
        assertTrue(AppRun.rows(list).contains("2026-11-20 08:00:00 40.0 Miles IL 5590 2021 Ford F-150 Client meeting"));

        AppRun.loaded();
        AppRun.click(trips.findViewById(R.id.tracklist));
        Dialog filter = AppRun.showingDialog(R.id.spinner);
        // November 1 to 10 includes the trip of the 3rd and excludes that of the 20th.
        pickDate(filter.findViewById(R.id.txt_date_start), 2026, 11, 1);
        pickDate(filter.findViewById(R.id.txt_date_end), 2026, 11, 10);
        // Pressing Yes while the spinner is still at its first position is refused with a toast;
        // the filter dialog stays open for the next try.
        AppRun.click(filter.findViewById(R.id.yes));
        assertEquals("Select LicensePlate", ShadowToast.getTextOfLatestToast());
        ((Spinner) filter.findViewById(R.id.spinner)).setSelection(1);
        // Spinner position 1 is the first choice that passes the plate check.
        AppRun.click(filter.findViewById(R.id.yes));
        // Exactly one row must remain: the trip of November 3.
        AppRun.waitUntil(() -> AppRun.rows(list).size() == 1);
        assertEquals("2026-11-03 08:00:00 12.5 Miles IL 5590 2021 Ford F-150 Visit supplier", AppRun.rows(list).get(0));

        AppRun.click(trips.findViewById(R.id.send));
        Dialog mail = AppRun.showingDialog(R.id.emailid);
        ((TextView) mail.findViewById(R.id.emailid)).setText("accounts@kim.example");
        AppRun.click(mail.findViewById(R.id.yes));
        AppRun.waitUntil(() -> !mail.isShowing());
        assertEquals("Mail sent", ShadowToast.getTextOfLatestToast());
        // the mail holds what the screen shows: the filtered trip only
        String sent = BackendStub.mails().get(BackendStub.mails().size() - 1);
        // The total is the filtered trip's 12.5 miles written with two decimals, not the 52.5 of
        // both trips.
        assertEquals("MAIL to accounts@kim.example: business trips | 2026-11-03 08:00:00 IL 5590 12.5 Visit supplier | total 12.50", sent);
    }

    @Test
    public void businessTripsFilterOfACustomerWithoutVehicles() {
        // This customer has no vehicles, so the filter offers no plate to choose.
        Activity trips = openTool(AppRun.signIn("mreyes", "Rotor#2026"), "Business Miles Tracker");
        AppRun.loaded();
        AppRun.click(trips.findViewById(R.id.tracklist));
        Dialog filter = AppRun.showingDialog(R.id.spinner);
        pickDate(filter.findViewById(R.id.txt_date_start), 2026, 11, 1);
        pickDate(filter.findViewById(R.id.txt_date_end), 2026, 11, 10);
        AppRun.click(filter.findViewById(R.id.yes)); // no plate to choose: the dates alone filter
        AppRun.loaded();
        // The dialog closing, with no plate toast, shows that the dates alone were accepted.
        assertFalse(filter.isShowing());
    }

    @Test
    public void toolAnswerThatComesAfterTheScreenClosedIsDropped() {
        Activity dashboard = AppRun.signIn("dkim", "Service#2025");
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView tools = dashboard.findViewById(R.id.toolsrecyclerview);
        AppRun.waitUntil(() -> tools.getAdapter() != null && tools.getChildCount() > 0);
        // The row is found first, so the click inside the failing backend block goes straight to
        // the tool.
        View trips = AppRun.rowAt(tools, AppRun.rows(tools).indexOf("Business Miles Tracker"));
        // Clears earlier toasts so the count at the end only covers what follows.
        ShadowToast.reset();
        AppRun.backendDown(() -> {
            AppRun.click(trips);
            ((ActivityController<?>) ReflectionHelpers.getField(Shadows.shadowOf(dashboard), "controller")).pause().stop().destroy();
            AppRun.loaded(); // the failed request's answer comes to the closed tools tab
        });
        // No error toast may appear for the failed request once the dashboard is destroyed.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
