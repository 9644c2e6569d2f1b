package it.eldato.app.uikit.components.label.uiState

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import it.eldato.app.uikit.R

/**
 * Text of a tag with its text appearance, the tint of its rounded background and the tint of its
 * leading dot.
 */
data class HeraTagUiState(
    val text: CharSequence,
    @StyleRes val textStyle: Int,
    @ColorRes val backgroundTint: Int,
    @ColorRes val iconTint: Int,
) {

    companion object {

        fun buildSuccess(text: CharSequence) = HeraTagUiState(
            text = text,
            textStyle = R.style.TextView_Body2_Medium,
            backgroundTint = R.color.system_success_light,
            iconTint = R.color.system_success,
        )
    }
}
