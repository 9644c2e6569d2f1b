/*
 * Shows the header of the notification-management screen from a NotificationHeaderUiState: an
 * owner line, an info card and a message. Equality serves as both the identity check and the
 * content check, so any change in the state replaces the header row rather than updating it in
 * place.
 */
package it.eldato.app.ui.notifications.adapter.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.databinding.RecyclerviewNotificationManageHeaderBinding
import it.eldato.app.presentation.notifications.uiState.manage.NotificationHeaderUiState

class HeaderAdapter : ListAdapter<NotificationHeaderUiState, HeaderAdapter.ViewHolder>(DiffUtilCallback){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<NotificationHeaderUiState>() {
        override fun areItemsTheSame(oldItem: NotificationHeaderUiState, newItem: NotificationHeaderUiState): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NotificationHeaderUiState, newItem: NotificationHeaderUiState): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: RecyclerviewNotificationManageHeaderBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(uiState: NotificationHeaderUiState){
            // The owner block is shown only when profileName is not null. When profileName is
            // null, the owner text is also set to null, which clears any name left on a recycled
            // view.
            binding.containerOptionsFor.isVisible = uiState.profileName != null

            binding.textViewOwner.text = uiState.profileName
            binding.infoCard.setUiState(uiState.deviceNotificationCardUiState)
            binding.textViewMessage.text = uiState.title
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated with attachToRoot false, because the RecyclerView adds the view itself.
                val binding = RecyclerviewNotificationManageHeaderBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

}
