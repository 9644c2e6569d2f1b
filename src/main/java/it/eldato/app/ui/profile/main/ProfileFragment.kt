/*
 * Profile screen that turns button taps into ProfileViewModel calls and turns the view model's
 * LiveData back into UI changes. Control runs one way: the listeners set in onViewCreated call
 * action methods on the view model, and the observers registered in onAttachObservers react to
 * what it emits. They swap the guest or authenticated child fragment, toggle the referral button,
 * open bottom sheets or navigate. Bottom sheet results either go back to the view model (logout
 * confirmation, referral profile choice) or navigate directly (registration).
 */
package it.eldato.app.ui.profile.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileBinding
import it.eldato.app.presentation.profile.main.ProfileViewModel
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    /**
     * The binding exists only while the fragment's view exists, so it is read only from click
     * listeners and view-scoped observers.
     */
    private val binding by viewBinding(FragmentProfileBinding::bind)

    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is added as an observer in onCreate, so it follows the fragment's own
        // lifecycle rather than the shorter view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonListeners()
    }

    private fun setupButtonListeners() {

        binding.buttonManageProfiles.setOnClickListener {
            viewModel.actionManageProfilesClick()
        }

        binding.buttonManageAddresses.setOnClickListener {
            viewModel.actionManageAddressesClick()
        }

        binding.buttonReferral.setOnClickListener {
            viewModel.actionReferAFriendClick()
        }

        binding.buttonLogout.setOnClickListener {
            viewModel.actionLogout()
        }

        binding.buttonSettings.setOnClickListener {
            viewModel.actionSettingsClick()
        }
    }

    /**
     * Every observer is scoped to viewLifecycleOwner, so it stops receiving values once the view
     * is destroyed and does not pile up when the view is recreated.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The emitted value is ignored. Each emission builds a fresh ProfileGuestFragment and
        // swaps it into the account-type container, and the authenticated observer below does the
        // same with its own fragment.
        viewModel.userGuestUiState.observe(viewLifecycleOwner) {
            setupLayoutForGuestUser()
        }

        viewModel.userAuthenticatedUiState.observe(viewLifecycleOwner) {
            setupLayoutForAuthenticatedUser()
        }

        // The emitted Boolean is passed straight to the referral button's visibility.
        viewModel.canEnterReferralSection.observe(viewLifecycleOwner) {
            setButtonReferralVisibility(it)
        }

        viewModel.actionOpenManageProfilesMessageForGuest.observe(viewLifecycleOwner) {
            openManageProfilesMessageBottomSheet(it)
        }

        viewModel.actionNavigateToManageProfiles.observe(viewLifecycleOwner) {
            navigateToProfileManagement()
        }

        viewModel.actionNavigateToManageAddress.observe(viewLifecycleOwner) {
            navigateToAddressManagement()
        }

        viewModel.actionNavigateToSettings.observe(viewLifecycleOwner) {
            navigateToSettings()
        }

        viewModel.actionNavigateToReferral.observe(viewLifecycleOwner) {
            navigateToReferral(it)
        }

        viewModel.actionNavigateToAccess.observe(viewLifecycleOwner) {
            navigateToAccess()
        }

        viewModel.actionOpenLogoutConfirmation.observe(viewLifecycleOwner) {
            openLogoutConfirmationBottomSheet(it)
        }

        viewModel.actionSelectReferralProfile.observe(viewLifecycleOwner) {
            openReferralProfileBottomSheet(it)
        }
    }

    /**
     * The result listener is attached before showNow and bound to the view lifecycle. Only
     * Action.FIRST has an effect, opening the registration flow; any other action is ignored.
     */
    private fun openManageProfilesMessageBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    Action.FIRST -> {
                        navigateToRegistrationFlow()
                    }
                    else -> {}
                }
            }
            .showNow(childFragmentManager, "manageProfilesMessageBottomsheet")
    }

    /**
     * Whatever item the user picks is handed back unchanged to the view model through
     * actionSelectReferralProfile.
     */
    private fun openReferralProfileBottomSheet(config: HeraBottomSheetItemList.Config) {
        HeraBottomSheetItemList.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, item ->
                viewModel.actionSelectReferralProfile(item)
            }
            .showNow(childFragmentManager, "referralProfileBottomSheet")
    }

    private fun openLogoutConfirmationBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    // Only Action.SECOND calls actionLogoutConfirmed; every other action does
                    // nothing, so logout needs this explicit confirmation.
                    Action.SECOND -> viewModel.actionLogoutConfirmed()
                    else -> {}
                }
            }
            .showNow(childFragmentManager, "logoutConfirmationBottomsheet")
    }

    /**
     * With core-ktx isVisible, false sets the view to GONE, so the button takes up no space in the
     * layout.
     */
    private fun setButtonReferralVisibility(isVisible: Boolean) {
        binding.buttonReferral.isVisible = isVisible
    }

    private fun setupLayoutForGuestUser() {
        replaceAccountTypeFragment(ProfileGuestFragment())
    }

    private fun setupLayoutForAuthenticatedUser() {
        replaceAccountTypeFragment(ProfileAuthenticatedFragment())
    }

    /**
     * Guest and authenticated layouts share the single container R.id.fragmentAccountType, so
     * showing one replaces the other.
     */
    private fun replaceAccountTypeFragment(fragment: Fragment) {
        replaceFragment(R.id.fragmentAccountType, fragment)
    }

    private fun navigateToRegistrationFlow() {
        navigateTo(
            ProfileFragmentDirections.toRegistrationFlow()
        )
    }

    private fun navigateToAccess() {
        navigateTo(
            ProfileFragmentDirections.toAccessPopupToMain()
        )
    }

    private fun navigateToProfileManagement() {
        navigateTo(
            ProfileFragmentDirections.toProfileManagement()
        )
    }

    private fun navigateToAddressManagement() {
        navigateTo(
            ProfileFragmentDirections.toAddressFragment()
        )
    }

    /**
     * The view model's NavArgs are passed unchanged as the argument of the referral destination.
     */
    private fun navigateToReferral(navArgs: ReferralViewModel.NavArgs) {
        navigateTo(
            ProfileFragmentDirections.toReferralFragment(navArgs)
        )
    }

    private fun navigateToSettings() {
        navigateTo(
            ProfileFragmentDirections.toSettingsFragment()
        )
    }

}
