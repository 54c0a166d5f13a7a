/*
 * Drives the profile tab of the real app against the stub backend: each test signs in through
 * AppRun, selects the fourth tab and then taps options, dialogs and the screens they open,
 * checking toasts, screen texts and what the stub kept. The private helpers chain AppRun calls and
 * are meant to be used in order: profileTab first, then openOption or signOut, with refusedSignIn
 * started from a fresh launch. State carries between steps of one test through LoginDetails on the
 * device side and the stub's stored data on the server side, which is why a relaunch can land on
 * MainActivity or LoginHome.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ui.activitys.LoginHome;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import stubs.backend.BackendStub;

/**
 * The profile tab: details and options, photo, password, language, terms, refer a
 * friend, sign out and delete account. The seed customers mreyes, pchen and dlee are this file's
 * own, so that the shared ones keep their passwords.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * backend() must run before any screen starts, since it sets the URL properties the app reads;
     * the providers are created here too, so code that needs one (Picasso.get()) works even in
     * steps before launch().
     */
    @Before
    public void setUp() {
        AppRun.backend();
        AppRun.startProviders();
    }

    @Test
    public void profileShowsDetailsAndOptionsAndKeepsANewPhoto() throws Exception {
        Activity dashboard = profileTab("mreyes", "Rotor#2026");
        assertEquals("Marco Reyes", ((TextView) dashboard.findViewById(R.id.profileName)).getText().toString());
        RecyclerView options = dashboard.findViewById(R.id.profilelistview);
        // AppRun.row scrolls and polls until the label shows, so a missing option fails by timing
        // out in waitUntil rather than by a null.
        for (String option : new String[]{"Change password", "Change language", "Refer friend", "Term use", "Delete"}) {
            AppRun.row(options, option);
        }

        // The permission is granted beforehand so that choosing the gallery finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.click(dashboard.findViewById(R.id.profilePic));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice).clickOnItem(1); // Choose gallery
        // A 40x40 JPEG written to the cache directory serves as the picture the gallery returns.
        File picture = new File(dashboard.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // answer() takes the app's pending for-result start (the gallery) and hands back the
        // file's URI with RESULT_OK.
        answer(dashboard, new Intent().setData(Uri.fromFile(picture)));
        // The app then asks for a crop; that intent is run in a real UCropActivity, and its result
        // code and data go back to the dashboard as its answer.
        ShadowActivity.IntentForResult crop = nextForResult(dashboard);
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(dashboard).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The stored path contains /uploads/ once the stub has accepted the upload; reading the
        // URL then proves the file has bytes.
        AppRun.waitUntil(() -> LoginDetails.GetProfile_Image().contains("/uploads/"));
        String photo = LoginDetails.GetProfile_Image();
        try (InputStream stored = new URL(photo).openStream()) {
            assertTrue(stored.readAllBytes().length > 0);
        }

        // With the session still held, a relaunch settles on MainActivity; once the customer key
        // is loaded again, the photo path must equal the one stored before.
        Activity again = AppRun.settle(AppRun.launch());
        assertTrue(again instanceof MainActivity);
        AppRun.waitUntil(() -> LoginDetails.getCUSTOMERSK() > 0);
        assertEquals(photo, LoginDetails.GetProfile_Image());
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneIsRefused() {
        Activity dashboard = profileTab("pchen", "Brake#2026");
        Activity screen = openOption(dashboard, "Change password");
        // A confirmation that differs from the new password is refused at once, without a request,
        // so the toast is checked directly and the screen stays open.
        changePassword(screen, "Brake#2026", "Pads#2027", "Pads#2028");
        assertEquals("Password mismatch", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A wrong old password is only known from the backend's answer, hence the wait for the
        // toast.
        changePassword(screen, "wrong#1", "Pads#2027", "Pads#2027");
        AppRun.waitUntil(() -> "The old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));

        // The successful change is made on the screen opened again from the dashboard; on success
        // that screen finishes.
        screen = openOption(dashboard, "Change password");
        changePassword(screen, "Brake#2026", "Pads#2027", "Pads#2027");
        AppRun.waitUntil(() -> "Your password was changed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());

        // After signing out, the old password must be refused and the new one accepted, proving
        // the stub stored the change.
        signOut(dashboard);
        refusedSignIn("pchen", "Brake#2026");
        assertTrue(AppRun.signIn("pchen", "Pads#2027") instanceof MainActivity);
    }

    @Test
    public void chosenLanguageLabelsReplaceTheScreenTexts() {
        Activity dashboard = profileTab("mreyes", "Rotor#2026");
        Activity languages = openOption(dashboard, "Change language");
        // Choosing a language starts MainActivity again, which follow() opens; the Spanish labels
        // are then looked for on the dashboard and, after selecting the fourth tab, on the profile
        // tab.
        AppRun.click(AppRun.row(languages.findViewById(R.id.languageoptions), "Español"));
        Activity restarted = AppRun.follow(languages);
        assertTrue(restarted instanceof MainActivity);
        AppRun.waitUntil(() -> AppRun.visibleTexts(restarted.getWindow().getDecorView()).contains("Citas"));
        ((TabLayout) restarted.findViewById(R.id.tabs_)).getTabAt(3).select();
        AppRun.waitUntil(() -> AppRun.visibleTexts(restarted.getWindow().getDecorView()).contains("Cerrar sesión"));
    }

    @Test
    public void termsPageLoadsAndIsSentByEmail() {
        Activity dashboard = profileTab("mreyes", "Rotor#2026");
        // openWithBackground opens the screen while the shop's background picture is held back,
        // fails if opening waited for it, and waits until the window shows it.
        Activity terms = AppRun.openWithBackground(() -> openOption(dashboard, "Term use"));
        WebView page = terms.findViewById(R.id.help_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pages/terms.html"));
        // Tapping the title opens a dialog prefilled with the customer's e-mail address; OK sends
        // it and the stub records the mail as a line starting with MAIL to, the address and the
        // subject.
        AppRun.click(terms.findViewById(R.id.termtitle));
        Dialog send = AppRun.showingDialog(R.id.emailid);
        assertEquals("marco.reyes@example.com", ((TextView) send.findViewById(R.id.emailid)).getText().toString());
        AppRun.click(send.findViewById(R.id.ok));
        AppRun.waitUntil(() -> !send.isShowing());
        assertTrue(BackendStub.mails().stream().anyMatch(m -> m.startsWith("MAIL to marco.reyes@example.com: terms of use")));
    }

    @Test
    public void referAFriendSharesALinkWithTheReferralCode() {
        Activity dashboard = profileTab("mreyes", "Rotor#2026");
        // The referral code is R followed by the customer key, e.g. key 57 gives R57.
        String code = "R" + LoginDetails.getCUSTOMERSK();
        Activity refer = openOption(dashboard, "Refer friend");
        assertEquals(code, ((TextView) refer.findViewById(R.id.referralcodeedit)).getText().toString());
        // Pending main-thread work is run before the tap so the screen's setup is complete.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRun.click(refer.findViewById(R.id.invitefriends));
        Intent share = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Marco Reyes invites you"));
        Uri link = Uri.parse(text.substring(text.indexOf("https://")));
        assertEquals("https://invite.example/?invitedby=" + code, link.getQueryParameter("link"));
    }

    @Test
    public void signOutReturnsToLoginHome() {
        Activity dashboard = profileTab("mreyes", "Rotor#2026");
        signOut(dashboard);
        // Signing out clears the customer key to 0, so the next launch settles on LoginHome
        // instead of the dashboard.
        assertEquals(0, LoginDetails.getCUSTOMERSK());
        assertTrue(AppRun.settle(AppRun.launch()) instanceof LoginHome);
    }

    @Test
    public void deletedAccountCanNoLongerSignIn() {
        Activity dashboard = profileTab("dlee", "Clutch#2026");
        AppRun.click(AppRun.row(dashboard.findViewById(R.id.profilelistview), "Delete"));
        Dialog confirm = AppRun.showingDialog(R.id.yes);
        assertNotNull(confirm);
        AppRun.click(confirm.findViewById(R.id.yes));
        AppRun.waitUntil(dashboard::isFinishing);
        // After confirming deletion the dashboard finishes, the local session is cleared, and the
        // stub then refuses the old credentials.
        assertEquals(0, LoginDetails.getCUSTOMERSK()); // the session is gone on the device too
        assertTrue(AppRun.settle(AppRun.launch()) instanceof LoginHome);
        refusedSignIn("dlee", "Clutch#2026");
    }

    /** Signs in and opens the profile tab, once its options have come. */
    private static Activity profileTab(String user, String password) {
        // The wait for four tabs covers tabs added after sign-in; tab index 3 is the profile, and
        // the logout layout turning visible marks that its options have loaded.
        Activity dashboard = AppRun.signIn(user, password);
        TabLayout tabs = dashboard.findViewById(R.id.tabs_);
        AppRun.waitUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        View logout = dashboard.findViewById(R.id.layout_logout);
        AppRun.waitUntil(() -> logout.getVisibility() == View.VISIBLE);
        return dashboard;
    }

    private static Activity openOption(Activity dashboard, String option) {
        AppRun.click(AppRun.row(dashboard.findViewById(R.id.profilelistview), option));
        return AppRun.follow(dashboard);
    }

    /**
     * ed_reason is the field the test fills with the old password; the click sends all three
     * fields.
     */
    private static void changePassword(Activity screen, String old, String chosen, String confirmed) {
        ((TextView) screen.findViewById(R.id.ed_reason)).setText(old);
        ((TextView) screen.findViewById(R.id.ed_new_password)).setText(chosen);
        ((TextView) screen.findViewById(R.id.ed_confirm)).setText(confirmed);
        AppRun.click(screen.findViewById(R.id.update_password));
    }

    /** The profile's Logout button, confirmed; the app then opens HomePage. */
    private static void signOut(Activity dashboard) {
        // Confirming through the dialog's positive button; the dashboard finishing marks that the
        // sign-out went through.
        AppRun.click(dashboard.findViewById(R.id.btn_logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.waitUntil(dashboard::isFinishing);
    }

    /** Signs in from the app's start and expects the backend's refusal. */
    private static void refusedSignIn(String user, String password) {
        // The login fields are filled as in AppRun.signIn; peekNextStartedActivity checks without
        // consuming that no screen was started after the refusal.
        Activity login = AppRun.settle(AppRun.launch());
        ((TextView) login.findViewById(R.id.fra_login_username_et)).setText(user);
        ((TextView) login.findViewById(R.id.fra_login_password_et)).setText(password);
        AppRun.click(login.findViewById(R.id.fra_login_submit_bt));
        AppRun.waitUntil(() -> "User name or password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Polls until the app starts a screen for a result.
        AppRun.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        // The same start also sits in the plain list of started activities; it is taken off here
        // so a later follow() or getNextStartedActivity() does not see it again.
        shadowOf(activity).getNextStartedActivity(); // the same start, in the list of all starts
        return next[0];
    }

    /** Answers the screen the app opened for a result (the gallery) with the data given. */
    private static void answer(Activity activity, Intent data) {
        // The result goes back with RESULT_OK as if the user had picked the data given.
        shadowOf(activity).receiveResult(nextForResult(activity).intent, Activity.RESULT_OK, data);
    }
}
