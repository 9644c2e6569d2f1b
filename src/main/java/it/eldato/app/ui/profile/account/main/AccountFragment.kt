/*
 * Shows the account screen: four cards are filled from the view model's UI state, and taps on them
 * and on the delete button are passed back to the view model. The view model answers with
 * navigation actions that this fragment observes and turns into moves to the mail, password,
 * consents or delete screens. Observers are attached in onAttachObservers against
 * viewLifecycleOwner, while the view model itself follows the fragment's own lifecycle from
 * onCreate.
 */
package it.eldato.app.ui.profile.account.main

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAccountBinding
import it.eldato.app.presentation.profile.account.main.AccountViewModel
import it.eldato.app.presentation.profile.account.main.uistate.AccountUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class AccountFragment : Hilt_AccountFragment(R.layout.fragment_account) {
    private val binding: FragmentAccountBinding by viewBinding(FragmentAccountBinding::bind)
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, on the fragment lifecycle rather than the view
        // lifecycle, so recreating the view does not add the view model a second time.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        viewModel.apply {
            bindMessageIndicatorTo(this)
            bindProgressIndicatorTo(this)

            // Each emitted state redraws the cards; observing with viewLifecycleOwner stops
            // delivery once the view is destroyed, when binding can no longer be used.
            uiState.observe(viewLifecycleOwner) { setupUiState(it) }

            actionNavigateToAccountMailUpdate.observe(
                viewLifecycleOwner,
            ) { navigateToAccountMailUpdate() }

            actionNavigateToAccountPasswordChange.observe(
                viewLifecycleOwner,
            ) { navigateToAccountPasswordChange() }

            actionNavigateToAccountConsentsUpdate.observe(
                viewLifecycleOwner,
            ) { navigateToAccountConsentsUpdate() }

            actionNavigateToAccountDelete.observe(viewLifecycleOwner) { navigateToAccountDelete() }
        }
    }

    private fun setupUiState(uiState: AccountUiState) {
        binding.cardEmail.setUiState(uiState.email)
        binding.cardPassword.setUiState(uiState.password)
        binding.cardPersonalData.setUiState(uiState.personalData)
        binding.cardConsents.setUiState(uiState.consents)
        // These handlers only forward the tap to the view model; navigation happens later, when
        // the matching action is observed in onAttachObservers.
        binding.cardEmail.setActionCallback { viewModel.actionNavigateToAccountMailUpdate() }

        binding.cardPassword.setActionCallback { viewModel.actionNavigateToAccountPasswordUpdate() }

        binding.cardConsents.setActionCallback { viewModel.actionNavigateToAccountConsentsUpdate() }

        binding.buttonDeleteAccount.setOnClickListener { viewModel.actionNavigateToAccountDelete() }
    }

    /**
     * Each helper navigates with an action that carries no arguments.
     */
    private fun navigateToAccountDelete() = navigateTo(AccountFragmentDirections.toAccountDelete())

    private fun navigateToAccountConsentsUpdate() =
        navigateTo(AccountFragmentDirections.toAccountConsentsUpdate())

    private fun navigateToAccountPasswordChange() =
        navigateTo(AccountFragmentDirections.toAccountPasswordChange())

    private fun navigateToAccountMailUpdate() =
        navigateTo(AccountFragmentDirections.toAccountMailUpdate())
}
