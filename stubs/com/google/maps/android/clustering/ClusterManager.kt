// Stand-in for ClusterManager of android-maps-utils (com.google.maps.android.clustering), which is
// built on the Google Maps classes that are stand-ins here. It groups its items with its algorithm
// and has its renderer draw the result; here the grouping runs on the calling (main) thread.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.collections.MarkerManager

class ClusterManager<T : ClusterItem>(
    context: Context,
    private val map: GoogleMap,
    markerManager: MarkerManager,
) : GoogleMap.OnCameraIdleListener {

    internal val markerCollection = markerManager.newCollection()
    internal val clusterMarkerCollection = markerManager.newCollection()
    private var algorithm: Algorithm<T> = context.resources.displayMetrics.let {
        NonHierarchicalViewBasedAlgorithm(it.widthPixels, it.heightPixels)
    }
    private var renderer = DefaultClusterRenderer(context, map, this)
    private var onClusterItemClickListener: OnClusterItemClickListener<T>? = null

    init {
        markerCollection.setOnMarkerClickListener { marker ->
            val item = renderer.getClusterItem(marker) ?: return@setOnMarkerClickListener false
            onClusterItemClickListener?.onClusterItemClick(item) ?: false
        }
    }

    /** The items move to the new algorithm. */
    fun setAlgorithm(algorithm: Algorithm<T>) {
        algorithm.addItems(this.algorithm.items)
        this.algorithm = algorithm
    }

    fun setRenderer(renderer: DefaultClusterRenderer<T>) {
        this.renderer.clear()
        this.renderer = renderer
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        onClusterItemClickListener = listener
    }

    fun clearItems() = algorithm.clearItems()

    fun addItems(items: Collection<T>) = algorithm.addItems(items)

    /** Groups the items for the current camera and draws the groups. */
    fun cluster() {
        val position = map.cameraPosition
        algorithm.onCameraChange(position)
        renderer.onClustersChanged(algorithm.getClusters(position.zoom))
    }

    /** The visible part of the map has changed, and with it the groups. */
    override fun onCameraIdle() = cluster()

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }
}
