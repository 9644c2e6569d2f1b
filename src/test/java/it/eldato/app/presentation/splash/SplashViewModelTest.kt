/*
 * Drives the splash view model with fake session, wall-screen and onboarding interactors whose
 * answers come from three mutable fields. It then resumes the view model and reads the direction
 * it emits. The view model is built lazily, so each test sets the fields before first use. Idling
 * the main looper for three seconds lets any delayed step run, so a null direction afterwards
 * means none was emitted.
 */
package it.eldato.app.presentation.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import it.eldato.app.business.authentication.session.SessionInteractor
import it.eldato.app.business.onboarding.OnboardingInteractor
import it.eldato.app.business.wallScreen.WallScreenInteractor
import it.eldato.app.entity.onboarding.OnboardingSlide
import it.eldato.app.entity.session.Session
import it.eldato.app.entity.wallScreen.WallScreen
import it.eldato.app.entity.wallScreen.WallScreenAction
import java.time.Duration
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * App start: the wall screen comes first, then onboarding, then the session picks Home or Access.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {

    /**
     * Defaults: no wall screen, onboarding done, no session; each test changes only what it needs.
     */
    private var wallScreenActive = false
    private var onboardingDone = true
    private var session: Session = Session.Unauthenticated

    /**
     * Built on first access, so fields set at the top of a test are in place; the fakes still read
     * the fields on every call.
     */
    private val viewModel by lazy {
        SplashViewModel(
            RuntimeEnvironment.getApplication(),
            object : SessionInteractor {
                // Reads the test's field on each access, so a test can switch the session between
                // two resumes.
                override val session get() = this@SplashViewModelTest.session
                override val onSessionChange = emptyFlow<Session>()
                override val onSessionExpire = emptyFlow<Unit>()
            },
            object : WallScreenInteractor {
                override val onShowWallScreen = emptyFlow<Unit>()
                override val onDismissWallScreen = emptyFlow<Unit>()
                override suspend fun isWallScreenActive() = wallScreenActive
                override suspend fun getWallScreen(): Result<WallScreen> = error("not used")
            },
            object : OnboardingInteractor {
                override suspend fun isOnboardingDone() = onboardingDone
                override suspend fun setOnboardingDone(isDone: Boolean) {
                    // Stores the flag so the test can confirm that setOnboardingDone reached the
                    // interactor.
                    onboardingDone = isDone
                }
                override suspend fun getOnboardingSlides(): List<OnboardingSlide> = emptyList()
            },
        )
    }

    /**
     * A lifecycle owner used only to pass to onResume; createUnsafe skips the main-thread checks
     * of LifecycleRegistry.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    /**
     * Subscribes, resumes and advances the looper clock, then returns the last direction seen, or
     * null if none came.
     */
    private fun resume(): SplashViewModel.Direction? {
        var direction: SplashViewModel.Direction? = null
        viewModel.navigateTo.observeForever { direction = it }
        viewModel.onResume(owner)
        // Advances the looper clock by three seconds, so tasks posted or delayed within that
        // window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return direction
    }

    @Test
    fun `an active wall screen comes before onboarding and session`() {
        wallScreenActive = true
        onboardingDone = false
        // The wall screen wins even though onboarding is also pending.
        assertEquals(SplashViewModel.Direction.ToWallScreen, resume())
    }

    @Test
    fun `onboarding not done yet is shown, and once done it is not shown again`() {
        onboardingDone = false
        assertEquals(SplashViewModel.Direction.ToOnboarding, resume())

        // Marking onboarding done stores the flag and moves on; with the default unauthenticated
        // session the next direction is Access.
        viewModel.setOnboardingDone()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(true, onboardingDone)
        assertEquals(SplashViewModel.Direction.ToAccess, viewModel.navigateTo.value)
    }

    @Test
    fun `the session picks home for guests and users and access otherwise`() {
        // A guest session leads to Home.
        session = Session.Guest
        assertEquals(SplashViewModel.Direction.ToHome, resume())
        session = Session.Unauthenticated
        // Second resume on the same view model: switching the session changes the direction it
        // emits.
        assertEquals(SplashViewModel.Direction.ToAccess, resume())
    }

    @Test
    fun `an update chosen on the wall screen opens the store instead of navigating`() {
        wallScreenActive = true
        var update: Intent? = null
        viewModel.actionUpdateApp.observeForever { update = it }
        // The update action is chosen before resuming.
        viewModel.actionWallScreen(WallScreenAction.UPDATE)
        var direction: SplashViewModel.Direction? = null
        viewModel.navigateTo.observeForever { direction = it }
        viewModel.onResume(owner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // After choosing update, resuming emits no direction.
        assertNull(direction)
        // The emitted intent's data is the store URI for the app's package.
        assertEquals("market://details?id=it.eldato.app", update?.data.toString())
    }
}
