/*
 * Sends water savings analytics: two screen views for the calculator's start and result pages, and
 * one tap event carrying the entered litres.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

class WaterSavingsViewModel @Inject constructor(application: Application) :
    HeraBaseViewModel(application) {

    fun trackScreenCalculatorStart() {
        trackScreenView(ZalleZaScreen.WaterSavings.CalculatorStart)
    }

    fun trackScreenCalculatorResult() {
        trackScreenView(ZalleZaScreen.WaterSavings.CalculatorResult)
    }

    /**
     * The litres value goes into the event unchanged, with no rounding or range check here.
     */
    fun trackCalculateSavingsClick(litres: Float){
        trackEvent(event = ServicePostMvpEvent.tapCalculateSavings(litres = litres))
    }
}
