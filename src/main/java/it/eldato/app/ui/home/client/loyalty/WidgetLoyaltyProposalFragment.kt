/*
 * Shows a loyalty registration proposal card inside a parent fragment and forwards its action
 * clicks to a view model shared with that parent. The view model is added as a lifecycle observer
 * of this fragment in onCreate. LiveData observed with the view lifecycle decide whether the view
 * is shown, what the card displays and when to navigate, so a card click reaches navigation only
 * through the view model.
 */
package it.eldato.app.ui.home.client.loyalty

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetLoyaltyProposalBinding
import it.eldato.app.presentation.home.client.loyalty.WidgetLoyaltyViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.home.HomeFragmentDirections
import it.eldato.app.uikit.components.banner.loyalty.uiState.HeraLoyaltyProposalCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetLoyaltyProposalFragment :
    Hilt_WidgetLoyaltyProposalFragment(R.layout.fragment_widget_loyalty_proposal) {

    private val binding: FragmentWidgetLoyaltyProposalBinding by viewBinding(FragmentWidgetLoyaltyProposalBinding::bind)

    // The view model is shared with the parent fragment
    private val viewModel: WidgetLoyaltyViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the view model, and requireParentFragment throws
        // IllegalStateException if this fragment is not nested in a parent fragment.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because the binding needs the created view.
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.loyaltyProposalCard.setOnActionClick {
            viewModel.actionClickRegistrationBanner()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // False sets GONE, so the hidden card takes no space in the parent layout.
        viewModel.showLoyaltyRegistration.observe(viewLifecycleOwner, ::setFragmentVisibility)
        viewModel.loyaltyRegistrationBannerUiState.observe(viewLifecycleOwner, ::setLoyaltyRegistrationBannerUiState)
        // The emitted value is ignored, and each emission triggers one navigation.
        viewModel.navigateToLoyaltyRegistration.observe(viewLifecycleOwner) { navigateToLoyaltyRegistration() }
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setLoyaltyRegistrationBannerUiState(uiState: HeraLoyaltyProposalCardUiState) {
        binding.loyaltyProposalCard.setUiState(uiState)
    }

    private fun navigateToLoyaltyRegistration() {
        navigateTo(HomeFragmentDirections.toLoyaltyRegistration())
    }
}
