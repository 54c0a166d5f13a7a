package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        BackendStub.stop();
        AppRun.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static Activity vehiclesTab() {
        Activity dash = AppRun.signIn("dkim", "Service#2025");
        ((TabLayout) dash.findViewById(R.id.tabs_)).getTabAt(2).select();
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return dash;
    }

    /** New Vehicle, then the vehicle type of that place in the picker (0 car, 1 marine, 2 motorbike). */
    private static Activity newVehicle(Activity dash, int type) {
        dash.findViewById(R.id.addVehicle).performClick();
        RecyclerView groups = AppRun.showingDialog(R.id.choosevehicletype).findViewById(R.id.choosevehicletype);
        AppRun.waitUntil(() -> groups.getChildCount() > type);
        AppRun.click(groups.getChildAt(type));
        return AppRun.follow(dash);
    }

    /** Taps the row of a list that shows the text. */
    private static void tap(RecyclerView list, String text) {
        AppRun.waitUntil(() -> row(list, text) != null);
        AppRun.click(row(list, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row showing the text, scrolled into view as a person scrolls to it. */
    private static View row(RecyclerView list, String text) {
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder == null) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idle();
                holder = list.findViewHolderForAdapterPosition(p);
            }
            if (holder != null && AppRun.visibleTexts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The first text of each row of the list: the vehicles' names. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int p = 0; list.getVisibility() == View.VISIBLE && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(AppRun.visibleTexts(list.findViewHolderForAdapterPosition(p).itemView).get(0));
        }
        return names;
    }

    /** The screen on top has finished: Android pauses it, brings back the one below and ends it. */
    private static void back(Activity top, Activity below) {
        AppRun.waitUntil(top::isFinishing);
        controller(top).pause();
        controller(below).pause().resume();
        controller(top).stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> controller(Activity activity) {
        return (ActivityController<Activity>) ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    private static String texts(Activity activity, int id) {
        return String.join(" | ", AppRun.visibleTexts(activity.findViewById(id)));
    }

    /** A JSON POST to the stub backend, as another of the shop's clients sends it. */
    private static String post(String call, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("backend.url") + call).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Picks a vehicle type in the dashboard's filter (0 car, 1 marine, 2 motorbike). */
    private static RecyclerView filter(Activity dash, int type) {
        dash.findViewById(R.id.filters).performClick();
        Dialog dialog = AppRun.showingDialog(R.id.choosevehicletype);
        RecyclerView groups = dialog.findViewById(R.id.choosevehicletype);
        AppRun.waitUntil(() -> groups.getChildCount() > type);
        AppRun.click(groups.getChildAt(type));
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> !dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list;
    }

    @Test
    public void listsVehiclesByCategory() throws IOException {
        post("CustVehicles/AddCustVehicle", "{\"ShopSK\":\"691\",\"CustomerVehicles\":{\"CustomerSK\":\"1001\",\"CustomerVehicleSK\":0,"
                + "\"VehicleSK\":2002,\"BTGroupSK\":\"2\",\"LicencePlateNo\":\"IL BOAT 7\",\"VIN\":\"\"}}");
        Activity dash = vehiclesTab();
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        assertEquals(List.of("2021 Ford F-150 XLT", "2020 Bennington 22 SSBX"), names(list));
        filter(dash, 1);
        assertEquals(List.of("2020 Bennington 22 SSBX"), names(list));
        filter(dash, 2);
        assertEquals(View.VISIBLE, dash.findViewById(R.id.txt_no_records_found).getVisibility());
        assertEquals(List.of(), names(list));
        filter(dash, 0);
        assertEquals(List.of("2021 Ford F-150 XLT"), names(list));
    }

    @Test
    public void addsCar() {
        Activity dash = vehiclesTab();
        Activity add = newVehicle(dash, 0);
        EditText vin = add.findViewById(R.id.ed_vin_no);
        vin.setText("1HGCR2F30JA000001");
        vin.onEditorAction(EditorInfo.IME_ACTION_GO);
        TextView year = add.findViewById(R.id.tv_yr);
        TextView make = add.findViewById(R.id.tv_make_text);
        AppRun.waitUntil(() -> year.getText().length() > 0);
        assertEquals("2018", year.getText().toString());
        assertEquals("HONDA", make.getText().toString());

        add.findViewById(R.id.tv_model_text).performClick();
        Activity specs = AppRun.follow(add);
        RecyclerView choices = specs.findViewById(R.id.vehiclespecs);
        tap(choices, "Accord");
        tap(choices, "EX");
        tap(choices, "Sedan");
        back(specs, add);
        System.out.println("ADD " + AppRun.visibleTexts(add.getWindow().getDecorView()));

        ((Spinner) add.findViewById(R.id.ed_color)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.circle_img_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Dialog stock = AppRun.showingDialog(R.id.gridview);
        System.out.println("STOCK " + stock);
        RecyclerView images = stock.findViewById(R.id.gridview);
        AppRun.waitUntil(() -> images.getChildCount() > 0);
        AppRun.click(images.getChildAt(0));
        ((EditText) add.findViewById(R.id.txt_License_no)).setText("IL 9001");
        add.findViewById(R.id.add_vehicle_details).performClick();
        AppRun.waitUntil(() -> "Vehicle added".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        back(add, dash);
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> row(list, "2018 HONDA Accord EX") != null);
        System.out.println("LIST " + AppRun.visibleTexts(list));
    }

    /** Colour, stock image and plate (or serial), then save; waits for the added vehicle in the list. */
    private static void finish(Activity add, Activity dash, String plate, String shown) {
        ((Spinner) add.findViewById(R.id.ed_color)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.circle_img_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.gridview) != null);
        RecyclerView images = AppRun.showingDialog(R.id.gridview).findViewById(R.id.gridview);
        AppRun.waitUntil(() -> images.getChildCount() > 0);
        AppRun.click(images.getChildAt(0));
        ((EditText) add.findViewById(R.id.txt_License_no)).setText(plate);
        add.findViewById(R.id.add_vehicle_details).performClick();
        AppRun.waitUntil(() -> "Vehicle added".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        back(add, dash);
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> row(list, shown) != null);
    }

    @Test
    public void addsMotorbikeAndBoat() {
        Activity dash = vehiclesTab();
        Activity bike = newVehicle(dash, 2);
        System.out.println("== " + bike.getClass().getSimpleName());
        EditText vin = bike.findViewById(R.id.ed_vin_no);
        vin.setText("JYARH1E0XMA000001");
        vin.onEditorAction(EditorInfo.IME_ACTION_GO);
        TextView year = bike.findViewById(R.id.tv_yr);
        AppRun.waitUntil(() -> year.getText().length() > 0);
        System.out.println("BIKE " + AppRun.visibleTexts(bike.getWindow().getDecorView()));
        bike.findViewById(R.id.tv_model_text).performClick();
        Activity specs = AppRun.follow(bike);
        System.out.println("== " + specs.getClass().getSimpleName());
        RecyclerView choices = specs.findViewById(R.id.vehiclespecs);
        tap(choices, "YZF-R3");
        tap(choices, "Sport");
        back(specs, bike);
        System.out.println("BIKE " + AppRun.visibleTexts(bike.getWindow().getDecorView()));
        finish(bike, dash, "IL M 77", "2021 YAMAHA YZF-R3");

        Activity boat = newVehicle(dash, 1);
        System.out.println("== " + boat.getClass().getSimpleName());
        ((TextView) boat.findViewById(R.id.tv_yr)).setText("2019");
        ((TextView) boat.findViewById(R.id.tv_make)).setText("Sea Ray");
        ((TextView) boat.findViewById(R.id.tv_model)).setText("SPX 190");
        ((TextView) boat.findViewById(R.id.ed_vin_no)).setText("SERV1234C919");
        boat.findViewById(R.id.bodytypelayout).performClick();
        Activity types = AppRun.follow(boat);
        System.out.println("== " + types.getClass().getSimpleName());
        tap(types.findViewById(R.id.vehiclespecs), "Bowrider");
        back(types, boat);
        System.out.println("BOAT " + AppRun.visibleTexts(boat.getWindow().getDecorView()));
        finish(boat, dash, "SR-5521", "2019 Sea Ray SPX 190");
        System.out.println("LIST " + names(dash.findViewById(R.id.vehiclelist)));
    }

    @Test
    public void refusesCarWithoutVinOrPlate() {
        Activity dash = vehiclesTab();
        Activity add = newVehicle(dash, 0);
        add.findViewById(R.id.add_vehicle_details).performClick();
        assertEquals("Enter the VIN or the licence plate", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modifiesAndDeletesVehicles() throws IOException {
        post("CustVehicles/AddCustVehicle", "{\"ShopSK\":\"691\",\"CustomerVehicles\":{\"CustomerSK\":\"1001\",\"CustomerVehicleSK\":0,"
                + "\"VehicleSK\":1005,\"BTGroupSK\":\"1\",\"LicencePlateNo\":\"IL 3344\",\"VIN\":\"\"}}");
        Activity dash = vehiclesTab();
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        row(list, "2021 Ford F-150 XLT").findViewById(R.id.editvehicle).performClick();
        Activity edit = AppRun.follow(dash);
        EditText plate = edit.findViewById(R.id.txt_License_no);
        assertEquals("IL 5590", plate.getText().toString());
        plate.setText("IL 6000");
        edit.findViewById(R.id.add_vehicle_details).performClick();
        AppRun.waitUntil(() -> "Vehicle updated".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        back(edit, dash);
        RecyclerView shown = dash.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> row(shown, "License plate: IL 6000") != null);
        System.out.println("ROW " + AppRun.visibleTexts(row(shown, "2021 Ford F-150 XLT")));

        row(shown, "2020 Toyota RAV4 XLE").findViewById(R.id.deletevehicle).performClick();
        Dialog confirm = AppRun.showingDialog(R.id.yes);
        assertEquals("Delete this vehicle?", ((TextView) confirm.findViewById(R.id.titleheader)).getText().toString());
        confirm.findViewById(R.id.yes).performClick();
        AppRun.waitUntil(() -> "Vehicle deleted".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil(() -> shown.getAdapter().getItemCount() == 1);
        assertEquals(List.of("2021 Ford F-150 XLT"), names(shown));
    }

    @Test
    public void showsSpecificationsAndApprovesVehicle() throws IOException {
        post("CustVehicles/AddCustVehicle", "{\"ShopSK\":\"691\",\"CustomerVehicles\":{\"CustomerSK\":\"1001\",\"CustomerVehicleSK\":0,"
                + "\"VehicleSK\":1001,\"BTGroupSK\":\"1\",\"LicencePlateNo\":\"IL 1212\",\"VIN\":\"\"}}");
        String day = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 7L * 86400000));
        String booked = post("Appointments/AddAppointment", "{\"CustomerSK\":\"1001\",\"VehicleSK\":\"1001\",\"ShopSK\":\"691\",\"DateTime\":\"" + day + "\"}");
        System.out.println("BOOKED " + booked);
        Activity dash = vehiclesTab();
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        row(list, "2018 Honda Accord EX").findViewById(R.id.spec).performClick();
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.speclist) != null);
        Dialog specs = AppRun.showingDialog(R.id.speclist);
        RecyclerView lines = specs.findViewById(R.id.speclist);
        AppRun.waitUntil(() -> lines.getChildCount() > 0);
        System.out.println("SPECS " + AppRun.visibleTexts(specs.getWindow().getDecorView()));
        specs.findViewById(R.id.closespec).performClick();

        String sk = com.google.gson.JsonParser.parseString(post("Appointments/AppointmentForVehicle", "{\"CustomerVehicleSK\":\"1001\"}"))
                .getAsJsonObject().getAsJsonArray("VehicleAppointmentList").get(0).getAsJsonObject().get("AppointmentSK").getAsString();
        post("stub/SetAppointmentStatus", "{\"AppointmentSK\":\"" + sk + "\",\"StatusCode\":\"WFUA\"}");
        ((TabLayout) dash.findViewById(R.id.tabs_)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        dash.findViewById(R.id.appointmentlayoutview).performClick();
        Activity appointments = AppRun.follow(dash);
        RecyclerView rows = appointments.findViewById(R.id.appointmentlist);
        AppRun.waitUntil(() -> rows.getChildCount() > 0);
        System.out.println("APPTS " + AppRun.visibleTexts(rows));
        rows.getChildAt(0).findViewById(R.id.options).performClick();
        android.widget.ListPopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        System.out.println("MENU " + menu.getListView().getAdapter().getCount() + " " + menu.getListView().getAdapter().getItem(0));
        menu.performItemClick(0);
        Activity approve = AppRun.follow(appointments);
        System.out.println("== " + approve.getClass().getSimpleName());
        RecyclerView waiting = approve.findViewById(R.id.vehicleapprovelist);
        AppRun.waitUntil(() -> waiting.getChildCount() > 0);
        System.out.println("WAIT " + AppRun.visibleTexts(waiting));
        waiting.getChildAt(0).findViewById(R.id.status).performClick();
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> waiting.getAdapter().getItemCount() == 0);
        System.out.println("AFTER " + post("Appointments/AppointmentForVehicle", "{\"CustomerVehicleSK\":\"1001\"}"));
    }

    /** Opens the screen the activity started for a result. */
    private static ShadowActivity.IntentForResult requested(Activity from) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** Runs the app's own screen that was asked for a result and hands its answer back. */
    private static void answer(Activity from, ShadowActivity.IntentForResult request) {
        Activity screen = AppRun.start(request.intent);
        AppRun.waitUntil(screen::isFinishing);
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scansVinAndTakesPhoto() throws IOException {
        Activity dash = vehiclesTab();
        Activity add = newVehicle(dash, 0);
        EditText vin = add.findViewById(R.id.ed_vin_no);
        TextView year = add.findViewById(R.id.tv_yr), make = add.findViewById(R.id.tv_make_text), model = add.findViewById(R.id.tv_model_text);

        MaterialBarcodeScanner.nextScan = "1HGCV1F30JA012345 ";
        add.findViewById(R.id.pickimage).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        answer(add, requested(add));
        assertEquals("1HGCV1F30JA012345", vin.getText().toString());
        AppRun.waitUntil(() -> "Accord".equals(model.getText().toString()));
        assertEquals("2018 HONDA", year.getText() + " " + make.getText());

        TextRecognizer.reader = image -> image.getWidth() == 64 ? List.of("4T1B11HK8", "LU000001") : List.of();
        add.findViewById(R.id.pickimage).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult ocr = requested(add);
        Activity camera = AppRun.start(ocr.intent);
        ShadowActivity.IntentForResult photo = requested(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        shadowOf(camera).receiveResult(photo.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888)));
        AppRun.waitUntil(camera::isFinishing);
        shadowOf(add).receiveResult(ocr.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Dialog confirm = AppRun.showingDialog(R.id.vinnoedt);
        assertEquals("4T1B11HK8LU000001", ((TextView) confirm.findViewById(R.id.vinnoedt)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        AppRun.waitUntil(() -> "Camry".equals(model.getText().toString()));
        assertEquals("2020 TOYOTA", year.getText() + " " + make.getText());

        File picked = new File(add.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.circle_img_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = requested(add);
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        answer(add, requested(add));
        ImageView shownPhoto = add.findViewById(R.id.circle_img_add);
        System.out.println("PHOTO " + shownPhoto.getDrawable());
        ((EditText) add.findViewById(R.id.txt_License_no)).setText("IL 4040");
        add.findViewById(R.id.add_vehicle_details).performClick();
        AppRun.waitUntil(() -> "Vehicle added".equals(ShadowToast.getTextOfLatestToast()));
        String stored = post("CustVehicles/GetCustVehiclesByCustomerSK", "{\"CustomerSK\":\"1001\"}");
        System.out.println("STORED " + stored);
    }
}
