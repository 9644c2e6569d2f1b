package it.eldato.app.ui.supplies.detail.grafici_horizon

/**
 * Truncates toward zero: 12.9 gives "12", -0.7 gives "0", and NaN gives "0".
 */
internal fun formatValue(value: Float): String {
  return value.toInt().toString()
}
