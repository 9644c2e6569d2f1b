/*
 * Holds one day of opening hours as the server returns it, with its times kept as raw strings.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

data class OptionCheckDayDto(
    @Json(name = "label") val label: String,
    @Json(name = "isOpen") val isOpen: Boolean,
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String
)
