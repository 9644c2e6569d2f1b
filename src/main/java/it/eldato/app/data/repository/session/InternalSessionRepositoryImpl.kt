/*
 * Keeps the user session in SessionStorage and republishes changes on shared flows, emitting from
 * coroutines launched in the app lifecycle scope. setSession is the single write path: it clears
 * any pending session, saves the new one, then emits it on onSessionChange and currentSession. A
 * pending authenticated session lives only in memory until confirmPendingSession passes it to
 * setSession. Logout events and setSessionAsExpired both go through setSession with
 * Unauthenticated.
 */
package it.eldato.app.data.repository.session

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.ey.androidutils.flow.collectOnCreated

import it.eldato.app.data.repository.session.storage.SessionStorage
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.entity.common.error.EntityNotFoundException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds information about the current user session.
 */
internal class InternalSessionRepositoryImpl
@Inject
constructor(
    private val sessionStorage: SessionStorage,
    logoutRepository: LogoutRepository,
    @AppLifecycle private val appLifecycle: Lifecycle,
) : InternalSessionRepository {

    private var pendingAuthenticatedSessionDto: SessionDto.Authenticated? = null

    // replay = 1 lets late collectors get the latest session at once; init seeds it with the
    // stored session.
    override val currentSession = MutableSharedFlow<SessionDto>(replay = 1)

    // There is no replay, so a change emitted while nobody collects is lost.
    override val onSessionChange = MutableSharedFlow<SessionDto>()

    override val onSessionExpire = MutableSharedFlow<Unit>()

    init {
        logoutRepository.subscribeToLogout()
        populateCurrentSessionFlow()
    }

    override fun getPendingAuthenticatedSession() = pendingAuthenticatedSessionDto

    override fun getSession(): SessionDto = sessionStorage.session

    private fun populateCurrentSessionFlow() = emitCurrentSessionFlow(getSession())

    private fun LogoutRepository.subscribeToLogout() {
        onLogout.collectOnCreated(appLifecycle) {
            setSession(SessionDto.Unauthenticated)
        }
    }

    override fun setSession(session: SessionDto) {
        // Any write, including a logout or an expiry, discards an unconfirmed pending session.
        pendingAuthenticatedSessionDto = null

        sessionStorage.session = session
        emitOnSessionChangeFlow(session)
        emitCurrentSessionFlow(session)
    }

    override fun setPendingAuthenticatedSession(session: SessionDto.Authenticated) {
        pendingAuthenticatedSessionDto = session
    }

    override fun confirmPendingSession() {
        // Does nothing when no session is pending.
        pendingAuthenticatedSessionDto?.let { setSession(it) }
    }

    @Throws(EntityNotFoundException::class)
    override fun requireAuthenticatedSession(): SessionDto.Authenticated {
        // as? turns a non-authenticated session into null, which leads to the exception.
        return getSession() as? SessionDto.Authenticated
            ?: throw EntityNotFoundException(SessionDto.Authenticated::class)
    }

    override fun setSessionAsExpired() {
        setSession(SessionDto.Unauthenticated)
        // Expiry is signalled only after the stored session is already Unauthenticated.
        emitOnSessionExpireFlow()
    }

    // Launching lets non-suspending setters publish; once the lifecycle scope is cancelled,
    // nothing more is emitted.
    private fun emitOnSessionChangeFlow(sessionDto: SessionDto) = appLifecycle.coroutineScope.launch {
        onSessionChange.emit(sessionDto)
    }

    private fun emitCurrentSessionFlow(sessionDto: SessionDto) = appLifecycle.coroutineScope.launch {
        currentSession.emit(sessionDto)
    }

    private fun emitOnSessionExpireFlow() = appLifecycle.coroutineScope.launch {
        onSessionExpire.emit(Unit)
    }
}
