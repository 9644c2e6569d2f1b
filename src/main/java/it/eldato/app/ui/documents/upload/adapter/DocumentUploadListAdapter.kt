/*
 * Displays the attached files of the upload screen, showing each file's name and size. Delete taps
 * and row taps go back to the listener as adapter positions. The caller turns a position into its
 * AttachedFile with getItemAt or getItemAtOrNull, which read the same currentList that DiffUtil
 * updates whenever a new list is submitted.
 */
package it.eldato.app.ui.documents.upload.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemDocumentUploadBinding
import it.eldato.app.presentation.documents.upload.uistate.DocumentsUploadUiState

/**
 * Adapter per la RecyclerView che mostra la lista di AttachedFile.
 *
 */
class DocumentUploadListAdapter(
  val listener: OnDocumentClickListener
) :
  ListAdapter<DocumentsUploadUiState.AttachedFile, DocumentUploadListAdapter.ViewHolder>(
    DiffUtilCallback
  ) {

  class ViewHolder(
    val binding: RecyclerviewItemDocumentUploadBinding,
    listener: OnDocumentClickListener
  ) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * absoluteAdapterPosition is read when the click happens, so it reflects where the holder sits
     * at that moment. While layout changes are pending, it can be RecyclerView.NO_POSITION (-1).
     */
    init {
      binding.imageviewDeleteDocument.setOnClickListener {
        listener.onClickDeleteFile(absoluteAdapterPosition)
      }
      binding.root.setOnClickListener {
        listener.onItemClick(absoluteAdapterPosition)
      }
    }

    fun bind(item: DocumentsUploadUiState.AttachedFile) {
      binding.textviewFilename.text = item.name
      binding.textviewFileExtensionSize.text = item.size
    }

    companion object {
      fun from(parent: ViewGroup, listener: OnDocumentClickListener): ViewHolder {
        return ViewHolder(
          RecyclerviewItemDocumentUploadBinding
            .inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
            ),
          listener
        )
      }
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder.from(viewGroup, listener)
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    val currentItem = getItem(position)

    viewHolder.bind(currentItem)
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside the list, such as -1.
   */
  fun getItemAt(position: Int): DocumentsUploadUiState.AttachedFile = currentList[position]

  /**
   * Returns null instead of throwing, for example for -1 or for a stale position past the end
   * after a removal.
   */
  fun getItemAtOrNull(position: Int): DocumentsUploadUiState.AttachedFile? =
    currentList.getOrNull(position)

  interface OnDocumentClickListener {
    fun onClickDeleteFile(position: Int)

    fun onItemClick(position: Int)
  }

  private object DiffUtilCallback : DiffUtil.ItemCallback<DocumentsUploadUiState.AttachedFile>() {
    /**
     * Items are matched by id, so a file keeps its row across list updates as long as its id stays
     * the same.
     */
    override fun areItemsTheSame(
      oldItem: DocumentsUploadUiState.AttachedFile,
      newItem: DocumentsUploadUiState.AttachedFile
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
      oldItem: DocumentsUploadUiState.AttachedFile,
      newItem: DocumentsUploadUiState.AttachedFile
    ): Boolean = oldItem.id == newItem.id
  }
}
