/*
 * Shows a loyalty-level card with a title image, a description and optional left and right images,
 * all taken from a HeraLoyaltyLevelCardUiState. Building the card inflates the layout into it and
 * makes it flat, rounded, focusable and clickable, with a half-transparent tinted background.
 * After that, setUiState can be called any number of times. When the state sets openExternalLink,
 * it also builds the card's accessibility description from the title image's description and the
 * text.
 */
package it.eldato.app.uikit.components.card.loyalty

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.material.card.MaterialCardView

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.loyalty.uiState.HeraLoyaltyLevelCardUiState
import it.eldato.app.uikit.databinding.HeraCardLoyaltyLevelBinding

open class HeraLoyaltyLevelCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private val binding = HeraCardLoyaltyLevelBinding.inflate(LayoutInflater.from(context), this)

    init {
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.account_card_corner_radius)
        isFocusable = true
        isClickable = true
        // ALPHA_VALUE replaces the colour resource's own alpha, so 127 out of 255 gives roughly
        // half opacity whatever alpha the resource had.
        backgroundTintList = ColorStateList.valueOf(
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(
                    context,
                    R.color.hera_card_loyalty_level_background
                ),
                ALPHA_VALUE
            )
        )
    }

    fun setUiState(uiState: HeraLoyaltyLevelCardUiState) = with(binding) {
        uiState.imageTitle.attachToImageView(imageViewTitle)
        imageViewTitle.contentDescription = uiState.imageTitleContentDescription
        textViewDescription.text = uiState.description
        // When a side image is null it is not attached, so that image view keeps whatever it
        // showed before.
        uiState.imageLeft?.attachToImageView(imageViewLeft)
        uiState.imageRight?.attachToImageView(imageViewRight)
        // The root description is set only when openExternalLink is true; otherwise any earlier
        // value stays. The format argument joins the title's description and the description with
        // one space, so "Gold" and "Level two" become "Gold Level two".
        if (uiState.openExternalLink) {
            root.contentDescription =
                resources.getString(
                    R.string.hera_loyalty_registered_card_content_description,
                    "${uiState.imageTitleContentDescription} ${uiState.description}"
                )
        }
    }

    companion object {
        private const val ALPHA_VALUE = 127
    }
}
