/*
 * Chat availability reply: an enabled flag, an optional reason when disabled, and opening days.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

data class ChatCheckDto(
    @Json(name = "enabled")
    val isEnabled: Boolean,
    @Json(name = "disabledReason")
    val disabledReason: String?,
    @Json(name = "openingDays")
    val openingDays: List<OptionCheckDayDto>,
)
