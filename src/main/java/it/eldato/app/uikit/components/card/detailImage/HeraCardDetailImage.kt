/*
 * Renders a flat, outlined card with optional title, description, action button, tag and images
 * from a single state object. The binding inflates into the card itself, and init fixes its
 * styling. setUiState then shows or hides each child according to whether its state field is set.
 * The action button listener lives outside the state, so it survives repeated setUiState calls.
 */
package it.eldato.app.uikit.components.card.detailImage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.detailImage.uiState.HeraDetailImageCardUiState
import it.eldato.app.uikit.databinding.HeraCardDetailImageBinding

open class HeraCardDetailImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated views directly as children of the card.
     */
    private val binding =
        HeraCardDetailImageBinding.inflate(LayoutInflater.from(context), this)

    var actionButtonOnClickListener: OnClickListener? = null
        set(value) {
            // Forwards the listener straight to the button, so assigning null clears the click
            // handler.
            field = value
            binding.buttonAction.setOnClickListener(value)
        }

    init {
        // With zero elevation the card casts no shadow, and the 1dp stroke set below draws its
        // outline.
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        strokeWidth = 1.dpToPx
    }

    /**
     * Every call rewrites all children, so a field left null hides a view that an earlier state
     * had shown.
     */
    fun setUiState(uiState: HeraDetailImageCardUiState) {

        uiState.title.also { title ->
            binding.textViewTitle.isVisible = title != null
            binding.textViewTitle.text = title
        }

        uiState.description.also { description ->
            binding.textViewDescription.isVisible = description != null
            binding.textViewDescription.text = description
        }

        uiState.actionButton.also { actionButton ->
            binding.buttonAction.isVisible = actionButton != null
            binding.buttonAction.text = actionButton
        }

        uiState.leftDrawableRes.also { leftDrawableRes ->
            binding.imageViewLeft.isVisible = leftDrawableRes != null
            // The image is only set when an id is present, so a hidden view keeps its previous
            // drawable.
            leftDrawableRes?.let { binding.imageViewLeft.setImageResource(it) }
        }

        uiState.rightDrawableRes.also { rightDrawableRes ->
            binding.imageViewRight.isVisible = rightDrawableRes != null
            rightDrawableRes?.let { binding.imageViewRight.setImageResource(it) }
        }

        uiState.imageDrawableRes.also { image ->
            binding.imageViewBackground.isVisible = image != null
            image?.let { binding.imageViewBackground.setImageResource(it) }
        }
        uiState.tagStatus.also { tag ->
            binding.tagStatus.isGone = tag == null
            tag?.let {
                binding.tagStatus.setUiState(tag)
            }
        }

        // Controlled only by this flag, so the circle can show even when leftDrawableRes is null
        // and the left image is hidden.
        uiState.leftDrawableHasCircleBackground.also { hasCircleBg ->
            binding.leftDrawableCircleBackground.isGone = !hasCircleBg
        }
    }


}
