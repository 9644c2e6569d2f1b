/*
 * A bottom sheet dialog that lets the user pick a start date and an end date from two dropdowns
 * and hands the pair to a registered callback. Its settings arrive as a Parcelable Config in the
 * fragment arguments and are read lazily on first use. onCreateView inflates the binding and then
 * runs setup, which fills the title, both dropdown adapters and the button listeners. Each
 * dropdown choice is stored as an index into its formatted list, and the first action button turns
 * those indices back into the original LocalDate values.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleAdapter
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleItem
import it.eldato.app.uikit.databinding.HeraBottomsheetPeriodChooseBinding
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

open class HeraBottomSheetPeriodChoose : SimpleBottomSheetDialogFragment() {

    companion object {
        const val KEY_CONFIG = "config"

        /**
         * Only the Config goes into the arguments bundle; onRangeSelected and onBackListener are
         * plain fields, so a new instance has neither until they are set.
         */
        fun newInstance(config: Config): HeraBottomSheetPeriodChoose = HeraBottomSheetPeriodChoose().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_CONFIG, config)
            }
        }

        /**
         * Marks a dropdown with no choice yet, and is also what indexOfFirst returns when no item
         * matches.
         */
        const val INVALID_INDEX = -1
    }

    private var onRangeSelected: OnRangeSelected? = null
    var onBackListener: OnBackListener? = null

    /**
     * Throws if the arguments are missing or hold no Config. Below API 33 the untyped
     * getParcelable is used with a safe cast, so a value of another type becomes null and also
     * throws.
     */
    private val config: Config by lazy {
        val bundledConfig = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            }
        }
        bundledConfig ?: throw IllegalStateException("config argument cannot be null!")
    }
    /**
     * The same two-digit-year pattern is used for both lists, so 2024-03-05 shows as "05/03/24".
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yy", Locale.getDefault())

    private lateinit var binding: HeraBottomsheetPeriodChooseBinding

    /**
     * These hold positions in the iteration order of config.startDates and config.endDates, and
     * stay at INVALID_INDEX until the user picks an item.
     */
    private var selectedIndexStart: Int = INVALID_INDEX
    private var selectedIndexEnd: Int = INVALID_INDEX

    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HeraBottomsheetPeriodChooseBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    /**
     * Register for result passing [onRangeSelected].
     */
    fun registerForResult(onRangeSelected: OnRangeSelected): HeraBottomSheetPeriodChoose = apply {
        this.onRangeSelected = onRangeSelected
    }

    private fun checkEnableButtonFirst() {
        binding.buttonActionFirst.isEnabled =
            selectedIndexStart != INVALID_INDEX && selectedIndexEnd != INVALID_INDEX
    }

    private fun setup() {
        setupTitle()
        setupPeriodStart()
        setupPeriodEnd()
        setupActions()
    }

    private fun setupTitle() {
        binding.textViewTitle.text = config.title
    }

    private fun setupPeriodStart() {
        val list = config.startDates.map { date -> Item(date.format(dateFormatter)) }
        binding.textInputPeriodStart.apply {
            setAdapter(HeraTitleSubtitleAdapter(requireContext(), list))
            // The index is found by matching the selected item's text against each Item's title,
            // through Item.toString. Two dates that format the same, such as 1924-03-05 and
            // 2024-03-05, both resolve to the first one.
            onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { selectedItem ->
                selectedIndexStart = list.indexOfFirst { it.toString() == selectedItem.toString() }
            }
        }
    }

    private fun setupPeriodEnd() {
        val list = config.endDates.map { date -> Item(date.format(dateFormatter)) }
        binding.textInputPeriodEnd.apply {
            setAdapter(HeraTitleSubtitleAdapter(requireContext(), list))
            onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { selectedItem ->
                selectedIndexEnd = list.indexOfFirst { it.toString() == selectedItem.toString() }
            }
        }
    }

    private fun setupActions() {
        binding.buttonActionFirst.text = config.textButtonFirst
        binding.buttonActionSecond.text = config.textButtonSecond

        // elementAt walks the Set in the same order that map used to build the dropdown list, so
        // the stored index picks the same date that was shown. The callback runs before dismiss,
        // and only if registerForResult was called.
        binding.buttonActionFirst.setOnClickListener {
            if (validate()) {
                onRangeSelected?.onRangeSelected(
                    startDate = config.startDates.elementAt(selectedIndexStart),
                    endDate = config.endDates.elementAt(selectedIndexEnd)
                )
                dismiss()
            }
        }
        // The second button closes the sheet without any callback.
        binding.buttonActionSecond.setOnClickListener {
            dismiss()
        }

        // The back button notifies onBackListener first and then dismisses.
        binding.buttonBack.setOnClickListener {
            onBackListener?.onBack()
            dismiss()
        }
    }

    /**
     * Both fields are checked without returning early, so when neither is chosen both error
     * messages appear at once.
     */
    private fun validate(): Boolean {
        var validated = true
        if (selectedIndexStart == INVALID_INDEX) {
            binding.textInputPeriodStart.setErrorMessage(
                resources.getString(it.eldato.app.uikit.R.string.bottom_sheet_period_choose_error_message)
            )
            validated = false
        }
        if (selectedIndexEnd == INVALID_INDEX) {
            binding.textInputPeriodEnd.setErrorMessage(
                resources.getString(it.eldato.app.uikit.R.string.bottom_sheet_period_choose_error_message)
            )
            validated = false
        }
        return validated
    }

    /**
     * Data class that represents a single choosable date.
     *
     * @property title the text to display inside the text field.
     */
    data class Item(override val title: String) : HeraTitleSubtitleItem {
        override val subtitle: String
            get() = ""

        /**
         * Returning the title is what lets the selection listeners compare a selected item with
         * list entries by text.
         */
        override fun toString() = title
    }

    /**
     * Data class that holds all configurations to display them inside HeraBottomSheetPeriodChoose.
     *
     * @property title the title header of the bottom sheet to show.
     * @property startDates start dates items the user can choose.
     * @property endDates end dates items the user can choose.
     * @property textButtonFirst text that will be shown inside first action button.
     * @property textButtonSecond text that will be shown inside second action button.
     */
    @Parcelize
    data class Config(
        val title: CharSequence,
        val startDates: Set<LocalDate> = emptySet(),
        val endDates: Set<LocalDate> = emptySet(),
        var textButtonFirst: CharSequence,
        var textButtonSecond: CharSequence,
    ) : Parcelable

    /**
     * Interface that will retrieve all information about selected range if the user has proceeded.
     *
     * @see registerForResult
     */
    fun interface OnRangeSelected {
        /**
         * Called only after validate has confirmed that both indices are set.
         */
        fun onRangeSelected(startDate: LocalDate, endDate: LocalDate)
    }

    /**
     * Interface that will retrieve all information about back in top bar.
     *
     * @see onBackListener
     */
    fun interface OnBackListener {
        fun onBack()
    }
}
