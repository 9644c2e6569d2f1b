/*
 * Retrofit interface that looks up bank details for an IBAN, or only checks that IBAN. Both calls
 * put the IBAN in the URL path.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.bank.BankIbanInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface BankApi {
    companion object {
        const val PATH_IBAN = "iban"
        const val BANK_IBAN_INFO = "mw/v1/bank/{$PATH_IBAN}"
        const val BANK_IBAN_CHECK = "mw/v1/bank/{$PATH_IBAN}/check"
    }

    @GET(BANK_IBAN_INFO)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun getIbanInfo(
        @Path(PATH_IBAN) iban: String,
    ): Response<BankIbanInfoResponse>

    /**
     * The response has no body, so the outcome of the check is read from the status code alone.
     */
    @GET(BANK_IBAN_CHECK)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun checkIban(
        @Path(PATH_IBAN) iban: String,
    ): Response<Unit>
}
