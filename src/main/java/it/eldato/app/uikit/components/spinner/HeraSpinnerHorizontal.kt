/*
 * Shows one value from a list at a time, with left and right buttons that step the selected index
 * by one. setUiState stores the list and default index, then setNewSelection shows the item's
 * description, updates which buttons are enabled and notifies the listener. Buttons at either end
 * of the list are disabled and dimmed.
 */
package it.eldato.app.uikit.components.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerUiState
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerValue
import it.eldato.app.uikit.databinding.HeraSpinnerHorizontalBinding

/**
 * Extends a constraint layout
 * Implements a horizontal spinner according to Hera requirements
 */
@Suppress("MagicNumber")
open class HeraSpinnerHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Passing this as parent attaches the inflated views directly to this layout.
     */
    private val binding = HeraSpinnerHorizontalBinding.inflate(LayoutInflater.from(context), this)

    private val textViewValue: TextView = binding.textViewValue
    private val imageButtonSwitchLeft: ImageButton = binding.imageButtonSwitchLeft
    private val imageButtonSwitchRight: ImageButton = binding.imageButtonSwitchRight

    /**
     * Empty placeholder until setUiState is called.
     */
    private var uiState: HeraSpinnerUiState = HeraSpinnerUiState(defaultIndexSelection = 0, items = listOf())
    private var currentSelection = 0

    private var onItemSelectedListener: OnItemSelected? = null

    /**
     * Only click listeners are set here; the buttons keep their default enabled state until
     * setUiState runs setNewSelection.
     */
    init {
        initializeListeners()
    }

    companion object {
        /**
         * imageAlpha uses a 0–255 scale, so 75 dims a disabled button.
         */
        const val IMAGEBUTTON_OPACITY_DISABLED = 75
        const val IMAGEBUTTON_OPACITY_OPAQUE = 255
    }

    /**
     * Init click listener
     */
    private fun initializeListeners() {
        imageButtonSwitchRight.setOnClickListener {
            clickOnSwitchRight()
        }
        imageButtonSwitchLeft.setOnClickListener {
            clickOnSwitchLeft()
        }
    }

    /**
     * Update selection value when user clicks on left button
     */
    private fun clickOnSwitchLeft() {
        // Steps one item back; once a state is set, refreshButtonEnabledState disables this button
        // at index 0.
        val newSelection = currentSelection - 1
        newSelection.coerceIn(0, maxOf(uiState.data.size - 1, 0))

        if (currentSelection == newSelection) return

        setNewSelection(newSelection)
    }

    /**
     * Update selection value when user clicks on right button
     */
    private fun clickOnSwitchRight() {
        // Steps one item forward; once a state is set, the right button is disabled at the last
        // index.
        val newSelection = currentSelection + 1
        newSelection.coerceIn(0, maxOf(uiState.data.size - 1, 0))

        if (currentSelection == newSelection) return

        setNewSelection(newSelection)
    }

    /**
     * Update current selection
     *
     * @param selectedId New selection
     */
    private fun setNewSelection(selectedId: Int) {
        currentSelection = selectedId
        // With no items the text is cleared, both buttons are disabled at index 0 (0 < -1 and 0 >
        // 0 are false), and the listener is not called.
        if (uiState.data.isEmpty()) {
            textViewValue.text = ""
            refreshButtonEnabledState()
            return
        }
        // Throws if the index is outside data, so defaultIndexSelection must be a valid index.
        val item = uiState.data[currentSelection]
        textViewValue.text = item.description
        refreshButtonEnabledState()

        onItemSelectedListener?.onItemSelected(item)
    }

    /**
     * Update current selection state
     */
    private fun refreshButtonEnabledState() {
        // Example: with 3 items and selection 2, right is disabled because 2 < 2 is false, and
        // left is enabled.
        val enableRight = (currentSelection < uiState.data.size - 1)
        val enableLeft = (currentSelection > 0)

        setImageButtonState(imageButtonSwitchLeft, enableLeft)
        setImageButtonState(imageButtonSwitchRight, enableRight)
    }

    private fun setImageButtonState(imageButton: ImageButton, isEnabled: Boolean) {
        imageButton.isEnabled = isEnabled
        imageButton.imageAlpha = if (isEnabled) IMAGEBUTTON_OPACITY_OPAQUE else IMAGEBUTTON_OPACITY_DISABLED
    }

    /**
     * Updates UiState calling this method
     *
     * @param uiState Data to set as new UiState of this componenet
     */
    fun setUiState(uiState: HeraSpinnerUiState) {
        this.uiState = uiState
        // Resets to the default index and drops the previous selection; attach the listener first
        // to receive this initial item.
        setNewSelection(uiState.defaultIndexSelection)
    }

    /**
     * Attaches a listener to current component
     *
     * @param listener Listener to attach
     */
    fun setOnItemSelectedListener(listener: OnItemSelected) {
        onItemSelectedListener = listener
    }

    fun interface OnItemSelected {
        fun onItemSelected(item: HeraSpinnerValue)
    }
}
