/*
 * Shows a sign-on proposal card: the view model's sign-on state fills the card, the card's primary
 * action is forwarded to the view model, and the view model's deeplink events drive navigation.
 */
package it.eldato.app.ui.home.guest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.BaseFragment
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetSignonProposalBinding
import it.eldato.app.presentation.home.guest.WidgetSignOnProposalViewModel
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState

class WidgetSignOnProposalFragment : BaseFragment(R.layout.fragment_widget_signon_proposal) {

    private val binding: FragmentWidgetSignonProposalBinding by viewBinding(FragmentWidgetSignonProposalBinding::bind)
    private val viewModel: WidgetSignOnProposalViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeListeners()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so a recreated
        // view gets fresh observers instead of stacking duplicates.
        viewModel.signOnData.observe(viewLifecycleOwner, ::setSignOnData)
        viewModel.navigateToDeeplink.observe(viewLifecycleOwner) { navigateTo(it) }
    }

    private fun setSignOnData(data: HeraProposalCardUiState) {
        binding.signOnCard.setUiState(data)
    }

    private fun initializeListeners() {
        // The tap does not navigate here; any navigation comes back through navigateToDeeplink.
        binding.signOnCard.setActionPrimaryCallback {
            viewModel.onUserAskToRegister()
        }
    }

}
