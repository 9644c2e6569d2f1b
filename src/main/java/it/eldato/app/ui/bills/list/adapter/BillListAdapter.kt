/*
 * Shows bill cards in a RecyclerView from lists of HeraBillCardUiState submitted to the
 * ListAdapter, which diffs old against new through DiffUtilCallback. Each ViewHolder sets up its
 * click handler once, when it is created, and reports the holder's position rather than the item.
 * Callers map that position back with getItemAt or getItemAtOrNull.
 */
package it.eldato.app.ui.bills.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemBillBinding
import it.eldato.app.uikit.components.card.bill.main.uiState.HeraBillCardUiState

class BillListAdapter(
    val listener: OnBillClickListener
) : ListAdapter<HeraBillCardUiState, BillListAdapter.ViewHolder>(DiffUtilCallback) {

    interface OnBillClickListener {
        fun onBillItemClick(position: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup, listener)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    fun getItemAt(position: Int): HeraBillCardUiState {
        return currentList[position]
    }
    fun getItemAtOrNull(position: Int): HeraBillCardUiState? {
        // Gives null for an out-of-range position, where getItemAt would throw.
        return currentList.getOrNull(position)
    }

    class ViewHolder(
        val binding: RecyclerviewItemBillBinding,
        private val listener: OnBillClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.card.setOnClickListener {
                // The position is read at click time, so it stays current after items move; it can
                // be RecyclerView.NO_POSITION (-1) while the holder is being removed.
                listener.onBillItemClick(absoluteAdapterPosition)
            }
        }

        fun bind(item: HeraBillCardUiState) {
            binding.card.setUiState(item)
        }

        companion object {
            fun from(parent: ViewGroup, listener: OnBillClickListener): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RecyclerviewItemBillBinding.inflate(inflater, parent, false)
                return ViewHolder(binding, listener)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraBillCardUiState>() {

        override fun areItemsTheSame(
            oldItem: HeraBillCardUiState,
            newItem: HeraBillCardUiState
        ): Boolean {
            // Matching ids mark the same bill, so an edited bill is rebound in place rather than
            // removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraBillCardUiState,
            newItem: HeraBillCardUiState
        ): Boolean {
            // Any difference found by equals makes the card rebind.
            return oldItem == newItem
        }
    }
}
