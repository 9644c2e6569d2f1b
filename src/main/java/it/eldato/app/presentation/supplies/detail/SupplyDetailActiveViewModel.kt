/*
 * Drives the detail screen of an active supply from its navigation arguments. Creation starts
 * three independent coroutine loads (contract detail, consumption diary, fast checkup), whose
 * results become card states. It also emits, right away, the chart to attach and the period tabs,
 * which depend only on the arguments. Taps go through the public action methods, which log an
 * analytics event and post navigation arguments carrying the contract number. The isFixVar flag
 * picks the fix/var path or the regular consumption path for navigation, chart and selector alike,
 * and the cached diary product links the diary load to the diary tap.
 */
package it.eldato.app.presentation.supplies.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.business.partnercontents.FastCheckupInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.consumption.ConsumptionPeriod
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.vasproduct.VasProductData
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.fixVar.chart.FixVarConsumptionsChartViewModel
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionChartViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.detail.uistate.SupplyDetailActiveUiState
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import javax.inject.Inject

/**
 * The contract number and fix/var flag come from the saved state, and the three interactors supply
 * the data for the cards.
 */
class SupplyDetailActiveViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val fastCheckupInteractor: FastCheckupInteractor,
    private val consumptionDiaryInteractor: ConsumptionDiaryInteractor,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Each navigation target has a private mutable event that only this class writes, exposed to
     * the view as read-only LiveData.
     */
    private val _actionNavigateToConsumption = MutableSingleLiveEvent<SupplyConsumptionViewModel.NavArgs>()
    val actionNavigateToConsumption: LiveData<SupplyConsumptionViewModel.NavArgs> = _actionNavigateToConsumption

    private val _actionNavigateToFixVar = MutableSingleLiveEvent<FixVarConsumptionsViewModel.NavArgs>()
    val actionNavigateToFixVar: LiveData<FixVarConsumptionsViewModel.NavArgs> = _actionNavigateToFixVar

    private val _actionNavigateToMeterReading = MutableSingleLiveEvent<MeterReadingListViewModel.NavArgs>()
    val actionNavigateToMeterReading: LiveData<MeterReadingListViewModel.NavArgs> = _actionNavigateToMeterReading

    private val _actionNavigateToSupplyManage = MutableSingleLiveEvent<SupplyManageViewModel.NavArgs>()
    val actionNavigateToSupplyManage: LiveData<SupplyManageViewModel.NavArgs> = _actionNavigateToSupplyManage

    private val _actionNavigateToConsumptionDiary = MutableSingleLiveEvent<ConsumptionDiaryViewModel.NavArgs>()
    val actionNavigateToConsumptionDiary: LiveData<ConsumptionDiaryViewModel.NavArgs> =
        _actionNavigateToConsumptionDiary

    private val _actionNavigateToFastCheckUp = MutableSingleLiveEvent<FastCheckupViewModel.NavArgs>()
    val actionNavigateToFastCheckUp: LiveData<FastCheckupViewModel.NavArgs> =
        _actionNavigateToFastCheckUp

    /**
     * Written once when the diary load finishes; actionNavigateToConsumptionDiary also reads it
     * back to decide whether a tap is honoured.
     */
    private val _cardConsumptionDiaryUiState = MutableLiveData<SupplyDetailActiveUiState.ConsumptionDiaryCard>()
    val cardConsumptionDiaryUiState: LiveData<SupplyDetailActiveUiState.ConsumptionDiaryCard> =
        _cardConsumptionDiaryUiState

    /**
     * Nullable on purpose: null tells the view to hide the meter-reading card, which happens for
     * supplies that are not Supply.WithMeters.
     */
    private val _cardMeterReadingUiState = MutableLiveData<HeraDetailCardUiState?>()
    val cardMeterReadingUiState: LiveData<HeraDetailCardUiState?> = _cardMeterReadingUiState

    private val _cardFastCheckUpUiState = MutableLiveData<HeraDetailCardUiState>()
    val cardFastCheckUpUiState: LiveData<HeraDetailCardUiState> = _cardFastCheckUpUiState

    /**
     * Exactly one of the two chart events is posted for the regular path and at most one for
     * fix/var, chosen in emitAttachConsumptionChartFragment.
     */
    private val _attachConsumptionChartFragment =
        MutableSingleLiveEvent<ConsumptionChartViewModel.NavArgs>()
    val attachConsumptionChartFragment: LiveData<ConsumptionChartViewModel.NavArgs> =
        _attachConsumptionChartFragment

    private val _attachFixVarChartFragment =
        MutableSingleLiveEvent<FixVarConsumptionsChartViewModel.NavArgs>()
    val attachFixVarChartFragment: LiveData<FixVarConsumptionsChartViewModel.NavArgs> =
        _attachFixVarChartFragment

    private val _periodsSelectorUiState = MutableLiveData<List<HeraSelectorItemUiState.Tab>>()
    val periodsSelectorUiState: LiveData<List<HeraSelectorItemUiState.Tab>> = _periodsSelectorUiState

    /**
     * Holds the last diary product loaded; it stays null until the diary load finishes and also
     * when that load fails, which affects the analytics status sent on tap.
     */
    private var consumptionDiaryProduct: VasProductData.ConsumptionDiary? = null
    /**
     * Read lazily from the SavedStateHandle, so every load and action uses the arguments the
     * screen was opened with.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)
    val isFixvar: Boolean
        get() = navArgs.isFixVar

    /**
     * The three loads only launch coroutines, so their results come later and in no fixed order;
     * emitUiStates does not wait for them.
     */
    init {
        fetchSupplyContractDetail()
        fetchConsumptionDiaryData()
        fetchFastCheckupData()
        emitUiStates()
    }

    /**
     * In fix/var mode the usage limits are forwarded as they are and may be null; otherwise only
     * the contract number is passed.
     */
    fun actionNavigateToConsumption() {
        trackEvent(AnalyticsSupplyDetailEvent.OpenConsumptions)
        if (navArgs.isFixVar) {
            _actionNavigateToFixVar.value = FixVarConsumptionsViewModel.NavArgs(
                contractNumber = navArgs.contractNumber,
                usageLowerLimit = navArgs.usageFixVarLowerLimit,
                usageUpperLimit = navArgs.usageFixVarUpperLimit
            )
        } else {
            _actionNavigateToConsumption.value = SupplyConsumptionViewModel.NavArgs(navArgs.contractNumber)
        }
    }

    fun actionNavigateToMeterReading() {
        trackEvent(AnalyticsSupplyDetailEvent.OpenSelfReadingTap)
        _actionNavigateToMeterReading.value = MeterReadingListViewModel.NavArgs(navArgs.contractNumber)
    }

    fun actionNavigateToSupplyManage() {
        trackEvent(AnalyticsSupplyDetailEvent.ManageContractDetails)
        _actionNavigateToSupplyManage.value = SupplyManageViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * A tap is dropped only when a card state exists and is not clickable. If the diary state has
     * not arrived yet, the value is null and navigation goes ahead.
     */
    fun actionNavigateToConsumptionDiary() {
        cardConsumptionDiaryUiState.value?.let {
            if (!it.isClickable) return
        }

        // The event is derived from the product status. When from yields null, nothing is tracked,
        // but the navigation below is still posted.
        val event = AnalyticsSupplyDetailEvent.ConsumptionDiaryTap
            .from(consumptionDiaryProduct?.status)
        event?.also { trackEvent(it) }
        _actionNavigateToConsumptionDiary.value = ConsumptionDiaryViewModel.NavArgs(navArgs.contractNumber)
    }

    fun actionNavigateToFastCheckUp() {
        trackEvent(AnalyticsSupplyDetailEvent.OpenFastCheckoutTap)
        emitNavigateToFastCheckUp()
    }

    /**
     * Kept apart from the tap handler so the navigation can be posted without logging the tap
     * event.
     */
    private fun emitNavigateToFastCheckUp() {
        _actionNavigateToFastCheckUp.value = FastCheckupViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * getOrNull turns a failed load into null, so the diary card is built from a missing product
     * and no error message is shown.
     */
    private fun fetchConsumptionDiaryData() = viewModelScope.launch {
        emitCardConsumptionDiaryUiState(
            consumptionDiaryProduct = consumptionDiaryInteractor.getConsumptionDiaryData(navArgs.contractNumber)
                .getOrNull()
        )
    }

    /**
     * As with the diary, a failure becomes null for the card builder instead of an error message.
     */
    private fun fetchFastCheckupData() = viewModelScope.launch {
        emitCardFastCheckUpUiState(
            fastCheckupProduct = fastCheckupInteractor.getFastCheckupData(navArgs.contractNumber).getOrNull()
        )
    }

    /**
     * The also block clears the loading flag before either branch runs, so it is reset on success
     * and on failure alike; a failure is passed to emitErrorMessage.
     */
    private fun fetchSupplyContractDetail() = viewModelScope.launch {
        setIsLoading(true)
        supplyInteractor.getSupplyContractDetail(navArgs.contractNumber)
            .also { setIsLoading(false) }
            .onSuccess(::onGetSupplyContractDetailSuccess)
            .onFailure(::emitErrorMessage)
    }

    /**
     * Only supplies with meters get a card, and their activeMeter may itself be null when passed
     * to the builder. Every other detail type hides the card.
     */
    private fun onGetSupplyContractDetailSuccess(supplyDetail: Supply.Detail) {
        when (supplyDetail) {
            is Supply.WithMeters -> emitCardMeterReadingUiState(supplyDetail.activeMeter)
            else -> emitHideCardMeterReadingUiState()
        }
    }

    /**
     * Both states depend only on the navigation arguments, so they are set synchronously during
     * init.
     */
    private fun emitUiStates() {
        emitAttachConsumptionChartFragment()
        emitPeriodsSelectorUiState()
    }

    /**
     * The product is stored before the state is built, so a later tap logs analytics against the
     * same product the card shows.
     */
    private fun emitCardConsumptionDiaryUiState(consumptionDiaryProduct: VasProductData.ConsumptionDiary?) {
        this.consumptionDiaryProduct = consumptionDiaryProduct
        _cardConsumptionDiaryUiState.value = SupplyDetailActiveUiState.buildConsumptionDiaryCardUiStateOrNull(
            res = resources,
            consumptionDiaryProduct = consumptionDiaryProduct
        )
    }

    private fun emitCardFastCheckUpUiState(fastCheckupProduct: VasProductData.FastCheckup?) {
        _cardFastCheckUpUiState.value = SupplyDetailActiveUiState.buildCardFastCheckUpUiStateOrNull(
            res = resources,
            fastCheckupProduct = fastCheckupProduct
        )
    }

    private fun emitCardMeterReadingUiState(activeMeter: Meter?) {
        _cardMeterReadingUiState.value = SupplyDetailActiveUiState.buildCardMeterReadingUiState(resources, activeMeter)
    }

    private fun emitHideCardMeterReadingUiState() {
        _cardMeterReadingUiState.value = null
    }

    /**
     * Regular supplies always get the consumption chart for the last four periods. For fix/var, no
     * chart event is posted unless both usage limits are present; for example, a null upper limit
     * means no chart is attached.
     */
    private fun emitAttachConsumptionChartFragment() {
        if(!navArgs.isFixVar)
            _attachConsumptionChartFragment.value = ConsumptionChartViewModel.NavArgs(
                contractNumber = navArgs.contractNumber,
                consumptionPeriodCount = ConsumptionPeriod.LAST_4_PERIODS.periodsNumber
            )
        else {
            val fromDate = navArgs.usageFixVarLowerLimit
            val toDate = navArgs.usageFixVarUpperLimit

            // The fix/var chart needs both bounds of the usage range
            if(fromDate == null || toDate == null)
                return

            _attachFixVarChartFragment.value =
                FixVarConsumptionsChartViewModel.NavArgs(
                    contractNumber = navArgs.contractNumber,
                    lowerLimit = fromDate,
                    upperLimit = toDate,
                    supplyDetails = false
                )
        }

    }

    /**
     * The tab set follows the same fix/var split as the chart, so the selector and the attached
     * chart stay consistent.
     */
    private fun emitPeriodsSelectorUiState() {
        _periodsSelectorUiState.value = if (navArgs.isFixVar) {
            SupplyDetailActiveUiState.buildFixVarPeriodSelectorUiState(resources)
        } else {
            SupplyDetailActiveUiState.buildPeriodsSelectorUiState(resources)
        }
    }

    /**
     * Parcelable so it can be passed as navigation arguments and restored from the
     * SavedStateHandle. The two usage limits are read only on the fix/var path.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val isFixVar: Boolean,
        val usageFixVarLowerLimit: LocalDate?,
        val usageFixVarUpperLimit: LocalDate?
    ) : Parcelable
}
