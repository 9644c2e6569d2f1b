/*
 * Moshi DTO for the business continuity status, where the JSON keys differ from the property
 * names, such as BottomSheetContent mapping to message.
 */
package it.eldato.app.data.source.remote.dto.businessContinuity

import com.squareup.moshi.Json

data class BusinessContinuityStatusDto(
    @Json(name = "business_continuity")
    val isEnabled: Boolean,
    @Json(name = "BottomSheetContent")
    val message: String,
    @Json(name = "BottomSheetTitle")
    val title: String,
    @Json(name = "GenericMessage")
    val genericMessage: String,
)
