/*
 * Holds one user-defined address in its legacy stored shape, which is deprecated and kept for
 * migration; Moshi maps each property to the JSON key of the same name.
 */
package it.eldato.app.data.source.local.address

import com.squareup.moshi.Json

@Deprecated("Used only for migration to new address storage system")
data class AddressUserDefinedDtoLegacy(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "city") val city: String,
    @Json(name = "streetName") val streetName: String,
    @Json(name = "houseNumber") val houseNumber: String,
    @Json(name = "addressIdentifier") val addressIdentifier: String,
    @Json(name = "completeAddress") val completeAddress: String,
)
