/*
 * Shows a screen of three cards (documents archive, installment plans and bill management) whose
 * contents come from view model LiveData. A card click only calls a view model action. The view
 * model then emits a Direction on actionNavigateTo, and navigateTo turns it into a navigation
 * action from SupplyFragmentDirections. The view model is registered as a lifecycle observer of
 * the fragment, while all LiveData observers follow the view lifecycle.
 */
package it.eldato.app.ui.supplies.main.client

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyClientHandleSuppliesBinding
import it.eldato.app.presentation.supplies.main.client.SupplyClientHandleSuppliesViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.main.SupplyFragmentDirections
import it.eldato.app.ui.supplies.main.client.SupplyClientFragment.Companion.requireParentSupplyClientFragment
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyClientHandleSuppliesFragment :
    Hilt_SupplyClientHandleSuppliesFragment(R.layout.fragment_supply_client_handle_supplies) {

    private val binding by viewBinding(FragmentSupplyClientHandleSuppliesBinding::bind)

    private val viewModel: SupplyClientHandleSuppliesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated, so the view model follows the fragment's
        // own lifecycle and is added once per fragment instance, not once per view recreation.
        lifecycle.addObserver(viewModel)
        // Called only for its side effect; the returned parent fragment is not kept.
        requireParentSupplyClientFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners must be set on every new view because the binding belongs to the current view.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(binding) {
            cardDocuments.setOnClickListener {
                viewModel.actionOpenDocumentsArchive()
            }

            cardInstallmentPlans.setOnClickListener {
                viewModel.actionOpenInstallmentPlans()
            }

            cardBills.setOnClickListener {
                viewModel.actionManageBills()
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and never
     * reach a stale binding.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            bindMessageIndicatorTo(this)
            bindBusinessContinuityMessageErrorTo(this)

            documentsArchiveCardUiState.observe(viewLifecycleOwner) {
                setupDocumentsArchiveCard(it)
            }

            installmentPlansCardUiState.observe(viewLifecycleOwner) {
                setupInstallmentPlansCard(it)
            }

            billsManagementCardUiState.observe(viewLifecycleOwner) {
                setupBillsManagementCard(it)
            }

            // Navigation goes through the view model, so a click never navigates on its own.
            actionNavigateTo.observe(viewLifecycleOwner) { direction ->
                navigateTo(direction)
            }
        }
    }

    private fun setupBillsManagementCard(uiState: HeraDetailCardUiState) {
        binding.cardBills.setUiState(uiState)
    }

    private fun setupDocumentsArchiveCard(uiState: HeraDetailCardUiState) {
        binding.cardDocuments.setUiState(uiState)
    }

    private fun setupInstallmentPlansCard(uiState: HeraDetailCardUiState?) {
        // A null state hides the card and leaves its last content untouched; a non-null state
        // shows the card and applies that state.
        binding.cardInstallmentPlans.isVisible = uiState != null
        uiState?.let {
            binding.cardInstallmentPlans.setUiState(it)
        }
    }

    /**
     * ToManageBills leads to the bills grouping destination; the other two directions match their
     * names.
     */
    private fun navigateTo(direction: SupplyClientHandleSuppliesViewModel.Direction) {
        when (direction) {
            SupplyClientHandleSuppliesViewModel.Direction.ToDocumentsArchive -> {
                navigateToDocumentsArchive()
            }
            SupplyClientHandleSuppliesViewModel.Direction.ToInstallmentPlans -> {
                navigateToInstallmentPlans()
            }
            SupplyClientHandleSuppliesViewModel.Direction.ToManageBills -> {
                navigateToBillsGrouping()
            }
        }
    }

    private fun navigateToDocumentsArchive() {
        // Uses actions generated for SupplyFragment's graph, so they must exist among that
        // fragment's destinations.
        navigateTo(SupplyFragmentDirections.toDocumentsArchive())
    }

    private fun navigateToBillsGrouping() {
        navigateTo(SupplyFragmentDirections.toBillsGrouping())
    }

    private fun navigateToInstallmentPlans() {
        navigateTo(SupplyFragmentDirections.toFragmentInstallmentPlanList())
    }
}
