/*
 * Handles the send form for a single-measurement meter. A successful fetch caches the last reading
 * and turns it into the meter box UI state. The entered value is checked against that reading's
 * band value before it is sent. `navArgs` come from the saved state through a typed delegate,
 * backed by `SavedStateNavArgsBuilder`. Sending needs a passing validation and a non-null input,
 * and it logs an analytics event before the base class launches the request.
 */
package it.eldato.app.presentation.supplies.meterReading.send

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.CompareValidator
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyMetersInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplySelfReadingEvent
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.presentation.supplies.meterReading.send.uistate.MeterReadingBoxSendMonoUiState
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState
import javax.inject.Inject

class MeterReadingSendMonoMeasurementViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    supplyMetersInteractor: SupplyMetersInteractor,
) : BaseMeterReadingSendViewModel(application, supplyMetersInteractor) {

    /**
     * Holds the value the user entered. It is the only source for both validation and the payload.
     */
    val readingValue: MutableLiveData<Double> = MutableLiveData()

    /**
     * Stays null until a fetch succeeds. The validator reads it lazily, so its lower bound always
     * follows the most recently loaded reading.
     */
    private var lastMeterReadings: LastMeterReading.MonoMeasurement? = null

    private val _uiState = MutableLiveData<HeraMeterReadingViewUiState>()
    val uiState: LiveData<HeraMeterReadingViewUiState>
        get() = _uiState

    /**
     * Read by the delegate under the key `"data"`; the builder can assemble the args from separate
     * saved-state entries.
     */
    override val navArgs: SupplyMeterReadingSendViewModel.NavArgs by TypedArgsViewModelDelegate(
        this,
        savedStateHandle,
        "data",
        SavedStateNavArgsBuilder(savedStateHandle),
    )

    /**
     * The bound is computed at validation time, not at construction. Until a reading is cached,
     * the lambda yields null.
     */
    val readingValueValidator = LiveDataValidator(
        readingValue,
        arrayOf(MeterReadingPayload.buildValueGreatOrEqualThanValidator {
            this.lastMeterReadings?.measurement?.band?.value
        }),
    )

    /**
     * A failed comparison gets a dedicated "value must be greater" message; any other validator
     * keeps its own message.
     */
    private val formValidator = LiveDataValidatorResolver(
        arrayOf(readingValueValidator),
    ) { _, dataValidator ->
        when (dataValidator) {
            is CompareValidator -> getString(R.string.meter_reading_send_insert_value_greater_than_error)
            else -> dataValidator.resolveErrorMessage()
        }
    }

    override fun onFetchLastMeterReadingSuccess(lastMeterReading: LastMeterReading.MonoMeasurement) {
        emitUiState(lastMeterReading)
    }

    /**
     * Replaces the base class's silent default, so a failed fetch shows an error on this screen.
     */
    override fun onFetchLastMeterReadingFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitUiState(lastMeterReading: LastMeterReading.MonoMeasurement) {
        this.lastMeterReadings = lastMeterReading
        _uiState.value = MeterReadingBoxSendMonoUiState.buildFrom(resources, lastMeterReading)
    }

    /**
     * If validation fails or the input is null, nothing is sent and no event is tracked. For an
     * input of 1234.5, the event carries "1234.5" and the payload carries the contract number with
     * 1234.5.
     */
    fun actionSendMeterReading() {
        val isFormValid = formValidator.validate()
        if (isFormValid) {
            readingValue.value?.apply {
                trackEvent(AnalyticsSupplySelfReadingEvent.SendSelfReading(this.toString()))
                actionSendMeterReading(MeterReadingPayload.MonoBand(navArgs.contractNumber, this))
            }
        }
    }
}
