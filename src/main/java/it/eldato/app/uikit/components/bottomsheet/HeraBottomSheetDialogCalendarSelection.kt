/*
 * Shows a bottom sheet with a vertical-scroll calendar, lets the user pick a date or a range, and
 * hands the pick back through the fragment result API. A Parcelable Config travels in the fragment
 * arguments and is read lazily; onCreateView uses it to set up the top bar, title, buttons and
 * calendar. The calendar and the selected-dates label share one MutableLiveData, which the first
 * action button also reads to post the result. registerForResult listens on config.requestKey and
 * setResult posts under that same key, so both sides must use the same Config and FragmentManager.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.ey.utils.strings.generateRandomAlphaNumeric

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.databinding.HeraBottomsheetCalendarSelectionBinding

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

open class HeraBottomSheetDialogCalendarSelection : SimpleBottomSheetDialogFragment() {

    /**
     * Read once on first access. API 33+ uses the typed getParcelable; older versions cast and get
     * null on a type mismatch. A missing bundle, a missing entry or a wrong type all fall through
     * to the exception below, so any access before arguments are set throws.
     */
    protected val config: Config by lazy {
        val parsed = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            }
        }
        parsed ?: throw IllegalStateException("config argument cannot be null!")
    }

    /**
     * Assigned only in onCreateView, so every setup helper must run after inflation or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HeraBottomsheetCalendarSelectionBinding

    // Default bottom sheet options
    override val fullScreen get() = config.appearance.fullScreen
    override val fitToContent: Boolean = true
    override val themeId: Int? = R.style.Hera_Theme_BottomSheetDialog

    /**
     * Shared state: setupCalendar binds the calendar to it, setupSelectedDates observes it for the
     * label, and the first button reads its current value. It stays null until a value is posted.
     */
    private val livedataSelection = MutableLiveData<DateSelection>()

    /**
     * Convenient method to register for [DateSelection] result callback.
     *
     * @param fragmentManager Pass current activity's or fragment's fragmentManager.
     * @param viewLifecycleOwner Pass current activity or fragment (should match fragmentManager).
     * @param dateSelectedCallback the callback which will be called when the user pick a date.
     *
     * @return this [HeraBottomSheetDialogCalendarSelection] instance.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        dateSelectedCallback: DateSelectedCallback,
    ): HeraBottomSheetDialogCalendarSelection {
        // Reading config here means the instance must already have arguments, as newInstance
        // provides. The fragment's tag is read when the result arrives, not at registration. A
        // bundle without a DateSelection under KEY_ITEM is ignored, and the lifecycle owner
        // decides when the listener is removed.
        fragmentManager.setFragmentResultListener(
            config.requestKey,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.itemFromBundle()?.let { item ->
                dateSelectedCallback.onDateSelected(tag, item)
            }
        }
        // Returned for chaining, e.g. newInstance(config).registerForResult(fm, owner) { tag, sel
        // -> ... }.
        return this
    }

    /**
     * requestKey defaults to a fresh random 5-character alphanumeric string, so two configs built
     * with defaults post results under different keys.
     */
    open class Config(
        val title: CharSequence?,
        val selectedDateHint: CharSequence? = null,
        val firstActionLabel: CharSequence? = null,
        val secondActionLabel: CharSequence? = null,
        val appearance: Appearance = Appearance(),
        val requestKey: String = generateRandomAlphaNumeric(5),
        val calendarVerticalScrollUiState: HeraCalendarVerticalScrollUiState,
        val calendarSelectedDatedPattern: String = "d MMM"
    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them: four char sequences,
         * appearance, requestKey, calendar state, pattern. Reordering either side corrupts every
         * field after the change.
         */
        constructor(parcel: Parcel) : this(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            Appearance(parcel),
            parcel.readString() as String,
            HeraCalendarVerticalScrollUiState.CREATOR.createFromParcel(parcel),
            parcel.readString() as String,
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            TextUtils.writeToParcel(title, parcel, flags)
            TextUtils.writeToParcel(selectedDateHint, parcel, flags)
            TextUtils.writeToParcel(firstActionLabel, parcel, flags)
            TextUtils.writeToParcel(secondActionLabel, parcel, flags)
            // Written inline rather than through writeParcelable, so no class name precedes it;
            // the parcel constructor reads it back with Appearance(parcel) at the same position.
            appearance.writeToParcel(parcel, flags)
            parcel.writeString(requestKey)
            calendarVerticalScrollUiState.writeToParcel(parcel, flags)
            parcel.writeString(calendarSelectedDatedPattern)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR yields the static CREATOR field that Parcelable lookup
         * expects.
         */
        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config = Config(parcel)

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }

        /**
         * fullScreen hides the handle bar, showCloseButton shows the close button, and a non-null
         * titleAlignment overrides the title's textAlignment.
         */
        class Appearance(
            val fullScreen: Boolean = false,
            val showCloseButton: Boolean = false,
            val titleAlignment: Int? = null,
        ) : Parcelable {

            // A leading flag tells whether titleAlignment follows
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0, parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
            ) {}

            /**
             * Booleans become 1 or 0. For example, fullScreen false, showCloseButton true and
             * titleAlignment 2 write 0, 1, 1, 2, while a null alignment writes 0, 1, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (fullScreen) 1 else 0)
                parcel.writeInt(if (showCloseButton) 1 else 0)
                if (titleAlignment == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(titleAlignment)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Appearance> {
                override fun createFromParcel(parcel: Parcel): Appearance {
                    return Appearance(parcel)
                }

                override fun newArray(size: Int): Array<Appearance?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to registerForResult.
     */
    fun interface DateSelectedCallback {
        /**
         * Notifies the caller about the user date selection.
         *
         * @param bottomsheetTag The bottomsheet fragment tag.
         * @param selection The selected date.
         */
        fun onDateSelected(bottomsheetTag: String?, selection: DateSelection)
    }

    /**
     * Binding is inflated first because every setup step below touches it. The label observer is
     * attached before the calendar is bound to the same LiveData.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HeraBottomsheetCalendarSelectionBinding.inflate(inflater, container, false)

        setupSelectedDates()
        setupAppearance(config)
        setupActionListeners()
        setupCalendar(config.calendarVerticalScrollUiState)

        return binding.root
    }

    /**
     * Without a hint, the label keeps its layout visibility and never observes selections.
     */
    private fun setupSelectedDates() {
        config.selectedDateHint?.let { textHint ->
            binding.textviewSelectedDates.visibility = View.VISIBLE
            binding.textviewSelectedDates.text = textHint

            livedataSelection.observe(viewLifecycleOwner) { selection ->
                binding.textviewSelectedDates.text = buildTitleSelection(selection)
            }
        }
    }

    private fun setupCalendar(uiState: HeraCalendarVerticalScrollUiState) {
        // Binds the calendar to livedataSelection under the view lifecycle, then applies the UI
        // state from config.
        binding.calendar.bindValue(viewLifecycleOwner, livedataSelection)
        binding.calendar.setUiState(uiState)
    }
    private fun setupAppearance(config: Config) {
        setupTopBar(config)
        setupTitle(config)
        setupButtons(config)
    }

    private fun setupActionListeners() {
        // Does nothing while no selection exists; otherwise it posts the result and closes the
        // sheet.
        binding.buttonActionFirst.setOnClickListener {
            livedataSelection.value?.let { setResultAndDismiss(it) }
        }
        binding.buttonActionSecond.setOnClickListener {
            // Only clears the calendar selection; the sheet stays open.
            binding.calendar.clearSelection()
        }
        // Closes without posting any result.
        binding.imageButtonClose.setOnClickListener {
            dismiss()
        }
    }
    private fun setupTopBar(config: Config) {
        // fullScreen is the override backed by config.appearance.fullScreen.
        binding.imageViewHandleBar.visibility = if (fullScreen) View.GONE else View.VISIBLE
        binding.imageButtonClose.visibility = if (config.appearance.showCloseButton) View.VISIBLE else View.GONE
    }

    private fun setupTitle(config: Config) {
        // The title is hidden when null. It is converted through toString first, so spans on a
        // CharSequence title are lost before fromHtmlToFormattedSpanned runs.
        binding.textviewTitle.isVisible = config.title != null
        binding.textviewTitle.text = config.title?.toString()?.fromHtmlToFormattedSpanned()
        config.appearance.titleAlignment?.let { binding.textviewTitle.textAlignment = it }
    }

    private fun setupButtons(config: Config) {
        binding.buttonActionFirst.setTextOrHide(config.firstActionLabel)
        binding.buttonActionSecond.setTextOrHide(config.secondActionLabel)
    }

    /**
     * A null selection restores the hint. A single date gives e.g. "5 mar", and a range gives "5
     * mar - 12 mar" with the default pattern "d MMM".
     */
    private fun buildTitleSelection(selection: DateSelection?): CharSequence? {
        if (selection == null) return config.selectedDateHint
        val startText = formatText(selection.startDate)
        return when {
            selection.endDate != null -> startText + " - " + formatText(selection.endDate)
            else -> startText
        }
    }

    /**
     * A new formatter is built on every call, and it always uses the Italian locale regardless of
     * device settings.
     */
    private fun getPattern(pattern: String): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(pattern).withLocale(Locale.ITALIAN)
    }

    private fun formatText(date: LocalDate): String {
        // Month names are lowercased after formatting.
        return getPattern(config.calendarSelectedDatedPattern).format(date).lowercase()
    }

    private fun setResultAndDismiss(selection: DateSelection) {
        // The result is posted before dismiss so the listener receives it even as the sheet
        // closes.
        setResult(selection)
        dismiss()
    }

    private fun setResult(selection: DateSelection) {
        // The result goes to the fragment manager that hosts this sheet, so registerForResult must
        // have been given that same manager.
        setFragmentResult(config.requestKey, createBundleWithItem(selection))
    }

    companion object {
        const val KEY_CONFIG = "config"

        const val ACTION_FIRST = "actionFirst"
        const val ACTION_SECOND = "actionSecond"

        private const val KEY_ITEM = "item"

        /**
         * Creates new [HeraBottomSheetDialogCalendarSelection] instance.
         *
         * @param config The config object.
         *
         * @return the new [HeraBottomSheetDialogCalendarSelection] instance.
         */
        fun newInstance(config: Config): HeraBottomSheetDialogCalendarSelection {
            // Always builds the base class, even when called from a subclass, with the config
            // stored under KEY_CONFIG for the lazy config property.
            val args = bundleOf(
                KEY_CONFIG to config
            )
            val myFragment = HeraBottomSheetDialogCalendarSelection()
            myFragment.arguments = args
            return myFragment
        }

        private fun createBundleWithItem(item: DateSelection): Bundle {
            return bundleOf(
                KEY_ITEM to item
            )
        }

        /**
         * Mirrors the config read. It returns null when KEY_ITEM is missing or holds another type.
         */
        @Suppress("DEPRECATION")
        private fun Bundle.itemFromBundle(): DateSelection? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(KEY_ITEM, DateSelection::class.java)
            } else {
                getParcelable<Parcelable>(KEY_ITEM) as? DateSelection
            }
        }
    }

}
