/*
 * onCreate styles the header from the login theme, picks the address source from the
 * "mobilemechanic" extra, and starts two independent asynchronous jobs: the map fragment's
 * getMapAsync and, when no coordinates were parsed, a geocoder lookup. Each job stores its result
 * in a field, mGoogleMap or mLocation, and then calls ShowLocation, which moves the camera only
 * once both fields are set, so the jobs may finish in either order. The static fields it reads
 * must be filled in before this activity starts; nothing here reloads them.
 */
package com.calromex.Louca_Automotive.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.fragments.Office_Hours_Fragment;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Shows an address on the map. With "mobilemechanic" true it is the customer's service address the
 * caller put in Constants (mCoordinates as "lat,lng", mAddressHouse, mAddress, mAddresstype);
 * otherwise it is the shop address Office_Hours_Fragment last loaded. When no coordinates can be
 * read, the address text is looked up with the geocoder.
 */
public class Locate_Me extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Set by onMapReady; null until the map has loaded.
     */
    private GoogleMap mGoogleMap;
    /**
     * Parsed in onCreate or filled in by FindAddress; null means no position is known yet, and the
     * map keeps its default view.
     */
    private LatLng mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_me);

        RelativeLayout mTop_Layout = findViewById(R.id.toplayout);
        ImageView mBack_Button = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.tooltitle);
        TextView mAddress_Type = findViewById(R.id.addresstype);
        TextView mAddress_Details = findViewById(R.id.addressdetails);

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTop_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        // In right-to-left layouts the back icon is the right-pointing arrow, matching the reading
        // direction.
        Drawable mBack_Arrow = ContextCompat.getDrawable(getApplicationContext(),
                CommonCheck.isRTLLayoutDirection() ? R.drawable.arrow_righthere : R.drawable.backbutton_arrow);
        // The theme tint is applied to title and arrow together; without a title colour both keep
        // the layout defaults.
        if (mBack_Arrow != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            mBack_Arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mBack_Button.setImageDrawable(mBack_Arrow);
        }
        mBack_Button.setOnClickListener(v -> finish());
        mTitle.setText(CommonCheck.GetLanguageObject("Locate_me"));

        String mAddress;
        if (getIntent().getBooleanExtra("mobilemechanic", false)) {
            mAddress_Type.setText(Constants.mAddresstype);
            mAddress = Constants.mAddress;
            if (!TextUtils.isEmpty(Constants.mAddressHouse)) {
                // The house line goes first, e.g. house "Flat 2" and address "5 Main St" give
                // "Flat 2\n5 Main St".
                mAddress = Constants.mAddressHouse + "\n" + mAddress;
            }
            mLocation = ParseCoordinates(Constants.mCoordinates);
        } else {
            // The shop's name is not handed over, only its address.
            mAddress_Type.setVisibility(View.GONE);
            // This is a static field, so the screen shows whatever that fragment stored in it
            // last, at the moment this screen opens.
            mAddress = Office_Hours_Fragment.mAddress;
        }
        mAddress_Details.setText(mAddress);
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            mAddress_Type.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mAddress_Details.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        SupportMapFragment mMap_Fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The layout must hold a SupportMapFragment with id map; otherwise the cast or this call
        // fails.
        mMap_Fragment.getMapAsync(this);

        // Geocoding is the fallback: on the shop path no coordinates are read, so it always runs
        // there, and on the customer path it runs when Constants.mCoordinates is missing or
        // malformed. Newlines become ", " so the geocoder gets one line, e.g. "Flat 2, 5 Main St".
        if (mLocation == null && !TextUtils.isEmpty(mAddress)) {
            new FindAddress(mAddress.replace("\n", ", ")).execute();
        }
    }

    /**
     * Reads "lat,lng"; anything else gives null.
     */
    private static LatLng ParseCoordinates(String mCoordinates) {
        if (TextUtils.isEmpty(mCoordinates)) {
            return null;
        }
        // Example: "51.5, -0.12" splits into two parts, trimmed to LatLng(51.5, -0.12); "1,2,3"
        // has three parts and "a,b" fails number parsing, so both give null.
        String[] mParts = mCoordinates.split(",");
        if (mParts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(mParts[0].trim()), Double.parseDouble(mParts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        ShowLocation();
    }

    /**
     * Centres the map on the address once both the map and the position are known.
     */
    private void ShowLocation() {
        // Whichever of onMapReady and FindAddress arrives first may find the other field still
        // null and return; the later call then moves the camera.
        if (mGoogleMap == null || mLocation == null) {
            return;
        }
        // Zoom 16 is close to street level; animateCamera moves there smoothly from the map's
        // default view.
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder().target(mLocation).zoom(16).build()));
    }

    /**
     * Geocodes the address text off the main thread; no match leaves the map where it is.
     */
    private class FindAddress extends AsyncTask<Void, Void, LatLng> {
        private final String mAddress;

        FindAddress(String mAddress) {
            this.mAddress = mAddress;
        }

        @Override
        protected LatLng doInBackground(Void... voids) {
            try {
                // Asks for at most one match; getFromLocationName can throw when the geocoding
                // service fails, which is caught below so the task just returns null.
                List<Address> mFound = new Geocoder(Locate_Me.this, Locale.getDefault()).getFromLocationName(mAddress, 1);
                if (mFound != null && !mFound.isEmpty()) {
                    return new LatLng(mFound.get(0).getLatitude(), mFound.get(0).getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(LatLng mFound) {
            // onPostExecute runs on the main thread, like onMapReady, so setting mLocation and
            // moving the camera here cannot overlap with it.
            if (mFound != null) {
                mLocation = mFound;
                ShowLocation();
            }
        }
    }
}
