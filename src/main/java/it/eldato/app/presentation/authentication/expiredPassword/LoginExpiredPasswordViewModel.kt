/*
 * Backs the screen shown when a password has expired. At construction it emits the radio choices
 * and starts loading the registered account, whose renewPasswordDays feeds the description text,
 * the keep-password bottom sheet and the success title. actionContinue branches on the selected
 * choice id. CHANGE_PASSWORD posts a navigation to the change flow, and the view later reports
 * that flow's outcome through onChangePasswordResult. KEEP_PASSWORD opens a bottom sheet, and its
 * confirmation goes through actionKeepPassword to renewPassword. Both flows end by emitting
 * fragmentResultSuccess, and on success they also navigate to a message screen.
 */
package it.eldato.app.presentation.authentication.expiredPassword

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.presentation.authentication.expiredPassword.uiState.RenewPasswordUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class LoginExpiredPasswordViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor
) : HeraBaseViewModel(application) {

    /**
     * This stays 0 until fetchAccount succeeds and keeps 0 if the fetch fails, so text built from
     * it before then shows 0 days.
     */
    private var renewPasswordDays: Int = 0

    private val _choicesList = MutableLiveData<List<HeraRadioButtonListUiState>>()
    val choicesList: LiveData<List<HeraRadioButtonListUiState>>
        get() = _choicesList

    private val _messageRenewPasswordDays = MutableLiveData<String>()
    val messageRenewPasswordDays: LiveData<String>
        get() = _messageRenewPasswordDays

    private val _openKeepPasswordBS = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val openKeepPasswordBS: LiveData<HeraBottomSheetDialogMessage.Config>
        get() = _openKeepPasswordBS

    private val _fragmentResultSuccess = MutableSingleLiveEvent<Boolean>()
    val fragmentResultSuccess: LiveData<Boolean>
        get() = _fragmentResultSuccess

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction>
        get() = _actionNavigateTo

    /**
     * Keeps the current selected choice
     */
    var selectedChoiceUiState: MutableLiveData<HeraRadioButtonListUiState> = MutableLiveData()

    /**
     * emitChoicesList sets its value at once, but fetchAccount only launches a coroutine, so the
     * account data arrives after the constructor returns.
     */
    init {
        emitChoicesList()
        fetchAccount()
    }

    /**
     * Get the currently selected choice if any
     */
    private fun getSelectedChoiceId(): String? {
        return selectedChoiceUiState.value?.id
    }

    /**
     * Invoke [AccountInteractor.requireRegisteredAccount]
     */
    private fun fetchAccount() {
        // The loading flag is switched off before either outcome is handled, so error messages and
        // updated text appear with loading already off.
        viewModelScope.launch {
            setIsLoading(true)

            val result = accountInteractor.requireRegisteredAccount()

            setIsLoading(false)

            result.onSuccess { account -> onFetchAccountSuccess(account) }
            result.onFailure { throwable -> onFetchAccountFailure(throwable) }
        }
    }

    /**
     * Grabs some useful account informations and show it to the view
     */
    private fun onFetchAccountSuccess(account: Account.Registered) {
        // The value is stored for later use by the bottom sheet and the success title, in addition
        // to being shown in the description now.
        renewPasswordDays = account.renewPasswordDays
        emitMessageRenewPasswordDays(account.renewPasswordDays)
    }

    /**
     * Emit an error message to the view
     */
    private fun onFetchAccountFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Invoke [AccountInteractor.renewPassword]
     */
    private fun renewPassword() {
        // This follows the same loading-then-handle pattern as fetchAccount, so the flag is off
        // before the success or failure handler runs.
        viewModelScope.launch {
            setIsLoading(true)

            val result = accountInteractor.renewPassword()

            setIsLoading(false)

            result.onSuccess { onUpdatePasswordSuccess() }
            result.onFailure { throwable -> onUpdatePasswordFailure(throwable) }
        }
    }

    /**
     * Basically tells to the view to navigate forward
     */
    private fun onUpdatePasswordSuccess() {
        // The title is formatted with the stored days, so with renewPasswordDays = 90 the title
        // string receives 90 as its argument.
        val iconRes = R.drawable.ic_rounded_key
        val messageTitle = resources.getString(
            R.string.renew_password_keep_password_typ_title,
            renewPasswordDays
        )
        val messageDescription = resources.getString(
            R.string.renew_password_keep_password_typ_message
        )
        val messageBtn = resources.getString(
            R.string.renew_password_keep_password_typ_label_first_action
        )
        // In this flow the navigation is posted before the fragment result, while
        // onChangePasswordResultSuccess posts them in the opposite order.
        emitNavigateToRenewPasswordTyp(
            MessageViewModel.NavArgs(
                title = messageTitle,
                message = messageDescription,
                actionButtonText = messageBtn,
                drawableResId = iconRes
            )
        )

        emitFragmentResultSuccess(true)
    }

    /**
     * Shows an error message to the view
     */
    private fun onUpdatePasswordFailure(throwable: Throwable) {
        emitErrorMessage(throwable)

        emitFragmentResultSuccess(false)
    }

    /**
     * On btn continue clicked
     */
    fun actionContinue() {
        // Any id other than the two literals does nothing, with no error and no navigation. The
        // run branch fires only when no choice is selected, because the let block yields Unit for
        // any non-null id.
        getSelectedChoiceId()?.let {
            if (it == "CHANGE_PASSWORD") {
                emitNavigateToChangePasswordWebView()
            } else if (it == "KEEP_PASSWORD") {
                emitOpenKeepPasswordBS()
            }
        } ?: run {
            // no choice selected
            emitErrorMessage(resources.getString(R.string.renew_password_error_snackbar))
        }
    }

    /**
     * On keep password confirmed
     */
    fun actionKeepPassword() {
        // This is reached only through the confirmation in the keep-password bottom sheet opened
        // by actionContinue.
        renewPassword()
    }

    /**
     * On result of the change password flow
     */
    fun onChangePasswordResult(success: Boolean?) {
        // Both null and false are treated as failure, so an interrupted change flow that returns
        // no result counts as failed.
        if (success == true) {
            onChangePasswordResultSuccess()
        } else {
            onChangePasswordResultFailure()
        }
    }

    /**
     * Emit the fragment result as success then basically navigate to
     * the mex success screen
     */
    private fun onChangePasswordResultSuccess() {
        emitFragmentResultSuccess(true)

        // Unlike the keep-password title, this one takes no days argument.
        val iconRes = R.drawable.ic_rounded_key
        val messageTitle = resources.getString(
            R.string.renew_password_change_password_typ_title,
        )
        val messageDescription = resources.getString(
            R.string.renew_password_change_password_typ_message
        )
        val messageBtn = resources.getString(
            R.string.renew_password_change_password_typ_label_first_action
        )
        emitNavigateToRenewPasswordTyp(
            MessageViewModel.NavArgs(
                title = messageTitle,
                message = messageDescription,
                actionButtonText = messageBtn,
                drawableResId = iconRes
            )
        )
    }

    /**
     * Emit the fragment result as failure
     */
    private fun onChangePasswordResultFailure() {
        emitFragmentResultSuccess(false)
    }

    /**
     * Send to view the list of choices
     */
    private fun emitChoicesList() {
        // The choices come from RenewPasswordUiState, and their ids must match the literals that
        // actionContinue compares against.
        _choicesList.value = RenewPasswordUiState.buildChoicesList(resources)
    }

    /**
     * Emit message informations
     */
    private fun emitMessageRenewPasswordDays(renewPasswordDays: Int) {
        // The parameter is passed in directly, but it holds the same value as the field set just
        // before this call.
        _messageRenewPasswordDays.value = resources.getString(
            R.string.renew_password_description,
            renewPasswordDays
        )
    }

    /**
     * Emit config of [HeraBottomSheetDialogMessage]
     */
    private fun emitOpenKeepPasswordBS() {
        // This reads the current field, so opening the sheet before the account loads passes 0
        // days.
        _openKeepPasswordBS.value =
            RenewPasswordUiState.buildKeepPasswordBSConfig(resources, renewPasswordDays)
    }

    /**
     * Emit direction
     */
    private fun emitNavigateToRenewPasswordTyp(navArgs: MessageViewModel.NavArgs) {
        // The message screen's arguments travel inside the Direction, so the view needs nothing
        // else to navigate.
        _actionNavigateTo.value = Direction.ToRenewPasswordTyp(navArgs)
    }

    /**
     * Emit direction
     */
    private fun emitNavigateToChangePasswordWebView() {
        _actionNavigateTo.value = Direction.ToChangePassword
    }

    /**
     * Emit result from fragment
     */
    private fun emitFragmentResultSuccess(success: Boolean) {
        // Only the two password flows set this, with true on success and false on failure.
        _fragmentResultSuccess.value = success
    }


    /**
     * Only ToRenewPasswordTyp carries arguments, because the change-password destination needs
     * none.
     */
    sealed interface Direction {
        data class ToRenewPasswordTyp(val navArgs: MessageViewModel.NavArgs) : Direction
        data object ToChangePassword : Direction
    }

}
