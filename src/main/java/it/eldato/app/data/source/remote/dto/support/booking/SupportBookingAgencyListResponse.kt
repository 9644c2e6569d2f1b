/*
 * Moshi shape of the agency list response: the JSON "list" array becomes agencyList, and each item
 * is a BookingAgency carrying its address and the notification types it offers.
 */
package it.eldato.app.data.source.remote.dto.support.booking

import com.squareup.moshi.Json

data class SupportBookingAgencyListResponse(
    @Json(name = "list")
    val agencyList: List<BookingAgency>,
) {
    /**
     * description and zipCode are the only nullable fields; the rest are declared non-null,
     * including notificationTypeList.
     */
    data class BookingAgency(
        @Json(name = "id")
        val id: String,
        @Json(name = "idExt")
        val idExt: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String?,
        @Json(name = "city")
        val city: String,
        @Json(name = "street")
        val street: String,
        @Json(name = "streetNumber")
        val streetNumber: String,
        @Json(name = "zipCode")
        val zipCode: String?,
        @Json(name = "notificationTypeList")
        val notificationTypeList: List<NotificationType>,
    ) {
        /**
         * Pairs a numeric notificationTypeId with its string value, as delivered in the response.
         */
        data class NotificationType(
            @Json(name = "notificationTypeId")
            val notificationTypeId: Int,
            @Json(name = "notificationTypeValue")
            val notificationTypeValue: String
        )
    }
}
