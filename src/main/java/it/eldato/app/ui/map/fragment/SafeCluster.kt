/*
 * Replaces a cluster manager's items with the given list and reclusters it, logging instead of
 * throwing if memory runs out.
 */
package it.eldato.app.ui.map.fragment

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import timber.log.Timber

fun <T : ClusterItem> safeCluster(clusterManager: ClusterManager<T>, items: List<T>) {
    try {
        clusterManager.clearItems()
        clusterManager.addItems(items)
        clusterManager.cluster()
    } catch (e: OutOfMemoryError) {
        Timber.e(e, "OutOfMemoryError durante il clustering per $clusterManager")
    }
}
