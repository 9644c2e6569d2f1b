/*
 * Drives RepositoryCache with a clock the test moves by hand and a fetch that returns a new
 * numbered value on every call, so each assertion shows whether a value came from the cache or
 * from a fresh fetch. The tests cover expiry, a policy's own duration, forced refresh, no-cache
 * reads, the store condition, and removing or clearing entries.
 */
package com.ey.androidutils.data.cache

import android.app.Application
import com.ey.androidutils.provider.TimeProvider
import com.ey.utils.cache.CachePolicy
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import com.ey.utils.cache.ForceCacheRefreshPolicy
import com.ey.utils.cache.NoCachePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryCacheTest {

    /**
     * Read by the fake TimeProvider; tests add to it to age entries without waiting.
     */
    private var now = 1_000L
    /**
     * Incremented before the value is built, so the first fetch returns "value1", the second
     * "value2", and so on.
     */
    private var fetchCount = 0

    /**
     * The unconfined dispatcher starts the cache's work on the calling thread inside runBlocking.
     */
    private val cache = RepositoryCache<String>(
        size = 10,
        identifier = "test",
        ioDispatcher = Dispatchers.Unconfined,
        timeProvider = object : TimeProvider {
            override fun currentTimeMillis(): Long = now
        },
    )

    /**
     * Entries stored under this cacheable stay valid for 500 ms unless a policy sets its own
     * duration.
     */
    private val cacheable = object : Cacheable {
        override val durationValidityInMillis: Long = 500
        override val identifier: String = "bills"
    }

    private fun get(policy: CachePolicy, store: Boolean = true): String = runBlocking {
        cache.get(cacheable, policy, fetch = { "value${++fetchCount}" }, storeCondition = { store })
    }

    @Test
    fun `cached value is served until its validity ends`() {
        // Stored at now = 1000. At 1499 (499 ms old) it is still served. At 1500 (500 ms old) it
        // has expired and a second fetch runs.
        assertEquals("value1", get(DefaultCachePolicy))
        now += 499
        assertEquals("value1", get(DefaultCachePolicy))
        now += 1
        assertEquals("value2", get(DefaultCachePolicy))
    }

    @Test
    fun `a policy duration overrides the duration of the cacheable`() {
        // The policy's 100 ms wins over the cacheable's 500 ms, so the entry is already stale
        // after 100 ms.
        val shortPolicy = CachePolicy(CachePolicy.Type.USE_CACHE, durationValidityInMillis = 100)
        get(shortPolicy)
        now += 100
        assertEquals("value2", get(shortPolicy))
    }

    @Test
    fun `force refresh always fetches and stores, no cache never stores`() {
        get(DefaultCachePolicy)
        // The forced fetch gives "value2" and stores it, so the default read that follows gets the
        // same value.
        assertEquals("value2", get(ForceCacheRefreshPolicy))
        assertEquals("value2", get(DefaultCachePolicy))

        // "value3" is fetched but not stored, so the cached "value2" is still there afterwards.
        assertEquals("value3", get(NoCachePolicy))
        assertEquals("value2", get(DefaultCachePolicy))
    }

    @Test
    fun `a value failing the store condition is returned but not cached`() {
        // With store false the fetched value is returned but not kept, so the next read fetches
        // again.
        assertEquals("value1", get(DefaultCachePolicy, store = false))
        assertEquals("value2", get(DefaultCachePolicy))
        assertEquals(2, fetchCount)
    }

    @Test
    fun `removed or cleared entries are fetched again`() {
        get(DefaultCachePolicy)
        cache.remove(cacheable)
        assertEquals("value2", get(DefaultCachePolicy))
        cache.clear()
        assertEquals("value3", get(DefaultCachePolicy))
    }
}
