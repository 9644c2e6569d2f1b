/*
 * Runs the email step of registration: the user enters an email and a confirmation, and the view
 * model validates both, submits them through the interactor, and turns the outcome into events.
 * actionDone gates everything on validation. checkEmail then launches a coroutine, shows loading
 * around the interactor call, and sends success to navigation and failure to an error event. The
 * email is stored in the saved state handle, while the confirmation lives only in a plain
 * LiveData.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.data.savedStateHandle.nullableMutableLiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.CompareValidator
import it.eldato.app.R
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.authentication.registration.RegistrationException
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import kotlinx.coroutines.launch
import javax.inject.Inject

class RegistrationMailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,

    private val registrationInteractor: RegistrationInteractor
) : RegistrationBaseViewModel(application) {

    /* LIFECYCLE ================================================================================ */

    override val currentRegistrationStep: RegistrationStep = RegistrationStep.MAIL

    /**
     * Tracks the screen view on every resume, not only on first display, so returning to this step
     * logs it again.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackScreenView(ZalleZaScreen.Registration.SetEmail)
    }

    /* NAVIGATION =============================================================================== */

    sealed interface Direction {
        data object ToPasswordRegistration : Direction
    }

    /**
     * Only ToPasswordRegistration is ever set here, and only after the server accepts the email.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    /* STATE ==================================================================================== */

    val email = savedStateHandle.nullableMutableLiveData<String>("email")
    /**
     * This field is not backed by saved state, so it starts null whenever the view model is
     * recreated.
     */
    val emailConfirm = MutableLiveData<String>()

    // Validators
    private val emailValidator = LiveDataValidator(
        email,
        RegistrationMailStep.Payload.emailValidators
    )

    /**
     * Passing email::getValue instead of the current value makes the comparison read the email at
     * validation time, so later edits to the email are respected.
     */
    private val emailConfirmValidator = LiveDataValidator(
        emailConfirm,
        RegistrationMailStep.Payload.buildEmailConfirmValidators(email::getValue)
    )

    // Output errors
    val emailError = emailValidator.error
    /**
     * Both error LiveData values come from the validators, and the resolver below fills them in; a
     * CompareValidator failure becomes the "emails do not match" string.
     */
    val emailConfirmError = emailConfirmValidator.error

    // Form validator
    private val formValidatorResolver = LiveDataValidatorResolver(
        arrayOf(emailValidator, emailConfirmValidator)
    ) { _, dataValidator ->
        when (dataValidator) {
            is CompareValidator<*> -> getString(R.string.input_text_error_emails_not_match)
            else -> dataValidator.resolveErrorMessage()
        }
    }

    /* EVENTS =================================================================================== */

    fun actionDone() {
        // Runs both validators, and analytics and the network call happen only if all of them
        // pass.
        if (formValidatorResolver.validate()) {
            trackEvent(AnalyticsRegistrationEvent.UserRegistrationEmailEvent())
            checkEmail()
        }
    }

    /**
     * The event carries no data because the UI needs only the signal that the email is already
     * taken.
     */
    private val _actionEmailAlreadyExists = MutableSingleLiveEventEmpty()
    val actionEmailAlreadyExists: LiveData<Unit> = _actionEmailAlreadyExists

    private fun emitActionEmailAlreadyExists() {
        _actionEmailAlreadyExists.call()
    }

    private fun emitActionNavigateToRegistrationPassword() {
        _actionNavigateTo.value = Direction.ToPasswordRegistration
    }

    /* INTERACTION ============================================================================== */

    private fun checkEmail() = viewModelScope.launch {
        // Loading is switched off before the result is examined, so it clears on success and on
        // failure alike.
        setIsLoading(true)
        // The Result is split so a success value goes to onCheckEmailSuccess and any exception
        // goes to onCheckEmailError.
        val result = registrationInteractor.setEmail(buildPayload())
        setIsLoading(false)
        result
            .onSuccess { onCheckEmailSuccess(it) }
            .exceptionOrNull()
            ?.let { onCheckEmailError(it) }
    }

    /**
     * checkNotNull throws IllegalStateException with the given message if either value is null.
     */
    private fun buildPayload(): RegistrationMailStep.Payload {
        return RegistrationMailStep.Payload(
            email = checkNotNull(email.value) { "email cannot be null" },
            emailConfirm = checkNotNull(emailConfirm.value) { "email confirm cannot be null" }
        )
    }

    private fun onCheckEmailSuccess(direction: RegistrationMailStep.Direction) {
        // The when statement has one branch per direction, and ToPassword maps to the password
        // navigation event.
        when (direction) {
            RegistrationMailStep.Direction.ToPassword -> emitActionNavigateToRegistrationPassword()
        }
    }

    private fun onCheckEmailError(throwable: Throwable) {
        // AlreadyExists gets its own event so the UI can react to it specifically, and every other
        // throwable goes to the shared emitErrorMessage.
        when (throwable) {
            is RegistrationException.CheckEmail.AlreadyExists -> emitActionEmailAlreadyExists()
            else -> emitErrorMessage(throwable)
        }
    }
}
