/*
 * Models one year option for a period filter dropdown chip, along with whether it starts selected;
 * the companion object supplies the default pair of options.
 */
package it.eldato.app.presentation.supplies.consumption.main.uiState

import it.eldato.app.uikit.components.chip.HeraChipDropDown
import java.time.Year

data class SupplyConsumptionEnvironmentTcpFilterPeriodUiState(
    val year: Year,
    override val isPreselected: Boolean
) : HeraChipDropDown.Item {

    companion object {
        // Current year (preselected) and the previous one
        fun build(): List<SupplyConsumptionEnvironmentTcpFilterPeriodUiState> = listOf(
            SupplyConsumptionEnvironmentTcpFilterPeriodUiState(Year.now(), true),
            SupplyConsumptionEnvironmentTcpFilterPeriodUiState(Year.now().minusYears(1), false)
        )
    }

    /**
     * Returns only the year, leaving isPreselected out of the text that the data-class default
     * would include.
     */
    override fun toString(): String {
        return year.toString()
    }
}
