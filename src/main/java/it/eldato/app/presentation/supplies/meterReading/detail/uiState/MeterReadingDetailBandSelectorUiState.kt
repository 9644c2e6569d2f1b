/*
 * Builds the band selector tabs of an electricity meter reading from string resources.
 */
package it.eldato.app.presentation.supplies.meterReading.detail.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

/**
 * One tab per band of a three-band electricity reading, ids "1" to "3", the first selected. A
 * single-band reading has no selector (null).
 */
class MeterReadingDetailBandSelectorUiState {

    companion object {

        /**
         * The when has no else, so a new electricity subtype stops compilation here until it is
         * handled. Each call rebuilds the tabs with the first one selected; selection changes are
         * not kept here.
         */
        fun buildFrom(res: Resources, meterReading: MeterReading.Electricity): List<HeraSelectorItemUiState.Tab>? =
            when (meterReading) {
                is MeterReading.Electricity.Mono -> null
                is MeterReading.Electricity.TrialBand -> listOf(
                    HeraSelectorItemUiState.Tab(id = "1", title = res.getString(R.string.supplies_meter_reading_list_band1), isSelected = true),
                    HeraSelectorItemUiState.Tab(id = "2", title = res.getString(R.string.supplies_meter_reading_list_band2), isSelected = false),
                    HeraSelectorItemUiState.Tab(id = "3", title = res.getString(R.string.supplies_meter_reading_list_band3), isSelected = false),
                )
            }
    }
}
