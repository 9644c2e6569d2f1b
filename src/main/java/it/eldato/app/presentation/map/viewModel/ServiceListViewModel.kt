/*
 * Backs a list of service points and charging stations. A tap on a list item stores the chosen
 * item and emits a bottom-sheet state. Later sheet actions (call, booking, directions, open app,
 * info link) read that stored item to build one-shot events for the view. Charging-station data is
 * fetched with the position and distance held in FiltersManager and published through two
 * replay-one shared flows, which updateCurrentStations either clears or re-emits. The click
 * methods must run before the matching sheet actions, because those actions read lateinit fields.
 * Most user actions also send an analytics event or a screen view.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.service.postmvp.HeraRechargeInteractor
import it.eldato.app.entity.analytics.event.service.AnalyticsServiceEvent
import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.service.Service
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.entity.service.postmvp.ChargingStationsEvseStatus
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import it.eldato.app.presentation.map.utils.getAddressOrNull
import it.eldato.app.presentation.map.utils.idExt
import it.eldato.app.presentation.map.utils.getPhoneNumberOrNull
import it.eldato.app.presentation.map.utils.getPositionFromString
import it.eldato.app.presentation.map.utils.toUiState
import it.eldato.app.ui.map.fragment.FiltersManager
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ServiceListViewModel @Inject constructor(
    application: Application,
    private val rechargeService: HeraRechargeInteractor
) : HeraBaseViewModel(application) {

    /**
     * Distance used by the last getRechargeList call, starting from the filter value at creation.
     * updateCurrentStations compares it with the current filter to detect a change.
     */
    private var previousDistance = FiltersManager.seekBarDistance

    companion object {
        // Radius used when no distance has been selected
        private const val DEFAULT_RADIUS = 4
    }

    /**
     * Set by actionClickOnService and read by actionCall, actionBooking and actionDirections.
     * Reading it before any service click throws UninitializedPropertyAccessException.
     */
    private lateinit var serviceClicked: Service
    /**
     * Set by actionClickOnRecharge. The ChargeStation branch of actionDirections reads it, so a
     * charging station must be clicked first.
     */
    private lateinit var heraRechargeClicked: ChargingStationDetailData

    /**
     * Carries the sheet state for the last clicked service or charging station. Both click methods
     * end here.
     */
    private val _openBSPoi = MutableSingleLiveEvent<HeraBottomSheetInfoUiState>()
    val openBSPoi: LiveData<HeraBottomSheetInfoUiState>
        get() = _openBSPoi

    /**
     * Each Intent is delivered once, so a new observer does not receive it again. The one-shot
     * flows above also use MutableSingleLiveEvent.
     */
    private val _actionCall = MutableSingleLiveEvent<Intent>()
    val actionCall: LiveData<Intent>
        get() = _actionCall

    /**
     * Carries a package name rather than an Intent, so the view decides how to open that app.
     */
    private val _openAppByPackage = MutableSingleLiveEvent<String>()
    val openAppByPackage: LiveData<String>
        get() = _openAppByPackage

    private val _actionDirections = MutableSingleLiveEvent<Intent>()
    val actionDirections: LiveData<Intent>
        get() = _actionDirections

    private val _navigateToServiceOffice = MutableSingleLiveEvent<RequestServiceOfficeViewModel.NavArgs>()
    val navigateToServiceOffice: LiveData<RequestServiceOfficeViewModel.NavArgs>
        get() = _navigateToServiceOffice

    private val _actionOpenRifiutologoUrl = MutableSingleLiveEvent<String>()
    val actionOpenRifiutologoUrl: LiveData<String>
        get() = _actionOpenRifiutologoUrl

    /**
     * A replay of one lets a collector that subscribes later still get the latest list. A null
     * value marks the list as cleared.
     */
    private val _rechargeList =
        MutableSharedFlow<List<ChargingStationDetailData>?>(1)
    val rechargeList: SharedFlow<List<ChargingStationDetailData>?>
        get() = _rechargeList

    /**
     * Same replay-one rule as the station list, holding plug status for the same area.
     */
    private val _rechargeStatusList =
        MutableSharedFlow<List<ChargingStationsEvseStatus>?>(1)
    val rechargeStatusList: SharedFlow<List<ChargingStationsEvseStatus>?>
        get() = _rechargeStatusList

    /**
     * A null service only emits an error and leaves the previously stored service in place.
     * Services other than the two tracked kinds still open a sheet, just without an analytics
     * event.
     */
    fun actionClickOnService(service: Service?) {
        if (service == null) {
            emitErrorMessage(Exception("item not found"))
            return
        }
        serviceClicked = service

        when (serviceClicked) {
            is Service.GreenStation -> trackEvent(ServicePostMvpEvent.tapShowEcoStationDetailFromList)
            is Service.DeskInformation -> trackEvent(ServicePostMvpEvent.tapShowHeraPointDetailFromList)
        }

        emitOpenBSPoi(serviceClicked.toUiState(resources))
    }

    /**
     * cuStatus goes straight into the sheet state mapping along with the station. A null station
     * emits an error and keeps the previous one.
     */
    fun actionClickOnRecharge(recharge: ChargingStationDetailData?, cuStatus: String) {
        if (recharge == null) {
            emitErrorMessage(Exception("item not found"))
            return
        }

        heraRechargeClicked = recharge

        trackEvent(ServicePostMvpEvent.tapShowHeraRechargeDetailFromList)

        emitOpenBSPoi(heraRechargeClicked.toUiState(resources, cuStatus))
    }

    /**
     * Dials only for the two service kinds handled here, and only when a phone number is found;
     * otherwise nothing is emitted.
     */
    fun actionCall() {
        when (serviceClicked) {
            is Service.GreenStation -> {
                trackEvent(AnalyticsServiceEvent.CallGreenStation)
                serviceClicked.getPhoneNumberOrNull()?.let { emitActionCall(it) }
            }

            is Service.DeskInformation -> {
                trackEvent(AnalyticsServiceEvent.CallDetailPoi)
                serviceClicked.getPhoneNumberOrNull()?.let { emitActionCall(it) }
            }
        }
    }

    /**
     * The booking event is tracked even when the stored service is not a desk or has no idExt, in
     * which case no navigation follows.
     */
    fun actionBooking() {
        trackEvent(AnalyticsServiceEvent.BookAppointment)
        (serviceClicked as? Service.DeskInformation)?.apply {
            idExt?.run {
                _navigateToServiceOffice.value = RequestServiceOfficeViewModel.NavArgs(this)
            }
        }
    }

    fun actionOpenApp() {
        trackEvent(ServicePostMvpEvent.tapGoToAppHeraRechargeBS)

        emitOpenRicaricaAppIntent()
    }

    private fun emitOpenRicaricaAppIntent() {
        _openAppByPackage.value = getString(R.string.package_name_ricarica)
    }

    fun actionFoundMore() {
        trackEvent(AnalyticsServiceEvent.GoToRifiutologo)
        // The URL is read from string resources, so it follows the resource configuration in use.
        val url = resources.getString(R.string.green_station_rifiutologo_url)
        emitActionOpenRifiutologoUrl(url)
    }

    private fun emitActionOpenRifiutologoUrl(url: String) {
        _actionOpenRifiutologoUrl.value = url
    }

    /**
     * The sheet type picks which stored item is used. ChargeStation reads heraRechargeClicked and
     * parses its coordinate string, while the other two read serviceClicked and emit nothing when
     * it has no address. Any other sheet type does nothing.
     */
    fun actionDirections(instance: HeraBottomSheetInfoUiState) {
        when (instance) {
            is HeraBottomSheetInfoUiState.ChargeStation -> {
                trackEvent(ServicePostMvpEvent.tapDirectionsHeraRechargeBS)
                val position = getPositionFromString(heraRechargeClicked.geoCoordinates)
                emitActionDirections(
                    position.latitude,
                    position.longitude,
                    heraRechargeClicked.address.street
                )
            }

            is HeraBottomSheetInfoUiState.GreenStation, is HeraBottomSheetInfoUiState.DeskInformation -> {
                when (serviceClicked) {
                    is Service.GreenStation -> trackEvent(AnalyticsServiceEvent.ShowDirectionsGreenStation)
                    is Service.DeskInformation -> trackEvent(AnalyticsServiceEvent.ShowDirectionsDetailPoi)
                }
                (serviceClicked.getAddressOrNull())?.let { address ->
                    emitActionDirections(serviceClicked.latitude, serviceClicked.longitude, address)
                }
            }
        }
    }

    fun actionTrackOtherInformation() {
        trackEvent(AnalyticsServiceEvent.ShowInfoDetailPoi)
    }

    fun actionOtherInformationHeraRecharge() {
        trackEvent(ServicePostMvpEvent.tapOtherInformationHeraRechargeBS)
    }

    /**
     * Builds a geo URI with no fixed centre that searches the coordinates and uses the address as
     * label, e.g. latitude 44.5, longitude 11.3 and label L give geo:0,0?q=44.5,11.3(L).
     */
    private fun emitActionDirections(latitude: Double, longitude: Double, address: String) {
        _actionDirections.value =
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("geo:0,0?q=$latitude,$longitude($address)")
            }
    }

    private fun emitActionDirections(address: String) {
        _actionDirections.value =
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("geo:0,0?q=$address")
            }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    private fun emitActionCall(phoneNumber: String) {
        _actionCall.value =
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
    }

    private fun emitOpenBSPoi(poi: HeraBottomSheetInfoUiState) {
        _openBSPoi.value = poi
    }

    fun getRechargeList() {
        viewModelScope.launch {
            // The distance is recorded before the position check, so it changes even when no
            // position is known and no request is sent.
            previousDistance = FiltersManager.seekBarDistance
            FiltersManager.currentPosition?.let { position ->
                setIsLoading(true)
                // Longitude comes before latitude, each with six decimals, e.g. 11.3426157 becomes
                // "11.342616". The decimal separator is always a dot.
                with(rechargeService.getServiceDetail(
                    String.format(
                        Locale.US,
                        "%.6f",
                        position.longitude
                    ),
                    String.format(Locale.US, "%.6f", position.latitude),
                    if (previousDistance == 0) DEFAULT_RADIUS else previousDistance,
                    null,
                    0
                ))
                {
                    // Loading is cleared before the result is inspected, so it ends on both
                    // success and failure.
                    setIsLoading(false)
                    // A successful result emits its value and a failed one emits its exception as
                    // an error message. The list flow is left unchanged on failure.
                    if (this.isSuccess) {
                        _rechargeList.emit(this.getOrNull())
                    }
                    this.exceptionOrNull()?.let {
                        emitErrorMessage(it)
                    }
                }
            }
        }
    }

    /**
     * first() on a replay-one flow that has never emitted suspends until something is emitted, so
     * before any load this coroutine waits.
     */
    fun updateCurrentStations() {
        viewModelScope.launch {
            // Clear both lists when the distance changed, otherwise re-emit the cached values
            if (_rechargeList.first() != null && _rechargeStatusList.first() != null && previousDistance != FiltersManager.seekBarDistance) {
                // Clearing happens only when both lists are loaded and the slider differs from the
                // distance of the last list request; both flows are cleared together.
                _rechargeList.emit(null)
                _rechargeStatusList.emit(null)
            } else {
                // A SharedFlow delivers equal values again, so current collectors receive the
                // cached lists once more.
                _rechargeList.emit(_rechargeList.first())
                _rechargeStatusList.emit(_rechargeStatusList.first())
            }
        }
    }

    /**
     * Unlike getRechargeList, this passes the position values directly rather than formatted
     * strings and does not update previousDistance. Only the list request therefore counts for
     * change detection in updateCurrentStations.
     */
    fun getRechargeStatusList() {
        viewModelScope.launch {
            FiltersManager.currentPosition?.let { position ->
                setIsLoading(true)
                with(
                    rechargeService.getServicesPlugsStatusList(
                        position.longitude,
                        position.latitude,
                        if (FiltersManager.seekBarDistance == 0) DEFAULT_RADIUS else FiltersManager.seekBarDistance,
                        null,
                        0
                    )
                ) {
                    // Same handling as the list request: loading ends first, success emits the
                    // value, and failure emits the error.
                    setIsLoading(false)
                    if (this.isSuccess) {
                        _rechargeStatusList.emit(this.getOrNull())
                    }
                    this.exceptionOrNull()?.let {
                        emitErrorMessage(it)
                    }
                }
            }
        }
    }

    fun trackScreenHeraPoints() = trackScreenView(ZalleZaScreen.ServicePostMvp.HeraPointsList)

    fun trackScreenEcoStations() = trackScreenView(ZalleZaScreen.ServicePostMvp.EcoStationsList)

    fun trackScreenHeraRecharge() = trackScreenView(ZalleZaScreen.ServicePostMvp.HeraRechargeList)

    fun trackFilterClick() = trackEvent(ServicePostMvpEvent.tapFilterHeraRechargeList)

    /**
     * Maps each filter key set to true to its localized label and groups the labels by plug type,
     * voltage and status. Keys set to false and keys not listed are skipped. For example,
     * Plug_type_CCS and Status_Available set to true give powerOutlet holding the CCS label and
     * status holding the Available label, with power empty.
     */
    fun trackFilterChange() {
        val filtersMap = FiltersManager.filters
        val distance = FiltersManager.seekBarDistance

        val plugTypes = arrayListOf<String>()
        val statuses = arrayListOf<String>()
        val voltages = arrayListOf<String>()

        filtersMap.forEach { entry ->
            when (entry.key) {
                "Plug_type_Schuko" -> with(entry) {
                    if (entry.value)
                        plugTypes.add(resources.getString(R.string.filter_schuko))
                }

                "Plug_type_Type_2" -> with(entry) {
                    if (entry.value)
                        plugTypes.add(resources.getString(R.string.filter_type2))
                }

                "Plug_type_Type_2_cable" -> with(entry) {
                    if (entry.value)
                        plugTypes.add(resources.getString(R.string.filter_type2_with_cable))
                }

                "Plug_type_Type_3A" -> with(entry) {
                    if (entry.value)
                        plugTypes.add(resources.getString(R.string.filter_type3a))
                }

                "Plug_type_CCS" -> with(entry) {
                    if (entry.value)
                        plugTypes.add(resources.getString(R.string.filter_ccs))
                }

                "Plug_type_CHAdeMO" -> with(entry) {
                    if (entry.value)
                        plugTypes.add(resources.getString(R.string.filter_chademo))
                }

                "Voltage_Default" -> with(entry) {
                    if (entry.value)
                        voltages.add(resources.getString(R.string.filter_default))
                }

                "Voltage_Powered" -> with(entry) {
                    if (entry.value)
                        voltages.add(resources.getString(R.string.filter_powered))
                }

                "Voltage_Fast" -> with(entry) {
                    if (entry.value)
                        voltages.add(resources.getString(R.string.filter_fast))
                }

                "Voltage_Quick" -> with(entry) {
                    if (entry.value)
                        voltages.add(resources.getString(R.string.filter_quick))
                }

                "Voltage_Ultra" -> with(entry) {
                    if (entry.value)
                        voltages.add(resources.getString(R.string.filter_ultra))
                }

                "Status_Available" -> with(entry) {
                    if (entry.value)
                        statuses.add(resources.getString(R.string.filter_available))
                }

                "Status_Not_Available" -> with(entry) {
                    if (entry.value)
                        statuses.add(resources.getString(R.string.filter_not_available))
                }

                "Status_Maintenance" -> with(entry) {
                    if (entry.value)
                        statuses.add(resources.getString(R.string.filter_out_of_service))
                }
            }
        }

        // Distance is sent as the raw slider value plus km, so 0 becomes "0km" rather than the
        // default radius used for requests.
        trackEvent(
            ServicePostMvpEvent.ApplyFilter(
                powerOutlet = plugTypes,
                distance = "${distance}km",
                status = statuses,
                power = voltages
            )
        )
    }


}
