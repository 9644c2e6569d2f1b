package it.eldato.app.uikit.components.selector.dateRangeSelector

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.google.android.material.textfield.TextInputLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.HeraYearMonthSelectorBinding
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * HeraYearMonthSelector is a custom LinearLayout that provides year and month selection dropdowns.
 * It allows users to select a year within a specified range, and then displays available
 * months for that year. Selection changes can be observed via a [OnSelectionChangedListener].
 *
 * The `validate()` method performs non-strict validation (allows both null only),
 * while `validateStrict()` enforces selection of both month and year.
 */
class HeraYearMonthSelector @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private val binding = HeraYearMonthSelectorBinding.inflate(LayoutInflater.from(context), this)

    // Our controls
    private lateinit var monthAdapter: YearMonthAdapter
    private lateinit var yearAdapter: YearMonthAdapter

    // Current period parameters
    private var startPeriod: YearMonth = YearMonth.now()
    /**
     * Placeholder range until setUiState or clear provides one.
     */
    private var endPeriod: YearMonth = YearMonth.now()
    // Lists with current situation
    private lateinit var pickableYears: List<Int>
    private var pickableMonthsForSelectedYear = listOf<Month>()
    // References for selected month and year
    private var selectedMonth: Month? = null
    private var selectedYear: Int? = null
    // Callback for selection changes
    private var onSelectionChangedCallback: OnSelectionChangedListener? = null

    private val yearDebouncer: Debouncer = Debouncer(DEBOUNCER_POPUP_TIME)
    private val monthDebouncer: Debouncer = Debouncer(DEBOUNCER_POPUP_TIME)

    init {
        orientation = VERTICAL
        // Call the initialization of the behavior down in the class
        if (!this.isInEditMode) {
            // In edit mode the adapters stay uninitialised, so only the padding fix runs.
            initializeBehavior()
        }
        fixAccessibilityBigTextAppearance()
    }

    /**
     * Removes the top and bottom paddings of the AutoCompleteTextViews,
     * keeping their relative start and end paddings.
     */
    private fun fixAccessibilityBigTextAppearance() {
        binding.autoCompleteTextViewYear.apply {
            removeHorizontalRelativePadding()
        }
        binding.autoCompleteTextViewMonth.apply {
            removeHorizontalRelativePadding()
        }
    }

    private fun View.removeHorizontalRelativePadding() {
        setPaddingRelative(
            paddingStart,
            0,
            paddingEnd,
            0
        )
    }

    fun TextView.setFixedSpIgnoringFontScale(sp: Float) {
        // Scales by density only and ignores the user's font scale. For example, 14sp at density
        // 2.0 is always 28px.
        val px = sp * resources.displayMetrics.density
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
    }
    private fun initializeBehavior() {
        initializePickersAdapters()
        initializeListeners()
        initializePickersPopupHandling()
        initializePickersFocusHandling()
        val context = context
        initializeAutocompleteAccessibilityRole(context)
    }

    private fun initializeAutocompleteAccessibilityRole(context: Context) {
        val accessibilityLabel = ContextCompat.getString(context, R.string.accessibility_role_autocomplete_description)
        binding.autoCompleteTextViewYear.setAccessibilityRole(
            AccessibilityRoleType.BUTTON,
            accessibilityLabel,
        )
        binding.autoCompleteTextViewMonth.setAccessibilityRole(
            AccessibilityRoleType.BUTTON,
            accessibilityLabel,
        )
    }

    /**
     * Creates list of content and sets up the 2 selectors
     */
    private fun initializePickersAdapters() {
        // Initialize adapters
        updateAdapterYears(emptyList())
        // The month list starts empty until setUiState supplies a range and a year is picked.
        updateAdapterMonths(emptyList())
    }

    /**
     * This method initializes the behavior of autocomplete text views by handling
     * their popup visibility, click, and dismiss events. It ensures that
     * dropdowns open and close properly, manages debouncing to prevent accidental
     * re-openings, and updates UI elements accordingly.
     */
    private fun initializePickersPopupHandling() {
        with(binding.autoCompleteTextViewYear) {
            setOnClickListener {
                handlePopupOpening(
                    autoComplete = binding.autoCompleteTextViewYear,
                    layout = binding.textInputLayoutYear,
                    debouncer = yearDebouncer
                )
            }
        }

        with(binding.autoCompleteTextViewMonth) {
            setOnClickListener {
                handlePopupOpening(
                    autoComplete = binding.autoCompleteTextViewMonth,
                    layout = binding.textInputLayoutMonth,
                    debouncer = monthDebouncer
                )
            }
        }

        with(binding.autoCompleteTextViewYear) {
            setOnDismissListener {
                setEndIconAsOpen(binding.textInputLayoutYear, false)
                // Cleared when the popup closes, so the next opening is not held back by the
                // previous one.
                yearDebouncer.reset()
            }
        }

        with(binding.autoCompleteTextViewMonth) {
            setOnDismissListener {
                setEndIconAsOpen(binding.textInputLayoutMonth, false)
                monthDebouncer.reset()
            }
        }
    }

    private fun handlePopupOpening(autoComplete: AutoCompleteTextView, layout: TextInputLayout, debouncer: Debouncer) {
        // Gaining focus also calls performClick, so one tap can arrive here twice. The popup opens
        // and the chevron flips only when the debouncer lets this call through.
        if (!debouncer.shouldRun()) return
        autoComplete.showDropDown()
        setEndIconAsOpen(layout, true)
    }

    private fun setEndIconAsOpen(view: TextInputLayout, isOpen: Boolean) {
        if (isOpen) {
            view.setEndIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_up))
        } else {
            view.setEndIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_down))
        }
    }

    private fun initializePickersFocusHandling() {
        binding.autoCompleteTextViewYear.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Focus reached without a tap, such as through keyboard or accessibility
                // navigation, goes through the same click path that opens the popup.
                v.performClick()
            }
        }


        binding.autoCompleteTextViewMonth.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.performClick()
            }
        }
    }


    private fun updateAdapterMonths(months: List<Month>) {
        val monthsDescriptions = months.map { it.toDescription() }.toMutableList()
        monthAdapter = YearMonthAdapter(context, R.layout.item_year_month_selector, monthsDescriptions)
        binding.autoCompleteTextViewMonth.setAdapter(monthAdapter)
        // The adapter is replaced each time, so the current month's highlight is restored from
        // selectedMonth.
        monthAdapter.setCurrentItem(selectedMonth?.toDescription())
    }

    private fun updateAdapterYears(years: List<String>) {
        yearAdapter = YearMonthAdapter(context, R.layout.item_year_month_selector, years.toMutableList())
        binding.autoCompleteTextViewYear.setAdapter(yearAdapter)
    }

    private fun initializeListeners() {
        binding.autoCompleteTextViewMonth.setOnItemClickListener { _, _, position, _ ->
            selectedMonth = pickableMonthsForSelectedYear.getOrNull(position)
            monthAdapter.setCurrentItem(selectedMonth?.toDescription())

            resetErrorState()
            triggerSelectionCallback()
        }
        binding.autoCompleteTextViewYear.setOnItemClickListener { _, _, position, _ ->
            selectedYear = pickableYears.getOrNull(position)
            yearAdapter.setCurrentItem(selectedYear.toString())
            updateMonthList(selectedYear)
            // A month kept from the previous year is dropped when the new year's range doesn't
            // offer it. When no month is selected, contains(null) is false and the reset runs
            // harmlessly.
            if(!pickableMonthsForSelectedYear.contains(selectedMonth)){
                resetSelectedMonth()
            }
            resetErrorState()

            triggerSelectionCallback()
        }
    }

    private fun triggerSelectionCallback() {
        // Receives null whenever the month or year is still missing.
        onSelectionChangedCallback?.onSelectionChanged(getSelectedPeriod())
    }

    private fun resetErrorState() {
        setIsOnError(false)
    }

    private fun resetSelectedMonth(){
        selectedMonth = null
        // Text, list selection and adapter mark are cleared together so the field shows no stale
        // month.
        binding.autoCompleteTextViewMonth.clearListSelection()
        binding.autoCompleteTextViewMonth.setText("")
        monthAdapter.deselect()
    }

    private fun resetSelectedYear(){
        selectedYear = null
        binding.autoCompleteTextViewYear.clearListSelection()
        binding.autoCompleteTextViewYear.setText("")
        yearAdapter.deselect()
    }

    /**
     * Non-strict validation.
     * Valid if NOTHING is selected (both month and year are null).
     * This state is valid for filters, where no selection means no filtering is applied.
     *
     * @return `true` if the state is valid.
     */
    fun validate(): Boolean {
        // An empty selection passes without touching the error state. A partial or full selection
        // goes through validateStrict, which may show the error.
        return if (selectedMonth == null && selectedYear == null) {
            true
        } else {
            // In all other cases (both or only one selected) the strict
            // validation applies.
            validateStrict()
        }
    }

    /**
     * Strict validation.
     * Valid if both a month and a year are selected.
     * This state is required for mandatory fields.
     *
     * @return `true` if both month and year are selected.
     */
    fun validateStrict(): Boolean {
        // This only ever turns the error on. It is turned off by a new pick, setUiState or
        // resetSelectionIfAfter.
        if (selectedMonth == null || selectedYear == null) {
            setIsOnError(true)
        }
        return (selectedMonth != null && selectedYear != null)
    }

    /**
     * Resets the selector's UI to its default state, defining the range based on the
     * current month and year.
     */
    fun clear() {
        // The range collapses to the current month. The year survives only if it is the current
        // one, and selectedMonth is not changed by setUiState.
        val uiState = HeraYearMonthSelectorUiState(
            // Set start and end date to today
            start = YearMonth.now(),
            end = YearMonth.now(),
        )
        setUiState(uiState)
    }

    /**
     * Sets the selector's UI state based on the provided data.
     * This function updates the available year and month lists and drops
     * the selected year if it is no longer selectable.
     *
     * @param uiState The state containing the start and end period.
     */
    fun setUiState(uiState: HeraYearMonthSelectorUiState) {
        this.startPeriod = uiState.start
        this.endPeriod = uiState.end

        updateYearList(uiState.start.year, uiState.end.year)

        // Reset current year if no longer selectable
        if (!pickableYears.contains(this.selectedYear)) {
            resetSelectedYear()
        }
        updateMonthList(this.selectedYear)

        // Re-marks the kept year in the refilled adapter.
        yearAdapter.setCurrentItem(selectedYear.toString())

        resetErrorState()
    }

    /**
     * Resets the selected month, and the year too if it is after the given date's year,
     * when the current selection is after the given date.
     * Labels the selector as in error state in that case.
     *
     * @param date The reference date used to compare with the selected year and month.
     * @return A Result indicating success or an exception in case of failure.
     */
    fun resetSelectionIfAfter(date: YearMonth): Result<Unit> {
        return runCatching {
            resetErrorState()
            // If the month or year is null, this throws and the result is a failure with nothing
            // reset. The error state was already cleared above.
            val shownPeriod = YearMonth.of(selectedYear!!, selectedMonth!!)
            if(shownPeriod.isAfter(date)) {
                resetSelectedMonth()
                setIsOnError(true)
                // Comparing with December of the date's year clears the year only when the
                // selected year is later. With a date of 2024-03, 2024-05 clears only the month,
                // while 2025-01 clears both.
                if(shownPeriod.isAfter(date.withMonth(12))){
                    resetSelectedYear()
                }
            }
        }
    }

    /**
     * Resets the selected month, and the year too if it is before the given date's year,
     * when the current selection is before the given date.
     * Labels the selector as in error state in that case.
     *
     * @param date The reference date used to compare with the selected year and month.
     * @return A Result indicating success or an exception in case of failure.
     */
    fun resetSelectionIfBefore(date: YearMonth): Result<Unit> {
        return runCatching {
            // Unlike resetSelectionIfAfter, the error state is not cleared first, so an earlier
            // error stays visible when the selection is in range.
            val shownPeriod = YearMonth.of(selectedYear!!, selectedMonth!!)
            if(shownPeriod.isBefore(date)) {
                resetSelectedMonth()
                setIsOnError(true)
                // Comparing with January of the date's year clears the year only when the selected
                // year is earlier. With a date of 2024-10, 2024-05 clears only the month, while
                // 2023-12 clears both.
                if(shownPeriod.isBefore(date.withMonth(1))){
                    resetSelectedYear()
                }
            }
        }
    }

    /**
     * Returns the selected target date, represented as a YearMonth.
     *
     * @return The selected YearMonth if both year and month are selected, otherwise `null`.
     */
    fun getSelectedPeriod(): YearMonth? {
        // Null when either part is missing, because the !! throw is turned into null here.
        return runCatching {
            YearMonth.of(selectedYear!!, selectedMonth!!)
        }.getOrNull()
    }

    // --------------- To update year and month selectors ---------------

    private fun updateYearList(startYear:Int, endYear: Int) {
        pickableYears = generateYearList(startYear, endYear)

        val pickableYearsString = pickableYears.map { it.toString() }
        yearAdapter.clear()
        yearAdapter.addAll(pickableYearsString)
    }

    private fun updateMonthList(year: Int?) {

        // Branch order matters. The same-year case must come first, or year == startPeriod.year
        // would offer months past endPeriod. A null year, or one outside the range, falls through
        // to all twelve months.
        pickableMonthsForSelectedYear = when {

            // Same year
            year.equalsToAll(startPeriod.year, endPeriod.year) -> {
                generateMonthList(startPeriod.month, endPeriod.month)
            }

            // First year
            year == startPeriod.year -> {
                generateMonthList(startPeriod.month, Month.DECEMBER)
            }

            // Last year
            year == endPeriod.year -> {
                generateMonthList(Month.JANUARY, endPeriod.month)
            }

            // Full year
            year.inRange(startPeriod.year, endPeriod.year) -> {
                generateMonthList(Month.JANUARY, Month.DECEMBER)
            }

            // Fallback
            else -> {
                generateMonthList(Month.JANUARY, Month.DECEMBER)
            }
        }

        updateAdapterMonths(pickableMonthsForSelectedYear)
    }

    // Extension: checks if Int? is equal to all given values
    private fun Int?.equalsToAll(vararg ranges: Int): Boolean {
        // With a null receiver no element matches, so this is false for any non-empty argument
        // list.
        return ranges.all { it == this }
    }

    // Extension: checks if Int? is inside [start, end]
    private fun Int?.inRange(start: Int, end: Int): Boolean {
        // A null receiver is never in the range.
        return this in start..end
    }

    /**
     * Helper function to generate a list of consecutive years.
     * @param startYear The beginning year (inclusive).
     * @param endYear The ending year (inclusive).
     * @return A list of years in a descending order, from [endYear] to [startYear].
     */
    private fun generateYearList(startYear: Int, endYear: Int): List<Int> {
        // The count is endYear - startYear + 1, so 2022..2024 gives [2024, 2023, 2022] and equal
        // years give one entry. An end year before the start year makes the count negative, which
        // take() rejects with an IllegalArgumentException.
        return generateSequence(endYear) { it - 1 }
            .take(endYear - startYear + 1) // Specifies how many elements to take
            .toList()
    }

    /**
     * Helper function to generate a list of consecutive months.
     * @param startMonth The first month of the range.
     * @param endMonth The last month of the range (inclusive).
     * @return A list of months in a descending order, from [endMonth] to [startMonth].
     */
    private fun generateMonthList(startMonth: Month, endMonth: Month): List<Month> {
        // The list is descending by ordinal, so MARCH..JUNE gives [JUNE, MAY, APRIL, MARCH]. A
        // start month after the end month gives an empty list.
        return Month.entries.filter { it.ordinal in startMonth.ordinal..endMonth.ordinal }.reversed()
    }

    /**
     * Sets the listener for selection changes.
     * @param listener The object implementing [OnSelectionChangedListener].
     */
    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener?) {
        this.onSelectionChangedCallback = listener
    }

    /**
     * Sets the error state of the layout. When [isError] is true, the error message is shown.
     * When false, the error message view is hidden.
     */
    private fun setIsOnError(isError: Boolean) {
        binding.textViewError.visibility = if (isError) VISIBLE else GONE
    }

    /**
     * Provides a descriptive string for the Month enum.
     * @return The descriptive string of the month in Italian.
     */
    private fun Month.toDescription(): String {
        // Always Italian regardless of device locale, e.g. MARCH gives "marzo". Both adapters and
        // selection highlights compare these strings.
        return this.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
    }


    /**
     * Interface for receiving notifications when the selected target date changes.
     */
    fun interface OnSelectionChangedListener {
        /**
         * Called when the selection of the target date changes.
         * @param selection The new selected YearMonth, or `null` if the selection is no longer complete.
         */
        fun onSelectionChanged(selection: YearMonth?)
    }

    companion object {
        /**
         * Window in milliseconds shared by both dropdowns' debouncers.
         */
        private const val DEBOUNCER_POPUP_TIME = 200L
    }

}
