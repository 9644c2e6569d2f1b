/*
 * Shows a business continuity message as a focusable card: building the card inflates its layout
 * into the card itself, and each setUiState call copies the state's message into the text view and
 * makes the content container visible.
 */
package it.eldato.app.uikit.components.businessContinuity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState
import it.eldato.app.uikit.databinding.HeraBusinessContinuityCardBinding

internal class BusinessContinuityMessageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    /**
     * Passing this as parent attaches the inflated views straight to the card as the property
     * initialises, before init runs.
     */
    private val binding = HeraBusinessContinuityCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        isFocusable = true
    }

    fun setUiState(uiState: BusinessContinuityCardUiState) {
        this.show(uiState.message)
    }

    private fun show(message: CharSequence) = binding.run {
        content.visibility = View.VISIBLE
        textViewMessage.text = message
    }
}
