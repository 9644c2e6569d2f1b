package com.ey.utils.cache

/**
 * Cache entry
 *
 * The [CacheEntry] class is designed to encapsulate a cached value along with its creation time. It provides
 * methods to determine the validity of the cached value based on a specified validity duration and the current time.
 *
 * @property value The value in cache of type [T]
 * @property createdAtMillis The timestamp in cache of type [Long]
 */
data class CacheEntry<T>(
    val value: T,
    val createdAtMillis: Long
) {

    /**
     * Returns the cached value if it is still valid, based on the specified validity duration.
     *
     * @param validityDurationInMillis The duration in milliseconds for which the cached value is considered valid.
     * @param nowInMillis The current time in milliseconds since the epoch (January 1, 1970 UTC).
     * @return The cached value if it is still valid, or `null` if it has expired.
     */
    private fun <T> CacheEntry<T>.getValueIfValid(validityDurationInMillis: Long, nowInMillis: Long): T? {
        // Yields null both when the entry has expired and when the stored value is itself null.
        return if (isValid(validityDurationInMillis, nowInMillis)) {
            value
        } else {
            null
        }
    }

    private fun <T> CacheEntry<T>.isValid(validityDurationInMillis: Long, nowInMillis: Long): Boolean {
        return remainingValidityInMillis(validityDurationInMillis, nowInMillis) > 0
    }

    private fun <T> CacheEntry<T>.remainingValidityInMillis(validityDurationInMillis: Long, nowInMillis: Long): Long {
        // Example: created at 1000 with validity 500, at 1400 this gives 100; at 1500 it gives 0,
        // which isValid treats as expired.
        return createdAtMillis + validityDurationInMillis - nowInMillis
    }
}
