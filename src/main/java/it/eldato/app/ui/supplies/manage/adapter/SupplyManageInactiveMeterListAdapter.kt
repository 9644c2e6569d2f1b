/*
 * Shows a RecyclerView list with one detail card per HeraDetailCardUiState. A list handed to
 * ListAdapter's submitList is compared with the previous one through DiffUtilCallback.
 * onCreateViewHolder inflates a row through ViewHolder.from, and onBindViewHolder pushes the state
 * at that position into the row's meterCard.
 */
package it.eldato.app.ui.supplies.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemSupplyInactiveMeterListBinding
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

class SupplyManageInactiveMeterListAdapter : ListAdapter<HeraDetailCardUiState,
    SupplyManageInactiveMeterListAdapter.ViewHolder>(DiffUtilCallback) {

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder.from(viewGroup)

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    val item = getItem(position)
    viewHolder.bind(item)
  }

  class ViewHolder(val binding: RecyclerviewItemSupplyInactiveMeterListBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HeraDetailCardUiState) {
      binding.meterCard.setUiState(item)
    }

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing the parent with attachToParent false lets the row's layout params come from the
        // RecyclerView, while the RecyclerView attaches the row itself.
        val binding = RecyclerviewItemSupplyInactiveMeterListBinding.inflate(
          layoutInflater,
          parent,
          false
        )
        return ViewHolder(binding)
      }
    }
  }

  private object DiffUtilCallback : DiffUtil.ItemCallback<HeraDetailCardUiState>() {
    /**
     * Identity is full equality, so a changed item counts as a removal plus an insertion rather
     * than an in-place update. That also makes areContentsTheSame true for every matched pair.
     */
    override fun areItemsTheSame(
      oldItem: HeraDetailCardUiState,
      newItem: HeraDetailCardUiState
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
      oldItem: HeraDetailCardUiState,
      newItem: HeraDetailCardUiState
    ): Boolean = oldItem == newItem
  }
}
