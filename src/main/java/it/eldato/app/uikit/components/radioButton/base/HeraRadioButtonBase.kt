package it.eldato.app.uikit.components.radioButton.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState

/**
 * A base class for creating custom radio button views in the Hera UI Kit.
 *
 * This class provides a foundation for implementing radio buttons with custom behavior
 * and appearance, while ensuring consistent handling of the checked state and associated
 * UI updates.
 *
 * @param T The type of [HeraRadioButtonUiState] associated with this radio button.
 * @param context The context in which the view is being created.
 * @param attrs The attribute set for this view, typically supplied from XML.
 * @param defStyle The default style resource for this view, if any.
 */
abstract class HeraRadioButtonBase<T : HeraRadioButtonUiState> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var _isChecked = false
    var isUncheckable: Boolean = false
    var uiState: T? = null

    var isChecked: Boolean
        get() = _isChecked
        set(value) {
            // Assigning the same value skips updateUiCheckedState, so subclasses redraw only on a
            // real change. This setter never calls onCheckedChangeListener.
            if (_isChecked != value) {
                _isChecked = value
                updateUiCheckedState(_isChecked)
            }
        }

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    abstract fun updateUiCheckedState(checked: Boolean)

    abstract var text: CharSequence

    fun switchCheckedState() {
        // A checked button can be turned off only when isUncheckable is true. Otherwise tapping it
        // again changes nothing and notifies no one.
        if(!isChecked || isUncheckable){
            isChecked = !isChecked
            // The listener receives the new state, after the view has already been updated.
            onCheckedChangeListener?.invoke(isChecked)
        }
    }

    open fun setRadioButtonUiState(uiState: T) {
        this.uiState = uiState
    }

    open fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }
}
