/*
 * Shows a list of headers and checkboxes in a RecyclerView, keeping each checkbox's state in the
 * Item objects themselves. The constructor submits the list once. getItemViewType maps each entry
 * to HEADER or ITEM, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * the holder back to that type. Ticking a box writes isSelected straight onto the shared Item, so
 * getCurrentCheckBoxesStatus reads the user's choices from currentList, and
 * setAllCheckboxUnselected clears them in place and forces a full rebind.
 */
package it.eldato.app.uikit.components.bottomsheet.checkBox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.components.bottomsheet.checkBox.uiState.CheckBoxListItemUiState
import it.eldato.app.uikit.databinding.HeraBottomsheetCheckboxHeaderListBinding
import it.eldato.app.uikit.databinding.HeraBottomsheetCheckboxItemListBinding

class HeraBottomSheetCheckboxListAdapter(
    itemList: List<CheckBoxListItemUiState>,
) : ListAdapter<CheckBoxListItemUiState, RecyclerView.ViewHolder>(DiffUtilCallback) {

    init {
        // The list is submitted at construction, so the adapter shows its items without the caller
        // calling submitList.
        submitList(itemList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than HEADER or ITEM throws, but getItemViewType only produces these
        // two.
        return when (viewType) {
            HEADER -> createHeaderViewHolder(parent)
            ITEM -> createItemViewHolder(parent)
            else -> throw IllegalStateException("cannot handle view of type $viewType")
        }
    }

    private fun createItemViewHolder(parent: ViewGroup): CheckableItemHolder {
        val binding = HeraBottomsheetCheckboxItemListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CheckableItemHolder(binding)
    }

    private fun createHeaderViewHolder(parent: ViewGroup): CheckableHeaderHolder {
        val binding = HeraBottomsheetCheckboxHeaderListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CheckableHeaderHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed interface, so each entry maps to exactly one of
        // the two view types.
        return when (getItem(position)) {
            is CheckBoxListItemUiState.Header -> HEADER
            is CheckBoxListItemUiState.Item -> ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built the holder from the same type that
        // getItemViewType returned for this position.
        when (val currentItem = getItem(position)) {
            is CheckBoxListItemUiState.Header -> (holder as CheckableHeaderHolder).bind(currentItem)
            is CheckBoxListItemUiState.Item -> (holder as CheckableItemHolder).bind(currentItem)
        }
    }

    inner class CheckableItemHolder(val binding: HeraBottomsheetCheckboxItemListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CheckBoxListItemUiState.Item) {
            binding.checkBoxItem.apply {
                text = item.title
                // Detach the old listener so restoring the checked state doesn't update a recycled item
                setOnCheckedChangeListener(null)
                isChecked = item.isSelected
                // The listener writes into the Item instance held in currentList, so a choice
                // survives recycling and is seen by getCurrentCheckBoxesStatus without submitting
                // a new list.
                setOnCheckedChangeListener { _, isChecked ->
                    item.isSelected = isChecked
                }
            }
        }
    }

    inner class CheckableHeaderHolder(val binding: HeraBottomsheetCheckboxHeaderListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CheckBoxListItemUiState.Header) {
            binding.textViewHeader.text = item.title
        }
    }

    fun getCurrentCheckBoxesStatus(): List<CheckBoxListItemUiState.Item> {
        // Returns the same Item objects the checkboxes mutate, in list order, with headers
        // skipped; the result is empty if there are no Items.
        return currentList.filterIsInstance<CheckBoxListItemUiState.Item>()
    }

    fun setAllCheckboxUnselected() {
        currentList.forEach { item ->
            if (item is CheckBoxListItemUiState.Item) {
                item.isSelected = false
            }
        }
        // The items change in place, so the list reference stays the same and a diff would find
        // nothing; a full rebind makes visible checkboxes show false.
        notifyDataSetChanged()
    }

    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<CheckBoxListItemUiState>() {
        /**
         * A header never matches any other entry, even the same header, so a new list re-creates
         * every header; Items match by id.
         */
        override fun areItemsTheSame(oldItem: CheckBoxListItemUiState, newItem: CheckBoxListItemUiState): Boolean {
            return when {
                oldItem is CheckBoxListItemUiState.Item && newItem is CheckBoxListItemUiState.Item -> oldItem.id == newItem.id
                else -> false
            }
        }

        /**
         * Contents are judged by id only, so an Item whose title or isSelected changed under the
         * same id is not rebound by a diff.
         */
        override fun areContentsTheSame(oldItem: CheckBoxListItemUiState, newItem: CheckBoxListItemUiState): Boolean {
            return when {
                oldItem is CheckBoxListItemUiState.Item && newItem is CheckBoxListItemUiState.Item -> oldItem.id == newItem.id
                else -> false
            }
        }
    }
}
