/*
 * Declares Retrofit GET calls for a contract's consumption data. Aggregated usage is served under
 * a route root chosen by the caller, while environment TCP equipment and waste-disposal data
 * always sit under "mw". Every call sends the Needs-Access-Token header. Each call fills the
 * {placeholders} in its endpoint string from the @Path arguments, which Retrofit URL-encodes. A
 * non-2xx status comes back inside the Response instead of throwing.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.supplies.consumption.SupplyConsumptionListResponse
import it.eldato.app.data.source.remote.dto.supplies.consumption.SupplyEnvironmentTcpConsumptionListResponse
import it.eldato.app.data.source.remote.dto.supplies.consumption.SupplyEnvironmentTcpEquipmentListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("kotlin:S6519")
interface SupplyConsumptionsApi {
    /**
     * Fetch the list of aggregated contract consumptions.
     */
    @GET(CONSUMPTION_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * apiMode becomes the first path segment. For example, "mw", "P1" and "C9" give
     * mw/v1/profile/P1/contract/C9/usage.
     */
    suspend fun getContractConsumptions(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_CONTRACT_NUMBER) contractNumber: String
    ): Response<SupplyConsumptionListResponse>

    /**
     * Fetch the list of environment, TCP equipment contract consumptions.
     */
    @GET(ENVIRONMENT_TCP_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Here the contract number follows "equipment" and no apiMode is taken, so the route root is
     * fixed.
     */
    suspend fun getContractEnvironmentTcpEquipments(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_CONTRACT_NUMBER) contractNumber: String
    ): Response<SupplyEnvironmentTcpEquipmentListResponse>

    /**
     * Fetch the list of environment, TCP consumptions.
     */
    @GET(CONSUMPTION_ENVIRONMENT_TCP_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * year and type are appended as query parameters in that order. Omitting type sends type=RSU,
     * for example ...?year=Y&type=RSU.
     */
    suspend fun getContractEnvironmentTcpConsumptions(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_CONTRACT_NUMBER) contractNumber: String,
        @Query(QUERY_ENVIRONMENT_YEAR) year: String,
        @Query(QUERY_ENVIRONMENT_TYPE) type: String = "RSU"
    ): Response<SupplyEnvironmentTcpConsumptionListResponse>

    companion object {
        // Path paramters
        @Deprecated("Remove with old APIs")
        const val PATH_API_MODE = "apiMode"
        @Deprecated("Remove with old APIs")
        const val PATH_PROFILE_ID = "profileId"
        @Deprecated("Remove with old APIs")
        const val PATH_CONTRACT_NUMBER = "contractNumber"

        // Query parameters
        @Deprecated("Remove with old APIs")
        const val QUERY_ENVIRONMENT_YEAR = "year"
        @Deprecated("Remove with old APIs")
        const val QUERY_ENVIRONMENT_TYPE = "type"

        // Endpoints
        @Deprecated("Remove with old APIs")
        const val CONSUMPTION_LIST =
            "{$PATH_API_MODE}/v1/profile/{$PATH_PROFILE_ID}/contract/{$PATH_CONTRACT_NUMBER}/usage"
        @Deprecated("Remove with old APIs")
        const val ENVIRONMENT_TCP_LIST =
            "mw/v1/profile/{$PATH_PROFILE_ID}/TCP/equipment/{$PATH_CONTRACT_NUMBER}"
        @Deprecated("Remove with old APIs")
        const val CONSUMPTION_ENVIRONMENT_TCP_LIST =
            "mw/v1/profile/{$PATH_PROFILE_ID}/TCP/wastedisposal/{$PATH_CONTRACT_NUMBER}"
    }
}
