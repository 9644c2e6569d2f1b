/*
 * Drives the time-band consumption card from each emission of consumption details. Only
 * electricity contracts show the card: with data it is filled as donut charts using the view
 * model's period and current selection, and with null it stays visible but shows only the no-data
 * text. Any other supply type hides the whole card, whatever was emitted.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.view.View

import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionDetailsDataLegacy
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.you.utils.setDonutChart

import kotlinx.coroutines.flow.FlowCollector

internal class FetchDataConsumptionCollector(
    private val contractData: ContractData,
    private val fragment: DiaryfragmentVersusYou
) : FlowCollector<List<ConsumptionDetailsDataLegacy>?> {
    override suspend fun emit(value: List<ConsumptionDetailsDataLegacy>?) {
        // An empty but non-null list still takes the chart branch, not the no-data branch.
        if (value != null && contractData.type == SupplyType.ELECTRICITY)
            setDonutChart(
                res = fragment.resources,
                consumptionsList = value,
                expandableCard = fragment.binding.iTuoiConsumiFasceSpand.root,
                pieChartLegend = fragment.binding.iTuoiConsumiFasceSpand.pieChartsLegend,
                pieChartsContainer = fragment.binding.iTuoiConsumiFasceSpand.pieCharts,
                noDataText = fragment.binding.iTuoiConsumiFasceSpand.pieChartNoData,
                pieChartPY = fragment.binding.iTuoiConsumiFasceSpand.consumptionDiaryPieChart1,
                pieChartCY = fragment.binding.iTuoiConsumiFasceSpand.consumptionDiaryPieChart2,
                period = fragment.viewModel.period,
                currentSelection = fragment.viewModel.currentSelection
            )
        else if (value == null && contractData.type == SupplyType.ELECTRICITY) {
            // Card shown, legend and charts hidden, so only the no-data text is visible.
            fragment.binding.iTuoiConsumiFasceSpand.root.visibility = View.VISIBLE
            fragment.binding.iTuoiConsumiFasceSpand.pieChartsLegend.visibility = View.GONE
            fragment.binding.iTuoiConsumiFasceSpand.pieCharts.visibility = View.GONE
            fragment.binding.iTuoiConsumiFasceSpand.pieChartNoData.visibility = View.VISIBLE
        } else fragment.binding.iTuoiConsumiFasceSpand.root.visibility = View.GONE
    }
}
