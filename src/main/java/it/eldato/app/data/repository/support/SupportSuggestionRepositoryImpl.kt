/*
 * Sends a suggestion to the support API under the current profile's id; each stage runs inside
 * Result, so any failure skips later stages, is logged as a warning and is returned, not thrown.
 */
package it.eldato.app.data.repository.support

import com.ey.androidutils.network.runRequestCatching
import it.eldato.app.data.source.remote.api.SupportApi
import it.eldato.app.data.source.remote.dto.support.suggestion.SendSuggestionRequestDto
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.support.SupportSuggestionRepository
import it.eldato.app.entity.profile.Profile
import javax.inject.Inject
import timber.log.Timber

class SupportSuggestionRepositoryImpl @Inject constructor(
    private val supportApi: SupportApi,
    private var profileRepository: CurrentProfileRepository
) : SupportSuggestionRepository {

    override suspend fun sendSuggestion(suggestion: String): Result<Unit> {
        return runCatching {
            getProfileId()
        }.mapCatching { profileId ->
            val request = SendSuggestionRequestDto.build(suggestion)
            // runRequestCatching yields its own Result, which sits nested in the outer one until
            // the next step unwraps it.
            runRequestCatching {
                supportApi.sendSuggestion(profileId, request)
            }
        }.mapCatching { requestResult ->
            // A failed request is reported with a generic error instead of its own cause
            if (requestResult.isFailure) throw Exception("Operation failed")
        }.onFailure { error ->
            Timber.w("Error while sending suggestion: ${error.message}")
        }
    }

    /**
     * A failed profile lookup or a profile that is not Profile.Plain throws here, and
     * sendSuggestion's runCatching turns it into a failure.
     */
    private suspend fun getProfileId(): String {
        val profile = profileRepository.getCurrentProfile().getOrThrow()
        return (profile as Profile.Plain).id
    }
}
