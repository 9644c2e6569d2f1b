/*
 * Feeds generic service cards into a RecyclerView, giving each holder one full-width, wrap-height
 * card view and pushing the item's state into it on bind. Lists arrive through submitList, and
 * DiffUtilCallback matches items by id and rebinds them only when data class equality reports a
 * change. Action clicks go out through the mutable onItemActionButtonClick, which is read at click
 * time.
 */
package it.eldato.app.uikit.components.banner.serviceGeneric

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.components.card.genericService.HeraGenericServiceCard
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState

/**
 * Can be reassigned after construction; because holders read it only when clicked, a new value
 * also reaches cards that are already bound.
 */
internal class HeraBannerServiceGenericAdapter(
    var onItemActionButtonClick: ((HeraGenericServiceCardUiState) -> Unit)? = null
) : ListAdapter<HeraGenericServiceCardUiState, HeraBannerServiceGenericAdapter.ItemHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(HeraGenericServiceCard(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemHolder(val view: HeraGenericServiceCard) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: HeraGenericServiceCardUiState) {
            view.setUiState(item)
            // The listener is replaced on every bind, so a recycled card reports the item it now
            // shows rather than the one it showed earlier.
            view.setOnActionClick {
                onItemActionButtonClick?.invoke(item)
            }
        }
    }

    private object DiffUtilCallback :
        DiffUtil.ItemCallback<HeraGenericServiceCardUiState>() {
        override fun areItemsTheSame(
            oldItem: HeraGenericServiceCardUiState,
            newItem: HeraGenericServiceCardUiState
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: HeraGenericServiceCardUiState,
            newItem: HeraGenericServiceCardUiState
        ): Boolean = oldItem == newItem
    }
}
