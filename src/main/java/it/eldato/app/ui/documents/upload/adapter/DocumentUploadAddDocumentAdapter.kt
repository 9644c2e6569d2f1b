/*
 * Shows one fixed "add document" row that calls the listener's onClickAttachNewFile when it is
 * tapped. The init block submits a one-element list, so the adapter holds that single row from
 * construction. onBindViewHolder has nothing to fill in, because the row carries no data.
 */
package it.eldato.app.ui.documents.upload.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemAddDocumentBinding

/**
 * Adapter per la RecyclerView che mostra il bottone "aggiungi documento".
 *
 */
class DocumentUploadAddDocumentAdapter(
  val listener: OnAttachClickListener
) :
  ListAdapter<Unit, DocumentUploadAddDocumentAdapter.ViewHolder>(DiffUtilCallback) {

  init {
    // A list of exactly one Unit gives an item count of 1, so exactly one add button is shown.
    submitList(listOf(Unit))
  }

  class ViewHolder(
    val binding: RecyclerviewItemAddDocumentBinding, val listener: OnAttachClickListener
  ) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is set once, when the holder is created, rather than on each bind, since
     * every row behaves the same way.
     */
    init {
      binding.root.setOnClickListener {
        listener.onClickAttachNewFile()
      }
    }

    companion object {
      fun from(parent: ViewGroup, listener: OnAttachClickListener): ViewHolder {
        return ViewHolder(
          RecyclerviewItemAddDocumentBinding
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
    // Do nothing
  }

  interface OnAttachClickListener {
    fun onClickAttachNewFile()
  }

  private object DiffUtilCallback : DiffUtil.ItemCallback<Unit>() {
    /**
     * Returning false in both callbacks makes DiffUtil treat every Unit as a different item, so
     * each newly submitted list replaces the row instead of keeping it.
     */
    override fun areItemsTheSame(oldItem: Unit, newItem: Unit) = false
    override fun areContentsTheSame(oldItem: Unit, newItem: Unit) = false
  }
}
