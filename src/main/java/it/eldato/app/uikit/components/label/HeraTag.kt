/*
 * Inflates its layout into itself and styles itself as a vertically centred horizontal row on a
 * rounded drawable. setUiState then sets the text and its appearance, and tints that one drawable
 * and the dot from colour resources. In the layout editor it previews itself with a success state.
 */
package it.eldato.app.uikit.components.label

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraTagBinding

/**
 * A status tag: a coloured dot and a short text on a rounded, tinted background.
 */
class HeraTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing this as the parent attaches the inflated text and dot directly to this row.
     */
    private val binding = HeraTagBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = AppCompatResources.getDrawable(context, R.drawable.bg_label_rounded)
        // Runs only in the editor preview, so at runtime nothing is filled until setUiState is
        // called.
        if (isInEditMode) setUiState(HeraTagUiState.buildSuccess("Title"))
    }

    /**
     * A null state hides the tag.
     */
    fun setUiState(uiState: HeraTagUiState?) {
        // Visibility is set before the early return, so a null state hides the tag but keeps its
        // last text and tints.
        isVisible = uiState != null
        uiState ?: return
        binding.textViewTitle.text = uiState.text
        binding.textViewTitle.setTextAppearance(uiState.textStyle)
        backgroundTintList = ContextCompat.getColorStateList(context, uiState.backgroundTint)
        binding.imageViewIcon.imageTintList = ContextCompat.getColorStateList(context, uiState.iconTint)
    }
}
