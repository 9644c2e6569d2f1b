/*
 * Manages three separate marker-clustering layers on one GoogleMap: two hold Poi items and one
 * holds PoiRecharge items, and each has its own ClusterManager, renderer, cluster background and
 * click callback. buildClusterManagers must run before onCameraIdle or any
 * set...MarkersFromServices call, because those read lateinit managers and throw if they were
 * never built. Item lists go from the set methods into a manager, which reclusters them. Taps on
 * single items come back out as an identifier sent to the listener registered for that layer. The
 * controller observes the lifecycle given to its constructor and empties every built manager on
 * destroy.
 */
package it.eldato.app.ui.map.fragment

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.context.inflater
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.collections.MarkerManager
import it.eldato.app.R
import it.eldato.app.presentation.map.viewModel.uiState.HeraClusterAccessibilityUiState
import it.eldato.app.ui.map.HeraClusterRechargeRenderer
import it.eldato.app.ui.map.HeraClusterRenderer
import it.eldato.app.ui.map.Poi
import it.eldato.app.ui.map.PoiRecharge
import timber.log.Timber

// Clustering
class ClusterController(lifecycle: Lifecycle) : DefaultLifecycleObserver {

    /**
     * Assigned only in buildClusterEnvironmentPoints, and the same holds for each manager and
     * renderer pair below in its own build method.
     */
    private lateinit var clusterManagerEnvironment: ClusterManager<Poi>
    private lateinit var clusterRendererEnvironment: HeraClusterRenderer
    /**
     * A nullable listener that can be set before or after the build, because the click lambda
     * reads this field when the tap happens. While it is null, taps are still consumed but nothing
     * is forwarded.
     */
    private var environmentPointItemClickListener : OnPoiClickListener?=null

    private lateinit var clusterManagerHeraPoint: ClusterManager<Poi>
    private lateinit var clusterRendererHeraPoint: HeraClusterRenderer
    private var heraPointItemClickListener : OnPoiClickListener?=null

    private lateinit var clusterManagerHeraRecharge:ClusterManager<PoiRecharge>
    private lateinit var clusterRendererHeraRecharge: HeraClusterRechargeRenderer
    private var rechargePointItemClickListener : OnPoiClickListener?=null

    /**
     * Being a fun interface, callers can pass a plain lambda that receives the tapped item's
     * identifier.
     */
    fun interface OnPoiClickListener {
        fun onPoiClick(id: String)
    }

    /**
     * Registering here means lifecycle callbacks, including onDestroy, arrive without the owner
     * having to wire them up.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * This override and the next four only delegate to the default no-op implementations.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun setHeraPointClickListener(callback : OnPoiClickListener) {
        heraPointItemClickListener = callback
    }

    fun setEnvironmentPointClickListener(callback : OnPoiClickListener) {
        environmentPointItemClickListener = callback
    }

    fun setRechargePointClickListener(callback : OnPoiClickListener) {
        rechargePointItemClickListener = callback
    }

    /**
     * The isInitialized guards let destroy arrive even if buildClusterManagers never ran. Only the
     * items are cleared; renderers and listeners stay referenced.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (::clusterManagerEnvironment.isInitialized)
            clusterManagerEnvironment.clearItems()
        if (::clusterManagerHeraPoint.isInitialized)
            clusterManagerHeraPoint.clearItems()
        if (::clusterManagerHeraRecharge.isInitialized)
            clusterManagerHeraRecharge.clearItems()
    }

    /**
     * This must be forwarded from the map's camera-idle callback so each layer reclusters for the
     * new viewport.
     */
    fun onCameraIdle() {
        clusterManagerHeraPoint.onCameraIdle()
        clusterManagerEnvironment.onCameraIdle()
        clusterManagerHeraRecharge.onCameraIdle()
    }

    /**
     * Replaces the layer's items instead of merging them, so an empty list empties the layer. The
     * three set methods repeat the sequence in safeCluster.
     */
    fun setHeraPointsMarkersFromServices(pois: List<Poi>) {
        try {
            clusterManagerHeraPoint.clearItems()
            clusterManagerHeraPoint.addItems(pois)
            clusterManagerHeraPoint.cluster()
        }
        catch (e: OutOfMemoryError) {
            // Only OutOfMemoryError is caught here; any other exception reaches the caller.
            Timber.e(e, "OutOfMemoryError durante il clustering per ${clusterManagerHeraPoint}")
        }
    }

    fun setEnvironmentMarkersFromServices(pois: List<Poi>) {
        try {
            clusterManagerEnvironment.clearItems()
            clusterManagerEnvironment.addItems(pois)
            clusterManagerEnvironment.cluster()
        }
        catch (e: OutOfMemoryError) {
            Timber.e(e, "OutOfMemoryError durante il clustering per ${clusterManagerEnvironment}")
        }
    }

    fun setHeraRechargeMarkersFromServices(pois: List<PoiRecharge>) {
        try {
            clusterManagerHeraRecharge.clearItems()
            clusterManagerHeraRecharge.addItems(pois)
            clusterManagerHeraRecharge.cluster()
        }
        catch (e: OutOfMemoryError) {
            Timber.e(e, "OutOfMemoryError durante il clustering per ${clusterManagerHeraRecharge}")
        }
    }

    // Each point type gets its own cluster manager, using a view-based algorithm
    // sized on the current map view.
    fun buildClusterManagers(context: Context, mapView: MapView, map: GoogleMap, markerManager: MarkerManager) {
        // definizione per modalità
        buildClusterHeraPoints(context, map, markerManager, mapView)
        buildClusterEnvironmentPoints(context, map, markerManager, mapView)
        buildClusterRechargePoints(context,map, markerManager, mapView)
    }

    private fun buildClusterHeraPoints(context: Context, map: GoogleMap, markerManager: MarkerManager, mapView: MapView) {
        // The map view's width and height are read once here, so the view should already be laid
        // out. A later resize is not seen unless the managers are rebuilt.
        val algorithm = NonHierarchicalViewBasedAlgorithm<Poi>(mapView.width, mapView.height)
        // Passing the shared markerManager puts this layer's markers in collections next to the
        // other layers on the same map.
        clusterManagerHeraPoint = ClusterManager<Poi>(context, map, markerManager).apply {
            setAlgorithm(algorithm)
        }
        // The renderer gets the accessibility state built for this layer and the background
        // drawable that tells its clusters apart from the other two layers.
        clusterRendererHeraPoint = HeraClusterRenderer(context, map, clusterManagerHeraPoint, mapView.context.inflater, HeraClusterAccessibilityUiState.buildForHeraPoint()).apply {
            setClusterCustomViewBackground(R.drawable.bg_cluster_desk_information)
        }
        // This replaces the default renderer the manager created in its constructor.
        clusterManagerHeraPoint.setRenderer(clusterRendererHeraPoint)
        clusterManagerHeraPoint.setOnClusterItemClickListener { poi ->
            heraPointItemClickListener?.onPoiClick(poi.id)
            // Returning true marks the tap as consumed, so the map's default marker-click
            // behaviour does not run.
            true
        }
    }

    private fun buildClusterEnvironmentPoints(context: Context, map: GoogleMap, markerManager: MarkerManager, mapView: MapView) {
        val algorithm = NonHierarchicalViewBasedAlgorithm<Poi>(mapView.width, mapView.height)
        clusterManagerEnvironment = ClusterManager<Poi>(context, map, markerManager).apply {
            setAlgorithm(algorithm)
        }
        clusterRendererEnvironment = HeraClusterRenderer(context, map, clusterManagerEnvironment, mapView.context.inflater, HeraClusterAccessibilityUiState.buildForEnvironment()).apply {
            setClusterCustomViewBackground(R.drawable.bg_cluster_green_station)
        }
        clusterManagerEnvironment.setRenderer(clusterRendererEnvironment)
        clusterManagerEnvironment.setOnClusterItemClickListener { poi ->
            environmentPointItemClickListener?.onPoiClick(poi.id)
            true
        }
    }

    private fun buildClusterRechargePoints(context: Context, map: GoogleMap, markerManager: MarkerManager, mapView: MapView) {
        val algorithm = NonHierarchicalViewBasedAlgorithm<PoiRecharge>(mapView.width, mapView.height)
        clusterManagerHeraRecharge = ClusterManager<PoiRecharge>(context, map, markerManager).apply {
            setAlgorithm(algorithm)
        }
        clusterRendererHeraRecharge = HeraClusterRechargeRenderer(context, map, clusterManagerHeraRecharge, mapView.context.inflater, HeraClusterAccessibilityUiState.buildForHeraRecharge()).apply {
            setClusterCustomViewBackground(R.drawable.bg_cluster_recharge_point)
        }
        clusterManagerHeraRecharge.setRenderer(clusterRendererHeraRecharge)
        // Recharge items report their serialNumber as the identifier, where the Poi layers use id.
        clusterManagerHeraRecharge.setOnClusterItemClickListener { recharge ->
            rechargePointItemClickListener?.onPoiClick(recharge.serialNumber)
            true
        }
    }


}
