/*
 * Adds a per-profile cache in front of the inherited advice overlay fetch. Each call builds a
 * cache key from the profile id, or, when the id is null, from a random guest id made once per
 * repository instance. The parent fetch is handed to the cache as the loader, and only successful
 * results may be stored. The cache is sized for five entries, and each entry is valid for five
 * minutes.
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
import it.eldato.app.entity.advice.AdviceOverlay

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import kotlin.Result

/**
* Advice repository class.
*/
class AdviceOverlayRepositoryCachedImpl @Inject constructor(
  adviceApi: AdviceApi,
  currentProfileRepository: CurrentProfileRepository,
  @Named("ADVICE_OVERLAY")
  storage: AdviceStorage,
  accountRepository: AccountRepository,
  logoutRepository: LogoutRepository,
  @AppLifecycle private val appLifecycle: Lifecycle
) : AdviceOverlayRepositoryImpl(adviceApi, currentProfileRepository, accountRepository, storage, logoutRepository, appLifecycle) {

  /**
   * Cache.
   */
  private val cache = RepositoryCache<Result<List<AdviceOverlay>>>(
    size = CACHED_PROFILES_MAX,
    identifier = this::class.java.simpleName
  )

  /**
   * Guest id.
   */
  private val guestId: String = UUID.randomUUID().toString()

  /**
   * Fetch all.
   */
  override suspend fun fetchAll(profileId: String?): Result<List<AdviceOverlay>> {
    // The parent still receives the original, possibly null, profileId, and only the key uses
    // guestId, so all guest calls on this instance share one entry. The storeCondition lambda
    // keeps failed results out of the cache.
    return cache.get(
      cacheable = CacheableAdvicesForProfile(profileId ?: guestId),
      cachePolicy = DefaultCachePolicy,
      fetch = { super.fetchAll(profileId) },
      storeCondition = {
        isSuccess
      }
    )
  }

  /**
   * Companion object.
   */
  private companion object {

    /**
     * Cached items max.
     */
    const val CACHED_PROFILES_MAX = 5

    /**
     * Cache duration in minutes.
     */
    const val CACHE_DURATION_MINUTES: Long = 5

    /**
     * Cacheable advices for profile.
     */
    data class CacheableAdvicesForProfile(
      val profileId: String
    ) : Cacheable {
      /**
       * The key is built per profile, so profile "42" gives "advicesoverlay_42".
       */
      override val identifier: String = "advicesoverlay_$profileId"

      /**
       * Five minutes converts to 300000 ms of validity per entry.
       */
      override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(CACHE_DURATION_MINUTES)
    }
  }
}
