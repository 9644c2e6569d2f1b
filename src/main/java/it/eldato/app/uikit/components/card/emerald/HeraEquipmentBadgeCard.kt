/*
 * A Material card with a green gradient background and no elevation, filled from one UI state
 * object. setUiState is the only public entry point. It sets the two images, the three texts and
 * the optional status tag, then rebuilds the accessibility description from the same state.
 */
package it.eldato.app.uikit.components.card.emerald

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.emerald.uiState.HeraEquipmentBadgeCardUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraEquipmentBadgeCardViewBinding

open class HeraEquipmentBadgeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * The two-argument inflate attaches the inflated layout to this card, so there is no separate
     * addView call.
     */
    private val binding =
        HeraEquipmentBadgeCardViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        initializeCardAppearance()
    }

    private fun initializeCardAppearance() {
        binding.root.apply {
            setBackgroundResource(R.drawable.bg_card_gradient_green)
            elevation = 0F
        }
    }

    fun setUiState(uiState: HeraEquipmentBadgeCardUiState) {
        setImages(uiState)
        setText(uiState)
        setTagData(uiState.tagUiState)

        // The description is rebuilt on every call, so it always follows the latest state.
        contentDescription = buildContentDescription(uiState)
    }

    /**
     * Null fields become the text "null", so a state with title "Drill" and only a tag "Active"
     * reads "Drill, null, null, Active".
     */
    private fun buildContentDescription(uiState: HeraEquipmentBadgeCardUiState) = with(uiState) {
        "$title, $subtitlePrefix, $subtitle, ${tagUiState?.text}"
    }

    private fun setImages(uiState: HeraEquipmentBadgeCardUiState) {
        uiState.topLeftImage.attachToImageView(binding.imageViewTopLeft)
        // A null bottom-right image skips the call, leaving that view as it was.
        uiState.bottomRightImage?.attachToImageView(binding.imageViewBottomRight)
    }

    private fun setText(uiState: HeraEquipmentBadgeCardUiState) {
        binding.textViewTitle.setTextOrHide(uiState.title)
        binding.textViewSubtitlePrefix.setTextOrHide(uiState.subtitlePrefix)
        binding.textViewSubtitle.setTextOrHide(uiState.subtitle)
    }

    /**
     * The tag's state is applied only when present, but visibility is set in both cases, so a null
     * tag hides a tag shown by an earlier state.
     */
    private fun setTagData(uiState: HeraTagUiState?) {
        uiState?.let { binding.tagStatus.setUiState(it) }
        binding.tagStatus.isVisible = uiState != null
    }
}
