/*
 * Declares reads and updates of profiles, mostly addressed by id: a single profile, the default
 * one, the full list, detail and managers, contact and consent updates, and choosing the default.
 * Every call suspends and returns a Result.
 */
package it.eldato.app.dataaccess.repository.profile

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.entity.profile.ProfileUpdateResult

interface ProfileRepository : BaseRepository {
    suspend fun getProfile(id: String): Result<Profile.Plain>
    suspend fun getDefaultProfile(): Result<Profile.Plain>
    suspend fun getProfileList(): Result<List<Profile.Plain>>
    suspend fun getProfileDetail(profileId: String): Result<Profile.Detail>
    /**
     * Contact and consent updates both return a ProfileUpdateResult rather than Unit, so callers
     * get a typed outcome beyond plain success.
     */
    suspend fun updateProfileContacts(profileId: String, payload: ProfileContactsUpdatePayload): Result<ProfileUpdateResult>
    suspend fun updateProfileConsents(profileId: String, payload: ConsentsUpdatePayload.Account): Result<ProfileUpdateResult>
    /**
     * Takes only an id and returns Result<Unit>, so no updated profile comes back.
     */
    suspend fun setDefaultProfile(profileId: String): Result<Unit>
    suspend fun getProfileManagers(profileId: String): Result<List<ProfileManager>>
}
