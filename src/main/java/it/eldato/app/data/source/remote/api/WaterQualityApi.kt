/*
 * Declares one Retrofit call that fetches water quality readings for a latitude and longitude,
 * sent without the access-token header the other interfaces add.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.service.waterQuality.WaterQualityResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Retrieves water quality readings for a position.
 * */
interface WaterQualityApi {

    @GET(WATERQUALITY_READINGS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Coordinates go out as the "lat" and "long" query parameters; Retrofit returns non-2xx
     * statuses inside Response instead of throwing.
     */
    suspend fun getWaterQuality(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double
    ): Response<WaterQualityResponse>

    companion object {
        const val WATERQUALITY_READINGS = "mw/v1/waterquality/readings"
    }
}
