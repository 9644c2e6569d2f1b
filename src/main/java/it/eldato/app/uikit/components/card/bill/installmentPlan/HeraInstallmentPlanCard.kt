/*
 * Renders an installment plan as an outlined, flat card. Construction inflates the layout and sets
 * the card style. After that, setupUiState copies the header fields into the bound views and
 * rebuilds one row per installment from the ui state's list. Calling it again replaces the
 * previous rows rather than appending to them.
 */
package it.eldato.app.uikit.components.card.bill.installmentPlan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.ey.androidutils.ui.view.dpToPx
import com.google.android.material.card.MaterialCardView

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.bill.installmentPlan.uiState.HeraInstallmentPlanCardUiState
import it.eldato.app.uikit.databinding.HeraCardBillInstallmentBinding
import it.eldato.app.uikit.databinding.HeraCardBillInstallmentSubitemBinding

open class HeraInstallmentPlanCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated layout directly to the card, so its views
     * become the card's children.
     */
    private val binding = HeraCardBillInstallmentBinding.inflate(LayoutInflater.from(context), this)

    init {
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.supply_card_corner_radius)
        strokeColor = ContextCompat.getColor(context, R.color.supply_card_stroke)
        // Stroke width is in pixels, so 1 dp is converted first.
        strokeWidth = 1.dpToPx
    }

    fun setupUiState(uiState: HeraInstallmentPlanCardUiState) {
        binding.textviewEmissionDateValue.text = uiState.emissionDate
        binding.textViewAmount.text = uiState.amount
        binding.textviewPaymentMethodValue.text = uiState.paymentMethod
        binding.iconTextContainer.setUiState(uiState.iconTextUiState)
        setupInstallmentList(uiState)
    }

    private fun setupInstallmentList(uiState: HeraInstallmentPlanCardUiState) {
        // Clearing first stops a repeated setupUiState call from stacking old rows under new ones;
        // an empty list leaves the container empty.
        binding.installmentsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        uiState.installmentList.forEach { uiStateSubitem ->
            val subitemBinding = HeraCardBillInstallmentSubitemBinding.inflate(inflater, binding.installmentsContainer, false)
            subitemBinding.textviewTitle.text = uiStateSubitem.title
            subitemBinding.textViewAmount.text = uiStateSubitem.amount
            subitemBinding.tagInstallmentStatus.setUiState(uiStateSubitem.installmentStatus)
            binding.installmentsContainer.addView(subitemBinding.root)
        }
    }

}
