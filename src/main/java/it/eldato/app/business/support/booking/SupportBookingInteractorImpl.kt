/*
 * Implements SupportBookingInteractor by forwarding each call unchanged to the injected
 * SupportBookingRepository. It adds no validation, caching or error mapping, so each caller
 * receives exactly the Result the repository returned.
 */
package it.eldato.app.business.support.booking

import it.eldato.app.dataaccess.repository.support.SupportBookingRepository
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot
import javax.inject.Inject

class SupportBookingInteractorImpl @Inject constructor(
    private val supportBookingRepository: SupportBookingRepository,
) : SupportBookingInteractor {

    override suspend fun getDetail(bookingId: String, profileId: String): Result<SupportRequest.Booking> =
        supportBookingRepository.getDetail(bookingId, profileId)

    override suspend fun add(payload: SupportRequestPayload.Booking, profileId: String): Result<SupportBookingTicket> =
        supportBookingRepository.add(payload, profileId)

    override suspend fun delete(bookingId: String, profileId: String): Result<Unit> =
        supportBookingRepository.delete(bookingId, profileId)

    override suspend fun getAgencyList(profileId: String): Result<List<SupportBookingAgency>> =
        supportBookingRepository.getAgencyList(profileId)

    override suspend fun getTimeslotList(agencyId: String, profileId: String): Result<List<SupportBookingTimeSlot>> =
        supportBookingRepository.getTimeslotList(agencyId, profileId)

    override suspend fun getTicketPdf(ticketId: String, profileId: String): Result<FileDownloadData> =
        supportBookingRepository.getTicketPdf(ticketId, profileId)

    /**
     * profileId comes before idExt in both this signature and the repository call, and since both
     * are Strings, a mismatched order would compile silently.
     */
    override suspend fun getBookingAgency(profileId: String, idExt: String): Result<SupportBookingAgency> =
        supportBookingRepository.getBookingAgency(profileId, idExt)

    /**
     * The full Profile goes to the repository, whereas the other methods pass only an id string.
     */
    override suspend fun requestBooking(profile: Profile, payload: SupportRequestPayload.Booking): Result<SupportBookingTicket> =
        supportBookingRepository.requestBooking(profile, payload)
}
