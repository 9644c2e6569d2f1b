/*
 * A bordered, flat Material card with an optional title and up to three icons: one on the left and
 * two on the right. setUiState shows or hides each element depending on whether its value in the
 * state is null. It sets images only for the icons that are present.
 */
package it.eldato.app.uikit.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.button.uiState.HeraDoubleIconButtonUiState
import it.eldato.app.uikit.databinding.HeraButtonDoubleIconBinding

/*
Card with title and icons
 */
open class HeraDoubleIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(
    context,
    attrs,
    defStyle
) {
    private val binding = HeraButtonDoubleIconBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Flat card with a 1 dp stroke, with radius and colour taken from resources.
     */
    init {
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        strokeWidth = 1.dpToPx
    }

    fun setUiState(uiState: HeraDoubleIconButtonUiState) {
        val title = uiState.title
        binding.textViewTitle.isVisible = title != null
        // Setting a null title is harmless because the title view is hidden first.
        binding.textViewTitle.text = title

        val leftDrawableRes = uiState.leftDrawableRes
        binding.imageViewLeft.isVisible = leftDrawableRes != null
        // When the resource is null, the old image stays in the view but is hidden. It reappears
        // only when a later state supplies a new resource.
        leftDrawableRes?.let {
            binding.imageViewLeft.setImageResource(it)
        }

        val rightDrawableRes = uiState.rightDrawableRes
        binding.imageViewRight.isVisible = rightDrawableRes != null
        rightDrawableRes?.let {
            binding.imageViewRight.setImageResource(it)
        }

        val rightSecondaryDrawableRes = uiState.rightSecondaryDrawableRes
        binding.imageViewRightSecondary.isVisible = rightSecondaryDrawableRes != null
        rightSecondaryDrawableRes?.let {
            binding.imageViewRightSecondary.setImageResource(it)
        }
    }
}
