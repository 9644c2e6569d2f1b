/*
 * Fills a container from the base's binding with one HeraRadioButton per ui state, optionally
 * separated by spacer views. setUiState first replaces all views and the stored state list, then
 * passes the result of getCheckedOrNull to setCheckedItemAndNotify. Each built button forwards its
 * checked changes to setCheckedState together with its own ui state. radioButtonViews holds only
 * buttons, in input order, never spacers.
 */
package it.eldato.app.uikit.components.radioButton.simple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.radioButton.base.HeraRadioGroupBase
import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState

open class HeraRadioGroup<T : HeraRadioButtonUiState> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HeraRadioGroupBase<T>(context, attrs, defStyle) {

    fun setUiState(radioButtons: List<T>, areSpaced: Boolean = true) {
        replaceRadioButtons(radioButtons, areSpaced)

        // Runs after the new views exist, and passes on whatever getCheckedOrNull returns, null
        // included.
        val checkedItem = radioButtons.getCheckedOrNull()
        setCheckedItemAndNotify(checkedItem)
    }

    protected open fun replaceRadioButtons(radioButtons: List<T>, areSpaced: Boolean) {
        // Clears spacers and buttons alike. radioButtonViews must also be emptied before the loop,
        // because addSpacerBetweenButtons checks it.
        binding.radioButtonsContainer.removeAllViews()

        radioButtonUiStates = radioButtons

        radioButtonViews.clear()
        radioButtons.forEach {
            addRadioButton(it, areSpaced)
        }
    }

    private fun addRadioButton(radioButton: T, areSpaced: Boolean) {
        if (areSpaced) addSpacerBetweenButtons()

        val view = buildRadioButtonView(radioButton).also {
            radioButtonViews.add(it)
        }
        binding.radioButtonsContainer.addView(view)
    }

    private fun addSpacerBetweenButtons() {
        // No spacer before the first button, so three buttons give button, spacer, button, spacer,
        // button.
        if (radioButtonViews.isEmpty()) {
            return
        }

        val view = View(context).apply {
            // Width is the spacing_10 dimension and height is zero.
            layoutParams = LinearLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.spacing_10),
                0
            )
        }

        binding.radioButtonsContainer.addView(view)
    }

    private fun buildRadioButtonView(uiState: T): HeraRadioButton<T> {
        val view = HeraRadioButton<T>(context).apply {
            setRadioButtonUiState(uiState)

            val button = this
            // setCheckedState receives this view, its ui state and the new checked value.
            setOnCheckedChangeListener {
                setCheckedState(button, uiState, it)
            }
        }
        return view
    }
}
