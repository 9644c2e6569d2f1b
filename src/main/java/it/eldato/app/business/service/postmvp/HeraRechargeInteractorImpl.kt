/*
 * Adjusts caller arguments before forwarding each query to RechargeRepository. Numeric coordinates
 * become fixed six-decimal strings, and a search radius below one is raised to one. The
 * repository's Result, including any failure, is returned as is.
 */
package it.eldato.app.business.service.postmvp

import it.eldato.app.dataaccess.repository.service.postmvp.RechargeRepository
import it.eldato.app.entity.service.postmvp.ChargingStationData
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.entity.service.postmvp.ChargingStationsEvseStatus

import java.util.Locale
import javax.inject.Inject

class HeraRechargeInteractorImpl @Inject constructor(
    private val rechargeRepository: RechargeRepository,
) : HeraRechargeInteractor {
    companion object {
        /**
         * Smallest radius sent to the repository, so a rad of 0 or -5 becomes 1.
         */
        private const val MIN_RADIUS = 1
    }

    override suspend fun getServiceList(
        lon: Double,
        lat: Double,
        rad: Int,
        sn: String?,
        radMin: Int,
        cached: Boolean,
    ): Result<List<ChargingStationData>> {
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale, so 44.4949
        // becomes "44.494900".
        val latString = "%.6f".format(Locale.ROOT, lat)
        val lonString = "%.6f".format(Locale.ROOT, lon)
        val radius = if (rad < MIN_RADIUS) MIN_RADIUS else rad
        // The repository takes longitude before latitude.
        return rechargeRepository.getServiceList(
            lonString,
            latString,
            radius,
            sn,
            radMin,
            cached,
        )
    }

    override suspend fun getServiceDetail(
        lon: String?,
        lat: String?,
        rad: Int?,
        sn: String?,
        radMin: Int?,
    ): Result<List<ChargingStationDetailData>> {
        // A null radius stays null, leaving it unset; radMin is never clamped.
        val radius = if (rad == null) null else if (rad < MIN_RADIUS) MIN_RADIUS else rad
        return rechargeRepository.getServiceDetail(lon, lat, radius, sn, radMin)
    }

    override suspend fun getServicesPlugsStatusList(
        lon: Double?,
        lat: Double?,
        rad: Int?,
        sn: String?,
        radMin: Int?,
    ): Result<List<ChargingStationsEvseStatus>> {
        // Null coordinates stay null instead of being formatted.
        val latString = lat?.let { "%.6f".format(Locale.ROOT, it) }
        val lonString = lon?.let { "%.6f".format(Locale.ROOT, it) }
        val radius = if (rad == null) null else if (rad < MIN_RADIUS) MIN_RADIUS else rad
        return rechargeRepository.getServicesPlugsStatusList(
            lonString,
            latString,
            radius,
            sn,
            radMin,
        )
    }
}
