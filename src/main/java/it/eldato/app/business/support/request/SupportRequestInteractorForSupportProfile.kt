/*
 * Scopes each support-request operation to one profile. Every method resolves the selected profile
 * id, or the current one, through the utils repository. It then passes that id and its own
 * arguments to the request repository. A failed Result from the repository is rethrown by
 * getOrThrow inside runCatching, so a failure in the id lookup or in the repository call comes
 * back as a failed Result instead of an exception. Two of the list queries also filter the fetched
 * requests before returning them.
 */
package it.eldato.app.business.support.request

import it.eldato.app.dataaccess.repository.support.SupportRequestRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.entity.support.filterBySupply
import it.eldato.app.entity.support.filterHighlighted
import it.eldato.app.entity.support.filterOpened
import javax.inject.Inject

class SupportRequestInteractorForSupportProfile
@Inject
constructor(
    private val supportRequestRepository: SupportRequestRepository,
    private val supportUtilsRepository: SupportUtilsRepository,
) : SupportRequestInteractorForProfile {

    // The id is looked up again on every call and this class keeps no copy, so a newly selected
    // profile takes effect on the next call.
    private suspend fun requireSelectedSupportProfileId(): String =
        supportUtilsRepository.requireSelectedProfileIdOrCurrent()

    override suspend fun getCategoryList(
        supportMode: SupportMode,
        parentCategoryId: String?,
    ): Result<List<SupportCategory>> = runCatching {
        supportRequestRepository.getCategoryList(
            requireSelectedSupportProfileId(),
            supportMode,
            parentCategoryId,
        ).getOrThrow()
    }

    override suspend fun getOptions(
        categoryId: String,
        isSubCategory: Boolean,
    ): Result<List<SupportRequestOption>> = runCatching {
        supportRequestRepository.getOptions(
            requireSelectedSupportProfileId(),
            categoryId,
            isSubCategory,
        ).getOrThrow()
    }

    override suspend fun getRequestsAndReservations(): Result<List<SupportRequest>> = runCatching {
        supportRequestRepository.getRequestsAndReservations(requireSelectedSupportProfileId()).getOrThrow()
    }

    override suspend fun getAll(): Result<List<SupportRequest.Request>> = runCatching {
        supportRequestRepository.getAll(requireSelectedSupportProfileId()).getOrThrow()
    }

    // Builds on getAll, so a failure there passes through unchanged. The supply filter runs before
    // the highlight filter, which gives the narrower Supply element type, and mapCatching turns an
    // exception from either filter into a failed Result.
    override suspend fun getHighlightedSupplyRequests(): Result<List<SupportRequest.Request.Supply>> =
        getAll().mapCatching { requests ->
            requests.filterBySupply().filterHighlighted()
        }

    // Fetches the same list as getAll but keeps only the entries that filterOpened accepts. A
    // filter exception is caught by mapCatching and rethrown by getOrThrow into the outer
    // runCatching.
    override suspend fun getAllOpen(): Result<List<SupportRequest.Request>> = runCatching {
        supportRequestRepository.getAll(requireSelectedSupportProfileId())
            .mapCatching { it.filterOpened() }
            .getOrThrow()
    }

    override suspend fun getDetail(requestId: String): Result<SupportRequest.Request> = runCatching {
        supportRequestRepository.getDetail(requireSelectedSupportProfileId(), requestId).getOrThrow()
    }

    override suspend fun sendClarificationRequest(
        payload: SupportRequestPayload.Clarification
    ): Result<Unit> = runCatching {
        supportRequestRepository.sendClarificationRequest(requireSelectedSupportProfileId(), payload).getOrThrow()
    }

    // Forwards the CallMeBack payload to the repository's sendCallMeBackRequest.
    override suspend fun sendRecallRequest(
        payload: SupportRequestPayload.CallMeBack
    ): Result<Unit> = runCatching {
        supportRequestRepository.sendCallMeBackRequest(requireSelectedSupportProfileId(), payload).getOrThrow()
    }

    override suspend fun sendEnvironmentRequest(
        payload: SupportRequestPayload.MakeReport
    ): Result<Unit> = runCatching {
        supportRequestRepository.sendEnvironmentRequest(requireSelectedSupportProfileId(), payload).getOrThrow()
    }

    override suspend fun searchEnvironmentCity(
        searchTerm: String
    ): Result<List<PlaceCitySearchResult>> = runCatching {
        supportRequestRepository.searchEnvironmentCity(requireSelectedSupportProfileId(), searchTerm).getOrThrow()
    }
}
