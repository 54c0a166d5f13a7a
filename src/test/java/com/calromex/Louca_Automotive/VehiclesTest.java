package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
}
