/*
 * Describes the JSON payload for water quality, which has one "info" object and a "readings"
 * array. The @Json names decide which JSON keys Moshi reads, so a Kotlin property can be renamed
 * without changing the wire format. The toModel extensions turn this payload into the app's
 * WaterQuality model.
 */
package it.eldato.app.data.source.remote.dto.service.waterQuality

import com.squareup.moshi.Json

data class WaterQualityResponse(
    @Json(name = "info")
    val info: Info,

    @Json(name = "readings")
    val analysis: List<Reading>
) {
    /**
     * Any of the four nullable fields that is null is left out of the info list built by toModel.
     * userCount is kept as text and is never parsed as a number.
     */
    data class Info(
        @Json(name = "manager")
        val name: String,

        @Json(name = "annualReference")
        val annualReference: String,

        @Json(name = "codeZdf")
        val zdfCode: String,

        @Json(name = "denominationZdf")
        val zdfName: String,

        @Json(name = "numberEndUsers")
        val userCount: String,

        @Json(name = "methodProductionWater")
        val productionMethod: String?,

        @Json(name = "misinformationWaterProcedure")
        val misinformationWaterTreatmentProcedure: String?,

        @Json(name = "resultsAnalyticalControls")
        val analysisDocLink: String?,

        @Json(name = "riskAssessmentSupply")
        val risksDocLink: String?
    )

    /**
     * All fields are plain strings. Even value is not parsed, so toModel passes it through
     * unchanged.
     */
    data class Reading(
        @Json(name = "id")
        val id: String,

        @Json(name = "type")
        val type: String,

        @Json(name = "label")
        val label: String,

        @Json(name = "value")
        val value: String,

        @Json(name = "description")
        val description: String
    )
}
