/*
 * Draws its text with a three-colour gradient from the uikit colour resources, applied once on
 * construction and again after every setText call.
 */
package it.eldato.app.uikit.components.card.hera2g.bd.uiState

import android.content.Context
import android.util.AttributeSet
import com.ey.androidutils.ui.view.textview.applyTextGradient
import com.google.android.material.textview.MaterialTextView
import it.eldato.app.uikit.R

/**
 * TextView with Gradient color applied at initialisation and whenever the text changes
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyle: Int = 0
) : MaterialTextView(context, attrs, defStyle) {

    init {
        applyTextGradient()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        applyTextGradient()
    }

    /**
     * Wraps the library extension of the same name; the call below passes arguments, so it
     * resolves to that extension rather than back to this method.
     */
    private fun applyTextGradient() {
        applyTextGradient(
            R.color.gradient_dark_rhodamine,
            R.color.gradient_dark_blue,
            R.color.gradient_dark_green
        )
    }
}
