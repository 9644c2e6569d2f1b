/*
 * Shows a consumption bar chart with header totals, a legend of two to four items and a CSV export
 * button, drawing each state that ConsumptionChartViewModel publishes. Period filters come from a
 * ConsumptionFiltersViewModel scoped to the parent fragment. They are forwarded to this fragment's
 * view model, which answers with new chart, header and legend states. Bar taps go the other way:
 * the fragment, as the chart's selection listener, hands them to the view model, whose detail
 * state opens a bottom sheet. CSV intents from the view model are launched in an external app, and
 * an error alert appears if the launch fails.
 */
package it.eldato.app.ui.supplies.consumption.chart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.isTalkBackEnabled
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionChartBinding
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionChartViewModel
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartBarDetailUiState
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartDataUiState
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartHeaderUiState
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartLegendUiState
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.consumption.chart.utils.setupConsumptionChart
import it.eldato.app.ui.supplies.consumption.chart.utils.setupConsumptionChartWithData
import it.eldato.app.uikit.components.snackbar.HeraAlert

@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionChartFragment : Hilt_ConsumptionChartFragment(R.layout.fragment_consumption_chart), OnChartValueSelectedListener {

    private val binding by viewBinding(FragmentConsumptionChartBinding::bind)

    /**
     * Scoped to this fragment, unlike the filters view model below, so chart state is not shared
     * with the parent.
     */
    private val viewModel: ConsumptionChartViewModel by viewModels()

    // Shared with the parent fragment, which owns the period filters
    private val periodSelectionViewModel: ConsumptionFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * The chart is styled before the selection listener is attached; data only arrives later
     * through the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCsvButton()
        setupChart()
        addChartListener()
    }

    private fun setupCsvButton() = with(binding) {
        buttonChartCsv.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        buttonChartCsv.setOnClickListener {
            if (isTalkBackEnabled(requireContext())) {
                viewModel.actionDownloadCSV()
            }
        }
    }

    private fun setupChart() = with(binding) {
        chart.setupConsumptionChart()
    }

    /**
     * Registering the fragment itself routes every chart tap to onValueSelected and every
     * deselection to onNothingSelected.
     */
    private fun addChartListener() = with(binding) {
        chart.setOnChartValueSelectedListener(this@ConsumptionChartFragment)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner ties each subscription to the view, so binding is not
        // touched after the view is destroyed.
        viewModel.chartUiState.observe(viewLifecycleOwner) {
            setChartUiState(it)
        }
        viewModel.chartHeaderUiState.observe(viewLifecycleOwner) {
            setupHeaderUiState(it)
        }
        viewModel.chartLegendUiState.observe(viewLifecycleOwner) {
            setupLegendUiState(it)
        }
        viewModel.showChartBarDetail.observe(viewLifecycleOwner) {
            showConsumptionBottomSheetDialog(it)
        }
        viewModel.openCSVFile.observe(viewLifecycleOwner) { intent ->
            openCSVFile(intent)
        }
        // Each filter the parent emits reaches this view model, which recomputes the chart, header
        // and legend states observed above.
        periodSelectionViewModel.consumptionPeriodFilter.observe(viewLifecycleOwner) {
            viewModel.actionFiltersUpdate(it)
        }
    }

    /**
     * The entry may be null and is passed on unchanged; the highlight is not used.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.onChartBarSelected(e)
    }

    override fun onNothingSelected() {
        viewModel.onChartNothingSelected()
    }

    private fun setChartUiState(uiState: ChartDataUiState) = with(binding) {
        chart.setupConsumptionChartWithData(uiState)
    }

    private fun setupHeaderUiState(uiState: ChartHeaderUiState) = with(binding) {
        textViewDailyAverageConsumptionValue.text = uiState.dayAverageConsumptionValue
        textViewDailyAverageConsumptionUnit.text = uiState.dayAverageConsumptionUnit
        textViewDailyAverageConsumptionLabel.text = uiState.dayAverageConsumptionLabel
        textViewTotalConsumptionValue.text = uiState.totalConsumptionValue
        textViewTotalConsumptionUnit.text = uiState.totalConsumptionUnit
        textViewTotalConsumptionLabel.text = uiState.totalConsumptionLabel
    }

    /**
     * Items 1 and 2 are always shown, while items 3 and 4 are hidden by setTextOrHide when their
     * state is null.
     */
    private fun setupLegendUiState(uiState: ChartLegendUiState) = with(binding) {
        textViewLegendItem1.text = uiState.item1.label
        textViewLegendItem2.text = uiState.item2.label
        textViewLegendItem3.setTextOrHide(uiState.item3?.label)
        textViewLegendItem4.setTextOrHide(uiState.item4?.label)

        setLegendItemIcon(textViewLegendItem1, uiState.item1.drawableResId)
        setLegendItemIcon(textViewLegendItem2, uiState.item2.drawableResId)
        // A missing item maps to 0, which clears any start icon left from an earlier legend state.
        setLegendItemIcon(textViewLegendItem3, uiState.item3?.drawableResId ?: 0)
        setLegendItemIcon(textViewLegendItem4, uiState.item4?.drawableResId ?: 0)
    }

    /**
     * The icon goes on the start side, so it sits on the right in right-to-left layouts; the other
     * three sides are cleared with 0.
     */
    private fun setLegendItemIcon(textView: TextView, @DrawableRes iconResId: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
    }

    private fun showConsumptionBottomSheetDialog(uiState: ChartBarDetailUiState) {
        // showNow commits the transaction at once, so the sheet is added to the child fragment
        // manager before this method returns.
        ConsumptionBarBottomSheetDialog.newInstance(uiState).showNow(
            childFragmentManager,
            "consumptionDetailBottomSheet",
        )
    }

    private fun openCSVFile(intent: Intent) {
        // The lambda is the failure path: if the intent cannot be opened, an error alert is shown
        // on this fragment's view.
        IntentUtils.openIntent(intent, requireContext()) { showCannotOpenCsvError() }
    }

    private fun showCannotOpenCsvError() {
        HeraAlert.showError(
            view = requireView(),
            message = getString(R.string.supply_consumptions_cannot_open_csv_external_app),
        )
    }

    companion object {
        /**
         * The nav args are stored under the key "data" in the arguments bundle, so anything
         * reading them must use the same key.
         */
        fun newInstance(navArgs: ConsumptionChartViewModel.NavArgs): ConsumptionChartFragment {
            return ConsumptionChartFragment().apply {
                arguments = bundleOf(
                    "data" to navArgs,
                )
            }
        }
    }
}
