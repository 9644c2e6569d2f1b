package it.eldato.app.dataaccess.repository.authentication.session

import it.eldato.app.entity.session.Session
import kotlinx.coroutines.flow.Flow

/**
 * Repository for the current session, exposed both as a snapshot and as flows of its changes and
 * expiry.
 */
interface SessionRepository {
    /**
     * Fresh session info.
     */
    val session: Session

    /**
     * Flow of session info.
     */
    val currentSession: Flow<Session>

    /**
     * Flow of session on expire.
     */
    val onSessionExpire: Flow<Unit>

    /**
     * Flow of session on change.
     */
    val onSessionChange: Flow<Session>
}
