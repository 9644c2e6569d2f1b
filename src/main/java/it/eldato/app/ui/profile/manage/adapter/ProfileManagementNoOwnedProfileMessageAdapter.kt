/*
 * Shows at most one informational card saying no profile is owned, by keeping a list that is
 * either one Unit or empty. showMessage switches between the two lists, and the diff callback
 * treats every Unit as the same unchanged item. The card text is not held by the item; each bind
 * reads it from the row's resources.
 */
package it.eldato.app.ui.profile.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.R
import it.eldato.app.databinding.RecyclerviewNoOwnedProfiileMessageProfileManagementBinding
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

class ProfileManagementNoOwnedProfileMessageAdapter :
    ListAdapter<Unit, ProfileManagementNoOwnedProfileMessageAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    /**
     * Position is ignored because the only possible item is a Unit carrying no data; the string is
     * looked up from the inflated view's resources on every bind.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.cardMessageInfo.setUiState(
            HeraCardMessageUiState.Base(
                type = HeraCardMessageUiState.Type.INFO,
                message = viewHolder.binding.root.resources.getString(
                    R.string.profile_management_client_no_owner_message
                )
            )
        )
    }

    /**
     * True submits one item and so one card; false submits an empty list and removes it. Calling
     * it twice with the same value changes nothing, since the diff finds the lists equal.
     */
    fun showMessage(show: Boolean) {
        submitList(if (show) listOf(Unit) else emptyList())
    }

    /**
     * Every Unit equals every other, so both answers are true and an existing card is kept as is
     * rather than rebound.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
    }

    class ViewHolder(val binding: RecyclerviewNoOwnedProfiileMessageProfileManagementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(
                    RecyclerviewNoOwnedProfiileMessageProfileManagementBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
