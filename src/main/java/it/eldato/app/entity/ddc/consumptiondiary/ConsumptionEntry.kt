/*
 * Pairs a period date string with nullable current and PY values; not Serializable.
 */
package it.eldato.app.entity.ddc.consumptiondiary

data class ConsumptionEntry(
    val periodDate: String,
    val consumptionValue: Double?,
    val consumptionValuePY: Double?,
)
