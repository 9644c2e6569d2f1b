/*
 * Shows the detail of one bar of the monthly fixed/variable chart in a bottom sheet. newInstance
 * stores the selected bar index and a FixVarChartBarMonthlyDetailUiState in the arguments, and
 * onViewCreated reads both back. From these it sets a title based on which time-band reads are
 * filled in, a real-or-estimated label, and a list of values. The list rows come from
 * data.toValueItems(index) through FixVarConsumptionMonthlyAdapter.
 */
package it.eldato.app.ui.fixBar.chart.bottomsheetdetail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.view.recyclerview.disableAnimationChange
import com.ey.androidutils.ui.view.recyclerview.setVerticalLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.databinding.ViewBottomsheetConsumptionBarMonthlyBinding
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.FixVarChartBarMonthlyDetailUiState
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.toValueItems
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.adapter.FixVarConsumptionMonthlyAdapter

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ConsumptionBarBottomSheetFixVarMonthly : Hilt_ConsumptionBarBottomSheetFixVarMonthly() {
    private lateinit var binding: ViewBottomsheetConsumptionBarMonthlyBinding

    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    override val fitToContent: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBottomsheetConsumptionBarMonthlyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if there are no arguments at all; getInt gives 0 when ARG_INDEX
        // is missing.
        val index = requireArguments().getInt(ARG_INDEX)
        val data = requireArguments().let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_DATA, FixVarChartBarMonthlyDetailUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_DATA) as? FixVarChartBarMonthlyDetailUiState
            }
        } ?: return
        binding.run {
            handle.setOnClickListener { dismiss() }
            consumptions.apply {
                setVerticalLayoutManager()
                disableAnimationChange()
            }
            title.text = buildTitleLabel(data, index)
            consumptionType.text = buildConsumptionTypeLabel(data.readType)
            buildValues(data, index)
        }
    }

    /**
     * Sets a new adapter on every call and submits the items for the chosen index. The returned
     * RecyclerView is not used by onViewCreated.
     */
    private fun ViewBottomsheetConsumptionBarMonthlyBinding.buildValues(
        data: FixVarChartBarMonthlyDetailUiState,
        index: Int,
    ): RecyclerView {
        return consumptions.apply {
            adapter = FixVarConsumptionMonthlyAdapter().apply {
                val valueItems = data.toValueItems(index)
                setVerticalLayoutManager()
                disableAnimationChange()
                submitList(valueItems)
            }
        }
    }

    // Picks the time-band label from which band reads are filled in and the selected bar index.
    private fun buildTitleLabel(
        data: FixVarChartBarMonthlyDetailUiState,
        index: Int,
    ): String {
        // True only when f0 is positive and bands 1 to 3 are all zero; this gives the single title
        // "Consumi" whatever the index.
        fun isBooleanF1(): Boolean {
            return data.f0Read.value > 0.0 &&
                data.f1Read.value == 0.0 &&
                data.f2Read.value == 0.0 &&
                data.f3Read.value == 0.0
        }

        fun isNotBooleanF1(): Boolean {
            return data.f0Read.value == 0.0 &&
                data.f1Read.value >= 0.0 &&
                data.f2Read.value >= 0.0 &&
                data.f3Read.value >= 0.0
        }

        // Does not look at f0 and is checked before isNotBooleanF1, so any f2 of zero with
        // non-negative f1 and f3 chooses the two-band titles. For example, f0=0, f1=5, f2=0, f3=3
        // fails isBooleanF1 because f0 is not positive, then matches here, and index 1 gives
        // "Consumi Fascia 2-3".
        fun isBooleanF23(): Boolean {
            return data.f1Read.value >= 0.0 &&
                data.f2Read.value == 0.0 &&
                data.f3Read.value >= 0.0
        }

        return when {
            isBooleanF1() -> "Consumi"
            isBooleanF23() -> {
                when (index) {
                    0 -> "Consumi Fascia 1"
                    1 -> "Consumi Fascia 2-3"
                    else -> ""
                }
            }
            // Reached only when f2 is not zero, for example f0=0, f1=2, f2=4, f3=1. Indexes 0 to 2
            // map to bands 1 to 3, and any other index gives an empty title.
            isNotBooleanF1() -> {
                when (index) {
                    0 -> "Consumi Fascia 1"
                    1 -> "Consumi Fascia 2"
                    2 -> "Consumi Fascia 3"
                    else -> ""
                }
            }
            else -> ""
        }
    }

    /**
     * Covers the two read types handled here; each one maps to its own string resource.
     */
    private fun buildConsumptionTypeLabel(
        readType: SupplyConsumptionReadType,
    ): String = when (readType) {
        SupplyConsumptionReadType.REAL ->
            resources.getString(it.eldato.app.R.string.consumption_typology_real)
        SupplyConsumptionReadType.ESTIMATED ->
            resources.getString(it.eldato.app.R.string.consumption_typology_estimated)
    }

    companion object {
        private const val ARG_INDEX = "arg_index"
        private const val ARG_DATA = "arg_data"

        /**
         * bundleOf puts the Parcelable under ARG_DATA and the Int under ARG_INDEX; onViewCreated
         * reads these same keys.
         */
        fun newInstance(data: FixVarChartBarMonthlyDetailUiState, index: Int) =
            ConsumptionBarBottomSheetFixVarMonthly().apply {
                arguments = bundleOf(
                    ARG_DATA to data,
                    ARG_INDEX to index,
                )
            }
    }
}
