/*
 * Draws recharge points on a Google map using the clustering renderer. Each single point gets its
 * own drawable icon and a fixed accessibility title. Each group is drawn as a bitmap made from one
 * inflated layout that shows the point count. That binding and its icon generator are shared by
 * every cluster drawn, so the count is written into the layout right before each bitmap is made.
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

class HeraClusterRechargeRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<PoiRecharge>,
    layoutInflater: LayoutInflater,
    val uiState: HeraClusterAccessibilityUiState
) :
    DefaultClusterRenderer<PoiRecharge>(context, map, clusterManager) {

    /**
     * One layout instance is reused for every cluster icon, so its text and background carry over
     * from one render to the next.
     */
    private val binding = ClusterLayoutDeskInformationBinding.inflate(layoutInflater)
    private val mClusterIconGenerator = IconGenerator(context)

    init {
        // Set the background resource to none to hide the colored circle (used to remove the marker anchor surrounding)
        mClusterIconGenerator.setBackground(null)
        // Set the custom layout for individual markers and clusters
        mClusterIconGenerator.setContentView(binding.root)
    }

    override fun onBeforeClusterItemRendered(item: PoiRecharge, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(item.icon))
        // markerText is resolved with no format arguments, so every recharge marker gets the same
        // title.
        markerOptions.title(context.resources.getString(uiState.markerText))
    }

    /**
     * The body is empty and super is not called, so an already shown cluster marker gets nothing
     * new here; its icon and title come only from onBeforeClusterRendered.
     */
    override fun onClusterUpdated(cluster: Cluster<PoiRecharge>, marker: Marker) {
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<PoiRecharge>,
        markerOptions: MarkerOptions
    ) {
        val numPoints = cluster.size
        binding.clusterText.text = numPoints.toString()
        // makeIcon renders the layout as it is at this moment, so the count must be set first; a
        // cluster of 12 yields a bitmap showing "12" and a title formatted with 12.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon()))
        markerOptions.title(context.resources.getString(uiState.clusterText, numPoints))
        context.resources
    }

    /**
     * Already placed markers keep the bitmaps they were made with, so a new background shows only
     * on clusters rendered after this call.
     */
    fun setClusterCustomViewBackground(background: Int) {
        binding.root.setBackgroundResource(background)
    }
}
