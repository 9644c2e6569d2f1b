/*
 * Contract for recording, per advice id, whether it was read or ignored and the user's like or
 * dislike reaction, with a settable profile id and full or session-only clearing.
 */
package it.eldato.app.data.repository.advice.storage

import it.eldato.app.entity.advice.Advice

interface AdviceStorage {

    suspend fun clear()
    fun clearSessionStorage()

    fun setProfileId(profileId: String?)
    suspend fun setRead(adviceId: String)
    suspend fun setAsUserIgnored(adviceId: String, maxIgnoringTimes: Int? = null)
    suspend fun isRead(adviceId: String): Boolean

    suspend fun getFeedbackReaction(id: String): Advice.Feedback.ReactionType?
    suspend fun setFeedbackReaction(id: String, reaction: Advice.Feedback.ReactionType?)
}
