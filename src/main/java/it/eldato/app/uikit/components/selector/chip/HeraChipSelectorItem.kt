/*
 * A single chip view inflates its layout into itself, sets the chip background and padding, and
 * shows a title with an optional image from a HeraChipSelectorItemUiState. Its selected flag
 * drives the content description. Accessibility reads the plain title when the chip is selected
 * and a not-selected wording otherwise. HeraChipSelector toggles that flag.
 */
package it.eldato.app.uikit.components.selector.chip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState
import it.eldato.app.uikit.databinding.HeraSelectorChipItemBinding

class HeraChipSelectorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraSelectorChipItemBinding.inflate(LayoutInflater.from(context), this)

    val imageViewCard: ImageView = binding.imageViewCard

    val textViewCard: TextView = binding.textviewCard

    val chipsContainer: View = binding.root

    /**
     * setContentDescription reads the title from here; it stays null until setCardUiState runs.
     */
    var uiState: HeraChipSelectorItemUiState? = null

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        background = ContextCompat.getDrawable(context, R.drawable.bg_selector_chip_item)
        isClickable = true
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_2)
        setPadding(padding, padding, padding, padding)
    }

    override fun setSelected(selected: Boolean) {
        // Overridden so every change to isSelected, including those made by HeraChipSelector, also
        // refreshes the spoken description.
        setContentDescription(selected)
        super.setSelected(selected)
    }

    fun setCardUiState(uiState: HeraChipSelectorItemUiState) {
        // Assigned first because setContentDescription reads the title from uiState.
        this.uiState = uiState
        textViewCard.text = uiState.title
        // isPreselected sets only the initial description here; the view's selected flag is set by
        // the parent.
        setContentDescription(uiState.isPreselected)
        uiState.image.let {
            // A null image hides the ImageView, and a resource id shows it.
            imageViewCard.isVisible = it != null
            it?.let { imageViewCard.setImageResource(it) }
        }
    }

    private fun setContentDescription(isSelected: Boolean) {
        val contentDescription =
            if (isSelected) {
                uiState?.title
            } else {
                resources.getString(
                    R.string.hera_chip_selector_item_not_selected_state,
                    uiState?.title
                )
            }
        // Resolves to View.setContentDescription(CharSequence), not to this Boolean overload.
        setContentDescription(contentDescription)
    }
}
