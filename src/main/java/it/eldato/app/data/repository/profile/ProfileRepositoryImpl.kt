/*
 * Serves profile data for the logged-in registered account by calling the remote profile API and
 * mapping its responses to entities. The profile list is kept in a single cache entry. Detail
 * lookups, the default-profile choice and consent updates all read from that cached list. Logout
 * events, profile-link events and a successful default-profile change clear the cache, so the next
 * read fetches the list again. Most calls run on the IO dispatcher, and failures come back as
 * Result values rather than being thrown.
 */
package it.eldato.app.data.repository.profile

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.data.source.remote.api.ProfileApi
import it.eldato.app.data.source.remote.dto.profile.toEntity
import it.eldato.app.data.source.remote.dto.profile.toRequestDto
import it.eldato.app.data.source.remote.dto.profile.toRequestDtoOrNull
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileNotFoundException
import it.eldato.app.entity.profile.ProfileUpdateResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileRepositoryImpl @Inject constructor(
    private val profileApi: ProfileApi,
    private val accountRepository: AccountRepository,
    private val profileLinkingRepository: ProfileLinkingRepository,
    logoutRepository: LogoutRepository,
    @AppLifecycle private val appLifecycle: Lifecycle
) : ProfileRepository {

    /**
     * Caches whole Result values. The only key used in this class is
     * getProfileListCacheIdentifier, so at most one entry is filled here.
     */
    private val profileListCache =
        RepositoryCache<Result<List<Profile.Plain>>>(size = CACHE_SIZE, ProfileRepositoryImpl::class.java.simpleName)

    /**
     * The subscriptions are started in the constructor, so cache invalidation is wired up before
     * any method can be called.
     */
    init {
        subscribeToLogout(logoutRepository)
        subscribeToProfileLinkingChanged()
    }

    private fun subscribeToLogout(logoutRepository: LogoutRepository) {
        logoutRepository.onLogout.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    private fun subscribeToProfileLinkingChanged() {
        profileLinkingRepository.onProfileLinkEvent.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    override fun resetState() {
        profileListCache.clear()
    }

    // region Profile List

    override suspend fun getProfileList(): Result<List<Profile.Plain>> {
        // storeCondition keeps only successful results, so a failed fetch is not cached and the
        // next call tries the network again.
        return profileListCache.get(
            cacheable = getProfileListCacheIdentifier,
            cachePolicy = DefaultCachePolicy,
            fetch = ::fetchProfileList,
            storeCondition = { isSuccess }
        )
    }

    /**
     * A failure to load the list is rethrown inside runCatching. An unknown id becomes a failed
     * Result holding EntityNotFoundException.
     */
    override suspend fun getProfile(id: String) = runCatching {
        getProfileList().getOrThrow().firstOrNull { it.id == id }
            ?: throw EntityNotFoundException(Profile::class)
    }

    /**
     * The account is only requested after the API call succeeds. If no registered account is
     * available, mapCatching turns the result into a failure even though the response arrived.
     */
    private suspend fun fetchProfileList() = withContext(Dispatchers.IO) {
        runRequestCatching { profileApi.getProfileList() }.mapCatching { profileListResponse ->
            profileListResponse.toEntity(
                account = accountRepository.requireRegisteredAccount().getOrThrow()
            )
        }
    }

    // endregion

    // Profile Detail

    override suspend fun getProfileDetail(profileId: String) = withContext(Dispatchers.IO) {
        // The account is checked before the list is loaded, so a missing account fails fast
        // without touching the cache.
        runCatching {
            val loggedAccount = accountRepository.requireRegisteredAccount().getOrThrow()
            val profileList = getProfileList().getOrThrow()
            fetchProfileDetail(
                profileId = profileId,
                profileList = profileList,
                account = loggedAccount
            ).getOrThrow()
        }
    }

    private suspend fun fetchProfileDetail(
        profileId: String,
        profileList: List<Profile>,
        account: Account.Registered
    ) = withContext(Dispatchers.IO) {
        // fetchProfileDetailDto already returns a Result. It is unwrapped and wrapped again so
        // that the entity mapping can run in mapCatching.
        runCatching { fetchProfileDetailDto(profileId).getOrThrow() }.mapCatching { profileDetailDto ->
            profileDetailDto.toEntity(
                profileList = profileList,
                account = account
            )
        }
    }

    private suspend fun fetchProfileDetailDto(profileId: String) = withContext(Dispatchers.IO) {
        runRequestCatching { profileApi.getProfileDetail(profileId) }
    }

    // Profile Managers

    override suspend fun getProfileManagers(profileId: String) = withContext(Dispatchers.IO) {
        runRequestCatching { profileApi.getProfileManagers(profileId) }.mapCatching { profileManagersResponse ->
            profileManagersResponse.toEntity()
        }
    }

    /**
     * The cache is cleared only on success, so the next getDefaultProfile call reads a fresh list
     * that reflects the new default.
     */
    override suspend fun setDefaultProfile(profileId: String) =
        runRequestCatching { profileApi.setDefaultProfile(profileId) }
            .onSuccess { resetState() }

    override suspend fun getDefaultProfile(): Result<Profile.Plain> =
        getProfileList().mapCatching { profileList ->
            findDefaultProfileOrThrow(profileList)
        }

    // Profile Update

    override suspend fun updateProfileContacts(
        profileId: String,
        payload: ProfileContactsUpdatePayload
    ) = withContext(Dispatchers.IO) {
        // Each payload subtype goes to its own update path, and only the address path compares old
        // and new values.
        when (payload) {
            is ProfileContactsUpdatePayload.Address ->
                updateProfileContactsAddress(profileId, payload)
            is ProfileContactsUpdatePayload.Contacts ->
                updateProfileContacts(profileId, payload)
        }
    }

    private suspend fun updateProfileContacts(
        profileId: String,
        payload: ProfileContactsUpdatePayload.Contacts
    ): Result<ProfileUpdateResult> {
        return runRequestCatching {
            // The current detail DTO is fetched first so that toRequestDtoOrNull can build the
            // request from it. When it returns null, no update request is sent, yet DataUpdated is
            // still returned.
            val previousProfile = fetchProfileDetailDto(profileId).getOrThrow()
            payload.toRequestDtoOrNull(profileDetailDto = previousProfile)?.let { request ->
                profileApi.updateProfileContactsData(profileId, request)
            }
            // The update call's response is not inspected
            return Result.success(ProfileUpdateResult.DataUpdated)
        }
    }

    internal suspend fun updateProfileContactsAddress(
        profileId: String,
        payload: ProfileContactsUpdatePayload.Address
    ): Result<ProfileUpdateResult> = runRequestCatching {
        profileApi.updateProfileContactsAddress(
            profileId = profileId,
            requestBody = payload.toRequestDto()
        )
    }.mapCatching {
        // The detail is read after the update request has completed. If reading it fails,
        // previousAddress is null and the comparison is made against null.
        val previousAddress = getProfileDetail(profileId).getOrNull()?.contacts?.address
        // For example, if the submitted complete address equals the stored one, the result is
        // NoDataChanged; any difference gives TakenInCharge.
        if (payload.placeAddress.completeAddress == previousAddress?.completeAddress)
            ProfileUpdateResult.Address.NoDataChanged else ProfileUpdateResult.Address.TakenInCharge
    }

    override suspend fun updateProfileConsents(
        profileId: String,
        payload: ConsentsUpdatePayload.Account
    ) = withContext(Dispatchers.IO) {
        runCatching {
            // Ownership is read from the cached profile list, not from a fresh detail call.
            val profile = getProfile(profileId).getOrThrow()
            // The double negation reduces to isOwnedByAccount, so consents are updated only for
            // profiles the account owns.
            if (!profile.isOwnedByAccount.not()) {
                // Consents are updated through the account repository, so the profile id is used
                // only for the ownership check.
                accountRepository.updateConsents(payload = payload).getOrThrow()
                ProfileUpdateResult.DataUpdated
            } else {
                throw UnsupportedOperationException("Cannot change profile consents for a not owned profile")
            }
        }
    }

    private companion object {
        const val CACHE_SIZE = 50
        /**
         * The identifier is random and generated once per companion initialisation, so the cache
         * key changes every time the process starts. The entry declares a validity of five
         * minutes.
         */
        val getProfileListCacheIdentifier = object : Cacheable {
            override val identifier: String = generateRandomAlphaNumeric(length = 20)
            override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(5)
        }
    }

    /**
     * The first favourite profile wins. For example, in [A, B(favourite), C] the result is B; with
     * no favourite it is A; an empty list throws ProfileNotFoundException, which
     * getDefaultProfile's mapCatching turns into a failure.
     */
    private fun findDefaultProfileOrThrow(profileList: List<Profile.Plain>) =
        profileList.firstOrNull { profile -> profile.isFavourite }
            ?: profileList.firstOrNull()
            ?: throw ProfileNotFoundException()
}
