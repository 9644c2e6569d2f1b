/*
 * Backs a consumption-diary comparison screen for one contract, whose id comes from the saved
 * navigation arguments. On creation it loads the user's profile and the contract detail, and once
 * both are known it requests the BP contract list. The screen then starts separate loads through
 * the public fetch methods: banner, tips, consumption details, other customers' summary and a CSV
 * download. Each of these reports failures through emitErrorMessage. Results reach the UI through
 * state flows, shared flows and LiveData, and the date selector arguments, chosen period and
 * current selection are kept here between calls.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.you

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toLastDayOfMonth

import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.ddc.DiaryConsumptionEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.ddc.consumptiondiary.BannerData
import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionDetailsDataLegacy
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.ddc.consumptiondiary.RequestBanner
import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.ddc.consumptiondiary.RequestTip
import it.eldato.app.entity.ddc.consumptiondiary.TipData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.uikit.components.calendar.utils.DateSelection

import java.time.LocalDate
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class DiaryVersusYouViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val interactor: ConsumptionDiaryInteractor,
    private val supplyInteractor: SupplyInteractor,
    private val profileInteractor: ProfileInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Navigation arguments; getContractDetailOrThrow uses contractId to look up the contract
     * detail.
     */
    @Parcelize
    data class NavArgs(
        val contractId: String,
    ) : Parcelable

    val navArgs: NavArgs by viewModelArgs(savedStateHandle)
    /**
     * Holds the running other-customers summary load so that a new request can cancel the previous
     * one.
     */
    private var consumptionDetailJob: Job? = null
    /**
     * Holds the pending delayed consumption fetch; replacing it cancels both the wait and any
     * fetch already running inside it.
     */
    private var debounceJob: Job? = null

    private val _bannerData = MutableStateFlow<BannerData?>(null)
    val bannerData: StateFlow<BannerData?> = _bannerData

    private val _tipsData = MutableStateFlow<List<TipData>?>(null)
    val tipsData: StateFlow<List<TipData>?> = _tipsData

    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the list,
     * and a list emitted while nothing collects is dropped.
     */
    private val _consumptionsData =
        MutableSharedFlow<List<ConsumptionDetailsDataLegacy>>()
    val consumptionData: SharedFlow<List<ConsumptionDetailsDataLegacy>> = _consumptionsData

    /**
     * event action to open saved CSV file
     */
    private val _openCSVFile = MutableSingleLiveEvent<Intent>()
    val openCSVFile: LiveData<Intent> = _openCSVFile

    /**
     * Same no-replay behaviour as _consumptionsData: only collectors active at emit time see a
     * summary.
     */
    private val _consumptionCarbonData = MutableSharedFlow<ConsumptionSummaryData>()
    val consumptionCarbonData: SharedFlow<ConsumptionSummaryData> = _consumptionCarbonData

    /**
     * Null until setDateSelectorState runs; updateDateSelectorState copies the current value, so
     * before that first call it leaves this null.
     */
    private val _dateSelectorData = MutableStateFlow<DateSelectorViewModel.NavArgs?>(null)
    val dateSelectorData: StateFlow<DateSelectorViewModel.NavArgs?> = _dateSelectorData

    private val _isLoadingConsumptions = MutableLiveData<Boolean>()
    val isLoadingConsumptions: LiveData<Boolean> = _isLoadingConsumptions

    private val _isLoadingCarbonFootprint = MutableLiveData<Boolean>()
    val isLoadingCarbonFootprint: LiveData<Boolean> = _isLoadingCarbonFootprint

    /**
     * Read by setDateSelectorState when it builds selector arguments, and replaced by
     * updateDateSelectorState.
     */
    var period: SupplyConsumptionsPeriod2G = SupplyConsumptionsPeriod2G.MONTH
        private set

    var currentSelection: DateSelection = DateSelection(
        LocalDate.of(2021, 1, 1),
        LocalDate.of(2021, 1, 1).toLastDayOfMonth()
    )
        private set

    private val _profile = MutableStateFlow<Profile?>(null)
    val profile: StateFlow<Profile?> = _profile

    private val _contract = MutableStateFlow<Supply.Detail?>(null)
    val contract: StateFlow<Supply.Detail?> = _contract

    private val _bpContract = MutableStateFlow<List<BpContractDDCData>?>(null)
    val bpContract: StateFlow<List<BpContractDDCData>?> = _bpContract

    /**
     * Starts the initial profile, contract and BP contract loads as soon as the view model is
     * created.
     */
    init {
        fetchData()
    }

    /**
     * Records the screen view each time the screen resumes, not only the first time.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.ConsumptionDiary.YouVsYou)
    }

    /**
     * Builds fresh selector arguments using whatever period is stored at call time.
     */
    fun setDateSelectorState(upLim: LocalDate, lowLim: LocalDate, start: LocalDate) {
        _dateSelectorData.value = DateSelectorViewModel.NavArgs(
            upLim,
            lowLim,
            start,
            period
        )
    }

    fun updateDateSelectorState(period: SupplyConsumptionsPeriod2G, selection: DateSelection) {
        this.period = period
        // Because && binds tighter than ||, this reads as (MONTH with equal start and end) or
        // YEAR, and both cases drop any custom months range. For example, YEAR with any range
        // clears it, while MONTH spanning several months falls to the branch below and keeps the
        // range.
        if (period == SupplyConsumptionsPeriod2G.MONTH && selection.startDate.isEqual(selection.endDate) || period == SupplyConsumptionsPeriod2G.YEAR) {
            _dateSelectorData.value =
                _dateSelectorData.value?.copy(startDate = selection.startDate, currentPeriod = period, customMonthsSelection = null)
        } else if (period == SupplyConsumptionsPeriod2G.MONTH) {
            // MONTH with a start that differs from the end is treated as a custom months range and
            // stored along with the selection.
            _dateSelectorData.value = _dateSelectorData.value?.copy(
                startDate = selection.startDate, customMonthsSelection = selection, currentPeriod = period
            )
        }
    }

    /**
     * Looks up the contract by id, builds a detail request for the given bounds, saves the CSV and
     * then posts an open-file intent. A failure at any step skips the intent and is reported as an
     * error message.
     */
    fun actionDownloadCsv(
        contract: ContractData,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) = viewModelScope.launch {
        try {

            val supply = interactor.getContract(contract.contractId).getOrThrow()
            val params = RequestConsumptionDetails.build(
                contract = supply,
                podOrPdr = contract.podOrPdr,
                startDate = startDate,
                endDate = endDate,
            )

            // == Download CSV on device
            val savedFileUri: Uri =
                interactor.downloadConsumptionDetailsCSVFile(params).getOrThrow()
            emitOpenCsvFileIntent(savedFileUri)

        } catch (throwable: Throwable) {
            emitErrorMessage(throwable)
        }
    }

    /**
     * Wraps the saved file's uri in an intent built by IntentUtils and publishes it on
     * openCSVFile.
     */
    private fun emitOpenCsvFileIntent(uri: Uri) {
        _openCSVFile.value =
            IntentUtils.buildOpenFileIntent(uri)
    }

    fun updateCurrentSelection(selection: DateSelection) {
        this.currentSelection = selection
    }

    /**
     * Cancels the earlier summary request first, so only the latest request can publish a result.
     */
    fun fetchOtherConsumptionData(requestBody: RequestConsumptionSummary) {
        consumptionDetailJob?.cancel()
        consumptionDetailJob = viewModelScope.launch {
            runCatching {
                _isLoadingCarbonFootprint.value = true
                // Only the first value of the flow is used; an empty flow gives null, and then
                // nothing is emitted.
                interactor.fetchOtherCustomersData(requestBody).firstOrNull()
            }.onSuccess { data ->
                data?.let {
                    _consumptionCarbonData.emit(it)
                }
            }.onFailure { e ->
                if (e !is CancellationException) {
                    emitErrorMessage(e)
                }
            }
            // A cancelled job skips this, so it does not clear the flag that the replacing job has
            // just set to true.
            if (isActive) {
                _isLoadingCarbonFootprint.value = false
            }
        }
    }

    suspend fun fetchBannerData(requestBody: RequestBanner): BannerData? {
        // Bridges the flow into a suspend result. The caller resumes with the first value
        // collected, which is also stored in bannerData, or with null after an error has been
        // reported.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                try {
                    interactor.fetchBannerData(requestBody).collect {
                        _bannerData.value = it
                        continuation.resume(it)
                    }
                } catch (e: Throwable) {
                    emitErrorMessage(e)
                    continuation.resume(null)
                }
            }
        }
    }

    suspend fun fetchTipsData(requestBody: RequestTip): List<TipData>? {
        // Same pattern as fetchBannerData, storing the list in tipsData instead.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                try {
                    interactor.fetchTipsData(requestBody).collect {
                        _tipsData.value = it
                        continuation.resume(it)
                    }
                } catch (e: Throwable) {
                    emitErrorMessage(e)
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Debounces date changes: every call restarts a two-second wait, so only a selection left
     * unchanged for two seconds triggers a fetch.
     */
    fun onDateSelectionChanged(contract: ContractData, startDate: LocalDate, endDate: LocalDate) {
        debounceJob?.cancel()
        debounceJob = viewModelScope.launch {
            delay(2000)
            fetchConsumptionDataForDate(contract, startDate, endDate)
        }
    }

    private suspend fun fetchConsumptionDataForDate(contract: ContractData, startDate: LocalDate, endDate: LocalDate) {
        // The dates are moved to the start of the start month and the end of the end month, then
        // sent as eight-digit yyyyMMdd strings made by removing the dashes from ISO LocalDate
        // text. The last flag marks electricity supplies.
        val requestBody = RequestConsumptionDetails(
            contract.podOrPdr,
            startDate.toFirstDayOfMonth().toString().replace("-", ""),
            endDate.toLastDayOfMonth().toString().replace("-", ""),
            contract.type == SupplyType.ELECTRICITY
        )
        // runCatching also catches cancellation, so the flag reset below still runs when the
        // debounce job is cancelled mid-fetch.
        val result = runCatching {
            _isLoadingConsumptions.value = true
            // Forwards every list the flow produces, for as long as the interactor's flow keeps
            // emitting.
            interactor.fetchConsumptionData(requestBody).collect { consumptionDetails ->
                _consumptionsData.emit(consumptionDetails)
            }
        }
        _isLoadingConsumptions.value = false

        result
            .onFailure { e ->
                when (e) {
                    is CancellationException -> { /* we expect a cancellation so do nothing */
                    }

                    else -> emitErrorMessage(e)
                }
            }
    }

    /**
     * Each emitted list replaces bpContract; an error stops collection and is reported.
     */
    fun fetchBpContracts(requestBodyBpContracts: RequestBpContract) =
        viewModelScope.launch {
            try {
                interactor.fetchBpContractsData(requestBodyBpContracts).collect {
                    _bpContract.value = it
                }
            } catch (throwable: Throwable) {
                emitErrorMessage(throwable)
            }
        }

    /**
     * getOrThrow turns a failed result into an exception that fetchData catches.
     */
    private suspend fun getCurrentProfileOrThrow(): Profile = with(profileInteractor) {
        getCurrentProfile().getOrThrow()
    }

    private suspend fun getContractDetailOrThrow(): Supply.Detail = with(supplyInteractor) {
        getSupplyContractDetail(
            contractNumber = navArgs.contractId
        ).getOrThrow()
    }

    /**
     * This and the next three methods only record analytics events for taps on the screen.
     */
    fun fasceTap() {
        trackEvent(DiaryConsumptionEvents.ShowConsumptionsInBandTap)
    }

    fun saveDiarioVsOther() {
        trackEvent(DiaryConsumptionEvents.OpenSaveConsumptionDiaryComparePastYears)
    }

    fun webViewConcorsoTap() {
        trackEvent(DiaryConsumptionEvents.OpenContestTap)
    }

    fun trackSeeFullChartClick() {
        trackEvent(DiaryConsumptionEvents.OpenFullChartTap)
    }

    /**
     * Starts two coroutines together: the first loads the profile and then the contract detail,
     * and the second reacts once both are set.
     */
    private fun fetchData() {
        viewModelScope.launch {
            try {
                setIsLoading(true)

                // The profile loads first; if it fails, the contract lookup is skipped and neither
                // state flow is set.
                val profile = getCurrentProfileOrThrow()
                val contractDetail = getContractDetailOrThrow()

                _profile.value = profile
                _contract.value = contractDetail
            } catch (throwable: Throwable) {
                emitErrorMessage(throwable)
            } finally {
                // Clears the loading flag on success and failure alike.
                setIsLoading(false)
            }
        }

        // Load the BP contracts once both profile and contract detail are known
        viewModelScope.launch {
            // combine runs again on every change of either flow and requests BP contracts only
            // when both values are non-null. stateIn(this) is what starts collecting in this
            // coroutine, because combine alone is cold.
            profile.combine(contract) { profileValue, contractValue ->
                if (profileValue != null && contractValue != null) {
                    fetchBpContracts(
                        requestBodyBpContracts = RequestBpContract(
                            bpCode = profileValue.clientCode,
                            contractID = contractValue.contractNumber,
                        )
                    )
                }
            }.stateIn(this)
        }

    }
}
