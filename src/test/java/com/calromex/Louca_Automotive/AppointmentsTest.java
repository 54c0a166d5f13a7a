package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import stubs.backend.BackendStub;

/** Appointments (job 7): book, book with an advisor, filter and view, modify and cancel, history and rating, hours and packages. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    @Before
    public void setUp() {
        AppRun.backend();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void book() {
        String plate = "AP " + SystemClock.uptimeMillis() % 100000;
        Activity home = AppRun.signIn(customer("691", plate), "Book#2026");
        Activity list = openAppointments(home);
        Activity add = newAppointment(list);
        chooseShop(add, "Louca Automotive - Main Street");
        String day = chooseDay(add);
        System.out.println("== day " + day);
        Spinner times = add.findViewById(R.id.selecttime);
        AppRun.waitUntil(() -> times.getAdapter() != null && times.getAdapter().getCount() > 1);
        add.findViewById(R.id.bookappointment).performClick();
        assertEquals(CommonCheck.GetLanguageObject("Select_time"), ShadowToast.getTextOfLatestToast());
        times.setSelection(1);
        String time = times.getSelectedItem().toString();

        add.findViewById(R.id.selectservices).performClick();
        Activity jobs = follow(add);
        RecyclerView rows = jobs.findViewById(R.id.jobspackages);
        AppRun.waitUntil(() -> rows.getChildCount() > 0);
        System.out.println("== jobs " + AppRun.visibleTexts(rows));
        AppRun.click(row(rows, "Oil and filter change"));
        AppRun.click(row(rows, "Brake inspection"));
        jobs.findViewById(R.id.ok).performClick();

        add.findViewById(R.id.promocodeoption).performClick();
        Activity offers = follow(add);
        RecyclerView offerRows = offers.findViewById(R.id.offerlist);
        AppRun.waitUntil(() -> offerRows.getChildCount() > 0);
        System.out.println("== offers " + AppRun.visibleTexts(offerRows));
        AppRun.click(offerRows.getChildAt(0));
        assertTrue(offers.isFinishing());

        add.findViewById(R.id.bookappointment).performClick();
        answer(CommonCheck.GetLanguageObject("event_confirmation"), Dialog.BUTTON_NEGATIVE);
        assertTrue(add.isFinishing());
        List<String> shown = AppRun.visibleTexts(openAppointments(home).getWindow().getDecorView());
        System.out.println("== list " + shown);
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The next screen the app opens from this one (permission requests aside). */
    private static Activity follow(Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        AppRun.waitUntil(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] != null && next[0].getComponent() == null) System.out.println("== skip " + next[0]);
            return next[0] != null && next[0].getComponent() != null;
        });
        return AppRun.start(next[0]);
    }

    /** Waits for the question the app asks in an alert and answers it with the button given. */
    private static void answer(String question, int button) {
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleTexts(alert.getWindow().getDecorView()).contains(question));
        alert.getButton(button).performClick();
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + AppRun.visibleTexts(list));
    }

    /** A new customer of a shop, signed up, verified and given its preferred shop at the backend, with one car; returns the user name. */
    private static String customer(String shopSk, String plate) {
        String user = "ap" + System.nanoTime() % 1000000;
        String sk = post("ManageCustomers/AddNewCustomer", "{\"CustomerDetails\":{\"UserName\":\"" + user
                + "\",\"Password\":\"Book#2026\",\"MobileNo\":\"217555" + user.substring(2, 6) + "\",\"FirstName\":\"Ada\",\"LastName\":\"Park\",\"ShopSK\":\""
                + shopSk + "\"},\"CustomerVehicle\":{\"VehicleSK\":\"1010\",\"LicencePlateNo\":\"" + plate + "\"}}")
                .replaceAll("(?s).*\"CustomerSK\":\"?(\\d+).*", "$1");
        post("Registration/SendOTP", "{\"CustomerSK\":\"" + sk + "\"}");
        post("Registration/ConfirmOTP", "{\"CustomerSK\":\"" + sk + "\",\"OTP\":\"" + BackendStub.lastOtp(sk) + "\"}");
        post("ManageCustomers/PreferredLocation", "{\"CustomerSK\":\"" + sk + "\",\"PreferredLocation\":\"" + shopSk + "\"}");
        return user;
    }

    /** A call to the backend as another of its clients (the shop, a sign-up) makes it. */
    static String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendStub.port() + "/mobileapp/service/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity openAppointments(Activity home) {
        home.findViewById(R.id.appointmentlayoutview).performClick();
        Activity list = follow(home);
        AppRun.waitUntil(() -> !AppRun.visibleTexts(list.getWindow().getDecorView()).isEmpty());
        return list;
    }

    /** New Appointment, then the car body type. */
    private static Activity newAppointment(Activity list) {
        list.findViewById(R.id.addappointment).performClick();
        RecyclerView types = AppRun.showingDialog(R.id.choosevehicletype).findViewById(R.id.choosevehicletype);
        AppRun.waitUntil(() -> types.getChildCount() > 0);
        AppRun.click(types.getChildAt(0));
        Activity add = follow(list);
        AppRun.waitUntil(() -> AppRun.visibleTexts(add.getWindow().getDecorView()).size() > 3);
        return add;
    }

    private static void chooseShop(Activity add, String name) {
        add.findViewById(R.id.chooseshop).performClick();
        RecyclerView shops = AppRun.showingDialog(R.id.recyclerviewshop).findViewById(R.id.recyclerviewshop);
        AppRun.waitUntil(() -> shops.getChildCount() > 0);
        for (int i = 0; i < shops.getChildCount(); i++) {
            if (AppRun.visibleTexts(shops.getChildAt(i)).contains(name)) {
                AppRun.click(shops.getChildAt(i));
            }
        }
    }

    /**
     * Opens the date picker and taps the first day from tomorrow the backend marked free (green);
     * the shop's weeks start on Monday. Returns the date shown.
     */
    private static String chooseDay(Activity add) {
        add.findViewById(R.id.selecteddate).performClick();
        Dialog dialog = AppRun.showingDialog(R.id.compactcalendar_view);
        CompactCalendarView calendar = dialog.findViewById(R.id.compactcalendar_view);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int month = day.get(Calendar.MONTH);
        AppRun.waitUntil(() -> !calendar.getEventsForMonth(System.currentTimeMillis()).isEmpty());
        while (true) {
            day.add(Calendar.DATE, 1);
            List<Event> events = calendar.getEvents(day.getTime());
            if (!events.isEmpty() && events.get(0).getColor() == android.graphics.Color.GREEN) {
                break;
            }
        }
        if (day.get(Calendar.MONTH) != month) {
            dialog.findViewById(R.id.right_icon).performClick();
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float w = calendar.getWidth() / 7f, h = calendar.getHeightPerDay();
        // between the calendar's first drawn cell centres (40 px) and its later ones (half a cell)
        float x = (cell % 7) * w + (40 + w / 2) / 2, y = (cell / 7 + 1) * h + (40 + h / 2) / 2;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.waitUntil(() -> true);
        return ((android.widget.TextView) add.findViewById(R.id.selecteddate)).getText().toString();
    }
}
