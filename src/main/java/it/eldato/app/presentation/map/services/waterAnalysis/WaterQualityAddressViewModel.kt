/*
 * Drives the water-quality address screen, keeping the chosen address and its coordinates in one
 * UI state. At creation it publishes an empty state, then asynchronously loads the user's
 * favourite address, geocodes it and replaces the state with a favourite-address state. User
 * actions either swap the state for a picked address or emit navigation events through
 * `MutableSingleLiveEvent`: one opens the address picker, the other carries the current state's
 * latitude and longitude to the results screen. `canSeeResult` is derived from the same state, so
 * every state change updates it too.
 */
package it.eldato.app.presentation.map.services.waterAnalysis

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.business.location.LocationInteractor
import it.eldato.app.business.service.ServicesInteractor
import it.eldato.app.entity.analytics.event.waterquality.WaterQualityEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityAddressUiState
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class WaterQualityAddressViewModel @Inject constructor(
    application: Application,
    private val servicesInteractor: ServicesInteractor,
    private val locationInteractor: LocationInteractor
) : HeraBaseViewModel(application) {

    private val _locationUiState = MutableLiveData<WaterQualityAddressUiState>()
    val locationUiState: LiveData<WaterQualityAddressUiState> = _locationUiState

    /**
     * Recomputed on every state emission: false while `isZero()` holds for the location, as with
     * the empty state set in `init`.
     */
    val canSeeResult: LiveData<Boolean> = locationUiState.map {
        !it.location.isZero()
    }

    private val _navigateToResults = MutableSingleLiveEvent<ServicesWaterQualityViewModel.NavArgs>()
    val navigateToResults: LiveData<ServicesWaterQualityViewModel.NavArgs> = _navigateToResults

    private val _navigateToAddressPicker = MutableSingleLiveEvent<AddressSearchViewModel.NavArgs>()
    val navigateToAddressPicker: LiveData<AddressSearchViewModel.NavArgs> = _navigateToAddressPicker

    /**
     * The empty state goes out first so observers have a value before the coroutine finishes; if
     * the favourite lookup fails, this empty state stays in place.
     */
    init {
        emitLocationUiState(WaterQualityAddressUiState.buildEmpty())
        fetchFavoriteLocation()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.WaterQuality.Main)
    }

    /**
     * Two dependent steps. The favourite's `fullAddress` is geocoded, and `getOrThrow` on either
     * result aborts the block before anything is emitted.
     */
    private fun fetchFavoriteLocation() = viewModelScope.launch {
        setIsLoading(true)
        runCatching {
            val favoriteAddress = servicesInteractor.getFavoriteAddress().getOrThrow()
            val location =
                locationInteractor.getLocationFromAddress(favoriteAddress.fullAddress).getOrThrow()
            emitLocationUiState(
                WaterQualityAddressUiState.buildFavorite(
                    res = resources,
                    fullAddress = favoriteAddress.fullAddress,
                    location = location
                )
            )
        }.also {
            // `also` runs on success and failure alike, so loading is cleared before `onFailure`
            // reports the error.
            setIsLoading(false)
        }.onFailure {
            emitErrorMessage(it)
        }
    }

    fun actionAddressChanged(address: AddressSearchSelectionResult) {
        emitLocationUiState(WaterQualityAddressUiState.build(resources, address))
    }

    fun actionClickCurrentLocation() {
        trackEvent(WaterQualityEvent.ChangeAddressTap)
        emitNavigateToAddressPicker()
    }

    fun actionNavigateToResults() {
        trackEvent(WaterQualityEvent.GoToResultsTap)
        // The event is tracked even when this returns early. After `init`, a state is always
        // present, so the return only guards the nullable type.
        val address = _locationUiState.value ?: return
        emitNavigateToResults(address.location)
    }

    private fun emitNavigateToResults(location: HeraLocation) {
        // Coordinates are copied unchecked; a zero location is passed through unless
        // `canSeeResult` is consulted first.
        _navigateToResults.value = ServicesWaterQualityViewModel.NavArgs(location.latitude, location.longitude)
    }

    private fun emitLocationUiState(uiState: WaterQualityAddressUiState) {
        _locationUiState.value = uiState
    }

    private fun emitNavigateToAddressPicker() {
        _navigateToAddressPicker.value = AddressSearchViewModel.NavArgs(false)
    }
}
