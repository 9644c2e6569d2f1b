/*
 * Shows the profile managers from the view model's UI state in a vertical list and runs a two-step
 * revoke flow. Each uiState emission replaces the adapter's list. A card's revoke click sends the
 * item at that position to the view model, which can answer with a confirmation sheet config. Only
 * the sheet's FIRST action calls revokeProfileManager, which takes no item. A later navigation
 * event then opens the revoked-manager screen with the view model's arguments.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileDetailProfileManagersBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailProfileManagersViewModel
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailProfileManagersAdapter
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailProfileManagersUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileDetailProfileManagersFragment :
    Hilt_ProfileDetailProfileManagersFragment(R.layout.fragment_profile_detail_profile_managers),
    ProfileDetailProfileManagersAdapter.OnProfileManagerCardActionListener {

    private val binding by viewBinding(FragmentProfileDetailProfileManagersBinding::bind)

    private val viewModel: ProfileDetailProfileManagersViewModel by viewModels()

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached when the view
     * is recreated; the fragment itself receives card actions.
     */
    private val profileManagersAdapter by lazy {
        ProfileDetailProfileManagersAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * resume for a recreated view.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            setupUiState(uiState)
        }

        // actions observers
        viewModel.actionShowConfirmRevokeManager.observe(viewLifecycleOwner) { config ->
            showConfirmRevokeManagerBottomSheet(config)
        }
        viewModel.actionNavigateToProfileManagerRevoked.observe(viewLifecycleOwner) { args ->
            navigateToProfileManagerRevoked(args)
        }
    }

    /**
     * The position indexes the adapter's current list, so it must match the list last submitted.
     */
    override fun onRevokeManagerClick(position: Int) {
        viewModel.actionRevokeManager(profileManagersAdapter.getItemAt(position))
    }

    /**
     * The result listener is registered with the child fragment manager and view lifecycle; any
     * action other than FIRST leaves the manager unrevoked.
     */
    private fun showConfirmRevokeManagerBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(
                fragmentManager = childFragmentManager,
                viewLifecycleOwner = viewLifecycleOwner
            ) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.revokeProfileManager()
                }
            }
            .show(childFragmentManager, "actionShowConfirmRevokeManager")
    }

    private fun navigateToProfileManagerRevoked(args: MessageViewModel.NavArgs) {
        navigateTo(
            ProfileDetailProfileManagersFragmentDirections.toProfileDetailManagerRevoked(
                data = args
            )
        )
    }

    private fun setupUiState(uiState: ProfileDetailProfileManagersUiState) {
        // Replaces the whole displayed list, so an empty list clears the screen.
        profileManagersAdapter.submitList(uiState.profileManagers)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = profileManagersAdapter
            // Adds spacing between cards.
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)
        }
    }

}
