/*
 * Shows an offer as a flat, rounded card with an image, optional offer text, title, description
 * and one action button. setUiState fills the views in a fixed order: image height, image, texts,
 * button kind, gravity, then the optional gradient background. The listener lives in its own
 * field, so both buttons report taps to whatever listener is current when tapped.
 */
package it.eldato.app.uikit.components.card.offer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.GravityInt
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.AdviceAction
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardUiState
import it.eldato.app.uikit.databinding.HeraCardOfferBinding

class HeraOfferCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * Read at tap time by both button listeners; while null, taps do nothing.
     */
    private var onActionClick: AdviceAction.OnActionClick? = null

    /**
     * Inflates the layout with this card as parent, so its views become the card's children.
     */
    private val binding = HeraCardOfferBinding.inflate(context.inflater, this)

    init {
        elevation = 0f
        // The corner radius reuses a spacing dimension, turned from pixels into the float the card
        // expects.
        radius = resources.getDimensionPixelSize(R.dimen.spacing_4).toFloat()
    }

    fun setUiState(uiState: HeraOfferCardUiState) {
        // Only the height depends on the size; in both cases the width fills the parent frame.
        val layoutParams = when (uiState.imageSize) {
            HeraOfferCardUiState.Size.LARGE -> {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.hera_offer_card_height_large)
                )
            }
            HeraOfferCardUiState.Size.SMALL -> {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.hera_offer_card_height_small)
                )
            }
        }
        binding.imageViewImage.layoutParams = layoutParams

        if (uiState.imageUrl.isNotEmpty()) {
            Glide.with(binding.root.context)
                .load(uiState.imageUrl)
                .into(binding.imageViewImage)
        } else {
            // Clearing through Glide cancels any load still in flight, so an image from an earlier
            // state cannot arrive after the image is emptied.
            Glide.with(binding.root.context).clear(binding.imageViewImage)
            binding.imageViewImage.setImageDrawable(null)
        }

        binding.textViewOffer.text = uiState.offer
        // An empty offer hides its view; any other text, even spaces only, shows it.
        binding.textViewOffer.isVisible = uiState.offer.isNotEmpty()

        binding.textViewTitle.text = uiState.title
        binding.textViewDescription.text = uiState.description

        setButtonType(uiState)

        applyGravity(uiState.gravity)

        if (uiState.hasGradientBackground) {
            // Insets the image frame by 1dp on every side so the card's background shows around
            // it.
            val margin = 1.dpToPx
            val params = binding.frameImage.layoutParams as LinearLayout.LayoutParams
            params.setMargins(margin, margin, margin, margin)

            setBackgroundResource(R.drawable.bg_card_gradient)
        }
    }

    /**
     * Shows one of the two buttons and hides the other; the shown one is hidden too when its text
     * is blank, such as "  ", unlike the offer text check.
     */
    private fun setButtonType(uiState: HeraOfferCardUiState) {
        when (uiState.buttonType) {
            HeraOfferCardUiState.ButtonType.PRIMARY -> {
                setButtonPrimary(uiState)
            }
            HeraOfferCardUiState.ButtonType.LINK -> {
                setButtonLink(uiState)
            }
        }
    }

    private fun setButtonPrimary(uiState: HeraOfferCardUiState) {
        binding.buttonPrimaryAction.text = uiState.buttonActionText
        binding.buttonPrimaryAction.contentDescription = uiState.buttonActionContentDescription
        binding.buttonPrimaryAction.isVisible = uiState.buttonActionText.isNotBlank()
        binding.buttonLink.isVisible = false
        binding.buttonPrimaryAction.setOnClickListener {
            onActionClick?.onActionClicked()
        }
    }

    private fun setButtonLink(uiState: HeraOfferCardUiState) {
        binding.buttonLink.text = uiState.buttonActionText
        binding.buttonLink.contentDescription = uiState.buttonActionContentDescription
        binding.buttonLink.isVisible = uiState.buttonActionText.isNotBlank()
        binding.buttonPrimaryAction.isVisible = false
        binding.buttonLink.setOnClickListener {
            onActionClick?.onActionClicked()
        }
    }

    /**
     * The offer text and link button move by layout gravity inside their parent LinearLayout,
     * while the title and description align text within their own bounds; the primary button keeps
     * its position.
     */
    @SuppressLint("RestrictedApi")
    private fun applyGravity(@GravityInt gravity: Int) {
        val lpHeraTextViewOffer = binding.textViewOffer.layoutParams as LinearLayout.LayoutParams
        lpHeraTextViewOffer.gravity = gravity
        // Assigning the params back makes the view pick up the changed gravity.
        binding.textViewOffer.layoutParams = lpHeraTextViewOffer

        binding.textViewTitle.gravity = gravity
        binding.textViewDescription.gravity = gravity

        val lpButtonLink = binding.buttonLink.layoutParams as LinearLayout.LayoutParams
        lpButtonLink.gravity = gravity
        binding.buttonLink.layoutParams = lpButtonLink
    }

    /**
     * Replaces any earlier listener; both buttons use the newest one.
     */
    fun setOnActionClick(onActionClick: AdviceAction.OnActionClick) {
        this.onActionClick = onActionClick
    }
}
