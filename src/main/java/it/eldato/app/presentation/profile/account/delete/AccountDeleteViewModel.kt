/*
 * Drives an account deletion form in which choosing a reason reveals the password field and
 * continuing validates both fields before a confirmation bottom sheet is shown. Confirming
 * launches the deletion through the interactor behind a loading flag. Success becomes a one-shot
 * set of arguments for a message screen, and failure becomes an error message, with a dedicated
 * text for a wrong password. Cancel and recover-credentials taps are exposed as one-shot events,
 * and analytics events are tracked along the way.
 */
package it.eldato.app.presentation.profile.account.delete

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.DeleteAccountPayload
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.common.error.WrongPasswordException
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.account.delete.uistate.AccountDeleteUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import kotlinx.coroutines.launch
import javax.inject.Inject

class AccountDeleteViewModel @Inject constructor(
  application: Application,
  private val accountInteractor: AccountInteractor
) : HeraBaseViewModel(application) {

  /**
   * two-way data-binding
   */
  val reason = MutableLiveData<String>()

  val password = MutableLiveData<String>()

  //region actions
  private val _actionDone = MutableSingleLiveEvent<MessageViewModel.NavArgs>()

  /**
   * delete account was successful
   */
  val actionDone: LiveData<MessageViewModel.NavArgs> = _actionDone
  //endregion

  //region state
  private val reasonValidator = LiveDataValidator(reason, arrayOf(*DeleteAccountPayload.reasonValidators))

  /**
   * The validator's own error holder is exposed directly, so messages written during validation
   * reach the bound view without copying.
   */
  val reasonError: MutableLiveData<CharSequence> = reasonValidator.error

  private val passwordValidator = LiveDataValidator(password, arrayOf(*DeleteAccountPayload.passwordValidators))

  val passwordError: MutableLiveData<CharSequence> = passwordValidator.error

  /**
   * Groups both field validators so one validate() call checks the whole form. The first lambda
   * argument is ignored and each message comes from that validator's resolveErrorMessage.
   */
  private val formValidatorResolver = LiveDataValidatorResolver(
    liveDataValidators = arrayOf(reasonValidator, passwordValidator),
    errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
  )

  private val _uiState = MutableLiveData(AccountDeleteUiState.build(resources))

  val uiState: LiveData<AccountDeleteUiState> = _uiState

  private val _isPasswordFieldVisible = MutableLiveData(false)

  val isPasswordFieldVisible: LiveData<Boolean> = _isPasswordFieldVisible

  private val _showDeleteConfirmation = MutableLiveData<HeraBottomSheetDialogMessage.Config>()

  val showDeleteConfirmation: LiveData<HeraBottomSheetDialogMessage.Config> = _showDeleteConfirmation
  //endregion

  //region actions
  private val _actionCancel = MutableSingleLiveEventEmpty()
  val actionCancel: LiveData<Unit> = _actionCancel

  private val _actionNavigateToRecoverCredentials = MutableSingleLiveEventEmpty()
  val actionNavigateToRecoverCredentialsFlow: LiveData<Unit> = _actionNavigateToRecoverCredentials
  //endregion

  init {
    // Every change of reason, including the first value set by binding, both tracks a reason event
    // and updates password field visibility.
    reason.observeForever(::onReasonChanged)
  }

  override fun onResume(owner: LifecycleOwner) {
    trackScreenView(ZalleZaScreen.Profile.DeleteAccount)
  }

  fun actionContinue() {
    // On failure, nothing else happens here and the messages appear through reasonError and
    // passwordError.
    if (formValidatorResolver.validate()) {
      trackEvent(AnalyticsProfileEvent.ConfirmDeleteAccountTap)
      emitShowDeleteConfirmation()
    }
  }

  /**
   * Deletion starts only from the confirmation sheet, never directly from actionContinue.
   */
  fun actionConfirmDelete() = deleteAccount()

  fun actionCancel() {
    trackEvent(AnalyticsProfileEvent.KeepAccountTap)
    emitActionCancel()
  }

  fun actionNavigateToRecoverCredentials() {
    emitActionNavigateToRecoverCredentials()
  }

  private fun onReasonChanged(reason: String?) {
    reason?.let { trackEvent(AnalyticsProfileEvent.DeleteAccountSelectReasonEvent(reason)) }
    // A null reason hides the password field, while any non-null string, even an empty one, shows
    // it.
    _isPasswordFieldVisible.value = reason != null
  }

  /**
   * Loading is cleared before the result is dispatched, whatever the outcome. The job belongs to
   * viewModelScope, so it is cancelled if the ViewModel is cleared.
   */
  private fun deleteAccount() = viewModelScope.launch {
    setIsLoading(true)
    val result = accountInteractor.deleteAccount(buildPayload())
    setIsLoading(false)
    result.onSuccess { onDeleteAccountSuccess() }
    // Success and failure are exclusive here, because exceptionOrNull is null on success and
    // onSuccess runs only then.
    result.exceptionOrNull()?.let { onDeleteAccountError(it) }
  }

  /**
   * Fields that were never set are sent as empty strings rather than null.
   */
  private fun buildPayload() = DeleteAccountPayload(
    password = password.value.orEmpty(),
    reason = reason.value.orEmpty()
  )

  private fun onDeleteAccountSuccess() {
    emitActionDone()
  }

  //region emit
  private fun emitActionDone() {
    _actionDone.value = MessageViewModel.NavArgs(
      title = getString(R.string.profile_account_delete_typ_title),
      actionButtonText = getString(R.string.profile_account_delete_typ_action_button),
      drawableResId = R.drawable.img_message_ok
    )
  }

  private fun onDeleteAccountError(throwable: Throwable) {
    // Only a wrong password gets the specific localized message. Any other throwable goes to the
    // generic error handler.
    if (throwable is WrongPasswordException) {
      emitErrorMessage(getString(R.string.profile_account_delete_wrong_password_message))
    } else {
      emitErrorMessage(throwable)
    }
  }

  private fun emitShowDeleteConfirmation() {
    _showDeleteConfirmation.value = AccountDeleteUiState.buildDeleteConfirmationBottomSheetConfig(resources)
  }

  private fun emitActionCancel() {
    // Fires the event with no payload, and the single-event holder delivers it once.
    _actionCancel.call()
  }

  private fun emitActionNavigateToRecoverCredentials() {
    _actionNavigateToRecoverCredentials.call()
  }

  //endregion
}
