/*
 * Keeps track of the profile the user has selected. The profile is cached in memory, its id is
 * persisted in global preferences, and each change is published on two shared flows. Reads go
 * through getCurrentProfile, which holds a mutex while it returns the cached profile, tries to
 * restore the persisted id against the profile list, or falls back to the default profile. At
 * construction the repository starts a load on the app lifecycle scope if the user is
 * authenticated, and it resets its state when logout emits.
 */
package it.eldato.app.data.repository.profile

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.network.runRequestCatching

import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.remote.api.ProfileApi
import it.eldato.app.data.source.remote.dto.profile.ProfileAddressListDto
import it.eldato.app.data.source.remote.dto.profile.toAddressListEntity
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.entity.address.buildWithFavoriteMarked
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.profile.Profile

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CurrentProfileRepositoryImpl @Inject constructor(
    private val profileApi: ProfileApi,
    private val accountRepository: AccountRepository,
    private val profileRepository: ProfileRepository,
    @AppLifecycle private val appLifecycle: Lifecycle,
    @Named("globalPreferences")
    private val preferences: LocalPreferences,
    logoutRepository: LogoutRepository,
) : CurrentProfileRepository {

    /**
     * In-memory selection. Null means nothing has been resolved yet. Only setCurrentProfile and
     * resetState write it.
     */
    private var _currentProfile: Profile.Plain? = null

    /**
     * Has no replay, so only collectors that are active at the moment of a change receive it.
     */
    override val onCurrentProfileChange = MutableSharedFlow<Profile>()

    /**
     * Has a replay of 1, so a new collector immediately gets the last selected profile.
     */
    override val currentProfile = MutableSharedFlow<Profile>(replay = 1)

    /**
     * Serializes getCurrentProfile so that concurrent callers do not each run the restore and
     * default fallback. setCurrentProfile does not take this lock.
     */
    private val currentProfileMutex = Mutex()

    private val keyCurrentSelectedProfileId = "currentSelectedProfileId"

    init {
        populateCurrentProfileFlow()
        subscribeToLogout(logoutRepository)
    }

    override fun resetState() {
        _currentProfile = null
        clearPersistedProfileId()
    }

    override suspend fun setCurrentProfile(profile: Profile.Plain) {
        // If the profile is equal to the cached one, the method skips persisting and emitting, so
        // collectors never see the same profile twice in a row.
        if (_currentProfile == profile) return
        _currentProfile = profile
        persistProfileId(profile.id)
        onCurrentProfileChange.emit(profile)
        currentProfile.emit(profile)
    }

    /**
     * Fails when the profile list request fails or when no profile has the given id, in which case
     * it raises EntityNotFoundException.
     */
    override suspend fun setCurrentProfile(profileId: String): Result<Unit> = runCatching {
        setCurrentProfile(
            profileRepository.getProfileList().getOrThrow().firstOrNull { it.id == profileId }
                ?: throw EntityNotFoundException("profile with id $profileId not found!")
        )
    }

    override suspend fun getCurrentProfile(): Result<Profile.Plain> {
        currentProfileMutex.withLock {
            if (_currentProfile != null) return Result.success(_currentProfile!!)

            // Attempt to load a persisted selected profile ID
            getPersistedProfileId()?.also {
                // Clearing the stale id on failure stops later calls from retrying a profile that
                // no longer resolves.
                setCurrentProfile(it).onFailure {
                    clearPersistedProfileId()
                }
            }

            return if (_currentProfile != null) {
                Result.success(_currentProfile!!)
            } else {
                // A failed default lookup is returned unchanged and the cache stays null, so the
                // next call tries the whole chain again.
                profileRepository.getDefaultProfile().also {
                    // No persisted profile could be restored: fall back to the default profile
                    if (it.isSuccess) setCurrentProfile(it.getOrThrow())
                }
            }
        }
    }

    /**
     * Throws whatever failure getCurrentProfile returned.
     */
    override suspend fun requireCurrentProfileId() = getCurrentProfile().getOrThrow().id

    override suspend fun getCurrentProfileDetail() = runCatching {
        val profile = getCurrentProfile().getOrThrow()
        profileRepository.getProfileDetail(profile.id).getOrThrow()
    }

    override suspend fun getAddressListForCurrentProfile(billGroupingId: String?) =
        withContext(Dispatchers.IO) {
            fetchAddressListForCurrentProfile(billGroupingId)
        }

    override suspend fun revokeProfileManager(username: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                val profileId = getCurrentProfile().getOrThrow().id
                profileApi.revokeProfileManager(profileId, username)
            }
        }

    private suspend fun fetchAddressListForCurrentProfile(billGroupingId: String? = null) =
        withContext(Dispatchers.IO) {
            val response: Result<List<ProfileAddressListDto>> =
                runRequestCatching {
                    val profileId = getCurrentProfile().getOrThrow().id
                    profileApi.getAddressList(profileId, billGroupingId)
                }
            // Only the first DTO of the response is used; an empty response gives an empty list.
            // If a favorite address exists, the list comes back with it marked.
            response.mapCatching { profileAddressesListDto ->
                val dto = profileAddressesListDto.firstOrNull()
                val address = accountRepository.getFavoriteAddress()
                val addresses = dto?.toAddressListEntity() ?: emptyList()
                address?.let { addresses.buildWithFavoriteMarked(it) } ?: addresses
            }
        }

    private fun subscribeToLogout(logoutRepository: LogoutRepository) {
        logoutRepository.onLogout.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    private fun populateCurrentProfileFlow() {
        // The result is discarded. The call only serves to fill the cache and feed the replayed
        // currentProfile flow.
        appLifecycle.coroutineScope.launch {
            if (accountRepository.isAuthenticated()) {
                getCurrentProfile()
            }
        }
    }

    private fun persistProfileId(profileId: String) {
        preferences.putString(keyCurrentSelectedProfileId, profileId)
    }

    private fun clearPersistedProfileId() {
        preferences.remove(keyCurrentSelectedProfileId)
    }

    /**
     * Returns null when no id is stored.
     */
    private fun getPersistedProfileId() =
        preferences.getStringOrNull(keyCurrentSelectedProfileId)
}
