package it.eldato.app.uikit.components.common.uistate

/**
 * Data class that models the value of a field together with its unit of measure.
 * @param value text representing the value of the field.
 * @param metric text representing the unit of measure of the value
 */
data class ValueMetricUiState(val value: CharSequence, val metric: String? = null)
