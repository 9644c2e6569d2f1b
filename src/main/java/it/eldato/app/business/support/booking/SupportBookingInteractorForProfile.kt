/*
 * Offers the same booking operations as SupportBookingInteractor but with no profile parameter, so
 * an implementation has to know the profile on its own. Each call suspends and returns a Result.
 */
package it.eldato.app.business.support.booking

import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot

interface SupportBookingInteractorForProfile {

    suspend fun getDetail(bookingId: String): Result<SupportRequest.Booking>

    /**
     * getLatest has no counterpart in SupportBookingInteractor, so an implementation cannot obtain
     * it just by forwarding to that interface.
     */
    suspend fun getLatest(): Result<SupportRequest.Booking>

    suspend fun add(payload: SupportRequestPayload.Booking): Result<SupportBookingTicket>

    suspend fun delete(bookingId: String): Result<Unit>

    suspend fun getAgencyList(): Result<List<SupportBookingAgency>>

    suspend fun getTimeslotList(agencyId: String): Result<List<SupportBookingTimeSlot>>

    suspend fun getTicketPdf(ticketId: String): Result<FileDownloadData>

    suspend fun getBookingAgency(idExt: String): Result<SupportBookingAgency>

    /**
     * Takes the same payload type as add but remains a separate operation.
     */
    suspend fun requestBooking(payload: SupportRequestPayload.Booking): Result<SupportBookingTicket>
}
