/*
 * Loads daily, interval and threshold consumption details from the remote API on the IO dispatcher
 * and returns them as Result values. Daily details go through an in-memory cache keyed by contract
 * and day. Only successful results are kept there, and resetState empties it. Interval and
 * threshold requests reach the API on every call. Each public method wraps its work in
 * runCatching, so request errors and mapping failures reach the caller as a failed Result.
 */
package it.eldato.app.data.repository.consumption

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy

import it.eldato.app.data.source.remote.api.ConsumptionDetailsApi
import it.eldato.app.data.source.remote.dto.consumptionsh2g.daily.toEntity
import it.eldato.app.data.source.remote.dto.consumptionsh2g.daily.toRequestDto
import it.eldato.app.data.source.remote.dto.consumptionsh2g.interval.toEntity
import it.eldato.app.data.source.remote.dto.consumptionsh2g.interval.toRequestDto
import it.eldato.app.dataaccess.repository.consumption.ConsumptionRepository
import it.eldato.app.entity.common.error.NoDataException
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionIntervalDetails2G
import it.eldato.app.entity.consumptionsh2g.ThresholdFixVarData2G
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class ConsumptionRepositoryImpl @Inject constructor(
    private val consumptionDetailsApi: ConsumptionDetailsApi,
) : ConsumptionRepository {

    private companion object {
        const val CACHE_SIZE = 50

        /**
         * Key for one contract's daily detail: two payloads with the same contract and the same
         * date string share one entry, which stays valid for 5 minutes, i.e. 300000 ms.
         */
        data class CacheableDailyDetail(
            val contractNumber: String,
            val day: String
        ) : Cacheable {
            override val identifier: String = "dailyDetail-$contractNumber-$day"
            override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(5)
        }
    }

    /**
     * Holds Result values rather than bare entities, so storeCondition below can inspect success
     * before storing.
     */
    private val cacheDailyDetail =
        RepositoryCache<Result<ConsumptionDailyDetails2G>>(CACHE_SIZE, ConsumptionRepositoryImpl::class.java.simpleName)

    override fun resetState() {
        cacheDailyDetail.clear()
    }

    override suspend fun getDailyDetail(payload: DailyDetailPayload): Result<ConsumptionDailyDetails2G> {
        return runCatching {
            // storeCondition is checked on the fetched Result, so a failure such as
            // NoDataException is not cached and the next call fetches again.
            val result = cacheDailyDetail.get(
                cacheable = CacheableDailyDetail(payload.contract, payload.date.toString()),
                cachePolicy = DefaultCachePolicy,
                fetch = { fetchDailyDetail(payload) },
                storeCondition = { isSuccess }
            )
            // Rethrows a cached or fetched failure so the outer runCatching captures it as this
            // method's failed Result.
            result.getOrThrow()
        }
    }

    override suspend fun getIntervalDetail(payload: IntervalDetailPayload): Result<ConsumptionIntervalDetails2G> {
        return runCatching {
            withContext(Dispatchers.IO) {
                // If toEntity returns null, the !! throws inside mapCatching, so a null entity
                // becomes a failure just like a request error.
                runRequestCatching {
                    consumptionDetailsApi.getIntervalConsumption(payload.toRequestDto())
                }.mapCatching { it.toEntity()!! }.getOrThrow()
            }
        }
    }

    /**
     * Builds the same request DTO as getIntervalDetail but calls the threshold endpoint and maps
     * the response to ThresholdFixVarData2G.
     */
    override suspend fun getIntervalThresholdDetail(payload: IntervalDetailPayload): Result<ThresholdFixVarData2G> {
        return runCatching {
            withContext(Dispatchers.IO) {
                runRequestCatching {
                    consumptionDetailsApi.getThresholdDetail(payload.toRequestDto())
                }.mapCatching { it.toEntity()!! }.getOrThrow()
            }
        }
    }

    /**
     * Returns the Result without unwrapping it, so the cache can decide from isSuccess whether to
     * store it.
     */
    private suspend fun fetchDailyDetail(payload: DailyDetailPayload): Result<ConsumptionDailyDetails2G> {
        return withContext(Dispatchers.IO) {
            // The handler receives the status code and body of an error response, and it throws
            // NoDataException only for not-found, which lets callers tell an empty day apart from
            // other failures.
            runRequestCatching(
                errorHandler = dailyDetailErrorHandler(),
            ) {
                consumptionDetailsApi.getDailyConsumption(payload.toRequestDto())
            }.mapCatching { it.toEntity() }
        }
    }

    // A 404 on the daily detail means there is no data for that day
    private fun dailyDetailErrorHandler(): (Int, ResponseBody) -> Unit = { code, _ ->
        if (HttpCode.isNotFound(code)) { throw NoDataException() }
    }
}
