package it.eldato.app.ui.support.requestList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemSupportReservationBinding
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

class ReservationListAdapter (private val cardClickListener: OnCardClickListener)
    : ListAdapter<HeraCardSupportUiState, ReservationListAdapter.ViewHolder>(DiffUtilCallback) {

    /**
     * Simple ViewHolder that shows a reservation request single item
     */
    class ViewHolder(
        val binding: RecyclerviewItemSupportReservationBinding,
        private val cardClickListener: OnCardClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the given [HeraCardSupportUiState] to the inflated layout
         * and adds a click listener that calls onReservationItemClick
         *
         * @param item : the ui state of the single item in the list
         */
        fun bind(item: HeraCardSupportUiState) {
            binding.card.setUiState(item)
            // The position is read at click time rather than at bind time, so it stays correct
            // after moves without a rebind; it is NO_POSITION (-1) while the item is being
            // removed.
            binding.card.setOnClickListener { cardClickListener.onReservationItemClick(absoluteAdapterPosition) }
        }

        companion object {
            /**
             * Creates and inflates the binding layout
             */
            fun from(parent: ViewGroup, listener: OnCardClickListener): ViewHolder {
                return ViewHolder(RecyclerviewItemSupportReservationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false),
                    listener
                )
            }
        }
    }

    interface OnCardClickListener {
        fun onReservationItemClick(position: Int)
    }

    /**
     * Allows the RecyclerView to determine which items have changed
     * when the list of HeraCardSupportUiState has been updated.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraCardSupportUiState>() {
        override fun areItemsTheSame(
            oldItem: HeraCardSupportUiState,
            newItem: HeraCardSupportUiState,
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: HeraCardSupportUiState,
            newItem: HeraCardSupportUiState,
        ) = oldItem == newItem
    }

    /**
     * Create new [RecyclerView] item views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup, cardClickListener)
    }

    /**
     * Replaces the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    /**
     * Indexes the last committed list; a position outside it, including -1, throws
     * IndexOutOfBoundsException.
     */
    fun getItemAt(position: Int): HeraCardSupportUiState = currentList[position]
}
