/*
 * Implements the support repository by calling SupportApi inside runRequestCatching and mapping
 * response DTOs to entities with mapCatching, so an exception thrown while mapping becomes a
 * failed Result. Some methods pass the caller's profileId to the API. Others shadow it with the id
 * from supportUtilsRepository.requireProfileId(). Profile data from ProfileRepository only
 * enriches results: a failed profile lookup yields null and does not fail the call.
 * getRequestsAndReservations and getDetail both build on getAll, so any change to getAll's mapping
 * reaches them too.
 */
package it.eldato.app.data.repository.support

import com.ey.androidutils.network.runRequestCatching
import it.eldato.app.data.source.remote.api.SupportApi
import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportModeDef
import it.eldato.app.data.source.remote.dto.places.toEntity
import it.eldato.app.data.source.remote.dto.support.toEntity
import it.eldato.app.data.source.remote.dto.support.toRequestDto
import it.eldato.app.data.source.remote.dto.support.toSupportRequestOptionEntityList
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository
import it.eldato.app.dataaccess.repository.support.SupportRequestRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository
import it.eldato.app.entity.common.error.SearchTermTooShortException
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.entity.support.SupportRequestPayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

internal class SupportRequestRepositoryImpl @Inject constructor(
    private val supportApi: SupportApi,
    private val supportUtilsRepository: SupportUtilsRepository,
    private val supportBookingRepository: SupportBookingRepository,
    private val profileRepository: ProfileRepository,
) : SupportRequestRepository {
    override suspend fun getCategoryList(
        profileId: String,
        supportMode: SupportMode,
        parentCategoryId: String?
    ): Result<List<SupportCategory>> = runRequestCatching {
        // A non-null parentCategoryId selects the sub-category endpoint, and supportMode is then
        // ignored; only the top-level list is filtered by mode.
        if (parentCategoryId != null) {
            supportApi.getSubCategoryList(profileId, parentCategoryId)
        } else {
            supportApi.getCategoryList(profileId, SupportModeDef.fromEntity(supportMode))
        }
    }.mapCatching { it.toEntity() }

    override suspend fun getOptions(
        profileId: String,
        categoryId: String,
        isSubCategory: Boolean,
    ): Result<List<SupportRequestOption>> = runRequestCatching {
        // Shadows the profileId parameter, so both detail endpoints get the active profile's id
        // and the caller's value goes unused.
        val profileId = supportUtilsRepository.requireProfileId()
        if (isSubCategory) {
            supportApi.getSubCategoryDetail(profileId, categoryId)
        } else {
            supportApi.getCategoryDetail(profileId, categoryId)
        }
    }.mapCatching {
        // The active profile detail is optional: a failed lookup yields null
        it.toSupportRequestOptionEntityList(
            profile = profileRepository.getProfileDetail(supportUtilsRepository.requireProfileId()).getOrNull()
        )
    }

    // Support requests merged with bookings, newest first; bookings are optional
    override suspend fun getRequestsAndReservations(profileId: String): Result<List<SupportRequest>> = runCatching {
        // A failed request list fails the whole call through getOrThrow inside runCatching, while
        // a failed booking lookup below falls back to an empty list.
        val requests = getAll(profileId).getOrThrow()
        // Shadows the parameter: requests are fetched for the caller's profileId but bookings for
        // the active profile.
        val profileId = supportUtilsRepository.requireProfileId()
        val bookings = supportBookingRepository.getAll(profileId).getOrElse { emptyList() }
        (requests + bookings).sortedByDescending { it.openDate }
    }

    override suspend fun getAll(profileId: String): Result<List<SupportRequest.Request>> = runRequestCatching {
        supportApi.getRequestList(profileId)
    }.mapCatching { body ->
        // Display name of the active profile, if it can be loaded
        val createdBy = profileRepository.getProfile(supportUtilsRepository.requireProfileId()).getOrNull()
        // profileDisplayName is null when getProfile fails; if requireProfileId throws,
        // mapCatching turns that into a failed Result.
        body.toEntity(
            profileDisplayName = createdBy?.displayName,
        )
    }

    /**
     * Fetches the whole list on each call and scans it linearly. An unknown id makes error() throw
     * IllegalStateException, which runCatching returns as a failure; with duplicate ids the first
     * match wins.
     */
    override suspend fun getDetail(profileId: String, requestId: String): Result<SupportRequest.Request> = runCatching {
        getAll(profileId)
            .getOrThrow()
            .firstOrNull { it.id == requestId }
            ?: error("Request with id $requestId not found")
    }

    override suspend fun sendClarificationRequest(
        profileId: String,
        payload: SupportRequestPayload.Clarification,
    ): Result<Unit> = runRequestCatching {
        supportApi.sendClarificationRequest(profileId, payload.toRequestDto())
    }

    override suspend fun sendCallMeBackRequest(
        profileId: String,
        payload: SupportRequestPayload.CallMeBack,
    ): Result<Unit> = runRequestCatching {
        // If the profile detail cannot be loaded, profileSegment is sent as null instead of
        // aborting the callback request.
        val profile = profileRepository.getProfileDetail(profileId).getOrNull()

        supportApi.sendCallbackRequest(
            profileId = profileId,
            request = payload.toRequestDto(
                profileSegment = profile?.profileSegment?.value,
            ),
        )
    }

    override suspend fun sendEnvironmentRequest(
        profileId: String,
        payload: SupportRequestPayload.MakeReport,
    ): Result<Unit> = runRequestCatching {
        supportApi.sendEnvironmentRequest(profileId, payload.toRequestDto())
    }

    override suspend fun searchEnvironmentCity(
        profileId: String,
        searchTerm: String,
    ): Result<List<PlaceCitySearchResult>> = with(Dispatchers.IO) {
        runRequestCatching {
            // The length check runs before any network call, so "Ro" (length 2) fails with
            // SearchTermTooShortException while "Rom" (length 3) reaches the API.
            if (searchTerm.length < 3) {
                throw SearchTermTooShortException()
            }
            // Sends the caller's profileId unchanged, and the results are mapped to
            // PlaceCitySearchResult entities only after the request succeeds.
            supportApi.searchEnvironmentCity(
                city = searchTerm,
                profileId = profileId,
            )
        }
    }.mapCatching { it.toEntity() }

}
