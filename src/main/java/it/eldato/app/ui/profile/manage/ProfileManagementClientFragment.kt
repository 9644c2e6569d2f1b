/*
 * Shows a user's client profiles in one scrolling list. The list is built from three adapters
 * joined by a ConcatAdapter: the profile rows, a "no owned profile" message, and an add-profile
 * row. The view model drives the content through observed streams: the profile list, a flag for
 * the message, and two navigation events. Taps are resolved to the adapter that owns the row and
 * turned into view-model actions, whose navigation events the fragment then follows.
 */
package it.eldato.app.ui.profile.manage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileManagementClientBinding
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.profile.detail.ProfileDetailViewModel
import it.eldato.app.presentation.profile.manage.ProfileManagementClientViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.profile.manage.adapter.ProfileManagementAddProfileAdapter
import it.eldato.app.ui.profile.manage.adapter.ProfileManagementClientAdapter
import it.eldato.app.ui.profile.manage.adapter.ProfileManagementNoOwnedProfileMessageAdapter

/**
 * Passing HeraBaseFragment to the annotation makes the Hilt-generated superclass extend it, which
 * is where the overridden onAttachObservers comes from.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileManagementClientFragment : Hilt_ProfileManagementClientFragment(R.layout.fragment_profile_management_client) {

    private val binding by viewBinding(FragmentProfileManagementClientBinding::bind)
    private val viewModel: ProfileManagementClientViewModel by viewModels()

    /**
     * These are lazy singletons, so the ConcatAdapter and the observers always share the same
     * adapter instances.
     */
    private val recyclerViewClientAdapter by lazy { ProfileManagementClientAdapter() }
    private val recyclerViewNoOwnerMessageAdapter by lazy { ProfileManagementNoOwnedProfileMessageAdapter() }
    private val recyclerViewAddProfileAdapter by lazy { ProfileManagementAddProfileAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, not onViewCreated, so the view model is added once per
        // fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The order inside createAdapter fixes the display order: profiles first, then the
            // message, then the add row.
            adapter = createAdapter()
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)
            // The position given here is global across all concatenated adapters.
            onItemClick { _, _, position ->
                onItemClick(position)
            }
        }
    }

    private fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return ConcatAdapter(
            recyclerViewClientAdapter,
            recyclerViewNoOwnerMessageAdapter,
            recyclerViewAddProfileAdapter
        )
    }

    /**
     * The cast holds because setupRecyclerView installs only the adapter from createAdapter.
     */
    private fun requireConcatAdapter() = binding.recyclerView.adapter as ConcatAdapter

    // Maps the global position to the wrapped adapter and its local position
    private fun onItemClick(position: Int) {
        val wrappedAdapterAndPosition = requireConcatAdapter()
            .getWrappedAdapterAndPosition(position)

        // Suppose there are three profiles and the message adapter contributes one row. Global
        // position 4 then maps to the add adapter at local position 0. Taps on the message row
        // match neither branch and are ignored.
        when (wrappedAdapterAndPosition.first) {
            is ProfileManagementClientAdapter ->
                viewModel.actionSelectProfile(getProfileAtPosition(wrappedAdapterAndPosition.second))
            is ProfileManagementAddProfileAdapter ->
                viewModel.actionAddProfile()
        }
    }

    /**
     * The position must be local to the client adapter, as returned by
     * getWrappedAdapterAndPosition.
     */
    private fun getProfileAtPosition(position: Int): Profile =
        recyclerViewClientAdapter.getItemAt(position)

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // they are not duplicated after returning from another screen.
        viewModel.profileList.observe(viewLifecycleOwner) { clientList ->
            recyclerViewClientAdapter.submitList(clientList)
        }

        viewModel.showNoOwnedProfileMessage.observe(viewLifecycleOwner) { showMessage ->
            recyclerViewNoOwnerMessageAdapter.showMessage(showMessage)
        }

        viewModel.actionNavigateToProfileDetail.observe(viewLifecycleOwner) { navArgs ->
            navigateToProfileDetails(navArgs)
        }

        viewModel.actionNavigateToProfileAdd.observe(viewLifecycleOwner) {
            navigateToAddProfile()
        }

    }

    private fun navigateToAddProfile() {
        navigateTo(
            ProfileManagementFragmentDirections.toProfileAdd()
        )
    }

    /**
     * The navArgs from the view model are passed unchanged to the detail destination.
     */
    private fun navigateToProfileDetails(navArgs: ProfileDetailViewModel.NavArgs) {
        navigateTo(
            ProfileManagementFragmentDirections.toProfileDetail(navArgs)
        )
    }
}
