/*
 * Shows two buttons and forwards their clicks to the view model. The view model replies through
 * two observed streams: one triggers navigation to the add-profile destination, the other supplies
 * an Intent that the fragment starts.
 */
package it.eldato.app.ui.profile.manage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileManagementProspectBinding
import it.eldato.app.presentation.profile.manage.ProfileManagementProspectViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileManagementProspectFragment :
    Hilt_ProfileManagementProspectFragment(R.layout.fragment_profile_management_prospect) {

    /**
     * Binds lazily to the inflated layout, so it is only usable from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentProfileManagementProspectBinding::bind)
    private val viewModel: ProfileManagementProspectViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAddProfile.setOnClickListener { viewModel.actionAddProfile() }
        binding.buttonDiscoverOffers.setOnClickListener { viewModel.actionDiscoverOffers() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The emitted
        // value is ignored; only the event matters.
        viewModel.actionNavigateToAddProfile.observe(viewLifecycleOwner) { navigateToAddProfile() }
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner) { openChromeCustomTab(it) }
    }

    private fun navigateToAddProfile() {
        navigateTo(ProfileManagementFragmentDirections.toProfileAdd())
    }

    /**
     * Starts the Intent exactly as the view model built it.
     */
    private fun openChromeCustomTab(intent: Intent) = startActivity(intent)

}
