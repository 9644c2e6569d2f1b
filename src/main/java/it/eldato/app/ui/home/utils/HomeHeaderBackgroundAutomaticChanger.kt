/*
 * Keeps the header's background matching the first visible view that comes after the header inside
 * a scroll container. Every layout change of the container restarts a 50 ms coroutine on the
 * lifecycle's scope. When that coroutine runs, the code finds the first visible child after the
 * layoutHeader id, takes the first background in that child's view tree, and sets a mutated copy
 * of it on the header. Changing the header raises isBackgroundChange, so the layout pass it
 * triggers is skipped instead of starting the cycle again. Pausing cancels an update that has not
 * run yet.
 */
package it.eldato.app.ui.home.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import it.eldato.app.R

/**
 * Copies the background of the first visible view after the header onto the header,
 * updating it whenever the layout of the scroll container changes.
 */
class HomeHeaderBackgroundAutomaticChanger(
    private val headerView: View,
    private val scrollContainer: ViewGroup,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    companion object {
        /**
         * Layout passes that come closer together than this are merged into a single background
         * update.
         */
        private const val DEBOUNCE_TIME_MS = 50L
    }

    /**
     * Coroutines launched here are cancelled when the lifecycle is destroyed, and they run on the
     * main thread, where touching views is allowed.
     */
    private val scope = lifecycle.coroutineScope
    private var debounceJob: Job? = null

    // Set when the header background is changed, so the resulting layout pass is ignored
    private var isBackgroundChange = false

    init {
        // The listener is attached in the constructor, so updates start with the first layout pass
        // after construction, whatever the lifecycle state is.
        handleAutomaticBackgroundOfHeader(scrollContainer)
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Drops a scheduled update while the screen is paused. The next layout change schedules a
        // new one.
        cancelPendingCalls()
        super.onPause(owner)
    }

    private fun cancelPendingCalls() {
        debounceJob?.cancel()
        debounceJob = null
    }

    private fun handleAutomaticBackgroundOfHeader(scrollContainer: ViewGroup) {
        scrollContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (isBackgroundChange) {
                isBackgroundChange = false
                return@addOnLayoutChangeListener
            }
            setBackgroundWithDebounce()
        }
    }

    private fun setBackgroundWithDebounce() {
        debounceJob?.cancel() // Cancels the existing job if it has been scheduled
        debounceJob = scope.launch {
            delay(DEBOUNCE_TIME_MS)
            updateBackground()
        }
    }

    private fun updateBackground() {
        getFirstVisibleViewAfterHeader()?.let { view ->
            val firstBackground = getFirstValidBackgroundRecursiveOrNull(view)
            // The header gets its own copy of the drawable, so state changes on the copy do not
            // reach the source view. If the drawable has no constant state, the result is null and
            // the header background is cleared.
            val newDrawable = firstBackground
                ?.constantState
                ?.newDrawable()
                ?.mutate()
            // The flag is set before the header is changed, because the requestLayout below leads
            // to the container layout pass that the listener must ignore.
            isBackgroundChange = true
            setBackgroundToHeader(newDrawable)
        }
    }

    private fun setBackgroundToHeader(background: Drawable?) {
        headerView.background = background
        headerView.invalidate()
        headerView.requestLayout()
    }

    private fun getFirstVisibleViewAfterHeader(): View? {
        val views = scrollContainer.children.toList()
        // If no child has this id, headerIndex is -1 and every child qualifies. With children [A,
        // header, B (gone), C], headerIndex is 1, B fails the visibility test, and C is returned.
        val headerIndex = views.indexOfFirst { it.id == R.id.layoutHeader }
        return views.filterIndexed { index, view ->
            index > headerIndex && isViewOrFragmentContentVisible(view)
        }.firstOrNull()
    }

    private fun isViewOrFragmentContentVisible(view: View): Boolean {
        // For a fragment container, only the hosted fragment's root view is checked, not the
        // container's own visibility.
        return if (view is FragmentContainerView) {
            getFragmentContentVisibility(view)
        } else {
            view.isVisible
        }
    }

    private fun getFragmentContentVisibility(view: FragmentContainerView): Boolean {
        var fragment: Fragment? = null
        try {
            // If the lookup throws, fragment stays null and the container counts as not visible.
            fragment = view.getFragment<Fragment>()
        } catch (ignored: Throwable) {
            // No fragment available in the container: treated as not visible
        }
        if (fragment == null) return false
        return fragment.requireView().isVisible
    }

    /**
     * Searches depth-first, pre-order: the view's own background wins, then each child subtree is
     * searched in order. Returns null when no view in the tree has a background.
     */
    private fun getFirstValidBackgroundRecursiveOrNull(view: View?): Drawable? {
        view ?: return null
        val background = view.background
        if (background != null) {
            return background
        }
        if (view is ViewGroup) {
            view.children.forEach {
                val nextBackground = getFirstValidBackgroundRecursiveOrNull(it)
                if (nextBackground != null) return nextBackground
            }
        }
        return null
    }
}
