/*
 * Drives the consents step of registration. Two Boolean consents are kept in the SavedStateHandle,
 * and each is checked by a validator that accepts only true. A resolver turns a failing validator
 * into its mandatory-consent message. actionDone validates, tracks the payload, then launches the
 * interactor call. On success, the business Direction is mapped to a screen Direction and emitted
 * once as a single live event; setAllConsents and the bottom-sheet callbacks write the same
 * LiveData the validators watch.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.data.savedStateHandle.mutableLiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.TrueValidator
import it.eldato.app.R
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegistrationConsentsViewModel @Inject constructor(application: Application, savedStateHandle: SavedStateHandle, private val registrationInteractor: RegistrationInteractor) : RegistrationBaseViewModel(application) {

	override val currentRegistrationStep = RegistrationStep.CONSENTS

	private val _actionShowConsentsConfirmMessage = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
	val actionShowConsentsConfirmMessage: LiveData<HeraBottomSheetDialogMessage.Config> = _actionShowConsentsConfirmMessage

	private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
	val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

	//region ------- Consents -------
	val generalConditionsOfUseConsent = savedStateHandle.mutableLiveData<Boolean>("generalConditionsOfUseConsent")
	/**
	 * Both consents start null until something sets them. While either is null, buildPayload
	 * returns null, so neither tracking nor navigation happens.
	 */
	val privacyConsent = savedStateHandle.mutableLiveData<Boolean>("privacyConsent")
	//endregion

	//region ------- Validation -------
	private val generalConditionsValidator = LiveDataValidator(generalConditionsOfUseConsent, arrayOf(TrueValidator))
	val generalConditionsOfUseError: MutableLiveData<CharSequence> = generalConditionsValidator.error

	private val privacyConsentValidator = LiveDataValidator(privacyConsent, arrayOf(TrueValidator))
	val privacyConsentError: MutableLiveData<CharSequence> = privacyConsentValidator.error

	/**
	 * The message is chosen by which validator instance failed. Any validator other than the two
	 * passed in throws, so a new consent needs both an entry here and a branch below.
	 */
	private val formValidatorResolver = LiveDataValidatorResolver(
		arrayOf(generalConditionsValidator, privacyConsentValidator)
	) { liveDataValidator, _ ->
		when (liveDataValidator) {
			generalConditionsValidator -> getString(R.string.login_consents_general_conditions_of_use_mandatory_error)
			privacyConsentValidator -> getString(R.string.login_consents_privacy_mandatory_error)
			else -> throw IllegalArgumentException("Unhandled message for validator $liveDataValidator")
		}
	}
	//endregion

	//region ------- Screen tracking -------
	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
		// Runs on every resume, so returning to this screen records another view.
		trackScreenView(ZalleZaScreen.Registration.ConditionsAndConsents)
	}
	//endregion

	//region ------- Consents -------
	fun setAllConsents(checked: Boolean) {
		// Tracked the same way whether checked is true or false.
		trackEvent(AnalyticsRegistrationEvent.SetAcceptAllConsentsInRegistrationEvent())
		generalConditionsOfUseConsent.value = checked
		privacyConsent.value = checked
	}
	//endregion

	//region ------- Actions -------
	fun actionDone() {
		// Validation runs first so the error texts are published for unchecked consents before
		// anything is sent.
		if (validateForm()) {
			buildPayload()?.let {
				trackEvent(AnalyticsRegistrationEvent.UserRegistrationConsentsEvent(it))
				emitActionNavigateNext()
			}
		}
	}

	fun checkOptionalConsents() {
		trackEvent(AnalyticsRegistrationEvent.PrivacyConditionsAcceptAllTap)
	}

	/**
	 * Skips validateForm, so no error messages are set. Navigation still stops silently if either
	 * consent is null. The returned Job lets the caller wait for or cancel the request.
	 */
	fun skipOptionalConsents(): Job {
		return emitActionNavigateNext()
	}
	//endregion

	//region ------- Bottom sheet callbacks -------
	fun checkConsent(config: HeraBottomSheetDialogMessage.Config) {
		// Only the general-conditions and privacy keys are handled; each tracks its own tap and
		// then sets its consent to true.
		when (ConsentsUiState.BottomSheetRequestKey.fromValue(config.requestKey)) {
			ConsentsUiState.BottomSheetRequestKey.GENERAL_CONDITIONS -> {
				trackEvent(AnalyticsRegistrationEvent.GeneralConditionsAcceptTap)
				generalConditionsOfUseConsent.value = true
			}
			ConsentsUiState.BottomSheetRequestKey.PRIVACY -> {
				trackEvent(AnalyticsRegistrationEvent.PrivacyConditionsAcceptTap)
				privacyConsent.value = true
			}
		}
	}
	//endregion

	//region ------- Navigation -------
	sealed interface Direction {
		data object ToAddressRegistration : Direction
		data object ToClientDataRegistration : Direction
	}
	//endregion

	//region ------- Private methods -------
	/**
	 * Performs the validation of this ViewModel forms.
	 */
	private fun validateForm(): Boolean {
		return formValidatorResolver.validate()
	}

	/**
	 * The payload is rebuilt inside the coroutine, so it reflects the consent values when the
	 * coroutine runs, not when actionDone checked them.
	 */
	private fun emitActionNavigateNext() = viewModelScope.launch {
		val consentPayload = buildPayload() ?: return@launch
		setIsLoading(true)
		val result: Result<RegistrationConsentsStep.Direction> = registrationInteractor.setConsents(consentPayload)
		// Loading is cleared before the result is inspected. On a failed Result nothing else
		// happens and no direction is emitted.
		setIsLoading(false)
		result.onSuccess { contractStatus: RegistrationConsentsStep.Direction ->
			onSetConsentsSuccess(contractStatus)
		}
	}

	private fun buildPayload(): RegistrationConsentsStep.Payload? {
		return RegistrationConsentsStep.Payload(
			isGeneralConditionsAccepted = generalConditionsOfUseConsent.value ?: return null,
			isPrivacyInfoAccepted = privacyConsent.value ?: return null,
		)
	}

	/**
	 * Maps the interactor's outcome to a screen target: ToAddress becomes ToAddressRegistration
	 * and ToContractReference becomes ToClientDataRegistration.
	 */
	private fun onSetConsentsSuccess(direction: RegistrationConsentsStep.Direction) {
		when (direction) {
			RegistrationConsentsStep.Direction.ToAddress -> {
				_actionNavigateTo.value = Direction.ToAddressRegistration
			}
			RegistrationConsentsStep.Direction.ToContractReference -> {
				_actionNavigateTo.value = Direction.ToClientDataRegistration
			}
		}
	}
	//endregion
}
