/*
 * Declares unauthenticated Retrofit calls that check whether the backend is in maintenance, fetch
 * maintenance content and probe health. None of them sends the Needs-Access-Token header.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.wallScreen.WallScreenDto
import it.eldato.app.data.source.remote.dto.wallScreen.WallScreenMaintenanceContentDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Url

interface MaintenanceApi {

    @GET(MAINTENANCE_CHECK)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    suspend fun checkMaintenance(): Response<WallScreenDto>

    @GET
    suspend fun getMaintenanceContent(@Url url: String): Response<WallScreenMaintenanceContentDto>

    /**
     * A HEAD response has no body, so Retrofit requires Void here, and availability is judged only
     * from the status code.
     */
    @HEAD(HEALTH)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
    )
    suspend fun checkBackendAvailability(): Response<Void>

    private companion object {
        const val MAINTENANCE_CHECK = "mw/v1/maintenance/check"
        const val HEALTH = "mw/v1/health"
    }

}
