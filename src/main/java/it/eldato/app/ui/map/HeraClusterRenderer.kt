/*
 * Draws clustered points of interest on a Google map. Each single point gets its drawable icon and
 * a title formatted with the point's own title, and that title is refreshed when an existing
 * marker is reused. Groups are drawn as a bitmap made from one shared inflated layout showing the
 * count, so the count is written into the layout just before each bitmap is made.
 */
package it.eldato.app.ui.map

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import it.eldato.app.databinding.ClusterLayoutDeskInformationBinding
import it.eldato.app.presentation.map.viewModel.uiState.HeraClusterAccessibilityUiState

class HeraClusterRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<Poi>,
    layoutInflater: LayoutInflater,
    val uiState: HeraClusterAccessibilityUiState
) :
    DefaultClusterRenderer<Poi>(context, map, clusterManager) {

    /**
     * One layout instance is shared by every cluster icon, so its text and background persist
     * between renders.
     */
    private val binding = ClusterLayoutDeskInformationBinding.inflate(layoutInflater)
    private val mClusterIconGenerator = IconGenerator(context)

    init {
        // Set the background resource to none to hide the colored circle (used to remove the marker anchor surrounding)
        mClusterIconGenerator.setBackground(null)
        // Set the custom layout for individual markers and clusters
        mClusterIconGenerator.setContentView(binding.root)
    }

    override fun onBeforeClusterItemRendered(item: Poi, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(item.icon))
        // The point's title fills markerText's format argument, giving each marker its own title.
        markerOptions.title(context.resources.getString(uiState.markerText, item.title))
    }

    /**
     * The base class updates the reused marker first; the title is then reapplied so it matches
     * the item now bound to the marker.
     */
    override fun onClusterItemUpdated(item: Poi, marker: Marker) {
        super.onClusterItemUpdated(item, marker)
        marker.title = context.resources.getString(uiState.markerText, item.title)
    }

    /**
     * Empty and without super, so nothing is done here for an already shown cluster marker.
     */
    override fun onClusterUpdated(cluster: Cluster<Poi>, marker: Marker) {
    }

    override fun onBeforeClusterRendered(cluster: Cluster<Poi>, markerOptions: MarkerOptions) {
        val numPoints = cluster.size
        binding.clusterText.text = numPoints.toString()
        // The bitmap reflects the layout's current text, so for a cluster of 5 it shows "5" only
        // because the text was set just above.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon()))
        markerOptions.title( context.resources.getString(uiState.clusterText, numPoints))
    }

    /**
     * Only clusters rendered after this call pick up the new background; existing markers keep
     * their bitmaps.
     */
    fun setClusterCustomViewBackground(background: Int) {
        binding.root.setBackgroundResource(background)
    }
}
