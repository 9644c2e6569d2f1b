/*
 * Shows a tab title and keeps an accessibility description that gives the selection state, title,
 * position and total tab count. setCardUiState stores the state and sets the text. It then sets
 * isSelected, which goes through the setSelected override to rebuild the description and update
 * uiState. The position and totalTabItems values must be set before these calls, because they are
 * read when the description is built.
 */
package it.eldato.app.uikit.components.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import it.eldato.app.uikit.databinding.HeraTabSelectorItemBinding

open class HeraTabSelectorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraTabSelectorItemBinding.inflate(LayoutInflater.from(context), this)
    private val textViewCard: TextView = binding.textviewCard
    val cardContainer: ConstraintLayout = binding.cardContainer
    var position = 0
    var totalTabItems = 0
    /**
     * Because setSelected reads this property, calling it before setCardUiState throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiState: HeraSelectorItemUiState.Tab

    override fun setSelected(selected: Boolean) {
        setContentDescription(selected)
        // Keeps the stored state's isSelected flag in step with the view's selected state.
        uiState = uiState.copy(isSelected = selected)
        super.setSelected(selected)
    }

    fun setCardUiState(uiState: HeraSelectorItemUiState.Tab) {
        this.uiState = uiState
        textViewCard.text = uiState.title
        isSelected = uiState.isSelected
        setContentDescription(isSelected)
    }

    private fun setContentDescription(isSelected: Boolean) {
        val title = uiState.title
        contentDescription = if (isSelected) {
            // The format arguments are title, position and totalTabItems, in that order.
            resources.getString(R.string.hera_selector_item_selected_state, title, position, totalTabItems)
        } else {
            resources.getString(R.string.hera_selector_item_not_selected_state, title, position, totalTabItems)
        }
    }
}
