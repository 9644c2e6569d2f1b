/*
 * Shows equipment cards in a RecyclerView; ListAdapter diffs each submitted list with
 * DiffUtilCallback and rebinds only the rows whose state changed.
 */
package it.eldato.app.ui.supplies.detail.environment.equipment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.components.card.equipment.HeraEquipmentCard
import it.eldato.app.uikit.components.card.equipment.uiState.HeraEquipmentCardUiState

/**
 * One equipment card per item, full width.
 */
class EquipmentAdapter : ListAdapter<HeraEquipmentCardUiState, EquipmentAdapter.ViewHolder>(DiffUtilCallback) {

    /**
     * The card is the item view; bind hands it the full ui state on every rebind.
     */
    class ViewHolder(private val card: HeraEquipmentCard) : RecyclerView.ViewHolder(card) {

        fun bind(item: HeraEquipmentCardUiState) {
            card.setUiState(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            HeraEquipmentCard(parent.context).apply {
                // Built in code, so layout params are set here: match the list's width and wrap
                // the height.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Same id means same row, so a changed state updates in place instead of as a removal plus an
     * insertion; equals decides whether to rebind.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraEquipmentCardUiState>() {
        override fun areItemsTheSame(oldItem: HeraEquipmentCardUiState, newItem: HeraEquipmentCardUiState): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HeraEquipmentCardUiState, newItem: HeraEquipmentCardUiState): Boolean =
            oldItem == newItem
    }
}
