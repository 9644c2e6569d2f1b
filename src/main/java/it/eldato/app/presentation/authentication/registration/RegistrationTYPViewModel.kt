/*
 * Thank-you step that closes registration. On resume it logs the screen view. When the user taps
 * to go to login, it logs the tap and then emits a ToLogin event for the screen to observe and
 * navigate.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationTYPViewModel @Inject constructor(application: Application) : HeraBaseViewModel(application) {

    sealed interface Direction {
        data object ToLogin : Direction
    }

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction>
        get() = _actionNavigateTo


    /**
     * Logs the screen view each time the screen resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Registration.RegistrationTYP)
    }


    fun actionNavigateToLogin() {
        // The tap is logged before the navigation event is set.
        trackEvent(event = AnalyticsRegistrationEvent.LoginAfterRegistrationTap)
        emitNavigateToLogin()
    }

    // private helpers

    private fun emitNavigateToLogin() {
        _actionNavigateTo.value = Direction.ToLogin
    }
}
