/*
 * Builds the display state for the current unpaid-bill selection: a styled count with a plural
 * label, and the currency-formatted sum of the bills' amounts. Callers pass resources and the
 * selected bills to buildFrom, or use empty before anything is chosen.
 */
package it.eldato.app.presentation.bills.payment.uistate

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.ey.androidutils.resources.getFloatValue
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.presentation.common.formatter.formatAsCurrency

data class UnpaidBillSelectionSelectedDataUiState(
    val billsCount: CharSequence,
    val billsTotalCosts: CharSequence
) {

    companion object {

        /**
         * An empty list still yields a full state: the count "0" and a formatted total of 0.0.
         */
        fun buildFrom(resources: Resources, bills: List<Bill>): UnpaidBillSelectionSelectedDataUiState {
            return UnpaidBillSelectionSelectedDataUiState(
                billsCount = formatSelectedItems(resources, bills.size),
                billsTotalCosts = bills.sumByDouble { it.amount }.formatAsCurrency()
            )
        }

        @Suppress("SameParameterValue")
        private fun formatSelectedItems(resources: Resources, billsCount: Int): CharSequence {
            // The plural form follows the count, so 1 and 3 can get different labels depending on
            // locale.
            val units = resources.getQuantityString(R.plurals.bill_multiselection_billcount, billsCount)
            val relativeSizeTextBigger = resources.getFloatValue(R.dimen.relative_size_text_bigger)

            // Enlarge only the count digits, then append the plural label
            return SpannableStringBuilder(billsCount.toString()).apply {
                // For count 12 the span covers indices 0 to 2, and the exclusive flags keep the
                // appended label at normal size.
                setSpan(RelativeSizeSpan(relativeSizeTextBigger), 0, lastIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" $units")
            }
        }

        /**
         * Each read returns a new instance with blank text.
         */
        val empty: UnpaidBillSelectionSelectedDataUiState
            get() = UnpaidBillSelectionSelectedDataUiState("", "")
    }
}
