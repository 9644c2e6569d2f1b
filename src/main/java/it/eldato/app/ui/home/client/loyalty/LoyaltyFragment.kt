/*
 * Hosts the loyalty flow with an empty layout and no toolbar or navigation bar, and acts only on
 * view-model events. The observers are tied to viewLifecycleOwner, so they stop when the view is
 * destroyed. A Custom Tab intent is launched and this fragment then removes itself, while an
 * enrollment event navigates onward instead.
 */
package it.eldato.app.ui.home.client.loyalty

import android.content.Intent
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.presentation.home.client.loyalty.LoyaltyViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

/**
 * Entry point for the loyalty flow: observes navigation to enrollment or opening a Chrome Custom Tab.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class LoyaltyFragment : Hilt_LoyaltyFragment(R.layout.fragment_empty), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = false

    private val viewModel: LoyaltyViewModel by viewModels()

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner) { intent: Intent ->
            openChromeCustomTab(intent)
        }
        viewModel.navigateToEnrollment.observe(viewLifecycleOwner) {
            navigateToEnrollment()
        }
    }

    private fun openChromeCustomTab(intent: Intent) {
        startActivity(intent)
        // Popping after the launch means that returning from the tab lands on the previous screen,
        // not this empty one.
        navigateBack()
    }

    private fun navigateToEnrollment() {
        navigateTo(LoyaltyFragmentDirections.toEnrollment())
    }
}
