package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.consents.ConsentContentDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * API Definition for CMS integration.
 */
interface CmsContentApi {

    companion object {

        /**
         * Fetches all consents.
         */
        @Deprecated(
            "API is currently not supported by the Cloud structure. See ApiEndpoints class instead."
        )
        /**
         * getConsentsContentList still uses this path despite the deprecation. Its request carries
         * no NEEDS_TOKEN header, unlike the bill APIs.
         */
        const val CONSENTS_LIST = "auth/v1/condition/list"
    }

    /**
     * Gets the consents content list, that are types of consent.
     */
    @GET(CONSENTS_LIST)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON)
    suspend fun getConsentsContentList(): Response<List<ConsentContentDto>>
}
