/*
 * Screen with two buttons whose taps are passed to the view model as actions. The fragment then
 * observes the view model's two navigation events, moving to the add-profile destination or
 * opening the emitted URL outside the app.
 */
package it.eldato.app.ui.supplies.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyProspectBinding
import it.eldato.app.presentation.supplies.main.SupplyProspectViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyProspectFragment :
    Hilt_SupplyProspectFragment(R.layout.fragment_supply_prospect) {

    /**
     * Binds to the layout passed to the superclass constructor, so the binding is usable only
     * between view creation and view destruction.
     */
    private val binding by viewBinding(FragmentSupplyProspectBinding::bind)
    private val viewModel: SupplyProspectViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAddProfile.setOnClickListener {
            viewModel.actionAddProfile()
        }
        binding.buttonDiscoverOffers.setOnClickListener {
            viewModel.actionNavigateToDiscoverOffers()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // stacking duplicate observers when the view is recreated.
        viewModel.navigateToAddProfile.observe(this.viewLifecycleOwner) { navigateToAddProfile() }
        viewModel.navigateToUrl.observe(this.viewLifecycleOwner) { navigateToUrl(it) }
    }

    private fun navigateToAddProfile() {
        navigateTo(SupplyFragmentDirections.toProfileAddProfile())
    }

    private fun navigateToUrl(url: String) {
        // requireContext() throws when detached; this runs only from a view-lifecycle observer,
        // while the fragment is attached.
        IntentUtils.launchWebSiteIntent(requireContext(), url)
    }
}
