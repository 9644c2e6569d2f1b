/*
 * A Material card that inflates its own layout once and fills it from a Hera2GCardPNUiState
 * through setupCard. The init block removes elevation and sets the corner radius, so setupCard
 * must be called after construction to give the card any content. The explorePage flag chooses the
 * style: true gives a black title with no stroke, and anything else gives a 1dp outline. Repeated
 * calls only set the icon, texts and listener and may hide the arrow, so a hidden arrow or an
 * added stroke from an earlier call stays.
 */
package it.eldato.app.uikit.components.card.hera2g.pn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ey.androidutils.ui.view.dpToPx
import com.ey.androidutils.ui.view.gone
import com.ey.androidutils.ui.view.visible
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState
import it.eldato.app.uikit.databinding.Hera2gCardPnExploreBinding

class Hera2GExplorePunCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle)  {
    private val binding: Hera2gCardPnExploreBinding

    init {

        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the layout's children directly inside the card.
        binding = Hera2gCardPnExploreBinding.inflate(inflater, this)
    }

    fun setupCard(uiState: Hera2GCardPNUiState, explorePage: Boolean? = null) {
        with(binding) {
            // Both null, the default, and false fall into the else branch, so only an explicit
            // true selects the explore styling.
            when (explorePage) {
                true -> {

                    // A null icon hides the image view instead of leaving the previous image
                    // visible.
                    uiState.iconRes?.let { iconRes ->
                        imageViewIcon.setImageResource(iconRes)
                        imageViewIcon.visible()
                    } ?: run {
                        imageViewIcon.gone()
                    }

                    textViewTitle.text = uiState.titleText
                    textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.grayscale_black))
                    textViewSubtitle.text = uiState.subtitleText

                    // The listener goes on cardManagePN, not on the card itself. Without a
                    // callback the arrow is hidden, but a listener set by an earlier call is not
                    // removed.
                    if (uiState.onButtonClick != null) {
                        cardManagePN.setOnClickListener { uiState.onButtonClick.invoke() }
                    } else {
                        imageViewIconArrow.gone()
                    }

                }
                else -> {
                    val strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
                    this@Hera2GExplorePunCard.setStrokeColor(strokeColor)
                    // One dp is converted to pixels so the outline stays one density-independent
                    // pixel thick on every screen.
                    this@Hera2GExplorePunCard.strokeWidth = 1.dpToPx
                    uiState.iconRes?.let { iconRes ->
                        imageViewIcon.setImageResource(iconRes)
                        imageViewIcon.visible()
                    } ?: run {
                        imageViewIcon.gone()
                    }

                    textViewTitle.text = uiState.titleText
                    textViewSubtitle.text = uiState.subtitleText

                    if (uiState.onButtonClick != null) {
                        cardManagePN.setOnClickListener { uiState.onButtonClick.invoke() }
                    } else {
                        imageViewIconArrow.gone()
                    }
                }
            }
        }
    }
}
