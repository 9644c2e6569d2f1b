/*
 * Drives the login consents form. On creation it loads the registered account and resets both
 * consent checkboxes to unchecked. actionDone requires both consents to pass validation, logs the
 * submission and sends the update. A successful update fires the close event, and a failure goes
 * to the base error message channel. checkConsent lets an accepted bottom sheet tick one consent
 * by its request key, and actionBack logs the tap and emits a back navigation. Loading is switched
 * on before each account call and off when its result arrives.
 */
package it.eldato.app.presentation.authentication.login

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.TrueValidator

import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.event.access.AnalyticsLoginEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.common.consents.Consents
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import javax.inject.Inject

import kotlinx.coroutines.launch

class LoginConsentsViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor
) : HeraBaseViewModel(application) {
    sealed interface Direction {
        data object Back : Direction
    }

    /**
     * Set only after a successful fetch; if the fetch fails it stays null, and trackSendForm then
     * logs nothing.
     */
    private var account: Account.Registered? = null

    /**
     * Bound by the view; both stay null until the fetch succeeds and then start as false.
     */
    val generalConditionsOfUseConsent = MutableLiveData<Boolean>()
    val privacyConsent = MutableLiveData<Boolean>()

    /**
     * Checks generalConditionsOfUseConsent with TrueValidator; its error LiveData is exposed below
     * so the view can show the message.
     */
    private val generalConditionsValidator = LiveDataValidator(
        liveData = generalConditionsOfUseConsent,
        dataValidators = arrayOf(TrueValidator)
    )
    val generalConditionsOfUseError: MutableLiveData<CharSequence> =
        generalConditionsValidator.error

    private val privacyConsentValidator = LiveDataValidator(
        liveData = privacyConsent,
        dataValidators = arrayOf(TrueValidator)
    )
    val privacyConsentError: MutableLiveData<CharSequence> =
        privacyConsentValidator.error

    /**
     * Validates both consents together. The message lambda maps each failing validator to its own
     * string; any other validator throws, and only these two are registered.
     */
    private val formValidatorResolver = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(generalConditionsValidator, privacyConsentValidator),
        errorMessageResolver = { validator, _ ->
            when (validator) {
                generalConditionsValidator -> getString(R.string.login_consents_general_conditions_of_use_mandatory_error)
                privacyConsentValidator -> getString(R.string.login_consents_privacy_mandatory_error)
                else -> throw IllegalArgumentException("Unhandled message for validator $validator")
            }
        }
    )

    /**
     * The mutable events stay private and are exposed as read-only LiveData, so only this view
     * model can emit them.
     */
    private val _closeScreenWithSuccess = MutableSingleLiveEvent<Boolean>()
    val closeScreenWithSuccess: LiveData<Boolean> get() = _closeScreenWithSuccess

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> get() = _actionNavigateTo

    /**
     * Runs once per view model instance, not on every resume.
     */
    init {
        fetchAccountConsents()
    }

    /**
     * Tracked on every resume, unlike the fetch, which runs once in init.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Authentication.UpdateConsents)
    }

    /**
     * Validation gates both the analytics event and the network update, so an invalid form is
     * neither logged nor sent.
     */
    fun actionDone() {
        if (!validateForm()) return
        trackSendForm()
        updateConsents()
    }

    fun actionBack() {
        analyticsInteractor.trackEvent(AnalyticsLoginEvent.UpdateConsentsBackToLoginTap)
        emitActionNavigateBack()
    }

    /**
     * Receives the config of the bottom sheet the user accepted; its requestKey picks which
     * consent is set to true.
     */
    fun checkConsent(config: HeraBottomSheetDialogMessage.Config) {
        when (ConsentsUiState.BottomSheetRequestKey.fromValue(config.requestKey)) {
            ConsentsUiState.BottomSheetRequestKey.GENERAL_CONDITIONS -> generalConditionsOfUseConsent.value =
                true

            ConsentsUiState.BottomSheetRequestKey.PRIVACY -> privacyConsent.value = true
        }
    }

    /**
     * Loading is cleared inside also, before the branch, so it is reset whether
     * requireRegisteredAccount succeeds or fails.
     */
    private fun fetchAccountConsents() = viewModelScope.launch {
        setIsLoading(true)
        accountInteractor.requireRegisteredAccount().also {
            setIsLoading(false)
        }.onSuccess { onFetchAccountConsentsSuccess(it) }
            .onFailure { error -> emitErrorMessage(error) }
    }

    private fun onFetchAccountConsentsSuccess(registeredAccount: Account.Registered) {
        account = registeredAccount
        emitConsents(registeredAccount.consents)

    }

    // Both consents start unchecked, whatever the stored values are
    private fun emitConsents(consents: Consents) {
        privacyConsent.value = false
        generalConditionsOfUseConsent.value = false
    }

    private fun validateForm(): Boolean {
        return formValidatorResolver.validate()
    }

    private fun updateConsents() = viewModelScope.launch {
        setIsLoading(true)
        // Both values are non-null once the fetch has succeeded; if either is still null, the
        // coroutine stops here without sending anything.
        val consentsUpdatePayload = buildConsentsUpdatePayloadOrNull() ?: return@launch
        // As in the fetch, loading is cleared before the success or failure handling runs.
        accountInteractor.updateConsents(consentsUpdatePayload).also { setIsLoading(false) }
            .onSuccess { onUpdateConsentsSuccess() }
            .onFailure { error -> emitErrorMessage(error) }
    }

    private fun onUpdateConsentsSuccess() {
        emitCloseScreenWithSuccess()
    }

    private fun emitCloseScreenWithSuccess() {
        _closeScreenWithSuccess.value = true
    }

    private fun emitActionNavigateBack() {
        _actionNavigateTo.value = Direction.Back
    }

    /**
     * Returns null if either consent is unset. For example, privacy true and general true give
     * Login(privacy = true, general = true).
     */
    private fun buildConsentsUpdatePayloadOrNull(): ConsentsUpdatePayload.Login? {
        val privacyConsent = privacyConsent.value ?: return null
        val generalConditionsOfUseConsent = generalConditionsOfUseConsent.value ?: return null

        return ConsentsUpdatePayload.Login(
            privacy = privacyConsent,
            general = generalConditionsOfUseConsent
        )
    }

    /**
     * The event needs the fetched account; before a successful fetch this does nothing and returns
     * null.
     */
    private fun trackSendForm() = account?.let {
        analyticsInteractor.trackEvent(AnalyticsLoginEvent.UpdateConsentsSendForm(it))
    }
}
