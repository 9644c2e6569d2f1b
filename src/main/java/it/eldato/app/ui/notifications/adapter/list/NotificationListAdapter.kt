/*
 * Lists notifications, and each row's view draws itself from its whole ui state. Rows are matched
 * by id, and a matched row is rebound only when its isNotRead flag changes. Edits to any other
 * field of an existing notification therefore do not reach the screen until the row is rebound for
 * another reason. getItemAt and getItemAtOrNull let outside code look up the state behind a
 * position.
 */
package it.eldato.app.ui.notifications.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.databinding.RecyclerviewItemNotificationBinding
import it.eldato.app.uikit.components.notifications.uiState.HeraNotificationViewUiState

class NotificationListAdapter :
    ListAdapter<HeraNotificationViewUiState, NotificationListAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Reads currentList directly and throws for a position outside it; getItemAtOrNull returns
     * null instead.
     */
    fun getItemAt(position: Int): HeraNotificationViewUiState {
        return currentList[position]
    }

    fun getItemAtOrNull(position: Int): HeraNotificationViewUiState?{
        return currentList.getOrNull(position)
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraNotificationViewUiState>() {
        override fun areItemsTheSame(oldItem: HeraNotificationViewUiState, newItem: HeraNotificationViewUiState): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HeraNotificationViewUiState, newItem: HeraNotificationViewUiState): Boolean {
            return oldItem.isNotRead == newItem.isNotRead
        }
    }

    class ViewHolder(val binding: RecyclerviewItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(uiState: HeraNotificationViewUiState){
            // The row's root view takes the full notification state and renders it in one call.
            binding.root.setUiState(uiState)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerviewItemNotificationBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
