/*
 * Base for profile screens that gets Hilt injection and tells the toolbar and navigation bar
 * delegates to show a toolbar and hide the navigation bar.
 */
package it.eldato.app.ui.profile

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
open class BaseProfileFragment : Hilt_BaseProfileFragment, ToolbarFragmentDelegate, NavigationBarDelegate {

    /**
     * Subclasses may override these flags, since overriding members stay open.
     */
    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    constructor(): super()

    /**
     * Fragment inflates this layout as the view.
     */
    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)
}
