/*
 * Shows a bill refund screen with the refundable amount, the bill's details and an account-data
 * form whose inputs are bound to the view model's value and error fields. The view model observes
 * the fragment's lifecycle and drives the flow through observed states. The request button only
 * starts a check. The view model then emits a state that opens a confirmation bottom sheet, whose
 * confirm and cancel actions call back into the view model. A later navigation event carries
 * arguments to the refund-sent screen.
 */
package it.eldato.app.ui.bills.refund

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
import it.eldato.app.presentation.bills.refund.BillRefundViewModel
import it.eldato.app.presentation.bills.refund.uiState.BillRefundUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class BillRefundFragment : Hilt_BillRefundFragment(R.layout.fragment_bill_refund), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasNavigationBar = false
    override val hasToolbar = true

    private val binding by viewBinding(FragmentBillRefundBinding::bind)
    private val viewModel by viewModels<BillRefundViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on the fragment lifecycle, not the view lifecycle, so the view
        // model keeps receiving events while the view is destroyed and recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change input filter
        binding.cardAccountData.run {
            // Letters typed into the fiscal code and IBAN fields are uppercased before they reach
            // the bound value.
            inputFiscalCode.setFilters(arrayOf(InputFilter.AllCaps()))
            inputIban.setFilters(arrayOf(InputFilter.AllCaps()))
            // Only the "No" button shows the extra inputs and marks the supply owner as different.
            // Any other checked id hides the inputs and sends false, including the -1 reported
            // when the selection is cleared.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                inputsContainer.visibility = if (checkedId == R.id.buttonNo) View.VISIBLE else View.GONE
                viewModel.setIsDifferentSupplyOwner(checkedId == R.id.buttonNo)
            }
            // This starts the check step only; the refund request itself is sent from the bottom
            // sheet's confirm callback.
            buttonRequest.setOnClickListener { viewModel.actionRequestRefundCheck() }
        }

        bindFormToViewModel()

    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and
        // no stale binding is touched.
        with(viewModel) {
            bindProgressIndicatorTo(this)
            bindMessageIndicatorTo(this)
            refundableAmountUiState.observe(viewLifecycleOwner) { setupRefundableAmount(it) }
            billToRefundUiState.observe(viewLifecycleOwner) { setupBillToRefund(it) }
            // The call inside the lambda runs the fragment's private method of the same name,
            // which builds and shows the dialog for each emitted state.
            showInfoCheckBottomSheet.observe(viewLifecycleOwner) { showInfoCheckBottomSheet(it) }
            actionNavigateToRefundSent.observe(viewLifecycleOwner) { navigateToRefundSent(it) }
        }
    }

    private fun bindFormToViewModel() {
        with(viewModel) {
            binding.cardAccountData.run {
                inputIban.apply {
                    // Each input is paired with its value field and its error field, so validation
                    // messages from the view model appear on the matching input.
                    bindValue(viewLifecycleOwner, iban)
                    bindError(viewLifecycleOwner, ibanError)
                }
                inputFirstname.apply {
                    bindValue(viewLifecycleOwner, firstName)
                    bindError(viewLifecycleOwner, firstNameError)
                }
                inputLastname.apply {
                    bindValue(viewLifecycleOwner, lastName)
                    bindError(viewLifecycleOwner, lastNameError)
                }
                inputFiscalCode.apply {
                    bindValue(viewLifecycleOwner, fiscalCode)
                    bindError(viewLifecycleOwner, fiscalCodeError)
                }
            }
        }
    }

    private fun setupRefundableAmount(uiState: BillRefundUiState.RefundableAmount) {
        binding.cardRefundableAmount.textviewRefundableAmount.setText(uiState.refundableAmount)
    }

    private fun setupBillToRefund(uiState: BillRefundUiState.BillToRefund) {
        binding.cardBillToRefund.run {
            iconTextContainer.setUiState(uiState.iconTextContainerUiState)
            textViewProfileOwnerName.setText(uiState.accountHolder)
            textViewReleasedOn.setText(uiState.releaseOn)
        }
    }

    private fun showInfoCheckBottomSheet(uiState: BillRefundInfoCheckBottomSheetDialog.RefundInfoCheckUiState) {
        BillRefundInfoCheckBottomSheetDialog.newInstance(uiState).apply {
            onRequestRefund = object : BillRefundInfoCheckBottomSheetDialog.OnRequestRefund {
                override fun onConfirm() {
                    viewModel.actionRequestRefund()
                }

                override fun onCancel() {
                    viewModel.actionCancelRequestRefund()
                }
            }
        }.show(childFragmentManager, "BillRefundInfoCheckBottomSheetDialog")
    }

    /**
     * The arguments received from the view model are passed unchanged to the refund-sent
     * destination.
     */
    private fun navigateToRefundSent(navArgs: MessageViewModel.NavArgs) {
        navigateTo(BillRefundFragmentDirections.toBillRefundSentFragment(navArgs))
    }
}
