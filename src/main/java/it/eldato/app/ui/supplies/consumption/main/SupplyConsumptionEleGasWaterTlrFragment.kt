/*
 * Builds the consumption screen for a supply: a compact header, a period summary with a change
 * button, a selector, and two child containers of which only one is shown at a time. Each LiveData
 * of SupplyConsumptionEleGasWaterTlrViewModel observed in onAttachObservers drives one view
 * update, child fragment attach or bottom sheet. Taps and bottom sheet buttons go back to that
 * view model, while chosen periods and time ranges go to ConsumptionFiltersViewModel. Its
 * consumptionPeriodFilter is passed on to viewModel.actionFilterChange, so a new filter always
 * reaches the main view model through that observer.
 */
package it.eldato.app.ui.supplies.consumption.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyConsumptionEleGasWaterTlrBinding
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionChartViewModel
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionListViewModel
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionPeriodUiState
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionEleGasWaterTlrViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionChartFragment
import it.eldato.app.ui.supplies.consumption.list.ConsumptionListFragment
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetPeriodChoose
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetRadioGroup
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyConsumptionEleGasWaterTlrFragment :
    Hilt_SupplyConsumptionEleGasWaterTlrFragment(R.layout.fragment_supply_consumption_ele_gas_water_tlr),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /* --------------------------------------------
     * Companion
     * -------------------------------------------- */

    companion object {
        /**
         * Tags under which the child list and chart fragments are added, so a later attach can
         * find an existing instance in childFragmentManager and reuse it.
         */
        private const val TAG_FRAGMENT_LIST = "ConsumptionListFragment"
        private const val TAG_FRAGMENT_CHART = "ConsumptionChartFragment"

        /**
         * The navigation arguments are stored as a Parcelable under the key "data"; any code
         * reading this fragment's arguments must use that same key.
         */
        fun newInstance(
            navArgs: SupplyConsumptionEleGasWaterTlrViewModel.NavArgs,
        ): SupplyConsumptionEleGasWaterTlrFragment {
            return SupplyConsumptionEleGasWaterTlrFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", navArgs)
                }
            }
        }
    }

    /* --------------------------------------------
     * Fields
     * -------------------------------------------- */

    override val hasToolbar: Boolean = true

    /**
     * Only this class can change it, and nothing shown here sets it, so the screen keeps no
     * navigation bar.
     */
    override var hasNavigationBar: Boolean = false
        private set

    private val binding by viewBinding(FragmentSupplyConsumptionEleGasWaterTlrBinding::bind)

    private val viewModel: SupplyConsumptionEleGasWaterTlrViewModel by viewModels()

    private val consumptionFilterViewModel: ConsumptionFiltersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added in onCreate, so the view model follows the fragment's own lifecycle, not the
        // view's, and is registered once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    /* --------------------------------------------
     * Observe
     * -------------------------------------------- */

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Every observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
        // bound again to the new binding on re-creation.
        viewModel.headerData.observe(viewLifecycleOwner, ::attachHeaderFragment)
        viewModel.selectorUiState.observe(viewLifecycleOwner, ::setSelectorUiState)
        viewModel.consumptionsUiState.observe(viewLifecycleOwner, ::setupConsumptionPeriodUiState)
        viewModel.attachConsumptionListFragment.observe(viewLifecycleOwner, ::attachConsumptionListFragment)
        viewModel.attachConsumptionChartFragment.observe(viewLifecycleOwner, ::attachConsumptionChartFragment)
        viewModel.openSelectPeriodBottomSheet.observe(viewLifecycleOwner, ::openSelectPeriodBottomSheet)
        viewModel.openCustomizePeriodBottomSheet.observe(viewLifecycleOwner, ::openCustomizePeriodBottomSheet)
        viewModel.openNoConsumptionsBottomSheet.observe(viewLifecycleOwner, ::openNoConsumptionsBottomSheet)
        viewModel.canFilterConsumptions.observe(viewLifecycleOwner, ::setCanFilterConsumptions)
        // The filter view model is scoped to this fragment, and the bottom sheets below write into
        // it; each new period filter it emits is passed to the main view model.
        consumptionFilterViewModel.consumptionPeriodFilter.observe(
            viewLifecycleOwner,
            viewModel::actionFilterChange,
        )
    }

    private fun setCanFilterConsumptions(canFilter: Boolean) {
        // The flag is the inverse of canFilter: when filtering is not allowed, the period filter
        // container is put in business continuity mode.
        binding.businessContinuityContainerPeriodFilter.isOnBusinessContinuity = !canFilter
    }

    private fun attachHeaderFragment(navArgs: SupplyHeaderCompactViewModel.NavArgs) {
        replaceFragment(R.id.fragmentContainerHeader, SupplyHeaderCompactFragment.newInstance(navArgs))
    }

    private fun setupConsumptionPeriodUiState(uiState: ConsumptionPeriodUiState) {
        with(binding.periodLayout) {
            // The click listener is set again on every emission; each call replaces the previous
            // one, so only one listener is active.
            buttonChangePeriod.setOnClickListener { viewModel.actionSelectPeriod() }
            textViewLastPeriod.text = uiState.lastNumberOfPeriods
            textViewPeriodInterval.text = uiState.dateInterval
        }
    }

    private fun setSelectorUiState(uiState: List<HeraSelectorItemUiState>) {
        with(binding.selectorViewMode) {
            // Each tab selection is passed on to the view model, which decides whether the list or
            // the chart is attached.
            onTabItemSelectedListener = HeraSelector.OnTabItemSelected { viewModel.actionTabSelected(it) }
            setUiStateList(uiState)
        }
    }

    /**
     * An existing tagged list fragment is reused, so navArgs only matter the first time. For
     * example, list then chart then list: the second list attach finds the tag and keeps the first
     * instance with its first arguments.
     */
    private fun attachConsumptionListFragment(navArgs: ConsumptionListViewModel.NavArgs) {
        replaceFragment(
            binding.fragmentContainerConsumptionList.id,
            childFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST) as? ConsumptionListFragment
                ?: ConsumptionListFragment.newInstance(navArgs),
            TAG_FRAGMENT_LIST,
        )
        setListVisible()
    }

    private fun attachConsumptionChartFragment(navArgs: ConsumptionChartViewModel.NavArgs) {
        replaceFragment(
            binding.fragmentContainerConsumptionChart.id,
            childFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHART) as? ConsumptionChartFragment
                ?: ConsumptionChartFragment.newInstance(navArgs),
            TAG_FRAGMENT_CHART,
        )
        setChartVisible()
    }

    /**
     * The two helpers below keep exactly one of the two containers visible.
     */
    private fun setListVisible() {
        binding.fragmentContainerConsumptionList.visibility = View.VISIBLE
        binding.fragmentContainerConsumptionChart.visibility = View.GONE
    }

    private fun setChartVisible() {
        binding.fragmentContainerConsumptionList.visibility = View.GONE
        binding.fragmentContainerConsumptionChart.visibility = View.VISIBLE
    }

    /**
     * The radio group result goes to the filter view model, not the main one, and reaches the main
     * one through the filter observer. The link label and the second button go to the main view
     * model.
     */
    private fun openSelectPeriodBottomSheet(config: BottomSheetRadioGroupUiState) {
        val bottomSheet = HeraBottomSheetRadioGroup.newInstance(config)
        bottomSheet.onLinkLabelClicked = { viewModel.actionCustomizePeriod() }
        bottomSheet.setOnSecondButtonClickListener { viewModel.actionCancelPeriodSelection() }
        // The result listener is tied to viewLifecycleOwner, and showNow adds the sheet at once
        // rather than on a later frame.
        bottomSheet
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, newData ->
                consumptionFilterViewModel.actionPeriodChanged(newData)
            }
            .showNow(childFragmentManager, "selectPeriodBottomSheet")
    }

    /**
     * The from and to values picked here go to the filter view model as a time range, while back
     * is reported to the main view model.
     */
    private fun openCustomizePeriodBottomSheet(config: HeraBottomSheetPeriodChoose.Config) {
        val bottomSheet = HeraBottomSheetPeriodChoose.newInstance(config)
        bottomSheet.onBackListener = HeraBottomSheetPeriodChoose.OnBackListener { viewModel.actionCustomizePeriodBottomSheetBack() }
        bottomSheet
            .registerForResult { from, to ->
                consumptionFilterViewModel.actionTimeRangeChanged(from, to)
            }
            .showNow(childFragmentManager, "personalizePeriodBottomSheet")
    }

    /**
     * Shows a message only; no listener or result is registered for this sheet.
     */
    private fun openNoConsumptionsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .showNow(childFragmentManager, "NoConsumptionsBottomSheet")
    }
}
