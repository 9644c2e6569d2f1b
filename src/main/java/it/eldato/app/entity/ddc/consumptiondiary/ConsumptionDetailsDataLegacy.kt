/*
 * Serializable record of consumption for one code and period date, with nullable values, their PY
 * counterparts and whole-number percentages.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class ConsumptionDetailsDataLegacy(
    val podOrPdrCode: String,
    val sliceCode: String?,
    val periodDate: String,
    val consumptionValue: Double?,
    val consumptionValuePY: Double?,
    val consumptionValuePerc: Int?,
    val consumptionValuePercPY: Int?
) : Serializable
