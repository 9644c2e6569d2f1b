/*
 * Wraps a platform RadioButton inside the base view so the whole component, not the inner button,
 * takes clicks. A click on the wrapper calls switchCheckedState, and updateUiCheckedState mirrors
 * a checked value onto the inner button. setRadioButtonUiState copies a ui state's title and
 * checked flag onto the view.
 */
package it.eldato.app.uikit.components.radioButton.simple

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout

import it.eldato.app.uikit.components.radioButton.base.HeraRadioButtonBase
import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState

class HeraRadioButton<T : HeraRadioButtonUiState> @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyle: Int = android.R.attr.radioButtonStyle
) : HeraRadioButtonBase<T>(context, attrs, defStyle) {

    private var onCheckedChangeListener: Function1<Boolean, Unit>? = null

    private val radioButton: RadioButton

    /**
     * Delegates to the inner button, so the label lives only there.
     */
    override var text: CharSequence
        get() = radioButton.text
        set(value) {
            radioButton.text = value
        }

    init {
        radioButton = buildRadioButton()
        addView(radioButton)

        // The whole wrapper toggles on tap, because the inner button is built non-clickable and
        // non-focusable and cannot consume taps itself.
        setOnClickListener {
            switchCheckedState()
        }
    }

    private fun buildRadioButton(): RadioButton {
        // Passes the wrapper's attrs and defStyle on, so XML styling reaches the inner platform
        // button.
        val view = RadioButton(context, attrs, defStyle).apply {
            id = ConstraintLayout.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Constraining both top and bottom to the parent with wrap_content height centers
                // the button vertically at the start edge.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            isClickable = false
            isFocusable = false
        }

        return view
    }

    override fun setRadioButtonUiState(uiState: T) {
        super.setRadioButtonUiState(uiState)

        // A null title shows empty text but leaves contentDescription null.
        text = uiState.title ?: ""
        contentDescription = uiState.title
        isChecked = uiState.isChecked
    }

    /**
     * Touches only the inner button's visual state.
     */
    override fun updateUiCheckedState(checked: Boolean) {
        radioButton.isChecked = checked
    }
}
