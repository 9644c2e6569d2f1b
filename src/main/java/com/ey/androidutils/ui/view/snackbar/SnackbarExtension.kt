/*
 * Extension functions that restyle a Snackbar and reposition its view. Each styling call returns
 * the same Snackbar so calls can be chained, and the text-related ones act on the message TextView
 * found by the Material library's snackbar_text id. setupLayout places the view relative to a
 * given root view. It measures the root view's vertical offset from the first child of the
 * activity content frame, then writes gravity and margins into the view's Coordinator or Frame
 * layout params.
 */
package com.ey.androidutils.ui.view.snackbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.ey.androidutils.ui.view.computeLocationInWindow
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

/**
 * Throws if the Snackbar view has no TextView with that id, so every text helper below depends on
 * it.
 */
fun Snackbar.requireTextView(): TextView = view.findViewById<View>(R.id.snackbar_text) as TextView

/**
 * apply yields the TextView, so the trailing run swaps it back for the Snackbar to keep the call
 * chainable.
 */
fun Snackbar.setIcon(@DrawableRes icon: Int): Snackbar = requireTextView().apply {
    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    // Gap between the start icon and the message, 12 dp converted to pixels.
    compoundDrawablePadding = 12.dpToPx
}.run { this@setIcon }

/**
 * The inner run yields Unit, so the second run returns the Snackbar instead.
 */
fun Snackbar.setBackgroundColor(@ColorRes colorBackgroundRes: Int): Snackbar = view.run {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorBackgroundRes))
}.run { this@setBackgroundColor }

fun Snackbar.setTextMessageColor(@ColorRes colorTextRes: Int): Snackbar = requireTextView().run {
    setTextColor(ContextCompat.getColor(context, colorTextRes))
    this@setTextMessageColor
}

fun Snackbar.setTextStyle(@StyleRes styleRes: Int): Snackbar = requireTextView().run {
    setTextAppearance(styleRes)
    this@setTextStyle
}

fun Snackbar.setMaxLines(maxLines: Int): Snackbar = requireTextView().run {
    this.maxLines = maxLines
    this@setMaxLines
}

fun Snackbar.setTextGravity(gravity: Int): Snackbar = requireTextView().run {
    this.gravity = gravity
    this@setTextGravity
}

/**
 * Returns Unit, so it must come after any chained styling calls. Example: root view at window y
 * 300, content child at y 80 and marginTop 16 give a topMargin of 236.
 */
fun Snackbar.setupLayout(rootView: View, gravity: Int, @Px marginHorizontal: Int, @Px marginTop: Int) {
    val viewLocation = rootView.computeLocationInWindow()

    // Throws if the activity has no content frame, or if its first child is missing or is not a
    // ViewGroup.
    val spaceFromTopOfContentView = (rootView.findActivity().findViewById<ViewGroup>(android.R.id.content)!!)
        .getChildAt(0).let { it as ViewGroup }.run { computeLocationInWindow() }.let { contentLocation ->
            viewLocation.y - contentLocation.y
        }.plus(marginTop)

    // The params object is edited in place, and only the cast that matches the parent layout's
    // type gives a non-null result.
    val coordinatorParams = (this.view.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
        this.gravity = gravity
        this.topMargin = spaceFromTopOfContentView
        this.marginStart = marginHorizontal
        this.marginEnd = marginHorizontal
    }
    val frameParams = (this.view.layoutParams as? FrameLayout.LayoutParams)?.apply {
        this.gravity = gravity
        this.topMargin = spaceFromTopOfContentView
        this.marginStart = marginHorizontal
        this.marginEnd = marginHorizontal
    }
    // Assigning the params back makes the view lay itself out again with the new gravity and
    // margins.
    this.view.layoutParams = coordinatorParams ?: frameParams
}

/**
 * Follows the baseContext chain through wrapper contexts until it reaches an Activity, and throws
 * once it reaches a context that is not a wrapper.
 */
private fun View.findActivity(): Activity {
    var currentContext: Context = context
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    throw IllegalStateException("Unable to find activity from view")
}
