/*
 * Shows a full-screen bottom sheet where the user picks map filters for charging points: plug
 * type, status and voltage check boxes plus a maximum distance slider. When the view is created,
 * the slider is configured, the saved choices are copied from FiltersManager into the widgets, and
 * the two buttons are wired. Applying writes every check box and the distance back into
 * FiltersManager, counts the active filters and notifies the activity-scoped view model. Removing
 * resets FiltersManager instead. The filter state lives in FiltersManager, so the fragment keeps
 * no choices of its own between openings.
 */
package it.eldato.app.ui.map.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.BottomSheetFilterMapHeraRechargeBinding
import it.eldato.app.presentation.map.viewModel.HeraRechargeFilterViewModel
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.R as UiKitR

@AndroidEntryPoint(SimpleBottomSheetDialogFragment::class)
class BottomSheetMapFiltri : Hilt_BottomSheetMapFiltri() {

    override val themeId = UiKitR.style.Hera_Theme_BottomSheetDialog

    override var fullScreen = true

    private lateinit var binding: BottomSheetFilterMapHeraRechargeBinding
    /**
     * Scoped to the activity, so the other screens of that activity share this same instance, and
     * updateFiltersNumber reaches them.
     */
    private val viewModelFilters: HeraRechargeFilterViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Recomputed from zero on each apply: each checked box adds one, and a distance of 1 or more
     * adds one.
     */
    private var filtersEnabledNumber = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFilterMapHeraRechargeBinding.inflate(inflater, container, false)
        // The slider must be set up before loadSavedFilters. Its max of 160 has to be in place
        // first, or a saved distance such as 150 would be clamped to the default max of 100. The
        // listener must also exist so that restoring the progress refreshes the km label.
        setupSeekBarListener()
        loadSavedFilters()
        setFilters()
        return binding.root
    }

    /**
     * Each saved entry is matched by key to its check box. Keys not listed here are ignored, and
     * check boxes with no saved entry keep their layout default.
     */
    private fun loadSavedFilters() {
        val filters = FiltersManager.filters
        binding.seekBarDistance.progress = FiltersManager.seekBarDistance
        for ((key, value) in filters) {
            when (key) {
                "Voltage_Fast" -> binding.checkBoxesVoltage.checkBoxVoltageFast.isChecked = value
                "Voltage_Default" -> binding.checkBoxesVoltage.checkBoxVoltageDefault.isChecked =
                    value

                "Plug_type_Type_3A" -> binding.checkBoxesPlugType.checkBoxPlugTypeType3a.isChecked =
                    value

                "Plug_type_Type_2_cable" -> binding.checkBoxesPlugType.checkBoxPlugTypeType2Cable.isChecked =
                    value

                "Status_Available" -> binding.checkBoxesStatus.checkBoxStatusAvailable.isChecked =
                    value

                "Plug_type_CHAdeMO" -> binding.checkBoxesPlugType.checkBoxPlugTypeCHAdeMO.isChecked =
                    value

                "Plug_type_CCS" -> binding.checkBoxesPlugType.checkBoxPlugTypeCCS.isChecked = value
                "Status_Not_Available" -> binding.checkBoxesStatus.checkBoxStatusNotAvailable.isChecked =
                    value

                "Status_Maintenance" -> binding.checkBoxesStatus.checkBoxStatusMaintenance.isChecked =
                    value

                "Voltage_Powered" -> binding.checkBoxesVoltage.checkBoxVoltagePowered.isChecked =
                    value

                "Plug_type_Schuko" -> binding.checkBoxesPlugType.checkBoxPlugTypeSchuko.isChecked =
                    value

                "Plug_type_Type_2" -> binding.checkBoxesPlugType.checkBoxPlugTypeType2.isChecked =
                    value

                "Voltage_Quick" -> binding.checkBoxesVoltage.checkBoxVoltageQuick.isChecked = value
                "Voltage_Ultra" -> binding.checkBoxesVoltage.checkBoxVoltageUltra.isChecked = value
            }
        }
    }

    /**
     * For example, a progress of 25 shows "25 km".
     */
    private fun updateDistanceValue(value: Int) {
        binding.tvDistanceValue.text = "$value km"
    }

    private fun setupSeekBarListener() {
        // The slider covers 0 to 160. On apply, 0 is stored as no distance filter and is not
        // counted.
        binding.seekBarDistance.max = 160
        binding.seekBarDistance.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The label is updated whether the change comes from the user or from code, because
            // fromUser is not checked.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateDistanceValue(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Replaces the spoken description with a formatted string of the current progress. That
        // string is rebuilt each time node info is requested, so it follows the slider. If the
        // fragment has no context, the description becomes null.
        ViewCompat.setAccessibilityDelegate(
            binding.seekBarDistance,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val progress = (host as SeekBar).progress
                    info.contentDescription = context?.getString(
                        R.string.service_map_hera_recharge_filter_max_distance_description,
                        progress
                    )
                }
            })

        // Syncs the label once at start, because onProgressChanged only fires when the progress
        // actually changes.
        updateDistanceValue(binding.seekBarDistance.progress)
    }

    private fun setFilters() {

        binding.btnApplyFilters.setOnClickListener {
            dismiss()

            // Filter keys paired with the check box that holds their state
            val checkBoxes = listOf(
                "Plug_type_CCS" to binding.checkBoxesPlugType.checkBoxPlugTypeCCS,
                "Plug_type_CHAdeMO" to binding.checkBoxesPlugType.checkBoxPlugTypeCHAdeMO,
                "Plug_type_Type_2" to binding.checkBoxesPlugType.checkBoxPlugTypeType2,
                "Plug_type_Type_2_cable" to binding.checkBoxesPlugType.checkBoxPlugTypeType2Cable,
                "Plug_type_Schuko" to binding.checkBoxesPlugType.checkBoxPlugTypeSchuko,
                "Plug_type_Type_3A" to binding.checkBoxesPlugType.checkBoxPlugTypeType3a,
                "Status_Available" to binding.checkBoxesStatus.checkBoxStatusAvailable,
                "Status_Maintenance" to binding.checkBoxesStatus.checkBoxStatusMaintenance,
                "Status_Not_Available" to binding.checkBoxesStatus.checkBoxStatusNotAvailable,
                "Voltage_Default" to binding.checkBoxesVoltage.checkBoxVoltageDefault,
                "Voltage_Quick" to binding.checkBoxesVoltage.checkBoxVoltageQuick,
                "Voltage_Fast" to binding.checkBoxesVoltage.checkBoxVoltageFast,
                "Voltage_Powered" to binding.checkBoxesVoltage.checkBoxVoltagePowered,
                "Voltage_Ultra" to binding.checkBoxesVoltage.checkBoxVoltageUltra
            )

            // Reset here so that pressing apply again does not add to the previous count.
            filtersEnabledNumber = 0
            for ((key, checkBox) in checkBoxes) {
                // Every key is written, true or false, so unchecking a box clears a filter saved
                // earlier.
                FiltersManager.setFilter(key, checkBox.isChecked)
                if (checkBox.isChecked) {
                    filtersEnabledNumber++
                }
            }

            // Example: CCS and Status_Available checked with the slider at 30 gives a count of 3
            // and a saved distance of 30. With the slider at 0, the distance is saved as 0 and the
            // count is 2.
            if (binding.seekBarDistance.progress >= 1) {
                filtersEnabledNumber++
                FiltersManager.seekBarDistance = binding.seekBarDistance.progress
            } else {
                FiltersManager.seekBarDistance = 0
            }
            // The count is stored in FiltersManager before the view model is notified.
            FiltersManager.number = filtersEnabledNumber
            viewModelFilters.updateFiltersNumber()
        }

        binding.rimuoviFiltri.setOnClickListener {
            dismiss()
            // The widgets are left as they are because the sheet is closing. The next opening
            // reads the reset state from FiltersManager.
            FiltersManager.resetFilters()
            viewModelFilters.updateFiltersNumber()
        }

        // Each of the three status tags gets its label, text style, background and icon colours.
        // These are fixed and set again each time the view is created. Note that textViewStatus2
        // carries the out-of-service label, while textViewStatus carries not available.
        binding.checkBoxesStatus.textViewStatus1.setUiState(
            HeraTagUiState(
                text = getString(R.string.filter_available),
                textStyle = UiKitR.style.TextView_Body2_Medium,
                backgroundTint = UiKitR.color.system_success_light,
                iconTint = UiKitR.color.system_success
            )
        )
        binding.checkBoxesStatus.textViewStatus2.setUiState(
            HeraTagUiState(
                text = getString(R.string.filter_out_of_service),
                textStyle = UiKitR.style.TextView_Body2_Medium,
                backgroundTint = UiKitR.color.grayscale_gray_1,
                iconTint = UiKitR.color.grayscale_dark_gray
            )
        )
        binding.checkBoxesStatus.textViewStatus.setUiState(
            HeraTagUiState(
                text = getString(R.string.filter_not_available),
                textStyle = UiKitR.style.TextView_Body2_Medium,
                backgroundTint = UiKitR.color.system_warning_light,
                iconTint = UiKitR.color.system_warning
            )
        )
    }

}
