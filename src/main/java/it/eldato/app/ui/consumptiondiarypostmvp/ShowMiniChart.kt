/*
 * Draws the consumption mini chart on card5 from the triple built by combineDiaryData. A null
 * triple or an empty consumption list hides the chart. Otherwise the fix/var flag picks which
 * placeholder builder runs. Any exception thrown while building hides the chart instead of
 * propagating.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.view.View
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import it.eldato.app.entity.supply.supplyType
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.miniChartPlaceHolder
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.miniChartPlaceHolderFixVar

/**
 * Builds and shows the mini chart with the supply/contract consumption data.
 */
internal suspend fun ConsumptionDiaryPostMvpFragment.showMiniChart(
    triple: Triple<
        Pair<
            List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double
            >, Supply.Detail, Boolean
        >?,
) {
    if (triple != null) {
        val (consumptions, supplyDetail, fixVar) = triple
        // first is the consumption list; the Double in the pair is not read here and goes
        // unchanged to the builders.
        if (consumptions.first.isNotEmpty()) {
            binding.card5.miniChart.visibility = View.VISIBLE

            // true selects the fix/var builder and false the plain one; both receive card5, the
            // whole pair and the supply type.
            if (fixVar) {
                kotlin.runCatching {
                    miniChartPlaceHolderFixVar(
                        binding.card5,
                        consumptions,
                        supplyDetail.supplyType,
                    )
                }
                    .onFailure {
                        // A failed build is swallowed here: the exception is not rethrown, and the
                        // chart made visible above is hidden again.
                        binding.card5.miniChart.visibility = View.GONE
                    }
            } else {
                kotlin.runCatching {
                    miniChartPlaceHolder(
                        binding.card5,
                        consumptions,
                        supplyDetail.supplyType,
                    )
                }
                    .onFailure {
                        binding.card5.miniChart.visibility = View.GONE
                    }
            }
        } else {
            binding.card5.miniChart.visibility = View.GONE
        }
    } else {
        binding.card5.miniChart.visibility = View.GONE
    }
}
