/*
 * Receives chart states for the small 2G bar chart in card3 and either sets up and shows the chart
 * or hides it. A null state hides the chart. If any setup step throws, the chart is hidden again
 * after having been made visible.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.view.View

import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G
import it.eldato.app.ui.supplies.consumption.chart.utils.setupXAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupYAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupAxles2G
import it.eldato.app.ui.supplies.consumption.chart.utils.updateViewPortSettings2Gmini

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector per il mini chart 2G della card3 DDC.
 *
 * Nasconde il chart se i dati sono assenti o la configurazione fallisce.
 */
internal class MiniChartCollector(
    private val fragment: ConsumptionDiaryPostMvpFragment,
    private val scope: CoroutineScope,
) : FlowCollector<ChartDataUiState2G?> {

    override suspend fun emit(value: ChartDataUiState2G?) {
        if (value != null) {
            // The chart is made visible before setup, so the failure handler below is what hides
            // it again.
            fragment.binding.card3.miniChart.visibility = View.VISIBLE
            // Any exception from the axis, data or viewport setup is caught here instead of ending
            // the flow collection.
            runCatching {
                with(fragment.binding.card3.miniChart) {
                    setupXAxisLabels(value.xAxisLabelList.toTypedArray())
                    setupYAxisLabels("")
                    labels = value.xAxisLabelList
                    setData(value.barData)
                    // labelNumber is one less than the label count. For example, 7 x-axis labels
                    // give 6.
                    setupAxles2G(
                        res = resources,
                        chart = this,
                        labelNumber = value.xAxisLabelList.size - 1,
                        separator = false,
                        showLabels = false,
                    )
                    updateViewPortSettings2Gmini()
                    invalidate()
                }
            }.onFailure {
                fragment.binding.card3.miniChart.visibility = View.GONE
            }
        } else {
            // A null state means there is no chart data, so the chart is hidden.
            fragment.binding.card3.miniChart.visibility = View.GONE
        }
    }
}
