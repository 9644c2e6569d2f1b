/*
 * Shows a screen where the user picks a postal address for paper bills. The user can confirm,
 * cancel, add an address or edit one. Button clicks and radio selection go to
 * BillDeliveryMethodPaperViewModel. The view model answers through LiveData streams, which this
 * fragment observes to redraw the screen, open a confirmation bottom sheet or navigate. An address
 * entered on the add/edit screen returns as a navigation result and is passed back to the view
 * model.
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.navigation.observeNavigationResult
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillDeliveryMethodPaperBinding
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressViewModel
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperViewModel
import it.eldato.app.presentation.bills.deliveryMethod.uistate.BillDeliveryMethodPaperUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.FIRST
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.SECOND
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

/**
 * Hilt generates the Hilt_ superclass on top of HeraBaseFragment, so injection is set up before
 * viewModels() creates the view model.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BillDeliveryMethodPaperFragment : Hilt_BillDeliveryMethodPaperFragment(
    R.layout.fragment_bill_delivery_method_paper
), ToolbarFragmentDelegate, NavigationBarDelegate {

    /**
     * The screen has a toolbar but no bottom navigation bar.
     */
    override val hasNavigationBar = false
    override val hasToolbar = true
    private val binding by viewBinding(FragmentBillDeliveryMethodPaperBinding::bind)
    private val viewModel by viewModels<BillDeliveryMethodPaperViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUiWithViewModel()
    }

    /**
     * Clicks only call view model actions; their outcomes arrive through the observers attached in
     * onAttachObservers.
     */
    private fun bindUiWithViewModel() = with(binding) {
        buttonCancel.setOnClickListener { viewModel.actionCancel() }
        buttonConfirm.setOnClickListener { viewModel.actionConfirmSelectedAddress() }
        buttonAddAddress.setOnClickListener { viewModel.actionAddAddress() }
        addressRadioGroup.bindItemSelection(viewModel.selectedAddressUiState)
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers are dropped with the view and attached
     * again when it is recreated.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.uiState.observe(viewLifecycleOwner, ::setupUiState)
        viewModel.addressList.observe(viewLifecycleOwner, ::setupAddressRadioGroup)
        viewModel.actionConfirmContinue.observe(viewLifecycleOwner, ::openActivateBillDeliveryMethodPaperConfirm)
        viewModel.actionOnCancel.observe(viewLifecycleOwner) { navigateBack() }
        viewModel.actionAddAddress.observe(viewLifecycleOwner) { navigateToAddAddress() }
        viewModel.actionEditAddress.observe(viewLifecycleOwner, ::navigateToEditAddress)
        viewModel.navigateToTYP.observe(viewLifecycleOwner, ::navigateToTyp)

        // The result listener is registered with the other observers, so a result sent back from
        // the add/edit screen is delivered to the current view.
        observeCustomAddressResult()
    }

    // Receives the address entered on the add/edit address screen
    private fun observeCustomAddressResult() {
        observeNavigationResult<BillDeliveryMethodPaperEditAddressViewModel.Data> {
            viewModel.onCustomAddressResult(it)
        }
    }

    private fun setupUiState(uiState: BillDeliveryMethodPaperUiState) = with(binding) {
        textviewTitle.setText(uiState.description)
        buttonConfirm.setText(uiState.actionButtonText)
        // The address label and its value are shown or hidden together, depending on whether the
        // state has a deliveryAddress.
        textViewAddressLabel.isVisible = uiState.deliveryAddress != null
        textViewAddressValue.isVisible = uiState.deliveryAddress != null
        textViewAddressValue.setText(uiState.deliveryAddress)
        // This branch only makes the card visible. A later state with a null messageInfo leaves
        // the card as it was.
        if (uiState.messageInfo != null) {
            cardMessageInfo.visibility = View.VISIBLE
            cardMessageInfo.setUiState(uiState.messageInfo)
        }
        // The current toolbar layout is copied with only the title replaced.
        updateToolbarLayout { copy(title = uiState.toolbarTitle) }
    }

    private fun setupAddressRadioGroup(uiState: List<HeraRadioButtonListUiState>) = with(binding) {
        // The per-item callback ignores a null item. A non-null item goes to actionEditAddress,
        // and the NavArgs that stream emits reach navigateToEditAddress.
        addressRadioGroup.setUiState(uiState) {
            it ?: return@setUiState
            viewModel.actionEditAddress(it)
        }
    }

    private fun openActivateBillDeliveryMethodPaperConfirm(config: HeraBottomSheetDialogMessage.Config) {
        val dialog = HeraBottomSheetDialogMessage.newInstance(config)
        // The result is tied to childFragmentManager and the view lifecycle. FIRST confirms,
        // SECOND aborts, and any other action does nothing.
        dialog.registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
            when (action) {
                FIRST -> viewModel.actionConfirmDisableDigitalBill()
                SECOND -> viewModel.actionAbortConfirmDigitalBill()
                else -> Unit
            }
        }.show(childFragmentManager, "showConfirmationDeactivateDigitalBillBottomsheet")
    }

    private fun navigateToAddAddress() {
        // A null argument opens the add/edit address destination with no existing address.
        // navigateToEditAddress opens the same destination with NavArgs.
        navigateTo(BillDeliveryMethodPaperFragmentDirections.toFragmentDigitalBillAddAddress(null))
    }

    private fun navigateToEditAddress(navArgs: BillDeliveryMethodPaperEditAddressViewModel.NavArgs) {
        navigateTo(BillDeliveryMethodPaperFragmentDirections.toFragmentDigitalBillAddAddress(navArgs))
    }

    private fun navigateToTyp(navArgs: MessageViewModel.NavArgs) {
        // The thank-you page receives the message NavArgs that the view model emitted through
        // navigateToTYP.
        navigateTo(BillDeliveryMethodPaperFragmentDirections.toFragmentUpdateDeliveryMethodThankYouPage(navArgs))
    }
}
