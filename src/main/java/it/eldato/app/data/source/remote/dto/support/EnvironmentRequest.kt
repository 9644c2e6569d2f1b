/*
 * Describes the JSON body of an environmental report support request, in which the whole address
 * travels as one completeAddress string.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

/**
 * MakeReport.toRequestDto fills service with the category title rather than a supply type. The
 * nested Address splits an address into city, province code, street, number, suffix and postal
 * code, and its id defaults to NOT_USED so callers need not pass one.
 */
data class EnvironmentRequest(
    @Json(name = "service") val service: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "completeAddress") val completeAddress: String,
    @Json(name = "detail") val detail: String
) {
    // Ancora non utilizzati (inizio)
    data class Address(
        @Json(name = "id") val id: String = "NOT_USED",
        @Json(name = "cityName") val city: String,
        @Json(name = "provinceCode") val provinceCode: String,
        @Json(name = "address") val street: String,
        @Json(name = "streetNumber") val streetNumber: String,
        @Json(name = "streetNumberSuffix") val streetNumberSuffix: String,
        @Json(name = "postalCode") val postalCode: String,
        @Json(name = "completeAddress") val completeAddress: String
    )
    // Ancora non utilizzati (fine)
}
