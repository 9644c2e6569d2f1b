/*
 * Renders the proposal card from the view model's state and reports taps on its secondary action
 * back to the view model, navigating to add-profile only when the view model's
 * navigateToAddProfile emits.
 */
package it.eldato.app.ui.home.prospect

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.BaseFragment
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding

import it.eldato.app.R
import it.eldato.app.databinding.FragmentAddprofileProposalBinding
import it.eldato.app.presentation.home.prospect.WidgetAddProfileProposalViewModel
import it.eldato.app.ui.home.HomeFragmentDirections
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState

class FragmentAddProfileProposal : BaseFragment(R.layout.fragment_addprofile_proposal) {
    /**
     * Bound lazily from the fragment's inflated root, so it is usable only while the view exists.
     */
    private val binding by viewBinding { FragmentAddprofileProposalBinding.bind(it) }
    private val viewModel: WidgetAddProfileProposalViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        // Runs after super so the card view is already inflated.
        initializeListeners()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Tied to viewLifecycleOwner, so updates stop once the view, and with it the binding, is
        // destroyed.
        viewModel.proposalData.observe(viewLifecycleOwner, ::setProposalData)
        // The emitted value is ignored; any emission navigates.
        viewModel.navigateToAddProfile.observe(viewLifecycleOwner) { navigateToAddProfile() }
    }

    private fun setProposalData(data: HeraProposalCardUiState) {
        binding.signOnCard.setUiState(uiState = data)
    }

    private fun initializeListeners() {
        // The tap does not navigate directly; navigation happens only through the observer above.
        binding.signOnCard.setActionSecondaryCallback {
            viewModel.onUserAskToAddProfile()
        }
    }

    private fun navigateToAddProfile() {
        this@FragmentAddProfileProposal.navigateTo(HomeFragmentDirections.toAddProfile())
    }
}
