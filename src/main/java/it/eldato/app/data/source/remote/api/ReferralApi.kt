/*
 * Reads referral campaigns: either every campaign at once, or the campaigns for one profile client
 * code. Both calls send the Needs-Access-Token header.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.referral.CampaignsListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import unnamed.AllCampaignsResponse

interface ReferralApi {

    companion object {
        @Deprecated("Deprecated")
        const val ALL_CAMPAIGNS = "mw/v1/mgm/all-campaigns"

        @Deprecated("Deprecated")
        const val CAMPAIGNS_LIST = "mw/v1/mgm/{profileClientCode}/campaign"
        @Deprecated("Deprecated")
        const val PATH_PARAM_PROFILE_CLIENT_CODE = "profileClientCode"

    }

    /**
     * The reply is a top-level JSON array, parsed into a List of AllCampaignsResponse.
     */
    @GET(ALL_CAMPAIGNS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getAllCampaigns(): Response<List<AllCampaignsResponse>>

    @GET(CAMPAIGNS_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * The argument replaces {profileClientCode} in the path. The result is a single
     * CampaignsListResponse object, not a list.
     */
    suspend fun getCampaignsList(
        @Path(PATH_PARAM_PROFILE_CLIENT_CODE) profileClientCode: String,
    ): Response<CampaignsListResponse>

}
