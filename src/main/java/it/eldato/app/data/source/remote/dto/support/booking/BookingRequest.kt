/*
 * Moshi request body for creating a new booking, with the user's details nested under "userData".
 * Several JSON keys differ from the property names: bookingDateTimeStart and bookingDateTimeEnd
 * are sent as "bookingTimeDateStart" and "bookingTimeDateEnd", and surname is sent as "surName".
 * Every field is non-null, so all values must be present before the request is built.
 */
package it.eldato.app.data.source.remote.dto.support.booking

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

/**
 * The booking request to make a new booking.
 */
data class BookingRequest(
    @Json(name = "agencyIdExt")
    val agencyIdExt: String,
    @Json(name = "serviceId")
    val serviceId: String,
    @Json(name = "bookingTimeId")
    val bookingTimeId: String,
    @Json(name = "bookingTimeDateStart")
    val bookingDateTimeStart: String,
    @Json(name = "bookingTimeDateEnd")
    val bookingDateTimeEnd: String,
    @Json(name = "contactReason")
    val contactReason: String,
    @Json(name = "notificationTypeIdList")
    val notificationTypeIdList: List<Int>,
    @Json(name = "userData")
    val userData: UserData
) : BaseRequest {
    /**
     * Personal details sent with the booking. All six values are required non-null strings.
     */
    data class UserData(
        @Json(name = "csn")
        val csn: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "surName")
        val surname: String,
        @Json(name = "fiscalCode")
        val fiscalCode: String,
        @Json(name = "phoneNumber")
        val phoneNumber: String,
        @Json(name = "email")
        val email: String
    )
}
