/*
 * Shows a button that opens a modal list popup and displays the chosen item as its text. A pick in
 * the popup goes through onItemSelected, where an optional listener decides whether the label
 * changes; the chosen position is recorded and pushed back to the popup either way. setData keeps
 * an earlier selection or falls back to the first preselected item. The position survives
 * recreation through SavedState, and the label is then rebuilt from the popup's item.
 */
package it.eldato.app.uikit.components.chip

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ey.androidutils.ui.view.setAccessibilityFocus
import com.google.android.material.button.MaterialButton
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.textinput.HeraListPopupWindow

class HeraChipDropDown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MaterialButton(context, attrs, defStyle) {
    interface Item {
        val isPreselected: Boolean
    }

    fun interface OnItemSelected {
        fun onChipDropdownItemSelected(view: View, item: Any): Boolean
    }

    private val popup: HeraListPopupWindow = HeraListPopupWindow(context)
    private var selectedItemPosition = NO_SELECTION

    var onItemSelectedListener: OnItemSelected? = null

    init {
        setOnClickListener { onClick() }
        popup.setModal(true)
        popup.onItemSelectedListener = HeraListPopupWindow.OnItemSelected { item, position -> onItemSelected(item, position) }
        // Uses whatever text the button holds once the superclass constructor has run, such as
        // text set by XML attributes.
        contentDescription = resources.getString(R.string.hera_chip_dropdown_content_description, text)
    }

    private fun onItemSelected(item: Any, position: Int) {
        // With no listener the label updates. A listener that returns false keeps the old label
        // even though the popup marks the new position, so the shown text and the selection can
        // differ.
        val update = onItemSelectedListener?.onChipDropdownItemSelected(this, item) ?: true
        selectedItemPosition = position
        popup.setSelectedItemAt(position)
        if (update) {
            text = item.toString()
            contentDescription = resources.getString(R.string.hera_chip_dropdown_content_description, text)
        }
    }

    fun setData(data: Array<Item>) {
        // Determine selection
        selectedItemPosition = when {
            // An existing selection takes priority, so calling setData again keeps the previous
            // position instead of rereading the preselected flags.
            selectedItemPosition != NO_SELECTION -> selectedItemPosition
            else -> {
                // If a "pre-selected" item exist, select it
                val preselectedPosition = data.indexOfFirst { it.isPreselected }
                // For example, if only index 2 is preselected and nothing has been chosen yet, the
                // position becomes 2; if no item is preselected, indexOfFirst gives -1, which
                // equals NO_SELECTION.
                when (preselectedPosition) {
                    -1 -> NO_SELECTION
                    else -> preselectedPosition
                }
            }
        }

        popup.setData(data, selectedItemPosition)
        updateSelectionText()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, selectedItemPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States that are not SavedState go straight to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        selectedItemPosition = state.selectedItemIndex
        popup.setSelectedItemAt(selectedItemPosition)
        updateSelectionText()
    }

    private fun onClick() {
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.anchorView = this
        // listView may be null before the popup has shown once, and then no focus move is queued.
        // Otherwise the task runs 300 ms later and moves screen-reader focus to the first visible
        // row, giving the list time to lay out.
        popup.listView?.postDelayed({
            val listView = popup.listView
            val firstItem = listView?.getChildAt(0)
            firstItem?.setAccessibilityFocus()
        }, SCREEN_READER_DELAY)
        popup.show()
    }

    private fun updateSelectionText() {
        if (selectedItemPosition != NO_SELECTION) {
            // A null item leaves the current text and content description unchanged.
            val item = popup.getItemAt(selectedItemPosition) as Item?
            item?.let {
                val itemValue = item.toString()
                text = itemValue
                contentDescription = resources.getString(R.string.hera_chip_dropdown_content_description, itemValue)
            }
        }
    }

    private class SavedState: BaseSavedState {
        val parentState: Parcelable?
        val selectedItemIndex: Int

        constructor(parentState: Parcelable?, selectedItemIndex: Int) : super(parentState) {
            this.parentState = parentState
            this.selectedItemIndex = selectedItemIndex
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // createFromParcel reads the parent state first and then the index, so this write
            // order must stay the same.
            out.writeParcelable(parentState, flags)
            out.writeInt(selectedItemIndex)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    val parentState: Parcelable? = parcel.readParcelable(SavedState::class.java.classLoader)
                    val selectedItemIndex: Int = parcel.readInt()
                    return SavedState(parentState, selectedItemIndex)
                }

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    private companion object {
        private const val NO_SELECTION = -1
        private const val SCREEN_READER_DELAY = 300L
    }
}
