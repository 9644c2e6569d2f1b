/*
 * Shows a bottom sheet with a title, a message and four waste-disposal boxes, all filled from a
 * ChartDetailEnvironmentTcpUiState. newInstance stores that state as a parcelable in the fragment
 * arguments, and it is read back lazily on first use. onCreateView inflates the binding, and
 * onViewCreated then fills each view, using one of two setup overloads chosen by the box's binding
 * type.
 */
package it.eldato.app.ui.supplies.consumption.chartEnvironment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.databinding.RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding
import it.eldato.app.databinding.RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding
import it.eldato.app.databinding.ViewBottomsheetConsumptionDetailEnvironmentTcpBinding
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartDetailEnvironmentTcpUiState
import it.eldato.app.ui.base.BaseBottomSheetDialogFragment
import it.eldato.app.uikit.R

/**
 * Hilt generates the Hilt_ base class that this dialog extends, with BaseBottomSheetDialogFragment
 * as its superclass.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ConsumptionChartEnvironmentTcpDetailBottomSheetDialog : Hilt_ConsumptionChartEnvironmentTcpDetailBottomSheetDialog()  {

    companion object {
        /**
         * Keeping the state in the arguments bundle lets it be restored when the system recreates
         * the fragment.
         */
        fun newInstance(uiState: ChartDetailEnvironmentTcpUiState): ConsumptionChartEnvironmentTcpDetailBottomSheetDialog =
            ConsumptionChartEnvironmentTcpDetailBottomSheetDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_UI_STATE, uiState) }
            }

        private const val KEY_UI_STATE = "uiState"

        private fun requireArgumentsData(arguments: Bundle?): ChartDetailEnvironmentTcpUiState {
            // API 33 added the typed getParcelable overload. Older versions use the deprecated
            // call with a safe cast, so a value of another type becomes null. A missing bundle, a
            // missing key or a wrong type all end in IllegalArgumentException.
            val uiState = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(KEY_UI_STATE, ChartDetailEnvironmentTcpUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(KEY_UI_STATE) as? ChartDetailEnvironmentTcpUiState
            }
            return uiState ?: throw IllegalArgumentException("arguments cannot be null")
        }

    }


    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog
    override val fitToContent: Boolean = true
    /**
     * This is lazy so the arguments are read only after they are attached. It is first accessed in
     * onViewCreated.
     */
    private val uiState by lazy { requireArgumentsData(arguments) }

    /**
     * This is assigned in onCreateView, which the framework calls before onViewCreated.
     */
    private lateinit var binding: ViewBottomsheetConsumptionDetailEnvironmentTcpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBottomsheetConsumptionDetailEnvironmentTcpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.handle.setOnClickListener {
            dismiss()
        }

        binding.textViewTitle.text = uiState.title
        binding.message.text = uiState.message

        // The box's generated binding class fixes which overload runs at compile time. The
        // double-bar layout also shows a disposal label and value, while the single-bar layout
        // shows only liters.
        setup(binding.boxCurrentMonth, uiState.currentMonthData)
        setup(binding.boxPreviousMonths, uiState.previousMonthsData)
        setup(binding.boxExceeded, uiState.exceededData)
        setup(binding.boxSuggestions, uiState.suggestionsData)
    }

    private fun setup(
        binding: RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding,
        uiState: ChartDetailEnvironmentTcpUiState.WasteDisposal,
    ) {
        // Zero for the top, right and bottom slots means no drawable there, so only the
        // titleDrawableLeft resource appears, to the left of the title.
        binding.textViewTitle.setCompoundDrawablesWithIntrinsicBounds(uiState.titleDrawableLeft, 0, 0, 0)
        binding.textViewTitle.text = uiState.title
        binding.textViewDisposalsLabel.text = uiState.disposalLabel
        binding.textViewDisposalsValue.text = uiState.disposalValue
        binding.textViewLitersValue.text = uiState.litersValue
        binding.textViewLitersLabel.text = uiState.litersLabel
        binding.textViewLitersValue.text = uiState.litersValue
        binding.textViewLitersUnit.text = uiState.litersUnit
    }

    private fun setup(
        binding: RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding,
        uiState: ChartDetailEnvironmentTcpUiState.WasteDisposal,
    ) {
        binding.textViewTitle.setCompoundDrawablesWithIntrinsicBounds(uiState.titleDrawableLeft, 0, 0, 0)
        binding.textViewTitle.text = uiState.title
        binding.textViewLitersValue.text = uiState.litersValue
        binding.textViewLitersLabel.text = uiState.litersLabel
        binding.textViewLitersValue.text = uiState.litersValue
        binding.textViewLitersUnit.text = uiState.litersUnit
    }

}
