package it.eldato.app.presentation.authentication.recoverCredentials

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.authentication.recovercredentials.RecoverCredentialsInteractor
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.recovercredentials.RecoverCredentialsException
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernamePayload
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernameResult
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Handles both recovery types. EMAIL validates the fiscal code or VAT number and calls the
 * interactor. PASSWORD makes no request here and only navigates onward.
 */
@HiltViewModel
class RecoverCredentialsViewModel @Inject constructor(
    application: Application,
    private val recoverCredentialsInteractor: RecoverCredentialsInteractor,
) : HeraBaseViewModel(application) {

    // --------------------------------------------------------------------------------------------
    // Navigation
    // --------------------------------------------------------------------------------------------

    sealed interface Direction {
        data object ToRecoverPassword : Direction
        /**
         * Carries the arguments for the generic message screen. The title and subtitle come from
         * the server result.
         */
        data class ToTYP(val navArgs: MessageViewModel.NavArgs) : Direction
        data object Back : Direction
    }

    // --------------------------------------------------------------------------------------------
    // Internal Livedata
    // --------------------------------------------------------------------------------------------

    private val _recoverType: MutableLiveData<RecoverType> = MutableLiveData()
    /**
     * Null means no card is shown. Only a RecoverCredentialsException.Email failure sets it, and
     * nothing here resets it to null.
     */
    private val _messageUiState: MutableLiveData<HeraCardMessageUiState.Base?> = MutableLiveData(null)
    private val _showFiscalCodeVatNumberHelp: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> = MutableSingleLiveEvent()
    private val _actionNavigateTo: MutableSingleLiveEvent<Direction> = MutableSingleLiveEvent()

    // --------------------------------------------------------------------------------------------
    // Public Livedata
    // --------------------------------------------------------------------------------------------

    val recoverType: LiveData<RecoverType> = _recoverType
    val messageUiState: LiveData<HeraCardMessageUiState.Base?> = _messageUiState
    val showFiscalCodeVatNumberHelp: LiveData<HeraBottomSheetDialogMessage.Config> = _showFiscalCodeVatNumberHelp
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    // --------------------------------------------------------------------------------------------
    //  Fiscal Code or Vat number
    //  Validations rules are defined by  [RecoverUsernamePayload]
    // --------------------------------------------------------------------------------------------

    val fiscalCodeOrVatNumber = MutableLiveData<String>()

    /**
     * Bound to fiscalCodeOrVatNumber, so it always checks the current input. The rules themselves
     * come from RecoverUsernamePayload.
     */
    val fiscalCodeOrVatNumberValidator = LiveDataValidator(
        liveData = fiscalCodeOrVatNumber,
        dataValidators = RecoverUsernamePayload.fiscalCodeOrVatNumberValidators,
    )

    /**
     * Every validator in the array needs a matching branch in getErrorMessage. Without one,
     * resolving its error throws IllegalArgumentException.
     */
    private val formValidator = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(
            fiscalCodeOrVatNumberValidator,
        ),
        errorMessageResolver = { liveDataValidator, _ ->
            when (liveDataValidator) {
                fiscalCodeOrVatNumberValidator -> getString(R.string.input_text_error_invalid_fiscal_or_vat_code_format)
                else -> throw IllegalArgumentException("Unhandled message for validator $liveDataValidator")
            }
        },
    )

    // --------------------------------------------------------------------------------------------
    // Lifecycle behaviour
    // --------------------------------------------------------------------------------------------

    override fun onResume(owner: LifecycleOwner) =
        trackScreenView(ZalleZaScreen.Authentication.RecoverCredentials)

    // --------------------------------------------------------------------------------------------
    // Actions
    // --------------------------------------------------------------------------------------------

    /**
     * Method invoked by the view to mark the recover credentials type the user has chosen.
     * @see [RecoverType]
     */
    fun setRecoverType(type: RecoverType) {
        emitRecoverType(type)
    }

    /**
     * Method invoked by the view to mark the recover action that the user wants to perform.
     */
    fun actionRecoverCredentials() {
        // If no type has been chosen yet, the action does nothing at all.
        when (recoverType.value ?: return) {
            RecoverType.EMAIL -> recoverUsername()
            RecoverType.PASSWORD -> recoverPassword()
        }
    }

    /**
     * Method invoked by the user to open the fiscal code / VAT number help.
     */
    fun showFiscalCodeVatNumberHelp() {
        trackEvent(AnalyticsRegistrationEvent.RecoverCredentialCfVatHelpOpenTap)
        emitShowFiscalCodeVatNumberHelp()
    }

    /**
     * Method invoked by the user when closing the Bottom Sheet
     * displaying info from [showFiscalCodeVatNumberHelp] event.
     */
    fun actionCloseCodeVatNumberHelp() {
        // Closing the help only records analytics. The sheet is dismissed by the view, and no
        // state changes here.
        trackEvent(AnalyticsRegistrationEvent.RecoverCredentialCfVatHelpCloseTap)
    }

    /**
     * Method invoked when the user has successfully validated the available fields.
     * This will be enabled when the Recover Credentials type is [RecoverType.EMAIL].
     */
    private fun recoverUsername() {
        // When validation fails, nothing is tracked and no request is sent.
        if (formValidator.validate()) {
            trackEvent(AnalyticsRegistrationEvent.RecoverCredentialsEvent.Email)

            // Even after validation passes, a null payload silently skips the request, and no
            // loading or error state is emitted.
            RecoverUsernamePayload.buildOrNull(
                fiscalCodeOrVatNumber.value,
            )?.let { username ->

                viewModelScope.launch {
                    // isLoading is cleared in also, before either branch runs, so the loader stops
                    // on success and on failure alike.
                    setIsLoading(true)
                    recoverCredentialsInteractor
                        .recoverUsername(username)
                        .also { setIsLoading(false) }
                        .onSuccess { onRecoverEmailSuccess(result = it) }
                        .onFailure { onRecoverEmailFailure(error = it) }
                }
            }
        }
    }

    /**
     * Method invoked when the user has tapped on send button and there are issues communicating with server.
     */
    private fun onRecoverEmailFailure(error: Throwable) {
        // Email recovery errors carry their own display text and appear in the inline card. Any
        // other error goes through the shared error handling instead.
        when (error) {
            is RecoverCredentialsException.Email -> emitMessageUiState(error.displayErrorMessage)
            else -> emitErrorMessage(error)
        }
    }

    /**
     * Method invoked when the username recovery request has succeeded.
     */
    private fun onRecoverEmailSuccess(result: RecoverUsernameResult) {
        emitNavigateToThankYouPage(result)
    }

    /**
     * Method invoked when the user wants to recover the password.
     * This will be enabled when the Recover Credentials type is [RecoverType.PASSWORD].
     */
    private fun recoverPassword() {
        trackEvent(AnalyticsRegistrationEvent.RecoverCredentialsEvent.Password)
        emitNavigateToRecoverPassword()
    }

    // --------------------------------------------------------------------------------------------
    // emit
    // --------------------------------------------------------------------------------------------

    private fun emitRecoverType(recoverType: RecoverType) {
        _recoverType.value = recoverType
    }

    /**
     * Password recovery calls no interactor here; the next screen handles it.
     */
    private fun emitNavigateToRecoverPassword() {
        _actionNavigateTo.value = Direction.ToRecoverPassword
    }

    /**
     * Only the CTA label and the icon are local; the visible texts come from the server response.
     */
    private fun emitNavigateToThankYouPage(result: RecoverUsernameResult) {
        _actionNavigateTo.value = Direction.ToTYP(
            MessageViewModel.NavArgs(
                title = result.thankYouPageTitle,
                message = result.thankYouPageMessage,
                actionButtonText = getString(R.string.recover_credentials_reset_email_typ_action_button),
                drawableResId = R.drawable.ic_rounded_circle_check,
            ),
        )
    }

    /**
     * This is always an ERROR card, since only failures reach it.
     */
    private fun emitMessageUiState(message: CharSequence) {
        _messageUiState.value = HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.ERROR,
            message = message,
        )
    }

    private fun emitShowFiscalCodeVatNumberHelp() {
        // The help message is an HTML string resource and is converted to formatted spanned text
        // before display.
        _showFiscalCodeVatNumberHelp.value = HeraBottomSheetDialogMessage.Config(
            title = getString(R.string.recover_credentials_fiscal_code_vat_number_help_title_bs),
            message = getString(R.string.recover_credentials_fiscal_code_vat_number_help_message_bs).fromHtmlToFormattedSpanned(),
            firstActionLabel = getString(R.string.recover_credentials_fiscal_code_vat_number_help_action_button_bs),
        )
    }

    // --------------------------------------------------------------------------------------------
    // Actions
    // --------------------------------------------------------------------------------------------

    /**
     * Method invoked by the view to close the current view and return to the previous one.
     */
    fun actionCancel() {
        trackEvent(AnalyticsRegistrationEvent.CancelRecoverCredentialsTap)
        emitCloseScreen()
    }

    // --------------------------------------------------------------------------------------------
    // emit
    // --------------------------------------------------------------------------------------------

    /**
     * Method to emit [Direction.Back].
     */
    private fun emitCloseScreen() {
        // Back is shared with the other directions on the same event, so only one navigation is
        // pending at a time.
        _actionNavigateTo.value = Direction.Back
    }

    // --------------------------------------------------------------------------------------------
    // Other
    // --------------------------------------------------------------------------------------------

    /**
     * The type of recover credentials that it has been chosen by the user.
     */
    enum class RecoverType {
        /**
         * User wants to recover the username.
         */
        EMAIL,

        /**
         * User wants to recover the password and forgot it.
         */
        PASSWORD,
    }
}
