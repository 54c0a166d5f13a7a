/*
 * Hosts a single fragment chosen by an integer screen code, in a toolbar styled from LoginDetails
 * colours. Variableinit first applies the background, toolbar and status-bar colours. It then
 * reads the code from Constants.mChat_notify (codes 7 and 6) or from the intent's
 * Constants.ACTIVITY extra, and maps it to a title, filter-button state and fragment class.
 * Load_Fragment or Add_Appointment_Fragment creates that fragment reflectively and places it in
 * flContent. Several static Constants fields are read and reset along the way, and mChat_notify is
 * always zeroed so that later launches fall back to the intent extra.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Chat_Function.Ask_My_Mechanic;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_AdvisorFragment;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_Fragment;
import com.calromex.Louca_Automotive.fragments.AppoinmentFragment;
import com.calromex.Louca_Automotive.fragments.Current_offers;
import com.calromex.Louca_Automotive.fragments.Faq_Group_Category;
import com.calromex.Louca_Automotive.fragments.Office_Hours_Fragment;
import com.calromex.Louca_Automotive.fragments.RatingView;
import com.calromex.Louca_Automotive.fragments.VehicleSale;
import com.calromex.Louca_Automotive.fragments.View_Appointment;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

public class MenuDetailsPage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Screen code chosen in Variableinit; onBackPressed reads it again to stop playback for the
     * mechanic chat screen (code 6).
     */
    int mBundle_receive = 0;
    private PreferenceManager mPref_Mgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_details_page);
        Variableinit();
    }

    private void Variableinit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mPref_Mgr = PreferenceManager.getInstance();
        RelativeLayout mTool_Layout = findViewById(R.id.toplayout);
        ImageView back_button = findViewById(R.id.backbutton);
        TextView mToolText = findViewById(R.id.tooltitle);
        ImageView mFilter_Btn = findViewById(R.id.filters);
        AppCompatImageView bg_img;
        /**set the background image to the imageview**/

        String mBg_Imgs = Constants.mBackground_Source;
        // The decor view gets the home background colour either way; the Glide image is loaded
        // only when a background source exists.
        if (!TextUtils.isEmpty(mBg_Imgs)) {
            bg_img = findViewById(R.id.layoutbackground);
            bg_img.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBg_Imgs).into(bg_img);
            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTool_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mTool_Layout.setBackgroundColor(Color.TRANSPARENT);
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor_View = this.getWindow().getDecorView();
            // A black status-bar setting requests dark status-bar icons through the
            // light-status-bar flag.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor_View.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }


        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            // Translucent status must be cleared and system-bar backgrounds enabled for
            // setStatusBarColor to work.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The filter button is sized from dimension resources and tinted with the title colour
        // before any branch decides whether it is shown.
        mFilter_Btn.getLayoutParams().width = (int) (getResources().getDimension(R.dimen.toolbarsiwid));
        mFilter_Btn.getLayoutParams().height = (int) (getResources().getDimension(R.dimen.toolbarsihei));
        mFilter_Btn.setImageDrawable(getResources().getDrawable(R.drawable.filter_icon));
        mFilter_Btn.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        Drawable mBack_Arrow = null;
        if (!CommonCheck.isRTLLayoutDirection()) {
            mBack_Arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            mBack_Arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (mBack_Arrow != null) {
            mBack_Arrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mToolText.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBack_Arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                back_button.setImageDrawable(mBack_Arrow);
            }
        }


        back_button.setOnClickListener(this);
        Bundle bun = getIntent().getExtras();
        // Notification codes take precedence over the intent extra. For code 7, finish() does not
        // return, so the rest of the method still runs with code 0, which matches no branch and
        // leaves the title null.
        if (Constants.mChat_notify == 7) {
            Constants.mChat_notify = 0;
            Intent intent = new Intent(getApplicationContext(), ApproveVehicle.class);
            startActivity(intent);
            finish();
        } else if (Constants.mChat_notify == 6) {
            mBundle_receive = Constants.mChat_notify;
        } else {
            // Bundle.getInt returns 0 when the key is absent, and 0 selects no fragment.
            mBundle_receive = bun.getInt(Constants.ACTIVITY);
        }

        String mtitile = null;
        // Codes without a branch here (for example 1, 9 or 12) load no fragment and leave the
        // title null.
        if (mBundle_receive == 2) {
            mtitile = CommonCheck.GetLanguageObject("Vehicle_Visuals");
            Load_VehicleVisualsFrag(mtitile, mFilter_Btn, mToolText, null);

        } else if (mBundle_receive == 3) {
            mtitile = CommonCheck.GetLanguageObject("Recalls");
            mFilter_Btn.setVisibility(View.VISIBLE);
            Load_Fragment(null, mtitile, mToolText, ReCalls_View.class);

        } else if (mBundle_receive == 4) {
            mtitile = CommonCheck.GetLanguageObject("Current_offers");
            mFilter_Btn.setVisibility(View.VISIBLE);
            Load_Fragment(null, mtitile, mToolText, Current_offers.class);
        } else if (mBundle_receive == 5) {
            mtitile = CommonCheck.GetLanguageObject("Opening_Hours");
            mFilter_Btn.setVisibility(View.VISIBLE);
            Load_Fragment(null, mtitile, mToolText, Office_Hours_Fragment.class);
        } else if (mBundle_receive == 6) {
            mtitile = CommonCheck.GetLanguageObject("Ask_My_Mechanic");
            mFilter_Btn.setVisibility(View.VISIBLE);
            Load_Fragment(null, mtitile, mToolText, Ask_My_Mechanic.class);
        } else if (mBundle_receive == 7) {
            mtitile = CommonCheck.GetLanguageObject("FAQ");
            mFilter_Btn.setVisibility(View.GONE);
            Load_Fragment(null, mtitile, mToolText, Faq_Group_Category.class);
        } else if (mBundle_receive == 8) {
            mtitile = CommonCheck.GetLanguageObject("Appointments");
            mFilter_Btn.setVisibility(View.GONE);
            // The shared Constants.mBottom_Sheet_App_list value is set to "ACTV" before the
            // appointment fragment is created, so the fragment sees it.
            Constants.mBottom_Sheet_App_list = "ACTV";
            Load_Fragment(null, mtitile, mToolText, AppoinmentFragment.class);

        } else if (mBundle_receive == 10) {
            // Shared static selection state (job-package click, checked positions, autoselect) is
            // reset so the appointment form starts clean. The title depends on the "editappoint"
            // extra, which defaults to false.
            Services_Jobs_Packages.mJobPac_Click = false;
            boolean isFromEdit = getIntent().getExtras().getBoolean("editappoint");
            if (isFromEdit) {
                mtitile = CommonCheck.GetLanguageObject("Edit_Appointment");
            } else {
                mtitile = CommonCheck.GetLanguageObject("New_Appointment");
            }
            Constants.mChecked_Position.clear();
            mFilter_Btn.setVisibility(View.GONE);
            Constants.Autoselect = false;
            Add_Appointment_Fragment(null, mtitile, mToolText, Add_Appointment_Fragment.class);
        } else if (mBundle_receive == 11) {
            // This code hides the whole toolbar and clears the shared job package list, so its
            // title stays null.
            mTool_Layout.setVisibility(View.GONE);
            Constants.mJob_Package_list = "";
            Load_Fragment(null, null, mToolText, Services_Jobs_Packages.class);
        } else if (mBundle_receive == 13) {
            mtitile = CommonCheck.GetLanguageObject("Appointment_Details");
            mFilter_Btn.setVisibility(View.GONE);
            Load_Fragment(null, mtitile, mToolText, View_Appointment.class);

        } else if (mBundle_receive == 14) {
            // Same setup as code 10, but hosts the advisor version of the appointment form.
            Services_Jobs_Packages.mJobPac_Click = false;
            boolean isFromEdit = getIntent().getExtras().getBoolean("editappoint");
            if (isFromEdit) {
                mtitile = CommonCheck.GetLanguageObject("Edit_Appointment");
            } else {
                mtitile = CommonCheck.GetLanguageObject("New_Appointment");
            }
            Constants.mChecked_Position.clear();
            mFilter_Btn.setVisibility(View.GONE);
            Constants.Autoselect = false;
            Add_Appointment_Fragment(null, mtitile, mToolText, Add_Appointment_AdvisorFragment.class);
        } else if (mBundle_receive == 15) {
            // Codes 15 and 16 swap the filter icon for an info icon with the same size and tint;
            // code 16 then hides it.
            mFilter_Btn.getLayoutParams().width = (int) (getResources().getDimension(R.dimen.toolbarsiwid));
            mFilter_Btn.getLayoutParams().height = (int) (getResources().getDimension(R.dimen.toolbarsihei));
            mFilter_Btn.setImageDrawable(getResources().getDrawable(R.drawable.infoicon));
            mFilter_Btn.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mtitile = CommonCheck.GetLanguageObject("rate_us");
            mFilter_Btn.setVisibility(View.VISIBLE);
            Load_Fragment(null, mtitile, mToolText, RatingView.class);
        } else if (mBundle_receive == 16) {
            mFilter_Btn.getLayoutParams().width = (int) (getResources().getDimension(R.dimen.toolbarsiwid));
            mFilter_Btn.getLayoutParams().height = (int) (getResources().getDimension(R.dimen.toolbarsihei));
            mFilter_Btn.setImageDrawable(getResources().getDrawable(R.drawable.infoicon));
            mFilter_Btn.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mtitile = CommonCheck.GetLanguageObject("vehicleforsale");
            mFilter_Btn.setVisibility(View.GONE);
            Load_Fragment(null, mtitile, mToolText, VehicleSale.class);
        }
        // Resetting here means a later launch is routed by the intent extra, not a stale
        // notification code. The title and its colour are reapplied after the fragment branch.
        Constants.mChat_notify = 0;
        mToolText.setText(mtitile);
        mToolText.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
    }

    /**
     * Hides the filter button and loads Vehiclevishuals through Load_Fragment.
     */
    private void Load_VehicleVisualsFrag(String mtitle, ImageView filter, TextView title, Fragment vehiclevishuals) {
        filter.setVisibility(View.GONE);
        Load_Fragment(vehiclevishuals, mtitle, title, Vehiclevishuals.class);
    }

    /**
     * Differs from Load_Fragment only by reapplying the selected language to the resources before
     * creating the fragment. newInstance needs a public no-argument constructor; if creation
     * fails, the stack trace is printed and flContent is left unchanged.
     */
    public void Add_Appointment_Fragment(Fragment paymentfrag, String titleheader, TextView title, Class vehiclevishuals) {
        Constants.mChat_notify = 0;
        title.setText(titleheader);
        CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
        try {
            Fragment fragment = (Fragment) vehiclevishuals.newInstance();
            // replace removes any fragment already in flContent. commit is asynchronous, so the
            // fragment attaches after this method returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Generic loader: clears the notification code, sets the toolbar title, and reflectively
     * instantiates the given class into flContent.
     */
    public void Load_Fragment(Fragment paymentfrag, String titleheader, TextView title, Class vehiclevishuals) {
        Constants.mChat_notify = 0;
        title.setText(titleheader);
        try {
            Fragment fragment = (Fragment) vehiclevishuals.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // For the mechanic chat screen, playback in the static adapter held by Ask_My_Mechanic is
        // stopped first, so it does not outlive the activity.
        if (mBundle_receive == 6) {
            if (Ask_My_Mechanic.mRecylerAdapter != null) {
                Ask_My_Mechanic.mRecylerAdapter.stopPlayback();
            }
            finish();
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the activity without touching any shared
        // state.
        int id = v.getId();
        switch (id) {
            case R.id.backbutton:
                finish();
                break;
        }
    }
}
