/*
 * Logs which of two water loss phone options the user chose. Each method sends one fixed
 * ServicePostMvpEvent through the inherited trackEvent, and the class holds and emits nothing
 * else.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application

import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

class PerditaIdricaViewModel @Inject constructor(
    application: Application,
) : HeraBaseViewModel(application) {
    fun trackCallHera() {
        trackEvent(ServicePostMvpEvent.callWaterLooseHera)
    }

    fun trackCallHeraModena() {
        trackEvent(ServicePostMvpEvent.callWaterLooseHeraModena)
    }
}
