package it.eldato.app.ui.supplies.detail.grafici_horizon

import com.github.mikephil.charting.formatter.ValueFormatter

class WaterValueFormatter : ValueFormatter() {
  override fun getFormattedValue(value: Float): String {
    // The result is " mc". For example, 7.6 gives "7 mc".
    return formatValue(value) + " mc".lowercase()
  }
}
