// Stand-in for Cluster of android-maps-utils (com.google.maps.android.clustering), which is built
// on the Google Maps classes that are stand-ins here.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

/** Items near each other at the current zoom, shown as one marker at [position]. */
interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}
