/*
 * Checks the dashboard under Robolectric. setUp only starts the stub and the providers; each test
 * signs in as the customer it needs, or skips as a guest. pages lists the fragment classes behind
 * the tab pager, and shown returns the fragment MenuDetailsPage puts in flContent, so screen
 * checks compare classes rather than screen contents. The menu test opens MenuDetailsPage directly
 * for each ACTIVITY number after setting the static values those screens read. The shop-change
 * test stores a preferred location and then confirms that a later screen uses it.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calromex.Louca_Automotive.Chat_Function.Ask_My_Mechanic;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.activity.MenuHomePage;
import com.calromex.Louca_Automotive.activity.ReCalls_View;
import com.calromex.Louca_Automotive.activity.Services_Jobs_Packages;
import com.calromex.Louca_Automotive.activity.ToolsPage;
import com.calromex.Louca_Automotive.activity.Vehiclevishuals;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_AdvisorFragment;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_Fragment;
import com.calromex.Louca_Automotive.fragments.AppoinmentFragment;
import com.calromex.Louca_Automotive.fragments.Current_offers;
import com.calromex.Louca_Automotive.fragments.Faq_Group_Category;
import com.calromex.Louca_Automotive.fragments.FragmentProfile;
import com.calromex.Louca_Automotive.fragments.Office_Hours_Fragment;
import com.calromex.Louca_Automotive.fragments.RatingView;
import com.calromex.Louca_Automotive.fragments.VehicleListFragment;
import com.calromex.Louca_Automotive.fragments.VehicleSale;
import com.calromex.Louca_Automotive.fragments.View_Appointment;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ui.activitys.LoginHome;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The dashboard: its tabs, the shop's offers and the unread count, the screens its tiles
 * open through MenuDetailsPage, the guest's dashboard and changing the shop. The seed customer
 * ahart (shop 692, two offers, two unread notifications) is this file's own.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() {
        // No one is signed in here, because the tests sign in as different customers or stay
        // guests.
        AppRun.backend();
        AppRun.startProviders();
    }

    @Test
    public void signedInCustomerSeesTabsOffersAndUnreadCount() {
        // This file's own seed customer, whose shop has two offers and two unread notifications.
        Activity dashboard = AppRun.signIn("ahart", "Bay#2026");
        assertTrue(dashboard instanceof MainActivity);
        TabLayout tabs = dashboard.findViewById(R.id.tabs_);
        // Tabs are added after the dashboard opens, so their number is awaited.
        AppRun.waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals(List.of(MenuHomePage.class, ToolsPage.class, VehicleListFragment.class, FragmentProfile.class), pages(dashboard));

        // The slider holds the offer ViewPager as its first child.
        ViewPager offers = (ViewPager) ((ViewGroup) dashboard.findViewById(R.id.slider)).getChildAt(0);
        AppRun.waitUntil(() -> offers.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.slider).getVisibility());
        // When offers exist, the slider is shown and the no-offer text is hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.txt_no_offer).getVisibility());

        TextView badge = dashboard.findViewById(R.id.badge_notification);
        AppRun.waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        tabs.getTabAt(1).select();
        RecyclerView tools = dashboard.findViewById(R.id.toolsrecyclerview);
        AppRun.waitUntil(() -> AppRun.visibleTexts(tools).contains("Opening Hours"));
        tabs.getTabAt(2).select();
        // The vehicles tab changes the toolbar title instead of loading rows.
        assertEquals("Vehicles", ((TextView) dashboard.findViewById(R.id.toolbartitle)).getText().toString());
        tabs.getTabAt(3).select();
        TextView name = dashboard.findViewById(R.id.profileName);
        AppRun.waitUntil(() -> "Anna Hart".contentEquals(name.getText()));
    }

    @Test
    public void eachMenuEntryOpensItsScreenInMenuDetailsPage() {
        Activity dashboard = AppRun.signIn("dkim", "Service#2025");
        View appointments = dashboard.findViewById(R.id.appointmentlayoutview);
        // The tile gets its listener only once the dashboard has finished setting up, so clicking
        // earlier would do nothing.
        AppRun.waitUntil(appointments::hasOnClickListeners);
        AppRun.click(appointments);
        assertTrue(shown(AppRun.follow(dashboard)) instanceof AppoinmentFragment);
        TabLayout tabs = dashboard.findViewById(R.id.tabs_);
        tabs.getTabAt(1).select();
        AppRun.click(AppRun.row(dashboard.findViewById(R.id.toolsrecyclerview), "Recalls"));
        assertTrue(shown(AppRun.follow(dashboard)) instanceof ReCalls_View);

        // the other entries, with what their callers set before opening them
        Constants.mSelectedVTSK = "1";
        // Static values that the booking screens read, set the way their normal callers set them.
        Add_Appointment_Fragment.mShopsk = "691";
        // One booked appointment with no jobs or custom options, sent as the apparray extra with
        // every entry.
        String appointment = "{\"AppointmentSK\":\"1\",\"AppointmentDate\":\"2025-03-03 00:00:00\",\"AppointmentTime\":\"09:00 AM\","
                + "\"ShowTime\":\"1\",\"ShowComment\":\"0\",\"ShopCustomOptions\":[],\"IAmMobileMechanic\":\"N\",\"Shop\":\"Louca Automotive\","
                + "\"Make\":\"Ford\",\"ModelName\":\"F-150\",\"ModelYear\":\"2021\",\"StatusCode\":\"BKD\",\"AppointmentColor\":\"#2E7D32\","
                + "\"AppointmentTextColor\":\"#FFFFFF\",\"StatusModifiedDate\":\"2025-03-01 10:00:00\",\"StatusModifierName\":\"Admin\",\"AppJobEntry\":[]}";
        // A LinkedHashMap keeps the entries in insertion order, so they are opened in ascending
        // ACTIVITY order.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(2, Vehiclevishuals.class);
        screens.put(4, Current_offers.class);
        screens.put(5, Office_Hours_Fragment.class);
        screens.put(6, Ask_My_Mechanic.class);
        screens.put(7, Faq_Group_Category.class);
        screens.put(10, Add_Appointment_Fragment.class);
        screens.put(11, Services_Jobs_Packages.class);
        screens.put(13, View_Appointment.class);
        screens.put(14, Add_Appointment_AdvisorFragment.class);
        screens.put(15, RatingView.class);
        screens.put(16, VehicleSale.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            Intent intent = new Intent(dashboard, MenuDetailsPage.class).putExtra(Constants.ACTIVITY, screen.getKey())
                    .putExtra("apparray", appointment);
            // The key goes into the message, so a failure names the entry that opened the wrong
            // fragment.
            assertEquals("ACTIVITY " + screen.getKey(), screen.getValue(), shown(AppRun.start(intent)).getClass());
        }
    }

    @Test
    public void guestSeesDashboardAndIsAskedToSignIn() {
        // With no one signed in, launching settles on LoginHome.
        Activity login = AppRun.settle(AppRun.launch());
        assertTrue(login instanceof LoginHome);
        AppRun.click(LoginHome.mSkip);
        Activity dashboard = AppRun.settle(login);
        assertTrue(dashboard instanceof MainActivity);
        // A guest has customer key 0.
        assertEquals(0, LoginDetails.getCUSTOMERSK());
        TabLayout tabs = dashboard.findViewById(R.id.tabs_);
        AppRun.waitUntil(() -> tabs.getTabCount() > 0);
        assertEquals(List.of(MenuHomePage.class, ToolsPage.class, VehicleListFragment.class, FragmentProfile.class), pages(dashboard));

        AppRun.click(dashboard.findViewById(R.id.appointmentlayoutview));
        // A guest tapping appointments gets a sign-in prompt dialog instead of the screen.
        Dialog prompt = AppRun.showingDialog(R.id.titleheader);
        assertNotNull(prompt);
        assertEquals("Please login", ((TextView) prompt.findViewById(R.id.titleheader)).getText().toString());
        // Nothing was started, so the guest stays on the dashboard.
        assertEquals(null, shadowOf(dashboard).peekNextStartedActivity());
    }

    @Test
    public void changedShopIsStoredAndUsedByLaterScreens() {
        Activity dashboard = AppRun.signIn("ahart", "Bay#2026");
        TabLayout tabs = dashboard.findViewById(R.id.tabs_);
        AppRun.waitUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        RecyclerView options = dashboard.findViewById(R.id.profilelistview);
        AppRun.click(AppRun.row(options, "Preferred location"));
        Activity chooser = AppRun.follow(dashboard);
        RecyclerView shops = chooser.findViewById(R.id.choosePrefLocList);
        // Both shops are tapped before the tick; the stored preference ends up as 691, whose name
        // the Opening Hours screen shows later.
        AppRun.click(AppRun.row(shops, "Louca Automotive - Main Street"));
        AppRun.click(AppRun.row(shops, "Louca Automotive - Lakeside"));
        AppRun.click(chooser.findViewById(R.id.tickicon));
        // Saving closes the chooser, which is the sign that the preference has been stored.
        AppRun.waitUntil(chooser::isFinishing);
        assertEquals("691", LoginDetails.GetPreferredLocation());

        tabs.getTabAt(1).select();
        RecyclerView tools = dashboard.findViewById(R.id.toolsrecyclerview);
        AppRun.click(AppRun.row(tools, "Opening Hours"));
        Activity hours = AppRun.follow(dashboard);
        assertTrue(shown(hours) instanceof Office_Hours_Fragment);
        // The opening hours follow the stored preference and name the shop that was chosen.
        AppRun.waitUntil(() -> AppRun.visibleTexts(hours.getWindow().getDecorView()).contains("Louca Automotive - Main Street"));
    }

    /** The classes of the dashboard's tab pages, in tab order. */
    private static List<Class<?>> pages(Activity dashboard) {
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        // The pager's adapter is set asynchronously, so it is awaited before its pages are
        // counted.
        AppRun.waitUntil(() -> pager.getAdapter() != null);
        List<Class<?>> out = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // getItem is asked for each position, and only the fragment's class is kept.
            out.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        return out;
    }

    /** The fragment MenuDetailsPage shows. */
    private static Fragment shown(Activity page) {
        // MenuDetailsPage places its screen in the flContent container, so the lookup there gives
        // the fragment it chose.
        return ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.flContent);
    }
}
