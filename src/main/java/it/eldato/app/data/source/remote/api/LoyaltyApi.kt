/*
 * Declares Retrofit endpoints for loyalty consents, level and status. Every call sends the JSON
 * and Needs-Access-Token headers plus HEADER_LOYALTY, and returns a Response. Consents are read
 * from an auth/v1 path but written to an mw/v1 path, so the read and write calls do not share a
 * path.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.loyalty.LoyaltyConsentContentDto
import it.eldato.app.data.source.remote.dto.loyalty.LoyaltyConsentsDto
import it.eldato.app.data.source.remote.dto.loyalty.LoyaltyLevelDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

interface LoyaltyApi {
    @GET(GET_CONSENTS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true",
        HEADER_LOYALTY
    )
    suspend fun getLoyaltyConsent(): Response<List<LoyaltyConsentContentDto>>

    @GET(LOYALTY_LEVEL)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true",
        HEADER_LOYALTY
    )
    /**
     * profileId is sent as the query parameter profileId=value, not in the path.
     */
    suspend fun getLoyaltyLevel(@Query(QUERY_PROFILE_ID) profileId: String): Response<LoyaltyLevelDto>

    @GET(LOYALTY_STATUS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true",
        HEADER_LOYALTY
    )
    /**
     * Response<Unit> discards any body, so the status comes only from the HTTP code.
     */
    suspend fun getLoyaltyStatus(): Response<Unit>

    @PUT(SET_CONSENTS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true",
        HEADER_LOYALTY
    )
    suspend fun setLoyaltyConsent(@Body requestBody: LoyaltyConsentsDto): Response<Unit>

    private companion object {
        const val LOYALTY_LEVEL = "mw/v1/loyalty/user-profile"
        const val LOYALTY_STATUS = "mw/v1/loyalty/status"
        const val SET_CONSENTS = "mw/v1/user/condition"
        const val GET_CONSENTS = "auth/v1/condition/list"
        const val QUERY_PROFILE_ID = "profileId"
        // A complete Name: value header line, so it can sit directly inside @Headers; it adds
        // X-Bwb-PlatformId with value greenLoyalty to every loyalty call.
        const val HEADER_LOYALTY = "X-Bwb-PlatformId: greenLoyalty"
    }

}
