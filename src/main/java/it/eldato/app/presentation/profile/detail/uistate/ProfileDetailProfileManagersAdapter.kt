/*
 * Displays manager detail cards in a RecyclerView and reports revoke taps back as adapter
 * positions. Whole lists arrive through ListAdapter's submitList, are diffed by DiffUtilCallback,
 * and each item's state is bound to its card by a holder built in ViewHolder.from. Every holder
 * shares the one listener given to the adapter, and callers turn the reported position back into
 * an item with getItemAt or getItemAtOrNull.
 */
package it.eldato.app.presentation.profile.detail.uistate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemProfileManagerCardBinding
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

class ProfileDetailProfileManagersAdapter(val listener: OnProfileManagerCardActionListener) :
    ListAdapter<HeraDetailCardUiState, ProfileDetailProfileManagersAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProfileDetailProfileManagersAdapter.ViewHolder {
        return ViewHolder.from(viewGroup, listener)
    }

    override fun onBindViewHolder(viewHolder: ProfileDetailProfileManagersAdapter.ViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: RecyclerviewItemProfileManagerCardBinding,
        private val listener: OnProfileManagerCardActionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup, listener: OnProfileManagerCardActionListener): ViewHolder {
                val binding = RecyclerviewItemProfileManagerCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding, listener)
            }
        }

        fun bind(item: HeraDetailCardUiState) {
            binding.profileManagerCard.setUiState(item)
            binding.profileManagerCard.setActionCallback {
                // The position is read when the tap happens, not when the holder is bound, so it
                // stays correct after rows move; it is RecyclerView.NO_POSITION (-1) if the holder
                // is no longer attached.
                listener.onRevokeManagerClick(absoluteAdapterPosition)
            }
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside currentList, including -1.
     */
    fun getItemAt(position: Int): HeraDetailCardUiState {
        return currentList[position]
    }

    /**
     * Returns null instead of throwing, for example for the -1 a detached holder reports.
     */
    fun getItemAtOrNull(position: Int): HeraDetailCardUiState? {
        return currentList.getOrNull(position)
    }

    interface OnProfileManagerCardActionListener {
        fun onRevokeManagerClick(adapterPosition: Int)
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraDetailCardUiState>() {

        override fun areItemsTheSame(
            oldItem: HeraDetailCardUiState,
            newItem: HeraDetailCardUiState
        ): Boolean {
            // Identity is the id alone, so a card whose fields change but whose id stays the same
            // is updated in place rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraDetailCardUiState,
            newItem: HeraDetailCardUiState
        ): Boolean {
            // Compared with ==, which calls equals on the card state; a false result makes the row
            // rebind.
            return oldItem == newItem
        }

    }

}
