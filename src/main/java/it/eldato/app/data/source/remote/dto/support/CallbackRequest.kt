/*
 * JSON body of a call-me-back support request.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

/**
 * Callers set only the first four fields. The last three fall back to an empty subcategory, the
 * referrer "app" and a fixed brand.
 */
data class CallbackRequest(
    @Json(name = "type") val type: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "category") val category: String,
    @Json(name = "profileSegment") val profileSegment: String,
    @Json(name = "subcategory") val subcategory: String = "",
    @Json(name = "referrerPage") val referrerPage: String = "app",
    @Json(name = "brand") val brand: String = "HERA",
)
