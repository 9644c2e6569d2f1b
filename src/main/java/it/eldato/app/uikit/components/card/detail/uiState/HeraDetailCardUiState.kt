/*
 * Immutable state for a detail card, holding images, texts, a list of label-value sub items, two
 * buttons, a header, a footer and a tag. Every field has a default, so callers pass only what they
 * set, and the drawable, style and color fields are Android resource ids checked by lint
 * annotations.
 */
package it.eldato.app.uikit.components.card.detail.uiState

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * As a data class, equals and copy cover every constructor field, including the nested Appearance;
 * subItemList defaults to an empty list rather than null.
 */
data class HeraDetailCardUiState(
    val id: String? = null,
    @param:DrawableRes
    val imageResId: Int? = null,
    @param:DrawableRes
    val imageTopRightResId: Int? = null,
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val subItemList: List<LabelValueUiState<*>> = emptyList(),
    val linkButtonLabel: CharSequence? = null,
    val actionButtonLabel: CharSequence? = null,
    @param:DrawableRes
    val actionButtonIcon: Int? = null,
    val actionButtonContentDescription: CharSequence? = null,
    val buttonStyle: ButtonStyle = ButtonStyle.SECONDARY,
    val headerUiState: LabelValueUiState<CharSequence>? = null,
    @param:DrawableRes
    val footerImageResId: Int? = null,
    val footerMessage: CharSequence? = null,
    val tagStatus: HeraTagUiState? = null,
    val appearance: Appearance = Appearance(),
) {
    /**
     * Text styling values; the default instance has all three set to null.
     */
    data class Appearance(
        @param:StyleRes
        val titleStyle: Int? = null,
        @param:StyleRes
        val descriptionStyle: Int? = null,
        @param:ColorRes
        val descriptionColor : Int? = null
    )
    /**
     * buttonStyle picks one of these and defaults to SECONDARY.
     */
    enum class ButtonStyle { PRIMARY, SECONDARY }
}
