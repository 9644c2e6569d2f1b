/*
 * Runs support-request operations on behalf of the current profile. Each public method resolves
 * that profile's id, passes it to the support request repository along with the caller's
 * arguments, and returns the repository's answer as a single Result. Failures from the profile
 * lookup, from a profile that is not Plain, or from the repository come back as failed Results
 * rather than being thrown. Three list methods share the same repository fetch and differ only in
 * the filters applied to it afterwards. No state is kept between calls, so every call looks up the
 * profile id again.
 */
package it.eldato.app.business.support.request

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportRequestRepository
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.filterBySupply
import it.eldato.app.entity.support.filterHighlighted
import it.eldato.app.entity.support.filterOpened
import javax.inject.Inject

class SupportRequestInteractorForAppProfile @Inject constructor(
    private val supportRequestRepository: SupportRequestRepository,
    private val currentProfileRepository: CurrentProfileRepository
) : SupportRequestInteractorForProfile {

    /**
     * Throws when the profile lookup fails, and throws a ClassCastException when the current
     * profile is any Profile subtype other than Plain. Every caller wraps it in runCatching, which
     * turns either case into a failed Result.
     */
    private suspend fun requireCurrentProfileId(): String =
        currentProfileRepository
            .getCurrentProfile()
            .getOrThrow()
            .let { it as Profile.Plain }
            .id

    override suspend fun getCategoryList(
        supportMode: SupportMode,
        parentCategoryId: String?
    ): Result<List<SupportCategory>> {
        // getOrThrow rethrows a repository failure inside runCatching, so the method returns one
        // flat Result instead of a Result nested inside another.
        return runCatching {
            supportRequestRepository.getCategoryList(
                profileId = requireCurrentProfileId(),
                supportMode = supportMode,
                parentCategoryId = parentCategoryId
            ).getOrThrow()
        }
    }

    override suspend fun getOptions(
        categoryId: String,
        isSubCategory: Boolean
    ): Result<List<SupportRequestOption>> {
        return runCatching {
            supportRequestRepository.getOptions(
                profileId = requireCurrentProfileId(),
                categoryId = categoryId,
                isSubCategory = isSubCategory
            ).getOrThrow()
        }
    }

    override suspend fun getRequestsAndReservations(): Result<List<SupportRequest>> {
        return runCatching {
            supportRequestRepository.getRequestsAndReservations(
                profileId = requireCurrentProfileId()
            ).getOrThrow()
        }
    }

    /**
     * Performs the same repository fetch as getHighlightedSupplyRequests and getAllOpen, but
     * returns the list unfiltered.
     */
    override suspend fun getAll(): Result<List<SupportRequest.Request>> {
        return runCatching {
            supportRequestRepository.getAll(
                profileId = requireCurrentProfileId()
            ).getOrThrow()
        }
    }

    /**
     * The filters run in this order: filterBySupply keeps only Supply requests, and
     * filterHighlighted then narrows those. For example, ten requests of which three are Supply
     * and one of those is highlighted yield a one-element list. A fetch that filters down to
     * nothing still succeeds with an empty list.
     */
    override suspend fun getHighlightedSupplyRequests(): Result<List<SupportRequest.Request.Supply>> {
        return runCatching {
            supportRequestRepository.getAll(
                profileId = requireCurrentProfileId()
            ).getOrThrow()
                .filterBySupply()
                .filterHighlighted()
        }
    }

    /**
     * Filtering happens on the client after the full list is fetched. If no request is open, the
     * result is a successful empty list, not a failure.
     */
    override suspend fun getAllOpen(): Result<List<SupportRequest.Request>> {
        return runCatching {
            supportRequestRepository.getAll(
                profileId = requireCurrentProfileId()
            ).getOrThrow()
                .filterOpened()
        }
    }

    override suspend fun getDetail(requestId: String): Result<SupportRequest.Request> {
        return runCatching {
            supportRequestRepository.getDetail(
                profileId = requireCurrentProfileId(),
                requestId = requestId
            ).getOrThrow()
        }
    }

    override suspend fun sendClarificationRequest(payload: SupportRequestPayload.Clarification): Result<Unit> {
        return runCatching {
            supportRequestRepository.sendClarificationRequest(
                profileId = requireCurrentProfileId(),
                payload = payload,
            ).getOrThrow()
        }
    }

    /**
     * The recall operation maps to the repository's call-me-back endpoint and takes a CallMeBack
     * payload.
     */
    override suspend fun sendRecallRequest(payload: SupportRequestPayload.CallMeBack): Result<Unit> {
        return runCatching {
            supportRequestRepository.sendCallMeBackRequest(
                profileId = requireCurrentProfileId(),
                payload = payload,
            ).getOrThrow()
        }
    }

    /**
     * Environment requests take a MakeReport payload.
     */
    override suspend fun sendEnvironmentRequest(payload: SupportRequestPayload.MakeReport): Result<Unit> {
        return runCatching {
            supportRequestRepository.sendEnvironmentRequest(
                profileId = requireCurrentProfileId(),
                payload = payload,
            ).getOrThrow()
        }
    }

    /**
     * The search term is forwarded exactly as given. No trimming, emptiness check or minimum
     * length is applied here.
     */
    override suspend fun searchEnvironmentCity(searchTerm: String): Result<List<PlaceCitySearchResult>> {
        return runCatching {
            supportRequestRepository.searchEnvironmentCity(
                profileId = requireCurrentProfileId(),
                searchTerm = searchTerm,
            ).getOrThrow()
        }
    }
}
