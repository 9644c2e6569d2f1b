package com.ey.utils.cache

/**
 * Cacheable
 *
 * The [Cacheable] interface represents objects that can be cached. Implementing this interface
 * allows objects to be identified within the cache system and specifies the validity duration
 * for cached entries.
 *
 * @property durationValidityInMillis The validity duration in milliseconds for cached entries.
 * @property identifier The unique identifier for the cached object.
 */
interface Cacheable {
    /**
     * Milliseconds, matching the timestamps kept by CacheEntry and CachePolicy's duration.
     */
    val durationValidityInMillis: Long
    val identifier: String
}
