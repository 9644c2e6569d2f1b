/*
 * Lays out time items two per row in a vertical stack of horizontal rows, rebuilding every view on
 * each setUiState call. An even-indexed item creates a new row and adds it to the layout. The
 * odd-indexed item that follows joins that same row, so each item takes half the width. A click
 * looks up the item's position in items and hands it to selectItem, which marks only that item
 * selected and notifies onItemSelected. The selected index is written into SavedState and
 * reapplied on restore, which only marks an item if the items exist by then.
 */
package it.eldato.app.uikit.components.selector

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorTimeUiState

/**
 * # HeraSelectorTime
 *
 * A view for selecting a time.
 *
 * ## Attributes
 * - There are no specific attributes for this `View`
 *
 *
 * ## Internal Components
 * - `HeraSelectorTimeItem`
 *
 * ## Usage
 * ```
 * <HeraSelectorTime
 *      ...
 * />
 * ```
 *
 **/
class HeraSelectorTime @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Holds one horizontal row per pair of items, so an odd item finds its row at timeItemIndex /
     * 2.
     */
    private val rows = mutableListOf<LinearLayout>()
    /**
     * Keeps items in uiState order, so a position here is the value stored in selectedItemIndex
     * and SavedState.
     */
    private val items = mutableListOf<HeraSelectorTimeItem>()
    /**
     * A value of -1 means no item is selected.
     */
    private var selectedItemIndex = -1

    var onItemSelected: OnItemSelected? = null

    init { orientation = VERTICAL }

    fun setUiState(uiState: HeraSelectorTimeUiState) {
        // Clears the old views, both lists and the selection, so a repeated call replaces the
        // content instead of appending to it.
        this.removeAllViews()
        this.items.clear()
        this.rows.clear()
        this.selectedItemIndex = -1

        uiState.items.withIndex().forEach { (timeItemIndex, timeItem) ->
            val rowIndex = timeItemIndex / 2
            when {
                timeItemIndex % 2 == 0 -> { // Even index
                    val item = createItem(timeItem)
                    val itemLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                        // The left item gets a right margin of spacing_1 and the right item a left
                        // margin, which leaves a gap of twice spacing_1 between them.
                        setMargins(0, 0, resources.getDimensionPixelSize(R.dimen.spacing_1), 0)
                    }
                    LinearLayout(context).apply {
                        orientation = HORIZONTAL
                        // With weightSum 2 and weight 1 per item, a lone last item in an odd-sized
                        // list still takes only half the row.
                        weightSum = 2f
                        // The row is stored here before the next odd item looks it up by index.
                        this@HeraSelectorTime.rows.add(this)
                    }.also {
                        val rowLayoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT)
                        // display each row (except first row) with top margin
                        if (rowIndex > 0) {
                            // Only rows after the first get the spacing_2 top margin.
                            rowLayoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.spacing_2), 0, 0)
                        }
                        addView(it, rowLayoutParams)
                        items.add(item)
                        it.addView(item, itemLayoutParams)
                    }
                }
                else -> { // Odd index
                    val item = createItem(timeItem)
                    val itemLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                        setMargins(resources.getDimensionPixelSize(R.dimen.spacing_1), 0, 0, 0)
                    }
                    // This row always exists, because the even item at rowIndex * 2 was handled
                    // just before and created it.
                    rows[rowIndex].apply {
                        items.add(item)
                        addView(item, itemLayoutParams)
                    }
                }
            }
        }
    }

    private fun createItem(time: HeraSelectorTimeUiState.Time): HeraSelectorTimeItem {
        return HeraSelectorTimeItem(context).apply {
            setUiState(time)
            setOnClickListener {
                // The position is looked up at click time from the current items list.
                selectItem(items.indexOf(this))
            }
        }
    }

    private fun selectItem(itemIndex: Int) {
        this.selectedItemIndex = itemIndex
        // An index outside items is still stored, but no item changes and no listener is called.
        if(selectedItemIndex >= 0 && selectedItemIndex < items.size){
            items.forEachIndexed { index, item ->
                item.isSelected = (index == selectedItemIndex)
                // The listener is called once, for the newly selected item only.
                if(item.isSelected) onItemSelected?.onItemSelected(item)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Only the index is saved, so the items must be rebuilt through setUiState for the
        // restored selection to show.
        return SavedState(super.onSaveInstanceState())
            .apply { selectedItemIndex = this@HeraSelectorTime.selectedItemIndex }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                // If the index is in range, this also calls onItemSelected.
                selectItem(state.selectedItemIndex)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    class SavedState : BaseSavedState {
        var selectedItemIndex = -1

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // Fields are read in the same order that writeToParcel writes them.
            selectedItemIndex = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedItemIndex)
        }

        /**
         * The companion is named CREATOR, so the Parcelable machinery can rebuild SavedState from
         * a parcel.
         */
        companion object CREATOR: Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    fun interface OnItemSelected {
        /**
         * The parameter is nullable, but selectItem only ever passes a non-null item.
         */
        fun onItemSelected(item: HeraSelectorTimeItem?)
    }
}
