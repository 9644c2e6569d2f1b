/*
 * Labels chart values in Smc after formatValue truncates them, so 42.8 becomes "42 Smc".
 */
package it.eldato.app.ui.supplies.detail.grafici_horizon

import com.github.mikephil.charting.formatter.ValueFormatter

class GasValueFormatter : ValueFormatter() {
  override fun getFormattedValue(value: Float): String {
    return formatValue(value) + " Smc"
  }
}
