package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.supplies.SupplyDto
import it.eldato.app.data.source.remote.dto.supplies.SupplyListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

@Suppress("kotlin:S6519")
interface SuppliesApi {
    /**
     * Returns a list of the user's supplies.
     *
     * @param apiMode Determines the API mode to use.
     * @param profileId The user's profile ID.
     *
     * @return A list of the user's supplies if successfully read.
     */
    @GET(SUPPLY_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * apiMode fills the first path segment. For example, "mw" with profileId "123" gives
     * mw/v1/profile/123/contract/list. Retrofit percent-encodes a "/" in a path value, so apiMode
     * always stays one segment.
     */
    suspend fun getSupplyList(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<SupplyListResponse>

    /**
     * Returns the details of the selected supply.
     *
     * @param apiMode Determines the API mode to use.
     * @param profileId The user's profile ID.
     * @param contractNumber The Supply's contract number.
     *
     * @return The details of the selected supply if successfully read.
     */
    @GET(SUPPLY_DETAIL)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getSupplyDetail(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_CONTRACT_NUMBER) contractNumber: String
    ): Response<SupplyDto>

    companion object {
        // Path parameters
        const val PATH_API_MODE = "apiMode"
        const val PATH_PROFILE_ID = "profileId"
        const val PATH_CONTRACT_NUMBER = "contractNumber"

        // Endpoints
        private const val SUPPLY_LIST = "{$PATH_API_MODE}/v1/profile/{$PATH_PROFILE_ID}/contract/list"
        // This is the list template without "/list", followed by the contract number as the last
        // segment.
        private const val SUPPLY_DETAIL = "{$PATH_API_MODE}/v1/profile/{$PATH_PROFILE_ID}/contract/{$PATH_CONTRACT_NUMBER}"
    }
}
