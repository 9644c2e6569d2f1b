/*
 * Drives one supply's consumption detail screen by hosting child fragments for the chart, header,
 * legend and date selector, and by copying H2GInnerFragmentViewModel LiveData into views, cards
 * and navigation. When the view is created, the view model is refreshed and the child fragments
 * are attached. The observers registered in onAttachObservers then push each new state into the
 * views. User input flows back to the view model, which emits fresh state: period tabs, the header
 * unit menu, the date selector, the calendar bottom sheets, bar taps and CSV buttons. Calendar
 * picks come in through the activity-scoped SharedCalendarViewModel, whose selection is cleared
 * when the view is destroyed. A PFV contract also reveals an expandable fix-var section with its
 * own combined chart.
 */
package it.eldato.app.ui.supplies.detail.h2g

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.isTalkBackEnabled
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.androidutils.ui.view.setAccordionContentDescription
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gConsumptionInnerBinding
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.HeaderUiState
import it.eldato.app.presentation.supplies.detail.h2g.H2GInnerFragmentViewModel
import it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart.ChartDetailBottomSheet
import it.eldato.app.presentation.supplies.detail.h2g.uistate.ButtonCSVUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.ConsumptionBarBottomSheetFixVar
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.uistate.FixVarChartBarDetailUiState
import it.eldato.app.ui.fixBar.chart.model.CombinedChartDataUiState
import it.eldato.app.ui.offerh2g.model.H2GPosition
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionHeaderFragment
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionLegendFragment
import it.eldato.app.ui.supplies.consumption.chart.utils.setupInteractionSettings
import it.eldato.app.ui.supplies.consumption.chart.utils.setupXAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupYAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupAxlesFixVar
import it.eldato.app.ui.supplies.consumption.chart.utils.setupLayoutFixVar
import it.eldato.app.ui.supplies.consumption.chart.utils.setupRoundedBarRenderer
import it.eldato.app.ui.supplies.consumption.chart.utils.updateViewPortSettingsFixVar
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.HeraBottomSheetDialogCalendarSelectionM
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.monthly.HeraBottomSheetDialogCalendarMonth
import it.eldato.app.ui.supplies.detail.h2g.utils.TitleGenerator
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import it.eldato.app.uikit.components.snackbar.HeraAlert
import java.time.LocalDate
import java.time.YearMonth

/**
 * Hilt-injected fragment that also implements the bar-tap and CSV-button callback interfaces
 * declared by Chart2GFragment, so it receives both kinds of event from the embedded chart.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class H2GInnerFragment : Hilt_H2GInnerFragment(R.layout.fragment_hera_2g_consumption_inner), Chart2GFragment.OnBarSelectedListener, Chart2GFragment.OnButtonCSVListener {

    /**
     * Binds the layout passed to the constructor. Every view access below happens in view
     * callbacks or in observers tied to viewLifecycleOwner, so it runs only while a view exists.
     */
    private val binding by viewBinding(FragmentHera2gConsumptionInnerBinding::bind)

    /**
     * Scoped to this fragment, so each instance gets its own screen state.
     */
    private val viewModel: H2GInnerFragmentViewModel by viewModels()

    /**
     * Scoped to the activity, so the calendar bottom sheets shown from here share this instance
     * and report their picks through it.
     */
    private val sharedViewModelCalendar: SharedCalendarViewModel by activityViewModels()

    /**
     * Tracks whether the fix-var accordion is open. It starts collapsed and flips on every header
     * click.
     */
    private var isExpanded = false

    companion object {
        /**
         * Builds the fragment with its navigation arguments stored in a Bundle. Whatever reads
         * them back must use the same key.
         */
        fun newInstance(
            navArgs: H2GInnerFragmentViewModel.NavArgs
        ) = H2GInnerFragment().apply {
            arguments = Bundle().apply {
                // The parcelable is stored under the key "data". Renaming the key here breaks
                // every reader that uses the old name.
                putParcelable("data", navArgs)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the accordion description once for the collapsed state, so TalkBack has a label
        // before the first click.
        binding.expandFixVarConsumptions.layoutContainerAccordion.setAccordionContentDescription(
            isExpanded = isExpanded,
            title = binding.expandFixVarConsumptions.title.text
        )

        // Each click toggles the accordion: views swap first, then the flag flips, then the
        // description is rebuilt from the new flag.
        binding.expandFixVarConsumptions.layoutContainerAccordion.setOnClickListener {
            // Tracking runs before the toggle, on every click, whether the accordion is opening or
            // closing.
            viewModel.trackExpandedChartClick()
            // The branch reads the old state, so a true flag here means the accordion is being
            // collapsed.
            if (isExpanded) {
                binding.expandFixVarConsumptions.expandableLayout.visibility = View.GONE
                // Returns the arrow to 0° over 200 ms. Expanding turns it to 180°, so the arrow
                // always points by the current state.
                binding.expandFixVarConsumptions.arrowIcon.animate()
                    .rotation(0f)
                    .setDuration(200)
                    .start()
                // The plain title and the gradient title are never shown together. The gradient
                // one appears only while the accordion is open.
                binding.expandFixVarConsumptions.title.visibility = View.VISIBLE
                binding.expandFixVarConsumptions.titlemGradient.visibility = View.GONE
            } else {
                binding.expandFixVarConsumptions.expandableLayout.visibility = View.VISIBLE
                binding.expandFixVarConsumptions.arrowIcon.animate()
                    .rotation(180f)
                    .setDuration(200)
                    .start()
                binding.expandFixVarConsumptions.title.visibility = View.GONE
                binding.expandFixVarConsumptions.titlemGradient.visibility = View.VISIBLE
            }
            // Flipped only after the views change, so the description calls below see the state
            // the user now sees.
            isExpanded = !isExpanded

            // Rebuilt with the new flag, so the spoken label matches the open or closed state.
            binding.expandFixVarConsumptions.layoutContainerAccordion.setAccordionContentDescription(
                isExpanded = isExpanded,
                title = binding.expandFixVarConsumptions.title.text
            )
            // Announces the fresh description right away, because a click on this container does
            // not on its own make TalkBack read the change.
            binding.expandFixVarConsumptions.root.announceForAccessibility(binding.expandFixVarConsumptions.layoutContainerAccordion.contentDescription)
        }

        // Starts loading before the child fragments are attached. The results arrive later through
        // the observers.
        viewModel.refresh()

        attachChartFragment()

        // The header starts with no items. headerUiState later replaces them through updateHeader
        // on the same fragment.
        attachHeaderFragment(listOf())

        // Attaches the default legend with no contract type. The currentContract observer replaces
        // it once the contract is known.
        attachLegendFragment()

        // The CSV listener is set on the chart fragment looked up right after it was attached
        // here. Clicks reach onButtonCSVClicked below.
        binding.chartDetail.getFragment<Chart2GFragment>().setOnButtonCSVListener(this)
    }

    /**
     * Opens the detail sheet for a tapped bar. In the DAY period, a tap is ignored while the
     * bottom-sheet data has no first element, which is the same case the no-data card covers.
     */
    override fun onBarSelected(xLabel: String, yValue: Float, index: Int) {
        if(viewModel.consumptionPeriod == SupplyConsumptionsPeriod2G.DAY && viewModel.dataBottomSheet.value?.first == null) {
            return
        }
        // The label, value and bar index are forwarded as they are, with the Inner position so the
        // sheet knows which screen opened it.
        val sheet = ChartDetailBottomSheet.newInstance(xLabel, yValue, index, position =  H2GPosition.Inner)
        sheet.show(childFragmentManager, sheet.tag)
    }

    /**
     * The chart's CSV button starts the consumption CSV download. The fix-var section's button
     * calls a different action.
     */
    override fun onButtonCSVClicked() {
        viewModel.actionDownloadConsumptionCSV()
    }

    /**
     * Registers every observer for the current view. The base class's own setup runs first through
     * super.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        viewModel.isLoading.observe(viewLifecycleOwner) {
            isLoading(it)
        }

        // The base class helpers bind the shared progress and message indicators to this view
        // model.
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)

        // Each new list of period tabs is applied to the selector. Applying it also re-sends the
        // selected tab to the view model.
        viewModel.periodsSelectorUiState.observe(viewLifecycleOwner) { list ->
            setupPeriodSelectorUiState(list)
        }

        // Shows the no-data card only when the period is DAY and the pair's first value is null.
        // Every other non-null period hides the card. A null period leaves the card untouched.
        viewModel.dataBottomSheet.observe(viewLifecycleOwner) { pair ->
            viewModel.consumptionPeriod?.let { period ->
                if (period == SupplyConsumptionsPeriod2G.DAY && pair.first == null) {
                    // runCatching drops any exception from looking up or calling the legend
                    // fragment, so a missing or replaced legend cannot crash this observer.
                    kotlin.runCatching {
                        binding.fragmentContainerConsumptionLegend.getFragment<ConsumptionLegendFragment>().showNoDataCard(
                            showCard = true,
                        ) {
                            // Tapping the card records the click, then opens the detail sheet in
                            // no-data mode with no bar values.
                            viewModel.trackNoDataClick()
                            val sheet = ChartDetailBottomSheet.newInstance(position = H2GPosition.Inner, isNoDataCard = true)
                            sheet.show(childFragmentManager, sheet.tag)
                        }
                    }
                } else {
                    kotlin.runCatching {
                        binding.fragmentContainerConsumptionLegend.getFragment<ConsumptionLegendFragment>().showNoDataCard(
                            showCard = false,
                        )
                    }
                }
            }
        }

        // Reacts to the contract type. Only PFV reveals and sets up the fix-var section. Every
        // value, null included, rebuilds the legend for that type.
        viewModel.currentContract.observe(viewLifecycleOwner) { idbrim ->

            if (idbrim == IdBrimType.PFV) {
                // The fix-var section and its legend note are only made visible here and are never
                // hidden again in this class.
                binding.expandFixVarConsumptions.root.visibility = View.VISIBLE
                binding.fixVarConsumptionsLegendComment.visibility = View.VISIBLE
                // The legend note is a string resource parsed as legacy-mode HTML, so it can carry
                // markup.
                binding.fixVarConsumptionsLegendComment.text =
                    HtmlCompat.fromHtml(getString(R.string.hera_2g_fixvar_legend_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The chart setup runs on every PFV emission, and each run installs fresh
                // listeners in place of the old ones.
                setupFixVarChart()
            }

            attachLegendFragment(idbrim)
        }

        // Each combined-chart state fully reconfigures the fix-var chart and redraws it.
        viewModel.combinedChartUiState.observe(viewLifecycleOwner) { combinedChartViewItem ->
            setFixVarChartUiState(uiState = combinedChartViewItem)
        }

        viewModel.fixVarCurrentMonth.observe(viewLifecycleOwner) { currentMonth ->
            binding.expandFixVarConsumptions.expandableContentMonth.text = currentMonth
        }

        // Up to four legend entries, each an icon resource and a label, fill the fix-var legend
        // slots.
        viewModel.legendFixVarUiState.observe(viewLifecycleOwner) { list ->
            setupLegendUiState(list)
        }

        // Every emission opens a new fix-var bar detail sheet, committed at once with showNow.
        viewModel.fixVarBottomSheet.observe(viewLifecycleOwner) {
            showConsumptionBottomSheetDialog(it)
        }

        // Each date-selector config replaces the date selector fragment. It then reads that
        // fragment's initial selection, hands it to the chart, and rebuilds the calendar filter.
        viewModel.dateSelectorData.observe(viewLifecycleOwner) {
            attachDateSelectorFragment(it)
            // The initial selection is read straight after the replace, so the chart and the
            // calendar both start from the selector's own default.
            val initialSelection = binding.fragmentDateSelector.getFragment<DateSelectorFragment>().getInitialSelection()
            viewModel.setDateSelectionForChart(initialSelection)
            showCalendar(it.upperLimit, it.lowerLimit, viewModel.consumptionPeriod, initialSelection)
            // The date-change callback captures this emission's limits. Later date changes reuse
            // these bounds until a new config arrives.
            binding.fragmentDateSelector.getFragment<DateSelectorFragment>().onDateChange = object : DateSelectorFragment.DateChange {
                override fun onDateChange(selection: DateSelection) {
                    viewModel.setDateSelectionForChart(selection)
                    showCalendar(it.upperLimit, it.lowerLimit, viewModel.consumptionPeriod, selection)
                }
            }
        }

        // A null card state hides the manage card and a non-null one fills and shows it. The
        // loading toggle re-derives the same visibility.
        viewModel.cardManageUiState.observe(viewLifecycleOwner) { uiState ->
            setupCard(uiState)
        }

        viewModel.cardPnExploreUiState.observe(viewLifecycleOwner) { uiState ->
            setupCardPN(uiState)
        }

        // Chart data goes straight to the embedded chart fragment, which does the drawing.
        viewModel.barChartData.observe(viewLifecycleOwner) {
            binding.chartDetail.getFragment<Chart2GFragment>().updateChart(it)
        }

        // One CSV button state drives both the main chart's button and the fix-var button.
        viewModel.buttonCSVUiState.observe(viewLifecycleOwner) { uiState ->
            setButtonCSVUiState(uiState)
        }

        // A null contract triple becomes three nulls, so the title builder always gets a value.
        // The daily PUN data is passed as a function reference rather than as data.
        viewModel.currentContractType.observe(viewLifecycleOwner) {
            TitleGenerator.build(
                offerInfo = it ?: Triple(null, null, null),
                resources = resources,
                binding.textviewTitleManageOffer,
                binding.textViewSubTitleManageOffer,
                pnDailyData = viewModel::getDailyPUNData,
            )
        }

        // Each header state rebuilds the header. Its click handler stores the chosen unit, swaps
        // the legend for that unit, and, when the header menu is enabled and a period is set,
        // reloads the charts for it.
        viewModel.headerUiState.observe(viewLifecycleOwner) { headerItems ->
            binding.fragmentContainerConsumptionHeader.getFragment<ConsumptionHeaderFragment>().updateHeader(
                state = HeaderUiState(
                    items = headerItems,
                    showDropDownMenu = viewModel.showHeaderMenu,
                    currentUnit = viewModel.currentConsumptionUnit,
                    onClick = { consumptionUnit ->
                        viewModel.currentConsumptionUnit = consumptionUnit
                        when(consumptionUnit) {
                            // EURO builds a legend for that unit without the fix-var button.
                            ConsumptionUnit.EURO -> {
                                replaceFragment(
                                    binding.fragmentContainerConsumptionLegend.id,
                                    ConsumptionLegendFragment.newInstance(
                                        consumptionUnit = ConsumptionUnit.EURO,
                                        contractType = viewModel.getCurrentContractType(),
                                        isBonus = viewModel.currentBonus
                                    )
                                )
                                // The charts reload only when the header menu is shown and a
                                // period is known. Otherwise only the legend changes.
                                if(viewModel.showHeaderMenu) {
                                    viewModel.consumptionPeriod?.let { period ->
                                        viewModel.updateChartsWPUN(consumptionUnit, period)
                                    }
                                }
                            }
                            // ELECTRICITY also asks the new legend to show the fix-var button,
                            // depending on isFixVar.
                            ConsumptionUnit.ELECTRICITY -> {
                                replaceFragment(
                                    binding.fragmentContainerConsumptionLegend.id,
                                    ConsumptionLegendFragment.newInstance(
                                        consumptionUnit = ConsumptionUnit.ELECTRICITY,
                                        contractType = viewModel.getCurrentContractType(),
                                        isBonus = viewModel.currentBonus
                                    )
                                )
                                // Wrapped in runCatching, like the other legend lookups, so a
                                // lookup failure on the fresh legend is dropped silently.
                                kotlin.runCatching {
                                    binding.fragmentContainerConsumptionLegend.getFragment<ConsumptionLegendFragment>().showFixVarBtn(
                                        isFixVar = viewModel.isFixVar(),
                                        navigateToFixVar = { viewModel.navigateToFixVar() }
                                    )
                                }
                                if(viewModel.showHeaderMenu) {
                                    viewModel.consumptionPeriod?.let { period ->
                                        viewModel.updateChartsWPUN(consumptionUnit, period)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                )
            )
        }

        // Destructures the selection and date pair and passes it back to the view model as one
        // Pair.
        viewModel.dateSelectionData.observe(viewLifecycleOwner) { (selection, date) ->
            viewModel.dateSelectorData(Pair(selection, date))
        }

        // Each action LiveData below maps to one navigation action. All of them go through
        // H2GWrapperFragmentDirections rather than this fragment's own directions.
        viewModel.actionNavigateToFixVar.observe(viewLifecycleOwner) { navArgs ->
            navigateToFixVar(navArgs)
        }

        viewModel.actionNavigateToBDDiscountDetail.observe(viewLifecycleOwner) { navArgs ->
            navigateToBDDiscountDetail(navArgs)
        }

        viewModel.actionNavigateToBDFixedOfferDetail.observe(viewLifecycleOwner) { navArgs ->
            navigateToBDFDiscountDetail(navArgs)
        }

        viewModel.actionNavigateToGGFixedOfferDetail.observe(viewLifecycleOwner) { navArgs ->
            navigateToGGFixedDiscountDetail(navArgs)
        }

        viewModel.actionNavigateToGGDiscountDetail.observe(viewLifecycleOwner) { navArgs ->
            navigateToGGDiscountDetail(navArgs)
        }

        viewModel.actionNavigateToExplorePun.observe(viewLifecycleOwner) { navArgs ->
            navigateToExplorePun(navArgs)
        }

        viewModel.navigationToServiceError.observe(viewLifecycleOwner) { navArgs ->
            navigateToServiceError(navArgs)
        }

        // A ready CSV intent is opened with an external app. Failure shows an alert.
        viewModel.openCSVFile.observe(viewLifecycleOwner) {
            openCSVFile(it)
        }

        // The calendar observers are registered last, with the other observers, on the same view
        // lifecycle.
        calendarListener()
    }

    /**
     * The activity-scoped calendar model outlives this view, so its selection is reset when the
     * view goes away. The observers in calendarListener skip null values.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sharedViewModelCalendar.clearSelection()
    }

    /**
     * Installs the click action on the calendar filter for the given period. Each call replaces
     * the previous listener, so the last period handled decides which picker opens.
     */
    private fun showCalendar(upperLimit: LocalDate, lowerLimit: LocalDate, period: SupplyConsumptionsPeriod2G?, selection: DateSelection) {
        when (period) {
            // DAY and WEEK open the same sheet bounded by the limits. They differ only in the
            // title and in isDaySelection.
            SupplyConsumptionsPeriod2G.DAY -> {
                binding.calendarFilter.setOnClickListener {
                    HeraBottomSheetDialogCalendarSelectionM.newInstance(HeraBottomSheetDialogCalendarSelectionM.Config(
                        title = resources.getString(R.string.hera_2g_calendar_select_day),
                        calendarVerticalScrollUiState = HeraCalendarVerticalScrollUiState(
                            monthStart = YearMonth.from(lowerLimit),
                            monthEnd = YearMonth.from(upperLimit),
                            selection = selection,
                            lowerLimit = lowerLimit,
                            upperLimit = upperLimit
                        ),
                        startYear = lowerLimit.year,
                        endYear = upperLimit.year,
                        isDaySelection = true
                    )
                    ).show(childFragmentManager, "CalendarBottomSheet")

                }
            }
            SupplyConsumptionsPeriod2G.WEEK -> {
                binding.calendarFilter.setOnClickListener {
                    HeraBottomSheetDialogCalendarSelectionM.newInstance(HeraBottomSheetDialogCalendarSelectionM.Config(
                        title = resources.getString(R.string.hera_2g_calendar_select_week),
                        calendarVerticalScrollUiState = HeraCalendarVerticalScrollUiState(
                            monthStart = YearMonth.from(lowerLimit),
                            monthEnd = YearMonth.from(upperLimit),
                            selection = selection,
                            lowerLimit = lowerLimit,
                            upperLimit = upperLimit
                        ),
                        startYear = lowerLimit.year,
                        endYear = upperLimit.year,
                        isDaySelection = false
                    )
                    ).show(childFragmentManager, "CalendarBottomSheet")

                }
            }
            // MONTH sends the year-month range to the shared model at once, then sets the filter
            // to open the month picker at the selection's month.
            SupplyConsumptionsPeriod2G.MONTH -> {
                sharedViewModelCalendar.updateYears(Pair(
                    YearMonth.from(lowerLimit),
                    YearMonth.from(upperLimit)
                ))
                // Only the year and month of the selection's start date are kept. For example, a
                // start on the 15th of March opens the picker on March of that year.
                showMonthYearPicker(YearMonth.from(selection.startDate))
            }
            else -> {
                // Any other period, null included, opens a day sheet covering January to December
                // of the selection's start year, with no lower or upper limit passed to the
                // calendar state.
                binding.calendarFilter.setOnClickListener {
                    HeraBottomSheetDialogCalendarSelectionM.newInstance(HeraBottomSheetDialogCalendarSelectionM.Config(
                        title = resources.getString(R.string.hera_2g_calendar_select_day),
                        calendarVerticalScrollUiState = HeraCalendarVerticalScrollUiState(
                            monthStart = YearMonth.of(selection.startDate.year, 1),
                            monthEnd = YearMonth.of(selection.startDate.year, 12),
                            selection = selection
                        ),
                        startYear = lowerLimit.year,
                        endYear = upperLimit.year,
                        isDaySelection = true
                    )
                    ).show(childFragmentManager, "CalendarBottomSheet")

                }
            }
        }
    }

    /**
     * Feeds each non-null calendar pick back into the view model. Null values, such as those after
     * a cleared selection, are ignored.
     */
    private fun calendarListener() {
        sharedViewModelCalendar.selectedDay.observe(viewLifecycleOwner) { selectedDate ->
            selectedDate?.let {
                viewModel.updateDateSelectorData(selectedDate)
            }
        }
        sharedViewModelCalendar.selectedWeek.observe(viewLifecycleOwner) { selectedDate ->
            selectedDate?.let {
                // A week pick is a pair, and only its first element is passed on.
                viewModel.updateDateSelectorData(selectedDate.first)
            }
        }
        sharedViewModelCalendar.selectedMonthYear.observe(viewLifecycleOwner) { selectedDate ->
            selectedDate?.let {
                viewModel.updateDateSelectorData(selectedDate)
            }
        }
    }

    /**
     * Applies the tab list and forwards the already-selected tab. Later taps also record tracking
     * and switch the date selector's period.
     */
    private fun setupPeriodSelectorUiState(uiState: List<HeraSelectorItemUiState.Tab>) {
        binding.selectorPeriod.setUiStateList(uiState)
        // If more than one tab is flagged as selected, each one is forwarded in list order, so the
        // last one wins. No tracking or date-selector change happens on this path.
        uiState.forEach { if(it.isSelected) viewModel.actionConsumptionPeriodChanged(it) }
        binding.selectorPeriod.onTabItemSelectedListener = HeraSelector.OnTabItemSelected { selectedTab ->
            viewModel.actionConsumptionPeriodChanged(selectedTab)
            viewModel.trackPeriodChange(selectedTab.id)
            // The date selector must follow the tab's id, otherwise its ranges would stay on the
            // old period.
            binding.fragmentDateSelector.getFragment<DateSelectorFragment>().changePeriod(selectedTab.id)
        }
    }

    /**
     * Loading shows both progress indicators and hides the header, legend, chart and separator.
     * Finishing reverses all of them.
     */
    private fun isLoading(isLoading: Boolean) {
        binding.progressIndicator.visibility = if(isLoading) View.VISIBLE else View.GONE
        binding.progressIndicator2.visibility = if(isLoading) View.VISIBLE else View.GONE
        binding.fragmentContainerConsumptionHeader.visibility = if(isLoading) View.GONE else View.VISIBLE
        binding.fragmentContainerConsumptionLegend.visibility = if(isLoading) View.GONE else View.VISIBLE
        binding.chartDetail.visibility = if(isLoading) View.GONE else View.VISIBLE
        binding.chartSeparator.visibility = if(isLoading) View.GONE else View.VISIBLE
        // Card visibility does not depend on the loading flag. It follows only whether each card
        // state is currently non-null.
        updateCardVisibility()
    }

    /**
     * Reads the current LiveData values, so a card is shown whenever its state exists, even during
     * loading.
     */
    private fun updateCardVisibility() {
        val isVisibleManage = viewModel.cardManageUiState.value != null
        val isVisibleExplore = viewModel.cardPnExploreUiState.value != null
        binding.offerManageCard.visibility = if (isVisibleManage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.explorePNCard.visibility = if (isVisibleExplore) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The chart fragment gets the state first. The fix-var button then copies the enabled flag and
     * description.
     */
    private fun setButtonCSVUiState(uiState: ButtonCSVUiState) {
        binding.chartDetail.getFragment<Chart2GFragment>().setButtonCSVUiState(uiState)
        setButtonFixVarCSVUiState(uiState)
    }

    /**
     * Only the enabled flag and content description are applied. The click handler is set in
     * setupFixVarChart.
     */
    fun setButtonFixVarCSVUiState(uiState: ButtonCSVUiState) {
        with(binding.expandFixVarConsumptions.buttonChartFixVarCSV) {
            isEnabled = uiState.isEnabled
            contentDescription = uiState.contentDescription
        }
    }

    /**
     * A null state hides the card. The PN and fix-var flags are derived from
     * getCurrentContractType().
     */
    private fun setupCard(uiState: Hera2gCardChangeDetailUiState?) {
        if (uiState != null) {
            with(binding.offerManageCard) {
                setupCard(
                    uiState = uiState,
                    offername = viewModel.offerName,
                    isFlat = viewModel.isOfferFlat,
                    isPun = viewModel.getCurrentContractType() == IdBrimType.PN,
                    isPfv = viewModel.getCurrentContractType() == IdBrimType.PFV,
                )
                // Visibility is set after the card content, so the card never appears empty.
                visibility = View.VISIBLE
            }
        } else {
            binding.offerManageCard.visibility = View.GONE
        }
    }

    /**
     * Configures the fix-var chart and its CSV button. It runs on each PFV contract emission,
     * before combined data is applied.
     */
    private fun setupFixVarChart() {
        with(binding.expandFixVarConsumptions.fixVarMonthlyConsumptionChart) {
            // Sets the literal label text used by the chart.
            setLabelName("Fascia")
            setupLayoutFixVar()
            setupInteractionSettings()
            setupRoundedBarRenderer(resources)
            // A tapped bar's x value, truncated to an Int, becomes the bar index sent to the view
            // model. For example, x = 2.0 selects index 2. Null entries and deselection do
            // nothing.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e == null) return
                    viewModel.selectedBar(e.x.toInt())
                }
                override fun onNothingSelected() {}
            })
        }

        with(binding.expandFixVarConsumptions.buttonChartFixVarCSV) {
            // Marks the view as a button for accessibility services, whatever its view type.
            setAccessibilityRole(AccessibilityRoleType.BUTTON)
            setOnClickListener {
                val context = requireContext()
                // The download starts from this click only while TalkBack is active
                val isAccessibilityEnabled = isTalkBackEnabled(context)
                if (isAccessibilityEnabled) {
                    viewModel.actionDownloadThresholdCSV()
                }
            }
        }
    }

    /**
     * showNow commits the sheet synchronously. The tag identifies it in the child fragment
     * manager.
     */
    private fun showConsumptionBottomSheetDialog(uiState: FixVarChartBarDetailUiState) {
        ConsumptionBarBottomSheetFixVar.newInstance(uiState).showNow(childFragmentManager, "consumptionDetailBottomSheet")
    }

    /**
     * Rebuilds the fix-var chart from the state: axis labels, two bars per stack, the Y-axis unit,
     * the data, then axes and viewport sized by the label count. It finishes with a redraw.
     */
    private fun setFixVarChartUiState(uiState: CombinedChartDataUiState) {
        val chartFixVar = binding.expandFixVarConsumptions.fixVarMonthlyConsumptionChart

        // The labels go in both as the axis formatter array and as the chart's own label list, so
        // both stay in step.
        chartFixVar.setupXAxisLabels(uiState.xAxisLabelList.toTypedArray())
        chartFixVar.labels = uiState.xAxisLabelList
        chartFixVar.stackedBarNumber = 2
        chartFixVar.setupYAxisLabels(uiState.consumptionUnit)
        chartFixVar.data = uiState.combinedData
        // The label count drives the axis layout. For example, six labels lay out six slots.
        chartFixVar.setupAxlesFixVar(resources, uiState.xAxisLabelList.size, false)
        chartFixVar.updateViewPortSettingsFixVar()
        // invalidate redraws the chart with all the settings above applied at once.
        chartFixVar.invalidate()
    }

    private fun openCSVFile(intent: Intent) {
        // IntentUtils decides whether the intent can be opened. The trailing lambda only shows the
        // error alert.
        IntentUtils.openIntent(intent, requireContext()) {
            showCannotOpenCsvError()
        }
    }

    /**
     * Shows an error alert on this fragment's root view with the localized cannot-open-CSV text.
     */
    private fun showCannotOpenCsvError() {
        HeraAlert.showError(requireView(), getString(R.string.supply_consumptions_cannot_open_csv_external_app))
    }

    /**
     * Fills four fixed legend slots by position. Entries past the fourth are ignored. A missing
     * entry passes null text and icon 0; with two entries, for example, slots three and four get
     * nothing.
     */
    private fun setupLegendUiState(legends: List<Pair<Int, String>>) {
        val legendItem1 = binding.expandFixVarConsumptions.textViewLegendItem1
        val legendItem2 = binding.expandFixVarConsumptions.textViewLegendItem2
        val legendItem3 = binding.expandFixVarConsumptions.textViewLegendItem3
        val legendItem4 = binding.expandFixVarConsumptions.textViewLegendItem4
        legendItem1.setTextOrHide(legends.getOrNull(0)?.second)
        legendItem2.setTextOrHide(legends.getOrNull(1)?.second)
        legendItem3.setTextOrHide(legends.getOrNull(2)?.second)
        legendItem4.setTextOrHide(legends.getOrNull(3)?.second)
        // Imposta le icone se possibili
        legendItem1.setLegendItemIcon(legends.getOrNull(0)?.first ?: 0)
        // 0 as a compound-drawable resource means no icon, so an empty slot loses any previous
        // icon.
        legendItem2.setLegendItemIcon(legends.getOrNull(1)?.first ?: 0)
        legendItem3.setLegendItemIcon(legends.getOrNull(2)?.first ?: 0)
        legendItem4.setLegendItemIcon(legends.getOrNull(3)?.first ?: 0)
    }

    /**
     * Sets or clears only the start drawable and leaves the top, end and bottom empty.
     */
    private fun TextView.setLegendItemIcon(@DrawableRes iconResId: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
    }

    /**
     * Replaces the calendar filter's click action with a month picker that opens on the given
     * month.
     */
    private fun showMonthYearPicker(date: YearMonth) {
        binding.calendarFilter.setOnClickListener {
            HeraBottomSheetDialogCalendarMonth(resources.getString(R.string.hera_2g_calendar_select_month), date)
                .show(childFragmentManager,"CalendarMonthBottomSheet")
        }
    }

    /**
     * Same show or hide rule as the manage card: null hides the PN explore card.
     */
    private fun setupCardPN(uiState: Hera2GCardPNUiState?) {
        if (uiState != null) {
            with(binding.explorePNCard) {
                setupCard(
                    uiState = uiState
                )
                visibility = View.VISIBLE
            }
        } else {
            binding.explorePNCard.visibility = View.GONE
        }
    }

    /**
     * Replaces whatever date selector was in the container with a new one built from these
     * arguments.
     */
    private fun attachDateSelectorFragment(navArgs: DateSelectorViewModel.NavArgs) {
        replaceFragment(binding.fragmentDateSelector.id, DateSelectorFragment.newInstance(navArgs))
    }

    /**
     * With a contract type, attaches an ELECTRICITY legend for that type and offers the fix-var
     * button. With null, attaches a legend with no contract and no button.
     */
    private fun attachLegendFragment(idbrim: IdBrimType? = null) {
        idbrim?.let {
            replaceFragment(
                binding.fragmentContainerConsumptionLegend.id,
                ConsumptionLegendFragment.newInstance(
                    consumptionUnit = ConsumptionUnit.ELECTRICITY,
                    contractType = idbrim,
                    isBonus = viewModel.currentBonus
                )
            )
            // runCatching again guards the lookup of the just-replaced legend fragment.
            kotlin.runCatching {
                binding.fragmentContainerConsumptionLegend.getFragment<ConsumptionLegendFragment>().showFixVarBtn(
                    isFixVar = viewModel.isFixVar(),
                    navigateToFixVar = { viewModel.navigateToFixVar() }
                )
            }
        }?:kotlin.run {
            replaceFragment(binding.fragmentContainerConsumptionLegend.id, ConsumptionLegendFragment.newInstance(
                consumptionUnit = ConsumptionUnit.ELECTRICITY,
                contractType = null,
                isBonus = viewModel.currentBonus
            ))
        }
    }

    /**
     * Replaces the header container's fragment with a new header holding these items.
     */
    private fun attachHeaderFragment(headerItems: List<HeaderUiState.Item>) {
        replaceFragment(binding.fragmentContainerConsumptionHeader.id, ConsumptionHeaderFragment.newInstance(headerItems))
    }

    /**
     * Attaches a fresh chart fragment. Later chart updates and the CSV listener look it up from
     * this container.
     */
    private fun attachChartFragment() {
        replaceFragment(binding.chartDetail.id, Chart2GFragment.newInstance())
    }

    private fun navigateToFixVar(navArgs: FixVarMonthlyConsumptionsViewModel.NavArgs) {
        navigateTo(H2GWrapperFragmentDirections.toFixBarGrafico2(navArgs))
    }

    private fun navigateToBDDiscountDetail(navArgs: BDDiscountDetailViewModel.NavArgs) {
        navigateTo(H2GWrapperFragmentDirections.toBDDetail(navArgs))
    }

    private fun navigateToBDFDiscountDetail(navArgs: BDFixedOfferDetailViewModel.NavArgs) {
        navigateTo(H2GWrapperFragmentDirections.toBDFixedDetail(navArgs))
    }

    private fun navigateToGGFixedDiscountDetail(navArgs: GGFixedOfferDetailViewModel.NavArgs) {
        navigateTo(H2GWrapperFragmentDirections.toGGFixedDetail(navArgs))
    }

    private fun navigateToGGDiscountDetail(navArgs: GGDiscountDetailViewModel.NavArgs) {
        navigateTo(H2GWrapperFragmentDirections.toGGDetail(navArgs))
    }

    private fun navigateToExplorePun(navArgs: PNExplorePunViewModel.NavArgs) {
        navigateTo(H2GWrapperFragmentDirections.toPNExplore(navArgs))
    }

    /**
     * The service-error path uses its own named action on the wrapper's directions.
     */
    private fun navigateToServiceError(navArgs: MessageViewModel.NavArgs) {
        navigateTo(H2GWrapperFragmentDirections.actionHourlyConsumptionToServiceErrorBD(navArgs))
    }

}
