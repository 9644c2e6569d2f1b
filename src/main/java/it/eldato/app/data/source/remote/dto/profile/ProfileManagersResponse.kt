/*
 * Reads a profile's managers from a JSON response and maps each one to a ProfileManager entity in
 * toEntity. The mapping copies fields one by one, with two changes: the optional business name
 * gets a default, and the managedSince millisecond value becomes a LocalDate.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.ey.utils.datetime.fromMillisToLocalDate
import com.squareup.moshi.Json
import it.eldato.app.entity.profile.ProfileManager

/**
 * The users that manage a profile, under the JSON key "list".
 */
data class ProfileManagersResponse(
    @Json(name = "list") val managerList: List<Manager>
) {
    /**
     * One manager as sent by the server. managedSince arrives as milliseconds in a Long and is
     * converted only in toEntity.
     */
    data class Manager(
        @Json(name = "id") val id: String,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "businessName") val businessName: String?,
        @Json(name = "username") val username: String,
        @Json(name = "fiscalCode") val fiscalCode: String,
        @Json(name = "email") val email: String,
        @Json(name = "managedSince") val managedSinceInMillis: Long,
    )
}

/**
 * Keeps server order; a missing business name becomes an empty string.
 */
fun ProfileManagersResponse.toEntity(): List<ProfileManager> = managerList.map { manager ->
    ProfileManager(
        id = manager.id,
        firstName = manager.firstName,
        lastName = manager.lastName,
        businessName = manager.businessName.orEmpty(),
        username = manager.username,
        fiscalCode = manager.fiscalCode,
        email = manager.email,
        managedSinceDate = manager.managedSinceInMillis.fromMillisToLocalDate(),
    )
}
