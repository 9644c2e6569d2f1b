/*
 * Keeps the support section's profile selection in memory and runs support availability checks
 * against the remote support API for a resolved profile id. The selected profile and its detail
 * live in two mutable fields. setSelectedProfile fills them, and resetState clears them;
 * resetState also runs whenever the logout flow emits, collected on the app lifecycle. Each
 * availability check switches to the IO dispatcher and resolves the profile id through
 * requireProfileId inside the runRequestCatching block. It then maps the response to an entity
 * inside mapCatching, so errors thrown while mapping come back as a failed Result.
 */
package it.eldato.app.data.repository.support

import it.eldato.app.data.coroutines.AppLifecycle
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.network.runRequestCatching
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository
import it.eldato.app.data.source.remote.api.SupportApi
import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportTypeDef
import it.eldato.app.data.source.remote.dto.support.toCheckChatEntityOrThrow
import it.eldato.app.data.source.remote.dto.support.toEntity
import it.eldato.app.data.source.remote.dto.support.toCheckCallMeBackEntity
import it.eldato.app.data.source.remote.dto.support.toCheckWhatsAppEntity
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportCityServiceAvailability
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.buildSupportProfileManager
import it.eldato.app.entity.support.toSupportProfiles
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * logoutRepository is a plain constructor parameter, not a field: it is only needed once, to start
 * the logout subscription.
 */
internal class SupportUtilsRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val supportApi: SupportApi,
    private val profileRepository: ProfileRepository,
    private val currentProfileRepository: CurrentProfileRepository,
    private val accountRepository: AccountRepository,
    private val labelTranscodingRepository: LabelTranscodingRepository,
    @AppLifecycle private val appLifecycle: Lifecycle,
    logoutRepository: LogoutRepository,
) : SupportUtilsRepository {

    /**
     * When null, profile id resolution falls back to the current profile.
     */
    private var selectedProfile: SupportProfile? = null
    /**
     * Only filled for SupportProfile.Plain selections; stays null for a Manager or an unmatched
     * id.
     */
    private var selectedProfileDetail: Profile.Detail? = null

    init {
        // Subscribing at construction ties the reset to every logout for the lifetime of this
        // instance.
        subscribeToLogout(logoutRepository)
    }

    private fun subscribeToLogout(logoutRepository: LogoutRepository) {
        logoutRepository.onLogout.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    override fun resetState() {
        selectedProfile = null
        selectedProfileDetail = null
    }

    /**
     * If no listed profile has profileId, selectedProfile becomes null and no detail is fetched.
     * selectedProfile is assigned before the detail fetch, so a failed fetch returns a failure but
     * leaves the new profile selected with a null detail.
     */
    override suspend fun setSelectedProfile(profileId: String) = runCatching {
        val profile = getProfileList().getOrThrow().find { it.id == profileId }
        selectedProfile = profile
        // Clearing first keeps the previous profile's detail from outliving the switch to a
        // Manager or a failed fetch.
        selectedProfileDetail = null
        if (profile is SupportProfile.Plain) setSelectedProfileDetail(profileId)
    }

    override fun resetSelectedProfile() {
        resetState()
    }

    override suspend fun getSelectedProfile() = Result.success(selectedProfile)

    // Without any profile, the account manager is the only support profile
    override suspend fun getProfileList() =
        profileRepository.getProfileList().mapCatching { profiles -> profiles.toSupportProfiles().takeIf { profiles.isNotEmpty() } ?: listOf(getSupportProfileManager().getOrThrow()) }

    /**
     * Unlike requireProfileId, this throws directly instead of returning a Result. The cast throws
     * ClassCastException when no profile is selected and the current profile is not Profile.Plain.
     */
    override suspend fun requireSelectedProfileIdOrCurrent(): String {
        if (accountRepository.isProspectAccount()) {
            return DEFAULT_PROFILE_ID_PROSPECT
        }
        return (selectedProfile?.id ?: (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id)
    }

    override suspend fun getSelectedProfileDetail() = Result.success(selectedProfileDetail)

    /**
     * Collects non-blank numbers in a fixed order: phoneNumber, phoneNumberSecondary,
     * mobilePhoneNumber, mobilePhoneNumberSecondary. distinct then keeps each number's first
     * occurrence, so "123", "", "123", "456" yields ["123", "456"].
     */
    override suspend fun getContactPhoneNumbers() = withContext(Dispatchers.IO) {
        runCatching {
            profileRepository.getProfileDetail(requireProfileId()).getOrThrow().contacts.run {
                mutableListOf<String>().apply {
                    phoneNumber?.takeIf { it.isNotBlank() }?.let { add(it) }
                    phoneNumberSecondary?.takeIf { it.isNotBlank() }?.let { add(it) }
                    mobilePhoneNumber?.takeIf { it.isNotBlank() }?.let { add(it) }
                    mobilePhoneNumberSecondary?.takeIf { it.isNotBlank() }?.let { add(it) }
                }.distinct()
            }
        }
    }

    /**
     * Guest accounts have no profile id and fail with IllegalArgumentException. Registered
     * accounts resolve it through requireProfileIdForRegisteredAccount.
     */
    override suspend fun requireProfileId(): String =
        when (val account = accountRepository.getAccount().getOrThrow()) {
            is Account.Registered -> account.requireProfileIdForRegisteredAccount()
            is Account.Guest -> throw IllegalArgumentException("Profile id for guest does not exist")
        }

    /**
     * Sends the category title to the chat check; mapping also needs app resources.
     */
    override suspend fun checkChatAvailability(category: SupportCategory) =
        withContext(Dispatchers.IO) {
            runRequestCatching { supportApi.checkChatService(requireProfileId(), category.title) }
                .mapCatching { it.toCheckChatEntityOrThrow(appContext.resources) }
        }

    override suspend fun checkCallMeBackAvailability(category: SupportCategory) =
        withContext(Dispatchers.IO) {
            // The callback endpoint returns one option per support type. The option whose type
            // equals the category's supportType, converted by SupportTypeDef.fromEntity, is
            // chosen. If none matches, the EntityNotFoundException is caught by mapCatching and
            // returned as a failure.
            runRequestCatching { supportApi.checkCallbackService(requireProfileId()) }
                .mapCatching { options ->
                    options.find { it.supportType == SupportTypeDef.fromEntity(category.supportType) }
                        ?.toCheckCallMeBackEntity()
                        ?: throw EntityNotFoundException(SupportOptionCheck.CallMeBack::class)
                }
        }

    override suspend fun checkWhatsAppAvailability(category: SupportCategory) =
        withContext(Dispatchers.IO) {
            // Uses the same option matching as the call-me-back check. The currently selected
            // profile, possibly null, and the category title are also passed into the entity
            // mapping.
            runRequestCatching { supportApi.checkWhatsAppService(requireProfileId()) }
                .mapCatching { options ->
                    val profile = getSelectedProfile().getOrThrow()
                    options
                        .find { it.supportType == SupportTypeDef.fromEntity(category.supportType) }
                        ?.toCheckWhatsAppEntity(
                            appContext.resources,
                            profile,
                            category.title,
                        ) ?: throw EntityNotFoundException(SupportOptionCheck.WhatsApp::class)
                }
        }

    override suspend fun checkEnvironmentAvailability() =
        withContext(Dispatchers.IO) {
            runRequestCatching { supportApi.checkEnvironmentService(requireProfileId()) }
                .mapCatching { it.toEntity() }
        }

    override suspend fun checkCityServiceAvailability(city: String) =
        withContext(Dispatchers.IO) {
            // The explicit type arguments fix the mapped Result type. The label lookups are passed
            // as function references so the mapper can transcode values and sub-values.
            runRequestCatching { supportApi.cityServiceAvailability(requireProfileId(), city) }
                .mapCatching<SupportCityServiceAvailability, _> {
                    it.toEntity(
                        labelTranscodingRepository::getValue,
                        labelTranscodingRepository::getSubValue,
                    )
                }
        }

    /**
     * @return [DEFAULT_PROFILE_ID_PROSPECT] if [Account.Registered.isProspect], selected [SupportProfile] id if set
     *   otherwise the current [Profile.Plain.id]
     */
    private suspend fun Account.Registered.requireProfileIdForRegisteredAccount(): String =
        if (isProspect) {
            DEFAULT_PROFILE_ID_PROSPECT
        } else {
            // The cast throws ClassCastException if nothing is selected and the current profile is
            // not Profile.Plain.
            selectedProfile?.id ?: (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id
        }

    private suspend fun setSelectedProfileDetail(profileId: String) {
        // getOrThrow lets a failed detail fetch propagate into setSelectedProfile's runCatching.
        selectedProfileDetail = profileRepository.getProfileDetail(profileId).getOrThrow()
    }

    private suspend fun getSupportProfileManager(): Result<SupportProfile.Manager> {
        // A failure from requireRegisteredAccount passes through unchanged. In getProfileList,
        // getOrThrow inside mapCatching turns it into a failed profile list.
        return accountRepository.requireRegisteredAccount().mapCatching { buildSupportProfileManager(it) }
    }

    companion object {
        /**
         * Fixed id returned for prospect accounts instead of a real profile id.
         */
        private const val DEFAULT_PROFILE_ID_PROSPECT = "prospect"
    }
}
