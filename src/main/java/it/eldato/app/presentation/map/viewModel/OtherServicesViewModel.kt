/*
 * Turns taps on a set of water service entries into analytics events and navigation targets. Each
 * public action method first records its tap through the inherited trackEvent, then writes the
 * matching Direction into a private event holder that the view observes through navigateTo. The
 * view does the actual navigation; this class only names the destination, and holds no other
 * state.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.analytics.event.waterquality.WaterQualityEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

class OtherServicesViewModel @Inject constructor(
    application: Application,
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

    /**
     * Only the private emit methods set this holder's value, so outside code can read destinations
     * but never push them. LiveData value assignment must happen on the main thread, so the action
     * methods belong in UI callbacks.
     */
    private val _navigateTo = MutableSingleLiveEvent<Direction>()
    val navigateTo: LiveData<Direction> = _navigateTo

    /**
     * Every action method follows the same order: it logs the tap first and then emits the
     * destination. The water loss report is routed as a Direction like the other screens.
     */
    fun actionWaterLooseReport() {
        trackWaterLooseClick()
        emitShowWaterLooseReport()
    }

    fun actionWaterEconomy() {
        trackCalculateSavingsClick()
        emitNavigateToWaterEconomyCalculator()
    }

    fun actionAskExpert() {
        trackAskExpertClick()
        emitNavigateToAskExpert()
    }

    fun actionWaterInterruption() {
        trackGoToInterruptionAlertClick()
        emitNavigateToWaterInterruptionAlerts()
    }

    /**
     * This is the only action whose tap is logged with a WaterQualityEvent rather than a
     * ServicePostMvpEvent.
     */
    fun actionWaterQuality() {
        trackGoToWaterQualityClick()
        emitNavigateToWaterQuality()
    }

    /**
     * Each emitter sets one fixed Direction. Emitting the same object twice still assigns the
     * value again, so repeated taps reach the observer each time.
     */
    private fun emitNavigateToWaterEconomyCalculator() {
        _navigateTo.value = Direction.ToWaterEconomyCalculator
    }

    private fun emitNavigateToAskExpert() {
        _navigateTo.value = Direction.ToAskExpert
    }

    private fun emitShowWaterLooseReport() {
        _navigateTo.value = Direction.ToWaterLooseReport
    }

    private fun emitNavigateToWaterInterruptionAlerts() {
        _navigateTo.value = Direction.ToWaterInterruptionAlerts
    }

    private fun emitNavigateToWaterQuality() {
        _navigateTo.value = Direction.ToWaterQuality
    }

    /**
     * Each track helper passes one fixed analytics constant to the base class trackEvent and
     * returns whatever that call returns.
     */
    private fun trackGoToMapClick() = trackEvent(
        event = ServicePostMvpEvent.tapGoToMap
    )

    private fun trackGoToMapHeraPointsClick() = trackEvent(
        event = ServicePostMvpEvent.tapGoToMapHeraPoint
    )

    private fun trackGoToMapEcoStationsClick() = trackEvent(
        event = ServicePostMvpEvent.tapGoToMapEcoStation
    )

    private fun trackGoToMapHeraRechargeClick() = trackEvent(
        event = ServicePostMvpEvent.tapGoToMapHeraRecharge
    )

    private fun trackWaterLooseClick() = trackEvent(
        event = ServicePostMvpEvent.tapWaterLooseFromMainService
    )

    private fun trackCalculateSavingsClick() = trackEvent(
        event = ServicePostMvpEvent.tapGoToCalculateSavings
    )

    private fun trackAskExpertClick() = trackEvent(
        event = ServicePostMvpEvent.tapAskOurExpert
    )

    private fun trackGoToInterruptionAlertClick() = trackEvent(
        event = ServicePostMvpEvent.tapGoToInterruptionAlert
    )

    private fun trackGoToWaterQualityClick() = trackEvent(
        event = WaterQualityEvent.GoToWaterQualityTap
    )

    /**
     * Because the set of destinations is closed, a when over Direction in the observer can be
     * exhaustive without an else branch. Data objects compare by identity and print their own
     * names.
     */
    sealed interface Direction {
        data object ToWaterLooseReport : Direction
        data object ToWaterEconomyCalculator : Direction
        data object ToAskExpert : Direction
        data object ToWaterInterruptionAlerts : Direction
        data object ToWaterQuality : Direction
    }
}
