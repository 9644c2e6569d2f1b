package it.eldato.app.data.repository.session

import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.entity.common.error.EntityNotFoundException

import kotlinx.coroutines.flow.Flow

/**
 * A pending authenticated session is only a candidate until confirmPendingSession stores it.
 * Setting any other session in between discards it, so that stale session can no longer be
 * confirmed. Expiry first stores an unauthenticated session and then signals onSessionExpire, so
 * expiry collectors read the reset session from getSession.
 */
interface InternalSessionRepository {

    /**
     * Provide the [SessionDto] associated to the [SessionStorage] content.
     */
    fun getSession(): SessionDto

    /**
     * Return the current authenticated session, or throw an [EntityNotFoundException] error otherwise.
     */
    @Throws(EntityNotFoundException::class)
    fun requireAuthenticatedSession(): SessionDto.Authenticated

    /**
     * Emits the current [SessionDto], starting from the stored one.
     */
    val currentSession: Flow<SessionDto>

    /**
     * The method accepts and stores the input [session] as a new [SessionDto],
     * sending the [onSessionChange] and [currentSession] flow events with
     * the new input [SessionDto].
     */
    fun setSession(session: SessionDto)

    /**
     * Get the latest authenticated session with pending confirm.
     */
    fun getPendingAuthenticatedSession(): SessionDto.Authenticated?

    /**
     * Accepts a [SessionDto.Authenticated] pending the user to activate authenticated session flow.
     */
    fun setPendingAuthenticatedSession(session: SessionDto.Authenticated)

    /**
     * The method set the latest pending session with [SessionDto.Authenticated] if any is set.
     */
    fun confirmPendingSession()

    /**
     * Emits every [SessionDto] that is set.
     */
    val onSessionChange: Flow<SessionDto>

    /**
     * The flow emit an event when session expired.
     */
    val onSessionExpire: Flow<Unit>

    /**
     * Communicated session has expired.
     */
    fun setSessionAsExpired()
}
