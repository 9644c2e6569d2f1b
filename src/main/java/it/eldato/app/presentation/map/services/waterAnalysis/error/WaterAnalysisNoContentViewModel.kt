/*
 * Backs the no-content screen for water analysis; its only action is reporting the go-back tap as
 * a water-quality analytics event through trackEvent.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.error

import android.app.Application
import it.eldato.app.entity.analytics.event.waterquality.WaterQualityEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

class WaterAnalysisNoContentViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    fun actionGoBack() = trackEvent(WaterQualityEvent.GoBackWaterQualityTap)
}
