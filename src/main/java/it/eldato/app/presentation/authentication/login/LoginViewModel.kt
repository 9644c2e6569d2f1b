/*
 * Drives the login screen: it holds the email and password fields with their validators, runs
 * credential or biometric login through LoginInteractor, and turns results into events the screen
 * observes for navigation, error text, a bottom sheet and biometric prompts. A login can stop on a
 * LoginException that needs the user, such as consents, password renewal or biometric activation.
 * The screen then answers through onUserAcceptConsents, onUserRenewPasswordResult or
 * actionActivationBiometricLogin, and each answer resumes through proceedWithLogin with a
 * follow-up payload. Both biometric flows need an authenticator set on the shared
 * biometricPromptDelegate before they start. On creation it prefills the stored username and, when
 * credentials are stored, requests a biometric prompt.
 */
package it.eldato.app.presentation.authentication.login

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver

import it.eldato.app.R
import it.eldato.app.business.authentication.login.LoginInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricCredentialsInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor
import it.eldato.app.entity.analytics.event.access.AnalyticsLoginEvent
import it.eldato.app.entity.analytics.event.biometric.AnalyticsBiometricEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.login.LoginAutocompleteData
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload
import it.eldato.app.presentation.authentication.login.biometric.BiometricPromptAuthenticator
import it.eldato.app.presentation.authentication.login.biometric.BiometricPromptDelegateImpl
import it.eldato.app.presentation.authentication.login.uistate.BiometricLoginUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import javax.inject.Inject

import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    application: Application,
    biometricInteractor: BiometricInteractor,
    private val loginInteractor: LoginInteractor,
    private val biometricCredentialsInteractor: BiometricCredentialsInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Written by the screen and by the autocomplete prefill; values can be null until set, so
     * every reader here falls back to an empty string.
     */
    val email: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()

    private val emailValidator =
        LiveDataValidator(email, LoginPayload.Login.Credentials.usernameValidators)
    private val passwordValidator =
        LiveDataValidator(password, LoginPayload.Login.Credentials.passwordValidators)

    val emailError: LiveData<CharSequence> = emailValidator.error
    val passwordError: LiveData<CharSequence> = passwordValidator.error

    /**
     * Validates both fields together; the lambda has each validator resolve its own error message,
     * which then appears on emailError or passwordError.
     */
    private val formValidatorResolver = LiveDataValidatorResolver(arrayOf(emailValidator, passwordValidator)) { _, validator ->
        validator.resolveErrorMessage()
    }

    /**
     * Each private mutable event is exposed only as read-only LiveData, so only this class can
     * emit it.
     */
    private val _actionLoginMessageError: MutableSingleLiveEvent<String> = MutableSingleLiveEvent()
    val actionLoginMessageError: LiveData<String> = _actionLoginMessageError

    private val _actionNavigateTo: MutableSingleLiveEvent<Direction> = MutableSingleLiveEvent()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    private val _requireBiometricPromptForStoreLoginData: MutableSingleLiveEventEmpty =
        MutableSingleLiveEventEmpty()
    val requireBiometricPromptAuthenticationForStoreLoginData: LiveData<Unit> =
        _requireBiometricPromptForStoreLoginData

    private val _askForActivateLoginThroughBiometricAuthentication: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> =
        MutableSingleLiveEvent()
    val askForActivateLoginThroughBiometricAuthentication: LiveData<HeraBottomSheetDialogMessage.Config> =
        _askForActivateLoginThroughBiometricAuthentication

    private val _requireBiometricPromptForRetrieveLoginData: MutableSingleLiveEventEmpty =
        MutableSingleLiveEventEmpty()
    val requireBiometricPromptAuthenticationForRetrieveLoginData: LiveData<Unit> =
        _requireBiometricPromptForRetrieveLoginData

    /**
     * Shared by the biometric login and the biometric registration flows; its authenticator is
     * replaced on every actionLogin(authenticator) and startBiometricAuthForStoreLoginData call.
     */
    internal val biometricPromptDelegate: BiometricPromptDelegateImpl =
        BiometricPromptDelegateImpl(application, biometricInteractor)

    /**
     * Runs after the property initializers above, so email and the event holders exist before the
     * prefill and the prompt request write to them.
     */
    init {
        getLoginAutocompleteData()
        askBiometricLoginIfAvailable()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Authentication.Login)
    }

    /**
     * A failed lookup is ignored, so email keeps whatever value it already had.
     */
    private fun getLoginAutocompleteData() = viewModelScope.launch {

        val loginAutocompleteResult = loginInteractor.getLoginAutocompleteData()

        loginAutocompleteResult.onSuccess { loginAutocompleteData ->
            emitEmailValue(loginAutocompleteData)
        }
    }

    private fun emitEmailValue(loginAutocompleteData: LoginAutocompleteData) {
        email.value = loginAutocompleteData.username
    }

    /**
     * Entry point for the credential login button.
     */
    fun actionLogin() = viewModelScope.launch {
        validateCredentialsAndLogin()
    }

    private fun validateCredentialsAndLogin() {
        // If either validator rejects its field, nothing is tracked and no request is sent.
        if (formValidatorResolver.validate()) {
            trackEvent(AnalyticsLoginEvent.SubmitLoginTap)
            startLogin(buildLoginPayload())
        }
    }

    /**
     * The loading flag is cleared before the result is handled, so navigation or an error message
     * is emitted only after the loading state ends.
     */
    private fun startLogin(payload: LoginPayload.Login) = viewModelScope.launch {
        setIsLoading(true)
        val loginResult = loginInteractor.login(payload)
        setIsLoading(false)

        loginResult.onSuccess {
            onLoginSuccess(payload)
        }
        loginResult.onFailure { t ->
            onLoginFailure(t)
        }
    }

    /**
     * Resumes a login that stopped on a LoginException, using a follow-up payload. Success still
     * goes through onLoginSuccess, but trackLoginSuccess logs only the two Login payload types, so
     * these completions navigate home without a success event.
     */
    internal fun proceedWithLogin(payload: LoginPayload) = viewModelScope.launch {
        setIsLoading(true)
        val proceedWithLoginResult = loginInteractor.proceedWithLogin(payload)
        setIsLoading(false)
        proceedWithLoginResult.onSuccess {
            onLoginSuccess(payload)
        }
        proceedWithLoginResult.onFailure { t ->
            onLoginFailure(t)
        }
    }

    /**
     * Null fields become empty strings; on the credential path the validators have already run on
     * these values.
     */
    private fun buildLoginPayload(): LoginPayload.Login.Credentials {

        return LoginPayload.Login.Credentials(
            username = email.value.orEmpty(),
            password = password.value.orEmpty(),
        )
    }

    private fun onLoginSuccess(payload: LoginPayload) {
        trackLoginSuccess(payload)

        emitNavigateToHome()
    }

    /**
     * Any failure that is not a LoginException shows the generic error message.
     */
    private fun onLoginFailure(throwable: Throwable) {
        if (throwable is LoginException) {
            onLoginException(throwable)
        } else {
            emitErrorMessage(R.string.login_generic_error_message)
        }
    }

    private fun onLoginException(exception: LoginException) {
        // Cancelling the biometric prompt or the login shows nothing and leaves the screen as it
        // is.
        when (exception) {
            is LoginException.CancelBiometric,
            is LoginException.CancelLogin,
            -> {
                // Nothing
            }

            is LoginException.PendingUsernameChanging -> {
                emitErrorMessage(R.string.login_pending_username_changing)
            }

            is LoginException.PendingRegistrationConfirmation -> {
                emitErrorMessage(R.string.login_pending_registration_message)
            }

            is LoginException.InvalidCredentials -> {
                emitErrorMessage(R.string.login_invalid_credentials_message)
            }

            is LoginException.NeedUpdateTermsAndConditions -> {
                // The screen is expected to answer through onUserAcceptConsents.
                emitNavigateToUpdateConsents()
            }

            is LoginException.AskActivateBiometric -> {
                // Opens the activation bottom sheet; the user's choice comes back through
                // actionActivationBiometricLogin.
                emitAskForActivateLoginThroughBiometricAuthentication()
            }

            is LoginException.NeedsRenewPassword -> {
                // The outcome comes back through onUserRenewPasswordResult.
                emitNavigateToRenewPassword()
            }
        }
    }

    private fun emitNavigateToHome() {
        _actionNavigateTo.value = Direction.ToHome
    }

    private fun emitNavigateToUpdateConsents() {
        _actionNavigateTo.value = Direction.ToUpdateConsents
    }

    private fun emitNavigateToRenewPassword() {
        _actionNavigateTo.value = Direction.ToRenewPassword
    }

    /**
     * Only asks for the retrieve prompt when credentials are already stored; otherwise the screen
     * starts with the plain form.
     */
    private fun askBiometricLoginIfAvailable() {
        if (biometricCredentialsInteractor.hasLoginCredentialsStored()) {
            viewModelScope.launch {
                _requireBiometricPromptForRetrieveLoginData.call()
            }
        }
    }

    /**
     * Biometric counterpart of actionLogin: it skips form validation and the SubmitLoginTap event.
     * The authenticator must be set before startLogin, because the payload carries the delegate
     * that uses it.
     */
    fun actionLogin(authenticator: BiometricPromptAuthenticator) {
        biometricPromptDelegate.setAuthenticator(authenticator)

        startLogin(
            LoginPayload.Login.Biometric(
                promptDelegate = biometricPromptDelegate,
            ),
        )
    }

    /**
     * Builds the bottom-sheet configuration from the view model's resources.
     */
    private fun emitAskForActivateLoginThroughBiometricAuthentication() {
        _askForActivateLoginThroughBiometricAuthentication.value =
            BiometricLoginUiState.buildBottomSheetRegistrationConfirm(resources)
    }

    /**
     * Accepting only requests a biometric prompt, and the login resumes later in
     * startBiometricAuthForStoreLoginData. Rejecting resumes the login right away with the Reject
     * payload.
     */
    fun actionActivationBiometricLogin(wantActivate: Boolean) {
        if (wantActivate) {
            trackEvent(AnalyticsBiometricEvent.AcceptEnableBiometricFromLoginTap)
            emitRequireBiometricAuthenticationForStoreLoginData()
        } else {
            trackEvent(AnalyticsBiometricEvent.RejectEnableBiometricFromLoginTap)
            proceedWithLogin(LoginPayload.BiometricRegistration.Reject)
        }
    }

    private fun emitRequireBiometricAuthenticationForStoreLoginData() {
        _requireBiometricPromptForStoreLoginData.call()
    }

    /**
     * Reads the field values when called, so the stored credentials are the ones on the form at
     * this moment, even if the fields change later.
     */
    fun startBiometricAuthForStoreLoginData(authenticator: BiometricPromptAuthenticator) {
        val username = email.value.orEmpty()
        val password = password.value.orEmpty()

        biometricPromptDelegate.setAuthenticator(authenticator)

        viewModelScope.launch {
            proceedWithLogin(
                LoginPayload.BiometricRegistration.Accept(
                    username = username,
                    password = password,
                    promptDelegate = biometricPromptDelegate,
                ),
            )
        }
    }

    /**
     * Both answers resume the paused login, and only the payload differs; for example, declining
     * sends UpdateConsents.Reject to the interactor.
     */
    fun onUserAcceptConsents(accept: Boolean) {
        if (accept) {
            proceedWithLogin(LoginPayload.UpdateConsents.Accept)
        } else {
            proceedWithLogin(LoginPayload.UpdateConsents.Reject)
        }
    }

    /**
     * Passing true means the password was renewed and sends Succeeded; false sends Cancel.
     */
    fun onUserRenewPasswordResult(renew: Boolean) {
        if (renew) {
            proceedWithLogin(LoginPayload.RenewPassword.Succeeded)
        } else {
            proceedWithLogin(LoginPayload.RenewPassword.Cancel)
        }
    }

    /**
     * The tap is tracked before the navigation event is emitted.
     */
    fun actionRecoverCredentials() {
        trackEvent(AnalyticsLoginEvent.ResetCredentialsTap)
        _actionNavigateTo.value = Direction.ToRecoverCredentials
    }

    /**
     * Only the first login attempt is tracked. For example, a Credentials login that succeeds
     * right away logs LoginCredentialsSuccessAction, while one finished through
     * UpdateConsents.Accept logs nothing here.
     */
    private fun trackLoginSuccess(payload: LoginPayload) {
        when (payload) {
            is LoginPayload.Login.Biometric -> {
                analyticsInteractor.trackEvent(AnalyticsLoginEvent.LoginBiometricSuccessAction)
            }

            is LoginPayload.Login.Credentials -> {
                analyticsInteractor.trackEvent(AnalyticsLoginEvent.LoginCredentialsSuccessAction)
            }

            else -> {
                // Nothing
            }
        }
    }

    /**
     * Navigation targets emitted through actionNavigateTo; the screen decides how each target is
     * shown.
     */
    sealed interface Direction {

        data object ToHome : Direction

        data object ToRecoverCredentials : Direction

        data object ToUpdateConsents : Direction

        data object ToRenewPassword : Direction
    }
}
