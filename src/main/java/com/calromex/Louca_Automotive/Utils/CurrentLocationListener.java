/*
 * Shares one LiveData of device fixes across screens. getInstance builds a single instance on the
 * application context. LiveData calls onActive when the first active observer appears and
 * onInactive when the last one goes. onActive registers this object with whichever of the GPS and
 * network providers are enabled and publishes the newest last-known fix. onLocationChanged then
 * publishes each new fix.
 */
package com.calromex.Louca_Automotive.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

/**
 * The device's location as LiveData: while a screen observes it, fixes from the GPS and network
 * providers are delivered to it (the last known fix first). Without the location permission
 * nothing is delivered.
 */
public class CurrentLocationListener extends LiveData<Location> implements LocationListener {

    /**
     * These two values are the throttle passed to requestLocationUpdates: at least 5000 ms and 10
     * metres between updates from each provider.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 10;

    private static CurrentLocationListener mInstance;

    private final LocationManager mLocationManager;

    private CurrentLocationListener(Context context) {
        // Keeps the application context rather than the caller's, so the single instance does not
        // hold on to a screen.
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static CurrentLocationListener getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CurrentLocationListener(context);
        }
        return mInstance;
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActive() {
        try {
            Location last = null;
            // Both providers are tried and a disabled one is skipped. With both off, no updates
            // are requested and no value is set.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    // Updates are delivered on the main looper, which is the thread setValue must
                    // be called from.
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                    Location known = mLocationManager.getLastKnownLocation(provider);
                    // Keeps the newer of the cached fixes by fix time. For example, a GPS fix
                    // timed 1000 and a network fix timed 2000 leaves the network fix.
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            }
            if (last != null) {
                setValue(last);
            }
        } catch (SecurityException e) {
            // location permission not granted: no fixes
            e.printStackTrace();
        }
    }

    @Override
    protected void onInactive() {
        // Stops both providers once no active observer remains, so no updates arrive while every
        // observing screen is inactive.
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        setValue(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
