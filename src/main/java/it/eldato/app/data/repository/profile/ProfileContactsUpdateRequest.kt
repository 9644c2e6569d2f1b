/*
 * Sends a contacts update to the repository call for the payload's subtype and returns that call's
 * Result unchanged.
 */
package it.eldato.app.data.repository.profile

import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileUpdateResult

internal suspend fun ProfileRepositoryImpl.updateProfileContactsRequest(
    payload: ProfileContactsUpdatePayload,
    profileId: String,
): Result<ProfileUpdateResult> {
    // With no else branch this when must cover every payload subtype, so adding one breaks
    // compilation here.
    return when (payload) {
        is ProfileContactsUpdatePayload.Address -> updateProfileContactsAddress(profileId, payload)
        is ProfileContactsUpdatePayload.Contacts -> updateProfileContacts(profileId, payload)
    }
}
