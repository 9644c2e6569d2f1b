/*
 * Declares the Retrofit login call, which POSTs a LoginRequest as JSON to auth/v1/login and
 * returns a Response. Unlike the other APIs here, it sends no Needs-Access-Token header.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.authentication.login.LoginRequest
import it.eldato.app.data.source.remote.dto.authentication.login.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {

    @POST(LOGIN)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    private companion object {
        const val LOGIN = "auth/v1/login"
    }
}
