/*
 * Shows a consumption bar chart for a DAY, WEEK or MONTH period, with a CSV button beside it. The
 * host pushes data in through updateChart, which hands it to the view model. The view model's
 * chartUiState then comes back through the observer into setChartUiState, which sets up the chart
 * for that period and redraws it. Bar taps go to the parent fragment when it implements
 * OnBarSelectedListener. CSV taps go to whatever listener the host set with
 * setOnButtonCSVListener, and the host also drives the button's enabled state and description.
 */
package it.eldato.app.ui.supplies.detail.h2g

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.isTalkBackEnabled
import com.ey.androidutils.ui.view.setAccessibilityRole
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDetailChart2gBinding
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.supplies.detail.chart.Chart2GViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G
import it.eldato.app.presentation.supplies.detail.h2g.uistate.ButtonCSVUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.consumption.chart.utils.changeColor
import it.eldato.app.ui.supplies.consumption.chart.utils.setupAxles2G
import it.eldato.app.ui.supplies.consumption.chart.utils.setupInteractionSettings
import it.eldato.app.ui.supplies.consumption.chart.utils.setupLayout2G
import it.eldato.app.ui.supplies.consumption.chart.utils.setupRoundedBarRenderer2G
import it.eldato.app.ui.supplies.consumption.chart.utils.setupXAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupYAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.updateViewPortSettings2G
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.BarChart2G

@AndroidEntryPoint(HeraBaseFragment::class)
class Chart2GFragment :
    Hilt_Chart2GFragment(
        R.layout.fragment_detail_chart_2g,
    ) {
    private val binding by viewBinding(FragmentDetailChart2gBinding::bind)
    private val viewModel: Chart2GViewModel by viewModels()

    /**
     * Stays null unless the parent fragment implements the interface, in which case bar taps are
     * dropped by the safe call in the forwarding listener.
     */
    private var onBarSelectedListener: OnBarSelectedListener? = null
    private lateinit var barChart2G: BarChart2G
    /**
     * Must be set through setOnButtonCSVListener before the button is clicked with TalkBack on, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var onButtonCSVListener: OnButtonCSVListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null both when there is no parent fragment and when the parent does
        // not implement the listener.
        onBarSelectedListener = parentFragment as? OnBarSelectedListener
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        barChart2G = binding.chart2G
        setupChart()
        // Hands the chart's own bar callback on to the parent's listener, so the chart never needs
        // to know about the parent.
        barChart2G.onBarSelectedListener = object : BarChart2G.OnBarSelectedListener {
            override fun onBarSelected(
                xLabel: String,
                yValue: Float,
                index: Int,
            ) {
                onBarSelectedListener?.onBarSelected(xLabel = xLabel, yValue = yValue, index = index)
            }
        }
        setupButtonChartCSV()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner ties updates to the view, so no chart update reaches a
        // destroyed binding.
        viewModel.chartUiState.observe(viewLifecycleOwner) {
            setChartUiState(it)
        }
    }

    private fun setupButtonChartCSV() {
        binding.buttonChartCsv.apply {
            setAccessibilityRole(AccessibilityRoleType.BUTTON)
        }
        binding.buttonChartCsv.setOnClickListener {
            // The CSV action is only triggered from here while TalkBack is active
            if (isTalkBackEnabled(requireContext())) {
                onButtonCSVListener.onButtonCSVClicked()
            }
        }
    }

    /**
     * The host calls this directly, without the view model, so it needs the view to exist for
     * binding to resolve.
     */
    fun setButtonCSVUiState(uiState: ButtonCSVUiState) {
        binding.buttonChartCsv.apply {
            isEnabled = uiState.isEnabled
            contentDescription = uiState.contentDescription
        }
    }

    fun setOnButtonCSVListener(listener: OnButtonCSVListener) {
        onButtonCSVListener = listener
    }

    /**
     * Draws nothing here; the chart changes only when the view model publishes chartUiState and
     * the observer runs.
     */
    fun updateChart(data: ChartDataUiState2G) {
        viewModel.createChart(data)
    }

    /**
     * Sets the period-independent styling once per view; the renderer is set again in every period
     * branch of setChartUiState.
     */
    private fun setupChart() {
        val chart = binding.chart2G
        chart.changeColor()
        chart.setupLayout2G()
        chart.setupInteractionSettings()
        chart.setupRoundedBarRenderer2G(chart.resources)
        binding.chart2G.setFragment(this)
    }

    private fun setChartUiState(uiState: ChartDataUiState2G) {
        val chart = binding.chart2G
        // WEEK and MONTH set stackedBarNumber to 2, while DAY leaves it at whatever value it
        // already holds. Only WEEK draws a separator and uses a fixed visible range instead of
        // updateViewPortSettings2G.
        when (uiState.period) {
            SupplyConsumptionsPeriod2G.DAY -> {
                chart.setLabelName(chart.resources.getString(R.string.hera_2g_chart_label_title_hours))
                chart.setupRoundedBarRenderer2G(chart.resources)
                chart.setupXAxisLabels(uiState.xAxisLabelList.toTypedArray())
                chart.labels = uiState.xAxisLabelList
                chart.setupYAxisLabels(uiState.consumptionUnit)
                chart.setData(uiState.barData)
                // The last argument is the highest label index, for example 24 hourly labels give
                // 23; an empty label list gives -1.
                chart.setupAxles2G(chart.resources, chart, uiState.xAxisLabelList.size - 1, separator = false)
                chart.updateViewPortSettings2G()
                // Called last so the redraw uses the data, axes and viewport set above.
                chart.invalidate()
            }
            SupplyConsumptionsPeriod2G.WEEK -> {
                chart.setLabelName(chart.resources.getString(R.string.hera_2g_chart_label_title_day))
                chart.setupRoundedBarRenderer2G(chart.resources)
                chart.stackedBarNumber = 2
                chart.setupXAxisLabels(uiState.xAxisLabelList.toTypedArray())
                chart.labels = uiState.xAxisLabelList
                chart.setupYAxisLabels(uiState.consumptionUnit)
                chart.setData(uiState.barData)
                chart.setupAxles2G(chart.resources, chart, uiState.xAxisLabelList.size - 1, separator = true)
                // Shows between 1 and 4 x units at once, which replaces the
                // updateViewPortSettings2G call used by DAY and MONTH.
                chart.setVisibleXRange(1f, 4f)
                chart.invalidate()
            }
            SupplyConsumptionsPeriod2G.MONTH -> {
                chart.setLabelName(chart.resources.getString(R.string.hera_2g_chart_label_title_days))
                chart.setupRoundedBarRenderer2G(chart.resources)
                chart.stackedBarNumber = 2
                chart.setupXAxisLabels(uiState.xAxisLabelList.toTypedArray())
                chart.labels = uiState.xAxisLabelList
                chart.setupYAxisLabels(uiState.consumptionUnit)
                chart.setData(uiState.barData)
                chart.setupAxles2G(chart.resources, chart, uiState.xAxisLabelList.size - 1, separator = false)
                chart.updateViewPortSettings2G()
                chart.invalidate()
            }
            else -> {}
        }
    }

    /**
     * Implemented by the parent fragment, found by the cast in onAttach, and given the tapped
     * bar's label, value and index.
     */
    interface OnBarSelectedListener {
        fun onBarSelected(
            xLabel: String,
            yValue: Float,
            index: Int,
        )
    }

    /**
     * The host sets this through setOnButtonCSVListener, and it is called only while TalkBack is
     * enabled.
     */
    interface OnButtonCSVListener {
        fun onButtonCSVClicked()
    }

    companion object {
        /**
         * Takes no arguments; the data and the listeners arrive later through updateChart and the
         * setters.
         */
        fun newInstance() = Chart2GFragment()
    }
}
