/*
 * Robolectric tests of the towing enquiry, what3words lookup, map-picked vehicle location, saved
 * addresses and preferred shops, all running against the stub backend. A shadow Geocoder answers
 * only from places a test registers, and moveDevice feeds simulated GPS fixes, so each address the
 * app shows comes from those two sources. setUp resets the static state these share: the place
 * list, the what3words stub, the app's location listener instance and the device position. Helpers
 * open child screens through ActivityController, so a test can pause or stop the parent form while
 * a child is showing, then restart it and read what the child handed back.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.CurrentLocationListener;
import com.calromex.Louca_Automotive.models.PreferredLocation_Request;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.what3words.androidwrapper.What3WordsV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.BackendStub;

/**
 * The Config shadow replaces every Geocoder the app creates during these tests with HostGeocoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TowingLocationsTest.HostGeocoder.class)
public class TowingLocationsTest {

    /** The host's geocoder: knows the places a test gives it, by position and by name. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Static and shared by every test in the class. setUp clears it and adds the one known
         * address again.
         */
        static final List<Address> PLACES = new ArrayList<>();

        static void place(String line, double latitude, double longitude) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, line);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            PLACES.add(a);
        }

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so app code that checks Geocoder.isPresent goes on
            // to use it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> out = new ArrayList<>();
            for (Address a : PLACES) {
                // Matches within 0.001 degrees on both axes, and ignores max. A fix at 39.8100 is
                // 0.01 away from 39.8000, so it gets no address, which towingEnquirySent relies
                // on.
                if (Math.abs(a.getLatitude() - latitude) < 0.001 && Math.abs(a.getLongitude() - longitude) < 0.001) out.add(a);
            }
            return out;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> out = new ArrayList<>();
            // The whole line must match, ignoring case. A partial address finds nothing.
            for (Address a : PLACES) if (a.getAddressLine(0).equalsIgnoreCase(name)) out.add(a);
            return out;
        }
    }

    @Before
    public void setUp() {
        AppRun.backend();
        // Clears any what3words stub an earlier test installed, so its answers cannot carry over.
        What3WordsV3.service = null;
        HostGeocoder.PLACES.clear();
        HostGeocoder.place("230 S 6th St, Springfield, IL 62701", 39.8000, -89.6440);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager host = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // GPS is enabled because moveDevice simulates fixes from that provider.
        shadowOf(host).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the app's location listener of an earlier test's process listens to that one's host
        org.robolectric.util.ReflectionHelpers.setStaticField(CurrentLocationListener.class, "mInstance", null);
        // Every test starts with the device on the one address the geocoder knows.
        moveDevice(39.8000, -89.6440);
    }

    /**
     * Starts at class-load time and is never reset. Every fix across all tests is therefore later
     * than the last one, so listeners do not drop it as older.
     */
    private static long fixTime = System.currentTimeMillis();

    /** The device's next location fix, some seconds after the one before. */
    private static void moveDevice(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Each fix is 10 seconds after the one before. The elapsed-realtime value is the same
        // milliseconds times 1,000,000, in nanoseconds.
        fix.setTime(fixTime += 10000);
        fix.setElapsedRealtimeNanos(fixTime * 1000000);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        // Idling the main looper delivers the fix to the app's listeners before this returns, so
        // assertions right after a move already see it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the screen an Activity starts, keeping its lifecycle in hand. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> next(Activity from) {
        // A one-slot array lets the lambda keep the intent it took. getNextStartedActivity removes
        // it from the queue, so it can be read only once.
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            // setup() takes the new screen through create, start and resume, as the intent that
            // was started would.
            return Robolectric.buildActivity(type, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a tool of the dashboard's tools tab by its title. */
    private static <T extends Activity> ActivityController<T> tool(Activity dashboard, String title) {
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView tools = dashboard.findViewById(R.id.toolsrecyclerview);
        AppRun.waitUntil(() -> tools.getAdapter() != null && tools.getChildCount() > 0);
        AppRun.click(AppRun.rowAt(tools, AppRun.rows(tools).indexOf(title)));
        return next(dashboard);
    }

    private static GoogleMap map(FragmentActivity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppRun.waitUntil(() -> map[0] != null);
        return map[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens an option of the dashboard's profile tab by its title. */
    private static <T extends Activity> ActivityController<T> profileOption(Activity dashboard, String title) {
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView options = dashboard.findViewById(R.id.profilelistview);
        AppRun.waitUntil(() -> options.getAdapter() != null && options.getChildCount() > 0);
        AppRun.click(AppRun.row(options, title));
        return next(dashboard);
    }

    /** Chooses a towing company on the map of Choose_Towservices, as the enquiry form opens it. */
    private static void chooseCompany(ActivityController<Activity> towing, String name) {
        AppRun.click(towing.get().findViewById(R.id.selecttowing));
        // The form is paused while the chooser is on top and resumed once the chooser finishes, so
        // it can take up the chosen company as it would on a device.
        towing.pause();
        ActivityController<FragmentActivity> choose = AppRun.openWithBackground(() -> next(towing.get()));
        GoogleMap map = map(choose.get());
        AppRun.waitUntil(() -> map.getMarkers().size() > 0);
        // Clicks every marker whose title equals the name. Markers without a title would throw on
        // equals.
        for (Marker m : map.getMarkers()) if (m.getTitle().equals(name)) map.performMarkerClick(m);
        assertEquals(name, text(choose.get(), R.id.companyname));
        // distance from the vehicle's position, in the company's length unit
        assertEquals("0.19 km", text(choose.get(), R.id.companydistance));
        AppRun.click(choose.get().findViewById(R.id.call));
        assertTrue(choose.get().isFinishing());
        towing.resume();
    }

    /** Picks the customer's first car as the vehicle to tow. */
    private static void chooseVehicle(Activity form) {
        AppRun.click(form.findViewById(R.id.selectvehicle));
        // The vehicle type dialog comes first. Its first row leads to a second dialog with the
        // customer's vehicles.
        AppRun.click(AppRun.rowAt(AppRun.showingDialog(R.id.choosevehicletype).findViewById(R.id.choosevehicletype), 0));
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.statusrecyclerview) != null);
        RecyclerView vehicles = AppRun.showingDialog(R.id.statusrecyclerview).findViewById(R.id.statusrecyclerview);
        AppRun.click(AppRun.rowAt(vehicles, 0));
        assertEquals("VIN No: 1FTFW1E50MFA00077", text(form, R.id.selectvehicle));
    }

    @Test
    public void towingEnquirySent() {
        Activity dash = AppRun.signIn("dkim", "Service#2025");
        ActivityController<Activity> towing = AppRun.openWithBackground(() -> tool(dash, "Towing Services"));
        Activity form = towing.get();
        AppRun.loaded();
        // the top bar's map of the towing companies to call
        AppRun.click(form.findViewById(R.id.filters));
        // Opens the calls map from the top bar and closes it again. The back button must finish
        // it.
        Activity calls = AppRun.openWithBackground(() -> next(form)).get();
        AppRun.click(calls.findViewById(R.id.backbutton));
        assertTrue(calls.isFinishing());
        // the form takes the screen under the top bar and the tabs
        View pager = form.findViewById(R.id.tabanim_viewpagers);
        // The tabs must end at or above the pager's top, and the pager must reach its parent's
        // bottom edge.
        assertTrue(form.findViewById(R.id.tabanim_tabs).getBottom() <= pager.getTop());
        assertEquals(((View) pager.getParent()).getHeight(), pager.getBottom());
        AppRun.click(form.findViewById(R.id.submit));
        // Submitting before a company is chosen is refused first, with a toast.
        assertEquals("Please Select Towing Services", ShadowToast.getTextOfLatestToast());

        // where the geocoder knows no address, the form keeps the one it shows
        String shown = text(form, R.id.locationaddress);
        // This fix is 0.01 degrees north, well outside the geocoder's 0.001 tolerance, so it has
        // no address.
        moveDevice(39.8100, -89.6440);
        AppRun.click(form.findViewById(R.id.findmycar));
        assertEquals(shown, text(form, R.id.locationaddress));
        moveDevice(39.8000, -89.6440);
        // Moving back onto the known place updates the text with no further click, from the
        // location fix alone.
        assertEquals("You'r Vehicle Current Location is: 230 S 6th St, Springfield, IL 62701", text(form, R.id.locationaddress));
        AppRun.click(form.findViewById(R.id.vehiclestatus));
        AppRun.click(AppRun.row(AppRun.showingDialog(R.id.statusrecyclerview).findViewById(R.id.statusrecyclerview), "Breakdown"));
        assertEquals("Breakdown", text(form, R.id.vehiclestatus));
        chooseCompany(towing, "Springfield Towing");
        assertEquals("Springfield Towing", text(form, R.id.selecttowing));

        // Counts mails before the submit with no vehicle chosen; that submit must send none.
        int mails = BackendStub.mails().size();
        AppRun.click(form.findViewById(R.id.submit));
        AppRun.loaded();
        assertEquals("Please select the vehicle to tow", ShadowToast.getTextOfLatestToast());
        assertEquals(mails, BackendStub.mails().size());

        chooseVehicle(form);
        AppRun.click(form.findViewById(R.id.submit));
        AppRun.loaded();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // the backend stored it and mailed the company
        String mail = BackendStub.mails().get(BackendStub.mails().size() - 1);
        // In the pattern, \d+ is the request number the stub assigns. The destination is empty,
        // which gives "to ,", and the line ends with ", ".
        assertTrue(mail, mail.matches("MAIL to dispatch@springfield-towing.example: towing request \\d+ for vehicle 1001 at 39.8,-89.644 "
                + "230 S 6th St, Springfield, IL 62701 to , phone 2175550121, "));

        // the next enquiry starts without the company chosen before
        Activity again = tool(dash, "Towing Services").get();
        AppRun.loaded();
        AppRun.click(again.findViewById(R.id.submit));
        assertEquals("Please Select Towing Services", ShadowToast.getTextOfLatestToast());
        assertEquals(mails + 1, BackendStub.mails().size());
    }

    /** The what3words choice shows the words for the host's position; its failure is sent as a crash report. */
    @Test
    public void what3wordsShownAndFailureReported() {
        Activity form = tool(AppRun.signIn("dkim", "Service#2025"), "Towing Services").get();
        AppRun.loaded();
        // The lookup runs off the main thread, so the threads are recorded in a list that is safe
        // to write from any thread.
        List<Thread> askedOn = new CopyOnWriteArrayList<>();
        What3WordsV3.service = (at, language) -> {
            askedOn.add(Thread.currentThread());
            // Gives words only for latitude 39.8 and the language "en", and null for anything
            // else.
            return at.getLat() == 39.8 && language.equals("en") ? "index.home.raft" : null;
        };
        AppRun.click(form.findViewById(R.id.findmycarmap));
        // Answering no in this dialog takes the what3words path. The yes answer opens the map
        // picker instead, as in pickedLocationHandedBack.
        AppRun.click(AppRun.showingDialog(R.id.no).findViewById(R.id.no));
        AppRun.waitUntil(() -> "https://w3w.co/index.home.raft".equals(text(form, R.id.filewhats3word)));
        // The lookup must not run on the main looper's thread.
        assertFalse("asked on the UI thread", askedOn.contains(Looper.getMainLooper().getThread()));

        What3WordsV3.service = (at, language) -> {
            throw new IllegalStateException("what3words unreachable");
        };
        AppRun.click(form.findViewById(R.id.findmycarmap));
        AppRun.click(AppRun.showingDialog(R.id.no).findViewById(R.id.no));
        // the server's answer to the report, shown as it comes: words, not a label key
        AppRun.waitUntil(() -> "Mail sent".equals(ShadowToast.getTextOfLatestToast()));
        String mail = BackendStub.mails().get(BackendStub.mails().size() - 1);
        // The report mail names the exception's class and message, exactly as thrown.
        assertTrue(mail, mail.endsWith(": crash report - java.lang.IllegalStateException: what3words unreachable"));
    }

    @Test
    public void pickedLocationHandedBack() {
        // Adds a second known place for the map pan to land on.
        HostGeocoder.place("1 Old State Capitol Plaza, Springfield, IL 62701", 39.8017, -89.6497);
        Activity dash = AppRun.signIn("dkim", "Service#2025");
        ActivityController<Activity> towing = tool(dash, "Towing Services");
        Activity form = towing.get();
        AppRun.loaded();
        chooseCompany(towing, "Springfield Towing");
        chooseVehicle(form);
        AppRun.click(form.findViewById(R.id.findmycarmap));
        AppRun.click(AppRun.showingDialog(R.id.titleheader).findViewById(R.id.yes));
        // Pausing and then stopping mirrors the form being fully covered by the map screen.
        towing.pause().stop();
        ActivityController<FragmentActivity> find = AppRun.openWithBackground(() -> next(form));
        GoogleMap map = map(find.get());
        // the map opens on the host's fix and shows its address
        AppRun.waitUntil(() -> text(find.get(), R.id.addressdetails).equals("230 S 6th St, Springfield, IL 62701"));
        // The camera starts on the device's fix.
        assertEquals(39.8000, map.getCameraPosition().target.latitude, 1e-6);
        // the person pans the map to another place and confirms it
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(39.8017, -89.6497)).zoom(19).build()));
        AppRun.waitUntil(() -> text(find.get(), R.id.addressdetails).equals("1 Old State Capitol Plaza, Springfield, IL 62701"));
        // the device moves on meanwhile: the map stays where the person put it
        moveDevice(39.8100, -89.6440);
        // After the new fix, the camera is still on the panned place.
        assertEquals(39.8017, map.getCameraPosition().target.latitude, 1e-6);
        // Tapping the marker text confirms the place and finishes the map screen.
        AppRun.click(find.get().findViewById(R.id.locationMarkertext));
        assertTrue(find.get().isFinishing());
        // Restarting and resuming the form lets it show the pinned place handed back by the map.
        towing.restart().resume();
        assertEquals("You'r Vehicle Pinned Location is: 1 Old State Capitol Plaza, Springfield, IL 62701", text(form, R.id.locationaddress));
        // and moves again: the pinned place is the one sent
        moveDevice(39.8200, -89.6440);
        AppRun.click(form.findViewById(R.id.submit));
        AppRun.loaded();
        String mail = BackendStub.mails().get(BackendStub.mails().size() - 1);
        // The mail carries the pinned coordinates, not the later 39.82 fix.
        assertTrue(mail, mail.contains(" at 39.8017,-89.6497 1 Old State Capitol Plaza, Springfield, IL 62701 to "));
    }

    @Test
    public void addressesAddedModifiedDeleted() {
        ActivityController<Activity> screen = profileOption(AppRun.signIn("dkim", "Service#2025"), "Shop Address");
        Activity addresses = screen.get();
        AppRun.loaded();
        AppRun.click(addresses.findViewById(R.id.addaddress));
        // The add-address dialog is the one that holds the saveaddress button.
        Dialog add = AppRun.showingDialog(R.id.saveaddress);
        ((TextView) add.findViewById(R.id.houseno)).setText("18");
        ((TextView) add.findViewById(R.id.street)).setText("Elm Street");
        ((TextView) add.findViewById(R.id.city)).setText("Springfield");
        ((TextView) add.findViewById(R.id.state)).setText("IL");
        ((TextView) add.findViewById(R.id.zipcode)).setText("62704");
        ((TextView) add.findViewById(R.id.country)).setText("USA");
        AppRun.click(add.findViewById(R.id.saveaddress));
        AppRun.waitUntil(() -> !add.isShowing());
        RecyclerView list = addresses.findViewById(R.id.addresslist);
        // A new address is labelled Home by default. The row joins house number and street, then
        // city, state, zip and country on a second line.
        assertEquals(Arrays.asList("Home 18 Elm Street\nSpringfield, IL 62704 USA"), AppRun.rows(list));

        AppRun.click(AppRun.rowAt(list, 0).findViewById(R.id.editlabel));
        Dialog edit = AppRun.showingDialog(R.id.saveaddress);
        // Choosing the office type changes the row's label to Office.
        AppRun.click(edit.findViewById(R.id.typeoffice));
        ((TextView) edit.findViewById(R.id.street)).setText("Oak Avenue");
        AppRun.click(edit.findViewById(R.id.saveaddress));
        AppRun.waitUntil(() -> !edit.isShowing());
        assertEquals(Arrays.asList("Office 18 Oak Avenue\nSpringfield, IL 62704 USA"), AppRun.rows(list));

        AppRun.click(AppRun.rowAt(list, 0).findViewById(R.id.deletelabel));
        // The delete is confirmed in the yes/no dialog before the list empties.
        AppRun.click(AppRun.showingDialog(R.id.titleheader).findViewById(R.id.yes));
        AppRun.loaded();
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty list shows its title, a "No data" line and the add button, and nothing else.
        assertEquals(Arrays.asList("Manage addresses", "No data", "Add address"), AppRun.visibleTexts(addresses.getWindow().getDecorView()));
    }

    /** Which shops of the list show the preferred mark. */
    private static List<Boolean> marked(RecyclerView shops) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < shops.getAdapter().getItemCount(); i++) {
            // Reads each row's mark by whether its image is visible. Every row must already be
            // laid out for rowAt to find it.
            out.add(AppRun.rowAt(shops, i).findViewById(R.id.image).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    @Test
    public void preferredShopsSaved() throws IOException {
        Activity dashboard = AppRun.signIn("dkim", "Service#2025");
        ActivityController<Activity> screen = profileOption(dashboard, "Preferred location");
        AppRun.loaded();
        RecyclerView shops = screen.get().findViewById(R.id.choosePrefLocList);
        assertEquals(Arrays.asList("Louca Automotive - Main Street 125 Main Street, Springfield, IL 62701",
                "Louca Automotive - Lakeside 48 Lake Drive, Springfield, IL 62704"), AppRun.rows(shops));
        // At the start only the first shop carries the mark.
        assertEquals(Arrays.asList(true, false), marked(shops));
        AppRun.click(AppRun.row(shops, "Louca Automotive - Lakeside"));
        // Choosing Lakeside adds a mark and keeps the existing one, so several shops can be
        // preferred at once.
        assertEquals(Arrays.asList(true, true), marked(shops));
        AppRun.click(screen.get().findViewById(R.id.tickicon));
        AppRun.loaded();
        assertEquals("Preferred location success", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());

        // the choice comes back from the backend the next time
        ActivityController<Activity> again = profileOption(dashboard, "Preferred location");
        AppRun.loaded();
        assertEquals(Arrays.asList(true, true), marked(again.get().findViewById(R.id.choosePrefLocList)));

        // Sets customer 1001's preferred location back to "691" directly through the service API,
        // without the screen.
        PreferredLocation_Request restore = new PreferredLocation_Request();
        restore.setCustomerSK("1001");
        restore.setPreferredLocation("691");
        CommonCheck.GetServicesUpgrade().SetPreferred_Location(restore).execute();
    }
}
