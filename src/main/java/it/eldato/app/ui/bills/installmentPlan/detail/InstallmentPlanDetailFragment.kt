/*
 * Shows the detail screen of an installment plan: a header, a payment status card, a list of
 * installments and a button to open the plan. The fragment forwards every user tap to the view
 * model and draws whatever the view model's LiveData streams emit, so the view model owns all
 * state and decisions. The view model is registered as a lifecycle observer in onCreate, and the
 * observers are attached against the view's lifecycle. The pay-installment and info streams lead
 * to navigation into the payment flow and to an info bottom sheet.
 */
package it.eldato.app.ui.bills.installmentPlan.detail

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
import it.eldato.app.databinding.FragmentInstallmentPlanDetailBinding
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.detail.uiState.InstallmentPlanHeaderUiState
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel
import it.eldato.app.ui.bills.installmentPlan.detail.adapter.InstallmentPlanInstallmentListAdapter
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState
import it.eldato.app.uikit.R as UikitR

@AndroidEntryPoint(HeraBaseFragment::class)
class InstallmentPlanDetailFragment : Hilt_InstallmentPlanDetailFragment(R.layout.fragment_installment_plan_detail),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val binding by viewBinding(FragmentInstallmentPlanDetailBinding::bind)
    private val viewModel: InstallmentPlanDetailViewModel by viewModels()

    override var hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    /**
     * Created once for the fragment and kept across view recreations; setupRecyclerView attaches
     * this same instance to each new RecyclerView.
     */
    private val billInstallmentAdapter by lazy { InstallmentPlanInstallmentListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model for the fragment's own lifecycle events, not the view's, so it
        // keeps receiving them while the view is torn down and rebuilt.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardPaymentData.setActionButtonOnClickListener { viewModel.actionCardPaymentClicked() }
        binding.buttonOpenInstallmentPlan.setOnClickListener { viewModel.downloadInstallmentPlan() }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = billInstallmentAdapter
            addSpaceItemDivider(UikitR.dimen.spacing_4)
        }
        // The listener passes the tapped item straight to the view model. The navigation that
        // follows comes back through actionNavigateToPayInstallmentPlan.
        billInstallmentAdapter.onPayClickListener = InstallmentPlanInstallmentListAdapter.OnPayClickListener { viewModel.actionPayInstallmentPlan(it) }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Each subscription is bound to viewLifecycleOwner, so it ends when the view is destroyed
        // and no update touches a stale binding. This method must therefore run only while a view
        // exists.
        viewModel.headerUiState.observe(viewLifecycleOwner) { uiState -> setupHeader(uiState) }
        viewModel.paymentDataUiState.observe(viewLifecycleOwner) { uiState -> setupPaymentDataUiState(uiState) }
        viewModel.installmentList.observe(viewLifecycleOwner) { installments -> billInstallmentAdapter.submitList(installments) }
        viewModel.actionNavigateToPayInstallmentPlan.observe(viewLifecycleOwner) { navArg -> navigateToPayInstallmentPlan(navArg) }
        viewModel.showBottomSheetInfo.observe(viewLifecycleOwner) { showInfoBottomSheet() }
    }

    private fun setupHeader(uiState: InstallmentPlanHeaderUiState) = with(binding.header) {
        textviewPlanEmitted.text = uiState.emittedOn
        textviewProfileOwnerName.text = uiState.ownerName
        textviewPaymentMethod.text = uiState.paymentMethod
        textviewInstallmentNumber.text = uiState.installmentNumber
    }

    private fun showInfoBottomSheet() {
        // A new sheet is created on each emission and shown under this tag in the child fragment
        // manager.
        InstallmentPlanDetailInfoBottomSheet().show(childFragmentManager, "InstallmentInfosBottomsheet")
    }

    private fun setupPaymentDataUiState(uiState: HeraBillPaymentStatusCardUiState) {
        binding.cardPaymentData.setUiState(uiState)
    }

    private fun navigateToPayInstallmentPlan(navArgs: BillSelectPaymentMethodViewModel.NavArgs) {
        // The arguments built by the view model are passed unchanged to the generated action for
        // the payment flow.
        navigateTo(InstallmentPlanDetailFragmentDirections.toPaymentFlow(navArgs))
    }
}
