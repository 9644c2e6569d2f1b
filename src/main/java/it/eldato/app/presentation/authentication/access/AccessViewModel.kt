/*
 * Drives the entry screen of authentication. When the observed owner is created, it posts a
 * third-party consent request. On each resume it tracks a screen view. Each of the three public
 * actions tracks an analytics tap and then posts a navigation direction that the view observes
 * through actionNavigateTo.
 */
package it.eldato.app.presentation.authentication.access

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.entity.analytics.event.access.AnalyticsAccessEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.thirdpartconsent.ThirdPartConsentsAsk
import it.eldato.thirdpartconsent.ThirdPartConsentsAskHandler

import javax.inject.Inject

class AccessViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    /**
     * Only the three action methods set this, each with a different Direction subtype, so the view
     * picks its destination from the subtype it receives.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction>
        get() = _actionNavigateTo

    private val _askConsentsThirdPart = MutableSingleLiveEvent<ThirdPartConsentsAskHandler>()
    val askConsentsThirdPart: LiveData<ThirdPartConsentsAskHandler>
        get() = _askConsentsThirdPart

    /**
     * onCreate runs once for each creation of the observed owner, so the consent request is posted
     * then and not on every return to the screen.
     */
    override fun onCreate(owner: LifecycleOwner) {
        emitThirdPartConsentsRequest()
    }

    private fun emitThirdPartConsentsRequest() {
        _askConsentsThirdPart.value = ThirdPartConsentsAsk
    }

    /**
     * This runs on every resume, so coming back to this screen from another one tracks the screen
     * view again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Authentication.Access)
    }

    /**
     * The tap is tracked before the direction is posted, so the event is recorded even if
     * navigation leaves the screen at once.
     */
    fun actionRegister() {
        trackEvent(AnalyticsAccessEvent.RegisterTap)
        _actionNavigateTo.value = Direction.ToRegistration
    }

    fun actionLogin() {
        trackEvent(AnalyticsAccessEvent.LoginTap)
        _actionNavigateTo.value = Direction.ToLogin
    }

    fun actionGuestAccess() {
        trackEvent(AnalyticsAccessEvent.GuestRegisterTap)
        _actionNavigateTo.value = Direction.ToLightRegistration
    }


    /**
     * A sealed set of destinations lets the view handle them with an exhaustive when.
     */
    sealed interface Direction {
        data object ToRegistration : Direction
        data object ToLogin : Direction
        data object ToLightRegistration : Direction
    }

}
