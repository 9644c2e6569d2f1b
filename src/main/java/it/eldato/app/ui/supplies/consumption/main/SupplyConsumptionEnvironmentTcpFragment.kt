/*
 * Hosts a consumption screen made of a header fragment, a period drop-down chip, a view-mode
 * selector and one shared container that shows either a list or a chart child fragment. The view
 * model drives the screen through LiveData observed in onAttachObservers. Chip and selector picks
 * go back to the view model as actions, and it answers with new emissions. Only one child fragment
 * reference is kept at a time, and period changes reach only the chart child.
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
import it.eldato.app.databinding.FragmentSupplyConsumptionEnvironmentTcpBinding
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionEnvironmentTcpViewModel
import it.eldato.app.presentation.supplies.consumption.main.uiState.SupplyConsumptionEnvironmentTcpFilterPeriodUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment
import it.eldato.app.ui.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpFragment
import it.eldato.app.ui.supplies.consumption.list.environment.ConsumptionListEnvironmentTcpFragment
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState
import it.eldato.app.uikit.components.chip.HeraChipDropDown
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyConsumptionEnvironmentTcpFragment :
    Hilt_SupplyConsumptionEnvironmentTcpFragment(R.layout.fragment_supply_consumption_environment_tcp),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * The screen shows a toolbar but no navigation bar, and no shown code changes the flag after
     * construction.
     */
    override var hasNavigationBar: Boolean = false
        private set
    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentSupplyConsumptionEnvironmentTcpBinding::bind)
    private val viewModel: SupplyConsumptionEnvironmentTcpViewModel by viewModels()

    // fragments
    private var consumptionListFragment: ConsumptionListEnvironmentTcpFragment? = null
    private var consumptionChartFragment: ConsumptionChartEnvironmentTcpFragment? = null

    companion object {
        fun newInstance(navArgs: SupplyConsumptionEnvironmentTcpViewModel.NavArgs) =
            SupplyConsumptionEnvironmentTcpFragment().apply {
                arguments = Bundle().apply {
                    // The nav args are stored under the "data" key, so whatever reads them must
                    // use the same key.
                    putParcelable("data", navArgs)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered in onCreate rather than per view, so it is added once for
        // each fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when it is recreated.
        viewModel.headerData.observe(viewLifecycleOwner, ::attachHeaderFragment)
        viewModel.selectorUiState.observe(viewLifecycleOwner, ::setSelectorUiState)
        viewModel.consumptionPeriodUiState.observe(viewLifecycleOwner, ::setupConsumptionPeriodUiState)
        viewModel.attachConsumptionListFragment.observe(viewLifecycleOwner, ::attachConsumptionListFragment)
        viewModel.attachConsumptionChartFragment.observe(viewLifecycleOwner, ::attachConsumptionChartFragment)
        viewModel.onPeriodChange.observe(viewLifecycleOwner, ::onPeriodChange)
    }

    private fun attachHeaderFragment(navArgs: SupplyHeaderCompactViewModel.NavArgs) {
        // Each header emission puts a new header fragment instance in the container.
        replaceFragment(
            R.id.fragmentContainerHeader,
            SupplyHeaderCompactFragment.newInstance(navArgs)
        )
    }

    private fun setupConsumptionPeriodUiState(uiState: List<SupplyConsumptionEnvironmentTcpFilterPeriodUiState>) {
        // The typed conversion needs the period ui state to be a HeraChipDropDown.Item, and the
        // cast below relies on the chip holding only these items.
        binding.layoutPeriod.buttonChangePeriod.setData(uiState.toTypedArray<HeraChipDropDown.Item>())
        binding.layoutPeriod.buttonChangePeriod.onItemSelectedListener = object : HeraChipDropDown.OnItemSelected {
            override fun onChipDropdownItemSelected(view: View, item: Any): Boolean {
                viewModel.actionSelectPeriod(item as SupplyConsumptionEnvironmentTcpFilterPeriodUiState)
                return true
            }
        }
    }

    private fun setSelectorUiState(uiState: List<HeraSelectorItemUiState>) {
        binding.selectorViewMode.onTabItemSelectedListener = HeraSelector.OnTabItemSelected { viewModel.actionTabSelected(it) }
        binding.selectorViewMode.setUiStateList(uiState)
    }

    /**
     * For example, if the list shows and an emission arrives, the same list fragment is replaced
     * in and gets the new cards. After a chart emission the list reference is null, so the next
     * list emission creates a new one.
     */
    private fun attachConsumptionListFragment(uiState: List<HeraCardConsumptionDetailUiState>) {
        if (consumptionListFragment == null) {
            consumptionListFragment = ConsumptionListEnvironmentTcpFragment.newInstance()
            consumptionChartFragment = null
        }
        consumptionListFragment?.let { fragment ->
            replaceFragment(binding.fragmentContainer.id, fragment)
            // Card data is passed by a direct call on the instance rather than through arguments.
            fragment.setupConsumptionListUiState(uiState)
        }
    }

    private fun attachConsumptionChartFragment(navArgs: ConsumptionChartEnvironmentTcpViewModel.NavArgs) {
        if (consumptionChartFragment == null) {
            // The nav args reach the chart only when it is created; later chart emissions in chart
            // mode re-attach the existing instance and drop the new args.
            consumptionChartFragment = ConsumptionChartEnvironmentTcpFragment.newInstance(navArgs)
            consumptionListFragment = null
        }
        consumptionChartFragment?.let { fragment ->
            replaceFragment(binding.fragmentContainer.id, fragment)
        }
    }

    private fun onPeriodChange(period: SupplyEnvironmentTcpConsumptionYear) {
        // When the list is showing, the chart reference is null, so the change is dropped.
        consumptionChartFragment?.changePeriod(period)
    }
}
