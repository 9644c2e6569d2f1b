/*
 * Shows a list of signed documents, each row giving a document's title and a status tag.
 * ViewHolder.from inflates the row and bind copies the title and the tag state into it. DiffUtil
 * matches rows by id when submitList gets a new list, and rebinds a row only when its state no
 * longer equals the old one.
 */
package it.eldato.app.ui.documents.activation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.databinding.RecyclerviewItemDocumentDetailListBinding
import it.eldato.app.presentation.documents.activation.uiState.SignedDocumentUiState

class DocumentActivationSignedDocumentsAdapter :
    ListAdapter<SignedDocumentUiState, DocumentActivationSignedDocumentsAdapter.ViewHolder>(DiffUtilCallback) {

    class ViewHolder(
        val binding: RecyclerviewItemDocumentDetailListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the title and tagUiState are read, so other fields of the state never reach the
         * row, though a change to them still counts as a content change in the diff.
         */
        fun bind(uiState: SignedDocumentUiState) = with(binding) {
            textViewDocumentName.setText(uiState.title)
            tagDocumentStatus.setUiState(uiState.tagUiState)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return ViewHolder(
                    RecyclerviewItemDocumentDetailListBinding.inflate(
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
     * Direct indexing throws for a position outside currentList; getItemAtOrNull returns null for
     * the same case.
     */
    fun getItemAt(position: Int) = currentList[position]
    fun getItemAtOrNull(position: Int) = currentList.getOrNull(position)

    /**
     * Example: the old list holds ids 1 and 2 and the new list holds 2 and 3. Row 1 is removed,
     * row 3 is inserted, and row 2 is rebound only if its new state differs.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<SignedDocumentUiState>() {
        override fun areItemsTheSame(oldItem: SignedDocumentUiState, newItem: SignedDocumentUiState)
                = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SignedDocumentUiState, newItem: SignedDocumentUiState)
                = oldItem == newItem
    }

}
