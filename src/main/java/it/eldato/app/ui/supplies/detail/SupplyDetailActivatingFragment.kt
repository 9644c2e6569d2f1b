/*
 * Shows the activation progress of a supply as a steps card, together with a support card. The
 * fragment observes the view model's LiveData with the view lifecycle owner, so updates only reach
 * the bindings while the view exists. A tap on the support card goes to the view model, and any
 * deeplink it emits comes back through navigateToDeeplink and is opened with navigateTo.
 * newInstance passes the arguments under the same "data" key that the navigation directions use.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyDetailActivatingBinding
import it.eldato.app.presentation.supplies.detail.SupplyDetailActivatingViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.supply.steps.uiState.HeraCardStepsUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyDetailActivatingFragment : Hilt_SupplyDetailActivatingFragment(R.layout.fragment_supply_detail_activating) {

    private val binding by viewBinding(FragmentSupplyDetailActivatingBinding::bind)

    /**
     * The view model is scoped to this fragment instance through viewModels.
     */
    private val viewModel by viewModels<SupplyDetailActivatingViewModel>()

    companion object {
        // This is for hosts that create the fragment directly rather than through a navigation
        // action, with the arguments packed the same way.
        fun newInstance(navArgs: SupplyDetailActivatingViewModel.NavArgs) = SupplyDetailActivatingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", navArgs)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // These bind the shared message and progress indicators of the base fragment to this view
        // model before the screen-specific observers are added.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.cardActivatingUiState.observe(
            viewLifecycleOwner
        ) {
            setupStepsCard(it)
        }

        viewModel.cardSupportUiState.observe(viewLifecycleOwner) {
            binding.cardSupport.setUiState(it)
        }

        // Navigation is triggered from the observed value, not directly in the click listener, so
        // the view model decides whether and where to go.
        viewModel.navigateToDeeplink.observe(viewLifecycleOwner) { urlValue ->
            navigateTo(urlValue)
        }
    }

    private fun initializeListeners() {
        binding.cardSupport.setOnClickListener {
            viewModel.actionGoToSupport()
        }
    }

    private fun setupStepsCard(uiState: HeraCardStepsUiState) {
        // The card is reconfigured from the full ui state on each emission, and then reading of
        // all content is enabled for accessibility.
        binding.heraCardActivationSteps.configure(uiState)
        binding.heraCardActivationSteps.setReadAllContentForAccessibility()
    }

}
