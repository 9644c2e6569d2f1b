/*
 * Shows one HeraSpinnerValue description at a time, and the left and right arrows step through the
 * list, with an arrow dimmed at either end. setUiState stores the list and applies its default
 * index. Both setUiState and the arrow handlers go through setNewSelection, which updates the
 * label, the arrows' enabled state and the listener. The arrows stay visible for every list size.
 */
package it.eldato.app.uikit.components.spinner.hera2g

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerUiState
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerValue
import it.eldato.app.uikit.databinding.Hera2gSpinnerHorizontalCalendarBinding
import kotlin.math.max

open class Hera2gSpinnerHorizontalCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: Hera2gSpinnerHorizontalCalendarBinding =
        Hera2gSpinnerHorizontalCalendarBinding.inflate(LayoutInflater.from(context), this)

    private val textViewValue: TextView = binding.textViewValue
    private val imageButtonSwitchLeft: ImageButton = binding.imageButtonSwitchLeft
    private val imageButtonSwitchRight: ImageButton = binding.imageButtonSwitchRight

    private var uiState: HeraSpinnerUiState = HeraSpinnerUiState(0, emptyList())

    private var currentSelection: Int = 0

    private var onItemSelectedListener: OnItemSelected? = null

    init {
        initializeListeners()
    }

    private fun initializeListeners() {
        imageButtonSwitchRight.setOnClickListener { clickOnSwitchRight() }
        imageButtonSwitchLeft.setOnClickListener { clickOnSwitchLeft() }
    }

    /**
     * Moves one item toward the start and applies it through setNewSelection.
     */
    private fun clickOnSwitchLeft() {
        val newSelection = currentSelection - 1
        newSelection.coerceIn(0, max(uiState.data.size - 1, 0))
        if (currentSelection == newSelection) {
            return
        }
        setNewSelection(newSelection)
    }

    /**
     * Moves one item toward the end and applies it through setNewSelection.
     */
    private fun clickOnSwitchRight() {
        val newSelection = currentSelection + 1
        newSelection.coerceIn(0, max(uiState.data.size - 1, 0))
        if (currentSelection == newSelection) {
            return
        }
        setNewSelection(newSelection)
    }

    /**
     * For a non-empty list, selectedId must be in range, because data is indexed directly and an
     * out-of-range value throws.
     */
    private fun setNewSelection(selectedId: Int) {
        currentSelection = selectedId

        // An empty list clears the label and skips the listener; at index 0, both arrows become
        // disabled.
        if (uiState.data.isEmpty()) {
            textViewValue.text = ""
            refreshButtonEnabledState()
            return
        }

        val value = uiState.data[currentSelection]
        textViewValue.text = value.description
        refreshButtonEnabledState()
        onItemSelectedListener?.onItemSelected(value)
    }

    private fun refreshButtonEnabledState() {
        // With four items, index 3 gives 3 < 3 as false, so right is disabled while left stays
        // enabled.
        val isRightEnabled = currentSelection < uiState.data.size - 1
        val isLeftEnabled = currentSelection > 0

        setImageButtonState(imageButtonSwitchLeft, isLeftEnabled)
        setImageButtonState(imageButtonSwitchRight, isRightEnabled)
    }

    private fun setImageButtonState(imageButton: ImageButton, isEnabled: Boolean) {
        imageButton.isEnabled = isEnabled
        // Disabled arrows are dimmed to 75 of 255 alpha rather than hidden, so the layout does not
        // shift.
        imageButton.imageAlpha = if (isEnabled) IMAGEBUTTON_OPACITY_OPAQUE else IMAGEBUTTON_OPACITY_DISABLED
    }

    fun setUiState(uiState: HeraSpinnerUiState) {
        this.uiState = uiState

        // Visibility is not changed here, so a one-item list leaves both arrows shown but
        // disabled.
        setNewSelection(uiState.defaultIndexSelection)
    }

    fun setOnItemSelectedListener(listener: OnItemSelected) {
        this.onItemSelectedListener = listener
    }

    /**
     * Declared as a fun interface, so callers can pass a Kotlin lambda to
     * setOnItemSelectedListener.
     */
    fun interface OnItemSelected {
        fun onItemSelected(item: HeraSpinnerValue)
    }

    companion object {
        const val IMAGEBUTTON_OPACITY_DISABLED = 75
        const val IMAGEBUTTON_OPACITY_OPAQUE = 255
    }
}
