/*
 * Shows a home-screen widget with either the latest bill card or an empty-state card, plus an
 * optional payment-status card, all driven by a view model whose store belongs to the parent
 * fragment. onCreate registers that view model as an observer of this fragment's lifecycle.
 * onViewCreated wires the click listeners and hides the whole widget. onAttachObservers then
 * subscribes to the view model's LiveData, which reveals the widget, fills the cards and delivers
 * navigation events. Clicks only notify the view model, and navigation happens only when it emits
 * back.
 */
package it.eldato.app.ui.home.client

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetLatestBillBinding
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.bills.list.uistate.BillPaymentReportUiState
import it.eldato.app.presentation.home.client.WidgetLatestBillViewModel
import it.eldato.app.presentation.home.client.uiState.WidgetLatestBillUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetLatestBillFragment :
    Hilt_WidgetLatestBillFragment(R.layout.fragment_widget_latest_bill) {

    val binding by viewBinding { FragmentWidgetLatestBillBinding.bind(it) }

    // Shared with the parent fragment, which owns the view model store
    val viewModel: WidgetLatestBillViewModel by viewModels(
        ownerProducer = {
            this.requireParentFragment()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model belongs to the parent, but it receives this fragment's lifecycle events,
        // registered once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        // The root starts hidden, so nothing shows until hasContentToShow emits true.
        setFragmentVisibility(isVisible = false)
    }

    private fun initializeListeners() {
        binding.cardBill.setOnClickListener { viewModel.onActionOpenBillDetails() }
        binding.buttonShowMore.setOnClickListener { viewModel.onActionShowMore() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindProgressIndicatorTo(viewModel)
        bindBusinessContinuityMessageErrorTo(viewModel)

        viewModel.billData.observe(viewLifecycleOwner, ::updateBill)

        viewModel.billListPaymentStatusUiState.observe(viewLifecycleOwner, ::setBillPaymentStatusUiState)

        viewModel.hasContentToShow.observe(viewLifecycleOwner, ::setFragmentVisibility)
        viewModel.navigateToBillDetail.observe(viewLifecycleOwner, ::navigateToBillDetails)
        // The emitted value is ignored; only the arrival of an event triggers navigation.
        viewModel.navigateToAllBills.observe(viewLifecycleOwner) {
            navigateToAllBills()
        }
    }

    /**
     * Used as an expression, so the when must cover both subtypes: Empty shows the empty card and
     * Bill shows the bill card.
     */
    private fun updateBill(uiState: WidgetLatestBillUiState) = when (uiState) {
        is WidgetLatestBillUiState.Empty -> handleEmptyUiState(uiState)
        is WidgetLatestBillUiState.Bill -> handleLatestBillUiState(uiState)
    }

    private fun setBillPaymentStatusUiState(uiState: BillPaymentReportUiState?) {
        // Null means there is no payment report, so the card is hidden and no later branch runs.
        binding.cardBillPaymentsStatus.visibility = if (uiState != null) View.VISIBLE else View.GONE
        binding.cardEmptyState.setReadSingleElementForAccessibility()
        val isBusinessContinuity = uiState is BillPaymentReportUiState.BusinessContinuity
        // Set before the branching, so a null or Normal state clears a business-continuity flag
        // left over from an earlier emission.
        binding.businessContinuityLayoutPaymentsStatus.isOnBusinessContinuity = isBusinessContinuity
        when {
            uiState is BillPaymentReportUiState.Normal -> { setBillPaymentStatusNormalUiState(uiState) }
            isBusinessContinuity -> { setBillPaymentStatusBusinessContinuityUiState(uiState) }
            // Any non-null subtype other than Normal or BusinessContinuity throws, while null
            // matches no branch and does nothing.
            uiState != null -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setBillPaymentStatusNormalUiState(uiStateNormal: BillPaymentReportUiState.Normal) {
        binding.cardBillPaymentsStatus.setUiState(uiStateNormal.cardUiState)
    }

    private fun setBillPaymentStatusBusinessContinuityUiState(uiStateBusinessContinuity: BillPaymentReportUiState.BusinessContinuity) {
        binding.businessContinuityLayoutPaymentsStatus.setErrorUiState(uiStateBusinessContinuity.cardUiState)
    }

    private fun handleEmptyUiState(uiState: WidgetLatestBillUiState.Empty) {
        binding.cardEmptyState.setUiState(uiState.detailCardUiState)
        switchContentStateVisibility(isContentVisible = false)
    }

    private fun handleLatestBillUiState(uiState: WidgetLatestBillUiState.Bill) {
        binding.cardBill.setUiState(uiState.billCardUiState)
        switchContentStateVisibility(isContentVisible = true)
    }

    /**
     * Exactly one of the two cards is visible; the show-more button follows the bill card, so for
     * an Empty state both it and the bill card are GONE.
     */
    private fun switchContentStateVisibility(isContentVisible: Boolean) {
        binding.buttonShowMore.visibility = if (isContentVisible) View.VISIBLE else View.GONE
        binding.cardBill.visibility = if (isContentVisible) View.VISIBLE else View.GONE
        binding.cardEmptyState.visibility = if (isContentVisible) View.GONE else View.VISIBLE
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun navigateToBillDetails(args: BillDetailViewModel.NavArgs) {
        navigateTo(
            MainGraphDirections.toBillDetail(args)
        )
    }

    private fun navigateToAllBills() {
        // The bill list is reached through a deep-link URI taken from a string resource, unlike
        // bill detail, which uses a generated graph direction carrying its arguments.
        navigateTo(Uri.parse(getString(R.string.deeplink_bill_list)))
    }
}
