/*
 * Backs a screen that compares the user's consumption with other customers' consumption. At
 * creation it loads the current profile and the contract named in the navigation args, and
 * publishes both. The fetch methods collect interactor flows inside viewModelScope and store the
 * results in state flows. They also hand a result back to the suspended caller through
 * suspendCoroutine. The private period is changed by updateDateSelectorState and is read by
 * setDateSelectorState, so the last period chosen shapes the next date selector args.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.others

import android.app.Application
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.ddc.DiaryConsumptionEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.ddc.consumptiondiary.RequestTip
import it.eldato.app.entity.ddc.consumptiondiary.TipData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.ui.consumptiondiarypostmvp.others.utils.OtherCustomersChartData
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
import kotlinx.coroutines.launch

class DiaryVersusOthersViewModel @Inject constructor(
    private val repository: ConsumptionDiaryInteractor,
    private val supplyInteractor: SupplyInteractor,
    private val profileInteractor: ProfileInteractor,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : HeraBaseViewModel(application) {

    /**
     * Holds the latest fetchOtherChallenge job, so that a new request can cancel one that is still
     * pending.
     */
    private var consumptionSummaryJob: Job? = null

    private val _tipsData = MutableStateFlow<List<TipData>?>(null)
    val tipsData: StateFlow<List<TipData>?> = _tipsData

    private val _dateSelectorData = MutableStateFlow<DateSelectorViewModel.NavArgs?>(null)
    val dateSelectorData: StateFlow<DateSelectorViewModel.NavArgs?> = _dateSelectorData

    /**
     * This flow has no replay, so chart data emitted while nobody is collecting is not kept for
     * later collectors.
     */
    private val _otherCustomersChart =
        MutableSharedFlow<OtherCustomersChartData>()
    val otherCustomersChart: SharedFlow<OtherCustomersChartData> = _otherCustomersChart


    private val _bpContract = MutableStateFlow<List<BpContractDDCData>?>(null)
    val bpContract: StateFlow<List<BpContractDDCData>?> = _bpContract

    /**
     * Starts as MONTH until updateDateSelectorState changes it; getPeriod returns it and
     * setDateSelectorState copies it into the args.
     */
    private var period: SupplyConsumptionsPeriod2G = SupplyConsumptionsPeriod2G.MONTH

    private val _profile = MutableStateFlow<Profile?>(null)
    val profile: StateFlow<Profile?> = _profile

    private val _contract = MutableStateFlow<Supply.Detail?>(null)
    val contract: StateFlow<Supply.Detail?> = _contract

    /**
     * Only contractId is written to the parcel, and createFromParcel reads it back with a non-null
     * assertion, so a null string there throws.
     */
    data class NavArgs(val contractId: String) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contractId)
        }

        companion object CREATOR : Parcelable.Creator<NavArgs> {
            override fun createFromParcel(parcel: Parcel): NavArgs {
                return NavArgs(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Read from savedStateHandle; getContractDetailOrThrow uses its contractId.
     */
    val navArgs: NavArgs by viewModelArgs<NavArgs>(savedStateHandle)

    fun getPeriod() = period

    /**
     * The profile is fetched before the contract, and both are published only after both calls
     * succeed. If either call throws, neither value is set, the error is emitted, and finally
     * clears the loading flag.
     */
    init {
        viewModelScope.launch {
            try {
                setIsLoading(true)
                val profile = getCurrentProfileOrThrow()
                val contract = getContractDetailOrThrow()
                _profile.value = profile
                _contract.value = contract
            } catch (ex: Throwable) {
                emitErrorMessage(ex)
            } finally {
                setIsLoading(false)
            }
        }
    }

    /**
     * Records the screen view on every resume, not only the first.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.ConsumptionDiary.YouVsOthers)
    }

    /**
     * The collection runs in viewModelScope rather than in the caller's coroutine.
     * suspendCoroutine cannot be cancelled, so the caller waits until the first emission or a
     * failure resumes it. On failure it gets null after the error message is emitted.
     */
    suspend fun fetchTipsData(requestBody: RequestTip): List<TipData>? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            try {
                repository.fetchTipsData(requestBody).collect {
                    _tipsData.value = it
                    continuation.resume(it)
                }

            } catch (ex: Throwable) {
                emitErrorMessage(ex)
                continuation.resume(null)
            }
        }

    }

    /**
     * Replaces any earlier args and does not set a custom month selection; the period comes from
     * the stored field.
     */
    fun setDateSelectorState(upLim: LocalDate, lowLim: LocalDate, start: LocalDate) {
        _dateSelectorData.value = DateSelectorViewModel.NavArgs(
            upperLimit = upLim,
            lowerLimit = lowLim,
            startDate = start,
            currentPeriod = period
        )
    }


    /**
     * MONTH with equal start and end dates, or YEAR, clears customMonthsSelection. MONTH with a
     * range keeps the selection as custom; for example, 1 Jan to 31 Mar is stored as a custom
     * selection. Any other period updates only the field. If no args have been set yet, copy on
     * null leaves them null.
     */
    fun updateDateSelectorState(period: SupplyConsumptionsPeriod2G, selection: DateSelection) {
        this.period = period
        if ((period == SupplyConsumptionsPeriod2G.MONTH && selection.startDate.isEqual(
                selection.endDate
            )) || period == SupplyConsumptionsPeriod2G.YEAR
        ) {
            _dateSelectorData.value = _dateSelectorData.value?.copy(
                startDate = selection.startDate, currentPeriod = period, customMonthsSelection = null
            )
        } else if (period == SupplyConsumptionsPeriod2G.MONTH) {
            _dateSelectorData.value = _dateSelectorData.value?.copy(
                startDate = selection.startDate, currentPeriod = period, customMonthsSelection = selection
            )
        }
        this.period = period

    }


    /**
     * Follows the same flow-to-suspend pattern as fetchTipsData and publishes the list to
     * bpContract.
     */
    suspend fun fetchBpContracts(requestBodyBpContracts: RequestBpContract): List<BpContractDDCData>? =
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                try {
                    repository.fetchBpContractsData(requestBodyBpContracts).collect {
                        _bpContract.value = it
                        continuation.resume(it)
                    }
                } catch (ex: Throwable) {
                    emitErrorMessage(ex)
                    continuation.resume(null)
                }
            }
        }

    /**
     * Each call cancels the previous job before launching. The one-second delay means that, of
     * calls made less than a second apart, only the last one reaches the repository. A superseded
     * caller is resumed with null and gets no error message.
     */
    suspend fun fetchOtherChallenge(requestBodyOtherCustomers: RequestConsumptionSummary): ConsumptionSummaryData? =
        suspendCoroutine { continuation ->
            consumptionSummaryJob?.cancel()
            consumptionSummaryJob = viewModelScope.launch {
                runCatching {
                    // dirty hack that avoid too much api calls
                    delay(1000)
                    setIsLoading(true)
                    repository.fetchOtherCustomersData(
                        requestBodyOtherCustomers
                    ).collect { data ->
                        _otherCustomersChart.emit(
                            OtherCustomersChartData(
                                topUsers = data.simTopConsumptionValue
                                    ?: 0.0,
                                you = data.consumptionValue
                                    ?: 0.0,
                                averageUsers = data.simConsumptionValue
                                    ?: 0.0
                            )
                        )
                        continuation.resume(data)
                    }
                }.also {
                    // Runs on success, on failure and on cancellation, so a cancelled request also
                    // clears the loading flag. The request that replaced it sets the flag again
                    // after its own delay.
                    setIsLoading(false)
                }.onFailure {
                    // Cancellation from delay or from the job is caught by runCatching. It is
                    // filtered out here so that superseding a request is not reported as an error.
                    if (it !is CancellationException) {
                        emitErrorMessage(it)
                    }
                    continuation.resume(null)
                }
            }
        }

    /**
     * Unwraps the interactor result, throwing its failure so that the catch in init reports it.
     */
    private suspend fun getCurrentProfileOrThrow(): Profile =
        profileInteractor.getCurrentProfile().getOrThrow()

    private suspend fun getContractDetailOrThrow(): Supply.Detail =
        supplyInteractor.getSupplyContractDetail(navArgs.contractId).getOrThrow()

    /**
     * Only records the analytics event; nothing is saved here.
     */
    fun saveDiarioVsOther() {
        trackEvent(DiaryConsumptionEvents.OpenSaveConsumptionDiaryCompareOthers)
    }

}
