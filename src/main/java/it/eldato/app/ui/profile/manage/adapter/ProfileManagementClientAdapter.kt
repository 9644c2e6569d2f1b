/*
 * Shows each Profile as a row styled as a double-icon button: the display name as its title, a
 * right chevron, and a left favourite badge only when the profile is marked favourite. Rows come
 * from submitted lists, which DiffUtilCallback diffs by plain equality; ViewHolder.from inflates
 * each row and bind sets its UI state. getItemAt lets callers map a position back to its Profile.
 */
package it.eldato.app.ui.profile.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemProfileManagementBinding
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.button.uiState.HeraDoubleIconButtonUiState

class ProfileManagementClientAdapter :
    ListAdapter<Profile, ProfileManagementClientAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Reads the last submitted list directly, so the position must lie within it; an out-of-range
     * index throws.
     */
    fun getItemAt(position: Int): Profile = currentList[position]

    /**
     * Both checks use equals, so a profile with any changed field counts as a different item and
     * is animated as removed and inserted, not updated in place; areContentsTheSame then only ever
     * sees equal pairs.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<Profile>() {
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: RecyclerviewItemProfileManagementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Profile) {
            binding.root.setUiState(
                HeraDoubleIconButtonUiState(
                    title = item.displayName,
                    rightDrawableRes = R.drawable.ic_chevron_right,
                    leftDrawableRes = if (item.isFavourite) R.drawable.ic_badge_favorite else null
                )
            )
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    RecyclerviewItemProfileManagementBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
