/*
 * Sends a username recovery request as a JSON POST and returns the Retrofit Response holding a
 * RecoverUsernameResponse.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.authentication.recovercredentials.RecoverUsernameRequest
import it.eldato.app.data.source.remote.dto.authentication.recovercredentials.RecoverUsernameResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RecoverCredentialsApi {

    companion object {
        @Deprecated("Deprecated")
        const val RECOVER_USERNAME = "auth/v1/login/recovery/username"
    }

    /**
     * Carries no Needs-Access-Token header, unlike the profile and notification calls.
     */
    @POST(RECOVER_USERNAME)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    suspend fun recoverUsername(
        @Body request: RecoverUsernameRequest
    ): Response<RecoverUsernameResponse>

}
