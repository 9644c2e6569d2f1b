/*
 * Declares access to the currently selected profile: two Flows of Profile, ways to select a
 * profile by id or by a Plain instance, and calls that read its detail, id and addresses or revoke
 * a manager.
 */
package it.eldato.app.dataaccess.repository.profile

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.profile.Profile
import kotlinx.coroutines.flow.Flow

interface CurrentProfileRepository : BaseRepository {
    val currentProfile: Flow<Profile>
    val onCurrentProfileChange: Flow<Profile>
    suspend fun setCurrentProfile(profileId: String): Result<Unit>
    /**
     * Unlike the id overload, this takes an already loaded Plain profile and returns no Result.
     */
    suspend fun setCurrentProfile(profile: Profile.Plain)
    suspend fun getCurrentProfileDetail(): Result<Profile.Detail>
    suspend fun getCurrentProfile(): Result<Profile.Plain>
    /**
     * Returns a bare String rather than a Result, so failure cannot come back as a Result value.
     */
    suspend fun requireCurrentProfileId(): String
    /**
     * billGroupingId is nullable, so callers may omit it.
     */
    suspend fun getAddressListForCurrentProfile(billGroupingId: String?): Result<List<HeraAddress.Profile>>
    suspend fun revokeProfileManager(username: String): Result<Unit>
}
