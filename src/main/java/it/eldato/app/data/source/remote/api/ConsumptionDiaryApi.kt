/*
 * Declares Retrofit suspend POST endpoints under ddc/ for consumption diary banners, details,
 * contracts, summaries, reports and tips. Each sends its request object as the body with the
 * Needs-Access-Token header. Two endpoints are declared twice: one variant wraps the result in
 * Response and the other returns the parsed body directly. The bare-typed methods throw Retrofit's
 * HttpException on a non-2xx status, so callers must catch it; the Response-typed methods leave
 * the status check to the caller.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.entity.ddc.consumptiondiary.BannerData
import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionDetailsDataLegacy
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.ddc.consumptiondiary.ReportsData
import it.eldato.app.entity.ddc.consumptiondiary.RequestBanner
import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.ddc.consumptiondiary.RequestReports
import it.eldato.app.entity.ddc.consumptiondiary.RequestTip
import it.eldato.app.entity.ddc.consumptiondiary.TipData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConsumptionDiaryApi {

    @POST("ddc/Banner")
    @Headers("Needs-Access-Token: true")
    suspend fun getBannerData(@Body requestBody: RequestBanner): BannerData

    /**
     * Same path and request type as getConsumptionDataLegacy below. This variant returns the
     * Response, so the caller can read the status code and error body instead of catching an
     * exception.
     */
    @POST("ddc/ConsumptionDetails")
    @Headers("Needs-Access-Token: true")
    suspend fun getConsumptionData(@Body requestBody: RequestConsumptionDetails): Response<List<ConsumptionDetailsDataLegacy>>

    @POST("ddc/ConsumptionDetails")
    @Headers("Needs-Access-Token: true")
    suspend fun getConsumptionDataLegacy(@Body requestBody: RequestConsumptionDetails): List<ConsumptionDetailsDataLegacy>

    @POST("ddc/GetBPContracts")
    @Headers("Needs-Access-Token: true")
    suspend fun getContracts(@Body requestBody: RequestBpContract): Response<List<BpContractDDCData>>

    /**
     * Bare list return: a non-2xx reply throws instead of giving an empty list, unlike
     * getContracts above.
     */
    @POST("ddc/GetBPContracts")
    @Headers("Needs-Access-Token: true")
    suspend fun getContractsLegacy(@Body requestBody: RequestBpContract): List<BpContractDDCData>

    @POST("ddc/ConsumptionSummary")
    @Headers("Needs-Access-Token: true")
    suspend fun getOtherCustomersData(@Body requestBody: RequestConsumptionSummary): ConsumptionSummaryData

    @POST("ddc/Reports")
    @Headers("Needs-Access-Token: true")
    suspend fun getReports(@Body requestBody: RequestReports): List<ReportsData>

    @POST("ddc/Tips_ForCustomer")
    @Headers("Needs-Access-Token: true")
    suspend fun getTipsData(@Body requestBody: RequestTip): List<TipData>

}
