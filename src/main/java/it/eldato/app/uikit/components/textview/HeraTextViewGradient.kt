/*
 * Text view that paints its text with a three-color gradient. The gradient is applied once in init
 * and again after every setText, so text set later also gets it.
 */
package it.eldato.app.uikit.components.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.ey.androidutils.ui.view.textview.applyTextGradient
import com.google.android.material.textview.MaterialTextView

import it.eldato.app.uikit.R

class HeraTextViewGradient
    @JvmOverloads
    constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        val defStyle: Int = 0,
    ) : MaterialTextView(context, attrs, defStyle) {
        init {
            applyTextGradient()
        }

        override fun setText(
            text: CharSequence?,
            type: TextView.BufferType?,
        ) {
            super.setText(text, type)
            // Runs after super.setText, so the gradient is applied to the text just set.
            applyTextGradient()
        }

        private fun applyTextGradient() {
            // With three arguments this call resolves to the imported extension, not to this
            // parameterless member.
            applyTextGradient(
                R.color.gradient_dark_rhodamine,
                R.color.gradient_dark_blue,
                R.color.gradient_dark_green,
            )
        }
    }
