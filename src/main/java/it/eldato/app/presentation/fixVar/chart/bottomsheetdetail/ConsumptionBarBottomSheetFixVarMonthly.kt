/*
 * Shows a bottom sheet with the detail of one monthly consumption bar. newInstance stores the UI
 * state and the bar index as fragment arguments. onCreateView inflates the binding, and
 * onViewCreated then reads the arguments back, sets the title and the read-type label, and fills
 * the list with items built from the state for that index. Tapping the handle dismisses the sheet.
 */
package it.eldato.app.presentation.fixVar.chart.bottomsheetdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.ey.androidutils.ui.view.recyclerview.disableAnimationChange
import com.ey.androidutils.ui.view.recyclerview.setVerticalLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.ViewBottomsheetConsumptionBarMonthlyBinding
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.FixVarChartBarMonthlyDetailUiState
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.toValueItems
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.BaseBottomSheetFragment
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.adapter.FixVarConsumptionMonthlyAdapter

/**
 * Keys are shared by newInstance and onViewCreated, so both sides must use the same constants.
 */
private const val ARG_DATA = "arg_data"
private const val ARG_INDEX = "arg_index"

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ConsumptionBarBottomSheetFixVarMonthly : Hilt_ConsumptionBarBottomSheetFixVarMonthly() {

    companion object {
        fun newInstance(
            data: FixVarChartBarMonthlyDetailUiState,
            index: Int
        ): ConsumptionBarBottomSheetFixVarMonthly =
            ConsumptionBarBottomSheetFixVarMonthly().apply {
                // The state is read back with getParcelable, so its type has to be Parcelable for
                // the round trip to work.
                arguments = bundleOf(
                    ARG_DATA to data,
                    ARG_INDEX to index,
                )
            }
    }

    override val themeId: Int?
        get() = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    private lateinit var binding: ViewBottomsheetConsumptionBarMonthlyBinding

    override val fitToContent: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewBottomsheetConsumptionBarMonthlyBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.handle.setOnClickListener { dismiss() }

        // getInt returns 0 when the key is missing, which selects the first bar.
        val index = requireArguments().getInt(ARG_INDEX)

        val data = requireArguments().getParcelable<FixVarChartBarMonthlyDetailUiState>(ARG_DATA)

        // On a missing state the sheet stays open with the inflated layout's default texts and no
        // list adapter.
        if (data == null) {
            println("ERRORE: ARG_DATA non presente o non parcelable")
            return
        }

        binding.consumptions.apply {
            setVerticalLayoutManager()
            disableAnimationChange()
        }

        binding.title.text = buildTitleLabel(data, index)
        binding.consumptionType.text = buildConsumptionTypeLabel(data.readType)

        buildValues(data, index)
    }

    private fun buildValues(data: FixVarChartBarMonthlyDetailUiState, index: Int) {
        // toValueItems turns the state into the rows for the selected bar index.
        val items = data.toValueItems(index)

        binding.consumptions
            .apply {
                setVerticalLayoutManager()
                disableAnimationChange()
            }
            .adapter = FixVarConsumptionMonthlyAdapter().apply {
            this.submitList(items)
        }
    }

    // Title depends on which time bands (F0..F3) carry readings and on the selected bar index
    private fun buildTitleLabel(data: FixVarChartBarMonthlyDetailUiState, index: Int): String =
        when {
            // Branch order matters. With index 0, f0 = 12.0 and the other bands at 0.0, the result
            // is "Consumi". Checked later, the same input would match the next branch and give
            // "Consumi Fascia 1".
            index == 0 && data.f0Read.value > 0 && data.f1Read.value == 0.0 && data.f2Read.value == 0.0 && data.f3Read.value == 0.0 -> "Consumi"

            // This branch catches any state whose F2 is zero. For example, f1 = 5 and f3 = 3 at
            // index 1 give "Consumi Fascia 2-3". An index above 1 gives an empty title.
            data.f1Read.value >= 0 && data.f2Read.value == 0.0 && data.f3Read.value >= 0 -> {
                when (index) {
                    0 -> "Consumi Fascia 1"
                    1 -> "Consumi Fascia 2-3"
                    else -> ""
                }
            }
            // This branch is reached only when F2 is nonzero or F1/F3 is negative, and it also
            // needs F0 to be zero. For example, f2 = 4 at index 2 gives "Consumi Fascia 3".
            data.f0Read.value == 0.0 && data.f1Read.value >= 0 && data.f2Read.value >= 0 && data.f3Read.value >= 0 -> {
                when (index) {
                    0 -> "Consumi Fascia 1"
                    1 -> "Consumi Fascia 2"
                    2 -> "Consumi Fascia 3"
                    else -> ""
                }
            }
            else -> ""
        }

    /**
     * The when is an expression with no else, so it has to cover every read type to compile.
     */
    private fun buildConsumptionTypeLabel(type: SupplyConsumptionReadType): String =
        when (type) {
            SupplyConsumptionReadType.REAL -> resources.getString(R.string.consumption_typology_real)

            SupplyConsumptionReadType.ESTIMATED -> resources.getString(R.string.consumption_typology_estimated)
        }
}
