/*
 * Suspend contract for advice lists, sorted overall or for one profile id, and for per-id ignored,
 * consumed and feedback reaction state.
 */
package it.eldato.app.dataaccess.repository.advice

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.advice.Advice

interface AdviceRepository : BaseRepository {
    suspend fun getAdvicesSorted(): Result<List<Advice>>

    suspend fun getAdvicesSortedBy(profileId: String): Result<List<Advice>>

    /**
     * Unlike the overlay version, maxIgnoringTimes has no default, so callers must pass a value or
     * null explicitly.
     */
    suspend fun setAsUserIgnored(id: String, maxIgnoringTimes: Int?)

    suspend fun setFeedbackReaction(id: String, reaction: Advice.Feedback.ReactionType): Unit

    suspend fun isConsumed(id: String): Boolean

    suspend fun setAsConsumed(id: String): Unit
}
