/*
 * Pairs a start and an end year-month selector, inflated from one binding, into a range picker.
 * Each child's change listener stores the choice and asks the other child to drop a selection that
 * would invert the range. It then reports the pair to the outside listener, passing null until
 * both sides are chosen. setUiState pushes the same bounds to both children. validate runs lenient
 * checks first, switches to strict checks when needed, and moves accessibility focus to the first
 * failing title.
 */
package it.eldato.app.uikit.components.selector.dateRangeSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ey.androidutils.ui.view.setAccessibilityFocus

import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.HeraYearMonthRangeSelectorBinding

import java.time.YearMonth

class HeraYearMonthRangeSelector @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Bounds last given by setUiState; selectedFrom and selectedTo are set only by the child
     * listeners.
     */
    private var from: java.time.YearMonth? = null
    private var to: java.time.YearMonth? = null
    private var selectedFrom: java.time.YearMonth? = null
    private var selectedTo: java.time.YearMonth? = null

    private val binding: HeraYearMonthRangeSelectorBinding =
        HeraYearMonthRangeSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved on first use, when a title needs its error suffix.
     */
    private val errorAccessibilityDescription by lazy {
        context.getString(R.string.hera_year_month_period_selector_error_label)
    }

    private var onSelectionChangedCallback: OnSelectionChangedListener? = null

    init {
        with(binding) {
            heraYearMonthSelectorFrom.setOnSelectionChangedListener { yearMonth ->
                selectedFrom = yearMonth
                // A null choice skips the reset; a new start makes the end selector drop a
                // selection earlier than it.
                yearMonth?.let { heraYearMonthSelectorTo.resetSelectionIfBefore(it) }
                triggerSelectionCallback()
            }
            heraYearMonthSelectorTo.setOnSelectionChangedListener { yearMonth ->
                selectedTo = yearMonth
                yearMonth?.let { heraYearMonthSelectorFrom.resetSelectionIfAfter(it) }
                triggerSelectionCallback()
            }
        }
    }

    /**
     * Lenient results stand only when both children pass and the two sides are both selected or
     * both empty; otherwise each child is rechecked with validateStrict.
     */
    fun validate(): Boolean {
        with(binding) {
            // Titles are first restored to their plain text so an error suffix from an earlier run
            // does not linger.
            textViewFromTitle.contentDescription = textViewFromTitle.text
            textViewToTitle.contentDescription = textViewToTitle.text

            var validFrom = heraYearMonthSelectorFrom.validate()
            var validTo = heraYearMonthSelectorTo.validate()

            if (atLeastOneIsInvalid() || areBothSelectedOrUnselected()) {
                validFrom = heraYearMonthSelectorFrom.validateStrict()
                validTo = heraYearMonthSelectorTo.validateStrict()
            }

            when {
                // Only one error is announced: the start title wins when both sides fail.
                validFrom.not() -> setAccessibilityErrorForFrom()
                validTo.not() -> setAccessibilityErrorForTo()
            }
            return validFrom && validTo
        }
    }

    private fun setAccessibilityErrorForFrom() {
        with(binding) {
            textViewFromTitle.contentDescription =
        "${textViewFromTitle.text} $errorAccessibilityDescription"
        textViewFromTitle.setAccessibilityFocus()
        }
    }

    private fun setAccessibilityErrorForTo() {
        with(binding) {
            textViewToTitle.contentDescription =
                "${textViewToTitle.text} $errorAccessibilityDescription"
            textViewToTitle.setAccessibilityFocus()
        }
    }


    /**
     * Calls each child's validate again instead of reusing the results computed in validate.
     */
    private fun atLeastOneIsInvalid() =
        binding.heraYearMonthSelectorFrom.validate().not() ||
                binding.heraYearMonthSelectorTo.validate().not()

    // True when exactly one of the two selectors has a selection
    private fun areBothSelectedOrUnselected() =
        (binding.heraYearMonthSelectorFrom.getSelectedPeriod() != null) !=
                (binding.heraYearMonthSelectorTo.getSelectedPeriod() != null)

    fun validateStrict(): Boolean {
        val from = binding.heraYearMonthSelectorFrom.validateStrict()
        val to = binding.heraYearMonthSelectorTo.validateStrict()
        return from && to
    }

    fun setUiState(uiState: HeraYearMonthRangeSelectorUiState) {
        from = uiState.start
        to = uiState.end
        updateFrom(from, to)
        updateTo(from, to)
    }

    /**
     * A null bound makes the !! throw inside runCatching, so the failure handler clears the start
     * selector instead of setting bounds.
     */
    private fun updateFrom(start: java.time.YearMonth?, end: java.time.YearMonth?): Result<Unit> =
        runCatching {
            binding.heraYearMonthSelectorFrom.setUiState(
                HeraYearMonthSelectorUiState(start = start!!, end = end!!)
            )
        }.onFailure {
            binding.heraYearMonthSelectorFrom.clear()
        }

    /**
     * Sets the end selector's bounds, with a null bound throwing inside runCatching as in
     * updateFrom.
     */
    private fun updateTo(start: java.time.YearMonth?, end: java.time.YearMonth?): Result<Unit> =
        runCatching {
            binding.heraYearMonthSelectorTo.setUiState(
                HeraYearMonthSelectorUiState(start = start!!, end = end!!)
            )
        }.onFailure {
            binding.heraYearMonthSelectorFrom.clear()
        }

    private fun triggerSelectionCallback() {
        onSelectionChangedCallback?.onSelectionChanged(getSelectedPeriod())
    }

    /**
     * Null unless both sides hold a selection: the !! on an empty side throws and getOrNull
     * swallows it.
     */
    fun getSelectedPeriod(): HeraYearMonthRangeSelectorUiState? =
        runCatching {
            HeraYearMonthRangeSelectorUiState(start = selectedFrom!!, end = selectedTo!!)
        }.getOrNull()

    fun setOnSelectionChangedListener(callback: OnSelectionChangedListener?) {
        onSelectionChangedCallback = callback
    }

    fun interface OnSelectionChangedListener {
        fun onSelectionChanged(selection: HeraYearMonthRangeSelectorUiState?)
    }
}
