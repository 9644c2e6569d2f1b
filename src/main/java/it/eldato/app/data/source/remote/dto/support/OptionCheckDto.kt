/*
 * Moshi-mapped description of one support option: its type, whether it is enabled, its opening
 * days, and optional take-in-charge message, extension flags, privacy text and phone number.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

/**
 * Several Kotlin names differ from their JSON keys, e.g. takeInChargeMessage becomes
 * extendedMessage and phoneNumber becomes whatsAppPhoneNumber.
 */
data class OptionCheckDto(
    @Json(name = "type") val supportType: String,
    @Json(name = "enabled") val isEnabled: Boolean,
    @Json(name = "openingDays") val openingDays: List<OptionCheckDayDto>,
    @Json(name = "disabledReason") val disabledReason: String?,
    @Json(name = "takeInChargeMessage") val extendedMessage: String?,
    @Json(name = "isCallbackExtended") val isCallMeBackExtended: Boolean?,
    @Json(name = "privacy") val privacy: String?,
    @Json(name = "phoneNumber") val whatsAppPhoneNumber: String?,
    @Json(name = "isWhatsappExtended") val isWhatsappExtended: Boolean? = false
)
