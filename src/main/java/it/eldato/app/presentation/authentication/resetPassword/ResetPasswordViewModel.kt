/*
 * Runs a password reset through the identity provider and turns its outcome into navigation
 * events. On creation the view model emits ToResetPassword, so the screen can then call
 * actionResetPassword with an Activity. That call runs IdentityProviderManager.changePassword in
 * viewModelScope for the username taken from the navigation arguments. An OK result leads to a
 * message screen built from string resources, a CANCEL goes back, and a failure raises an error
 * message and then goes back. Every outcome travels through the one actionNavigateTo stream.
 */
package it.eldato.app.presentation.authentication.resetPassword

import android.app.Activity
import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.R
import it.eldato.app.identityProvider.IdentityProviderManager
import it.eldato.app.identityProvider.entity.IdentityProviderManagerData
import it.eldato.app.identityProvider.entity.IdentityProviderResult
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : HeraBaseViewModel(application) {

    // Built from the "data" entry of the saved state, falling back to deep link parameters
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Backing stream for actionNavigateTo; each emit method below replaces its value with the next
     * direction.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()

    sealed interface Direction {
        data object Back : Direction
        data object ToResetPassword : Direction
        data class ToTYP(val navArgs: MessageViewModel.NavArgs) : Direction
    }

    @Parcelize
    data class NavArgs(val username: String) : Parcelable

    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    /**
     * Runs at construction, so ToResetPassword is the first direction set, before any call to
     * actionResetPassword.
     */
    init {
        emitActionResetPassword()
    }

    /**
     * Returns the launched Job; the Activity is held until changePassword returns.
     */
    fun actionResetPassword(activity: Activity) =
        viewModelScope.launch {
            val resetPasswordResult = IdentityProviderManager.changePassword(
                activity = activity,
                data = IdentityProviderManagerData.UpdatePassword.Reset(username = navArgs.username),
            )

            // A Result is either success or failure, so only one of these two handlers runs per
            // call.
            resetPasswordResult.onSuccess {
                onResetPasswordSuccess(identityProviderResult = it)
            }

            resetPasswordResult.onFailure {
                onResetPasswordError(throwable = it)
            }
        }

    private fun onResetPasswordSuccess(identityProviderResult: IdentityProviderResult) {
        // Only a successful call reaches here; a user cancel is not treated as an error, so no
        // message is shown before going back.
        when (identityProviderResult) {
            IdentityProviderResult.OK -> onUpdatePasswordSuccess()
            IdentityProviderResult.CANCEL -> emitNavigateBack()
        }
    }

    private fun onUpdatePasswordSuccess() {
        emitNavigateToTyp()
    }

    private fun onResetPasswordError(throwable: Throwable) {
        // The error message is emitted before Back so it is requested while this screen is still
        // the destination.
        emitErrorMessage(throwable = throwable)
        emitNavigateBack()
    }

    private fun emitActionResetPassword() {
        _actionNavigateTo.value = Direction.ToResetPassword
    }

    private fun emitNavigateBack() {
        _actionNavigateTo.value = Direction.Back
    }

    private fun emitNavigateToTyp() {
        // Strings are resolved here, so the message screen receives ready text plus the drawable
        // ID rather than string IDs.
        _actionNavigateTo.value =
            Direction.ToTYP(
                navArgs = MessageViewModel.NavArgs(
                    title =
                        resources.getString(
                            R.string.renew_password_change_password_typ_title
                        ),
                    message =
                        resources.getString(
                            R.string.renew_password_change_password_typ_message
                        ),
                    actionButtonText =
                        resources.getString(
                            R.string.renew_password_change_password_typ_label_first_action
                        ),
                    drawableResId = R.drawable.ic_rounded_key,
                )
            )
    }
}
