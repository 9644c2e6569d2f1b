/*
 * Shows a form for electronic invoice data: a recipient code, a PEC address and a confirmation of
 * that address, each bound to a view-model value and its error message, plus a proceed button. The
 * view model answers through observed events. One event goes back, one opens a confirmation bottom
 * sheet, and one opens a thank-you page with message arguments. The view model also observes the
 * fragment's lifecycle, and each UI state it emits refills the address and code fields.
 */
package it.eldato.app.ui.bills.electronicInvoice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillElectronicInvoiceBinding
import it.eldato.app.presentation.bills.electronicInvoice.BillElectronicInvoiceViewModel
import it.eldato.app.presentation.bills.electronicInvoice.uistate.BillElectronicInvoiceUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class BillElectronicInvoiceFragment :
    Hilt_BillElectronicInvoiceFragment(R.layout.fragment_bill_electronic_invoice),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * This screen hides the navigation bar and shows the toolbar.
     */
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding: FragmentBillElectronicInvoiceBinding by viewBinding(FragmentBillElectronicInvoiceBinding::bind)
    private val viewModel: BillElectronicInvoiceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, on the fragment's own lifecycle, so the view model gets
        // lifecycle events before any view exists and across view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each binding uses viewLifecycleOwner, so it stops when the view is destroyed and is set
        // up again in the next onViewCreated.
        binding.textInputRecipientCode.bindValue(viewLifecycleOwner, viewModel.pecRecipientCode)
        binding.textInputRecipientCode.bindError(viewLifecycleOwner, viewModel.pecRecipientCodeError)

        binding.textInputPecAddress.bindValue(viewLifecycleOwner, viewModel.pecAddress)
        binding.textInputPecAddress.bindError(viewLifecycleOwner, viewModel.pecAddressError)

        binding.textinputPecAddressConfirmation.bindValue(viewLifecycleOwner, viewModel.pecAddressConfirmation)
        binding.textinputPecAddressConfirmation.bindError(viewLifecycleOwner, viewModel.pecAddressConfirmationError)

        binding.buttonProceed.setOnClickListener { viewModel.actionProceed() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Each new state overwrites the text of the PEC address and recipient code fields,
        // replacing whatever they held.
        viewModel.uiState.observe(viewLifecycleOwner, ::setupUiState)
        viewModel.actionProceed.observe(viewLifecycleOwner) { navigateBack() }
        viewModel.actionProceedConfirmation.observe(
            viewLifecycleOwner,
            ::showConfirmationBottomsheet
        )
        // The arguments from the view model pass unchanged into the generated navigation action.
        viewModel.actionNavigateToThankYouPage.observe(viewLifecycleOwner, ::navigateToThankYouPage)
    }

    private fun setupUiState(uiState: BillElectronicInvoiceUiState) {
        binding.textInputPecAddress.text = uiState.currentPecMail
        binding.textInputRecipientCode.text = uiState.currentRecipientCode
    }

    private fun navigateToThankYouPage(navArgs: MessageViewModel.NavArgs) {
        val action = BillElectronicInvoiceFragmentDirections.toUpdateElectronicInvoiceDataThankYouPage(navArgs)
        navigateTo(action)
    }

    private fun showConfirmationBottomsheet(config: HeraBottomSheetDialogMessage.Config) {
        // The sheet is shown in the child fragment manager under a fixed tag, and its result
        // callback is tied to the view lifecycle.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(
                fragmentManager = childFragmentManager,
                viewLifecycleOwner = viewLifecycleOwner,
                actionCallback = { _, action ->
                    when (action) {
                        // Only the FIRST action does anything: it calls actionProceed again and
                        // then leaves this screen at once. Any other action is ignored.
                        HeraBottomSheetDialogMessage.Action.FIRST -> {
                            viewModel.actionProceed()
                            navigateBack()
                        }
                        else -> {
                            // no op
                        }
                    }
                }
            )
            .show(childFragmentManager, "actionProceedConfirmationBs")
    }
}
