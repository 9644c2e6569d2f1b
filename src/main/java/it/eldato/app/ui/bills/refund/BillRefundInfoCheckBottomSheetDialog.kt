/*
 * Shows a bottom sheet that asks the user to confirm the beneficiary, fiscal code and IBAN before
 * requesting a refund. newInstance puts a RefundInfoCheckUiState into the fragment arguments under
 * KEY_UI_STATE. onViewCreated reads it back and fills the three text views; if the state is
 * missing, those views keep their layout values. Each button first notifies onRequestRefund and
 * then dismisses the sheet. The callback is a plain property that the caller sets after creating
 * the dialog, so while it is null the buttons only dismiss.
 */
package it.eldato.app.ui.bills.refund

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import it.eldato.app.databinding.ViewBottomsheetRefundInfoCheckBinding
import it.eldato.app.uikit.R
import kotlinx.parcelize.Parcelize

class BillRefundInfoCheckBottomSheetDialog : SimpleBottomSheetDialogFragment() {

    /**
     * This is assigned in onCreateView. onViewCreated reads it, so it must run after that
     * assignment.
     */
    private lateinit var binding: ViewBottomsheetRefundInfoCheckBinding

    /**
     * This property is held only by this instance and is not put into the arguments Bundle.
     */
    var onRequestRefund: OnRequestRefund? = null

    override val themeId: Int? = R.style.Hera_Theme_BottomSheetDialog
    override val fitToContent: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ViewBottomsheetRefundInfoCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonContinue.setOnClickListener {
            onRequestRefund?.onConfirm()
            dismiss()
        }
        binding.buttonCancel.setOnClickListener {
            onRequestRefund?.onCancel()
            dismiss()
        }
        val uiState = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_UI_STATE, RefundInfoCheckUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_UI_STATE) as? RefundInfoCheckUiState
            }
        }
        uiState?.let {
            with(binding) {
                textViewBeneficiary.text = it.beneficiary
                textViewFiscalCode.text = it.fiscalCode
                textViewIban.text = it.iban
            }
        }
    }

    interface OnRequestRefund {
        fun onCancel()
        fun onConfirm()
    }

    @Parcelize
    data class RefundInfoCheckUiState(
        val beneficiary: String,
        val fiscalCode: String,
        val iban: String
    ) : Parcelable

    companion object {
        private const val KEY_UI_STATE = "uiState"

        fun newInstance(uiState: RefundInfoCheckUiState): BillRefundInfoCheckBottomSheetDialog {
            return BillRefundInfoCheckBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_UI_STATE, uiState)
                }
            }
        }
    }
}
