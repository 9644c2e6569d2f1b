package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G

/**
 * Combines the data (consumption, detail, fix var)
 * required to update the UI and draw the mini chart. Returns null
 * if any of the elements is missing, so that the chart won't be drawn.
 *
 * @param consumptions bill consumptions for the selected supply.
 * @param supplyDetail details of the selected supply.
 * @param fixVar the supply billing type value (Fix/Var).
 * @return a [Triple] containing the data needed to draw the mini chart.
 */
internal fun combineDiaryData(
    consumptions: Pair<
        List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>,
        Double
        >?,
    supplyDetail: Supply.Detail?,
    fixVar: Boolean?,
) =
    if (consumptions == null || supplyDetail == null || fixVar == null) {
        // Any missing input yields null, which showMiniChart treats as "hide the chart".
        null
    } else {
        // The order (consumptions, detail, fixVar) must match the destructuring in showMiniChart.
        Triple(consumptions, supplyDetail, fixVar)
    }
