/*
 * Drives the services map screen. It loads service points and charging stations, exposes them as
 * one marker list per category, and decides where the map camera goes. The fragment reports
 * lifecycle events, map readiness, camera moves and taps; the view model answers through LiveData,
 * one-shot events and shared flows. The camera target comes from mapDesiredLocation, which
 * combines map readiness, the desired location and the device location. Charging stations are
 * fetched in two steps, first the station list and then the plug statuses. Each new request
 * cancels the one in flight, and map moves go through a debouncer. The last camera centre and
 * visible region sit in companion fields, which every instance shares.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.coroutines.CoroutineDebounce
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.SphericalUtil
import it.eldato.app.R
import it.eldato.app.business.location.LocationInteractor
import it.eldato.app.business.service.ServicesInteractor
import it.eldato.app.business.service.postmvp.HeraRechargeInteractor
import it.eldato.app.entity.analytics.event.service.AnalyticsServiceEvent
import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.Service
import it.eldato.app.entity.service.postmvp.ChargingStationData
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import it.eldato.app.presentation.map.uiState.FilterMapUiState
import it.eldato.app.presentation.map.utils.*
import it.eldato.app.presentation.map.viewModel.ServiceViewModel.NavArgs.ServicePointType
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationsListUiState
import it.eldato.app.presentation.map.viewModel.uiState.DeviceLocationUiState
import it.eldato.app.presentation.map.viewModel.uiState.MapLocationUiState
import it.eldato.app.ui.map.Poi
import it.eldato.app.ui.map.PoiRecharge
import it.eldato.app.ui.map.fragment.FiltersManager
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MapViewModel @Inject constructor(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val rechargeService: HeraRechargeInteractor,
    internal val locationInteractor: LocationInteractor,
    private val servicesInteractor: ServicesInteractor
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

    /*
    * Poi Hera Point + Green Station
    * */
    private lateinit var servicesList: List<Service>
    /**
     * Holds the selected category id. Null means every category is shown.
     */
    private var currentTypeFilter: String? = null
    /**
     * Holds the seek-bar distance of the last non-first recharge refresh. An equal value skips the
     * refetch in updateRechargeServiceList.
     */
    private var previousDistance: Int = 0
    /**
     * This is non-null while the service list is loading. refreshServices uses it to drop
     * overlapping calls.
     */
    private var fetchServicesJob: Job? = null

    /**
     * Set by actionClickOnMarker. actionCall, actionBooking and the desk or green-station branch
     * of actionDirections read it, so a marker must have been tapped first.
     */
    private lateinit var serviceClicked: Service

    private val _filtersUiState = MutableLiveData<List<HeraChipSelectorItemUiState>>()
    val filtersUiState: LiveData<List<HeraChipSelectorItemUiState>> = _filtersUiState

    private val _poisHeraPointUiState = MutableLiveData<List<Poi>>()
    val poisHeraPointUiState: LiveData<List<Poi>> = _poisHeraPointUiState

    private val _poisEnvironmentUiState = MutableLiveData<List<Poi>>()
    val poisEnvironmentUiState: LiveData<List<Poi>> = _poisEnvironmentUiState

    private val _currentService = MutableStateFlow<String?>(null)
    val currentService: StateFlow<String?> = _currentService
    /**
     * A LiveData view of the StateFlow, so that showFiltersAction can add it as a mediator source.
     */
    private val currentServiceLiveData = _currentService.asLiveData()

    private val _closestPointsWServiceType = MutableLiveData<Bundle>()
    val closestPointsWServiceType: LiveData<Bundle> = _closestPointsWServiceType

    /**
     * A SharedFlow with no replay. A value emitted while nothing collects it is not kept for later
     * collectors.
     */
    private val _closestRechargePoints = MutableSharedFlow<Boolean>()
    val closestRechargePoints: SharedFlow<Boolean> = _closestRechargePoints

    private val _openBSPoi = MutableSingleLiveEvent<HeraBottomSheetInfoUiState>()
    val openBSPoi: LiveData<HeraBottomSheetInfoUiState> = _openBSPoi

    private val _openBSAskLocationPermission = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val openBSAskLocationPermission: LiveData<HeraBottomSheetDialogMessage.Config> = _openBSAskLocationPermission

    private val _actionCall = MutableSingleLiveEvent<Intent>()
    val actionCall: LiveData<Intent> = _actionCall

    private val _actionDirections = MutableSingleLiveEvent<Intent>()
    val actionDirections: LiveData<Intent> = _actionDirections

    private val _actionOpenRifiutologoUrl = MutableSingleLiveEvent<String>()
    val actionOpenRifiutologoUrl: LiveData<String> = _actionOpenRifiutologoUrl

    /*
    * Poi Recharge
    * */
    private val _poisRechargeUiState = MutableLiveData<List<PoiRecharge>>()
    /**
     * These are the recharge markers after filterBySelectedFilters.
     * actionClickOnMarkerHeraRecharge looks up serial numbers here.
     */
    val poisRechargeUiState: LiveData<List<PoiRecharge>> = _poisRechargeUiState

    private var heraRechargeServicesJob: Job? = null
    private var heraRechargeServicesStatusJob: Job? = null

    private val _isFilterButtonVisible = MutableLiveData<Boolean>()
    val isFilterButtonVisible: LiveData<Boolean>
        get() = _isFilterButtonVisible

    // se abbiamo attivato il caricamento di tutte le ricariche al primo avvio
    var preloadAllHeraRecharge = false
        /**
         * When true, fetches use UNLIMITED_RADIUS and cached results, and plug-status calls switch
         * the loading state themselves.
         */
        private set

    private val _heraRechargeList = MutableLiveData<List<ChargingStationData>>()
    val heraRechargeList: LiveData<List<ChargingStationData>> = _heraRechargeList

    private val _openAppByPackage = MutableSingleLiveEvent<String>()
    val openAppByPackage: LiveData<String> = _openAppByPackage

    /**
     * This stays true until the first charging-station list is published.
     * actionChangeCurrentPosition fetches only while it is true.
     */
    val rechargeShouldBeUpdated get() = heraRechargeList.value == null

    /**
     * Set only when a detail request returns exactly one entry. The charge-station branch of
     * actionDirections reads it.
     */
    private lateinit var heraRechargeClicked: ChargingStationDetailData

    /*
    * My Location / current position
    * */
    private var _isMapReady = MutableLiveData(false)

    private val _askForLocationPermissions = MutableSingleLiveEventEmpty()
    val askForLocationPermissions: LiveData<Unit> = _askForLocationPermissions

    /**
     * Assigned in init and updated by LocationPermissionCollector.
     * askForLocationPermissionsIfRequired reads it.
     */
    internal var isLocationPermissionAvailable: Boolean

    private val _applyDeviceLocation = MutableSingleLiveEvent<DeviceLocationUiState>()
    val applyDeviceLocation: LiveData<DeviceLocationUiState> = _applyDeviceLocation

    /**
     * The latest known device location, with repeats removed and failed results mapped to null. As
     * a flow-backed LiveData it collects only while observed, for example through
     * setMarkerMyPosition, so elsewhere its value can lag.
     */
    private val _deviceLocation = locationInteractor.latestKnownLocation.asLiveData().distinctUntilChanged().map { result -> result.getOrNull() }

    /**
     * The location the camera should show. It is null until a search, favourite address, device
     * centring or saved camera position sets it.
     */
    private val _mapDesiredLocation = MutableLiveData<HeraLocation?>(null)

    /**
     * Emits the camera target. The first location after the map becomes ready is applied without
     * animation, using the desired location or else the device location. Later changes to the
     * desired location animate. Device-location changes alone do not move the camera after the
     * first placement.
     */
    val mapDesiredLocation = MediatorLiveData<MapLocationUiState>().apply {

        // These locals are captured by update, so they persist between calls for the life of this
        // mediator.
        var lastKnownLocation: HeraLocation? = null
        var hasChangedLocation = false

        fun update() {

            val mapReady = _isMapReady.value ?: false
            val mapDesiredLocation = _mapDesiredLocation.value
            val deviceLocation = _deviceLocation.value

            /**
             * Reset logic flags when the map is not ready yet.
             * */
            if (!mapReady) {
                // Clearing the flags here means the next time the map becomes ready, for example
                // after setMapInitializing, the camera again jumps without animation.
                lastKnownLocation = null
                hasChangedLocation = false
            }

            // With no map, or nothing to show, the current camera emission stays as it is.
            if (!mapReady || (mapDesiredLocation == null && deviceLocation == null)) {
                return
            }

            if (!hasChangedLocation) {
                // The desired location wins over the device location. For example, a search result
                // set before the map was ready is shown instead of the device fix.
                lastKnownLocation = mapDesiredLocation ?: deviceLocation

                lastKnownLocation?.let {
                    value = MapLocationUiState.build(it, animate = false)
                    hasChangedLocation = true
                }

                // This returns even after a successful first placement, so the same pass does not
                // also emit an animated move.
                return
            }

            if (mapDesiredLocation != null) {
                // Any later trigger with a non-null desired location emits it again with
                // animation, even if it has not changed, for example a permission change.
                value = MapLocationUiState.build(mapDesiredLocation, animate = true)
                lastKnownLocation = mapDesiredLocation
            }
        }

        addSource(_isMapReady) { update() }
        addSource(_mapDesiredLocation) { update() }
        // A permission change re-runs update, which reads the current _deviceLocation value rather
        // than observing it.
        addSource(locationInteractor.hasLocationPermissions.asLiveData()) { update() }
    }

    val showServicesListAction = closestRechargePoints.asLiveData()

    /**
     * Whenever the desired location or the selected category changes, this recomputes the closest
     * services when both are known. It then emits true only for the recharge category.
     */
    val showFiltersAction: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {

        fun update() {
            val location: HeraLocation? = _mapDesiredLocation.value
            val service = currentServiceLiveData.value

            if (location != null && service != null) {
                // Called for its side effect of emitting the closest locations. A failure, such as
                // servicesList not being loaded yet, is caught and logged inside
                // calculateClosestServices.
                calculateClosestServices(service, location)
            }

            value = service == FilterMapUiState.ID_HERA_RECHARGE
        }
        addSource(_mapDesiredLocation) { update() }
        addSource(currentServiceLiveData) { update() }
    }

    private var isHeraPointPreselected = false
    private var isGreenStationPreselected = false
    private var isHeraRechargePreselected = false

    /**
     * onMapMoved sends its recharge refreshes through this helper, using a 1 s window on
     * viewModelScope.
     */
    private val updateRechargeServicesDebouncer = CoroutineDebounce(UPDATE_RECHARGE_SERVICES_DEBOUNCE_MS, viewModelScope)

    /**
     * Publishes the device location for the my-position marker only once the map is ready.
     */
    val setMarkerMyPosition = MediatorLiveData<HeraLocation>().apply {
        fun update() {
            if (_isMapReady.value == true && _deviceLocation.value != null) {
                value = _deviceLocation.value
            }
        }
        addSource(_deviceLocation) { update() }
        addSource(_isMapReady) { update() }
    }

    private val _hasLocationPermissions = locationInteractor.hasLocationPermissions.asLiveData()

    /**
     * Forwards the permission state only while the map is ready. Before that it keeps its previous
     * value.
     */
    val hasLocationPermissions = MediatorLiveData<Boolean>().apply {
        fun update() {
            if (_isMapReady.value == true) {
                value = _hasLocationPermissions.value
            }
        }
        addSource(_hasLocationPermissions) { update() }
        addSource(_isMapReady) { update() }
    }

    private val _actionOpenLocationSettings = MutableSingleLiveEventEmpty()
    val actionOpenLocationSettings: LiveData<Unit> = _actionOpenLocationSettings

    private val _navigateToServiceOffice = MutableSingleLiveEvent<RequestServiceOfficeViewModel.NavArgs>()
    val navigateToServiceOffice: LiveData<RequestServiceOfficeViewModel.NavArgs> = _navigateToServiceOffice

    private val _inputBoxHint = MutableSharedFlow<String>()
    val inputBoxHint: SharedFlow<String> = _inputBoxHint

    init {
        // The permission flag must be read before askForLocationPermissionsIfRequired, which
        // depends on it.
        isLocationPermissionAvailable = locationInteractor.hasLocationPermissions()
        askForLocationPermissionsIfRequired()
        collectLocationPermissionChangesAndRefreshLocation()
    }

    override fun onCreate(owner: LifecycleOwner) {
        trackMapScreen()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Copies the last camera position from the companion field into the desired location, so
        // the mediator can restore the camera later.
        mapLocation?.let { saveMapLocation(it) }
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            locationInteractor.triggerLocationRefresh()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the desired location lets setupInitialLocation centre again on the next start,
        // because it returns early while a location is set.
        _mapDesiredLocation.value = null
    }

    // Refreshes the device location whenever the location permission status changes
    private fun collectLocationPermissionChangesAndRefreshLocation(): Job =
        viewModelScope.launch {
            locationInteractor.hasLocationPermissions.collect {
                locationInteractor.triggerLocationRefresh()
            }
        }

    fun setMapInitializing() {
        // Marking the map not ready makes mapDesiredLocation reset its first-placement state.
        _isMapReady.value = false
    }

    fun onMapReady(loadServices: Boolean = true) {

        // Services are fetched at most once per instance by this path, because an assigned
        // servicesList skips the fetch. Passing false skips it entirely.
        if (loadServices && !::servicesList.isInitialized) {
            refreshServices()
        }

        _isMapReady.value = true
    }

    val currentPosition get() = _mapDesiredLocation.value

    /**
     * There are three modes. In preload mode it fetches around currentPosition, or does nothing
     * without one. On a first update it fetches around the map centre, or else currentPosition.
     * Otherwise it refetches only when the seek-bar distance changed. For example, radius 300 on a
     * first update with a map position gives both radii 160; without a map position the plug
     * radius stays 300 and the points radius is 160.
     */
    fun updateRechargeServiceList(
        radius: Int,
        preload: Boolean,
        firstUpdate: Boolean,
        currentMapPosition: LatLng? = null
    ) {

        // Only the latest request may write results. The separate plug-status job is cancelled in
        // updatePlugsStatus.
        heraRechargeServicesJob?.cancel()

        // Clears the loading state, which a cancelled job may have left on.
        setIsLoading(false)

        if (preload) {

            currentPosition?.let { heraLocation ->

                heraRechargeServicesJob = viewModelScope.launch {

                    setIsLoading(true)

                    updateHeraRechargeServices(
                        location = heraLocation,
                        plugRadius = radius
                    )
                }
            }

            return
        }

        // The explicit map position is preferred, then the desired location. With neither there is
        // nothing to fetch around.
        val location = currentMapPosition?.toHeraLocation() ?: currentPosition ?: return

        if (firstUpdate) {

            val plugRadius =
                when {
                    currentMapPosition != null -> radius.coerceAtMost(MAX_RADIUS)
                    else -> radius
                }

            heraRechargeServicesJob = viewModelScope.launch {
                updateHeraRechargeServices(
                    location = location,
                    plugRadius = plugRadius,
                    pointsRadius = radius.coerceAtMost(MAX_RADIUS)
                )
            }

            return
        }

        // Only FiltersManager.seekBarDistance decides here. If it is unchanged since the last
        // refresh, the current list is assigned again, which notifies observers, and nothing is
        // fetched, whatever radius was passed.
        when (val seekBarDistance = FiltersManager.seekBarDistance) {
            previousDistance ->
                _heraRechargeList.value = _heraRechargeList.value
            else -> {
                previousDistance = seekBarDistance
                heraRechargeServicesJob = viewModelScope.launch {
                    updateHeraRechargeServices(
                        location = location,
                        plugRadius = radius.coerceAtMost(MAX_RADIUS),
                        pointsRadius = radius.coerceAtMost(MAX_RADIUS)
                    )
                }
            }
        }
    }

    /**
     * Step one fetches stations within pointsRadius. On success, step two fetches plug statuses
     * within plugRadius around the same location. A failure in step one goes through
     * emitErrorMessage.
     */
    private suspend fun updateHeraRechargeServices(
        location: HeraLocation,
        plugRadius: Int,
        pointsRadius: Int = plugRadius,
        cached: Boolean = false
    ) {
        val result = rechargeService.getServiceList(
            lon = location.longitude,
            lat = location.latitude,
            rad = pointsRadius,
            cached = cached
        )
        // The loading state turns off after step one. The plug-status step toggles it itself only
        // in preload mode.
        setIsLoading(false)

        result
            .onSuccess { updatePlugsStatus(chargingStations = it, location = location, radius = plugRadius) }
            .onFailure { onGetServiceListFailure(it) }
    }

    /**
     * In preload mode it waits 1 s, then uses the full radius and cached data. Otherwise the
     * radius is capped, so 250 becomes 160.
     */
    fun getRechargeServiceList(centerPoint: LatLng, radius: Int) {

        heraRechargeServicesJob?.cancel()

        heraRechargeServicesJob = viewModelScope.launch {

            if (preloadAllHeraRecharge) {
                delay(1_000)
            }

            val actualRadius = if (preloadAllHeraRecharge) radius else radius.coerceAtMost(MAX_RADIUS)

            updateHeraRechargeServices(
                location = centerPoint.toHeraLocation(),
                plugRadius = actualRadius,
                pointsRadius = actualRadius,
                cached = preloadAllHeraRecharge
            )
        }
    }

    /**
     * A new call cancels the previous status request. On success the statuses are merged into the
     * stations by mapStationStatus and published to heraRechargeList. A failed call leaves that
     * list unchanged.
     */
    private fun updatePlugsStatus(chargingStations: List<ChargingStationData>, location: HeraLocation, radius: Int) {

        heraRechargeServicesStatusJob?.cancel()

        heraRechargeServicesStatusJob = viewModelScope.launch {

            if (preloadAllHeraRecharge) {
                setIsLoading(true)
            }

            val result = rechargeService.getServicesPlugsStatusList(
                lon = location.longitude,
                lat = location.latitude,
                rad = radius,
                radMin = 0,
            )

            if (preloadAllHeraRecharge) {
                setIsLoading(false)
            }

            result
                .onSuccess { _heraRechargeList.value = mapStationStatus(chargingStations, it, preloadAllHeraRecharge) }
        }
    }

    /**
     * Fetches the service points, guarded so that only one fetch runs at a time. The filter chips
     * are emitted once the fetch finishes, whether it succeeded or failed.
     */
    fun refreshServices() {

        if (fetchServicesJob != null) {
            return
        }

        fetchServicesJob = viewModelScope.launch {

            setIsLoading(true)
            val result = servicesInteractor.getServiceList()
            setIsLoading(false)

            /**
             * Note that this happens after having retrieved the services list.
             * */
            emitFiltersUiState()

            // The guard is cleared before the result handlers run, so they may start a new fetch.
            fetchServicesJob = null

            result
                .onSuccess { onGetServiceListSuccess(it) }
                .onFailure { onGetServiceListFailure(it) }
        }
    }

    private fun onGetServiceListSuccess(list: List<Service>) {
        // Storing the list first is what makes servicesList.isInitialized true for emitServices
        // and the marker handlers.
        servicesList = list
        emitServices()
    }

    private fun onGetServiceListFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Builds and emits the closest points for a hera-point or green-station id. The recharge id
     * instead signals the list screen through the shared flow. Any other id does nothing.
     * Exceptions, for example from servicesList not being loaded yet, are logged and returned as a
     * failed Result.
     */
    fun calculateClosestServices(currentService: String, currentPosition: HeraLocation): Result<Unit> = runCatching {
        when (currentService) {
            FilterMapUiState.ID_HERA_POINT -> emitCloseLocations(
                list = CloseLocationsListUiState.buildForHeraPoints(
                    res = resources,
                    services = servicesList,
                    currentPosition = currentPosition
                ),
                filterType = FilterMapUiState.ID_HERA_POINT
            )
            FilterMapUiState.ID_GREEN_STATION -> emitCloseLocations(
                list = CloseLocationsListUiState.buildForGreenStations(
                    res = resources,
                    services = servicesList,
                    currentPosition = currentPosition
                ),
                filterType = FilterMapUiState.ID_GREEN_STATION
            )
            FilterMapUiState.ID_HERA_RECHARGE -> viewModelScope.launch { _closestRechargePoints.emit(true) }
        }
    }.onFailure { Timber.i("Failure: ${it.message}") }

    fun actionFilterTypeChanged(filterValue: String?) {
        currentTypeFilter = filterValue
        // Rebuilds the marker lists for the new category. When the filter is null, every category
        // is shown.
        emitServices()
    }

    /**
     * The loading state is set on and off around synchronous work. The recharge filter button
     * shows only for the recharge category, and the recharge filters are reset for any other
     * selection, including null.
     */
    private fun emitServices() {

        setIsLoading(true)

        _isFilterButtonVisible.value = currentTypeFilter == FilterMapUiState.ID_HERA_RECHARGE

        if (currentTypeFilter != FilterMapUiState.ID_HERA_RECHARGE || currentTypeFilter == null) {
            FiltersManager.resetFilters()
        }

        when (currentTypeFilter) {
            // With no category selected, every loaded category is shown. Recharge markers use
            // whatever station list is cached. Before services load, all three lists are emitted
            // empty.
            null -> if (::servicesList.isInitialized) {
                emitPoisHeraPointUiState(servicesList.filterIsInstance<Service.DeskInformation>().toPoi())
                emitPoisEnvironmentUiState(servicesList.filterIsInstance<Service.GreenStation>().toPoi())
                emitPoisRechargeApplyingFilters(_heraRechargeList.value ?: emptyList())
            } else {
                emitPoisHeraPointUiState(emptyList())
                emitPoisEnvironmentUiState(emptyList())
                emitPoisRechargeApplyingFilters(emptyList())
            }
            else -> {
                // Setting the StateFlow also drives showFiltersAction through
                // currentServiceLiveData.
                _currentService.value = currentTypeFilter

                val pointsHeraPointUiState = mutableListOf<Poi>()
                val pointsEnvironmentUiState = mutableListOf<Poi>()
                val pointsRechargeUiState = mutableListOf<ChargingStationData>()

                if (::servicesList.isInitialized) {
                    when (currentTypeFilter) {
                        FilterMapUiState.ID_HERA_POINT -> pointsHeraPointUiState.addAll(servicesList.filterIsInstance<Service.DeskInformation>().toPoi())
                        FilterMapUiState.ID_GREEN_STATION -> pointsEnvironmentUiState.addAll(servicesList.filterIsInstance<Service.GreenStation>().toPoi())
                        FilterMapUiState.ID_HERA_RECHARGE -> {
                            when (_heraRechargeList.value) {
                                // Without any station list yet, a fetch starts and the recharge
                                // markers are emitted empty for now. The fetched list arrives in
                                // heraRechargeList.
                                null -> updateHeraRechargePOIs()
                                else -> pointsRechargeUiState.addAll(_heraRechargeList.value ?: emptyList())
                            }
                        }
                    }
                } else {
                    // A category selected before services load starts a fetch.
                    // onGetServiceListSuccess then calls emitServices again with the stored
                    // filter.
                    refreshServices()
                }

                emitPoisHeraPointUiState(pointsHeraPointUiState)
                emitPoisEnvironmentUiState(pointsEnvironmentUiState)
                emitPoisRechargeApplyingFilters(pointsRechargeUiState)
            }
        }

        setIsLoading(false)
    }

    /**
     * This needs the camera region and centre stored by onMapMoved, and returns without them. The
     * radius is the seek-bar distance when it is positive, or else the distance in km from the
     * centre to the far-left corner. Preload mode ignores both and asks for the unlimited radius.
     */
    fun updateHeraRechargePOIs() {

        val bounds = mapVisibleRegion ?: return
        val mapCenter = mapLocation ?: return
        val centerPoint = mapCenter.toLatLng()

        if (preloadAllHeraRecharge) {
            updateRechargeServiceList(
                radius = UNLIMITED_RADIUS,
                preload = preloadAllHeraRecharge,
                firstUpdate = _heraRechargeList.value == null,
                null
            )
            return
        }

        updateRechargeServiceList(
            radius = FiltersManager.seekBarDistance.takeIf { it > 0 } ?: calculateRadius(centerPoint, bounds.farLeft),
            preload = preloadAllHeraRecharge,
            firstUpdate = _heraRechargeList.value == null,
            currentMapPosition = centerPoint
        )
    }

    /**
     * This is the debounced path from onMapMoved. It uses the same radius rule as
     * updateHeraRechargePOIs but goes through getRechargeServiceList.
     */
    fun updateRechargeServiceList(visibleRegion: VisibleRegion, target: LatLng) {
        getRechargeServiceList(
            centerPoint = target,
            radius = FiltersManager.seekBarDistance.takeIf { it > 0 } ?: calculateRadius(target, visibleRegion.farLeft)
        )
    }

    fun actionChangeCurrentPosition(position: HeraLocation?, visibleRegion: VisibleRegion?, target: LatLng?) {
        // This fetches only until the first station list has been published. After that, camera
        // moves drive refreshes.
        if (position == null || !rechargeShouldBeUpdated) {
            return
        }

        if (preloadAllHeraRecharge) {
            getRechargeServiceList(centerPoint = LatLng(position.latitude, position.longitude), radius = UNLIMITED_RADIUS)
            return
        }

        if (visibleRegion != null && target != null) {
            getRechargeServiceList(target, calculateRadius(target, visibleRegion.farLeft))
        }
    }

    /**
     * SphericalUtil returns metres, and the result is rounded to whole km. For example, 12,600 m
     * becomes 12.6 and then 13.
     */
    fun calculateRadius(center: LatLng, point: LatLng): Int =
        (SphericalUtil.computeDistanceBetween(point, center) / 1000).roundToInt()

    fun updateHeraRechargePoints(list: List<ChargingStationData>) {
        // Rebuilds every marker list from the current state, including _heraRechargeList.
        emitServices()
    }

    fun onMapMoved(visibleRegion: VisibleRegion, location: LatLng, zoom: Float) {

        // Stores the camera in the shared companion fields, keeping the zoom, which
        // updateHeraRechargePOIs and onPause read later.
        mapVisibleRegion = visibleRegion
        mapLocation = HeraLocation(location.latitude, location.longitude, zoom)

        updateRechargeServicesDebouncer.debounce {
            updateRechargeServiceList(
                visibleRegion = visibleRegion,
                target = location
            )
        }
    }

    fun actionClickOnMarker(poiId: String) {
        // The lookup reads servicesList, which the marker ids come from. An unknown id is reported
        // as an error instead of opening a sheet.
        servicesList.firstOrNull { it.id == poiId }
            .run {
                if (this == null) {
                    emitErrorMessage(Exception("item not found"))
                } else {
                    serviceClicked = this

                    // The when only selects the analytics event. The sheet then opens for either
                    // subtype.
                    when (serviceClicked) {

                        is Service.DeskInformation -> trackEvent(AnalyticsServiceEvent.ShowDetailPoi)
                        is Service.GreenStation -> trackEvent(AnalyticsServiceEvent.ShowDetailGreenStation)
                    }.let {
                        emitOpenBSPoi(
                            poi = serviceClicked.toUiState(resources)
                        )
                    }
                }
            }
    }

    /**
     * Finds the tapped marker by serial number among the current recharge markers, then fetches
     * its detail. The sheet opens only when exactly one detail returns, and it shows the marker's
     * cuStatus. A serial number not among the markers does nothing.
     */
    fun actionClickOnMarkerHeraRecharge(serialNumber: String) {
        trackEvent(event = ServicePostMvpEvent.tapHeraRechargeMarker)
        viewModelScope.launch {
            _poisRechargeUiState.value
                ?.firstOrNull { it.serialNumber == serialNumber }
                ?.let { poiRecharge ->

                    rechargeService
                        .getServiceDetail(
                            sn = serialNumber
                        )
                        .onSuccess {
                            if (it.size == 1) {
                                heraRechargeClicked = it.first()
                                emitOpenBSPoi(
                                    poi = heraRechargeClicked.toUiState(resources, poiRecharge.cuStatus)
                                )
                            }
                        }
                        .onFailure { emitErrorMessage(it) }
                }
        }
    }

    /**
     * Tracks the event for the clicked subtype, then opens the dialer only when the service has a
     * non-null phone number.
     */
    fun actionCall() {
        when (serviceClicked) {
            is Service.DeskInformation -> trackEvent(AnalyticsServiceEvent.CallDetailPoi)
            is Service.GreenStation -> trackEvent(AnalyticsServiceEvent.CallGreenStation)
        }.let { serviceClicked.getPhoneNumberOrNull() }.let { if (it != null) emitActionCall(phoneNumber = it) }
    }

    /**
     * Booking applies only to desk-information points. Any other clicked service, or a null
     * booking-office id, leaves navigation untouched.
     */
    fun actionBooking() {
        trackEvent(AnalyticsServiceEvent.BookAppointment)
        (serviceClicked as? Service.DeskInformation)
            ?.let { it.idExt }
            ?.let {
                _navigateToServiceOffice.value = RequestServiceOfficeViewModel.NavArgs(idBookingOffice = it)
            }
    }

    fun actionDirections(instance: HeraBottomSheetInfoUiState) {
        // The sheet type decides the source. Desk and green-station sheets read serviceClicked,
        // and charge-station sheets read heraRechargeClicked.
        when (instance) {
            is HeraBottomSheetInfoUiState.GreenStation,
            is HeraBottomSheetInfoUiState.DeskInformation ->
                when (serviceClicked) {

                    is Service.DeskInformation -> trackEvent(AnalyticsServiceEvent.ShowDirectionsDetailPoi)
                    is Service.GreenStation -> trackEvent(AnalyticsServiceEvent.ShowDirectionsGreenStation)

                }.let { serviceClicked.getAddressOrNull() }
                    ?.let {
                        emitActionDirections(serviceClicked.latitude, serviceClicked.longitude, it)
                    }
            is HeraBottomSheetInfoUiState.ChargeStation -> {
                trackEvent(event = ServicePostMvpEvent.tapDirectionsHeraRechargeBS)

                // Charging stations keep their coordinates as a string, so they are parsed before
                // building the geo URI.
                val location = getPositionFromString(heraRechargeClicked.geoCoordinates)

                val latitude = location.latitude
                val longitude = location.longitude
                val address = heraRechargeClicked.address.street

                emitActionDirections(latitude, longitude, address)
            }
        }
    }

    fun actionOpenApp() {
        trackEvent(event = ServicePostMvpEvent.tapGoToAppHeraRechargeBS)
        emitOpenRicaricaAppIntent()
    }

    private fun emitOpenRicaricaAppIntent() {
        // The target package name comes from resources, and the screen opens that app by package.
        _openAppByPackage.value = getString(R.string.package_name_ricarica)
    }

    fun actionFoundMore() {
        trackEvent(AnalyticsServiceEvent.GoToRifiutologo)
        emitActionOpenRifiutologoUrl(resources.getString(R.string.green_station_rifiutologo_url))
    }

    fun actionClickOnGoToSettings() = _actionOpenLocationSettings.call()

    fun actionOtherInformation() {
        trackEvent(AnalyticsServiceEvent.ShowInfoDetailPoi)
    }

    fun actionOtherInformationHeraRecharge() {

        trackEvent(
            ServicePostMvpEvent.tapOtherInformationHeraRechargeBS
        )
    }

    /**
     * This only ever sets preselection flags to true. emitFiltersUiState reads them when the
     * service fetch ends, so they must be set before refreshServices completes. ALL changes
     * nothing.
     */
    fun actionSetService(it: ServicePointType) {

        when (it) {

            ServicePointType.OFFICES -> isHeraPointPreselected = true

            ServicePointType.ECOLOGICAL_STATIONS -> isGreenStationPreselected = true

            ServicePointType.CHARGING_STATIONS -> isHeraRechargePreselected = true

            ServicePointType.ALL -> Unit
        }
    }

    fun onLocationPermissionChanged(): Job =
        viewModelScope.launch {
            locationInteractor.triggerLocationPermissionsRefreshStatus()
        }

    /**
     * Fires the request event only if the permission was missing when the view model was created.
     */
    private fun askForLocationPermissionsIfRequired() {
        if (!isLocationPermissionAvailable) {
            _askForLocationPermissions.call()
        }
    }

    fun triggerLocationRefreshAsync() {
        // The periodic refresh is tied to viewModelScope and stops when that scope is cancelled.
        locationInteractor.triggerLocationRefreshPeriodically(viewModelScope)
    }

    fun actionCenterDeviceLocation() {
        trackEvent(AnalyticsServiceEvent.ChooseMyPosition)
        // Only an explicit false opens the permission sheet. A value not known yet falls through
        // to centerDeviceLocation, which checks again.
        if (_hasLocationPermissions.value == false) {
            emitOpenBSAskLocationPermission()
            return
        }
        centerDeviceLocation()
    }

    /**
     * A search result moves the camera through _mapDesiredLocation and puts its full address into
     * the input hint.
     */
    fun updateCurrentPosition(location: AddressSearchSelectionResult?) {
        location ?: return
        _mapDesiredLocation.value = HeraLocation(
            latitude = location.latitude,
            longitude = location.longitude
        )
        emitFullAddress(location.fullAddress.toString())
    }

    fun updateCurrentPosition(location: HeraLocation) {
        _mapDesiredLocation.value = location
    }

    fun setupInitialLocation() {
        // A location restored from onPause or chosen earlier wins over device centring.
        if (_mapDesiredLocation.value != null) {
            return
        }
        centerDeviceLocation()
    }

    /**
     * Fallback order: without permission, the favourite address. Otherwise the cached device
     * location, then a fresh known location, then HeraLocation.ITALY. The camera moves before
     * reverse geocoding, so a failed address lookup still leaves the map centred.
     */
    fun centerDeviceLocation() = viewModelScope.launch {

        if (!locationInteractor.hasLocationPermissions()) {
            navigateToDefaultFavouriteAddress()
            return@launch
        }

        val deviceLocation = _deviceLocation.value
            ?: locationInteractor.getCurrentKnownLocation().getOrNull()
            ?: run {
                _mapDesiredLocation.value = HeraLocation.ITALY
                return@launch
            }

        _mapDesiredLocation.value = deviceLocation

        locationInteractor.getAddressFromLocation(deviceLocation).onSuccess {
            emitFullAddress(it)
            // applyDeviceLocation fires only when the address lookup succeeds, and carries both
            // the location and the address.
            _applyDeviceLocation.value = DeviceLocationUiState(
                location = deviceLocation,
                fullAddress = it
            )
        }
    }

    /**
     * Calling getOrThrow inside runCatching turns a failed lookup into a failure, which is
     * reported as an error, and the function returns null.
     */
    private suspend fun getLocationFromAddress(address: String): HeraLocation? =
        locationInteractor.getLocationFromAddress(address)
            .runCatching {
                HeraLocation(
                    latitude = getOrThrow().latitude,
                    longitude = getOrThrow().longitude
                )
            }
            .onFailure {
                onGetAddressesFailure(it)
            }
            .getOrNull()

    /**
     * Picks the first address marked favourite. With none, or when geocoding fails, it falls back
     * to HeraLocation.DEFAULT. The favourite's name becomes the hint. A failure to load the
     * addresses leaves the camera where it is and reports an error.
     */
    private fun navigateToDefaultFavouriteAddress() =
        viewModelScope.launch {

            setIsLoading(true)
            val result = servicesInteractor.getAddressesList()
            setIsLoading(false)

            if (result.isSuccess) {

                val address = result.getOrThrow()
                    .firstOrNull { it.isFavorite }
                    ?.fullAddress

                val listFavoriteAddress = when (address) {
                    null -> HeraLocation.DEFAULT
                    else -> getLocationFromAddress(address) ?: HeraLocation.DEFAULT
                }

                updateLocationTo(listFavoriteAddress, address)
            }

            result.onFailure { onGetAddressesFailure(it) }
        }

    /**
     * The camera moves only if reverse geocoding succeeds. A custom name replaces the looked-up
     * address in the hint.
     */
    fun updateLocationTo(location: HeraLocation, customAddressName: String? = null) = viewModelScope.launch {

        setIsLoading(true)
        val result = locationInteractor.getAddressFromLocation(location)
        setIsLoading(false)

        result
            .onSuccess {
                emitFullAddress(customAddressName ?: it)
                _mapDesiredLocation.value = location
            }
            .onFailure { onGetAddressesFailure(it) }
    }

    private fun onGetAddressesFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * emit suspends, so it runs in a coroutine. With no collector on inputBoxHint the hint is
     * dropped.
     */
    private fun emitFullAddress(address: String) =
        viewModelScope.launch { _inputBoxHint.emit(address) }

    private fun emitPoisHeraPointUiState(pois: List<Poi>) {
        _poisHeraPointUiState.value = pois
    }

    private fun emitPoisEnvironmentUiState(pois: List<Poi>) {
        _poisEnvironmentUiState.value = pois
    }

    /**
     * Every recharge emission goes through filterBySelectedFilters with the desired location and
     * the preload flag, so the shown markers reflect the current filters.
     */
    private fun emitPoisRechargeApplyingFilters(rechargeList: List<ChargingStationData>) {
        _poisRechargeUiState.value =
            rechargeList.filterBySelectedFilters(_mapDesiredLocation.value, preloadAllHeraRecharge)
                .toPoi()
    }

    private fun emitOpenBSPoi(poi: HeraBottomSheetInfoUiState) {
        _openBSPoi.value = poi
    }

    private fun emitOpenBSAskLocationPermission() {
        _openBSAskLocationPermission.value =
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_location_disabled,
                title = resources.getString(R.string.service_bs_permission_title),
                message = resources.getString(R.string.service_bs_permission_message),
                secondActionLabel = resources.getString(R.string.service_bs_permission_button_action)
            )
    }

    private fun emitActionCall(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Intent(Intent.ACTION_DIAL)
            .apply { data = Uri.parse("tel:$phoneNumber") }
            .let { _actionCall.value = it }
    }

    private fun emitActionDirections(latitude: Double, longitude: Double, address: String) {
        // Builds a geo URI whose query is the coordinates with a label in parentheses. For
        // example, 44.5, 11.3 and "Via Roma" give "geo:0,0?q=44.5,11.3(Via Roma)".
        Intent(Intent.ACTION_VIEW)
            .apply { data = Uri.parse("geo:0,0?q=${latitude},${longitude}($address)") }
            .let { _actionDirections.value = it }
    }

    private fun emitActionDirections(address: String) {

        Intent(Intent.ACTION_VIEW)
            .apply {
                data = Uri.parse("geo:0,0?q=$address")
            }
            .let { _actionDirections.value = it }
    }

    private fun emitActionOpenRifiutologoUrl(url: String) {
        _actionOpenRifiutologoUrl.value = url
    }

    private fun emitFiltersUiState() {
        // The preselection flags from actionSetService decide which chip starts selected.
        _filtersUiState.value = FilterMapUiState.buildSelector(
            res = resources,
            isGreenStationPreselected = isGreenStationPreselected,
            isHeraPointPreselected = isHeraPointPreselected,
            isHeraRechargePreselected = isHeraRechargePreselected
        )
    }

    fun trackShowListClick(type: String) {
        when (type) {
            FilterMapUiState.ID_HERA_POINT -> trackEvent(ServicePostMvpEvent.tapShowListHeraPoint)
            FilterMapUiState.ID_GREEN_STATION -> trackEvent(ServicePostMvpEvent.tapShowListEcoStation)
            FilterMapUiState.ID_HERA_RECHARGE -> trackEvent(ServicePostMvpEvent.tapShowListHeraRecharge)
        }
    }

    fun trackFilterClick() {
        trackEvent(ServicePostMvpEvent.tapFilterHeraRechargeMap)
    }

    /**
     * Maps each enabled FiltersManager key to a localized label in the connector, status or power
     * group, purely for analytics. Keys not listed here are ignored. The seek-bar distance is
     * tracked with a km suffix, so 25 becomes "25km".
     */
    fun applyHeraRechargeFilters() {

        val filters = FiltersManager.filters
        val distance = FiltersManager.seekBarDistance

        val selectedConnector = mutableListOf<String>()
        val selectedStatus = mutableListOf<String>()
        val selectedVoltage = mutableListOf<String>()

        filters.forEach { (key, value) ->
            when (key) {
                "Voltage_Fast" ->
                    if (value) selectedVoltage.add(resources.getString(R.string.filter_fast))
                "Voltage_Default" ->
                    if (value) selectedVoltage.add(resources.getString(R.string.filter_default))
                "Plug_type_Type_3A" ->
                    if (value) selectedConnector.add(resources.getString(R.string.filter_type3a))
                "Plug_type_Type_2_cable" ->
                    if (value) selectedConnector.add(resources.getString(R.string.filter_type2_with_cable))
                "Status_Available" ->
                    if (value) selectedStatus.add(resources.getString(R.string.filter_available))
                "Plug_type_CHAdeMO" ->
                    if (value) selectedConnector.add(resources.getString(R.string.filter_chademo))
                "Plug_type_CCS" ->
                    if (value) selectedConnector.add(resources.getString(R.string.filter_ccs))
                "Status_Not_Available" ->
                    if (value) selectedStatus.add(resources.getString(R.string.filter_not_available))
                "Status_Maintenance" ->
                    if (value) selectedStatus.add(resources.getString(R.string.filter_out_of_service))
                "Voltage_Powered" ->
                    if (value) selectedVoltage.add(resources.getString(R.string.filter_powered))
                "Plug_type_Schuko" ->
                    if (value) selectedConnector.add(resources.getString(R.string.filter_schuko))
                "Plug_type_Type_2" ->
                    if (value) selectedConnector.add(resources.getString(R.string.filter_type2))
                "Voltage_Quick" ->
                    if (value) selectedVoltage.add(resources.getString(R.string.filter_quick))
                "Voltage_Ultra" ->
                    if (value) selectedVoltage.add(resources.getString(R.string.filter_ultra))
            }
        }

        // Refetches with the current filters and seek-bar distance before the analytics event is
        // sent.
        updateHeraRechargePOIs()

        trackEvent(
            ServicePostMvpEvent.ApplyFilter(
                powerOutlet = selectedConnector,
                distance = "${distance}km",
                status = selectedStatus,
                power = selectedVoltage
            )
        )
    }

    fun emitCloseLocations(list: CloseLocationsListUiState, filterType: String) {
        // The list screen reads this bundle under the SERVICE_TYPE and SERVICE_LIST keys, so both
        // keys must match there. The list goes in with putSerializable.
        _closestPointsWServiceType.value = Bundle().apply {
            putSerializable("SERVICE_TYPE", filterType)
            putSerializable("SERVICE_LIST", list)
        }
    }

    fun saveMapLocation(location: HeraLocation) {
        // Setting the desired location makes mapDesiredLocation move the camera, animated once the
        // first placement is done.
        _mapDesiredLocation.value = location
    }

    fun trackMapScreen() =
        trackScreenView(ZalleZaScreen.ServicePostMvp.Map)

    fun trackClickTab(itemId: String?) {
        // This compares against currentTypeFilter, so it must run before actionFilterTypeChanged
        // stores the new tab. Re-tapping the same tab tracks nothing.
        if (currentTypeFilter != itemId && itemId != null) {
            when (itemId) {
                FilterMapUiState.ID_HERA_POINT -> trackEvent(event = AnalyticsServiceEvent.ShowHeraPoint)
                FilterMapUiState.ID_GREEN_STATION -> trackEvent(event = AnalyticsServiceEvent.ShowGreenStation)
                FilterMapUiState.ID_HERA_RECHARGE -> trackEvent(event = AnalyticsServiceEvent.ShowHeraRecharge)
            }
        }
    }

    companion object {
        /**
         * Preload mode uses this radius in place of the capped MAX_RADIUS.
         */
        private const val UNLIMITED_RADIUS = 1_000_000_000

        /**
         * This is in km, the unit calculateRadius and the seek-bar distance use. Non-preload
         * fetches are capped at it.
         */
        private const val MAX_RADIUS = 160
        private const val UPDATE_RECHARGE_SERVICES_DEBOUNCE_MS = 1_000L

        /**
         * Companion fields are shared by every MapViewModel instance and outlive any one of them,
         * so a new instance sees the last camera of an earlier one.
         */
        private var mapLocation: HeraLocation? = null
        private var mapVisibleRegion: VisibleRegion? = null
    }
}

fun LatLng.toHeraLocation(): HeraLocation = HeraLocation(latitude = latitude, longitude = longitude)

/**
 * The zoom stored in HeraLocation is dropped, since LatLng has only coordinates.
 */
fun HeraLocation.toLatLng(): LatLng = LatLng(latitude, longitude)
