/*
 * Inflates the toolbar component under the app theme and checks the view tree that the controller
 * depends on, then the starting state of the shared icon menu.
 */
package com.ey.androidutils.ui.toolbar

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import com.ey.androidutils.R
import com.ey.androidutils.databinding.ViewToolbarComponentBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The toolbar layout that MainActivity includes, inflated with the app theme: ToolbarController
 * finds the custom view container inside the toolbar and fills the shared icon menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewToolbarComponentLayoutTest {

    /**
     * Inflating under the app theme makes the layout's themed attributes resolve as they do in the
     * app.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        it.eldato.app.R.style.Theme_AndroidApp,
    )

    @Test
    fun `toolbar component inflates with its views where the controller looks for them`() {
        val binding = ViewToolbarComponentBinding.inflate(LayoutInflater.from(context))

        // The root is the app bar itself, so the toolbar and the subview container must be its
        // direct children.
        assertSame(binding.root, binding.appbar)
        assertSame(binding.appbar, binding.toolbar.parent)
        assertSame(binding.appbar, binding.toolbarSubviewContainer.parent)
        // A lookup starting at the toolbar finds only its own subtree, which proves the custom
        // view container sits inside the toolbar.
        assertSame(
            binding.toolbarCustomViewContainer,
            binding.toolbar.findViewById(R.id.toolbarCustomViewContainer),
        )
        // A parent gives its children its own LayoutParams type, so this shows the container is a
        // direct child of the toolbar.
        assertTrue(binding.toolbarCustomViewContainer.layoutParams is Toolbar.LayoutParams)
    }

    @Test
    fun `toolbar menu holds the left and right icons, hidden until a screen uses them`() {
        val toolbar = ViewToolbarComponentBinding.inflate(LayoutInflater.from(context)).toolbar

        // The menu is inflated here as the controller would do it. Both icons start hidden until a
        // screen shows them.
        toolbar.inflateMenu(R.menu.toolbar_menu)

        assertFalse(toolbar.menu.findItem(R.id.toolbar_menu_left).isVisible)
        assertFalse(toolbar.menu.findItem(R.id.toolbar_menu_right).isVisible)
    }
}
