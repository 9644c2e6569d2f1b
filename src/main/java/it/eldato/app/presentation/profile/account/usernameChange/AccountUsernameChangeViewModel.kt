/*
 * Backs a form where the user enters a new email twice to change the account username. On creation
 * it loads the registered account into uiState. actionDone runs both field validators and, only if
 * they pass, sends analytics and submits the email through accountInteractor.updateUsername. On
 * success it publishes arguments for a message screen. A UsernameAlreadyExistsException publishes
 * a bottom-sheet config instead, and any other failure goes to emitErrorMessage. The loading flag
 * is set before each interactor call and cleared as soon as its result returns.
 */
package it.eldato.app.presentation.profile.account.usernameChange

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.UpdateUsernamePayload
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.common.error.UsernameAlreadyExistsException
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.account.usernameChange.uistate.AccountUsernameChangeUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountUsernameChangeViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor,
) : HeraBaseViewModel(application) {

    // Validators

    val email = MutableLiveData<String>()
    val emailConfirm = MutableLiveData<String>()
    /**
     * The email field is checked with the same validators that UpdateUsernamePayload defines for
     * usernames.
     */
    private val emailValidator = LiveDataValidator<String>(
        liveData = email,
        UpdateUsernamePayload.usernameValidators
    )
    private val emailConfirmValidator = LiveDataValidator<String>(
        liveData = emailConfirm,
        dataValidators = UpdateUsernamePayload.buildEmailConfirmValidators {
            // Passed as a lambda, so the validators read the current email when they invoke it
            // rather than once at construction; a null email becomes an empty string.
            email.value.orEmpty()
        }
    )
    /**
     * Each error LiveData comes straight from its validator, so the view binds field errors
     * without going through this class.
     */
    val emailError: MutableLiveData<CharSequence> = emailValidator.error
    val emailConfirmError: MutableLiveData<CharSequence> = emailConfirmValidator.error

    /**
     * Groups both validators behind one validate() call that gates actionDone. Each error message
     * is taken from the data validator that failed.
     */
    private val formValidatorResolver = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(
            emailValidator,
            emailConfirmValidator,
        ),
        errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
    )

    // LiveData

    private val _uiState = MutableLiveData(AccountUsernameChangeUiState.buildEmpty())
    val uiState: LiveData<AccountUsernameChangeUiState> get() = _uiState

    private val _navigateToTyp = MutableLiveData<MessageViewModel.NavArgs>()
    val navigateToTyp: LiveData<MessageViewModel.NavArgs> get() = _navigateToTyp

    private val _actionEmailAlreadyExists = MutableLiveData<HeraBottomSheetDialogMessage.Config>()
    val actionEmailAlreadyExists: LiveData<HeraBottomSheetDialogMessage.Config> get() = _actionEmailAlreadyExists

    // Lifecycle

    init {
        // uiState holds the empty state built above until this load succeeds.
        fetchAccount()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Tracked on every resume, not only the first time the screen appears.
        trackScreenView(ZalleZaScreen.Profile.UpdateEmailAddress)
    }

    // Actions

    fun actionDone() {
        // If either field fails, no analytics are sent and no update is started.
        if (formValidatorResolver.validate()) {
            trackSetEmailAddressEvent()
            trackEvent(AnalyticsProfileEvent.SaveModifiedEmailAddressTap)
            updateAccountEmail()
        }
    }

    // Services

    private fun fetchAccount() = viewModelScope.launch {
        setIsLoading(true)
        // Loading is cleared before the outcome is handled. onSuccess acts only on a value, and
        // exceptionOrNull is non-null only on failure, so one handler runs per call.
        accountInteractor.requireRegisteredAccount().apply {
            setIsLoading(false)
            onSuccess { onFetchAccountSuccess(it) }
            exceptionOrNull()?.let { onFetchAccountFailure(it) }
        }
    }

    private fun onFetchAccountSuccess(account: Account.Registered) {
        emitUiState(account)
    }

    private fun onFetchAccountFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun updateAccountEmail() = viewModelScope.launch {
        // A null email ends the coroutine before the loading flag is raised.
        val email = email.value ?: return@launch

        setIsLoading(true)
        // Only the first field is submitted; the confirmation is used only for validation and
        // analytics.
        val body = UpdateUsernamePayload(email)
        accountInteractor.updateUsername(body).apply {
            setIsLoading(false)
            onSuccess { onUpdateEmailSuccess() }
            exceptionOrNull()?.let { onUpdateEmailError(it) }
        }
    }

    private fun onUpdateEmailSuccess() {
        emitNavigateToTyp()
    }

    private fun onUpdateEmailError(throwable: Throwable) {
        // Only a duplicate-username error gets the dedicated bottom sheet; every other error takes
        // the generic message path.
        if (throwable is UsernameAlreadyExistsException) {
            emitActionEmailAlreadyExists()
        } else {
            emitErrorMessage(throwable)
        }
    }

    // Events

    private fun emitUiState(account: Account.Registered) {
        _uiState.value = AccountUsernameChangeUiState.build(account)
    }

    private fun emitNavigateToTyp() {
        // The confirmation content is resolved from resources here, so the next screen only
        // renders these arguments.
        _navigateToTyp.value = MessageViewModel.NavArgs(
            title = getString(R.string.profile_account_update_email_typ_title),
            message = getString(R.string.profile_account_update_email_typ_message),
            actionButtonText = getString(R.string.profile_account_update_email_typ_action_button),
            drawableResId = R.drawable.ic_rounded_email_at
        )
    }

    private fun emitActionEmailAlreadyExists() {
        _actionEmailAlreadyExists.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_exclamation,
            title = getString(R.string.profile_account_update_mail_error_bs_title),
            message = getString(R.string.profile_account_update_mail_error_bs_message),
            firstActionLabel = getString(R.string.profile_account_update_mail_error_bs_button)
        )
    }

    //region Tracking
    private fun trackSetEmailAddressEvent() {
        // Both raw field values are sent as they stand, and either may be null.
        trackEvent(
            AnalyticsProfileEvent.SetEmailAddressEvent(
                email = email.value,
                emailRepeat = emailConfirm.value,
            )
        )
    }
//endregion

}
