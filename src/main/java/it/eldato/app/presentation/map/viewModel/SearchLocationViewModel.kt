/*
 * Works out which address to show on a "your position" card and publishes it as a
 * DeviceAddressUiState. With location permission, it reads the last known device location and
 * reverse-geocodes it into a Device state. Without permission, it loads the saved addresses and
 * shows the first favourite. If none is a favourite, it reverse-geocodes HeraLocation.DEFAULT
 * instead. Each async step runs in viewModelScope and toggles the shared loading flag around its
 * interactor call, and errors go to emitErrorMessage. The lookup starts once at construction and
 * can be rerun through updateCurrentAddress.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import it.eldato.app.business.location.LocationInteractor
import it.eldato.app.business.service.ServicesInteractor
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.uiState.AddressUiState
import it.eldato.app.presentation.map.uiState.DeviceAddressUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class SearchLocationViewModel @Inject constructor(
    application: Application,
    private val locationInteractor: LocationInteractor,
    private val servicesInteractor: ServicesInteractor,
) : HeraBaseViewModel(application) {

    /**
     * A null card state means no address could be resolved after a reverse-geocoding failure. It
     * is also the value before any lookup completes.
     */
    private val _yourPositionCardUiState = MutableLiveData<DeviceAddressUiState?>()
    val yourPositionCardUiState: MutableLiveData<DeviceAddressUiState?> = _yourPositionCardUiState

    /**
     * Holds the last location sent to reverse geocoding, whether that is the device location or
     * the default one.
     */
    private var myLocation: HeraLocation? = null

    private val _hasLocationPermissions: LiveData<Boolean?> =
        locationInteractor.hasLocationPermissions.asLiveData()

    /**
     * Mirrors the interactor's permission flow, converted to LiveData, so the view can react to
     * permission changes. As a MediatorLiveData, it only follows its source while it has an active
     * observer.
     */
    val hasLocationPermissions: MediatorLiveData<Boolean?> =
        MediatorLiveData<Boolean?>().apply {
            addSource(_hasLocationPermissions) { value = _hasLocationPermissions.value }
        }

    init {
        updateCurrentAddress()
    }

    /**
     * This is a synchronous check, separate from the hasLocationPermissions flow property. It is
     * read again at several steps, so granting or revoking permission between steps changes which
     * branch the later steps take.
     */
    private fun isLocationPermissionAvailable() = locationInteractor.hasLocationPermissions()

    private fun setYourPositionCardUiState(
        isLocationPermissionAvailable: Boolean,
        addresses: List<AddressUiState>,
    ) {
        // A true permission passed by the caller wins even when the interactor reports none. In
        // that case the addresses list is dropped and the device location is read instead.
        if (isLocationPermissionAvailable) {
            getLocationAndGetAddressFromIt()
        } else {
            // Without a favourite address the default location is used
            addresses.filter { it.isFavourite }.firstOrNull()?.let {
                // Only the first favourite is used, and its stored name is shown without
                // geocoding. The elvis branch runs only when there is no favourite, because the
                // let body returns Unit, which is not null.
                emitYourPositionCardUiState(
                    DeviceAddressUiState.Favourite(addressName = it.addressName)
                )
            } ?: onGetLocationSuccess(location = HeraLocation.DEFAULT)
        }
    }

    /**
     * Example: called with true while the interactor reports no permission, it loads the
     * addresses, and setYourPositionCardUiState(true, ...) then starts a device location read.
     * When called with null, the interactor's answer decides the branch.
     */
    fun updateCurrentAddress(locationPermission: Boolean? = null) = viewModelScope.launch {
        if (isLocationPermissionAvailable()) {
            getLocationAndGetAddressFromIt()
        } else {
            setIsLoading(true)
            // Using also clears loading as soon as the call returns, before either result branch
            // runs, so the flag is turned off on both success and failure.
            servicesInteractor.getAddressesList().also {
                setIsLoading(false)
            }.onSuccess {
                onGetAddressesSuccess(it, locationPermission)
            }.onFailure {
                onGetAddressesFailure(it)
            }
        }
    }

    private fun onGetAddressesSuccess(addresses: List<HeraAddress>, permission: Boolean?) {
        emitAddressesList(
            addresses = AddressUiState.build(resources, addresses),
            permission = permission
        )
    }

    private fun onGetAddressesFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * The location read has just cleared loading, and this call sets it again, so the flag drops
     * briefly between the two steps.
     */
    private fun getAddressFromLocation(location: HeraLocation) = viewModelScope.launch {
        setIsLoading(true)
        locationInteractor.getAddressFromLocation(location).also {
            setIsLoading(false)
        }.onSuccess {
            onGetAddressFromLocationSuccess(it)
        }.onFailure {
            onGetAddressFromLocationFailure(it)
        }
    }

    private fun onGetAddressFromLocationSuccess(address: String) {
        // Permission is checked again here rather than passed in. As a result, the geocoded
        // default location is labelled Favourite whenever permission is missing.
        if (isLocationPermissionAvailable()) {
            emitYourPositionCardUiState(DeviceAddressUiState.Device(addressName = address))
        } else {
            emitYourPositionCardUiState(DeviceAddressUiState.Favourite(addressName = address))
        }
    }

    private fun onGetAddressFromLocationFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
        // Setting the card to null stops an earlier address from staying visible after a failed
        // lookup.
        emitYourPositionCardUiState(null)
    }

    private fun getLocationAndGetAddressFromIt() = viewModelScope.launch {
        setIsLoading(true)
        locationInteractor.getCurrentKnownLocation().also {
            setIsLoading(false)
        }.onSuccess {
            onGetLocationSuccess(location = it)
        }.onFailure {
            onGetLocationFailure(it)
        }
    }

    private fun onGetLocationSuccess(location: HeraLocation) {
        myLocation = location
        getAddressFromLocation(location)
    }

    /**
     * Unlike a geocoding failure, a failed location read leaves the card unchanged.
     */
    private fun onGetLocationFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * A null permission means the caller gave no answer, so the interactor's current answer is
     * used.
     */
    private fun emitAddressesList(addresses: List<AddressUiState>, permission: Boolean?) {
        if (permission != null) {
            setYourPositionCardUiState(permission, addresses)
        } else {
            setYourPositionCardUiState(isLocationPermissionAvailable(), addresses)
        }
    }

    private fun emitYourPositionCardUiState(uiState: DeviceAddressUiState?) {
        _yourPositionCardUiState.value = uiState
    }
}
