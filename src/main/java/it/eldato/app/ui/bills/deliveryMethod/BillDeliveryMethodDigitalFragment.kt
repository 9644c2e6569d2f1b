/*
 * Collects an email address and its confirmation so the user can switch bill delivery to a digital
 * channel, choosing between email and PEC with a radio group. The fragment holds no logic of its
 * own: it binds the two input fields and their errors to view model values, and forwards radio,
 * cancel and proceed events to the view model. Everything the screen shows or does comes from view
 * model streams observed in onAttachObservers: the UI texts, back navigation, a request to show a
 * confirmation bottom sheet, and navigation to a thank-you page. The choice made in the bottom
 * sheet goes back to the view model.
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillDeliveryMethodDigitalBinding
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel
import it.eldato.app.presentation.bills.deliveryMethod.uistate.BillDeliveryMethodDigitalUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class BillDeliveryMethodDigitalFragment :
    Hilt_BillDeliveryMethodDigitalFragment(R.layout.fragment_bill_delivery_method_digital),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentBillDeliveryMethodDigitalBinding::bind)
    private val viewModel: BillDeliveryMethodDigitalViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered as a lifecycle observer in onCreate, so it is added once
        // per fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bindings use viewLifecycleOwner, so they stop when the view is destroyed and are set up
        // again if the view is recreated.
        binding.textInputEmail.bindValue(viewLifecycleOwner, viewModel.email)
        binding.textInputEmail.bindError(viewLifecycleOwner, viewModel.emailError)
        binding.textinputEmailConfirmation.bindValue(viewLifecycleOwner, viewModel.emailConfirmation)
        binding.textinputEmailConfirmation.bindError(viewLifecycleOwner, viewModel.emailConfirmationError)
        // Only the email and PEC buttons are handled. Any other checked id, such as -1 when the
        // group is cleared, leaves the view model unchanged.
        binding.radioButtonGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.radioButtonEmail.id) {
                viewModel.switchToEmail()
            } else if (checkedId == binding.radioButtonPec.id) {
                viewModel.switchToPEC()
            }
        }
        setupButtonListeners()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.uiState.observe(viewLifecycleOwner, ::setupUiState)
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.actionProceedConfirmation.observe(viewLifecycleOwner, ::showConfirmActionBottomsheet)
        viewModel.actionNavigateToThankYouPage.observe(viewLifecycleOwner, ::navigateToThankYouPageAction)
    }

    private fun setupButtonListeners() {
        binding.buttonCancel.setOnClickListener {
            viewModel.actionCancelProceed()
        }
        binding.buttonProceed.setOnClickListener {
            viewModel.actionProceed()
        }
    }

    /**
     * This runs on every uiState emission and re-applies all labels, hints and the toolbar title.
     */
    private fun setupUiState(uiState: BillDeliveryMethodDigitalUiState) {
        binding.textViewDescription.setText(uiState.message)
        binding.buttonCancel.setText(uiState.buttonCancelLabel)
        binding.buttonProceed.setText(uiState.buttonProceedLabel)
        binding.textInputEmail.hint = uiState.mailHint
        binding.textinputEmailConfirmation.hint = uiState.mailConfirmHint
        // The copy call replaces only the title and keeps the rest of the current toolbar layout.
        updateToolbarLayout {
            copy(title = uiState.toolbarTitle)
        }
    }

    private fun showConfirmActionBottomsheet(config: HeraBottomSheetDialogMessage.Config) {
        val bottomSheet = HeraBottomSheetDialogMessage.newInstance(config)
        // The result listener uses the same child fragment manager that shows the sheet. "FIRST"
        // confirms and "SECOND" aborts. Any other action name is ignored, so the view model gets
        // no callback for it.
        bottomSheet.registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
            when (action.name) {
                "FIRST" -> viewModel.actionConfirmed()
                "SECOND" -> viewModel.actionAborted()
                else -> {}
            }
        }.show(childFragmentManager, "actionProceedConfirmationBs")
    }

    private fun navigateToThankYouPageAction(navArgs: MessageViewModel.NavArgs) {
        navigateTo(
            BillDeliveryMethodDigitalFragmentDirections.toUpdateDeliveryMethodDigitalThankYouPage(navArgs)
        )
    }
}
