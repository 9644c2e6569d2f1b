/*
 * Moshi model for a meter's latest reading: a millisecond timestamp plus measurements, each
 * holding named bands with numeric values. The requireBand helpers read bands by list position and
 * fail fast when a position is missing.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json

data class MeterLastReadingResponse(
    @Json(name = "date") val dateInMillis: Long,
    @Json(name = "measurements") val measurementList: List<Measurement>
) {

    data class Measurement(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "title") val title: String,
        @Json(name = "meterId") val meterId: String,
        @Json(name = "bands") val bandList: List<Band>
    ) {

        data class Band(
            @Json(name = "id") val id: String,
            @Json(name = "type") val type: String,
            @Json(name = "title") val title: String,
            @Json(name = "value") val value: Double,
        )

        /**
         * Bands are picked by index 0, 1 and 2, not by their type field. For example, a list of
         * two bands makes requireBand3 throw IllegalStateException with its message.
         */
        fun requireBand1(): Band =
            checkNotNull(bandList.getOrNull(0)) { "required band 1 cannot be null" }

        fun requireBand2(): Band =
            checkNotNull(bandList.getOrNull(1)) { "required band 2 cannot be null" }

        fun requireBand3(): Band =
            checkNotNull(bandList.getOrNull(2)) { "required band 3 cannot be null" }
    }
}
