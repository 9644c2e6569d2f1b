/*
 * Shows one bill grouping's detail page: a header plus cards for digital bill, delivery address,
 * payment method and electronic invoice. The view model publishes one LiveData per section, and
 * each is rendered by a matching setup method. Tapping a card's action calls back into the view
 * model. The view model then emits navigation arguments on a separate action LiveData, and the
 * fragment turns them into a navigation direction. Every observer is registered against the view
 * lifecycle, so updates arrive only while the layout exists.
 */
package it.eldato.app.ui.bills.grouping.detail

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillGroupingDetailBinding
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperViewModel
import it.eldato.app.presentation.bills.electronicInvoice.BillElectronicInvoiceViewModel
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel
import it.eldato.app.presentation.bills.grouping.detail.uiState.BillGroupingDetailHeaderUiState
import it.eldato.app.presentation.bills.paymentMethod.BillPaymentMethodViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

/**
 * Fragment that models the layout of the Grouping detail page.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BillGroupingDetailFragment:
    Hilt_BillGroupingDetailFragment(R.layout.fragment_bill_grouping_detail),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * Bound from the inflated layout with FragmentBillGroupingDetailBinding::bind, so it is only
     * touched from callbacks tied to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentBillGroupingDetailBinding::bind)
    /**
     * The viewModels() delegate scopes the view model to this fragment, so the same instance and
     * its LiveData survive a configuration change while the view is rebuilt.
     */
    private val viewModel:BillGroupingDetailViewModel by viewModels()

    /**
     * Read through ToolbarFragmentDelegate; this page shows a toolbar.
     */
    override val hasToolbar: Boolean = true

    /**
     * Read through NavigationBarDelegate; the navigation bar is not shown on this page.
     */
    override val hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance on the fragment lifecycle, not the view lifecycle,
        // so the view model follows create-to-destroy events even while the view is torn down and
        // recreated.
        viewModel.let(lifecycle::addObserver)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Message and progress indicators are wired to this view model before the section
        // observers are added.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // viewLifecycleOwner drops these observers when the view is destroyed, so no setup method
        // writes to a stale binding.
        viewModel.headerUiState.observe(viewLifecycleOwner, ::setupHeader)
        viewModel.digitalBillUiState.observe(viewLifecycleOwner, ::setupDigitalBillCard)
        viewModel.addressUiState.observe(viewLifecycleOwner, ::setupAddressCard)
        viewModel.paymentMethodUiState.observe(viewLifecycleOwner, ::setupPaymentMethodCard)
        viewModel.electronicInvoiceUiState.observe(viewLifecycleOwner, ::setupElectronicInvoiceCard)
        // The four action streams carry only navigation arguments; the card taps set up below
        // trigger them through the view model.
        viewModel.actionUpdateDeliveryMethodPaper.observe(viewLifecycleOwner, ::navigateToBillDeliveryMethodPaper)
        viewModel.actionDeliveryMethodDigital.observe(viewLifecycleOwner, ::navigateToBillDeliveryMethodDigital)
        viewModel.actionUpdateElectronicInvoiceData.observe(viewLifecycleOwner, ::navigateToUpdateElectronicInvoiceData)
        viewModel.actionUpdatePaymentMethod.observe(viewLifecycleOwner, ::navigateToUpdatePaymentMethod)
    }

    /**
     * Setup of the header of the page.
     */
    private fun setupHeader(uiState: BillGroupingDetailHeaderUiState) = with(binding.header) {
        textViewAddress.text = uiState.address
        contanerIconText.setUiState(uiState.iconTextUiState)
        textViewGroupingValue.text = uiState.groupingCode
        textViewProfileOwnerName.text = uiState.ownerName
    }

    /**
     * Setup of the Digital bill card.
     */
    private fun setupDigitalBillCard(uiState: HeraDetailCardUiState) {
        binding.cardDigitalBill.setUiState(uiState)
        binding.cardDigitalBill.setActionCallback {
            viewModel.actionDigitalBill()
        }
    }

    /**
     * Setup of the Address card, hidden when there is no state.
     */
    private fun setupAddressCard(uiState: HeraDetailCardUiState?) {

        // Visibility is set before the content, so a null state hides the card and leaves its
        // previous content and callback untouched.
        binding.cardAddress.isVisible = uiState != null

        uiState?.let {
            binding.cardAddress.setUiState(it)
            // The callback is set again on every emission together with the new state.
            binding.cardAddress.setActionCallback {
                viewModel.actionUpdateDeliveryAddress()
            }
        }
    }

    /**
     * Setup of the Payment method card.
     */
    private fun setupPaymentMethodCard(uiState: HeraDetailCardUiState) {
        binding.cardPaymentMethod.setUiState(uiState)
        binding.cardPaymentMethod.setActionCallback {
            viewModel.actionUpdatePaymentMethod()
        }
    }

    /**
     * Setup of the Electronic invoice, hidden when there is no state.
     */
    private fun setupElectronicInvoiceCard(uiState: HeraDetailCardUiState?) {

        // Same pattern as the address card: a null state only hides the card; a non-null state
        // shows it and refreshes its content and callback.
        binding.cardElectronicInvoice.isVisible = uiState != null

        uiState?.let {
            binding.cardElectronicInvoice.setUiState(it)
            binding.cardElectronicInvoice.setActionCallback {
                viewModel.actionUpdateElectronicInvoiceData()
            }
        }
    }

    /**
     * Navigate to the update electronic invoice page.
     */
    private fun navigateToUpdateElectronicInvoiceData(navArgs: BillElectronicInvoiceViewModel.NavArgs) {
        // The arguments emitted by the view model are passed unchanged as the destination's data
        // argument.
        navigateTo(
            BillGroupingDetailFragmentDirections.toBillGroupingUpdateElectronicInvoiceData(
                data = navArgs,
            )
        )
    }

    /**
     * Navigate to the update payment method page.
     */
    private fun navigateToUpdatePaymentMethod(navArgs: BillPaymentMethodViewModel.NavArgs) {
        // The same pattern serves each navigation method, one generated direction per destination.
        navigateTo(
            BillGroupingDetailFragmentDirections.toBillPaymentMethodFragment(
                data = navArgs,
            )
        )
    }

    /**
     * Navigate to bill delivery method digital.
     */
    private fun navigateToBillDeliveryMethodDigital(navArgs: BillDeliveryMethodDigitalViewModel.NavArgs) {
        navigateTo(
            BillGroupingDetailFragmentDirections.toBillGroupingDeliveryMethodDigital(
                data = navArgs,
            )
        )
    }

    /**
     * Navigate to bill delivery method paper.
     */
    private fun navigateToBillDeliveryMethodPaper(navArgs: BillDeliveryMethodPaperViewModel.NavArgs) {
        navigateTo(
            BillGroupingDetailFragmentDirections.toBillGroupingDeliveryMethodPaper(
                data = navArgs,
            )
        )
    }
}
