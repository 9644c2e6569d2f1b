/*
 * Shows bill grouping cards in a RecyclerView, diffing each submitted list against the current
 * one. Items keep identity by id, so a card whose content changes is rebound in place rather than
 * removed and inserted. View holders only bind state; they hold no click listeners.
 */
package it.eldato.app.ui.bills.grouping.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemBillGroupingListBinding
import it.eldato.app.uikit.components.card.bill.grouping.uiState.HeraBillGroupingCardUiState

/**
 * One grouping card per item. Clicks are handled by the list owner through the item position.
 */
class BillGroupingListAdapter :
    ListAdapter<HeraBillGroupingCardUiState, BillGroupingListAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    /**
     * Reads currentList, so the position must fall within the list last committed; an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    fun getItemAt(position: Int): HeraBillGroupingCardUiState {
        return currentList[position]
    }

    class ViewHolder(
        val binding: RecyclerviewItemBillGroupingListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeraBillGroupingCardUiState) {
            binding.billGroupingCard.configure(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view itself; the
                // parent is still passed so the item layout's params are resolved against it.
                val binding = RecyclerviewItemBillGroupingListBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraBillGroupingCardUiState>() {

        override fun areItemsTheSame(
            oldItem: HeraBillGroupingCardUiState,
            newItem: HeraBillGroupingCardUiState
        ): Boolean {
            // Two states with the same id count as the same card even if other fields differ;
            // areContentsTheSame then decides whether it is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraBillGroupingCardUiState,
            newItem: HeraBillGroupingCardUiState
        ): Boolean {
            // Any difference found by equals triggers a rebind of that card.
            return oldItem == newItem
        }
    }
}
