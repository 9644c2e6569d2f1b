/*
 * Declares a single Retrofit GET that maps the JSON array of services to a list, without the
 * Needs-Access-Token header.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.service.ServiceResponse
import retrofit2.Response
import retrofit2.http.GET

@Suppress("kotlin:S6519")
interface ServicesApi {
    @GET(SERVICES_LIST)
    suspend fun getServicesList(): Response<List<ServiceResponse>>

    companion object {
        @Deprecated("Remove with old APIs")
        const val SERVICES_LIST = "mw/v1/location/service/list"
    }
}
