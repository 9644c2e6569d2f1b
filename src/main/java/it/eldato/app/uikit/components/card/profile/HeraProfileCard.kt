/*
 * Shows a material card whose title, description, two side images, favourite marker, elevation,
 * background and accessibility text all come from a HeraProfileCardUiState passed to setUiState.
 * The inner image and text views are also exposed as public properties, so callers can adjust them
 * directly after or between setUiState calls.
 */
package it.eldato.app.uikit.components.card.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.material.card.MaterialCardView

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState
import it.eldato.app.uikit.databinding.HeraCardProfileBinding

open class HeraProfileCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {

    private val binding = HeraCardProfileBinding.inflate(LayoutInflater.from(context), this)

    val imageViewLeft: ImageView = binding.imageViewLeft

    val imageViewRight: ImageView = binding.imageViewRight

    val textViewTitle: TextView = binding.textViewTitle

    val textViewDescription: TextView = binding.textViewDescription

    init {
        // Sets the default elevation and corner radius from dimension resources. The first
        // setUiState overwrites this elevation, and the ui state's elevation defaults to 0.
        cardElevation = resources.getDimensionPixelSize(R.dimen.account_card_elevation).toFloat()
        radius = resources.getDimension(R.dimen.account_card_corner_radius)
    }

    fun setUiState(uiState: HeraProfileCardUiState) {
        with(binding.textViewTitle) {
            // A null title or description hides its view instead of leaving an empty line.
            isVisible = uiState.title != null
            text = uiState.title
        }
        // The accessibility text goes on the card itself, not on the title view.
        contentDescription = uiState.contentDescription
        with(binding.textViewDescription) {
            isVisible = uiState.description != null
            text = uiState.description
        }
        with(binding.imageViewLeft) {
            // A null image id hides the view but leaves whatever drawable it already had.
            uiState.imageLeft?.apply(::setImageResource)
            isVisible = uiState.imageLeft != null
        }
        with(binding.imageViewRight) {
            uiState.imageRight?.apply(::setImageResource)
            isVisible = uiState.imageRight != null
        }
        setCardElevation(uiState.elevation)
        with(binding.imageViewFavourite) {
           isVisible = uiState.isFavouriteProfile
        }
        // A null background keeps the current one rather than clearing it.
        uiState.background?.apply(::setBackgroundResource)
    }
}
