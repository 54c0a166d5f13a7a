/*
 * Builds a bottom-sheet filter dialog on AAH_FabulousFragment in which the user picks one vehicle
 * type and one appointment status as chips. Choices live in the static map mFilterOptions under
 * the keys "VEHICLE" and "STATUS", and each holds a single entry that maps a chip item to a code.
 * setupDialog wires the title and the toggle switch to swap chip sets through LoadFilterViews and
 * inflateLayoutWithFilters. Each chip's click goes through AppointmentFilterOnClickListener to
 * onFilterClick, which stores the choice and restyles the chips. The apply button hands the map to
 * closeFilter and sends a broadcast; the refresh button unhighlights every tracked chip and clears
 * the map.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allattentionhere.fabulousfilter.AAH_FabulousFragment;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.flexbox.FlexboxLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentFilter extends AAH_FabulousFragment {
    /**
     * Static, so a choice outlives each dialog instance and is highlighted again when chips are
     * rebuilt. Each key maps to a one-entry map of chip item to code, for example "CAR" to "1".
     * fabSave passes this same map object to closeFilter, and fabClose clears it.
     */
    public static HashMap<String,HashMap<String,String>> mFilterOptions = new HashMap<>();
    private AppProcessBar mProgressbar;
    /**
     * Status chips built so far; onFilterClick and the refresh button restyle every view in this
     * list. Each build of the status chips appends to it, and removeAllViews on the layout leaves
     * it as it is.
     */
    List<TextView> mTextviewStatus = new ArrayList<>();
    /**
     * Vehicle-type chips built so far, kept the same way as mTextviewStatus and restyled by the
     * vehicle branch of onFilterClick and by refresh.
     */
    List<TextView> mTextviewVType = new ArrayList<>();
    /**
     * 0 while vehicle-type chips are shown and 1 while status chips are shown; only the title's
     * click listener flips it.
     */
    private int mFilterType = 0;
    public static AppointmentFilter newInstance() {
        AppointmentFilter f = new AppointmentFilter();
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, which runs before setupDialog, so the chip builder can show and
        // close it.
        mProgressbar = new AppProcessBar(getActivity());
    }
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Inflated without a parent; it is handed to setMainContentView once all views and
        // listeners are set up.
        View contentView = View.inflate(getContext(), R.layout.filter_view, null);

        // A non-empty background source is loaded onto the window's decor view; otherwise the home
        // colour from LoginDetails is parsed. Color.parseColor throws IllegalArgumentException on
        // a string it cannot parse.
        String background = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(background)) {
            CommonCheck.loadBackground(background, getActivity().getWindow().getDecorView());
        } else {
            getActivity().getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        // Every dialog build starts on the vehicle-type chip set.
        mFilterType = 0;
        final LabeledSwitch ls = (LabeledSwitch) contentView.findViewById(R.id.toggleswitch);
        final TextView title = (TextView) contentView.findViewById(R.id.switchtitle);
        // Empty on and off labels leave the switch with no text.
        ls.setOn(false);
        ls.setLabelOn("");
        ls.setLabelOff("");
        title.setTextColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        ls.setColorBorder(Color.parseColor(LoginDetails.getButtonBGColor()));
        ls.setTextSize(14);
        ls.setTypeface(Typeface.DEFAULT_BOLD);
        final FlexboxLayout flexboxLayout = (FlexboxLayout) contentView.findViewById(R.id.fbl);

        // The number of body-type groups picks the layout. More than one gives an underlined,
        // tappable title that starts on vehicle chips. Exactly one preselects that type and shows
        // status chips. Zero loads no chips until the switch is toggled.
        int vt = CommonCheck.GetBodyTypeReturn().size();

        if(vt > 1){
            title.setPaintFlags(title.getPaintFlags() |
                    Paint.UNDERLINE_TEXT_FLAG);
            // mFilterType was just set to 0 above, so this first branch is the one taken.
            if(mFilterType == 0 ){
                title.setText(CommonCheck.GetLanguageObject("vehicle_type"));
            }else if (mFilterType == 1 ){
                title.setText(CommonCheck.GetLanguageObject("Appointment_status"));
            }

            LoadFilterViews(0,flexboxLayout);

            // A title tap clears the layout, flips mFilterType, renames the title and rebuilds the
            // other chip set. From 0 it goes to 1 and shows status chips, and a second tap returns
            // to vehicle types.
            title.setOnClickListener(v -> {
                if(mFilterType == 0){
                    flexboxLayout.removeAllViews();
                    mFilterType = 1;
                    title.setText(CommonCheck.GetLanguageObject("Appointment_status"));
                    LoadFilterViews(1,flexboxLayout);
                }else if(mFilterType == 1){
                    flexboxLayout.removeAllViews();
                    mFilterType = 0;
                    title.setText(CommonCheck.GetLanguageObject("vehicle_type"));
                    LoadFilterViews(0,flexboxLayout);
                }
            });
        }else if(vt == 1){
            // Only one body type enabled: preselect it as the vehicle filter
            String Value = CommonCheck.GetEnabledBodyTypeSk();
            // The value is split on '#': the first part becomes the key and the second the code of
            // the VEHICLE entry. A value with no '#' leaves one element, and split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = Value.split("#");
            HashMap<String,String> fl = new HashMap<>();
            fl.put( split[0],split[1]);
            // Replaces any earlier vehicle choice in the static map, so the chip for this type
            // shows as selected when vehicle chips are built.
            mFilterOptions.put("VEHICLE",  fl);

            title.setText(CommonCheck.GetLanguageObject("Appointment_status"));
            LoadFilterViews(1,flexboxLayout);
        }

        // Works apart from the title: on shows status chips and off shows vehicle chips, while
        // mFilterType stays unchanged.
        ls.setOnToggledListener((toggleableView, isOn) -> {
            if(isOn){
                flexboxLayout.removeAllViews();
                title.setText(CommonCheck.GetLanguageObject("Appointment_status"));
                LoadFilterViews(1,flexboxLayout);
            }else{
                flexboxLayout.removeAllViews();
                title.setText(CommonCheck.GetLanguageObject("vehicle_type"));
                LoadFilterViews(0,flexboxLayout);
            }
        });

        RelativeLayout rl_content = (RelativeLayout) contentView.findViewById(R.id.rl_content);
        LinearLayout ll_buttons = (LinearLayout) contentView.findViewById(R.id.ll_buttons);
        ImageView fabClose = (ImageView) contentView.findViewById(R.id.imgbtn_refresh);
        ImageView fabSave = (ImageView) contentView.findViewById(R.id.imgbtn_apply);

        // The sheet content takes the same background rule as the window above.
        if (!TextUtils.isEmpty(background)) {
            CommonCheck.loadBackground(background, rl_content);
        } else {
            rl_content.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        // The button bar and both icons take their colours from LoginDetails. SRC_IN repaints each
        // icon's opaque pixels in the button text colour and keeps its transparency.
        ll_buttons.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        fabClose.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        fabSave.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        fabClose.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        fabSave.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);

        setAnimationDuration(600);
        setPeekHeight(300);
        // Both casts need the parent fragment to implement the library interface; a parent that
        // implements neither throws ClassCastException here.
        setCallbacks((Callbacks) getParentFragment()); // to get back result
        setAnimationListener((AnimationListener) getParentFragment()); // to get animation callbacks
        setViewgroupStatic(ll_buttons); // layout to stick at bottom on slide
        setViewMain(rl_content); // main bottomsheet view
        setMainContentView(contentView); // call at end before super
        // Refresh draws every tracked chip in both lists as an unselected outline, then clears the
        // static map so that no filter remains. The chip_unselected resource is replaced right
        // away by a new GradientDrawable built from the current button colour.
        fabClose.setOnClickListener(v ->  {
            for(TextView tb : mTextviewStatus){
                tb.setBackgroundResource(R.drawable.chip_unselected);
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                // The eight values are x and y radius pairs for the four corners, so each corner
                // is rounded by 30 pixels.
                gd.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                tb.setBackground(gd);
                tb.setTextColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            }

            for(TextView tb : mTextviewVType){
                tb.setBackgroundResource(R.drawable.chip_unselected);
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                gd.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                tb.setBackground(gd);
                tb.setTextColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            }
            // Removes both keys; chips built after this show none selected until a new tap.
            mFilterOptions.clear();
        });

        // Apply passes the map to closeFilter, the library's path back to the Callbacks set above,
        // then broadcasts an intent carrying this action string for any receiver registered to it.
        fabSave.setOnClickListener(v ->  {
            closeFilter(mFilterOptions);
            Intent intent = new Intent();
            intent.setAction("com.calromex.Louca_Automotive.AppoinmentFragment.Receive_Chat_Message");
            getActivity().sendBroadcast(intent);
        });
        super.setupDialog(dialog, style);
    }

    /**
     * Loads a remote image synchronously on the calling thread. setupDialog's backgrounds come
     * through CommonCheck.loadBackground instead, which fetches them off the main thread.
     */
    public static Drawable drawableFromUrl(String url) {
        // The permit-all policy lets network I/O run on the calling thread without StrictMode
        // stopping it. The earlier policy is put back before this method returns.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bitmap bitmap = null;
        try {
            // The connection is opened and read on the calling thread. An IOException prints its
            // stack trace and leaves bitmap null.
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the stream is not a decodable image.
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        // A null bitmap still yields a BitmapDrawable, so callers get a non-null drawable with no
        // image after a failure.
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**Loads the chips for the given filter: 0 for vehicle types, 1 for appointment status*/
    public void LoadFilterViews(int index,FlexboxLayout f){
        // An index other than 0 or 1 adds nothing to the layout.
        switch (index) {
            case 0:
                // Vehicle chips use mode 2 and status chips mode 1. The two modes differ only in
                // which map key marks the selected chip and which list the chip joins.
                inflateLayoutWithFilters("VEHICLE", f,2);
                break;
            case 1:
                inflateLayoutWithFilters("STATUS", f,1);
                break;
        }
    }

    /**Method for Creating layouts with filters (making new chips and marking the selected one)*/
    private void inflateLayoutWithFilters(final String filterKey, FlexboxLayout flexboxLayout, int mode) {
        // The progress dialog is shown before the chips are built. closeIfShowing is called once a
        // known mode finishes.
        mProgressbar.showDialog(null);
        // An unknown filterKey leaves this list empty, so no chips are added.
        List<String> mFilterList = new ArrayList<>();
        switch (filterKey) {
            case "STATUS":
                mFilterList = GetAppointmentStatus();
                break;
            case "VEHICLE":
                mFilterList = GetVehicleTypes();
                break;
        }
        if(mode == 1){
            List<String> finalMFilterList = mFilterList;
            // For each item, a chip view is inflated and tagged with the raw item so onFilterClick
            // can match it. It is labelled through the language lookup and given an outline in the
            // button colour.
            for(int i = 0; i < finalMFilterList.size(); i++) {
                View newView = getActivity().getLayoutInflater().inflate(R.layout.single_chip, null);
                final TextView t = (TextView) newView.findViewById(R.id.txt_title);
                t.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                t.setTag(finalMFilterList.get(i));
                final int finalI2 = i;
                t.setText(CommonCheck.GetLanguageObject(finalMFilterList.get(i)));

                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                gd.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                t.setBackground(gd);

                // The STATUS value holds one entry, so the loop's last key is the stored item. A
                // case-insensitive match fills that chip: a stored {"Delivered": "DLVD"}
                // highlights the "Delivered" chip in the button colour.
                HashMap<String, String> filterValues = mFilterOptions.get("STATUS");
                if (filterValues != null && filterValues.size() > 0) {
                    String temp = null;
                    for (Map.Entry<String, String> entry : filterValues.entrySet()) {
                        temp = entry.getKey();
                    }
                    if (!TextUtils.isEmpty(temp) && temp.equalsIgnoreCase(finalMFilterList.get(i))) {
                        t.setBackgroundResource(R.drawable.chip_selected);
                        GradientDrawable gd1 = new GradientDrawable();
                        gd1.setShape(GradientDrawable.RECTANGLE);
                        gd1.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                        gd1.setStroke(2, Color.parseColor(LoginDetails.getButtonBGColor()));
                        gd1.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                        t.setBackground(gd1);
                        t.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                    }
                }
                final TextView finalT2 = t;
                // The listener carries the key, chip, list and index so onFilterClick can check
                // the tag and store the right code.
                finalT2.setOnClickListener(new AppointmentFilterOnClickListener(this, filterKey, finalT2, finalMFilterList, finalI2));
                mTextviewStatus.add(t);
                flexboxLayout.addView(newView);
            }
            mProgressbar.closeIfShowing();
        }else if(mode == 2){
            List<String> finalMFilterList1 = mFilterList;
            for(int i = 0; i < finalMFilterList1.size(); i++) {
                View newView = getActivity().getLayoutInflater().inflate(R.layout.single_chip, null);
                final TextView t = (TextView) newView.findViewById(R.id.txt_title);
                t.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                t.setTag(finalMFilterList1.get(i));
                final int finalI1 = i;
                t.setText(CommonCheck.GetLanguageObject(finalMFilterList1.get(i)));

                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                gd.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                t.setBackground(gd);

                // The same match for VEHICLE; the single-type preselection in setupDialog gets its
                // chip highlighted here.
                HashMap<String, String> filterValues = mFilterOptions.get("VEHICLE");
                if (filterValues != null && filterValues.size() > 0) {
                    String temp = null;
                    for (Map.Entry<String, String> entry : filterValues.entrySet()) {
                        temp = entry.getKey();
                    }
                    if (!TextUtils.isEmpty(temp) && temp.equalsIgnoreCase(finalMFilterList1.get(i))) {
                        t.setBackgroundResource(R.drawable.chip_selected);
                        GradientDrawable gd1 = new GradientDrawable();
                        gd1.setShape(GradientDrawable.RECTANGLE);
                        gd1.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                        gd1.setStroke(2, Color.parseColor(LoginDetails.getButtonBGColor()));
                        gd1.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                        t.setBackground(gd1);
                        t.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                    }
                }
                // A vehicle chip's click goes through the same listener class with the "VEHICLE"
                // key.
                t.setOnClickListener(new AppointmentFilterOnClickListener(this, filterKey, t, finalMFilterList1, finalI1));
                mTextviewVType.add(t);
                flexboxLayout.addView(newView);
            }
            // The progress dialog closes only after a known mode has added all its chips.
            mProgressbar.closeIfShowing();
        }
    }

    /** A chip's click (AppointmentFilterOnClickListener): stores its filter choice and highlights it alone. */
    public void onFilterClick(String filterKey, TextView textView, List<String> items, int index, View v) {
        // A key other than "STATUS" or "VEHICLE" changes nothing.
        switch (filterKey){
            case "STATUS":
                // The map changes only when the chip's tag equals the item at index; either way
                // the chips are restyled below.
                if(textView.getTag() != null && textView.getTag().equals(items.get(index))){
                    HashMap<String,String> existstatus = mFilterOptions.get("STATUS");
                    HashMap<String,String> filterValues1 = new HashMap<>();
                    // Both branches end with a fresh map under STATUS, so a new tap replaces the
                    // earlier status rather than adding to it.
                    if(existstatus == null){
                        // Item-to-code pairs: Active to ACTV, Delivered to DLVD, Cancelled to
                        // CNLD, missed_appt to MISSED. Any other item leaves an empty map, which
                        // the chip builder treats as no selection.
                        if(items.get(index).equalsIgnoreCase("Active")){
                            filterValues1.put(items.get(index),"ACTV");
                        }else if(items.get(index).equalsIgnoreCase("Delivered")){
                            filterValues1.put(items.get(index),"DLVD");
                        }else if(items.get(index).equalsIgnoreCase("Cancelled")){
                            filterValues1.put(items.get(index),"CNLD");
                        }else if(items.get(index).equalsIgnoreCase("missed_appt")){
                            filterValues1.put(items.get(index),"MISSED");
                        }
                        mFilterOptions.put("STATUS", filterValues1);
                    }else{
                        HashMap<String,String> filterValues2 = new HashMap<>();
                        mFilterOptions.put("STATUS", filterValues2);
                        if(items.get(index).equalsIgnoreCase("Active")){
                            filterValues2.put(items.get(index),"ACTV");
                        }else if(items.get(index).equalsIgnoreCase("Delivered")){
                            filterValues2.put(items.get(index),"DLVD");
                        }else if(items.get(index).equalsIgnoreCase("Cancelled")){
                            filterValues2.put(items.get(index),"CNLD");
                        }else if(items.get(index).equalsIgnoreCase("missed_appt")){
                            filterValues2.put(items.get(index),"MISSED");
                        }
                        mFilterOptions.put("STATUS", filterValues2);
                    }
                }
                // Every tracked status chip is reset to an outline with subtitle text, then the
                // tapped view is filled, so only one status chip stays highlighted.
                for(TextView tb : mTextviewStatus){
                    tb.setBackgroundResource(R.drawable.chip_unselected);
                    GradientDrawable gd2 = new GradientDrawable();
                    gd2.setShape(GradientDrawable.RECTANGLE);
                    gd2.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                    gd2.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                    tb.setBackground(gd2);
                    tb.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                }
                // v is the tapped view and is cast to TextView to be styled as the selected chip.
                TextView tb1 =  (TextView)v;
                tb1.setBackgroundResource(R.drawable.chip_selected);
                GradientDrawable gd3 = new GradientDrawable();
                gd3.setShape(GradientDrawable.RECTANGLE);
                gd3.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                gd3.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                gd3.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                tb1.setBackground(gd3);
                tb1.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                break;
            case "VEHICLE":
                // The vehicle branch follows the same rule as status. The codes are CAR 1, MARINE
                // 2, MCYCLE 3 and all 0; any other group name leaves an empty map.
                if(textView.getTag() != null && textView.getTag().equals(items.get(index))){
                    HashMap<String,String> existingl = mFilterOptions.get("VEHICLE");
                    HashMap<String,String> filterValues1 = new HashMap<>();
                    if(existingl == null){
                        if(items.get(index).equalsIgnoreCase("CAR")){
                            filterValues1.put(items.get(index),"1");
                        }else if(items.get(index).equalsIgnoreCase("MARINE")){
                            filterValues1.put(items.get(index),"2");
                        }else if(items.get(index).equalsIgnoreCase("MCYCLE")){
                            filterValues1.put(items.get(index),"3");
                        }else if(items.get(index).equalsIgnoreCase("all")){
                            filterValues1.put(items.get(index),"0");
                        }
                        mFilterOptions.put("VEHICLE", filterValues1);
                    }else{
                        HashMap<String,String> filterValues2 = new HashMap<>();
                        mFilterOptions.put("VEHICLE", filterValues2);
                        if(items.get(index).equalsIgnoreCase("CAR")){
                            filterValues2.put(items.get(index),"1");
                        }else if(items.get(index).equalsIgnoreCase("MARINE")){
                            filterValues2.put(items.get(index),"2");
                        }else if(items.get(index).equalsIgnoreCase("MCYCLE")){
                            filterValues2.put(items.get(index),"3");
                        }else if(items.get(index).equalsIgnoreCase("all")){
                            filterValues2.put(items.get(index),"0");
                        }
                        mFilterOptions.put("VEHICLE", filterValues2);
                    }
                }
                // Resets all tracked vehicle chips before filling the tapped one, so one vehicle
                // chip is highlighted at a time.
                for(TextView tb : mTextviewVType){
                    tb.setBackgroundResource(R.drawable.chip_unselected);
                    GradientDrawable gd2 = new GradientDrawable();
                    gd2.setShape(GradientDrawable.RECTANGLE);
                    gd2.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                    gd2.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                    tb.setBackground(gd2);
                    tb.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                }
                TextView tb2 =  (TextView)v;
                tb2.setBackgroundResource(R.drawable.chip_selected);
                GradientDrawable gd4 = new GradientDrawable();
                gd4.setShape(GradientDrawable.RECTANGLE);
                gd4.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                gd4.setStroke(2,Color.parseColor(LoginDetails.getButtonBGColor()));
                gd4.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
                tb2.setBackground(gd4);
                tb2.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                break;
        }
    }

    public List<String> GetVehicleTypes(){
        List<String> mvtypes = new ArrayList<>();
        // Group names are added in the order CommonCheck returns them, and "all" is appended last.
        // The list therefore never comes back empty: groups CAR and MARINE give [CAR, MARINE,
        // all].
        List<BodyTypeGroup> mBodyT = CommonCheck.GetBodyTypeReturn();

        for (BodyTypeGroup ptype : mBodyT) {
            mvtypes.add(ptype.getBTGroupName());
        }
        mvtypes.add("all");
        return mvtypes;
    }

    public List<String> GetAppointmentStatus(){
        List<String> mfilterList = new ArrayList<>();

        // The fixed order sets the chip order. Each string is both the language key for its label
        // and the item that onFilterClick maps to a status code.
        mfilterList.add("Active");
        mfilterList.add("Delivered");
        mfilterList.add("Cancelled");
        mfilterList.add("missed_appt");

        return mfilterList;
    }
}
