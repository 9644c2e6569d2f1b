/*
 * Drives the send-meter-reading screen. Each time the screen resumes, it loads the last reading
 * for the contract in `navArgs` and records a screen view. It then dispatches the result by
 * reading subtype to overridable hooks, which do nothing by default. Subclasses collect the new
 * value and call `actionSendMeterReading`. On success that publishes the arguments for a thank-you
 * message screen; on failure it emits an error message. Subclasses must make `navArgs` readable
 * before the first resume, because both the fetch and the success event read it.
 */
package it.eldato.app.presentation.supplies.meterReading.send

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseMeterReadingSendViewModel(
    application: Application,
    private val supplyMetersInteractor: SupplyMetersInteractor,
) : HeraBaseViewModel(
    application
) {

    /**
     * Supplies the contract number for both the fetch and the send, and becomes the success
     * screen's `actionData`.
     */
    protected abstract val navArgs: SupplyMeterReadingSendViewModel.NavArgs

    private val _actionSendSuccess = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionSendSuccess: LiveData<MessageViewModel.NavArgs> = _actionSendSuccess

    override fun onResume(owner: LifecycleOwner) {
        fetchLastMeterReading()
        trackScreenView(ZalleZaScreen.Supply.SelfReadingSend)
    }

    /**
     * Runs on every resume, so returning to the screen reloads the reading. Earlier jobs are not
     * cancelled here. The loading flag is cleared in `also`, before either `Result` branch runs,
     * so the hooks see loading already turned off.
     */
    private fun fetchLastMeterReading(): Job = viewModelScope.launch {
        setIsLoading(true)

        supplyMetersInteractor.getLastMeterReading(navArgs.contractNumber)
            .also { setIsLoading(false) }
            .onSuccess(::onFetchLastMeterReadingSuccess)
            .onFailure(::onFetchLastMeterReadingFailure)
    }

    private fun onFetchLastMeterReadingSuccess(lastMeterReading: LastMeterReading) {
        // The smart cast in each branch selects the matching overload below, so subclasses
        // override only the subtype they handle.
        when (lastMeterReading) {
            is LastMeterReading.Electricity -> onFetchLastMeterReadingSuccess(lastMeterReading)
            is LastMeterReading.MonoMeasurement -> onFetchLastMeterReadingSuccess(lastMeterReading)
        }
    }

    protected open fun onFetchLastMeterReadingSuccess(
        lastMeterReading: LastMeterReading.MonoMeasurement
    ): Unit = Unit

    protected open fun onFetchLastMeterReadingSuccess(
        lastMeterReading: LastMeterReading.Electricity
    ): Unit = Unit

    /**
     * By default a failed fetch is ignored and no error is shown; a subclass has to override this
     * to surface it.
     */
    protected open fun onFetchLastMeterReadingFailure(throwable: Throwable): Unit = Unit


    /**
     * Subclasses call this after building and validating the payload. Loading is cleared before
     * success or failure is handled, just as in the fetch.
     */
    protected fun actionSendMeterReading(payload: MeterReadingPayload): Job = viewModelScope.launch {
        setIsLoading(true)

        supplyMetersInteractor.sendMeterReadings(payload)
            .also { setIsLoading(false) }
            .onSuccess { onActionSendMeterReadingSuccess() }
            .onFailure(::onActionSendMeterReadingFailure)
    }

    private fun onActionSendMeterReadingSuccess(): Unit = emitActionSendSuccess()

    /**
     * All texts are resolved from resources when the event is emitted, so they follow the current
     * configuration at that moment.
     */
    private fun emitActionSendSuccess() {
        // Passes this screen's own nav args as actionData for the success screen.
        _actionSendSuccess.value = MessageViewModel.NavArgs(
            title = resources.getString(R.string.meter_reading_send_typ_title),
            message = resources.getString(R.string.meter_reading_send_typ_description),
            drawableResId = R.drawable.ic_rounded_self_reading,
            actionButtonSecondaryText = resources.getString(R.string.meter_reading_send_typ_button_supplies),
            actionButtonText = resources.getString(R.string.meter_reading_send_typ_button_readings),
            advicePosition = AdvicePosition.SELF_READING_THANKYOU_PAGE,
            analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_SELF_READING_SEND_SUCCESSFULLY,
            actionData = navArgs,
        )
    }

    /**
     * A send failure always reaches the user through the shared error message, unlike a fetch
     * failure.
     */
    private fun onActionSendMeterReadingFailure(cause: Throwable): Unit = emitErrorMessage(cause)

}
