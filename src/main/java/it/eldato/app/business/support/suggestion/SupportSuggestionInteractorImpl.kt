/*
 * Sends suggestions through the repository and decides in-app review eligibility locally.
 */
package it.eldato.app.business.support.suggestion

import it.eldato.app.dataaccess.repository.support.SupportSuggestionRepository
import it.eldato.app.entity.advice.AdvicePosition
import javax.inject.Inject

class SupportSuggestionInteractorImpl @Inject constructor(
    private val supportSuggestionRepository: SupportSuggestionRepository
) : SupportSuggestionInteractor {

    override suspend fun sendSuggestion(suggestion: String) =
        supportSuggestionRepository.sendSuggestion(suggestion)

    /**
     * True only at HOME_POSITION_5 with advices present; HOME_POSITION_5 with hasAdvices false
     * gives false, as does any other position.
     */
    override fun shouldTryRequestInAppReview(position: AdvicePosition, hasAdvices: Boolean): Boolean =
        position == AdvicePosition.HOME_POSITION_5 && hasAdvices
}
