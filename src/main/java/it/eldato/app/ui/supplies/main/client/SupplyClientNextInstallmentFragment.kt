/*
 * Shows the client's next installment card on the supply screen and turns a tap on it into
 * navigation to the installment plan detail. The view model is added as a lifecycle observer in
 * onCreate. Its card state is drawn by setupNextInstallmentCard, and a tap calls back into the
 * view model. The view model then emits a Direction, which is mapped to a navigation action.
 */
package it.eldato.app.ui.supplies.main.client

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dynatrace.android.callback.Callback
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyClientNextInstallmentBinding
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.supplies.main.client.SupplyClientNextInstallmentViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.main.SupplyFragmentDirections
import it.eldato.app.ui.supplies.main.client.SupplyClientFragment.Companion.requireParentSupplyClientFragment
import it.eldato.app.uikit.components.card.bill.installment.uiState.HeraInstallmentCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyClientNextInstallmentFragment :
    Hilt_SupplyClientNextInstallmentFragment(R.layout.fragment_supply_client_next_installment) {

    private val binding by viewBinding(FragmentSupplyClientNextInstallmentBinding::bind)
    private val viewModel: SupplyClientNextInstallmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the view model as an observer lets it react to this fragment's lifecycle events;
        // for this call to compile, it must be a LifecycleObserver.
        lifecycle.addObserver(viewModel)
        // This fragment must be hosted inside a SupplyClientFragment
        requireParentSupplyClientFragment()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        with(viewModel) {
            bindMessageIndicatorTo(this)

            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // binding is never touched without a view.
            nextInstallmentCardUiState.observe(viewLifecycleOwner, ::setupNextInstallmentCard)

            actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
        }
    }

    /**
     * A null state hides both the card and its title. A non-null state shows them, fills the card,
     * and sets a new click listener that replaces the earlier one.
     */
    private fun setupNextInstallmentCard(uiState: HeraInstallmentCardUiState?) = with(binding) {
        cardNextInstallment.isVisible = uiState != null
        textViewNextInstallmentTitle.isVisible = uiState != null

        if (uiState != null) {
            cardNextInstallment.setUiState(uiState)
            cardNextInstallment.setOnClickListener { viewModel.actionLatestInstallmentTap() }
        }
    }

    private fun navigateTo(direction: SupplyClientNextInstallmentViewModel.Direction) =
        when (direction) {
            is SupplyClientNextInstallmentViewModel.Direction.ToInstallmentPlanDetail ->
                navigateToInstallmentPlanDetail(direction.navArgs)
        }

    /**
     * The action comes from SupplyFragmentDirections, not a directions class of this fragment.
     */
    private fun navigateToInstallmentPlanDetail(navArgs: InstallmentPlanDetailViewModel.NavArgs) =
        navigateTo(
            SupplyFragmentDirections.toFragmentInstallmentPlanDetail(navArgs)
        )
}
