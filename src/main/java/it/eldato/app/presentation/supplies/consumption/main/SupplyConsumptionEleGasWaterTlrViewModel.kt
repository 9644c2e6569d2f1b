/*
 * Backs the consumption screen for a single contract: on creation it starts fetching the
 * contract's consumptions and, without waiting, publishes the tab selector, the header args and a
 * request to attach the list fragment. The fetched SupplyConsumptions and the current period
 * filter are the shared state that the period bottom sheets and the consumption UI state are built
 * from. User actions on the period only take effect once the fetch has succeeded, so several paths
 * first check that supplyConsumptions is set. One-shot requests for bottom sheets and fragments go
 * out through MutableSingleLiveEvent holders, while lasting view state goes through plain
 * LiveData.
 */
package it.eldato.app.presentation.supplies.consumption.main

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.fixvar.FixVarEvent
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.buildFromDatesForFilter
import it.eldato.app.entity.supply.consumption.buildToDatesForFilter
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionChartViewModel
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionListViewModel
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionPeriodFilterUiState
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionPeriodSelectUiState
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionPeriodUiState
import it.eldato.app.presentation.supplies.consumption.list.uiState.getPeriodOrDefault
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetPeriodChoose
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * View-model handling business logics of the consumption screen
 */
class SupplyConsumptionEleGasWaterTlrViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : BaseSupplyConsumptionViewModel(application) {

    /**
     * All consumptions and data of the current supply
     */
    private lateinit var supplyConsumptions: SupplyConsumptions

    /**
     * Header args carry only the contract number from the nav args.
     */
    private val _headerData = MutableLiveData<SupplyHeaderCompactViewModel.NavArgs>()

    /**
     * View state of the header
     */
    val headerData: LiveData<SupplyHeaderCompactViewModel.NavArgs> = _headerData

    /**
     * Has no value until the first successful fetch, because emitConsumptions returns early before
     * then.
     */
    private val _consumptionsUiState = MutableLiveData<ConsumptionPeriodUiState>()
    val consumptionsUiState: LiveData<ConsumptionPeriodUiState> = _consumptionsUiState

    /**
     * Set once, in init, to the two tabs built by emitSelectorUiState.
     */
    private val _selectorUiState = MutableLiveData<List<HeraSelectorItemUiState>>()
    val selectorUiState: LiveData<List<HeraSelectorItemUiState>> = _selectorUiState

    /**
     * Opens the bottom sheet that asks for a period for the consumptions
     */
    private val _openSelectPeriodBottomSheet = MutableSingleLiveEvent<BottomSheetRadioGroupUiState>()
    val openSelectPeriodBottomSheet: LiveData<BottomSheetRadioGroupUiState> = _openSelectPeriodBottomSheet

    /**
     * Opens the bottom sheet that asks a start and end date for the consumptions
     */
    private val _openCustomizePeriodBottomSheet =
        MutableSingleLiveEvent<HeraBottomSheetPeriodChoose.Config>()
    val openCustomizePeriodBottomSheet: LiveData<HeraBottomSheetPeriodChoose.Config> =
        this._openCustomizePeriodBottomSheet

    /**
     * Emitted instead of the period picker when the loaded supply has an empty consumption list.
     */
    private val _openNoConsumptionsBottomSheet =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val openNoConsumptionsBottomSheet: LiveData<HeraBottomSheetDialogMessage.Config> =
        this._openNoConsumptionsBottomSheet

    /**
     * Requests attaching the consumption list fragment with its nav args
     */
    private val _attachConsumptionListFragment = MutableSingleLiveEvent<ConsumptionListViewModel.NavArgs>()
    val attachConsumptionListFragment: LiveData<ConsumptionListViewModel.NavArgs> =
        this._attachConsumptionListFragment

    /**
     * Requests attaching the consumption chart fragment with its nav args
     */
    private val _attachConsumptionGraphicFragment = MutableSingleLiveEvent<ConsumptionChartViewModel.NavArgs>()
    val attachConsumptionChartFragment: LiveData<ConsumptionChartViewModel.NavArgs> =
        this._attachConsumptionGraphicFragment

    /**
     * Subscribe to can filter consumptions settings to personalize or not the period selection
     */
    val canFilterConsumptions: LiveData<Boolean> = supplyInteractor.canFilterConsumptions.asLiveData()

    /**
     * Read from the SavedStateHandle; its contractNumber keys the fetch, the header and both
     * fragments' args.
     */
    private val navArgs: NavArgs by viewModelArgs<NavArgs>(savedStateHandle)

    /**
     * Declared before init so it is already set when init calls getPeriodOrDefault; moving it
     * below the init block would leave it unassigned there.
     */
    private var consumptionFilters: ConsumptionPeriodFilterUiState =
        ConsumptionPeriodFilterUiState.getDefault()

    /**
     * fetchData only launches a coroutine, so the selector, header and list-fragment requests are
     * emitted without waiting for the data to arrive.
     */
    init {
        fetchData()

        emitSelectorUiState()
        emitHeaderUiState()
        // The list fragment is attached first to match the list tab, which emitSelectorUiState
        // marks as selected.
        emitAttachConsumptionListFragment(consumptionFilters.getPeriodOrDefault().periodsNumber)
    }

    /**
     * The tap is tracked even when nothing opens afterwards.
     */
    fun actionSelectPeriod() {
        trackEvent(AnalyticsSupplyDetailEvent.ChangePeriodTap)

        // While loading or after a failed fetch, supplyConsumptions is unset and the tap does
        // nothing.
        if (!this::supplyConsumptions.isInitialized) {
            return
        }

        // With zero consumptions there is nothing to pick from, so an informational sheet is shown
        // instead of the period choices.
        if (supplyConsumptions.consumptionList.size == 0) {
            emitOpenNoConsumptionsBottomSheet()
            return
        }

        emitOpenSelectPeriodBottomSheet()
    }

    fun actionTabSelected(item: HeraSelectorItemUiState.Tab) {
        // Both fragments receive a period count from getPeriodOrDefault, not the start and end
        // dates of a TimeRange filter.
        val period = consumptionFilters.getPeriodOrDefault()
        // Ids other than the two tab constants match no branch and are neither tracked nor
        // handled.
        when (item.id) {
            CHART_TAB_INDEX -> {
                trackEvent(AnalyticsSupplyDetailEvent.Consumption.ShowChartDataTap)
                emitAttachConsumptionChartFragment(period.periodsNumber)
            }
            LIST_TAB_INDEX -> {
                trackEvent(AnalyticsSupplyDetailEvent.Consumption.ShowListDataTap)
                emitAttachConsumptionListFragment(period.periodsNumber)
            }
        }
    }

    /**
     * Opens the bottom sheet that asks a start and end date to customize the period for the consumptions
     */
    fun actionCustomizePeriod() {
        // Precondition: supplyConsumptions must already be set, because the start and end dates
        // are read from it and this path has no isInitialized check.
        emitOpenCustomizePeriodBottomSheet()
    }

    /**
     * Called when a filter for consumptions is selected
     */
    fun actionFilterChange(filter: ConsumptionPeriodFilterUiState) {
        // The filter is stored even before the data loads; onGetDataSuccess then applies it
        // through emitConsumptions.
        consumptionFilters = filter
        emitConsumptions()
    }

    fun actionCancelPeriodSelection() {
        // Only tracks the cancel; the current filter stays as it was.
        trackEvent(FixVarEvent.cancelPeriodSelectionInMainTap)
    }

    /**
     * Called when user goes back from the customize period bottom sheet; reopens the period selection
     */
    fun actionCustomizePeriodBottomSheetBack() {
        // Rebuilds the sheet from the current filter, so the period that was chosen last is
        // preselected again.
        emitOpenSelectPeriodBottomSheet()
    }

    /**
     * Contacts the interactor to fetch the consumption data
     */
    private fun fetchData() = viewModelScope.launch {
        // The loader stays on from here until the suspended fetch returns.
        setIsLoading(true)

        supplyInteractor.getSupplyContractConsumptions(navArgs.contractNumber)
            .also {
                // Loading is cleared before either branch, so the data or the error is shown with
                // the loader already off.
                setIsLoading(false)
                it.onSuccess {
                    onGetDataSuccess(it)
                }
                // On failure supplyConsumptions stays unset, so the period actions keep returning
                // early and nothing retries the fetch here.
                it.onFailure {
                    onGetDataFailure(it)
                }
            }
    }

    /**
     * Emits this failure.
     */
    private fun onGetDataFailure(cause: Throwable) {
        emitErrorMessage(cause)
    }

    /**
     * Handles consumptions data, emitting the corresponding view state
     */
    private fun onGetDataSuccess(supplyConsumptions: SupplyConsumptions) {
        // Assigned before emitConsumptions, whose isInitialized check would otherwise skip the
        // emission.
        this.supplyConsumptions = supplyConsumptions

        emitConsumptions()
    }

    /**
     * Emits data header ui state
     */
    private fun emitHeaderUiState() {
        _headerData.value = SupplyHeaderCompactViewModel.NavArgs(navArgs.contractNumber)
    }

    private fun emitAttachConsumptionListFragment(periodsNumber: Int) {
        // Pairs the contract with a period count, for example the default period's periodsNumber
        // when the screen opens.
        _attachConsumptionListFragment.value = ConsumptionListViewModel.NavArgs(navArgs.contractNumber, periodsNumber)
    }

    private fun emitAttachConsumptionChartFragment(periodsNumber: Int) {
        _attachConsumptionGraphicFragment.value = ConsumptionChartViewModel.NavArgs(navArgs.contractNumber, periodsNumber)
    }

    /**
     * Emits view state to open the bottom sheet that asks for a period starting from the current
     * state (PeriodSelect)
     */
    private fun emitOpenSelectPeriodBottomSheet() {
        // The radio list is built from the loaded consumptions, with the current filter's period
        // (or the default) marked as selected.
        _openSelectPeriodBottomSheet.value = BottomSheetRadioGroupUiState(
            title = application.getString(R.string.consumption_bs_select_period_title),
            radioButtonList = ConsumptionPeriodSelectUiState.buildFrom(
                resources = resources,
                consumptionList = supplyConsumptions,
                selectedConsumptionPeriod = consumptionFilters.getPeriodOrDefault(),
            ),
            linkLabel = getString(R.string.consumption_bs_personalize_period_button),
            firstActionLabel = getString(R.string.consumption_bs_confirm_period_button),
            secondActionLabel = getString(R.string.consumption_bs_cancel_period_button)
        )
    }

    private fun emitOpenCustomizePeriodBottomSheet() {
        // toSet drops repeated dates and keeps first-seen order, so a start date shared by two
        // consumptions is offered once.
        _openCustomizePeriodBottomSheet.value = HeraBottomSheetPeriodChoose.Config(
            title = getString(R.string.consumption_bs_personalize_period_button),
            startDates = getPeriodStartDates().toSet(),
            endDates = getPeriodEndDates().toSet(),
            textButtonFirst = getString(R.string.consumption_bs_confirm_period_button),
            textButtonSecond = getString(R.string.consumption_bs_cancel_period_button)
        )
    }

    private fun emitOpenNoConsumptionsBottomSheet() {
        _openNoConsumptionsBottomSheet.value = HeraBottomSheetDialogMessage.Config(
            title = resources.getString(R.string.consumption_no_data_bottomsheet_title),
            message = resources.getString(R.string.consumption_no_data_bottomsheet_message),
            firstActionLabel = resources.getString(R.string.consumption_no_data_bottomsheet_action_button),
        )
    }

    private fun emitSelectorUiState() {
        // The chart tab is listed first but the list tab starts selected; the ids must match the
        // branches in actionTabSelected.
        _selectorUiState.value = listOf(
            HeraSelectorItemUiState.Tab(
                id = CHART_TAB_INDEX,
                title = getString(R.string.consumption_tab_chart),
                isSelected = false
            ),
            HeraSelectorItemUiState.Tab(
                id = LIST_TAB_INDEX,
                title = getString(R.string.consumption_tab_list),
                isSelected = true
            )
        )
    }

    /**
     * Start dates offered in the customize sheet come from buildFromDatesForFilter on the loaded
     * consumptions.
     */
    private fun getPeriodStartDates(): List<LocalDate> {
        return supplyConsumptions.buildFromDatesForFilter()
    }

    /**
     * End dates offered in the customize sheet come from buildToDatesForFilter on the loaded
     * consumptions.
     */
    private fun getPeriodEndDates(): List<LocalDate> {
        return supplyConsumptions.buildToDatesForFilter()
    }

    /**
     * Defines which emit function to call based on current filter
     */
    private fun emitConsumptions() {
        // Returns while the fetch is pending; a filter chosen meanwhile is applied later by
        // onGetDataSuccess.
        if (!this::supplyConsumptions.isInitialized) {
            return
        }

        // consumptionFilters is a mutable var, so Kotlin cannot smart-cast it inside the branches
        // and explicit casts are needed.
        when (consumptionFilters) {
            is ConsumptionPeriodFilterUiState.Period -> emitConsumptionsUiState(
                (consumptionFilters as ConsumptionPeriodFilterUiState.Period).period.periodsNumber
            )
            is ConsumptionPeriodFilterUiState.TimeRange -> emitConsumptionsUiState(
                (consumptionFilters as ConsumptionPeriodFilterUiState.TimeRange).startDate,
                (consumptionFilters as ConsumptionPeriodFilterUiState.TimeRange).endDate
            )
        }
    }

    /**
     * Emits consumptions with the given number of periods
     */
    private fun emitConsumptionsUiState(periodsNumber: Int) {
        // Builds the state from the loaded consumptions limited to the last periodsNumber periods.
        _consumptionsUiState.value = ConsumptionPeriodUiState.buildFrom(
            resources = resources,
            supplyConsumptions = supplyConsumptions,
            lastNPeriods = periodsNumber
        )
    }

    /**
     * Emits consumptions given a time range
     */
    private fun emitConsumptionsUiState(startDate: LocalDate, endDate: LocalDate) {
        // Builds the state from the chosen start and end dates only.
        _consumptionsUiState.value = ConsumptionPeriodUiState.buildFrom(
            resources = resources,
            startDate = startDate,
            endDate = endDate,
        )
    }

    /**
     * Parcelable so the args can be stored in and restored from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable
}
