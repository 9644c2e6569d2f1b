/*
 * Lets the user enter a new email twice and submit it as the account username change. Each input
 * field is bound, through the view's lifecycle, to the view model's value and error for that
 * field, and the button calls the view model's actionDone. The view model then drives the screen
 * through observed values: its UI state rewrites both fields, its navigation event opens the
 * confirmation screen, and its email-exists event shows a bottom sheet whose first action
 * navigates back.
 */
package it.eldato.app.ui.profile.account.usernameChange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAccountUsernameChangeBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.account.usernameChange.AccountUsernameChangeViewModel
import it.eldato.app.presentation.profile.account.usernameChange.uistate.AccountUsernameChangeUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class AccountUsernameChangeFragment : Hilt_AccountUsernameChangeFragment(R.layout.fragment_account_username_change) {

    private val viewModel: AccountUsernameChangeViewModel by viewModels()
    private val binding: FragmentAccountUsernameChangeBinding by viewBinding(FragmentAccountUsernameChangeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, not onViewCreated, so the view model is added once per fragment
        // instance and not again each time the view is rebuilt.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Bindings use viewLifecycleOwner so they end with the view, not the fragment, and a
            // rebuilt view gets fresh bindings.
            textinputEmail.bindValue(viewLifecycleOwner, viewModel.email)
            textinputEmail.bindError(viewLifecycleOwner, viewModel.emailError)

            textinputEmailConfirmation.bindValue(viewLifecycleOwner, viewModel.emailConfirm)
            textinputEmailConfirmation.bindError(viewLifecycleOwner, viewModel.emailConfirmError)

            buttonNext.setOnClickListener {
                viewModel.actionDone()
            }
        }
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so none of them is delivered while the
     * view is destroyed.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.uiState.observe(viewLifecycleOwner, ::setupLayout)
        viewModel.navigateToTyp.observe(viewLifecycleOwner, ::navigateToTYP)
        viewModel.actionEmailAlreadyExists.observe(viewLifecycleOwner, ::showEmailAlreadyExistsBottomSheet)
    }

    /**
     * Each emitted state overwrites both fields with the view model's values, replacing whatever
     * the user has typed there.
     */
    private fun setupLayout(uiState: AccountUsernameChangeUiState) {
        with(binding) {
            textinputEmail.text = uiState.email
            textinputEmailConfirmation.text = uiState.emailConfirmation
        }
    }

    private fun navigateToTYP(navArgs: MessageViewModel.NavArgs) =
        navigateTo(
            AccountUsernameChangeFragmentDirections.toAccountUsernameChangedTYP(navArgs)
        )

    /**
     * The result listener is registered on childFragmentManager before show is called. Only the
     * FIRST action calls navigateBack, and no other action triggers anything here.
     */
    private fun showEmailAlreadyExistsBottomSheet(config: HeraBottomSheetDialogMessage.Config) =
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) navigateBack()
            }
            .show(childFragmentManager, "EmailAlreadyExistsBottomsheet")
}
