/*
 * Collects a registration email address and its confirmation, binding each text input to
 * view-model values and error messages, and hands the next-button tap to the view model. The view
 * model follows the fragment lifecycle from onCreate, and its navigation and email-already-exists
 * events are observed in onAttachObservers. A navigation event leads to password setup. An
 * existing email opens a bottom sheet whose single action leaves registration for the access flow.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRegistrationMailBinding
import it.eldato.app.presentation.authentication.registration.RegistrationMailViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(BaseRegistrationFragment::class)
class RegistrationMailFragment : Hilt_RegistrationMailFragment(R.layout.fragment_registration_mail) {

    override val viewModel: RegistrationMailViewModel by viewModels()
    private val binding: FragmentRegistrationMailBinding by viewBinding(FragmentRegistrationMailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate ties the view model to the fragment's lifecycle, not to the
        // shorter-lived view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each binding uses viewLifecycleOwner, so it is scoped to the current view and set up
        // again whenever the view is recreated.
        binding.textinputEmail.bindValue(viewLifecycleOwner, viewModel.email)
        binding.textinputEmail.bindError(viewLifecycleOwner, viewModel.emailError)

        binding.textinputEmailConfirmation.bindValue(viewLifecycleOwner, viewModel.emailConfirm)
        binding.textinputEmailConfirmation.bindError(viewLifecycleOwner, viewModel.emailConfirmError)

        binding.buttonNext.setOnClickListener { viewModel.actionDone() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The method reference resolves to the private overload taking a Direction, which turns it
        // into NavDirections.
        viewModel.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)

        viewModel.actionEmailAlreadyExists.observe(viewLifecycleOwner) { showEmailAlreadyExistsBottomSheet() }
    }

    private fun showEmailAlreadyExistsBottomSheet() {
        val bottomsheet = HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_exclamation,
                title = getString(R.string.registration_email_already_exists_bottomsheet_title),
                message = getString(R.string.registration_email_already_exists_bottomsheet_message),
                firstActionLabel = getString(R.string.registration_email_already_exists_bottomsheet_action_button)
            )
        )
        // The result listener is registered on childFragmentManager, the same manager that shows
        // the sheet, so results reach it. Only the FIRST action navigates, and any other result is
        // ignored.
        bottomsheet.registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
            when (action) {
                HeraBottomSheetDialogMessage.Action.FIRST -> closeRegistrationFlowAndNavigateToAccessFlow()
                else -> Unit
            }
        }.show(childFragmentManager, "EmailAlreadyExistsBottomsheet")
    }

    private fun closeRegistrationFlowAndNavigateToAccessFlow() {
        // Uses a global action of the main graph rather than one of this fragment's own
        // directions.
        navigateTo(MainGraphDirections.toAccessPopupToMain())
    }

    private fun navigateTo(direction: RegistrationMailViewModel.Direction) {
        // Each Direction value maps to exactly one navigation action. ToPasswordRegistration is
        // the only value handled.
        when (direction) {
            RegistrationMailViewModel.Direction.ToPasswordRegistration -> navigateTo(
                RegistrationMailFragmentDirections.toRegistrationSetPassword()
            )
        }
    }

}
