/*
 * Shows a bottom sheet where the user picks a special day within one of several weeks, then
 * returns the resulting week selections to the caller through the fragment result API. newInstance
 * parcels a Config into the arguments, and the config property reads it back lazily. Its weeks
 * seed a local list, which the calendar component then replaces through weeksChange. On submit,
 * that list is wrapped in WeeksSelection, published under the config's requestKey, and the sheet
 * is dismissed. The caller must call registerForResult on this same instance, after its arguments
 * are set, so the listener waits on the matching key.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.utils.strings.capitalizeOnlyFirstWord
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarWithWeekSelectionUiState
import it.eldato.app.uikit.components.calendar.uiState.WeekWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.uiState.WeeksSelection
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerUiState
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerValue
import it.eldato.app.uikit.databinding.HeraBottomsheetSpecialDaySelectionBinding
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.parcelize.Parcelize

class HeraBottomSheetSpecialDaySelection :
    SimpleBottomSheetDialogFragment() {
    /**
     * Because this is lateinit, any access before onCreateView throws.
     */
    protected lateinit var binding: HeraBottomsheetSpecialDaySelectionBinding
    /**
     * Every weeksChange emission overwrites this list. Submit sends whatever list it holds at that
     * moment.
     */
    private lateinit var weeks: List<WeekWithDaySelectionUiState>
    override val themeId: Int
        get() = R.style.Hera_Theme_BottomSheetDialog

    override val fitToContent: Boolean
        get() = true

    /**
     * Throws IllegalStateException if the arguments lack a Config. On API 33 and later the typed
     * getter is used; older versions cast, and a value of the wrong type becomes null, which also
     * throws.
     */
    private val config: Config by lazy {
        val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_CONFIG, Config::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(KEY_CONFIG) as? Config
        }
        config ?: throw IllegalStateException("config argument cannot be null!")
    }

    fun interface DateSelectedCallback {
        fun onDateSelected(bottomsheetTag: String?, weeks: WeeksSelection)
    }

    /**
     * Reading config.requestKey here needs the arguments, so call this after newInstance.
     * fragmentManager must be the parent manager that setFragmentResult publishes to. The callback
     * gets the fragment's tag when the result arrives, and a bundle without a readable
     * WeeksSelection is ignored.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        dateSelectedCallback: DateSelectedCallback,
    ): HeraBottomSheetSpecialDaySelection {
        fragmentManager.setFragmentResultListener(config.requestKey, viewLifecycleOwner) { _, bundle ->
            itemFromBundle(bundle)?.let { dateSelectedCallback.onDateSelected(tag, it) }
        }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            HeraBottomsheetSpecialDaySelectionBinding.inflate(
                inflater,
                container,
                false,
            )

        // Each new view resets the list to config.weeks, which drops any changes received by an
        // earlier view.
        weeks = config.weeks

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (config.isBonus) binding.ggSpecialDaySelectorSelectionTitle.text = "Giorno scontato selezionato: "
        else binding.ggSpecialDaySelectorSelectionTitle.text = "Giorno con contributo selezionato: "

        binding.ggSpecialDaySubmit.setOnClickListener{
            this.setResultAndDismiss(WeeksSelection(weeks))
            dismiss()
        }

        binding.ggSpecialDayDismiss.setOnClickListener{
            dismiss()
        }
        setUi()
    }

    /**
     * Produces the Italian weekday, day number and full month name, and the label then capitalizes
     * only the first word.
     */
    val formatter = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale("it", "IT"))

    private fun setUi(){
        // Each label shows start day, end day, then the end date's Italian month and year. A week
        // with start day 28 and end day 3 reads "28 - 3" plus only the end month. The !! throws if
        // an endDate is null.
        val weekSpinnerValues = config.weeks.map { week ->
            HeraSpinnerValue(
                "${week.week.startDate.dayOfMonth} - ${week.week.endDate!!
                    .dayOfMonth} ${week.week.endDate.month.getDisplayName(TextStyle.FULL,
                    Locale.ITALIAN)} ${week.week.endDate.year}", week)
        }

        // indexOf relies on equals, so a selectedWeek absent from weeks yields -1.
        val defaultWeek = config.weeks.map { it.week }.indexOf(config.selectedWeek)

        val weekSpinnerUiState = HeraSpinnerUiState(defaultWeek, weekSpinnerValues)


        val calendarUiState = HeraCalendarWithWeekSelectionUiState(
            weekSpinnerUiState,
            config.selectedWeek,
            config.weeks,
            config.editMode,
            {
                println("day changed")
            }
        )

        binding.ggSpecialDaySelector.setUiState(calendarUiState)

        // A null day shows the prompt; otherwise the formatted date is shown.
        binding.ggSpecialDaySelector.selectedDay.observe(viewLifecycleOwner) {
            if (it == null )binding.ggSpecialDaySelectedDay.text = "Seleziona un giorno"
            else binding.ggSpecialDaySelectedDay.text = it.format(formatter).capitalizeOnlyFirstWord()
        }

        binding.ggSpecialDaySelector.weeksChange.observe(viewLifecycleOwner) {
            this.weeks =  it
        }

        // The submit text is replaced only for exactly one week; otherwise the layout's text
        // stays.
        if (config.weeks.size == 1) {
            if (config.isBonus){
                binding.ggSpecialDaySubmit.text = "Salva giorno scontato"
            }
            else binding.ggSpecialDaySubmit.text = "Conferma selezione"
        }
    }

    /**
     * The default requestKey is five random alphanumeric characters, fixed at construction and
     * parcelled, so it survives recreation along with the arguments.
     */
    @Parcelize
    data class Config(
        val requestKey: String = generateRandomAlphaNumeric(5),
        val selectedWeek: DateSelection,
        val weeks: List<WeekWithDaySelectionUiState>,
        val isBonus: Boolean,
        val editMode: Boolean = false
    ) : Parcelable

    companion object {
        const val KEY_CONFIG = "config"
        private const val KEY_ITEM = "selectedDate"

        fun newInstance (config: Config) : HeraBottomSheetSpecialDaySelection {
            val bundle = Bundle().apply {
                putParcelable(KEY_CONFIG, config)
            }
            return HeraBottomSheetSpecialDaySelection().apply {
                arguments = bundle
            }
        }

        private fun createItemWithBundle(
            selectedDate: WeeksSelection,
        ): Bundle {
            return Bundle().apply {
                putParcelable(KEY_ITEM, selectedDate)
            }
        }

        /**
         * Mirrors the versioned read in config, returning null when the key is missing or holds
         * another type.
         */
        private fun itemFromBundle(bundle: Bundle): WeeksSelection? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_ITEM, WeeksSelection::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_ITEM) as? WeeksSelection
            }
        }
    }

    private fun setResultAndDismiss(weeks: WeeksSelection) {
        this.setResult(weeks)
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun setResult(weeks: WeeksSelection) {
        setFragmentResult(config.requestKey, createItemWithBundle(weeks))
    }
}
