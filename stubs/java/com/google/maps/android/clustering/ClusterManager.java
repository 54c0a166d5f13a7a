// Stand-in for android-maps-utils' ClusterManager (which needs the real Maps SDK): keeps items, has its renderer put one marker per item, and hands marker taps on as item clicks.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    /** Redraws the items now held; no grouping: each item gets its own marker. */
    public void cluster() {
        // Drawn at once on this thread; android-maps-utils clusters in a background task.
        renderer.render(new ArrayList<>(items));
    }

    /** The old renderer's markers go and the new renderer draws the items at once. */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.render(new ArrayList<T>());
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // No info-window listener is offered by this stand-in; the tap is consumed.
    }
}
