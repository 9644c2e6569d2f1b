/*
 * Declares the contract for querying charging stations around a point: a station list, station
 * details and plug status, each wrapped in Result.
 */
package it.eldato.app.business.service.postmvp

import it.eldato.app.entity.service.postmvp.ChargingStationData
import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import it.eldato.app.entity.service.postmvp.ChargingStationsEvseStatus

interface HeraRechargeInteractor {
    /**
     * Coordinates are numeric here; the implementation formats them as six-decimal strings and
     * raises rad below 1 to 1.
     */
    suspend fun getServiceList(
        lon: Double,
        lat: Double,
        rad: Int,
        sn: String? = null,
        radMin: Int = 0,
        cached: Boolean = false,
    ): Result<List<ChargingStationData>>

    /**
     * Unlike the other two methods, this one takes coordinates as strings, which are passed on
     * unchanged.
     */
    suspend fun getServiceDetail(
        lon: String? = null,
        lat: String? = null,
        rad: Int? = null,
        sn: String? = null,
        radMin: Int? = null,
    ): Result<List<ChargingStationDetailData>>

    suspend fun getServicesPlugsStatusList(
        lon: Double? = null,
        lat: Double? = null,
        rad: Int? = null,
        sn: String? = null,
        radMin: Int? = null,
    ): Result<List<ChargingStationsEvseStatus>>
}
