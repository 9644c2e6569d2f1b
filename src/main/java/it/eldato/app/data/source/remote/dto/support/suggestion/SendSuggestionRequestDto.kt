/*
 * Defines the JSON body Moshi sends for a suggestion. Build fixes the type to "dispositive", so
 * callers supply only the message text.
 */
package it.eldato.app.data.source.remote.dto.support.suggestion

import com.squareup.moshi.Json

data class SendSuggestionRequestDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "feedbackMessage")
    val feedbackMessage: String,
) {
    companion object {
        fun build(message: String): SendSuggestionRequestDto {
            return SendSuggestionRequestDto("dispositive", message)
        }
    }
}
