/*
 * Runs the signed-in customer's chat, push messages, notification log and notification sound
 * against the local stub backend under Robolectric. setUp starts the stub and the providers and
 * signs in. It keeps the dashboard and the customer key, which the helpers splice into request
 * bodies and query strings. Shop-side actions are posted straight to the stub through post, and
 * the app's effect is checked twice: on screen, and by reading the stub back through get and
 * thread. push hands a MESSAGING_EVENT intent to the messaging service and returns the intent
 * behind the posted notification, which assertLands then follows through the dashboard to the
 * screen it finally opens.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calromex.Louca_Automotive.FCM.MyFirebaseMessagingService;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.ApproveQuoteObservations;
import com.calromex.Louca_Automotive.activity.ApproveVehicle;
import com.calromex.Louca_Automotive.activity.HomePage;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.activity.Notification_View;
import com.calromex.Louca_Automotive.activity.Notification_settings;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.BackendStub;

/** Chat with the shop, push messages, the notification log and the notification sound. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationsTest {

    /**
     * The activity signIn returns; tests click its tiles and follow the screens it starts.
     */
    private Activity dashboard;
    /**
     * The signed-in customer's key as text, read after signIn so it belongs to that session.
     */
    private String customerSk;

    @Before
    public void setUp() {
        // Runs before every test, so each one begins signed in on a fresh dashboard with the stub
        // and providers already started.
        AppRun.backend();
        AppRun.startProviders();
        dashboard = AppRun.signIn("dkim", "Service#2025");
        // getCUSTOMERSK returns a number, so String.valueOf turns it into the text that the JSON
        // strings below need.
        customerSk = String.valueOf(LoginDetails.getCUSTOMERSK());
    }

    @Test
    public void chatShowsTheThreadAndSendsTextAndPictures() throws IOException {
        // Posts as the shop through the stub, so the chat has a message from the other side to
        // load.
        post("stub/AddShopMessage", "{\"CustomerSK\":\"" + customerSk + "\",\"ShopSK\":\"691\",\"Message\":\"Your car is ready for pick-up\"}");
        AppRun.click(dashboard.findViewById(R.id.asklayoutview));
        Activity chat = AppRun.follow(dashboard);
        // The thread loads asynchronously, so the check polls until the seeded text is on screen.
        AppRun.waitUntil(() -> texts(chat).contains("Your car is ready for pick-up"));
        // The stored count is read from the backend, not the screen, so the empty send below can
        // be shown to store nothing.
        int stored = thread().size();

        AppRun.click(chat.findViewById(R.id.sendmessage)); // nothing typed
        assertEquals("Empty message", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, thread().size());

        TextView typed = chat.findViewById(R.id.chatmessage);
        typed.setText("Can I come at five?");
        AppRun.click(chat.findViewById(R.id.sendmessage));
        // The field is cleared only after the message is stored, so an empty field is the signal
        // that the send completed.
        AppRun.waitUntil(() -> typed.getText().length() == 0); // cleared once stored
        assertTrue(texts(chat).contains("Can I come at five?"));
        JsonObject sent = last(thread());
        assertEquals("Can I come at five?", sent.get("Message").getAsString());
        // A message this customer sends is stored with FromType "C".
        assertEquals("C", sent.get("FromType").getAsString());

        // The caption is typed after the picker is requested but before the result arrives,
        // because it is read when the picture comes back.
        AppRun.click(chat.findViewById(R.id.attachimage)); // a picture from the gallery, with a caption
        typed.setText("The dent");
        // The app starts a picker for a result; the test takes that request instead of letting a
        // gallery answer it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // RESULT_OK with the picture's file uri is what a gallery would return.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        AppRun.waitUntil(() -> typed.getText().length() == 0);
        assertTrue(texts(chat).contains("The dent"));
        sent = last(thread());
        assertEquals("IMG", sent.get("FileType").getAsString());
        // picture writes a PNG, yet the stored path must end in .jpg, so this checks the name the
        // upload produces rather than the source file's.
        assertTrue(sent.get("ImagePath").getAsString().endsWith(".jpg"));
    }

    @Test
    public void messageSentWhileTheServerIsDownStaysTyped() {
        AppRun.click(dashboard.findViewById(R.id.asklayoutview));
        Activity chat = AppRun.follow(dashboard);
        // Loading settles before the backend is cut, so only the send hits the failure.
        AppRun.loaded();
        AppRun.backendDown(() -> {
            TextView typed = chat.findViewById(R.id.chatmessage);
            typed.setText("Are you open on Saturday?");
            AppRun.click(chat.findViewById(R.id.sendmessage));
            AppRun.loaded();
            // The expected toast is the localized "validationfailed" text from CommonCheck, so the
            // check holds in any app language.
            assertEquals(CommonCheck.GetLanguageObject("validationfailed"), ShadowToast.getTextOfLatestToast());
            // The text stays in the field, so the customer can send it again once the server is
            // back.
            assertEquals("Are you open on Saturday?", typed.getText().toString());
        });
    }

    @Test
    public void eachPushTypePostsANotificationThatOpensItsScreen() throws IOException {
        // Fields every push needs; CustomerSk is spelled with a lower-case k here, as the payload
        // carries it.
        String shop = "\"ShopSK\":\"691\",\"CustomerSk\":\"" + customerSk + "\"";
        // SERVREM needs a real vehicle key, so the customer's first vehicle is read from the stub.
        String car = post("CustVehicles/GetCustVehiclesByCustomerSK", "{\"CustomerSK\":\"" + customerSk + "\"}")
                .getAsJsonArray("CustVehiclesList").get(0).getAsJsonObject().get("CustomerVehicleSK").getAsString();
        // The last argument is the Constants.ACTIVITY section MenuDetailsPage must receive; -1
        // skips that check for screens that are not MenuDetailsPage.
        assertLands(push("Ask my mechanic", "ASKM", "Your car is ready", shop), MenuDetailsPage.class, 6);
        // APPVST is routed by StatusCode: BKD and WIP open section 8, while WFUA opens
        // ApproveVehicle.
        assertLands(push("Appointment booked", "APPVST", "Booked for Monday", shop + ",\"StatusCode\":\"BKD\""), MenuDetailsPage.class, 8);
        assertLands(push("Work started", "APPVST", "We are working on it", shop + ",\"StatusCode\":\"WIP\""), MenuDetailsPage.class, 8);
        assertLands(push("Please approve", "APPVST", "Waiting for you", shop + ",\"StatusCode\":\"WFUA\""), ApproveVehicle.class, -1);
        assertLands(push("New offer", "OFFPRO", "Free tyre rotation", shop + ",\"OfferSK\":\"1\""), MenuDetailsPage.class, 4);
        assertLands(push("News", "INFO", "We are open on Sunday", shop), Notification_View.class, -1);
        assertLands(push("Rate us", "RATEAPPVST", "How did we do?", shop + ",\"AppointmentSK\":\"1\""), MenuDetailsPage.class, 15);
        assertLands(push("Service due", "SERVREM", "Oil change due", shop + ",\"CustomerVehicleSK\":\"" + car + "\",\"BTGroupSK\":\"1\""), MenuDetailsPage.class, 10);
        Intent quote = push("New quote", "QUOTE", "Please look at the quote", shop + ",\"ApptJobDetailsSK\":\"5\"");
        assertLands(quote, ApproveQuoteObservations.class, -1);
        // Opening the quote leaves the payload's ApptJobDetailsSK, "5", in the static Constants
        // field for the quote screen to read.
        assertEquals("5", Constants.ApptJobDetailsSK);
    }

    @Test
    public void notificationLogListsTheCustomersNotificationsAndTheDashboardCountsThem() throws IOException {
        // Reading the labels first is expected to leave the unread count at zero, so the two
        // messages below account for the whole count of 2.
        post("NotificationLogs/GetListOfNotificationLogsLabel?CustomerSK=" + customerSk, "{}"); // read elsewhere
        post("stub/AddShopMessage", "{\"CustomerSK\":\"" + customerSk + "\",\"ShopSK\":\"691\",\"Message\":\"Parts arrived\"}");
        post("stub/AddShopMessage", "{\"CustomerSK\":\"" + customerSk + "\",\"ShopSK\":\"691\",\"Message\":\"Ready tomorrow\"}");
        int logged = post("NotificationLogs/GetNotificationLogCount", "{\"CustomerSK\":\"" + customerSk + "\"}").get("Count").getAsInt();
        // Resuming the dashboard makes it fetch the count again, as it would when the customer
        // comes back to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard); // back on the dashboard
        TextView badge = dashboard.findViewById(R.id.badge_notification);
        // Both the text and the visibility are awaited, because the badge can hold the number
        // before it is shown.
        AppRun.waitUntil(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        assertEquals(2, logged);

        AppRun.click(dashboard.findViewById(R.id.badge_view));
        Activity log = AppRun.follow(dashboard);
        RecyclerView rows = log.findViewById(R.id.notifylist);
        AppRun.waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        List<String> first = AppRun.visibleTexts(rows.getChildAt(0));
        // The first row is the newest entry: the chat title, the shop's message heading and the
        // later of the two messages.
        assertTrue(first.toString(), first.containsAll(List.of("Ask my mechanic", "Message from Louca Automotive - Main Street", "Ready tomorrow")));
        // The adapter must hold as many rows as the stub's log list, so the screen drops no entry.
        assertEquals(post("NotificationLogs/GetListOfNotificationLogsLabel?CustomerSK=" + customerSk, "{}")
                .getAsJsonArray("ListOfNotificationLogs").size(), rows.getAdapter().getItemCount());
    }

    @Test
    public void chosenSoundIsStoredAndUsedByTheNextNotification() throws IOException {
        // Every source gets an 800 ms duration and no preparation delay, so the previews the
        // settings screen plays can prepare and run.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(800, 0)); // the device plays the previews
        TabLayout tabs = dashboard.findViewById(R.id.tabs_);
        // The profile options sit on the last tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        RecyclerView options = dashboard.findViewById(R.id.profilelistview);
        AppRun.waitUntil(() -> options.getChildCount() > 0);
        // Rows are bound only when on screen, so each position is scrolled to and the looper idled
        // before findViewHolderForAdapterPosition can return its holder.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = options.findViewHolderForAdapterPosition(i).itemView;
            // Matched by prefix because the row text also carries the sound currently chosen.
            if (AppRun.visibleTexts(row).get(0).startsWith("Manage notif sound")) {
                assertEquals("Manage notif sound Short bounce", AppRun.visibleTexts(row).get(0)); // the shop's default
                AppRun.click(row);
                break;
            }
        }
        Activity settings = AppRun.follow(dashboard);
        assertTrue(settings instanceof Notification_settings);
        AppRun.click(settings.findViewById(R.id.soundnametwo)); // Ding
        AppRun.click(settings.findViewById(R.id.updatesounds));
        // Saving closes the settings screen, which is the sign that the update has finished.
        AppRun.waitUntil(settings::isFinishing);
        // The choice is stored on the backend as the profile option with code NOITFSOUND, spelled
        // as the stub returns it, and its URL field holds the sound's name.
        assertEquals("Ding", post("Customer/GetProfilePageOptions", "{\"CustomerSK\":\"" + customerSk + "\"}").getAsJsonArray("ProfileOptions")
                .asList().stream().map(JsonElement::getAsJsonObject).filter(o -> "NOITFSOUND".equals(o.get("OptCode").getAsString()))
                .findFirst().get().get("URL").getAsString());

        // The next notification after the change must use the new sound.
        push("News", "INFO", "We are open on Sunday", "\"ShopSK\":\"691\"");
        NotificationManager manager = manager();
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The channel sound is the app's raw resource for the chosen sound, as an android.resource
        // uri.
        Uri ding = Uri.parse("android.resource://com.calromex.Louca_Automotive/" + R.raw.ding);
        assertEquals(ding, manager.getNotificationChannel(shown.getChannelId()).getSound());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * Delivers a data push to the messaging service as the host does (MESSAGING_EVENT), checks the
     * notification it posts, and returns what tapping it opens.
     */
    private Intent push(String title, String type, String message, String fields) {
        // Clears earlier notifications, so the list read below holds only what this push posts and
        // its size can be checked as exactly 1.
        manager().cancelAll();
        // The payload is built by concatenation, so no argument may contain a quote, and fields
        // must be a list of "key":"value" pairs. For example, push("News", "INFO", "We are open on
        // Sunday", "\"ShopSK\":\"691\"") sends
        // {"title":"News","payload":{"NotificationType":"INFO","message":"We are open on
        // Sunday","ShopSK":"691"}}.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("data",
                "{\"title\":\"" + title + "\",\"payload\":{\"NotificationType\":\"" + type + "\",\"message\":\"" + message + "\"," + fields + "}}");
        // create() runs onCreate, then startCommand passes the event intent with flags 0 and start
        // id 1, as the system delivers it.
        Robolectric.buildService(MyFirebaseMessagingService.class, event).create().startCommand(0, 1);
        // Lets any work the service posted to the main thread run before the notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(manager()).getAllNotifications();
        // The type is the assertion message, so a failure names the push that caused it.
        assertEquals(type, 1, posted.size());
        Notification shown = posted.get(0);
        assertEquals(title, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(message, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The content intent is a PendingIntent; its shadow returns the intent it wraps without
        // firing it.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    /** Opens a notification's intent and follows the app (HomePage, the dashboard) to the screen it names. */
    private void assertLands(Intent opened, Class<? extends Activity> screen, int section) {
        // Drains the started-activity queue, so screens opened by earlier pushes are not taken for
        // this one's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the app opened before this notification
        }
        Intent next = opened;
        Activity current = AppRun.start(opened);
        // HomePage and the VehicleScroll MainActivity are only hops. Each one is run, and the next
        // activity it starts is followed, until a screen that is neither is reached.
        while (next.getComponent().getClassName().equals(HomePage.class.getName())
                || next.getComponent().getClassName().endsWith("VehicleScroll.MainActivity")) {
            Activity from = current;
            // The lambda can only capture effectively final values, so the started intent comes
            // out through a one-element array and from holds the current activity.
            Intent[] started = new Intent[1];
            AppRun.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
            next = started[0];
            current = AppRun.start(next);
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // With a section of 0 or more the extra must be present, since a missing extra reads as -1
        // and fails the comparison.
        if (section >= 0) {
            assertEquals(section, next.getIntExtra(Constants.ACTIVITY, -1));
        }
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A picture in the app's files, as a gallery would hand it over. */
    private static Uri picture() throws IOException {
        // A small 40 by 30 solid red bitmap; PNG is lossless, so the quality value of 100 does not
        // change the output.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dent.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file uri in the app's files directory, which the app can open as it would a gallery's
        // uri.
        return Uri.fromFile(file);
    }

    private List<String> texts(Activity activity) {
        // Idles the main looper first, so pending UI updates are on screen before the texts are
        // collected.
        shadowOf(Looper.getMainLooper()).idle();
        return AppRun.visibleTexts(activity.getWindow().getDecorView());
    }

    private JsonArray thread() {
        // The IOException is wrapped unchecked so callers need not declare it.
        try {
            return get("ChatMessages/GetMessages?CustomerSK=" + customerSk + "&ShopSK=691").getAsJsonArray("ChatMessageData");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject last(JsonArray a) {
        // Expects a non-empty array; an empty one makes get(-1) throw.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static JsonObject get(String call) throws IOException {
        // Reads the stub directly over loopback on its port under /mobileapp/service/; an error
        // status makes getInputStream throw IOException.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendStub.port() + "/mobileapp/service/" + call).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A call to the stub as another client (the shop's staff, or the customer on another device). */
    private static JsonObject post(String call, String json) throws IOException {
        // Sends through AppRun.post and expects the reply to be a JSON object.
        return JsonParser.parseString(AppRun.post(call, json)).getAsJsonObject();
    }
}
