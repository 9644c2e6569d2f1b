/*
 * Shows supply-in-activation cards in a RecyclerView. Each holder wraps a card view created in
 * code, not inflated. Lists come in through ListAdapter and are diffed by DiffUtilCallback. A tap
 * on a card passes the bound item's ui state to the callback set with
 * setOnItemActionClickCallback.
 */
package it.eldato.app.ui.home.client.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.components.card.supply.HeraSupplyInActivationCard
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyInActivationCardUiState

/**
 * RecyclerView adapter for the cards of the supplies being activated. Uses [DiffUtil] keyed by
 * card id.
 */
class SuppliesActivatingAdapter :
    ListAdapter<HeraSupplyInActivationCardUiState, SuppliesActivatingAdapter.ItemHolder>(DiffUtilCallback) {

    /** Notified when the user taps a supply card. */
    fun interface OnItemClickCallback {
        fun onItemClick(uiState: HeraSupplyInActivationCardUiState)
    }

    /**
     * Null until it is set. While it is null, taps on cards are ignored, because the click handler
     * uses a safe call.
     */
    private var itemClickCallback: OnItemClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val heraCard = HeraSupplyInActivationCard(parent.context)
        return ItemHolder(heraCard)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Can be called at any time: bound cards read this field when tapped, so a new or null
     * callback also applies to cards already on screen.
     */
    fun setOnItemActionClickCallback(callback: OnItemClickCallback?) {
        itemClickCallback = callback
    }

    inner class ItemHolder(val view: HeraSupplyInActivationCard) : RecyclerView.ViewHolder(view) {
        fun bind(item: HeraSupplyInActivationCardUiState) {
            view.setUiState(item)
            // Set again on every bind, so a recycled holder reports the item it shows now.
            view.setOnViewClick(object : HeraSupplyInActivationCard.OnViewClickCallback {
                override fun onViewClick() {
                    itemClickCallback?.onItemClick(item)
                }
            })
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraSupplyInActivationCardUiState>() {
        /**
         * Identity is the id alone. When an item keeps its id but changes state, it is rebound in
         * place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: HeraSupplyInActivationCardUiState,
            newItem: HeraSupplyInActivationCardUiState
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: HeraSupplyInActivationCardUiState,
            newItem: HeraSupplyInActivationCardUiState
        ): Boolean = oldItem == newItem
    }
}
