package com.ey.androidutils.data.cache

import android.util.LruCache
import com.ey.androidutils.provider.TimeProvider
import com.ey.androidutils.provider.TimeProviderImpl
import com.ey.utils.cache.CacheEntry
import com.ey.utils.cache.CachePolicy
import com.ey.utils.cache.CachePolicy.Type.FORCE_CACHE_REFRESH
import com.ey.utils.cache.CachePolicy.Type.NO_CACHE
import com.ey.utils.cache.CachePolicy.Type.USE_CACHE
import com.ey.utils.cache.Cacheable
import com.ey.utils.strings.md5
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Thread-safe in memory cache for remotely fetched data
 *
 * The size of the cache must be provided when initializing it.
 *
 * Before using this cache, make sure your Data Object implements the [Cacheable] interface
 *
 * This class can be used by repositories to cache their data. To do so, you will create a new one in each repository
 * and use the [get] method when accessing data. You can also use [remove] or [clear] if needed but it's not necessary.
 */
class RepositoryCache<T>(
    size: Int,
    private val identifier: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val timeProvider: TimeProvider = TimeProviderImpl(),
) {

    // The list of <key, cacheEntry(value, created_at_epoch)>
    private val cacheMap = LruCache<String, CacheEntry<T>>(size)
    /**
     * Held for the whole of get, including fetch, so calls on one instance run one at a time.
     * Mutex is not reentrant, so calling get on the same instance from inside fetch or
     * storeCondition suspends forever.
     */
    private val getCacheMutex = Mutex()

    /**
     * Return the requested data from the cache if it is still valid or fetch it from a network using the [fetch]
     * function. Accepts different cache policies. Refer to [CachePolicy] for more information.
     *
     * The fetched data is then stored in the cache when necessary (depending on the [cachePolicy]) if the
     * [storeCondition] is respected. If the condition is not respected, the data is returned but is not stored in cache.
     */
    suspend fun get(
        cacheable: Cacheable,
        cachePolicy: CachePolicy,
        fetch: suspend () -> T,
        storeCondition: T.() -> Boolean,
    ): T = getCacheMutex.withLock {
        // Two cacheables with equal identifiers share one entry.
        val cacheableKey = generateKey(cacheable)

        // 1. Verify cache validity & if invalid, we do the network request
        val cacheableCachePolicyType = cachePolicy.type
        logVerbose("------------------------------------")
        logVerbose("Accessing cache with id $identifier for $cacheable with key: $cacheableKey with policy: ${cacheableCachePolicyType}")
        val cachedData = getValidCachedDataOrNull(cachePolicy, cacheableKey, cacheable)
        val retValue = refreshDataIfRequired(cachedData, fetch)
        val hasCacheUpdated =
            cacheDataIfRequired(cachePolicy, storeCondition, retValue, cachedData, cacheableKey)

        // 4. Logs for easier tracking
        logCacheRefreshStatus(hasCacheUpdated, retValue, cachedData)
        logVerbose("<---- RepositoryCache END (current size is ${cacheMap.size()}/${cacheMap.maxSize()})")
        logVerbose("------------------------------------")

        // 5. Return result
        retValue
    }

    private fun logCacheRefreshStatus(hasCacheUpdated: Boolean, retValue: T, cachedData: T?) {
        if (hasCacheUpdated) {
            logInfo("Cache updated for $identifier: $retValue")
        } else {
            logInfo("Cache valid for $identifier: $cachedData")
        }
        // Else (in some cases, cache policy refresh with store condition false) -> cache not updated
    }

    /**
     * @return The cached data if the cache is supposed to be used (valid cache & usable depending on the given policy)
     */
    private fun getValidCachedDataOrNull(
        cachePolicy: CachePolicy,
        cacheableKey: String,
        cacheable: Cacheable,
    ): T? {
        val currentTimeMillis = timeProvider.currentTimeMillis()
        // A duration set on the policy overrides the cacheable's own.
        val validityDuration = cachePolicy.durationValidityInMillis
            ?: cacheable.durationValidityInMillis

        val cacheEntry = getCacheEntryOrNull(cacheableKey)
        if (cacheEntry == null) {
            logVerbose("Cache not available for that key")
            return null
        }

        // Neither NO_CACHE nor FORCE_CACHE_REFRESH removes the entry here. NO_CACHE never
        // overwrites it either, so a later USE_CACHE call can still read the old entry.
        return when (cachePolicy.type) {
            NO_CACHE, FORCE_CACHE_REFRESH -> {
                logVerbose("Cache not available when policy force refresh")
                null // For no cache policy, we invalidate the cache in case we were using it before
            }

            USE_CACHE -> {
                // An expired entry stays in the map until a newly stored value replaces it or it
                // is evicted.
                if (cacheEntry.isValid(validityDuration, currentTimeMillis)) {
                    logVerbose("...cache entry [key: '$cacheableKey'] valid!")
                    cacheEntry.value // Cache not expired, return the cached value
                } else {
                    logVerbose("...cache entry [key: '$cacheableKey'] expired!")
                    null // Cache expired (time), we will have to refresh it
                }
            }
        }
    }

    private suspend fun refreshDataIfRequired(
        cachedData: T?,
        fetchData: suspend () -> T
    ): T {
        return if (cachedData != null) {
            // Cache valid: return current cache
            cachedData
        } else {
            // Cache not available: let's try to get it
            withContext(ioDispatcher) {
                // An exception from fetch propagates out of get. Nothing is stored, and withLock
                // releases the mutex.
                fetchData()
            }
        }
    }

    private fun cacheDataIfRequired(
        cachePolicy: CachePolicy,
        storeCondition: T.() -> Boolean,
        retValue: T,
        cachedData: T?,
        cacheableKey: String
    ): Boolean = when (cachePolicy.type) {
        NO_CACHE -> {
            val message = "cache NOT set - NO CACHE POLICY [key: '$cacheableKey']"
            logVerbose(message)
            false
        }

        FORCE_CACHE_REFRESH -> {
            // Stores even over an existing entry, which resets its creation time.
            if (storeCondition(retValue)) {
                // The response is expected to be stored
                set(cacheableKey, retValue)
                true.also {
                    val message = "cache set - FORCE CACHE POLICY [key: '$cacheableKey']"
                    logVerbose(message)
                }
            } else {
                false.also {
                    val message =
                        "cache NOT set - FORCE CACHE POLICY (store condition return false) [key: '$cacheableKey']"
                    logVerbose(message)
                }
            }
        }

        USE_CACHE -> {
            when {
                // The response doesn't need to be stored
                !storeCondition(retValue) -> {
                    false.also {
                        val message =
                            "cache NOT set (store condition return false) [key: '$cacheableKey']"
                        logVerbose(message)
                    }
                }

                // Cache already available (and valid)
                cachedData != null -> {
                    // Cache already exist (we just used it)
                    false.also {
                        val message = "cache NOT set (valid cache) [key: '$cacheableKey']"
                        logVerbose(message)
                    }
                }

                // All good (valid response, no cache on this key): let's put it in cache
                else -> {
                    set(cacheableKey, retValue)
                    true.also {
                        val message = "cache set - USE CACHE POLICY [key: '$cacheableKey']"
                        logVerbose(message)
                    }
                }
            }
        }
    }

    /**
     * Can be used to expire a cache with a smaller code as you only have the object to pass
     */
    fun remove(cacheable: Cacheable) {
        val cacheableKey = generateKey(cacheable)

        val cacheEntry = getCacheEntryOrNull(cacheableKey)
        val cacheValueClassName = cacheEntry?.let {
            it.javaClass.name
        }

        logVerbose("invalidate cache [key: '$cacheableKey'] for object ${cacheValueClassName}")
        // Neither remove nor clear takes getCacheMutex. A get that is already fetching still
        // stores its value after a removal.
        val removedCacheEntry = remove(cacheableKey)
        if (removedCacheEntry == null) {
            logWarning("... item to remove not found in cache!")
        }
    }

    // FOR CACHE MAP IMPLEMENTATION (LRU & GET / SET / REMOVE METHODS)
    /**
     * Add a new item in cache [cacheMap]
     * If the cache at the specified key already exist, it will be override with the new one
     */
    private operator fun set(cacheableKey: String, value: T) {
        // Null results are never stored, so a null value is fetched again on every call.
        if (value == null) {
            // Can't cache null values
            return
        }

        logVerbose("set cache [key: '$cacheableKey'] for object ${value.javaClass.name}")
        val cacheEntry = CacheEntry<T>(
            value,
            timeProvider.currentTimeMillis()
        )
        // Replaces any entry with the same key. LruCache counts each entry as 1 and evicts the
        // least recently used one beyond size.
        cacheMap.put(cacheableKey, cacheEntry)
    }

    /**
     * @return A cache entry if found for the specified key, null otherwise
     */
    private fun getCacheEntryOrNull(cacheableKey: String): CacheEntry<T>? {
        return cacheMap.get(cacheableKey)
    }

    /**
     * @return The cache entry removed for the specified key, null if there was none
     */
    private fun remove(cacheableKey: String): CacheEntry<T>? {
        return cacheMap.remove(cacheableKey)
    }

    /**
     * Clear the cache ([cacheMap])
     */
    fun clear() {
        logInfo("Clearing cache (identifier: '$identifier')")
        cacheMap.evictAll()
    }

    private fun logInfo(msg: String) {
        // With enableLog at SIMPLE, info and warning messages print and verbose ones are dropped.
        if (enableLog.atLeast(LogLevel.SIMPLE)) {
            Timber.i(msg)
        }
    }
    private fun logVerbose(msg: String) {
        if (enableLog.atLeast(LogLevel.VERBOSE)) {
            Timber.v(msg)
        }
    }
    private fun logWarning(msg: String) {
        if (enableLog.atLeast(LogLevel.SIMPLE)) {
            Timber.w(msg)
        }
    }

    enum class LogLevel {
        NONE,
        SIMPLE,
        VERBOSE,
        ;


        /**
         * Compares by declaration order NONE < SIMPLE < VERBOSE. For example,
         * SIMPLE.atLeast(VERBOSE) is false.
         */
        fun atLeast(level: LogLevel): Boolean {
            return this.ordinal >= level.ordinal
        }
    }

    companion object {
        // The level of logs printed in logcat
        private val enableLog: LogLevel = LogLevel.SIMPLE
    }
}

/**
 * Generates a key for a cacheable object by using its identifier
 */
internal fun generateKey(cacheable: Cacheable): String {
    return cacheable.identifier
        .md5()
}

/**
 * @return True if the cache entry is still valid, false if expired or no cache available
 */
fun <T> CacheEntry<T>.isValid(
    validityDurationInMillis: Long,
    nowInMillis: Long
): Boolean {
    // Strictly positive, so an entry expires exactly at creation plus duration. Created at 1000
    // with duration 500, it is valid at 1499 (1 left) and invalid at 1500 (0 left).
    return remainingValidityInMillis(validityDurationInMillis, nowInMillis) > 0L
}

/**
 * Computes the time duration before the cache expiration
 */
private fun <T> CacheEntry<T>.remainingValidityInMillis(
    validityDurationInMillis: Long,
    nowInMillis: Long
): Long {
    // A duration of 0 or less makes every entry invalid at once. A duration near Long.MAX_VALUE
    // overflows to a negative expiration, which also reads as expired.
    val cacheExpiration = createdAtMillis + validityDurationInMillis
    return cacheExpiration - nowInMillis
}
