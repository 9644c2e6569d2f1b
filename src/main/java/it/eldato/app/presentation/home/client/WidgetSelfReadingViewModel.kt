/*
 * Drives the dashboard self-reading sticky. Its text is built from resources alone at
 * construction, while its visibility depends on data reloaded on every resume. A successful load
 * of self-reading statuses is cached, and the sticky is shown only when it contains at least one
 * supply. A failed load is only logged and leaves visibility unchanged. Tapping the sticky opens
 * the supply chooser from the cached data, and choosing a supply emits navigation to the
 * meter-reading send screen with that supply's contract id.
 */
package it.eldato.app.presentation.home.client

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading
import it.eldato.app.presentation.home.client.uiState.WidgetSelfReadingAvailabilityDataUiState
import it.eldato.app.presentation.home.client.uiState.WidgetSelfReadingUiState
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.uikit.components.bottomsheet.selfreading.HeraBottomSheetSelfReadingList

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class WidgetSelfReadingViewModel @Inject constructor(
    application: Application,
    private val supplyMetersInteractor: SupplyMetersInteractor,
    profileInteractor: ProfileInteractor,
) : BaseWidgetViewModel(application, profileInteractor), DefaultLifecycleObserver {

    /**
     * Null until the first successful load, and again after clearCurrentData. While it is null,
     * tapping the sticky does nothing and supply selections are not tracked.
     */
    private var availableSuppliesSelfReading: SuppliesSelfReading? = null

    private val _dataUiState = MutableLiveData<WidgetSelfReadingUiState>()
    val dataUiState: LiveData<WidgetSelfReadingUiState> get() = _dataUiState

    private val _showSelfReadingChooseSupply: MutableSingleLiveEvent<WidgetSelfReadingAvailabilityDataUiState> =
        MutableSingleLiveEvent()
    val showSelfReadingChooseSupply: LiveData<WidgetSelfReadingAvailabilityDataUiState>
        get() = _showSelfReadingChooseSupply

    private val _hasContentToShow = MutableLiveData(false)
    val hasContentToShow: LiveData<Boolean> get() = _hasContentToShow

    private val _navigateToSelfReading =
        MutableSingleLiveEvent<SupplyMeterReadingSendViewModel.NavArgs>()

    val navigateToSelfReading: LiveData<SupplyMeterReadingSendViewModel.NavArgs>
        get() = _navigateToSelfReading


    init {
        emitStickyUiState()
    }

    // No need to fetch data for sticky text
    private fun emitStickyUiState() {
        _dataUiState.value = WidgetSelfReadingUiState.build(resources)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs the base widget's resume handling before starting the reload.
        super<BaseWidgetViewModel>.onResume(owner)
        fetchData()
    }

    /**
     * Loading is cleared before the result is inspected, so it resets on both outcomes.
     * onFetchDataFailure runs only when exceptionOrNull is non-null.
     */
    private fun fetchData() =
        viewModelScope.launch {
            setIsLoading(true)
            val result = supplyMetersInteractor.getSupplySelfReadingsStatuses()
            setIsLoading(false)
            result
                .onSuccess { onFetchDataSuccess(it) }
                .exceptionOrNull()
                ?.let { onFetchDataFailure(it) }
        }

    /**
     * Logging is the only reaction, so a sticky shown by an earlier successful load stays visible
     * with its old cached data.
     */
    private fun onFetchDataFailure(e: Throwable) {
        Timber.i("Failed fetching selfreading for sticky because: $e")
    }

    private fun onFetchDataSuccess(meters: SuppliesSelfReading) {
        availableSuppliesSelfReading = meters
        // A result with zero supplies is still cached, but it hides the sticky.
        emitReadingAvailability(meters.supplies.isNotEmpty())
    }

    private fun emitReadingAvailability(hasSelfReadingAvailable: Boolean) {
        _hasContentToShow.value = hasSelfReadingAvailable
    }

    private fun emitMeterReadingData(meters: SuppliesSelfReading) {
        _showSelfReadingChooseSupply.value =
            WidgetSelfReadingAvailabilityDataUiState.build(resources, meters)
    }

    /**
     * The tap is tracked even when no data is cached yet, in which case no chooser is emitted.
     */
    fun actionSelfReading() {
        trackEvent(AnalyticsDashboardEvent.StickySelfReadingTap)
        availableSuppliesSelfReading?.let { emitMeterReadingData(it) }
    }

    /**
     * Navigation uses the item's contract id directly, so it happens even when no cached supply
     * matches and no selection event is tracked.
     */
    fun onUserChooseSupplySelfReading(item: HeraBottomSheetSelfReadingList.Item) {
        trackSelfReadingSupplySelection(item)
        _navigateToSelfReading.value =
            SupplyMeterReadingSendViewModel.NavArgs(
                contractNumber = item.contractId
            )
    }

    private fun trackSelfReadingSupplySelection(selection: HeraBottomSheetSelfReadingList.Item) {
        findContractById(selection.contractId)?.let {
            trackEvent(AnalyticsDashboardEvent.SelfReadingCommodityCardTap(it))
        }
    }

    private fun findContractById(contractId: String): SuppliesSelfReading.Supply? {
        return availableSuppliesSelfReading?.supplies?.firstOrNull { it.contractId == contractId }
    }

    /**
     * Drops the cache as well as hiding the sticky, so taps before the next successful load open
     * nothing.
     */
    override fun clearCurrentData() {
        availableSuppliesSelfReading = null
        emitReadingAvailability(false)
    }
}
