/*
 * Draws Material dividers in a RecyclerView fed by a ConcatAdapter, but only between two
 * neighbouring entries of an AddressListAdapter that both count as items. shouldDrawDivider maps
 * the global position to the address adapter that holds it and to its local position, then checks
 * that entry and the next one.
 */
package it.eldato.app.ui.address.ui

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import it.eldato.app.presentation.address.uiState.isItem
import it.eldato.app.ui.address.adapter.AddressListAdapter

class RecyclerViewAddressListDecoration(context: Context, orientation: Int) :
    MaterialDividerItemDecoration(context, orientation) {
    override fun shouldDrawDivider(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        // A null adapter, or any adapter that is not a ConcatAdapter, means no divider is drawn.
        val concatAdapter = adapter as? ConcatAdapter ?: return false
        var shouldDrawDivider = false
        // The result stays false when the position falls in a non-address adapter, because the
        // block is then never called.
        findAddressAdapterWithPosition(concatAdapter, position) { addressAdapter, localizedPosition ->
            shouldDrawDivider = shouldDrawDivider(addressAdapter, localizedPosition)
        }
        return shouldDrawDivider
    }

    private fun findAddressAdapterWithPosition(
        concatAdapter: ConcatAdapter,
        globalPosition: Int,
        block: (adapter: AddressListAdapter, localizedPosition: Int) -> Unit,
    ) {
        var itemCount = 0
        // Counts are summed in adapter order. For example, with a header adapter of 2 entries
        // followed by an address adapter of 5, global position 4 gives 4 < 2 + 5, so the local
        // position is 2.
        concatAdapter.adapters.forEach { adapter ->
            if (adapter is AddressListAdapter && globalPosition < itemCount + adapter.itemCount) {
                block(adapter, globalPosition - itemCount)
                // This non-local return leaves the whole function, so at most one adapter is
                // matched.
                return
            }
            itemCount += adapter.itemCount
        }
    }

    private fun shouldDrawDivider(adapter: AddressListAdapter, position: Int): Boolean {
        val currentItem = adapter.getItemAtOrNull(position)
        val nextItem = adapter.getItemAtOrNull(position + 1)
        // The last entry gets no divider when the lookup one past it yields null.
        return currentItem?.isItem() == true && nextItem?.isItem() == true
    }
}
