package it.eldato.app.business.support.booking

import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot
import javax.inject.Inject

internal class SupportBookingInteractorForSupportProfile @Inject constructor(
    private val supportBookingRepository: SupportBookingRepository,
    private val supportUtilsRepository: SupportUtilsRepository,
    private val profileRepository: ProfileRepository,
) : SupportBookingInteractorForProfile {

    /**
     * The profile selected in Support, or the current one when none is selected (a booking opened
     * from Home). Every booking call is scoped to this id.
     */
    private suspend fun requireSelectedSupportProfileId(): String =
        supportUtilsRepository.requireSelectedProfileIdOrCurrent()

    /**
     * Inside runCatching, a failed profile lookup comes back as a failed Result, like a
     * repository failure.
     */
    override suspend fun getDetail(bookingId: String): Result<SupportRequest.Booking> = runCatching {
        val profileId = requireSelectedSupportProfileId()
        supportBookingRepository.getDetail(bookingId, profileId).getOrThrow()
    }

    override suspend fun add(payload: SupportRequestPayload.Booking): Result<SupportBookingTicket> = runCatching {
        val profileId = requireSelectedSupportProfileId()
        supportBookingRepository.add(payload, profileId).getOrThrow()
    }

    override suspend fun delete(bookingId: String): Result<Unit> = runCatching {
        val profileId = requireSelectedSupportProfileId()
        supportBookingRepository.delete(bookingId, profileId).getOrThrow()
    }

    override suspend fun getAgencyList(): Result<List<SupportBookingAgency>> = runCatching {
        val profileId = requireSelectedSupportProfileId()
        supportBookingRepository.getAgencyList(profileId).getOrThrow()
    }

    override suspend fun getTimeslotList(agencyId: String): Result<List<SupportBookingTimeSlot>> = runCatching {
        val profileId = requireSelectedSupportProfileId()
        supportBookingRepository.getTimeslotList(agencyId, profileId).getOrThrow()
    }

    override suspend fun getTicketPdf(ticketId: String): Result<FileDownloadData> = runCatching {
        val profileId = requireSelectedSupportProfileId()
        supportBookingRepository.getTicketPdf(ticketId, profileId).getOrThrow()
    }

    /**
     * Not wrapped in runCatching: a failed profile lookup throws to the caller instead of
     * returning a failure.
     */
    override suspend fun getLatest(): Result<SupportRequest.Booking> {
        val profileId = requireSelectedSupportProfileId()
        return supportBookingRepository.getLatest(profileId)
    }

    /**
     * The profile id comes first here, unlike the other calls that take an id.
     */
    override suspend fun getBookingAgency(idExt: String): Result<SupportBookingAgency> {
        val profileId = requireSelectedSupportProfileId()
        return supportBookingRepository.getBookingAgency(profileId, idExt)
    }

    /**
     * A failed profile lookup is returned unchanged. Only a repository failure is rewrapped. A
     * failed profile id lookup throws.
     */
    override suspend fun requestBooking(payload: SupportRequestPayload.Booking): Result<SupportBookingTicket> {
        return getSelectedProfile().fold(
            onSuccess = { profile ->
                runCatching { supportBookingRepository.requestBooking(profile, payload).getOrThrow() }
            },
            onFailure = { return Result.failure(it) },
        )
    }

    /**
     * Loads the full plain profile because requestBooking sends the whole profile, not just its
     * id.
     */
    private suspend fun getSelectedProfile(): Result<Profile.Plain> {
        val profileId = requireSelectedSupportProfileId()
        return profileRepository.getProfile(profileId)
    }
}
