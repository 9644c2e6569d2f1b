/*
 * Shows a bill summary as an outlined card. setUiState copies the texts of HeraBillCardUiState
 * into the inflated binding and hands the status tag and icon row their own states. It then
 * rebuilds the accessibility description from the same state, so each call fully replaces what is
 * shown.
 */
package it.eldato.app.uikit.components.card.bill.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.bill.main.uiState.HeraBillCardUiState
import it.eldato.app.uikit.databinding.HeraCardBillBinding

open class HeraBillCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MaterialCardView(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated layout as the card's content.
     */
    private val binding = HeraCardBillBinding.inflate(LayoutInflater.from(context), this)

    init {

        // Zero elevation plus a 1 dp stroke draws an outline instead of a shadow.
        cardElevation = 0F
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        strokeWidth = 1.dpToPx
        isClickable = true
    }

    fun setUiState(uiState: HeraBillCardUiState) {
        with(binding) {
            textviewEmissionDateLabel.text = uiState.emissionDateLabel
            textviewEmissionDateValue.text = uiState.emissionDateValue

            setPaymentMethodData(uiState)

            tagStatus.setUiState(uiState.paymentStatusUiState)
            supplyIconsContainer.setUiState(uiState.iconTextUiState)

            textViewAmount.text = uiState.amount
        }
        // Built from the state, not the views, and refreshed on every update.
        setContentDescription(uiState.buildContentDescription())
    }

    private fun HeraBillCardUiState.buildContentDescription(): String {
        // List.toString renders the icon texts bracketed, e.g. [A, B]. A null status still adds an
        // empty comma-separated segment.
        return this.iconTextUiState.itemList.map { it.text }.toString() + ", " + this.emissionDateLabel + ", " + this.emissionDateValue + ", " + this.paymentMethodLabel + ", " + this.paymentMethodValue + ", " + (this.paymentStatusUiState?.text ?: "") + ", " + this.amount
    }

    private fun setPaymentMethodData(uiState: HeraBillCardUiState) {
        with(binding) {
            textviewPaymentTypeLabel.text = uiState.paymentMethodLabel
            textviewPaymentTypeValue.text = uiState.paymentMethodValue

            // A blank or whitespace-only value hides the label and value together. isInvisible
            // keeps their space, so the card height stays the same.
            val isPaymentMethodDataHidden = uiState.paymentMethodValue.isBlank()
            textviewPaymentTypeLabel.isInvisible = isPaymentMethodDataHidden
            textviewPaymentTypeValue.isInvisible = isPaymentMethodDataHidden
        }
    }
}
