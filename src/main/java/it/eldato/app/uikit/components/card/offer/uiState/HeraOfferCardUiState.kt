/*
 * Holds everything an offer card shows (image URL and size, texts, button style and content
 * description, gravity, gradient flag); it is Parcelable, so it can be put in a Bundle.
 */
package it.eldato.app.uikit.components.card.offer.uiState

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeraOfferCardUiState(
    val imageUrl: String,
    val imageSize: Size,
    val offer: CharSequence = "",
    val title: CharSequence,
    val description: CharSequence,
    val buttonType: ButtonType = ButtonType.LINK,
    val buttonActionText: CharSequence,
    val buttonActionContentDescription: CharSequence,
    val gravity: Int,
    val hasGradientBackground: Boolean = false
) : Parcelable {

    enum class Size {
        LARGE, SMALL
    }

    enum class ButtonType {
        PRIMARY, LINK
    }
}
