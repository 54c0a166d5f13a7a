/*
 * Extends the clustering library's default renderer. Each single LocList marker gets the towing
 * drawable, with the item's name as its title and its address as its snippet. Clusters keep the
 * default look.
 */
package com.calromex.Louca_Automotive.Utils;

import android.content.Context;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.LocList;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Draws each towing company on the towing map with the app's towing icon, titled with its name and
 * address.
 */
public class OwnIconRendered extends DefaultClusterRenderer<LocList> {

    public OwnIconRendered(Context context, GoogleMap map, ClusterManager<LocList> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(LocList item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.towingicon))
                .title(item.getName())
                .snippet(item.getAddress());
    }
}
