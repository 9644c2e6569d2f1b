/*
 * Shows a service screen with a non-interactive map preview, a card for the user's position and
 * three filter cards. Taps go to ServiceMainViewModel, and the map draws what MapViewModel emits.
 * onCreate registers both view models and the location permission and settings requesters as
 * lifecycle observers. onViewCreated then wires the cards, starts the MapView and listens for
 * address search results. The GoogleMap arrives asynchronously into the lateinit map field, and
 * the camera and marker handlers drop emissions until it is set.
 */
package it.eldato.app.ui.map.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.setFragmentResultListenerWithBundle
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ktx.awaitMap
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentServiceMainBinding
import it.eldato.app.databinding.ViewCardMobilityBinding
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.map.uiState.DeviceAddressUiState
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import it.eldato.app.presentation.map.viewModel.MapViewModel
import it.eldato.app.presentation.map.viewModel.SearchLocationViewModel
import it.eldato.app.presentation.map.viewModel.ServiceMainViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.presentation.map.viewModel.uiState.MapLocationUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.followLifecycle
import it.eldato.app.ui.map.LocationPermissionsRequester
import it.eldato.app.ui.map.LocationSettingsRequester
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Hilt annotation names HeraBaseFragment as the real superclass; the generated
 * Hilt_ServiceMainFragment base sits between them and takes the layout resource.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ServiceMainFragment :
    Hilt_ServiceMainFragment(R.layout.fragment_service_main),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * These two flags tell the host, through the delegate interfaces, to show the navigation bar
     * and hide the toolbar for this screen.
     */
    override val hasNavigationBar = true
    override val hasToolbar = false

    /**
     * Bound from the layout given to the constructor, so it is used only from onViewCreated onward
     * and in observers tied to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentServiceMainBinding::bind)

    private val viewModel by viewModels<ServiceMainViewModel>()

    internal val mapViewModel by viewModels<MapViewModel>()

    private val viewModelLocation by viewModels<SearchLocationViewModel>()

    /**
     * Assigned in onCreate by initializePermissionRequest, before any observer that calls
     * requestLocationPermissions is attached.
     */
    private lateinit var locationPermissionRequester: LocationPermissionsRequester

    private lateinit var locationSettingsRequester: LocationSettingsRequester

    /**
     * Set only once awaitMap returns; moveMapToLocation and setMarkerMyPosition check
     * isInitialized and return early before that.
     */
    private lateinit var map: GoogleMap
    /**
     * Keeps the last added marker so the next emission can remove it; null before the first marker
     * or when addMarker returns null.
     */
    private var markerMyPosition: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the view models as observers of the fragment lifecycle, not the view lifecycle,
        // lets them follow the fragment through view recreation.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(mapViewModel)
        initializePermissionRequest()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the permission state on every resume, which covers a return from system
        // settings; the true argument is not read by onPermissionRequestCompleted.
        onPermissionRequestCompleted(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize ui listeners
        binding.cardYourPosition.root.setOnClickListener { viewModel.actionChooseCurrentLocation() }
        binding.fabExpandMap.setOnClickListener { viewModel.actionExpandMap() }

        initializeMapCards()

        // The saved state is passed down because MapView needs its own onCreate call with it
        // before it can be used.
        initializeMap(savedInstanceState)

        subscribeToAddressSearchResult()
    }

    private fun initializeMapCards() {
        // The three cards differ only in icon, label and which filter action of the view model a
        // tap runs.
        binding.cardPointsHera.configure(R.drawable.ic_poi_desk_information, R.string.services_map_action_hera_points) { viewModel.actionFilterHeraPoints() }
        binding.cardEcoStation.configure(R.drawable.ic_poi_green_station, R.string.services_map_action_environment_stations) { viewModel.actionFilterEnvironmentStations() }
        binding.cardRechargeStation.configure(R.drawable.ic_poi_charge_station, R.string.services_map_action_hera_recharge) { viewModel.actionFilterRechargeStations() }
    }

    /**
     * Uses getString, so it must run while the fragment is attached; the card container is marked
     * with the button accessibility role and the whole root is clickable.
     */
    private fun ViewCardMobilityBinding.configure(@DrawableRes icon: Int, @StringRes text: Int, onClick: () -> Unit) {
        this.icon.setImageResource(icon)
        this.textviewComment.setText(getString(text))
        this.cardContainer.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        this.root.setOnClickListener { onClick() }
    }

    private fun subscribeToAddressSearchResult() {
        // A failed result, or a bundle that bundleToUiState cannot turn into a ui state, is
        // ignored; otherwise the address is handed to the view model as the chosen one.
        setFragmentResultListenerWithBundle(AddressSearchFragment::class) { isSuccess, bundle ->
            if (!isSuccess) return@setFragmentResultListenerWithBundle
            val uiState = AddressSearchFragment.bundleToUiState(bundle) ?: return@setFragmentResultListenerWithBundle
            viewModel.actionAddressChosen(uiState)
        }
    }

    private fun initializeMap(savedInstanceState: Bundle?) {
        // set initializing map true
        mapViewModel.setMapInitializing()
        with(binding.mapView) {
            // MapView.onCreate with the saved state must come first, before followLifecycle is
            // given the view lifecycle owner.
            onCreate(savedInstanceState)
            followLifecycle(viewLifecycleOwner)
            // lifecycleScope and lifecycle here are the fragment's, since MapView has neither. The
            // block runs once the fragment is STARTED, and map retrieval and the location refresh
            // run as two separate coroutines so neither waits on the other.
            lifecycleScope.launch {
                lifecycle.withStarted {
                    launch { initMapWhenReady(this@with) }
                    launch { mapViewModel.triggerLocationRefreshAsync() }
                }
            }
        }
    }

    /**
     * The map field is assigned before any camera request, so a location emitted during setup can
     * already move it. Gestures are turned off after the centring call and before
     * onMapReady(false). Any exception is logged and the map may stay unset, which makes later
     * camera and marker emissions no-ops.
     */
    internal suspend fun initMapWhenReady(mapView: MapView) {
        try {
            val map = mapView.awaitMap()
            this.map = map
            map.uiSettings.isMapToolbarEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            map.uiSettings.isCompassEnabled = false
            mapViewModel.centerDeviceLocation()
            map.uiSettings.setAllGesturesEnabled(false)
            mapViewModel.onMapReady(false)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Messages and progress from viewModelLocation are routed to the base fragment's shared
        // indicators.
        bindMessageIndicatorTo(viewModelLocation)
        bindProgressIndicatorTo(viewModelLocation)

        // A true value picks the device-position title; false or null picks the preferred-address
        // title. The address is then refreshed with the same value.
        viewModelLocation.hasLocationPermissions.observe(viewLifecycleOwner) {
            val title = if (it == true) "La tua posizione" else "Indirizzo preferito"
            setCurrentPositionUiState(title)

            viewModelLocation.updateCurrentAddress(it)
        }

        // A null state or a missing addressName shows the fallback text. Only a device-sourced
        // address recentres the map; any other address leaves the camera where it is.
        viewModelLocation.yourPositionCardUiState.observe(viewLifecycleOwner) {
            viewModel.currentLocation = it

            val defaultTitle = "Non disponibile"
            val address = it?.addressName ?: defaultTitle
            setCurrentPositionUiState(address = address)
            // if current position is taken from device then center map
            if (it is DeviceAddressUiState.Device) mapViewModel.centerDeviceLocation()
        }

        viewModel.navigateTo.observe(viewLifecycleOwner) { direction ->
            navigateToDirection(direction)
        }

        // The emitted value is not read; each emission starts a new permission request.
        mapViewModel.askForLocationPermissions.observe(viewLifecycleOwner) {
            requestLocationPermissions()
        }

        mapViewModel.mapDesiredLocation.observe(viewLifecycleOwner) {
            moveMapToLocation(it)
        }

        mapViewModel.setMarkerMyPosition.observe(viewLifecycleOwner) {
            setMarkerMyPosition(it)
        }

        mapViewModel.openBSAskLocationPermission.observe(viewLifecycleOwner) {
            openBottomSheetAskLocationPermission(it)
        }

        mapViewModel.actionOpenLocationSettings.observe(viewLifecycleOwner) {
            navigateToSettings()
        }
    }

    private fun setCurrentPositionUiState(title: String? = null, address: String? = null) {
        title?.let { binding.cardYourPosition.textviewTitle.text = it }
        address?.let { binding.cardYourPosition.textviewComment.text = it }
    }

    private fun navigateToDirection(direction: ServiceMainViewModel.Direction) {
        when (direction) {
            is ServiceMainViewModel.Direction.AddressSearch -> navigateToAddressSearch(direction.navArgs)
            is ServiceMainViewModel.Direction.FullMap -> navigateToMap(direction.navArgs)
        }
    }

    private fun navigateToMap(navArgs: ServiceViewModel.NavArgs) =
        findNavController().navigate(MainGraphDirections.actionGlobalToServiceGraph(navArgs))

    /**
     * Search always opens with NavArgs(false). The chosen address comes back through the result
     * listener set up in subscribeToAddressSearchResult.
     */
    private fun navigateToAddressSearch(navArgs: ServiceViewModel.NavArgs) =
        findNavController().navigate(MainGraphDirections.actionGlobalToSearchAddress(AddressSearchViewModel.NavArgs(false)))

    private fun moveMapToLocation(location: MapLocationUiState) {
        // the map may not be ready yet
        if (!::map.isInitialized) return
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude),
            location.zoom
        )
        // Example: latitude 44.5, longitude 11.3, zoom 15 with animate true gives an animated move
        // centred there at zoom 15. With animate false it jumps straight there.
        when {
            location.animate -> map.animateCamera(cameraUpdate)
            else -> map.moveCamera(cameraUpdate)
        }
    }

    private fun setMarkerMyPosition(location: HeraLocation) {
        // the map may not be ready yet
        if (!::map.isInitialized) return
        // Each emission replaces the one marker.
        markerMyPosition?.remove()
        // The marker uses a fixed drawable and is placed at the emitted coordinates.
        markerMyPosition = map.addMarker(
            MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.hera_marker_position))
        )
    }

    private fun navigateToSettings() {
        locationSettingsRequester.openSettingsDialog(requireContext())
    }

    /**
     * Only the SECOND action, going to settings, is passed to the view model; every other action
     * is ignored. The tag names the sheet in childFragmentManager.
     */
    private fun openBottomSheetAskLocationPermission(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(
                childFragmentManager,
                viewLifecycleOwner
            ) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.SECOND -> mapViewModel.actionClickOnGoToSettings()
                    else -> Unit
                }
            }.show(childFragmentManager, "AskLocationPermissionBottomSheet")
    }

    private fun initializePermissionRequest() {
        // Both requesters use the activity's result registry and this fragment's lifecycle. They
        // are created in onCreate, before the observers that call requestLocationPermissions
        // are attached.
        locationPermissionRequester = LocationPermissionsRequester(requireActivity().activityResultRegistry, lifecycle) { onPermissionRequestCompleted(it) }
        // Coming back from the settings dialog ends in the same view model call as a finished
        // permission request.
        locationSettingsRequester = LocationSettingsRequester(requireActivity().activityResultRegistry, lifecycle) { refreshLocationPermissionState() }

        lifecycle.addObserver(locationPermissionRequester)
        lifecycle.addObserver(locationSettingsRequester)
    }

    /**
     * The hasPermissions flag is not passed on. This method and refreshLocationPermissionState
     * call the same view model method, so permission results, settings returns and resumes are all
     * handled alike.
     */
    private fun onPermissionRequestCompleted(hasPermissions: Boolean) = mapViewModel.onLocationPermissionChanged()

    private fun refreshLocationPermissionState() = mapViewModel.onLocationPermissionChanged()

    private fun requestLocationPermissions() = locationPermissionRequester.startLocationRequest()
}
