/*
 * UI tests that drive the app under Robolectric through booking, listing, filtering, editing,
 * cancelling and rating appointments, and through the shops' opening hours. Each test first
 * creates its customer by posting JSON to the backend in customer(), which sets the sk and car
 * fields that appointment() and stored() later read, so customer() must run before either. The
 * test then signs in through AppRun and walks the screens with open() and follow(), which wait for
 * each next started activity, and with settled() and row(), which wait for loading to finish.
 * Results are checked twice: in the texts the screens show and in the raw JSON that stored() reads
 * back from the backend.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendStub;

/**
 * Appointments: book (with jobs, a package, an offer, an advisor), filter and view, modify
 * and cancel, service history and rating, office hours. Each test signs up a customer of its own
 * at the backend and then uses the app from its start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AppointmentsTest {
    /**
     * PASSWORD is both the sign-up password in customer() and the one given to signIn, so the two
     * must stay equal; MAIN is matched as visible text in the shop picker and in list rows, and as
     * the Shop value in stored JSON.
     */
    private static final String PASSWORD = "Book#2026", MAIN = "Louca Automotive - Main Street";

    /** The customer signed up last (CustomerSK) and its car (CustomerVehicleSK). */
    private String sk, car;

    /**
     * Runs before every test, so each test's posts and sign-in happen only after both AppRun calls
     * have run.
     */
    @Before
    public void setUp() {
        AppRun.backend();
        AppRun.startProviders();
    }

    /**
     * Covers the refusal when no time is chosen, a booking with two jobs and an offer, and a
     * second booking that carries no offer once the first is delivered.
     */
    @Test
    public void bookingTakesVehicleShopDayTimeJobsAndOfferAndRefusesNoTime() {
        Activity home = AppRun.signIn(customer("691", "BK 1"), PASSWORD);
        Activity add = newAppointment(openAppointments(home));
        chooseShop(add, MAIN);
        String day = chooseDay(add, 1);
        Spinner times = times(add);
        AppRun.click(add.findViewById(R.id.bookappointment));
        // The spinner is still at its first position here; times.setSelection(1) below picks the
        // first listed time, and only then does Book go through.
        assertEquals("Select time", ShadowToast.getTextOfLatestToast());

        times.setSelection(1);
        String time = times.getSelectedItem().toString();
        Activity jobs = open(add, R.id.selectservices);
        RecyclerView rows = jobs.findViewById(R.id.jobspackages);
        AppRun.click(row(rows, "Oil and filter change"));
        AppRun.click(row(rows, "Brake inspection"));
        AppRun.click(jobs.findViewById(R.id.ok));
        Activity offers = open(add, R.id.promocodeoption);
        AppRun.click(row(offers.findViewById(R.id.offerlist), "OIL20"));
        book(add);

        RecyclerView list = appointments(home);
        // The list shows the time with a lower-case suffix, so a spinner text such as "10:30 AM"
        // is expected as "10:30 am"; the row texts come in order plate, date, time, status, shop.
        assertEquals(Arrays.asList("BK 1", day, time.replace("AM", "am").replace("PM", "pm"), "Booked", MAIN),
                AppRun.visibleTexts(list.getChildAt(0)));
        String stored = stored();
        // stored is raw JSON, so each check matches an exact "key":"value" pair, and both jobs
        // must be present.
        assertTrue(stored, stored.contains("\"OfferCode\":\"OIL20\"") && stored.contains("\"JobName\":\"Oil and filter change\"")
                && stored.contains("\"JobName\":\"Brake inspection\""));

        // once the shop has delivered the car, the next booking, with no offer chosen, carries none
        shop(stored.replaceAll("(?s).*\"AppointmentSK\":\"?(\\d+).*", "$1"), "DLVD");
        // The shop() call above takes the appointment key out of the stored JSON with the same
        // greedy pattern that appointment() uses.
        add = newAppointment(openAppointments(home));
        chooseShop(add, MAIN);
        chooseDay(add, 2);
        times(add).setSelection(1);
        book(add);
        stored = stored();
        // split with limit -1 keeps trailing empty pieces, so the piece count is one more than the
        // number of matches: one "OIL20" gives 2 pieces and a count of 1, which shows the second
        // booking added no offer.
        assertEquals(stored, 1, stored.split("\"OfferCode\":\"OIL20\"", -1).length - 1);
    }

    /**
     * Jobs and an offer chosen for one shop must not reach a booking made after switching to
     * another shop.
     */
    @Test
    public void anotherShopDropsTheJobsAndOfferChosenAtTheFirst() {
        Activity home = AppRun.signIn(customer("691", "SW 1"), PASSWORD);
        Activity add = newAppointment(openAppointments(home));
        chooseShop(add, MAIN);
        chooseDay(add, 1);
        Activity jobs = open(add, R.id.selectservices);
        AppRun.click(row(jobs.findViewById(R.id.jobspackages), "Oil and filter change"));
        AppRun.click(jobs.findViewById(R.id.ok));
        Activity offers = open(add, R.id.promocodeoption);
        AppRun.click(row(offers.findViewById(R.id.offerlist), "OIL20"));
        chooseShop(add, "Louca Automotive - Lakeside");
        AppRun.click(AppRun.showingDialog(R.id.yes).findViewById(R.id.yes)); // the notice that it isn't the preferred shop
        // The offer button falls back to the language label for Apply_Offer, which shows the
        // chosen offer was dropped.
        assertEquals(CommonCheck.GetLanguageObject("Apply_Offer"), ((TextView) add.findViewById(R.id.promocodeoption)).getText().toString());
        // A day is picked again at the new shop so that times() waits for that shop's time list
        // before a time is selected.
        chooseDay(add, 1);
        times(add).setSelection(1);
        book(add);
        String stored = stored();
        assertTrue(stored, stored.contains("\"Shop\":\"Louca Automotive - Lakeside\"") && !stored.contains("OIL20") && !stored.contains("Oil and filter change"));
    }

    /**
     * Picks the third advisor entry at the second shop and checks that both its id and its name
     * are stored.
     */
    @Test
    public void bookingWithAnAdvisorStoresTheAdvisor() {
        Activity home = AppRun.signIn(customer("692", "AV 1"), PASSWORD);
        Activity add = newAppointment(openAppointments(home));
        chooseShop(add, "Louca Automotive - Lakeside");
        chooseDay(add, 1);
        Spinner advisors = add.findViewById(R.id.serviceadvisor);
        // Three entries must be loaded before index 2, the last of them, can be selected.
        AppRun.waitUntil(() -> advisors.getAdapter() != null && advisors.getAdapter().getCount() == 3);
        advisors.setSelection(2);
        // Waiting for the name to show confirms the selection has taken effect before the booking.
        AppRun.waitUntil(() -> AppRun.visibleTexts(advisors).contains("Luis Ortega"));
        times(add).setSelection(1);
        book(add);

        assertTrue(AppRun.visibleTexts(appointments(home).getChildAt(0)).contains("Louca Automotive - Lakeside"));
        String stored = stored();
        assertTrue(stored, stored.contains("\"RecId\":\"72\"") && stored.contains("\"ReceivingName\":\"Luis Ortega\""));
    }

    /**
     * Two appointments are seeded through the backend, one delivered and one open; the default
     * list, the status update after a pull, the Delivered filter and the detail screen are then
     * checked.
     */
    @Test
    public void listFollowsTheFilterAndOpensAnAppointmentWithItsJobs() {
        Activity home = AppRun.signIn(customer("691", "FV 1"), PASSWORD);
        String done = appointment(1, "501", "Oil and filter change");
        shop(done, "DLVD");
        String open = appointment(2, "503", "Brake inspection");
        Activity list = openAppointments(home);
        RecyclerView rows = list.findViewById(R.id.appointmentlist);
        // Two appointments exist but one row shows: the delivered one stays out of the list until
        // the filter asks for it.
        AppRun.waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(AppRun.visibleTexts(rows).contains("Booked"));
        shop(open, "WIP");
        AppRun.pull(rows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list reloads 2 s after the pull
        // The status code WIP set by the shop is shown as "Work in progress".
        AppRun.waitUntil(() -> AppRun.visibleTexts(rows).contains("Work in progress"));

        AppRun.click(list.findViewById(R.id.fab));
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.fbl) != null);
        Dialog filter = AppRun.showingDialog(R.id.fbl);
        // The chips only show after the title is tapped; the assertion fixes their order.
        AppRun.click(filter.findViewById(R.id.switchtitle));
        assertEquals(Arrays.asList("Active", "Delivered", "Cancelled", "Missed appt"), AppRun.visibleTexts(filter.findViewById(R.id.fbl)));
        AppRun.click(chip(filter, "Delivered"));
        AppRun.click(filter.findViewById(R.id.imgbtn_apply));
        AppRun.waitUntil(() -> AppRun.visibleTexts(rows).contains("Delivered"));
        // After applying Delivered only the delivered appointment remains, so row 0 is the one
        // opened next.
        assertEquals(1, rows.getChildCount());

        // menu() follows the activity this entry starts and returns it.
        Activity view = menu(list, rows.getChildAt(0), "View appointment");
        RecyclerView jobs = view.findViewById(R.id.joblist);
        AppRun.waitUntil(() -> jobs.getChildCount() == 1);
        assertTrue(AppRun.visibleTexts(jobs).contains("Oil and filter change"));
        assertTrue(AppRun.visibleTexts(view.getWindow().getDecorView()).contains("Delivered"));
    }

    /**
     * Edits the booked day and time through the row menu, then cancels with a reason and checks
     * the stored status and remark.
     */
    @Test
    public void modifiedAndCancelledAppointmentsShowInTheList() {
        Activity home = AppRun.signIn(customer("691", "MC 1"), PASSWORD);
        appointment(1, "501", "Oil and filter change");
        Activity list = openAppointments(home);
        RecyclerView rows = list.findViewById(R.id.appointmentlist);
        AppRun.waitUntil(() -> rows.getChildCount() == 1);
        Activity edit = menu(list, rows.getChildAt(0), "Edit");
        Object booked = times(edit).getAdapter(); // the times of the booked day come first
        String day = chooseDay(edit, 3);
        Spinner times = times(edit);
        // Compares adapter identity, so the wait ends only when a new adapter for the new day
        // replaces the one captured for the booked day.
        AppRun.waitUntil(() -> times.getAdapter() != booked);
        // Index 3 requires more than three entries, which times() waited for.
        times.setSelection(3);
        String time = times.getSelectedItem().toString();
        book(edit);

        Activity again = openAppointments(home);
        RecyclerView after = again.findViewById(R.id.appointmentlist);
        AppRun.waitUntil(() -> after.getChildCount() == 1);
        List<String> shown = AppRun.visibleTexts(after.getChildAt(0));
        assertTrue(shown.toString(), shown.contains(day) && shown.contains(time.replace("AM", "am").replace("PM", "pm")));

        // For Cancel, menu() returns null without following an activity, so the confirmation is
        // found as a dialog by its radio group.
        menu(again, after.getChildAt(0), "Cancel");
        Dialog cancel = AppRun.showingDialog(R.id.radiogroup);
        AppRun.click(row(cancel.findViewById(R.id.radiogroup), "I need to reschedule"));
        AppRun.click(cancel.findViewById(R.id.yes));
        // The empty-list message appears because the only appointment is no longer listed once
        // cancelled.
        AppRun.waitUntil(() -> again.findViewById(R.id.txt_no_records_found).getVisibility() == View.VISIBLE);
        assertEquals("Appointment cancelled", ShadowToast.getTextOfLatestToast());
        String stored = stored();
        // The reason is stored as the code need_reschedule, not as the label that was tapped.
        assertTrue(stored, stored.contains("\"StatusCode\":\"CNLD\"") && stored.contains("\"Remarks\":\"need_reschedule\""));
    }

    /**
     * A delivered appointment appears in the car's service history, and a rating sent from the
     * "Rate us" notification is stored.
     */
    @Test
    public void serviceHistoryListsPastVisitsAndARatingIsStored() {
        Activity home = AppRun.signIn(customer("691", "HR 1"), PASSWORD);
        String done = appointment(1, "501", "Oil and filter change");
        shop(done, "DLVD");
        ((TabLayout) home.findViewById(R.id.tabs_)).getTabAt(2).select();
        RecyclerView vehicles = home.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> vehicles.getChildCount() > 0);
        // Passing the first row makes open() search for the history button inside that car's row
        // instead of the whole window.
        Activity history = open(home, vehicles.getChildAt(0).findViewById(R.id.history).getId(), vehicles.getChildAt(0));
        ListView visits = history.findViewById(R.id.lv_service_details);
        AppRun.waitUntil(() -> visits.getChildCount() == 1);
        assertTrue(AppRun.visibleTexts(visits).containsAll(Arrays.asList("Delivered", MAIN)));

        ((TabLayout) home.findViewById(R.id.tabs_)).getTabAt(0).select(); // the bell shows on the home tab
        Activity log = open(home, R.id.badge_view);
        RecyclerView notes = log.findViewById(R.id.notifylist);
        // Tapping the notification starts the rating screen, which follow(log) picks up.
        AppRun.click(row(notes, "Rate us"));
        Activity rate = follow(log);
        // Submitting before any stars are set is refused with a toast.
        AppRun.click(rate.findViewById(R.id.submitbtn));
        assertEquals("Provide rating", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        ((TextView) rate.findViewById(R.id.comment)).setText("Quick and friendly");
        AppRun.click(rate.findViewById(R.id.submitbtn));
        // Waiting for the screen to finish ensures the rating call has returned before the toast
        // and the stored JSON are read.
        AppRun.waitUntil(rate::isFinishing);
        assertEquals("Thank you for rating us", ShadowToast.getTextOfLatestToast());
        String stored = stored();
        assertTrue(stored, stored.contains("\"Rating\":\"4\"") && stored.contains("\"RatingComments\":\"Quick and friendly\""));
    }

    /**
     * Uses an existing account rather than customer(), so sk and car are not set here and stored()
     * is not called.
     */
    @Test
    public void officeHoursOfAnotherShopArePickedFromTheShopList() {
        Activity home = AppRun.signIn("dkim", "Service#2025");
        ((TabLayout) home.findViewById(R.id.tabs_)).getTabAt(1).select();
        AppRun.click(row(home.findViewById(R.id.toolsrecyclerview), "Opening Hours"));
        // The shop list is reached from the filters button of the hours screen that follow(home)
        // opens.
        Activity shops = open(follow(home), R.id.filters);
        RecyclerView list = shops.findViewById(R.id.choosePrefLocList);
        row(list, MAIN); // both shops are listed
        AppRun.click(row(list, "Louca Automotive - Lakeside"));
        Activity lakeside = follow(shops);
        RecyclerView days = lakeside.findViewById(R.id.hourslist);
        // One row per weekday, Monday first.
        AppRun.waitUntil(() -> days.getChildCount() == 7);
        assertTrue(AppRun.visibleTexts(lakeside.getWindow().getDecorView()).contains("Louca Automotive - Lakeside"));
        // These hours differ from the first shop's, which shows that the chosen shop's data is
        // loaded.
        assertEquals(Arrays.asList("Monday", "08:00 AM - 06:00 PM"), AppRun.visibleTexts(days.getChildAt(0)));
    }

    /**
     * Checks the hours of the customer's own shop, then books a package found by filtering the
     * jobs list.
     */
    @Test
    public void officeHoursShowTheShopsHoursAndAPackageIsBooked() {
        Activity home = AppRun.signIn(customer("691", "OP 1"), PASSWORD);
        ((TabLayout) home.findViewById(R.id.tabs_)).getTabAt(1).select();
        RecyclerView tools = home.findViewById(R.id.toolsrecyclerview);
        AppRun.click(row(tools, "Opening Hours"));
        Activity hours = follow(home);
        RecyclerView days = hours.findViewById(R.id.hourslist);
        // Seven rows: index 0 is Monday and index 6 is Sunday.
        AppRun.waitUntil(() -> days.getChildCount() == 7);
        assertEquals(Arrays.asList("Monday", "08:00 AM - 05:00 PM"), AppRun.visibleTexts(days.getChildAt(0)));
        assertEquals(Arrays.asList("Sunday", "Closed"), AppRun.visibleTexts(days.getChildAt(6)));

        Activity add = newAppointment(openAppointments(home));
        chooseShop(add, MAIN);
        chooseDay(add, 1);
        times(add).setSelection(1);
        Activity jobs = open(add, R.id.selectservices);
        RecyclerView rows = jobs.findViewById(R.id.jobspackages);
        // Five entries before filtering; the third filter option narrows them to the one package.
        AppRun.waitUntil(() -> rows.getChildCount() == 5);
        // The filters button is looked up in the list's parent view, not through the activity.
        AppRun.click(((View) rows.getParent()).findViewById(R.id.filters));
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.rggroup) != null);
        AppRun.click(AppRun.showingDialog(R.id.rggroup).findViewById(R.id.rbutton3));
        AppRun.waitUntil(() -> rows.getChildCount() == 1);
        // The tap goes to the package layout inside the row, not to the row itself.
        AppRun.click(row(rows, "30,000 mile service").findViewById(R.id.package_list_layout_package));
        AppRun.click(jobs.findViewById(R.id.ok));
        book(add);
        String stored = stored();
        // The package name is stored as a JobName, and no job starting with "Oil" was added.
        assertTrue(stored, stored.contains("\"JobName\":\"30,000 mile service\"") && !stored.contains("\"JobName\":\"Oil"));
    }

    // ---- the app's screens -----------------------------------------------------------------

    private static Activity openAppointments(Activity home) {
        // settled() waits until the list's progress dialog is gone, so callers see loaded data.
        Activity list = open(home, R.id.appointmentlayoutview);
        settled();
        return list;
    }

    /** The appointment list opened afresh from the dashboard. */
    private static RecyclerView appointments(Activity home) {
        // Every call opens a fresh screen, so it reflects what the backend holds at that moment.
        RecyclerView rows = openAppointments(home).findViewById(R.id.appointmentlist);
        AppRun.waitUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** New Appointment, then the car body type. */
    private static Activity newAppointment(Activity list) {
        AppRun.click(list.findViewById(R.id.addappointment));
        // Tapping New Appointment shows a vehicle-type picker dialog; its first type is taken.
        RecyclerView types = AppRun.showingDialog(R.id.choosevehicletype).findViewById(R.id.choosevehicletype);
        AppRun.waitUntil(() -> types.getChildCount() > 0);
        AppRun.click(types.getChildAt(0));
        // The booking screen starts only after a type is chosen, so follow() must come after that
        // tap.
        Activity add = follow(list);
        settled();
        return add;
    }

    /**
     * Picks the shop by its visible row text in the shop dialog, then waits for the screen's
     * follow-up calls.
     */
    private static void chooseShop(Activity add, String name) {
        AppRun.click(add.findViewById(R.id.chooseshop));
        AppRun.click(row(AppRun.showingDialog(R.id.recyclerviewshop).findViewById(R.id.recyclerviewshop), name));
        settled();
    }

    /**
     * Opens the date picker and taps the nth day from tomorrow the backend marked free (green), as
     * a finger taps its cell (the shop's weeks start on Monday). Returns the date then shown.
     */
    private static String chooseDay(Activity add, int nth) {
        AppRun.click(add.findViewById(R.id.selecteddate));
        Dialog dialog = AppRun.showingDialog(R.id.compactcalendar_view);
        CompactCalendarView calendar = dialog.findViewById(R.id.compactcalendar_view);
        Calendar day = Calendar.getInstance();
        int month = day.get(Calendar.MONTH);
        // Waits until the current month's markers are loaded; the loop below reads markers day by
        // day through getEvents.
        AppRun.waitUntil(() -> !calendar.getEventsForMonth(System.currentTimeMillis()).isEmpty());
        // Walks forward from today one day at a time and counts only days whose first marker is
        // green; with nth 2 it stops on the second such day.
        for (int found = 0; found < nth; ) {
            day.add(Calendar.DATE, 1);
            List<Event> events = calendar.getEvents(day.getTime());
            if (!events.isEmpty() && events.get(0).getColor() == Color.GREEN) {
                found++;
            }
        }
        // If that day falls in the next month, the calendar is paged forward once.
        if (day.get(Calendar.MONTH) != month) {
            AppRun.click(dialog.findViewById(R.id.right_icon));
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (dow + 5) % 7 gives Monday 0 to Sunday
        // 6, the column of the 1st; adding day - 1 gives the cell. For a month starting on
        // Wednesday (4), the 10th is (4+5)%7 + 9 = 11: row 1, column 4.
        int cell = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // w is one column of the full width; h is the calendar's own height per day row.
        float w = calendar.getWidth() / 7f, h = calendar.getHeightPerDay();
        // between where the calendar puts cell centres before its first drawing (40 px in) and after (half a cell)
        float x = (cell % 7) * w + (40 + w / 2) / 2, y = (cell / 7 + 1) * h + (40 + h / 2) / 2;
        // A down and an up at the same point, 50 ms apart, make a single tap.
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The label shows MM/dd/yyyy in the US locale, so waiting for this exact text confirms the
        // tap hit the intended day.
        String shown = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime());
        AppRun.waitUntil(() -> shown.equals(((TextView) add.findViewById(R.id.selecteddate)).getText().toString()));
        return shown;
    }

    /** The time spinner once the day's free times have come. */
    private static Spinner times(Activity add) {
        Spinner times = add.findViewById(R.id.selecttime);
        // More than three entries must be loaded, so the indexes 1 and 3 used by the tests exist.
        AppRun.waitUntil(() -> times.getAdapter() != null && times.getAdapter().getCount() > 3);
        return times;
    }

    /** Book (or Update), then "No" to the calendar event question; the screen closes. */
    private static void book(Activity add) {
        AppRun.click(add.findViewById(R.id.bookappointment));
        // The event question is the latest AlertDialog; its title is checked before No is tapped.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleTexts(ask.getWindow().getDecorView()).contains("Event confirmation"));
        AppRun.click(ask.getButton(Dialog.BUTTON_NEGATIVE));
        // The booking screen finishes only after the booking has been answered, so later reads of
        // the list or stored JSON see it.
        AppRun.waitUntil(add::isFinishing);
    }

    /** Opens a row's options menu and picks the entry; returns the screen it opens (none for Cancel). */
    private static Activity menu(Activity list, View row, String entry) {
        // The options button opens a popup; its latest window holds the ListView of entries.
        AppRun.click(row.findViewById(R.id.options));
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(window.getContentView(), ListView.class);
        // Entries are matched by adapter item, and the click uses the child at the same index, so
        // all entries must be laid out as children.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (entry.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(items.getChildAt(i), i, i);
            }
        }
        // Cancel opens a dialog instead of a screen, so nothing is followed.
        if (entry.equals("Cancel")) {
            return null;
        }
        Activity next = follow(list);
        settled();
        return next;
    }

    /** The filter sheet's chip showing the text. */
    private static View chip(Dialog filter, String text) {
        // Each chip is a child of the fbl group; the title view inside it is what gets tapped.
        ViewGroup chips = filter.findViewById(R.id.fbl);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (AppRun.visibleTexts(chips.getChildAt(i)).contains(text)) {
                return chips.getChildAt(i).findViewById(R.id.txt_title);
            }
        }
        // Fails with the texts the sheet did show, to help diagnose a missing chip.
        throw new AssertionError(text + " not in " + AppRun.visibleTexts(chips));
    }

    /** Taps a view of a screen (in a row, when given) and opens the screen it starts. */
    private static Activity open(Activity from, int id, View... in) {
        // With a row given, the id is looked up inside that row; otherwise in the whole window.
        AppRun.click((in.length > 0 ? in[0] : from.getWindow().getDecorView()).findViewById(id));
        return follow(from);
    }

    /** The next screen the app opens from this one (permission requests aside). */
    private static Activity follow(Activity from) {
        // A one-slot array lets the lambda hand back the intent. getNextStartedActivity takes each
        // intent off the queue, so intents without a component are consumed and skipped until one
        // with a target appears.
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return AppRun.start(next[0]);
    }

    /** Waits until no progress dialog shows, i.e. the screen's calls have answered. */
    private static void settled() {
        // Any showing dialog that contains a ProgressBar counts as still loading; the wait ends
        // only once none is left.
        AppRun.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), ProgressBar.class) != null));
    }

    /** The row of a list that shows the text, once the list shows it. */
    private static View row(ViewGroup list, String text) {
        // Rows are checked on each retry, since the list may still be filling; the first row whose
        // texts include the text is returned.
        View[] found = new View[1];
        AppRun.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.visibleTexts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Depth-first search in child order: the view itself if it matches, else the first matching
     * descendant, else null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the backend, as the shop and a sign-up use it -------------------------------------------

    /** A new customer of a shop with one car, signed up, verified and given that preferred shop; returns its user name. */
    private String customer(String shopSk, String plate) {
        // The suffix is nanoTime modulo 1000000, so each test run gets a different user name; the
        // mobile number then reuses the four characters after "ap".
        String user = "ap" + System.nanoTime() % 1000000;
        // The reply's last CustomerSK becomes sk, which every later call in the test uses.
        sk = post("ManageCustomers/AddNewCustomer", "{\"CustomerDetails\":{\"UserName\":\"" + user + "\",\"Password\":\"" + PASSWORD
                + "\",\"MobileNo\":\"217555" + user.substring(2, 6) + "\",\"FirstName\":\"Ada\",\"LastName\":\"Park\",\"ShopSK\":\"" + shopSk
                + "\"},\"CustomerVehicle\":{\"VehicleSK\":\"1010\",\"LicencePlateNo\":\"" + plate + "\"}}").replaceAll("(?s).*\"CustomerSK\":\"?(\\d+).*", "$1");
        // The OTP must be sent before lastOtp can read it back from the stub; confirming it
        // verifies the account.
        post("Registration/SendOTP", "{\"CustomerSK\":\"" + sk + "\"}");
        post("Registration/ConfirmOTP", "{\"CustomerSK\":\"" + sk + "\",\"OTP\":\"" + BackendStub.lastOtp(sk) + "\"}");
        // Sets the preferred shop to the same shop key given at sign-up.
        post("ManageCustomers/PreferredLocation", "{\"CustomerSK\":\"" + sk + "\",\"PreferredLocation\":\"" + shopSk + "\"}");
        // car holds the last CustomerVehicleSK in the vehicle list; appointment() books this car.
        car = post("CustVehicles/GetCustVehiclesByCustomerSK", "{\"CustomerSK\":\"" + sk + "\"}").replaceAll("(?s).*\"CustomerVehicleSK\":\"?(\\d+).*", "$1");
        return user;
    }

    /** An appointment of the car at Main Street, booked as the app books it: the nth open day from tomorrow, 09:00 AM, one job. */
    private String appointment(int nth, String jobSk, String job) {
        // Sundays are not counted as open days: with nth 1 on a Saturday, Sunday is skipped and
        // Monday is taken.
        Calendar day = Calendar.getInstance();
        for (int open = 0; open < nth; ) {
            day.add(Calendar.DATE, 1);
            open += day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 0 : 1;
        }
        // The date and time go in one string, for example "03/14/2025 09:00 AM", with a single job
        // entry of type Job.
        post("Appointments/AddAppointment", "{\"CustomerSK\":\"" + sk + "\",\"VehicleSK\":\"" + car + "\",\"ShopSK\":\"691\",\"DateTime\":\""
                + new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime()) + " 09:00 AM\",\"Workdescription\":[{\"Id\":\"" + jobSk
                + "\",\"Description\":\"" + job + "\",\"JobType\":\"Job\"}]}");
        // The greedy leading .* captures the last AppointmentSK in the reply and (?s) lets it span
        // line breaks; if the reply holds none, replaceAll returns it unchanged.
        return post("Appointments/AppointmentForVehicle", "{\"CustomerVehicleSK\":\"" + car + "\"}").replaceAll("(?s).*\"AppointmentSK\":\"?(\\d+).*", "$1");
    }

    /** The shop moves an appointment to a status. */
    private static void shop(String appointmentSk, String status) {
        // A stub endpoint that sets the status directly, playing the shop's side of the workflow.
        post("stub/SetAppointmentStatus", "{\"AppointmentSK\":\"" + appointmentSk + "\",\"StatusCode\":\"" + status + "\"}");
    }

    /** All appointments the backend holds for the customer. */
    private String stored() {
        // Reads sk, so it only works after customer() has run in the same test; tests match
        // substrings in the raw JSON returned.
        return post("Appointments/AppointmentsOfACustomer", "{\"CustomerSK\":\"" + sk + "\",\"Status\":\"\"}");
    }

    /**
     * Every backend call in these tests goes through AppRun.post, which returns the reply body as
     * text.
     */
    private static String post(String path, String json) {
        return AppRun.post(path, json);
    }
}
