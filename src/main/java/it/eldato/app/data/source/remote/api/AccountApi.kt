/*
 * Retrofit interface for the signed-in user's account: reading it, changing the username, consents
 * and favourite address, renewing the password, and deleting it. Each call is a suspend function
 * that returns a Response, so callers check the status code and body themselves. Every call sends
 * the custom "Needs-Access-Token: true" header.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.account.AccountResponse
import it.eldato.app.data.source.remote.dto.account.AccountSetFavouriteAddressRequest
import it.eldato.app.data.source.remote.dto.account.DeleteAccountRequest
import it.eldato.app.data.source.remote.dto.account.UpdateUsernameRequest
import it.eldato.app.data.source.remote.dto.consents.ConsentsDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface AccountApi {
    companion object {
        /**
         * These paths have no leading slash, so Retrofit resolves them relative to the base URL.
         * ACCOUNT serves both the GET and the DELETE below.
         */
        const val ACCOUNT = "mw/v1/user"
        const val UPDATE_USERNAME = "mw/v1/user/username"
        const val UPDATE_CONSENTS = "mw/v1/user/condition"
        const val SET_FAVOURITE_ADDRESS = "mw/v1/user/address"
        const val RENEW_PASSWORD = "mw/v1/identity/updatePasswordExpire"
    }

    @GET(ACCOUNT)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun getAccount(): Response<AccountResponse>

    /**
     * With Response<Unit>, no body is parsed; success is judged only from the status code.
     */
    @PUT(SET_FAVOURITE_ADDRESS)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun setFavouriteAddress(
        @Body request: AccountSetFavouriteAddressRequest,
    ): Response<Unit>

    @PUT(UPDATE_USERNAME)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun updateUsername(
        @Body requestBody: UpdateUsernameRequest,
    ): Response<Unit>

    @PUT(UPDATE_CONSENTS)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun updateConsents(
        @Body requestBody: ConsentsDto,
    ): Response<Unit>

    @POST(RENEW_PASSWORD)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun renewPassword(): Response<Unit>

    @HTTP(method = "DELETE", path = ACCOUNT, hasBody = true)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun deleteAccount(
        @Body requestBody: DeleteAccountRequest,
    ): Response<Unit>
}
