/*
 * Lets the user pick a towing company from clustered markers on a Google map and hands the choice
 * back through two static fields. onCreate colours the window from LoginDetails settings, takes
 * the company list shared by Towing_Enquiry and asks the map fragment for its map. onMapReady adds
 * one cluster item per company and flies the camera to Towing_Enquiry.mLatLng. Tapping a marker
 * fills a detail panel with the company and its computed distance, and the panel's confirm button
 * stores the company key and name, then closes the screen. Tapping the map or moving the camera
 * hides the panel if it is open.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.OwnIconRendered;
import com.calromex.Louca_Automotive.fragments.Towing_Enquiry;
import com.calromex.Louca_Automotive.models.LocList;
import com.calromex.Louca_Automotive.models.TowingList_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class Choose_Towservices extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {


    private PreferenceManager mPrefs;

    /**
     * Variableinit points this at Towing_Enquiry's list object, so both screens share one list
     * rather than copies.
     */
    private ArrayList<TowingList_Response.TowingCompany> mListTowingArray = new ArrayList<>();

    /**
     * Exists only after onMapReady has found at least one company, and stays null before that.
     */
    private ClusterManager<LocList> mClusterManager;
    private SupportMapFragment  mSupportMapFragment;
    private TextView mCompanyName,mCompanyAddress,mCompanyPhone,mConfirmLocation,mCompanyDistance;
    /**
     * Detail panel that starts hidden and slides in and out as markers are tapped or the map is
     * touched.
     */
    private RelativeLayout mMarkerLayout;
    /**
     * Key and name of the confirmed company. Because they are static, they outlive finish(). Until
     * the first confirmation the key is 0 and the name null, and each later confirmation
     * overwrites both.
     */
    public static int mTowingCompanySK;
    public static String mTowingName;

    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose__towservices);
        Variableinit();
    }
    private void Variableinit() {
        mPrefs = PreferenceManager.getInstance();
        mProgress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        Constants.mTab_Click = true;
        // These shared static flags in Constants are reset on every creation of this screen.
        Constants.mTab_Loading = 1;
        RelativeLayout top_layout = (RelativeLayout) findViewById(R.id.toplayout);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            // parseColor takes strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any other form.
            top_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        else {
            top_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        if(Build.VERSION.SDK_INT<26){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            // The image is fetched on a worker thread and set when it arrives. A failed fetch
            // gives a background with no bitmap.
            CommonCheck.loadBackground(mBackground_Source, getWindow().getDecorView());
        }else{
            String mHome_BG = LoginDetails.getHomeBGColor();
            // The home colour is not checked for emptiness before it reaches parseColor.
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(mHome_BG));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            top_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        else {
            top_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorview = getWindow().getDecorView();
            // Dark status bar icons when the configured status bar style is black
            if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                // setSystemUiVisibility overwrites every other UI flag, leaving only the light
                // status bar flag set.
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorview.setSystemUiVisibility(uiOptions);
            }
        }
        // Applies from API 22 upward. The window draws the status bar colour only after
        // translucency is cleared and system bar backgrounds are enabled.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        mMarkerLayout = findViewById(R.id.markerviewlayout);
        mMarkerLayout.setVisibility(View.GONE);
        mCompanyName = findViewById(R.id.companyname);
        mCompanyAddress = findViewById(R.id.companyaddress);
        mCompanyPhone = findViewById(R.id.companyphone);
        mConfirmLocation = findViewById(R.id.call);
        mCompanyDistance = findViewById(R.id.companydistance);
        ImageView mImageview = findViewById(R.id.backbutton);
        TextView title = findViewById(R.id.tooltitle);
        title.setText("Choose Towing Services");
        mImageview.setOnClickListener(this);
        Drawable wrappedDrawable = null;
        // Right-to-left layouts get the mirrored arrow so that it still points back.
        if(!CommonCheck.isRTLLayoutDirection()){
            wrappedDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        }else{
            wrappedDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (wrappedDrawable != null) {
            // A configured title colour overrides this white tint, and only in that case is the
            // drawable placed on the button.
            wrappedDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                wrappedDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mImageview.setImageDrawable(wrappedDrawable);
            }
        }
        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The list is in place before the map callback, which runs later on the main thread, reads
        // it.
        mListTowingArray = Towing_Enquiry.mListTowingArray;
        mSupportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With an empty list the map shows no markers and gets no listeners, so nothing can be
        // chosen.
        if(mListTowingArray.size()>0) {
            mClusterManager = new ClusterManager<LocList>(Choose_Towservices.this, googleMap);
            // A location permission must already be granted, or the Maps API throws
            // SecurityException here.
            googleMap.setMyLocationEnabled(true);
            // With the cluster manager handling camera idle, marker and info window events, it
            // reclusters after each pause and turns marker taps into the item click below.
            googleMap.setOnCameraIdleListener(mClusterManager);
            googleMap.setOnMarkerClickListener(mClusterManager);
            googleMap.setOnInfoWindowClickListener(mClusterManager);
            mClusterManager.clearItems();
            mClusterManager.cluster();
            LatLng mCurrent = new LatLng(Double.valueOf(Towing_Enquiry.mLatLng.latitude), Double.valueOf(Towing_Enquiry.mLatLng.longitude));
            // Flies to the enquiry position over 5000 ms, at zoom 11, with a bearing of 90 degrees
            // and a tilt of 30 degrees.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(mCurrent).zoom(11).bearing(90).tilt(30).build()), 5000, null);
            for(int i=0;i<mListTowingArray.size();i++){
                // Builds one cluster item per company, passing coordinates, name, first address
                // line, phone, distance and key in the order LocList expects.
                mClusterManager.addItem(new LocList(Double.valueOf(mListTowingArray.get(i).getLatitude()), Double.valueOf(mListTowingArray.get(i).getLongitude()),mListTowingArray.get(i).getCompanyName(),mListTowingArray.get(i).getCompanyAddress1(),mListTowingArray.get(i).getPhone(),mListTowingArray.get(i).getDistance(),mListTowingArray.get(i).getTowingCompanySK() ));
            }
            mClusterManager.setRenderer(new OwnIconRendered(getApplicationContext(), googleMap, mClusterManager));
            mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<LocList>() {
                @Override
                public boolean onClusterItemClick(final LocList myItem) {
                    // CommonCheck.CalculationByDistance measures from the enquiry position to the
                    // tapped marker and also receives the item's distance string.
                    double mDistance = CommonCheck.CalculationByDistance(new LatLng(Towing_Enquiry.mLatLng.latitude,Towing_Enquiry.mLatLng.longitude), new LatLng(myItem.getPosition().latitude,myItem.getPosition().longitude), myItem.getDistance());
                    mCompanyName.setText(myItem.getName());
                    mCompanyAddress.setText(myItem.getAddress());
                    mCompanyPhone.setText(myItem.getPhone());
                    // Shows the number followed by that string; a result of 3.5 with the string km
                    // reads "3.5 km". The leading empty string turns the double into text.
                    mCompanyDistance.setText(""+mDistance+" "+myItem.getDistance());
                    // Rebound on every marker tap, so confirming always picks the company shown
                    // most recently.
                    mConfirmLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Integer.parseInt throws NumberFormatException when the key is not a
                            // plain integer. It runs first, so in that case nothing is stored and
                            // the screen stays open.
                            mTowingCompanySK = Integer.parseInt(myItem.getTowingCompanySK());
                            mTowingName = myItem.getName();
                            Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down);
                            mMarkerLayout.startAnimation(bottomUp);
                            mMarkerLayout.setVisibility(View.GONE);
                            // The choice reaches the caller only through the static fields,
                            // because no result Intent is set before closing.
                            finish();
                        }
                    });
                    Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_up);
                    mMarkerLayout.setVisibility(View.VISIBLE);
                    mMarkerLayout.startAnimation(bottomUp);
                    // Returning true consumes the tap, so the map does not also centre on the
                    // marker or open an info window.
                    return true;
                }
            });
            googleMap.setOnMapClickListener(latLng -> {
                // Only a visible panel is animated away, so taps on the map while the panel is
                // hidden do nothing.
                if (mMarkerLayout.getVisibility()==View.VISIBLE) {
                    Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_down);
                    mMarkerLayout.startAnimation(bottomUp);
                    mMarkerLayout.setVisibility(View.GONE);
                }
            });
            googleMap.setOnCameraMoveListener(() -> {
                // This listener is called again and again while the camera moves, including during
                // the opening five-second flight. The visibility check lets only the first call
                // animate the panel away.
                if (mMarkerLayout.getVisibility()==View.VISIBLE) {
                    Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_down);
                    mMarkerLayout.startAnimation(bottomUp);
                    mMarkerLayout.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Performs a blocking network read, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. An IOException or undecodable data leaves the bitmap null, and
     * the returned drawable then carries no bitmap. It is scaled with system resources rather than
     * this app's.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap bitmap = null;
        try {
            URL url1 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url1
                    .openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
    @Override
    public void onClick(View view) {
        // Only the back button is handled, and leaving this way closes the screen without touching
        // the stored choice.
        switch (view.getId()) {
            case R.id.backbutton:
                finish();
                break;
        }
    }

}
