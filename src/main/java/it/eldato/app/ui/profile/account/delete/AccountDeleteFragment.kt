/*
 * Drives the account deletion screen: the reason and password inputs are tied to the view model,
 * and button clicks are forwarded to it. The view model's observable outputs then drive everything
 * else: the reason list, whether the password group is shown, the confirmation bottom sheet and
 * navigation. Deletion happens only after the user picks the sheet's first action, which calls
 * back into the view model. Every subscription uses the view lifecycle owner, so it ends when the
 * view is destroyed.
 */
package it.eldato.app.ui.profile.account.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAccountDeleteBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.account.delete.AccountDeleteViewModel
import it.eldato.app.presentation.profile.account.delete.uistate.AccountDeleteUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Passing the base class to the Hilt annotation makes this extend the generated
 * Hilt_AccountDeleteFragment, which itself extends HeraBaseFragment.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class AccountDeleteFragment : Hilt_AccountDeleteFragment(R.layout.fragment_account_delete) {

    private val viewModel by viewModels<AccountDeleteViewModel>()
    private val binding: FragmentAccountDeleteBinding by viewBinding(FragmentAccountDeleteBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added in onCreate rather than onViewCreated, so the view model is registered once per
        // fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each field is bound both to its value and to its error, scoped to the view lifecycle.
        binding.textinputReason.bindValue(viewLifecycleOwner, viewModel.reason)
        binding.textinputReason.bindError(viewLifecycleOwner, viewModel.reasonError)
        binding.textinputPassword.bindValue(viewLifecycleOwner, viewModel.password)
        binding.textinputPassword.bindError(viewLifecycleOwner, viewModel.passwordError)

        // Clicks only notify the view model; any resulting navigation comes back through the
        // events observed in onAttachObservers.
        binding.buttonCancel.setOnClickListener { viewModel.actionCancel() }
        binding.buttonContinue.setOnClickListener { viewModel.actionContinue() }
        binding.buttonRecoverCredentials.setOnClickListener { viewModel.actionNavigateToRecoverCredentials() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.uiState.observe(viewLifecycleOwner) { uiState -> setupLayout(uiState) }
        viewModel.isPasswordFieldVisible.observe(viewLifecycleOwner) { isVisible ->
            setPasswordGroupVisibility(isVisible)
        }

        viewModel.showDeleteConfirmation.observe(viewLifecycleOwner) { config ->
            showConfirmDeleteBottomSheet(config)
        }
        viewModel.actionDone.observe(viewLifecycleOwner) { messageNavArgs ->
            navigateToTYP(messageNavArgs)
        }
        viewModel.actionCancel.observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.actionNavigateToRecoverCredentialsFlow.observe(viewLifecycleOwner) {
            navigateToRecoverCredentials()
        }
    }

    private fun showConfirmDeleteBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // The result listener is registered on the child fragment manager before show, and only
        // Action.FIRST triggers deletion, so any other action leaves the account untouched.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.actionConfirmDelete()
                }
            }.show(childFragmentManager, "confirmDeleteAccountBottomsheet")
    }

    private fun setPasswordGroupVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden password group takes up no layout space.
        binding.passwordGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupLayout(uiState: AccountDeleteUiState) {
        // Replaces the reason choices on every uiState emission.
        binding.textinputReason.setData(uiState.reasonList.toTypedArray())
    }

    private fun navigateToTYP(navArgs: MessageViewModel.NavArgs) {
        navigateTo(AccountDeleteFragmentDirections.toAccountDeletedTYPFragment(navArgs))
    }

    private fun navigateToRecoverCredentials() {
        navigateTo(AccountDeleteFragmentDirections.toRecoverCredentialsFlow())
    }
}
