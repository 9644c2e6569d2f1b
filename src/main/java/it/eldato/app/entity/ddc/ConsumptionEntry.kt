/*
 * One period's consumption paired with the prior-year value for that period; either value may be
 * null.
 */
package it.eldato.app.entity.ddc

data class ConsumptionEntry(
    val periodDate: String,
    val consumptionValue: Double?,
    val consumptionValuePY: Double?,
)
