/*
 * Declares suspending operations that read the advices for one screen position and record
 * consumption, user ignoring with an optional cap, and feedback reactions.
 */
package it.eldato.app.business.advice

import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition

interface AdviceInteractor {
    suspend fun getAdvicesSorted(position: AdvicePosition): List<Advice>

    suspend fun setAdviceAsConsumed(id: String)
    suspend fun setAsUserIgnored(
        id: String,
        maxIgnoringTimes: Int?
    )

    suspend fun setFeedbackReaction(id: String, reaction: Advice.Feedback.ReactionType)
}
