/*
 * Shows an installment as a flat, outlined MaterialCardView filled from a
 * HeraInstallmentCardUiState. The constructor inflates the layout and fixes elevation, corner
 * radius and stroke once. setUiState may then be called any number of times; each call rewrites
 * the title, labels, payment method, amounts, supply icon row and status tag.
 */
package it.eldato.app.uikit.components.card.bill.installment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.bill.installment.uiState.HeraInstallmentCardUiState
import it.eldato.app.uikit.databinding.HeraCardInstallmentBinding

open class HeraInstallmentCard : MaterialCardView {
    private val binding: HeraCardInstallmentBinding

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        binding = HeraCardInstallmentBinding.inflate(LayoutInflater.from(context), this)
        // Zero elevation removes the shadow, so only the stroke outlines the card.
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        // dpToPx turns 1 dp into pixels, so the stroke thickness follows screen density.
        strokeWidth = 1.dpToPx
    }

    /**
     * Sets every view from uiState and skips none, so a reused card keeps nothing from its
     * previous state.
     */
    fun setUiState(uiState: HeraInstallmentCardUiState) {
        binding.run {
            textviewTitle.text = uiState.title
            textviewSuppliesLabel.text = uiState.suppliesLabel
            supplyIconsContainer
                .setUiState(uiState.suppliesIconsUiState)
            textviewPaymentTypeLabel.text = uiState.paymentMethodLabel
            textviewPaymentTypeValue.text = uiState.paymentMethodValue
            tagStatus.setUiState(uiState.paymentStatusUiState)
            textViewInstallmentAmount.text = uiState.amount
            textViewInstallmentPlanAmount.text = uiState.installmentPlanAmount
        }
    }
}
