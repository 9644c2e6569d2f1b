/*
 * Base view model for supply consumption screens: once registered as a lifecycle observer, it logs
 * a consumption-detail screen view on every resume and gives subclasses string identifiers for
 * chart and list tabs.
 */
package it.eldato.app.presentation.supplies.consumption.main

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

abstract class BaseSupplyConsumptionViewModel(application: Application) :
    HeraBaseViewModel(application), DefaultLifecycleObserver {

    companion object {
        const val CHART_TAB_INDEX = "1"
        const val LIST_TAB_INDEX = "2"
    }

    /**
     * Runs on each resume of the observed owner, not only the first.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.ConsumptionDetail)
    }
}
