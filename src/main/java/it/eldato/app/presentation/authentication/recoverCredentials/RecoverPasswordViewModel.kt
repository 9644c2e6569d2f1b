/*
 * Drives a password recovery screen through an identity provider. When created, it publishes
 * IdentityProviderManager as the recovery handler on actionOpenRecoverCredentials.
 * recoverCredentials then runs the RecoverPassword flow with the given activity. An OK result
 * emits a ToTYP direction carrying message arguments, CANCEL emits Back, and any failure goes to
 * emitErrorMessage. Both outputs are exposed only as read-only LiveData.
 */
package it.eldato.app.presentation.authentication.recoverCredentials

import android.app.Activity
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.R
import it.eldato.app.identityProvider.IdentityProviderManager
import it.eldato.app.identityProvider.IdentityProviderRecoverCredentialsHandler
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData
import it.eldato.app.identityProvider.entity.IdentityProviderResult
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecoverPasswordViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    /**
     * Navigation targets published on actionNavigateTo. Back carries nothing, while ToTYP carries
     * the arguments for the message screen.
     */
    interface Direction {
        data object Back : Direction
        data class ToTYP(
            val navArgs: MessageViewModel.NavArgs
        ) : Direction
    }

    private val _actionOpenRecoverCredentials = MutableSingleLiveEvent<IdentityProviderRecoverCredentialsHandler>()
    val actionOpenRecoverCredentials: LiveData<IdentityProviderRecoverCredentialsHandler> = _actionOpenRecoverCredentials

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    /**
     * Because this runs in init, the handler is published once per view model instance, not again
     * when the view is recreated.
     */
    init {
        emitActionOpenRecoverCredentials()
    }

    /**
     * Returns the launched Job. Running in viewModelScope means the recovery call is cancelled
     * when the view model is cleared.
     */
    fun recoverCredentials(activity: Activity) = viewModelScope.launch {
        IdentityProviderManager
            .recoverCredentials(activity, IdentityProviderManagerData.RecoverPassword)
            .onSuccess { identityProviderResult -> onRecoverCredentialsSuccess(identityProviderResult) }
            .onFailure { throwable -> emitErrorMessage(throwable) }
    }


    // region State

    private fun onRecoverCredentialsSuccess(identityProviderResult: IdentityProviderResult) {
        // A user cancelling the flow counts as success here, so it navigates back instead of
        // showing an error.
        when (identityProviderResult) {
            IdentityProviderResult.OK -> emitNavigateNext()
            IdentityProviderResult.CANCEL -> emitNavigateBack()
        }
    }

    // endregion


    // region Events

    private fun emitActionOpenRecoverCredentials() {
        _actionOpenRecoverCredentials.value = IdentityProviderManager
    }

    private fun emitNavigateNext() {
        // Title, message and button text are read from string resources at emission time, then
        // wrapped in Direction.ToTYP.
        _actionNavigateTo.value =
            MessageViewModel.NavArgs(
                title = getString(R.string.recover_credentials_reset_password_typ_title),
                message = getString(R.string.recover_credentials_reset_password_typ_message),
                actionButtonText = getString(R.string.recover_credentials_reset_password_typ_action_button),
                drawableResId = R.drawable.ic_rounded_key
            ).let { navArgs -> Direction.ToTYP(navArgs) }
    }

    private fun emitNavigateBack() {
        _actionNavigateTo.value = Direction.Back
    }

    // endregion
}
