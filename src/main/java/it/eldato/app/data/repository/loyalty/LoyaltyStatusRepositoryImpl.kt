/*
 * Resolves the user's loyalty status by reading the account's loyalty state and then, depending on
 * that state, calling the loyalty API for either the current profile's level or the enrollable
 * status. Enrolled levels are cached per profile id for a few minutes. Only successful fetches are
 * stored, so a failed fetch is tried again on the next call. HTTP 503 responses become different
 * LoyaltyStatusException subtypes depending on which request received them. resetState clears the
 * level cache and the account repository together.
 */
package it.eldato.app.data.repository.loyalty

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import it.eldato.app.data.source.remote.api.LoyaltyApi
import it.eldato.app.data.source.remote.dto.loyalty.LoyaltyLevelDto
import it.eldato.app.data.source.remote.dto.loyalty.toEntityEnrolled
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.loyalty.LoyaltyStatusRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.account.LoyaltyAccountStatus
import it.eldato.app.entity.common.error.LoyaltyStatusException
import it.eldato.app.entity.loyalty.LoyaltyProfileStatus
import it.eldato.app.entity.profile.Profile
import okhttp3.ResponseBody
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoyaltyStatusRepositoryImpl @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val accountRepository: AccountRepository,
) : LoyaltyStatusRepository {

    /**
     * Sized with CACHE_SIZE and keyed through CacheableLoyaltyStatusForProfile, so each profile id
     * gets its own cached result.
     */
    private val loyaltyProfileStatusLevelCache =
        RepositoryCache<Result<LoyaltyLevelDto>>(CACHE_SIZE, LoyaltyStatusRepositoryImpl::class.java.simpleName)

    override suspend fun requireStatus(): Result<LoyaltyProfileStatus> {
        // A failed account lookup becomes null here, so it ends up as a successful Disabled status
        // rather than as an error.
        val status = accountRepository.getAccount().mapCatching { it.loyaltyAccountStatus }.getOrNull()
        return when (status) {
            LoyaltyAccountStatus.ENROLLED -> getEnrolledLevel()
            LoyaltyAccountStatus.ENROLLABLE -> getEnrollableStatus()
            LoyaltyAccountStatus.DISABLED, null -> Result.success(LoyaltyProfileStatus.Disabled)
        }
    }

    private suspend fun getEnrolledLevel(): Result<LoyaltyProfileStatus.Enrolled> =
        runCatching {
            // If the current profile is not Profile.Plain, this cast throws ClassCastException.
            // runCatching turns that, like a failed profile lookup, into a failure result.
            val currentProfileId = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id
            val cacheableKey: Cacheable = CacheableLoyaltyStatusForProfile(currentProfileId)

            // Only successful results are considered valid cache entries
            val enrolledDto = loyaltyProfileStatusLevelCache.get(
                cacheable = cacheableKey,
                cachePolicy = DefaultCachePolicy,
                fetch = { fetchEnrolledLevel(currentProfileId) },
                storeCondition = Result<LoyaltyLevelDto>::isSuccess
            ).getOrThrow()
            // A stored or freshly fetched failure is rethrown by getOrThrow above, so a 503
            // reaches the caller as a Maintenance failure. The mapping runs only on success.
            enrolledDto.toEntityEnrolled()
        }

    /**
     * The validator passes the body through unchanged, so the cache holds the raw LoyaltyLevelDto
     * and conversion to the entity happens on every read.
     */
    private suspend fun fetchEnrolledLevel(currentProfileId: String) =
        runRequestCatching(
            successValidator = { _, body -> body },
            errorHandler = loyaltyStatusErrorHandler()
        ) { loyaltyApi.getLoyaltyLevel(currentProfileId) }

    private suspend fun getEnrollableStatus(): Result<LoyaltyProfileStatus.Enrollable> =
        runRequestCatching(
            successValidator = { _, body -> body },
            errorHandler = loyaltyStatusEnrollableErrorHandler()
        ) {
            loyaltyApi.getLoyaltyStatus()
        }.mapCatching {
            LoyaltyProfileStatus.Enrollable
        }

    override fun resetState() {
        // Drops the levels for every profile and the account the status is read from, so the next
        // requireStatus fetches again.
        loyaltyProfileStatusLevelCache.clear()
        accountRepository.resetState()
    }

    // 503 means the profile cannot be enrolled for now, and the widget shows its maintenance
    // text; any other error response is a failure, which hides the widget
    private fun loyaltyStatusEnrollableErrorHandler(): (Int, ResponseBody?) -> Unit = { code, _ ->
        if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
            throw LoyaltyStatusException.CannotEnroll()
        } else {
            throw LoyaltyStatusException.Failed()
        }
    }

    // 503 signals maintenance; other error codes use the default failure handling
    private fun loyaltyStatusErrorHandler(): (Int, ResponseBody?) -> Unit = { code, _ ->
        if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
            throw LoyaltyStatusException.Maintenance()
        }
    }

    private companion object {
        const val CACHE_SIZE = 10
        /**
         * TimeUnit turns these 3 minutes into 180000 ms of validity for each cached level.
         */
        const val CACHE_DURATION_MINUTES: Long = 3L

        data class CacheableLoyaltyStatusForProfile(val profileId: String) : Cacheable {
            /**
             * The profile id is embedded in the key, so profile "42" is stored as
             * loyaltyLevelForProfile_42 and different profiles never share an entry.
             */
            override val identifier: String = "loyaltyLevelForProfile_$profileId"
            override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(CACHE_DURATION_MINUTES)
        }
    }
}
