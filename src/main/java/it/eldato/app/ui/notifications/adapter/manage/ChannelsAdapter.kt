/*
 * Shows one card per notification channel. All cards report changes to the single
 * OnChannelChangeListener given to the adapter, which each ViewHolder keeps from creation. Cards
 * are matched by channelId and rebound whenever any field of their state differs. Every bind sets
 * the state first and then calls setCheckboxListener and setOnChangeListener on the card, so a
 * recycled card receives the new state and its listeners again each time.
 */
package it.eldato.app.ui.notifications.adapter.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.databinding.RecyclerviewNotificationManageChannelsBinding
import it.eldato.app.uikit.components.card.notification.HeraNotificationChannelCard.OnChannelChangeListener
import it.eldato.app.uikit.components.card.notification.uiState.HeraNotificationChannelCardUiState

/**
 * The listener is handed to every holder in onCreateViewHolder rather than at bind time, so it
 * cannot be swapped after the adapter is built.
 */
class ChannelsAdapter(private val listener: OnChannelChangeListener) : ListAdapter<HeraNotificationChannelCardUiState, ChannelsAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraNotificationChannelCardUiState>() {
        override fun areItemsTheSame(oldItem: HeraNotificationChannelCardUiState, newItem: HeraNotificationChannelCardUiState): Boolean {
            // Matching by channelId lets a changed card update in place; areContentsTheSame then
            // compares the whole state.
            return oldItem.channelId == newItem.channelId
        }

        override fun areContentsTheSame(oldItem: HeraNotificationChannelCardUiState, newItem: HeraNotificationChannelCardUiState): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: RecyclerviewNotificationManageChannelsBinding,
        private val listener: OnChannelChangeListener): RecyclerView.ViewHolder(binding.root) {

        fun bind(uiState: HeraNotificationChannelCardUiState){
            binding.root.setUiState(uiState)
            binding.root.setCheckboxListener()
            binding.root.setOnChangeListener(listener)
        }

        companion object {
            fun from(parent: ViewGroup, listener: OnChannelChangeListener): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerviewNotificationManageChannelsBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, listener)
            }
        }
    }
}
