/*
 * Retrofit interface that fetches lists of advice banners for three audiences: guests, prospects,
 * and a specific profile. Each call returns the raw Response for callers to check.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface AdviceApi {
    companion object {
        const val BANNER_GUEST = "mw/v1/banner/guest"
        const val BANNER_PROSPECT = "mw/v1/banner/prospect"
        const val BANNER_MATCH = "mw/v1/banner/match/{profileId}"
    }

    /**
     * This is the only call here without "Needs-Access-Token: true", so it is the one meant for
     * users who have not signed in.
     */
    @GET(BANNER_GUEST)
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun getBannerGuest(): Response<List<AdviceDto>>

    @GET(BANNER_PROSPECT)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun getBannerProspect(): Response<List<AdviceDto>>

    /**
     * Retrofit URL-encodes profileId and puts it in place of {profileId} in BANNER_MATCH.
     */
    @GET(BANNER_MATCH)
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    suspend fun getBannerMatch(@Path("profileId") profileId: String): Response<List<AdviceDto>>
}
