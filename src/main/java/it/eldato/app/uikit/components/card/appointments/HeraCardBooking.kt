/*
 * Shows one appointment booking as a card whose layout is inflated into itself and filled from a
 * HeraCardBookingUiState. Taps on the container and on the action button are passed to callbacks
 * that the host sets; until one is set, its tap does nothing. setUiState can be called again at
 * any time, and each call overwrites every text on the card.
 */
package it.eldato.app.uikit.components.card.appointments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.card.appointments.uiState.HeraCardBookingUiState
import it.eldato.app.uikit.databinding.HeraCardBookingBinding

class HeraCardBooking @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: HeraCardBookingBinding = HeraCardBookingBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var onCardClick: OnCardClickCallback? = null
    private var onActionClick: OnActionClickCallback? = null

    /**
     * The listeners read the callback fields when a tap happens, so callbacks that are set after
     * construction still take effect.
     */
    init {
        binding.buttonAction.setOnClickListener {
            onActionClick?.onActionClick()
        }
        binding.container.setOnClickListener {
            onCardClick?.onCardClick()
        }
    }

    fun setUiState(uiState: HeraCardBookingUiState) {
        binding.apply {
            textViewDate.text = uiState.date
            setOwner(uiState.owner)
            textViewAddressTitle.text = uiState.addressTitle
            textViewTicketTitle.text = uiState.ticketIdTitle
            textViewAddress.text = uiState.address
            textViewTicketNumber.text = uiState.ticketId
            buttonAction.text = uiState.ctaText
        }
    }

    /**
     * The text changes only for a non-null owner, but the row is hidden for both null and empty,
     * so an empty owner still shows up as hidden.
     */
    private fun setOwner(owner: String?) {
        owner?.let {
            binding.textViewAppointmentOwner.text = it
        }
        binding.textViewAppointmentOwner.visibility =
            if (owner.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE
    }

    fun setOnCardClickCallback(callback: OnCardClickCallback) {
        onCardClick = callback
    }

    fun setOnActionClickCallback(callback: OnActionClickCallback) {
        onActionClick = callback
    }

    fun interface OnCardClickCallback {
        fun onCardClick()
    }

    fun interface OnActionClickCallback {
        fun onActionClick()
    }

}
