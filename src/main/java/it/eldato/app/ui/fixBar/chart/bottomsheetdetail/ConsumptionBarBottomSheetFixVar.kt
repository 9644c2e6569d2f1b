/*
 * Shows the detail of one chart bar in a bottom sheet, built from a FixVarChartBarDetailUiState
 * passed in through the fragment arguments by newInstance. onViewCreated reads that state back and
 * fills the title, the consumption type and the list through FixVarConsumptionAdapter. When the
 * state has a start date, it also shows a button labelled with the month. Tapping that button goes
 * through onActionSogliaDelMese, which tracks the click, navigates to the monthly view and closes
 * the sheet.
 */
package it.eldato.app.ui.fixBar.chart.bottomsheetdetail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.view.recyclerview.disableAnimationChange
import com.ey.androidutils.ui.view.recyclerview.setVerticalLayoutManager
import com.ey.utils.strings.capitalizeOnlyFirstWord
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.databinding.ViewBottomsheetConsumptionBarBinding
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.ui.fixBar.FixVarConsumptionsFragmentDirections
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.adapter.FixVarConsumptionAdapter
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.uistate.FixVarChartBarDetailUiState
import java.time.format.TextStyle
import java.util.Locale

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ConsumptionBarBottomSheetFixVar : Hilt_ConsumptionBarBottomSheetFixVar() {
    /**
     * Assigned in onCreateView, so it must not be touched before the view exists; onViewCreated
     * relies on that order.
     */
    private lateinit var binding: ViewBottomsheetConsumptionBarBinding

    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    override val fitToContent: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBottomsheetConsumptionBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            handle.setOnClickListener { dismiss() }
            consumptions.apply {
                setVerticalLayoutManager()
                disableAnimationChange()
            }
            // On API 33 and above the typed getParcelable is used. Older versions use the
            // deprecated call with a safe cast, so a value of another type becomes null. With no
            // arguments or no entry, uiState is null and only the handle and the list setup are
            // applied.
            val uiState = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(KEY_UI_STATE, FixVarChartBarDetailUiState::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(KEY_UI_STATE) as? FixVarChartBarDetailUiState
                }
            }
            uiState?.also { state ->
                title.text = state.title
                consumptionType.text = state.consumptionType
                consumptions.adapter = FixVarConsumptionAdapter(state.consumptions)
                // The button is made visible and wired only when startDate is present; otherwise
                // it keeps its inflated state.
                state.startDate?.let { startDate ->
                    btnSoglieDelMese.isVisible = true
                    // The label uses the full Italian month name of startDate, with its first word
                    // capitalized.
                    btnSoglieDelMese.text = "Esplora i consumi di ${
                        startDate.month.getDisplayName(
                            TextStyle.FULL,
                            Locale.ITALIAN,
                        ).capitalizeOnlyFirstWord()
                    }"
                    btnSoglieDelMese.setOnClickListener {
                        onActionSogliaDelMese(state)
                    }
                }
            }
        }
    }

    /**
     * If the lower limit, the upper limit or the contract number is null, this returns without
     * tracking, navigating or dismissing, so the sheet stays open.
     */
    private fun onActionSogliaDelMese(uiState: FixVarChartBarDetailUiState) {
        val from = uiState.lowerLimit
        val to = uiState.upperLimit
        val contractNumber = uiState.contractNumber
        if (from == null || contractNumber == null || to == null) {
            return
        }
        // Tracking receives the month name without capitalization, or an empty string when
        // startDate is null.
        val month = uiState.startDate?.month?.getDisplayName(TextStyle.FULL, Locale.ITALIAN) ?: ""
        uiState.trackClick?.invoke(month)
        findNavController().navigate(
            FixVarConsumptionsFragmentDirections.toFixBarGrafico2(
                FixVarMonthlyConsumptionsViewModel.NavArgs(
                    contractNumber,
                    uiState.startDate,
                    from,
                    to,
                ),
            ),
        )
        // Closes the sheet after the navigation has been requested.
        dismiss()
    }

    companion object {

        private const val KEY_UI_STATE = "uiState"
        /**
         * Stores the state under KEY_UI_STATE, the same key onViewCreated reads, so the sheet
         * should be built here rather than through the bare constructor.
         */
        fun newInstance(uiState: FixVarChartBarDetailUiState): ConsumptionBarBottomSheetFixVar {
            return ConsumptionBarBottomSheetFixVar().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_UI_STATE, uiState)
                }
            }
        }
    }
}
