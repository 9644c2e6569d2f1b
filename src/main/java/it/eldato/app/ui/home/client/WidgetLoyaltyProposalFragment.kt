/*
 * Shows a loyalty proposal card whose content, visibility and navigation are driven by a view
 * model shared with the parent fragment. onCreate registers that view model as a lifecycle
 * observer, and onViewCreated forwards the card's action click to it. onAttachObservers subscribes
 * to three LiveData streams: one shows or hides the whole fragment root, one pushes the card's UI
 * state, and one triggers navigation to loyalty registration. Apart from the view binding, the
 * fragment keeps no state of its own.
 */
package it.eldato.app.ui.home.client

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetLoyaltyProposalBinding
import it.eldato.app.presentation.home.client.WidgetLoyaltyViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.home.HomeFragmentDirections
import it.eldato.app.uikit.components.banner.loyalty.uiState.HeraLoyaltyProposalCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetLoyaltyProposalFragment : Hilt_WidgetLoyaltyProposalFragment(R.layout.fragment_widget_loyalty_proposal) {

    /**
     * Bound to the fragment's view, so it is valid only while that view exists.
     */
    val binding by viewBinding(FragmentWidgetLoyaltyProposalBinding::bind)

    // Shared with the parent fragment
    val viewModel: WidgetLoyaltyViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent-owned view model gets this fragment's lifecycle events, starting before the
        // view is created.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.loyaltyProposalCard.setOnActionClick { viewModel.actionClickRegistrationBanner() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Observers are tied to viewLifecycleOwner, so they stop once the view is destroyed.
        viewModel.showLoyaltyRegistration.observe(viewLifecycleOwner) { isVisible ->
            setFragmentVisibility(isVisible)
        }

        viewModel.loyaltyRegistrationBannerUiState.observe(viewLifecycleOwner) { uiState ->
            setLoyaltyRegistrationBannerUiState(uiState)
        }

        viewModel.navigateToLoyaltyRegistration.observe(viewLifecycleOwner) {
            navigateToLoyaltyRegistration()
        }
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        // Hiding the root hides the card along with everything else in this fragment's layout.
        binding.root.isVisible = isVisible
    }

    private fun setLoyaltyRegistrationBannerUiState(uiState: HeraLoyaltyProposalCardUiState) {
        binding.loyaltyProposalCard.setUiState(uiState)
    }

    private fun navigateToLoyaltyRegistration() {
        navigateTo(HomeFragmentDirections.toLoyaltyRegistration())
    }
}
