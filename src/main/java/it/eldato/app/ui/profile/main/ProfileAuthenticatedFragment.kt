/*
 * Shows the signed-in profile screen: a loading indicator, an account card and an optional
 * selected-profile card, each driven by LiveData from ProfileAuthenticatedViewModel. Observers
 * attached in onAttachObservers render each emission into the bound views. Taps call back into the
 * view model, which emits navigation or bottom-sheet actions that this fragment then carries out.
 * A second view model, owned by the parent fragment, is shared so this screen can ask it to
 * recheck referral access whenever the current profile changes.
 */
package it.eldato.app.ui.profile.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileAuthenticatedBinding
import it.eldato.app.presentation.profile.main.ProfileAuthenticatedViewModel
import it.eldato.app.presentation.profile.main.ProfileViewModel
import it.eldato.app.presentation.profile.main.uistate.ProfileAuthenticatedUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileAuthenticatedFragment : Hilt_ProfileAuthenticatedFragment(R.layout.fragment_profile_authenticated) {

    private val binding by viewBinding(FragmentProfileAuthenticatedBinding::bind)
    private val viewModel: ProfileAuthenticatedViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this instance is shared with it; requireParentFragment
     * throws if this fragment is not nested in another.
     */
    private val profileViewModel by viewModels<ProfileViewModel>(
            ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model follows the fragment lifecycle
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the addObserver in onCreate, so the view model stops receiving this fragment's
        // lifecycle events once it is destroyed.
        lifecycle.removeObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        // Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and
        // never reach a stale binding.
        viewModel.showProgressIndicator.observe(viewLifecycleOwner) {
            setupIsLoading(it)
        }
        viewModel.actionSelectProfile.observe(viewLifecycleOwner) {
            openSelectProfileBottomsheet(it)
        }
        viewModel.cardUiState.observe(viewLifecycleOwner) {
            setupCardLayout(it)
        }
        viewModel.currentProfileUiState.observe(viewLifecycleOwner) {
            setupCurrentProfileLayout(it)
        }
        viewModel.actionNavigateToProfileAccount.observe(viewLifecycleOwner){
            navigateToProfileAccount()
        }
    }

    private fun setupIsLoading(isLoading:Boolean){
        binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the content's space in the layout while the progress
        // indicator shows.
        binding.contentLayout.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    private fun setupCardLayout(cardUiState: ProfileAuthenticatedUiState.AccountCard){
        binding.cardAccount.setUiState(cardUiState.cardUiState)
        // Set again on every card emission, replacing the previous callback.
        binding.cardAccount.setActionCallback{
            viewModel.actionNavigateToProfileAccount()
        }
    }

    private fun setupCurrentProfileLayout(uiState: HeraProfileCardUiState?){
        binding.cardSelectProfile.isVisible = uiState != null
        binding.textViewSelectedProfile.isVisible = uiState != null
        uiState?.let {
            binding.cardSelectProfile.setOnClickListener() {
                viewModel.actionSelectProfile()
            }
            binding.cardSelectProfile.setUiState(it)
        }
        // Runs on every emission, null included, so referral access is rechecked even when no
        // profile card is shown.
        profileViewModel.checkCanEnterReferralSection()
    }

    private fun navigateToProfileAccount(){
        navigateTo(ProfileFragmentDirections.toProfileAccount())
    }

    private fun openSelectProfileBottomsheet(bsConfig:HeraBottomSheetItemList.Config){
        HeraBottomSheetItemList.newInstance(bsConfig)
                .registerForResult(childFragmentManager, viewLifecycleOwner,) { requestKey, item ->
                    viewModel.actionSelectedProfile(item)
                }
                .showNow(childFragmentManager, "SelectProfileBottomsheet")
    }
}
