package it.eldato.app.ui.fixBar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.PostMvpFixbarListBinding
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState

/**
 * Adapter showing a list of consumption detail cards.
 */
class ConsumptionListAdapterPostMvp : ListAdapter<HeraCardConsumptionDetailUiState, ConsumptionListAdapterPostMvp.ViewHolder>(
    DiffUtilCallback
) {
    /**
     * Allows the RecyclerView to determine which items have changed when the [List] of
     * [HeraCardConsumptionDetailUiState] has been updated.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraCardConsumptionDetailUiState>() {
        /**
         * Identity is full equality, so an item whose content changed counts as removed and
         * inserted, not as changed.
         */
        override fun areItemsTheSame(
            oldItem: HeraCardConsumptionDetailUiState,
            newItem: HeraCardConsumptionDetailUiState
        ): Boolean = oldItem == newItem


        /**
         * This is only reached for items already found equal, so it is always true here.
         */
        override fun areContentsTheSame(
            oldItem: HeraCardConsumptionDetailUiState,
            newItem: HeraCardConsumptionDetailUiState
        ): Boolean = oldItem == newItem
    }
    /**
     * Provide a reference to the views for each data item.
     *
     * Complex data items may be represented by more than one view in a ViewHolder.
     */
    class ViewHolder(val binding: PostMvpFixbarListBinding) : RecyclerView.ViewHolder(binding.root) {
        /*
        * Bind provided item.
        */
        fun bind(item: HeraCardConsumptionDetailUiState) {
            binding.consumptionCard.setUiState(item)
        }

        companion object {
            /**
             * Create new [ViewHolder] by inflating the view.
             */
            fun from(parent: ViewGroup): ViewHolder {
                // attachToParent is false because the RecyclerView attaches the view itself. The
                // parent is still passed so the layout params are inflated correctly.
                val binding = PostMvpFixbarListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // getItem reads from the list most recently applied by submitList.
        return viewHolder.bind(getItem(position))
    }


}
