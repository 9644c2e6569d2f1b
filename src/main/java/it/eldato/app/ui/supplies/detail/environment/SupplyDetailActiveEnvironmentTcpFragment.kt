/*
 * Shows the detail screen of an active environment supply, with a consumption chart, a services
 * card, an equipment card and buttons for the consumption list and supply management. Clicks only
 * forward to view model actions, and the view model answers through observed streams. Those
 * streams set the card states, embed the chart as a child fragment, and trigger navigation. So a
 * tap travels from a listener to a view model action, then to an emitted value, then to a handler
 * here.
 */
package it.eldato.app.ui.supplies.detail.environment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyDetailEnvTcpActiveBinding
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTcpViewModel
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpFragment
import it.eldato.app.ui.supplies.detail.SupplyDetailFragmentDirections
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

/**
 * The annotation makes the Hilt-named class the direct superclass and names the base fragment as
 * the real parent, so the fragment can receive injected dependencies.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyDetailActiveEnvironmentTcpFragment :
    Hilt_SupplyDetailActiveEnvironmentTcpFragment(R.layout.fragment_supply_detail_env_tcp_active) {

    companion object {
        fun newInstance(navArgs: SupplyDetailActiveEnvironmentTcpViewModel.NavArgs) =
            SupplyDetailActiveEnvironmentTcpFragment()
                .apply {
                    arguments = Bundle().apply {
                        // The navigation arguments are stored as a Parcelable under the key
                        // "data", so any code that reads them back must use this same key.
                        putParcelable("data", navArgs)
                    }
                }
    }

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not the
     * fragment's removal.
     */
    private val viewModel: SupplyDetailActiveEnvironmentTcpViewModel by viewModels()
    /**
     * The binding is only usable between view creation and view destruction.
     */
    private val binding by viewBinding(FragmentSupplyDetailEnvTcpActiveBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonConsumptionList.setOnClickListener {
            viewModel.actionNavigateToConsumption()
        }
        // The card listeners are set here and set again in the UI state setup methods after each
        // state update, always calling the same action.
        binding.cardServices.setOnClickListener {
            viewModel.actionCardServicesClick()
        }
        binding.cardEquipements.setOnClickListener {
            viewModel.actionCardEquipmentsClick()
        }
        binding.buttonManageSupply.setOnClickListener {
            viewModel.actionNavigateToSupplyManage()
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again when the view is recreated.
     */
    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()
        // The base fragment helpers connect the view model's message, progress and error outputs
        // to shared indicators.
        bindMessageIndicatorTo(this)
        bindProgressIndicatorTo(this)
        bindBusinessContinuityMessageErrorTo(this)
        attachConsumptionChartFragment.observe(viewLifecycleOwner, ::attachConsumptionChartFragment)
        cardEquipmentUiState.observe(viewLifecycleOwner, ::setupCardEquipmentUiState)
        cardServicesUiState.observe(viewLifecycleOwner, ::setupCardServicesUiState)
        navigateToServices.observe(viewLifecycleOwner, ::navigateToServices)
        navigateToEquipments.observe(viewLifecycleOwner, ::navigateToEquipments)
        navigateToConsumptions.observe(viewLifecycleOwner, ::navigateToConsumptions)
        navigateToSupplyManage.observe(viewLifecycleOwner, ::navigateToSupplyManage)
    }

    /**
     * Each emitted value builds a fresh chart fragment from its arguments and places it in the
     * consumption container.
     */
    private fun attachConsumptionChartFragment(navArgs: ConsumptionChartEnvironmentTcpViewModel.NavArgs) {
        replaceFragment(
            binding.fragmentContainerConsumption.id,
            ConsumptionChartEnvironmentTcpFragment.newInstance(navArgs),
        )
    }

    private fun setupCardServicesUiState(uiState: HeraDetailCardUiState) {
        binding.cardServices.setUiState(uiState)
        // The listener is set again after setUiState, keeping the tap wired to the services action
        // whatever state was applied.
        binding.cardServices.setOnClickListener {
            viewModel.actionCardServicesClick()
        }
    }

    private fun setupCardEquipmentUiState(uiState: HeraDetailCardUiState) {
        binding.cardEquipements.setUiState(uiState)
        binding.cardEquipements.setOnClickListener {
            viewModel.actionCardEquipmentsClick()
        }
    }

    /**
     * Uses the actions defined for the supply detail destination, not actions of its own.
     */
    private fun navigateToConsumptions(navArgs: SupplyConsumptionViewModel.NavArgs) {
        navigateTo(SupplyDetailFragmentDirections.toSupplyConsumption(navArgs))
    }

    private fun navigateToSupplyManage(navArgs: SupplyManageViewModel.NavArgs) {
        navigateTo(SupplyDetailFragmentDirections.toSupplyManageFragment(navArgs))
    }

    private fun navigateToServices(navArgs: ServiceViewModel.NavArgs) {
        // A global action opens the service graph, so it can be reached from any destination.
        navigateTo(MainGraphDirections.actionGlobalToServiceGraph(navArgs))
    }

    private fun navigateToEquipments(navArgs: EquipmentViewModel.NavArgs) {
        navigateTo(SupplyDetailFragmentDirections.toEquipments(navArgs))
    }
}
