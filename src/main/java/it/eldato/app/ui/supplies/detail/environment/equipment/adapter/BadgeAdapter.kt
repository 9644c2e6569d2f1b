/*
 * Shows badge cards in a RecyclerView through ListAdapter, which diffs each submitted list with
 * DiffUtilCallback and rebinds only the rows that changed.
 */
package it.eldato.app.ui.supplies.detail.environment.equipment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.components.card.emerald.HeraEquipmentBadgeCard
import it.eldato.app.uikit.components.card.emerald.uiState.HeraEquipmentBadgeCardUiState

/**
 * One badge card per item; the width comes from the list's layout manager.
 */
class BadgeAdapter : ListAdapter<HeraEquipmentBadgeCardUiState, BadgeAdapter.ViewHolder>(DiffUtilCallback) {

    /**
     * Holds the card itself as the item view; bind pushes the whole ui state into it.
     */
    class ViewHolder(private val card: HeraEquipmentBadgeCard) : RecyclerView.ViewHolder(card) {

        fun bind(item: HeraEquipmentBadgeCardUiState) {
            card.setUiState(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            HeraEquipmentBadgeCard(parent.context).apply {
                // Cards are built in code, so layout params must be set here; both sizes wrap
                // content.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows match by id; a matched row is rebound only when its old and new states are not equal.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraEquipmentBadgeCardUiState>() {
        override fun areItemsTheSame(oldItem: HeraEquipmentBadgeCardUiState, newItem: HeraEquipmentBadgeCardUiState): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HeraEquipmentBadgeCardUiState, newItem: HeraEquipmentBadgeCardUiState): Boolean =
            oldItem == newItem
    }
}
