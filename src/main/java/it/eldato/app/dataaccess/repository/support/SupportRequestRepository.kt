/*
 * Declares suspending calls for one profile's support requests, all wrapped in Result. They send
 * environment reports, clarification and call-me-back requests, search cities, list categories and
 * their options, and read past requests. Every method takes profileId as its first argument.
 */
package it.eldato.app.dataaccess.repository.support

import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.entity.support.SupportRequestPayload

interface SupportRequestRepository {
    suspend fun sendEnvironmentRequest(
        profileId: String,
        payload: SupportRequestPayload.MakeReport
    ): Result<Unit>

    suspend fun searchEnvironmentCity(
        profileId: String,
        searchTerm: String
    ): Result<List<PlaceCitySearchResult>>

    /**
     * parentCategoryId is nullable, so the call can be made without a parent category.
     */
    suspend fun getCategoryList(
        profileId: String,
        supportMode: SupportMode,
        parentCategoryId: String?
    ): Result<List<SupportCategory>>

    suspend fun getOptions(
        profileId: String,
        categoryId: String,
        isSubCategory: Boolean
    ): Result<List<SupportRequestOption>>

    suspend fun sendClarificationRequest(
        profileId: String,
        payload: SupportRequestPayload.Clarification
    ): Result<Unit>

    suspend fun sendCallMeBackRequest(
        profileId: String,
        payload: SupportRequestPayload.CallMeBack
    ): Result<Unit>

    suspend fun getAll(profileId: String): Result<List<SupportRequest.Request>>

    /**
     * profileId comes before requestId here, which is the reverse of
     * SupportBookingRepository.getDetail. Both are Strings, so the compiler will not catch a swap.
     */
    suspend fun getDetail(profileId: String, requestId: String): Result<SupportRequest.Request>

    /**
     * This returns the SupportRequest type itself, whereas getAll narrows its list to
     * SupportRequest.Request.
     */
    suspend fun getRequestsAndReservations(profileId: String): Result<List<SupportRequest>>
}
