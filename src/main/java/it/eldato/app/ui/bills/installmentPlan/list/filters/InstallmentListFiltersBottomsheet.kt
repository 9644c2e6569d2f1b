/*
 * Shows a bottom sheet of four payment-status checkboxes that filter an installment plan list.
 * Each toggle writes its flag straight into a view model shared with the parent fragment. The view
 * model's filter state is observed to redraw the checkboxes. Apply collects the labels of the
 * checked boxes, hands them to the view model to build and apply a status filter, then closes the
 * sheet. Reset only asks the view model to clear the filters and leaves the sheet open.
 */
package it.eldato.app.ui.bills.installmentPlan.list.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.setSilentlyChecked
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.databinding.BottomsheetBillInstallmentPlanListFiltersBinding
import it.eldato.app.presentation.bills.installmentPlan.list.InstallmentListFiltersViewModel
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentPlanListFilterUiState

@AndroidEntryPoint(SimpleBottomSheetDialogFragment::class)
class InstallmentListFiltersBottomsheet : Hilt_InstallmentListFiltersBottomsheet(),
    CompoundButton.OnCheckedChangeListener {
    companion object {
        fun newInstance() = InstallmentListFiltersBottomsheet()
    }

    private lateinit var binding: BottomsheetBillInstallmentPlanListFiltersBinding
    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    /**
     * Scoped to the parent fragment, so the filter flags live in the same view model instance the
     * parent holds; requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: InstallmentListFiltersViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomsheetBillInstallmentPlanListFiltersBinding.inflate(inflater, container, false)
        .run {
            // Assigned before the listeners below are registered, because onCheckedChanged reads
            // binding to match view ids.
            binding = this
            buttonApplyFilters.setOnClickListener { applyFilters() }
            buttonResetFilters.setOnClickListener { resetFilters() }
            checkboxPaymentStatusPaid.setOnCheckedChangeListener(this@InstallmentListFiltersBottomsheet)
            checkboxPaymentStatusUnpaid.setOnCheckedChangeListener(this@InstallmentListFiltersBottomsheet)
            checkboxPaymentStatusExpired.setOnCheckedChangeListener(this@InstallmentListFiltersBottomsheet)
            checkboxPaymentStatusNotToPay.setOnCheckedChangeListener(this@InstallmentListFiltersBottomsheet)

            root
        }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Matches by view id; an id that belongs to none of the four checkboxes changes nothing.
        when (buttonView.id) {
            binding.checkboxPaymentStatusPaid.id -> viewModel.paidStatusEnabled = isChecked
            binding.checkboxPaymentStatusUnpaid.id -> viewModel.unpaidStatusEnabled = isChecked
            binding.checkboxPaymentStatusExpired.id -> viewModel.expiredStatusEnabled = isChecked
            binding.checkboxPaymentStatusNotToPay.id -> viewModel.notPayableStatusEnabled = isChecked
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            // Bound to the view lifecycle, so observation stops when the sheet's view is
            // destroyed.
            filterUiState.observe(viewLifecycleOwner, ::setupUiState)
        }
    }

    // Checkbox states are updated without notifying this listener back
    private fun setupUiState(uiState: InstallmentPlanListFilterUiState) {
        binding.checkboxPaymentStatusPaid.setSilentlyChecked(
            uiState.paidStatusEnabled,
            this
        )
        binding.checkboxPaymentStatusNotToPay.setSilentlyChecked(
            uiState.notPayableStatusEnabled,
            this
        )
        binding.checkboxPaymentStatusUnpaid.setSilentlyChecked(
            uiState.unpaidStatusEnabled,
            this
        )
        binding.checkboxPaymentStatusExpired.setSilentlyChecked(
            uiState.expiredStatusEnabled,
            this
        )
    }

    private fun applyFilters() {
        // Uses each checked box's displayed text as the status value. For example, with Paid and
        // Expired checked, buildStatus receives those two labels in that order, so changing a
        // label's text changes what is passed.
        val statusList = listOf(
            binding.checkboxPaymentStatusPaid,
            binding.checkboxPaymentStatusUnpaid,
            binding.checkboxPaymentStatusExpired,
            binding.checkboxPaymentStatusNotToPay
        )
            .filter { it.isChecked }
            .map { it.text.toString() }
            .toTypedArray()

        viewModel.actionApplyFilters(viewModel.buildStatus(*statusList))
        dismiss()
    }

    /**
     * Unlike applyFilters, this does not dismiss the sheet.
     */
    private fun resetFilters() {
        viewModel.actionResetFilters()
    }
}
