/*
 * Declares the Retrofit calls of the registration flow: checks on an email, on anagraphic data and
 * on a contract reference, plus the final register request. Each one is a suspend POST whose JSON
 * body is serialized by the converter set on the Retrofit instance. Results come back as a
 * Retrofit Response, so a non-2xx status does not throw and callers must check it themselves. Only
 * transport failures surface as exceptions. Unlike the supply endpoints, none of these calls sends
 * the Needs-Access-Token header.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.authentication.registration.RegistrationCheckContractReferenceRequest
import it.eldato.app.data.source.remote.dto.authentication.registration.RegistrationRequest
import it.eldato.app.data.source.remote.dto.authentication.registration.RegistrationResponse
import it.eldato.app.data.source.remote.dto.authentication.registration.anagraphicdata.RegistrationCheckAnagraphicDataRequest
import it.eldato.app.data.source.remote.dto.authentication.registration.anagraphicdata.RegistrationCheckAnagraphicDataResponse
import it.eldato.app.data.source.remote.dto.authentication.registration.email.RegistrationCheckEmailRequest
import it.eldato.app.data.source.remote.dto.authentication.registration.email.RegistrationCheckEmailResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. checkContract returns Response<Unit>, so only its
 * status code carries the outcome.
 */
interface RegistrationApi {
    /**
     * Register a new user.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(REGISTER)
    suspend fun register(
        @Body request: RegistrationRequest
    ): Response<RegistrationResponse>

    /**
     * Check the email address for registration.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(CHECK_EMAIL)
    suspend fun checkEmail(
        @Body request: RegistrationCheckEmailRequest
    ): Response<RegistrationCheckEmailResponse>

    /**
     * Check the anagraphic data for registration.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(CHECK_ANAGRAPHIC_DATA)
    suspend fun checkAnagraphicData(
        @Body request: RegistrationCheckAnagraphicDataRequest
    ): Response<RegistrationCheckAnagraphicDataResponse>

    /**
     * Check the contract reference for registration.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(CHECK_CONTRACT)
    suspend fun checkContract(
        @Body request: RegistrationCheckContractReferenceRequest
    ): Response<Unit>

    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps
     * any path the base URL already has.
     */
    companion object {
        // Endpoints
        @Deprecated("Remove with old APIs")
        const val REGISTER = "auth/v1/register"
        @Deprecated("Remove with old APIs")
        const val CHECK_EMAIL = "auth/v1/login/check/email"
        @Deprecated("Remove with old APIs")
        const val CHECK_ANAGRAPHIC_DATA = "auth/v1/login/check"
        @Deprecated("Remove with old APIs")
        const val CHECK_CONTRACT = "auth/v1/login/check/contract"
    }
}
