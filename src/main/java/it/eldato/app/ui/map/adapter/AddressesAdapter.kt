/*
 * Shows address search results in a RecyclerView. The caller submits lists through
 * ListAdapter.submitList, and DiffUtilCallback compares old and new items. Each row is inflated
 * once by ViewHolder.from and filled by ViewHolder.bind, which sets texts, the favourite icon and
 * what is visible. getItemAt and getItemAtOrNull let callers such as click handlers map a position
 * back to its AddressUiState.
 */
package it.eldato.app.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import it.eldato.app.databinding.RecyclerviewItemAddressSearchBinding
import it.eldato.app.presentation.map.services.waterAnalysis.accessibility.WaterQualityAddressAccessibility
import it.eldato.app.presentation.map.uiState.AddressUiState

class AddressesAdapter :
    ListAdapter<AddressUiState, AddressesAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException; for example, position 5 in a list
     * of 3 items.
     */
    fun getItemAt(position: Int): AddressUiState {
        return currentList[position]
    }

    /**
     * Same lookup as getItemAt, but returns null when the position is out of range, so stale
     * positions don't throw.
     */
    fun getItemAtOrNull(position: Int): AddressUiState? {
        return currentList.getOrNull(position)
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<AddressUiState>() {
        override fun areItemsTheSame(
            oldItem: AddressUiState,
            newItem: AddressUiState
        ): Boolean {
            // Identity is full equality, so a row with any changed field counts as a different
            // item and is removed and reinserted, not updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AddressUiState,
            newItem: AddressUiState
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: RecyclerviewItemAddressSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uiState: AddressUiState) {
            // The description is set on the root, so accessibility services announce the row as
            // one unit.
            binding.root.contentDescription = WaterQualityAddressAccessibility
                .buildContentDescriptionAddress(
                    res = binding.root.context.resources,
                    uiState = uiState
                )
            binding.textViewAddress.text = uiState.addressName
            binding.favoriteImage.isVisible = uiState.isFavourite
            binding.textViewProfileName.text = uiState.profileName
            binding.textViewAddressType.text = uiState.addressType
            // Each row's visibility is set on both branches, so a recycled holder can't keep a
            // previous item's state.
            binding.textViewProfileName.isVisible = uiState.profileName.isNotEmpty()
            // Example: profileName "Home" with addressType "" shows textViewProfileName but hides
            // layoutNameAndType; the layout appears only when both strings are non-empty.
            binding.layoutNameAndType.isVisible = uiState.profileName.isNotEmpty() &&
                uiState.addressType.isNotEmpty()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = RecyclerviewItemAddressSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                // The role doesn't depend on the item, so it is set once when the holder is
                // created and kept when the holder is recycled.
                binding.root.setAccessibilityRole(AccessibilityRoleType.BUTTON)

                return ViewHolder(binding)
            }
        }
    }
}
