/*
 * Carries what HeraIconTextCard shows: a generic id that the card does not read, a title, an icon
 * resource, an optional description and a background colour that defaults to white.
 */
package it.eldato.app.uikit.components.card.icontext.uistate

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class HeraIconTextCardUiState<T>(
    val id: T,
    val title: CharSequence,
    @DrawableRes val iconResId: Int,
    val iconDescription: CharSequence? = null,
    @ColorInt val backgroundColor: Int = Color.WHITE
)
