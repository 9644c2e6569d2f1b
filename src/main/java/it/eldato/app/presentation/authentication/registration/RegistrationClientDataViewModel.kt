/*
 * Runs the registration step where the user enters a contract reference code. The code is kept in
 * saved state, checked by a validator, and sent through the registration interactor when the user
 * confirms. On success, a thank-you navigation event is built from the returned result. On
 * failure, the error is written to the code field; network communication errors go to the base
 * error message instead. The validator's error LiveData holds every field error, whether it comes
 * from local validation or from the server reply.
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
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.network.toDataError
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.exception.DataError
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.registration.RegistrationResult
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.common.error.CheckContractException
import it.eldato.app.presentation.authentication.registration.uistate.RegistrationClientDataUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationClientDataViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val registrationInteractor: RegistrationInteractor
) : RegistrationBaseViewModel(application) {

    /**
     * Selects the CLIENT_DATA percentage on resume and the client-data cancel event in the base
     * class.
     */
    override val currentRegistrationStep = RegistrationStep.CLIENT_DATA
    /**
     * Held in the SavedStateHandle under the key "code". The validator watches it, and
     * setContractReferenceData reads it.
     */
    val code = savedStateHandle.nullableMutableLiveData<String>("code")
    private val podPdrContractValidator = LiveDataValidator(
        liveData = code,
        dataValidators = RegistrationContractReferenceStep.Payload.Data.contractReferenceCodeValidators
    )
    val podPdrContractError = podPdrContractValidator.error
    /**
     * The resolver ignores both arguments of errorMessageResolver, so any validation failure shows
     * the same invalid-code text.
     */
    private val podPdrContractValidatorResolver = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(podPdrContractValidator),
        errorMessageResolver = { _, _ ->
            getString(R.string.registration_client_data_invalid_code_error)
        }
    )

    private val _showCodeHelp = MutableLiveData<HeraBottomSheetDialogMessage.Config>()
    val showCodeHelp: LiveData<HeraBottomSheetDialogMessage.Config> = _showCodeHelp

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    /**
     * super runs first, so the base percentage is emitted before the screen view is tracked.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackScreenView(ZalleZaScreen.Registration.ClientData)
    }

    /**
     * The code is sent only when the resolver reports it valid. Otherwise nothing is sent.
     */
    fun actionDone() {
        if (podPdrContractValidatorResolver.validate()) {
            setContractReferenceData()
        }
    }

    fun actionCodeHelp() {
        // Track
        trackEvent(AnalyticsRegistrationEvent.ClientDataCodeHelpLinkTap)
        // Emit
        emitShowCodeHelp()
    }

    fun actionCloseCodeHelp() {
        // Track
        trackEvent(AnalyticsRegistrationEvent.CloseCodeHelpTap)
    }

    /**
     * Loading is set before the code is read, and a null code ends the coroutine without calling
     * the interactor. Loading is cleared before the result is evaluated, so both the success and
     * failure handlers run with loading off.
     */
    private fun setContractReferenceData() = viewModelScope.launch {
        // Emit
        setIsLoading(isLoading = true)
        // Check
        val position = this@RegistrationClientDataViewModel.code.value ?: return@launch
        // Track
        trackEvent(AnalyticsRegistrationEvent.UserRegistrationClientDataEvent(code = position))
        // Run
        registrationInteractor.setContractReference(
            RegistrationContractReferenceStep.Payload.Data(code = position)
        ).apply {
            // Emit
            setIsLoading(false)
            // Evaluate
            onSuccess { onSetContractReferenceSuccess(direction = it) }
            onFailure { onSetContractReferenceFailure(throwable = it) }
        }
    }

    private fun onSetContractReferenceSuccess(
        direction: RegistrationContractReferenceStep.Direction
    ) {
        // ToTYP is the only direction handled here. Its result becomes the thank-you nav args.
        when (direction) {
            is RegistrationContractReferenceStep.Direction.ToTYP -> emitActionNavigateToTYP(
                registrationResult = direction.registrationResult
            )
        }
    }

    /**
     * The order of the branches matters. The two CheckContractException cases are matched before
     * the network check, and any failure not matched falls through to the generic contact-support
     * text shown on the code field.
     */
    private fun onSetContractReferenceFailure(throwable: Throwable) {
        when {
            throwable is CheckContractException.Error -> emitCheckContractErrorMessage(
                errorMessage = throwable.displayErrorMessage
            )

            // First clears the field error, then sets the fixed invalid-code text, which is the
            // same text that local validation shows.
            throwable is CheckContractException.Invalid -> {
                emitCheckContractErrorMessage(errorMessage = null)
                podPdrContractValidator.error.value =
                    getString(R.string.registration_client_data_invalid_code_error)
            }

            // Network communication failures go to the base emitErrorMessage, not to the code
            // field.
            throwable.toDataError() is DataError.Network.Communication -> emitErrorMessage(
                throwable = throwable
            )

            else -> emitCheckContractErrorMessage(
                errorMessage = getString(R.string.error_message_generic_error_contact_support)
            )
        }
    }

    /**
     * Writes straight into the validator's error LiveData, which podPdrContractError exposes.
     * Passing null clears the field error.
     */
    private fun emitCheckContractErrorMessage(errorMessage: CharSequence?) {
        podPdrContractValidator.error.value = errorMessage
    }

    private fun emitActionNavigateToTYP(registrationResult: RegistrationResult) {
        _actionNavigateTo.value =
            Direction.ToTYP(navArgs = buildThankYouPageNavArgs(registrationResult = registrationResult))
    }

    private fun emitShowCodeHelp() {
        _showCodeHelp.value = RegistrationClientDataUiState.buildCodeHelpBSConfig(res = resources)
    }

    /**
     * Inside this class the simple name Direction means this interface, not the base class's abort
     * Direction.
     */
    sealed interface Direction {
        data class ToTYP(val navArgs: MessageViewModel.NavArgs): Direction
    }

}
