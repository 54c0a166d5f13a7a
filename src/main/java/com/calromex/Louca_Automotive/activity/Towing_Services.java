/*
 * Hosts a two-tab towing screen, with an enquiry page and an auto-club page, in a ViewPager. It
 * themes the header, tabs, status bar and window background from LoginDetails colors and
 * Constants. onCreate runs Variableinit once, which sets shared static flags, clears static towing
 * selections held by Towing_Enquiry and Choose_Towservices, builds the pages, links the tab bar to
 * them and restyles the tab labels. The filter icon opens ChooseTowingCall and the back icon
 * finishes the activity. A static helper also turns an image URL into a drawable.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.fragments.TowingAutoClub;
import com.calromex.Louca_Automotive.fragments.Towing_Enquiry;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.ui.adapters.ViewPagerAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Towing_Services extends AppCompatActivity implements View.OnClickListener {

    private PreferenceManager mPrefs;
    private ViewPager mViewPager;
    /**
     * Public field, assigned in Variableinit once the tabs are linked to the pager.
     */
    public TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_towing__services);

        Variableinit();
    }

    /**
     * Opens an HTTP connection, decodes the body with BitmapFactory and wraps it using the system
     * resources' density. On IOException, or when the stream is not an image, the bitmap is null
     * and a drawable around null is still returned rather than null itself.
     */
    @SuppressWarnings("deprecation")
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;
        try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.connect();
        InputStream input = connection.getInputStream();
        x = BitmapFactory.decodeStream(input);
    } catch (IOException e) {
        e.printStackTrace();
        x = null;
    }
        return new BitmapDrawable(Resources.getSystem(), x);
}

    private void Variableinit() {
        // Set on every creation of this screen; being static, they keep these values after it
        // closes.
        Constants.mTab_Click = true;
        Constants.mTab_Loading =1;
        RelativeLayout aTop_Layout = findViewById(R.id.toplayout);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise; an empty setting falls back to transparent.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            aTop_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            aTop_Layout.setBackgroundColor(Color.TRANSPARENT);
        }

        // Both branches request portrait, so the screen is locked to portrait on every API level.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String aUrl_Back = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(aUrl_Back)) {
            // The image is fetched on a worker thread and set when it arrives.
            CommonCheck.loadBackground(aUrl_Back, getWindow().getDecorView());
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            aTop_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            aTop_Layout.setBackgroundColor(Color.TRANSPARENT);
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            // Only the exact setting "#000000", in any case, sets the light-status-bar flag, which
            // draws dark icons; setSystemUiVisibility replaces the previous flag set.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Runs on API 22 and above. The translucent flag must be cleared and system-bar drawing
        // enabled for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        mPrefs = PreferenceManager.getInstance();

        final ImageView aFilter = findViewById(R.id.filters);
        ImageView aBack = findViewById(R.id.backbutton);
        TextView mMain_Header = findViewById(R.id.tooltitle);
        mMain_Header.setText("Towing Services");
        aBack.setOnClickListener(this);

        Drawable aBack_Drawable = null;

        // The arrow image follows layout direction, so it points toward the start edge in
        // right-to-left languages.
        if (!CommonCheck.isRTLLayoutDirection()) {
            aBack_Drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            aBack_Drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        if (aBack_Drawable != null) {
            // White tint is the default, but the drawable is only put on the back button when a
            // title color exists. That color then replaces the tint and also colors the filter
            // icon and header text.
            aBack_Drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mMain_Header.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                aBack_Drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                aFilter.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                aBack.setImageDrawable(aBack_Drawable);
            }

        }

        mViewPager = (ViewPager) findViewById(R.id.tabanim_viewpagers);
        // A limit of 2 keeps both pages alive when switching tabs; SetupViewPager sets the same
        // value before attaching the adapter.
        mViewPager.setOffscreenPageLimit(2);
        SetupViewPager(mViewPager);
        mTabLayout = (TabLayout) findViewById(R.id.tabanim_tabs);
        // Builds one tab per adapter page from its title, so it must follow SetupViewPager; the
        // typeface loop below relies on these tabs already existing.
        mTabLayout.setupWithViewPager(mViewPager);
        if (TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTabLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            mTabLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        // Selected and unselected text share the title color, so only the indicator, in the
        // subtitle color, marks the current tab.
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mTabLayout.setTabTextColors(Color.parseColor(LoginDetails.getTitleTextColor()), Color.parseColor(LoginDetails.getTitleTextColor()));
        // Static selections are reset to defaults (location 0,0, medium 0, no towing name, company
        // key 0) so choices from an earlier visit do not carry over.
        Towing_Enquiry.mLatLng = new LatLng(0, 0);
        Towing_Enquiry.mLocationMedium = 0;
        Choose_Towservices.mTowingName =null;
        Choose_Towservices.mTowingCompanySK = 0;

        // Child 0 of the TabLayout holds the tab views; each TextView found inside a tab gets the
        // PTC55F font, loaded from assets again for every such TextView.
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
                    ((TextView) tabViewChild).setTypeface(font);
                }
            }
        }

        aFilter.setOnClickListener(this);


    }

    private void SetupViewPager(ViewPager viewPager) {

        // Order fixes the pages: index 0 is the enquiry fragment and 1 the auto-club one, and the
        // strings become the tab titles.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new Towing_Enquiry(), "Towing Enquiry");
        adapter.addFrag(new TowingAutoClub(), "Towing Auto Club");
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.backbutton:

                finish();
                break;

            case R.id.filters:

                // Opens the towing-call chooser on top; this screen is not finished, so it stays
                // on the back stack.
                startActivity(new Intent(getApplicationContext(),ChooseTowingCall.class));

                break;

            default:
                break;
        }

    }

    private void ShowToast(String check) {

        Toast.makeText(getApplicationContext(), check, Toast.LENGTH_SHORT).show();
    }
}
