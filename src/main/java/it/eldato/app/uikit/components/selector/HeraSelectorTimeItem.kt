/*
 * Shows one time string in a frame with a selector background, and inflates its binding once when
 * the item is built.
 */
package it.eldato.app.uikit.components.selector

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.ey.androidutils.context.inflater
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorTimeUiState
import it.eldato.app.uikit.databinding.HeraSelectorTimeItemBinding

class HeraSelectorTimeItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: HeraSelectorTimeItemBinding = HeraSelectorTimeItemBinding.inflate(context.inflater, this)

    init {
        setBackgroundResource(R.drawable.bg_selector_item)
    }

    fun setUiState(uiState: HeraSelectorTimeUiState.Time) {
        binding.textViewTime.apply {
            text = uiState.time
        }
    }

    /**
     * Returns the displayed time text, which makes the item readable when it is logged or printed.
     */
    override fun toString() = binding.textViewTime.text.toString()

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Passes the selected state on to the text view, so any state-dependent styling on it
        // follows the item.
        binding.textViewTime.isSelected = selected
    }
}
