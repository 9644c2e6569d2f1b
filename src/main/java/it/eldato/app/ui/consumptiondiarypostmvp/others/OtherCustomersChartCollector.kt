/*
 * Draws a three-bar comparison of top users, you and average users on the fragment's binding each
 * time the flow emits non-null chart data. It first hands the three values to setupCardWithFace.
 * It then passes each bar to setBarHeight together with the largest of the three. Next, each bar's
 * label shows either a zero placeholder with its unit or the value with one decimal. Finally it
 * sets backgrounds: every bar is transparent when the largest value is zero, otherwise the colours
 * follow the contract's supply type and any single zero bar stays transparent.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import android.view.View
import androidx.core.content.ContextCompat
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.others.utils.OtherCustomersChartData
import it.eldato.app.uikit.R
import kotlinx.coroutines.flow.FlowCollector
import it.eldato.app.R as AppR

/**
 * Holds only the fragment and the contract, so every emission redraws from the chart data alone
 * and nothing carries over between emissions.
 */
class OtherCustomersChartCollector(
    private val fragment: DiaryFragmentVersusOthers,
    private val contractData: ContractData
) : FlowCollector<OtherCustomersChartData?> {

    /**
     * A null emission does nothing, so the bars and labels keep whatever the previous emission
     * drew.
     */
    override suspend fun emit(value: OtherCustomersChartData?) {
        value?.let { chartData ->
            val barValues = listOf(
                chartData.topUsers,
                chartData.you,
                chartData.averageUsers
            )

            // The list order fixes the bar mapping used below: index 0 (top users) goes to bar1,
            // index 1 (you) to bar2 and index 2 (average) to bar3.
            fragment.setupCardWithFace(
                dataTopUser = chartData.topUsers,
                dataYou = chartData.you,
                dataAverageUser = chartData.averageUsers
            )

            // All three bars share one maximum, e.g. top 12.0, you 6.0 and average 3.0 give maxVal
            // 12.0 for each call.
            fragment.setBarHeight(fragment.binding.bar1, value = barValues[0], maxVal = barValues.max())
            fragment.setBarHeight(fragment.binding.bar2, value = barValues[1], maxVal = barValues.max())
            fragment.setBarHeight(fragment.binding.bar3, value = barValues[2], maxVal = barValues.max())

            // This is an exact comparison with 0.0, so a value such as 0.04 takes the else branch
            // and its label reads "0,0".
            if(barValues[0] == 0.0) {
                fragment.binding.versusyouConsumptionBar1.text = ""
                fragment.binding.versusyouConsumptionBar1Empty.text = "0.0"
                fragment.binding.versusyouConsumptionBar1Empty.visibility = View.VISIBLE

                fragment.binding.versusyouConsumptionUnitBar1Empty.visibility = View.VISIBLE
            } else {

                fragment.binding.versusyouConsumptionBar1Empty.visibility = View.GONE

                fragment.binding.versusyouConsumptionUnitBar1Empty.visibility = View.GONE
                // The value is formatted in the default locale and any dot becomes a comma, e.g.
                // 12.345 becomes "12.3" and then "12,3"; in a locale that already writes a comma,
                // the replace changes nothing.
                fragment.binding.versusyouConsumptionBar1.text =
                    String.format("%.1f", barValues[0]).replace(".", ",")

            }

            // Same zero-or-value rule as bar1, applied to your own consumption.
            if(barValues[1] == 0.0) {
                fragment.binding.versusyouConsumptionBar2.text = ""
                fragment.binding.versusyouConsumptionBar2Empty.text = "0.0"

                fragment.binding.versusyouConsumptionBar2Empty.visibility = View.VISIBLE
                fragment.binding.versusyouConsumptionUnitBar2Empty.visibility = View.VISIBLE
            } else {
                fragment.binding.versusyouConsumptionBar2Empty.visibility = View.GONE

                fragment.binding.versusyouConsumptionUnitBar2Empty.visibility = View.GONE
                fragment.binding.versusyouConsumptionBar2.text =
                    String.format("%.1f", barValues[1]).replace(".", ",")

            }

            // Same rule again, applied to the average-users bar.
            if(barValues[2] == 0.0) {
                fragment.binding.versusyouConsumptionBar3.text = ""
                fragment.binding.versusyouConsumptionBar3Empty.text = "0.0"

                fragment.binding.versusyouConsumptionBar3Empty.visibility = View.VISIBLE
                fragment.binding.versusyouConsumptionUnitBar3Empty.visibility = View.VISIBLE
            } else {
                fragment.binding.versusyouConsumptionBar3Empty.visibility = View.GONE

                fragment.binding.versusyouConsumptionUnitBar3Empty.visibility = View.GONE
                fragment.binding.versusyouConsumptionBar3.text =
                    String.format("%.1f", barValues[2]).replace(".", ",")

            }

            // When the largest of the three values is zero, every bar is made transparent and the
            // supply-type colour lookup is skipped.
            if(barValues.max() == 0.0) {

                fragment.binding.bar2.background =
                    fragment.setSecondBar(
                        fragment.binding.bar2.context,
                        R.color.transparent,
                        R.color.transparent
                    )

                fragment.binding.bar1.background =
                    ContextCompat.getDrawable(
                        fragment.binding.bar1.context,
                        R.color.transparent
                    )

                fragment.binding.bar3.background =
                    ContextCompat.getDrawable(
                        fragment.binding.bar3.context,
                        R.color.transparent
                    )
            } else {

                // Only the middle bar uses these start and end colours. A supply type outside the
                // four listed gets transparent for both, so bar2 has no colour even when its value
                // is nonzero.
                val (startColor, endColor) =  when (contractData.type) {
                    SupplyType.ELECTRICITY -> Pair(
                        AppR.color.consumption_diary_electricity_start,
                        AppR.color.consumption_diary_electricity_end
                    )

                    SupplyType.GAS -> Pair(
                        AppR.color.consumption_diary_gas_start,
                        AppR.color.consumption_diary_gas_end
                    )

                    SupplyType.WATER -> Pair(
                        AppR.color.consumption_diary_water_start,
                        AppR.color.consumption_diary_water_end
                    )

                    SupplyType.HEATING -> Pair(
                        AppR.color.consumption_diary_heating_start,
                        AppR.color.consumption_diary_heating_end
                    )

                    else -> Pair(
                        R.color.transparent,
                        R.color.transparent
                    )
                }

                // The per-bar zero check still applies here, so a zero bar stays transparent while
                // the other bars are coloured.
                fragment.binding.bar2.background = if (barValues[1] == 0.0) {
                    fragment.setSecondBar(
                        fragment.binding.bar2.context,
                        R.color.transparent,
                        R.color.transparent
                    )
                } else {
                    fragment.setSecondBar(fragment.binding.bar2.context, startColor, endColor)
                }

                // The outer bars use fixed drawables that do not depend on the supply type.
                fragment.binding.bar1.background = if (barValues[0] == 0.0) {
                    ContextCompat.getDrawable(fragment.binding.bar1.context, R.color.transparent)
                } else {
                    ContextCompat.getDrawable(
                        fragment.binding.bar1.context,
                        AppR.drawable.bg_consumption_diary_bar_1
                    )
                }

                // The average-users bar follows the same rule as bar1, but with its own drawable.
                fragment.binding.bar3.background = if (barValues[2] == 0.0) {
                    ContextCompat.getDrawable(fragment.binding.bar3.context, R.color.transparent)
                } else {
                    ContextCompat.getDrawable(
                        fragment.binding.bar3.context,
                        AppR.drawable.bg_consumption_diary_bar_3
                    )
                }
            }
        }
    }
}
