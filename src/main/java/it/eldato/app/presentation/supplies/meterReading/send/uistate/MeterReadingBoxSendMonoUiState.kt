/*
 * Builds the single reading field for sending a gas, heating or water meter reading. buildFrom
 * fills the subtitle with the last reading's band value and its date in four-digit-year form. It
 * picks the input mode from the reading's subtype. buildEmpty gives the field shown when no last
 * reading exists, using a separate "empty" subtitle string.
 */
package it.eldato.app.presentation.supplies.meterReading.send.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.common.formatter.formatAsConsumption
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState

/**
 * Has no state of its own; it only groups the factories below.
 */
class MeterReadingBoxSendMonoUiState {

    companion object {
        /**
         * The id is empty and the mode is fixed to the static-decimal variant, because no subtype
         * is known here.
         */
        fun buildEmpty(res: Resources): HeraMeterReadingViewUiState = HeraMeterReadingViewUiState(
            id = "",
            mode = HeraMeterReadingViewUiState.Mode.INTEGER_FIELD_AND_STATIC_DECIMAL_FIELD,
            title = res.getString(R.string.meter_reading_send_box_title),
            subtitle = res.getString(R.string.meter_reading_send_last_reading_empty)
        )

        /**
         * The value is formatted with formatAsConsumption(3, 3), unlike the (2, 2) used for
         * electricity bands.
         */
        fun buildFrom(res: Resources, lastMeterReading: LastMeterReading.MonoMeasurement) =
            HeraMeterReadingViewUiState(
                id = "",
                mode = buildReadingModeForMonoMeasurement(lastMeterReading),
                title = res.getString(R.string.meter_reading_send_box_title),
                subtitle = res.getString(
                    R.string.meter_reading_send_last_reading,
                    lastMeterReading.measurement.band.value.formatAsConsumption(3, 3),
                    lastMeterReading.date.format(dateFormatter_dd_MM_YYYYSlashSeparator)
                )
            )

        /**
         * Heating is the only subtype given an editable decimal field, while Gas and Water get a
         * static one. This when expression has no else branch, so a new MonoMeasurement subtype
         * must be added here.
         */
        private fun buildReadingModeForMonoMeasurement(
            lastMeterReading: LastMeterReading.MonoMeasurement
        ): HeraMeterReadingViewUiState.Mode = when (lastMeterReading) {
            is LastMeterReading.Gas -> HeraMeterReadingViewUiState.Mode.INTEGER_FIELD_AND_STATIC_DECIMAL_FIELD
            is LastMeterReading.Heating -> HeraMeterReadingViewUiState.Mode.INTEGER_FIELD_AND_DECIMAL_FIELD
            is LastMeterReading.Water -> HeraMeterReadingViewUiState.Mode.INTEGER_FIELD_AND_STATIC_DECIMAL_FIELD
        }
    }
}
