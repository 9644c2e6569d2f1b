/*
 * Backs the service map screen by turning navigation arguments and user actions into LiveData
 * streams that the screen observes. At construction the init block reads the optional NavArgs
 * once, then sets the selected service type, the search-field hint and, when both coordinates are
 * present, the map location. Later, the public actions move the map, update the hint, open the
 * legend bottom sheet or go back, all through the private emit helpers.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import it.eldato.app.R
import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import it.eldato.app.presentation.map.viewModel.uiState.DeviceLocationUiState
import it.eldato.app.presentation.map.viewModel.uiState.ServiceLegendUiStateBuilder
import it.eldato.app.uikit.components.bottomsheet.legendinfo.HeraBottomSheetLegendService
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ServiceViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : HeraBaseViewModel(application) {

    private val _navigateTo = MutableSingleLiveEvent<Direction>()
    /**
     * Carries one-shot navigation commands, either the legend sheet with its config or a back
     * step.
     */
    val navigateTo = _navigateTo as LiveData<Direction>

    private val _inputHint = MutableLiveData<String>()
    /**
     * Uses a plain MutableLiveData, unlike the other outputs, so the last hint stays stored for
     * later observers.
     */
    val inputHint = _inputHint as LiveData<String>

    private val _locationForMap = MutableSingleLiveEvent<HeraLocation>()
    val locationForMap = _locationForMap as LiveData<HeraLocation>

    private val _selectedServiceType = MutableSingleLiveEvent<NavArgs.ServicePointType>()
    val selectedServiceType = _selectedServiceType as LiveData<NavArgs.ServicePointType>

    // Built from the saved state under "data", or from the deeplink parameters
    val navArgs: NavArgs? by nullableViewModelArgs(savedStateHandle)

    private fun updateFromNavArgs() {
        // With no arguments nothing is emitted, so the hint, location and service type stay unset.
        val navArgs: NavArgs = navArgs ?: return

        updateServiceSelectionFromNavArgs(navArgs)
        updateLocationAddressFromNavArgs(navArgs)
        updateLocationFromNavArgs(navArgs)
    }

    private fun updateServiceSelectionFromNavArgs(navArgs: NavArgs) {
        _selectedServiceType.value = navArgs.servicePointType
    }

    private fun updateLocationAddressFromNavArgs(navArgs: NavArgs) {
        // A deeplink carries no address, so only internal navigation sets the hint here. A null
        // address falls back to the default hint resource.
        when (navArgs) {
            is NavArgs.Internal -> emitInputHint(navArgs.inputSearchAddress)

            is NavArgs.Deeplink -> {}
        }
    }

    private fun updateLocationFromNavArgs(navArgs: NavArgs) {
        when (navArgs) {
            is NavArgs.Internal -> {
                // Both coordinates are needed. If either is null the map is not moved, and the
                // early return leaves only this branch.
                val lat = navArgs.latitude ?: return
                val lon = navArgs.longitude ?: return
                emitLocationForMap(location = HeraLocation(lat, lon))
            }

            is NavArgs.Deeplink -> {}
        }
    }

    /* PUBLIC ACTIONS */

    fun actionNavigateToLegend() {
        // The legend tap is tracked before the navigation event is emitted.
        trackSeeLegendClick()
        emitNavigateToLegend()
    }

    fun actionChangeLocation(location: AddressSearchSelectionResult?) {
        // A null selection leaves the map where it is. The hint then becomes a non-null empty
        // string, so emitInputHint's resource fallback is skipped.
        if (location != null) emitLocationForMap(HeraLocation(location.latitude, location.longitude))
        emitInputHint(location?.fullAddress?.toString() ?: "")
    }

    /**
     * A device location always has coordinates and an address, so the map and the hint are both
     * updated.
     */
    fun actionChangeLocation(location: DeviceLocationUiState) {
        emitLocationForMap(location.location)
        emitInputHint(location.fullAddress.toString())
    }

    fun actionNavigateBack() {
        _navigateTo.value = Direction.Back
    }

    /* EMIT */

    private fun emitInputHint(hint: String?) {
        _inputHint.value = hint ?: ContextCompat.getString(getApplication<Application>(), R.string.service_search_address_hint_label)
    }

    private fun emitLocationForMap(location: HeraLocation) {
        _locationForMap.value = location
    }

    private fun emitNavigateToLegend() {
        // The legend content is rebuilt on every call, not cached.
        val config = HeraBottomSheetLegendService.Config(ServiceLegendUiStateBuilder.build())
        _navigateTo.value = Direction.Legend(config)
    }

    /* ANALYTICS */

    fun trackSeeLegendClick() {
        trackEvent(ServicePostMvpEvent.tapSeeLegend)
    }

    sealed interface NavArgs : Parcelable {

        enum class ServicePointType { OFFICES, ECOLOGICAL_STATIONS, CHARGING_STATIONS, ALL }

        val servicePointType: ServicePointType

        @Parcelize
        data class Deeplink(
            val poiType: String,
        ) : NavArgs {

            /**
             * Unknown poiType values fall back to OFFICES, so a deeplink never yields ALL. For
             * example, "GREEN_STATION" maps to ECOLOGICAL_STATIONS.
             */
            override val servicePointType: ServicePointType
                get() = when (poiType) {
                    "GREEN_STATION" -> ServicePointType.ECOLOGICAL_STATIONS
                    "DESK_INFORMATION" -> ServicePointType.OFFICES
                    "CHARGING_STATION" -> ServicePointType.CHARGING_STATIONS
                    else -> ServicePointType.OFFICES
                }
        }

        /**
         * The coordinates default to null, so a screen opened with only a service type does not
         * move the map.
         */
        @Parcelize
        data class Internal(
            override val servicePointType: ServicePointType,
            val latitude: Double? = null,
            val longitude: Double? = null,
            var inputSearchAddress: String? = null
        ) : NavArgs
    }

    sealed interface Direction {

        data class Legend(val navArgs: HeraBottomSheetLegendService.Config) : Direction
        data object Back : Direction
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay after the LiveData
     * fields. If it is moved above them, the emits would write to fields that are not yet
     * initialized.
     */
    init {
        updateFromNavArgs()
    }
}
