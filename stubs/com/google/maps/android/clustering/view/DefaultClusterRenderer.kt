// Stand-in for DefaultClusterRenderer of android-maps-utils
// (com.google.maps.android.clustering.view), which is built on the Google Maps classes that are
// stand-ins here. Groups of fewer than four items show each item's marker; larger groups show one
// cluster marker. Markers of items and groups that stay are kept and updated, the others removed.
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

open class DefaultClusterRenderer<T : ClusterItem>(
    context: Context,
    map: GoogleMap,
    private val clusterManager: ClusterManager<T>,
) {
    private var itemMarkers = HashMap<T, Marker>()
    private var clusterMarkers = HashMap<Set<T>, Marker>()
    private val markerItems = HashMap<Marker, T>()

    internal fun getClusterItem(marker: Marker) = markerItems[marker]

    internal fun onClustersChanged(clusters: Set<Cluster<T>>) {
        val newItemMarkers = HashMap<T, Marker>()
        val newClusterMarkers = HashMap<Set<T>, Marker>()
        clusters.forEach { cluster ->
            if (cluster.size < MIN_CLUSTER_SIZE) {
                cluster.items.forEach { item ->
                    newItemMarkers[item] = itemMarkers.remove(item)?.also { onClusterItemUpdated(item, it) } ?: addItemMarker(item)
                }
            } else {
                val key = cluster.items.toSet()
                newClusterMarkers[key] = clusterMarkers.remove(key)?.also { onClusterUpdated(cluster, it) } ?: addClusterMarker(cluster)
            }
        }
        clear()
        itemMarkers = newItemMarkers
        clusterMarkers = newClusterMarkers
    }

    /** Removes the markers this renderer drew. */
    internal fun clear() {
        itemMarkers.values.forEach {
            markerItems.remove(it)
            clusterManager.markerCollection.remove(it)
        }
        clusterMarkers.values.forEach { clusterManager.clusterMarkerCollection.remove(it) }
        itemMarkers.clear()
        clusterMarkers.clear()
    }

    private fun addItemMarker(item: T): Marker {
        val markerOptions = MarkerOptions().position(item.getPosition())
        item.getTitle()?.let { markerOptions.title(it) }
        onBeforeClusterItemRendered(item, markerOptions)
        return clusterManager.markerCollection.addMarker(markerOptions).also { markerItems[it] = item }
    }

    private fun addClusterMarker(cluster: Cluster<T>): Marker {
        val markerOptions = MarkerOptions().position(cluster.position)
        onBeforeClusterRendered(cluster, markerOptions)
        return clusterManager.clusterMarkerCollection.addMarker(markerOptions)
    }

    /** Sets the look of a new item marker; the map's default marker unless overridden. */
    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {}

    /** Sets the look of a new cluster marker; the map's default marker unless overridden. */
    protected open fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {}

    /** An item kept its marker: the marker takes the item's title and position. */
    protected open fun onClusterItemUpdated(item: T, marker: Marker) {
        item.getTitle()?.let { marker.title = it }
        marker.position = item.getPosition()
    }

    /** A cluster kept its marker: the marker takes the cluster's position. */
    protected open fun onClusterUpdated(cluster: Cluster<T>, marker: Marker) {
        marker.position = cluster.position
    }

    private companion object {
        const val MIN_CLUSTER_SIZE = 4
    }
}
