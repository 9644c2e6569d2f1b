/*
 * Queries recharge data (details, plug status and map points) filtered by coordinates, radius and
 * other optional values, parsing each response directly into an entity class.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.entity.service.postmvp.RechargeServiceDetailEntity
import it.eldato.app.entity.service.postmvp.RechargeServiceEntity
import it.eldato.app.entity.service.postmvp.RechargeServicePlugsStatusEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RechargeServiceApi {

    @GET("mw/v1/cu-data")
    suspend fun getHeraRechargeDetail(
        @Query("lon") lon: String? = null,
        @Query("lat") lat: String? = null,
        @Query("rad") rad: Int? = null,
        @Query("sn") sn: String? = null,
        @Query("radMin") radMin: Int? = null,
    ): Response<RechargeServiceDetailEntity>

    /**
     * Takes the same query set as getHeraRechargeDetail but calls the /status sub-path.
     */
    @GET("mw/v1/cu-data/status")
    suspend fun getHeraRechargePlugsStatus(
        @Query("lon") lon: String? = null,
        @Query("lat") lat: String? = null,
        @Query("rad") rad: Int? = null,
        @Query("sn") sn: String? = null,
        @Query("radMin") radMin: Int? = null,
    ): Response<RechargeServicePlugsStatusEntity>

    /**
     * lon, lat and rad are required here. sn and radMin may be omitted.
     */
    @GET("mw/v1/cu-data/map")
    suspend fun getHeraRechargePoints(
        @Query("lon") lon: String,
        @Query("lat") lat: String,
        @Query("rad") rad: Int,
        @Query("sn") sn: String?,
        @Query("radMin") radMin: Int? = null,
    ): Response<RechargeServiceEntity>

}
