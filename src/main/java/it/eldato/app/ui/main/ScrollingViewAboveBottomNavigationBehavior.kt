/*
 * A CoordinatorLayout behavior for a scrolling view that keeps the AppBarLayout scrolling-view
 * positioning and then rewrites the view's margins each time the app bar changes. The coordinator
 * calls layoutDependsOn to find AppBarLayout siblings and then calls onDependentViewChanged on
 * each of their changes. That method runs the parent logic before setBottomMargin.
 */
package it.eldato.app.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ey.androidutils.ui.toolbar.ToolbarActivityDelegate
import com.google.android.material.appbar.AppBarLayout

class ScrollingViewAboveBottomNavigationBehavior @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {
  override fun layoutDependsOn(
    parent: CoordinatorLayout,
    child: View,
    dependency: View
  ): Boolean {
    // Only AppBarLayout siblings count as dependencies, so onDependentViewChanged is called only
    // for them.
    return dependency is AppBarLayout
  }

  override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
    // The parent offset is applied first, so child.top already reflects the app bar position when
    // the margin is computed.
    val target = super.onDependentViewChanged(parent, child, dependency)
    if(dependency is AppBarLayout) {
      setBottomMargin(parent, child, dependency)
    }
    return target
  }

  private fun setBottomMargin(parent: CoordinatorLayout, child: View, dependency: View) {
    val isToolbarVisible = (parent.context as? ToolbarActivityDelegate)?.toolbarController?.isToolbarVisible ?: true

    val bottomNavBarVisibility = (parent.context as? MainActivity)?.bottomNavigationView?.visibility

    val bottomNavHeight = if(parent.context is MainActivity) {
      (parent.context as MainActivity).bottomNavigationView.measuredHeight
    } else {0}

    val appbarHeight = if(isToolbarVisible) dependency.measuredHeight else 0
    // Compensate for the child being scrolled above the top edge
    val margin = if (child.top < 0) child.top * -1 else 0
    val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
    // The bottom margin is reset to 0 on every call.
    layoutParams.bottomMargin = 0
    // For example, a child.top of -48 gives a topMargin of 48, and a top of 0 or more gives 0.
    layoutParams.topMargin = margin
    // Reassigning the params makes the view request a new layout pass.
    child.layoutParams = layoutParams
  }
}
