/*
 * Models the JSON body for a booked support-office appointment, with Moshi mapping each field by
 * its @Json key name. The top-level object nests the office's agency data and the ticket data. The
 * toEntity extension flattens both into a SupportBookingTicket.
 */
package it.eldato.app.data.source.remote.dto.support.booking

import com.squareup.moshi.Json

data class SupportBookingOfficeResponse(
    @Json(name = "agencyInfo")
    val agencyInfo: AgencyInfoResponse,

    @Json(name = "barcode")
    val barcode: String,

    @Json(name = "ticketInfo")
    val ticketInfo: TicketInfoResponse,

    @Json(name = "contactReason")
    val contactReason: String,

    @Json(name = "theme")
    val theme: String?,

    @Json(name = "pdfUrl")
    val pdfUrl: String
) {
    /**
     * Office data. Of these fields, toEntity reads only street, streetNumber, zipCode and name,
     * which it joins into the address text.
     */
    data class AgencyInfoResponse(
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
        val notificationTypeList: List<Int>
    )

    /**
     * Booking times stay as raw strings here. toEntity parses bookingTime into local time and
     * carries ticketCode and id over unchanged.
     */
    data class TicketInfoResponse(
        @Json(name = "id")
        val id: String,

        @Json(name = "bookingExpireDate")
        val bookingExpireDate: String,

        @Json(name = "bookingId")
        val bookingId: String,

        @Json(name = "bookingTime")
        val bookingTime: String,

        @Json(name = "serviceName")
        val serviceName: String,

        @Json(name = "ticketCode")
        val ticketCode: String
    )
}
