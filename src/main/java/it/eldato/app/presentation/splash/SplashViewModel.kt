/*
 * Decides where the splash screen leads, and emits one-shot navigation or app-update events as
 * LiveData. On each resume it checks the wall screen: if no action has been recorded, it asks
 * whether the wall screen is active; otherwise SKIP or DISMISS move on and UPDATE emits a store
 * intent. Moving on checks onboarding. Once onboarding is done, it is stored as done and the
 * session is read after a three-second delay to choose between home and access. The action
 * recorded by actionWallScreen stays until onDestroy clears it, so the next resume acts on it.
 */
package it.eldato.app.presentation.splash

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.utils.coroutines.SingleLaunchJob
import it.eldato.app.business.authentication.session.SessionInteractor
import it.eldato.app.business.onboarding.OnboardingInteractor
import it.eldato.app.business.wallScreen.WallScreenInteractor
import it.eldato.app.entity.session.Session
import it.eldato.app.entity.wallScreen.WallScreenAction
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
	application: Application,
	private val sessionInteractor: SessionInteractor,
	private val wallScreenInteractor: WallScreenInteractor,
	private val onboardingInteractor: OnboardingInteractor,
) : HeraBaseViewModel(application) {

	interface Direction {
		data object ToHome : Direction
		data object ToAccess : Direction
		data object ToOnboarding : Direction
		data object ToWallScreen : Direction
	}

	private val splashDelayInMillis = 3_000L
	private val _navigateTo = MutableSingleLiveEvent<Direction>()
	val navigateTo: LiveData<Direction> = _navigateTo
	private val _actionUpdateApp = MutableSingleLiveEvent<Intent>()
	val actionUpdateApp: LiveData<Intent> = _actionUpdateApp
	/**
	 * Null means no wall-screen answer has been recorded yet. It is set by actionWallScreen and
	 * cleared in onDestroy.
	 */
	private var wallScreenAction: WallScreenAction? = null
	private val checkWallScreenJob = SingleLaunchJob(viewModelScope)

	override fun onResume(owner: LifecycleOwner) {
		checkWallScreen()
	}

	override fun onDestroy(owner: LifecycleOwner) {
		wallScreenAction = null
	}

	fun actionWallScreen(wallScreenAction: WallScreenAction) {
		this.wallScreenAction = wallScreenAction
	}

	/**
	 * Also called from checkIfOnboardingIsNeeded when onboarding is already done, so the flag is
	 * written again before the session check.
	 */
	fun setOnboardingDone()= viewModelScope.launch {
		onboardingInteractor.setOnboardingDone(isDone = true)
		checkSession()
	}

	private fun checkWallScreen() {
		checkWallScreenJob.launch {
			when (wallScreenAction) {
				null -> {
					val isWallScreenActive = wallScreenInteractor.isWallScreenActive()
					if (isWallScreenActive) {
						emitNavigateTo(Direction.ToWallScreen)
					} else {
						skipWallScreen()
					}
				}
				WallScreenAction.SKIP,
				WallScreenAction.DISMISS -> {
					skipWallScreen()
				}
				WallScreenAction.UPDATE -> {
					emitUpdateApp()
				}
			}

		}
	}

	private fun checkIfOnboardingIsNeeded() = viewModelScope.launch {
		val isOnboardingDone = onboardingInteractor.isOnboardingDone()
		when (isOnboardingDone) {
			true -> {
				setOnboardingDone()
			}
			false -> {
				emitNavigateTo(Direction.ToOnboarding)
			}
		}

	}

	private fun checkSession() = viewModelScope.launch {
		// The 3_000 ms delay keeps the splash visible before a direction is chosen. Guest and
		// Authenticated both go to home, and only Unauthenticated goes to access.
		delay(splashDelayInMillis)
		when (sessionInteractor.session) {
			Session.Guest,
			Session.Authenticated -> {
				emitNavigateTo(Direction.ToHome)
			}
			Session.Unauthenticated -> {
				emitNavigateTo(Direction.ToAccess)
			}
		}
	}

	private fun skipWallScreen() = checkIfOnboardingIsNeeded()

	private fun emitNavigateTo(direction: Direction) {
		_navigateTo.value = direction
	}

	private fun emitUpdateApp() {
		// Built from this app's package name, so the update action targets the app's own store
		// page.
		_actionUpdateApp.value = IntentUtils.buildOpenPlayStoreIntent("it.eldato.app")
	}

}
