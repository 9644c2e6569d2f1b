/*
 * Shows consumption detail UI states as a RecyclerView list. Each item goes to a view holder,
 * which passes it to its inflated card through setUiState. ListAdapter diffs each submitted list
 * against the current one using the callback below.
 */
package it.eldato.app.ui.supplies.consumption.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemConsumptionListBinding
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState

class ConsumptionListAdapter : ListAdapter<HeraCardConsumptionDetailUiState, ConsumptionListAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(viewGroup)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    class ViewHolder(val binding: RecyclerviewItemConsumptionListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeraCardConsumptionDetailUiState) {
            binding.consumptionCard.setUiState(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // Passing the parent but not attaching lets the item's layout params resolve
                // against the RecyclerView, which adds the view itself when it lays it out.
                val binding = RecyclerviewItemConsumptionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraCardConsumptionDetailUiState>() {
        /**
         * Identity and contents both use equality, so an edited state counts as a different item.
         * DiffUtil then reports a removal plus an insertion rather than a change, and
         * areContentsTheSame returns true whenever it is reached.
         */
        override fun areItemsTheSame(oldItem: HeraCardConsumptionDetailUiState, newItem: HeraCardConsumptionDetailUiState) = oldItem == newItem

        override fun areContentsTheSame(oldItem: HeraCardConsumptionDetailUiState, newItem: HeraCardConsumptionDetailUiState) = oldItem == newItem
    }
}
