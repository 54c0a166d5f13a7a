// Stand-in for Google Maps' Marker: a marker the map keeps until it is removed.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Told when the marker is removed, so the map that holds it can drop it. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final MarkerOptions options;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }
}
