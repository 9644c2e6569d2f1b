/*
 * Shows one bill's detail screen by observing a BillDetailViewModel and pushing each state it
 * emits into the matching card of the view binding. Data flows one way: each setup method applies
 * a state, then wires that card's clicks back to view-model action methods. Bottom sheets,
 * navigation directions, error alerts and external intents are also triggered only by view-model
 * emissions. The view model is registered as a lifecycle observer once in onCreate, while the
 * other observers are attached against the view's lifecycle.
 */
package it.eldato.app.ui.bills.detail

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillDetailBinding
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.bills.detail.uiState.BillDetailHeaderUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.FIRST
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.LINK
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.SECOND
import it.eldato.app.uikit.components.card.bill.detail.uiState.HeraBillDetailCardUiState
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.snackbar.HeraAlert

@AndroidEntryPoint(HeraBaseFragment::class)
class BillDetailFragment : Hilt_BillDetailFragment(R.layout.fragment_bill_detail), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * Every setup method below reads this binding, and each is reached only from observers scoped
     * to viewLifecycleOwner.
     */
    private val binding: FragmentBillDetailBinding by viewBinding(FragmentBillDetailBinding::bind)

    /**
     * These two flags come from the toolbar and navigation-bar delegate interfaces: this screen
     * asks for a toolbar but no navigation bar.
     */
    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    private val viewModel: BillDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer in onCreate rather than per view registers the view model once per
        // fragment instance, even when the view is destroyed and recreated.
        lifecycle.addObserver(viewModel)
    }

    /**
     * with(viewModel) lets the observe calls below name view-model fields without qualification;
     * super runs first so the base class's observers are kept.
     */
    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        bindBusinessContinuityMessageErrorTo(viewModel)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view registers a fresh set instead of stacking duplicates.
        headerUiState.observe(viewLifecycleOwner) { setupHeader(it) }
        paymentStatusUiState.observe(viewLifecycleOwner) { setupPaymentStatusUiState(it) }
        billInfoDetailUiState.observe(viewLifecycleOwner) { setupBillInfoDetailUiState(it) }
        infoUiState.observe(viewLifecycleOwner) { setupInfoUiState(it) }
        helpReadBillUiState.observe(viewLifecycleOwner) { setupHelpReadBillUiState(it) }
        messageUiState.observe(viewLifecycleOwner) { setupMessageUiState(it) }
        installmentUiState.observe(viewLifecycleOwner) { setupInstallmentUiState(it) }
        showRequestRefundBottomSheet.observe(viewLifecycleOwner) { openRequestRefundBottomSheet(it) }
        showHowToPayTariBottomSheet.observe(viewLifecycleOwner) { openHowToPayTariBottomSheet(it) }
        messageBillDetailDownloadAvailableOnlyThroughCallCenter.observe(viewLifecycleOwner) {
            setupMessageBillDetailDownloadAvailableOnlyThroughCallCenter(it)
        }

        // Inside the lambda, navigateTo(it) resolves by its Direction argument to the private
        // navigateTo defined further down.
        navigateTo.observe(viewLifecycleOwner) { navigateTo(it) }

        chromeCustomTabIntent.observe(viewLifecycleOwner) { launchIntent(it) }
    }

    private fun setupHeader(uiState: BillDetailHeaderUiState) {
        binding.header.iconTextContainer.setUiState(uiState.iconTextContainerUiState)
        binding.header.textViewAddress.setText(uiState.address)
        binding.header.textViewProfileOwnerName.setText(uiState.ownerName)
        binding.header.tagBillStatus.setUiState(uiState.paymentStatusUiState)
    }

    private fun setupPaymentStatusUiState(uiState: HeraBillPaymentStatusCardUiState) {
        binding.cardPayBill.setUiState(uiState)
        // The click listener is set again on every emission and only forwards to the view model,
        // which keeps the state needed to act on it.
        binding.cardPayBill.setActionButtonOnClickListener { viewModel.actionPaymentStatus() }
    }

    private fun setupBillInfoDetailUiState(uiState: HeraBillDetailCardUiState) {
        binding.cardBillInfoDetail.setUiState(uiState)
        binding.cardBillInfoDetail.setOpenBillOnClickListener { viewModel.actionOpenBillPlain() }
        binding.cardBillInfoDetail.setOpenDetailBillOnClickListener { viewModel.actionOpenBillDetail() }
        binding.cardBillInfoDetail.setOpenBollettaSmartOnClickListener { viewModel.actionOpenBollettaSmart() }
    }

    private fun setupInfoUiState(uiState: HeraDetailCardUiState) {
        binding.cardInfo.setUiState(uiState)
        binding.cardInfo.setReadSingleElementForAccessibility()
        binding.cardInfo.setActionCallback { viewModel.actionModifyGroupingBill() }
        binding.cardInfo.setOnItemCopiedCallback { viewModel.actionItemCopied() }
    }

    private fun setupHelpReadBillUiState(uiState: HeraCardMessageUiState.Link) {
        // This card is only ever made visible here and never hidden, so it stays shown once any
        // state has arrived.
        binding.cardHelpReadBill.isVisible = true
        binding.cardHelpReadBill.setUiState(uiState)
    }

    private fun setupMessageUiState(uiState: HeraCardMessageUiState.Base?) {
        // A null state hides the message card and leaves its previous contents as they were, while
        // a non-null state shows the card and applies that state.
        binding.cardMessage.isGone = uiState == null
        uiState?.let { binding.cardMessage.setUiState(it) }
    }

    private fun setupInstallmentUiState(uiState: HeraDetailCardUiState?) {
        // A null state hides the container, so a plan no longer activable loses its card.
        binding.installmentContainer.isVisible = uiState != null
        uiState?.let { binding.cardInstallment.setUiState(it) }
        // The action callback is attached even when the state is null, while the container is
        // hidden.
        binding.cardInstallment.setActionCallback { viewModel.actionToRequestInstallment() }
    }

    private fun openRequestRefundBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // showNow adds the sheet to childFragmentManager at once under a fixed tag. In the result,
        // SECOND continues without a refund and FIRST goes to the refund request, while LINK and
        // any other action are ignored.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    SECOND -> viewModel.actionContinueWithoutRefund()
                    FIRST -> viewModel.actionNavigateToRequestRefund()
                    else -> {
                        /** no-op */
                    }
                }
            }
            .showNow(childFragmentManager, "requestRefundBottomSheet")
    }

    private fun openHowToPayTariBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // In this sheet FIRST acknowledges the explanation and LINK opens how to request an
        // installment plan, while SECOND and any other action are ignored.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    FIRST -> viewModel.actionClickHowToPayTariUnderstood()
                    LINK -> viewModel.actionClickHowToRequestTariInstallment()
                    else -> {
                        /** no-op */
                    }
                }
            }
            .showNow(childFragmentManager, "howToPayTariBottomSheet")
    }

    private fun setupMessageBillDetailDownloadAvailableOnlyThroughCallCenter(message: String?) {
        // A null message shows nothing. requireView is called only from a view-scoped observer, so
        // a view exists when it runs.
        message?.let { HeraAlert.showError(requireView(), it) }
    }

    private fun navigateTo(direction: BillDetailViewModel.Direction) {
        // The when has no else, so Direction must be sealed and every subtype needs a branch here.
        // Each branch passes its navArgs to the matching generated directions function.
        navigateTo(
            when (direction) {
                is BillDetailViewModel.Direction.ToInstallmentPlan -> {
                    BillDetailFragmentDirections.toInstallmentPlanDetail(
                        direction.navArgs
                    )
                }
                is BillDetailViewModel.Direction.ToModifyGroupingBill -> {
                    BillDetailFragmentDirections.toBillsGroupingDetail(
                        direction.navArgs
                    )
                }
                is BillDetailViewModel.Direction.ToPayBill -> {
                    BillDetailFragmentDirections.toBillPayment(
                        direction.navArgs
                    )
                }
                is BillDetailViewModel.Direction.ToRequestInstallmentPlan -> {
                    BillDetailFragmentDirections.toRequestInstallmentPlan(
                        direction.navArgs
                    )
                }
                is BillDetailViewModel.Direction.ToRequestRefund -> {
                    BillDetailFragmentDirections.toBillRefund(
                        direction.navArgs
                    )
                }
            }
        )
    }

    private fun launchIntent(intent: Intent) {
        // Launches the intent emitted by the view model as is. startActivity throws
        // ActivityNotFoundException if no installed app can handle it.
        startActivity(intent)
    }
}
