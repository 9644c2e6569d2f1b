/*
 * Tests LoginViewModel through its public LiveData and actionLogin, using hand-written interactor
 * fakes and Robolectric so the main looper can be drained on demand. The LoginInteractor fake
 * records every payload in sent and returns whatever outcome holds. Each attempt therefore sets
 * the outcome, triggers the login, idles the looper and reads the one direction collected from
 * actionNavigateTo. Analytics is set through the generated members injector with a no-op
 * implementation, because the view model is built by hand and not by the dependency graph. JUnit
 * creates a fresh instance for each test method, so sent, outcome and directions start empty or at
 * their defaults in every test.
 */
package it.eldato.app.presentation.authentication.login

import android.app.Application
import android.os.Looper
import it.eldato.app.R
import it.eldato.app.business.analytics.AnalyticsInteractor
import it.eldato.app.business.authentication.login.LoginInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricCredentialsInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor
import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView
import it.eldato.app.entity.authentication.login.LoginAutocompleteData
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload
import it.eldato.app.entity.authentication.login.biometric.BiometricPromptDelegate
import it.eldato.app.presentation.authentication.login.LoginViewModel.Direction
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Login with username and password: only a valid form is sent, the last username is offered
 * again, and each outcome of the login leads to its own screen or message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    /**
     * Payloads that reached the interactor's login, in call order. If it stays empty, the form was
     * rejected before the interactor was called.
     */
    private val sent = mutableListOf<LoginPayload.Login>()
    /**
     * Result the fake login returns next. The login helper overwrites it before each attempt, so
     * the default success only matters if actionLogin is called some other way.
     */
    private var outcome: Result<Unit> = Result.success(Unit)
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Directions emitted by actionNavigateTo. The login helper clears it first, so what it returns
     * reflects only that one attempt.
     */
    private val directions = mutableListOf<Direction>()

    /**
     * Fake members that answer error("not used") throw if reached, so a test that wanders into an
     * unexpected path fails instead of passing on a made-up value.
     */
    private val viewModel = LoginViewModel(
        application,
        object : BiometricInteractor {
            // The biometric fake reports the feature as disabled and unavailable, so these tests
            // expect a plain credentials payload.
            override val authenticationLevel = 0
            // Reading status throws, so any access to it during these tests makes them fail.
            override val status get() = error("not used")
            override val isFeatureEnabled = false
            override suspend fun isBiometricAllowed() = false
            override fun canActivateLoginThroughBiometricAuthentication() = false
            override fun isBiometricAvailableOnDevice() = false
        },
        object : LoginInteractor {
            // Supplies the last username; the first test expects it to show up in email once the
            // looper has run.
            override suspend fun getLoginAutocompleteData() = Result.success(LoginAutocompleteData("last@user.it"))
            // The result is picked first and the payload recorded through also, so attempts that
            // end in failure are still counted in sent.
            override suspend fun login(payload: LoginPayload.Login) = outcome.also { sent += payload }
            override suspend fun proceedWithLogin(payload: LoginPayload): Result<Unit> = error("not used")
        },
        object : BiometricCredentialsInteractor {
            override fun hasLoginCredentialsStored() = false
            override suspend fun deleteStoredBiometricAuthentication() = Unit
            override suspend fun storeTouchIdCredentials(username: String, password: String, delegate: BiometricPromptDelegate): Result<Unit> = error("not used")
            override suspend fun storeTouchIdCredentialsWithValidation(username: String, password: String, delegate: BiometricPromptDelegate): Result<Unit> = error("not used")
        },
    ).also {
        // observeForever keeps the LiveData active without a lifecycle owner, so every direction
        // emitted during the test is collected.
        it.actionNavigateTo.observeForever { direction -> directions += direction }
        // Injected inside also, right after construction and before any test calls an action, so
        // tracking calls land on this no-op.
        HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(it, object : AnalyticsInteractor {
            override fun enable(enable: Boolean) = Unit
            override fun trackScreenView(event: AnalyticsScreenView) = Unit
            override fun trackEvent(event: AnalyticsEvent) = Unit
        })
    }

    /**
     * Runs one attempt and returns its direction. singleOrNull gives null both when nothing was
     * emitted and when more than one direction was. For example, InvalidCredentials emits nothing,
     * so the result is null.
     */
    private fun login(result: Result<Unit>): Direction? {
        directions.clear()
        outcome = result
        viewModel.actionLogin()
        // Runs the work actionLogin queued on the main looper, so directions, sent and error
        // values are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return directions.singleOrNull()
    }

    @Test
    fun `the last username is offered and a form without a valid email is not sent`() {
        // Runs the work queued while the view model was built, so the autocompleted username is in
        // email before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("last@user.it", viewModel.email.value)

        // Observed before the action, so the error LiveData is active and holds a value to read
        // afterwards.
        viewModel.emailError.observeForever { }
        viewModel.email.value = "not-an-email"
        viewModel.password.value = "secret"
        // An invalid email yields no direction; the next two checks confirm that nothing was sent
        // and that the format error is shown.
        assertNull(login(Result.success(Unit)))
        assertEquals(emptyList<LoginPayload.Login>(), sent)
        assertEquals(application.getString(R.string.input_text_error_invalid_email_format), viewModel.emailError.value)
    }

    @Test
    fun `each login outcome leads to its screen or message`() {
        viewModel.email.value = "mario@rossi.it"
        viewModel.password.value = "secret"
        var message: String? = null
        // Keeps the latest message; of the four attempts, only the invalid-credentials one is
        // expected to set it.
        viewModel.errorMessage.observeForever { message = it }

        assertEquals(Direction.ToHome, login(Result.success(Unit)))
        // Checked right after the first attempt, because each later attempt appends another
        // payload to sent.
        assertEquals(LoginPayload.Login.Credentials("mario@rossi.it", "secret"), sent.single())
        assertEquals(Direction.ToUpdateConsents, login(Result.failure(LoginException.NeedUpdateTermsAndConditions())))
        assertEquals(Direction.ToRenewPassword, login(Result.failure(LoginException.NeedsRenewPassword())))
        // Invalid credentials keep the user on the screen: there is no direction, and a message is
        // set instead.
        assertNull(login(Result.failure(LoginException.InvalidCredentials())))
        assertEquals(application.getString(R.string.login_invalid_credentials_message), message)
    }
}
