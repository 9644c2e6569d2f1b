/*
 * Material card showing one supply: title, reference number, address, two icons, a status tag and
 * a coloured band. The constructor inflates the layout straight into the card and applies a fixed
 * elevation, corner radius and stroke from resources. setUiState then fills every field and
 * rebuilds the accessibility description from the same state.
 */
package it.eldato.app.uikit.components.card.supply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyCardUiState
import it.eldato.app.uikit.databinding.HeraCardSupplyBinding

class HeraSupplyCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private val binding = HeraCardSupplyBinding.inflate(LayoutInflater.from(context), this)

    init {
        setup(context)
    }

    private fun setup(context: Context) {
        // Inside with(context), resources and this refer to the context, while isClickable still
        // resolves to the card.
        with(context) {
            cardElevation = resources.getDimension(R.dimen.supply_card_elevation)
            radius = resources.getDimension(R.dimen.supply_card_corner_radius)
            strokeColor = ContextCompat.getColor(this, R.color.supply_card_stroke)
            strokeWidth = resources.getDimensionPixelSize(R.dimen.supply_card_stroke)
            isClickable = true
        }
    }

    fun setUiState(uiState: HeraSupplyCardUiState) {
        with(binding) {
            textViewTitle.text = uiState.title
            textViewReferenceNumber.text = uiState.referenceNumber
            textViewAddress.text = uiState.address
            imageViewSupply.setImageResource(uiState.drawableTitleLeft)
            imageViewRight.setImageResource(uiState.drawableTopRight)
            tagStatus.setUiState(uiState.tagStatusUiState)
            // bandColorRes is a color resource id, resolved against the current context.
            viewBandType.setBackgroundColor(ContextCompat.getColor(context, uiState.bandColorRes))
        }

        contentDescription = buildContentDescription(uiState)
    }

    private fun buildContentDescription(uiState: HeraSupplyCardUiState): String {
        // Joins the shown values with commas so a screen reader announces the card as one item,
        // e.g. "Title, 123, Active, Address".
        return "${uiState.title}, ${uiState.referenceNumber}, ${uiState.tagStatusUiState.text}, ${uiState.address}"
    }
}
