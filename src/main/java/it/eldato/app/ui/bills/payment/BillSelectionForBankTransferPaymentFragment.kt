/*
 * Shows a list of unpaid bills the user can pick for a bank-transfer payment, with a running count
 * and total of the chosen bills. The view model exposes four streams: loading state, bill data,
 * selection summary and a navigation event. The fragment observes each one and writes it into the
 * views. Selection changes go from the adapter back to the view model, which then emits a new
 * selection summary. The confirm button asks the view model to proceed, and its navigation event
 * carries the arguments for the bank-transfer payment screen.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillSelectionBinding
import it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel
import it.eldato.app.presentation.bills.payment.BillSelectionForBankTransferPaymentViewModel
import it.eldato.app.presentation.bills.payment.uistate.UnpaidBillSelectionBillsDataUiState
import it.eldato.app.presentation.bills.payment.uistate.UnpaidBillSelectionSelectedDataUiState
import it.eldato.app.ui.bills.payment.adapter.SelectableBillListAdapter
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.bill.selection.uiState.HeraBillSelectionCardUiState

/**
 * Hilt generates the Hilt_ base class, which extends HeraBaseFragment; the layout id passed to it
 * is the layout the binding below attaches to.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BillSelectionForBankTransferPaymentFragment :
    Hilt_BillSelectionForBankTransferPaymentFragment(R.layout.fragment_bill_selection),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar get() = true
    override val hasNavigationBar get() = false

    /**
     * Binds to the view already inflated from the constructor's layout, so it can only be read
     * while that view exists.
     */
    private val binding by viewBinding(FragmentBillSelectionBinding::bind)
    /**
     * Scoped to this fragment, so selection state survives configuration changes.
     */
    private val viewModel by viewModels<BillSelectionForBankTransferPaymentViewModel>()

    /**
     * Lazy, so the same adapter instance is reused if this fragment's view is recreated.
     */
    private val selectableBillListAdapter by lazy {
        SelectableBillListAdapter()
    }

    // Setup -----------------------------------------------------------------------------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The confirm listener and the list are wired here, on every view creation, because both
        // need the freshly bound views.
        setupListeners()
        setupRecyclerView()
    }

    private fun setupListeners() {
        // Only forwards the tap; the screen changes later, when
        // navigateToPaymentMethodBankTransfer emits.
        binding.buttonConfirm.setOnClickListener { viewModel.onActionConfirm() }
    }

    // Observers -------------------------------------------------------------------------------------------------------------------------------------------------------------

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // not registered twice when the view is recreated.
        viewModel.showProgressIndicator.observe(viewLifecycleOwner) { showProgressIndicator ->
            setLoadingState(showProgressIndicator)
        }

        viewModel.billsData.observe(viewLifecycleOwner) { billsData ->
            setBillsData(billsData)
        }

        viewModel.selectionData.observe(viewLifecycleOwner) { selectionData ->
            setSelectionData(selectionData)
        }

        viewModel.navigateToPaymentMethodBankTransfer.observe(viewLifecycleOwner) { navArgs ->
            navigateToPaymentSummary(navArgs)
        }
    }

    // Recyclerview ----------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectableBillListAdapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)
        }

        // Closes the selection loop: adapter change, then updateSelectedBillIds, then
        // selectionData, then setSelectionData refreshes the count and total.
        selectableBillListAdapter.setOnSelectionChangeCallback { selectedIds ->
            viewModel.updateSelectedBillIds(selectedIds)
        }
    }

    // Loading state ---------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun setLoadingState(isLoading: Boolean) {
        // The list and the progress indicator are mutually exclusive: true hides the list and
        // shows the indicator, and false does the reverse.
        binding.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    // Set selected bill state -----------------------------------------------------------------------------------------------------------------------------------------------

    private fun setSelectionData(uiState: UnpaidBillSelectionSelectedDataUiState) {
        // set selected bills count
        setSelectedBillsCountValue(uiState.billsCount)
        // set selected bills total cost
        setSelectedBillsTotalCostsValue(uiState.billsTotalCosts)
    }

    /**
     * Each bills emission replaces both the owner name and the whole list together.
     */
    private fun setBillsData(uiState: UnpaidBillSelectionBillsDataUiState) {
        setOwnerName(uiState.ownerName)
        setBillList(uiState.billsUiState)
    }

    // Setters ---------------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun setSelectedBillsCountValue(text: CharSequence) {
        // Receives already formatted text from the view model, so no number formatting happens
        // here.
        binding.textViewSelectedAmountValue.text = text
    }

    private fun setSelectedBillsTotalCostsValue(text: CharSequence) {
        binding.textViewToPayAmount.text = text
    }

    private fun setOwnerName(name: String) {
        binding.textviewProfileOwnerName.text = name
        // An empty name hides the whole owner container instead of showing a blank label, so ""
        // gives GONE.
        binding.containerProfileOwnerName.visibility = if (name.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setBillList(bills: List<HeraBillSelectionCardUiState>) {
        // Hands the full list to the adapter on each emission; it is never patched item by item
        // here.
        selectableBillListAdapter.submitList(bills)
    }

    private fun navigateToPaymentSummary(navArgs: BillPaymentMethodBankTransferViewModel.NavArgs) {
        // NavArgs from the view model are passed unchanged into the generated navigation action.
        navigateTo(
            BillSelectionForBankTransferPaymentFragmentDirections.actionToBillPaymentMethodBankTransfer(
                navArgs
            )
        )
    }
}
