/*
 * Shows a yearly environment consumption chart together with header totals, a four-item legend and
 * business-continuity messages, all driven by states that the view model publishes and the
 * fragment observes. Touch input goes the other way: chart bar selection and clicks on the
 * total-liters label go to the view model, which replies with states or events. Those replies open
 * bottom sheets, and an Intent the view model emits is launched as an activity. The only state the
 * fragment keeps itself is a flag that stops a second detail sheet from stacking on an open one.
 */
package it.eldato.app.ui.supplies.consumption.chartEnvironment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionChartEnvironmentTcpBinding
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartDataEnvironmentTcpUiState
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartDetailEnvironmentTcpUiState
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartHeaderEnvironmentTcpUiState
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartLegendEnvironmentTcpUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.consumption.chart.utils.setupConsumptionEnvironmentChart
import it.eldato.app.ui.supplies.consumption.chart.utils.setupConsumptionEnvironmentChartWithData
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState

import kotlinx.coroutines.Job

/**
 * Uses Hilt's long form: the Hilt_ superclass extends HeraBaseFragment, and the layout id is
 * passed through it to the fragment constructor.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionChartEnvironmentTcpFragment :
    Hilt_ConsumptionChartEnvironmentTcpFragment(R.layout.fragment_consumption_chart_environment_tcp),
    OnChartValueSelectedListener {

    private val binding by viewBinding(FragmentConsumptionChartEnvironmentTcpBinding::bind)

    private val viewModel: ConsumptionChartEnvironmentTcpViewModel by viewModels()

    /**
     * Set when a detail sheet is shown and cleared in that sheet's dismiss listener, so a repeated
     * bar-detail state is ignored while a sheet is open.
     */
    private var isConsumptionDetailBottomSheetShowing = false

    /**
     * Chart styling is applied before the selection listener is attached, so selections can only
     * come from a chart that is already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChart()
        addChartListener()
        addUiListeners()
    }

    private fun setupChart() {
        val chart = binding.chart
        chart.setupConsumptionEnvironmentChart()
    }

    private fun addChartListener() {
        binding.chart.setOnChartValueSelectedListener(this)
    }

    private fun addUiListeners() {
        binding.textViewTotalLitersLabel.setOnClickListener {
            viewModel.actionClickTotalLitersInfo()
        }
    }

    override fun onAttachObservers() {
        viewModel.run {
            // Inside run, super still refers to the fragment's base class, not to the view model,
            // so the base observers are attached before this fragment's own.
            super.onAttachObservers()
            chartUiState
                .observe(viewLifecycleOwner) { uiState ->
                    setChartUiState(uiState)
                }
            chartHeaderUiState
                .observe(viewLifecycleOwner) { uiState ->
                    setupHeaderUiState(uiState)
                }
            chartLegendUiState
                .observe(viewLifecycleOwner) { uiState ->
                    setupLegendUiState(uiState)
                }
            chartBarDetailUiState
                .observe(viewLifecycleOwner) { uiState ->
                    showConsumptionDetailBottomSheet(uiState)
                }
            chartContentDescription
                .observe(viewLifecycleOwner) { contentDescription ->
                    setChartContentDescription(contentDescription)
                }
            actionShowTotalLitersInfoBottomSheet
                .observe(viewLifecycleOwner) {
                    showTotalLitersInfoBottomSheet(it)
                }
            openTotalLitersInfoUrl
                .observe(viewLifecycleOwner) {
                    openTotalLitersInfoUrl(it)
                }
            businessContinuityChartUiState
                .observe(viewLifecycleOwner) { uiState ->
                    showBusinessContinuityChartMessage(uiState)
                }
        }
    }

    /**
     * The highlight is ignored, and entry may be null; it is passed through to the view model as
     * it is.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        viewModel.onChartBarSelected(entry)
    }

    override fun onNothingSelected() {
        viewModel.onChartNothingSelected()
    }

    private fun setChartUiState(uiState: ChartDataEnvironmentTcpUiState) {
        // The chart is made visible on every data update, so it shows from the first data state
        // onward.
        binding.chart.visibility = View.VISIBLE
        binding.chart.setupConsumptionEnvironmentChartWithData(uiState)
    }

    private fun setupHeaderUiState(uiState: ChartHeaderEnvironmentTcpUiState) {
        with(binding) {
            textViewTotalLitersValue.text = uiState.totalLitersValue
            textViewMaxSuggestedLiters.text = uiState.maxSuggestedLiters
            textViewTotalLitersLabel.text = uiState.totalLitersLabel
            textViewTotalDisposalsValue.text = uiState.totalDisposalsValue
            textViewMaxSuggestedDisposals.text = uiState.maxSuggestedDisposals
            textViewTotalDisposalsLabel.text = uiState.totalDisposalsLabel
        }
    }

    private fun setupLegendUiState(uiState: ChartLegendEnvironmentTcpUiState) {
        with(binding) {
            textViewLegendItem1.text = uiState.item1.label
            textViewLegendItem2.text = uiState.item2.label
            textViewLegendItem3.text = uiState.item3.label
            textViewLegendItem4.text = uiState.item4.label

            textViewLegendItem1.setLegendItemIcon(iconResId = uiState.item1.drawableResId)
            textViewLegendItem2.setLegendItemIcon(iconResId = uiState.item2.drawableResId)
            textViewLegendItem3.setLegendItemIcon(iconResId = uiState.item3.drawableResId)
            textViewLegendItem4.setLegendItemIcon(iconResId = uiState.item4.drawableResId)
        }
    }

    private fun setChartContentDescription(contentDescription: String) {
        binding.chart.contentDescription = contentDescription
    }

    /**
     * Places the icon at the start edge, which is left in left-to-right and right in right-to-left
     * layouts; the zeros leave the top, end and bottom slots without a drawable.
     */
    private fun TextView.setLegendItemIcon(
        @DrawableRes
        iconResId: Int,
    ) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
    }

    /**
     * Public entry point for other components; it returns the view model's Job so callers can
     * track or cancel the reload.
     */
    fun changePeriod(period: SupplyEnvironmentTcpConsumptionYear): Job =
        viewModel.changePeriod(period)

    private fun showBusinessContinuityChartMessage(
        uiState: BusinessContinuityCardUiState?,
    ) {
        binding.run {
            businessContinuityLayoutChart.showErrorUiState(uiState)
            // A null state means no business-continuity condition, which turns the empty-state
            // flag off.
            businessContinuityLayoutChartEmptyState.isOnBusinessContinuity = uiState != null
        }
    }

    private fun showConsumptionDetailBottomSheet(uiState: ChartDetailEnvironmentTcpUiState) {
        if (!isConsumptionDetailBottomSheetShowing) {
            val consumptionDetailBottomSheet =
                ConsumptionChartEnvironmentTcpDetailBottomSheetDialog
                    .newInstance(uiState)
            // showNow commits the transaction at once, so dialog is already created on the next
            // lines and the dismiss listener can be attached straight away.
            consumptionDetailBottomSheet
                .showNow(
                    childFragmentManager,
                    "consumptionDetailBottomSheet",
                )
            isConsumptionDetailBottomSheetShowing = true
            // Setting this listener replaces the one the DialogFragment installs for itself, so
            // its onDismiss is forwarded by hand before the flag is cleared.
            consumptionDetailBottomSheet.dialog?.setOnDismissListener {
                consumptionDetailBottomSheet.onDismiss(it)
                isConsumptionDetailBottomSheetShowing = false
            }
        }
    }

    /**
     * Registers for the sheet's result on the view lifecycle before showing it. FIRST maps to
     * accept and LINK to the info link; any other action is dropped.
     */
    private fun showTotalLitersInfoBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .registerForResult(
                childFragmentManager,
                viewLifecycleOwner,
            ) { _, action ->
                when (action) {
                    Action.FIRST -> viewModel.actionClickTotalLitersAccept()
                    Action.LINK -> viewModel.actionClickTotalLitersInfoLink()
                    else -> Unit
                }
            }
            .showNow(childFragmentManager, "totalLitersInfoBottomSheet")
    }

    /**
     * The Intent is built in the view model; the fragment only launches it.
     */
    private fun openTotalLitersInfoUrl(intent: Intent) {
        startActivity(intent)
    }

    companion object {
        /**
         * Stores the NavArgs in the arguments bundle under the key "data"; any code that reads
         * them must use the same key.
         */
        fun newInstance(navArgs: ConsumptionChartEnvironmentTcpViewModel.NavArgs) =
            ConsumptionChartEnvironmentTcpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", navArgs)
                }
            }
    }
}
