/*
 * Drives an address-search screen where the user picks a location from saved addresses, the
 * device's current position or place search results, and returns that choice together with its
 * coordinates. The init block loads the device location and the saved address list, and restores
 * any previous search, each reporting back through LiveData. User actions come in through the
 * public action methods. Each one either resolves coordinates through the location or places
 * interactors and emits the result on returnLocation, or switches which list the view shows.
 * Repository calls bracket the shared loading flag, and failures are sent to emitErrorMessage.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.coroutines.CoroutineDebounce
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.business.location.LocationInteractor
import it.eldato.app.business.searchPlaces.SearchPlacesInteractor
import it.eldato.app.business.service.ServicesInteractor
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.service.AnalyticsServiceEvent
import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.location.LocationAddress
import it.eldato.app.entity.places.PlacesExceptions
import it.eldato.app.entity.searchPlaces.Place
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.uiState.AddressUiState
import it.eldato.app.presentation.map.uiState.DeviceAddressUiState
import it.eldato.app.presentation.map.uiState.PlaceSearchResultUiState
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class AddressSearchViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val locationInteractor: LocationInteractor,
    private val servicesInteractor: ServicesInteractor,
    private val searchPlacesInteractor: SearchPlacesInteractor,
) : HeraBaseViewModel(application) {

    companion object {
        /**
         * Debounce window in milliseconds, passed to searchDebouncer for search-term changes.
         */
        private const val DEBOUNCE_SEARCH_TIME_MS = 500L
    }

    /**
     * Cached result of the last successful device-location lookup; actionCurrentLocationClick can
     * only return the device position while this is non-null.
     */
    private var deviceLocationAddress: LocationAddress? = null
    
    private val _returnLocation = MutableSingleLiveEvent<AddressSearchSelectionResult>()
    val returnLocation: LiveData<AddressSearchSelectionResult> = _returnLocation

    private val _onCancel = MutableSingleLiveEventEmpty()
    val onCancel: LiveData<Unit> = _onCancel

    private val _showEmptyState = MutableSingleLiveEventEmpty()
    val showEmptyState: LiveData<Unit> = _showEmptyState

    private val _showAddresses = MutableSingleLiveEventEmpty()
    val showAddresses: LiveData<Unit> = _showAddresses

    private val _showPlaces = MutableSingleLiveEventEmpty()
    val showPlaces: LiveData<Unit> = _showPlaces

    private val _addresses = MutableLiveData<List<AddressUiState>>()
    val addresses: LiveData<List<AddressUiState>> = _addresses

    private val _places = MutableLiveData<List<PlaceSearchResultUiState>>()
    val places: LiveData<List<PlaceSearchResultUiState>> = _places

    private val _isLoadingAddresses = MutableLiveData<Boolean>()
    val isLoadingAddresses: LiveData<Boolean> = _isLoadingAddresses

    private val _deviceLocationUiState = MutableLiveData<DeviceAddressUiState>()
    val deviceLocationUiState: LiveData<DeviceAddressUiState> = _deviceLocationUiState

    private val _searchTerm = MutableSingleLiveEvent<String>()
    val searchTerm: LiveData<String> = _searchTerm

    private val _openKeyboardIfNeeded = MutableSingleLiveEventEmpty()
    val openKeyboardIfNeeded: LiveData<Unit> = _openKeyboardIfNeeded

    private val _showDeviceLocationDisabledMessage =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showDeviceLocationDisabledMessage: LiveData<HeraBottomSheetDialogMessage.Config> =
        _showDeviceLocationDisabledMessage

    private val _navigateToDeviceLocationSettings = MutableSingleLiveEventEmpty()
    val navigateToDeviceLocationSettings: LiveData<Unit> = _navigateToDeviceLocationSettings

    /**
     * Read once at construction, before the init block runs, and re-read only in
     * onLocationSettingsChanged.
     */
    private var isLocationPermissionAvailable = locationInteractor.hasLocationPermissions()

    // Delays place searches until the search term stops changing
    private val searchDebouncer =
        CoroutineDebounce(DEBOUNCE_SEARCH_TIME_MS, viewModelScope)

    /**
     * Screen arguments read from the SavedStateHandle; only focusOnSearchField is used, to decide
     * whether to request the keyboard.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * The three steps are independent: the first two launch coroutines, while restorePreviousState
     * runs synchronously and decides the initial list mode before either lookup completes.
     */
    init {
        updateDeviceLocation()
        fetchAddresses()
        restorePreviousState()
    }

    /**
     * If the places interactor still holds a previous search, the term and its results are emitted
     * again so the screen reopens where it was left; otherwise the saved-address list is shown.
     */
    private fun restorePreviousState() {
        val latestSearch = searchPlacesInteractor.getLatestSearchResult()
        if (latestSearch != null) {
            emitSearchedTerm(latestSearch.searchTerm)
            onSearchTermSuccess(latestSearch.places)
        } else {
            emitShowAddressState()
        }
    }

    private fun updateDeviceLocation() {
        // The two branches are complementary, so exactly one runs: with permission the address is
        // fetched, without it the unavailable placeholder is shown.
        when {
            isLocationPermissionAvailable -> refreshDeviceLocationAddress()
            !isLocationPermissionAvailable -> emitDeviceLocationUnavailable()
        }
    }

    /**
     * Uses its own loading flag, separate from the shared setIsLoading, and clears it before
     * handling the result so it turns off on failure too.
     */
    private fun fetchAddresses() = viewModelScope.launch {
        emitIsLoadingAddresses(true)
        val result = servicesInteractor.getAddressesList()
        emitIsLoadingAddresses(false)
        result
            .onSuccess { addresses -> updateAddressList(addresses) }
            .onFailure { error -> emitErrorMessage(error) }
    }

    private fun emitIsLoadingAddresses(isLoading: Boolean) {
        _isLoadingAddresses.value = isLoading
    }

    private fun updateAddressList(addresses: List<HeraAddress>) {
        emitAddressesList(AddressUiState.build(resources, addresses))
    }

    /**
     * Geocodes an address string. On failure it emits the error and returns null, so callers just
     * stop with no separate error handling.
     */
    private suspend fun getLocationFromAddress(address: String): HeraLocation? {
        setIsLoading(true)
        val result = locationInteractor.getLocationFromAddress(address)
        setIsLoading(false)

        result.onFailure { error ->
            emitErrorMessage(error)
        }

        return result.getOrNull()
    }

    /**
     * Failures only emit an error; deviceLocationAddress keeps its previous value, which may be
     * null.
     */
    private fun refreshDeviceLocationAddress() = viewModelScope.launch {
        setIsLoading(true)
        val result = locationInteractor.getCurrentLocationAddress()
        setIsLoading(false)
        result
            .onSuccess { locationAddress ->
                onRefreshDeviceLocationAddressSuccess(locationAddress)
            }
            .onFailure { error ->
                emitErrorMessage(error)
            }
    }

    private fun onRefreshDeviceLocationAddressSuccess(locationAddress: LocationAddress) {
        deviceLocationAddress = locationAddress
        showDeviceLocationInfo(locationAddress.address)
        // The keyboard request fires only on this success path, so when permission is missing or
        // the lookup fails it is never requested.
        if (navArgs.focusOnSearchField) _openKeyboardIfNeeded.call()
    }

    private fun showDeviceLocationInfo(address: String) {
        emitDeviceLocationInfo(DeviceAddressUiState.Device(address))
    }

    /**
     * The analytics event is sent before geocoding, so it is tracked even when the lookup fails
     * and no location is returned.
     */
    fun actionAddressClick(address: AddressUiState) = viewModelScope.launch {
        trackEventAddressClick(address)
        val location = getLocationFromAddress(address.addressName) ?: return@launch
        emitChosenLocation(address, location)
    }

    /**
     * Place results carry only an id, so coordinates are fetched from the places interactor before
     * the selection can be returned; no analytics event is sent here.
     */
    fun actionPlaceClick(result: PlaceSearchResultUiState) = viewModelScope.launch {
        val location = getPlaceLocation(result.placeId) ?: return@launch
        emitChosenLocation(result, location)
    }

    /**
     * Tracking happens on every tap. With no cached device address, because permission is missing
     * or the lookup is pending or failed, the user is shown the location-disabled bottom sheet
     * instead.
     */
    fun actionCurrentLocationClick() {
        trackYourPositionClick()
        deviceLocationAddress?.let { deviceLocationAddress ->
            emitChosenLocation(
                selectedLocation = AddressUiState.buildForDeviceLocation(
                    resources,
                    deviceLocationAddress.address,
                ),
                location = deviceLocationAddress.location
            )
        } ?: run {
            emitDeviceLocationDisabledMessage()
        }
    }

    fun actionOpenLocationSettings() {
        trackGoToSettingsClick()
        emitNavigateToDeviceLocationSettings()
    }

    /**
     * Meant to run after the user returns from the settings screen: refreshes the permission flag
     * and then reruns the same branch as the init block.
     */
    fun onLocationSettingsChanged() {
        isLocationPermissionAvailable = locationInteractor.hasLocationPermissions()
        updateDeviceLocation()
    }

    /**
     * Each change is passed to the debouncer. The term, which may be null, is forwarded unchanged
     * to searchPlaces, and how null or blank input is handled is left to the interactor.
     */
    fun actionSearchTermChanged(value: String?) {
        searchDebouncer.debounce {
            fetchPlaces(value)
        }
    }

    private suspend fun getPlaceLocation(placeId: String): HeraLocation? {
        setIsLoading(true)
        val result = searchPlacesInteractor.fetchPlaceLocation(placeId)
        setIsLoading(false)

        result.onFailure { error ->
            emitErrorMessage(error)
        }

        return result.getOrNull()
    }

    /**
     * The loading flag is cleared inside also, before onSuccess or onFailure runs, so it ends up
     * false on both paths.
     */
    private suspend fun fetchPlaces(value: String?) {
        setIsLoading(true)
        searchPlacesInteractor
            .searchPlaces(value)
            .also { setIsLoading(false) }
            .onSuccess { searchResult ->
                onSearchTermSuccess(searchResult.places)
            }
            .onFailure { error ->
                onSearchTermFailure(error)
            }
    }

    /**
     * Shared by live searches and restorePreviousState. An empty list shows the empty state; any
     * other list replaces the results and switches to them.
     */
    private fun onSearchTermSuccess(places: List<Place>) {
        if (places.isEmpty()) {
            emitShowEmptyState()
        } else {
            showPlaces(places)
        }
    }

    /**
     * A NoSearch failure is not shown as an error: the view goes back to the saved-address list,
     * for example when the search term has been cleared.
     */
    private fun onSearchTermFailure(throwable: Throwable) = when (throwable) {
        is PlacesExceptions.NoSearch -> emitShowAddressState()
        else -> emitErrorMessage(throwable)
    }

    /**
     * The list is emitted before the show event, so the results view already has its data when it
     * becomes visible.
     */
    private fun showPlaces(places: List<Place>) {
        emitResultsList(PlaceSearchResultUiState.buildFrom(places))
        emitShowResultsState()
    }

    /**
     * The stored search is reset before the cancel event is sent, so a later instance's
     * restorePreviousState finds nothing and opens on the address list.
     */
    fun actionCancel() = viewModelScope.launch {
        searchPlacesInteractor.resetSearchedPlaces()
        emitCancel()
    }

    private fun emitChosenLocation(selectedLocation: AddressUiState, location: HeraLocation) {
        _returnLocation.value = AddressSearchSelectionResult.build(selectedLocation, location)
    }

    /**
     * Unlike the address overload, building a result from a place result also needs resources.
     */
    private fun emitChosenLocation(selectedPlace: PlaceSearchResultUiState, location: HeraLocation) {
        _returnLocation.value =
            AddressSearchSelectionResult.build(resources, selectedPlace, location)
    }

    /**
     * Called only while restoring a previous search, so the view can put the old term back in the
     * field.
     */
    private fun emitSearchedTerm(term : String) {
        _searchTerm.value = term
    }

    private fun emitShowEmptyState() {
        _showEmptyState.call()
    }

    private fun emitShowAddressState(){
        _showAddresses.call()
    }

    private fun emitShowResultsState(){
        _showPlaces.call()
    }

    private fun emitAddressesList(addresses: List<AddressUiState>) {
        _addresses.value = addresses
    }

    private fun emitResultsList(results: List<PlaceSearchResultUiState>) {
        _places.value = results
    }

    private fun emitDeviceLocationUnavailable() {
        // Built from resources, unlike the Device state, which only wraps the resolved address
        // string.
        _deviceLocationUiState.value = DeviceAddressUiState.buildUnavailable(resources)
    }

    private fun emitDeviceLocationInfo(uiState : DeviceAddressUiState) {
        _deviceLocationUiState.value = uiState
    }

    private fun emitCancel() {
        _onCancel.call()
    }

    private fun emitDeviceLocationDisabledMessage() {
        _showDeviceLocationDisabledMessage.value =
            AddressSearchUiState.buildDeviceLocationDisabledBottomSheet(resources)
    }

    private fun emitNavigateToDeviceLocationSettings() {
        _navigateToDeviceLocationSettings.call()
    }

    /**
     * Records the address type name and whether the address is a favourite for the analytics
     * event.
     */
    private fun trackEventAddressClick(address: AddressUiState) {
        trackEvent(
            AnalyticsServiceEvent.AddressSelectionEvent(
                addressType = address.addressTypeTrack.addressTypeName,
                isFavouriteAddress = address.isFavourite
            )
        )
    }

    fun trackYourPositionClick(){
        trackEvent(ServicePostMvpEvent.tapYourPositionSearchLocation)
    }

    fun trackGoToSettingsClick(){
        trackEvent(ServicePostMvpEvent.tapGoToSettingsSearchLocation)
    }

    /**
     * Parcelable so it can be stored in and read back from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(val focusOnSearchField: Boolean) : Parcelable
}
