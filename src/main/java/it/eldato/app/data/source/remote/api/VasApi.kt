package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.supplies.vasproduct.VasConsumptionDiaryActivationRequest
import it.eldato.app.data.source.remote.dto.supplies.vasproduct.VasConsumptionDiaryActivationStatusResponse
import it.eldato.app.data.source.remote.dto.supplies.vasproduct.VasProductListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Deprecated at the default WARNING level, so callers still compile but get a warning, and the
 * message names no replacement.
 */
@Deprecated("VasApi is deprecated")
interface VasApi {

    /**
     * Retrieves the list of available VAS services for the customer
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/vas/list
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [VasProductListResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(VAS_LIST)
    suspend fun getVasProductList(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<VasProductListResponse>

    /**
     * Activates the consumption analysis
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/vas/consumption-analysis-activation
     *
     * @param profileId Id of the profile selected in the app
     * @param requestBody Properties of the [VasConsumptionDiaryActivationRequest]
     *
     * @return [Response] of [Unit]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @POST(CONSUMPTION_ANALYSIS_ACTIVATE)
    suspend fun activateConsumptionAnalysis(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Body requestBody: VasConsumptionDiaryActivationRequest
    ): Response<Unit>

    /**
     * Returns the consumption analysis activation status
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/vas/consumption-analysis-activation/{contractNumber}
     *
     * @param profileId Id of the profile selected in the app
     * @param contractNumber Number of the contract of the customer's supply
     *
     * @return [Response] of [VasConsumptionDiaryActivationStatusResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CONSUMPTION_ANALYSIS_ACTIVATION_STATUS)
    suspend fun getConsumptionDiaryActivationStatus(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_CONTRACT_NUMBER) contractNumber: String
    ): Response<VasConsumptionDiaryActivationStatusResponse>

    companion object {
        const val PATH_PROFILE_ID = "profileId"
        const val PATH_CONTRACT_NUMBER = "contractNumber"
        const val CONSUMPTION_ANALYSIS_ACTIVATE =
            "mw/v1/profile/{$PATH_PROFILE_ID}/vas/consumption-analysis-activation"
        // Built on CONSUMPTION_ANALYSIS_ACTIVATE, so both routes move together if that one
        // changes. For contractNumber "123" the status GET goes to
        // mw/v1/profile/{profileId}/vas/consumption-analysis-activation/123. The same path without
        // the suffix is the POST that activates.
        const val CONSUMPTION_ANALYSIS_ACTIVATION_STATUS =
            "$CONSUMPTION_ANALYSIS_ACTIVATE/{$PATH_CONTRACT_NUMBER}"
        const val VAS_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/vas/list"
    }
}
