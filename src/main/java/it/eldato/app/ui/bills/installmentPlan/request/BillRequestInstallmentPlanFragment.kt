/*
 * Shows a bill's installment-plan request screen and passes the user's request to the view model.
 * The view model is registered as a lifecycle observer at creation. Once observers are attached,
 * the fragment binds the message and progress indicators and renders the amount and detail
 * LiveData into the layout. The request button calls the view model, whose navigation event then
 * opens the Typ destination.
 */
package it.eldato.app.ui.bills.installmentPlan.request

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillRequestInstallmentPlanBinding
import it.eldato.app.presentation.bills.installmentPlan.request.BillRequestInstallmentPlanViewModel
import it.eldato.app.presentation.bills.installmentPlan.request.uiState.BillRequestInstallmentPlanUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class BillRequestInstallmentPlanFragment :
    Hilt_BillRequestInstallmentPlanFragment(R.layout.fragment_bill_request_installment_plan),
    ToolbarFragmentDelegate, NavigationBarDelegate {

    private val binding by viewBinding(FragmentBillRequestInstallmentPlanBinding::bind)
    private val viewModel: BillRequestInstallmentPlanViewModel by viewModels()

    /**
     * This screen shows the toolbar but hides the navigation bar.
     */
    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the view model follows the fragment's lifecycle rather than
        // the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not get duplicates.
        viewModel.billAmount.observe(viewLifecycleOwner, ::setupBillAmount)
        viewModel.billDetails.observe(viewLifecycleOwner, ::setupBillDetails)
        viewModel.navigateToTyp.observe(viewLifecycleOwner) {
            navigateToTyp(it)
        }
    }

    private fun setupBillAmount(amount: CharSequence) {
        binding.cardInstallmentAmount.textViewValue.text = amount
    }

    private fun setupBillDetails(uiState: BillRequestInstallmentPlanUiState) = with(binding.cardInstallmentDetail) {
        iconTextContainer.setUiState(uiState.iconTextContainerUiState)
        textviewProfileOwnerName.text = uiState.ownerName
        textviewExpiration.text = uiState.expiration
        // When messageUiState is null, the card keeps its current visibility and is not hidden
        // here.
        uiState.messageUiState?.let {
            cardMessage.visibility = View.VISIBLE
            cardMessage.setUiState(it)
        }
        // Each details emission sets a new listener, replacing the previous one.
        buttonRequestInstallment.setOnClickListener { viewModel.actionRequestInstallmentPlan() }
    }

    private fun navigateToTyp(navArgs: MessageViewModel.NavArgs) {
        navigateTo(
            BillRequestInstallmentPlanFragmentDirections.toFragmentBillRequestInstallmentTyp(navArgs),
        )
    }
}
