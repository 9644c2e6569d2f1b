package it.eldato.app.ui.supplies.detail.grafici_horizon

/**
 * Truncates toward zero instead of rounding: 3.9f gives "3", -2.7f gives "-2".
 */
private fun formatValue(value: Float): String = value.toInt().toString()
