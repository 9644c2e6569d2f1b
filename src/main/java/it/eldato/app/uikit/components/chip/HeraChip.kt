/*
 * Styles a Material chip with a fixed icon, icon size, corner radius and start padding when it is
 * built, then lets callers restyle its text and colours from a HeraTagUiState. In the layout
 * editor preview it shows a success state with empty text.
 */
package it.eldato.app.uikit.components.chip

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * Standard [Chip] with Hera custom style
 */
class HeraChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Chip(context, attrs, defStyle) {

    init {
        setup(context)
        setupEditModeIfNeeded()
    }

    private fun setup(context: Context) {
        chipIcon = ContextCompat.getDrawable(context, R.drawable.chip_icon)
        chipIconSize = resources.getDimension(R.dimen.chip_circle_icon)
        // withCornerSize returns a copy with every corner set to this radius, keeping the rest of
        // the current shape.
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(resources.getDimension(R.dimen.chip_corner_radius))
        iconStartPadding = resources.getDimension(R.dimen.chip_icon_start_padding)
    }

    private fun setupEditModeIfNeeded() {
        if (isInEditMode) setUiState(HeraTagUiState.buildSuccess(""))
    }

    fun setUiState(uiState: HeraTagUiState?) {
        // A null state is ignored, leaving the previous text and colours in place.
        uiState ?: return
        text = uiState.text
        chipBackgroundColor = ContextCompat.getColorStateList(context, uiState.backgroundTint)
        chipIconTint = ContextCompat.getColorStateList(context, uiState.iconTint)
        setTextAppearance(uiState.textStyle)
    }
}
