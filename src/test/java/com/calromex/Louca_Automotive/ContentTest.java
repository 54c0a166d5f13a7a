/*
 * Opens each content screen from the dashboard's Tools tab and checks what it shows against the
 * stub backend's seed data. tool() selects the second tab, waits for the row showing a title, taps
 * it and follows the activity that starts. The screens after it are reached the same way, with
 * AppRun.follow from each screen in turn. Tests that change the data either post shop-side calls
 * through stub() or restart the stub with an edited copy of stubs/backend-seed.json, and they undo
 * what they can in finally blocks. The tall screen qualifier lets more list rows be laid out as
 * children at once, and the getChildCount checks depend on that.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.backend.BackendStub;

/** Content screens opened from the dashboard's Tools tab: recalls, visuals, warning lights, FAQ, offers, sales, web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ContentTest {

    private Activity dash;

    @Before
    public void setUp() {
        AppRun.backend();
        AppRun.startProviders();
        // Every test starts signed in on the dashboard that tool() opens screens from.
        dash = AppRun.signIn("dkim", "Service#2025");
    }

    @Test
    public void recallsListWhatTheBackendHoldsForTheChosenVehicle() throws Exception {
        String customer = String.valueOf(LoginDetails.getCUSTOMERSK());
        // Adds a vehicle with a known plate to the customer, so the recall picker can offer it.
        stub("CustVehicles/AddCustVehicle", "{\"ShopSK\":\"691\",\"CustomerVehicles\":{\"CustomerSK\":\"" + customer
                + "\",\"VehicleSK\":\"1001\",\"VIN\":\"1HGCV1F30JA099999\",\"LicencePlateNo\":\"IL 9901\"}}");
        // The vehicle is removed in finally, so later tests see the customer's original vehicles
        // even if this one fails.
        try {
            Activity recalls = tool("Recalls");
            chooseVehicle("IL 9901");
            RecyclerView list = recalls.findViewById(R.id.recalls);
            AppRun.waitUntil(() -> list.getChildCount() > 0);
            List<String> texts = AppRun.visibleTexts(list);
            assertTrue(texts.toString(), texts.contains("The rear-view camera display may fail."));
            // The adapter holds exactly the one recall the stub has for this vehicle.
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            removeVehicle(customer, "IL 9901");
        }
    }

    @Test
    public void aVehicleWithoutRecallsShowsTheEmptyPicture() {
        Activity recalls = tool("Recalls");
        // A seed vehicle for which the stub holds no recalls.
        chooseVehicle("IL 5590");
        View none = recalls.findViewById(R.id.no_recalls_found);
        AppRun.waitUntil(() -> none.getVisibility() == View.VISIBLE);
        // The list is hidden while the empty picture shows, so the two never appear together.
        assertEquals(View.GONE, recalls.findViewById(R.id.recalls).getVisibility());
    }

    @Test
    public void vehicleVisualsOpenPartsAndTrackTheVideoPlayed() {
        Activity visuals = tool("Vehicle Visuals");
        RecyclerView systems = visuals.findViewById(R.id.llv_offer);
        AppRun.waitUntil(() -> systems.getChildCount() == 2);
        // The list form of visibleTexts compares the row's whole text, so any extra text fails.
        assertEquals("[Brakes]", AppRun.visibleTexts(systems.getChildAt(0)).toString());
        assertEquals(View.GONE, visuals.findViewById(R.id.txt_no_records_found).getVisibility());
        AppRun.click(systems.getChildAt(0));
        Activity parts = AppRun.follow(visuals);
        ViewGroup strip = parts.findViewById(R.id.container);
        AppRun.waitUntil(() -> strip.getChildCount() > 0);
        assertEquals("[Brake pads]", AppRun.visibleTexts(strip).toString());
        // findViewById returns the first thumbnail, which belongs to the one part in the strip.
        AppRun.click(parts.findViewById(R.id.img_thumb));
        Activity defects = AppRun.follow(parts);
        ViewGroup children = defects.findViewById(R.id.container);
        AppRun.waitUntil(() -> children.getChildCount() > 0);
        assertEquals("[Worn brake pads]", AppRun.visibleTexts(children).toString());
        AppRun.click(defects.findViewById(R.id.img_thumb));
        Activity player = AppRun.follow(defects);
        assertTrue(AppRun.visibleTexts(player.getWindow().getDecorView()).contains("Worn brake pads"));
        // the address comes only from the stub's answer to the tracking call
        assertTrue(playing(player).endsWith("/videos/pads-worn.mp4"));
    }

    @Test
    public void vehicleVisualsSayNoDataWhenTheShopHasNone() throws Exception {
        // The seed path is relative to the working directory the tests run in.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend-seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the video list is emptied; the rest of the seed stays as it was.
        seed.add("visualVideos", new JsonArray());
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The running stub is stopped before a new one starts from the edited seed.
        BackendStub.stop();
        try {
            BackendStub.start(0, file.getPath());
            AppRun.backend();
            Activity visuals = tool("Vehicle Visuals");
            // isShown needs the view and all its ancestors visible, not just the view itself.
            AppRun.waitUntil(() -> visuals.findViewById(R.id.txt_no_records_found).isShown());
            assertTrue(AppRun.visibleTexts(visuals.getWindow().getDecorView()).contains("No data"));
        } finally {
            // finally stops the edited stub and calls AppRun.backend again, as setUp does, so
            // later tests get the usual backend back.
            BackendStub.stop();
            AppRun.backend();
        }
    }

    @Test
    public void warningLightOpensItsCausesAndRelatedAnimation() {
        Activity grid = tool("Warning Lights");
        RecyclerView lights = grid.findViewById(R.id.gridview);
        // The three seed lights must all be laid out before the first one is tapped.
        AppRun.waitUntil(() -> lights.getChildCount() == 3);
        AppRun.click(lights.getChildAt(0));
        Activity details = AppRun.follow(grid);
        List<String> texts = AppRun.visibleTexts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Oil Pressure"));
        // The cause is part of a longer text, so it is matched as a substring.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Failed oil pump")));
        RecyclerView anims = details.findViewById(R.id.related_anims);
        AppRun.waitUntil(() -> anims.getChildCount() == 1);
        assertEquals("[Oil change]", AppRun.visibleTexts(anims).toString());
        AppRun.click(anims.getChildAt(0));
        Activity player = AppRun.follow(details);
        assertTrue(playing(player).endsWith("/videos/oil.mp4"));
    }

    @Test
    public void faqCategoriesOpenTheirQuestionsAndAnswers() {
        Activity faq = tool("FAQ");
        RecyclerView categories = faq.findViewById(R.id.appointment_recycler);
        // The category at index 1 is the one named Service.
        AppRun.waitUntil(() -> categories.getChildCount() == 2);
        assertTrue(AppRun.visibleTexts(categories.getChildAt(1)).contains("Service"));
        AppRun.click(categories.getChildAt(1));
        Activity questions = AppRun.follow(faq);
        assertTrue(AppRun.visibleTexts(questions.getWindow().getDecorView()).contains("Service"));
        ExpandableListView list = questions.findViewById(R.id.faq_list);
        AppRun.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("How often should I change my oil?", AppRun.visibleTexts(list.getChildAt(0)).get(0));
        assertEquals("Can I wait while my car is serviced?", AppRun.visibleTexts(list.getChildAt(1)).get(0));
        // Clicking group 0 in the expandable list expands it, which brings its answer into the
        // list's texts.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRun.waitUntil(() -> AppRun.visibleTexts(list).contains("Every 5,000 to 7,500 miles with synthetic oil, or as your owner's manual says."));
    }

    @Test
    public void currentOfferIsAppliedToABooking() {
        Activity offers = tool("Current offers");
        ViewPager pager = offers.findViewById(R.id.view_pager);
        // Both the adapter and a laid-out page are awaited, because pages are added after the
        // adapter is set.
        AppRun.waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        List<String> texts = AppRun.visibleTexts(pager);
        assertTrue(texts.toString(), texts.contains("OIL20"));
        // Tapping an offer first asks for a vehicle type in a dialog, and only then opens the
        // booking.
        AppRun.click(pager.getChildAt(0));
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.choosevehicletype) != null);
        RecyclerView types = AppRun.showingDialog(R.id.choosevehicletype).findViewById(R.id.choosevehicletype);
        AppRun.waitUntil(() -> types.getChildCount() > 0);
        AppRun.click(types.getChildAt(0));
        Activity booking = AppRun.follow(offers);
        // The booking screen carries the offer code through from the offer that was tapped.
        AppRun.waitUntil(() -> AppRun.visibleTexts(booking.getWindow().getDecorView()).contains("OIL20"));
    }

    @Test
    public void vehiclesForSaleListRefreshAndOpenDetails() throws Exception {
        Activity sale = tool("Vehicles for sale");
        RecyclerView list = sale.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        assertTrue(AppRun.visibleTexts(list).contains("CR-V"));
        // The count before the new listing, for the comparison after the refresh.
        int listed = list.getAdapter().getItemCount();
        // listed without a Sold flag, which the screens take as not sold
        stub("stub/AddVehicleForSale", "{\"ShopSK\":\"691\",\"Year\":\"2019\",\"Make\":\"Toyota\",\"Model\":\"RAV4\",\"BTGroupSK\":\"1\",\"Price\":\"21900\","
                + "\"CurrencySymbol\":\"$\",\"VehicleDescription\":\"Low miles.\",\"IsActive\":\"Y\"}");
        AppRun.pull(list);
        // pulling down adds what the shop listed since, on top
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == listed + 1);
        // Because the new listing goes on top, row 0 is the vehicle just added.
        AppRun.click(list.getChildAt(0));
        Activity details = AppRun.follow(sale);
        assertTrue(AppRun.visibleTexts(details.getWindow().getDecorView()).contains("2019 Toyota RAV4"));
    }

    @Test
    public void webToolsLoadThePagesTheShopNames() throws Exception {
        Activity weather = tool("Weather and tides");
        WebView page = weather.findViewById(R.id.help_webview);
        // The shadow only records the url; the page itself is fetched by get below.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/pages/weather.html"));
        assertTrue(get(url).contains("Weather and tides"));
        // The weather screen is closed before the next tool is opened from the dashboard.
        weather.finish();
        Activity tools = tool("Tyre size guide");
        String toolUrl = shadowOf((WebView) tools.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(get(toolUrl).contains("Tyre size guide"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Opens the dashboard's Tools tab, taps the row showing {@code title} and returns the screen it opens. */
    private Activity tool(String title) {
        ((TabLayout) dash.findViewById(R.id.tabs_)).getTabAt(1).select();
        // Rows may not be bound yet, so find is retried until the title appears. The one-element
        // array carries the found row out of the lambda.
        RecyclerView rows = dash.findViewById(R.id.toolsrecyclerview);
        View[] row = new View[1];
        AppRun.waitUntil(() -> (row[0] = find(rows, title)) != null);
        AppRun.click(row[0]);
        return AppRun.follow(dash);
    }

    private static View find(ViewGroup list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen returns null; the
        // first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks a vehicle by its plate in the recalls screen's vehicle dialog. */
    private static void chooseVehicle(String plate) {
        // The recalls screen opens its vehicle dialog by itself, so the test waits for it instead
        // of tapping anything.
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.vehiclelist) != null);
        Dialog picker = AppRun.showingDialog(R.id.vehiclelist);
        RecyclerView vehicles = picker.findViewById(R.id.vehiclelist);
        View[] row = new View[1];
        AppRun.waitUntil(() -> (row[0] = find(vehicles, plate)) != null);
        AppRun.click(row[0]);
    }

    private static String playing(Activity player) {
        // The videoView container holds the VideoView as its first child, and the shadow reports
        // the uri it was given.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(R.id.videoView)).getChildAt(0);
        return shadowOf(video).getVideoURIString();
    }

    private static void removeVehicle(String customer, String plate) throws Exception {
        // Every vehicle with the plate is deleted, including duplicates that an earlier failed run
        // left behind.
        JsonObject list = stub("CustVehicles/GetCustVehiclesByCustomerSK", "{\"CustomerSK\":\"" + customer + "\"}");
        for (JsonElement v : list.getAsJsonArray("CustVehiclesList")) {
            if (plate.equals(v.getAsJsonObject().get("LicencePlateNo").getAsString())) {
                stub("CustVehicles/DeleteCustomerVehicleBySK", "{\"CustomerSK\":\"" + customer + "\",\"CustomerVehicleSK\":\""
                        + v.getAsJsonObject().get("CustomerVehicleSK").getAsString() + "\"}");
            }
        }
    }

    /** What the shop's side does on the stub backend (a call the app itself never makes). */
    private static JsonObject stub(String path, String json) throws Exception {
        // Sends through AppRun.post and expects the reply to be a JSON object.
        return JsonParser.parseString(AppRun.post(path, json)).getAsJsonObject();
    }

    private static String get(String url) throws Exception {
        // Reads the page at the given url straight from the stub, as text.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
