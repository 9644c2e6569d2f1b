// Stand-in for NonHierarchicalViewBasedAlgorithm of android-maps-utils
// (com.google.maps.android.clustering.algo), which is built on the Google Maps classes that are
// stand-ins here. It groups only the items on screen: each item not yet in a group starts one and
// takes in the free items less than 100 dp away from it.
package com.google.maps.android.clustering.algo

import android.content.res.Resources
import android.graphics.Point
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import kotlin.math.abs

class NonHierarchicalViewBasedAlgorithm<T : ClusterItem>(
    private val screenWidth: Int,
    private val screenHeight: Int,
) : Algorithm<T> {

    private val density = Resources.getSystem().displayMetrics.density
    private val allItems = LinkedHashSet<T>()
    private var target = LatLng(0.0, 0.0)

    override val items: Collection<T>
        get() = allItems.toList()

    override fun addItems(items: Collection<T>) = allItems.addAll(items)

    override fun clearItems() = allItems.clear()

    override fun onCameraChange(position: CameraPosition) {
        target = position.target
    }

    override fun getClusters(zoom: Float): Set<Cluster<T>> {
        val projection = Projection(target, zoom, density, screenWidth, screenHeight)
        val maxDistance = MAX_DISTANCE_DP * density
        val free = allItems
            .map { it to projection.toScreenLocation(it.getPosition()) }
            .filter { (_, point) -> point.x in 0..screenWidth && point.y in 0..screenHeight }
            .toMutableList()
        val clusters = LinkedHashSet<Cluster<T>>()
        while (free.isNotEmpty()) {
            val (first, center) = free.removeAt(0)
            // Each free item inside the square around the group's first item joins that group for
            // good, in insertion order. Unlike android-maps-utils, which moves an item that is
            // already grouped into a nearer group, this stub never lets a later group take it.
            val near = free.filter { (_, point) -> point.isNear(center, maxDistance) }
            free.removeAll(near)
            clusters.add(StaticCluster(first.getPosition(), listOf(first) + near.map { it.first }))
        }
        return clusters
    }

    private fun Point.isNear(other: Point, distance: Float) = abs(x - other.x) < distance && abs(y - other.y) < distance

    private class StaticCluster<T : ClusterItem>(
        override val position: LatLng,
        override val items: Collection<T>,
    ) : Cluster<T> {
        override val size: Int
            get() = items.size
    }

    private companion object {
        const val MAX_DISTANCE_DP = 100
    }
}
