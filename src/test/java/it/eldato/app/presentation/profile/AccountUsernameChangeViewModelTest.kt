/*
 * Drives the username change view model with a fake account interactor and a no-op analytics
 * interactor. The fake records every payload it receives and returns a result the test can set.
 * Each test fills the two email fields, calls the done action and drains the main looper so the
 * launched work has finished. It then reads the validation errors, the recorded payloads and the
 * navigation or already-exists events.
 */
package it.eldato.app.presentation.profile

import android.app.Application
import android.os.Looper
import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.analytics.AnalyticsInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.DeleteAccountPayload
import it.eldato.app.entity.account.UpdateUsernamePayload
import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.common.error.UsernameAlreadyExistsException
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector
import it.eldato.app.presentation.profile.account.usernameChange.AccountUsernameChangeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Username change: only a valid email typed twice is sent; a taken one asks the user instead of
 * leading to the thank-you page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountUsernameChangeViewModelTest {

    /**
     * Every payload passed to updateUsername, in call order; empty means the view model never
     * reached the interactor.
     */
    private val sent = mutableListOf<UpdateUsernamePayload>()
    /**
     * Result returned by updateUsername; a test replaces it before calling done to simulate a
     * failure.
     */
    private var updateResult: Result<Unit> = Result.success(Unit)

    private val viewModel = AccountUsernameChangeViewModel(
        RuntimeEnvironment.getApplication(),
        object : AccountInteractor {
            // Records the payload whatever updateResult holds, so a payload is logged even when
            // the call reports a failure.
            override suspend fun updateUsername(payload: UpdateUsernamePayload) = updateResult.also { sent += payload }
            // Fails, so any path that asks for a registered account gets an error instead of data.
            override suspend fun requireRegisteredAccount(): Result<Account.Registered> = Result.failure(IllegalStateException())
            // This and the remaining members throw if called, so an unexpected call fails the
            // test.
            override suspend fun getAccount(): Result<Account> = error("not used")
            override suspend fun requireGuestAccount(): Result<Account.Guest> = error("not used")
            override suspend fun deleteAccount(payload: DeleteAccountPayload): Result<Unit> = error("not used")
            override suspend fun renewPassword(): Result<Unit> = error("not used")
            override suspend fun updateConsents(payload: ConsentsUpdatePayload): Result<Unit> = error("not used")
        },
    ).also {
        // The constructor takes only the application and the account interactor, so the analytics
        // interactor is set afterwards through the members injector.
        HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(it, object : AnalyticsInteractor {
            override fun enable(enable: Boolean) = Unit
            override fun trackScreenView(event: AnalyticsScreenView) = Unit
            override fun trackEvent(event: AnalyticsEvent) = Unit
        })
    }

    /**
     * Fills both fields, triggers done, then runs every pending main-looper task so the outcome is
     * readable on return.
     */
    private fun done(email: String, confirmation: String) {
        viewModel.email.value = email
        viewModel.emailConfirm.value = confirmation
        viewModel.actionDone()
        // Without idling, the work posted to the main looper would not have run yet, and both the
        // recorded payloads and the events would still be empty.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `an invalid or unconfirmed email is not sent`() {
        done("not-an-email", "not-an-email")
        assertNotNull(viewModel.emailError.value)
        // A valid but mismatched pair clears the email error left by the previous call and sets
        // only the confirmation error.
        done("new@mail.it", "other@mail.it")
        assertNull(viewModel.emailError.value)
        assertNotNull(viewModel.emailConfirmError.value)
        // Neither attempt reached the interactor.
        assertEquals(emptyList<UpdateUsernamePayload>(), sent)
    }

    @Test
    fun `a confirmed email is sent and leads to the thank-you page`() {
        done("new@mail.it", "new@mail.it")
        assertEquals(listOf(UpdateUsernamePayload("new@mail.it")), sent)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.profile_account_update_email_typ_title),
            viewModel.navigateToTyp.value!!.title,
        )
    }

    @Test
    fun `a taken email opens the already exists sheet instead`() {
        // The interactor now reports the username as already taken.
        updateResult = Result.failure(UsernameAlreadyExistsException())
        done("new@mail.it", "new@mail.it")
        assertNotNull(viewModel.actionEmailAlreadyExists.value)
        // No thank-you navigation is emitted when the update fails this way.
        assertNull(viewModel.navigateToTyp.value)
    }
}
