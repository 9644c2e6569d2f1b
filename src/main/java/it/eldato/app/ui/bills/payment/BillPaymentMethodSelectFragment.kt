/*
 * Shows the bill payment options: three two-column grids of payment modes and a click-and-pay
 * card, all rebuilt from each ui state the view model emits. Taps on grid items or on the card go
 * to the view model, which answers with either a navigation event or a bottom-sheet config. The
 * fragment shows that sheet and passes the user's choice back to the view model, which then
 * decides the next step. The view model is registered as a lifecycle observer once per fragment,
 * and the observers are tied to each view's lifecycle.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillPaymentMethodSelectBinding
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.presentation.bills.payment.BillPaymentExecuteViewModel
import it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel
import it.eldato.app.presentation.bills.payment.uistate.BillPaymentMethodSelectUiState
import it.eldato.app.presentation.common.uistate.bill.paymentDayLimitMessage
import it.eldato.app.presentation.common.uistate.bill.remainingDaysMessage
import it.eldato.app.ui.bills.payment.adapter.BillPaymentMethodSelectAdapter
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.icontext.uistate.HeraIconTextCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

/**
 * The Hilt annotation names HeraBaseFragment as the base, so this class extends the generated
 * Hilt_ class, which extends HeraBaseFragment. That is how bindMessageIndicatorTo,
 * bindProgressIndicatorTo and onAttachObservers come in.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BillPaymentMethodSelectFragment : Hilt_BillPaymentMethodSelectFragment(R.layout.fragment_bill_payment_method_select), ToolbarFragmentDelegate, NavigationBarDelegate, BillPaymentMethodSelectAdapter.OnPaymentMethodSelectListener {

    override val hasToolbar = true
    /**
     * The private setter means only this class could change the value, and nothing here does, so
     * the navigation bar is hidden for this screen.
     */
    override var hasNavigationBar = false
        private set

    /**
     * The binding is tied to the fragment's view, so it is touched only from onViewCreated and
     * from observers scoped to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentBillPaymentMethodSelectBinding::bind)

    private val viewModel: BillSelectPaymentMethodViewModel by viewModels()

    /**
     * Three separate adapters share this fragment as their click listener. onPaymentMethodSelect
     * receives the adapter that was clicked, so it reads the item from the right list. Because
     * they are lazy, each adapter is built once per fragment and reused when the view is
     * recreated.
     */
    private val paymentMethodsAdapter by lazy { BillPaymentMethodSelectAdapter(this) }
    private val otherPaymentMethodsAdapter by lazy { BillPaymentMethodSelectAdapter(this) }
    private val otherPlatformPaymentMethodsAdapter by lazy { BillPaymentMethodSelectAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than onViewCreated adds the view model as an observer
        // once per fragment, not again on each new view.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(binding.recyclerViewPaymentMethods, paymentMethodsAdapter)
        setupRecyclerView(binding.recyclerViewPaymentMethodsOther, otherPaymentMethodsAdapter)
        setupRecyclerView(binding.recyclerViewPaymentMethodsOtherPlatforms, otherPlatformPaymentMethodsAdapter)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: BillPaymentMethodSelectAdapter) {
        // The span count of 2 lays the payment-mode cards out in two columns.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter
        // Spacing is added on both axes so grid cells are separated horizontally as well as
        // vertically.
        recyclerView.addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, RecyclerView.VERTICAL)
        recyclerView.addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, RecyclerView.HORIZONTAL)
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
     * attached again with the next view. Callbacks therefore never reach a binding that is gone.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.uiState.observe(viewLifecycleOwner) { uiState -> setupUiState(uiState) }
        viewModel.navigateToExecutePayment.observe(viewLifecycleOwner) { navigateToExecutePayment(it) }
        viewModel.navigateToExecuteBankTransfer.observe(viewLifecycleOwner) { navigateToExecuteBankTransfer(it) }
        viewModel.navigateToSelectBillsToPay.observe(viewLifecycleOwner) { navigateToSelectBillsToPay() }
        viewModel.showClickAndPayRecap.observe(viewLifecycleOwner) { openClickAndPayRecapBottomSheet(it) }
        viewModel.showPagoPaMessage.observe(viewLifecycleOwner) { openPagoPAMessageBottomSheet(it) }
        viewModel.showAskPayMultipleBillsMessage.observe(viewLifecycleOwner) { showAskPayMultipleBillsBottomSheet(it) }
    }

    /**
     * Each state update rebuilds all four sections together, so a section left out of the state is
     * cleared rather than kept from before.
     */
    private fun setupUiState(uiState: BillPaymentMethodSelectUiState) {
        setupPaymentMethodList(uiState.paymentModeList)
        setupOtherPaymentMethodList(uiState.otherPaymentModeList)
        setupOtherPlatformPaymentMethodList(uiState.otherPlatformPaymentModeList)
        setupClickAndPayCard(uiState.clickAndPay)
    }

    private fun setupPaymentMethodList(list: List<HeraIconTextCardUiState<PaymentMode>>) {
        // The header is hidden for an empty list, but the empty list is still submitted so that
        // items from an earlier state are removed.
        binding.textViewPaymentMethod.isVisible = list.isNotEmpty()
        paymentMethodsAdapter.submitList(list)
    }

    private fun setupOtherPaymentMethodList(list: List<HeraIconTextCardUiState<PaymentMode>>) {
        binding.textViewPaymentMethodOther.isVisible = list.isNotEmpty()
        otherPaymentMethodsAdapter.submitList(list)
    }

    private fun setupOtherPlatformPaymentMethodList(list: List<HeraIconTextCardUiState<PaymentMode>>) {
        binding.textViewPaymentPlatformOther.isVisible = list.isNotEmpty()
        otherPlatformPaymentMethodsAdapter.submitList(list)
    }

    private fun setupClickAndPayCard(clickAndPay: PaymentMode.Digital.ClickAndPay?) {
        val isEligible = clickAndPay is PaymentMode.Digital.ClickAndPay.Enabled
        if (isEligible) {
            binding.cardClickAndPay.textViewRemainingDays.text = clickAndPay.remainingDaysMessage(resources)
            // The listener is set again on every state, so the click sends the latest Enabled
            // value to the view model.
            binding.cardClickAndPay.root.setOnClickListener { viewModel.actionPaymentClick(clickAndPay) }
        } else if (clickAndPay is PaymentMode.Digital.ClickAndPay.Disabled) {
            binding.cardClickAndPayDisabled.setUiState(HeraCardMessageUiState.Base(
                HeraCardMessageUiState.Type.WARNING,
                getString(R.string.bill_select_payment_method_click_and_pay_unavailable_title),
                clickAndPay.paymentDayLimitMessage(resources)
            ))
        }
        // Visibility follows the subtype. Enabled shows only the main card, Disabled shows only
        // the warning card, and null hides the whole container. A non-null value of any other
        // subtype keeps the container visible with both cards hidden.
        binding.cardClickAndPay.root.isVisible = isEligible
        binding.cardClickAndPayDisabled.isVisible = clickAndPay is PaymentMode.Digital.ClickAndPay.Disabled
        binding.clickAndPayContainer.isVisible = clickAndPay != null
    }

    private fun openClickAndPayRecapBottomSheet(config: BillPayWithClickAndPayBottomSheet.Config) {
        // Results are registered against viewLifecycleOwner, so a choice is delivered only while
        // this view exists. showNow commits at once, so the sheet is shown before the observer
        // returns. FIRST confirms the click-and-pay payment and SECOND cancels it.
        BillPayWithClickAndPayBottomSheet.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { action ->
                when (action) {
                    BillPayWithClickAndPayBottomSheet.Action.FIRST -> viewModel.actionConfirmClickAndPayPayment()
                    BillPayWithClickAndPayBottomSheet.Action.SECOND -> viewModel.actionCancelClickAndPay()
                }
            }
            .showNow(childFragmentManager, "clickAndPayRecapBottomsheet")
    }

    private fun openPagoPAMessageBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionConfirmPagoPAPayment()
                    HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.actionCancelPagoPAPayment()
                    else -> {}
                }
            }
            .showNow(childFragmentManager, "pagoPAMessageBottomSheet")
    }

    private fun showAskPayMultipleBillsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    // FIRST starts the bank transfer for a single bill. SECOND goes the
                    // multiple-bill way, which the view model may follow with the
                    // navigateToSelectBillsToPay event.
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionConfirmExecuteBankTransferForSingleBill()
                    HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.actionConfirmExecuteBankTransferForMultipleBill()
                    else -> {}
                }
            }
            .showNow(childFragmentManager, "askPayMultipleBillsBottomSheet")
    }

    /**
     * Each navigation helper wraps a generated Directions action, passing through the nav args the
     * view model built.
     */
    private fun navigateToExecutePayment(navArgs: BillPaymentExecuteViewModel.NavArgs) =
        navigateTo(BillPaymentMethodSelectFragmentDirections.actionToBillPaymentExecute(navArgs))

    private fun navigateToExecuteBankTransfer(navArgs: BillPaymentMethodBankTransferViewModel.NavArgs) =
        navigateTo(BillPaymentMethodSelectFragmentDirections.actionToBillPaymentMethodBankTransfer(navArgs))

    private fun navigateToSelectBillsToPay() =
        navigateTo(BillPaymentMethodSelectFragmentDirections.actionToBillSelectionForBankTransferPayment())

    override fun onPaymentMethodSelect(position: Int, adapter: BillPaymentMethodSelectAdapter) {
        // An adapter can report NO_POSITION when the clicked item is no longer bound, so such
        // clicks are dropped instead of looked up. Otherwise the card's id, a PaymentMode, goes to
        // the same actionPaymentClick used by the click-and-pay card.
        if (position == RecyclerView.NO_POSITION) return
        viewModel.actionPaymentClick(adapter.getItemAt(position).id)
    }
}
