/*
 * Declares one authenticated GET that fetches the bill configuration for a profile: the client
 * fills {profileId} from the argument, and the raw Response is returned so the caller checks its
 * status before reading the body.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.bills.configuration.BillConfigurationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * API definition for bill configuration management.
 */
interface BillsConfigurationApi {

    companion object {
        const val BILL_CONFIGURATION = "mw/v1/profile/{profileId}/bill/configuration"

        // region path variables names

        const val PATH_PROFILE_ID = "profileId"

        // endregion
    }

    @GET(BILL_CONFIGURATION)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getBillConfiguration(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<BillConfigurationResponse>
}
