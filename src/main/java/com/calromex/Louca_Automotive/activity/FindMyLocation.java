/*
 * Shows a map centered on the device's position and lets the person pan it to pick a spot, showing
 * that spot's street address and storing its coordinates for the towing enquiry screen.
 * Variabelinit, run from onCreate, styles the bars and back arrow from LoginDetails colors and
 * asks for the map. onMapReady then waits for the first location fix from CurrentLocationListener,
 * moves the camera there, and starts a LoadAddressDetails task for that fix and for each later
 * camera change. Each task stores the coordinates in the static Towing_Enquiry.mLatLng from a
 * worker thread, reverse-geocodes them, and fills the address panel on the main thread.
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
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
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
import androidx.core.content.ContextCompat;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.CurrentLocationListener;
import com.calromex.Louca_Automotive.fragments.Towing_Enquiry;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public class FindMyLocation extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    public static LatLng mSelectedLocation;

    private SupportMapFragment mSupportMapFragment;
    private TextView mLocationSelectMarker;
    private RelativeLayout mAddressLayout;
    private TextView mAddressDetail;

    /**
     * Null until onMapReady assigns it; every map call in this class happens inside onMapReady or
     * its listeners.
     */
    private GoogleMap mGoogleMap;
    private PreferenceManager mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_my_location);
        Variabelinit();
    }


    private void Variabelinit() {
        // Sets two static flags in Constants each time this screen is created.
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 1;
        RelativeLayout mtoplayout = findViewById(R.id.toplayout);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mtoplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mtoplayout.setBackgroundColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Background
        String Background_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(Background_Source)) {
            // The image is fetched on a worker thread and set when it arrives.
            CommonCheck.loadBackground(Background_Source, getWindow().getDecorView());
        } else {
            // Without a background source, the window gets HomeBGColor as a plain color, which
            // must then parse as a color.
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        // Top Layout
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mtoplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mtoplayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // Home Status Bar
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            final View decorView = getWindow().getDecorView();
            // Only "#000000", in any case, switches on light-status-bar mode with dark status
            // icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Clearing the translucent flag and asking to draw system bar backgrounds lets
        // setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // These views are bound here because LoadAddressDetails.onPostExecute writes to them once
        // the map starts producing addresses.
        mLocationSelectMarker = findViewById(R.id.locationMarkertext);
        mAddressLayout = findViewById(R.id.addresslayout);
        mAddressDetail = findViewById(R.id.addressdetails);
        mPrefs = PreferenceManager.getInstance();

        ImageView mBackButton = findViewById(R.id.backbutton);
        TextView mTitleText = findViewById(R.id.tooltitle);
        mTitleText.setText("Find my Car");
        mBackButton.setOnClickListener(this);
        Drawable back_drawable;
        if (!CommonCheck.isRTLLayoutDirection()) {
            back_drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            back_drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        // The arrow is first tinted white, then the title color, when set, replaces that tint; the
        // tinted arrow is placed on the button only in that case, otherwise the button keeps its
        // layout image.
        if (back_drawable != null) {
            back_drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitleText.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                back_drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackButton.setImageDrawable(back_drawable);
            }
        }

        // The map fragment must be in activity_find_my_location under R.id.map; getMapAsync later
        // calls onMapReady on this activity.
        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mSupportMapFragment.getMapAsync(this);
        mLocationSelectMarker.setOnClickListener(this);
    }

    /**
     * Opens the connection and decodes the image on the calling thread, so it blocks until the
     * download ends. On IOException the bitmap is null, and a BitmapDrawable wrapping null is
     * still returned.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;

        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();

            x = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            x = null;
        }
        return new BitmapDrawable(Resources.getSystem(), x);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backbutton:
                finish();
                break;

            case R.id.locationMarkertext:
                // Confirming records medium 2 in Towing_Enquiry and closes; the coordinates were
                // already stored there by the latest LoadAddressDetails task.
                Towing_Enquiry.mLocationMedium = 2;
                finish();
                break;

        }
    }

    /**
     * Reverse-geocodes with the device's default locale, asking for at most one result, and
     * returns only its first address line. It returns null when no address is found or when the
     * lookup throws IOException. It is called from doInBackground, since Geocoder may block while
     * it looks the position up.
     */
    private String GetLocationDetails(double latitude, double longitude) {
        String fullAddress = null;
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());
            addresses = geocoder.getFromLocation(latitude, longitude, 1); // Here 1 represent max location result to returned, by documents it recommended 1 to 5
            // No address is known for this position
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            String address = addresses.get(0).getAddressLine(0); // If any additional address line present than only, check with max available address lines by getMaxAddressLineIndex()
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL
            fullAddress = address;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fullAddress;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Enabling the my-location layer needs location permission granted beforehand, or the map
        // throws a SecurityException.
        mGoogleMap.setMyLocationEnabled(true);
        // The first location fix centers the camera on the device at close zoom and tilt, then
        // resolves its address; later fixes leave the spot the person moves the map to.
        CurrentLocationListener.getInstance(this).observe(this, location -> {
            // Dropping the observers inside the callback is what limits it to the first fix;
            // without this, each new fix would pull the camera back to the device.
            CurrentLocationListener.getInstance(this).removeObservers(this);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            LatLng latLang = new LatLng(location.getLatitude(), location.getLongitude());
            // Zoom 19 with a 70 degree tilt gives a close, angled street-level view of the fix.
            CameraPosition googlePlex = new CameraPosition.Builder()
                    .target(latLang)
                    .zoom(19)
                    .tilt(70)
                    .build();
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(googlePlex));
            // Get Load Address Details
            new LoadAddressDetails(latLang.latitude, latLang.longitude).execute();
        });

        // Get Lat Long From Google Map
        mGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                new LoadAddressDetails(position.target.latitude, position.target.longitude).execute();
            }
        });
    }

    /**
     * Carries one coordinate pair to a worker thread, stores it for Towing_Enquiry, and shows the
     * looked-up address when done.
     */
    private class LoadAddressDetails extends AsyncTask<String, Void, String> {

        double latitude;
        double longitude;

        LoadAddressDetails(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread; a null address still shows the panel, with empty text.
            mAddressLayout.setVisibility(View.VISIBLE);
            mAddressDetail.setText(s);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The coordinates are stored before geocoding, so Towing_Enquiry gets them even when
            // no address is found.
            Towing_Enquiry.mLatLng = new LatLng(latitude, longitude);
            return GetLocationDetails(latitude, longitude);
        }
    }
}
