/*
 * Moshi request body that pairs the given profile id with a fixed referer code, built through the
 * companion factory.
 */
package it.eldato.app.data.source.remote.dto.partnercontent

import com.squareup.moshi.Json

data class LoyaltySessionRequest(
    @Json(name = "referer") val referer: String,
    @Json(name = "profileId") val profileId: String,
) {
    companion object {

        fun build(profileId: String) = LoyaltySessionRequest(
            referer = "GL",
            profileId = profileId,
        )
    }
}
