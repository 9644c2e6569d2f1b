/*
 * Declares profile linking and unlinking as suspending, Result-returning calls, plus a SharedFlow
 * of ProfileLinkEvent for observers.
 */
package it.eldato.app.dataaccess.repository.profile

import it.eldato.app.entity.account.ProfileLinkPayload
import it.eldato.app.entity.account.ProfileLinkResult
import it.eldato.app.entity.profile.ProfileLinkEvent
import kotlinx.coroutines.flow.SharedFlow

interface ProfileLinkingRepository {
    /**
     * As a SharedFlow, each emitted event goes to every collector active at that moment.
     */
    val onProfileLinkEvent: SharedFlow<ProfileLinkEvent>
    suspend fun linkProfile(payload: ProfileLinkPayload): Result<ProfileLinkResult>
    suspend fun unlinkProfile(profileId: String): Result<Unit>
}
