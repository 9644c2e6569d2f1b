/*
 * Rows are HeraDoubleIconButton views built in code, each bound from one SettingsItemUiState. The
 * diff callback matches rows by settingsSection, and getItemAt turns a clicked position back into
 * its state.
 */
package it.eldato.app.ui.settings.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.presentation.settings.uiState.SettingsItemUiState
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.button.HeraDoubleIconButton
import it.eldato.app.uikit.components.button.uiState.HeraDoubleIconButtonUiState

/**
 * Holds the settings sections, one row each: the section icon, its title and a chevron. Clicks are
 * read by the RecyclerView through the row position.
 */
class SettingsAdapter : ListAdapter<SettingsItemUiState, SettingsAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = HeraDoubleIconButton(parent.context).apply {
            // The row is made in code with no parent to inflate into, so its params are set here:
            // full list width, and the height of its content.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Throws for a position outside currentList.
     */
    fun getItemAt(position: Int): SettingsItemUiState {
        // Reads the list last committed through submitList.
        return currentList[position]
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<SettingsItemUiState>() {
        override fun areItemsTheSame(oldItem: SettingsItemUiState, newItem: SettingsItemUiState): Boolean {
            // Rows are identified by section, so a new title or icon for the same section rebinds
            // the row in place instead of moving it.
            return oldItem.settingsSection == newItem.settingsSection
        }

        override fun areContentsTheSame(oldItem: SettingsItemUiState, newItem: SettingsItemUiState): Boolean {
            // Uses the item's equals; a false result makes the adapter call onBindViewHolder again
            // for that row.
            return oldItem == newItem
        }
    }

    class ViewHolder(val view: HeraDoubleIconButton) : RecyclerView.ViewHolder(view) {

        fun bind(uiState: SettingsItemUiState) {
            // A new button state is built on each bind; the right icon is always the chevron.
            view.setUiState(
                HeraDoubleIconButtonUiState(
                    title = uiState.title,
                    leftDrawableRes = uiState.iconSection,
                    rightDrawableRes = R.drawable.ic_chevron_right,
                )
            )
        }
    }
}
