/*
 * Requests partner sessions through a single PUT endpoint whose calls carry the Needs-Access-Token
 * header.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.partnercontent.PartnerSessionRequest
import it.eldato.app.data.source.remote.dto.partnercontent.PartnerSessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

interface PartnerSessionApi {

    companion object {

        @Deprecated("Deprecated")
        const val GET_SESSION = "mw/v1/session"
    }

    /**
     * Both methods use the same path and headers and parse into PartnerSessionResponse. They
     * differ only in the body type: the FastCheckUp or the Loyalty subtype of
     * PartnerSessionRequest.
     */
    @PUT(GET_SESSION)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getFastCheckupSession(
        @Body requestBody: PartnerSessionRequest.FastCheckUp
    ): Response<PartnerSessionResponse>

    @PUT(GET_SESSION)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getLoyaltySession(
        @Body requestBody: PartnerSessionRequest.Loyalty
    ): Response<PartnerSessionResponse>

}
