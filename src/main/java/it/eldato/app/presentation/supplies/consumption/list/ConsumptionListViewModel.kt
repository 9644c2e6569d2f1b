/*
 * Loads the consumption records of one supply contract and turns them into card UI states for the
 * screen, filtered by the period or date range the user picked. Construction starts a fetch
 * through the supply interactor, using the contract number from the navigation arguments. Each
 * filter change stores the new filter and fetches again. A successful result is kept in
 * supplyConsumptions, then filtered and mapped to card states published through
 * consumptionListUiState. A failure goes to the inherited error message instead.
 */
package it.eldato.app.presentation.supplies.consumption.list

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionListUiState
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionPeriodFilterUiState
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState
import javax.inject.Inject
import kotlinx.coroutines.launch

class ConsumptionListViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {

    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)
    private lateinit var supplyConsumptions: SupplyConsumptions
    /**
     * Starts at the default filter, so the first fetch from init already has a filter to apply.
     */
    private var consumptionFilters: ConsumptionPeriodFilterUiState = ConsumptionPeriodFilterUiState.getDefault()

    private val _consumptionListUiState = MutableLiveData<List<HeraCardConsumptionDetailUiState>>()
    val consumptionListUiState: LiveData<List<HeraCardConsumptionDetailUiState>> =
        _consumptionListUiState

    init {
        fetchConsumptionList()
    }

    /**
     * Fetches from the interactor again rather than re-filtering the kept data, so each filter
     * change shows the loading state once more.
     */
    fun actionFiltersUpdate(filter: ConsumptionPeriodFilterUiState) {
        consumptionFilters = filter
        fetchConsumptionList()
    }

    private fun fetchConsumptionList() = viewModelScope.launch {
        setIsLoading(true)
        // Loading is cleared before the result is inspected, so it turns off on both success and
        // failure.
        supplyInteractor.getSupplyContractConsumptions(navArgs.contractNumber).also { result ->
            setIsLoading(false)
            if (result.isSuccess) {
                result.getOrThrow().let { newSupplyConsumptions ->
                    onFetchConsumptionListSuccess(newSupplyConsumptions)
                }
            }
            // For a failed result exceptionOrNull is non-null and the success branch above was
            // skipped, so exactly one of the two paths runs.
            result.exceptionOrNull()?.let { onFetchConsumptionListFailure(it) }
        }
    }

    private fun onFetchConsumptionListSuccess(supplyConsumptions: SupplyConsumptions) {
        this.supplyConsumptions = supplyConsumptions
        buildList()
    }

    private fun buildList() {
        // Without a successful fetch there is nothing to filter, and reading the lateinit field
        // would throw UninitializedPropertyAccessException.
        if (!::supplyConsumptions.isInitialized) return
        emitConsumptionListUiState(
            ConsumptionListUiState.buildFrom(
                resources,
                getCurrentConsumptionList<SupplyConsumptions.Consumption>(consumptionFilters)
            ),
        )
    }

    private fun onFetchConsumptionListFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitConsumptionListUiState(uiState: List<HeraCardConsumptionDetailUiState>) {
        _consumptionListUiState.value = uiState
    }

    // Applies the selected filter: a date range keeps consumptions fully inside it, a period keeps the first N entries
    private inline fun <reified T : SupplyConsumptions.Consumption> getCurrentConsumptionList(
        filter: ConsumptionPeriodFilterUiState,
    ): List<T> =
        when (filter) {
            is ConsumptionPeriodFilterUiState.TimeRange -> {
                // Both bounds are inclusive calendar days. With startDate 1 Jan and endDate 31
                // Mar, an entry from 1 Jan to 31 Mar is kept, but one from 15 Mar to 5 Apr is
                // dropped because it ends after endDate.
                supplyConsumptions.consumptionList.filterIsInstance<T>()
                    .filter {
                        filter.run {
                            (it.usageFromDate.toLocalDate()
                                .isAfter(startDate) || it.usageFromDate.toLocalDate()
                                .isEqual(startDate)) &&
                                (it.usageToDate.toLocalDate()
                                    .isBefore(endDate) || it.usageToDate.toLocalDate()
                                    .isEqual(endDate))
                        }
                    }
            }
            is ConsumptionPeriodFilterUiState.Period -> {
                // Keeps list order and takes the first periodsNumber entries. A number above the
                // list size returns every entry, and zero returns none.
                supplyConsumptions.consumptionList.filterIsInstance<T>().take(
                    filter.period.periodsNumber
                )
            }
        }

    data class NavArgs(val contractNumber: String, val consumptionListSize: Int) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written as string then int; createFromParcel must read them back in this same order.
            dest.writeString(contractNumber)
            dest.writeInt(consumptionListSize)
        }

        class Creator : Parcelable.Creator<NavArgs> {
            override fun createFromParcel(parcel: Parcel): NavArgs =
                NavArgs(parcel.readString()!!,
                    parcel.readInt())

            override fun newArray(size: Int): Array<NavArgs?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks up the
             * creator when unparcelling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<NavArgs> = Creator()
        }
    }
}
