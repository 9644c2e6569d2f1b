/*
 * Reports whether a RecyclerView's list extends past its last visible row, by recomputing the
 * answer and passing it to onIsScrollable. It recomputes after adapter changes and after each
 * layout pass. Callbacks only arrive between registerObserver and unregisterObserver.
 */
package it.eldato.app.ui.common.view

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollableObserver(
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView,
    private val onIsScrollable: (Boolean) -> Unit
) {

    private val observer: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            this@RecyclerViewScrollableObserver.refreshViewVisibility()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            this@RecyclerViewScrollableObserver.refreshViewVisibility()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            this@RecyclerViewScrollableObserver.refreshViewVisibility()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            this@RecyclerViewScrollableObserver.refreshViewVisibility()
        }
    }

    // Re-evaluates scrollability on every layout pass of the RecyclerView
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        this@RecyclerViewScrollableObserver.refreshViewVisibility()
    }

    fun registerObserver() {
        adapter.registerAdapterDataObserver(observer)
        // The layout listener catches changes the adapter never reports, such as the view being
        // resized or first laid out.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun unregisterObserver(): Result<Unit> {
        // Unregistering an adapter observer that is not registered throws IllegalStateException,
        // so a second or early call returns a failed Result instead of crashing.
        return runCatching {
            adapter.unregisterAdapterDataObserver(observer)
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    private fun refreshViewVisibility() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        val lastIndex = adapter.itemCount - 1
        // With 10 items, last visible 9 gives 9 < 9, false; last visible 5 gives true. An empty
        // adapter gives -1 < -1 (NO_POSITION), so false.
        val isScrollable = lastVisibleIndex < lastIndex
        // Exceptions thrown by the callback are swallowed here, so a failing consumer cannot break
        // the layout pass or the adapter notification.
        runCatching {
            onIsScrollable(isScrollable)
        }
    }
}
