/*
 * Shows an empty layout with no toolbar or navigation bar, waits for its view model to publish an
 * Intent, then starts that Intent and pops itself. Message and progress indicators are bound
 * before observing, so view model feedback appears while the Intent is prepared.
 */
package it.eldato.app.ui.bills.bollettaSmart

import android.content.Intent
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.presentation.bills.bollettaSmart.BollettaSmartViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class BollettaSmartFragment : Hilt_BollettaSmartFragment(R.layout.fragment_empty)
    , ToolbarFragmentDelegate
    , NavigationBarDelegate {

    // Both bars are hidden because the screen only lasts until the Intent arrives.
    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    private val viewModel: BollettaSmartViewModel by viewModels()

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        with(viewModel) {
            chromeCustomTabIntent.observe(this@BollettaSmartFragment) { intent ->
                openChromeCustomTab(intent!!)
            }
        }
    }

    // Opens the custom tab and leaves this placeholder screen
    private fun openChromeCustomTab(intent: Intent) {
        // Launching comes before navigateBack so startActivity still runs from an attached
        // fragment.
        startActivity(intent)
        navigateBack()
    }
}
