/*
 * Renders a material card with a side image, an optional title image, a title, a subtitle and an
 * action button, all driven by the HeraGenericServiceCardUiState passed to setUiState.
 * Construction inflates the layout into the card and applies a fixed elevation, corner radius and
 * stroke. setUiState can be called more than once, and each call sets the title visibility, title
 * image visibility and subtitle color again from the new state. Button clicks go to the listener
 * registered with setOnActionClick, which is read at click time, so the two calls can happen in
 * either order.
 */
package it.eldato.app.uikit.components.card.genericService

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState
import it.eldato.app.uikit.databinding.HeraCardGenericServiceBinding

class HeraGenericServiceCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {
    private val binding = HeraCardGenericServiceBinding.inflate(
        context.inflater,
        this,
        true,
    )

    private val defaultSubtitleTextColors = binding.textViewSubtitle.textColors

    /**
     * Null until setOnActionClick is called, so earlier clicks do nothing.
     */
    private var onActionClick: OnActionClick? = null

    // XXX: non usare attrs, usa solo HeraGenericServiceCardUiState
    init {
        elevation = 1.0f
        radius = resources.getDimensionPixelSize(R.dimen.spacing_4).toFloat()
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        strokeWidth = 1.dpToPx
    }

    fun setUiState(uiState: HeraGenericServiceCardUiState) {
        uiState.sideImage.attachToImageView(binding.imageViewImage)
        setImageTitle(uiState.imageTitle, uiState.imageTitleContentDescription)
        setTitle(uiState.title)
        binding.textViewSubtitle.text = uiState.subtitle
        // Only a subtitle equal to this exact text is drawn in grayscale_gray_5; any other value,
        // including null, restores the original colors.
        if (uiState.subtitle == "L’app che ti permette di ricaricare la tua auto elettrica in pochi tap dal tuo smartphone.") {
            binding.textViewSubtitle.setTextColor(
                ContextCompat.getColor(context, R.color.grayscale_gray_5),
            )
        } else {
            binding.textViewSubtitle.setTextColor(defaultSubtitleTextColors)
        }
        binding.buttonAction.text = uiState.buttonText
        setCtaDrawableVisibilityAndContentDescription(
            binding,
            uiState.showIconOnCta,
            uiState.buttonText,
        )
        // Replaces any previous listener on each call; the lambda reads onActionClick when
        // clicked, not when set.
        binding.buttonAction.setOnClickListener {
            onActionClick?.onActionClicked()
        }
    }

    private fun setCtaDrawableVisibilityAndContentDescription(
        binding: HeraCardGenericServiceBinding,
        showIconOnCta: Boolean,
        buttonText: CharSequence?,
    ) {
        // Without the icon, all compound drawables and the content description are cleared; with
        // it, only the content description is set, built from buttonText.
        when (showIconOnCta) {
            false -> {
                binding.buttonAction.setCompoundDrawables(null, null, null, null)
                binding.buttonAction.contentDescription = null
            }

            true -> {
                binding.buttonAction.contentDescription =
                    resources.getString(
                        R.string.hera_banner_button_action_link_content_description,
                        buttonText,
                    )
            }
        }
    }

    private fun setImageTitle(
        imageUiState: ImageUiState?,
        imageTitleContentDescription: String?,
    ) {
        imageUiState?.attachToImageView(binding.imageViewTitle)
        binding.imageViewTitle.contentDescription = imageTitleContentDescription
        binding.imageViewTitle.isVisible = imageUiState != null
    }

    private fun setTitle(title: CharSequence?) {
        // Null becomes an empty string, and visibility follows nullness, so an empty but non-null
        // title stays visible and blank.
        binding.textViewTitle.text = title ?: ""
        binding.textViewTitle.isVisible = title != null
    }

    fun setOnActionClick(onActionClick: OnActionClick) {
        this.onActionClick = onActionClick
    }

    /**
     * A fun interface, so callers can pass a lambda to setOnActionClick.
     */
    fun interface OnActionClick {
        fun onActionClicked()
    }
}
