/*
 * Holds consumption figures for one supply code and period; every numeric field is nullable, and
 * Serializable lets instances travel whole.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class ConsumptionDetailsData(
    val podOrPdrCode: String,
    val sliceCode: String?,
    val periodDate: String,
    val consumptionValue: Double?,
    val consumptionValuePY: Double?,
    val consumptionValuePerc: Int?,
    val consumptionValuePercPY: Int?,
): Serializable
