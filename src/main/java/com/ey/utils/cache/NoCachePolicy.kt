/*
 * Shared singleton policy of type NO_CACHE, leaving durationValidityInMillis at its null default.
 */
package com.ey.utils.cache

object NoCachePolicy : CachePolicy(type = CachePolicy.Type.NO_CACHE)
