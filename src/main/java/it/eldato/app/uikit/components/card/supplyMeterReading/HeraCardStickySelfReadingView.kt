/*
 * A tappable sticky card that shows one image and one title, both taken from a
 * HeraCardStickySelfReadingViewUiState. The layout is inflated once when the view is built, and
 * setUiState can then be called any number of times to refresh the contents.
 */
package it.eldato.app.uikit.components.card.supplyMeterReading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardStickySelfReadingViewUiState
import it.eldato.app.uikit.databinding.HeraCardStickySelfReadingBinding

class HeraCardStickySelfReadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: HeraCardStickySelfReadingBinding
    init {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate uses this view as the parent, so the layout's children end up
        // inside this ConstraintLayout.
        binding = HeraCardStickySelfReadingBinding.inflate(inflater, this)
        // Clickable and focusable are set once here, so the card reacts to touches whatever state
        // is later applied.
        isClickable = true
        isFocusable = true
    }

    fun setUiState(uiState: HeraCardStickySelfReadingViewUiState) = with(binding) {
        // The image state applies itself to imageView.
        uiState.image.attachToImageView(imageView)
        textViewTitle.text = uiState.title
    }
}
