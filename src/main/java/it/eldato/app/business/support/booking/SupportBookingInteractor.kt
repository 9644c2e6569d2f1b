/*
 * Contract for support bookings: reading, adding and deleting a booking, listing agencies and
 * their time slots, and fetching a ticket PDF. Every call suspends and returns a Result, and all
 * but requestBooking identify the caller by a profile id string.
 */
package it.eldato.app.business.support.booking

import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot

interface SupportBookingInteractor {

    suspend fun getDetail(bookingId: String, profileId: String): Result<SupportRequest.Booking>

    suspend fun add(payload: SupportRequestPayload.Booking, profileId: String): Result<SupportBookingTicket>

    suspend fun delete(bookingId: String, profileId: String): Result<Unit>

    suspend fun getAgencyList(profileId: String): Result<List<SupportBookingAgency>>

    suspend fun getTimeslotList(agencyId: String, profileId: String): Result<List<SupportBookingTimeSlot>>

    suspend fun getTicketPdf(ticketId: String, profileId: String): Result<FileDownloadData>

    /**
     * Unlike the other methods, profileId comes first here, and since both parameters are Strings,
     * swapping them would still compile.
     */
    suspend fun getBookingAgency(profileId: String, idExt: String): Result<SupportBookingAgency>

    /**
     * Takes the whole Profile rather than just its id.
     */
    suspend fun requestBooking(profile: Profile, payload: SupportRequestPayload.Booking): Result<SupportBookingTicket>
}
