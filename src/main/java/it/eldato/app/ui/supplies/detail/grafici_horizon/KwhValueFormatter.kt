/*
 * Labels chart values in kWh after formatValue truncates them, so 42.8 becomes "42 kWh".
 */
package it.eldato.app.ui.supplies.detail.grafici_horizon

import com.github.mikephil.charting.formatter.ValueFormatter

class KwhValueFormatter : ValueFormatter() {
  override fun getFormattedValue(value: Float): String {
    return formatValue(value) + " kWh"
  }
}
