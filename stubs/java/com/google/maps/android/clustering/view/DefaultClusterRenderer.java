// Stand-in for android-maps-utils' DefaultClusterRenderer: puts one marker on the map per item; subclasses style it in onBeforeClusterItemRendered.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<Marker, T> drawn = new LinkedHashMap<>();

    /**
     * The context and manager are ignored here; the real renderer uses the manager's marker
     * collections.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Called before each item's marker is added; change the options to style the marker. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Replaces the markers drawn before with one marker for each of the items. */
    public void render(Collection<T> items) {
        for (Marker marker : drawn.keySet()) {
            marker.remove();
        }
        drawn.clear();
        for (T item : items) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition())
                    .title(item.getTitle()).snippet(item.getSnippet());
            onBeforeClusterItemRendered(item, options);
            drawn.put(map.addMarker(options), item);
        }
    }

    public T getClusterItem(Marker marker) {
        return drawn.get(marker);
    }
}
