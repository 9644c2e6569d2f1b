/*
 * Turns a DDCConsumptionDetails into state that is ready to render. It sets one fixed row color
 * and picks the other row color and the chart value formatter by supply type. It also builds one
 * Data row for each reading. Callers go through build, which needs a Context to resolve color
 * resources. Null reading values become zero, so each Data holds only non-null numbers.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you.uiState

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.formatter.ValueFormatter
import it.eldato.app.R
import it.eldato.app.entity.ddc.consumptiondiary.DDCConsumptionDetails
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.ui.supplies.detail.grafici_horizon.GasValueFormatter
import it.eldato.app.ui.supplies.detail.grafici_horizon.KwhValueFormatter
import it.eldato.app.ui.supplies.detail.grafici_horizon.WaterValueFormatter

data class DDCConsumptionUiState(
    val colorEvenRowsRes: Int,
    val colorOddRowsRes: Int,
    val valueFormatter: ValueFormatter,
    val data: List<Data>,
) {
    companion object {
        private const val COLOR_EVEN_ROWS = "#D3D3D3"

        fun build(context: Context, details: DDCConsumptionDetails): DDCConsumptionUiState {
            val colorsResForSupplyType = getColorsResForSupplyType(context, details.supplyType)

            val valueFormatter = getValueFormatter(details.supplyType)

            // Keeps the order and count of the readings. For example, a reading with a null
            // consumptionValuePY yields a consumptionValuePastYear of 0.0, so a missing past-year
            // value shows as zero consumption.
            val data = details.readings.map { item ->
                Data(
                    item.periodDate,
                    item.consumptionValue ?: 0.0,
                    item.consumptionValuePY ?: 0.0,
                    item.consumptionValuePerc ?: 0,
                    item.consumptionValuePercPY ?: 0,
                )
            }

            // Argument order matters here: the fixed parsed color goes to colorEvenRowsRes and the
            // supply-type color goes to colorOddRowsRes. Both hold resolved color ints, not
            // resource ids.
            return DDCConsumptionUiState(
                Color.parseColor(COLOR_EVEN_ROWS),
                colorsResForSupplyType,
                valueFormatter,
                data,
            )
        }

        /**
         * HEATING and any type not listed both use the kWh formatter.
         */
        private fun getValueFormatter(type: SupplyType): ValueFormatter = when (type) {
            SupplyType.HEATING -> KwhValueFormatter()
            SupplyType.WATER -> WaterValueFormatter()
            SupplyType.GAS -> GasValueFormatter()
            else -> KwhValueFormatter()

        }

        /**
         * Returns a resolved color int; any type other than WATER, GAS and HEATING gets a fixed
         * parsed hex color instead of a resource.
         */
        private fun getColorsResForSupplyType(
            context: Context, type: SupplyType
        ): Int = when (type) {
            SupplyType.WATER -> ContextCompat.getColor(context, R.color.consumption_diary_water_end)
            SupplyType.GAS -> ContextCompat.getColor(context, R.color.consumption_diary_gas_end)
            SupplyType.HEATING -> ContextCompat.getColor(
                context, R.color.consumption_diary_heating_end
            )
            else -> Color.parseColor("#fdc229")
        }

    }

    data class Data(
        val periodDate: String,
        val consumptionValue: Double,
        val consumptionValuePastYear: Double,
        val consumptionValuePerc: Int,
        val consumptionValuePercPastYear: Int,
    )
}
