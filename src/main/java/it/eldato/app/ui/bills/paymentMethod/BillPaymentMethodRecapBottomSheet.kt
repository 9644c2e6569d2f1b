/*
 * Shows a bottom sheet that recaps a bill payment method change. It is filled from a UI state and
 * an optional list of label/value rows, and its two buttons send confirm or abort to a view model
 * shared with the parent fragment. Callers must open it through show, which displays the sheet at
 * once so the binding exists before setup fills the views. Both buttons dismiss the sheet after
 * reporting their action.
 */
package it.eldato.app.ui.bills.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.updateMargins
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.databinding.BottomsheetBillPaymentMethodRecapBinding
import it.eldato.app.presentation.bills.paymentMethod.BillPaymentMethodViewModel
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodRecapUiState
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.databinding.HeraCardDetailSubitemBinding

class BillPaymentMethodRecapBottomSheet :
    SimpleBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetBillPaymentMethodRecapBinding
    /**
     * The view model is taken from the parent fragment, so actions reach the instance the parent
     * observes. requireParentFragment throws if the sheet is not shown from a child fragment
     * manager.
     */
    private val viewModel by viewModels<BillPaymentMethodViewModel>({ requireParentFragment() })
    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog
    override val fitToContent = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetBillPaymentMethodRecapBinding.inflate(inflater, container, false)
        setupActionListeners()
        return binding.root
    }

    fun show(fragmentManager: FragmentManager, tag: String?, data: Pair<BillPaymentMethodRecapUiState, List<LabelValueUiState<String>>?>) {
        // showNow runs the transaction synchronously, so onCreateView has already set the lateinit
        // binding before setup uses it. A deferred show would make setup touch an uninitialized
        // binding.
        showNow(fragmentManager, tag)
        setup(data)
    }

    private fun setup(data: Pair<BillPaymentMethodRecapUiState, List<LabelValueUiState<String>>?>) {
        setupLayout(data.first)
        setupSubItems(data.second)
    }

    private fun setupActionListeners() {
        binding.buttonActionFirst.setOnClickListener {
            viewModel.actionUpdate()
            dismiss()
        }
        binding.buttonActionSecond.setOnClickListener {
            viewModel.actionAbortUpdate()
            dismiss()
        }
    }

    private fun setupLayout(config: BillPaymentMethodRecapUiState) {
        setupImage(config.topImageResId)
        setupTitle(config.title)
        setupMessage(config.message)
        setupButtons(config.firstActionLabel, config.secondActionLabel)
        setupCardMessage(config.cardMessage)
    }

    /**
     * The empty-list default applies only when the argument is omitted. A null list passed from
     * data.second leaves the container visible but empty.
     */
    private fun setupSubItems(subItems: List<LabelValueUiState<String>>? = emptyList()) {
        binding.apply {
            linearLayoutExtraInfoContainer.run {
                visibility = View.VISIBLE
                // Clearing first stops rows from an earlier setup call from piling up.
                removeAllViews()
                subItems?.forEach {
                    setupStringSubItem(it)
                }
            }
        }
    }

    private fun setupStringSubItem(labelValueUiState: LabelValueUiState<String>) {
        val inflater = LayoutInflater.from(context)
        val itemBinding = HeraCardDetailSubitemBinding.inflate(inflater, binding.linearLayoutExtraInfoContainer, false)
        with(itemBinding) {
            // getDimension returns pixels as a Float, which is truncated to Int for the margin.
            root.updateMargins(resources.getDimension(R.dimen.spacing_2).toInt(), 0, 0, 0)
            label.text = labelValueUiState.label
            value.text = labelValueUiState.value
            binding.linearLayoutExtraInfoContainer.addView(root)
        }
    }

    private fun setupCardMessage(uiState: HeraCardMessageUiState?) {
        // A null state leaves the card at whatever visibility the layout gives it. This only ever
        // shows it.
        uiState?.let {
            binding.cardMessageInfo.run {
                visibility = View.VISIBLE
                setUiState(it)
            }
        }
    }

    private fun setupTitle(title: CharSequence?) {
        binding.textViewTitle.run {
            // Only null hides the title, so an empty title keeps an empty visible view. The
            // message below also hides when empty.
            isVisible = title != null
            text = title
        }
    }

    private fun setupMessage(message: CharSequence?) {
        binding.textViewMessage.run {
            isVisible = !message.isNullOrEmpty()
            text = message
        }
    }

    private fun setupButtons(firstActionLabel: String?, secondActionLabel: String?) {
        binding.buttonActionFirst.setTextOrHide(firstActionLabel)
        binding.buttonActionSecond.setTextOrHide(secondActionLabel)
    }

    private fun setupImage(@DrawableRes topImageResId: Int?) {
        binding.topImage.run {
            // It is reset to GONE first, so a null resource id leaves the image hidden.
            visibility = View.GONE
            topImageResId?.let {
                visibility = View.VISIBLE
                setImageResource(it)
            }
        }
    }
}
