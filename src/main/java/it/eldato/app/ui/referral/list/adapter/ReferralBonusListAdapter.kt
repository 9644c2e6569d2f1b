/*
 * Shows referral bonus cards in a RecyclerView, one row per HeraReferralBonusCardUiState. When a
 * new list is submitted, DiffUtilCallback diffs it: a matching id means the same row, and full
 * equality decides whether that row is rebound. Each ViewHolder inflates its row binding, pushes
 * the state into the card view, and reports taps as adapter positions to the one listener given at
 * construction. The listener can then turn a position into an item with getItemAt or
 * getItemAtOrNull.
 */
package it.eldato.app.ui.referral.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemReferralBonusListBinding
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralBonusCardUiState

class ReferralBonusListAdapter(
    private val bonusClickListener: OnBonusClickListener,
) :
    ListAdapter<HeraReferralBonusCardUiState, ReferralBonusListAdapter.ViewHolder>(
        DiffUtilCallback,
    ) {
    interface OnBonusClickListener {
        /**
         * The listener gets a position, not an item; the position can be RecyclerView.NO_POSITION
         * (-1) while a row is being removed.
         */
        fun onBonusItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder.from(viewGroup, bonusClickListener)

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until currentList.size, for
     * example -1.
     */
    fun getItemAt(position: Int): HeraReferralBonusCardUiState = currentList[position]

    /**
     * Returns null for out-of-range positions such as -1 or currentList.size, so this suits click
     * handling.
     */
    fun getItemAtOrNull(position: Int): HeraReferralBonusCardUiState? = currentList.getOrNull(position)

    class ViewHolder(val binding: RecyclerviewItemReferralBonusListBinding, private val bonusClickListener: OnBonusClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeraReferralBonusCardUiState) {
            binding.invitedFriendCard.setUiState(item)
            // The position is read when the click happens, not at bind time, so a row moved by a
            // later diff without a rebind still reports its current index.
            binding.root.setOnClickListener { bonusClickListener.onBonusItemClick(absoluteAdapterPosition) }
        }

        companion object {
            fun from(parent: ViewGroup, listener: OnBonusClickListener): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches row views itself.
                val binding = RecyclerviewItemReferralBonusListBinding.inflate(inflater, parent, false)
                return ViewHolder(binding, listener)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraReferralBonusCardUiState>() {
        override fun areItemsTheSame(oldItem: HeraReferralBonusCardUiState, newItem: HeraReferralBonusCardUiState): Boolean {
            // Matching ids let DiffUtil treat a row as moved or changed instead of removed and
            // reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HeraReferralBonusCardUiState, newItem: HeraReferralBonusCardUiState): Boolean {
            // Uses the ui state's equals; a false result makes the adapter rebind that row through
            // onBindViewHolder.
            return oldItem == newItem
        }
    }
}
