/*
 * Shows a row of chips built from a list of UI states and keeps one chip marked selected at a
 * time. setUiStateList clears the container and builds one HeraChipSelectorItem per state.
 * Preselected states are selected with or without the listener callback, as the caller chooses. A
 * tap on a chip always selects it and fires the listener. Only the selected position is saved. A
 * restored position is held until enough chips exist to apply it, so restore may come before or
 * after the list is set.
 */
package it.eldato.app.uikit.components.selector.chip

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState
import it.eldato.app.uikit.databinding.HeraChipSelectorBinding

class HeraChipSelector @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraChipSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One shared params object gives every chip a spacing_5 end margin; the same instance is
     * passed to each addView.
     */
    private val chipParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_5)
    }

    private val chipsContainer = binding.chipsContainer

    private val chipLayoutList = ArrayList<HeraChipSelectorItem>()

    private var itemList: List<HeraChipSelectorItemUiState>? = null

    /**
     * -1 means no chip is selected; any other value is an index into chipLayoutList and is the
     * value that gets saved.
     */
    private var selectedItemPosition: Int = -1

    /**
     * A restored state that is waiting for chips; it is cleared once its position has been
     * applied.
     */
    private var storedState: SavedState? = null

    var onChipItemSelectedListener: OnChipItemSelected? = null

    var onAllItemsSelectedListener: OnAllItemsSelected? = null

    fun setUiStateList(uiStateList: List<HeraChipSelectorItemUiState>, triggerSelectionCallback: Boolean = false) {
        itemList = uiStateList
        chipsContainer.removeAllViews()
        chipLayoutList.clear()
        // Reset so a position from the previous list is not saved when the new list has no
        // preselected chip.
        selectedItemPosition = -1
        setupChipList(uiStateList, triggerSelectionCallback)
    }

    private fun setupChipList(uiStateList: List<HeraChipSelectorItemUiState>, triggerSelectionCallback: Boolean = false) {
        itemList = uiStateList
        // Runs before any chip is built whenever no state is preselected, including for an empty
        // list.
        if (uiStateList.none { it.isPreselected }) {
            onAllItemsSelectedListener?.onAllItemsSelected()
        }
        uiStateList.forEach { setupChipCard(it, triggerSelectionCallback) }
        // Runs after every chip exists so a pending restored position can index the full list. It
        // overrides any preselection and fires no callback.
        tryRestorePreviousState()
    }

    private fun setupChipCard(card: HeraChipSelectorItemUiState, triggerSelectionCallback: Boolean = false) {
        val item = createChipLayout(card)
        // The chip must be in chipLayoutList before it is selected, because selectCurrentChipItem
        // finds its position with indexOf. When several states are preselected, each one deselects
        // the previous chip, so the last one wins.
        chipLayoutList.add(item)
        chipsContainer.addView(item, chipParam)
        if (card.isPreselected) {
            selectCurrentChipItem(item, triggerSelectionCallback)
        }
    }

    private fun createChipLayout(card: HeraChipSelectorItemUiState): HeraChipSelectorItem {
        val item = HeraChipSelectorItem(context)
        item.setCardUiState(card)
        // A user tap always notifies the listener.
        item.chipsContainer.setOnClickListener { selectCurrentChipItem(item, true) }
        return item
    }

    private fun selectCurrentChipItem(chip: HeraChipSelectorItem, triggerSelectionCallback: Boolean) {
        selectedItemPosition = chipLayoutList.indexOf(chip)

        // The listener runs before the visual update, so selectedItemPosition is already new while
        // the previous chip still shows as selected.
        if (triggerSelectionCallback) onChipItemSelectedListener?.onItemSelected(chip)
        updateSelectionState(chip)
    }

    private fun updateSelectionState(card: HeraChipSelectorItem) {
        chipLayoutList.forEach {
            it.isSelected = it == card
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val parentState = super.onSaveInstanceState()
        // Only the selected index is saved; the chips themselves come back only when the caller
        // sets the list again.
        return SavedState(parentState, selectedItemPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Kept so a position that is out of range now is applied later. For example, position 2
        // arriving while no chips exist is applied once setupChipList has built three or more
        // chips.
        storedState = state
        tryRestorePreviousState()
    }

    private class SavedState(
        private val parentState: Parcelable?,
        val selectedItemPosition: Int
    ) : View.BaseSavedState(parentState) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The parent state is written first and then the position; createFromParcel must read
            // them in the same order.
            dest.writeParcelable(parentState, flags)
            dest.writeInt(selectedItemPosition)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(
                        parcel.readParcelable(SavedState::class.java.classLoader),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    private fun tryRestorePreviousState() {
        storedState?.let {
            // An out-of-range position leaves storedState pending instead of dropping it.
            if (it.selectedItemPosition >= 0 && it.selectedItemPosition < chipLayoutList.size) {
                selectCurrentChipItem(chipLayoutList[it.selectedItemPosition], false)
                storedState = null
            }
        }
    }

    fun interface OnChipItemSelected {
        fun onItemSelected(item: HeraChipSelectorItem)
    }

    interface OnAllItemsSelected {
        fun onAllItemsSelected()
    }
}
