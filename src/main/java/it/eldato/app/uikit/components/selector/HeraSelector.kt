/*
 * Lays out a horizontal row of equally wide selectable items, built either as cards or as tabs
 * depending on the type of the first state passed to setUiStateList. Each rebuild clears the views
 * and both tracking lists. Selection is kept by setting isSelected on every child, so only the
 * chosen one is on. Card selection, by click or selectItemAt, always notifies
 * onItemSelectedListener, including for the item marked selected at build time; tab selection
 * notifies onTabItemSelectedListener only on a click. In the layout editor a three-tab sample is
 * shown.
 */
package it.eldato.app.uikit.components.selector

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.ey.androidutils.ui.view.dpToPx
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

class HeraSelector @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        private const val TAB_ITEMS_VERTICAL_PADDING_DP = 5
        private const val TAB_ITEMS_HORIZONTAL_PADDING_DP = 1
    }

    fun interface OnItemSelected {
        fun onItemSelected(item: HeraSelectorItemUiState.Card)
    }

    fun interface OnTabItemSelected {
        fun onTabItemSelected(item: HeraSelectorItemUiState.Tab)
    }

    var onItemSelectedListener: OnItemSelected? = null
    var onTabItemSelectedListener: OnTabItemSelected? = null

    /**
     * Width 0 with weight 1 splits the row evenly among all children; this one instance is shared
     * by every added view.
     */
    private val param: LayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    private val cardLayoutList by lazy { arrayListOf<HeraSelectorItem>() }
    private val tabLayoutList by lazy { arrayListOf<HeraTabSelectorItem>() }
    private var itemList: List<HeraSelectorItemUiState>? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setupEditModeIfNeeded()
    }

    fun setUiStateList(
        uiStateList: List<HeraSelectorItemUiState>,
        backgroundRes: Int? = null
    ) {
        itemList = uiStateList
        removeAllViews()
        cardLayoutList.clear()
        tabLayoutList.clear()

        // An empty list throws here, as first() has no element; the whole list is cast to the
        // first item's type.
        when (val firstItem = uiStateList.first()) {
            is HeraSelectorItemUiState.Card -> setupCardList(uiStateList as List<HeraSelectorItemUiState.Card>)
            is HeraSelectorItemUiState.Tab -> setupTabList(uiStateList as List<HeraSelectorItemUiState.Tab>, backgroundRes)
        }
    }

    fun getFirstChildView(): View = getChildAt(0)

    /**
     * Indexes only the card list; an index outside it throws.
     */
    fun selectItemAt(position: Int) {
        val selectedItem = cardLayoutList[position]
        updateSelection(selectedItem)
        // The listener gets uiState after setSelected has copied it with isSelected true.
        onItemSelectedListener?.onItemSelected(selectedItem.uiState)
    }

    private fun setupCardList(uiStateList: List<HeraSelectorItemUiState.Card>) {
        var selectedItem: HeraSelectorItem? = null
        uiStateList.forEach { cardUiState ->
            val cardLayout = createCardLayout(cardUiState)
            cardLayoutList.add(cardLayout)
            addView(cardLayout, param)
            // When several states are marked selected, the last one wins.
            if (cardUiState.isSelected) selectedItem = cardLayout
        }
        selectedItem?.let { selectItem(it) }
    }

    private fun createCardLayout(card: HeraSelectorItemUiState.Card): HeraSelectorItem {
        return HeraSelectorItem(context).apply {
            setCardUiState(card)
            // This call resolves to the selector, not the card: each card re-applies a transparent
            // divider as wide as spacing_3 between children.
            setItemsDistance(R.dimen.spacing_3)
            setOnClickListener { selectItem(this) }
        }
    }

    private fun selectItem(item: HeraSelectorItem) {
        val index = cardLayoutList.indexOf(item)
        selectItemAt(index)
    }

    private fun updateSelection(selectedItem: HeraSelectorItem) {
        cardLayoutList.forEach { it.isSelected = it == selectedItem }
    }

    private fun setItemsDistance(@DimenRes id: Int) {
        ShapeDrawable().apply {
            intrinsicWidth = resources.getDimensionPixelSize(id)
            alpha = 0
        }.also { dividerDrawable = it }
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun setupTabList(uiStateList: List<HeraSelectorItemUiState.Tab>, backgroundResource: Int?) {
        var selectedItem: HeraTabSelectorItem? = null
        uiStateList.forEachIndexed { index, cardUiState ->
            val cardLayout = createTabCardLayout(cardUiState, position = index + 1)
            tabLayoutList.add(cardLayout)
            addView(cardLayout, param)
            if (cardUiState.isSelected) selectedItem = cardLayout
        }
        // Unlike cards, the initial tab selection fires no listener.
        selectedItem?.let { selectItem(it) }
        setBackgroundResource(backgroundResource ?: R.drawable.bg_tab_selector)
    }

    private fun createTabCardLayout(card: HeraSelectorItemUiState.Tab, position: Int): HeraTabSelectorItem {
        return HeraTabSelectorItem(context).apply {
            this.position = position
            // Reads itemList, which setUiStateList sets before building; the edit-mode preview
            // never sets it, so there the count is 0.
            this.totalTabItems = itemList?.size ?: 0
            setCardUiState(card)

            val horizontalDimen = TAB_ITEMS_HORIZONTAL_PADDING_DP.dpToPx
            val verticalDimen = TAB_ITEMS_VERTICAL_PADDING_DP.dpToPx
            setPadding(horizontalDimen, verticalDimen, horizontalDimen, verticalDimen)
            // Inside also, this is still the tab, so the selection is updated before the callback
            // sees its uiState.
            setOnClickListener { selectItem(this).also { triggerSelectionCallback(this) } }
        }
    }

    private fun selectItem(item: HeraTabSelectorItem) {
        updateSelection(item)
    }

    private fun triggerSelectionCallback(item: HeraTabSelectorItem) {
        onTabItemSelectedListener?.onTabItemSelected(item.uiState)
    }

    private fun updateSelection(selectedItem: HeraTabSelectorItem) {
        tabLayoutList.forEach { it.isSelected = it == selectedItem }
    }

    /**
     * isInEditMode is true only in the layout editor, where the preview shows three tabs with the
     * first selected.
     */
    private fun setupEditModeIfNeeded() {
        if (isInEditMode) {
            setupTabList(
                uiStateList = listOf(
                    HeraSelectorItemUiState.Tab("", "TabSelector1", true),
                    HeraSelectorItemUiState.Tab("", "TabSelector2", false),
                    HeraSelectorItemUiState.Tab("", "TabSelector3", false)
                ),
                backgroundResource = null
            )
        }
    }
}
