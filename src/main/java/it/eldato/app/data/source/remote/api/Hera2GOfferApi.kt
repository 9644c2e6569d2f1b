/*
 * Declares Retrofit endpoints that read and change a contract's offer configurations. The read
 * call POSTs a request body to get-config-detail. The four write calls send a JSON body to paths
 * under h2g/contract/offer/{band}, where the caller's value string replaces {band}. Every write
 * returns Response<Unit>, so success is read only from the status code and any response body is
 * discarded.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.offers.hera2g.ChangeContractConfigurationRequest
import it.eldato.app.data.source.remote.dto.offers.hera2g.ChangeDefaultContractConfigurationRequest
import it.eldato.app.data.source.remote.dto.offers.hera2g.OfferConfigDetailRequest
import it.eldato.app.data.source.remote.dto.offers.hera2g.OfferConfigDetailResponse
import it.eldato.app.data.source.remote.dto.offers.hera2g.ResetContractConfigurationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface Hera2GOfferApi {

    @PUT(
        CHANGE_CONTRACT_CONFIGURATION
    )
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * value fills {band}. Retrofit URL-encodes it, so a value containing a slash stays one path
     * segment.
     */
    suspend fun changeContractConfiguration(
        @Path(value = PATH_VALUE) value: String,
        @Body changeContractConfiguration: ChangeContractConfigurationRequest
        ): Response<Unit>

    @PUT(
        CHANGE_CONTRACT_CONFIGURATION_LIST
    )
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Same {band} target as changeContractConfiguration, but sends the requests as one JSON array
     * so several changes go in a single call.
     */
    suspend fun changeContractConfigurationList(
        @Path(value = PATH_VALUE) value: String,
        @Body changeContractConfiguration: List<ChangeContractConfigurationRequest>
        ): Response<Unit>

    @PUT(
        CHANGE_DEFAULT_CONTRACT_CONFIGURATION
    )
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun changeDefaultContractConfiguration(
        @Path(value = PATH_VALUE) value: String,
        @Body changeDefaultContractConfiguration: ChangeDefaultContractConfigurationRequest
        ): Response<Unit>

    @POST(CONTRACT_CONFIG_DETAIL)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getOfferConfigDetail(
        @Body offerConfigDetailPayload: OfferConfigDetailRequest
    ): Response<OfferConfigDetailResponse>

    @POST(RESET_CONTRACT_CONFIGURATION)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Uses POST, unlike the other {band} writes, which use PUT, and targets the /reset sub-path.
     */
    suspend fun resetContractConfiguration(
        @Path(value = PATH_VALUE) value: String,
        @Body resetContractConfigurationRequest: ResetContractConfigurationRequest
        ): Response<Unit>

    private companion object {
        const val CONTRACT_CONFIG_DETAIL = "h2g/contract/offer/get-config-detail"
        const val CHANGE_CONTRACT_CONFIGURATION = "h2g/contract/offer/{band}"
        const val CHANGE_CONTRACT_CONFIGURATION_LIST = "h2g/contract/offer/{band}/list"
        const val CHANGE_DEFAULT_CONTRACT_CONFIGURATION = "h2g/contract/offer/{band}/default"
        const val RESET_CONTRACT_CONFIGURATION = "h2g/contract/offer/{band}/reset"
        // Must match the {band} placeholder in the four paths above. Retrofit rejects a method
        // when it is first used if a @Path name has no matching placeholder in its URL.
        const val PATH_VALUE = "band"
    }
}
