/*
 * Holds the text, text style and two color resources that a chip is drawn with. It also offers two
 * preset factories: a placeholder dash in gray tones and a "Title" sample in success colors.
 */
package it.eldato.app.uikit.components.chip.uiState

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import it.eldato.app.uikit.R

data class HeraChipUiState(
    val text: CharSequence,
    @StyleRes val textStyle: Int,
    @ColorRes val tint: Int,
    @ColorRes val iconTint: Int,
) {

    companion object {

        fun buildEmpty() = HeraChipUiState(
            text = "-",
            textStyle = R.style.TextView_Body2_Book,
            tint = R.color.grayscale_gray_3,
            iconTint = R.color.grayscale_gray_5
        )

        /**
         * Being internal, this edit-mode sample can only be built from inside this module.
         */
        internal fun buildForEditMode() = HeraChipUiState(
            text = "Title",
            textStyle = R.style.TextView_Body2_Medium,
            tint = R.color.system_success_light,
            iconTint = R.color.system_success
        )
    }
}
