/*
 * Shows support-request cards in a RecyclerView, each a HeraCardSupport view built in code rather
 * than inflated from a layout. Submitted lists are diffed first by id, then by full equality, so
 * only changed cards are rebound. Each bind pushes the state into the card, installs a click
 * listener that passes that item to the single optional callback, and sets the description
 * TalkBack reads.
 */
package it.eldato.app.ui.home.client.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.ui.home.client.accessibility.RequestAdapterAccessibility
import it.eldato.app.uikit.components.card.support.HeraCardSupport
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

/**
 * RecyclerView adapter for the client support-request list. Uses [DiffUtil] keyed by card id.
 */
class RequestAdapter :
    ListAdapter<HeraCardSupportUiState, RequestAdapter.ItemHolder>(DiffUtilCallback) {

    /** Notified when the user taps a support card. */
    fun interface OnItemClickCallback {
        fun onItemClick(uiState: HeraCardSupportUiState)
    }

    /**
     * Read when a card is tapped, not when it is bound, so setting or clearing it later also
     * affects cards already on screen; while it is null, taps do nothing.
     */
    private var itemClickCallback: OnItemClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val heraCard = HeraCardSupport(parent.context)
        return ItemHolder(heraCard)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun setOnItemActionClickCallback(callback: OnItemClickCallback?) {
        itemClickCallback = callback
    }

    inner class ItemHolder(val view: HeraCardSupport) : RecyclerView.ViewHolder(view) {
        fun bind(item: HeraCardSupportUiState) {
            view.setUiState(item)
            // The listener is replaced on every bind, so a recycled card reports the item it shows
            // now, not the one it showed before.
            view.setOnClickListener { notifyItemClick(item, it) }
            view.contentDescription = RequestAdapterAccessibility.buildContentDescription(item)
        }

        private fun notifyItemClick(state: HeraCardSupportUiState, view: View) {
            itemClickCallback?.onItemClick(state)
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraCardSupportUiState>() {
        override fun areItemsTheSame(
            oldItem: HeraCardSupportUiState,
            newItem: HeraCardSupportUiState
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraCardSupportUiState,
            newItem: HeraCardSupportUiState
        ): Boolean {
            // Uses equals, so a card with the same id is rebound only when some field differs.
            return oldItem == newItem
        }
    }
}
