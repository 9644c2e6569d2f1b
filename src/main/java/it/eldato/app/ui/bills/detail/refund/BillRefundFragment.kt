/*
 * Runs the bill refund request screen. It fills the refundable-amount and bill cards from view
 * model states and binds the account form fields to view model values and errors. The request
 * button asks the view model for a check. A check state opens a bottom sheet whose callbacks
 * either submit the refund or cancel it and close the sheet. A navigation event then opens the
 * refund-sent screen with its arguments.
 */
package it.eldato.app.ui.bills.detail.refund

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillRefundBinding
import it.eldato.app.presentation.bills.detail.refund.BillRefundViewModel
import it.eldato.app.presentation.bills.detail.refund.uiState.BillRefundUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

/**
 * Hilt generates Hilt_BillRefundFragment as the injecting superclass, and it extends
 * HeraBaseFragment.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BillRefundFragment : Hilt_BillRefundFragment(R.layout.fragment_bill_refund),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentBillRefundBinding::bind)
    private val viewModel: BillRefundViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate adds the view model as an observer once per fragment instance,
        // so it receives the fragment's lifecycle events rather than the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning the array replaces any filters the field already had. AllCaps turns typed or
        // pasted letters into capitals before they reach the bound value.
        binding.cardAccountData.inputFiscalCode.filters = arrayOf(InputFilter.AllCaps())
        binding.cardAccountData.inputIban.filters = arrayOf(InputFilter.AllCaps())
        // Only buttonNo shows the extra owner inputs and sends true. Any other id, including -1
        // when the selection is cleared, hides them and sends false.
        binding.cardAccountData.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.cardAccountData.inputsContainer.visibility =
                if (checkedId == R.id.buttonNo) View.VISIBLE else View.GONE
            viewModel.setIsDifferentSupplyOwner(checkedId == R.id.buttonNo)
        }
        // This only starts the check. The refund is submitted later, from the bottom sheet
        // callback.
        binding.cardAccountData.buttonRequest.setOnClickListener { viewModel.actionRequestRefundCheck() }
        bindFormToViewModel()
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is not
     * added twice when the view is recreated.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        viewModel.refundableAmountUiState.observe(viewLifecycleOwner) { setupRefundableAmount(it) }
        viewModel.billToRefundUiState.observe(viewLifecycleOwner) { setupBillToRefund(it) }
        viewModel.showInfoCheckBottomSheet.observe(viewLifecycleOwner) {
            showInfoCheckBottomSheet(it)
        }
        viewModel.actionNavigateToRefundSent.observe(viewLifecycleOwner) { navigateToRefundSent(it) }
    }

    private fun bindFormToViewModel() {
        with(binding.cardAccountData) {
            inputIban.bindValue(viewLifecycleOwner, viewModel.iban)
            inputIban.bindError(viewLifecycleOwner, viewModel.ibanError)
            inputFirstname.bindValue(viewLifecycleOwner, viewModel.firstName)
            inputFirstname.bindError(viewLifecycleOwner, viewModel.firstNameError)
            inputLastname.bindValue(viewLifecycleOwner, viewModel.lastName)
            inputLastname.bindError(viewLifecycleOwner, viewModel.lastNameError)
            inputFiscalCode.bindValue(viewLifecycleOwner, viewModel.fiscalCode)
            inputFiscalCode.bindError(viewLifecycleOwner, viewModel.fiscalCodeError)
        }
    }

    private fun setupRefundableAmount(uiState: BillRefundUiState.RefundableAmount) = with(binding) {
        cardRefundableAmount.textviewRefundableAmount.setText(uiState.refundableAmount)
    }

    private fun setupBillToRefund(uiState: BillRefundUiState.BillToRefund) = with(binding) {
        cardBillToRefund.iconTextContainer.setUiState(uiState.iconTextContainerUiState)
        cardBillToRefund.textViewProfileOwnerName.setText(uiState.accountHolder)
        cardBillToRefund.textViewReleasedOn.setText(uiState.releaseOn)
    }

    private fun showInfoCheckBottomSheet(uiState: BillRefundInfoCheckBottomSheetDialog.RefundInfoCheckUiState) {
        BillRefundInfoCheckBottomSheetDialog
            .newInstance(uiState)
            .apply {
                setOnRequestRefund(object : BillRefundInfoCheckBottomSheetDialog.OnRequestRefund {
                    // Submitting leaves the sheet open. Only onLeave cancels the request and then
                    // dismisses the sheet itself.
                    override fun onRefundRequested() = viewModel.actionRequestRefund()
                    override fun onLeave() {
                        viewModel.actionCancelRequestRefund()
                        dismiss()
                    }
                })
            }
            .show(childFragmentManager, "BillRefundInfoCheckBottomSheetDialog")
    }

    private fun navigateToRefundSent(navArgs: MessageViewModel.NavArgs) {
        // The view model's arguments are passed unchanged to the refund-sent destination.
        navigateTo(BillRefundFragmentDirections.toBillRefundSentFragment(navArgs))
    }
}
