/*
 * Loads a supply contract's consumption records through SupplyInteractor and turns each record
 * into a card UI state, published on listUiState. Each card gets an Italian month title, Italian
 * labels and formatted figures. getDataForContract sets the loading flag around the fetch and can
 * keep only the records whose end date falls within a month range. It then works out a threshold
 * for each record, which decides whether the card also shows the split below and above it. The
 * navigation arguments carrying the contract number are resolved through a delegate backed by
 * NavArgsBuilder, and they are Parcelable so they can live in saved state.
 */
package it.eldato.app.presentation.fixVar.list

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.utils.datetime.toLastDayOfMonth
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueMetricUiState
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FixVarConsumptionsListViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : HeraBaseViewModel(application) {

    /**
     * The delegate receives the "data" key and a NavArgsBuilder that reads the same
     * SavedStateHandle.
     */
    val navArgs: NavArgs by TypedArgsViewModelDelegate(this, savedStateHandle, "data", NavArgsBuilder(savedStateHandle))

    private val _listUiState = MutableLiveData<List<HeraCardConsumptionDetailUiState>>()
    val listUiState: LiveData<List<HeraCardConsumptionDetailUiState>> = _listUiState

    /**
     * Returns the launched Job so the caller can wait for or cancel the load; a null monthRange
     * means no filtering at all.
     */
    fun getDataForContract(contract: String, monthRange: Pair<YearMonth, YearMonth?>? = null): Job {
        return viewModelScope.launch {
            setIsLoading(isLoading = true)
            val result = supplyInteractor.getSupplyContractConsumptions(contract)
            // Loading is cleared before the result is inspected, so it also turns off on failure;
            // on failure listUiState keeps its previous value.
            setIsLoading(isLoading = false)
            result.onSuccess { supplyConsumptions ->
                val unit =
                    when (supplyConsumptions) {
                        is SupplyConsumptions.Electricity -> ConsumptionUnit.ELECTRICITY
                        is SupplyConsumptions.Gas -> ConsumptionUnit.GAS
                        is SupplyConsumptions.Heating -> ConsumptionUnit.HEATING
                        is SupplyConsumptions.Water -> ConsumptionUnit.WATER
                    }

                // Without an end month the range runs to the end of the current month
                val filteredConsumptionList = monthRange?.let { (start, end) ->
                    supplyConsumptions.consumptionList.filter { consumption ->
                        val date = consumption.usageToDate.toLocalDate()
                        // Both ends are inclusive, running from the first day of the start month
                        // to the last day of the end month. Only the record's usageToDate is
                        // compared.
                        date in start.atDay(1)..(end?.atEndOfMonth() ?: LocalDate.now().toLastDayOfMonth())
                    }
                } ?: supplyConsumptions.consumptionList

                _listUiState.value = filteredConsumptionList.map { consumption ->
                    val localDate = consumption.usageToDate.toLocalDate()
                    val formatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ITALIAN)

                    // This pattern gives Italian month names in lowercase, so only the first
                    // character is capitalised to form the card title.
                    val title = localDate.format(formatter).replaceFirstChar { it.uppercaseChar() }
                    val readType =
                        if (consumption.readType == SupplyConsumptionReadType.REAL) "Reale" else "Stimato"

                    val threshold = when (consumption) {
                        is SupplyConsumptions.Consumption.MonoBand -> consumption.read.threshold
                        is SupplyConsumptions.Consumption.TrialBand -> {
                            // If any band is 99999.0, the whole threshold becomes 99999.0, which
                            // the check below treats as no threshold. This is tested before
                            // summing, so that value is never added to the other bands.
                            if (consumption.f0Read.threshold == 99999.0 || consumption.f1Read.threshold == 99999.0 || consumption.f2Read.threshold == 99999.0 || consumption.f3Read.threshold == 99999.0) {
                               99999.0
                            } else if (consumption.f0Read.threshold == null && consumption.f1Read.threshold == null && consumption.f2Read.threshold == null && consumption.f3Read.threshold == null) {
                                // The threshold is null only when all four bands are null;
                                // otherwise missing bands count as zero, e.g. f1 = 50 and f2 = 30
                                // with f0 and f3 null gives 80.
                                null
                            } else {
                                (consumption.f0Read.threshold ?: 0.0) + (consumption.f1Read.threshold ?: 0.0) + (consumption.f2Read.threshold ?: 0.0) + (consumption.f3Read.threshold ?: 0.0)
                            }
                        }
                    }

                    val totalConsumption = consumption.totalUsage
                    val dailyAverage = consumption.averageUsage

                    val uiStates = mutableListOf(
                        LabelValueUiState("Consumo totale", ValueMetricUiState(totalConsumption.toOneDecimalString(), unit.value)),
                        LabelValueUiState("Media giornaliera", ValueMetricUiState(dailyAverage.toTwoDecimalsString(), "${unit.value}/gg")),
                    )
                    // A null, zero or 99999.0 threshold yields a three-row card with just the
                    // totals and the read type; any other value adds the threshold rows.
                    if (threshold == null || threshold == 0.0 || threshold == 99999.0) {
                        uiStates.add(LabelValueUiState("Tipologia consumo", ValueMetricUiState(readType, null)))
                        HeraCardConsumptionDetailUiState(title, uiStates)
                    } else {
                        // Splits the total at the threshold: with threshold 100 and total 130, 100
                        // is under and 30 above; with total 80, 80 is under and 0 above.
                        val consumptionUnderThreshold = if (totalConsumption <= threshold) totalConsumption else threshold
                        val consumptionAboveThreshold = if (totalConsumption - threshold > 0) totalConsumption - threshold else 0.0
                        uiStates.add(LabelValueUiState("Consumo sotto la soglia", ValueMetricUiState(consumptionUnderThreshold.toOneDecimalString(), unit.value)))
                        uiStates.add(LabelValueUiState("Consumo sopra la soglia", ValueMetricUiState(consumptionAboveThreshold.toOneDecimalString(), unit.value)))
                        uiStates.add(LabelValueUiState("Valore della soglia", ValueMetricUiState(threshold.toZeroDecimalString(), unit.value)))
                        uiStates.add(LabelValueUiState("Tipologia consumo", ValueMetricUiState(readType, null)))
                        HeraCardConsumptionDetailUiState(title, uiStates)
                    }
                }
            }
        }
    }

    /**
     * These use the Italian locale, whose decimal separator is a comma, and the patterns round:
     * 1234.56 becomes 1235 with %.0f, 1234,6 with %.1f and 1234,56 with %.2f.
     */
    private fun Double.toZeroDecimalString() = String.format(Locale.ITALIAN, "%.0f", this).replace('.', ',')
    private fun Double.toOneDecimalString() = String.format(Locale.ITALIAN, "%.1f", this).replace('.', ',')
    private fun Double.toTwoDecimalsString() = String.format(Locale.ITALIAN, "%.2f", this).replace('.', ',')

    /**
     * The parcel layout is a single string, so writeToParcel and createFromParcel must keep the
     * same field order. A null read fails on the non-null assertion.
     */
    data class NavArgs(val contractNumber: String) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contractNumber)
        }

        companion object CREATOR : Parcelable.Creator<NavArgs> {
            override fun createFromParcel(parcel: Parcel): NavArgs = NavArgs(parcel.readString()!!)
            override fun newArray(size: Int): Array<NavArgs?> = arrayOfNulls(size)
        }
    }
}
