/*
 * Sets up a Material chip with a fixed icon size, corner radius and paddings when it is
 * constructed. Callers then restyle it from a HeraChipUiState2G through setUiState. In the layout
 * editor it applies a sample state so the preview shows content.
 */
package it.eldato.app.uikit.components.chip

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.chip.uiState.HeraChipUiState2G

class HeraChip2G @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Chip(context, attrs, defStyle) {

    init {
        // Keeps the chip at its drawn size instead of letting Material pad it out to the minimum
        // touch target.
        setEnsureMinTouchTargetSize(false)
        // Right-to-left direction puts the chip's start side on the right, so the icon is drawn
        // after the text; the text itself still reads left to right.
        layoutDirection = LAYOUT_DIRECTION_RTL
        textDirection = TEXT_DIRECTION_LTR
        chipIconSize = resources.getDimension(R.dimen.chip_circle_icon_2g)
        chipCornerRadius = resources.getDimension(R.dimen.chip_corner_radius)

        // Chip and text start padding are zeroed, so the only gaps come from the icon paddings and
        // the text end padding.
        chipStartPadding = 0f
        chipEndPadding = 0f
        textStartPadding = 0f
        textEndPadding = resources.getDimension(R.dimen.chip_text_start_padding)
        iconStartPadding = resources.getDimension(R.dimen.chip_icon_start_padding)
        iconEndPadding = resources.getDimension(R.dimen.chip_icon_start_padding)

        setupEditModeIfNeeded()
    }

    private fun setupEditModeIfNeeded() {
        if (isInEditMode) {
            setUiState(HeraChipUiState2G("Title", R.style.TextView_Body2_Medium, R.color.system_success_light))
        }
    }

    fun setUiState(uiState: HeraChipUiState2G?) {
        // A null state leaves the chip unchanged.
        if (uiState == null) return
        text = uiState.text
        chipBackgroundColor = ContextCompat.getColorStateList(context, uiState.tint)
        // If the state has no icon, any icon set earlier stays. The drawable resolves against a
        // new theme created from resources, not against the view's context theme.
        uiState.icon?.let { icon ->
            chipIcon = ResourcesCompat.getDrawable(
                resources,
                icon,
                resources.newTheme()
            )
        }
        setTextAppearance(uiState.textStyle)
    }

}
