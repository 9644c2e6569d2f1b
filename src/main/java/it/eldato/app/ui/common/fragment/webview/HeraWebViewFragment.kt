/*
 * Base web-view screen that shows a toolbar and hides the navigation bar. Subclasses pass their
 * view models to the two bind helpers: progress goes to the main activity's shared indicator, and
 * errors and successes go to snackbars.
 */
package it.eldato.app.ui.common.fragment.webview

import com.ey.androidutils.ui.fragment.webview.BaseWebViewFragment
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate

import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.HeraViewModelMessageOwnerFragment
import it.eldato.app.ui.main.requireMainActivity

open class HeraWebViewFragment : BaseWebViewFragment(),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasNavigationBar: Boolean get() = false
    override val hasToolbar: Boolean get() = true

    /**
     * Lazy, so the message owner is created only on the first call to bindMessageIndicatorTo.
     */
    private val viewModelMessageOwner: HeraViewModelMessageOwnerFragment by lazy {
        HeraViewModelMessageOwnerFragment(this)
    }

    /**
     * Tied to viewLifecycleOwner, so call only while the fragment's view exists; outside that
     * window the AndroidX getter throws.
     */
    protected fun bindProgressIndicatorTo(vararg viewModel: HeraBaseViewModel) {
        requireMainActivity().progressOwner.bindProgressIndicatorTo(
            viewLifecycleOwner,
            *viewModel
        )
    }

    /**
     * Each view model is bound twice, once for error snackbars and once for success snackbars.
     */
    protected fun bindMessageIndicatorTo(vararg viewModel: HeraBaseViewModel) {
        viewModelMessageOwner.bindSnackBarErrorTo(*viewModel)
        viewModelMessageOwner.bindSnackBarSuccessTo(*viewModel)
    }
}
