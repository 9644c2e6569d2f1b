/*
 * Shows one card of HeraSelector: an optional image, a title, a background from bg_selector_item,
 * and a content description that says whether it is selected. setCardUiState must run before any
 * setSelected call, because setSelected reads and copies the lateinit uiState.
 */
package it.eldato.app.uikit.components.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import it.eldato.app.uikit.databinding.HeraSelectorItemBinding

class HeraSelectorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraSelectorItemBinding.inflate(LayoutInflater.from(context), this)
    lateinit var uiState: HeraSelectorItemUiState.Card

    val imageViewCard: ImageView = binding.imageViewCard
    val textViewCard: TextView = binding.textviewCard

    init {
        setBackgroundResource(R.drawable.bg_selector_item)
        isClickable = true
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_4)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Setter personalizzato
     */
    override fun setSelected(selected: Boolean) {
        setContentDescription(selected)
        // Keeps uiState.isSelected in step with the view, so HeraSelector's listener receives the
        // current selection.
        uiState = uiState.copy(isSelected = selected)
        super.setSelected(selected)
    }

    fun setCardUiState(uiState: HeraSelectorItemUiState.Card) {
        this.uiState = uiState
        textViewCard.text = uiState.title

        // The image is made visible only when the state carries one.
        uiState.image?.let {
            imageViewCard.visibility = VISIBLE
            imageViewCard.setImageResource(it)
        }

        isSelected = uiState.isSelected
        setContentDescription(isSelected)
    }

    private fun setContentDescription(isSelected: Boolean) {
        // Selected items announce just the title; unselected ones use the not-selected string with
        // the title filled in.
        val formattedContentDescription = if (isSelected) {
            uiState.title
        } else {
            resources.getString(R.string.hera_chip_selector_item_not_selected_state, uiState.title)
        }

        setContentDescription(formattedContentDescription)
    }

    /**
     * Screen readers announce the card as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name
}
