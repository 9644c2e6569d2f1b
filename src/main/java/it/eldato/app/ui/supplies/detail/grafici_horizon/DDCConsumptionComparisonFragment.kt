/*
 * Shows a bottom sheet with a horizontal bar chart that compares each period's consumption with
 * the same period one year earlier. The view model's consumptionData drives the flow:
 * updateConsumptions switches between spinner and chart, then setChartData fills the entries,
 * labels, series maxima, sheet size and chart height. configureChart then styles the axes from
 * those fields, so setChartData must run first. Entries, labels and maxima live on the fragment
 * and are cleared on each update. The sheet cannot be dragged, so the back button closes it.
 */
package it.eldato.app.ui.supplies.detail.grafici_horizon

import android.app.Dialog
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.databinding.BottomSheetGraficiOrizontaliBinding
import it.eldato.app.ui.base.BaseBottomSheetDialogFragment
import it.eldato.app.ui.consumptiondiarypostmvp.you.DiaryConsumptionComparisonViewModel
import it.eldato.app.ui.consumptiondiarypostmvp.you.uiState.DDCConsumptionUiState
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DDCConsumptionComparisonFragment: Hilt_DDCConsumptionComparisonFragment() {
    private val viewModel by viewModels<DiaryConsumptionComparisonViewModel>()
    private lateinit var binding: BottomSheetGraficiOrizontaliBinding
    private lateinit var horizontalBarChart: HorizontalBarChart

    /**
     * Headroom factor for the value axis: the axis maximum is the larger of the two series maxima
     * times this value.
     */
    private val multiplier: Float = 1.5f
    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog
    override var fullScreen: Boolean = true
    override var fitToContent: Boolean = false
    /**
     * Largest current-year and previous-year values from the latest data. setChartData writes them
     * and configureChart reads them.
     */
    private var dataThisYear = 0f
    private var dataPreviousYear = 0f

    /**
     * Bar entries and their axis labels, kept index-aligned so that labels[i] names the bar at x =
     * i.
     */
    private val entries = ArrayList<BarEntry>()
    private val labels = ArrayList<String>()

    companion object {
        // The arguments bundle carries DiaryConsumptionComparisonViewModel.NavArgs under the key
        // "data"; either date may be null.
        fun newInstance(contractId: String, startDate: LocalDate?, endDate: LocalDate?) = DDCConsumptionComparisonFragment().apply {
            arguments = buildBundle(contractId, startDate, endDate)
        }

        private fun buildBundle(contractId: String, startDate: LocalDate?, endDate: LocalDate?) = Bundle().apply {
            putParcelable("data", DiaryConsumptionComparisonViewModel.NavArgs(contractId, startDate, endDate))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetGraficiOrizontaliBinding.inflate(inflater, container, false)
        horizontalBarChart = binding.barChart
        // The spinner shows and the chart stays hidden until the first non-empty data arrives.
        binding.progressIndicatorSupplyList.isVisible = true
        binding.barChart.isVisible = false
        onAttachObservers()
        setDismiss()
        return binding.root
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        viewModel.consumptionData.observe(viewLifecycleOwner) { updateConsumptions(it) }
    }


    private fun updateConsumptions(uiState:DDCConsumptionUiState?){
        // A null state, null data or an empty list all keep the spinner showing. The chart is
        // filled and styled only when there is at least one item.
        if(uiState?.data.isNullOrEmpty()){
            binding.progressIndicatorSupplyList.isVisible = true
            binding.barChart.isVisible = false
        }else{
            binding.progressIndicatorSupplyList.isVisible = false
            binding.barChart.isVisible = true
            setChartData(uiState)
            configureChart()

            // Posted so that the viewport move runs after the layout pass caused by the new chart
            // height set in setChartData.
            binding.root.post {
                binding.barChart.moveViewTo(0f, Float.MAX_VALUE, YAxis.AxisDependency.LEFT)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.isDraggable = false // blocca swipe per chiudere
        return dialog
    }

    private fun configureChart() {
        horizontalBarChart.description.isEnabled = false

        // The custom renderer draws rounded bars and separator lines. It is set again on every
        // update, replacing the previous renderer.
        horizontalBarChart.renderer = RoundedBarChartRenderer(
            horizontalBarChart,
            horizontalBarChart.getAnimator(),
            horizontalBarChart.viewPortHandler,
            requireContext()
        )

        horizontalBarChart.animateY(1000)
        // Offsets are left, top, right and bottom in dp. The negative left offset pulls the
        // content leftwards, and the bottom offset leaves room under the chart.
        horizontalBarChart.setExtraOffsets(-40f, 0f, 0f, 40f)
        horizontalBarChart.setPinchZoom(false)
        // Dragging stays on but both scale axes are off, so the user can scroll to bars outside
        // the visible range without zooming.
        horizontalBarChart.setTouchEnabled(true)
        horizontalBarChart.isDragEnabled = true
        horizontalBarChart.setScaleEnabled(true)
        horizontalBarChart.isScaleXEnabled = false
        horizontalBarChart.isScaleYEnabled = false
        horizontalBarChart.isDoubleTapToZoomEnabled = false

        val leftAxis = horizontalBarChart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
        leftAxis.axisMinimum = 0f
        // Example: maxima of 200 and 150 give an axis from 0 to 300 with a label step of 20.
        leftAxis.axisMaximum = max(dataThisYear, dataPreviousYear) * multiplier
        leftAxis.granularity = max(dataThisYear, dataPreviousYear) / 10
        leftAxis.textSize = 12f
        leftAxis.isEnabled = true
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        leftAxis.setDrawLabels(true)

        horizontalBarChart.axisRight.isEnabled = false

        val xAxis = horizontalBarChart.xAxis
        xAxis.setDrawLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.xOffset = 20f
        // A step of 1 with one label per bar makes IndexAxisValueFormatter print labels[x] at each
        // integer x.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.labelCount = labels.size
        xAxis.textSize = 12f
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)

        horizontalBarChart.legend.isEnabled = false
        horizontalBarChart.invalidate()
    }

    private fun setChartData(consumptionUiState: DDCConsumptionUiState?) {
        entries.clear()
        labels.clear()

        // Each maximum is taken over the whole list, so a single large period sets the axis range
        // for all bars.
        dataPreviousYear = consumptionUiState?.data?.maxOf { it.consumptionValuePastYear }?.toFloat() ?: 0f
        dataThisYear = consumptionUiState?.data?.maxOf { it.consumptionValue }?.toFloat() ?: 0f

        val data = consumptionUiState?.data
        if (consumptionUiState == null || data.isNullOrEmpty()) {
            horizontalBarChart.clear()
            horizontalBarChart.invalidate()
            return
        }

        //////////////// SETUP GRAFICO

        if(data.size < 5){
            // Fewer than 5 periods (under 10 bars) shrinks the sheet to wrap its content and
            // collapses it. 5 or more periods expand it to full screen.
            fullScreen = false
            fitToContent = true
            collapseToWrapContent()
        }else{
            fullScreen = true
            fitToContent = false
            expandToFullScreen()
        }

        // The list has two colors per period, indexed like the entries. Even x (previous year)
        // takes colorEvenRowsRes and odd x (current year) takes colorOddRowsRes.
        val colors = List(data.size * 2) { index ->
            // colori alternati per righe pari e dispari
            if (index % 2 == 0)
                consumptionUiState.colorEvenRowsRes
            else
                consumptionUiState.colorOddRowsRes
        }

        // Labels are short Italian month names followed by the year. The previous-year label comes
        // from the period date minus one year.
        val dateFormat = SimpleDateFormat("MMM yyyy", Locale("it"))

        data.forEachIndexed { index, item ->
            val valueThisYear = item.consumptionValue
            val valuePreviousYear = item.consumptionValuePastYear
            // parseDateTime needs a full date-time string. A string without a time part makes the
            // parse throw, which ends this update.
            val date = parseDateTime(item.periodDate)
            val dateFormatPreviousYear = date.minusYears(1)

            // Due barre per ogni categoria: X = index*2 (prev) e index*2+1 (this)
            val groupBaseX = index * 2f

            // Anno precedente prima, anno corrente dopo
            entries.add(BarEntry(groupBaseX +0f, valuePreviousYear.toFloat()))
            // Each label is added right after its entry, so the label's index equals the entry's x
            // value.
            labels.add(dateFormat.format(dateFormatPreviousYear.toDate()))

            entries.add(BarEntry(groupBaseX + 1f, valueThisYear.toFloat()))
            labels.add(dateFormat.format(date.toDate()))
        }

        /////////// GESTIONE HEIGHT
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Determina se è un dispositivo grande (tablet / fold)
        val isLargeDevice = screenWidth >= 1400 && screenHeight >= 2000

        // numero massimo di barre visibili in base allo schermo
        val visibleBarsOnScreen = when {
            // Large devices (at least 1400 by 2000 px) always pass this test and get 10 bars.
            // Other screens above 480 by 960 px get 12 bars, and smaller ones get 7.
            screenHeight > 960 && screenWidth > 480 -> if (isLargeDevice) 10 else 12
            else -> 7
        }


        // Calcolo dinamico dell'altezza grafico (grafico orizzontale)
        val visibleBars = min(data.size*2, visibleBarsOnScreen)
        // Example: 3 periods make 6 bars. On a 1080 by 2340 px screen the limit is 12, so all 6
        // count, giving 384 dp, which at density 2.75 becomes 1056 px.
        val heightDp = visibleBars * 64 // 64dp per ogni barra visibile
        val density = displayMetrics.density
        val pixelHeight = (heightDp * density + 0.5f).toInt()

        // Applica la height

        val actualHeight = pixelHeight

        // The cast requires the chart to sit in a ConstraintLayout. Large devices also get a 60 dp
        // top margin; other devices keep the margin set by the layout.
        val params = horizontalBarChart.layoutParams as ConstraintLayout.LayoutParams
        params.height = actualHeight
        if(isLargeDevice){
            params.topMargin = (60 * density).toInt()
        }

        horizontalBarChart.layoutParams = params

        /////////// GESTIONE HEIGHT

        // Un DataSet con colori alternati per le barre
        val dataSet = BarDataSet(entries, null).apply {
            // Bars take the colors from the list above, and their values are printed with the
            // formatter supplied by the UI state.
            this.colors = colors
            valueTextSize = 14f
            setDrawValues(true)
            valueFormatter = consumptionUiState.valueFormatter
        }

        val barData = BarData(dataSet).apply {
            // Bar width is measured in x units, so 0.625 leaves a gap of 0.375 between bars at
            // consecutive x values.
            barWidth = 0.625f
        }

        horizontalBarChart.data = barData
        // At most 12 x units, which means 12 bars, are shown at once. The remaining bars are
        // reached by dragging.
        horizontalBarChart.setVisibleXRangeMaximum(12f)

        horizontalBarChart.invalidate()
    }

    private fun expandToFullScreen() {
        // Does nothing if the dialog does not exist yet or its sheet view cannot be found.
        val dialog = dialog as BottomSheetDialog? ?: return
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            // Forza altezza full screen
            it.layoutParams = it.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun collapseToWrapContent() {
        // Same guards as expandToFullScreen. The collapsed state shows the sheet at the
        // behaviour's peek height.
        val dialog = dialog as BottomSheetDialog? ?: return
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            // Adatta altezza al contenuto
            it.layoutParams = it.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun parseDateTime(dateTimeString: String?): LocalDateTime {
        // Any offset or zone in the string is parsed but dropped, so the local date and time are
        // kept as written.
        return LocalDateTime.parse(dateTimeString, DateTimeFormatter.ISO_DATE_TIME)
    }

    private fun LocalDateTime.toDate(): Date {
        // Reads the value in the device's default time zone, which the label formatting then
        // prints.
        return Date.from(this.atZone(ZoneId.systemDefault()).toInstant())
    }

    private fun setDismiss(){
        // Because dragging is disabled, this button is the sheet's explicit close control.
        binding.bntFlagBack.setOnClickListener {
            dismiss()
        }
    }

}

/**
 * Truncates toward zero instead of rounding: 12.9 gives "12" and -3.7 gives "-3". The unit
 * formatters append their unit to this result.
 */
internal fun formatValue(value: Float): String {
  return value.toInt().toString()
}
