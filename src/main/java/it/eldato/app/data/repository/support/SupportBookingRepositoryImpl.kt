/*
 * Implements the support booking repository on top of the remote booking API, turning response
 * DTOs into entities wrapped in Result. Most calls run the request through runRequestCatching and
 * then map it with mapCatching, so an exception thrown while mapping also ends up as a failed
 * Result. Profile data comes from the profile repository, and localized labels come from the
 * application context. The detail lookup reuses the full list, time slots depend on an earlier
 * service lookup, and ticket PDFs are described as a URL with auth headers rather than downloaded
 * here.
 */
package it.eldato.app.data.repository.support

import android.content.Context

import com.ey.androidutils.network.runRequestCatching

import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.data.R
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.remote.api.SupportBookingApi
import it.eldato.app.data.source.remote.api.headers.buildAuthorizationHeadersForFileDownload
import it.eldato.app.data.source.remote.dto.support.toEntity
import it.eldato.app.data.source.remote.dto.support.booking.toRequest
import it.eldato.app.data.source.remote.dto.support.booking.toEntity
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.booking.SupportBookingAgency
import it.eldato.app.entity.support.booking.SupportBookingTicket
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SupportBookingRepositoryImpl @Inject constructor(
    @param:ApplicationContext
    private val appContext: Context,
    private val bookingApi: SupportBookingApi,
    private val sessionRepository: InternalSessionRepository,
    private val profileRepository: ProfileRepository,
) : SupportBookingRepository {

    /**
     * Runs on the IO dispatcher. The display name is looked up during mapping, and a failed
     * profile lookup gives a null name without failing the list.
     */
    override suspend fun getAll(profileId: String): Result<List<SupportRequest.Booking>> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                bookingApi.getBookingList(profileId)
            }.mapCatching {
                it.toEntity(
                    profileDisplayName = getSelectedProfileDisplayName(profileId),
                    labelAppointment = appContext.getString(R.string.support_reservations_request_type_label_booking),
                )
            }
        }
    }

    override suspend fun getDetail(
        bookingId: String,
        profileId: String,
    ): Result<SupportRequest.Booking> {
        // Fetches the whole list and searches it by id. A failure from getAll is rethrown by
        // getOrThrow, and a missing id makes error throw; runCatching turns both into a failed
        // Result.
        return runCatching {
            getAll(profileId).getOrThrow()
                .firstOrNull { it.id == bookingId }
                ?: error("Booking with id $bookingId not found")
        }
    }

    override suspend fun add(
        payload: SupportRequestPayload.Booking,
        profileId: String,
    ): Result<SupportBookingTicket> {
        return runRequestCatching {
            // The profile is loaded inside the request block, so getOrThrow turns a failed profile
            // lookup into a failure of the whole add before anything is sent.
            val profile = profileRepository.getProfile(profileId).getOrThrow()
            val request = payload.toRequest(profile)
            bookingApi.sendBooking(profileId, request)
        }.mapCatching { it.toEntity() }
    }

    override suspend fun delete(bookingId: String, profileId: String): Result<Unit> {
        return runRequestCatching {
            bookingApi.deleteBooking(profileId, bookingId)
        }
    }

    override suspend fun getAgencyList(
        profileId: String
    ): Result<List<SupportBookingAgency>> {
        return runRequestCatching {
            bookingApi.getBookingAgencyList(profileId)
        }.mapCatching { it.toEntity() }
    }

    override suspend fun getTimeslotList(
        agencyId: String,
        profileId: String,
    ): Result<List<SupportBookingTimeSlot>> {
        // The service id is resolved inside the request and reused when mapping the slots
        var serviceId = ""
        // Two requests run in order: if the service lookup fails, getOrThrow throws and the
        // timeslot request is never made. The assigned serviceId is captured by both lambdas, so
        // the mapping sees the value set inside the request block.
        return runRequestCatching {
            serviceId = getServiceId(agencyId, profileId).getOrThrow()
            bookingApi.getBookingTimeslotList(
                profileId,
                agencyId,
                serviceId
            )
        }.mapCatching { it.toEntity(serviceId) }
    }

    override suspend fun getTicketPdf(
        ticketId: String,
        profileId: String,
    ): Result<FileDownloadData> {
        // No network call happens here; the result only describes where and how to download the
        // ticket.
        return runCatching {
            startDownloadTicketPdf(profileId, ticketId).getOrThrow()
        }
    }

    override suspend fun getLatest(
        profileId: String,
    ): Result<SupportRequest.Booking> {
        return withContext(Dispatchers.IO) {
            // Only the first element of the response is used. An empty response fails with
            // EntityNotFoundException, and unlike getAll, a failed profile detail lookup fails the
            // whole result.
            runRequestCatching {
                bookingApi.getLastBooking(profileId)
            }.mapCatching { bookings ->
                val profileDetail = profileRepository.getProfileDetail(profileId).getOrThrow()
                bookings.firstOrNull()
                    ?.toEntity(
                        profileDetail.displayName,
                        appContext.getString(R.string.support_reservations_request_type_label_booking),
                    )
                    ?: throw EntityNotFoundException("NO latest booking found")
            }
        }
    }

    override suspend fun getBookingAgency(profileId: String, idExt: String): Result<SupportBookingAgency> {
        return runRequestCatching {
            bookingApi.getBookingAgencyList(profileId)
        }.mapCatching { response ->
            response.toEntity().firstOrNull { it.idExt == idExt } ?: throw EntityNotFoundException("Agency $idExt not found")
        }
    }

    override suspend fun requestBooking(
        profile: Profile,
        payload: SupportRequestPayload.Booking,
    ): Result<SupportBookingTicket> {
        // Works like add, except the caller passes the Profile, so no profile lookup is made and
        // profile.id is used for the path.
        return runRequestCatching {
            val request = payload.toRequest(profile)
            bookingApi.sendBooking(profile.id, request)
        }.mapCatching { it.toEntity() }
    }

    private suspend fun getServiceId(agencyId: String, profileId: String): Result<String> {
        return runRequestCatching {
            bookingApi.getBookingService(profileId, agencyId)
        }.mapCatching { it.serviceId }
    }

    private fun startDownloadTicketPdf(
        profileId: String,
        ticketId: String
    ): Result<FileDownloadData> {
        return runCatching {
            // The token comes from the current session, so this throws, and the Result fails, when
            // requireAuthenticatedSession does.
            val session = sessionRepository.requireAuthenticatedSession()
            val accessToken = session.token.value
            val baseApiUrl = appContext.getString(R.string.base_api_url)
            // The full URL is the base_api_url string resource followed by the path that
            // SupportBookingApi builds from the profile and ticket ids.
            val ticketUrl = baseApiUrl + SupportBookingApi.getBookingTicketPdf(profileId, ticketId)
            FileDownloadData(
                url = ticketUrl,
                headerParams = buildAuthorizationHeadersForFileDownload(accessToken),
                filename = buildTicketFilename(ticketId),
            )
        }
    }

    private suspend fun getSelectedProfileDisplayName(profileId: String): String? {
        // Any failure of the profile lookup gives null instead of propagating.
        return profileRepository.getProfile(profileId).getOrNull()?.displayName
    }

    companion object {
        private fun buildTicketFilename(ticketId: String): String {
            // For example, ticketId "42" produces "ticket_42.pdf".
            return "ticket_$ticketId.pdf"
        }
    }

}
