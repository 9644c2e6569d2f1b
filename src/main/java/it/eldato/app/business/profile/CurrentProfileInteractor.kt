/*
 * Defines how callers read and change the current profile: one-shot suspend calls return a Result,
 * while two Flow properties stream Profile values to observers.
 */
package it.eldato.app.business.profile

import it.eldato.app.entity.profile.Profile

import kotlinx.coroutines.flow.Flow

interface CurrentProfileInteractor {

    suspend fun getCurrentProfileDetail(): Result<Profile.Detail>

    suspend fun getCurrentProfile(): Result<Profile.Plain>

    val currentProfile: Flow<Profile>

    suspend fun setCurrentProfile(profile: Profile.Plain)

    suspend fun setCurrentProfile(profileId: String): Result<Unit>

    val onCurrentProfileChange: Flow<Profile>

    suspend fun revokeProfileManager(username: String): Result<Unit>
}
