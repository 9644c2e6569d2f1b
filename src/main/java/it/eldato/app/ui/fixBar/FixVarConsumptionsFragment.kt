/*
 * Builds a FixVar consumptions screen with a header, a selector that swaps chart and list child
 * fragments in one shared container, and a period label whose button opens a multi-month calendar
 * bottom sheet. The fragment-scoped view model pushes what to show through LiveData observed here.
 * An activity-scoped calendar view model carries the chosen range and card id between this screen
 * and the bottom sheet. A preselected period of 4, 8 or 12 months is turned into a month range
 * pushed into that shared model, whose observers rewrite the period texts. Because the shared
 * model outlives this fragment, its selection is cleared in onDestroy.
 */
package it.eldato.app.ui.fixBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toLastDayOfMonth
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentFixBarConsumtionsBinding
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.fixVar.chart.FixVarConsumptionsChartViewModel
import it.eldato.app.presentation.fixVar.list.FixVarConsumptionsListViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment
import it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet.BottomSheetCalendarioSceltaMultipla
import it.eldato.app.ui.fixBar.chart.FixVarConsumptionsChartFragment
import it.eldato.app.ui.fixBar.list.FixVarConsumptionsListFragment
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Hilt generates Hilt_FixVarConsumptionsFragment as the superclass on top of HeraBaseFragment, so
 * the view models are resolved through Hilt.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class FixVarConsumptionsFragment :
    Hilt_FixVarConsumptionsFragment(),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    companion object {
        /**
         * The tag lets attachConsumptionChartFragment find a chart fragment already in
         * childFragmentManager and reuse it.
         */
        const val TAG_FRAGMENT_CHART = "ConsumptionFixVarChartDetailFragment"
    }

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: FragmentFixBarConsumtionsBinding? = null
    private val binding get() = _binding!!

    override val hasNavigationBar: Boolean = false
    override val hasToolbar = true

    private val viewModel: FixVarConsumptionsViewModel by viewModels()

    /**
     * Activity-scoped, so the bottom sheet shown from this fragment gets the same instance and its
     * selection stays alive after this fragment goes away.
     */
    private val sharedViewModelCalendario: SharedCalendarViewModel by activityViewModels()

    /**
     * Renders the day, the short Italian month name and the four-digit year.
     */
    private val periodPattern = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ITALIAN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives this fragment's lifecycle events from here on, so it must
        // implement a lifecycle observer interface.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentFixBarConsumtionsBinding
        .inflate(inflater, container, false)
        .also { _binding = it }.root

    override fun onDestroy() {
        // Without this, the next opening of the screen would start from the previous range and
        // card still held by the activity-scoped model.
        sharedViewModelCalendario.clearSelection()
        super.onDestroy()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        // Every observer uses viewLifecycleOwner, so callbacks stop before onDestroyView nulls
        // _binding.
        viewModel.selectorUiState.observe(viewLifecycleOwner) { setSelectorUiState(it) }
        viewModel.attachConsumptionChartFragment.observe(viewLifecycleOwner) { attachConsumptionChartFragment(it) }
        viewModel.headerData.observe(viewLifecycleOwner) { attachHeaderFragment(it) }
        viewModel.consumptionsRange.observe(viewLifecycleOwner) { openCalendar(it) }
        viewModel.preselectedPeriod.observe(viewLifecycleOwner) { putPreselectedPeriod(it) }

        sharedViewModelCalendario.selectedMonthRange.observe(viewLifecycleOwner) { range ->
            if (range != null) {
                // The start month's first day is used, and a null end month falls back to the last
                // day of the month before today's. For example, a range from January to April
                // gives 1 January to 30 April.
                val dataInizio = LocalDate.of(range.first.year, range.first.month, 1)

                val dataFine = range.second
                    ?.let { LocalDate.of(it.year, it.month, 1).toLastDayOfMonth() }
                    ?: LocalDate.now().minusMonths(1).toLastDayOfMonth()

                binding.periodLayout.textViewPeriodInterval.setTextColor(
                    resources.getColor(
                        it.eldato.app.uikit.R.color.grayscale_gray_5,
                        null,
                    ),
                )
                // The whole formatted string is lowercased, month names included.
                binding.periodLayout.textViewPeriodInterval.text =
                    resources.getString(R.string.fix_var_period, dataInizio.format(periodPattern), dataFine.format(periodPattern)).lowercase()
            }
        }

        // Recuperare range from Bottoshet
        sharedViewModelCalendario.selectedMonthYear.observe(viewLifecycleOwner) { date ->
            if (date != null) {
                // A single selected month covers its first through last day.
                val dataInizio = date.toFirstDayOfMonth()
                val dataFine = date.toLastDayOfMonth()

                binding.periodLayout.textViewPeriodInterval.setTextColor(
                    resources.getColor(
                        it.eldato.app.uikit.R.color.grayscale_gray_5,
                        null,
                    ),
                )
                binding.periodLayout.textViewPeriodInterval.text =
                    resources.getString(R.string.fix_var_period, dataInizio.format(periodPattern), dataFine.format(periodPattern)).lowercase()
            }
        }

        sharedViewModelCalendario.currentSelectedCard.observe(viewLifecycleOwner) { id ->
            when (id) {
                // Ids 1 to 3 match the 4, 8 and 12 month presets set in putPreselectedPeriod, and
                // 4 is a custom range; any other id leaves the label unchanged.
                1 -> binding.periodLayout.textViewLastPeriod.text = "Ultimi 4 mesi"
                2 -> binding.periodLayout.textViewLastPeriod.text = "Ultimi 8 mesi"
                3 -> binding.periodLayout.textViewLastPeriod.text = "Ultimi 12 mesi"
                4 -> binding.periodLayout.textViewLastPeriod.text = "Periodo personalizzato"
            }
        }

        viewModel.attachConsumptionListFragment.observe(viewLifecycleOwner) { attachConsumptionListFragment(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun putPreselectedPeriod(periodAndRange: Pair<Int, DateSelection>) {
        // The first value is the month count. The range ends on the month of endDate and starts
        // count minus one months earlier, both inclusive, so 4 with an end in June gives March to
        // June. A null endDate or any other count changes nothing.
        when (periodAndRange.first) {
            4 -> {
                periodAndRange.second.endDate?.let {
                    val startDate = YearMonth.of(it.year, it.monthValue).minusMonths(3)
                    val endDate = YearMonth.of(it.year, it.monthValue)

                    sharedViewModelCalendario.selectMonthRange(startDate, endDate)
                    // Both the observable card and the plain selectedCard property are set, so the
                    // label observer and later readers of selectedCard agree.
                    sharedViewModelCalendario.setCurrentSelectedCard(1)
                    sharedViewModelCalendario.selectedCard = 1
                }
            }
            8 -> {
                periodAndRange.second.endDate?.let {
                    val startDate = YearMonth.of(it.year, it.monthValue).minusMonths(7)
                    val endDate = YearMonth.of(it.year, it.monthValue)

                    sharedViewModelCalendario.selectMonthRange(startDate, endDate)
                    sharedViewModelCalendario.setCurrentSelectedCard(2)
                    sharedViewModelCalendario.selectedCard = 2
                }
            }
            12 -> {
                periodAndRange.second.endDate?.let {
                    val startDate = YearMonth.of(it.year, it.monthValue).minusMonths(11)
                    val endDate = YearMonth.of(it.year, it.monthValue)

                    sharedViewModelCalendario.selectMonthRange(startDate, endDate)
                    sharedViewModelCalendario.setCurrentSelectedCard(3)
                    sharedViewModelCalendario.selectedCard = 3
                }
            }
        }
    }

    private fun setSelectorUiState(uiState: List<HeraSelectorItemUiState>) {
        // The listener is reassigned on every emission and forwards each tab choice to the view
        // model.
        binding.selectorViewMode.onTabItemSelectedListener = HeraSelector.OnTabItemSelected { viewModel.actionTabSelected(it) }
        binding.selectorViewMode.setUiStateList(uiState)
    }

    private fun attachConsumptionChartFragment(navArgs: FixVarConsumptionsChartViewModel.NavArgs) {
        // An existing chart fragment is reused as is, and the new navArgs are then ignored.
        val chartFragment = (childFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHART) as? FixVarConsumptionsChartFragment)
            ?: FixVarConsumptionsChartFragment.newInstance(navArgs)
        replaceFragment(binding.fragmentContainerConsumption.id, chartFragment, TAG_FRAGMENT_CHART)
    }

    private fun attachHeaderFragment(navArgs: SupplyHeaderCompactViewModel.NavArgs) {
        val headerFragment = SupplyHeaderCompactFragment.newInstance(navArgs)
        // A fresh header fragment replaces the previous one on every emission.
        replaceFragment(R.id.fragmentContainerHeaderFixVar, headerFragment)
    }

    private fun openCalendar(range: DateSelection) {
        // The calendar does not open here. The click listener captures the latest range, and each
        // new emission replaces it.
        binding.periodLayout.buttonChangePeriod.setOnClickListener {
            viewModel.trackChangePeriodClick()
            // The click is tracked even when endDate is null, but then no bottom sheet opens.
            range.endDate?.let {
                // The shared model gets the full start and end months before the sheet is shown,
                // while endDate serves as both the sheet's startDate and fixvarEndRange.
                sharedViewModelCalendario.updateYears(Pair(YearMonth.of(range.startDate.year, range.startDate.month), YearMonth.of(it.year, it.month)))
                BottomSheetCalendarioSceltaMultipla.newInstance(
                    BottomSheetCalendarioSceltaMultipla.NavArgs(
                        startDate = it,
                        isFixVar = true,
                        fixvarEndRange = it,
                    ),
                ).show(
                    childFragmentManager,
                    "BottomSheetCalendarioSceltaMultipla",
                )
            }
        }
    }

    private fun attachConsumptionListFragment(navArgs: FixVarConsumptionsListViewModel.NavArgs) {
        // A new list fragment is added without a tag. It replaces the chart in the same container,
        // so switching back finds no tagged chart and builds a new one from navArgs.
        val fragment = FixVarConsumptionsListFragment.newInstance(navArgs)
        replaceFragment(binding.fragmentContainerConsumption.id, fragment)
    }
}
