/*
 * Kotlin extensions for Android views: showing and hiding the soft keyboard, toggling visibility,
 * converting between px and dp, running code after layout, reading margins and window position,
 * locking input and wrapping click handling. The functions share no state beyond the view they are
 * called on. The one-shot layout helpers remove their ViewTreeObserver listener before running the
 * block, so each block runs at most once.
 */
package com.ey.androidutils.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The view becomes visible even when drawable is null; the background is only replaced for a
 * non-null drawable.
 */
fun View.applyBackground(drawable: Drawable?) {
    visibility = View.VISIBLE

    drawable?.also { this.background = drawable }
}

/**
 * Uses the system display density rather than the view's context, and truncates toward zero: at
 * density 2.625, 100 px gives 38 dp and 10 dp gives 26 px.
 */
val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

inline fun View.afterMeasured(crossinline block: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that leave either measured size at zero keep the listener attached, so
            // block waits for a real size.
            if (this@afterMeasured.measuredWidth > 0 && this@afterMeasured.measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}

inline fun View.waitForLayout(crossinline block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed on the first global layout whatever the size, so block runs
            // once, possibly before the view has a non-zero size.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

fun View.doOnEveryLayout(block: (view: View) -> Unit) {
    // The listener is never removed, so block runs on every layout change for the life of the
    // view.
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> block(view) }
}

/**
 * Omitted margins default to 0 and overwrite existing ones. Throws when the layout params are not
 * MarginLayoutParams.
 */
fun View.updateMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    (layoutParams as? ViewGroup.MarginLayoutParams
        ?: throw TypeCastException("cannot cast layoutParams to ${ViewGroup.MarginLayoutParams::class.java.name}"))
        .setMargins(left, top, right, bottom)
}

fun View.computeLocationInWindow(): Point {
    val array = IntArray(2)
    getLocationInWindow(array)
    return Point(array[0], array[1])
}

val View.verticalSpace: Int
    get() {
        // Only meaningful after measuring. Margins count as 0 without MarginLayoutParams: a height
        // of 100 with margins 8 and 12 gives 120.
        var verticalSpace = measuredHeight
        verticalSpace += (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        verticalSpace += (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        return verticalSpace
    }

val View.horizontalSpace: Int
    get() {
        var horizontalSpace = measuredWidth
        // Uses the relative start and end margins, not left and right.
        horizontalSpace += (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        horizontalSpace += (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        return horizontalSpace
    }

/**
 * Lock the EditText so the value won't be editable.
 */
fun EditText.lockEdit() {
    // Turning off focus keeps the field from being focused, and a null keyListener stops key
    // input.
    isFocusable = false
    keyListener = null
}

fun CompoundButton.setSilentlyChecked(
    checked: Boolean,
    currentListener: CompoundButton.OnCheckedChangeListener
) {
    // With the listener detached, changing isChecked fires no callback. The caller must pass the
    // listener to restore, and whatever is passed replaces the previous one.
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(currentListener)
}

fun View.safeClick(onSafeClick: SafeClickListener) {
    setOnClickListener(onSafeClick)
}

/**
 * Uses the SafeClickListener constructor without an interval.
 */
fun View.safeClick(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { v -> onSafeClick(v) })
}

fun View.safeClick(interval: Int,onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(interval) { v -> onSafeClick(v) })

}



fun View.doOnFirstGlobalLayout(action: () -> Unit) {
    // When already laid out with no layout pending, action runs synchronously and no listener is
    // added.
    if (isLaidOut && !isLayoutRequested) {
        action()
        return
    }

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (isLaidOut) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        }
    })
}

 /**
  * Disables the view, then sets isEnabled to true after 500 ms whatever its state was before the
  * call.
  */
 fun View.coolDown() {
    isEnabled = false
    postDelayed({
        isEnabled = true
    }, 500L)
}
