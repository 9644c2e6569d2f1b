/*
 * Renders a message card built on ConstraintLayout, whose own views come from a layout inflated
 * straight into it. Callers drive it only through setUiState, which sets padding, title,
 * description, a type-based background and icon, and the link button. Each call sets all of these
 * again, so one card can be reused across states without leftovers from the last one. The button
 * is shown and wired only for Link states; for any other state it is hidden and its listener is
 * cleared.
 */
package it.eldato.app.uikit.components.card.message.simple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.databinding.HeraCardMessageBinding

open class HeraMessageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The card itself is the parent here, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val binding: HeraCardMessageBinding = HeraCardMessageBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val imageView: ImageView = binding.imageView
    private val textViewTitle: TextView = binding.textViewTitle
    private val textViewDescription: TextView = binding.textViewDescription
    private val buttonLink: Button = binding.buttonLink

    fun setUiState(uiState: HeraCardMessageUiState) {
        // The dimension is read in pixels on every call, and it replaces any padding set from XML
        // attributes.
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_4)
        setPadding(padding, padding, padding, padding)

        setupTitle(uiState)
        setupDescription(uiState)
        setupType(uiState)
        // Only Link shows the button; other states hide it and drop its click action.
        if (uiState is HeraCardMessageUiState.Link) {
            setupButtonLink(uiState)
        } else {
            buttonLink.visibility = View.GONE
            buttonLink.setOnClickListener(null)
        }
    }

    private fun setupTitle(uiState: HeraCardMessageUiState) {
        // Only null hides the title. An empty string still leaves the view VISIBLE, just with no
        // text.
        textViewTitle.visibility = if (uiState.title != null) View.VISIBLE else View.GONE
        textViewTitle.text = uiState.title
    }

    private fun setupDescription(uiState: HeraCardMessageUiState) {
        // Message is non-null in every state, so the description view is never hidden here.
        textViewDescription.text = uiState.message
    }

    private fun setupButtonLink(uiState: HeraCardMessageUiState.Link) {
        buttonLink.visibility = View.VISIBLE
        buttonLink.text = uiState.link
        buttonLink.contentDescription = uiState.linkContentDescription
        // The icon goes in the end slot, so it sits on the right in LTR layouts and on the left in
        // RTL. A resource id of 0 clears any earlier icon.
        buttonLink.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, uiState.linkIconResId, 0)
        buttonLink.setOnClickListener(uiState.linkAction)
    }

    private fun setupType(uiState: HeraCardMessageUiState) {
        // Each Type picks one background drawable with a coloured stroke and one alert icon, and
        // both are replaced on every call.
        when (uiState.type) {
            HeraCardMessageUiState.Type.SUCCESS -> setSuccess()
            HeraCardMessageUiState.Type.WARNING -> setWarning()
            HeraCardMessageUiState.Type.INFO -> setInfo()
            HeraCardMessageUiState.Type.ERROR -> setError()
            HeraCardMessageUiState.Type.HELP -> setHelp()
        }
    }

    private fun setError() {
        setBackgroundResource(R.drawable.bg_white_rounded_stroke_red)
        imageView.setImageResource(R.drawable.ic_alert_error)
    }

    private fun setInfo() {
        setBackgroundResource(R.drawable.bg_white_rounded_stroke_blue)
        imageView.setImageResource(R.drawable.ic_alert_info)
    }

    private fun setWarning() {
        setBackgroundResource(R.drawable.bg_white_rounded_stroke_orange)
        imageView.setImageResource(R.drawable.ic_alert_warning)
    }

    private fun setSuccess() {
        setBackgroundResource(R.drawable.bg_white_rounded_stroke_green)
        imageView.setImageResource(R.drawable.ic_alert_success)
    }

    private fun setHelp() {
        // HELP uses the same green-stroke background as SUCCESS; only its icon is different.
        setBackgroundResource(R.drawable.bg_white_rounded_stroke_green)
        imageView.setImageResource(R.drawable.ic_alert_help)
    }
}
