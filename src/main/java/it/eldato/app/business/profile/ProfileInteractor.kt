/*
 * Extends the current-profile contract with operations on any profile by id. These cover listing
 * profiles and their managers, choosing a default, linking and unlinking, updating consents or
 * contacts, and reading details. Every operation here suspends and returns a Result.
 */
package it.eldato.app.business.profile

import it.eldato.app.entity.account.ProfileLinkPayload
import it.eldato.app.entity.account.ProfileLinkResult
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.entity.profile.ProfileUpdateResult

interface ProfileInteractor : CurrentProfileInteractor {

    suspend fun getProfileManagers(profileId: String): Result<List<ProfileManager>>

    suspend fun setDefaultProfile(profileId: String): Result<Unit>
    suspend fun getProfileList(): Result<List<Profile.Plain>>

    suspend fun getDefaultProfile(): Result<Profile.Plain>

    suspend fun linkProfile(payload: ProfileLinkPayload): Result<ProfileLinkResult>

    suspend fun unlinkProfile(profileId: String): Result<Unit>

    /**
     * Consent and contact updates both produce a ProfileUpdateResult, so callers can handle either
     * kind of change the same way.
     */
    suspend fun updateProfileConsents(
        profileId: String,
        payload: ConsentsUpdatePayload.Account
    ): Result<ProfileUpdateResult>

    suspend fun updateProfileContacts(
        profileId: String,
        contacts: ProfileContactsUpdatePayload
    ): Result<ProfileUpdateResult>

    suspend fun getProfileDetail(profileId: String): Result<Profile.Detail>
}
