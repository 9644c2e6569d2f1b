/*
 * Shows a chart of fixed and variable consumption for a supply, with a header of totals, a legend,
 * a footer note, a CSV export and a button to a monthly detail screen. On creation the fragment
 * loads data for a month range chosen from the shared calendar or the navigation arguments. After
 * that, every period change from the parent's filters or the activity's calendar goes to
 * updateMonthRange. The view model sends back LiveData states that this fragment only draws. Chart
 * bar taps go to the view model, and a bar detail state from it opens a bottom sheet.
 */
package it.eldato.app.ui.fixBar.chart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.isTalkBackEnabled
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import it.eldato.app.R
import it.eldato.app.databinding.FragmentFixBarGraficoBinding
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.ConsumptionFixVarPeriod
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.presentation.fixVar.chart.FixVarConsumptionsChartViewModel
import it.eldato.app.presentation.fixVar.chart.uiState.FixVarChartHeaderUiState
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.fixBar.FixVarConsumptionsFragmentDirections
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.ConsumptionBarBottomSheetFixVar
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.uistate.FixVarChartBarDetailUiState
import it.eldato.app.ui.fixBar.chart.model.CombinedChartDataUiState
import it.eldato.app.ui.supplies.consumption.chart.utils.setupAxlesFixVar
import it.eldato.app.ui.supplies.consumption.chart.utils.setupAxlesFixVarDefault
import it.eldato.app.ui.supplies.consumption.chart.utils.setupInteractionSettings
import it.eldato.app.ui.supplies.consumption.chart.utils.setupLayoutFixVar
import it.eldato.app.ui.supplies.consumption.chart.utils.setupRoundedBarRenderer
import it.eldato.app.ui.supplies.consumption.chart.utils.setupXAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupYAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.updateViewPortSettingsFixVar
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.uikit.components.snackbar.HeraAlert
import java.time.YearMonth

/**
 * Listens to its own chart as OnChartValueSelectedListener, so bar taps and deselections reach the
 * view model through onValueSelected and onNothingSelected.
 */
class FixVarConsumptionsChartFragment : HeraBaseFragment(), OnChartValueSelectedListener {

    /**
     * Set only between onCreateView and onDestroyView. Reading binding outside that window throws
     * through the !! in the getter.
     */
    private var _binding: FragmentFixBarGraficoBinding? = null
    private val binding: FragmentFixBarGraficoBinding get() = _binding!!

    private val viewModel: FixVarConsumptionsChartViewModel by viewModels()
    /**
     * Scoped to the activity, so the month or month range picked in the calendar bottom sheet is
     * shared with this fragment.
     */
    private val sharedCalendarViewModel: SharedCalendarViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so the period filter chosen there (last 4, 8 or 12 months)
     * reaches this child.
     */
    private val periodSelectionViewModel: ConsumptionFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    companion object {
        // bundleOf puts navArgs into the arguments under the key "data". It throws if the type
        // cannot be stored in a Bundle.
        fun newInstance(navArgs: FixVarConsumptionsChartViewModel.NavArgs) =
            FixVarConsumptionsChartFragment().apply {
                arguments = bundleOf("data" to navArgs)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentFixBarGraficoBinding.inflate(inflater, container, false)

        // The listener is registered on the new chart each time the view is created, because a
        // recreated binding gives a new chart view.
        binding.chart.setOnChartValueSelectedListener(this)

        // Picks the first range to load. With supply details, a selected range wins. Otherwise a
        // selected month becomes a one-month range, such as (m, m). Otherwise null is passed, and
        // null is also passed when supplyDetails is false.
        if (viewModel.navArgs.supplyDetails) {
            if (sharedCalendarViewModel.selectedMonthRange.value != null) {
                viewModel.refreshData(sharedCalendarViewModel.selectedMonthRange.value)
            } else {
                sharedCalendarViewModel.selectedMonthYear.value?.let {
                    val singleMonthRange = Pair(
                        YearMonth.of(it.year, it.month),
                        YearMonth.of(it.year, it.month),
                    )
                    viewModel.refreshData(singleMonthRange)
                } ?: viewModel.refreshData(null)
            }
        } else {
            viewModel.refreshData(null)
        }

        // Runs after refreshData. The contractNumber observer depends on this value for the detail
        // navigation button.
        viewModel.saveContractNumber()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chart style and behaviour are set once, here, before any data state is drawn in
        // setCombinedChartUiState.
        setupChart()
        setupButtonChartCSV()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        viewModel.combinedChartUiState.observe(viewLifecycleOwner) {
            setCombinedChartUiState(it)
        }

        viewModel.openCSVFile.observe(viewLifecycleOwner) { intent ->
            openCSVFile(intent)
        }

        // The click listener is replaced each time a contract number is emitted, so a click
        // navigates with the latest number together with the nav args' lower and upper limits.
        viewModel.contractNumber.observe(viewLifecycleOwner) { contractNumber ->
            binding.btnFixBarGrafico.setOnClickListener {
                viewModel.trackExploreConsumptions()

                findNavController().navigate(
                    FixVarConsumptionsFragmentDirections.toFixBarGrafico2(
                        FixVarMonthlyConsumptionsViewModel.NavArgs(
                            contractNumber = contractNumber!!,
                            lowerLimit = viewModel.navArgs.lowerLimit,
                            upperLimit = viewModel.navArgs.upperLimit,
                        ),
                    ),
                )
            }
        }

        // Each range ends at the upper-limit month and counts months inclusively. For an upper
        // limit in December, LAST_4_MONTHS gives September to December: minusMonths(3), which is
        // four months. LAST_12_MONTHS uses minusMonths(11).
        periodSelectionViewModel.consumptionFixVarPeriod.observe(viewLifecycleOwner) {
            val upperLimit = YearMonth.of(viewModel.navArgs.upperLimit.year, viewModel.navArgs.upperLimit.monthValue)

            when (it) {
                ConsumptionFixVarPeriod.LAST_12_MONTHS -> {
                    viewModel.updateMonthRange(Pair(upperLimit.minusMonths(11), upperLimit))
                }

                ConsumptionFixVarPeriod.LAST_4_MONTHS -> {
                    viewModel.updateMonthRange(Pair(upperLimit.minusMonths(3), upperLimit))
                }

                ConsumptionFixVarPeriod.LAST_8_MONTHS -> {
                    viewModel.updateMonthRange(Pair(upperLimit.minusMonths(7), upperLimit))
                }
            }
        }

        viewModel.combinedChartUiState.observe(viewLifecycleOwner) {
            setCombinedChartUiState(it)
        }

        viewModel.currentSupplyType.observe(viewLifecycleOwner) {
            setRedirectionButton(it)
        }

        viewModel.currentPeriodThreshold.observe(viewLifecycleOwner) {
            setChartComment(it)
        }

        viewModel.chartHeaderUiState.observe(viewLifecycleOwner) {
            setupHeaderUiState(it)
        }

        viewModel.legendUiState.observe(viewLifecycleOwner) {
            setupLegendUiState(it)
        }

        viewModel.chartBarDetailUiState.observe(viewLifecycleOwner) {
            showConsumptionBottomSheetDialog(it)
        }

        // Calendar changes only move the range when the screen was opened with supply details.
        // Null values are ignored, so clearing the calendar keeps the current range.
        sharedCalendarViewModel.selectedMonthRange.observe(viewLifecycleOwner) {
            if (it != null && viewModel.navArgs.supplyDetails) {
                viewModel.updateMonthRange(it)
            }
        }

        sharedCalendarViewModel.selectedMonthYear.observe(viewLifecycleOwner) {
            if (it != null && viewModel.navArgs.supplyDetails) {
                val singleMonthRange = Pair(
                    YearMonth.of(it.year, it.month),
                    YearMonth.of(it.year, it.month),
                )
                viewModel.updateMonthRange(singleMonthRange)
            }
        }
    }

    /**
     * A false period shows the long note about going over the fixed-price threshold and then
     * paying market price. A true period shows the short month-by-month note. Without supply
     * details the footer is hidden.
     */
    private fun setChartComment(period: Boolean) {
        val commentText = binding.tvFooter

        if (viewModel.navArgs.supplyDetails) {
            commentText.isVisible = true
            commentText.text = if (!period) {
                "Il grafico mostra i tuoi consumi mese per mese e ti " +
                    "fa vedere se hai superato la soglia di consumo a prezzo fisso della tua offerta. " +
                    "Se i tuoi consumi superano la soglia, " +
                    "smetti di pagare un prezzo fisso e paghi in base al prezzo di mercato."
            } else {
                "Il grafico mostra i tuoi consumi mese per mese."
            }
        } else {
            commentText.isVisible = false
        }
    }

    /**
     * Only electricity makes the detail button visible. Other supply types leave its visibility as
     * the layout set it.
     */
    private fun setRedirectionButton(supplyType: SupplyType) {
        when (supplyType) {
            SupplyType.ELECTRICITY -> {
                binding.btnFixBarGrafico.isVisible = true
            }
            else -> { }
        }
    }

    /**
     * showNow commits the bottom sheet at once under this tag on the child fragment manager. Each
     * emission opens a new sheet.
     */
    private fun showConsumptionBottomSheetDialog(uiState: FixVarChartBarDetailUiState) {
        ConsumptionBarBottomSheetFixVar
            .newInstance(uiState)
            .showNow(childFragmentManager, "consumptionDetailBottomSheet")
    }

    /**
     * Fills up to six fixed legend slots by index. Slots with no entry get a null text and icon 0.
     * Any entry after the sixth is ignored.
     */
    private fun setupLegendUiState(legends: List<Pair<Int, String>>) {
        binding.textViewLegendItem1.setTextOrHide(legends.getOrNull(0)?.second)
        binding.textViewLegendItem2.setTextOrHide(legends.getOrNull(1)?.second)
        binding.textViewLegendItem3.setTextOrHide(legends.getOrNull(2)?.second)
        binding.textViewLegendItem4.setTextOrHide(legends.getOrNull(3)?.second)
        binding.textViewLegendItem5.setTextOrHide(legends.getOrNull(4)?.second)
        binding.textViewLegendItem6.setTextOrHide(legends.getOrNull(5)?.second)

        binding.textViewLegendItem1.setLegendItemIcon(legends.getOrNull(0)?.first ?: 0)
        binding.textViewLegendItem2.setLegendItemIcon(legends.getOrNull(1)?.first ?: 0)
        binding.textViewLegendItem3.setLegendItemIcon(legends.getOrNull(2)?.first ?: 0)
        binding.textViewLegendItem4.setLegendItemIcon(legends.getOrNull(3)?.first ?: 0)
        binding.textViewLegendItem5.setLegendItemIcon(legends.getOrNull(4)?.first ?: 0)
        binding.textViewLegendItem6.setLegendItemIcon(legends.getOrNull(5)?.first ?: 0)
    }

    /**
     * Places the icon at the start edge, which follows RTL layout. An id of 0 removes any drawable
     * that was there.
     */
    private fun TextView.setLegendItemIcon(@DrawableRes iconId: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    /**
     * Each value string is split at the first comma into an integer part and a decimal part, so
     * the decimals can be styled on their own. For example, "12,34" shows "12," and "34".
     */
    private fun setupHeaderUiState(uiState: FixVarChartHeaderUiState) {
        binding.textViewDailyAverageConsumptionValueFixVar.text =
            uiState.dayAverageConsumptionValue.substringBefore(",") + ","
        binding.textViewDailyAverageConsumptionValueFixVarDecimal.text =
            uiState.dayAverageConsumptionValue.substringAfter(",")
        binding.textViewDailyAverageConsumptionUnitFixVar.text = uiState.dayAverageConsumptionUnit
        binding.textViewDailyAverageConsumptionLabelFixVar.text = uiState.dayAverageConsumptionLabel

        binding.textViewTotalConsumptionValueFixVar.text =
            uiState.totalConsumptionValue.substringBefore(",") + ","
        binding.textViewTotalConsumptionValueFixVarDecimal.text =
            uiState.totalConsumptionValue.substringAfter(",")
        binding.textViewTotalConsumptionUnitFixVar.text = uiState.totalConsumptionUnit
        binding.textViewTotalConsumptionLabelFixVar.text = uiState.totalConsumptionLabel
    }

    /**
     * Draws a new data state. Labels and axis settings are applied before data is assigned, and
     * the viewport is updated after it. invalidate then redraws the chart.
     */
    private fun setCombinedChartUiState(uiState: CombinedChartDataUiState) {
        binding.chart.apply {
            this.setupXAxisLabels(uiState.xAxisLabelList.toTypedArray())

            this.labels = uiState.xAxisLabelList

            // The chart draws two stacked segments per bar.
            this.stackedBarNumber = 2

            this.setupYAxisLabels(uiState.consumptionUnit)

            // Adds 10 above the tallest value so the top bar does not touch the frame. For
            // example, yMax 250 sets the left axis maximum to 260. Only a positive result is
            // applied.
            val largestValue = uiState.combinedData.yMax + 10f

            if (largestValue > 0f) {
                binding.chart.axisLeft.axisMaximum = largestValue
            }

            data = uiState.combinedData

            // Axis setup needs the label count, so it is skipped when there are no labels.
            if (uiState.xAxisLabelList.isNotEmpty()) {
                this.setupAxlesFixVar(resources, uiState.xAxisLabelList.size, false)
            }

            updateViewPortSettingsFixVar()

            invalidate()
        }
    }

    /**
     * Uses _binding with a safe call, so calling it with no view does nothing and does not throw.
     */
    private fun setupChart() {
        _binding?.chart?.apply {
            this.setLabelName("Mesi")

            this.setupLayoutFixVar()

            this.setupInteractionSettings()

            this.setupRoundedBarRenderer(resources)

            this.setupAxlesFixVarDefault()
        }
    }

    /**
     * The button gets the BUTTON accessibility role, so screen readers announce it as a button.
     */
    private fun setupButtonChartCSV() {
        binding.buttonChartCSV.setAccessibilityRole(AccessibilityRoleType.BUTTON)

        binding.buttonChartCSV.let { button ->
            button.setOnClickListener {
                if (isTalkBackEnabled(requireContext())) {
                    viewModel.actionDownloadCSV()
                }
            }
        }
    }

    /**
     * The intent comes from the view model's openCSVFile LiveData. If IntentUtils cannot open it,
     * the lambda shows an error alert on the current view.
     */
    private fun openCSVFile(intent: Intent) {
        IntentUtils.openIntent(intent, requireContext()) { showCannotOpenCsvError() }
    }

    private fun showCannotOpenCsvError() {
        HeraAlert.showError(requireView(), getString(R.string.supply_consumptions_cannot_open_csv_external_app))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding. The fragment can outlive its view, and this stops old views
        // from being held.
        _binding = null
    }

    /**
     * Passes the tapped entry, which can be null, to the view model. The bar detail sheet opens
     * only when chartBarDetailUiState then emits.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.onChartBarSelected(e)
    }

    /**
     * Called by the chart when a tap clears the current highlight.
     */
    override fun onNothingSelected() {
        viewModel.onChartNothingSelected()
    }
}
