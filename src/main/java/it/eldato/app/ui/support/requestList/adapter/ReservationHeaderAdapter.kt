/*
 * Shows the filter header of a RecyclerView list, one row per submitted
 * SupportReservationFilterUiState, with a filter chip, a profile dropdown chip and a results
 * label. Listeners are attached once when a row is created, and bind only copies state into the
 * views, so a recycled row keeps its listeners and just gets new values. Both chip events go
 * straight to the OnHeaderClickListener given to the constructor.
 */
package it.eldato.app.ui.support.requestList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemSupportReservationFilterBinding
import it.eldato.app.presentation.support.requestList.uiState.SupportProfileDropdownUiState
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationFilterUiState
import it.eldato.app.uikit.components.chip.HeraChipDropDown

class ReservationHeaderAdapter(
    private val listener: OnHeaderClickListener
) : ListAdapter<SupportReservationFilterUiState, ReservationHeaderAdapter.ViewHolder>(
    DiffUtilCallback
) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder.from(viewGroup, listener)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    class ViewHolder(
        val binding: RecyclerviewItemSupportReservationFilterBinding,
        private val listener: OnHeaderClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.chipButtonFilter.setOnClickListener { listener.onChipFilterClick() }
            // The cast assumes the dropdown holds only the profile states passed in bind, and the
            // listener's Boolean is what this lambda returns to the dropdown.
            binding.chipDropdownProfile.onItemSelectedListener = HeraChipDropDown.OnItemSelected { _, item ->
                listener.onProfileSelected(item as SupportProfileDropdownUiState)
            }
        }

        fun bind(item: SupportReservationFilterUiState) {
            // One profile leaves nothing to choose, so the dropdown shows only with two or more;
            // with exactly one it is hidden but still given its data below.
            binding.chipDropdownProfile.isVisible = item.profilesDropdown.size > 1
            binding.chipButtonFilter.badgeCounter = item.selectedFiltersCount
            binding.textViewResults.text = item.resultsCount
            // With no profiles the dropdown is hidden and setData is skipped, so it is never
            // handed an empty array.
            if (item.profilesDropdown.isNotEmpty()) {
                binding.chipDropdownProfile.setData(
                    item.profilesDropdown.toTypedArray<HeraChipDropDown.Item>()
                )
            }
        }

        companion object {
            fun from(parent: ViewGroup, listener: OnHeaderClickListener): ViewHolder {
                val binding = RecyclerviewItemSupportReservationFilterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding, listener)
            }
        }
    }

    /**
     * Both checks use full equality, so any change to a header state makes DiffUtil treat it as a
     * new item, removed and inserted, not as an updated one.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<SupportReservationFilterUiState>() {
        override fun areItemsTheSame(
            oldItem: SupportReservationFilterUiState,
            newItem: SupportReservationFilterUiState
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SupportReservationFilterUiState,
            newItem: SupportReservationFilterUiState
        ) = oldItem == newItem
    }

    interface OnHeaderClickListener {

        fun onChipFilterClick()
        fun onProfileSelected(item: SupportProfileDropdownUiState): Boolean
    }

}
