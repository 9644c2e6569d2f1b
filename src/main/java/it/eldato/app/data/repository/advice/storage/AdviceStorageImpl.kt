/*
 * Records which advice a profile has read or ignored, and its feedback, in a LocalPreferences
 * store. Every id gets the current profile id as a prefix, so setProfileId has to run first for
 * entries to land under the right profile. A read lives either in an in-memory session list or in
 * a persisted list mirrored by cachedReadList, and isRead checks both. Ignores can be counted per
 * id until a limit moves the id to the persisted list.
 */
package it.eldato.app.data.repository.advice.storage

import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.entity.advice.Advice

import javax.inject.Inject
import javax.inject.Named

class AdviceStorageImpl @Inject constructor(
    @Named("advicePreferences") private val preferences: LocalPreferences,
) : AdviceStorage {

    /**
     * Ids seen this session only; they are lost with the instance or on clearSessionStorage.
     */
    private val alreadySeenForSession: MutableList<String> = mutableListOf()

    /**
     * In-memory copy of the persisted read list, reloaded after every write to it, so isRead does
     * not have to read preferences.
     */
    private lateinit var cachedReadList: List<String>
    private var currentProfileId: String? = null

    init {
        refreshCachedList()
    }

    private fun refreshCachedList() {
        cachedReadList = preferences.getStringList(ADVICE_ALREADY_READ_IDS)
    }

    override fun setProfileId(profileId: String?) {
        currentProfileId = profileId
    }

    override suspend fun setRead(adviceId: String) {
        val id = appendProfileId(adviceId)
        // Without a profile, the read is kept only for the session.
        if (currentProfileId == null) {
            storeToTemporaryStorage(id)
        } else {
            storePermanently(id)
        }
    }

    override suspend fun setAsUserIgnored(adviceId: String, maxIgnoringTimes: Int?) {
        val id = appendProfileId(adviceId)
        // Null keeps the id for the session, 0 persists it at once, and any other value counts
        // ignores.
        if (maxIgnoringTimes == null) {
            storeToTemporaryStorage(id)
        } else if (maxIgnoringTimes == 0) {
            storePermanently(id)
        } else {
            updateIgnoringStorageState(id, maxIgnoringTimes)
        }
    }

    private fun storePermanently(id: String) {
        preferences.putToStringList(ADVICE_ALREADY_READ_IDS, id)
        refreshCachedList()
    }

    private fun storeToTemporaryStorage(id: String) {
        if (id !in alreadySeenForSession) {
            alreadySeenForSession.add(id)
        }
    }

    private fun updateIgnoringStorageState(id: String, maxIgnoringTimes: Int) {
        val key = id + PREFERENCE_IGNORING_COUNT
        val displayTimes = preferences.getIntOrNull(key) ?: 0

        // For example, with a limit of 3, calls one and two store counts 1 and 2 and stay
        // session-only. Call three reaches 3, drops the counter and persists the id. A limit of 1
        // or less persists the id on the first call.
        val nextTimes = displayTimes + 1
        if (nextTimes >= maxIgnoringTimes) {
            preferences.remove(key)
            storePermanently(id)
        } else {
            preferences.putInt(key, nextTimes)
            storeToTemporaryStorage(id)
        }
    }

    override suspend fun isRead(adviceId: String): Boolean {
        val id = appendProfileId(adviceId)

        return id in alreadySeenForSession ||
                id in cachedReadList
    }

    /**
     * Removes the persisted list, resyncs the cache and empties the session list. Ignore counters
     * and feedback stay in place.
     */
    override suspend fun clear() {
        preferences.remove(ADVICE_ALREADY_READ_IDS)
        refreshCachedList()
        clearSessionStorage()
    }

    override fun clearSessionStorage() {
        alreadySeenForSession.clear()
    }

    /**
     * A null profile gives the prefix null_, so all entries made without a profile share one
     * namespace.
     */
    private fun appendProfileId(adviceId: String): String = "${currentProfileId}_$adviceId"

    override suspend fun getFeedbackReaction(id: String): Advice.Feedback.ReactionType? =
        preferences.getStringOrNull(preferenceFeedbackFromId(id)).toReactionType()

    override suspend fun setFeedbackReaction(id: String, reaction: Advice.Feedback.ReactionType?) {
        preferences.putString(
            key = preferenceFeedbackFromId(id),
            value = reaction.toStringPreference(),
        )
    }

    private fun preferenceFeedbackFromId(id: String): String {
        // Feedback keys also get the profile prefix; for example, profile p and advice a give
        // p_FEEDBACK_a.
        val identifier = "$PREFERENCE_FEEDBACK_ID_PREFIX$id"
        return appendProfileId(identifier)
    }

    /**
     * A null reaction is written as an empty string, which toReactionType reads back as null, as
     * it does any unknown text.
     */
    private fun Advice.Feedback.ReactionType?.toStringPreference(): String = when (this) {
        Advice.Feedback.ReactionType.LIKE -> PREFERENCE_FEEDBACK_LIKE
        Advice.Feedback.ReactionType.DISLIKE -> PREFERENCE_FEEDBACK_DISLIKE
        else -> ""
    }

    private fun String?.toReactionType(): Advice.Feedback.ReactionType? = when (this) {
        PREFERENCE_FEEDBACK_LIKE -> Advice.Feedback.ReactionType.LIKE
        PREFERENCE_FEEDBACK_DISLIKE -> Advice.Feedback.ReactionType.DISLIKE
        else -> null
    }

    companion object {
        const val ADVICE_ALREADY_READ_IDS = "ADVICE_ALREADY_READ_IDS"
        const val PREFERENCE_IGNORING_COUNT = "_IGNORING_COUNT"
        const val PREFERENCE_FEEDBACK_ID_PREFIX = "FEEDBACK_"
        const val PREFERENCE_FEEDBACK_LIKE = "LIKE"
        const val PREFERENCE_FEEDBACK_DISLIKE = "DISLIKE"
    }
}
