/*
 * Moshi response for a profile link, carrying an HTML title and message plus a profileOwner flag
 * that isLinkedProfileOwned reads.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.squareup.moshi.Json

data class ProfileLinkResponse(
    @Json(name = "title") val titleAsHtml: String,
    @Json(name = "message") val messageAsHtml: String,
    @Json(name = "profileOwner") val profileOwner: String
) {

    fun isLinkedProfileOwned(): Boolean {
        // Matching is exact and case-sensitive, so only SELF and OTHER are accepted; a value such
        // as self or an empty string throws.
        return when (profileOwner) {
            "SELF" -> true
            "OTHER" -> false
            else -> {
                val message = "Unknown value $profileOwner for profileOwner"
                throw IllegalArgumentException(message)
            }
        }
    }
}
