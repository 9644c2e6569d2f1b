/*
 * Describes the JSON shape of a support category list so Moshi can parse it: the response's "list"
 * array becomes SupportCategoryDto items, and each item's optional "chat", "callback" and
 * "whatsapp" objects share the ServiceAvailability shape. The annotated names are the JSON keys,
 * so properties such as isCallMeBackEnabled or supportType can be renamed without changing the
 * wire format.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

data class SupportCategoryListResponse(
    @Json(name = "list") val categoryList: List<SupportCategoryDto>
) {
    /**
     * With Moshi's Kotlin support, a missing enable flag or hasChildren falls back to false, while
     * an absent non-null field without a default, such as order or services, fails the parse.
     */
    data class SupportCategoryDto(
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String,
        @Json(name = "titleRich") val titleRich: String,
        @Json(name = "description") val description: String,
        @Json(name = "type") val supportType: String,
        @Json(name = "environmentService") val environmentService: String?,
        @Json(name = "isCallbackEnabled") val isCallMeBackEnabled: Boolean = false,
        @Json(name = "isChatEnabled") val isChatEnabled: Boolean = false,
        @Json(name = "isSendRequestEnabled") val isSendRequestEnabled: Boolean = false,
        @Json(name = "isSendReportEnabled") val isSendReportEnabled: Boolean = false,
        @Json(name = "isBookingEnabled") val isBookingEnabled: Boolean = false,
        @Json(name = "isWhatsAppEnabled") val isWhatsAppEnabled: Boolean = false,
        @Json(name = "hasChildren") val hasChildren: Boolean = false,
        @Json(name = "section") val section: String?,
        @Json(name = "order") val order: Int,
        @Json(name = "categoryType") val categoryType: String,
        @Json(name = "services") val services: List<String>,
        @Json(name = "chat") val chat: ServiceAvailability?,
        @Json(name = "callback") val callback: ServiceAvailability?,
        @Json(name = "whatsapp") val whatsApp: ServiceAvailability?
    ) {
        /**
         * Only "enabled" is required; the other keys may be absent or null.
         */
        data class ServiceAvailability(
            @Json(name = "enabled") val isAvailable: Boolean,
            @Json(name = "takeInChargeMessage") val takeInChargeMessage: String?,
            @Json(name = "isCallbackExtended") val isCallbackExtended: Boolean?,
            @Json(name = "timeStart") val timeStart: String?,
            @Json(name = "timeEnd") val timeEnd: String?,
            @Json(name = "phoneNumber") val phoneNumber: String?
        )
    }
}
