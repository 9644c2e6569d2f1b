/*
 * Declares Retrofit suspend endpoints that POST a JSON request body and get consumption data for
 * daily, interval and threshold views. Each call returns a Retrofit Response wrapper, so a non-2xx
 * reply comes back as a Response the caller must inspect rather than as a thrown exception. All
 * three send the same fixed headers, including the custom Needs-Access-Token marker.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.consumptionsh2g.daily.DailyDetailRequest
import it.eldato.app.data.source.remote.dto.consumptionsh2g.daily.DailyDetailResponse
import it.eldato.app.data.source.remote.dto.consumptionsh2g.interval.IntervalDetailRequest
import it.eldato.app.data.source.remote.dto.consumptionsh2g.interval.IntervalDetailResponse
import it.eldato.app.data.source.remote.dto.consumptionsh2g.interval.IntervalThresholdDetailResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConsumptionDetailsApi {
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    @POST(CONSUMPTION_DAILY)
    suspend fun getDailyConsumption(@Body request: DailyDetailRequest): Response<DailyDetailResponse>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    @POST(CONSUMPTION_INTERVAL)
    suspend fun getIntervalConsumption(@Body request: IntervalDetailRequest): Response<IntervalDetailResponse>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Takes the same IntervalDetailRequest as getIntervalConsumption, so one request object can
     * feed both calls; only the path and the response type differ.
     */
    @POST(CONSUMPTION_THRESHOLD)
    suspend fun getThresholdDetail(@Body request: IntervalDetailRequest): Response<IntervalThresholdDetailResponse>

    /**
     * The paths have no leading slash, so Retrofit adds them to the base URL's path instead of
     * replacing that path.
     */
    private companion object {
        const val CONSUMPTION_DAILY = "h2g/contract/consumption/get-daily-detail"
        const val CONSUMPTION_INTERVAL = "h2g/contract/consumption/get-interval-detail"
        const val CONSUMPTION_THRESHOLD = "h2g/contract/consumption/get-threshold-detail"
    }
}
