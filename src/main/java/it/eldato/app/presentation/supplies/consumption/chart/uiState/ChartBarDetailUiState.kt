/*
 * Turns one chart bar's consumption into a parcelable detail-panel state with a date-range title,
 * a read-type label and a list of rows. buildFrom picks the path from the consumption's subtype.
 * Null gives an empty state and MonoBand gives one row for the whole period. TrialBand gives three
 * rows: the whole period, band F1, and bands F2 and F3 merged. Both filled paths share the title
 * and label helpers, read labels from Android string resources and format numbers with shared
 * formatter extensions.
 */
package it.eldato.app.presentation.supplies.consumption.chart.uiState

import android.content.res.Resources
import android.os.Parcelable
import it.eldato.app.R
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.formatAsConsumption
import it.eldato.app.presentation.common.formatter.formatAsPercentage
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChartBarDetailUiState(
    val title: String,
    val consumptionType: String,
    val consumptions: List<Consumption>
) : Parcelable {

    /**
     * One row of the panel. The three percent fields stay null on period rows and are set only on
     * the F1 and F2+F3 band rows.
     */
    @Parcelize
    data class Consumption(
        val title: String,
        val titleDrawableLeft: Int,

        val totalTitle: String,
        val total: CharSequence,
        val totalUnit: String,

        val dailyAverageTitle: String,
        val dailyAverage: CharSequence,
        val dailyAverageUnit: String,

        val percentTitle: String? = null,
        val percent: String? = null,
        val percentUnit: String? = null
    ) : Parcelable

    companion object {
        fun buildFrom(
            resources: Resources,
            supplyType: SupplyType,
            consumption: SupplyConsumptions.Consumption?
        ): ChartBarDetailUiState {
            // The when has no else branch, so a new Consumption subtype needs its own branch here
            // before this returns a value for it.
            return when (consumption) {
                null -> buildEmpty()
                is SupplyConsumptions.Consumption.MonoBand -> buildForMonoBand(
                    resources,
                    consumption,
                    supplyType
                )
                is SupplyConsumptions.Consumption.TrialBand -> buildForTrialBand(
                    resources,
                    consumption
                )
            }
        }

        /**
         * Blank title and label with no rows, returned only when the consumption is null.
         */
        private fun buildEmpty(): ChartBarDetailUiState {
            return ChartBarDetailUiState(
                title = "",
                consumptionType = "",
                consumptions = emptyList())
        }

        /**
         * Receives the general Consumption type, so the same code serves any subtype routed here.
         * Unlike the trial path, the row icon depends on both supply type and read type.
         */
        private fun buildForMonoBand(
            resources: Resources,
            consumption: SupplyConsumptions.Consumption,
            supplyType: SupplyType
        ): ChartBarDetailUiState {
            val consumptionType = buildTitle(resources, consumption)
            val consumptionTypeLabel = buildConsumptionTypeLabel(consumption, resources)
            // Every figure in the row shares this single unit string.
            val unit = consumption.unit.value

            // The only row for this case, covering the whole period with no percent fields.
            val consumptionHourly = ChartBarDetailUiState.Consumption(
                title = resources.getString(R.string.consumption_consumption_period),
                titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),

                totalTitle = resources.getString(R.string.consumption_consumption_total),
                total = (consumption.totalUsage).formatAsConsumption(),
                totalUnit = unit,

                dailyAverageTitle = resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = (consumption.averageUsage).formatAsConsumption(),
                dailyAverageUnit = unit
            )

            return ChartBarDetailUiState(
                title = consumptionType,
                consumptionType = consumptionTypeLabel,
                consumptions = listOf(consumptionHourly)
            )
        }

        /**
         * Chooses the legend icon from supply type and then read type. ENVIRONMENT returns 0
         * instead of a drawable id whatever the read type, so any consumer of titleDrawableLeft
         * must cope with 0.
         */
        private fun getTitleDrawable(supplyType: SupplyType, readType: SupplyConsumptionReadType) =
            when (supplyType) {
                SupplyType.ELECTRICITY -> when (readType) {
                    SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_electricity_real
                    SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_electricity_estimated
                }
                SupplyType.GAS -> when (readType) {
                    SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_gas_real
                    SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_gas_estimated
                }
                SupplyType.WATER -> when (readType) {
                    SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_water_real
                    SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_water_estimated
                }
                SupplyType.HEATING -> when (readType) {
                    SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_heating_real
                    SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_heating_estimated
                }
                SupplyType.ENVIRONMENT -> 0
            }

        /**
         * supplyType is not a parameter here, so every row uses the fixed electricity icons
         * whatever the supply.
         */
        private fun buildForTrialBand(
            resources: Resources,
            consumption: SupplyConsumptions.Consumption.TrialBand
        ): ChartBarDetailUiState {
            val consumptionType = buildTitle(resources, consumption)
            val consumptionTypeLabel = buildConsumptionTypeLabel(consumption, resources)
            val unit = consumption.unit.value

            // Same whole-period row as the mono-band path, except its icon is always the real-read
            // electricity one.
            val consumptionHourly = ChartBarDetailUiState.Consumption(
                title = resources.getString(R.string.consumption_consumption_period),
                titleDrawableLeft = R.drawable.ic_chart_legend_consumption_electricity_real,

                totalTitle = resources.getString(R.string.consumption_consumption_total),
                total = (consumption.totalUsage).formatAsConsumption(),
                totalUnit = unit,

                dailyAverageTitle = resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = (consumption.averageUsage).formatAsConsumption(),
                dailyAverageUnit = unit,
            )

            // F1 total and percent both come from f1Read, and its daily average from the separate
            // f1Average field.
            val consumptionF1 = ChartBarDetailUiState.Consumption(
                title = resources.getString(R.string.consumption_consumption_band1),
                titleDrawableLeft = R.drawable.ic_chart_legend_consumption_electricity_f1,

                totalTitle = resources.getString(R.string.consumption_consumption_total),
                total = (consumption.f1Read.value).formatAsConsumption(),
                totalUnit = unit,

                dailyAverageTitle = resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = (consumption.f1Average).formatAsConsumption(),
                dailyAverageUnit = unit,

                percentTitle = resources.getString(R.string.consumption_consumption_percent),
                percent = (consumption.f1Read.percentage).formatAsPercentage(),
                percentUnit = "%"
            )

            // F2 and F3 are merged by adding their values and percentages. For example, f2 12.5
            // and f3 7.5 give a total of 20, and 30% plus 10% gives 40%. The daily average is not
            // summed but read from the precomputed f2f3Average.
            val consumptionF2F3 = ChartBarDetailUiState.Consumption(
                title = resources.getString(R.string.consumption_consumption_band2And3),
                titleDrawableLeft = R.drawable.ic_chart_legend_consumption_electricity_f2f3,

                totalTitle = resources.getString(R.string.consumption_consumption_total),
                total = (consumption.f2Read.value + consumption.f3Read.value).formatAsConsumption(),
                totalUnit = unit,

                dailyAverageTitle = resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = (consumption.f2f3Average).formatAsConsumption(),
                dailyAverageUnit = unit,

                percentTitle = resources.getString(R.string.consumption_consumption_percent),
                percent = (consumption.f2Read.percentage + consumption.f3Read.percentage).formatAsPercentage(),
                percentUnit = "%"
            )

            // The rows appear in this order: whole period, F1, then F2+F3.
            return ChartBarDetailUiState(
                title = consumptionType,
                consumptionType = consumptionTypeLabel,
                consumptions = listOf(consumptionHourly, consumptionF1, consumptionF2F3)
            )
        }

        /**
         * The label depends only on the read type, and both read types have their own string
         * resource.
         */
        private fun buildConsumptionTypeLabel(
            consumption: SupplyConsumptions.Consumption,
            resources: Resources
        ) = when (consumption.readType) {
            SupplyConsumptionReadType.REAL -> resources.getString(R.string.consumption_typology_real)
            SupplyConsumptionReadType.ESTIMATED -> resources.getString(R.string.consumption_typology_estimated)
        }

        /**
         * The consumption_card_title resource must accept two string arguments, the start date
         * first and the end date second. Both dates are formatted with the same day-month-year
         * formatter before being inserted.
         */
        private fun buildTitle(
            resources: Resources,
            consumption: SupplyConsumptions.Consumption
        ): String {
            val titleFormat = resources.getString(R.string.consumption_card_title)
            // String.format without a Locale argument uses the device's default locale for the
            // template.
            return String.format(
                titleFormat,
                consumption.usageFromDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                consumption.usageToDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
            )
        }
    }
}
