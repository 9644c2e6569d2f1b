/*
 * Runs InternalSessionRepositoryImpl against a real preference-backed SessionStorageImpl under
 * Robolectric. It checks that a saved session is read back by fresh repository instances, that a
 * pending login session takes effect only once confirmed, and that expiry resets the session and
 * emits on onSessionExpire. Each repository() call builds a new storage over the same
 * "sessionPreferences" file, so a value written through one instance is visible to the next.
 * Logout is an in-memory stub over a shared flow, the lifecycle is held at RESUMED, and
 * Dispatchers.Main is swapped for an unconfined test dispatcher around each test.
 */
package it.eldato.app.data.repository.session

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import it.eldato.app.data.repository.session.storage.SessionStorageImpl
import it.eldato.app.data.repository.storage.LocalPreferencesImpl
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.local.dto.SessionTokenDto
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.entity.session.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The session the app runs with: stored across restarts, confirmed only at the end of a login,
 * dropped on logout and on expiry.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStatesTest {

    /**
     * Shared flow with no replay and no buffer: emit suspends until any current collectors take
     * the value, and returns at once when there are none.
     */
    private val onLogout = MutableSharedFlow<Unit>()
    private val logoutRepository = object : LogoutRepository {
        override val onLogout = this@SessionStatesTest.onLogout
        // Wraps the Unit returned by the emit in a success result.
        override suspend fun logout() = Result.success(onLogout.emit(Unit))
    }
    /**
     * createUnsafe skips the main-thread check, so the test thread can build and change the
     * registry; the owner hands back this same registry, which is set to RESUMED before any
     * repository receives it.
     */
    private val lifecycle: LifecycleRegistry = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@SessionStatesTest.lifecycle
    }).apply { currentState = Lifecycle.State.RESUMED }

    private fun storage() = SessionStorageImpl(
        LocalPreferencesImpl(RuntimeEnvironment.getApplication(), "sessionPreferences"),
    )

    /**
     * A new repository and storage per call; the tests read through a second instance to show the
     * value lives in preferences rather than in a field.
     */
    private fun repository() = InternalSessionRepositoryImpl(storage(), logoutRepository, lifecycle)

    private val authenticated = SessionDto.Authenticated(SessionTokenDto("token-1"), "refresh-1")

    /**
     * Work started on Dispatchers.Main runs eagerly on the test thread while this is installed;
     * tearDown restores the real Main.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `the stored session survives a restart and reads back in every state`() {
        val repository = repository()
        // Expected starting state of the storage.
        assertEquals(SessionDto.Unauthenticated, repository.getSession())

        repository.setSession(authenticated)
        // Read through a new instance, so this checks persistence rather than a cached value.
        assertEquals(authenticated, repository().getSession())
        // SessionRepositoryImpl turns the stored Authenticated DTO into the entity-level
        // Session.Authenticated.
        assertEquals(Session.Authenticated, SessionRepositoryImpl(repository()).session)

        repository.setSession(SessionDto.Guest)
        assertEquals(SessionDto.Guest, repository().getSession())

        repository.setSession(SessionDto.Unauthenticated)
        // Read straight from storage, without the repository.
        assertEquals(SessionDto.Unauthenticated, storage().session)
    }

    @Test
    fun `a login session counts only once confirmed, and any other session set meanwhile discards it`() {
        val repository = repository()

        // The pending session is held aside; getSession keeps returning Unauthenticated until
        // confirmPendingSession moves it in.
        repository.setPendingAuthenticatedSession(authenticated)
        assertEquals(SessionDto.Unauthenticated, repository.getSession())
        repository.confirmPendingSession()
        assertEquals(authenticated, repository.getSession())
        assertEquals(authenticated, repository.requireAuthenticatedSession())

        repository.setPendingAuthenticatedSession(SessionDto.Authenticated(SessionTokenDto("token-2"), "refresh-2"))
        // Setting any session while one is pending clears the pending one, so the later confirm
        // has nothing to apply and Guest stays.
        repository.setSession(SessionDto.Guest)
        assertNull(repository.getPendingAuthenticatedSession())
        repository.confirmPendingSession()
        assertEquals(SessionDto.Guest, repository.getSession())
    }

    @Test
    fun `expiry ends the session and is announced`() = runTest {
        val repository = repository()
        repository.setSession(authenticated)
        // The collector starts eagerly on an unconfined dispatcher that shares the test scheduler,
        // so it is already subscribed when expiry emits; backgroundScope cancels it at the end if
        // it never completes.
        val expired = backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { repository.onSessionExpire.first() }
        repository.setSessionAsExpired()
        assertEquals(SessionDto.Unauthenticated, repository.getSession())
        // The currentSession flow shows the reset as well.
        assertEquals(SessionDto.Unauthenticated, repository.currentSession.first())
        assertTrue(expired.isCompleted)
    }
}
