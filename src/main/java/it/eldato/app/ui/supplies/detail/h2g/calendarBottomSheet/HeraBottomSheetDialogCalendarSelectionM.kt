/*
 * Shows a bottom sheet with a vertically scrolling calendar and a year dropdown, where the user
 * picks a single day or a start/end range. The Config is parcelled into the fragment arguments by
 * newInstance and read lazily, so the arguments must be set before any member touches config.
 * onCreateView wires the title and handle, the button listeners and the calendar bound to a
 * LiveData selection, then the spinner, and finally shows the last year. The confirm button hands
 * the current selection to the activity-scoped SharedCalendarViewModel; registerForResult
 * separately listens for a DateSelection posted under the config's requestKey.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.R
import it.eldato.app.databinding.BottonCalendarioUiBinding
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

open class HeraBottomSheetDialogCalendarSelectionM : SimpleBottomSheetDialogFragment() {

    override val fitToContent: Boolean = true
    private val sharedViewModel: SharedCalendarViewModel by activityViewModels()

    /**
     * Throws IllegalStateException when arguments are missing or hold no Config under KEY_CONFIG.
     * API 33+ uses the typed lookup, and older versions use a safe cast.
     */
    protected val config: Config by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(KEY_CONFIG) as? Config
            }
        } ?: throw IllegalStateException("config argument cannot be null!")
    }

    override val themeId: Int? = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog
    /**
     * Two-way channel with the calendar view: setupCalendar binds it, and the confirm button reads
     * its current value.
     */
    private val livedataSelection = MutableLiveData<DateSelection?>()

    interface DateSelectedCallback {
        fun onDateSelected(bottomsheetTag: String?, selection: DateSelection)
    }

    /**
     * requestKey defaults to a fresh 5-character random string, so two configs built without an
     * explicit key listen on different result keys.
     */
    open class Config(
        val title: CharSequence?,
        val requestKey: String = generateRandomAlphaNumeric(5),
        val calendarVerticalScrollUiState: HeraCalendarVerticalScrollUiState,
        val calendarSelectedDatedPattern : String = "d MMM",
        val startYear: Int,
        val endYear: Int,
        val isDaySelection: Boolean = true
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in the exact order createFromParcel reads them back; reordering
         * either side corrupts every field after the change.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(title, dest, flags)
            dest.writeString(requestKey)
            dest.writeParcelable(calendarVerticalScrollUiState, flags)
            dest.writeString(calendarSelectedDatedPattern)
            dest.writeInt(startYear)
            dest.writeInt(endYear)
            // Parcel has no boolean write here, so 1/0 is stored and decoded as "!= 0".
            dest.writeInt(if (isDaySelection) 1 else 0)
        }


        companion object CREATOR : Parcelable.Creator<Config> {

            override fun createFromParcel(parcel: Parcel): Config {
                // title may come back null through TextUtils, but the `!!` reads require
                // requestKey, the pattern and the calendar state to be non-null in the parcel.
                return Config(
                    title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    requestKey = parcel.readString()!!,
                    calendarVerticalScrollUiState = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    calendarSelectedDatedPattern = parcel.readString()!!,
                    startYear = parcel.readInt(),
                    endYear = parcel.readInt(),
                    isDaySelection = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }


        }
    }

    /**
     * Reads config, so the arguments must already be set. The listener is bound to the given
     * lifecycle owner and drops when it is destroyed. A bundle without a DateSelection is ignored.
     * Returns this so the call can be chained after newInstance.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        dateSelectedCallback: DateSelectedCallback
    ): HeraBottomSheetDialogCalendarSelectionM {
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner
        ) { _, bundle ->
            itemFromBundle(bundle)?.let {
                dateSelectedCallback.onDateSelected(tag, it)
            }
        }

        return this
    }

    private lateinit var binding: BottonCalendarioUiBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottonCalendarioUiBinding.inflate(inflater, container, false)

        setupSelectedDates()
        setupAppearance(config)
        setupActionListeners()
        setupCalendar(config.calendarVerticalScrollUiState)
        setupYearSpinner(config)
        // Opens on endYear to match the spinner, which shows years.last() as its default text.
        updateCalendarForYear(config.endYear)

        return binding.root
    }

    private fun setupYearSpinner(cfg: Config) {
        // startYear 2022 and endYear 2024 give ["2022","2023","2024"]. If startYear exceeds
        // endYear the list is empty, and last() throws NoSuchElementException.
        val years = (cfg.startYear..cfg.endYear).map { it.toString() }
        var defaultYear = years.last()
        val spinnerYearAdapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_calendario_texview,
            years
        )
        binding.spinnerYear.setAdapter(spinnerYearAdapter)
        // Passing false stops the AutoCompleteTextView from filtering its dropdown down to entries
        // matching the set text.
        binding.spinnerYear.setText(defaultYear, false)
        binding.spinnerYear.setOnItemClickListener { _, _, position, _ ->
            val selectedYear = years[position].toInt()
            updateCalendarForYear(selectedYear)
        }
    }

    private fun updateCalendarForYear(selectedYear: Int) {
        val calendarUi = config.calendarVerticalScrollUiState
        // Clips the visible months to the limits only in the limit's own year. For example,
        // lowerLimit 2023-03-15 gives startMonth 3 for 2023 but 1 for 2024, and upperLimit
        // 2024-08-10 gives endMonth 8 for 2024. The limits themselves pass through unchanged.
        val startMonth = calendarUi.lowerLimit?.takeIf { it.year == selectedYear }?.monthValue ?: 1
        val endMonth = calendarUi.upperLimit?.takeIf { it.year == selectedYear }?.monthValue ?: 12
        val newUi = HeraCalendarVerticalScrollUiState(
            YearMonth.of(selectedYear, startMonth),
            YearMonth.of(selectedYear, endMonth),
            calendarUi.selection,
            calendarUi.lowerLimit,
            calendarUi.upperLimit
        )
        binding.calendar.setUiState(uiState = newUi, config.isDaySelection)
    }

    private fun setupCalendar(uiState: HeraCalendarVerticalScrollUiState) {
        // Binding must precede setUiState calls so the view writes selections into
        // livedataSelection.
        binding.calendar.bindValue(viewLifecycleOwner, livedataSelection)
        binding.calendar.setUiState(
            uiState = uiState,
            config.isDaySelection
        )
    }


    /**
     * Inclusive on both ends, one entry per day: 1 to 3 March yields three dates. It returns an
     * empty list when startDate is after endDate.
     */
    private fun getDatesBetween(startDate: LocalDate, endDate: LocalDate): List<LocalDate> {
        val dates = mutableListOf<LocalDate>()
        var currentDate = startDate

        while (!currentDate.isAfter(endDate)) {
            dates.add(currentDate)
            currentDate = currentDate.plusDays(1)
        }

        return dates
    }

    private fun setupAppearance(config: Config) {
        setupTopBar()
        setupTitle(config)
    }

    private fun setupTopBar() {
        // The drag handle is shown only when the sheet is not full screen.
        binding.imageViewHandleBar.visibility =
            if (fullScreen) View.GONE else View.VISIBLE
    }

    private fun setupTitle(config: Config) {
        binding.textviewTitle.visibility = if (config.title == null) View.GONE else View.VISIBLE
        // The title is flattened to a plain string, so any spans are dropped, and the text is then
        // parsed as HTML.
        binding.textviewTitle.text = config.title?.toString()?.fromHtmlToFormattedSpanned()
    }

    private fun setupSelectedDates() {
    }

    private fun getPattern(pattern: String): DateTimeFormatter {
        // Fixed Italian locale for month names regardless of device language.
        return DateTimeFormatter.ofPattern(pattern).withLocale(Locale.ITALIAN)
    }

    private fun formatText(date: LocalDate): String {
        // With "d MMM", 2024-03-05 formats as "5 mar" after lowercasing.
        return getPattern(config.calendarSelectedDatedPattern).format(date).lowercase()

    }

    private fun setupActionListeners() {
        binding.buttonActionFirst.setOnClickListener {
            // With no selection the click does nothing and the sheet stays open. In range mode a
            // selection missing either end still dismisses, without updating the view model.
            livedataSelection.value?.let { currentSelection ->
                if (config.isDaySelection) {
                    currentSelection.startDate?.let { startDate -> sharedViewModel.selectDay(startDate) }
                } else {
                    val start = currentSelection.startDate
                    val end = currentSelection.endDate

                    if (start != null && end != null) {
                        sharedViewModel.selectWeek(start, end)
                    }
                }
                dismiss()
            }
        }

        // Closes without touching the view model or posting a result.
        binding.buttonActionSecond.setOnClickListener {
            dismiss()
        }
    }

    private fun setResultAndDismiss(item: DateSelection) {
        setResult(item)
        dismiss()
    }

    private fun setResult(item: DateSelection) {
        // The key must match the one registerForResult listens on for the callback to fire.
        setFragmentResult(config.requestKey, createBundleWithItem(item))
    }

    companion object {
        const val KEY_CONFIG = "config"
        private const val KEY_ITEM = "item"
        const val ACTION_FIRST = "actionFirst"
        const val ACTION_SECOND = "actionSecond"

        fun newInstance(
            config: Config
        ): HeraBottomSheetDialogCalendarSelectionM {
            val bundle = Bundle().apply {
                putParcelable(KEY_CONFIG, config)
            }
            return HeraBottomSheetDialogCalendarSelectionM().apply {
                arguments = bundle
            }
        }

        private fun createBundleWithItem(item: DateSelection) =
            Bundle().apply {
                putParcelable(KEY_ITEM, item)
            }

        /**
         * API 33+ uses the class-checked lookup, and older versions return null when the stored
         * value is not a DateSelection.
         */
        @Suppress("DEPRECATION")
        private fun itemFromBundle(bundle: Bundle): DateSelection? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_ITEM, DateSelection::class.java)
            } else {
                bundle.getParcelable(KEY_ITEM) as? DateSelection
            }
    }
}
