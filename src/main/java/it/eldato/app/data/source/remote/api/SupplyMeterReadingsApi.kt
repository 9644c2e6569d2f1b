package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.supplies.meterreadings.ElectricityMeterReadingListResponse
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.LegacyMeterReadingListResponse
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.MeterLastReadingResponse
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.MeterReadingListGasResponse
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.MeterReadingPeriodListResponse
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.MeterReadingStatusResponse
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.MeterReadingsSendRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call sends JSON headers and the Needs-Access-Token header. All paths are fixed to the "mw"
 * prefix, with no apiMode segment.
 */
@Suppress("kotlin:S6519")
interface SupplyMeterReadingsApi {
    /**
     * Fetches the list of meter reading periods for a contract.
     *
     * @param profileId The profile ID of the user.
     * @param contractNumber The contract number of the supply.
     *
     * @return The list of meter reading periods
     */
    @GET(SUPPLY_METER_READING_PERIODS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Both the profile and the contract number are path segments of the calendar endpoint.
     */
    suspend fun getMeterReadingPeriods(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Path(PATH_PARAM_CONTRACT_NUMBER) contractNumber: String
    ): Response<MeterReadingPeriodListResponse>

    /**
     * Fetches the legacy meter reading list.
     *
     * @param profileId The profile ID of the user.
     * @param serviceType The type of service.
     * @param contractId The contractId of the supply.
     *
     * @return The list of legacy meter readings
     */
    @GET(LEGACY_METER_READING_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * serviceType is written into the path and contractId is sent as a query, e.g.
     * .../read/archive/WATER?contractId=<id>.
     */
    suspend fun getLegacyMeterReadingList(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Path(PATH_PARAM_SERVICE_TYPE) serviceType: LegacyMeterReadingListServiceType,
        @Query(QUERY_PARAM_CONTRACT_ID) contractId: String
    ): Response<LegacyMeterReadingListResponse>

    /**
     * Fetches the gas meter reading list.
     *
     * @param profileId The profile ID of the user.
     * @param pdr The PDR of the supply.
     * @param contractId The contractId of the supply.
     *
     * @return The list of gas meter readings
     */
    @GET(GAS_METER_READING_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * The supply is identified by the pdr and contractId queries, not by a contract path segment.
     * The path differs from the electricity call only in its last segment.
     */
    suspend fun getGasMeterReadingList(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Query(QUERY_PARAM_PDR) pdr: String,
        @Query(QUERY_PARAM_CONTRACT_ID) contractId: String
    ): Response<MeterReadingListGasResponse>

    /**
     * Fetches the electricity meter reading list.
     *
     * @param profileId The profile ID of the user.
     * @param pod The pod of the supply.
     * @param contractId The contractId of the supply.
     *
     * @return The list of electricity meter readings
     */
    @GET(ELECTRICITY_METER_READING_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Same shape as the gas call, with pod in place of pdr.
     */
    suspend fun getElectricityMeterReadingList(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Query(QUERY_PARAM_POD) pod: String,
        @Query(QUERY_PARAM_CONTRACT_ID) contractId: String
    ): Response<ElectricityMeterReadingListResponse>

    /**
     * Sends the meter readings to the backend.
     *
     * @param profileId The profile ID of the user.
     * @param requestBody The request body containing the meter readings.
     *
     * @return The response of the request.
     */
    @POST(SUPPLY_METER_READING_SEND)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * The readings travel in the JSON body. The declared Unit body means only the status code
     * reports the outcome.
     */
    suspend fun sendMeterReadings(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Body requestBody: MeterReadingsSendRequest
    ): Response<Unit>

    /**
     * Checks if at least one supply can self-read their meters.
     * @param profileId The profile ID of the user.
     * @return The response of the request.
     */
    @GET(SUPPLY_METER_READING_STATUS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * The response is a bare JSON array, with one status entry per element, not a wrapper object.
     */
    suspend fun getMeterReadingStatus(@Path(PATH_PARAM_PROFILE_ID) profileId: String): Response<List<MeterReadingStatusResponse>>

    /**
     * Returns the last meter reading.
     *
     * @param profileId The profile ID of the user.
     * @param contractNumber The contract number of the supply.
     * @param meterId The meter ID of the supply.
     *
     * @return The last meter reading.
     */
    @GET(SUPPLY_LAST_METER_READING)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Placement follows the template, not the parameter order. For example, profileId "P1",
     * contract "C1" and meter "M1" give mw/v1/profile/P1/contract/C1/meter/M1/read/last.
     */
    suspend fun getSupplyContractLastMeterReading(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Path(PATH_PARAM_CONTRACT_NUMBER) contractNumber: String,
        @Path(PATH_PARAM_METER_ID) meterId: String
    ): Response<MeterLastReadingResponse>

    enum class LegacyMeterReadingListServiceType {
        WATER,
        ENVIRONMENT,
        HEATING
    }

    /**
     * The path names come first: a const may only refer to consts declared before it.
     */
    companion object {
        // Path parameters constants
        @Deprecated("Remove with old APIs")
        const val PATH_PARAM_PROFILE_ID = "profileId"
        /**
         * Each path name must match its {placeholder} exactly, or Retrofit fails when building the
         * request.
         */
        @Deprecated("Remove with old APIs")
        const val PATH_PARAM_CONTRACT_NUMBER = "contractNumber"
        @Deprecated("Remove with old APIs")
        const val PATH_PARAM_SERVICE_TYPE = "serviceType"
        @Deprecated("Remove with old APIs")
        const val PATH_PARAM_METER_ID = "meterId"

        @Deprecated("Remove with old APIs")
        const val SUPPLY_METER_READING_PERIODS =
            "mw/v1/profile/{$PATH_PARAM_PROFILE_ID}/read/calendar/{$PATH_PARAM_CONTRACT_NUMBER}"
        @Deprecated("Remove with old APIs")
        const val SUPPLY_METER_READING_SEND = "mw/v1/profile/{$PATH_PARAM_PROFILE_ID}/read"
        /**
         * The final segment is filled from LegacyMeterReadingListServiceType, so only its entry
         * names are valid here.
         */
        @Deprecated("Remove with old APIs")
        const val LEGACY_METER_READING_LIST =
            "mw/v1/profile/{$PATH_PARAM_PROFILE_ID}/read/archive/{$PATH_PARAM_SERVICE_TYPE}"
        @Deprecated("Remove with old APIs")
        const val GAS_METER_READING_LIST =
            "mw/v1/profile/{$PATH_PARAM_PROFILE_ID}/read/turbobilling/gas"
        @Deprecated("Remove with old APIs")
        const val ELECTRICITY_METER_READING_LIST =
            "mw/v1/profile/{$PATH_PARAM_PROFILE_ID}/read/turbobilling/electric"
        /**
         * The status endpoint shares the profile prefix with the other reading paths.
         */
        @Deprecated("Remove with old APIs")
        const val SUPPLY_METER_READING_STATUS = "mw/v1/profile/{$PATH_PARAM_PROFILE_ID}/autolettura"
        @Deprecated("Remove with old APIs")
        const val SUPPLY_LAST_METER_READING =
            "mw/v1/profile/{$PATH_PARAM_PROFILE_ID}/contract/{$PATH_PARAM_CONTRACT_NUMBER}/meter/{$PATH_PARAM_METER_ID}/read/last"

        // Query parameters constants
        @Deprecated("Remove with old APIs")
        const val QUERY_PARAM_POD = "pod"
        /**
         * Query names are sent as written, e.g. ?pdr=<value>&contractId=<id>.
         */
        @Deprecated("Remove with old APIs")
        const val QUERY_PARAM_PDR = "pdr"
        @Deprecated("Remove with old APIs")
        const val QUERY_PARAM_CONTRACT_ID = "contractId"
    }
}
