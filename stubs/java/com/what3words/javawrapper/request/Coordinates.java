// Stand-in for the what3words Java wrapper's Coordinates: a latitude and longitude.
package com.what3words.javawrapper.request;

public class Coordinates {
    private final double lat;
    private final double lng;

    public Coordinates(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
