/*
 * Shows one profile's detail screen and forwards every user action to ProfileDetailViewModel,
 * which holds the state and makes the decisions. The view model is registered as a lifecycle
 * observer in onCreate. onViewCreated binds the favourite switch and wires the card and button
 * callbacks to view model actions. onAttachObservers subscribes to the UI state and to the
 * one-shot action streams, which become navigations or bottom sheets whose results are passed back
 * into the view model. setupUiState redraws the whole screen from each ProfileDetailUiState it
 * receives.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileDetailBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.detail.BaseProfileDetailEditDataViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailConsentsViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailProfileManagersViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailViewModel
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetRadioGroup

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileDetailFragment : Hilt_ProfileDetailFragment(R.layout.fragment_profile_detail) {

    private val binding: FragmentProfileDetailBinding by viewBinding(FragmentProfileDetailBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is shared by every observer registered here.
     */
    private val viewModel: ProfileDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle rather than the view lifecycle, so this happens
        // once per fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the view lifecycle owner ties this binding to the current view instead of the
        // longer-lived fragment.
        binding.switchFavourite.bindValue(getViewLifecycleOwner(), viewModel.favouriteSwitch)
        setupButtonListeners()
    }

    private fun setupButtonListeners() {
        // The switch state is driven by the view model; touches only trigger the change flow.
        binding.switchFavourite.switch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Only ACTION_UP triggers the request, so a tap sends one change request rather
                // than one per down or move event.
                viewModel.actionChangeFavouriteProfile()
            }
            // Returning true consumes every touch, so the switch never toggles or clicks by
            // itself; its checked state changes only through setupUiState.
            true
        }
        // Each card callback only calls a view model action; the resulting navigation comes back
        // through the matching observer in onAttachObservers.
        binding.contacts.setActionCallback(viewModel::actionNavigateToContacts)
        binding.address.setActionCallback(viewModel::actionNavigateToAddress)
        binding.profileManagers.setActionCallback(viewModel::actionNavigateToProfileManagers)
        binding.consents.setActionCallback(viewModel::actionNavigateToConsents)
        binding.buttonUnlinkProfile.setOnClickListener { viewModel.actionUnlinkProfile() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not receive each event twice.
        viewModel.uiState.observe(getViewLifecycleOwner(), ::setupUiState)
        viewModel.actionNavigateToContacts.observe(getViewLifecycleOwner(), ::navigateToEditContacts)
        viewModel.actionNavigateToAddress.observe(getViewLifecycleOwner(), ::navigateToEditAddress)
        viewModel.actionNavigateToProfileManagers.observe(getViewLifecycleOwner(), ::navigateToProfileManagers)
        viewModel.actionNavigateToConsents.observe(getViewLifecycleOwner(), ::navigateToConsents)
        viewModel.actionNavigateToUnlinkProfileTyp.observe(getViewLifecycleOwner(), ::navigateToUnlinkProfileTyp)
        viewModel.actionUnlinkProfile.observe(getViewLifecycleOwner(), ::showUnlinkProfileBottomSheet)
        viewModel.actionShowProfileList.observe(getViewLifecycleOwner(), ::showFavouriteList)
        viewModel.actionShowConfirmationChangeFavourite.observe(getViewLifecycleOwner(), ::showConfirmationChangeFavourite)
    }

    private fun navigateToUnlinkProfileTyp(navArgs: MessageViewModel.NavArgs) {
        navigateTo(ProfileDetailFragmentDirections.toProfileDetailUnlinkProfileTypFragment(navArgs))
    }

    private fun navigateToConsents(navArgs: ProfileDetailConsentsViewModel.NavArgs) {
        navigateTo(ProfileDetailFragmentDirections.toProfileDetailConsentsUpdate(navArgs))
    }

    private fun navigateToEditAddress(navArgs: BaseProfileDetailEditDataViewModel.NavArgs) {
        navigateTo(ProfileDetailFragmentDirections.toProfileDetailEditAddress(navArgs))
    }

    private fun navigateToProfileManagers(navArgs: ProfileDetailProfileManagersViewModel.NavArgs) {
        navigateTo(ProfileDetailFragmentDirections.toProfileDetailProfileManagers(navArgs))
    }

    private fun navigateToEditContacts(navArgs: BaseProfileDetailEditDataViewModel.NavArgs) {
        navigateTo(ProfileDetailFragmentDirections.toProfileDetailEditContacts(navArgs))
    }

    /**
     * The sheet's result listener is registered before show and scoped to the view. A picked item
     * goes to actionSetFavouriteProfile(item), the first button confirms the change and the second
     * cancels it.
     */
    private fun showFavouriteList(bsConfig: BottomSheetRadioGroupUiState) {
        HeraBottomSheetRadioGroup.newInstance(bsConfig)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, item -> viewModel.actionSetFavouriteProfile(item) }
            .apply {
                setOnFirstButtonClickListener { viewModel.actionChangeFavoriteProfile() }
                setOnSecondButtonClickListener { viewModel.actionCancelChangeFavoriteProfile() }
            }.show(childFragmentManager, "showFavouriteListBottomsheet")
    }

    private fun showConfirmationChangeFavourite(bsConfig: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(bsConfig)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {

                    // FIRST confirms with the no-argument actionSetFavouriteProfile and SECOND
                    // cancels; any other action is ignored.
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionSetFavouriteProfile()

                    HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.actionCancelSetFavoriteProfile()

                    else -> Unit
                }
            }.show(childFragmentManager, "showConfirmationChangeFavouriteBottomsheet")
    }

    /**
     * Here FIRST keeps the profile and SECOND confirms the unlink, which is the reverse of the
     * favourite confirmation, so the button order in config must match this mapping.
     */
    private fun showUnlinkProfileBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionKeepProfileManageModal()
                    HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.actionUnlinkProfileConfirmed()
                    else -> { }
                }
            }.show(childFragmentManager, "showUnlinkProfileBottomsheet")
    }

    private fun setupUiState(uiState: ProfileDetailUiState) {
        binding.switchFavourite.switch.isEnabled = uiState.isFavouriteSwitchEnabled
        binding.textViewProfileName.text = uiState.profileName
        binding.textViewClientCode.text = uiState.clientCode
        binding.switchFavourite.switch.isChecked = uiState.isFavourite
        binding.personalData.setUiState(uiState.personalDataCard)
        binding.contacts.setUiState(uiState.contactsCard)
        binding.address.setUiState(uiState.addressCard)
        val profileManagersCard = uiState.profileManagersCard
        // A null card hides the profile managers section. Visibility is reset to VISIBLE in the
        // other branch because an earlier state may have hidden it.
        if (null == profileManagersCard) {
            binding.profileManagers.visibility = View.GONE
        } else {
            binding.profileManagers.visibility = View.VISIBLE
            binding.profileManagers.setUiState(profileManagersCard)
        }
        binding.consents.setUiState(uiState.consentsCard)
        // The unlink button is shown only when the profile can be disassociated, and is hidden
        // again whenever a later state says it cannot.
        binding.buttonUnlinkProfile.visibility = if (uiState.canBeDisassociated) View.VISIBLE else View.GONE
    }
}
