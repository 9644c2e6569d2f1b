/*
 * Shows how the user's consumption compares with the previous year. It draws a two-bar horizontal
 * chart of previous versus current consumption with a comparison card, a carbon-footprint or water
 * card, a list of tips and an accordion section, and offers a CSV download and a full comparison
 * chart. Contract data comes from three view-model flows combined in onAttachObservers and is
 * handed to ContractDataCollector. The period shown is kept in viewModel.currentSelection and
 * changed through the activity-scoped calendar view model, whose month, range and year selections
 * are pushed back into the view model by observeSelectedRange. The contractData and startData
 * fields must be assigned from outside the click handlers before those handlers run, because the
 * handlers only read them.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.flow.collectOnStarted
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.androidutils.ui.view.setAccordionContentDescription
import com.ey.androidutils.ui.view.isTalkBackEnabled
import com.ey.utils.conditionals.ifTrue
import com.ey.utils.datetime.toFirstDayOfYear
import com.ey.utils.datetime.toLastDayOfYear
import com.ey.utils.datetime.toYearMonth
import com.ey.utils.strings.capitalizeWords
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.model.GradientColor
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDiaryversusYouBinding
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.ddc.consumptiondiary.RequestBanner
import it.eldato.app.entity.ddc.consumptiondiary.RequestTip
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.getSupplyType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.presentation.consumptiondiarypostmvp.you.DiaryVersusYouViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.others.adapter.TipsAdapter
import it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet.BottomSheetCalendarioSceltaMultipla
import it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet.DateRangeManager
import it.eldato.app.ui.consumptiondiarypostmvp.you.utils.setCarbonFootPrintBarChart
import it.eldato.app.ui.consumptiondiarypostmvp.you.utils.setTextViewsValueFootprint
import it.eldato.app.ui.supplies.detail.grafici_horizon.DDCConsumptionComparisonFragment
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.uikit.R as UikitR
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.snackbar.HeraAlert
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CustomHorizontalBarChartRenderer

/**
 * Hilt entry point whose generated base class extends HeraBaseFragment and inflates
 * fragment_diaryversus_you; it asks for a toolbar and no navigation bar through the two delegate
 * interfaces.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class DiaryfragmentVersusYou :
    Hilt_DiaryfragmentVersusYou(R.layout.fragment_diaryversus_you),
    ToolbarFragmentDelegate,
    NavigationBarDelegate{
    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and the view's
     * destruction; every binding access in the listeners and collectors below relies on that
     * window.
     */
    internal val binding: FragmentDiaryversusYouBinding by viewBinding(
        FragmentDiaryversusYouBinding::bind
    )
    internal val viewModel: DiaryVersusYouViewModel by viewModels()
    /**
     * Activity-scoped, so calendar selections made in other fragments of the same activity reach
     * this one through observeSelectedRange, and the selection outlives this fragment until
     * onDestroy clears it.
     */
    private val sharedViewModelCalendario: SharedCalendarViewModel by activityViewModels()

    /**
     * Read by the CSV button and passed to fetchData, openCalendar and setHorizontalChart by
     * callers; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var contractData: ContractData
    override val hasToolbar: Boolean
        get() = true
    override val hasNavigationBar: Boolean
        get() = false

    /**
     * Tracks the accordion of the time-band section; the click listener flips it after updating
     * the views, so it always describes the state the user has just chosen.
     */
    private var isExpanded = false
    /**
     * Starting date handed to the multi-choice calendar bottom sheet; it is read when the calendar
     * is tapped, not when openCalendar runs, so later assignments still take effect.
     */
    var startData: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle, not the view lifecycle, so the view model gets
        // events for the whole life of the fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-scoped selection so that a later instance of this screen does not
        // receive the old month, range or year through the observers' first delivery.
        sharedViewModelCalendario.clearSelection()
    }

    /**
     * Wires LiveData observers and the two contract flows to the view lifecycle, so they stop when
     * the view is destroyed and are rebuilt with the next view.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        observeSelectedRange()

        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after all three flows have emitted once, then again on each new
            // value of any of them; profile and bpContract are ignored here but still trigger a
            // redraw.
            combine(
                viewModel.profile,
                viewModel.contract,
                viewModel.bpContract
            ) { profile, contract, bpContract ->
                Triple(profile, contract, bpContract)
            }
                .collect { (_, contract, _) ->
                    contract?.let { setupHorizontalBarChart(contract = it) }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Once profile and contract are known, the contract data drives the report button,
            // the date selector, the calendar and fetchData.
            combine(
                viewModel.profile,
                viewModel.contract,
                viewModel.bpContract
            ) { profile, contract, bpContract ->
                if (profile != null && contract != null) buildContractData(profile, contract, bpContract) else null
            }
                .collect(ContractDataCollector(this@DiaryfragmentVersusYou))
        }

        // Both spinners show while loading and the footprint and chart contents hide;
        // setupFootPrint and setupCardFaceComparison later change some of these same views again.
        viewModel.isLoadingCarbonFootprint.observe(viewLifecycleOwner) { isLoading ->
            binding.progressCircular1.isVisible = isLoading
            binding.progressCircular2.isVisible = isLoading
            binding.carbonFootprintContent.isVisible = !isLoading

            binding.faceAndChartContent.isGone = isLoading
        }

        // Each emitted intent is handed to openCSVFile, which shows an alert when no activity can
        // open it.
        viewModel.openCSVFile.observe(viewLifecycleOwner) { intent ->
            openCSVFile(intent)
        }
    }

    override fun onAttachFlows() {
        super.onAttachFlows()

        // Each non-null list replaces the layout manager and the adapter with new ones; a null
        // list leaves the previous adapter on screen and is only logged.
        viewModel.tipsData.collectOnStarted(viewLifecycleOwner){ lista ->
            lista?.let {
                binding.tipsForCustomer.apply {
                    layoutManager = LinearLayoutManager(this@DiaryfragmentVersusYou.context)
                    adapter = TipsAdapter(it)
                }
            }
            Timber.d("tipsData received: $lista")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is reset each time a view is created, because the fragment instance and its
        // field can outlive a destroyed view, and the content description is set to the collapsed
        // state to match.
        isExpanded = false
        binding.iTuoiConsumiFasceSpand.root.setAccordionContentDescription(
            isExpanded,
            binding.iTuoiConsumiFasceSpand.titlem.text
        )
        // Collapsing hides the content, turns the arrow back to 0 degrees and restores the plain
        // title; expanding shows the content, turns the arrow 180 degrees, swaps in the gradient
        // title and reports the tap through fasceTap, which is called only on expand.
        binding.iTuoiConsumiFasceSpand.root.setOnClickListener {
            if (isExpanded) {
                binding.iTuoiConsumiFasceSpand.expandableLayout.visibility = View.GONE
                binding.iTuoiConsumiFasceSpand.arrowIcon.animate().rotation(0f).setDuration(200).start()
                binding.iTuoiConsumiFasceSpand.titlem.isVisible=true
                binding.iTuoiConsumiFasceSpand.titlemGradient.isVisible=false
            } else {
                binding.iTuoiConsumiFasceSpand.expandableLayout.visibility = View.VISIBLE
                binding.iTuoiConsumiFasceSpand.arrowIcon.animate().rotation(180f).setDuration(200).start()
                binding.iTuoiConsumiFasceSpand.titlem.isVisible=false
                binding.iTuoiConsumiFasceSpand.titlemGradient.isVisible=true
                viewModel.fasceTap()
            }
            // Flipped after the view changes above, so the description set next and announced to
            // TalkBack reflects the new state.
            isExpanded = !isExpanded // Toggle state
            binding.iTuoiConsumiFasceSpand.root.setAccordionContentDescription(
                isExpanded,
                binding.iTuoiConsumiFasceSpand.titlem.text
            )
            binding.iTuoiConsumiFasceSpand.root.announceForAccessibility(binding.iTuoiConsumiFasceSpand.root.contentDescription)
        }
        setupButtonChartCSV()
    }


    /**
     * Entry point for the footprint card; null data or an empty description hides the whole
     * section, keeping the second spinner visible only while viewModel.isLoading is true.
     */
    fun setupFootPrint(data: ConsumptionSummaryData?) {
        if (data == null || data.carbonFootprintDescr.isNullOrEmpty()) {
            with(binding) {
                progressCircular2.isVisible = viewModel.isLoading.value == true
                footPrintChart.isGone = true
                card2.root.isGone = true
                layoutFootPrintPY.isGone = true
                layoutFootPrintCY.isGone = true
                footprintPeriodPY.isGone = true
                footprintPeriodTY.isGone = true
            }
            return
        }

        // The unit decides the layout: "Kg CO2" gives the carbon card and "l" the water card, both
        // matched ignoring case; any other unit returns without touching the views.
        if (data.carbonFootprintMU.equals("Kg CO2", ignoreCase = true)) {
            setupFootPrintCO2(data)
        } else if (data.carbonFootprintMU.equals("l", ignoreCase = true)) {
            setupFootPrintH2O(data)
        }
    }
    /**
     * Builds the CO2 card where the sign of the current value carries the outcome: a negative
     * current value is shown as worse, zero or positive as better, and a missing previous-year
     * value switches to a no-comparison text.
     */
    private fun setupFootPrintCO2(consumptionSummaryData: ConsumptionSummaryData) {
        var impronta = 0.0
        var value_previous = consumptionSummaryData.carbonFootprintValuePY ?: 0.0
        var value_current = consumptionSummaryData.carbonFootprintValue ?: 0.0
        // Ratio of current to previous value in percent, 0 when there is no previous value; for
        // example previous 200 and current -50 give -25, shown later as 25%.
        var value_percentage = if (value_previous != 0.0) {
            (consumptionSummaryData.carbonFootprintValue ?: 0.0) / value_previous * 100
        } else {
            0.0
        }
        binding.subtitleTvCarbonfootprintOrLiters.text =
            getString(R.string.consumption_diary_versus_you_carbonfootprint_co2_subtitle)

        val context = requireContext()
        binding.bottomTvWaterConsumption.isVisible = false
        binding.subtitleTvCarbonfootprintOrLiters.isVisible = true
        binding.progressCircular2.isVisible = false
        binding.footPrintChart.isVisible = true
        binding.card2.root.isVisible = true
        binding.layoutFootPrintPY.isVisible = true
        binding.layoutFootPrintCY.isVisible = true
        binding.footprintPeriodPY.isVisible = true
        binding.footprintPeriodTY.isVisible = true

        // Green only when the current value is not negative and a previous-year value exists; a
        // null current value counts as 0 and so as not negative.
        val cardColor = if (!(Math.signum(value_current) < 0.0) && consumptionSummaryData.carbonFootprintValuePY != null) {
                UikitR.color.system_success_light
        } else {
                UikitR.color.grayscale_gray_1
        }
        binding.card2.materialCardView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), cardColor))

        if (consumptionSummaryData.carbonFootprintValuePY != null) {
            binding.card2.imgFace.isVisible = true
            // A negative current value gets the ic_smileface_n face, anything else
            // ic_smileface_sp; the face is hidden when there is no previous-year value.
            val faceDrawable = if (Math.signum(value_current) < 0.0) {
                R.drawable.ic_smileface_n
            } else {
                R.drawable.ic_smileface_sp
            }
            binding.card2.imgFace.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), faceDrawable))
        } else {
            binding.card2.imgFace.isVisible = false
        }

        if (consumptionSummaryData.carbonFootprintValuePY != null) {
            binding.card2.textviewNoPYData.isVisible = false
            binding.card2.textViewPercentage.isVisible = true
            // A negative current value shows the rounded absolute percentage in black, for example
            // 25% for -25; zero or positive shows the "super" text in green.
            binding.card2.textViewPercentage.text = if (Math.signum(value_current) < 0.0) {
                getString(R.string.ddc_vs_you_your_consumptions,
                    "${abs(value_percentage).roundToInt()}%")
            } else {
                getString(R.string.ddc_vs_you_super)
            }
            binding.card2.textViewPercentage.setTextColor(ContextCompat.getColor(
                requireContext(),
                if (Math.signum(value_current) < 0.0) {
                    UikitR.color.grayscale_black
                } else {
                    UikitR.color.services_environment_green_2
                }
            ))

            binding.card2.textviewSubtitle.isVisible = true
            // The description is reused as the subtitle with the exact, case-sensitive prefix
            // "Super! " removed; without a previous-year value the full description goes to the
            // no-data text instead.
            binding.card2.textviewSubtitle.text =
                consumptionSummaryData.carbonFootprintDescr?.replace("Super! ", "", ignoreCase = false).orEmpty()
        } else {
            binding.card2.textViewPercentage.isVisible = false
            binding.card2.textviewSubtitle.isVisible = false
            binding.card2.textviewNoPYData.isVisible = true
            binding.card2.textviewNoPYData.text = consumptionSummaryData.carbonFootprintDescr
        }
        binding.card2.root.isVisible = true

        // Absolute previous value, 0 when it is missing; used below as the previous-year figure
        // when carbonFootprintValuePY is null.
        impronta = abs(consumptionSummaryData.carbonFootprintValuePY ?: 0.0)
        // With a previous value, the current value is negated so a negative result draws as a
        // positive bar, for example -50 becomes 50; without one, its absolute value is used; null
        // stays null.
        val value_current_chart = if (consumptionSummaryData.carbonFootprintValuePY != null) {
            (consumptionSummaryData.carbonFootprintValue?.times(-1))
        } else {
            consumptionSummaryData.carbonFootprintValue?.let { abs(it) }
        }

        setCarbonFootPrintBarChart(
            binding.footPrintChart,
            context,
            consumptionSummaryData.carbonFootprintValuePY,
            value_current_chart,
            consumptionSummaryData.carbonFootprintMU
        )

        setTextViewsPeriodFootprint()
        // Value texts are set only when a current chart value exists; otherwise they keep whatever
        // they showed before.
        if (value_current_chart != null) {
            setTextViewsValueFootprint(
                binding.footPrintValuePreviousYear,
                binding.footPrintValueThisYear,
                consumptionSummaryData.carbonFootprintValuePY ?: impronta,
                value_current_chart,
                consumptionSummaryData.carbonFootprintMU
            )
        }
        // Must run after the period and value texts are set, since it reads them back from the
        // views.
        setFootPrintContentDescription()
    }

    /**
     * Water variant, where the outcome follows the sign of the previous-year value rather than the
     * current one: only a positive previous value counts as better, and zero or negative counts as
     * worse.
     */
    private fun setupFootPrintH2O(consumptionSummaryData: ConsumptionSummaryData) {
        val value_previous = abs(consumptionSummaryData.carbonFootprintValuePY ?: 0.0)
        val value_current = consumptionSummaryData.carbonFootprintValue?.let { abs(it) }
        // Absolute current value, only when the previous value is non-zero; it seeds
        // value_current_chart, which is replaced below before it is drawn.
        val differenza =
            if (value_previous != 0.0 && value_current != null) {
                abs(value_current)
            } else {
                null
            }
        // Null only when the previous-year value is null; Math.signum returns -1.0, 0.0 or 1.0, so
        // 0.0 marks a zero previous value.
        val sign = consumptionSummaryData.carbonFootprintValuePY?.let{ Math.signum(it)}
        var value_previous_chart = value_previous
        var value_current_chart: Double? = differenza

        val context = requireContext()

        binding.subtitleTvCarbonfootprintOrLiters.text =
            getString(R.string.consumption_diary_versus_you_carbonfootprint_h2o_subtitle)
        binding.bottomTvWaterConsumption.isVisible = true
        binding.subtitleTvCarbonfootprintOrLiters.isVisible = true
        binding.progressCircular2.isVisible = false
        binding.footPrintChart.isVisible = true
        binding.card2.root.isVisible = true
        binding.layoutFootPrintPY.isVisible = true
        binding.layoutFootPrintCY.isVisible = true
        binding.footprintPeriodPY.isVisible = true
        binding.footprintPeriodTY.isVisible = true

        // Green only when the previous value is positive: sign 1.0 with a non-zero value; a
        // negative or zero previous value, or none at all, gives gray.
        val cardColor =
            if (consumptionSummaryData.carbonFootprintValuePY != null && sign != null){
                if (sign < 0.0 || consumptionSummaryData.carbonFootprintValuePY == 0.0) {
                    ContextCompat.getColor(requireContext(), UikitR.color.grayscale_gray_1)
                } else {
                    ContextCompat.getColor(requireContext(), UikitR.color.system_success_light)
                }
            } else {
                ContextCompat.getColor(requireContext(), UikitR.color.grayscale_gray_1)
            }

        binding.card2.materialCardView.backgroundTintList = ColorStateList.valueOf(cardColor)

        // The face is shown whenever a previous value exists; sign <= 0 gives ic_smileface_n, a
        // positive sign gives ic_smileface_sp.
        if (consumptionSummaryData.carbonFootprintValuePY != null) {
            binding.card2.imgFace.isVisible = true
            if (sign != null) {
                val faceDrawable =
                    if (sign <= 0.0) {
                        R.drawable.ic_smileface_n
                    } else {
                        R.drawable.ic_smileface_sp
                    }
                binding.card2.imgFace.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), faceDrawable)
                )
            }
        } else {
            binding.card2.imgFace.isVisible = false
        }

        if (consumptionSummaryData.carbonFootprintValuePY != null) {
            binding.card2.textviewNoPYData.isVisible = false
            binding.card2.textViewPercentage.isVisible = true
            if (sign != null) {
                // A positive sign shows the "super" text; otherwise the current value is formatted
                // with one decimal in the default locale, any dot is replaced by a comma and " mc"
                // is appended, so 12.34 becomes "12,3 mc".
                binding.card2.textViewPercentage.text =
                    if (sign > 0.0) {
                        ContextCompat.getString(requireContext(), R.string.ddc_vs_you_super)
                    } else
                        getString(
                            R.string.ddc_vs_you_your_consumptions,
                            "${String.format("%.1f", consumptionSummaryData.carbonFootprintValue).replace(".", ",")} mc"
                        )
            }

            if (sign != null) {
                // Black only for a negative sign; a zero sign keeps the green text color.
                binding.card2.textViewPercentage.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (sign < 0.0){
                            UikitR.color.grayscale_black}
                        else {
                            UikitR.color.services_environment_green_2 }
                    )
                )
            }

            binding.card2.textviewSubtitle.isVisible = true
            binding.card2.textviewSubtitle.text =
                consumptionSummaryData.carbonFootprintDescr?.replace(
                    "Super! ",
                    "",
                    ignoreCase = false
                ).orEmpty()
        } else {
            binding.card2.textViewPercentage.isVisible = false
            binding.card2.textviewSubtitle.isVisible = false
            binding.card2.textviewNoPYData.isVisible = true
            binding.card2.textviewNoPYData.text = consumptionSummaryData.carbonFootprintDescr
        }
        binding.card2.root.isVisible = true

        // A positive or zero previous value negates the current value for the chart, for example 5
        // becomes -5; a negative previous value uses the absolute current value.
        value_current_chart =
            consumptionSummaryData.carbonFootprintValue?.let { currentValue ->
                if (consumptionSummaryData.carbonFootprintValuePY != null && (sign ?: -1.0) >= 0.0) {
                    currentValue * -1
                } else {
                    abs(currentValue)
                }
            }

        // The previous bar always uses the absolute previous value, 0 when it is missing, so the
        // bar is drawn even without previous-year data.
        setCarbonFootPrintBarChart(binding.footPrintChart, context, value_previous_chart, value_current_chart, consumptionSummaryData.carbonFootprintMU)
        setTextViewsPeriodFootprint()
        if (value_current_chart != null) {
            setTextViewsValueFootprint(
                binding.footPrintValuePreviousYear,
                binding.footPrintValueThisYear,
                value_previous_chart, value_current_chart,
                consumptionSummaryData.carbonFootprintMU)
        }
        setFootPrintContentDescription()
    }

    /**
     * Writes the period captions under the footprint chart for the current selection and for the
     * same dates moved back one year, using Italian short month names.
     */
    private fun setTextViewsPeriodFootprint() {
        // One line when start and end fall in the same month, two lines otherwise; only the month
        // is compared, so a range from January of one year to January of the next gets a single
        // line.
        fun formatMonthPeriod(startDate: LocalDate, endDate: LocalDate): String {
            val startMonth = startDate.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()
            if (startDate.month == endDate.month) {
                return "$startMonth ${startDate.year}"
            }
            val endMonth = endDate.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()
            return "$startMonth ${startDate.year}\n$endMonth ${endDate.year}"
        }

        // MONTH uses the month range, YEAR uses only the end date's year, and any other period
        // gives an empty caption; a missing end date is taken as today.
        fun formatPeriod(startDate: LocalDate, endDate: LocalDate?, period: SupplyConsumptionsPeriod2G): String =
            when (period) {
                SupplyConsumptionsPeriod2G.MONTH -> formatMonthPeriod(startDate, endDate ?: LocalDate.now())
                SupplyConsumptionsPeriod2G.YEAR -> (endDate ?: LocalDate.now()).year.toString()
                else -> ""
            }

        val footprintPeriodTYString = formatPeriod(
            viewModel.currentSelection.startDate,
            viewModel.currentSelection.endDate,
            viewModel.period
        )

        // The same selection moved back one year, for example 2024-03-01 to 2024-05-31 becomes
        // 2023-03-01 to 2023-05-31, so both captions cover matching months.
        val footprintPeriodPYString = formatPeriod(
            viewModel.currentSelection.startDate.minusYears(1),
            viewModel.currentSelection.endDate?.minusYears(1),
            viewModel.period
        )

        binding.footprintPeriodTY.text = footprintPeriodTYString
        binding.footprintPeriodPY.text = footprintPeriodPYString
    }

    /**
     * Combines each caption with its value text into a content description, so TalkBack reads the
     * legend rows as single items.
     */
    private fun setFootPrintContentDescription() {
        binding.layoutFootPrintPY.contentDescription =
            getString(
                R.string.ddc_foot_print_chart_legend_PY_content_description,
                binding.footprintPeriodPY.text,
                binding.footPrintValuePreviousYear.text
            )
        binding.layoutFootPrintCY.contentDescription =
            getString(
                R.string.ddc_foot_print_chart_legend_CY_content_description,
                binding.footprintPeriodTY.text,
                binding.footPrintValueThisYear.text
            )
    }

    private fun setupButtonChartCSV() {
        // Only acts when TalkBack is enabled; for other users a tap does nothing. It requests the
        // CSV for the same date range the full chart would open with, and needs contractData to be
        // assigned.
        binding.buttonChartCsv.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        binding.buttonChartCsv.setOnClickListener {
            if (isTalkBackEnabled(requireContext())) {
                val (chartStartDate, chartEndDate) = getDateSelectionForHorizontalChart()
                viewModel.actionDownloadCsv(contractData, chartStartDate, chartEndDate)
            }
        }
    }


    /**
     * Draws the previous-versus-current consumption bars and fills card1 through
     * setupCardFaceComparison; with no consumption both values are 0.
     */
    fun setupHorizontalBarChart(
        consumption: ConsumptionSummaryData? = null,
        contract: Supply
    ) {
        val value_previous = consumption?.consumptionValuePY?.toFloat() ?: 0f
        val value_current = consumption?.consumptionValue?.toFloat() ?: 0f
        // Percentage change relative to the previous value: previous 200 and current 250 give 25;
        // a previous value of 0 gives 100 if the current value is positive, otherwise 0.
        val consumptionDifference = if (value_previous == 0f) {
            if (value_current > 0f) 100f else 0f
        } else {
            ((value_current - value_previous) / value_previous) * 100
        }

        setupCardFaceComparison(consumptionDifference.toDouble(), consumption)

        val barChartHorizontal = binding.horizontalBarChart

        // x = 0 is the previous-year bar and x = 1 the current bar; the label formatter and the
        // gradient list both rely on this order.
        val barEntry1 = BarEntry(0f, value_previous)
        val barEntry2 = BarEntry(1f, value_current)

        val data = listOf(
            barEntry1,
            barEntry2
        )
        val barDataSet = BarDataSet(data, null)

        // Unit appended to the bar labels; the water unit is lowercased, and unknown supply types
        // get an empty unit.
        val unitData = when (contract.getSupplyType()) {
            SupplyType.ELECTRICITY -> ConsumptionUnit.ELECTRICITY.value
            SupplyType.GAS -> ConsumptionUnit.GAS.value
            SupplyType.WATER -> ConsumptionUnit.WATER.value.lowercase(Locale.ROOT)
            SupplyType.HEATING -> ConsumptionUnit.HEATING.value
            else -> ""
        }

        barDataSet.valueFormatter =
            object : ValueFormatter() {
                // The previous bar shows only its rounded value; the current bar also shows the
                // rounded signed change, for example "250 <unit> (25%)".
                override fun getBarLabel(barEntry: BarEntry?): String =
                    if (barEntry?.x == 0f) {
                        "${value_previous.roundToInt()} $unitData"
                    } else {
                        "${value_current.roundToInt()} $unitData (${consumptionDifference.roundToInt()}%)"
                    }
            }
        barDataSet.setDrawValues(true)


        // Each supply type pairs a flat gray gradient for the previous bar with a coloured
        // gradient for the current bar; the coloured pairs pass the end colour first, so the
        // gradient runs from end to start.
        val colorsEnergia = listOf(
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),

            ).let { GradientColor(it[0], it[1]) }

        val colorsEnergia2 = listOf(
            ContextCompat.getColor(requireContext(), R.color.consumption_diary_electricity_start),
            ContextCompat.getColor(
                requireContext(),
                R.color.consumption_diary_electricity_end
            ),
        ).let { GradientColor(it[1], it[0]) }


        val colorsGas = listOf(
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),
        ).let { GradientColor(it[0], it[1]) }

        val colorsGas2 = listOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.consumption_diary_gas_start
            ),
            ContextCompat.getColor(
                requireContext(),
                R.color.consumption_diary_gas_end
            ),
        ).let { GradientColor(it[1], it[0]) }


        val colorsWater = listOf(
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),
        ).let { GradientColor(it[0], it[1]) }

        val colorsWater2 = listOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.consumption_diary_water_start
            ),
            ContextCompat.getColor(
                requireContext(),
                R.color.consumption_diary_water_end
            ),
        ).let { GradientColor(it[1], it[0]) }

        val colorsHeating = listOf(
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.grayscale_gray_3
            ),
        ).let { GradientColor(it[0], it[1]) }

        val colorsHeating2 = listOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.consumption_diary_heating_start
            ),
            ContextCompat.getColor(
                requireContext(),
                R.color.consumption_diary_heating_end
            ),
        ).let { GradientColor(it[1], it[0]) }

        val defaultGradientColors = listOf(
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.transparent
            ),
            ContextCompat.getColor(
                requireContext(),
                UikitR.color.transparent
            ),
        ).let { GradientColor(it[1], it[0]) }


        // Gradients are taken in entry order, so the first applies to the previous bar and the
        // second to the current one; unknown types get transparent bars.
        barDataSet.gradientColors = when (contract.getSupplyType()) {
            SupplyType.ELECTRICITY -> listOf(colorsEnergia, colorsEnergia2)
            SupplyType.GAS -> listOf(colorsGas, colorsGas2)
            SupplyType.WATER -> listOf(colorsWater, colorsWater2)
            SupplyType.HEATING -> listOf(colorsHeating, colorsHeating2)
            else -> listOf(defaultGradientColors, defaultGradientColors)
        }

        // Imposta i dati nel grafico
        val barDataOK = BarData(barDataSet).apply {
            barWidth = 0.8f
        }

        barChartHorizontal.apply {
            description.isEnabled = false
            setDrawGridBackground(false)
            setFitBars(true)

            // Configura asse X
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(true)
                granularity = 1f
                setLabelCount(2)

            }


            // Generate labels for the current period
            val labelAxisXTY = when (viewModel.period) {
                SupplyConsumptionsPeriod2G.MONTH -> {
                    val startDate = viewModel.currentSelection.startDate
                    val endDate = viewModel.currentSelection.endDate ?:LocalDate.now()
                    if (startDate.month != endDate.month)
                        startDate.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                            .capitalizeWords() + " " + startDate.year + " \n" + endDate.month.getDisplayName(
                            TextStyle.SHORT,
                            Locale.ITALIAN
                        ).capitalizeWords() + " " + endDate.year
                    else startDate.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                        .capitalizeWords() + " " + startDate.year
                }

                SupplyConsumptionsPeriod2G.YEAR -> {
                    val endDate = viewModel.currentSelection.endDate ?: LocalDate.now()

                    "${endDate.year}"
                }

                else -> ""
            }
            // Generate labels for the previous year
            val labelAxisXPY = when (viewModel.period) {
                SupplyConsumptionsPeriod2G.MONTH -> {
                    val startDate = viewModel.currentSelection.startDate.minusYears(1)
                    // The elvis applies to the whole shifted value, so with no end date the
                    // caption uses today's date one year back.
                    val endDate =
                        viewModel.currentSelection.endDate?.minusYears(1) ?: LocalDate.now()
                        .minusYears(1)
                    if (startDate.month != endDate.month) {
                        startDate.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                            .capitalizeWords() + " " + startDate.year + " \n " + endDate.month.getDisplayName(
                            TextStyle.SHORT,
                            Locale.ITALIAN
                        ).capitalizeWords() + " " + endDate.year
                    } else {
                        "${startDate.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                            .capitalizeWords()} ${startDate.year}"
                    }
                }

                SupplyConsumptionsPeriod2G.YEAR -> {
                    "${
                        (viewModel.currentSelection.endDate?.minusYears(1) ?: LocalDate.now()
                            .minusYears(1)).year
                    }"
                }

                else -> ""
            }


            xAxis.setDrawLabels(false)

            binding.horizontalTVTY.text = labelAxisXTY
            binding.horizontalTVPY.text = labelAxisXPY

            axisLeft.apply {
                axisMinimum = 0f
                // The axis runs to 1.8 times the larger value, so the longer bar fills about 56%
                // of the width, for example 250 gives a maximum of 450; with both values 0 the
                // maximum is 0.
                axisMaximum = max(value_previous, value_current) * 1.8f
                setDrawGridLines(false)
                isEnabled = false
            }

            axisRight.apply {
                isEnabled = false
            }

            legend.apply {
                isEnabled = false
            }

            // All touch, zoom, drag and highlight interactions are disabled, so the chart is
            // display only.
            isClickable = false
            isContextClickable = false
            isDoubleTapToZoomEnabled = false
            isDragEnabled = false

            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false

            // Abilita il renderer personalizzato
            renderer =
                CustomHorizontalBarChartRenderer(
                    this@DiaryfragmentVersusYou.resources,
                    barIndex = if (value_previous <= value_current) 1f else 0f,
                    segmentColor = ContextCompat.getColor(
                        requireContext(),
                        UikitR.color.grayscale_gray_6
                    ),
                    segmentHeight = min(value_previous, value_current),
                    segmentLength = 140f,
                    chart = this,
                    animator = animator,
                    viewPortHandler = viewPortHandler,
                    mRadius = 16
                )

            // The data is assigned after the renderer is replaced, and notifyDataSetChanged and
            // invalidate make the chart recompute and redraw with the new values.
            this.data = barDataOK
            notifyDataSetChanged()
            invalidate()
        }
    }


    private fun openCSVFile(intent: Intent) {
        // showCannotOpenCsvError is passed as the callback for when the intent cannot be opened;
        // it needs the view to still exist.
        IntentUtils.openIntent(intent, requireContext()) {
            showCannotOpenCsvError()
        }
    }

    private fun showCannotOpenCsvError() {
        HeraAlert.showError(
            view = this.requireView(),
            message = getString(R.string.supply_consumptions_cannot_open_csv_external_app)
        )
    }


    /**
     * Colours and texts on card1 follow the percentage change: only a value above 0 counts as
     * higher consumption, so 0 is shown as the better outcome. Null data hides the card.
     */
    private fun setupCardFaceComparison(
        consumptionDifference: Double,
        consumptionSummaryData: ConsumptionSummaryData?
    ) {
        if (consumptionSummaryData != null) {

            val isHigherConsumption = consumptionDifference > 0

            with(binding.card1){
                root.context.let {
                    materialCardView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it,
                            if (isHigherConsumption) UikitR.color.grayscale_gray_1 else UikitR.color.system_success_light
                        )
                    )
                }

                with(textViewPercentage){
                    // The headline shows the signed value and the comment shows the absolute one,
                    // so a change of -20 shows "-20%" in the cheering text and "20%" in the
                    // lower-consumption comment.
                    text = if (isHigherConsumption)
                        getString(
                            R.string.ddc_vs_you_and_others_percentage,
                            "${consumptionDifference.roundToInt()}%",
                        )
                    else
                        getString(
                            R.string.ddc_vs_you_cheering,
                            "${consumptionDifference.roundToInt()}%")
                    setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            if (isHigherConsumption) UikitR.color.grayscale_black else UikitR.color.services_environment_green_2
                        )
                    )
                }
                imgFace.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        if (isHigherConsumption) R.drawable.ic_smileface_n else R.drawable.ic_smileface_sp
                    )
                )
                textviewComment.text = getString(
                    if (isHigherConsumption) R.string.ddc_vs_you_higher_consumptions
                    else R.string.ddc_vs_you_lower_consumptions,
                    "${abs(consumptionDifference).roundToInt()}%")

                // Filling the card also reveals the chart and its captions and hides the first
                // spinner, so the chart stays hidden until real consumption data arrives.
                btnOpenGraph.isVisible = true
                root.isVisible = true
                binding.progressCircular1.isGone = true
                binding.horizontalTVTY.isVisible = true
                binding.horizontalTVPY.isVisible = true
                binding.horizontalBarChart.isVisible = true

            }
        }
        else {
            binding.card1.root.isGone = true
        }
    }

    /**
     * Starts the banner and tips requests and then the main data loading; each call launches new
     * coroutines, so calling it again adds another repeating loop next to the earlier ones.
     */
    fun fetchData(contractData: ContractData) {
        val bannerReq: RequestBanner =
            RequestBanner(
                bpCode = contractData.bpCode,
                contractID = contractData.contractId
            )

        val tipsReq: RequestTip = RequestTip(
            podOrPdrCode = contractData.podOrPdr,
            bpCode = contractData.bpCode
        )

        // Runs in the view model's scope, so the banner and tips requests continue if the view is
        // destroyed; they are called one after the other inside a single coroutine.
        viewModel.viewModelScope.launch {
            viewModel.fetchBannerData(bannerReq)
            viewModel.fetchTipsData(tipsReq)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels the sections on stop and starts them again on each
                // start.
                launchFetchData(this@DiaryfragmentVersusYou, contractData)
            }
        }
    }

    /**
     * Puts the date selector into its container, replacing any earlier one; commitNow runs the
     * transaction at once, so the child fragment exists when this method returns.
     */
    fun attachDateSelectorFragment(
        navArgs: DateSelectorViewModel.NavArgs,
        onDateChange: DateSelectorFragment.DateChange
    ) {
        childFragmentManager.beginTransaction()
            .replace(
                binding.fragmentDateSelector.id,
                DateSelectorFragment.newInstance(navArgs, onDateChange)
            )
            .commitNow()
    }

    /**
     * Only installs the click listener; contractData is captured now, while startData is read at
     * tap time.
     */
    fun openCalendar(contractData: ContractData) {

        binding.calendarFilter.setOnClickListener {

            // The selectable months run from the activation month to the deactivation month, or to
            // the current month when there is no deactivation date.
            if (contractData.deactivationDate ==null){sharedViewModelCalendario.updateYears(
                Pair(
                    YearMonth.of(contractData.activationDate.year, contractData.activationDate.month),
                    YearMonth.now()
                )
            )} else {
                sharedViewModelCalendario.updateYears(
                    Pair(
                        YearMonth.of(contractData.activationDate.year, contractData.activationDate.month),
                        YearMonth.of(contractData.deactivationDate.year, contractData.deactivationDate.month)
                    )
                )
            }

            val bottomSheet = BottomSheetCalendarioSceltaMultipla.newInstance(
                BottomSheetCalendarioSceltaMultipla.NavArgs(
                    startDate= startData,
                    supplyType= contractData.type
                )
            )

            // Shown on the child fragment manager, so it is tied to this fragment; results come
            // back through the shared view model observed in observeSelectedRange.
            bottomSheet.show(childFragmentManager, "BottomSheetCalendarioSceltaMultipla")
        }
    }

    /**
     * Turns each kind of calendar selection into a date range and period for the view model; null
     * values are skipped, and LiveData hands its latest value to each new observer, so a stored
     * selection is applied again when the view is recreated.
     */
    private fun observeSelectedRange() {

        sharedViewModelCalendario.selectedMonthRange.observe(viewLifecycleOwner) {
            if (it != null) {
                // A month range becomes first day to last day, for example March to May 2024 gives
                // 2024-03-01 to 2024-05-31; an open range keeps a null end date.
                val dateSelection =
                    DateSelection(
                        startDate = it.first.atDay(1),
                        endDate = it.second?.atEndOfMonth()
                    )
                viewModel.updateDateSelectorState(
                    period = SupplyConsumptionsPeriod2G.MONTH,
                    selection = dateSelection
                )
            }
        }



        sharedViewModelCalendario.selectedMonthYear.observe(viewLifecycleOwner) { selectedMonth ->
            if (selectedMonth != null) {
                // A single month is passed with the same date as start and end, still under the
                // MONTH period.
                val dateSelection =
                    DateSelection(
                        startDate = selectedMonth,
                        endDate = selectedMonth
                    )

                viewModel.updateDateSelectorState(
                    period = SupplyConsumptionsPeriod2G.MONTH,
                    selection = dateSelection
                )

            }
        }

        sharedViewModelCalendario.selectedYear.observe(viewLifecycleOwner) { selectedYear ->
            if (selectedYear != null) {
                // A year selection switches the period to YEAR and spans the year's first to last
                // day.
                viewModel.updateDateSelectorState(
                    period = SupplyConsumptionsPeriod2G.YEAR,
                    selection = DateSelection(
                        startDate = selectedYear.toFirstDayOfYear(),
                        endDate = selectedYear.toLastDayOfYear()
                    )
                )
            }
        }

    }

    fun setHorizontalChart(
        contractData: ContractData
    ) {
        // The button is hidden from accessibility services; TalkBack users reach the same date
        // range through the CSV button, which only acts when TalkBack is enabled.
        binding.card1.btnOpenGraph.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO


        binding.card1.btnOpenGraph.setOnClickListener {
            viewModel.trackSeeFullChartClick()

            val (chartStartDate, chartEndDate) = getDateSelectionForHorizontalChart()

            // The range is also stored in DateRangeManager as year-months before the comparison
            // dialog opens with the same dates.
            DateRangeManager.setDates(
                startMonth = chartStartDate?.toYearMonth(),
                endMonth = chartEndDate?.toYearMonth()
            )

            DDCConsumptionComparisonFragment.newInstance(
                contractData.contractId,
                startDate = chartStartDate,
                endDate = chartEndDate
            ).show(
                childFragmentManager,
                "Horizon"
            )
        }
    }

    /**
     * Chooses the range for the full chart and the CSV, checking the month selection first: a
     * single month gives no start and no end, a year selection starts one year before its end
     * date, and otherwise the current selection is used.
     */
    private fun getDateSelectionForHorizontalChart(): Pair<LocalDate?, LocalDate?> {
        val currentStartDate = viewModel.currentSelection.startDate
        val currentEndDate = viewModel.currentSelection.endDate

        val isMonthSelected = sharedViewModelCalendario.isMontlyPeriodSelected
        val isYearSelected = sharedViewModelCalendario.isYearlyPeriodSelected

        val chartStartDate = when {
            isMonthSelected -> null // Nessun inizio per un mese specifico
            isYearSelected -> currentEndDate?.minusYears(1) // Inizia un anno prima se si seleziona un anno
            else -> currentStartDate // Altrimenti, usa le date correnti
        }

        // The end date is dropped when a month is selected; for a year selection ending 2023-12-31
        // the pair is 2022-12-31 to 2023-12-31.
        val chartEndDate = currentEndDate?.let { (!isMonthSelected).ifTrue { it } }

        return chartStartDate to chartEndDate
    }
}
