/*
 * Drives the services landing screen. Each user action first logs an analytics event, then posts a
 * Direction to navigateTo for the screen to act on. The map shortcuts build their map arguments
 * from the address name held in currentLocation, and they only log the tap while it is null. A
 * chosen search result supplies its own coordinates and full address instead. As a lifecycle
 * observer, the class logs the landing screen view each time the lifecycle it is registered with
 * resumes.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.uiState.DeviceAddressUiState
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import javax.inject.Inject

class ServiceMainViewModel @Inject constructor(application: Application) :
    HeraBaseViewModel(application), DefaultLifecycleObserver {

    /**
     * This is set from outside the class. The four map shortcuts read only its addressName, and
     * when it is null they log the tap but emit no navigation.
     */
    var currentLocation: DeviceAddressUiState? = null

    /**
     * Every navigation in this class writes to this backing event, and callers observe only the
     * read-only LiveData view of it.
     */
    private val _navigateTo = MutableSingleLiveEvent<Direction>()
    val navigateTo: LiveData<Direction> = _navigateTo

    override fun onResume(owner: LifecycleOwner) {
        trackLandingPageScreen()
    }

    /**
     * Opens address search with the ALL filter; unlike the map shortcuts, it does not depend on
     * currentLocation.
     */
    fun actionChooseCurrentLocation() {
        trackPositionBoxInLandingPageClick()
        emitNavigateToAddressSearch()
    }

    fun actionExpandMap() {
        trackGoToMapClick()
        // The null check comes after tracking, so a tap with no known location still counts as a
        // click.
        currentLocation?.let {
            emitNavigateToMap(
                ServiceViewModel.NavArgs.ServicePointType.ALL,
                it.addressName
            )
        }
    }

    fun actionFilterHeraPoints() {
        trackGoToMapHeraPointsClick()
        currentLocation?.let {
            emitNavigateToMap(
                ServiceViewModel.NavArgs.ServicePointType.OFFICES,
                it.addressName
            )
        }
    }

    fun actionFilterEnvironmentStations() {
        trackGoToMapEcoStationsClick()
        currentLocation?.let {
            emitNavigateToMap(
                ServiceViewModel.NavArgs.ServicePointType.ECOLOGICAL_STATIONS,
                it.addressName
            )
        }
    }

    fun actionFilterRechargeStations() {
        trackGoToMapHeraRechargeClick()
        currentLocation?.let {
            emitNavigateToMap(
                ServiceViewModel.NavArgs.ServicePointType.CHARGING_STATIONS,
                it.addressName
            )
        }
    }

    /**
     * No analytics event is sent here. The map opens with the ALL filter plus the selection's
     * latitude, longitude and full address as text.
     */
    fun actionAddressChosen(location: AddressSearchSelectionResult) {
        emitNavigateToMap(
            ServiceViewModel.NavArgs.Internal(
                ServiceViewModel.NavArgs.ServicePointType.ALL,
                latitude = location.latitude,
                longitude = location.longitude,
                inputSearchAddress = location.fullAddress.toString(),
            )
        )
    }

    /**
     * Only the filter and address are set on Internal; its other arguments keep their defaults, so
     * no coordinates reach the map on this path.
     */
    private fun emitNavigateToMap(
        servicePointType: ServiceViewModel.NavArgs.ServicePointType,
        address: String
    ) {
        _navigateTo.value = Direction.FullMap(
            ServiceViewModel.NavArgs.Internal(
                servicePointType = servicePointType,
                inputSearchAddress = address
            )
        )
    }

    private fun emitNavigateToMap(
        navArgs: ServiceViewModel.NavArgs.Internal
    ) {
        _navigateTo.value = Direction.FullMap(navArgs)
    }

    private fun emitNavigateToAddressSearch() {
        _navigateTo.value = Direction.AddressSearch(
            ServiceViewModel.NavArgs.Internal(
                servicePointType = ServiceViewModel.NavArgs.ServicePointType.ALL
            )
        )
    }

    private fun trackLandingPageScreen() {
        trackScreenView(ZalleZaScreen.ServicePostMvp.LandingPage)
    }

    private fun trackPositionBoxInLandingPageClick() {
        trackEvent(event = ServicePostMvpEvent.tapPositionBoxLandingPage)
    }

    private fun trackGoToMapClick() {
        trackEvent(event = ServicePostMvpEvent.tapGoToMap)
    }

    private fun trackGoToMapHeraPointsClick() {
        trackEvent(event = ServicePostMvpEvent.tapGoToMapHeraPoint)
    }

    private fun trackGoToMapEcoStationsClick() {
        trackEvent(event = ServicePostMvpEvent.tapGoToMapEcoStation)
    }

    private fun trackGoToMapHeraRechargeClick() {
        trackEvent(event = ServicePostMvpEvent.tapGoToMapHeraRecharge)
    }

    //region Internals
    //=========================================================================

    interface Direction {
        /**
         * Direction is a plain interface, not sealed, so a when over it in the observer needs an
         * else branch. AddressSearch carries arguments built with only the ALL filter.
         */
        data class AddressSearch(
            val navArgs: ServiceViewModel.NavArgs.Internal
        ) : Direction

        data class FullMap(
            val navArgs: ServiceViewModel.NavArgs.Internal
        ) : Direction
    }
    //endregion
}
