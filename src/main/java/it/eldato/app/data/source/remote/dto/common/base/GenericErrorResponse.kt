/*
 * Moshi model of an error body: a nullable errcode and a required message string.
 */
package it.eldato.app.data.source.remote.dto.common.base

import com.squareup.moshi.Json

data class GenericErrorResponse(
    @Json(name = "errcode") val errorCode: Int?,
    @Json(name = "message") val messageAsHtml: String,
)
