/*
 * Declares sending free-text suggestions and a non-suspending in-app review eligibility check.
 */
package it.eldato.app.business.support.suggestion

import it.eldato.app.entity.advice.AdvicePosition

interface SupportSuggestionInteractor {

    suspend fun sendSuggestion(suggestion: String): Result<Unit>

    fun shouldTryRequestInAppReview(position: AdvicePosition, hasAdvices: Boolean): Boolean
}
