/*
 * Shows a list of detail-card UI states, one card per item, and updates the list in place when
 * submitList gets a new list. ViewHolder.from inflates a row and bind hands the whole item state
 * to the card. DiffUtilCallback matches rows by id and redraws a row only when its state is no
 * longer equal.
 */
package it.eldato.app.ui.documents.activation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.databinding.RecyclerviewItemContractListBinding
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

class DocumentActivationListAdapter :
    ListAdapter<HeraDetailCardUiState, DocumentActivationListAdapter.ViewHolder>(DiffUtilCallback) {

    class ViewHolder(
        val binding: RecyclerviewItemContractListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeraDetailCardUiState) = with(binding) {
            contractCard.setUiState(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                // attachToParent is false because RecyclerView attaches item views itself.
                return ViewHolder(
                    RecyclerviewItemContractListBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder.from(viewGroup)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside currentList, whereas getItemAtOrNull
     * returns null.
     */
    fun getItemAt(position: Int) = currentList[position]
    fun getItemAtOrNull(position: Int) = currentList.getOrNull(position)

    /**
     * Example: an item keeps id 7 but one field changes, so areItemsTheSame is true and
     * areContentsTheSame is false, and that row is rebound in place rather than removed and
     * inserted.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraDetailCardUiState>() {
        override fun areItemsTheSame(
            oldItem: HeraDetailCardUiState,
            newItem: HeraDetailCardUiState
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: HeraDetailCardUiState,
            newItem: HeraDetailCardUiState
        ) = oldItem == newItem
    }

}
