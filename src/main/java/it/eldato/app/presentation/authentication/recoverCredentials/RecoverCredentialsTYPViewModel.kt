/*
 * Drives the thank-you screen shown after a credentials recovery request. Each resume records a
 * screen view. When the user asks to return to login, the view model logs an analytics event and
 * then publishes ToLogin on actionNavigateTo, which the view observes to perform the navigation.
 */
package it.eldato.app.presentation.authentication.recoverCredentials

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

/**
 * Hilt supplies only the Application through the injected constructor, since this screen calls no
 * interactor and only tracks analytics and emits navigation.
 */
@HiltViewModel
class RecoverCredentialsTYPViewModel @Inject constructor(
    application: Application,
) : HeraBaseViewModel(application) {

    // --------------------------------------------------------------------------------------------
    // Navigation
    // --------------------------------------------------------------------------------------------

    sealed interface Direction {
        /**
         * ToLogin is the sole Direction, so an exhaustive when over Direction in the observer
         * needs just this one branch.
         */
        data object ToLogin : Direction
    }

    // --------------------------------------------------------------------------------------------
    // Internal Livedata [MutableSingleLiveEvent]
    // --------------------------------------------------------------------------------------------

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()

    // --------------------------------------------------------------------------------------------
    // Public Livedata
    // --------------------------------------------------------------------------------------------

    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    // --------------------------------------------------------------------------------------------
    // Lifecycle behaviour
    // --------------------------------------------------------------------------------------------

    override fun onResume(owner: LifecycleOwner) =
        trackScreenView(ZalleZaScreen.Authentication.TYPRecoverCredentials)

    // --------------------------------------------------------------------------------------------
    // Actions
    // --------------------------------------------------------------------------------------------

    /**
     * Method invoked by the view to marks that the user has decided to go back to the login page.
     */
    fun actionNavigateToLogin() {
        // The event is tracked before the direction is emitted, so the tap is logged before
        // observers react to the navigation.
        trackEvent(AnalyticsRegistrationEvent.LoginAfterRecoverCredentialsTap)
        emitNavigateToLogin()
    }

    // --------------------------------------------------------------------------------------------
    // emit
    // --------------------------------------------------------------------------------------------

    private fun emitNavigateToLogin() {
        // ToLogin is a data object that carries no arguments, so the login screen receives no data
        // from this screen.
        _actionNavigateTo.value = Direction.ToLogin
    }
}
