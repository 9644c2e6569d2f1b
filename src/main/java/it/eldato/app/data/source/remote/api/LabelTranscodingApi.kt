/*
 * Declares one authenticated Retrofit GET that fetches the label transcoding list from
 * mw/v1/transcoding and returns a Response, so a non-2xx status can be read without an exception.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.labelTranscoding.LabelTranscodingDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface LabelTranscodingApi {

    @GET(TRANSCODING_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getTranscodingList(): Response<List<LabelTranscodingDto>>

    private companion object {
        const val TRANSCODING_LIST = "mw/v1/transcoding"
    }

}
