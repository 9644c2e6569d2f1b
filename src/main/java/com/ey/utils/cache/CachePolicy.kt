package com.ey.utils.cache

/**
 * Cache policy
 *
 * The [CachePolicy] class defines the different policies for caching data in an application.
 * It provides three subclasses: [NoCachePolicy], [DefaultCachePolicy], and [ForceCacheRefreshPolicy], each representing
 * a distinct caching behavior.
 *
 */
open class CachePolicy(
    val type: Type,
    val durationValidityInMillis: Long? = null
) {

    /**
     * Represents the different types of cache policies.
     */
    enum class Type {
        NO_CACHE,
        /**
         * None of the three policy objects sets durationValidityInMillis, so it stays null for
         * them.
         */
        USE_CACHE,
        FORCE_CACHE_REFRESH
    }
}
