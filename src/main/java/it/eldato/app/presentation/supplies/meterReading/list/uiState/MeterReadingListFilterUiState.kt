/*
 * Defines the options of the meter-reading list filter chip. Each option pairs a filter type with
 * its localized label and its initial selection flag, and the companion builds the fixed list of
 * options from app resources.
 */
package it.eldato.app.presentation.supplies.meterReading.list.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.MeterReadingListFilterType
import it.eldato.app.uikit.components.chip.HeraChipDropDown

data class MeterReadingListFilterUiState(
    val type: MeterReadingListFilterType,
    val name: String,
    override val isPreselected: Boolean
) : HeraChipDropDown.Item {
    /**
     * Only the localized label is returned, in place of the data-class form that would also show
     * the type and the flag.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * Returns ALL, REAL and ESTIMATED in that order. Each preselection flag is copied from its
         * enum constant, so the enum decides which chip starts selected.
         */
        fun buildFilterList(res: Resources): List<MeterReadingListFilterUiState> {
            val all = MeterReadingListFilterUiState(
                type = MeterReadingListFilterType.ALL,
                name = res.getString(R.string.meter_reading_list_filter_all),
                isPreselected = MeterReadingListFilterType.ALL.isPreselected
            )
            val real = MeterReadingListFilterUiState(
                type = MeterReadingListFilterType.REAL,
                name = res.getString(R.string.meter_reading_list_filter_real),
                isPreselected = MeterReadingListFilterType.REAL.isPreselected
            )
            val estimated = MeterReadingListFilterUiState(
                type = MeterReadingListFilterType.ESTIMATED,
                name = res.getString(R.string.meter_reading_list_filter_estimated),
                isPreselected = MeterReadingListFilterType.ESTIMATED.isPreselected
            )

            return listOf(
                all,
                real,
                estimated
            )
        }
    }
}
