// Stand-in for ClusterItem of android-maps-utils (com.google.maps.android.clustering), which is
// built on the Google Maps classes that are stand-ins here.
package com.google.maps.android.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/** A point that a ClusterManager shows as a marker of its own or inside a cluster. */
public interface ClusterItem {
    @NonNull
    LatLng getPosition();

    @Nullable
    String getTitle();

    @Nullable
    String getSnippet();

    @Nullable
    Float getZIndex();
}
