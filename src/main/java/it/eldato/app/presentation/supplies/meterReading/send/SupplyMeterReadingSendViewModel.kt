/*
 * Loads one supply contract by its number and sends the screen to one of two meter self-reading
 * flows, depending on the supply's type. The same navigation arguments drive everything: at
 * creation the contract detail request is launched and the compact header receives the contract
 * number. When the detail arrives, it fires either the mono event or the electricity event.
 * Separately, a user action fetches suggested reading periods and emits a calendar state for them,
 * or null when none can be shown.
 */
package it.eldato.app.presentation.supplies.meterReading.send

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datetime.toYearMonth
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplySelfReadingEvent
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.beginning
import it.eldato.app.entity.supply.meterreadings.ending
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupplyMeterReadingSendViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
    private val supplyMetersInteractor: SupplyMetersInteractor,
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    /**
     * Carries only the contract number and is set once, from init, without waiting for the
     * contract detail request.
     */
    private val _headerData = MutableLiveData<SupplyHeaderCompactViewModel.NavArgs>()
    val headerData: LiveData<SupplyHeaderCompactViewModel.NavArgs> = _headerData

    /**
     * The mono and electricity events both carry this screen's own navArgs unchanged, so the
     * chosen flow receives the same contract number.
     */
    private val _showMeterReadingSendMono = MutableSingleLiveEvent<NavArgs>()
    val showMeterReadingSendMono: LiveData<NavArgs> = _showMeterReadingSendMono

    private val _showMeterReadingSendElectricity = MutableSingleLiveEvent<NavArgs>()
    val showMeterReadingSendElectricity: LiveData<NavArgs> = _showMeterReadingSendElectricity

    private val _showReadingPeriods = MutableSingleLiveEvent<HeraCalendarUiState>()
    val showReadingPeriods: LiveData<HeraCalendarUiState> = _showReadingPeriods

    // Built from the saved state (or deep link parameters) under the "data" key
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    init {
        getData()
        emitHeaderData()
    }

    /**
     * The interactor returns a Kotlin Result. The loading flag is cleared before branching, so it
     * is cleared on both success and failure. Success routes by supply type, and failure becomes
     * an error message.
     */
    private fun getData() = viewModelScope.launch {
        supplyInteractor.getSupplyContractDetail(navArgs.contractNumber).also {
            setIsLoading(false)
        }.let {
            if (it.isSuccess) onGetDataSuccess(it.getOrThrow())
            it.onFailure { t -> onGetDataFailure(t) }
        }
    }

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun onGetDataSuccess(supply: Supply) {
        emitShowMeterReadingSend(supply)
    }

    private fun emitHeaderData() {
        _headerData.value = SupplyHeaderCompactViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Gas, heating and water share the single-meter flow. An Environment supply throws
     * IllegalStateException through error() inside the coroutine started by getData.
     */
    private fun emitShowMeterReadingSend(supply: Supply) = when (supply) {

        is Supply.Type.Gas,
        is Supply.Type.Heating,
        is Supply.Type.Water -> emitShowMeterReadingSendMono()

        is Supply.Type.Electricity -> emitShowMeterReadingSendElectricity()

        is Supply.Type.Environment -> error(
            "SupplyContractDetail.Environment cannot do meter self reading",
        )
    }

    private fun emitShowMeterReadingSendMono() {
        _showMeterReadingSendMono.value = navArgs
    }

    private fun emitShowMeterReadingSendElectricity() {
        _showMeterReadingSendElectricity.value = navArgs
    }

    /**
     * Logs the open event before the request. The loading flag is on only while the
     * suggested-period call runs, and a failed call still emits, with null.
     */
    fun actionShowReadingSuggestedPeriod() = viewModelScope.launch {
        trackEvent(AnalyticsSupplySelfReadingEvent.OpenWhenSendSelfReading)
        setIsLoading(true)
        supplyMetersInteractor.getMeterSelfReadingSuggestedPeriod(navArgs.contractNumber).also {
            setIsLoading(false)
        }.let {

            if (it.isSuccess) emitPeriods(it.getOrThrow())
            if (it.isFailure) emitPeriods(null)
        }
    }

    /**
     * A null list and an empty list both publish null. Otherwise the calendar runs from the month
     * of the periods' beginning to that of their ending and opens on the beginning month. Each
     * period becomes one DateSelection, so two periods yield two highlighted ranges.
     */
    private fun emitPeriods(periods: List<MeterReadingPeriod>?) {
        _showReadingPeriods.value = periods?.takeIf { it.isNotEmpty() }?.let {
            HeraCalendarUiState(
                monthStart = it.beginning.toYearMonth(),
                monthEnd = it.ending.toYearMonth(),
                selectedMonth = it.beginning.toYearMonth(),
                selections = it.map { DateSelection(it.startDate, it.endDate) },
            )
        }
    }

    /**
     * Only records the dismissal for analytics. No LiveData changes.
     */
    fun actionSuggestedPeriodDismiss() {
        trackEvent(AnalyticsSupplySelfReadingEvent.DismissWhenSendSelfReading)
    }
}
