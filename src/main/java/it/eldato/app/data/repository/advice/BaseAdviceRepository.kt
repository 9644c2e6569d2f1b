package it.eldato.app.data.repository.advice

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository

import javax.inject.Inject

open class BaseAdviceRepository @Inject constructor(
    private val currentProfileRepository: CurrentProfileRepository,
) {
    /**
     * @return the current profile id, or null if the current profile can't be retrieved
     */
    protected suspend fun getProfileId(): String? {
        // A failure from getCurrentProfile also yields null, so callers can't tell it from a
        // missing profile.
        return currentProfileRepository.getCurrentProfile().getOrNull()?.id
    }
}
