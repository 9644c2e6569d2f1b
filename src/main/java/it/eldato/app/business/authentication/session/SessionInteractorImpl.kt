/*
 * Implements SessionInteractor by exposing what SessionRepository provides, with no logic of its
 * own.
 */
package it.eldato.app.business.authentication.session

import it.eldato.app.dataaccess.repository.authentication.session.SessionRepository
import it.eldato.app.entity.session.Session
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SessionInteractorImpl @Inject constructor(
    private val sessionRepository: SessionRepository
) : SessionInteractor {
    /**
     * This is a getter, so every read asks the repository again instead of keeping a value taken
     * at construction.
     */
    override val session: Session
        get() = sessionRepository.session

    /**
     * Unlike session, this flow reference is read from the repository once, when the object is
     * built.
     */
    override val onSessionChange: Flow<Session> = sessionRepository.onSessionChange

    override val onSessionExpire: Flow<Unit> = sessionRepository.onSessionExpire
}
