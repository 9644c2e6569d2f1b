/*
 * Displays contact channel rows, each with a label, a value and a switch, in a ListAdapter.
 * DiffUtil matches rows by contact channel type and compares their contents with equality. Every
 * ViewHolder receives the same listener that was passed to the adapter. Each bind reinstalls the
 * switch handler, so a toggle calls onEmailChecked or onSmsChecked depending on the type of the
 * item last bound to that holder.
 */
package it.eldato.app.uikit.components.card.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.components.card.notification.HeraNotificationChannelCard.OnContactChannelChangeListener
import it.eldato.app.uikit.components.card.notification.uiState.NotificationContactChannelType
import it.eldato.app.uikit.components.card.notification.uiState.NotificationContactChannelUiState
import it.eldato.app.uikit.databinding.HeraNotificationContactChannelBinding

class ContactChannelAdapter(private val listener: OnContactChannelChangeListener) :
    ListAdapter<NotificationContactChannelUiState, ContactChannelAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Two items with the same type count as the same row, so a type appearing twice in one list
     * would confuse the diffing.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<NotificationContactChannelUiState>() {
        override fun areItemsTheSame(
            oldItem: NotificationContactChannelUiState,
            newItem: NotificationContactChannelUiState
        ): Boolean {
            return oldItem.contactChanneltype == newItem.contactChanneltype
        }

        override fun areContentsTheSame(
            oldItem: NotificationContactChannelUiState,
            newItem: NotificationContactChannelUiState
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: HeraNotificationContactChannelBinding,
        private val listener: OnContactChannelChangeListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(uiState: NotificationContactChannelUiState) {
            with(binding) {
                textViewLabel.text = uiState.label
                textViewLabelValue.text = uiState.labelValue
                // Holders are recycled, so the old handler is removed before isChecked is set.
                // Otherwise setting the bound state would fire a callback for the previous item.
                switchChannel.setOnCheckedChangeListener(null)
                switchChannel.isChecked = uiState.isEnabled
                // When canBeUpdated is false, the switch is disabled and drawn at half opacity.
                // When it is true, it is drawn at full opacity.
                setSwitchEnabled(uiState.canBeUpdated)
                setSwitchListener(uiState.contactChanneltype)
            }
        }

        private fun setSwitchEnabled(canBeUpdated: Boolean) {
            with(binding) {
                switchChannel.isEnabled = canBeUpdated
                if (canBeUpdated) {
                    switchChannel.alpha = 1f
                } else {
                    switchChannel.alpha = 0.5f
                }
            }
        }

        private fun setSwitchListener(type: NotificationContactChannelType) {
            // The handler captures the type of the item being bound. For example, a holder that
            // last showed SMS calls onSmsChecked.
            binding.switchChannel.setOnCheckedChangeListener { _, isChecked ->
                when(type) {
                    NotificationContactChannelType.EMAIL -> listener.onEmailChecked(isChecked)
                    NotificationContactChannelType.SMS -> listener.onSmsChecked(isChecked)
                }
            }
        }

        companion object {
            /**
             * The row inflates with attachToRoot false because the RecyclerView attaches item
             * views itself.
             */
            fun from(parent: ViewGroup, listener: OnContactChannelChangeListener): ViewHolder {
                return HeraNotificationContactChannelBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                    .let { binding ->
                        ViewHolder(binding, listener)
                    }
            }
        }
    }
}
