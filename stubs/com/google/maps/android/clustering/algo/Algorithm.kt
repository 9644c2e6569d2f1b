// Stand-in for the clustering algorithm interface of android-maps-utils
// (com.google.maps.android.clustering.algo), which is built on the Google Maps classes that are
// stand-ins here.
package com.google.maps.android.clustering.algo

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem

interface Algorithm<T : ClusterItem> {
    val items: Collection<T>

    fun addItems(items: Collection<T>): Boolean

    fun clearItems()

    /** Tells the algorithm where the camera is, for algorithms that group what the screen shows. */
    fun onCameraChange(position: CameraPosition)

    fun getClusters(zoom: Float): Set<Cluster<T>>
}
