/*
 * Shows a short bill list and a payment-status card inside a client supply screen, and turns bill
 * taps and a button tap into view-model actions. The view model is registered as a lifecycle
 * observer in onCreate, while its LiveData streams are observed only in onAttachObservers, bound
 * to the view lifecycle. Loading, list, payment-status and navigation data each arrive on their
 * own stream and are applied to the binding by small setters. Navigation requests come back from
 * the view model as a Direction and are mapped here to navigation-graph directions.
 */
package it.eldato.app.ui.supplies.main.client

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyClientYourBillsBinding
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.bills.list.uistate.BillListUiState
import it.eldato.app.presentation.bills.list.uistate.BillPaymentReportUiState
import it.eldato.app.presentation.supplies.main.client.SupplyClientYourBillsViewModel
import it.eldato.app.ui.bills.list.adapter.BillListAdapter
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.main.SupplyFragmentDirections
import it.eldato.app.ui.supplies.main.client.SupplyClientFragment.Companion.requireParentSupplyClientFragment

/** Fragment for [SupplyClientYourBillsViewModel]. */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyClientYourBillsFragment : Hilt_SupplyClientYourBillsFragment(R.layout.fragment_supply_client_your_bills),
    BillListAdapter.OnBillClickListener {

    private val binding: FragmentSupplyClientYourBillsBinding by viewBinding(FragmentSupplyClientYourBillsBinding::bind)
    private val viewModel: SupplyClientYourBillsViewModel by viewModels()

    /**
     * Lazy so the adapter is built once per fragment instance; the fragment itself is its click
     * listener.
     */
    private val billListAdapter: BillListAdapter by lazy { BillListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the view model follows the fragment's own lifecycle rather
        // than the shorter view lifecycle.
        lifecycle.addObserver(viewModel)
        // Called only for its effect; the returned value is not used.
        requireParentSupplyClientFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupBillRecyclerView()
    }

    /**
     * The position comes from the adapter, so an item is looked up only while it is still bound.
     */
    override fun onBillItemClick(position: Int) {
        // NO_POSITION (-1) is reported when the row is no longer bound, for example during a list
        // update; getItemAt would then be given an invalid index.
        if (position == RecyclerView.NO_POSITION) return
        viewModel.actionBillSelected(item = billListAdapter.getItemAt(position))
    }

    private fun setupClickListeners() {
        binding.buttonBillList.setOnClickListener { viewModel.actionOpenBillList() }
    }

    private fun setupBillRecyclerView() {
        binding.recyclerViewBills.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = billListAdapter
            // The divider adds vertical spacing between rows.
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, RecyclerView.VERTICAL)
        }
    }

    override fun onAttachObservers() {
        viewModel.run {
            // The base observers are attached before this screen's own observers.
            super.onAttachObservers()
            bindMessageIndicatorTo(this)
            bindBusinessContinuityMessageErrorTo(this)

            // All observers use viewLifecycleOwner, so they are dropped when the view is destroyed
            // and attached again when it is recreated.
            isBillListLoading.observe(viewLifecycleOwner) { isLoading ->
                setupBillListIsLoading(isLoading = isLoading)
            }

            billListUiState.observe(viewLifecycleOwner) { uiState ->
                setBillListUiState(uiState = uiState)
            }

            billListPaymentStatusUiState.observe(viewLifecycleOwner) { uiState ->
                setBillPaymentStatusUiState(uiState = uiState)
            }

            actionNavigateTo.observe(viewLifecycleOwner) { direction ->
                navigateTo(direction = direction)
            }
        }
    }

    /**
     * While loading, only the progress indicator shows. When loading ends, the list and card
     * reappear. The payment-status setter also sets the card's visibility, so whichever of the two
     * runs last decides it.
     */
    private fun setupBillListIsLoading(isLoading: Boolean) {
        binding.progressIndicatorBillList.run {
            isVisible = isLoading
        }
        binding.recyclerViewBills.run {
            isVisible = isLoading.not()
        }
        binding.cardBillPaymentsStatus.run {
            isVisible = isLoading.not()
        }
    }

    private fun setBillListUiState(uiState: BillListUiState) {
        // submitList hands the new rows to the adapter, which updates the visible items.
        billListAdapter.submitList(uiState.itemUiStateList)
    }

    /**
     * A null state hides the card. A Normal state fills the card. A BusinessContinuity state fills
     * the error layout instead.
     */
    private fun setBillPaymentStatusUiState(uiState: BillPaymentReportUiState?) {
        binding.cardBillPaymentsStatus.run {
            isVisible = uiState != null
        }
        when (uiState) {
            is BillPaymentReportUiState.Normal -> setBillPaymentStatusNormalUiState(uiState = uiState)
            is BillPaymentReportUiState.BusinessContinuity -> setBillPaymentStatusBusinessContinuityUiState(uiState = uiState)
            null -> {}
        }
        // Set after the branch for every state, so the business-continuity flag is cleared when
        // the state goes back to Normal or null.
        binding.businessContinuityLayoutBillPaymentsStatus.isOnBusinessContinuity = uiState is BillPaymentReportUiState.BusinessContinuity
    }

    private fun setBillPaymentStatusNormalUiState(uiState: BillPaymentReportUiState.Normal) {
        binding.cardBillPaymentsStatus.setUiState(uiState = uiState.cardUiState)
    }

    private fun setBillPaymentStatusBusinessContinuityUiState(uiState: BillPaymentReportUiState.BusinessContinuity) {
        binding.businessContinuityLayoutBillPaymentsStatus.setErrorUiState(uiState = uiState.cardUiState)
    }

    /**
     * Each Direction case has its own branch.
     */
    private fun navigateTo(direction: SupplyClientYourBillsViewModel.Direction) {
        when (direction) {
            SupplyClientYourBillsViewModel.Direction.ToBillList -> {
                navigateToBillList()
            }

            is SupplyClientYourBillsViewModel.Direction.ToBillDetail -> {
                navigateToBillDetail(navArgs = direction.navArgs)
            }
        }
    }

    private fun navigateToBillList() {
        // The named argument navDirection selects the inherited navigateTo overload, not this
        // class's private navigateTo(direction).
        navigateTo(
            navDirection = SupplyFragmentDirections.toBillList()
        )
    }

    private fun navigateToBillDetail(navArgs: BillDetailViewModel.NavArgs) {
        // The bill list is reached through the parent supply screen's directions, while the bill
        // detail uses the main graph's direction with the given navArgs.
        navigateTo(
            navDirection = MainGraphDirections.toBillDetail(navArgs)
        )
    }

}
