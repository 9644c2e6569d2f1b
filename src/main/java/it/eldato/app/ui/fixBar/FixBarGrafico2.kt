/*
 * Shows a fixed/variable monthly consumption chart for a supply, together with a date selector, a
 * month calendar, a CSV export button and a detail sheet for each bar. Data flows one way:
 * LiveData from FixVarMonthlyConsumptionsViewModel (chart data, header total, filtered trial
 * bands, date selector arguments, CSV intent) is observed with the view lifecycle and written into
 * the view binding. User input flows back into the same view model: date selector changes, months
 * picked through the activity-scoped SharedCalendarViewModel, and CSV requests. Bar taps open the
 * detail sheet. The header text and the legend are both chosen from the first trial band of the
 * filtered data.
 */
package it.eldato.app.ui.fixBar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.isTalkBackEnabled
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.utils.datetime.toYearMonth
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentFixBarGrafico2Binding
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.FixVarChartBarMonthlyDetailUiState
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.Read
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.ConsumptionBarBottomSheetFixVarMonthly
import it.eldato.app.ui.fixBar.chart.model.CombinedChartDataUiState
import it.eldato.app.ui.supplies.consumption.chart.utils.setupInteractionSettings
import it.eldato.app.ui.supplies.consumption.chart.utils.setupLayoutFixVar
import it.eldato.app.ui.supplies.consumption.chart.utils.setupRoundedBarRenderer
import it.eldato.app.ui.supplies.consumption.chart.utils.setupAxlesFixVar
import it.eldato.app.ui.supplies.consumption.chart.utils.setupXAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupYAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.updateViewPortSettingsFixVar
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.monthly.HeraBottomSheetDialogCalendarMonth
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.snackbar.HeraAlert
import kotlin.collections.firstOrNull
import kotlin.collections.emptyList
import kotlin.collections.listOf
import kotlin.collections.listOfNotNull
import kotlin.text.replace
import kotlin.text.substringAfter
import kotlin.text.substringBefore

/**
 * The fragment owns a view binding and two view models. One is scoped to this fragment. The other
 * is scoped to the activity, so a month picked in another fragment of the same activity reaches
 * this screen.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class FixBarGrafico2 : Hilt_FixBarGrafico2(), ToolbarFragmentDelegate, NavigationBarDelegate {
    override val hasToolbar: Boolean = true

    /**
     * Assigned in onCreateView. Reading it before then, for example from a callback that fires
     * before the view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFixBarGrafico2Binding

    /**
     * The setter is private and nothing in this class assigns it, so the value stays false for the
     * fragment's whole life.
     */
    override var hasNavigationBar: Boolean = false
        private set

    /**
     * Fragment-scoped, so it survives view recreation but not removal of the fragment; its navArgs
     * supply the month bounds used throughout.
     */
    private val viewModel: FixVarMonthlyConsumptionsViewModel by viewModels()
    /**
     * Activity-scoped: every fragment in the same activity that asks for SharedCalendarViewModel
     * gets this same instance, which is how a chosen month travels back here.
     */
    private val sharedViewModelCalendario: SharedCalendarViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onCreateView, so the view model is added once per
        // fragment instance and follows the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself; passing true would add it twice.
        binding = FragmentFixBarGrafico2Binding.inflate(inflater, container, false)
        // Without a month argument the upper limit is selected
        viewModel.setDateSelectorState(
            viewModel.navArgs.upperLimit,
            viewModel.navArgs.lowerLimit,
            viewModel.navArgs.month
                ?: viewModel.navArgs.upperLimit
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These three calls only install styling and listeners. Chart data, header and legend
        // arrive later through the observers in onAttachObservers.
        setupButtonChartCSV()
        setupChart()
        openCalendar()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
     * never touches a binding that belongs to a dead view.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        // Each emission fully reapplies labels, axis range and data to the same chart instance.
        viewModel.combinedChartUiState.observe(viewLifecycleOwner) {
            setCombinedChartUiState(it)
        }
        // A null month is ignored. A picked month re-seeds the date selector state with the same
        // nav-arg bounds and the new month.
        sharedViewModelCalendario.selectedMonthYear.observe(viewLifecycleOwner) {
            if(it != null)
            viewModel.setDateSelectorState(viewModel.navArgs.upperLimit,viewModel.navArgs.lowerLimit,it)
        }
        // The emitted Double is split into integer and decimal text views by setHeaderChart.
        viewModel.headerUiState.observe(viewLifecycleOwner) {
            setHeaderChart(it)
        }
        // Both consumers read only the first band of this list; an empty or null list leaves the
        // header and every legend item hidden.
        viewModel.filteredDataUiState.observe(viewLifecycleOwner) {
            setHeader(it)
            setupLegend(it)
        }

        // attachDateSelectorFragment commits with commitNow, so the new DateSelectorFragment is
        // already in the container when getFragment is called on the next line, and its initial
        // selection is pushed to the chart before the user changes anything.
        viewModel.dateSelectorData.observe(viewLifecycleOwner) {
            attachDateSelectorFragment(it)
            val dateSelection =
                binding.fragmentDateSelector.getFragment<DateSelectorFragment>().getInitialSelection()
            viewModel.setDateSelectionForChart(dateSelection)
            // The callback is set on the freshly attached instance each time, because the replace
            // above discards the previous fragment along with its listener.
            binding.fragmentDateSelector.getFragment<DateSelectorFragment>().onDateChange = object : DateSelectorFragment.DateChange {
                override fun onDateChange(selection: DateSelection) {
                    viewModel.setDateSelectionForChart(selection)

                }
            }
        }
        // Each emitted Intent is handed to an external app. If none can open it, openCSVFile shows
        // an error alert instead.
        viewModel.openCSVFile.observe(viewLifecycleOwner) {
            openCSVFile(it)
        }

    }

    /**
     * Applies one chart state. X labels and their count come from the same list, so labels and
     * axis setup stay aligned. The Y maximum gets 10 units of headroom: a yMax of 80 gives an axis
     * maximum of 90. If yMax + 10 is not positive, for example a yMax of -12, the axis maximum
     * keeps whatever value it had before. Data is set before axis and viewport setup, and
     * invalidate comes last to redraw.
     */
    private fun setCombinedChartUiState(combinedChartUiState: CombinedChartDataUiState) {

        val fixVarMonthlyConsumptionChart = binding.fixVarMonthlyConsumptionChart
        fixVarMonthlyConsumptionChart.setupXAxisLabels(
            combinedChartUiState.xAxisLabelList.toTypedArray()
        )
        fixVarMonthlyConsumptionChart.labels = combinedChartUiState.xAxisLabelList
        // Set on every update together with the data, never in setupChart.
        fixVarMonthlyConsumptionChart.stackedBarNumber = 2


        fixVarMonthlyConsumptionChart.setupYAxisLabels(combinedChartUiState.consumptionUnit)
        val yMaxValue = combinedChartUiState.combinedData.yMax
        // Example: yMax 0 gives 10, which is positive, so an empty chart still gets a 0–10 axis.
        val customYMaxValue = yMaxValue + 10f
        if (customYMaxValue > 0) fixVarMonthlyConsumptionChart.axisLeft.axisMaximum =
            customYMaxValue
        fixVarMonthlyConsumptionChart.setData(combinedChartUiState.combinedData)
        val resources = fixVarMonthlyConsumptionChart.resources

        // Receives the label count so axis setup matches the number of months in this state.
        fixVarMonthlyConsumptionChart.setupAxlesFixVar(
            resources,
            combinedChartUiState.xAxisLabelList.size,
            false
        )

        fixVarMonthlyConsumptionChart.updateViewPortSettingsFixVar()
        // MPAndroidChart does not redraw on its own after setData, so without this call the new
        // data would not appear until the next layout pass.
        fixVarMonthlyConsumptionChart.invalidate()
    }

    private fun setupButtonChartCSV() {
        // Gives the view the button accessibility role so screen readers announce it as a button.
        binding.buttonChartCsv.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        with(binding.buttonChartCsv) {
            setOnClickListener {
                if (isTalkBackEnabled(requireContext()).not())
                    return@setOnClickListener
                viewModel.actionDownloadCSV()
            }
        }
    }

    /**
     * The lambda passed here shows the cannot-open error alert for this intent.
     */
    private fun openCSVFile(intent: Intent) {
        IntentUtils.openIntent(intent, requireContext()) {
            showCannotOpenCsvError()
        }
    }

    /**
     * requireView throws IllegalStateException if the fragment has no view, so this must run only
     * while the view exists.
     */
    private fun showCannotOpenCsvError() {
        HeraAlert.showError(
            requireView(),
            getString(R.string.supply_consumptions_cannot_open_csv_external_app)
        )
    }

    /**
     * One-time chart configuration per view: label name, layout, interaction, and the rounded bar
     * renderer, then the tap listener. Data is applied separately in setCombinedChartUiState.
     */
    private fun setupChart() {
        val fixVarMonthlyConsumptionChart = binding.fixVarMonthlyConsumptionChart

        fixVarMonthlyConsumptionChart.setLabelName("Fasce")
        fixVarMonthlyConsumptionChart.setupLayoutFixVar()
        fixVarMonthlyConsumptionChart.setupInteractionSettings()
        val resources = fixVarMonthlyConsumptionChart.resources
        fixVarMonthlyConsumptionChart.setupRoundedBarRenderer(resources)


        binding.fixVarMonthlyConsumptionChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            // A null entry does nothing. The filtered list is read synchronously from the
            // LiveData's current value; a null or empty value means no sheet opens. entry.x is
            // truncated to an index, so x = 3.0 gives 3, and that index is passed to the sheet
            // next to the copied band.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let { entry ->
                    val dataSet = viewModel.filteredDataUiState.value ?: emptyList()
                    if (dataSet.isNotEmpty()) {
                        val index = entry.x.toInt()
                        // The detail always shows the first band; the selected index is passed separately
                        val firstBand =
                            dataSet[0]
                        // The band is copied field by field, including one Read each for F0–F3. A
                        // field added to the band reaches the sheet only if it is also copied
                        // here.
                        val newState = FixVarChartBarMonthlyDetailUiState(
                            id = firstBand.id,
                            usageFromDate = firstBand.usageFromDate,
                            usageToDate = firstBand.usageToDate,
                            readType = firstBand.readType,
                            totalUsage = firstBand.totalUsage,
                            averageUsage = firstBand.averageUsage,
                            unit = firstBand.unit,
                            Read(
                                type = firstBand.f0Read.type,
                                value = firstBand.f0Read.value,
                                percentage = firstBand.f0Read.percentage,
                                threshold = firstBand.f0Read.threshold
                            ),
                            Read(
                                type = firstBand.f1Read.type,
                                value = firstBand.f1Read.value,
                                percentage = firstBand.f1Read.percentage,
                                threshold = firstBand.f1Read.threshold
                            ),
                            Read(
                                type = firstBand.f2Read.type,
                                value = firstBand.f2Read.value,
                                percentage = firstBand.f2Read.percentage,
                                threshold = firstBand.f2Read.threshold
                            ),
                            Read(
                                type = firstBand.f3Read.type,
                                value = firstBand.f3Read.value,
                                percentage = firstBand.f3Read.percentage,
                                threshold = firstBand.f3Read.threshold
                            ),
                        )
                        // The sheet is shown on childFragmentManager under a fixed tag, and each
                        // tap creates and shows a new instance.
                        ConsumptionBarBottomSheetFixVarMonthly.newInstance(
                            newState,
                            index
                        ).also {
                            it.show(
                                childFragmentManager,
                                "chartValueSheet"
                            )
                        }

                    }
                }
            }

            // Clearing the selection does nothing, so an already open detail sheet stays open.
            override fun onNothingSelected() {
            }
        })
    }

    /**
     * On each click, the lower and upper nav-arg limits are stored as a YearMonth pair in the
     * shared view model before the sheet is shown. The sheet is preselected with the view model's
     * current start month, or with nothing if startDate has no value. The picked month comes back
     * through the selectedMonthYear observer.
     */
    private fun openCalendar() {
        binding.calendarFilter.setOnClickListener {
            // Prendi start e end LocalDate dal tuo ViewModel
            val start = viewModel.navArgs.lowerLimit.toYearMonth()
            val end = viewModel.navArgs.upperLimit.toYearMonth()
            val yearsPair = Pair(start, end)
            sharedViewModelCalendario.updateYears(yearsPair)

            val calendarMonthBottomSheet = HeraBottomSheetDialogCalendarMonth(
                title = this@FixBarGrafico2.resources.getString(R.string.hera_2g_calendar_select_month),
                previouslySelected = viewModel.startDate.value?.toYearMonth(),
                isFixVar = true
            )
            calendarMonthBottomSheet.show(
                childFragmentManager,
                "CalendarMonthBottomSheet"
            )
        }
    }

    /**
     * The header starts hidden and becomes visible only when the first band has at least one
     * threshold that is neither 0.0 nor 99999.0. listOfNotNull drops missing thresholds, so if all
     * four are null the list is empty, all() returns true and the header stays hidden. Example:
     * thresholds [0.0, 150.0] give false, so the header is shown.
     */
    private fun setHeader(
        trialbars: List<SupplyConsumptions.Consumption.TrialBand>?
    ) {
        binding.headerTextView.visibility = View.GONE

        val trialBands = trialbars

        trialBands?.firstOrNull()?.let { firstTrialBand ->
            val thresholds =
                listOfNotNull(
                    firstTrialBand.f0Read.threshold,
                    firstTrialBand.f1Read?.threshold,
                    firstTrialBand.f2Read?.threshold,
                    firstTrialBand.f3Read?.threshold
                )

            // True when every threshold is zero or the 99999.0 placeholder
            val allZerosOrSingleValue = thresholds.all { it == 0.0 || it == 99999.0 }

            if (!trialBands.isNullOrEmpty()) {
                if (!allZerosOrSingleValue) {
                    binding.headerTextView.visibility = View.VISIBLE


                    // The three text checks are mutually exclusive. A non-null F0 threshold
                    // selects the fixed-threshold sentence. Otherwise, with all F1–F3 values at or
                    // above 0.0, a non-null F3 threshold selects the F1_F2_F3 string and a null
                    // one selects the F1_F23 string. FROM_HTML_MODE_LEGACY parses those resources
                    // as HTML markup.
                    if(trialBands[0].f0Read.threshold== null && trialBands[0].f1Read.value>=0.0 &&trialBands[0].f2Read.value>=0.0 && trialBands[0].f3Read.value>=0.0 && trialBands[0].f3Read.threshold!= null){
                        binding.headerTextView.text = HtmlCompat.fromHtml(
                            getString(R.string.hera_2g_fixvar_monthly_consumption_title_F1_F2_F3),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                    //soglia fissa
                    if(trialBands[0].f0Read.value>=0.0 && trialBands[0].f0Read.threshold != null){
                        binding.headerTextView.text = "La tua offerta prevede una soglia di consumo a prezzo fisso. Controlla l’andamento dei tuoi consumi rispetto alla soglia"
                    }

                    if(trialBands[0].f0Read.threshold== null && trialBands[0].f1Read.value>=0.0 &&trialBands[0].f3Read.value>=0.0&& trialBands[0].f2Read.value>=0.0 && trialBands[0].f3Read.threshold== null){
                        binding.headerTextView.text = HtmlCompat.fromHtml(
                            getString(R.string.hera_2g_fixvar_monthly_consumption_title_F1_F23),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
            } else {

                binding.headerTextView.visibility = View.GONE
            }
        }
    }

    /**
     * commitNow runs the replace synchronously, which the caller relies on. Like commit, it throws
     * if the fragment manager has already saved its state.
     */
    private fun attachDateSelectorFragment(navArgs: DateSelectorViewModel.NavArgs) {
        childFragmentManager.beginTransaction()
            .replace(
                binding.fragmentDateSelector.id,
                DateSelectorFragment.newInstance(navArgs)
            )
            .commitNow()
    }


    /**
     * The value is formatted to two decimals, and either separator the default locale produces
     * becomes a comma, so the split works in both cases. Example: 1234.567 becomes "1234.57", then
     * "1234,57", shown as "1234," plus "57". A value of -0.5 gives "-0," and "50".
     */
    private fun setHeaderChart(value: Double) {
        binding.textViewDailyTotalConsumptionValue.text =
            String.format("%.2f", value).replace(".", ",").substringBefore(",") + ","
        binding.textViewDailyTotalConsumptionValueDecimal.text =
            String.format("%.2f", value).replace(".", ",").substringAfter(",")

    }

    /**
     * Every visibility this method can switch on is first reset to GONE, so nothing from a
     * previous band survives. A null or empty list then returns with the legend fully hidden. Item
     * 1 and item 3 texts are not reset, only overwritten in the branches that use them.
     */
    private fun setupLegend(trialBands: List<SupplyConsumptions.Consumption.TrialBand>?) {
       binding.apply {
           // Reset legend items to GONE state
           containerLegendFirst.visibility = View.GONE
           containerLegendSecond.visibility = View.GONE
           textViewLegendItem2.visibility = View.GONE
           containerLegendDescription.visibility = View.GONE

           // Get first trial band if available
           val firstTrialBand = trialBands?.firstOrNull() ?: return

           // True when every threshold is zero or the 99999.0 placeholder
           val thresholds = listOfNotNull(
               firstTrialBand.f0Read.threshold,
               firstTrialBand.f1Read.threshold,
               firstTrialBand.f2Read.threshold,
               firstTrialBand.f3Read.threshold
           )

           // Same rule the header uses. Example: thresholds F0 null, F1 0.0, F2 99999.0, F3 null
           // give the list [0.0, 99999.0], so the result is true. An empty list is also true.
           val isSinglePhase = thresholds.all { it == 0.0 || it == 99999.0 }

           // Legend depends on the read type
           when (firstTrialBand.readType) {
               // Exactly one of the two blocks below runs, because one needs a non-null F0
               // threshold and the other a null one. With the monthly threshold, the legend shows
               // either three items (over the threshold), two items (under it) or one item when
               // every threshold is 0.0/99999.0. The visibility of item 3 is not changed in this
               // method.
               SupplyConsumptionReadType.REAL -> {
                   // Monthly (F0) threshold handling (box di sopra, consumo reale)
                   if (firstTrialBand.f0Read.threshold != null) {
                       if (!isSinglePhase) {
                           // Example: an F0 value of 320 against a threshold of 300 takes this
                           // branch, which also reveals the second container.
                           if (firstTrialBand.f0Read.value > (firstTrialBand.f0Read.threshold ?: 0.0)) {
                               // Consumo reale sopra la soglia
                               containerLegendFirst.visibility = View.VISIBLE
                               textViewLegendItem1.text = "Consumo reale\nsotto la soglia"
                               textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_chart_legend_consumption_electricity_f1, 0, 0, 0
                               )

                               containerLegendSecond.visibility = View.VISIBLE
                               textViewLegendItem2.visibility = View.VISIBLE
                               textViewLegendItem2.text = "Consumo reale\nsopra la soglia"
                               textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold, 0, 0, 0
                               )

                               textViewLegendItem3.text = "Soglia mensile"
                               textViewLegendItem3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_threshold, 0, 0, 0
                               )
                           } else {
                               // Consumo reale sotto la soglia
                               containerLegendFirst.visibility = View.VISIBLE
                               textViewLegendItem1.text = "Consumo reale\nsotto la soglia"
                               textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_chart_legend_consumption_electricity_f1, 0, 0, 0
                               )

                               textViewLegendItem2.visibility = View.VISIBLE
                               textViewLegendItem2.text = "Soglia mensile"
                               textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_threshold, 0, 0, 0
                               )
                           }
                       } else {
                           // Single phase configuration
                           containerLegendFirst.visibility = View.VISIBLE
                           textViewLegendItem1.text = "Consumo reale"
                           textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                               R.drawable.ic_chart_legend_consumption_electricity_f1, 0, 0, 0
                           )
                       }
                   }

                   // Multi-Phase Non-Threshold Handling   (box di sotto)
                   if (firstTrialBand.f0Read.threshold == null) {
                       // All three band values must be at least 0.0. If any is negative, for
                       // example an F1 value of -1, nothing further is set and the legend stays at
                       // its reset state.
                       if (firstTrialBand.f1Read.value >= 0.0 &&
                           firstTrialBand.f2Read.value >= 0.0 &&
                           firstTrialBand.f3Read.value >= 0.0
                       ) {
                           containerLegendDescription.visibility = View.VISIBLE
                           if (!isSinglePhase) {
                               // controllo per far apparire le icone  tipo di F3
                               val show = if (firstTrialBand.f3Read.threshold != null) {
                                   // Check if all F1, F2, F3 consumption values are below respective thresholds
                                   firstTrialBand.f1Read.value <= (firstTrialBand.f1Read.threshold?.takeIf { it != 0.0 } ?: 99999.0) &&
                                           firstTrialBand.f2Read.value <= (firstTrialBand.f2Read.threshold?.takeIf { it != 0.0 } ?: 99999.0) &&
                                           firstTrialBand.f3Read.value <= (firstTrialBand.f3Read.threshold?.takeIf { it != 0.0 } ?: 99999.0)
                               } else {
                                   // Sum of F2 and F3 values against F2 threshold
                                   (firstTrialBand.f1Read.value <= (firstTrialBand.f1Read.threshold?.takeIf { it != 0.0 } ?: 99999.0) &&
                                           (firstTrialBand.f2Read.value + firstTrialBand.f3Read.value) <= (firstTrialBand.f2Read.threshold?.takeIf { it != 0.0 } ?: 99999.0))
                               }

                               // When show is true the second container stays hidden, and item 2
                               // carries the per-band threshold icon. When it is false the second
                               // container opens and item 3 carries the threshold.
                               if (show) {
                                   // Consumo reale sotto la soglia
                                   containerLegendFirst.visibility = View.VISIBLE
                                   textViewLegendItem1.text = "Consumo reale\nsotto la soglia"
                                   textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                       R.drawable.ic_chart_legend_consumption_electricity_f1, 0, 0, 0
                                   )

                                   textViewLegendItem2.visibility = View.VISIBLE
                                   textViewLegendItem2.text = "Soglia per fascia"
                                   textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                       R.drawable.ic_threshold, 0, 0, 0
                                   )
                               } else {
                                   // Consumo reale sopra la soglia
                                   containerLegendFirst.visibility = View.VISIBLE
                                   textViewLegendItem1.text = "Consumo reale\nsotto la soglia"
                                   textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                       R.drawable.ic_chart_legend_consumption_electricity_f1, 0, 0, 0
                                   )

                                   containerLegendSecond.visibility = View.VISIBLE
                                   textViewLegendItem2.visibility = View.VISIBLE
                                   textViewLegendItem2.text = "Consumo reale\nsopra la soglia"
                                   textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                       R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold, 0, 0, 0
                                   )

                                   textViewLegendItem3.text = "Soglia per fascia"
                                   textViewLegendItem3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                       R.drawable.ic_threshold, 0, 0, 0
                                   )
                               }
                           } else {
                               // Single phase configuration
                               containerLegendFirst.visibility = View.VISIBLE
                               textViewLegendItem1.text = "Consumo reale"
                               textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_chart_legend_consumption_electricity_f1, 0, 0, 0
                               )
                           }
                           // Set in both the single and the multi-threshold case, whenever the
                           // description container was made visible above.
                           textViewLegendDescription.text = "La fascia F1 va dalle 8 alle 19, dal lunedì al venerdì. La fascia F2 copre dalle 7 alle 8 e dalle 19 alle 23, dal lunedì al venerdì e dalle 7 alle 23 del sabato. La fascia F3 copre dalle 23 alle 7, dal lunedì al sabato, e tutta la domenica e festivi."
                       }
                   }
               }

               // The four blocks below are separate ifs rather than a chain, so several can run
               // and later ones overwrite earlier text. With a null F0 threshold and all values at
               // or above 0.0, both the first block and the last block run. With a non-null F0
               // threshold, isSinglePhase picks exactly one of the two middle blocks.
               SupplyConsumptionReadType.ESTIMATED -> {
                   // Estimated consumption handling
                   if (listOf(
                           firstTrialBand.f1Read.value,
                           firstTrialBand.f2Read.value,
                           firstTrialBand.f3Read.value
                       ).all { it >= 0.0 }
                   ) {
                       // The last block of this branch repeats this case and sets the same item 1
                       // text and description afterwards.
                       if (isSinglePhase && firstTrialBand.f0Read.threshold == null) {
                           containerLegendFirst.visibility = View.VISIBLE
                           containerLegendDescription.visibility = View.VISIBLE

                           textViewLegendItem1.text = "Consumo stimato"
                           textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                               R.drawable.ic_chart_legend_consumption_electricity_estimated, 0, 0, 0
                           )

                           containerLegendSecond.visibility = View.GONE
                           textViewLegendDescription.text = "La fascia F1 va dalle 8 alle 19, dal lunedì al venerdì. La fascia F2 copre dalle 7 alle 8 e dalle 19 alle 23, dal lunedì al venerdì e dalle 7 alle 23 del sabato. La fascia F3 copre dalle 23 alle 7, dal lunedì al sabato, e tutta la domenica e festivi."
                       }
                   }
                   // Mirrors the REAL monthly-threshold case, using estimated icons and the
                   // estimation pattern for over-threshold consumption.
                   if (firstTrialBand.f0Read.threshold != null && !isSinglePhase) {
                       containerLegendFirst.visibility = View.VISIBLE

                       // Example: an F0 value of 410 against 400 shows three items and the second
                       // container. An F0 value of 390 shows item 1 and the monthly threshold on
                       // item 2 only.
                       if (firstTrialBand.f0Read.value > (firstTrialBand.f0Read.threshold ?: 99999.0)) {
                           containerLegendSecond.visibility = View.VISIBLE
                           // Consumo stimato sopra la soglia
                           textViewLegendItem1.text = "Consumo stimato\nsotto la soglia"
                           textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                               R.drawable.ic_chart_legend_consumption_electricity_estimated, 0, 0, 0
                           )

                           textViewLegendItem2.visibility = View.VISIBLE
                           textViewLegendItem2.text = "Consumo stimato\nsopra la soglia"
                           textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                               R.drawable.pattern_chart_consumption_estimation_fix_var, 0, 0, 0
                           )

                           textViewLegendItem3.text = "Soglia mensile"
                           textViewLegendItem3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                               R.drawable.ic_threshold, 0, 0, 0
                           )
                       } else {
                           // Consumo stimato sotto la soglia
                           textViewLegendItem1.text = "Consumo stimato\nsotto la soglia"
                           textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                               R.drawable.ic_chart_legend_consumption_electricity_estimated, 0, 0, 0
                           )

                           textViewLegendItem2.visibility = View.VISIBLE
                           textViewLegendItem2.text = "Soglia mensile"
                           textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                               R.drawable.ic_threshold, 0, 0, 0
                           )
                       }
                   }

                   // With a monthly threshold but only 0.0/99999.0 thresholds, only one item is
                   // shown and the band description is hidden.
                   if (firstTrialBand.f0Read.threshold != null && isSinglePhase) {
                       containerLegendFirst.visibility = View.VISIBLE
                       containerLegendDescription.visibility = View.GONE
                       textViewLegendItem1.text = "Consumo stimato"
                       textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                           R.drawable.ic_chart_legend_consumption_electricity_estimated, 0, 0, 0
                       )
                   }

                   // Multi-Phase Non-Threshold Handling for Estimated
                   if (firstTrialBand.f0Read.threshold == null) {
                       if (firstTrialBand.f1Read.value >= 0.0 &&
                           firstTrialBand.f3Read.value >= 0.0 &&
                           firstTrialBand.f2Read.value >= 0.0
                       ) {
                           containerLegendFirst.visibility = View.VISIBLE
                           containerLegendDescription.visibility = View.VISIBLE

                           // Same comparisons as the REAL case, with 0.0 or null thresholds
                           // replaced by 99999.0. When isSinglePhase is true the sum branch is
                           // still evaluated, but its result is not used, because the final else
                           // below handles that case.
                           val show = if (!isSinglePhase && firstTrialBand.f3Read.threshold != null) {
                               // Check if all F1, F2, F3 estimated values are below respective thresholds
                               firstTrialBand.f1Read.value <= (firstTrialBand.f1Read.threshold?.takeIf { it != 0.0 } ?: 99999.0) &&
                                       firstTrialBand.f2Read.value <= (firstTrialBand.f2Read.threshold?.takeIf { it != 0.0 } ?: 99999.0) &&
                                       firstTrialBand.f3Read.value <= (firstTrialBand.f3Read.threshold?.takeIf { it != 0.0 } ?: 99999.0)
                           } else {
                               // Sum of F2 and F3 estimated values against F2 threshold
                               firstTrialBand.f1Read.value <= (firstTrialBand.f1Read.threshold?.takeIf { it != 0.0 } ?: 99999.0) &&
                                       (firstTrialBand.f2Read.value + firstTrialBand.f3Read.value) <= (firstTrialBand.f2Read.threshold?.takeIf { it != 0.0 } ?: 99999.0)
                           }

                           // A three-way choice: under threshold with real thresholds, over
                           // threshold with real thresholds, or only 0.0/99999.0 thresholds.
                           // Example: F1 50 ≤ 60 and F2 + F3 = 70 + 20 = 90 > 80 makes show false,
                           // so the over-threshold legend appears.
                           if (show && !isSinglePhase) {
                               // Stimato reale sotto la soglia
                               textViewLegendItem1.text = "Consumo stimato\nsotto la soglia"
                               textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_chart_legend_consumption_electricity_estimated, 0, 0, 0
                               )

                               textViewLegendItem2.visibility = View.VISIBLE
                               textViewLegendItem2.text = "Soglia per fascia"
                               textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_threshold, 0, 0, 0
                               )
                           } else if (!show && !isSinglePhase) {
                               // Stimato reale sopra la soglia
                               containerLegendSecond.visibility = View.VISIBLE
                               textViewLegendItem1.text = "Consumo stimato\nsotto la soglia"
                               textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_chart_legend_consumption_electricity_estimated, 0, 0, 0
                               )

                               textViewLegendItem2.visibility = View.VISIBLE
                               textViewLegendItem2.text = "Consumo stimato\nsopra la soglia"
                               textViewLegendItem2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.pattern_chart_consumption_estimation_fix_var, 0, 0, 0
                               )

                               textViewLegendItem3.text = "Soglia per fascia"
                               textViewLegendItem3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_threshold, 0, 0, 0
                               )
                           } else {
                               // Single phase configuration
                               textViewLegendItem1.text = "Consumo stimato"
                               textViewLegendItem1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                   R.drawable.ic_chart_legend_consumption_electricity_estimated, 0, 0, 0
                               )
                           }
                           // Written whenever this block runs. It overwrites the same text set by
                           // the first ESTIMATED block.
                           textViewLegendDescription.text = "La fascia F1 va dalle 8 alle 19, dal lunedì al venerdì. La fascia F2 copre dalle 7 alle 8 e dalle 19 alle 23, dal lunedì al venerdì e dalle 7 alle 23 del sabato. La fascia F3 copre dalle 23 alle 7, dal lunedì al sabato, e tutta la domenica e festivi."
                       }
                   }
               }

               else -> {
                   // Null or unexpected read type: hide all legend items
                   containerLegendFirst.visibility = View.GONE
                   containerLegendSecond.visibility = View.GONE
                   containerLegendDescription.visibility = View.GONE
               }
           }
       }
    }


}
