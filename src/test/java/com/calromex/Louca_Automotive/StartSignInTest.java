/*
 * Robolectric tests that drive the app from launch through sign-in, sign-up, OTP confirmation,
 * shop choice, password reset, guest entry and a QR deep link, all against the stub backend. Each
 * flow moves from screen to screen with AppRun.follow, types into views directly, and waits with
 * AppRun.waitUntil for asynchronous results instead of sleeping. The tests check results in two
 * places: what the screens show, and what BackendStub recorded, such as the OTP it issued for a
 * customer, the mails it sent and the vehicles it stored. LoginDetails holds the signed-in
 * customer's key and shop name as static state, which the assertions read after each flow.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.OTPPage;
import com.calromex.Louca_Automotive.activity.Register_NewUser;
import com.calromex.Louca_Automotive.activity.Registerations_Next;
import com.calromex.Louca_Automotive.activity.Showinterneterror;
import com.calromex.Louca_Automotive.models.LoginInput;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ui.activitys.LoginHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendStub;

/** Start, sign up, sign in and OTP, from the launcher against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class StartSignInTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts on the stub backend that the BackendStub
        // assertions read from.
        AppRun.backend();
    }

    /**
     * Sets the text straight on the view, with no key events, so only listeners that react to text
     * changes fire. An id missing from the screen gives null and a NullPointerException.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String toastAfter(Runnable action) {
        // Clearing first means a toast left over from an earlier step cannot satisfy the wait
        // below. Without it, the helper could return stale text.
        ShadowToast.reset();
        action.run();
        // Waits for any toast at all, then returns the latest one. If the action shows two toasts,
        // only the last one is seen.
        AppRun.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstStartShowsLoginHomeInTheDeviceLanguage() {
        // The default locale belongs to the whole JVM, so it is saved here and restored in
        // finally. Otherwise Spanish would leak into later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("es", "ES"));
        try {
            Activity screen = AppRun.settle(AppRun.launch());
            assertTrue(screen instanceof LoginHome);
            List<String> texts = AppRun.visibleTexts(screen.getWindow().getDecorView());
            // Passing the list as the message prints every visible text when a label is missing.
            assertTrue(texts.toString(), texts.contains("Iniciar sesión"));
            assertTrue(texts.toString(), texts.contains("¿Olvidó su contraseña?"));
            assertTrue(texts.toString(), texts.contains("Explorar como invitado"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void startWithoutNetworkShowsNoNetworkScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network simulates a device with no connection at all before launch.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity screen = AppRun.settle(AppRun.launch());
        assertTrue(screen.getClass().getName(), screen instanceof Showinterneterror);
        // no labels are stored yet: the message is the app's own
        assertTrue(AppRun.visibleTexts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.no_network)));
    }

    @Test
    public void startWhileTheServerIsDownShowsNoNetworkScreen() {
        // Signing in first leaves a stored login, so the later launch inside AppRun.backendDown
        // goes past the login screen toward the server.
        AppRun.signIn("dkim", "Service#2025");
        AppRun.backendDown(() -> {
            Activity screen = AppRun.settle(AppRun.launch());
            assertTrue(screen.getClass().getName(), screen instanceof Showinterneterror);
        });
    }

    @Test
    public void newCustomerSignsUpConfirmsOtpAndReachesDashboard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        Activity login = AppRun.settle(AppRun.launch());
        // Tab index 1 is the sign-up tab. Its views get their click listeners only after it is
        // selected, which is why the next line waits for them.
        LoginHome.aTabLayout.getTabAt(1).select();
        AppRun.waitUntil(() -> login.findViewById(R.id.newuser).hasOnClickListeners());
        AppRun.click(login.findViewById(R.id.newuser));
        Activity form = AppRun.follow(login);
        type(form, R.id.fnamevalue, "Nora");
        type(form, R.id.lnamevalue, "Quinn");
        type(form, R.id.mobilevalue, "2175550199");
        type(form, R.id.emailvalue, "nora.quinn@example.com");
        type(form, R.id.usernamevalue, "nquinn");
        type(form, R.id.passwordvalue, "Brakes#2026");
        type(form, R.id.cnfrmpasswordvalue, "Brakes#2026");
        type(form, R.id.ed_vin_no, "1HGCV1F47JA208811");
        ((TextView) form.findViewById(R.id.ed_vin_no)).onEditorAction(EditorInfo.IME_ACTION_GO);
        AppRun.waitUntil(() -> "Accord".equals(((TextView) form.findViewById(R.id.tv_model_text)).getText().toString()));
        AppRun.pickStockImage(form);
        type(form, R.id.licensevalue, "IL 9911");
        AppRun.click(form.findViewById(R.id.registernewuserview));
        Activity otp = AppRun.follow(form);
        assertTrue(otp instanceof OTPPage);
        // the creation times sent go by the 24-hour clock
        Date afternoon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2026-12-18 15:30:00");
        assertEquals("2026-12-18 15:30:00", ((Register_NewUser) form).dateChanged(afternoon));
        assertEquals("2026-12-18 15:30:00", ((OTPPage) otp).Date_Changed(afternoon));
        // Registration sets the customer key, and the stub files the OTP it issued under that key
        // as text.
        String sk = String.valueOf(LoginDetails.getCUSTOMERSK());
        String code = BackendStub.lastOtp(sk);
        assertNotNull(code);

        // The wrong code is picked so it always differs from the real one: if the real code is
        // "4821" or any other value, "0000" is typed, and only a real "0000" makes it "1111".
        type(otp, R.id.otpedit, code.equals("0000") ? "1111" : "0000");
        assertEquals("The code you entered is incorrect", toastAfter(() -> AppRun.click(otp.findViewById(R.id.submit_otp))));

        type(otp, R.id.otpedit, code);
        AppRun.click(otp.findViewById(R.id.submit_otp));
        // the shop's settings are stored before the next screen opens
        AppRun.waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertTrue(choosePreferredShop(AppRun.openWithBackground(() -> AppRun.follow(otp))) instanceof MainActivity);
        // Reads the vehicle list straight from the stub over HTTP. The check is that the plate
        // typed on the form was stored and that the picked image went to an upload path.
        String vehicles = get("TowingEnquiry/GetCustVehicles?CustomerSK=" + sk);
        assertTrue(vehicles, vehicles.contains("\"LicencePlateNo\":\"IL 9911\"") && vehicles.contains("/uploads/"));
    }

    /** A new customer's first sign-in asks for the preferred shop: the first one, then save. */
    private static Activity choosePreferredShop(Activity shops) {
        // The shop rows fill in asynchronously, so the first row exists only after the wait.
        ViewGroup list = shops.findViewById(R.id.choosePrefLocList);
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        AppRun.click(list.getChildAt(0));
        AppRun.click(shops.findViewById(R.id.tickicon));
        return AppRun.follow(shops);
    }

    private static String get(String path) throws IOException {
        // The base address comes from the backend.url system property, with the path appended as
        // is. If the property is unset, the URL begins with "null" and the constructor throws.
        try (InputStream in = new URL(System.getProperty("backend.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The Sign up tab's search for a shop customer by last name and VIN; returns the screen it opens. */
    private static Activity searchShopCustomer(String lastName, String vin) {
        Activity login = AppRun.settle(AppRun.launch());
        LoginHome.aTabLayout.getTabAt(1).select();
        // The search button's listener is bound only after the tab is shown. Clicking before that
        // would do nothing.
        AppRun.waitUntil(() -> login.findViewById(R.id.search_details).hasOnClickListeners());
        type(login, R.id.lastname_edt, lastName);
        // The option_list_item field takes the VIN for the search.
        type(login, R.id.option_list_item, vin);
        AppRun.click(login.findViewById(R.id.search_details));
        return AppRun.follow(login);
    }

    @Test
    public void shopCustomerFoundByVinGetsTermsByMailAndSignsUpWithOwnUserName() throws IOException {
        Activity details = searchShopCustomer("Lopez", "1HGCV1F30JA012345");

        TextView terms = details.findViewById(R.id.single);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Activity page = AppRun.follow(details);
        AppRun.click(page.findViewById(R.id.termtitle));
        // The confirm button sits in the dialog that contains vinnoedt. The mail then arrives
        // asynchronously, hence the wait.
        AppRun.click(AppRun.showingDialog(R.id.vinnoedt).findViewById(R.id.confirm));
        AppRun.waitUntil(() -> BackendStub.mails().toString().contains("MAIL to maria.lopez@example.com: terms of use"));

        type(details, R.id.usernamevalue, "maria.l");
        type(details, R.id.passwordvalue, "Tyres#2026");
        type(details, R.id.cnfrmpasswordvalue, "Tyres#2026");
        AppRun.click(details.findViewById(R.id.registerbtn));
        // The register button only opens a confirmation dialog, and its submit button starts the
        // OTP step.
        AppRun.click(AppRun.showingDialog(R.id.submit).findViewById(R.id.submit));
        Activity otp = AppRun.follow(details);
        type(otp, R.id.otpedit, BackendStub.lastOtp(String.valueOf(LoginDetails.getCUSTOMERSK())));
        AppRun.click(otp.findViewById(R.id.submit_otp));
        assertTrue(choosePreferredShop(AppRun.follow(otp)) instanceof MainActivity);
        // A direct login call with the chosen user name and password must succeed, which shows the
        // account took the new name rather than one the shop had before.
        LoginInput again = new LoginInput();
        again.setUserName("maria.l");
        again.setPassword("Tyres#2026");
        assertEquals("SUCCESS", CommonCheck.GetServicesUpgrade().loginValidation(again).execute().body().getServerMsg().getMsg());
    }

    /** A shop customer with an email address and no mobile number is found and goes on to set a password. */
    @Test
    public void shopCustomerWithoutMobileNumberIsFound() {
        assertTrue(searchShopCustomer("Baker", "1HGCV1F30JA054321") instanceof Registerations_Next);
    }

    @Test
    public void signInWithMobileRefusesWrongPasswordAndEmptyFields() {
        Activity login = AppRun.settle(AppRun.launch());
        // The same click is reused, so each assertion below checks how the form answers one more
        // filled field.
        Runnable signIn = () -> AppRun.click(login.findViewById(R.id.fra_login_submit_bt));
        // The checks run in order: an empty user name is refused first, then an empty password,
        // then a wrong password.
        assertEquals("Enter Username", toastAfter(signIn));
        type(login, R.id.fra_login_username_et, "2175550121");
        assertEquals("Enter Password", toastAfter(signIn));
        type(login, R.id.fra_login_password_et, "wrong-one");
        assertEquals("User name or password is incorrect", toastAfter(signIn));
        type(login, R.id.fra_login_password_et, "Service#2025");
        signIn.run();
        assertTrue(AppRun.follow(login) instanceof MainActivity);
        // 1001 is the stub's key for the customer with mobile 2175550121, the same key the QR link
        // test uses.
        assertEquals(1001, LoginDetails.getCUSTOMERSK());
        // the password is kept in no preferences file
        for (String prefs : new String[]{Constants.LOGIN, login.getPackageName() + "_preferences"}) {
            assertFalse(prefs, login.getSharedPreferences(prefs, 0).getAll().containsValue("Service#2025"));
        }
    }

    @Test
    public void twoShopCustomerSignsInThroughShopChoiceAndOtp() {
        // Index 1 chooses the second shop offered, and its name is expected below.
        assertTrue(AppRun.signInAtShop("jwalker", "Garage#2024", 1) instanceof MainActivity);
        assertEquals("Louca Automotive - Lakeside", LoginDetails.getShopname());
    }

    @Test
    public void forgotPasswordSendsTheReset() {
        Activity login = AppRun.settle(AppRun.launch());
        type(login, R.id.fra_login_username_et, "dkim");
        assertEquals("Your password has been sent to you", toastAfter(() -> AppRun.click(login.findViewById(R.id.fra_login_forgot_bt))));
        // The reset mail must be the latest one recorded. The stub's log is printed if it is not.
        assertTrue(BackendStub.log().toString(), BackendStub.mails().get(BackendStub.mails().size() - 1)
                .startsWith("MAIL to daniel.kim@example.com: your user name is dkim"));
    }

    @Test
    public void skipOpensDashboardAsGuest() {
        Activity login = AppRun.settle(AppRun.launch());
        AppRun.click(LoginHome.mSkip);
        assertTrue(AppRun.follow(login) instanceof MainActivity);
        // A guest has customer key 0.
        assertEquals(0, LoginDetails.getCUSTOMERSK());
    }

    @Test
    public void secondStartWithStoredLoginGoesToDashboard() {
        assertTrue(AppRun.signIn("dkim", "Service#2025") instanceof MainActivity);
        // A second launch in the same test finds the login stored by the first one and skips the
        // login screen.
        Activity again = AppRun.settle(AppRun.launch());
        assertTrue(again.getClass().getName(), again instanceof MainActivity);
    }

    @Test
    public void qrCodeLinkSignsInWithOtp() {
        // Aims the VIEW intent explicitly at HomePage, with customer 1001 in the query, so no
        // intent resolution is involved.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://louca.example/open?QrcodeOfCustomersk=1001"))
                .setClassName(RuntimeEnvironment.getApplication(), "com.calromex.Louca_Automotive.activity.HomePage");
        Activity otp = AppRun.settle(AppRun.start(link));
        TextView sentTo = otp.findViewById(R.id.codetitle);
        // The code title ends with the number the OTP went to, and it is filled in asynchronously.
        AppRun.waitUntil(() -> sentTo.getText().toString().endsWith(" 2175550121"));
        type(otp, R.id.otpedit, BackendStub.lastOtp("1001"));
        AppRun.click(otp.findViewById(R.id.submit_otp));
        assertTrue(AppRun.follow(otp) instanceof MainActivity);
        assertEquals(1001, LoginDetails.getCUSTOMERSK());
    }
}
