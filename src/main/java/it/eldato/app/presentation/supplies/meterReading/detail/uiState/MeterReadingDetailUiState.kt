/*
 * Maps any MeterReading into the detail card model, choosing per subtype where the title, the
 * state text and the value rows come from. Electricity and gas readings carry ready-to-show
 * strings, while heating and water values are turned into text through toUiName with the given
 * resources. The status tag uses the same style and colours whatever the state. Only three-band
 * electricity readings read selectedBandIndex; for every other kind it is ignored.
 */
package it.eldato.app.presentation.supplies.meterReading.detail.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.common.uistate.supply.toUiName
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardMeterReadingDetailUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * Card of one meter reading: operation, measurement state, date, typology and the read values.
 * A three-band electricity reading shows the values of the band at selectedBandIndex (0-based).
 */
class MeterReadingDetailUiState {

    companion object {

        /**
         * For a TrialBand, selectedBandIndex must be 0, 1 or 2: index 1 shows band2's values, and
         * anything else makes the list lookup throw IndexOutOfBoundsException.
         */
        fun buildFrom(resources: Resources, input: MeterReading, selectedBandIndex: Int): HeraCardMeterReadingDetailUiState {
            return HeraCardMeterReadingDetailUiState(
                title = buildTitle(resources, input),
                statusUiState = HeraTagUiState(
                    text = buildMeasurementStateText(resources, input),
                    textStyle = it.eldato.app.uikit.R.style.TextView_Body2_Medium,
                    backgroundTint = it.eldato.app.uikit.R.color.system_success_light,
                    iconTint = it.eldato.app.uikit.R.color.system_success,
                ),
                date = LabelValueUiState(
                    label = resources.getString(R.string.supplies_meter_reading_detail_date),
                    value = input.measurementDate.format(dateFormatter_dd_MM_YYYYSlashSeparator)
                ),
                typology = LabelValueUiState(
                    label = resources.getString(R.string.supplies_meter_reading_typology),
                    value = input.readingType.toUiName(resources)
                ),
                subItemList = buildSubItemList(resources, input, selectedBandIndex)
            )
        }

        /**
         * Heating and water readings have no operation label, so their reading type becomes the
         * title, and the title and the typology row then show the same text.
         */
        private fun buildTitle(res: Resources, meterReading: MeterReading): String = when (meterReading) {
            is MeterReading.Electricity -> meterReading.operationTypeToDisplay
            is MeterReading.Gas -> meterReading.operationTypeToDisplay
            is MeterReading.Heating, is MeterReading.Water -> meterReading.readingType.toUiName(res)
        }

        /**
         * Electricity and gas states are already strings; heating and water states need resources
         * to be converted.
         */
        private fun buildMeasurementStateText(res: Resources, meterReading: MeterReading): String = when (meterReading) {
            is MeterReading.Electricity -> meterReading.measurementStateToDisplay
            is MeterReading.Gas -> meterReading.measurementStateToDisplay
            is MeterReading.Heating -> meterReading.measurementState.toUiName(res)
            is MeterReading.Water -> meterReading.measurementState.toUiName(res)
        }

        /**
         * Rows with no value are left out.
         */
        private fun buildSubItemList(
            res: Resources,
            meterReading: MeterReading,
            selectedBandIndex: Int
        ): List<LabelValueUiState<String>> = when (meterReading) {
            is MeterReading.Electricity.Mono -> emptyList()
            is MeterReading.Electricity.TrialBand -> {
                // A three-item list is indexed directly, so an index of 3 or -1 throws instead of
                // falling back to a band.
                val band = listOf(meterReading.band1, meterReading.band2, meterReading.band3)[selectedBandIndex]
                // listOfNotNull drops each row whose value is null; a band with only power set
                // shows a single row, and one with none shows no rows.
                listOfNotNull(
                    band.activeEnergy?.let { LabelValueUiState(res.getString(R.string.supplies_meter_reading_active_energy), it) },
                    band.reactiveEnergy?.let { LabelValueUiState(res.getString(R.string.supplies_meter_reading_reactive_energy), it) },
                    band.power?.let { LabelValueUiState(res.getString(R.string.supply_manage_meter_power), it) },
                )
            }
            is MeterReading.Gas -> listOfNotNull(
                meterReading.meterSerialNumber?.let { LabelValueUiState(res.getString(R.string.supply_manage_meter_number), it) },
                meterReading.reading?.let { LabelValueUiState(res.getString(R.string.supplies_meter_reading_meter), it) },
            )
            is MeterReading.Heating -> listOfNotNull(
                meterReading.reading?.let { LabelValueUiState(res.getString(R.string.supplies_meter_reading_meter), it) },
            )
            is MeterReading.Water -> listOfNotNull(
                meterReading.reading?.let { LabelValueUiState(res.getString(R.string.supplies_meter_reading_meter), it) },
            )
        }
    }
}
