/*
 * Shared singleton policy of type FORCE_CACHE_REFRESH, with no validity duration set.
 */
package com.ey.utils.cache

object ForceCacheRefreshPolicy : CachePolicy(type = CachePolicy.Type.FORCE_CACHE_REFRESH)
