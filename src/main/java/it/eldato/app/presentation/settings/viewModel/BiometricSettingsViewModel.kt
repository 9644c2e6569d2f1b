/*
 * Drives the biometric login settings screen: a switch showing whether login credentials are
 * stored, a flag for whether the device supports biometrics, and one-shot events for the
 * confirmation sheet, the credentials sheet, recovery navigation and the system security settings.
 * Most state changes go back through emitStatusSwitch, which reads both values again from the
 * interactors, so the switch is reset to what is stored rather than to what was tapped. Enabling
 * goes from a toggle to fetching the registered username, then asking for credentials, then
 * storing them behind a biometric prompt. Disabling goes from a toggle to a confirmation, then to
 * deletion.
 */
package it.eldato.app.presentation.settings.viewModel

import android.app.Application
import android.content.Intent
import android.provider.Settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricCredentialsInteractor
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.event.biometric.AnalyticsBiometricEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.biometric.BiometricRejectedException
import it.eldato.app.presentation.authentication.login.biometric.BiometricPromptAuthenticator
import it.eldato.app.presentation.authentication.login.biometric.BiometricPromptDelegateImpl
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.settings.viewModel.uiState.BiometricSettingsUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetCredentialsInput
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BiometricSettingsViewModel @Inject constructor(
    application: Application,
    private val biometricInteractor: BiometricInteractor,
    private val biometricCredentialsInteractor: BiometricCredentialsInteractor,
    private val accountInteractor: AccountInteractor
): HeraBaseViewModel(application) {

    // region - Privates

    private val biometricPromptDelegate = BiometricPromptDelegateImpl(
        application,
        biometricInteractor
    )

    // endregion

    // region - LiveData

    private val _biometricStatusSwitchUiState = MutableLiveData<Boolean>()
    /**
     * True when login credentials are stored. It is exposed with the mutable type, so observers
     * can also write it, but emitStatusSwitch overwrites it from storage.
     */
    val biometricStatus: MutableLiveData<Boolean> = _biometricStatusSwitchUiState

    private val _showBiometricAuthentication = MutableLiveData<Boolean>()
    val showBiometricAuthentication = _showBiometricAuthentication

    /**
     * One-shot event with the confirmation sheet config, emitted when the switch is toggled while
     * credentials are stored.
     */
    private val _askDisableBiometricAuthentication = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val askDisableBiometricAuthentication = _askDisableBiometricAuthentication

    /**
     * One-shot event with the credentials sheet config, filled in with the registered account's
     * username.
     */
    private val _askCredentials = MutableSingleLiveEvent<HeraBottomSheetCredentialsInput.Config>()
    val askCredentials = _askCredentials

    private val _navigateToRecoverCredentials = MutableSingleLiveEventEmpty()
    val navigateToRecoverCredentials: LiveData<Unit> = _navigateToRecoverCredentials

    private val _openSettings = MutableSingleLiveEvent<Intent>()
    val openSettings: MutableSingleLiveEvent<Intent> = _openSettings

    // endregion

    // region - HERA Base

    init {
        // Fills the switch and availability state before the view first observes them.
        emitStatusSwitch()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Biometric.Settings)
    }

    // Action
    fun actionGoToSettings() {
        trackEvent(AnalyticsBiometricEvent.Settings.GoToSettingsTap)
        emitOpenSettings()
    }

    /**
     * Apertura delle impostazioni di sistema.
     */
    private fun emitOpenSettings() {
        // Opens the device's general security settings page, not a page for this app.
        _openSettings.value = Intent(Settings.ACTION_SECURITY_SETTINGS)
    }

    /**
     * Quando torno dalle impostazioni, controllo
     * se l'impronta è stata attivata e se si,
     * lo rendo disponibile da app.
     */
    fun actionSettingsChanged() = emitStatusSwitch()

    // endregion

    // region - Disabilitazione autenticazione Biometriche

    /**
     * Rimozione delle credenziali biometriche (disabilitazione).
     */
    fun actionDisableBiometricAuthentication() {
        trackEvent(AnalyticsBiometricEvent.Settings.AcceptDisableBiometricLoginTap)
        // Deletion is launched as a coroutine and not awaited, so the success message and the
        // status refresh below run right after it starts.
        deleteBiometricCredentials()
        emitSuccessMessage(R.string.settings_biometric_disable_success)
        emitStatusSwitch()
    }

    fun actionAbortDisableBiometricAuthentication() {
        trackEvent(AnalyticsBiometricEvent.Settings.AbortDisableBiometricLoginTap)
    }

    /**
     * Richiesta di conferma alla disabilitazione autentica biometrica.
     */
    private fun emitAskDisableBiometricAuthentication() {
        _askDisableBiometricAuthentication.value = BiometricSettingsUiState.buildDisableRequest(resources)
    }

    /**
     * Rimozione delle credenziali biometriche (disabilitazione).
     */
    private fun deleteBiometricCredentials(): Job =
        viewModelScope.launch {
           biometricCredentialsInteractor.deleteStoredBiometricAuthentication()
        }

    // endregion

    // region - Abilitazione autenticazione Biometriche

    private fun fetchUsernameAndAskCredentials() = viewModelScope.launch {
        // Loading is shown while the account is fetched and cleared before either branch, so it is
        // hidden on failure too.
        setIsLoading(true)
        accountInteractor.requireRegisteredAccount().also { result ->
            setIsLoading(false)
            if (result.isSuccess) {
                // A success is expected to hold Account.Registered, whose username fills the
                // credentials sheet.
                val username = (result.getOrNull() as Account.Registered).username
                emitAskCredentials(username)
            }
            result.exceptionOrNull()?.let {
                emitErrorMessage(it)
            }
        }
    }

    /**
     * Emissione evento sulla richiesta delle credenziali di accesso
     */
    private fun emitAskCredentials(username: String) {
        _askCredentials.value = BiometricSettingsUiState.buildCredentialRequest(resources, username)
    }

    /**
     * Salvataggio sulle credenziali di accesso
     * nel Keystore.
     */
    fun storeCredentials(username: String, password: String, authenticator: BiometricPromptAuthenticator) {
        trackEvent(AnalyticsBiometricEvent.Settings.ConfirmCredentialForBiometricTap)
        // Logs only whether a password was typed, never its content.
        trackEvent(AnalyticsBiometricEvent.ConfirmStoreBiometricData(password.isNotEmpty()))
        viewModelScope.launch {
            setIsLoading(true)
            // Set before the call below so that the delegate handed to the credentials interactor
            // carries this screen's authenticator.
            biometricPromptDelegate.setAuthenticator(authenticator)
            biometricCredentialsInteractor.storeTouchIdCredentialsWithValidation(
                username,
                password,
                biometricPromptDelegate
            ).also { result ->
                setIsLoading(false)
                // A Result is either success or failure, so exactly one of the two handlers runs.
                if (result.isSuccess) onStoreCredentialSuccess()
                result.exceptionOrNull()?.let{ throwable ->
                    onStoreCredentialFailure(throwable)
                }
            }
        }
    }

    /**
     * Gestione risposta all'errore salvataggio
     * delle credenziali nel Keystore.
     */
    private fun onStoreCredentialFailure(throwable: Throwable) {
        // A rejected biometric prompt ends silently with no message. Invalid username or password
        // shows the login's localized message, and any other error goes to the generic error
        // display.
        if (throwable is BiometricRejectedException) return
        if (throwable is LoginException.InvalidCredentials) {
            emitErrorMessage(R.string.login_invalid_credentials_message)
            return
        }
        emitErrorMessage(throwable)
    }

    /**
     * Gestione risposta al salvataggio delle
     * credenziali nel Keystore.
     */
    private fun onStoreCredentialSuccess() {
        emitSuccessMessage(R.string.settings_biometric_enable_success)
        emitStatusSwitch()
    }

    // endregion

    // region - LiveData

    fun actionChangedBiometricState() {
        // Logs the switch value as it is before emitStatusSwitch refreshes it.
        trackEvent(AnalyticsBiometricEvent.Settings.ChangeBiometricStateTap(_biometricStatusSwitchUiState.value == true))
        // Resets the switch to the stored state, so the branch below depends on storage, not on
        // the tap: stored credentials lead to the disable confirmation, and none lead to the
        // credentials request.
        emitStatusSwitch()
        if (_biometricStatusSwitchUiState.value == true){
            emitAskDisableBiometricAuthentication()
        } else {
            fetchUsernameAndAskCredentials()
        }
    }
    // endregion

    // region - Ripristino credenziali

    fun actionRecoverRequest() {
        trackEvent(AnalyticsBiometricEvent.Settings.RecoverCredentialTap)
        emitRecoverRequest()
    }

    fun actionAbortRequest() {
        trackEvent(AnalyticsBiometricEvent.Settings.AbortCredentialForBiometricTap)
    }

    /**
     * Emissione evento di ripristino delle credenziali
     */
    private fun emitRecoverRequest() {
        // Fires the empty one-shot event; the view performs the navigation.
        _navigateToRecoverCredentials.call()
    }

    // endregion

    // region - Privates

    /**
     * Emissione stato biometrico
     */
    private fun emitStatusSwitch() {
        // Both reads are plain calls, not suspending, so they run on the caller's thread; setting
        // value this way requires the main thread.
        _biometricStatusSwitchUiState.value = biometricCredentialsInteractor.hasLoginCredentialsStored()
        // Segnalare se la biometria è attiva al device
        _showBiometricAuthentication.value = biometricInteractor.isBiometricAvailableOnDevice()
    }

    // endregion

}
