/*
 * Implements the support interactor, forwarding most calls unchanged to the support repository:
 * profile selection, contact numbers and availability checks. Two methods combine sources:
 * getSelectedProfileOrCurrent converts the current profile into a SupportProfile when needed, and
 * getSupplyListForProfile reads the selected profile's id before querying the supply repository.
 * Selection state is read and written only through the support repository, so setSelectedProfile
 * and resetSelectedProfile affect what later reads return.
 */
package it.eldato.app.business.support.utils

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportCityServiceAvailability
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.toSupportProfile
import javax.inject.Inject

/**
 * The class keeps no fields beyond its three injected repositories.
 */
class SupportUtilsInteractorImpl @Inject constructor(
    private val supportUtilsRepository: SupportUtilsRepository,
    private val supplyRepository: SupplyRepository,
    private val currentProfileRepository: CurrentProfileRepository,
) : SupportUtilsInteractor {

    override suspend fun getSelectedProfile(): Result<SupportProfile?> =
        supportUtilsRepository.getSelectedProfile()

    override suspend fun getSelectedProfileDetail(): Result<Profile.Detail?> =
        supportUtilsRepository.getSelectedProfileDetail()

    // Falls back to the current profile when no profile is selected or the lookup failed.
    override suspend fun getSelectedProfileOrCurrent(): Result<SupportProfile> {
        // runCatching turns an exception from getOrThrow, thrown when the current-profile lookup
        // fails, into a failed Result instead of letting it escape. A failure from the
        // selected-profile read is only treated as absent.
        return runCatching {
            supportUtilsRepository.getSelectedProfile().getOrNull()
                ?: currentProfileRepository.getCurrentProfile().getOrThrow().toSupportProfile()
        }
    }

    override suspend fun setSelectedProfile(profileId: String): Result<Unit> =
        supportUtilsRepository.setSelectedProfile(profileId)

    override suspend fun getProfileList(): Result<List<SupportProfile>> =
        supportUtilsRepository.getProfileList()

    /**
     * Unlike the other members this is not suspend, so it can be called outside a coroutine.
     */
    override fun resetSelectedProfile() = supportUtilsRepository.resetSelectedProfile()

    override suspend fun getSupplyListForProfile(filter: SupplyListFilterPayload?): Result<List<Supply.Plain>> {
        // A failed profile lookup comes back as a failed Result. When no profile is selected, an
        // empty id is passed on.
        val profileId = getSelectedProfile().getOrElse { return Result.failure(it) }?.id ?: ""
        return supplyRepository.getSupplyListForProfile(profileId, filter)
    }

    override suspend fun getContactPhoneNumbers(): Result<List<String>> =
        supportUtilsRepository.getContactPhoneNumbers()

    /**
     * Each check takes the category and returns its own SupportOptionCheck subtype.
     */
    override suspend fun checkCallMeBackAvailability(category: SupportCategory): Result<SupportOptionCheck.CallMeBack> =
        supportUtilsRepository.checkCallMeBackAvailability(category)

    override suspend fun checkWhatsAppAvailability(category: SupportCategory): Result<SupportOptionCheck.WhatsApp> =
        supportUtilsRepository.checkWhatsAppAvailability(category)

    override suspend fun checkChatAvailability(category: SupportCategory): Result<SupportOptionCheck.Chat> =
        supportUtilsRepository.checkChatAvailability(category)

    override suspend fun checkCityServiceAvailability(city: String): Result<SupportCityServiceAvailability> =
        supportUtilsRepository.checkCityServiceAvailability(city)
}
