/*
 * Declares the per-profile contract for support requests: listing, detail lookup, category and
 * option browsing, city search, and sending three payload kinds. Every operation suspends and
 * reports failure through Result.
 */
package it.eldato.app.business.support.request

import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.entity.support.SupportRequestPayload

interface SupportRequestInteractorForProfile {

    suspend fun getAll(): Result<List<SupportRequest.Request>>

    suspend fun getAllOpen(): Result<List<SupportRequest.Request>>

    /**
     * A null parentCategoryId is accepted; what it selects is left to each implementation.
     */
    suspend fun getCategoryList(
        supportMode: SupportMode,
        parentCategoryId: String?
    ): Result<List<SupportCategory>>

    suspend fun getDetail(requestId: String): Result<SupportRequest.Request>

    suspend fun getHighlightedSupplyRequests(): Result<List<SupportRequest.Request.Supply>>

    /**
     * The isSubCategory flag tells the implementation how to treat categoryId when fetching
     * options.
     */
    suspend fun getOptions(
        categoryId: String,
        isSubCategory: Boolean
    ): Result<List<SupportRequestOption>>

    /**
     * Returns the wider SupportRequest type, so entries need not all be Request instances.
     */
    suspend fun getRequestsAndReservations(): Result<List<SupportRequest>>

    suspend fun searchEnvironmentCity(searchTerm: String): Result<List<PlaceCitySearchResult>>

    suspend fun sendClarificationRequest(payload: SupportRequestPayload.Clarification): Result<Unit>

    suspend fun sendEnvironmentRequest(payload: SupportRequestPayload.MakeReport): Result<Unit>

    suspend fun sendRecallRequest(payload: SupportRequestPayload.CallMeBack): Result<Unit>
}
