/*
 * Lists place search results as tappable rows in a RecyclerView, using the same ListAdapter
 * pattern as the address list. Items are diffed by full equality, and each ViewHolder.bind sets
 * the label text and a spoken description built from a string resource. getItemAt and
 * getItemAtOrNull map a clicked position back to its PlaceSearchResultUiState.
 */
package it.eldato.app.ui.map.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import it.eldato.app.R
import it.eldato.app.databinding.ViewItemResultBinding
import it.eldato.app.presentation.map.uiState.PlaceSearchResultUiState

class ResultsAdapter :
    ListAdapter<PlaceSearchResultUiState, ResultsAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Throws IndexOutOfBoundsException for an out-of-range position; getItemAtOrNull returns null
     * instead.
     */
    fun getItemAt(position: Int): PlaceSearchResultUiState {
        return currentList[position]
    }

    fun getItemAtOrNull(position: Int): PlaceSearchResultUiState? {
        return currentList.getOrNull(position)
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<PlaceSearchResultUiState>() {
        override fun areItemsTheSame(
            oldItem: PlaceSearchResultUiState,
            newItem: PlaceSearchResultUiState,
        ): Boolean {
            // Since equality decides identity, a result whose name changes is treated as a new
            // item and not as an update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PlaceSearchResultUiState,
            newItem: PlaceSearchResultUiState,
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: ViewItemResultBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uiState: PlaceSearchResultUiState) {
            // The role is set again on every bind, even though it is the same for all rows.
            binding.root.setAccessibilityRole(AccessibilityRoleType.BUTTON)
            binding.textViewLabel.text = uiState.name
            // The description is set on the label rather than the root, and the name is formatted
            // into the resource string.
            binding.textViewLabel.contentDescription = binding
                .root
                .context
                .getString(R.string.service_search_result_content_description, uiState.name)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because the RecyclerView attaches the row itself; parent
                // is passed only so layout params are resolved.
                val binding = ViewItemResultBinding.inflate(
                    parent.context.inflater,
                    parent,
                    false
                )

                return ViewHolder(binding)
            }
        }
    }
}
