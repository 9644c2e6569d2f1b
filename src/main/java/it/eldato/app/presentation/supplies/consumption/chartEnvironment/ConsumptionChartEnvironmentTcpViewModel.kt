/*
 * Loads a contract's annual waste-disposal consumption for a chosen year and turns it into chart,
 * header, legend, accessibility and business-continuity states that the screen observes. A fetch
 * starts from the navigation arguments at creation and again on every period change, and only the
 * latest fetch is kept. The last successful result is cached in a field, and later user actions
 * read it: tapping a bar, opening the total-liters info sheet and building the content
 * description. User actions also send analytics events.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.github.mikephil.charting.data.Entry

import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.businessContinuity.BusinessContinuityNoDataException
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.accessibility.ChartDetailEnvironmentTcpAccessibility
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartDataEnvironmentTcpUiState
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartDetailEnvironmentTcpUiState
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartHeaderEnvironmentTcpUiState
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartLegendEnvironmentTcpUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState

import java.time.Month

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ConsumptionChartEnvironmentTcpViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor
) : HeraBaseViewModel(application) {

    /**
     * Holds the last successful fetch result and stays null until one succeeds. A failed fetch
     * leaves it unchanged, so bar details and the info sheet keep using the previous year's data.
     */
    private var _supplyConsumptions: SupplyEnvironmentTcpAnnualConsumptions? = null

    /**
     * Holds only the most recent fetch, so that a new fetch can cancel it.
     */
    private var fetchJob: Job? = null

    private val _chartUiState = MutableLiveData<ChartDataEnvironmentTcpUiState>()
    val chartUiState: LiveData<ChartDataEnvironmentTcpUiState> = _chartUiState
    private val _chartHeaderUiState = MutableLiveData<ChartHeaderEnvironmentTcpUiState>()
    val chartHeaderUiState: LiveData<ChartHeaderEnvironmentTcpUiState> = _chartHeaderUiState
    private val _chartLegendUiState = MutableLiveData<ChartLegendEnvironmentTcpUiState>()
    val chartLegendUiState: LiveData<ChartLegendEnvironmentTcpUiState> = _chartLegendUiState
    private val _chartBarDetailUiState =
        MutableSingleLiveEvent<ChartDetailEnvironmentTcpUiState>()
    val chartBarDetailUiState: LiveData<ChartDetailEnvironmentTcpUiState> =
        _chartBarDetailUiState

    private val _chartContentDescription = MutableLiveData<String>()
    val chartContentDescription: LiveData<String> = _chartContentDescription

    private val _actionShowTotalLitersInfoBottomSheet =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionShowTotalLitersInfoBottomSheet: LiveData<HeraBottomSheetDialogMessage.Config> =
        _actionShowTotalLitersInfoBottomSheet

    private val _openTotalLitersInfoUrl = MutableSingleLiveEvent<Intent>()
    val openTotalLitersInfoUrl: LiveData<Intent> = _openTotalLitersInfoUrl

    private val _businessContinuityChartUiState = MutableLiveData<BusinessContinuityCardUiState>()
    val businessContinuityChartUiState: LiveData<BusinessContinuityCardUiState> =
        _businessContinuityChartUiState

    /**
     * Provides the contract number used by every fetch and the optional starting period.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    init {
        fetchConsumptionsIfNeeded()
    }

    /**
     * When the navigation arguments carry no period, nothing is loaded until changePeriod is
     * called.
     */
    private fun fetchConsumptionsIfNeeded() {
        navArgs.period?.let { fetchConsumptions(period = it) }
    }

    /**
     * The entry's x value is truncated to an Int, so 3.0 becomes bar 3. A null entry sends no
     * analytics event and emits nothing.
     */
    fun onChartBarSelected(entry: Entry?) {
        entry?.let {
            val barIndex = it.x.toInt()
            trackEvent(AnalyticsSupplyDetailEvent.ShowTCPChartDetailsTap)
            emitChartBarDetailUiState(barIndex = barIndex)
        }
    }

    fun onChartNothingSelected() {
        // no content
    }

    fun changePeriod(period: SupplyEnvironmentTcpConsumptionYear) = fetchConsumptions(period)

    fun actionClickTotalLitersInfo() {
        trackEvent(AnalyticsSupplyDetailEvent.ShowTCPTotalLitersInfoTap)
        // If no data has loaded yet, the sheet is built with a threshold of 0 liters.
        _actionShowTotalLitersInfoBottomSheet.value =
            ChartDataEnvironmentTcpUiState.buildTotalLitersInfoBottomSheetConfig(
                res = resources,
                litersThreshold = _supplyConsumptions?.maxSuggestedLiters ?: 0,
            )
    }

    fun actionClickTotalLitersInfoLink() {
        trackEvent(AnalyticsSupplyDetailEvent.TotalLitersMoreInfoLinkTap)
        _openTotalLitersInfoUrl.value = IntentUtils.buildWebSiteIntent(
            Uri.parse(
                resources.getString(
                    R.string.supply_consumption_chart_enviroment_total_liters_info_bottomsheet_link
                )
            )
        )
    }

    /**
     * Only records the analytics event; no state is emitted.
     */
    fun actionClickTotalLitersAccept() {
        trackEvent(AnalyticsSupplyDetailEvent.TCPAcceptTotalLitersInfoTap)
    }

    /**
     * Every call launches its own coroutine; an earlier fetch still running is cancelled.
     */
    private fun fetchConsumptions(period: SupplyEnvironmentTcpConsumptionYear) = viewModelScope.launch {
        // viewModelScope runs on the main immediate dispatcher, so this line runs before the
        // previous job is cancelled in also. A cancelled job stops at its suspended call and never
        // clears loading or emits results, but the new job has already set loading to true.
        setIsLoading(true)
        val result = supplyInteractor.getSupplyContractEnvironmentTcpConsumptions(
            contractNumber = navArgs.contractNumber,
            period = period,
        )
        setIsLoading(false)
        // For a Result, exactly one of these two callbacks runs.
        result.onSuccess { onFetchConsumptionsSuccess(it) }
        result.onFailure { onFetchConsumptionsFailure(it) }
    }.also {
        // The cancel happens after the new coroutine is created, so the old job never overwrites
        // state from the new one.
        fetchJob?.cancel()
        fetchJob = it
    }

    private fun onFetchConsumptionsSuccess(supplyConsumptions: SupplyEnvironmentTcpAnnualConsumptions) {
        // Stored before the content description is built, because that method reads the field
        // rather than the parameter.
        this._supplyConsumptions = supplyConsumptions
        // Hides any business-continuity card left from an earlier no-data failure once real data
        // arrives.
        _businessContinuityChartUiState.value = null
        emitChartData(supplyConsumptions = supplyConsumptions)
        emitChartContentDescription()
    }

    private fun emitChartData(supplyConsumptions: SupplyEnvironmentTcpAnnualConsumptions) {
        emitChartDataUiState(supplyConsumptions = supplyConsumptions)
        emitChartHeaderUiState(supplyConsumptions = supplyConsumptions)
        emitChartLegendUiState()
    }

    private fun onFetchConsumptionsFailure(throwable: Throwable) {
        // A no-data condition is shown as an inline card with the exception's display message. Any
        // other failure goes through the generic error channel, and the chart keeps its earlier
        // values in both cases.
        if (throwable is BusinessContinuityNoDataException) {
            emitBusinessContinuityChartUiState(throwable = throwable)
        } else {
            emitErrorMessage(throwable = throwable)
        }
    }

    private fun emitBusinessContinuityChartUiState(throwable: BusinessContinuityNoDataException) {
        _businessContinuityChartUiState.value = BusinessContinuityCardUiState(
            message = throwable.displayErrorMessage,
        )
    }

    private fun emitChartDataUiState(supplyConsumptions: SupplyEnvironmentTcpAnnualConsumptions) {
        _chartUiState.value = ChartDataEnvironmentTcpUiState.build(
            res = resources,
            consumptions = supplyConsumptions
        )
    }

    private fun emitChartHeaderUiState(supplyConsumptions: SupplyEnvironmentTcpAnnualConsumptions) {
        _chartHeaderUiState.value = ChartHeaderEnvironmentTcpUiState.buildFrom(
            res = resources,
            supplyCons = supplyConsumptions,
        )
    }

    private fun emitChartLegendUiState() {
        // The legend is built from resources alone, so it is the same for every period.
        _chartLegendUiState.value = ChartLegendEnvironmentTcpUiState.buildFrom(res = resources)
    }

    private fun emitChartBarDetailUiState(barIndex: Int) {
        // Each bar's x value is the month number (1 = January, ...).
        val barMonth = Month.of(barIndex.coerceIn(1, 12))
        // Nothing is emitted if no data has loaded or if the map has no entry for that month.
        _supplyConsumptions?.monthToWasteDisposalMonthlyMap
            ?.get(barMonth)
            ?.let {
                _chartBarDetailUiState.value = ChartDetailEnvironmentTcpUiState.build(
                    res = resources,
                    monthConsumption = it,
                    annualMaxSuggestedLiters = _supplyConsumptions?.maxSuggestedLiters ?: 0,
                )
            }
    }

    private fun emitChartContentDescription() {
        // Recomputed after each successful fetch so that accessibility text matches the year being
        // displayed.
        _chartContentDescription.value =
            ChartDetailEnvironmentTcpAccessibility.buildContentDescriptionFrom(
                res = resources,
                supplyConsumptions = _supplyConsumptions,
            )
    }

    /**
     * Parcelable so that viewModelArgs can restore these arguments from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val period: SupplyEnvironmentTcpConsumptionYear?,
    ) : Parcelable
}
