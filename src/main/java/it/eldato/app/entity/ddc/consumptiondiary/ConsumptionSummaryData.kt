/*
 * Holds one supply point's consumption summary for a period, decoded from JSON and serializable
 * with Java serialization. Every decoded field is nullable, so values missing from the JSON arrive
 * as null, while entries stays empty until it is assigned afterwards.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi builds a JSON adapter for this class, and that adapter skips the transient entries
 * property, so decoding leaves it at its empty default.
 */
@JsonClass(generateAdapter = true)
data class ConsumptionSummaryData(
    val podOrPdrCode: String?,
    val periodFrom: String?,
    val periodTo: String?,
    val consumptionValue: Double?,
    val consumptionType: String?,
    val consumptionValueDest: Double?,
    val consumptionValuePY: Double?,
    val consumptionTypePY: String?,
    val simConsumptionValue: Double?,
    val simTopConsumptionValue: Double?,
    val carbonFootprintValuePY: Double?,
    val carbonFootprintValue: Double?,
    val carbonFootprintMU: String?,
    val carbonFootprintDescr: String?,
    val comparisonSimValuePerc: Int?,
    val comparisonSimValueDescr: String?,
    val comparisonPYPerc: Int?,
    @Transient
    var entries: List<ConsumptionEntry> = emptyList()
) : Serializable
