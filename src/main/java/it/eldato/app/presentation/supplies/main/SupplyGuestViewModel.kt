/*
 * Backs the supply screen for a guest user. A register tap is first recorded as an analytics
 * event, then signalled to observers through actionNavigateToRegistrationFlow so the view can
 * start registration.
 */
package it.eldato.app.presentation.supplies.main

import android.app.Application

import androidx.lifecycle.LiveData

import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

class SupplyGuestViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    private val _actionNavigateToRegistrationFlow = MutableSingleLiveEventEmpty()
    val actionNavigateToRegistrationFlow: LiveData<Unit> = _actionNavigateToRegistrationFlow

    fun actionRegister() {
        trackEvent(AnalyticsSupplyDetailEvent.RegisterTap)
        _actionNavigateToRegistrationFlow.call()
    }
}
