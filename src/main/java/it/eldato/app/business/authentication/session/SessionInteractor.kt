/*
 * Declares read access to the current session, plus streams that announce session changes and
 * session expiry.
 */
package it.eldato.app.business.authentication.session

import it.eldato.app.entity.session.Session
import kotlinx.coroutines.flow.Flow

interface SessionInteractor {
    val session: Session
    val onSessionChange: Flow<Session>
    val onSessionExpire: Flow<Unit>
}
