/*
 * Robolectric tests of the vehicle screens reached from the dashboard's vehicles tab, covering the
 * following. Listing and filtering by vehicle type. Adding cars, motorbikes and boats through VIN
 * lookup and the spec pickers. Editing and deleting. The specifications dialog. Approving an
 * appointment's vehicle. Filling the VIN by barcode scan or text recognition, and picking,
 * cropping and uploading a photo. Tests seed vehicles and appointments with raw JSON posts to the
 * stub backend, drive the screens with AppRun and the helpers at the end, and read the result back
 * from the backend by VIN. When a screen finishes, back() replays the lifecycle calls Android
 * would make, so the dashboard resumes and reloads its list before the next step.
 */
package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendStub;

/** Vehicles, from the dashboard's vehicles tab of the seed customer dkim (CustomerSK 1001). */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    @Before
    public void setUp() {
        // Stops any running backend before AppRun.backend(). listsVehiclesByCategory expects only
        // the seed F-150 at first, so vehicles added by an earlier test must not remain.
        BackendStub.stop();
        AppRun.backend();
        // Grants camera and storage permissions up front, which the scan, photo and gallery steps
        // of scansVinAndTakesPhoto use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void listsVehiclesByCategory() throws IOException {
        Activity dash = vehiclesTab();
        shows(dash, "2021 Ford F-150 XLT");
        // Added behind the screen's back, so the list only shows it after the pull below. With
        // group "2" it is listed under filter position 1.
        addForDkim(2002, "2", "IL BOAT 7");
        AppRun.pull(dash.findViewById(R.id.vehiclelist)); // the list reloads what the shop holds now
        shows(dash, "2021 Ford F-150 XLT", "2020 Bennington 22 SSBX");
        filter(dash, 1);
        shows(dash, "2020 Bennington 22 SSBX");
        filter(dash, 2);
        // Filter position 2 matches nothing here, so the list is empty and the no-records text
        // shows instead.
        shows(dash);
        assertEquals(View.VISIBLE, dash.findViewById(R.id.txt_no_records_found).getVisibility());
        filter(dash, 0);
        shows(dash, "2021 Ford F-150 XLT");
    }

    @Test
    public void addsCar() throws IOException {
        Activity dash = vehiclesTab();
        Activity add = newVehicle(dash, 0);
        EditText vin = add.findViewById(R.id.ed_vin_no);
        vin.setText("1HGCR2F30JA000001");
        // The GO action starts the VIN lookup, which fills year and make asynchronously, hence the
        // wait on the year text.
        vin.onEditorAction(EditorInfo.IME_ACTION_GO);
        TextView year = add.findViewById(R.id.tv_yr);
        AppRun.waitUntil(() -> year.getText().length() > 0);
        assertEquals("2018 HONDA", year.getText() + " " + ((TextView) add.findViewById(R.id.tv_make_text)).getText());

        // Tapping the model opens a specs screen that offers model, then trim, then body in turn
        // in the same list.
        AppRun.click(add.findViewById(R.id.tv_model_text));
        Activity specs = AppRun.follow(add);
        RecyclerView choices = specs.findViewById(R.id.vehiclespecs);
        tap(choices, "Accord");
        tap(choices, "EX");
        tap(choices, "Sedan");
        // The specs screen finishes itself after the last choice; back() returns control to the
        // form.
        back(specs, add);
        save(add, dash, "IL 9001", "2018 HONDA Accord EX");
        assertTrue(row(dash.findViewById(R.id.vehiclelist), "License plate: IL 9001") != null);
        // The backend's record shows the spinner's position 3 saved as "Silver", the picked body
        // type, and the vehicle key the lookup resolved.
        JsonObject car = stored("1HGCR2F30JA000001");
        assertEquals("Silver Sedan 1001", car.get("Color").getAsString() + " " + car.get("BodyTypeName").getAsString()
                + " " + car.get("VehicleSK").getAsString());
        // The stock image picked in save() is uploaded, and its stored URL points under /uploads/.
        assertTrue(car.get("VehiclePicture").getAsString().contains("/uploads/"));
    }

    @Test
    public void refusesCarWithoutVinOrPlate() {
        Activity add = newVehicle(vehiclesTab(), 0);
        // Saving an untouched form is refused before any request, with only a toast.
        AppRun.click(add.findViewById(R.id.add_vehicle_details));
        assertEquals("Enter the VIN or the licence plate", ShadowToast.getTextOfLatestToast());
    }

    /** The form's tools icon opens the dashboard on its tools tab, with the shop's tools listed. */
    @Test
    public void formsToolsIconOpensTheToolsTab() {
        Activity add = newVehicle(vehiclesTab(), 0);
        AppRun.click(add.findViewById(R.id.tools));
        Activity dash = AppRun.follow(add);
        RecyclerView tools = dash.findViewById(R.id.toolsrecyclerview);
        AppRun.waitUntil(() -> tools.getAdapter() != null && tools.getChildCount() > 0);
        // The tools tab lists the shop's tools, checked here by one known title.
        assertTrue(AppRun.rows(tools).contains("Towing Services"));
    }

    @Test
    public void addsMotorbikeAndBoat() throws IOException {
        Activity dash = vehiclesTab();
        // Picker position 2 is the motorbike; its VIN lookup works as the car's does.
        Activity bike = newVehicle(dash, 2);
        EditText vin = bike.findViewById(R.id.ed_vin_no);
        vin.setText("JYARH1E0XMA000001");
        vin.onEditorAction(EditorInfo.IME_ACTION_GO);
        TextView year = bike.findViewById(R.id.tv_yr);
        AppRun.waitUntil(() -> year.getText().length() > 0);
        AppRun.click(bike.findViewById(R.id.tv_model_text));
        Activity specs = AppRun.follow(bike);
        // The motorbike specs offer model and then body, with no trim step between them.
        tap(specs.findViewById(R.id.vehiclespecs), "YZF-R3");
        tap(specs.findViewById(R.id.vehiclespecs), "Sport");
        back(specs, bike);
        save(bike, dash, "IL M 77", "2021 YAMAHA YZF-R3");

        // Boat fields are typed in directly; no VIN lookup is triggered for them.
        Activity boat = newVehicle(dash, 1);
        ((TextView) boat.findViewById(R.id.tv_yr)).setText("2019");
        ((TextView) boat.findViewById(R.id.tv_make)).setText("Sea Ray");
        ((TextView) boat.findViewById(R.id.tv_model)).setText("SPX 190");
        ((TextView) boat.findViewById(R.id.ed_vin_no)).setText("SERV1234C919");
        AppRun.click(boat.findViewById(R.id.bodytypelayout));
        Activity types = AppRun.follow(boat);
        tap(types.findViewById(R.id.vehiclespecs), "Bowrider");
        back(types, boat);
        save(boat, dash, "SR-5521", "2019 Sea Ray SPX 190");
        Activity other = newVehicle(dash, 1); // a second boat, its body type not chosen
        ((TextView) other.findViewById(R.id.tv_yr)).setText("2017");
        ((TextView) other.findViewById(R.id.tv_make)).setText("Bayliner");
        ((TextView) other.findViewById(R.id.tv_model)).setText("VR5");
        ((TextView) other.findViewById(R.id.ed_vin_no)).setText("BAYL5678D717");
        save(other, dash, "BL-7781", "2017 Bayliner VR5");
        // A boat saved without a chosen body type is stored with no BodyTypeSK field at all, not
        // an empty one.
        assertFalse(stored("BAYL5678D717").has("BodyTypeSK"));

        filter(dash, 1);
        // Only the two boats appear under filter position 1, in the order they were added; the
        // seed F-150 and the motorbike are absent.
        shows(dash, "2019 Sea Ray SPX 190", "2017 Bayliner VR5");
        filter(dash, 2);
        shows(dash, "2021 YAMAHA YZF-R3");
    }

    @Test
    public void modifiesAndDeletesVehicles() throws IOException {
        // Seeds vehicle key 1005 as a second vehicle; it appears below as the RAV4 that gets
        // deleted.
        addForDkim(1005, "1", "IL 3344");
        Activity dash = vehiclesTab();
        AppRun.click(row(dash.findViewById(R.id.vehiclelist), "2021 Ford F-150 XLT").findViewById(R.id.editvehicle));
        Activity edit = AppRun.follow(dash);
        EditText plate = edit.findViewById(R.id.txt_License_no);
        assertEquals("IL 5590", plate.getText().toString());
        plate.setText("IL 6000");
        AppRun.click(edit.findViewById(R.id.add_vehicle_details));
        AppRun.waitUntil(() -> "Vehicle updated".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper clock 1.6 seconds so delayed work posted after the toast can
        // run before back() waits for the form to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        back(edit, dash);
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        // The dashboard reloads its list on resume, so the new plate shows only after back().
        AppRun.waitUntil(() -> row(list, "License plate: IL 6000") != null);
        // The seed F-150 is found by its VIN, confirming the new plate reached the backend and not
        // just the list.
        assertEquals("IL 6000", stored("1FTFW1E50MFA00077").get("LicencePlateNo").getAsString());

        AppRun.click(row(list, "2020 Toyota RAV4 XLE").findViewById(R.id.deletevehicle));
        Dialog confirm = AppRun.showingDialog(R.id.yes);
        // Delete asks first; nothing is removed until Yes is pressed.
        assertEquals("Delete this vehicle?", ((TextView) confirm.findViewById(R.id.titleheader)).getText().toString());
        AppRun.click(confirm.findViewById(R.id.yes));
        AppRun.waitUntil(() -> "Vehicle deleted".equals(ShadowToast.getTextOfLatestToast()));
        // After deletion only the seed F-150 remains.
        shows(dash, "2021 Ford F-150 XLT");
    }

    @Test
    public void editingAMotorbikeWithoutModelKeySendsNoOtherKey() throws IOException {
        // Both motorbikes share this JSON prefix with group "3"; each call appends its own fields
        // and the closing braces.
        String bike = "{\"ShopSK\":\"691\",\"CustomerVehicles\":{\"CustomerSK\":\"1001\",\"CustomerVehicleSK\":0,\"BTGroupSK\":\"3\",";
        // The first bike has vehicle key 3002.
        post("CustVehicles/AddCustVehicle", bike + "\"VehicleSK\":3002,\"LicencePlateNo\":\"IL M 12\",\"VIN\":\"JYARH1E0XMA000012\"}}");
        // The second bike has an empty vehicle key and free-text year, make and model instead.
        post("CustVehicles/AddCustVehicle", bike + "\"VehicleSK\":\"\",\"ModelYear\":\"2015\",\"Make\":\"Ducati\",\"ModelName\":\"Monster\","
                + "\"LicencePlateNo\":\"IL M 34\",\"VIN\":\"ZDM1RADN4FB000001\"}}");
        Activity dash = vehiclesTab();
        filter(dash, 2);
        for (String plate : new String[]{"License plate: IL M 12", "License plate: IL M 34"}) { // the Yamaha, then the Ducati
            RecyclerView list = dash.findViewById(R.id.vehiclelist);
            // A one-element array lets the lambda in waitUntil hand the found row back out.
            View[] vehicle = new View[1];
            AppRun.waitUntil(() -> (vehicle[0] = row(list, plate)) != null);
            AppRun.click(vehicle[0].findViewById(R.id.editvehicle));
            Activity edit = AppRun.follow(dash);
            // Resets toasts so the wait matches this pass's "Vehicle updated" and not the previous
            // one.
            ShadowToast.reset();
            // Saves each bike unchanged, the Yamaha first and the Ducati right after it.
            AppRun.click(edit.findViewById(R.id.add_vehicle_details));
            AppRun.waitUntil(() -> "Vehicle updated".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            back(edit, dash);
        }
        // The Ducati, edited after the Yamaha, ends with "0" stored rather than the Yamaha's 3002.
        assertEquals("0", stored("ZDM1RADN4FB000001").get("VehicleSK").getAsString());
    }

    @Test
    public void showsSpecificationsAndApprovesVehicle() throws IOException {
        addForDkim(1001, "1", "IL 1212");
        // Seven days ahead is 7 × 86 400 000 ms, formatted as US month/day/year for the
        // appointment request.
        String day = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 7L * 86400000));
        post("Appointments/AddAppointment", "{\"CustomerSK\":\"1001\",\"VehicleSK\":\"1001\",\"ShopSK\":\"691\",\"DateTime\":\"" + day + "\"}");
        String appointment = appointmentOfF150().get("AppointmentSK").getAsString();
        // A stub-only call sets the appointment's status code directly to "WFUA".
        post("stub/SetAppointmentStatus", "{\"AppointmentSK\":\"" + appointment + "\",\"StatusCode\":\"WFUA\"}");

        Activity dash = vehiclesTab();
        AppRun.click(row(dash.findViewById(R.id.vehiclelist), "2018 Honda Accord EX").findViewById(R.id.spec));
        // showingDialog is polled until it returns a dialog, because the specs dialog opens only
        // after its data arrives.
        AppRun.waitUntil(() -> AppRun.showingDialog(R.id.speclist) != null);
        Dialog specs = AppRun.showingDialog(R.id.speclist);
        RecyclerView lines = specs.findViewById(R.id.speclist);
        AppRun.waitUntil(() -> lines.getChildCount() > 0);
        List<String> shown = AppRun.visibleTexts(specs.getWindow().getDecorView());
        // The first five visible texts are the vehicle's title followed by two label/value pairs.
        assertEquals(List.of("2018 Honda Accord EX", "Oil Specification", "0W-20", "Oil Capacity", "4.4 qt"), shown.subList(0, 5));
        AppRun.click(specs.findViewById(R.id.closespec));

        ((TabLayout) dash.findViewById(R.id.tabs_)).getTabAt(0).select();
        // Runs the tab switch queued on the main looper before the appointment entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.click(dash.findViewById(R.id.appointmentlayoutview));
        Activity appointments = AppRun.follow(dash);
        RecyclerView rows = appointments.findViewById(R.id.appointmentlist);
        AppRun.waitUntil(() -> rows.getChildCount() > 0);
        AppRun.click(rows.getChildAt(0).findViewById(R.id.options));
        // The first item of the row's options popup opens the vehicle approval screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        Activity approve = AppRun.follow(appointments);
        RecyclerView waiting = approve.findViewById(R.id.vehicleapprovelist);
        AppRun.waitUntil(() -> waiting.getChildCount() > 0);
        assertEquals(List.of("2021", "Ford", "F-150", "IL 5590", "Approve"), AppRun.visibleTexts(waiting).subList(0, 5));
        AppRun.click(waiting.getChildAt(0).findViewById(R.id.status));
        // Approving asks for confirmation in an AlertDialog; its positive button sends the
        // approval.
        AppRun.click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The approved vehicle leaves the waiting list, which is then empty.
        AppRun.waitUntil(() -> waiting.getAdapter().getItemCount() == 0);
        // After approval the backend reports status "WIP" for the appointment.
        assertEquals("WIP", appointmentOfF150().get("StatusCode").getAsString());
    }

    /**
     * Runs with Robolectric's native graphics, so bitmaps are really encoded and decoded; the PNG
     * written below and the uploaded image's size check depend on this.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scansVinAndTakesPhoto() throws IOException {
        Activity dash = vehiclesTab();
        Activity add = newVehicle(dash, 0);
        EditText vin = add.findViewById(R.id.ed_vin_no);
        TextView year = add.findViewById(R.id.tv_yr), make = add.findViewById(R.id.tv_make_text), model = add.findViewById(R.id.tv_model_text);

        // Sets the scanner's next result; the field later shows it without the trailing space.
        MaterialBarcodeScanner.nextScan = "1HGCV1F30JA012345 ";
        AppRun.click(add.findViewById(R.id.pickimage));
        // Item 3 of the image-source dialog starts the barcode scan, whose screen answer() then
        // runs.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        answer(add, requested(add));
        assertEquals("1HGCV1F30JA012345", vin.getText().toString());
        AppRun.waitUntil(() -> "Accord".equals(model.getText().toString()));
        assertEquals("2018 HONDA", year.getText() + " " + make.getText());

        // The recognizer returns two text pieces only for a 64-pixel-wide image; joined, they form
        // the VIN shown in the confirm dialog.
        TextRecognizer.reader = image -> image.getWidth() == 64 ? List.of("4T1B11HK8", "LU000001") : List.of();
        AppRun.click(add.findViewById(R.id.pickimage));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult ocr = requested(add);
        // Item 0 starts the app's text-recognition screen, which in turn asks the camera for a
        // photo.
        Activity camera = AppRun.start(ocr.intent);
        ShadowActivity.IntentForResult photo = requested(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        // The photo arrives as a 64 × 16 bitmap in the "data" extra, so the recognizer's width
        // test matches.
        shadowOf(camera).receiveResult(photo.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888)));
        AppRun.waitUntil(camera::isFinishing);
        // Hands the recognition screen's result back to the form, which asks for confirmation of
        // the read VIN.
        shadowOf(add).receiveResult(ocr.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Dialog confirm = AppRun.showingDialog(R.id.vinnoedt);
        assertEquals("4T1B11HK8LU000001", ((TextView) confirm.findViewById(R.id.vinnoedt)).getText().toString());
        AppRun.click(confirm.findViewById(R.id.confirm));
        AppRun.waitUntil(() -> "Camry".equals(model.getText().toString()));
        assertEquals("2020 TOYOTA", year.getText() + " " + make.getText());

        // A 48 × 32 PNG in the cache directory plays the picked gallery image.
        File picked = new File(add.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun.click(add.findViewById(R.id.circle_img_add));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = requested(add);
        // The gallery answers with the file's URI; the form then asks for a crop, which answer()
        // runs.
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        answer(add, requested(add));
        // uCrop's output is the picked image; the screen shows what it reads from it (Robolectric's MediaStore).
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(add.getCacheDir(), "SampleCropImage.jpg").toPath()));
        // The bitmap the form displays is kept so its size can be compared with the uploaded
        // picture.
        Bitmap shown = ((BitmapDrawable) ((ImageView) add.findViewById(R.id.circle_img_add)).getDrawable()).getBitmap();
        ((EditText) add.findViewById(R.id.txt_License_no)).setText("IL 4040");
        AppRun.click(add.findViewById(R.id.add_vehicle_details));
        AppRun.waitUntil(() -> "Vehicle added".equals(ShadowToast.getTextOfLatestToast()));
        // Downloads the stored picture URL and checks that the uploaded image has the displayed
        // bitmap's size.
        try (InputStream in = new URL(stored("4T1B11HK8LU000001").get("VehiclePicture").getAsString()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(shown.getWidth() + "x" + shown.getHeight(), uploaded.getWidth() + "x" + uploaded.getHeight());
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Activity vehiclesTab() {
        Activity dash = AppRun.signIn("dkim", "Service#2025");
        ((TabLayout) dash.findViewById(R.id.tabs_)).getTabAt(2).select();
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return dash;
    }

    /** New Vehicle, then the type at that place of the picker (0 car, 1 marine, 2 motorbike). */
    private static Activity newVehicle(Activity dash, int type) {
        AppRun.click(dash.findViewById(R.id.addVehicle));
        RecyclerView groups = AppRun.showingDialog(R.id.choosevehicletype).findViewById(R.id.choosevehicletype);
        // Waits until the picker has a row at that position, since the groups load asynchronously.
        AppRun.waitUntil(() -> groups.getChildCount() > type);
        AppRun.click(groups.getChildAt(type));
        return AppRun.follow(dash);
    }

    /** The dashboard's vehicle type filter (0 car, 1 marine, 2 motorbike). */
    private static void filter(Activity dash, int type) {
        AppRun.click(dash.findViewById(R.id.filters));
        Dialog dialog = AppRun.showingDialog(R.id.choosevehicletype);
        RecyclerView groups = dialog.findViewById(R.id.choosevehicletype);
        AppRun.waitUntil(() -> groups.getChildCount() > type);
        AppRun.click(groups.getChildAt(type));
        // The filter dialog closes once a type is chosen, which marks the filter as applied.
        AppRun.waitUntil(() -> !dialog.isShowing());
    }

    /** Colour, a stock image and the plate, then save; back on the list, the vehicle shows. */
    private static void save(Activity add, Activity dash, String plate, String name) {
        ((Spinner) add.findViewById(R.id.ed_color)).setSelection(3);
        // Runs the spinner's selection callback queued on the main looper before the form is
        // saved.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.pickStockImage(add);
        ((EditText) add.findViewById(R.id.txt_License_no)).setText(plate);
        // Resets toasts so an earlier save's "Vehicle added" can't satisfy the wait below.
        ShadowToast.reset();
        AppRun.click(add.findViewById(R.id.add_vehicle_details));
        AppRun.waitUntil(() -> "Vehicle added".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        back(add, dash);
        RecyclerView list = dash.findViewById(R.id.vehiclelist);
        AppRun.waitUntil(() -> row(list, name) != null);
    }

    /** Taps the row of a picker list that shows the text. */
    private static void tap(RecyclerView list, String text) {
        AppRun.waitUntil(() -> row(list, text) != null);
        AppRun.click(row(list, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row showing the text, scrolled into view as a person scrolls to it. */
    private static View row(RecyclerView list, String text) {
        // A RecyclerView only binds rows near what it shows, so every position is scrolled to and
        // laid out before its texts are read. A null adapter or no match returns null.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            // The text must equal one visible text of the row exactly; a substring does not match.
            if (holder != null && AppRun.visibleTexts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Waits until the vehicle list shows these vehicles, in this order. */
    private static void shows(Activity dash, String... names) {
        // Matches only the exact list in order. With no names given, it waits for a hidden list,
        // which names() reads as empty.
        AppRun.waitUntil(() -> List.of(names).equals(names(dash.findViewById(R.id.vehiclelist))));
    }

    /** The first text of each row of the vehicle list: the vehicles' names. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A list that is not visible counts as empty, which is how the no-records state is seen.
        for (int p = 0; list.getVisibility() == View.VISIBLE && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            // A position with no bound holder adds "" so the comparison in shows() fails and the
            // wait goes on.
            names.add(holder == null ? "" : AppRun.visibleTexts(holder.itemView).get(0));
        }
        return names;
    }

    /** The screen on top has finished: Android pauses it, resumes the one below and ends it. */
    private static void back(Activity top, Activity below) {
        // Replays Android's order: the finishing screen pauses, the one below resumes, then the
        // top one stops and is destroyed. Resuming is what makes the dashboard reload.
        AppRun.waitUntil(top::isFinishing);
        controller(top).pause();
        controller(below).pause().resume();
        controller(top).stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> controller(Activity activity) {
        // Reads Robolectric's private controller field from the shadow, so the activity must have
        // been started through an ActivityController.
        return (ActivityController<Activity>) ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    private static ShadowActivity.IntentForResult requested(Activity from) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Each getNextStartedActivityForResult call takes the next queued request off the list, so
        // successive calls see successive requests.
        AppRun.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** Runs the app's own screen that was asked for a result and hands its answer back. */
    private static void answer(Activity from, ShadowActivity.IntentForResult request) {
        Activity screen = AppRun.start(request.intent);
        AppRun.waitUntil(screen::isFinishing);
        // The screen's result code and intent are passed back to the asking activity as Android
        // would deliver them.
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JSON POST to the stub backend, as another of the shop's clients sends it. */
    private static String post(String call, String json) throws IOException {
        return AppRun.post(call, json);
    }

    private static void addForDkim(int vehicleSk, String group, String plate) throws IOException {
        // The VIN is left empty, so vehicles added this way can't be found through stored().
        post("CustVehicles/AddCustVehicle", "{\"ShopSK\":\"691\",\"CustomerVehicles\":{\"CustomerSK\":\"1001\",\"CustomerVehicleSK\":0,"
                + "\"VehicleSK\":" + vehicleSk + ",\"BTGroupSK\":\"" + group + "\",\"LicencePlateNo\":\"" + plate + "\",\"VIN\":\"\"}}");
    }

    /** The vehicle of that VIN as the backend stores it for dkim. */
    private static JsonObject stored(String vin) throws IOException {
        // Fetches every vehicle of customer key 1001 and returns the first whose VIN matches
        // exactly; no match fails the test with an AssertionError.
        String all = post("CustVehicles/GetCustVehiclesByCustomerSK", "{\"CustomerSK\":\"1001\"}");
        for (JsonElement v : JsonParser.parseString(all).getAsJsonObject().getAsJsonArray("CustVehiclesList")) {
            if (vin.equals(v.getAsJsonObject().get("VIN").getAsString())) {
                return v.getAsJsonObject();
            }
        }
        throw new AssertionError("no vehicle " + vin);
    }

    private static JsonObject appointmentOfF150() throws IOException {
        // Takes the first appointment listed for customer vehicle key 1001; an empty list makes
        // get(0) throw.
        return JsonParser.parseString(post("Appointments/AppointmentForVehicle", "{\"CustomerVehicleSK\":\"1001\"}"))
                .getAsJsonObject().getAsJsonArray("VehicleAppointmentList").get(0).getAsJsonObject();
    }
}
