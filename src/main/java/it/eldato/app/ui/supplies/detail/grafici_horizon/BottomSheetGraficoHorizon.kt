/*
 * Shows a bottom sheet with a horizontal bar chart that compares each period's consumption with
 * the same period one year earlier. When the view is created, a spinner shows while one coroutine
 * collects the view model's consumption list and another reads the shared DateRangeManager values
 * and asks the view model to fetch data. Each non-empty list goes first to setChartData, which
 * fills the shared entries, labels and per-series maxima, and then to configureChart, which reads
 * them to size the value axis and label the bars. The sheet either fits its content or fills the
 * screen, depending on how many periods arrive.
 */
package it.eldato.app.ui.supplies.detail.grafici_horizon

import android.app.Dialog
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import it.eldato.app.R
import it.eldato.app.databinding.BottomSheetGraficiOrizontaliBinding
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionDetailsData
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.presentation.consumptiondiarypostmvp.you.DiaryVersusYouViewModel
import it.eldato.app.ui.base.BaseBottomSheetDialogFragment
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet.DateRangeManager
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment injected by Hilt. When supplyType is null, bars get the default yellow colour and the
 * kWh value formatter.
 */
@AndroidEntryPoint
class BottomSheetGraficoHorizon(val supplyType: SupplyType? = null) : BaseBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetGraficiOrizontaliBinding
    /**
     * Largest current-year value in the last list shown. setChartData sets it and configureChart
     * reads it, so the chart must be filled before it is configured.
     */
    private var dataThisYear: Float = 0f
    private var dataPreviousYear: Float = 0f
    private var contract: ContractData? = null
    /**
     * View model scoped to this fragment, so the fetch and its result do not outlive the sheet.
     */
    private val viewModel: DiaryVersusYouViewModel by viewModels()
    private lateinit var horizontalBarChart: HorizontalBarChart
    /**
     * Headroom factor for the value axis: a largest value of 200 gives an axis running from 0 to
     * 300.
     */
    private val multiplayer = 1.5f
    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    /**
     * Changed by setChartData: false for short lists and true for lists of ten or more.
     */
    override var fullScreen: Boolean = true

    /**
     * Paired with labels by position. Each period adds two entries, so the label at index n names
     * the bar at x = n.
     */
    private val entries = ArrayList<BarEntry>()
    private val labels = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetGraficiOrizontaliBinding.inflate(inflater, container, false)
        horizontalBarChart = binding.barChart

        binding.progressIndicatorSupplyList.visibility = View.VISIBLE
        binding.barChart.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            // A null or empty emission hides the chart and shows the spinner again. Any other list
            // redraws the chart from scratch.
            viewModel.consumptionData.collect { consumptionData ->
                if (!consumptionData.isNullOrEmpty()) {
                    binding.progressIndicatorSupplyList.visibility = View.GONE
                    binding.barChart.visibility = View.VISIBLE
                    setChartData(consumptionData)
                    configureChart()
                } else {
                    binding.progressIndicatorSupplyList.visibility = View.VISIBLE
                    binding.barChart.visibility = View.GONE
                }
            }
        }
        // DateRangeManager is read off the main thread. The fetch call and the view changes then
        // switch back to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val code = DateRangeManager.podOrPdrCode
            val start = DateRangeManager.startDate
            val end = DateRangeManager.endDate

            if (code != null && start != null && end != null) {
                val request = RequestConsumptionDetails(
                    podOrPdRcode = code,
                    startDate = start,
                    endDate = end,
                    csv = false
                )
                withContext(Dispatchers.Main) {
                    viewModel.fetchConsumptionData(request)
                }
            } else {
                // With no code or date range, only the spinner is hidden, so the sheet stays
                // blank.
                withContext(Dispatchers.Main) {
                    binding.progressIndicatorSupplyList.visibility = View.GONE
                }
            }
        }
        // Without a deactivation date, the date selector runs up to today. Otherwise it ends on
        // the deactivation date.
        contract?.let {
            if (it.deactivationDate == null) {
                viewModel.setDateSelectorState(
                    currentDate = LocalDate.now(),
                    activationDate = it.activationDate,
                    deactivationDate = LocalDate.now()
                )
            } else{
                viewModel.setDateSelectorState(
                    currentDate = it.deactivationDate,
                    activationDate = it.activationDate,
                    deactivationDate = it.deactivationDate
                )
            }
        }
        setDisimiss()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val behavior = dialog.behavior
        // Dragging cannot close the sheet, so the back button wired in setDisimiss is the way out.
        behavior.isDraggable = false
        return dialog
    }
    private fun configureChart() {
        horizontalBarChart.description.isEnabled = false
        // Replaces the chart's default bar renderer with RoundedBarChartRenderer, built on the
        // chart's own animator and viewport handler.
        horizontalBarChart.renderer = RoundedBarChartRenderer(
            horizontalBarChart,
            horizontalBarChart.animator,
            horizontalBarChart.viewPortHandler,
            requireContext()
        )
        horizontalBarChart.animateY(1000)
        // Offsets are left, top, right, bottom: the left edge is pulled in by 40 and 40 is added
        // at the bottom.
        horizontalBarChart.setExtraOffsets(-40f, 0f, 0f, 40f)
        horizontalBarChart.setPinchZoom(false)

        horizontalBarChart.setTouchEnabled(true)
        horizontalBarChart.isDragEnabled = true

        // Scaling is switched on overall but off on both axes, so users can drag through the bars
        // but cannot zoom.
        horizontalBarChart.isScaleEnabled = true
        horizontalBarChart.isScaleXEnabled = false
        horizontalBarChart.isScaleYEnabled = false
        horizontalBarChart.setDoubleTapToZoomEnabled(false)

        val leftAxis: YAxis = horizontalBarChart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.gridDashedLine = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        leftAxis.axisMinimum = 0f
        val max = max(dataThisYear, dataPreviousYear)
        // Value axis range and step come from the larger of the two series maxima. A maximum of
        // 200 gives an axis from 0 to 300 with a step of 20.
        leftAxis.axisMaximum = max * multiplayer
        leftAxis.granularity = max / 10f
        leftAxis.textSize = 12f
        leftAxis.isEnabled = true
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        leftAxis.setDrawLabels(true)

        horizontalBarChart.axisRight.isEnabled = false
        val xAxis: XAxis = horizontalBarChart.xAxis
        xAxis.setDrawLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.xOffset = 20f
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        // One label per bar. IndexAxisValueFormatter maps the bar's x index to labels[index].
        xAxis.labelCount = labels.size
        xAxis.textSize = 12f
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        val legend = horizontalBarChart.legend
        legend.isEnabled = false
        horizontalBarChart.invalidate()
    }


    private fun setChartData(consumptionList: List<ConsumptionDetailsData>?) {
        entries.clear()
        labels.clear()
        // maxOf needs a non-empty list, and the only caller passes one. A null value counts as 0.
        dataPreviousYear = consumptionList?.maxOf { det -> det.consumptionValuePY ?: 0.0 }?.toFloat() ?: 0f
        dataThisYear = consumptionList?.maxOf { det -> det.consumptionValue ?: 0.0 }?.toFloat() ?: 0f
        if (!consumptionList.isNullOrEmpty()) {
            // Fewer than ten periods keep the sheet at content height. Ten or more expand it to
            // full screen.
            if (consumptionList?.size!! < 10) {
                fullScreen = false
                setFitToContent(true)
                collapseToWrapContent()
            } else {
                fullScreen = true
                setFitToContent(false)
                expandToFullScreen()
            }

            // Each period gives two bars, previous year first and then current year.
            val totalBars = consumptionList.size * 2

            // Even bars are the previous year (grey), odd bars the current year (supply colour)
            val colors = List(totalBars) { index ->
                if (index % 2 == 0) {
                    Color.parseColor("#D3D3D3")
                } else {
                    when (supplyType) {
                        SupplyType.GAS -> ContextCompat.getColor(requireContext(), R.color.consumption_diary_gas_end)
                        SupplyType.WATER -> ContextCompat.getColor(requireContext(), R.color.consumption_diary_water_end)
                        SupplyType.HEATING -> ContextCompat.getColor(requireContext(), R.color.consumption_diary_heating_end)
                        else -> Color.parseColor("#fdc229")
                    }
                }
            }
            // Labels show the Italian month abbreviation and the year.
            val sdf = SimpleDateFormat("MMM yyyy", Locale("it"))
            consumptionList.forEachIndexed { index, consumptionDetailsData ->
                val thisYearValues = consumptionDetailsData.consumptionValue ?: 0.0
                val lastYearValues = consumptionDetailsData.consumptionValuePY ?: 0.0

                // periodDate must be an ISO date-time that includes a time part, or parsing
                // throws. The previous-year label is the same moment minus one year.
                val ldatetime1 = parseDateTime(consumptionDetailsData.periodDate)
                val ldatetime2 = ldatetime1.minusYears(1)

                // The period at index 3 puts its previous-year bar at x 6 and its current-year bar
                // at x 7.
                val i = index * 2

                entries.add(BarEntry(i.toFloat(), lastYearValues.toFloat()))
                labels.add(sdf.format(toDate(ldatetime2)))

                // The Int plus Float sum gives the float value i + 1.
                entries.add(BarEntry(i + 1.toFloat(), thisYearValues.toFloat()))
                labels.add(sdf.format(toDate(ldatetime1)))

            }
            val displayMetrics = resources.displayMetrics

            // Rough tablet test based on raw pixel size only.
            val isTablet = displayMetrics.widthPixels >= 1400 && displayMetrics.heightPixels >= 2000

            // Screens taller than 960 px and wider than 480 px size the chart for up to 12 bars,
            // or 10 on tablets. Other screens size it for 7.
            val maxVisibleGroups = if (displayMetrics.heightPixels > 960
                && displayMetrics.widthPixels > 480
            ) {
                if (isTablet) 10 else 12
            } else 7
            val visibleGroups = min(totalBars, maxVisibleGroups)
            // Each visible bar gets 64 dp. With 3 periods there are 6 bars, giving 384 dp. With 20
            // periods on a phone the count caps at 12, giving 768 dp. At density 2.75 that is 2112
            // px after the +0.5 rounding.
            val desiredHeightInDp = visibleGroups * 64
            val density = displayMetrics.density
            val desiredHeightInPx = (desiredHeightInDp * density + 0.5f).toInt()
            // The cast holds only while the chart's parent is a ConstraintLayout.
            val layoutParams = horizontalBarChart.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = desiredHeightInPx
            if (isTablet) {
                // Tablets get a 60 dp top margin above the chart.
                val topMarginInPx = (60 * density).toInt()
                layoutParams.apply {
                    this.topMargin = topMarginInPx
                }
            }
            horizontalBarChart.layoutParams = layoutParams

            val dataSet = BarDataSet(entries, null)
            dataSet.setColors(colors)
            dataSet.valueTextSize = 14f
            dataSet.setDrawValues(true)
            // The value label formatter depends on supplyType. HEATING and the default case share
            // KwhValueFormatter.
            dataSet.valueFormatter = when (supplyType) {
                SupplyType.GAS -> GasValueFormatter()
                SupplyType.WATER -> WaterValueFormatter()
                SupplyType.HEATING -> KwhValueFormatter()
                else -> KwhValueFormatter()
            }

            val data = BarData(dataSet)
            // Bars sit at integer x positions, so a width of 0.625 leaves a gap of 0.375 between
            // neighbouring bars.
            data.barWidth = 0.625f

            horizontalBarChart.data = data
            // At most 12 x units are visible at once. Further bars are reached by dragging.
            horizontalBarChart.setVisibleXRangeMaximum(12f)

            horizontalBarChart.invalidate()
        } else {
            // Reached only with a null or empty list, which clears the chart.
            horizontalBarChart.clear()
            horizontalBarChart.invalidate()
        }
    }


    private fun expandToFullScreen() {
        dialog?.let {
            // Looks up the Material bottom sheet container. If there is no dialog yet or the view
            // is not found, nothing changes.
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT  // Full screen
                bottomSheet.layoutParams = layoutParams
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
    private fun collapseToWrapContent() {
        dialog?.let {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = bottomSheet.layoutParams
                // Content height plus the collapsed state lets the sheet size itself to a short
                // chart.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT  // Wrap content
                bottomSheet.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun parseDateTime(dateStr: String): LocalDateTime {
        return LocalDateTime.parse(dateStr, DateTimeFormatter.ISO_DATE_TIME)
    }

    private fun toDate(ldt: LocalDateTime): Date {
        // Converts using the device's default time zone so that SimpleDateFormat can format the
        // date.
        return Date.from(ldt.atZone(ZoneId.systemDefault()).toInstant())
    }

    private fun setDisimiss() {
        // The only dismiss path, because dragging is turned off in onCreateDialog.
        binding.bntFlagBack.setOnClickListener {
            dismiss()
        }
    }

}

/**
 * Truncates toward zero before printing, so 12.9 becomes "12" and -3.7 becomes "-3".
 */
private fun formatValue(value: Float): String = value.toInt().toString()
