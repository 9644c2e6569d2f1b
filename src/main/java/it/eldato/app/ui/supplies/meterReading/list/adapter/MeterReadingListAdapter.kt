/*
 * Shows meter-reading card states in a RecyclerView, with each row drawing one state through its
 * card view and reporting taps by position. ListAdapter compares each newly submitted list with
 * the previous one through DiffUtilCallback. Rows are matched by id and are rebound only when
 * their states are not equal. The listener given to the adapter is handed to every ViewHolder when
 * it is created, so a caller turns a reported position back into an item with getItemAt.
 */
package it.eldato.app.ui.supplies.meterReading.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemMeterReadingListBinding
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardSupplyMeterReadingUiState

class MeterReadingListAdapter(
    val listener: OnMeterReadingClickListener,
) : ListAdapter<HeraCardSupplyMeterReadingUiState, MeterReadingListAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup, listener)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Reads currentList, which is the list most recently applied by submitList, so a position
     * outside it throws IndexOutOfBoundsException.
     */
    fun getItemAt(position: Int): HeraCardSupplyMeterReadingUiState {
        return currentList[position]
    }

    class ViewHolder(
        val binding: RecyclerviewItemMeterReadingListBinding,
        val listener: OnMeterReadingClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is evaluated at click time and may be
                // RecyclerView.NO_POSITION (-1) while the row is being removed; the listener
                // receives that value unchanged.
                listener.onMeterReadingClick(absoluteAdapterPosition)
            }
        }

        fun bind(item: HeraCardSupplyMeterReadingUiState) {
            binding.selfReadingCard.setUiState(item)
        }

        companion object {
            fun from(parent: ViewGroup, listener: OnMeterReadingClickListener): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    RecyclerviewItemMeterReadingListBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, listener)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraCardSupplyMeterReadingUiState>() {

        override fun areItemsTheSame(
            oldItem: HeraCardSupplyMeterReadingUiState,
            newItem: HeraCardSupplyMeterReadingUiState,
        ): Boolean {
            // Decides identity: two states with the same id count as the same row, so the row is
            // kept or moved instead of removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraCardSupplyMeterReadingUiState,
            newItem: HeraCardSupplyMeterReadingUiState,
        ): Boolean {
            // Relies on the state's equals; only when it returns false is onBindViewHolder called
            // again for that row.
            return oldItem == newItem
        }
    }

    interface OnMeterReadingClickListener {
        fun onMeterReadingClick(position: Int)
    }
}
