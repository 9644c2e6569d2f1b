/*
 * Shows a bill's payment status inside a rounded, padded card: setUiState pushes the amount,
 * status text, optional HTML payment details and at most one action button into the views of an
 * inflated binding. The primary and secondary buttons never show together. One click listener, set
 * through setActionButtonOnClickListener, serves both buttons, so it fires whichever one is
 * visible. Each setUiState call updates every view, so a new state replaces the previous one.
 */
package it.eldato.app.uikit.components.card.bill.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState
import it.eldato.app.uikit.databinding.HeraCardBillPaymentStatusBinding

class HeraBillPaymentStatusCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This is declared before init, and Kotlin runs initializers in textual order, so the binding
     * already exists when setupLayout uses it.
     */
    private val binding = HeraCardBillPaymentStatusBinding.inflate(LayoutInflater.from(context), this)
    private val buttonActionSecondary = binding.buttonActionSecondary
    private val buttonActionPrimary = binding.buttonActionPrimary

    init {
        setupLayout()
    }

    private fun setupLayout() {
        with(binding.root) {
            setBackgroundResource(R.drawable.bg_white_rounded_stroke_gray)
            // The same spacing_3 dimension, converted to pixels, pads all four sides.
            resources.getDimensionPixelSize(R.dimen.spacing_3).let {
                setPadding(it, it, it, it)
            }
        }
    }

    /**
     * A null amount or status clears that text, and null paymentData hides its view.
     */
    fun setUiState(uiState: HeraBillPaymentStatusCardUiState) {
        setupAmount(uiState.amount)
        setupPaymentStatus(uiState.paymentStatus)
        setupPaymentData(uiState.paymentData)
        setupButton(uiState.actionButton)
    }

    private fun setupAmount(amount: CharSequence?) =
        with(binding.textViewAmount) {
            text = amount
        }

    private fun setupPaymentStatus(paymentStatus: CharSequence?) =
        with(binding.textViewPaymentStatus) {
            text = paymentStatus
        }

    private fun setupPaymentData(paymentData: String?) =
        with(binding.textViewPaymentData) {
            // GONE rather than INVISIBLE, so a card with no payment data takes no space for it.
            visibility = if (paymentData != null) View.VISIBLE else View.GONE
            // Parses the HTML into formatted styled text; null input leaves the text null.
            binding.textViewPaymentData.text = paymentData?.fromHtmlToFormattedSpanned()
        }

    /**
     * Hides both buttons when the button or its style is null; otherwise only the button matching
     * the style is shown.
     */
    private fun setupButton(actionButton: HeraBillPaymentStatusCardUiState.ActionButton?) {
        if (actionButton == null) {
            hideButtonPrimaryAndSecondary()
        }
        else {
            when (actionButton.style) {
                HeraBillPaymentStatusCardUiState.ActionButton.Style.PRIMARY -> setupButtonPrimary(actionButton.title)
                HeraBillPaymentStatusCardUiState.ActionButton.Style.SECONDARY -> setupButtonSecondary(actionButton.title)
                null -> hideButtonPrimaryAndSecondary()
            }
        }

    }

    private fun hideButtonPrimaryAndSecondary() {
        buttonActionSecondary.visibility = View.GONE
        buttonActionPrimary.visibility = View.GONE
    }

    private fun setupButtonPrimary(title: CharSequence) =
        with(buttonActionPrimary) {
            // Hides the other button first, so a state switching from SECONDARY to PRIMARY never
            // leaves both buttons visible.
            buttonActionSecondary.visibility = View.GONE
            buttonActionPrimary.visibility = View.VISIBLE
            text = title
        }

    private fun setupButtonSecondary(title: CharSequence) =
        with(buttonActionSecondary) {
            buttonActionPrimary.visibility = View.GONE
            buttonActionSecondary.visibility = View.VISIBLE
            text = title
        }

    /**
     * Passing null removes the listener from both buttons. setUiState never touches listeners, so
     * a listener stays set across state updates.
     */
    fun setActionButtonOnClickListener(listener: OnClickListener?) {
        buttonActionPrimary.setOnClickListener(listener)
        buttonActionSecondary.setOnClickListener(listener)
    }
}
