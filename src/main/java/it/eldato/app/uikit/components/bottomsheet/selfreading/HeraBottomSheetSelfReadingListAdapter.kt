/*
 * Renders the sheet's Items in a RecyclerView and forwards row taps to a callback. Rows are bound
 * straight from the itemList given to the constructor, and getItemCount returns its size, so the
 * shown list is fixed for the adapter's lifetime. Every ViewHolder gets the same onClick and binds
 * one Item's image, texts and click listener.
 */
package it.eldato.app.uikit.components.bottomsheet.selfreading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.databinding.HeraBottomsheetSelfreadingItemBinding

class HeraBottomSheetSelfReadingListAdapter(
    private val itemList: List<HeraBottomSheetSelfReadingList.Item>,
    private val onClick: (HeraBottomSheetSelfReadingList.Item) -> Unit,
) : ListAdapter<HeraBottomSheetSelfReadingList.Item, HeraBottomSheetSelfReadingListAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // position indexes the constructor list directly, so it matches getItemCount rather than
        // any list submitted to ListAdapter.
        viewHolder.bind(itemList[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup, onClick)
    }

    override fun getItemCount(): Int = itemList.size

    class ViewHolder(
        val binding: HeraBottomsheetSelfreadingItemBinding,
        private val onClick: (HeraBottomSheetSelfReadingList.Item) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, so a recycled holder reports the item it
         * now shows instead of an earlier one.
         */
        fun bind(item: HeraBottomSheetSelfReadingList.Item) = binding.apply {
            item.supplyImage.attachToImageView(imageViewSupply)
            textViewTitle.text = item.title
            textViewAddress.text = item.address
            textViewDescription.text = item.description
            itemContainer.setOnClickListener {
                onClick(item)
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onClick: (HeraBottomSheetSelfReadingList.Item) -> Unit
            ): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row itself; parent is still
                // passed so the row's layout params are built for it.
                val viewBinding = HeraBottomsheetSelfreadingItemBinding.inflate(inflater, parent, false)
                return ViewHolder(viewBinding, onClick)
            }
        }
    }

    /**
     * Two Items count as the same when their contractId matches. Their contents are also compared
     * only by contractId, so Items with the same id but different texts compare as equal.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraBottomSheetSelfReadingList.Item>() {

        override fun areItemsTheSame(
            oldItem: HeraBottomSheetSelfReadingList.Item, newItem: HeraBottomSheetSelfReadingList.Item
        ): Boolean =
            oldItem.contractId == newItem.contractId

        override fun areContentsTheSame(
            oldItem: HeraBottomSheetSelfReadingList.Item,
            newItem: HeraBottomSheetSelfReadingList.Item
        ): Boolean =
            oldItem.contractId == newItem.contractId
    }
}
