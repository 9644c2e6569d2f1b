/*
 * Declares helpers for support flows: contact numbers, profile selection, and availability checks
 * for chat, WhatsApp, call-me-back, city services and environment reporting. Most calls are
 * suspending and return Result. requireProfileId and requireSelectedProfileIdOrCurrent return a
 * bare String, and resetSelectedProfile is not suspending.
 */
package it.eldato.app.dataaccess.repository.support

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportCityServiceAvailability
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportProfile

interface SupportUtilsRepository : BaseRepository {
    suspend fun getContactPhoneNumbers(): Result<List<String>>

    suspend fun getProfileList(): Result<List<SupportProfile>>

    suspend fun setSelectedProfile(profileId: String): Result<Unit>

    suspend fun requireProfileId(): String

    /**
     * A successful result can still hold null when no profile is selected, and
     * getSelectedProfileDetail can likewise succeed with null.
     */
    suspend fun getSelectedProfile(): Result<SupportProfile?>

    suspend fun requireSelectedProfileIdOrCurrent(): String

    suspend fun getSelectedProfileDetail(): Result<Profile.Detail?>

    suspend fun checkChatAvailability(category: SupportCategory): Result<SupportOptionCheck.Chat>

    suspend fun checkWhatsAppAvailability(category: SupportCategory): Result<SupportOptionCheck.WhatsApp>

    suspend fun checkCityServiceAvailability(city: String): Result<SupportCityServiceAvailability>

    suspend fun checkEnvironmentAvailability(): Result<Boolean>

    suspend fun checkCallMeBackAvailability(category: SupportCategory): Result<SupportOptionCheck.CallMeBack>

    fun resetSelectedProfile()
}
