/*
 * Shows message action card ui states as rows of a RecyclerView, handing each state to the row's
 * documentCard view. ListAdapter compares each submitted list with the previous one using
 * DiffUtilCallback and works out the row changes off the main thread. Rows are matched by id and
 * rebound when their full state differs. getItemAt and getItemAtOrNull read currentList, the list
 * last committed for display, so their positions match the rows on screen.
 */
package it.eldato.app.ui.documents.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemDocumentListBinding
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState

internal class DocumentListAdapter : ListAdapter<HeraMessageActionCardUiState, DocumentListAdapter.ViewHolder>(DiffUtilCallback) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(viewGroup)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    class ViewHolder(val binding: RecyclerviewItemDocumentListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeraMessageActionCardUiState) {
            binding.documentCard.setUiState(item)
        }

        companion object {
            /**
             * Inflates without attaching to parent, because RecyclerView adds the row view itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(RecyclerviewItemDocumentListBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraMessageActionCardUiState>() {
        /**
         * Matching by id lets DiffUtil treat a changed card as an update in place rather than a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: HeraMessageActionCardUiState, newItem: HeraMessageActionCardUiState) = oldItem.id == newItem.id
        /**
         * Contents count as equal only when the whole ui state is equal, so an update that keeps
         * the id but changes other fields rebinds that card.
         */
        override fun areContentsTheSame(oldItem: HeraMessageActionCardUiState, newItem: HeraMessageActionCardUiState) = oldItem == newItem
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside currentList, e.g. 3 on a three-item
     * list.
     */
    fun getItemAt(position: Int): HeraMessageActionCardUiState {
        return currentList[position]
    }

    /**
     * Returns null instead of throwing, e.g. for -1 or a position past the end.
     */
    fun getItemAtOrNull(position: Int): HeraMessageActionCardUiState? {
        return currentList.getOrNull(position)
    }
}
