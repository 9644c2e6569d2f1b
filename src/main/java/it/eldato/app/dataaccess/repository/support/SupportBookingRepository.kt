/*
 * Declares suspending operations for agency bookings, each returning a Result. They list agencies
 * and time slots, create, read and delete bookings, and fetch a ticket PDF. Every call except
 * requestBooking is scoped by a profileId string, and requestBooking takes a whole Profile
 * instead.
 */
package it.eldato.app.dataaccess.repository.support

import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot

interface SupportBookingRepository {
    suspend fun getAgencyList(profileId: String): Result<List<SupportBookingAgency>>
    suspend fun getBookingAgency(
        profileId: String,
        idExt: String
    ): Result<SupportBookingAgency>
    suspend fun getTimeslotList(
        agencyId: String,
        profileId: String
    ): Result<List<SupportBookingTimeSlot>>
    /**
     * Both add and requestBooking turn a SupportRequestPayload.Booking into a
     * SupportBookingTicket. add takes a profileId and requestBooking takes a full Profile.
     */
    suspend fun add(
        bookingRequest: SupportRequestPayload.Booking,
        profileId: String
    ): Result<SupportBookingTicket>
    suspend fun getAll(profileId: String): Result<List<SupportRequest.Booking>>
    suspend fun getLatest(profileId: String): Result<SupportRequest.Booking>
    /**
     * The id comes before profileId here, as in getTimeslotList, getTicketPdf and delete. Both are
     * plain Strings, so swapped arguments still compile.
     */
    suspend fun getDetail(
        bookingId: String,
        profileId: String
    ): Result<SupportRequest.Booking>

    suspend fun getTicketPdf(
        ticketId: String,
        profileId: String
    ): Result<FileDownloadData>

    suspend fun delete(bookingId: String, profileId: String): Result<Unit>

    suspend fun requestBooking(
        profile: Profile,
        booking: SupportRequestPayload.Booking
    ): Result<SupportBookingTicket>
}
