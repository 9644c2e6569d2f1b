/*
 * Scopes every support-booking operation to the current profile. Each public method looks up that
 * profile through the profile repository and passes it, or its id, to the matching booking
 * repository call. It then unwraps the repository's result. Failures from either repository are
 * rethrown by getOrThrow and caught by runCatching, so callers receive a Result rather than an
 * exception. This class keeps no profile between calls.
 */
package it.eldato.app.business.support.booking

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot

import javax.inject.Inject

class SupportBookingInteractorForCurrentProfile @Inject constructor(
    private val supportBookingRepository: SupportBookingRepository,
    private val currentProfileRepository: CurrentProfileRepository,
) : SupportBookingInteractorForProfile {
    /**
     * Unwraps the repository's Result, so a failed profile lookup surfaces as a thrown exception.
     * The caller's runCatching turns that exception back into a failed Result.
     */
    private suspend fun requireCurrentProfile(): Profile.Plain {
        return currentProfileRepository.getCurrentProfile().getOrThrow()
    }

    private suspend fun requireCurrentProfileId(): String {
        return requireCurrentProfile().id
    }

    /**
     * The profile id is resolved inside runCatching, so a failed profile lookup returns a failure
     * without reaching the booking repository. The other operations below follow the same pattern.
     */
    override suspend fun getDetail(bookingId: String): Result<SupportRequest.Booking> {
        return runCatching {
            supportBookingRepository.getDetail(
                bookingId,
                requireCurrentProfileId(),
            ).getOrThrow()
        }
    }

    override suspend fun add(payload: SupportRequestPayload.Booking): Result<SupportBookingTicket> {
        return runCatching {
            supportBookingRepository.add(
                payload,
                requireCurrentProfileId(),
            ).getOrThrow()
        }
    }

    override suspend fun delete(bookingId: String): Result<Unit> {
        return runCatching {
            supportBookingRepository.delete(
                bookingId,
                requireCurrentProfileId(),
            ).getOrThrow()
        }
    }

    override suspend fun getAgencyList(): Result<List<SupportBookingAgency>> {
        return runCatching {
            supportBookingRepository.getAgencyList(
                requireCurrentProfileId(),
            ).getOrThrow()
        }
    }

    override suspend fun getTimeslotList(agencyId: String): Result<List<SupportBookingTimeSlot>> {
        return runCatching {
            supportBookingRepository.getTimeslotList(
                agencyId,
                requireCurrentProfileId(),
            ).getOrThrow()
        }
    }

    override suspend fun getTicketPdf(ticketId: String): Result<FileDownloadData> {
        return runCatching {
            supportBookingRepository.getTicketPdf(
                ticketId,
                requireCurrentProfileId(),
            ).getOrThrow()
        }
    }

    override suspend fun getLatest(): Result<SupportRequest.Booking> {
        return runCatching {
            supportBookingRepository.getLatest(requireCurrentProfileId()).getOrThrow()
        }
    }

    /**
     * The argument order differs from the other calls here: the profile id comes first, then
     * idExt.
     */
    override suspend fun getBookingAgency(idExt: String): Result<SupportBookingAgency> {
        return runCatching {
            supportBookingRepository.getBookingAgency(
                requireCurrentProfileId(),
                idExt,
            ).getOrThrow()
        }
    }

    /**
     * Unlike the other operations, this passes the whole Profile.Plain rather than only its id. It
     * takes the same payload type that add takes.
     */
    override suspend fun requestBooking(payload: SupportRequestPayload.Booking): Result<SupportBookingTicket> {
        return runCatching {
            supportBookingRepository.requestBooking(
                requireCurrentProfile(),
                payload,
            ).getOrThrow()
        }
    }
}
