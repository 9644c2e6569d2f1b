/*
 * Shows bank transfer details for a bill payment in a detail card, with a toolbar, a back button
 * and no navigation bar. The view model is added as a lifecycle observer in onCreate, before any
 * view exists. Clicks are wired in onViewCreated. The base class's onAttachObservers hook binds
 * progress, messages and card state. Each emitted card state is applied to the card together with
 * its copy callback and accessibility setting.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillPaymentMethodBankTransferBinding
import it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class BillPaymentMethodBankTransferFragment :
    Hilt_BillPaymentMethodBankTransferFragment(R.layout.fragment_bill_payment_method_bank_transfer), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasNavigationBar: Boolean = false

    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentBillPaymentMethodBankTransferBinding::bind)

    private val viewModel: BillPaymentMethodBankTransferViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here ties the view model to the fragment's lifecycle, not the view's, so it
        // also gets events while no view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.setOnClickListener {
            navigateBack()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // setupCardUiState only touches binding while a view exists.
        viewModel.bankTransferCardUiState.observe(viewLifecycleOwner) { state ->
            setupCardUiState(state)
        }
    }

    private fun setupCardUiState(cardUiState: HeraDetailCardUiState) {
        binding.cardBankTransferDetail.setUiState(cardUiState)
        // Copying an item on the card is reported to the view model, which then handles any
        // follow-up.
        binding.cardBankTransferDetail.setOnItemCopiedCallback {
            viewModel.onActionItemCopied()
        }
        // Runs after the new state is set, so the accessibility setting applies to the card's
        // current content.
        binding.cardBankTransferDetail.setReadSingleElementForAccessibility()
    }
}
