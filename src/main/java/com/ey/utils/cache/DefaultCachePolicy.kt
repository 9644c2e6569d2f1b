/*
 * Shared singleton policy of type USE_CACHE, with durationValidityInMillis left null.
 */
package com.ey.utils.cache

object DefaultCachePolicy : CachePolicy(type = CachePolicy.Type.USE_CACHE)
