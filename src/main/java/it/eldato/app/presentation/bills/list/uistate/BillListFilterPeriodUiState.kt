/*
 * Turns the payload's list of bill periods into drop-down items and supplies the starting state
 * for the custom-period calendar. Each item pairs a period with a localized title and that
 * period's own preselection flag. `build` keeps the order and length of
 * `BillListFilterPayload.getPeriodList()`. The calendar start month is computed once, when the
 * companion object is first initialized.
 */
package it.eldato.app.presentation.bills.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.BillListFilterPayload
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.chip.HeraChipDropDown
import java.time.YearMonth

data class BillListFilterPeriodUiState(
    val period: BillListFilterPayload.Period,
    val title: String,
    override val isPreselected: Boolean,
) : HeraChipDropDown.Item {

    /**
     * Returns only the title, so any text built from this item shows the localized label rather
     * than the data class form.
     */
    override fun toString(): String {
        return title
    }

    companion object {

        /**
         * A Custom period gets the same fixed title whatever it holds, and `isPreselected` is
         * copied from each period rather than decided here.
         */
        fun build(res: Resources): List<BillListFilterPeriodUiState> {
            return BillListFilterPayload.getPeriodList().map { period ->
                BillListFilterPeriodUiState(
                    period = period,
                    title = when (period) {
                        BillListFilterPayload.Period.LastMonth -> res.getString(
                            R.string.bill_list_filter_period_last_month,
                        )

                        BillListFilterPayload.Period.LastThreeMonth -> res.getString(
                            R.string.bill_list_filter_period_last_three_months,
                        )

                        BillListFilterPayload.Period.LastYear -> res.getString(
                            R.string.bill_list_filter_period_last_year,
                        )

                        is BillListFilterPayload.Period.Custom -> res.getString(
                            R.string.bill_list_filter_period_custom,
                        )
                    },
                    isPreselected = period.isPreselected,
                )
            }
        }

        // The custom period calendar starts 15 years before the current month.
        private val customPeriodYearMonthStart: YearMonth =
            YearMonth.of(YearMonth.now().minusYears(15).year, YearMonth.now().month)

        /**
         * Starts with no selection. The start month does not move while the process lives: if the
         * companion is first used in month M of year Y, it stays at month M of year Y−15.
         */
        fun buildCalendarCustomPeriodUiState(): HeraCalendarVerticalScrollUiState {
            return HeraCalendarVerticalScrollUiState(
                monthStart = customPeriodYearMonthStart,
                selection = null,
            )
        }
    }
}
