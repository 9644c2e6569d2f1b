/*
 * Builds the parcelable screen state for one month's detail in the environment TCP waste chart,
 * turning a monthly disposal record and an annual suggested-liters limit into ready-to-show text.
 * The companion build reads localized strings from Resources, formats the month into the title and
 * fills four WasteDisposal legend blocks: current month, previous months, excess liters and
 * suggested contributions. It also adds a message built from an HTML string resource. Every number
 * is stored as text, so the UI only binds the values.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.utils.strings.capitalizeWords
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.presentation.common.formatter.dateFormatter_MMMM_YYYY
import kotlinx.parcelize.Parcelize

/**
 * Title and message are CharSequence rather than String so the message can hold the result of
 * fromHtmlToFormattedSpanned instead of a plain string.
 */
@Parcelize
data class ChartDetailEnvironmentTcpUiState(
    val title: CharSequence,
    val currentMonthData: WasteDisposal,
    val previousMonthsData: WasteDisposal,
    val exceededData: WasteDisposal,
    val suggestionsData: WasteDisposal,
    val message: CharSequence
) : Parcelable {

    /**
     * One legend block of label/value pairs plus a unit. titleDrawableLeft must be a drawable
     * resource id. An empty disposalLabel and disposalValue, as in exceededData, mean the block
     * has only the liters pair.
     */
    @Parcelize
    data class WasteDisposal(
        val title: String,
        @DrawableRes val titleDrawableLeft: Int,
        val disposalLabel: String,
        val disposalValue: String,
        val litersLabel: String,
        val litersValue: String,
        val litersUnit: String
    ) : Parcelable

    companion object {
        /**
         * Does no validation: each count and volume is rendered with plain toString, so 120 liters
         * becomes "120", with no grouping and no locale formatting. annualMaxSuggestedLiters is
         * used only as the format argument of the message resource, so that resource needs a
         * placeholder that accepts an Int.
         */
        fun build(
            res: Resources,
            monthConsumption: SupplyEnvironmentTcpAnnualConsumptions.WasteDisposalMonthly,
            annualMaxSuggestedLiters: Int
        ): ChartDetailEnvironmentTcpUiState {

            // One unit string is shared by all four blocks, so they always show the same unit.
            val unit = ConsumptionUnit.ENVIRONMENT_TCP.value

            // Titles use Kotlin's uppercase(), which is locale-invariant. The excess block reuses
            // its legend string as its liters label. Its disposal fields stay empty because the
            // record supplies no excess disposal count.
            return ChartDetailEnvironmentTcpUiState(
                title = monthConsumption.yearMonth.format(dateFormatter_MMMM_YYYY)
                    .capitalizeWords(),
                currentMonthData = WasteDisposal(
                    title = res.getString(R.string.supply_consumption_chart_legend_current_month)
                        .uppercase(),
                    titleDrawableLeft = R.drawable.ic_chart_legend_consumption_environment_tcp_current_month,
                    disposalLabel = res.getString(R.string.supply_consumption_chart_total_disposals),
                    disposalValue = monthConsumption.totalDisposalCount.toString(),
                    litersLabel = res.getString(R.string.supply_consumption_chart_disposed_liters),
                    litersValue = monthConsumption.volumeLiters.toString(),
                    litersUnit = unit
                ),
                previousMonthsData = WasteDisposal(
                    title = res.getString(R.string.supply_consumption_chart_legend_passed_months)
                        .uppercase(),
                    titleDrawableLeft = R.drawable.ic_chart_legend_consumption_environment_tcp_previous_months,
                    disposalLabel = res.getString(R.string.supply_consumption_chart_total_disposals),
                    disposalValue = monthConsumption.previousMonthsDisposalCount.toString(),
                    litersLabel = res.getString(R.string.supply_consumption_chart_disposed_liters),
                    litersValue = monthConsumption.previousMonthsVolumeLiters.toString(),
                    litersUnit = unit
                ),
                exceededData = WasteDisposal(
                    title = res.getString(R.string.supply_consumption_chart_legend_excess_litres)
                        .uppercase(),
                    titleDrawableLeft = R.drawable.ic_chart_legend_consumption_environment_tcp_excess_liters,
                    disposalLabel = "",
                    disposalValue = "",
                    litersLabel = res.getString(R.string.supply_consumption_chart_legend_excess_litres),
                    litersValue = monthConsumption.exceededVolumeLiters.toString(),
                    litersUnit = unit
                ),
                suggestionsData = WasteDisposal(
                    title = res.getString(R.string.supply_consumption_chart_legend_recommended_monthly_contributions)
                        .uppercase(),
                    titleDrawableLeft = R.drawable.ic_chart_legend_consumption_environment_tcp_recommended_liters,
                    disposalLabel = res.getString(R.string.supply_consumption_chart_suggested_disposals),
                    disposalValue = monthConsumption.incrementalSuggestedDisposalCount.toString(),
                    litersLabel = res.getString(R.string.supply_consumption_chart_suggested_liters),
                    litersValue = monthConsumption.incrementalSuggestedLiters.toString(),
                    litersUnit = unit
                ),

                message = res.getString(
                    R.string.supply_consumption_environment_chart_detail_message,
                    annualMaxSuggestedLiters
                ).fromHtmlToFormattedSpanned()
            )
        }
    }
}
