/*
 * Shows a web page in a fragment that has a toolbar and no navigation bar. The page address comes
 * from the view model's url LiveData, and loadUrl comes from the web view base class that the
 * generated Hilt parent extends.
 */
package it.eldato.app.ui.supplies.fastCheckup

import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.webview.BaseWebViewFragment
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState

@AndroidEntryPoint(BaseWebViewFragment::class)
class FastCheckupFragment : Hilt_FastCheckupFragment(), ToolbarFragmentDelegate, NavigationBarDelegate {
    override val hasToolbar = true
    /**
     * The private setter lets only this class change the flag.
     */
    override var hasNavigationBar = false
        private set

    private val viewModel: FastCheckupViewModel by viewModels()

    override fun getToolbarUiState(): ToolbarUiState.Fragment = HeraToolbarFragmentUiState.getDefault().copy(
        title = getString(R.string.fast_checkup_toobar_title),
    )

    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each new
            // emission loads its page again.
            url.observe(viewLifecycleOwner) {
                loadUrl(url = it.url)
            }
        }
    }
}
