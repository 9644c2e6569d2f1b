/*
 * Drives the password step of registration: two text fields feed live rule flags and validators,
 * and continuing sends them to the registration interactor. Each change to password recomputes
 * four rule flags for the UI checklist. actionContinue first runs the resolver over both
 * validators. Only if that passes does it track the event, set loading around the suspend
 * setPassword call and, on success, map the returned step direction to a navigation event. The
 * confirmation validator reads password through a lambda, so the two fields share that state when
 * validation runs.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.CompareValidator
import com.ey.utils.datavalidator.HasDigitValidator
import com.ey.utils.datavalidator.HasLowercaseValidator
import com.ey.utils.datavalidator.HasSpecialCharValidator
import com.ey.utils.datavalidator.HasUppercaseValidator
import com.ey.utils.datavalidator.MatchAtLeastValidator
import com.ey.utils.datavalidator.MinLengthValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationSetPasswordViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val registrationInteractor: RegistrationInteractor,
) : RegistrationBaseViewModel(
    application,
) {

    sealed interface Direction {
        data object ToConsentsRegistration : Direction
    }

    /**
     * Tells the base class that this screen is the PASSWORD step.
     */
    override val currentRegistrationStep: RegistrationStep
        get() = RegistrationStep.PASSWORD


    /**
     * Private mutable source; the screen observes only the read-only view exposed below.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction>
        get() = _actionNavigateTo

    val password = MutableLiveData<String>()
    val passwordConfirm = MutableLiveData<String>()

    /**
     * Rule flags recomputed from password by verifyPasswordRules; they stay unset until the first
     * password value arrives.
     */
    val isPasswordLowercaseRuleRespected = MutableLiveData<Boolean>()
    val isPasswordUppercaseRuleRespected = MutableLiveData<Boolean>()
    val isPasswordHasDigitRuleRespected = MutableLiveData<Boolean>()
    val isPasswordHasSpecialCharRuleRespected = MutableLiveData<Boolean>()

    private val passwordValidator =
        LiveDataValidator(
            password,
            RegistrationPasswordStep.Payload.passwordValidators,
        )

    /**
     * The lambda is evaluated when the confirm validators run, so the comparison uses the current
     * password rather than the value at construction; a null password is read as "".
     */
    private val passwordConfirmationValidator = LiveDataValidator(
        passwordConfirm,
        RegistrationPasswordStep.Payload.buildPasswordConfirmValidators { password.value.orEmpty() },
    )

    /**
     * Maps the failing validator to a message. The first matching branch wins: a mismatch between
     * the fields gives the "do not match" text, a short password gives the min-chars text, and a
     * failing MatchAtLeastValidator gives the requisites text. Any other validator supplies its
     * own message, and the first lambda parameter is ignored.
     */
    private val passwordValidatorResolver = LiveDataValidatorResolver(
        arrayOf(passwordValidator, passwordConfirmationValidator),
    ) { _, dataValidator ->
        when (dataValidator) {
            is CompareValidator<*> -> getString(R.string.set_password_error_passwords_do_not_match)
            is MinLengthValidator -> getString(R.string.set_password_error_min_chars)
            is MatchAtLeastValidator<*> -> getString(R.string.set_password_error_requisites)
            else -> dataValidator.resolveErrorMessage()
        }
    }

    val passwordError = passwordValidator.error
    val passwordConfirmError = passwordConfirmationValidator.error


    /**
     * observeForever needs no lifecycle owner, so the flags update on every password change even
     * when no UI is observing.
     */
    init {
        password.observeForever {
            verifyPasswordRules()
        }
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackScreenView(ZalleZaScreen.Registration.SetPassword)
    }


    /**
     * validate() checks both validators; if it returns false, nothing is tracked or sent.
     */
    fun actionContinue() {
        if (passwordValidatorResolver.validate()) {
            trackEvent(AnalyticsRegistrationEvent.UserRegistrationPasswordEvent())

            viewModelScope.launch {

                setIsLoading(true)

                val result = registrationInteractor
                    .setPassword(payload = buildPayload())

                // Loading is cleared as soon as the call returns and before the result is
                // inspected, so it resets on both success and failure; only success is handled
                // below.
                setIsLoading(false)

                result.onSuccess { direction -> onSetPasswordSuccess(direction) }
            }
        }
    }

    /**
     * Translates the interactor's step direction into this screen's own Direction.
     */
    private fun onSetPasswordSuccess(direction: RegistrationPasswordStep.Direction) {
        when (direction) {
            RegistrationPasswordStep.Direction.ToConsents -> emitActionNavigateToRegistrationConsents()
        }
    }

    /**
     * Null fields become empty strings, so the payload never carries null.
     */
    private fun buildPayload(): RegistrationPasswordStep.Payload {
        return RegistrationPasswordStep
            .Payload(
                password = password.value.orEmpty(),
                passwordConfirm = passwordConfirm.value.orEmpty(),
            )
    }

    private fun emitActionNavigateToRegistrationConsents() {
        _actionNavigateTo.value = Direction.ToConsentsRegistration
    }

    /**
     * Each check reads password.value directly, so a null value is passed to isValid as it is.
     */
    private fun verifyPasswordRules() {
        isPasswordLowercaseRuleRespected.value =
            HasLowercaseValidator.isValid(password.value)

        isPasswordUppercaseRuleRespected.value =
            HasUppercaseValidator.isValid(password.value)

        isPasswordHasDigitRuleRespected.value =
            HasDigitValidator.isValid(password.value)

        isPasswordHasSpecialCharRuleRespected.value =
            HasSpecialCharValidator.isValid(password.value)
    }

}
