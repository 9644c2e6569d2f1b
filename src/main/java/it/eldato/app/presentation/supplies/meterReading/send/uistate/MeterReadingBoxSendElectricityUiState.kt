/*
 * Builds the display state for sending an electricity meter reading, with up to three boxes:
 * active energy, reactive energy and power. buildFrom maps each optional measurement of a
 * LastMeterReading.Electricity through buildBoxUiStateOrNull, and every box uses the same reading
 * date. A measurement's subtype decides how many band rows its box gets: one for MonoBand, three
 * for TrialBand. buildEmpty gives a state with no boxes at all, for use before a last reading is
 * available.
 */
package it.eldato.app.presentation.supplies.meterReading.send.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.Measurement
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYSlashSeparator
import it.eldato.app.presentation.common.formatter.formatAsConsumption
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState
import java.time.LocalDate

/**
 * Each box is null when the matching measurement is absent, so any of the three boxes may be
 * missing on its own.
 */
data class MeterReadingBoxSendElectricityUiState(
    val activeEnergyBoxUiState: ReadingBoxUiState?,
    val reactiveEnergyBoxUiState: ReadingBoxUiState?,
    val powerBoxUiState: ReadingBoxUiState?
) {
    /**
     * band1UiState is always set; band2UiState and band3UiState are non-null only for a three-band
     * measurement.
     */
    data class ReadingBoxUiState(
        val title: String,
        val subtitle: String,
        val band1UiState: HeraMeterReadingViewUiState,
        val band2UiState: HeraMeterReadingViewUiState?,
        val band3UiState: HeraMeterReadingViewUiState?
    )

    companion object {
        /**
         * All three boxes are null, the same result buildFrom gives when every measurement is
         * null.
         */
        fun buildEmpty(): MeterReadingBoxSendElectricityUiState =
            MeterReadingBoxSendElectricityUiState(null, null, null)

        /**
         * The three boxes are built independently, so one missing reading does not affect the
         * others, and all of them show lastMeterReading.date.
         */
        fun buildFrom(res: Resources, lastMeterReading: LastMeterReading.Electricity) =
            MeterReadingBoxSendElectricityUiState(
                activeEnergyBoxUiState = buildBoxUiStateOrNull(
                    res,
                    lastMeterReading.activeEnergyReading,
                    lastMeterReading.date
                ),
                reactiveEnergyBoxUiState = buildBoxUiStateOrNull(
                    res,
                    lastMeterReading.reactiveEnergyReading,
                    lastMeterReading.date
                ),
                powerBoxUiState = buildBoxUiStateOrNull(
                    res,
                    lastMeterReading.powerEnergyReading,
                    lastMeterReading.date
                ),
            )

        /**
         * The box title comes from the measurement, while the box subtitle is the shared
         * meter_reading_send_box_title string. Each band row uses the decimal single-field mode.
         * Its subtitle fills meter_reading_send_box_subtitle with the band value
         * (formatAsConsumption(2, 2)) and the date in the two-digit-year dd/MM format.
         */
        private fun buildBoxUiStateOrNull(
            res: Resources,
            measurement: Measurement?,
            lastReadingDate: LocalDate
        ): ReadingBoxUiState? = when (measurement) {
            is Measurement.MonoBand -> ReadingBoxUiState(
                title = measurement.title,
                subtitle = res.getString(R.string.meter_reading_send_box_title),
                band1UiState = HeraMeterReadingViewUiState(
                    id = measurement.band.id,
                    mode = HeraMeterReadingViewUiState.Mode.SINGLE_FIELD_DECIMAL,
                    title = measurement.band.title,
                    subtitle = res
                        .getString(
                            R.string.meter_reading_send_box_subtitle,
                            measurement.band.value.formatAsConsumption(2, 2),
                            lastReadingDate.format(dateFormatter_dd_MM_YYSlashSeparator)
                        ),
                ),
                band2UiState = null,
                band3UiState = null
            )

            is Measurement.TrialBand -> ReadingBoxUiState(
                title = measurement.title,
                subtitle = res.getString(R.string.meter_reading_send_box_title),
                band1UiState = HeraMeterReadingViewUiState(
                    id = measurement.band1.id,
                    mode = HeraMeterReadingViewUiState.Mode.SINGLE_FIELD_DECIMAL,
                    title = measurement.band1.title,
                    subtitle = res
                        .getString(
                            R.string.meter_reading_send_box_subtitle,
                            measurement.band1.value.formatAsConsumption(2, 2),
                            lastReadingDate.format(dateFormatter_dd_MM_YYSlashSeparator)
                        ),
                ),
                band2UiState = HeraMeterReadingViewUiState(
                    id = measurement.band2.id,
                    mode = HeraMeterReadingViewUiState.Mode.SINGLE_FIELD_DECIMAL,
                    title = measurement.band2.title,
                    subtitle = res
                        .getString(
                            R.string.meter_reading_send_box_subtitle,
                            measurement.band2.value.formatAsConsumption(2, 2),
                            lastReadingDate.format(dateFormatter_dd_MM_YYSlashSeparator)
                        ),
                ),
                band3UiState = HeraMeterReadingViewUiState(
                    id = measurement.band3.id,
                    mode = HeraMeterReadingViewUiState.Mode.SINGLE_FIELD_DECIMAL,
                    title = measurement.band3.title,
                    subtitle = res
                        .getString(
                            R.string.meter_reading_send_box_subtitle,
                            measurement.band3.value.formatAsConsumption(2, 2),
                            lastReadingDate.format(dateFormatter_dd_MM_YYSlashSeparator)
                        ),
                ),
            )

            // An absent measurement yields no box rather than an empty one.
            null -> null
        }
    }

}
