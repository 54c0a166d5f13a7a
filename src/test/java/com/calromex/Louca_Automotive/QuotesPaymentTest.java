/*
 * Plays a customer's quote, approval and payment against the stub backend: setUp signs in dkim
 * and, through direct JSON calls made as the shop, leaves exactly one active appointment for
 * tomorrow. Each test then acts as the shop again (adding a quote or setting a payment status) and
 * drives the app's screens from the dashboard, checking screen texts, toasts and the stub's stored
 * data read back through the same post helper. The fields keep the signed-in dashboard, the
 * appointment's key and the stub's base address for all helpers; openQuote, quoteOf, jobRow and
 * checkout chain AppRun calls in the order a person taps.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calromex.Louca_Automotive.activity.FullscreenIMage;
import com.calromex.Louca_Automotive.activity.VisualVideoPage;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stripe.android.Stripe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendStub;

/** A shop's quote on an appointment, its approval, its pictures and videos, and paying. */
@RunWith(RobolectricTestRunner.class)
public class QuotesPaymentTest {

    /**
     * The dashboard reached by signing in during setUp, reused by every navigation helper.
     */
    private Activity dashboard;
    /**
     * Key of the single active appointment that setUp creates; quotes, statuses and lookups all
     * refer to it.
     */
    private String appointmentSk;
    /**
     * Base address of the stub, used to build the picture and video URLs the quote refers to.
     */
    private String host;

    /** The customer signs in; the shop has one open appointment of his car (earlier ones delivered). */
    @Before
    public void setUp() throws IOException {
        AppRun.backend();
        AppRun.startProviders();
        host = "http://127.0.0.1:" + BackendStub.port();
        dashboard = AppRun.signIn("dkim", "Service#2025");
        // JSON fragment spliced into request bodies, e.g. customer key 12 gives "CustomerSK":"12".
        String customer = "\"CustomerSK\":\"" + LoginDetails.getCUSTOMERSK() + "\"";
        // Each appointment already active is set to DLVD, so after the add the new one is the only
        // active appointment.
        for (JsonElement a : post("Appointments/AppointmentsOfACustomer", "{" + customer + ",\"Status\":\"ACTV\"}").getAsJsonArray("VehicleAppointmentList")) {
            post("stub/SetAppointmentStatus", "{\"AppointmentSK\":\"" + sk(a, "AppointmentSK") + "\",\"StatusCode\":\"DLVD\"}");
        }
        // The customer's first vehicle gets the new appointment.
        String car = sk(post("CustVehicles/GetCustVehiclesByCustomerSK", "{" + customer + "}").getAsJsonArray("CustVehiclesList").get(0), "CustomerVehicleSK");
        // Tomorrow is now plus 86,400,000 ms, formatted yyyy-MM-dd with the US locale.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        post("Appointments/AddAppointment", "{" + customer + ",\"VehicleSK\":\"" + car + "\",\"ShopSK\":\"691\",\"DateTime\":\"" + tomorrow + "\"}");
        // Only one appointment is active at this point, so element 0 is the one just added.
        appointmentSk = sk(post("Appointments/AppointmentsOfACustomer", "{" + customer + ",\"Status\":\"ACTV\"}").getAsJsonArray("VehicleAppointmentList").get(0), "AppointmentSK");
    }

    /** The shop's side: a quote of an urgent job with pictures and a video, an advisory and a routine job. */
    private void shopSendsQuote() throws IOException {
        // The first job's ImagePath holds two URLs joined by a comma in one string; the picture
        // grid test expects two items from it.
        post("stub/AddQuote", "{\"AppointmentSK\":\"" + appointmentSk + "\",\"Jobs\":["
                + "{\"Title\":\"Brake pads\",\"Description\":\"Front pads worn to 2 mm\",\"Status\":\"0\",\"Price\":\"120.40\","
                + "\"ImagePath\":\"" + host + "/quote/pads1.jpg," + host + "/quote/pads2.jpg\",\"VideoPath\":\"" + host + "/quote/pads.mp4\"},"
                + "{\"Title\":\"Cabin filter\",\"Description\":\"Filter clogged\",\"Status\":\"1\",\"Price\":\"40\"},"
                + "{\"Title\":\"Wiper blades\",\"Description\":\"Blades streak\",\"Status\":\"2\",\"Price\":\"25.60\"}]}");
    }

    @Test
    public void quoteShowsItsJobsAndTheSelectedTotal() throws IOException {
        shopSendsQuote();
        Activity quote = openQuote();
        List<String> texts = texts(quote);
        // Prices appear as sent, so 40 shows as $40 while 120.40 keeps its cents.
        assertTrue(texts.toString(), texts.containsAll(List.of("Recommended work", "Brake pads", "$120.40", "Front pads worn to 2 mm",
                "Cabin filter", "$40", "Wiper blades", "$25.60", "Blades streak")));
        // Selecting the urgent group gives the pads at 120.40; adding the wipers at 25.60 makes
        // 146.00, shown as $146.
        AppRun.click(quote.findViewById(R.id.safetytitle)); // every urgent job
        AppRun.click(jobRow(quote, 0, 2).findViewById(R.id.selectedcard)); // and the wipers
        assertTrue(texts(quote).contains("Total selected cost: $146"));
    }

    @Test
    public void approvingChosenJobsSendsThemAndTheQuoteShowsThemApproved() throws IOException {
        shopSendsQuote();
        Activity quote = openQuote();
        // With no job chosen, Approve starts no screen.
        AppRun.click(quote.findViewById(R.id.approve)); // nothing chosen: nothing happens
        assertNull(shadowOf(quote).getNextStartedActivity());

        AppRun.click(jobRow(quote, 0, 0).findViewById(R.id.selectedcard));
        AppRun.click(jobRow(quote, 0, 2).findViewById(R.id.selectedcard));
        AppRun.click(quote.findViewById(R.id.approve));
        // Pads 120.40 and wipers 25.60 make $146 on the approval screen; the cabin filter is left
        // out.
        Activity auth = AppRun.follow(quote);
        assertEquals("$146", ((TextView) auth.findViewById(R.id.pricevalue)).getText().toString());
        RecyclerView methods = auth.findViewById(R.id.approvemthods);
        // The last row of methods is the code method; its screen shows the code after the prefix
        // Your code:, which the test types back.
        AppRun.click(methods.getChildAt(methods.getChildCount() - 1)); // the code method
        String code = ((TextView) auth.findViewById(R.id.code)).getText().toString().replace("Your code: ", "");
        ((TextView) auth.findViewById(R.id.oneedt)).setText("ZZZZZ");
        AppRun.click(auth.findViewById(R.id.submitview));
        assertEquals("The code does not match", ShadowToast.getTextOfLatestToast());
        ((TextView) auth.findViewById(R.id.oneedt)).setText(code);
        AppRun.click(auth.findViewById(R.id.submitview));
        AppRun.waitUntil(auth::isFinishing);
        assertEquals("Customer approved", ShadowToast.getTextOfLatestToast());

        // The stub's stored quote must list both approved jobs.
        JsonObject stored = post("ChatMessages/PreviewJobDetails", "{\"ApptJobDetailsSK\":\"" + quoteSk() + "\"}");
        assertEquals(2, stored.getAsJsonArray("ApprovedList").size());
        // Resuming the quote as if returning to it makes it reload, after which one group labelled
        // Approved work is expected.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(quote); // back on the quote
        RecyclerView groups = quote.findViewById(R.id.jobslistview);
        AppRun.waitUntil(() -> groups.getChildCount() == 1 && texts(quote).contains("Approved work"));
        AppRun.click(groups.getChildAt(0));
        List<String> texts = texts(quote);
        assertTrue(texts.toString(), texts.containsAll(List.of("Brake pads", "Wiper blades", "Total selected cost: $146")));
        // The unapproved cabin filter is gone and no Approve label shows once everything left is
        // approved.
        assertTrue(!texts.contains("Cabin filter") && !texts.contains("Approve"));
    }

    @Test
    public void approvingAQuoteThatCouldNotLoadDoesNothing() throws IOException {
        shopSendsQuote();
        Activity page = appointments();
        RecyclerView rows = page.findViewById(R.id.appointmentlist);
        // The rows are loaded while the stub is up, so the quote can still be opened from the list
        // once it is down.
        AppRun.waitUntil(() -> rows.getChildCount() > 0);
        AppRun.backendDown(() -> { // the shop's server can't be reached
            Activity quote = quoteOf(page);
            // The quote's requests fail; loaded() waits for the progress dialog to close before
            // tapping, and neither Approve nor the urgent group may start a screen.
            AppRun.loaded();
            AppRun.click(quote.findViewById(R.id.approve));
            AppRun.click(quote.findViewById(R.id.safetytitle));
            assertNull(shadowOf(quote).getNextStartedActivity());
        });
    }

    @Test
    public void quotePicturesOpenInAGridAndFullScreenAndItsVideoPlays() throws IOException {
        shopSendsQuote();
        Activity quote = openQuote();
        // The camera icon opens a two-column grid of both pictures; tapping the second starts
        // FullscreenIMage with pads2's URL, and start() checks that screen opens.
        AppRun.click(jobRow(quote, 0, 0).findViewById(R.id.cameraicon));
        Activity pictures = AppRun.follow(quote);
        RecyclerView grid = pictures.findViewById(R.id.imagelist);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        AppRun.click(grid.getChildAt(1).findViewById(R.id.card_view));
        Intent full = shadowOf(pictures).getNextStartedActivity();
        assertEquals(FullscreenIMage.class.getName(), full.getComponent().getClassName());
        assertEquals(host + "/quote/pads2.jpg", full.getStringExtra("imgurl"));
        AppRun.start(full);

        AppRun.click(jobRow(quote, 0, 0).findViewById(R.id.videoicon));
        Activity videos = AppRun.follow(quote);
        RecyclerView list = videos.findViewById(R.id.videlistview);
        assertEquals(1, list.getAdapter().getItemCount());
        AppRun.click(list.getChildAt(0).findViewById(R.id.playbutton));
        Activity player = AppRun.follow(videos);
        assertTrue(player instanceof VisualVideoPage);
        // The VideoView is the first child of the videoView container.
        VideoView video = (VideoView) ((android.view.ViewGroup) player.findViewById(R.id.videoView)).getChildAt(0);
        assertEquals(host + "/quote/pads.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void payingWithAStoredCardFailsUnlessThePaymentIsApproved() throws IOException {
        // The status with PaymentAmount 145 makes the appointment offer Pay Now for $145.00.
        post("stub/SetAppointmentStatus", "{\"AppointmentSK\":\"" + appointmentSk + "\",\"StatusCode\":\"AWB\",\"PaymentAmount\":\"145\"}");
        Activity page = appointments();
        // Without an approved payment the stored status must start with Failed-, and the toast
        // text includes its quotation marks.
        checkout(page, "Failed-");
        assertTrue(ShadowToast.showedToast("\"Payment failed\""));

        // After Stripe.approveNextPayment() the same checkout must end with a status starting
        // Success and the appointment no longer offering payment.
        Stripe.approveNextPayment();
        checkout(page, "Success");
        assertEquals("Payment Completed", ShadowToast.getTextOfLatestToast());
        assertEquals("0", appointment().get("ShowPaymentOption").getAsString());
    }

    /** Pay Now on the appointment, the card choice in the sheet, the stored card, the terms, Pay. */
    private void checkout(Activity page, String expectedStatus) throws IOException {
        RecyclerView rows = page.findViewById(R.id.appointmentlist);
        // The pay button shows only after the list has loaded the appointment's payment data, so
        // both are waited for.
        AppRun.waitUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.paymentbutton).getVisibility() == View.VISIBLE);
        TextView pay = rows.getChildAt(0).findViewById(R.id.paymentbutton);
        assertEquals("Pay Now - $145.00", pay.getText().toString());
        AppRun.click(pay);
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.paytypelist) != null);
        Dialog sheet = AppRun.showingDialog(R.id.paytypelist);
        RecyclerView types = sheet.findViewById(R.id.paytypelist);
        // The sheet must offer exactly Card and Payment link; Card opens the checkout screen.
        AppRun.waitUntil(() -> types.getChildCount() == 2);
        assertEquals(List.of("Card", "Payment link"), AppRun.visibleTexts(types));
        AppRun.click(types.getChildAt(0));
        Activity checkout = AppRun.follow(page);
        assertEquals("$145.00", ((TextView) checkout.findViewById(R.id.amount)).getText().toString());
        RecyclerView cards = checkout.findViewById(R.id.cardlistview);
        AppRun.waitUntil(() -> cards.getChildCount() == 1);
        // The stored card appears masked to its last four digits; selecting it and ticking the
        // terms come before Pay.
        assertEquals(List.of("XXXX XXXX XXXX 4242"), AppRun.visibleTexts(cards));
        AppRun.click(cards.getChildAt(0));
        AppRun.click(checkout.findViewById(R.id.termscondition));
        AppRun.click(checkout.findViewById(R.id.paynowbutton));
        // Pay starts a confirmation for a result right away; answering it with RESULT_OK and no
        // data lets the checkout finish.
        Intent confirm = shadowOf(checkout).getNextStartedActivityForResult().intent;
        shadowOf(checkout).receiveResult(confirm, Activity.RESULT_OK, null);
        AppRun.waitUntil(checkout::isFinishing);
        assertTrue(appointment().get("PaymentStatus").getAsString().startsWith(expectedStatus));
    }

    /**
     * Reads the appointment fresh from the stub on each call, so later checks see the latest
     * status.
     */
    private JsonObject appointment() throws IOException {
        return post("Appointments/GetAppointmentBySK", "{\"AppointmentSK\":\"" + appointmentSk + "\"}").getAsJsonObject("AppointmentData");
    }

    private String quoteSk() throws IOException {
        // The quote's key is stored on the appointment once the shop has added a quote.
        return sk(appointment(), "ApptJobDetailsSK");
    }

    private Activity appointments() {
        AppRun.click(dashboard.findViewById(R.id.appointmentlayoutview));
        return AppRun.follow(dashboard);
    }

    /** Dashboard, Appointments, the appointment's menu, Quote; the first group of jobs opened. */
    private Activity openQuote() {
        Activity quote = quoteOf(appointments());
        RecyclerView groups = quote.findViewById(R.id.jobslistview);
        AppRun.waitUntil(() -> groups.getChildCount() > 0);
        AppRun.click(groups.getChildAt(0));
        return quote;
    }

    /** The first appointment's menu on the appointments page, Quote; the screen it opens. */
    private static Activity quoteOf(Activity page) {
        RecyclerView rows = page.findViewById(R.id.appointmentlist);
        AppRun.waitUntil(() -> rows.getChildCount() > 0);
        AppRun.click(rows.getChildAt(0).findViewById(R.id.options));
        ListPopupWindow menu = ShadowListPopupWindow.getLatestListPopupWindow();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Quote".equals(String.valueOf(items.getAdapter().getItem(i)))) {
                menu.performItemClick(i);
            }
        }
        return AppRun.follow(page);
    }

    /**
     * getChildAt counts the rows laid out on screen, not adapter positions; the idle lets the
     * nested job list bind its rows first.
     */
    private static View jobRow(Activity quote, int group, int job) {
        RecyclerView groups = quote.findViewById(R.id.jobslistview);
        RecyclerView jobs = groups.getChildAt(group).findViewById(R.id.alljobslistview);
        shadowOf(Looper.getMainLooper()).idle();
        return jobs.getChildAt(job);
    }

    private static List<String> texts(Activity activity) {
        // Idles first so texts set by answers just delivered are included.
        shadowOf(Looper.getMainLooper()).idle();
        return AppRun.visibleTexts(activity.getWindow().getDecorView());
    }

    private static String sk(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    /** A call to the stub as another client (the shop's staff, or setting up the customer's data). */
    private static JsonObject post(String call, String json) throws IOException {
        return JsonParser.parseString(AppRun.post(call, json)).getAsJsonObject();
    }
}
