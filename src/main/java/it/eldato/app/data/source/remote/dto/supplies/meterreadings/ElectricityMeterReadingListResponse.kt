/*
 * Describes a list of electricity meter readings as Moshi decodes it. Each reading carries its
 * measurement date in milliseconds, paired coded and decoded operation and state strings, and a
 * list of per-band figures.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json

data class ElectricityMeterReadingListResponse(
    @Json(name = "list") val list: List<Reading>
) {
    data class Reading(
        @Json(name = "pod") val pod: String,
        @Json(name = "measurementDate") val measurementDateInMillis: Long,
        @Json(name = "operationType") val operationType: String,
        @Json(name = "operationTypeDecod") val operationTypeDecod: String,
        @Json(name = "measurementState") val measurementState: String,
        @Json(name = "measurementStateDecod") val measurementStateDecod: String,
        @Json(name = "dataType") val readingType: String?,
        @Json(name = "bands") val bandList: List<Band>
    ) {

        /**
         * Type of the first band only, or an empty string when bandList is empty.
         */
        val bandType: String
            get() = bandList.firstOrNull()?.type ?: ""

        /**
         * Energy and power values are nullable strings, so a band may lack any of them.
         */
        data class Band(
            @Json(name = "type") val type: String,
            @Json(name = "typeDesc") val title: String,
            @Json(name = "activeEnergy") val activeEnergy: String?,
            @Json(name = "reactiveEnergy") val reactiveEnergy: String?,
            @Json(name = "power") val power: String?
        )
    }
}
