/*
 * Wraps an offer card together with a title, a subtitle and one of two backgrounds. setUiState
 * fills the texts, passes the nested state on to the inner offer card, then picks the background
 * and text colors from hasBackground. Clicks are not handled here: setOnActionClick hands the
 * listener straight to the inner card.
 */
package it.eldato.app.uikit.components.card.offer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.AdviceAction
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardTitleUiState
import it.eldato.app.uikit.databinding.HeraCardOfferTitleBinding

class HeraOfferCardTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraCardOfferTitleBinding.inflate(context.inflater, this)

    /**
     * Captured at construction, before any state can recolor the texts, so the plain background
     * can restore the layout's colors later.
     */
    private val defaultTitleColors = binding.textviewTitle.textColors
    private val defaultSubtitleColors = binding.textviewSubtitle.textColors

    fun setUiState(uiState: HeraOfferCardTitleUiState) {
        binding.textviewTitle.setTextOrHide(uiState.title)
        binding.textviewSubtitle.setTextOrHide(uiState.subtitle)
        // The inner card is updated on every call, whichever background is chosen.
        binding.heraOfferCard.setUiState(uiState.heraOfferCardUiState)

        // White text is set only with the banner background. The else branch changes the
        // background and restores the text colors from the layout.
        if (uiState.hasBackground) {
            binding.root.setBackgroundResource(R.drawable.bg_banner_generic)
            binding.textviewTitle.setTextColor(ContextCompat.getColor(context, R.color.grayscale_white))
            binding.textviewSubtitle.setTextColor(ContextCompat.getColor(context, R.color.grayscale_white))
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_gradient_light_alpha)
            binding.textviewTitle.setTextColor(defaultTitleColors)
            binding.textviewSubtitle.setTextColor(defaultSubtitleColors)
        }
    }

    /**
     * The inner card stores the listener, so it may be set before or after setUiState.
     */
    fun setOnActionClick(onActionClick: AdviceAction.OnActionClick) {
        binding.heraOfferCard.setOnActionClick(onActionClick)
    }
}
