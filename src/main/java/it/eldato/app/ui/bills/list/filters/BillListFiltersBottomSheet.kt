package it.eldato.app.ui.bills.list.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.setSilentlyChecked

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.BottomsheetBillListFiltersBinding
import it.eldato.app.presentation.bills.list.BillListFiltersViewModel
import it.eldato.app.presentation.bills.list.uistate.BillListFilterUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown.OnItemSelected
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleAdapter

/**
 * The bill list filters providing to set the filters for the bills list.
 */
@AndroidEntryPoint(SimpleBottomSheetDialogFragment::class)
class BillListFiltersBottomSheet : Hilt_BillListFiltersBottomSheet(R.layout.bottomsheet_bill_list_filters), CompoundButton.OnCheckedChangeListener {
    private val binding by viewBinding(BottomsheetBillListFiltersBinding::bind)
    /**
     * Scoped to the parent fragment, so the filter state is shared with the screen that opened the
     * sheet and outlives the sheet itself. requireParentFragment() throws if the sheet is not
     * shown as a child fragment.
     */
    private val viewModel by viewModels<BillListFiltersViewModel>(ownerProducer = { requireParentFragment() })
    override var fullScreen: Boolean = true
    override val fitToContent: Boolean = true
    override val themeId: Int? = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    /**
     * Method called when the view of the fragment is created.
     * @param view The view.
     * @param savedInstanceState The instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            buttonApplyFilters.setOnClickListener { applyFilters() }
            buttonResetFilters.setOnClickListener { resetFilters() }
            textInputGroupingId.onItemSelectedListener = OnItemSelected { viewModel.groupingContractsId = it as BillListFilterUiState.Code }
            textInputPdrOrPodCode.onItemSelectedListener = OnItemSelected { viewModel.podOrPdr = it as BillListFilterUiState.Code }
            textInputContractId.onItemSelectedListener = OnItemSelected { viewModel.contractId = it as BillListFilterUiState.Code }
            checkboxPaymentStatusPaid.setOnCheckedChangeListener(this@BillListFiltersBottomSheet)
            checkboxPaymentStatusUnpaid.setOnCheckedChangeListener(this@BillListFiltersBottomSheet)
            checkboxPaymentStatusExpired.setOnCheckedChangeListener(this@BillListFiltersBottomSheet)
            checkboxPaymentStatusNotToPay.setOnCheckedChangeListener(this@BillListFiltersBottomSheet)
            imageViewHandleBar.setOnClickListener { dismiss() }
        }
    }

    /**
     * Method invoked when a checked checkbox changes its state.
     * @param buttonView The checkbox node.
     * @param isChecked The new checked state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.run {
            // One listener serves all four checkboxes, so it dispatches on the view id. Ids other
            // than these four are ignored.
            when (buttonView.id) {
                checkboxPaymentStatusPaid.id -> viewModel.paidStatusEnabled = isChecked
                checkboxPaymentStatusUnpaid.id -> viewModel.unpaidStatusEnabled = isChecked
                checkboxPaymentStatusExpired.id -> viewModel.expiredStatusEnabled = isChecked
                checkboxPaymentStatusNotToPay.id -> viewModel.notPayableStatusEnabled = isChecked
            }
        }
    }

    /**
     * Method called when the bottom sheet is canceled.
     * @param dialog The interface dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Cancelling only dismisses the sheet. It does not call actionApplyFilters, so pending
        // choices are not applied.
        dismiss()
    }

    /**
     * Method used to be notified of any data change on the View Model.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before
        // binding becomes invalid.
        viewModel.filterUiState.observe(viewLifecycleOwner) { setupUiState(it) }
    }

    /**
     * Method called when the UI state is changed.
     * @param uiState The new UI state.
     */
    private fun setupUiState(uiState: BillListFilterUiState) {
        // A null filter value is shown as the "all" label rather than as an empty field.
        val defaultValue = getString(R.string.bill_list_filter_code_bs_all)
        binding.run {
            // A new adapter is built on every state emission, so the lists always match the latest
            // uiState.
            textInputContractId.setAdapter(
                HeraTitleSubtitleAdapter(requireContext(), uiState.contractIdList),
                uiState.currentStatus.contractId ?: defaultValue
            )
            textInputPdrOrPodCode.setAdapter(
                HeraTitleSubtitleAdapter(requireContext(), uiState.podOrPdrList),
                uiState.currentStatus.podOrPdr ?: defaultValue
            )
            textInputGroupingId.setAdapter(
                HeraTitleSubtitleAdapter(requireContext(), uiState.groupingContractsIdList),
                uiState.currentStatus.groupingContractsId ?: defaultValue
            )
            // Passing this listener to setSilentlyChecked is meant to keep restoring state from
            // the view model from firing onCheckedChanged and calling the setters again.
            checkboxPaymentStatusPaid.setSilentlyChecked(uiState.currentStatus.paidStatusEnabled, this@BillListFiltersBottomSheet)
            checkboxPaymentStatusNotToPay.setSilentlyChecked(uiState.currentStatus.notPayableStatusEnabled, this@BillListFiltersBottomSheet)
            checkboxPaymentStatusUnpaid.setSilentlyChecked(uiState.currentStatus.unpaidStatusEnabled, this@BillListFiltersBottomSheet)
            checkboxPaymentStatusExpired.setSilentlyChecked(uiState.currentStatus.expiredStatusEnabled, this@BillListFiltersBottomSheet)
        }
    }

    /**
     * Method called when the user chooses to apply the filters; closes the bottom sheet.
     */
    private fun applyFilters() {
        // Choices already reach the view model as they are made; only this call applies them.
        viewModel.actionApplyFilters()
        dismiss()
    }

    /**
     * Method called when the user chooses to reset the filters to their default value.
     */
    private fun resetFilters() {
        // The sheet stays open after a reset. The fields refresh when filterUiState emits again.
        viewModel.actionResetFilters()
    }

    companion object {
        /**
         * Creates a new instance of the bottom sheet.
         * @return The bottom sheet created.
         */
        fun newInstance(): BillListFiltersBottomSheet {
            return BillListFiltersBottomSheet()
        }
    }
}
