/*
 * Shows a Google Map of service points, charging points and the device position, and wires it to a
 * MapViewModel scoped to the services navigation graph. Data moves in two directions. LiveData
 * emitted by the view model is observed in onAttachObservers and drives camera moves, the cluster
 * layers, bottom sheets and navigation. User input flows back to the view model: chip filters,
 * marker clicks, camera moves and buttons all become view model actions. The GoogleMap arrives
 * asynchronously once the fragment is started, so every method that touches `map` checks that it
 * is initialized, and setMap runs again when the map becomes ready. Location permission state is
 * re-evaluated on each resume and after any permission or settings result, and the camera position
 * is saved to the view model on pause.
 */
package it.eldato.app.ui.map.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.webview.WebViewViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentMapBinding
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import it.eldato.app.presentation.map.viewModel.HeraRechargeFilterViewModel
import it.eldato.app.presentation.map.viewModel.MapViewModel
import it.eldato.app.presentation.map.viewModel.ServiceSharedViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import it.eldato.app.presentation.map.viewModel.uiState.DeviceLocationUiState
import it.eldato.app.presentation.map.viewModel.uiState.MapLocationUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.followLifecycle
import it.eldato.app.ui.map.LocationPermissionsRequester
import it.eldato.app.ui.map.LocationSettingsRequester
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Config
import it.eldato.app.uikit.components.bottomsheet.info.HeraBottomSheetInfoPOI
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import it.eldato.app.uikit.components.selector.chip.HeraChipSelector
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Map screen used as a child of another fragment; its public actionChangeAddress/actionSetService
 * methods let the host drive it.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class MapFragment : Hilt_MapFragment(R.layout.fragment_map) {

    private val binding by viewBinding(FragmentMapBinding::bind)
    /**
     * Scoped to the services_graph back-stack entry, so the same instance is shared with other
     * destinations of that graph and outlives this fragment's view.
     */
    internal val viewModel: MapViewModel by hiltNavGraphViewModels(
        R.id.services_graph,
    )
    /**
     * requireParentFragment throws if this fragment has no parent, so it must always be hosted as
     * a child fragment.
     */
    private val serviceSharedViewModel: ServiceSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Activity-scoped; its isFiltersUpdated emissions make this screen reapply the recharge
     * filters and refresh the badge.
     */
    private val viewModelHeraRechargeFilters: HeraRechargeFilterViewModel by viewModels(
        ownerProducer = { requireActivity() },
    )

    private lateinit var locationPermissionRequester: LocationPermissionsRequester
    private lateinit var locationSettingsRequester: LocationSettingsRequester
    /**
     * Assigned only inside initMapWhenReady, which is why the other methods guard on isInitialized
     * before touching it.
     */
    private lateinit var map: GoogleMap
    private lateinit var markerManager: MarkerManager
    /**
     * Kept so the next position update can remove the previous marker before adding a new one.
     */
    private var markerMyPosition: Marker? = null
    /**
     * Set by the host fragment; it is called with every applyDeviceLocation emission, and those
     * emissions are ignored while it is null.
     */
    var onAddressChange: ((DeviceLocationUiState) -> Unit)? = null

    /**
     * Built with the fragment lifecycle at construction time; its click listeners are set in
     * initializeMap, but its cluster managers exist only after buildClusterManagers runs on map
     * readiness.
     */
    private val clusterController: ClusterController = ClusterController(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives this fragment's lifecycle events as an observer.
        lifecycle.addObserver(viewModel)
        // Requesters are created here so they exist before any permission or settings request is
        // started.
        initializePermissionRequest()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory() // Call onLowMemory() on MapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map must be set up before setupListener, whose badge and filter buttons belong to
        // the same view.
        initializeMap(savedInstanceState)
        setupListener()
    }

    override fun onResume() {
        super.onResume()
        // re-check location permissions on every resume
        onPermissionRequestCompleted(true)
    }

    override fun onPause() {
        super.onPause()

        // the map may not be ready yet
        if (!::map.isInitialized) return

        // The target and zoom go into the graph-scoped view model, which keeps them after this
        // view is destroyed.
        val cameraPos = map.cameraPosition
        viewModel.saveMapLocation(
            location = HeraLocation(
                latitude = cameraPos.target.latitude,
                longitude = cameraPos.target.longitude,
                zoom = cameraPos.zoom,
            ),
        )
    }

    private fun initializeMap(savedInstanceState: Bundle?) {
        // Marks the initializing state before the asynchronous map load begins.
        viewModel.setMapInitializing()

        val mapView = binding.mapView
        // The saved bundle is forwarded by hand to MapView.onCreate; later lifecycle events are
        // tied to the view lifecycle owner through followLifecycle.
        mapView.onCreate(savedInstanceState)
        mapView.followLifecycle(viewLifecycleOwner)

        // Listeners are registered before the cluster managers are built. Hera and environment
        // points share the same handler, while recharge points use their own.
        clusterController.setHeraPointClickListener {
            viewModel.actionClickOnMarker(it)
        }
        clusterController.setEnvironmentPointClickListener {
            viewModel.actionClickOnMarker(it)
        }
        clusterController.setRechargePointClickListener {
            viewModel.actionClickOnMarkerHeraRecharge(it)
        }

        // withStarted runs the block only once the lifecycle is at least STARTED. The two child
        // launches run concurrently, so refreshing the location does not wait for the map.
        lifecycleScope.launch {
            lifecycle.withStarted {
                // allow async concurrency within the initializers
                launch { initMapWhenReady(mapView) } // suspends until ready
                launch { viewModel.triggerLocationRefreshAsync() }
            }
        }
    }

    /**
     * Any exception thrown during setup is logged through Timber and not rethrown. The coroutine
     * suspends until getMapAsync delivers the map to its callback.
     */
    private suspend fun initMapWhenReady(mapView: MapView) = runCatching {
        map = suspendCoroutine { cont -> mapView.getMapAsync { cont.resume(it) } }

        // hide map toolbar, my-location button and compass
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isCompassEnabled = false

        // The initial location is requested before the markers and cluster managers are built.
        viewModel.setupInitialLocation()

        // One MarkerManager is shared by every cluster layer; the own-position marker is added to
        // the map directly instead.
        markerManager = MarkerManager(map)
        clusterController.buildClusterManagers(requireContext(), mapView, map, markerManager)

        // Clusters are recomputed only when the camera stops moving; per-frame movement is
        // reported by the listener set in setMap.
        map.setOnCameraIdleListener { clusterController.onCameraIdle() }

        // Permission state may have been emitted before the map was ready.
        setMap(hasFineLocationPermission())

        // Called last, after the UI settings, clusters and listeners are all in place.
        viewModel.onMapReady()
    }.onFailure { Timber.e(it) }

    private fun setupListener() {
        // Each chip selection is both tracked and applied. The id passed on is null when the chip
        // carries no uiState.
        binding.heraSelectorFilter.onChipItemSelectedListener = HeraChipSelector.OnChipItemSelected {
            viewModel.trackClickTab(it.uiState?.id)
            viewModel.actionFilterTypeChanged(it.uiState?.id)
        }

        binding.fabCenterDeviceLocation.setOnClickListener {
            viewModel.actionCenterDeviceLocation()
        }

        // The badge shows the FiltersManager count at setup time and is refreshed later when
        // filters change or the filter button appears.
        updateHeraRechargeFiltersBadge()
        initializeButtonFilters()
        setShowListServicesRechargeListener()
    }

    private fun setShowListServicesRechargeListener() {
        binding.showListServices.apply {
            setOnClickListener {
                // Default action for service type "3". It is replaced by the listener set when
                // closestPointsWServiceType emits a bundle, and set again when recharge is chosen.
                viewModel.trackShowListClick("3")
                // Both lists are passed as null, so only the service type "3" reaches the list
                // screen.
                val bundleESolo =
                    Bundle().apply {
                        putSerializable("SERVICE_TYPE", "3")
                        putSerializable("SERVICE_LIST", null)
                        putSerializable("RECHARGE_LIST", null)
                    }
                navigateToServiceList(bundleESolo)
            }
        }
    }

    /**
     * The lint suppression covers setMap, which turns on the my-location layer only after checking
     * the fine-location permission.
     */
    @SuppressLint("MissingPermission")
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The recharge list is passed back into the view model, which turns it into recharge point
        // state.
        viewModel.heraRechargeList.observe(viewLifecycleOwner) {
            viewModel.updateHeraRechargePoints(it)
        }

        // Each emission starts the system permission flow through the requester created in
        // onCreate.
        viewModel.askForLocationPermissions.observe(viewLifecycleOwner) {
            requestLocationPermissions()
        }

        viewModel.hasLocationPermissions.observe(viewLifecycleOwner) { hasPermissions ->
            // react to location permission changes (if needed)
            setMap(hasPermissions)
        }

        // FiltersManager.currentPosition is updated even when the map is not ready yet and
        // moveMapToLocation returns without moving the camera.
        viewModel.mapDesiredLocation.observe(viewLifecycleOwner) { location ->
            moveMapToLocation(location)
            FiltersManager.currentPosition =
                HeraLocation(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    zoom = location.zoom,
                )
        }

        viewModel.applyDeviceLocation.observe(viewLifecycleOwner) { location ->
            onAddressChange?.invoke(location)
        }

        viewModel.setMarkerMyPosition.observe(viewLifecycleOwner) {
            setMarkerMyPosition(it)
        }

        // Each POI category feeds its own cluster layer in the controller.
        viewModel.poisHeraPointUiState.observe(viewLifecycleOwner) {
            clusterController.setHeraPointsMarkersFromServices(it)
        }
        viewModel.poisEnvironmentUiState.observe(viewLifecycleOwner) {
            clusterController.setEnvironmentMarkersFromServices(it)
        }
        viewModel.poisRechargeUiState.observe(viewLifecycleOwner) {
            clusterController.setHeraRechargeMarkersFromServices(it)
        }
        viewModel.openBSPoi.observe(viewLifecycleOwner) {
            openBottomSheetPoi(it)
        }
        viewModel.openBSAskLocationPermission.observe(viewLifecycleOwner) {
            openBottomSheetAskLocationPermission(it)
        }

        viewModel.actionCall.observe(viewLifecycleOwner) {
            actionCall(it)
        }
        viewModel.actionDirections.observe(viewLifecycleOwner) {
            actionDirections(it)
        }

        viewModel.actionOpenRifiutologoUrl.observe(viewLifecycleOwner) {
            actionOpenRifiutologoUrl(it)
        }

        viewModel.filtersUiState.observe(viewLifecycleOwner) {
            setFilters(it)
        }

        viewModel.actionOpenLocationSettings.observe(viewLifecycleOwner) {
            navigateToSettings()
        }

        viewModel.navigateToServiceOffice.observe(viewLifecycleOwner) {
            navigateToServiceOffice(it)
        }

        // A true value restores the default listener, replacing any listener set from
        // closestPointsWServiceType. Whichever of the two emits last decides what the button does.
        viewModel.showServicesListAction.observe(viewLifecycleOwner) {
            binding.showListServices.visibility = if (it) View.VISIBLE else View.GONE
            if (it) setShowListServicesRechargeListener()
        }
        viewModelHeraRechargeFilters.isFiltersUpdated.observe(viewLifecycleOwner) {
            viewModel.applyHeraRechargeFilters()
            updateHeraRechargeFiltersBadge()
        }

        viewModel.openAppByPackage.observe(viewLifecycleOwner) {
            openAppByPackage(it)
        }

        // A null bundle hides the button. A non-null bundle shows it and makes a click open the
        // list with exactly that bundle.
        viewModel.closestPointsWServiceType.observe(viewLifecycleOwner) { bundle ->
            binding.showListServices.visibility =
                if (bundle != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            bundle?.let {
                binding.showListServices.apply {
                    setOnClickListener {
                        navigateToServiceList(bundle)
                    }
                }
            }
        }

        // The badge is refreshed whenever the filter button becomes visible, so it never shows a
        // stale count.
        viewModel.showFiltersAction.observe(viewLifecycleOwner) {
            binding.btnFilters.visibility = if (it) View.VISIBLE else View.GONE

            if (it) {
                updateHeraRechargeFiltersBadge()
            }
        }
    }

    /**
     * The my-location layer is switched on only when fine location is granted at call time, and
     * this method never switches it off. Each call replaces the camera-move listener, which
     * reports the visible region, target and zoom on every move.
     */
    private fun setMap(hasLocationPermission: Boolean) {
        // the map may not be ready yet; it is set up again once the map is ready
        if (!::map.isInitialized) return
        val hasPermissionFineLocation = hasFineLocationPermission()
        if (hasPermissionFineLocation) {
            map.isMyLocationEnabled = true
        }
        map.setOnCameraMoveListener {
            val visibleRegion = map.projection.visibleRegion
            val newPosition: LatLng = map.cameraPosition.target
            viewModel.onMapMoved(visibleRegion, newPosition, map.cameraPosition.zoom)
        }
    }

    private fun hasFineLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Emissions that arrive before the map is ready are dropped here.
     */
    private fun moveMapToLocation(location: MapLocationUiState) {
        // the map may not be ready yet
        if (!::map.isInitialized) return
        val cameraUpdate =
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                location.zoom,
            )

        // The animate flag chooses between a smooth animation and an instant jump to the same
        // position and zoom.
        if (location.animate) {
            map.animateCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    /**
     * Each emission replaces the one marker, added directly on the map, so clustering never groups
     * or hides it.
     */
    private fun setMarkerMyPosition(location: HeraLocation) {
        // the map may not be ready yet
        if (!::map.isInitialized) return
        // Add marker - managed out of MarkerManager
        markerMyPosition?.remove()
        // The marker is drawn with the hera_marker_position drawable at the emitted latitude and
        // longitude.
        markerMyPosition = map.addMarker(
            MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.hera_marker_position)),
        )
    }

    private fun actionCall(callIntent: Intent) {
        // If no installed activity can handle the intent, nothing happens and the user gets no
        // feedback.
        if (callIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(callIntent)
        }
    }

    private fun actionDirections(directionsIntent: Intent) {
        // Same resolve check as actionCall: an intent with no handler is silently skipped.
        if (directionsIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(directionsIntent)
        }
    }

    private fun actionOpenRifiutologoUrl(url: String) {
        navigateToWebView(WebViewViewModel.NavArgs.Url(url = url))
    }

    private fun navigateToSettings() {
        locationSettingsRequester.openSettingsDialog(requireContext())
    }

    private fun navigateToServiceOffice(navArgs: RequestServiceOfficeViewModel.NavArgs) {
        // Navigation to the office screen is handed to the view model shared with the parent
        // fragment.
        serviceSharedViewModel.navigateToServiceOffice(navArgs)
    }

    private fun navigateToWebView(navArgs: WebViewViewModel.NavArgs.Url) {
        navigateTo(MainGraphDirections.toWebView(navArgs))
    }

    private fun navigateToServiceList(bundle: Bundle) {
        // The bundle travels as the destination's arguments through the to_serviceListFragment
        // action.
        this.findNavController().navigate(R.id.to_serviceListFragment, bundle)
    }

    private fun setFilters(filters: List<HeraChipSelectorItemUiState>) {
        // The preselected chip is selected, and reported to the listener, each time a new filter
        // list is set.
        binding.heraSelectorFilter.setUiStateList(filters, triggerSelectionCallback = true)
    }

    private fun updateHeraRechargeFiltersBadge() {
        // The count comes from the shared FiltersManager, not from either view model.
        binding.btnFilters.badgeCounter = FiltersManager.number
    }

    private fun initializeButtonFilters() {
        binding.btnFilters.setOnClickListener {
            viewModel.trackFilterClick()
            // A new filter sheet is created and shown under the tag "filtri" on every click.
            BottomSheetMapFiltri().show(childFragmentManager, "filtri")
        }
    }

    /**
     * showNow commits the sheet synchronously. Each result action is routed to its view model
     * handler, and OTHER_INFORMATION is split by whether the extra is a ChargeStation.
     */
    private fun openBottomSheetPoi(config: HeraBottomSheetInfoUiState) {
        HeraBottomSheetInfoPOI.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { dialogTag, action, extra ->
                when (action) {
                    HeraBottomSheetInfoPOI.Action.BOOKING -> viewModel.actionBooking()
                    HeraBottomSheetInfoPOI.Action.CALL -> viewModel.actionCall()
                    HeraBottomSheetInfoPOI.Action.DIRECTIONS -> viewModel.actionDirections(extra)
                    HeraBottomSheetInfoPOI.Action.FOUND_MORE -> viewModel.actionFoundMore()
                    HeraBottomSheetInfoPOI.Action.OPEN_APP -> viewModel.actionOpenApp()
                    HeraBottomSheetInfoPOI.Action.OTHER_INFORMATION ->
                        when (extra) {
                            is HeraBottomSheetInfoUiState.ChargeStation -> viewModel.actionOtherInformationHeraRecharge()
                            else -> viewModel.actionOtherInformation()
                        }
                }
            }.showNow(childFragmentManager, "HeraBottomSheetInfo")
    }

    /**
     * Only the SECOND action, go to settings, is handled; every other action just closes the
     * sheet.
     */
    private fun openBottomSheetAskLocationPermission(config: Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action: Action ->
                if (action == Action.SECOND) viewModel.actionClickOnGoToSettings()
            }.show(childFragmentManager, "AskLocationPermissionBottomSheet")
    }

    private fun initializePermissionRequest() {
        // The result of the permission dialog feeds onPermissionRequestCompleted.
        locationPermissionRequester =
            LocationPermissionsRequester(
                registry = requireActivity().activityResultRegistry,
                lifecycle = lifecycle,
            ) { hasPermissions ->
                onPermissionRequestCompleted(hasPermissions)
            }
        // Returning from location settings refreshes the permission state. Both requester paths
        // end in onLocationPermissionChanged.
        locationSettingsRequester =
            LocationSettingsRequester(
                registry = requireActivity().activityResultRegistry,
                lifecycle = lifecycle,
            ) {
                refreshLocationPermissionState()
            }
    }

    // called once the user has answered the permission request
    private fun onPermissionRequestCompleted(hasPermissions: Boolean) =
        viewModel.onLocationPermissionChanged()

    private fun refreshLocationPermissionState() = viewModel.onLocationPermissionChanged()

    private fun requestLocationPermissions() {
        locationPermissionRequester.startLocationRequest()
    }

    private fun openAppByPackage(packageName: String) {
        // Opens the app with the given package name, or the Play Store page for it when the app is
        // not installed.
        IntentUtils.openAppByPackageOrOpenPlayStore(
            context = requireContext(),
            packageName = packageName,
        )
    }

    // APIs available to external Fragments

    fun actionChangeAddress(location: AddressSearchSelectionResult) {
        // Called by other fragments after an address search; the view model updates the current
        // position.
        viewModel.updateCurrentPosition(location = location)
    }

    /**
     * Overload for a plain coordinate with zoom.
     */
    fun actionChangeAddress(location: HeraLocation) {
        viewModel.updateCurrentPosition(location = location)
    }

    /**
     * Lets the host pick which service point type the map shows.
     */
    fun actionSetService(type: ServiceViewModel.NavArgs.ServicePointType) {
        viewModel.actionSetService(type)
    }
}
