/*
 * Declares Retrofit calls that download consumption CSV exports: one GET addressed by route root,
 * profile and contract, and five POSTs whose JSON bodies select the data. Daily detail and PUN
 * share DailyDetailRequest, while interval and threshold detail share IntervalDetailRequest. Every
 * call sends the Needs-Access-Token header but declares no Accept or Content-Type header, leaving
 * the body's type to the converter. Each call returns a raw ResponseBody that Retrofit does not
 * parse. Without @Streaming the whole file is buffered in memory, and the caller must read and
 * close it.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.consumptionsh2g.daily.DailyDetailRequest
import it.eldato.app.data.source.remote.dto.consumptionsh2g.interval.IntervalDetailRequest
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

@Suppress("kotlin:S6519")
interface SupplyConsumptionsDownloadCsvApi {
    /**
     * Fetch the consumption CSV file.
     */
    @GET(CONSUMPTION_LIST_CSV)
    @Headers("Needs-Access-Token: true")
    suspend fun downloadConsumptionCSV(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_CONTRACT_NUMBER) contractNumber: String
    ): Response<ResponseBody>

    /**
     * Fetch the consumption daily detail CSV file.
     */
    @Headers("Needs-Access-Token: true")
    @POST(H2G_CONSUMPTION_DAILY_DETAIL_CSV)
    suspend fun downloadConsumptionDailyDetailCSV(
        @Body requestBody: DailyDetailRequest
    ): Response<ResponseBody>

    /**
     * Fetch the consumption interval detail CSV file.
     */
    @Headers("Needs-Access-Token: true")
    @POST(H2G_CONSUMPTION_INTERVAL_DETAIL_CSV)
    suspend fun downloadConsumptionIntervalDetailCSV(
        @Body requestBody: IntervalDetailRequest
    ): Response<ResponseBody>

    /**
     * Fetch the consumption details CSV file.
     */
    @Headers("Needs-Access-Token: true")
    @POST(DDC_CONSUMPTION_DETAILS_CSV)
    suspend fun downloadConsumptionDetailsCSV(
        @Body requestBody: RequestConsumptionDetails
    ): Response<ResponseBody>

    /**
     * Fetch the consumption threshold detail CSV file.
     */
    @Headers("Needs-Access-Token: true")
    @POST(H2G_CONSUMPTION_THRESHOLD_DETAIL_CSV)
    suspend fun downloadConsumptionThresholdDetailCSV(
        @Body requestBody: IntervalDetailRequest
    ): Response<ResponseBody>

    /**
     * Fetch the PUN consumption CSV file.
     */
    @Headers("Needs-Access-Token: true")
    @POST(H2G_CONSUMPTION_PUN_CSV)
    suspend fun downloadConsumptionPUNCSV(
        @Body requestBody: DailyDetailRequest
    ): Response<ResponseBody>

    /**
     * These names must match the {placeholders} in CONSUMPTION_LIST_CSV, the only endpoint here
     * that takes path parameters.
     */
    companion object {
        // Path parameters
        @Deprecated("Remove with old APIs")
        const val PATH_API_MODE = "apiMode"
        @Deprecated("Remove with old APIs")
        const val PATH_PROFILE_ID = "profileId"
        @Deprecated("Remove with old APIs")
        const val PATH_CONTRACT_NUMBER = "contractNumber"

        // Endpoints
        @Deprecated("Remove with old APIs")
        const val CONSUMPTION_LIST_CSV =
            "{$PATH_API_MODE}/v1/csv/profile/{$PATH_PROFILE_ID}/contract/{$PATH_CONTRACT_NUMBER}/usage"
        // The H2G exports share the mw/v1/csv/h2g/contract/consumption prefix and differ only in
        // their last segments.
        @Deprecated("Remove with old APIs")
        const val H2G_CONSUMPTION_DAILY_DETAIL_CSV = "mw/v1/csv/h2g/contract/consumption/get-daily-detail"
        @Deprecated("Remove with old APIs")
        const val H2G_CONSUMPTION_INTERVAL_DETAIL_CSV = "mw/v1/csv/h2g/contract/consumption/get-interval-detail"
        @Deprecated("Remove with old APIs")
        const val H2G_CONSUMPTION_THRESHOLD_DETAIL_CSV = "mw/v1/csv/h2g/contract/consumption/get-threshold-detail"
        // PUN is a separate path appended to the daily-detail one, not a query option, though it
        // takes the same request type.
        @Deprecated("Remove with old APIs")
        const val H2G_CONSUMPTION_PUN_CSV = "mw/v1/csv/h2g/contract/consumption/get-daily-detail/pun"
        // Unlike the H2G exports, this path has a ddc segment, and its body type comes from an
        // entity package rather than a dto one.
        @Deprecated("Remove with old APIs")
        const val DDC_CONSUMPTION_DETAILS_CSV = "mw/v1/csv/ddc/ConsumptionDetails"
    }
}
