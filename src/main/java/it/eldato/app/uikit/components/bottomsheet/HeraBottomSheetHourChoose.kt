/*
 * Shows a bottom sheet where the user picks a start hour from 00:00 to 23:00 and sees the
 * resulting time slot, then returns that slot to the caller through the fragment result API. The
 * caller builds it with newInstance, which stores a Config in the arguments, and calls
 * registerForResult with the same requestKey read from that Config. onCreateView inflates the
 * layout and runs setup, which fills the pickers and observes canConfirm. Each picker change
 * recomputes selectedHour, the chip and canConfirm. The confirm button puts an HourSelection in a
 * result bundle and dismisses, and the listener unpacks it and passes it on with the fragment tag.
 */
package it.eldato.app.uikit.components.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.utils.HourSelection
import it.eldato.app.uikit.components.chip.uiState.HeraChipUiState2G
import it.eldato.app.uikit.databinding.HeraBottomsheetHourChooseBinding
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class HeraBottomSheetHourChoose : SimpleBottomSheetDialogFragment() {

    private lateinit var hourPicker: NumberPicker
    private lateinit var hourPickerFake: NumberPicker
    /**
     * Assigned in setup before setupActions attaches the confirm listener, so the click handler
     * always finds it initialized.
     */
    private lateinit var selectedHour: LocalTime

    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialogHourSelector

    fun interface HoursSelectedCallback {
        fun onHourSelected(bottomsheetTag: String?, selection: HourSelection)
    }


    /**
     * Reads config.requestKey, so the arguments must already be set by newInstance or the lazy
     * config throws. The tag is read when the result arrives, so it is the tag the sheet was shown
     * with. Returns this for chaining.
     */
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        hourSelectedCallback: HoursSelectedCallback,
    ) = apply {
        fragmentManager.setFragmentResultListener(config.requestKey, viewLifecycleOwner) { _, bundle ->
            val hourSelection = bundle.itemFromBundle()
            if (hourSelection != null) {
                hourSelectedCallback.onHourSelected(this@HeraBottomSheetHourChoose.tag, hourSelection)
            }
        }
    }

    /**
     * Fails with an IllegalStateException carrying this message when the arguments lack a Config.
     * API 33 and later use the typed getParcelable, and older versions cast the untyped result.
     */
    private val config: Config by lazy {
        checkNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(KEY_CONFIG, Config::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(KEY_CONFIG) as? Config
            },
        ) {
            "$KEY_CONFIG argument cannot be null!"
        }
    }

    protected lateinit var binding: HeraBottomsheetHourChooseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HeraBottomsheetHourChooseBinding.inflate(inflater, container, false)
        hourPicker = binding.hourPickerLayout.hourPicker
        hourPickerFake = binding.hourPickerLayout.hourPickerFake
        setup()
        binding.imageViewHandleBar.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun setup() {
        // The first value allows confirming, and the second says whether to show the error banner
        // when confirming is not allowed. (false, false) hides both the button and the banner.
        // (false, true) hides the button and shows the banner.
        canConfirm.observe(viewLifecycleOwner) {
            if (it.first) {
                binding.buttonActionFirst.isVisible = true
                binding.errorMessageBox.isInvisible = true
            } else {
                binding.buttonActionFirst.isInvisible = true
                if (it.second) {
                    binding.errorMessageBox.isVisible = true
                } else {
                    binding.errorMessageBox.isInvisible = true
                }
            }
        }

        val picker: NumberPicker = binding.root.findViewById(R.id.hourPicker)!!
        val pickerFake: NumberPicker = binding.root.findViewById(R.id.hourPicker_fake)!!

        binding.textViewTitle.text = config.title
        binding.dateText.text = config.selectedDay.format(dateFormatter)
        binding.errorMessage.text = config.errorText
        binding.buttonActionFirst.text = config.buttonText

        // Builds 24 labels in which the index equals the hour, so picker.value maps straight to
        // LocalTime.of(value, 0).
        val times = (0..23).map { hour -> "%02d:00".format(hour) }.toTypedArray()

        picker.minValue = 0
        picker.maxValue = times.size - 1
        picker.displayedValues = times
        picker.wrapSelectorWheel = true
        // Only the hour of startHour is used. A start of 09:30 selects 09:00.
        picker.value = config.startHour.hour

        // A single disabled "00" column makes the minutes look fixed at zero.
        pickerFake.minValue = 0
        pickerFake.maxValue = 0
        pickerFake.displayedValues = listOf("00").toTypedArray()
        pickerFake.isEnabled = false

        selectedHour = LocalTime.of(picker.value, 0)
        // LocalTime wraps past midnight. For example, 22:00 plus 3 hours gives 01:00.
        val endTime = selectedHour.plusHours(config.hoursAmount.toLong())
        updateChip(selectedHour, endTime, checkHour(selectedHour))
        updateConfirmButton(checkHourAndIfErrorBannerNeeded(selectedHour))

        setupActions()
    }

    /**
     * Returns whether confirming is allowed and whether the banner is needed. The past-hour rule
     * applies only when canBePastHour is false and selectedDay is today. The current hour also
     * counts as past. For example, at 14:30 choosing 14 gives (false, false), so there is no
     * banner. With maxSelectableHour 20, choosing 22 gives (false, true).
     */
    private fun checkHourAndIfErrorBannerNeeded(startHour: LocalTime): Pair<Boolean, Boolean> {
        if (config.canBePastHour) return Pair(startHour.hour <= config.maxSelectableHour.hour, true)
        if (!config.selectedDay.isEqual(LocalDate.now())) return Pair(startHour.hour <= config.maxSelectableHour.hour, true)
        return if (startHour.hour <= LocalTime.now().hour) {
            Pair(false, false)
        } else {
            Pair(startHour.hour <= config.maxSelectableHour.hour, true)
        }
    }

    /**
     * Uses the same rule as the first value of checkHourAndIfErrorBannerNeeded, and drives only
     * the chip's colour and icon.
     */
    private fun checkHour(startHour: LocalTime): Boolean {
        if (config.canBePastHour) return startHour.hour <= config.maxSelectableHour.hour
        if (!config.selectedDay.isEqual(LocalDate.now())) return startHour.hour <= config.maxSelectableHour.hour
        return if (startHour.hour <= LocalTime.now().hour) {
            false
        } else {
            startHour.hour <= config.maxSelectableHour.hour
        }
    }

    private val canConfirm = MutableLiveData<Pair<Boolean, Boolean>>(Pair(false, false))

    private val hourFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Always formats in Italian with the weekday and month names in full, for example "lunedì, 5
     * maggio".
     */
    private var dateFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.ITALIAN)

    private fun setupActions() {
        // Every wheel change recomputes the slot, the chip state and canConfirm from the new hour.
        hourPicker.setOnValueChangedListener { _, _, newVal ->
            selectedHour = LocalTime.of(newVal, 0)
            val endTime = selectedHour.plusHours(config.hoursAmount.toLong())
            val validation = checkHour(selectedHour)
            val canContinue = checkHourAndIfErrorBannerNeeded(selectedHour)
            updateChip(selectedHour, endTime, validation)
            updateConfirmButton(canContinue)
        }

        binding.buttonActionFirst.setOnClickListener {
            // Recomputes the end the same way as the chip, so the returned slot matches the one
            // displayed.
            setResultAndDismiss(HourSelection(selectedHour, selectedHour.plusHours(config.hoursAmount.toLong())))
        }
    }

    private fun updateChip(startHour: LocalTime, endHour: LocalTime, status: Boolean) {
        // For example, "09:00 - 11:00".
        val text: String = "${startHour.format(hourFormatter)} - ${endHour.format(hourFormatter)}"

        var uiState: HeraChipUiState2G
        if (status) {
            uiState = HeraChipUiState2G(
                text,
                R.style.TextView_Body2_Book,
                R.color.system_success_light,
                R.drawable.chip_check_circle,
            )
            // Announces the slot and whether it is valid, so screen-reader users hear each change.
            binding.timeChip.announceForAccessibility(
                resources.getString(
                    R.string.hera_2g_time_slot_selection_valid_announce,
                    text,
                ),
            )
        } else {
            uiState = HeraChipUiState2G(
                text,
                R.style.TextView_Body2_Book,
                R.color.system_error_light,
                R.drawable.chip_error_circle,
            )
            binding.timeChip.announceForAccessibility(
                resources.getString(
                    R.string.hera_2g_time_slot_selection_invalid_announce,
                    text,
                ),
            )
        }

        binding.timeChip.setUiState(uiState)
    }

    private fun updateConfirmButton(canContinue: Pair<Boolean, Boolean>) {
        canConfirm.value = canContinue
    }

    /**
     * Stores the result before dismissing, so the listener gets it even though the sheet closes.
     */
    private fun setResultAndDismiss(hourSelection: HourSelection) {
        setResult(hourSelection)
        dismiss()
    }

    private fun setResult(hourSelection: HourSelection) {
        // Stores the selection under KEY_ITEM. It is delivered only to a listener registered with
        // the same requestKey.
        setFragmentResult(config.requestKey, hourSelection.createBundleWithItem())
    }

    /**
     * Travels as a Parcelable in the fragment arguments. The default requestKey is a new random
     * five-character string for each Config instance. The listener therefore has to use the key
     * from this exact Config.
     */
    @Parcelize
    data class Config(
        val title: String,
        val buttonText: String,
        val startHour: LocalTime = LocalTime.of(0, 0),
        val errorText: CharSequence,
        val selectedDay: LocalDate,
        val maxSelectableHour: LocalTime,
        val requestKey: String = generateRandomAlphaNumeric(5),
        val hoursAmount: Int,
        val canBePastHour: Boolean,
    ) : Parcelable

    companion object {
        private const val KEY_ITEM: String = "stateHour"
        const val KEY_CONFIG: String = "config"

        /**
         * Stores the config in the arguments, so it survives fragment recreation, and the lazy
         * config reads it back.
         */
        fun newInstance(config: Config): HeraBottomSheetHourChoose =
            HeraBottomSheetHourChoose().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONFIG, config)
                }
            }

        // region communication across fragments
        private fun HourSelection.createBundleWithItem() =
            Bundle().apply {
                putParcelable(KEY_ITEM, this@createBundleWithItem)
            }

        /**
         * Returns null when the key is missing or holds another type, and the listener then skips
         * the callback.
         */
        private fun Bundle.itemFromBundle(): HourSelection? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(KEY_ITEM, HourSelection::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(KEY_ITEM) as? HourSelection
            }
        }
        // endregion
    }
}
