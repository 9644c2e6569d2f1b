/*
 * Moshi response holding a list of client profiles under the JSON key list.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.squareup.moshi.Json

data class ProfileListResponse(
    @Json(name = "list") val profileList: List<Profile>
) {
    /**
     * The JSON key csn maps to clientCode and type maps to clientType, which the entity mapper
     * uses to pick a private or company profile.
     */
    data class Profile(
        @Json(name = "id") val id: String,
        @Json(name = "type") val clientType: String,
        @Json(name = "csn") val clientCode: String,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "fiscalCode") val fiscalCode: String,
        @Json(name = "vatNumber") val vatNumber: String,
        @Json(name = "isDefault") val isDefault: Boolean
    )
}
