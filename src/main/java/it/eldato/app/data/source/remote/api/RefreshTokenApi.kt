/*
 * Exchanges a refresh token for a new login result by POSTing a RefreshTokenRequest as JSON.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.authentication.login.LoginResponse
import it.eldato.app.data.source.remote.dto.token.RefreshTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RefreshTokenApi {

    companion object {
        const val PATH_REFRESH_TOKEN = "auth/v1/login/refresh"
    }

    /**
     * Sent without the Needs-Access-Token header; its reply is parsed into LoginResponse.
     */
    @POST(PATH_REFRESH_TOKEN)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): Response<LoginResponse>

}
