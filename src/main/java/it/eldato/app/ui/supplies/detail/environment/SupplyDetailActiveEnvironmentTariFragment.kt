/*
 * A fragment that shows the details of an active environment (TARI) supply through three cards:
 * info, how to pay and services. The view model owns all state and exposes it as observable UI
 * states. The fragment observes these states and pushes each one into its card view. A tap on the
 * services card goes to the view model first, and comes back as a navigation event that opens the
 * services screen through a deep link.
 */
package it.eldato.app.ui.supplies.detail.environment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyDetailEnvTariActiveBinding
import it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTariViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyDetailActiveEnvironmentTariFragment :
    Hilt_SupplyDetailActiveEnvironmentTariFragment(R.layout.fragment_supply_detail_env_tari_active) {

    // region :: View binding
    private val binding by viewBinding(FragmentSupplyDetailEnvTariActiveBinding::bind)
    // endregion

    // region :: View model
    private val viewModel by viewModels<SupplyDetailActiveEnvironmentTariViewModel>()
    //  endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tap does not navigate here; the view model emits actionNavigateToServices, and the
        // observer below performs the navigation.
        binding.cardServices.setOnClickListener {
            viewModel.actionNavigateToServices()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observers are tied to viewLifecycleOwner, so no update reaches the binding after the
        // view is destroyed.
        viewModel.cardInfoUiState.observe(viewLifecycleOwner, this::setupCardInfoUiState)
        viewModel.cardHowToPayUiState.observe(viewLifecycleOwner, this::setupCardHowToPayUiState)
        viewModel.cardServicesUiState.observe(viewLifecycleOwner, this::setupCardServicesUiState)
        // The emitted value is ignored; any emission triggers navigation.
        viewModel.actionNavigateToServices.observe(viewLifecycleOwner) { this.navigateToServices() }
    }

    // region :: UI State
    private fun setupCardInfoUiState(uiState: HeraDetailCardUiState) {
        binding.cardDetailInfo.apply {
            setUiState(uiState)
            setReadSingleElementForAccessibility()
        }
    }

    private fun setupCardHowToPayUiState(uiState: HeraCardMessageUiState) {
        binding.cardMessageHowToPay.setUiState(uiState)
    }

    private fun setupCardServicesUiState(uiState: HeraDetailCardUiState) {
        binding.cardServices.setUiState(uiState)
    }

    // endregion

    // region :: Navigation
    private fun navigateToServices() {
        // NavController.navigate(Uri) throws IllegalArgumentException if no destination in the
        // graph matches this deep link.
        findNavController().navigate(Uri.parse(getString(R.string.deeplink_services)))
    }
    // endregion

    companion object {
        fun newInstance(
            navArgs: SupplyDetailActiveEnvironmentTariViewModel.NavArgs
        ): SupplyDetailActiveEnvironmentTariFragment =
            SupplyDetailActiveEnvironmentTariFragment().apply {
                // bundleOf throws IllegalArgumentException unless navArgs is a type a Bundle can
                // hold, such as Parcelable or Serializable.
                arguments = bundleOf("data" to navArgs)
            }
    }
}
