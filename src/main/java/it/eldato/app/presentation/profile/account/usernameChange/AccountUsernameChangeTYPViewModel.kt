/*
 * Turns the user's go-to-login action into a navigation event with no payload: actionGoToLogin
 * calls emitNavigateToLogin, which fires _navigateToLogin, and the view observes navigateToLogin.
 */
package it.eldato.app.presentation.profile.account.usernameChange

import android.app.Application
import androidx.lifecycle.LiveData
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

class AccountUsernameChangeTYPViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    // LiveData

    private val _navigateToLogin = MutableSingleLiveEventEmpty()
    /**
     * Exposed as read-only LiveData, so only this view model can fire the event.
     */
    val navigateToLogin: LiveData<Unit> get() = _navigateToLogin

    // Actions

    fun actionGoToLogin() {
        emitNavigateToLogin()
    }

    // Events

    private fun emitNavigateToLogin() {
        _navigateToLogin.call()
    }
}
