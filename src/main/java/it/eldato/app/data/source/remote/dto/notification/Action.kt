/*
 * A titled link from notification JSON, which a Configuration may hold as a nullable action.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class Action(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
