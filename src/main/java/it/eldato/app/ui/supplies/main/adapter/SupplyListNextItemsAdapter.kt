/*
 * Shows at most one row, a "+N" counter for further supply items, and forwards any tap on it to
 * the listener. The row count comes from an overridden getItemCount that setValue drives, not from
 * a submitted list, so the Unit items and the diff callback carry no data.
 */
package it.eldato.app.ui.supplies.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemSupplyListNextItemBinding

class SupplyListNextItemsAdapter(
    private val onItemClickListener: OnClickListener
) : ListAdapter<Unit, SupplyListNextItemsAdapter.ViewHolder>(DiffUtilCallback) {

    /**
     * Number shown on the label; zero removes the row entirely.
     */
    private var nextItemCount: Int = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(viewGroup).apply {
            // The listener is attached once when the holder is created, so recycled holders keep
            // it and binding never has to set it again.
            binding.root.setOnClickListener { onItemClickListener.onSupplyNextItemsClick() }
        }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Position is ignored because there is at most one row; for example, a count of 5 shows
        // "+5".
        viewHolder.binding.textView.text = "+$nextItemCount"
    }

    /**
     * Ignores the adapter's list: one row while the count is non-zero, none at zero, and a
     * negative count still gives one row.
     */
    override fun getItemCount() = if (nextItemCount == 0) 0 else 1

    fun setValue(itemCount: Int) {
        nextItemCount = itemCount
        // A full refresh is used because the count lives outside any submitted list, so a list
        // diff would report no change.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: RecyclerviewItemSupplyListNextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerviewItemSupplyListNextItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = false
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = false
    }

    interface OnClickListener {
        fun onSupplyNextItemsClick()
    }
}
