/*
 * Shows a bottom sheet with the address and bill list of an installment plan, taken from the
 * detail view model it shares with its parent fragment. The text is filled once, when the view is
 * created, from the current value of infoUiState; later changes to that state are not observed.
 * The close button first informs the view model and then dismisses the sheet.
 */
package it.eldato.app.ui.bills.installmentPlan.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import it.eldato.app.databinding.BottomsheetInstallmentPlanInfoBinding
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.detail.uiState.InstallmentPlanInfoUiState

class InstallmentPlanDetailInfoBottomSheet : SimpleBottomSheetDialogFragment() {

    // Shares the view model of the parent fragment
    private val viewModel: InstallmentPlanDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private lateinit var binding: BottomsheetInstallmentPlanInfoBinding

    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    override val fitToContent: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomsheetInstallmentPlanInfoBinding.inflate(inflater, container, false)
        setupActionListeners()

        // If infoUiState has no value yet, the text views keep whatever the layout defines.
        viewModel.infoUiState.value?.let { uiState -> setupLayout(uiState) }

        return binding.root
    }

    private fun setupActionListeners() {
        binding.buttonClose.setOnClickListener {
            // The view model is told before dismiss() runs, so its state is updated even though
            // the sheet closes at once.
            viewModel.actionCloseBottomSheetInfo()
            dismiss()
        }
    }

    private fun setupLayout(uiState: InstallmentPlanInfoUiState) {
        binding.textviewAddress.text = uiState.address
        binding.textviewBills.text = uiState.billIdList
    }
}
