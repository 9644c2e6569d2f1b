/*
 * Shows a chart legend of up to four icon-and-label slots and an optional description for a
 * consumption chart, driven by ConsumptionLegendViewModel. The legend is built once from the
 * fragment arguments and again whenever ConsumptionHeaderViewModel's selected unit changes; each
 * build ends up in legendUiState, whose observer redraws the slots and description. Host code can
 * also toggle a fixed/variable button and a no-data card through the two public methods once the
 * view exists.
 */
package it.eldato.app.ui.supplies.consumption.chart

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionLegendBinding
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionHeaderViewModel
import it.eldato.app.presentation.supplies.consumption.chart.uiState.LegendUiState
import it.eldato.app.presentation.supplies.detail.chart.ConsumptionLegendViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionLegendFragment : Hilt_ConsumptionLegendFragment(R.layout.fragment_consumption_legend) {
    companion object {
        private const val ARG_CONSUMPTION_UNIT = "consumption_unit"
        private const val ARG_CONTRACT_TYPE = "contract_type"
        private const val ARG_IS_BONUS = "is_bonus"

        /**
         * Every value is stored with putSerializable, so a null contract type or bonus flag is
         * written as a null entry.
         */
        fun newInstance(
            consumptionUnit: ConsumptionUnit,
            contractType: IdBrimType? = null,
            isBonus: Boolean?
        ): ConsumptionLegendFragment {
            val fragment = ConsumptionLegendFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_CONSUMPTION_UNIT, consumptionUnit)
                putSerializable(ARG_CONTRACT_TYPE, contractType)
                putSerializable(ARG_IS_BONUS, isBonus)
            }
            return fragment
        }
    }

    private val binding by viewBinding(FragmentConsumptionLegendBinding::bind)
    private val viewmodel: ConsumptionLegendViewModel by viewModels()
    private val headerViewModel: ConsumptionHeaderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewmodel.legendUiState.observe(viewLifecycleOwner) { legendUiState ->
            setupLegendUiState(legendUiState)
            setupLegendDescription(legendUiState.description)
        }

        // Rebuild the legend whenever the selected unit changes, falling back to electricity
        headerViewModel.selectedConsumptionUnit.observe(viewLifecycleOwner) { selectedUnit ->
            val contractType = arguments?.getSerializable(ARG_CONTRACT_TYPE) as? IdBrimType
            // getBoolean yields false for a null or missing flag, so the true fallback applies
            // only when arguments itself is null.
            val isBonus = arguments?.getBoolean(ARG_IS_BONUS) ?: true

            // Without a contract type in the arguments, unit changes never rebuild the legend.
            if (contractType == null) return@observe

            if (selectedUnit != null) {
                viewmodel.buildLegend(selectedUnit, contractType, isBonus)
            } else {
                viewmodel.buildLegend(ConsumptionUnit.ELECTRICITY, contractType, isBonus)
            }
        }

        // Build the initial legend from the fragment arguments
        val consumptionUnit = arguments?.getSerializable(ARG_CONSUMPTION_UNIT) as? ConsumptionUnit
        val contractType = arguments?.getSerializable(ARG_CONTRACT_TYPE) as? IdBrimType
        val isBonus = arguments?.getBoolean(ARG_IS_BONUS) ?: true

        // Both the unit and the contract type are needed for the first build; if either is
        // missing, the legend waits for a unit change instead.
        if (consumptionUnit != null && contractType != null) {
            viewmodel.buildLegend(consumptionUnit, contractType, isBonus)
        }
    }

    /**
     * A false flag changes nothing, so visibility and any click listener from an earlier call stay
     * as they were.
     */
    fun showFixVarBtn(
        isFixVar: Boolean,
        navigateToFixVar: () -> Unit,
    ) {
        if (isFixVar) {
            binding.btnFixVarGrafico.isVisible = true
            binding.btnFixVarGrafico.setOnClickListener {
                navigateToFixVar()
            }
        }
    }

    /**
     * The listener is set on every call; with a null action the button stays clickable but does
     * nothing.
     */
    fun showNoDataCard(
        showCard: Boolean,
        action: (() -> Unit)? = null,
    ) {
        binding.cardNoDataAvailable.isVisible = showCard
        binding.btnShowMore.setOnClickListener {
            action?.invoke()
        }
    }

    /**
     * Slot i of the UI state fills view pair i. For example, with items 1 to 3 set and item 4
     * null, slots 1 to 3 show and slot 4 hides.
     */
    private fun setupLegendUiState(legendUiState: LegendUiState) {
        val imagesAndTextViews = listOf(
            binding.imageLegendConsumption1 to binding.textLegendConsumption1,
            binding.imageLegendConsumption2 to binding.textLegendConsumption2,
            binding.imageLegendConsumption3 to binding.textLegendConsumption3,
            binding.imageLegendConsumption4 to binding.textLegendConsumption4,
        )
        // containerLegend2 starts visible and is hidden as soon as any item is null, so it shows
        // only when all four slots are filled.
        binding.containerLegend2.isVisible = true

        listOf(
            legendUiState.item1,
            legendUiState.item2,
            legendUiState.item3,
            legendUiState.item4,
        ).forEachIndexed { index, item ->
            if (item != null) {
                imagesAndTextViews[index].first.setImageResource(item.drawableResId)
                imagesAndTextViews[index].second.text = item.label
                imagesAndTextViews[index].first.isVisible = true
                imagesAndTextViews[index].second.isVisible = true
            } else {
                imagesAndTextViews[index].first.isVisible = false
                imagesAndTextViews[index].second.isVisible = false
                binding.containerLegend2.isVisible = false
            }
        }
    }

    /**
     * A null description hides the text view. Otherwise the whole text is shown, with each listed
     * phrase in bold where it appears.
     */
    private fun setupLegendDescription(description: String?) {
        if (description != null) {
            val textView = binding.textViewLegendDescription
            val spannableString = SpannableString(description)

            val toBold = listOf(
                "contatore 2G",
                "diversi dai dati di fatturazione",
                "grafico dei consumi di fatturazione",
            )

            toBold.forEach { part ->
                val startIndex = description.indexOf(part)
                val endIndex = startIndex + part.length
                // A phrase that is absent gives -1 and is skipped. For example, a description
                // without "contatore 2G" keeps that part plain while the other phrases are still
                // bolded.
                if (startIndex >= 0) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            textView.text = spannableString
            textView.isVisible = true
        } else {
            binding.textViewLegendDescription.isVisible = false
        }
    }
}
