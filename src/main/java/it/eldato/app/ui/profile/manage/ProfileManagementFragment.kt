/*
 * Hosts the profile-management screen and fills its container with either a prospect or a client
 * sub-fragment, depending on which of two view-model LiveData streams emits. The view model is
 * registered on the fragment lifecycle in onCreate. Observers attached later place a fresh child
 * fragment into the container on each emission.
 */
package it.eldato.app.ui.profile.manage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileManagementBinding
import it.eldato.app.presentation.profile.manage.ProfileManagementViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileManagementFragment :
    Hilt_ProfileManagementFragment(R.layout.fragment_profile_management) {

    private val binding by viewBinding(FragmentProfileManagementBinding::bind)
    private val viewModel: ProfileManagementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model receives the fragment's own lifecycle events from here on, not just those
        // of the view.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Tying both observers to viewLifecycleOwner stops emissions once the view is gone, so
        // binding is read only while a view exists.
        viewModel.showManageProfilesProspect.observe(viewLifecycleOwner) {
            setupLayoutForProspect()
        }
        viewModel.showManageProfilesClient.observe(viewLifecycleOwner) {
            setupLayoutForClient()
        }
    }

    private fun setupLayoutForProspect() {
        replaceFragment(ProfileManagementProspectFragment())
    }

    private fun setupLayoutForClient() {
        replaceFragment(ProfileManagementClientFragment())
    }

    /**
     * The swap always targets the container view's id from the layout.
     */
    private fun replaceFragment(fragment: Fragment) =
        replaceFragment(binding.fragmentContainerView.id, fragment)
}
