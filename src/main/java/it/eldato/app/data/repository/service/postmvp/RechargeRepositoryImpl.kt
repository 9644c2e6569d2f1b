/*
 * Fetches charging-station lists, station details and plug status from the recharge service API
 * and maps each response to entity types. Before each request, commas in the coordinates are
 * replaced with dots, and failures come back as a failed Result instead of being thrown. Only the
 * station list can be served from the repository cache, under one identifier shared by every call.
 */
package it.eldato.app.data.repository.service.postmvp

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import com.ey.utils.strings.generateRandomAlphaNumeric

import it.eldato.app.data.source.remote.api.RechargeServiceApi
import it.eldato.app.dataaccess.repository.service.postmvp.RechargeRepository
import it.eldato.app.entity.service.postmvp.ChargingStationData
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.entity.service.postmvp.ChargingStationsEvseStatus

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RechargeRepositoryImpl @Inject constructor(private val serviceApi: RechargeServiceApi): RechargeRepository {


    private companion object {
        @Deprecated("Now there is a key for the cache identifier")
        const val CACHE_SIZE = 1000000000
        /**
         * The identifier is generated once, when the companion is initialised, so it stays the
         * same for the life of the process; entries count as valid for five minutes, which is
         * 300000 ms.
         */
        private val rechargeCacheIdentifier = object: Cacheable {
            override val identifier: String = generateRandomAlphaNumeric(20)
            override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(5)
        }
    }

    internal val cache = RepositoryCache<Result<List<ChargingStationData>>>(CACHE_SIZE, RechargeRepositoryImpl::class.java.simpleName)


    override suspend fun getServiceList(
        lon: String,
        lat: String,
        rad: Int,
        sn: String?,
        radMin: Int,
        cached: Boolean,
    ): Result<List<ChargingStationData>> = withContext(Dispatchers.IO){
        // The cached path passes isSuccess as the store condition, so a failed Result is never
        // stored.
        if (cached) {
            cache.get(
                cacheable = rechargeCacheIdentifier,
                cachePolicy = DefaultCachePolicy,
                fetch = { fetchServiceList(lon, lat, rad, sn, radMin) },
                storeCondition = Result<List<ChargingStationData>>::isSuccess,
            )
        } else {
            // When cached is false, the cache is neither read nor written.
            fetchServiceList(lon, lat, rad, sn, radMin)
        }
    }

    private suspend fun fetchServiceList(
        lon: String,
        lat: String,
        rad: Int,
        sn: String? = null,
        radMin: Int = 0,
    ): Result<List<ChargingStationData>> = withContext(Dispatchers.IO) {

         // For example, a lat of "45,07" is sent as "45.07". Exceptions thrown by toEntity are
         // also caught by mapCatching and returned as a failure.
         runRequestCatching {
             // coordinates are sent with a dot as decimal separator
             serviceApi.getHeraRechargePoints(
                 lon = lon.replace(",", "."),
                 lat = lat.replace(",", "."),
                 rad = rad,
                 sn = sn,
                 radMin = radMin
             )
         }.mapCatching { it.toEntity() }
    }

    /**
     * A null coordinate stays null because of the safe call. Unlike getServiceList, this has no
     * cache and no explicit IO dispatcher.
     */
    override suspend fun getServiceDetail(
        lon: String?,
        lat: String?,
        rad: Int?,
        sn: String?,
        radMin: Int?
    ): Result<List<ChargingStationDetailData>> {
        return runRequestCatching {
            serviceApi.getHeraRechargeDetail(lon?.replace(",","."),lat?.replace(",","."),rad,sn,radMin)
        }.mapCatching { it.toEntity() }
    }

    override suspend fun getServicesPlugsStatusList(
        lon: String?,
        lat: String?,
        rad: Int?,
        sn: String?,
        radMin: Int?
    ): Result<List<ChargingStationsEvseStatus>> {
        // This follows the same conversion and failure handling as getServiceDetail.
        return runRequestCatching {
            serviceApi.getHeraRechargePlugsStatus(lon?.replace(",","."),lat?.replace(",","."),rad,sn,radMin)
        }.mapCatching { it.toEntity() }
    }

}
