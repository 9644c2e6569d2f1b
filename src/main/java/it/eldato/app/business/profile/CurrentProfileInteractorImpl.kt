/*
 * Implements the current-profile contract by passing each call and flow directly to
 * CurrentProfileRepository. It adds no caching, mapping or error handling of its own, so results
 * and failures reach callers exactly as the repository produces them.
 */
package it.eldato.app.business.profile

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.profile.Profile

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CurrentProfileInteractorImpl @Inject constructor(
    private val profileRepository: CurrentProfileRepository
) : CurrentProfileInteractor {
    override suspend fun getCurrentProfileDetail(): Result<Profile.Detail> =
        profileRepository.getCurrentProfileDetail()

    override suspend fun setCurrentProfile(profile: Profile.Plain) {
        profileRepository.setCurrentProfile(profile)
    }

    override suspend fun setCurrentProfile(profileId: String): Result<Unit> =
        profileRepository.setCurrentProfile(profileId)

    override suspend fun getCurrentProfile(): Result<Profile.Plain> =
        profileRepository.getCurrentProfile()

    override suspend fun revokeProfileManager(username: String): Result<Unit> =
        profileRepository.revokeProfileManager(username)

    /**
     * Both flows are read from the repository once, when this instance is constructed, and the
     * same Flow objects are then handed to every caller.
     */
    override val onCurrentProfileChange: Flow<Profile> = profileRepository.onCurrentProfileChange
    override val currentProfile: Flow<Profile> = profileRepository.currentProfile
}
