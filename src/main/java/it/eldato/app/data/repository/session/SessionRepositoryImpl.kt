/*
 * Adapts the internal session repository to the public SessionRepository interface: the current
 * session, change and single-read values are converted with toSessionEntity, while expiry events
 * pass through unchanged.
 */
package it.eldato.app.data.repository.session

import it.eldato.app.data.source.local.dto.toSessionEntity
import it.eldato.app.dataaccess.repository.authentication.session.SessionRepository
import it.eldato.app.entity.session.Session
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SessionRepositoryImpl
    @Inject
    constructor(private val internalSessionRepository: InternalSessionRepository) : SessionRepository {
        override val currentSession: Flow<Session> =
            internalSessionRepository.currentSession.map { it.toSessionEntity() }

        override val onSessionChange: Flow<Session> =
            internalSessionRepository.onSessionChange.map { it.toSessionEntity() }

        override val onSessionExpire: Flow<Unit> =
            internalSessionRepository.onSessionExpire

        // A getter rather than a stored value, so every read calls getSession again and converts
        // it afresh.
        override val session: Session
            get() = internalSessionRepository.getSession().toSessionEntity()
    }
