/*
 * Loads one meter reading for the contract and meter in the navigation arguments as soon as the
 * view model is built, and shows a loading state while the request runs. A successful result is
 * cached, then published as card state for the first band. Electricity readings also publish a
 * band selector, and each tab the user picks rebuilds the card from the cached reading with the
 * matching band index. A failed request is passed to the base class's error message stream.
 */
package it.eldato.app.presentation.supplies.meterReading.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.meterReading.detail.uiState.MeterReadingDetailBandSelectorUiState
import it.eldato.app.presentation.supplies.meterReading.detail.uiState.MeterReadingDetailUiState
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardMeterReadingDetailUiState
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class MeterReadingDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyMetersInteractor: SupplyMetersInteractor
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val meterId: String
    ) : Parcelable

    /**
     * Read through TypedArgsViewModelDelegate under the saved state key "data", with a
     * NavArgsFromSavedState builder supplied; fetchData runs from init and reads this, so the
     * arguments must resolve while the view model is being built.
     */
    private val navArgs: NavArgs by TypedArgsViewModelDelegate(
        this,
        savedStateHandle,
        "data",
        NavArgsFromSavedState(savedStateHandle)
    )

    private val _meterReadingUiState = MutableLiveData<HeraCardMeterReadingDetailUiState>()
    val meterReadingUiState: LiveData<HeraCardMeterReadingDetailUiState>
        get() = _meterReadingUiState

    /**
     * Null until an electricity reading loads; other reading types never set it.
     */
    private val _bandSelectorUiState = MutableLiveData<List<HeraSelectorItemUiState.Tab>?>()
    val bandSelectorUiState: LiveData<List<HeraSelectorItemUiState.Tab>?>
        get() = _bandSelectorUiState

    /**
     * Last successfully fetched reading; it stays null until a fetch succeeds, so band selections
     * made before then do nothing.
     */
    private var meterReadingListItem: MeterReading? = null

    init {
        fetchData()
    }

    fun onBandSelected(item: HeraSelectorItemUiState?) {
        // The tab id must parse as an Int, because toInt throws otherwise; for example, id "2"
        // gives band index 1.
        item ?: return
        // Band ids are 1-based, band indexes 0-based
        emitMeterReadingUiState(item.id.toInt() - 1)
    }

    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        supplyMetersInteractor.getMeterReadingDetail(
            contractNumber = navArgs.contractNumber,
            meterId = navArgs.meterId
        ).also {
            // Loading is cleared before the result is checked, so it switches off on both success
            // and failure.
            setIsLoading(false)
        }.onSuccess {
            onFetchDataSuccess(it)
        }.also {
            // Only a failed result has an exception, so the error message is emitted only when the
            // request fails.
            it.exceptionOrNull()?.let { emitErrorMessage(it) }
        }
    }

    private fun onFetchDataSuccess(meterReading: MeterReading) {
        meterReadingListItem = meterReading
        emitBandSelectorUiStateIfNeeded(meterReading)
        emitMeterReadingUiState()
    }

    /**
     * The default index 0 shows the first band after the initial load.
     */
    private fun emitMeterReadingUiState(selectedBand: Int = 0) {
        meterReadingListItem?.let {
            _meterReadingUiState.value = MeterReadingDetailUiState.buildFrom(
                resources = resources,
                input = it,
                selectedBandIndex = selectedBand
            )
        }
    }

    private fun emitBandSelectorUiStateIfNeeded(meterReading: MeterReading) {
        // Non-electricity readings leave the selector state untouched.
        if (meterReading is MeterReading.Electricity) {
            _bandSelectorUiState.value =
                MeterReadingDetailBandSelectorUiState.buildFrom(resources, meterReading)
        }
    }
}
