/*
 * Serves label transcoding values and subvalues, looked up by area and key, from a single remote
 * list call. Each lookup goes through getValues, which takes the whole list grouped by area from
 * an in-memory cache or fetches it on the IO dispatcher. A failed fetch is returned but not
 * stored, so the next lookup tries the request again. A missing area, a missing key or a failed
 * fetch all give an empty string.
 */
package it.eldato.app.data.repository.labelTranscoding

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.data.source.remote.api.LabelTranscodingApi
import it.eldato.app.data.source.remote.dto.labelTranscoding.LabelTranscodingDto
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LabelTranscodingRepositoryImpl @Inject constructor(private val labelTranscodingApi: LabelTranscodingApi) : LabelTranscodingRepository {
    private companion object {
        const val CACHE_SIZE = 50

        // Fixed cache key for the whole transcoding list, valid for 10 minutes
        private val getValuesIdentifier =
            object : Cacheable {
                // The identifier is generated once, when the companion object is initialized, so
                // every instance in the process shares the same cache entry.
                override val identifier: String = generateRandomAlphaNumeric(20)

                override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(10)
            }
    }

    private val cache = RepositoryCache<Result<Map<String, List<LabelTranscodingDto>>>>(CACHE_SIZE, identifier = LabelTranscodingRepositoryImpl::class.java.simpleName)

    override suspend fun getValue(
        area: String,
        key: String,
    ): String {
        return getLabelTranscodingOrNull(area, key)?.value.orEmpty()
    }

    override suspend fun getSubValue(
        area: String,
        key: String,
    ): String {
        return getLabelTranscodingOrNull(area, key)?.subvalue.orEmpty()
    }

    private suspend fun getLabelTranscodingOrNull(
        area: String,
        key: String,
    ): LabelTranscodingDto? {
        // find returns the first entry with a matching key, so a key repeated within one area
        // resolves to its earliest position in the list.
        return getValues().getOrNull()?.get(area)?.find { it.key == key }
    }

    private suspend fun getValues(): Result<Map<String, List<LabelTranscodingDto>>> =
        withContext(Dispatchers.IO) {
            // The storeCondition keeps only successful results, so a failure reaches the caller
            // without being cached and is fetched again on the next call.
            cache.get(
                cacheable = getValuesIdentifier,
                cachePolicy = DefaultCachePolicy,
                fetch = { fetchValues().mapCatching { it.groupBy { item -> item.area } } },
                storeCondition = { isSuccess },
            )
        }

    private suspend fun fetchValues(): Result<List<LabelTranscodingDto>> =
        withContext(Dispatchers.IO) {
            // The Result from this call feeds mapCatching in getValues, which groups the list by
            // area.
            runRequestCatching { labelTranscodingApi.getTranscodingList() }
        }
}
