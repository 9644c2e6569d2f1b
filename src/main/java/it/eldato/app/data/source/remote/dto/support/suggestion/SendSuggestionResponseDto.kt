/*
 * Holds the reply Moshi parses after a suggestion is sent. It maps the JSON keys correlation_id,
 * errcode and extmessage onto camel-case properties, and every property is declared non-null.
 */
package it.eldato.app.data.source.remote.dto.support.suggestion

import com.squareup.moshi.Json

data class SendSuggestionResponseDto(
    @Json(name = "code")
    val code: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "correlation_id")
    val correlationId: String,
    @Json(name = "errcode")
    val errorCode: Int,
    @Json(name = "extmessage")
    val extMessage: String,
    @Json(name = "title")
    val title: String,
)
