/*
 * Shows a list of bill cards with check boxes and keeps the ids of the checked bills. Each
 * submitted list resets that set from the items' isSelected flags. Binding shows a card as checked
 * when its id is in the set. A user toggle updates the set and sends a copy of it to the callback
 * registered with setOnSelectionChangeCallback.
 */
package it.eldato.app.ui.bills.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemSelectableBillBinding
import it.eldato.app.uikit.components.card.bill.selection.uiState.HeraBillSelectionCardUiState

class SelectableBillListAdapter :
    ListAdapter<HeraBillSelectionCardUiState, SelectableBillListAdapter.ViewHolder>(DiffUtilCallback) {

    private var callback: OnSelectionChanged? = null
    /**
     * Holds the checked ids in list order after a reset, with later checks appended.
     * getSelectedItems and the callback both receive copies of this list.
     */
    private val checkedItemsId = mutableListOf<String>()

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {

        val item = getItem(position)

        // The checked state comes from checkedItemsId, not from item.isSelected, so a toggle
        // survives the card being scrolled out and bound again.
        val isSelected = checkedItemsId.contains(item.id)

        viewHolder.bind(
            item,
            isSelected
        ) { checked ->
            if (checked) {
                checkedItemsId.add(item.id)
            } else {
                checkedItemsId.removeIf { id -> id == item.id }
            }

            // The callback is null until setOnSelectionChangeCallback is called. It receives a
            // copy, so later toggles don't change a list it already holds.
            callback
                ?.selectionChanged(checkedItemsId.toList())
        }
    }

    fun getItemAt(position: Int) = currentList[position]
    fun getItemAtOrNull(position: Int) = currentList.getOrNull(position)

    fun getSelectedItems() = checkedItemsId.toList()

    fun setOnSelectionChangeCallback(callback: OnSelectionChanged) {
        this.callback = callback
    }

    override fun onCurrentListChanged(
        previousList: MutableList<HeraBillSelectionCardUiState>,
        currentList: MutableList<HeraBillSelectionCardUiState>
    ) {
        super.onCurrentListChanged(
            previousList,
            currentList
        )

        // Runs after each submitted list is applied, so the new items' flags replace any earlier
        // toggles without calling the callback. For example, checking bill B and then submitting a
        // list where only A has isSelected leaves only A checked.
        setCheckedItems(currentList)
    }

    private fun setCheckedItems(list: List<HeraBillSelectionCardUiState>?) {
        checkedItemsId.clear()

        list?.forEach { item ->
            if (item.isSelected) {
                checkedItemsId.add(item.id)
            }
        }
    }

    class ViewHolder(
        val binding: RecyclerviewItemSelectableBillBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: HeraBillSelectionCardUiState,
            isChecked: Boolean,
            onCheckChange: (Boolean) -> Unit
        ) {
            binding.card.setUiState(item)
            // Clearing the listener first keeps setIsSelected from reaching a handler bound to an
            // item this card showed before.
            binding.card.setOnCheckedChangedListener(null)
            binding.card.setIsSelected(isChecked)
            binding.card.setOnCheckedChangedListener { onCheckChange(it) }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = RecyclerviewItemSelectableBillBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return ViewHolder(binding)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraBillSelectionCardUiState>() {

        override fun areItemsTheSame(
            oldItem: HeraBillSelectionCardUiState,
            newItem: HeraBillSelectionCardUiState
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraBillSelectionCardUiState,
            newItem: HeraBillSelectionCardUiState
        ): Boolean {
            // Items are compared by content, so a new list with the same ids but different isSelected
            // values or other fields rebinds the cards to match checkedItemsId.
            return oldItem == newItem
        }

    }

    fun interface OnSelectionChanged {
        fun selectionChanged(selectedIds: List<String>)
    }

}
