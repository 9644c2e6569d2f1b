/*
 * Feeds a list of water value rows to a RecyclerView: getItemViewType maps each item's subtype to
 * a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder hands the item
 * to that holder's bind along with the shared click listener. Changes to the list go through
 * ListAdapter and DiffCallback.
 */
package it.eldato.app.ui.map.services.waterAnalysis.generalValues.adapter

import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter

import it.eldato.app.R
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState.WaterGeneralValueUiState

/**
 * Adapter of water general values table
 */
class WaterResultsAdapter : ListAdapter<WaterGeneralValueUiState, WaterResultItemViewHolder>(
    DiffCallback
) {

    /**
     * Read at bind time, so a listener set after rows are bound reaches only rows bound later.
     */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Any view type other than the three constants throws, and getItemViewType never returns one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_HEADER -> WaterResultItemViewHolder.Header.from(parent)
        VIEW_TYPE_TEXT -> WaterResultItemViewHolder.Text.from(parent)
        VIEW_TYPE_FOOTER -> WaterResultItemViewHolder.Footer.from(parent)
        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun onBindViewHolder(holder: WaterResultItemViewHolder, position: Int) {
        // Header rows need no binding; the casts in the helpers skip a holder whose kind doesn't
        // match the item.
        when (val item = getItem(position)) {
            is WaterGeneralValueUiState.Header -> Unit
            is WaterGeneralValueUiState.Footer -> bindFooterElement(holder, item)
            is WaterGeneralValueUiState.Text -> bindTextElement(holder, item)
        }
    }

    private fun bindTextElement(
        holder: WaterResultItemViewHolder,
        item: WaterGeneralValueUiState.Text
    ) =
        (holder as? WaterResultItemViewHolder.Text)?.bind(item, itemClickListener)

    private fun bindFooterElement(
        holder: WaterResultItemViewHolder,
        item: WaterGeneralValueUiState.Footer
    ) {
        (holder as? WaterResultItemViewHolder.Footer)?.let {
            // If the footer drawable can't be resolved, the holder is left without a new bind.
            val background = getFooterDrawable(holder) ?: return
            it.bind(item, background, itemClickListener)
        }
    }

    private fun getFooterDrawable(holder: WaterResultItemViewHolder) =
        ResourcesCompat.getDrawable(
            holder.itemView.context.resources,
            R.drawable.bg_water_results_table_footer,
            null
        )

    /**
     * Exhaustive over the three item subtypes, so a new subtype fails to compile here until it
     * gets a view type.
     */
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is WaterGeneralValueUiState.Header -> VIEW_TYPE_HEADER
        is WaterGeneralValueUiState.Text -> VIEW_TYPE_TEXT
        is WaterGeneralValueUiState.Footer -> VIEW_TYPE_FOOTER
    }

    override fun getItemCount() = currentList.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(item: WaterGeneralValueUiState.Data)
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_TEXT = 2
        private const val VIEW_TYPE_FOOTER = 3
    }
}
