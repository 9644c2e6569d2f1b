/*
 * Declares the suspend operations the support feature uses to select a profile, read its detail,
 * contact numbers and supplies, and check whether WhatsApp, chat, call-back or a city service is
 * available. Each suspend call wraps its outcome in Result.
 */
package it.eldato.app.business.support.utils

import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportCityServiceAvailability
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportProfile

interface SupportUtilsInteractor {
    suspend fun setSelectedProfile(profileId: String): Result<Unit>
    suspend fun getProfileList(): Result<List<SupportProfile>>
    /**
     * The non-null result type means this yields a profile or a failure even in cases where
     * getSelectedProfile would give null.
     */
    suspend fun getSelectedProfileOrCurrent(): Result<SupportProfile>
    suspend fun getSelectedProfile(): Result<SupportProfile?>
    suspend fun getSelectedProfileDetail(): Result<Profile.Detail?>
    suspend fun getContactPhoneNumbers(): Result<List<String>>
    suspend fun checkWhatsAppAvailability(category: SupportCategory): Result<SupportOptionCheck.WhatsApp>
    suspend fun checkChatAvailability(category: SupportCategory): Result<SupportOptionCheck.Chat>
    suspend fun checkCallMeBackAvailability(category: SupportCategory): Result<SupportOptionCheck.CallMeBack>
    suspend fun checkCityServiceAvailability(city: String): Result<SupportCityServiceAvailability>

    /**
     * The filter defaults to null, so callers may omit it.
     */
    suspend fun getSupplyListForProfile(filter: SupplyListFilterPayload? = null): Result<List<Supply.Plain>>

    /**
     * This is neither suspend nor Result-returning, so it can be called outside a coroutine and
     * reports no failure.
     */
    fun resetSelectedProfile()
}
