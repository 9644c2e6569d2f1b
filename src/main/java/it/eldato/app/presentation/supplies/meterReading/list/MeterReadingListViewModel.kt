/*
 * Backs the meter reading list screen for one supply contract, whose number comes from `navArgs`.
 * On creation it starts two independent coroutine loads, one for the reading list and one for the
 * active meter, and emits the header and filter chip data straight away. The loaded list is cached
 * in `meterReadingList`, which is the single source for filtering and for resolving tapped items,
 * so neither needs a refetch. The active meter decides between showing the filter button with the
 * "do reading" card and showing an info message. Navigation leaves through two event holders that
 * the screen observes.
 */
package it.eldato.app.presentation.supplies.meterReading.list

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplySelfReadingEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.businessContinuity.BusinessContinuityDataException
import it.eldato.app.entity.businessContinuity.BusinessContinuityNoDataException
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterNotFoundException
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingListFilterType
import it.eldato.app.entity.supply.meterreadings.filterEstimatedType
import it.eldato.app.entity.supply.meterreadings.filterRealType
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel
import it.eldato.app.presentation.supplies.meterReading.list.uiState.MeterReadingListFilterUiState
import it.eldato.app.presentation.supplies.meterReading.list.uiState.MeterReadingListUiState
import it.eldato.app.presentation.supplies.meterReading.list.uiState.toUiState
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.uikit.R as uikitR
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardSupplyMeterReadingUiState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class MeterReadingListViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyMetersInteractor: SupplyMetersInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Empty until the list load succeeds, so a filter applied before then emits an empty list
     * state and a tapped item makes `onMeterItemSelected` throw.
     */
    private var meterReadingList: List<MeterReading> = emptyList()

    private val _headerData = MutableLiveData<SupplyHeaderCompactViewModel.NavArgs>()
    val headerData: LiveData<SupplyHeaderCompactViewModel.NavArgs>
        get() = _headerData

    private val _meterReadingListUiState = MutableLiveData<MeterReadingListUiState>()
    val meterReadingListUiState: LiveData<MeterReadingListUiState>
        get() = _meterReadingListUiState

    private val _businessContinuityErrorUiState = MutableLiveData<BusinessContinuityCardUiState>()
    val businessContinuityErrorUiState: LiveData<BusinessContinuityCardUiState>
        get() = _businessContinuityErrorUiState

    private val _filterDataUiState = MutableLiveData<List<MeterReadingListFilterUiState>>()
    val filterDataUiState: LiveData<List<MeterReadingListFilterUiState>>
        get() = _filterDataUiState

    /**
     * Set only when the active meter loads successfully; on any meter failure it is never
     * assigned, so observers receive no value at all.
     */
    private val _isVisibleFilterButton = MutableLiveData<Boolean>()

    val isVisibleFilterButton: LiveData<Boolean>
        get() = _isVisibleFilterButton

    /**
     * Shared by two messages: "unnecessary" when the meter exists but has no self reading, and
     * "unavailable" when the meter lookup fails with `MeterNotFoundException`.
     */
    private val _meterSelfReadingStatusUiState = MutableLiveData<HeraCardMessageUiState>()
    val meterSelfReadingStatusUiState: LiveData<HeraCardMessageUiState>
        get() = _meterSelfReadingStatusUiState

    private val _doMeterReadingUiState = MutableLiveData<HeraDetailCardUiState>()
    val doMeterReadingUiState: LiveData<HeraDetailCardUiState>
        get() = _doMeterReadingUiState

    private val _actionNavigateToSendMeterReading = MutableSingleLiveEvent<SupplyMeterReadingSendViewModel.NavArgs>()
    val actionNavigateToSendMeterReading: LiveData<SupplyMeterReadingSendViewModel.NavArgs>
        get() = _actionNavigateToSendMeterReading

    private val _actionNavigateToMeterReadingDetail = MutableSingleLiveEvent<MeterReadingDetailViewModel.NavArgs>()
    val actionNavigateToMeterReadingDetail: LiveData<MeterReadingDetailViewModel.NavArgs>
        get() = _actionNavigateToMeterReadingDetail

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    // Built from the "data" saved state entry or, failing that, from the deep link parameters
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * `navArgs` is declared above this block, so its delegate is in place before these calls read
     * the contract number. The two loads run concurrently and may finish in either order, since
     * they touch different LiveData.
     */
    init {
        getMeterReadingList()
        getActiveMeter()
        emitHeaderData()
        emitFilterData()
    }

    /**
     * Tracked on every resume rather than once per creation, so returning from the send or detail
     * screens counts as a new screen view.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.SelfReadingList)
    }

    /**
     * Availability is not checked here; the screen only offers this action through the card that
     * `selfReadingAvailable` emits.
     */
    fun actionDoMeterReading() {
        trackEvent(AnalyticsSupplySelfReadingEvent.OpenSendSelfReading)
        _actionNavigateToSendMeterReading.value = SupplyMeterReadingSendViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Resolves the UI item back to its domain reading by id, taking the first match if ids repeat.
     * A missing id throws `IllegalStateException`, and readings without details are ignored
     * without any feedback.
     */
    fun onMeterItemSelected(item: HeraCardSupplyMeterReadingUiState) {
        val meterReading = meterReadingList.firstOrNull { item.id == it.id }
        checkNotNull(meterReading) { "Selected meter reading not found in meterReadingList" }
        if (meterReading.hasDetails) {
            emitActionNavigateToMeterReadingDetail(meterReading)
        }
    }

    /**
     * Always filters the full cached list, not the list currently shown. For example, with 5
     * readings of which 2 are estimated, choosing REAL and then ESTIMATED shows 3 and then 2, and
     * ALL restores all 5.
     */
    fun actionSetFilter(filter: MeterReadingListFilterUiState) {

        trackEvent(AnalyticsSupplySelfReadingEvent.ApplyFilter(filter.name))

        val filteredList = when (filter.type) {
            MeterReadingListFilterType.ESTIMATED -> meterReadingList.filterEstimatedType()
            MeterReadingListFilterType.REAL -> meterReadingList.filterRealType()
            MeterReadingListFilterType.ALL -> meterReadingList
        }
        emitMeterReadingListUiState(filteredList)
    }

    /**
     * Only this load drives the loading flag; the active meter load runs without it. The flag is
     * cleared before the result is handled, so the error or list appears after the spinner is
     * gone.
     */
    private fun getMeterReadingList() = viewModelScope.launch {

        setIsLoading(true)
        val result = supplyMetersInteractor.getMeterReadingList(navArgs.contractNumber)
        setIsLoading(false)

        // Exactly one of these two branches runs for a given `Result`.
        result.onSuccess { onGetMeterReadingListSuccess(it) }
        result.onFailure { onGetMeterReadingListFailure(it) }
    }

    /**
     * A `BusinessContinuityNoDataException` becomes the continuity card rather than a generic
     * error. `UnsupportedOperationException` is dropped without emitting anything, and every other
     * error goes to `emitErrorMessage`.
     */
    private fun onGetMeterReadingListFailure(throwable: Throwable) {
        when (throwable) {
            is BusinessContinuityNoDataException -> emitBusinessContinuityListError(throwable)
            !is UnsupportedOperationException -> emitErrorMessage(throwable)
        }
    }

    /**
     * Accepts the broader `BusinessContinuityDataException` type; the card carries only the
     * exception's display message.
     */
    private fun emitBusinessContinuityListError(exception: BusinessContinuityDataException) {
        _businessContinuityErrorUiState.value = BusinessContinuityCardUiState(
            exception.displayErrorMessage,
        )
    }

    /**
     * The cache is stored before emitting, so later filter and selection calls see the same list
     * the screen is showing.
     */
    private fun onGetMeterReadingListSuccess(meterReadingList: List<MeterReading>) {
        this.meterReadingList = meterReadingList
        emitMeterReadingListUiState(meterReadingList)
    }

    /**
     * Shared by the initial load and by `actionSetFilter`, so both render through the same
     * `toUiState` mapping.
     */
    private fun emitMeterReadingListUiState(meterReadingList: List<MeterReading>) {
        _meterReadingListUiState.value = meterReadingList.toUiState(resources)
    }

    /**
     * Does not toggle the loading flag, so a slow meter lookup shows no spinner.
     */
    private fun getActiveMeter() = viewModelScope.launch {
        supplyMetersInteractor.getActiveMeter(navArgs.contractNumber)
            .onSuccess { onGetActiveMeterSuccess(it) }
            .onFailure { onGetActiveMeterFailure(it) }
    }

    private fun onGetActiveMeterSuccess(meter: Meter) {
        when {
            meter.isSelfReadingAvailable -> selfReadingAvailable()
            else -> selfReadingUnavailable()
        }
    }

    private fun selfReadingAvailable() {
        emitIsVisibleFilterButton(true)
        emitDoMeterReadingUiState()
    }

    private fun selfReadingUnavailable() {
        emitIsVisibleFilterButton(false)
        emitUnnecessaryMeterSelfReadingUiState()
    }

    /**
     * Same silent drop of `UnsupportedOperationException` as the list load. A missing meter yields
     * the "unavailable" info card, not an error, and neither the filter button nor the "do
     * reading" card is emitted.
     */
    private fun onGetActiveMeterFailure(throwable: Throwable) {
        when (throwable) {
            !is UnsupportedOperationException -> when (throwable) {
                is MeterNotFoundException -> emitUnavailableMeterSelfReadingUiState()
                else -> emitErrorMessage(throwable)
            }
        }
    }

    /**
     * Unlike the "unavailable" message, this description is parsed from HTML into a formatted
     * `Spanned`.
     */
    private fun emitUnnecessaryMeterSelfReadingUiState() {
        _meterSelfReadingStatusUiState.value = HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.INFO,
            title = getString(R.string.supplies_meter_reading_unnecessary_message_title),
            message = getString(R.string.supplies_meter_reading_unnecessary_message_description).fromHtmlToFormattedSpanned(),
        )
    }

    private fun emitUnavailableMeterSelfReadingUiState() {
        _meterSelfReadingStatusUiState.value = HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.INFO,
            title = getString(R.string.supplies_meter_reading_unavailable_message_title),
            message = getString(R.string.supplies_meter_reading_unavailable_message_description),
        )
    }

    private fun emitDoMeterReadingUiState() {
        _doMeterReadingUiState.value = HeraDetailCardUiState(
            imageResId = R.drawable.ic_reading_counter,
            imageTopRightResId = uikitR.drawable.ic_chevron_right,
            title = getString(R.string.supplies_meter_reading_do_reading_title),
            description = getString(R.string.supplies_meter_reading_do_reading_description),
        )
    }

    /**
     * The detail screen receives both the contract and the reading id, not the reading itself.
     */
    private fun emitActionNavigateToMeterReadingDetail(meterReading: MeterReading) {
        _actionNavigateToMeterReadingDetail.value =
            MeterReadingDetailViewModel.NavArgs(navArgs.contractNumber, meterReading.id)
    }

    private fun emitIsVisibleFilterButton(isVisible: Boolean) {
        _isVisibleFilterButton.value = isVisible
    }

    private fun emitHeaderData() {
        _headerData.value = SupplyHeaderCompactViewModel.NavArgs(navArgs.contractNumber)
    }

    /**
     * Built only from resources, independent of the loaded data, so the chips exist even if the
     * list load fails.
     */
    private fun emitFilterData() {
        _filterDataUiState.value = MeterReadingListFilterUiState.buildFilterList(resources)
    }
}
