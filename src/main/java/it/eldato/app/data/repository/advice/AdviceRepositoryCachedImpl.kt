/*
 * Wraps the parent's advice fetch with an in-memory cache keyed per profile, passing
 * super.fetchAll as the fetch step. Each call builds a CacheableAdvicesForProfile key and asks the
 * cache for a result, storing only successful ones. Whatever the source, feedback advices then get
 * their reaction re-read from storage, so a reaction saved after the list was cached still shows.
 * resetState empties the cache before the parent resets its own state.
 */
package it.eldato.app.data.repository.advice

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy

import it.eldato.app.data.repository.advice.storage.AdviceStorage
import it.eldato.app.data.source.remote.api.AdviceApi
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.advice.Advice

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

class AdviceRepositoryCachedImpl @Inject constructor(
    adviceApi: AdviceApi,
    currentProfileRepository: CurrentProfileRepository,
    accountRepository: AccountRepository,
    @Named("ADVICE") private val storage: AdviceStorage,
    logoutRepository: LogoutRepository,
    @AppLifecycle private val appLifecycle: Lifecycle
) : AdviceRepositoryImpl(
    adviceApi,
    currentProfileRepository,
    accountRepository,
    storage,
    logoutRepository,
    appLifecycle
) {
    private companion object {
        /**
         * The number of profiles for which the advices are cached.
         */
        @Deprecated("Use CacheableAdvicesForProfile.identifier instead")
        const val CACHED_PROFILES_MAX = 5

        @Deprecated("Use CacheableAdvicesForProfile.durationValidityInMillis instead")
        const val CACHE_DURATION_MINUTES = 5L

        data class CacheableAdvicesForProfile(val profileId: String) :
            Cacheable {
            override val identifier = "advices_$profileId"
            /**
             * Five minutes, that is 300000 ms.
             */
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(5)
        }
    }

    private val cache = RepositoryCache<Result<List<Advice>>>(CACHED_PROFILES_MAX, this::class.java.simpleName)
    /**
     * Generated once per instance, so every call with a null profile shares one key such as
     * "advices_<uuid>" for this repository's lifetime.
     */
    private val guestId = UUID.randomUUID().toString()

    override suspend fun fetchAll(profileId: String?): Result<List<Advice>> {
        val cacheable = CacheableAdvicesForProfile(profileId = profileId ?: guestId)
        // The store condition rejects failures and successes holding null, so a failed fetch never
        // becomes a cached entry.
        val adviceResult = cache.get(
            cacheable = cacheable,
            cachePolicy = DefaultCachePolicy,
            fetch = { super.fetchAll(profileId) },
            storeCondition = { getOrNull() != null },
        )

        // A failure is returned unchanged, with no storage reads.
        if (adviceResult.isFailure) return adviceResult
        // Turns an exception thrown while reading stored reactions into a failure Result instead
        // of letting it escape.
        return kotlin.runCatching {
            adviceResult.getOrThrow().refreshFeedbackReactionInformation()
        }
    }

    override fun resetState() {
        // Cleared first so no cached list outlives the reset.
        cache.clear()
        super.resetState()
    }

    private suspend fun List<Advice>.refreshFeedbackReactionInformation(): List<Advice> {
        return map { advice ->
            if (advice is Advice.Feedback) {
                val currentReactionType = storage.getFeedbackReaction(id = advice.id)
                // Copies the advice so the reaction is attached to the returned item only.
                advice.copy(givenReaction = currentReactionType)
            } else {
                advice
            }
        }
    }
}
