package com.calromex.Louca_Automotive.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A towing company as a point on the towing map: where it is, and what its marker panel shows.
 * Distance is the unit the company's distance is given in, as the towing list sends it.
 */
public class LocList implements ClusterItem {

    /**
     * All fields are final and set only in the constructor.
     */
    private final LatLng mPosition;
    private final String mName;
    private final String mAddress;
    private final String mPhone;
    private final String mDistance;
    private final String mTowingCompanySK;

    /**
     * lat and lng are in degrees. LatLng clamps latitude to -90..90 and wraps longitude into
     * -180..180.
     */
    public LocList(double lat, double lng, String name, String address, String phone, String distance, String towingCompanySK) {
        mPosition = new LatLng(lat, lng);
        mName = name;
        mAddress = address;
        mPhone = phone;
        mDistance = distance;
        mTowingCompanySK = towingCompanySK;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * The clustering library's default markers show title and snippet; here these are the name and
     * the address.
     */
    @Override
    public String getTitle() {
        return mName;
    }

    @Override
    public String getSnippet() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getDistance() {
        return mDistance;
    }

    public String getTowingCompanySK() {
        return mTowingCompanySK;
    }
}
