/*
 * Screen for editing a user's contact details: an email, two phone numbers and two mobile numbers.
 * In onViewCreated the fragment binds each input's value and error to holders on its view model,
 * and it sends save taps to that view model. The view model's observable outputs steer the screen
 * in return. Its state refills the inputs and can lock the email. A confirmation config opens a
 * bottom sheet whose first action confirms the save, and a navigate-back event closes the screen.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileDetailEditContactsBinding
import it.eldato.app.presentation.profile.detail.ProfileDetailEditContactsViewModel
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailEditContactsUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileDetailEditContactsFragment : Hilt_ProfileDetailEditContactsFragment(R.layout.fragment_profile_detail_edit_contacts) {
    private val binding: FragmentProfileDetailEditContactsBinding by viewBinding(FragmentProfileDetailEditContactsBinding::bind)

    private val viewModel: ProfileDetailEditContactsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment lifecycle, not the view lifecycle, is observed, so the view model gets
        // callbacks from creation onward and not only while a view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every binding uses viewLifecycleOwner, so it stops when the view is destroyed and is set
        // up again on the next onViewCreated.
        binding.textInputEmail.bindValue(viewLifecycleOwner, viewModel.email)
        binding.textInputPhone.bindValue(viewLifecycleOwner, viewModel.phone)
        binding.textInputPhoneSecondary.bindValue(viewLifecycleOwner, viewModel.phoneSecondary)
        binding.textInputMobilePhone.bindValue(viewLifecycleOwner, viewModel.mobilePhone)
        binding.textInputMobilePhoneSecondary.bindValue(viewLifecycleOwner, viewModel.mobilePhoneSecondary)

        binding.textInputEmail.bindError(viewLifecycleOwner, viewModel.emailError)
        binding.textInputPhone.bindError(viewLifecycleOwner, viewModel.phoneError)
        binding.textInputPhoneSecondary.bindError(viewLifecycleOwner, viewModel.phoneSecondaryError)
        binding.textInputMobilePhone.bindError(viewLifecycleOwner, viewModel.mobilePhoneError)
        binding.textInputMobilePhoneSecondary.bindError(viewLifecycleOwner, viewModel.mobilePhoneSecondaryError)

        binding.buttonSave.setOnClickListener {
            viewModel.actionSaveContacts()
        }
    }

    /**
     * These observers also use viewLifecycleOwner, so each event is delivered only while the view
     * exists.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Each state emission rewrites the text of all five inputs.
        viewModel.uiState.observe(viewLifecycleOwner) { setupUiState(it) }
        // Emits when the view model needs the user to confirm an email change before saving.
        viewModel.askEmailChangingConfirmation.observe(viewLifecycleOwner) { showEmailChangedMessageBottomSheet(it) }
        viewModel.actionNavigateBack.observe(viewLifecycleOwner) { navigateBack() }
    }

    private fun setupUiState(uiState: ProfileDetailEditContactsUiState) {
        binding.textInputEmail.text = uiState.email
        // When the email cannot be updated, the input is disabled and the explanatory text below
        // it is filled from the same state.
        binding.textInputEmail.isEnabled = uiState.canEmailBeUpdated
        binding.textViewEmailCannotBeUpdatedMessage.setText(uiState.cannotUpdateEmailMessage)
        binding.textInputPhone.text = uiState.phone
        binding.textInputPhoneSecondary.text = uiState.phoneSecondary
        binding.textInputMobilePhone.text = uiState.mobilePhone
        binding.textInputMobilePhoneSecondary.text = uiState.mobilePhoneSecondary
    }

    private fun showEmailChangedMessageBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.actionSaveConfirm()
                }
            }
            .show(childFragmentManager, BOTTOMSHEET_CONFIRM_EMAIL_CHANGED)
    }

    private companion object {
        /**
         * Tag under which the confirmation sheet is shown in childFragmentManager.
         */
        const val BOTTOMSHEET_CONFIRM_EMAIL_CHANGED = "ConfirmEmailChangedBottomsheet"
    }
}
