/*
 * Holds a consumption summary for one POD or PDR code over a date range, with current, prior-year,
 * simulated and carbon-footprint figures, every one nullable. The entries list is not read from
 * JSON; it stays empty unless code assigns it, which its var declaration allows.
 */
package it.eldato.app.entity.ddc

import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * Moshi's generated adapter skips the transient entries property, so it relies on the emptyList
 * default; Java serialization also leaves it out.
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
    var entries: List<ConsumptionEntry> = emptyList(),
) : Serializable
