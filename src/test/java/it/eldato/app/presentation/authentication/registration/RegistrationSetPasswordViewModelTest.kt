/*
 * Tests RegistrationSetPasswordViewModel with a fake RegistrationInteractor whose setPassword
 * records its payload and always answers ToConsents, while every other step throws. Tests write
 * password and passwordConfirm, call actionContinue, idle the main looper, then read the rule
 * flags, the error LiveData and the recorded payload. A sent value that stays null is how a test
 * sees that the view model stopped the request itself. Analytics is a no-op injected after
 * construction, as in the login tests.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import it.eldato.app.R
import it.eldato.app.business.analytics.AnalyticsInteractor
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep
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
 * Registration, password step: the rule chips follow the typed password, and only a valid password
 * confirmed twice is sent before going on to the consents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationSetPasswordViewModelTest {

    /**
     * Last payload passed to setPassword. It stays null when actionContinue never reaches the
     * interactor.
     */
    private var sent: RegistrationPasswordStep.Payload? = null

    /**
     * An empty SavedStateHandle, so the view model starts with no restored fields.
     */
    private val viewModel = RegistrationSetPasswordViewModel(
        RuntimeEnvironment.getApplication(),
        SavedStateHandle(),
        object : RegistrationInteractor {
            // Answers ToConsents; the third test expects the view model to turn it into its own
            // ToConsentsRegistration direction.
            override suspend fun setPassword(payload: RegistrationPasswordStep.Payload) =
                Result.success<RegistrationPasswordStep.Direction>(RegistrationPasswordStep.Direction.ToConsents)
                    .also { sent = payload }
            override suspend fun setAddress(payload: RegistrationAddressStep.Payload): Result<RegistrationAddressStep.Direction> = error("not used")
            override suspend fun setAnagraphicData(payload: RegistrationAnagraphicStep.Payload): Result<RegistrationAnagraphicStep.Direction> = error("not used")
            override suspend fun setConsents(payload: RegistrationConsentsStep.Payload): Result<RegistrationConsentsStep.Direction> = error("not used")
            override suspend fun setContractReference(payload: RegistrationContractReferenceStep.Payload): Result<RegistrationContractReferenceStep.Direction> = error("not used")
            override suspend fun setEmail(payload: RegistrationMailStep.Payload): Result<RegistrationMailStep.Direction> = error("not used")
        },
    ).also {
        HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(it, object : AnalyticsInteractor {
            override fun enable(enable: Boolean) = Unit
            override fun trackScreenView(event: AnalyticsScreenView) = Unit
            override fun trackEvent(event: AnalyticsEvent) = Unit
        })
    }

    /**
     * Resolves string resources, so expectations follow the app's strings instead of repeating
     * them.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Sets both fields, then continues and drains the looper. Each call overwrites both fields, so
     * successive calls in one test do not carry values over.
     */
    private fun continueWith(password: String, confirmation: String) {
        viewModel.password.value = password
        viewModel.passwordConfirm.value = confirmation
        viewModel.actionContinue()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the rule chips follow the typed password`() {
        // "abcdefg1" has lowercase letters and a digit, but no uppercase letter and no special
        // character, hence the flags true, false, true, false.
        viewModel.password.value = "abcdefg1"
        assertEquals(true, viewModel.isPasswordLowercaseRuleRespected.value)
        assertEquals(false, viewModel.isPasswordUppercaseRuleRespected.value)
        assertEquals(true, viewModel.isPasswordHasDigitRuleRespected.value)
        assertEquals(false, viewModel.isPasswordHasSpecialCharRuleRespected.value)
    }

    @Test
    fun `a weak or unconfirmed password is not sent`() {
        // Both error LiveData are observed before any action, so their values can be read after
        // each attempt.
        viewModel.passwordError.observeForever { }
        viewModel.passwordConfirmError.observeForever { }

        // Matching fields still fail when the password lacks an uppercase letter. The error goes
        // on the password field and nothing is sent.
        continueWith("abcdefg1", "abcdefg1")
        assertNull(sent)
        assertEquals(text(R.string.set_password_error_requisites), viewModel.passwordError.value)

        // "Abcdefg1" passes the checked rules, but the confirmation differs in its last digit. The
        // error moves to the confirmation field and still nothing is sent.
        continueWith("Abcdefg1", "Abcdefg2")
        assertNull(sent)
        assertEquals(text(R.string.set_password_error_passwords_do_not_match), viewModel.passwordConfirmError.value)
    }

    @Test
    fun `a valid confirmed password is sent and leads to the consents`() {
        // Captures the last direction. The view model's own Direction type differs from the step's
        // Direction returned by the fake.
        var direction: RegistrationSetPasswordViewModel.Direction? = null
        viewModel.actionNavigateTo.observeForever { direction = it }

        // Contains no special character, yet it is accepted, so that chip is not among the rules
        // this continue checks.
        continueWith("Abcdefg1", "Abcdefg1")

        // The payload carries both the password and its confirmation exactly as typed.
        assertEquals(RegistrationPasswordStep.Payload("Abcdefg1", "Abcdefg1"), sent)
        assertEquals(RegistrationSetPasswordViewModel.Direction.ToConsentsRegistration, direction)
    }
}
