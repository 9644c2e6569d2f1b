/*
 * Converts a list of domain meter readings into card states for the meter-reading list screen.
 * build maps each reading through buildItem, which fills the card using small helpers that switch
 * on the reading's subtype: electricity, gas, heating or water. Those helpers decide the status
 * text, the optional channel row, the optional caption and the value rows, so the subtype alone
 * settles which parts of a card appear. Every lookup goes through the Resources passed in, so
 * labels follow its locale.
 */
package it.eldato.app.presentation.supplies.meterReading.list.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYSlashSeparator
import it.eldato.app.presentation.common.uistate.supply.toUiName
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardSupplyMeterReadingUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class MeterReadingListUiState(
    val items: List<HeraCardSupplyMeterReadingUiState>,
) {

    companion object {
        /**
         * Keeps the input order and produces one card per reading; an empty list yields a state
         * with no items.
         */
        fun build(res: Resources, readings: List<MeterReading>): MeterReadingListUiState {
            return MeterReadingListUiState(
                items = readings.map { meterReading ->
                    buildItem(res, meterReading)
                }
            )
        }

        /**
         * The title is the measurement date formatted with the shared slash-separated date
         * formatter. The tag uses the same success style whatever its text says, and the arrow
         * shows only when the reading reports details.
         */
        private fun buildItem(res: Resources, meterReading: MeterReading): HeraCardSupplyMeterReadingUiState {
            return HeraCardSupplyMeterReadingUiState(
                id = meterReading.id,
                title = meterReading.measurementDate.format(dateFormatter_dd_MM_YYSlashSeparator),
                typologyLabelValue = LabelValueUiState(
                    label = res.getString(R.string.supplies_meter_reading_typology),
                    value = meterReading.readingType.toUiName(res)
                ),
                channelLabelValue = buildChannelLabelValueOrNull(res, meterReading),
                statusUiState = HeraTagUiState(
                    text = buildMeasurementStateText(res, meterReading),
                    textStyle = it.eldato.app.uikit.R.style.TextView_Body2_Medium,
                    backgroundTint = it.eldato.app.uikit.R.color.system_success_light,
                    iconTint = it.eldato.app.uikit.R.color.system_success,
                ),
                subItemsDescription = buildDescription(res, meterReading),
                subItemList = buildReadList(res, meterReading),
                showArrow = meterReading.hasDetails
            )
        }

        /**
         * Electricity and gas carry a ready display string, while heating and water translate
         * their state through resources. Because the when has no else branch, any new subtype must
         * be added here.
         */
        private fun buildMeasurementStateText(res: Resources, meterReading: MeterReading): String {
            return when (meterReading) {
                is MeterReading.Electricity -> meterReading.measurementStateToDisplay
                is MeterReading.Gas -> meterReading.measurementStateToDisplay
                is MeterReading.Heating -> meterReading.measurementState.toUiName(res)
                is MeterReading.Water -> meterReading.measurementState.toUiName(res)
            }
        }

        /**
         * Only electricity cards get a caption, the active-energy label; every other type gets
         * null.
         */
        private fun buildDescription(res: Resources, meterReading: MeterReading): String? {
            fun electricityDescription(): String {
                return res.getString(R.string.supplies_meter_reading_active_energy)
            }

            return when (meterReading) {
                is MeterReading.Electricity ->
                    electricityDescription()

                else -> null
            }
        }

        /**
         * Only heating and water have a channel, shown under the same channel label; electricity
         * and gas cards get no channel row.
         */
        private fun buildChannelLabelValueOrNull(res: Resources, meterReading: MeterReading): LabelValueUiState<String>? {
            fun heating(meterReading: MeterReading.Heating) =
                LabelValueUiState(
                    label = res.getString(R.string.supplies_meter_reading_channel),
                    value = meterReading.channel.toUiName(res)
                )

            fun water(meterReading: MeterReading.Water) =
                LabelValueUiState(
                    label = res.getString(R.string.supplies_meter_reading_channel),
                    value = meterReading.channel.toUiName(res)
                )

            return when (meterReading) {
                is MeterReading.Electricity -> null
                is MeterReading.Gas -> null
                is MeterReading.Heating -> heating(meterReading)
                is MeterReading.Water -> water(meterReading)
            }
        }

        /**
         * Mono electricity gives no rows, trial-band electricity gives three band rows, and the
         * other types give at most one meter row.
         */
        private fun buildReadList(res: Resources, meterReading: MeterReading): List<LabelValueUiState<String>> {
            // A null reading yields an empty list instead of a blank row, so a reading of "123"
            // gives one row and null gives none.
            fun buildMeterList(meterReading: String?): List<LabelValueUiState<String>> {
                return listOfNotNull(
                    meterReading?.let {
                        LabelValueUiState(
                            label = res.getString(R.string.supplies_meter_reading_meter),
                            value = meterReading
                        )
                    }
                )
            }

            // Always returns three rows in band order; a missing active energy shows as an empty
            // value instead of dropping the row.
            fun buildTrialBandList(meterReading: MeterReading.Electricity.TrialBand): List<LabelValueUiState<String>> {
                return listOf(
                    LabelValueUiState(
                        label = res.getString(R.string.supplies_meter_reading_list_band1),
                        value = meterReading.band1.activeEnergy.orEmpty()
                    ),
                    LabelValueUiState(
                        label = res.getString(R.string.supplies_meter_reading_list_band2),
                        value = meterReading.band2.activeEnergy.orEmpty()
                    ),
                    LabelValueUiState(
                        label = res.getString(R.string.supplies_meter_reading_list_band3),
                        value = meterReading.band3.activeEnergy.orEmpty()
                    )
                )
            }

            return when (meterReading) {
                is MeterReading.Electricity.Mono -> emptyList()
                is MeterReading.Electricity.TrialBand -> buildTrialBandList(meterReading)
                is MeterReading.Gas -> buildMeterList(meterReading.reading)
                is MeterReading.Heating -> buildMeterList(meterReading.reading)
                is MeterReading.Water -> buildMeterList(meterReading.reading)
            }
        }
    }
}
