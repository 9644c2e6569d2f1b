/*
 * Declares suspending charging-station queries based on String coordinates and a radius, returning
 * station data, station details or plug status lists wrapped in Result.
 */
package it.eldato.app.dataaccess.repository.service.postmvp

import it.eldato.app.entity.service.postmvp.ChargingStationData
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.entity.service.postmvp.ChargingStationsEvseStatus

interface RechargeRepository {
    /**
     * Only lon, lat and rad are required here; radMin defaults to 0, cached to false and sn to
     * null.
     */
    suspend fun getServiceList(
        lon: String,
        lat: String,
        rad: Int,
        sn: String? = null,
        radMin: Int = 0,
        cached: Boolean = false,
    ): Result<List<ChargingStationData>>
    /**
     * Every parameter is nullable and defaults to null, so a caller may pass any subset, such as
     * sn alone.
     */
    suspend fun getServiceDetail(lon: String? = null, lat: String? = null, rad: Int? = null, sn: String? = null, radMin: Int? = null): Result<List<ChargingStationDetailData>>
    suspend fun getServicesPlugsStatusList(lon: String? = null, lat: String? = null, rad: Int? = null, sn: String? = null, radMin: Int? = null): Result<List<ChargingStationsEvseStatus>>
}
