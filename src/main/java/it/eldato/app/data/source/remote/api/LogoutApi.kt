/*
 * Declares an authenticated POST to auth/v1/logout with no body. Its outcome is read only from the
 * Response status code.
 */
package it.eldato.app.data.source.remote.api

import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.POST

interface LogoutApi {

    @POST(LOGOUT)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun logout(): Response<Unit>

    private companion object {
        const val LOGOUT = "auth/v1/logout"
    }
}
