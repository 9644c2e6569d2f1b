/*
 * Shows the guest profile screen. The view model's UI state fills the account card, and a tap on
 * the card's action goes back to the view model, whose register event then triggers navigation to
 * the registration flow.
 */
package it.eldato.app.ui.profile.main

import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileGuestBinding
import it.eldato.app.presentation.profile.main.ProfileGuestViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileGuestFragment : Hilt_ProfileGuestFragment(R.layout.fragment_profile_guest) {
    private val binding by viewBinding(FragmentProfileGuestBinding::bind)
    private val viewModel by viewModels<ProfileGuestViewModel>()

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Each emission of the state reapplies it to the card and sets the card's action callback
        // again.
        viewModel.uiState.observe(viewLifecycleOwner, ::setupLayout)
        viewModel.actionRegister.observe(viewLifecycleOwner) { navigateToRegistration() }
    }

    private fun setupLayout(uiState: HeraDetailCardUiState) {
        binding.cardAccount.setUiState(uiState)
        // The tap only notifies the view model; navigation happens once actionRegister emits, as
        // observed in onAttachObservers.
        binding.cardAccount.setActionCallback { viewModel.actionRegister() }
    }

    private fun navigateToRegistration() {
        navigateTo(ProfileFragmentDirections.toRegistrationFlow())
    }
}
