/*
 * Shows supply cards in a RecyclerView list and diffs each new list against the old one, so only
 * changed rows are rebound. Each holder gets the adapter's listener when it is created, and bind
 * pushes the card state into the view and reports taps by position. Callers turn that position
 * back into an item through getItemAt or getItemAtOrNull.
 */
package it.eldato.app.ui.supplies.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemSupplyBinding
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyCardUiState

class SupplyListAdapter(val listener: OnSupplyClickListener) : ListAdapter<HeraSupplyCardUiState, SupplyListAdapter.ViewHolder>(DiffUtilCallback) {

  fun interface OnSupplyClickListener {
    fun onSupplyItemClick(position: Int)
  }

  class ViewHolder(
    val binding: RecyclerviewItemSupplyBinding,
    private val listener: OnSupplyClickListener
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HeraSupplyCardUiState) {
      binding.apply {
        supplyCard.setUiState(item)
        supplyCard.setOnClickListener {
          // The position is read when the tap happens rather than at bind time, so rows that moved
          // after binding still report their current index. It can be RecyclerView.NO_POSITION
          // (-1) while a removal is pending, and getItemAtOrNull maps -1 to null.
          listener.onSupplyItemClick(absoluteAdapterPosition)
        }
      }
    }

    companion object {
      fun from(parent: ViewGroup, listener: OnSupplyClickListener): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(RecyclerviewItemSupplyBinding.inflate(layoutInflater, parent, false), listener)
      }
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder.from(viewGroup, listener)

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    viewHolder.bind(getItem(position))
  }

  /**
   * Throws IndexOutOfBoundsException for any position outside the current list, including -1.
   */
  fun getItemAt(position: Int) = currentList[position]

  fun getItemAtOrNull(position: Int) = currentList.getOrNull(position)

  private object DiffUtilCallback : DiffUtil.ItemCallback<HeraSupplyCardUiState>() {
    // Rows are matched by id, so a card that keeps its id but changes fields is updated in place
    // rather than removed and reinserted.
    override fun areItemsTheSame(oldItem: HeraSupplyCardUiState, newItem: HeraSupplyCardUiState): Boolean =
      oldItem.id == newItem.id

    // Relies on the state's equals to decide whether a matched row must be rebound.
    override fun areContentsTheSame(oldItem: HeraSupplyCardUiState, newItem: HeraSupplyCardUiState): Boolean =
      oldItem == newItem
  }
}
