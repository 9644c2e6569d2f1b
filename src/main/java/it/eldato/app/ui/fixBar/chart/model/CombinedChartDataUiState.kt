/*
 * Groups the chart data with its x-axis labels and its consumption unit.
 */
package it.eldato.app.ui.fixBar.chart.model

import com.github.mikephil.charting.data.CombinedData

data class CombinedChartDataUiState(
    val combinedData: CombinedData,
    val xAxisLabelList: List<String>,
    val consumptionUnit: String
)
