/*
 * Exposes profile operations by forwarding each call, unchanged, to one of three collaborators and
 * handing back its Result. Listing, details, managers, default profile, contacts and consents go
 * to ProfileRepository, and linking and unlinking go to ProfileLinkingRepository. Every
 * current-profile member is passed to a private CurrentProfileInteractorImpl, and this class keeps
 * no other state.
 */
package it.eldato.app.business.profile

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.entity.account.ProfileLinkPayload
import it.eldato.app.entity.account.ProfileLinkResult
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.entity.profile.ProfileUpdateResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Implements both ProfileInteractor and CurrentProfileInteractor, so one injected instance can
 * serve callers of either interface.
 */
class ProfileInteractorImpl @Inject constructor(
	private val profileRepository: ProfileRepository,
	private val currentProfileRepository: CurrentProfileRepository,
	private val profileLinkingRepository: ProfileLinkingRepository
) : ProfileInteractor, CurrentProfileInteractor {

	/**
	 * Built here from the injected currentProfileRepository rather than injected itself, so every
	 * current-profile call on this object goes through this one delegate instance.
	 */
	private val currentProfileInteractor = CurrentProfileInteractorImpl(currentProfileRepository)

	override suspend fun getProfileList(): Result<List<Profile.Plain>> {
		return profileRepository.getProfileList()
	}

	override suspend fun getProfileDetail(profileId: String): Result<Profile.Detail> {
		return profileRepository.getProfileDetail(profileId)
	}

	override suspend fun getProfileManagers(profileId: String): Result<List<ProfileManager>> {
		return profileRepository.getProfileManagers(profileId)
	}

	/**
	 * Default-profile reads and writes go to profileRepository, not to the current-profile
	 * delegate, so setting the default here does not itself go through setCurrentProfile.
	 */
	override suspend fun setDefaultProfile(profileId: String): Result<Unit> {
		return profileRepository.setDefaultProfile(profileId)
	}

	override suspend fun getDefaultProfile(): Result<Profile.Plain> {
		return profileRepository.getDefaultProfile()
	}

	override suspend fun updateProfileContacts(
		profileId: String,
		contacts: ProfileContactsUpdatePayload
	): Result<ProfileUpdateResult> {
		return profileRepository.updateProfileContacts(profileId, contacts)
	}

	override suspend fun updateProfileConsents(
		profileId: String,
		payload: ConsentsUpdatePayload.Account
	): Result<ProfileUpdateResult> {
		return profileRepository.updateProfileConsents(profileId, payload)
	}

	/**
	 * Linking and unlinking use their own repository, and any failure comes back in the Result
	 * without being wrapped or retried here.
	 */
	override suspend fun unlinkProfile(profileId: String): Result<Unit> {
		return profileLinkingRepository.unlinkProfile(profileId)
	}

	override suspend fun linkProfile(payload: ProfileLinkPayload): Result<ProfileLinkResult> {
		return profileLinkingRepository.linkProfile(payload)
	}

	/**
	 * The getter returns the delegate's flow on each access, so this class adds no caching or
	 * buffering.
	 */
	override val currentProfile: Flow<Profile>
		get() = currentProfileInteractor.currentProfile

	override suspend fun getCurrentProfile(): Result<Profile.Plain> {
		return currentProfileInteractor.getCurrentProfile()
	}

	override suspend fun getCurrentProfileDetail(): Result<Profile.Detail> {
		return currentProfileInteractor.getCurrentProfileDetail()
	}

	override val onCurrentProfileChange: Flow<Profile>
		get() = currentProfileInteractor.onCurrentProfileChange

	override suspend fun revokeProfileManager(username: String): Result<Unit> {
		return currentProfileInteractor.revokeProfileManager(username)
	}

	/**
	 * This overload returns nothing, while the id-based one below returns Result<Unit>; both are
	 * forwarded unchanged.
	 */
	override suspend fun setCurrentProfile(profile: Profile.Plain) {
		currentProfileInteractor.setCurrentProfile(profile)
	}

	override suspend fun setCurrentProfile(profileId: String): Result<Unit> {
		return currentProfileInteractor.setCurrentProfile(profileId)
	}

}
