package it.eldato.app.uikit.components.hourSelector.uiState

import androidx.annotation.DrawableRes

/**
 * selectorText is what the band selector shows until a band is picked. With isEditable false the
 * selector and the button are disabled; the info box shows only when showInfoBox is true and there
 * is an infoText.
 */
data class HourSelectorUiState(
    @DrawableRes val icon: Int,
    val title: String,
    val description: CharSequence? = null,
    val infoText: CharSequence? = null,
    val selectorText: String,
    val buttonText: String,
    val isEditable: Boolean = true,
    val showInfoBox: Boolean = true,
    val onClickSelector: () -> Unit,
    val onClickButton: () -> Unit,
)
