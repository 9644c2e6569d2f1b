/*
 * Drives a password change through the identity provider and reports the outcome back to the
 * screen. At creation the view model fires a change-password event. actionChangePassword, which
 * needs an Activity, looks up the username and starts the provider's change flow. Each outcome
 * emits single-shot events: a message, a fragment result and a back navigation. They are emitted
 * in that order, so the result is set before the screen leaves.
 */
package it.eldato.app.presentation.profile.account.passwordupdate

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.R
import it.eldato.app.business.authentication.recovercredentials.RecoverCredentialsInteractor
import it.eldato.app.identityProvider.IdentityProviderManager
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData
import it.eldato.app.identityProvider.entity.IdentityProviderResult
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Takes its collaborators by injection. The base class supplies the success and error message
 * emitters.
 */
class AccountPasswordChangeViewModel @Inject constructor(
    application: Application,
    private val recoverCredentialsInteractor: RecoverCredentialsInteractor
) : HeraBaseViewModel(application) {

    // NAVIGATION

    private val _actionNavigateBack = MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit> = _actionNavigateBack

    // FRAGMENT RESULT

    private val _fragmentResultIsSuccess = MutableSingleLiveEvent<Boolean>()
    /**
     * Carries the outcome to the caller: true after a completed change, false after an error, and
     * nothing on cancel.
     */
    val fragmentResultIsSuccess: LiveData<Boolean> = _fragmentResultIsSuccess

    private val _actionChangePassword = MutableSingleLiveEventEmpty()
    val actionChangePassword: LiveData<Unit> = _actionChangePassword

    // The password change flow starts as soon as the view model is created
    init {
        // Runs once per view-model instance, so recreating the view does not restart the flow.
        emitActionChangePassword()
    }

    /**
     * Launched in viewModelScope, so the work is cancelled when the view model is cleared. The
     * returned Job lets the caller track or cancel it.
     */
    fun actionChangePassword(activity: Activity): Job = viewModelScope.launch {
        val recoverCredentialsData = recoverCredentialsInteractor.getRecoverPasswordData()

        IdentityProviderManager.changePassword(
            activity = activity,
            data = IdentityProviderManagerData.UpdatePassword.Change(
                username = recoverCredentialsData.username,
            )
        ).apply {
            onSuccess { onRecoverCredentialsSuccess(it) }
            // The returned Result holds either a value or an exception, so only one of onSuccess
            // and this error branch runs.
            exceptionOrNull()?.let(::onUpdatePasswordError)
        }
    }

    private fun onRecoverCredentialsSuccess(identityProviderResult: IdentityProviderResult) {
        when (identityProviderResult) {
            IdentityProviderResult.OK -> onUpdatePasswordSuccess()
            // A user cancel only navigates back. It emits no message and no fragment result.
            IdentityProviderResult.CANCEL -> {
                emitNavigateBack()
            }
        }
    }

    private fun onUpdatePasswordSuccess() {
        emitSuccessMessage(
            R.string.recover_credentials_new_password_save_message
        )
        // Set before emitNavigateBack so the result is already stored when the screen closes.
        emitFragmentResultIsSuccess(true)
        emitNavigateBack()
    }

    private fun onUpdatePasswordError(throwable: Throwable) {
        emitErrorMessage(throwable)
        // Reports false so the caller can tell a failure apart from a cancel, which reports
        // nothing.
        emitFragmentResultIsSuccess(false)
        emitNavigateBack()
    }

    // region NAVIGATION

    private fun emitActionChangePassword() {
        _actionChangePassword.call()
    }

    private fun emitNavigateBack() {
        _actionNavigateBack.call()
    }

    private fun emitFragmentResultIsSuccess(isSuccess: Boolean) {
        // Assigning value requires the main thread. The launch above runs on viewModelScope's main
        // dispatcher, which meets this.
        _fragmentResultIsSuccess.value = isSuccess
    }

    // endregion
}
