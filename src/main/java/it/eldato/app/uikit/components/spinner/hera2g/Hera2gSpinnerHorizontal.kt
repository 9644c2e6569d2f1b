/*
 * Shows one HeraSpinnerValue description at a time between left and right arrow buttons.
 * setUiState stores the list, shows or hides the arrows and applies the default index, and the
 * arrow click handlers move the index by one. Both paths go through setNewSelection, which updates
 * the label, refreshes the arrows' enabled look and notifies the listener.
 */
package it.eldato.app.uikit.components.spinner.hera2g

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.spinner.HeraSpinnerHorizontal
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerUiState
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerValue
import it.eldato.app.uikit.databinding.Hera2gSpinnerHorizontalBinding
import kotlin.math.max

class Hera2gSpinnerHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout directly into this ConstraintLayout, so the bound views are children of
     * this view.
     */
    private val binding: Hera2gSpinnerHorizontalBinding =
        Hera2gSpinnerHorizontalBinding.inflate(LayoutInflater.from(context), this)

    private val textViewValue: TextView = binding.spinnerSelectedWeek
    private val imageButtonSwitchLeft: ImageButton = binding.imageButtonSwitchLeft
    private val imageButtonSwitchRight: ImageButton = binding.imageButtonSwitchRight

    /**
     * Holds an empty list with default index 0 until setUiState replaces it.
     */
    private var uiState: HeraSpinnerUiState = HeraSpinnerUiState(0, emptyList())

    /**
     * Index into uiState.data of the shown item; only setNewSelection changes it.
     */
    private var currentSelection: Int = 0

    private var onItemSelectedListener: HeraSpinnerHorizontal.OnItemSelected? = null

    init {
        initializeListeners()
    }

    private fun initializeListeners() {
        imageButtonSwitchRight.setOnClickListener { clickOnSwitchRight() }
        imageButtonSwitchLeft.setOnClickListener { clickOnSwitchLeft() }
    }

    private fun clickOnSwitchLeft() {
        val newSelection = currentSelection - 1
        newSelection.coerceIn(0, max(uiState.data.size - 1, 0))
        if (currentSelection == newSelection) {
            return
        }
        setNewSelection(newSelection)
    }

    private fun clickOnSwitchRight() {
        val newSelection = currentSelection + 1
        newSelection.coerceIn(0, max(uiState.data.size - 1, 0))
        if (currentSelection == newSelection) {
            return
        }
        setNewSelection(newSelection)
    }

    /**
     * For a non-empty list, selectedId must lie inside uiState.data, because the item is looked up
     * by index without a check.
     */
    private fun setNewSelection(selectedId: Int) {
        currentSelection = selectedId

        // With no items, the label is blanked and the listener is not called; at index 0, both
        // arrows end up disabled.
        if (uiState.data.isEmpty()) {
            textViewValue.text = ""
            refreshButtonEnabledState()
            return
        }

        val value = uiState.data[currentSelection]
        textViewValue.text = value.description
        refreshButtonEnabledState()
        // Fires on every applied selection, including the one made by setUiState, so the listener
        // also receives the default item.
        onItemSelectedListener?.onItemSelected(value)
    }

    /**
     * With three items, index 0 enables only right, index 1 enables both and index 2 enables only
     * left; a single item disables both.
     */
    private fun refreshButtonEnabledState() {
        val isRightEnabled = currentSelection < uiState.data.size - 1
        val isLeftEnabled = currentSelection > 0

        setImageButtonState(imageButtonSwitchLeft, isLeftEnabled)
        setImageButtonState(imageButtonSwitchRight, isRightEnabled)
    }

    private fun setImageButtonState(imageButton: ImageButton, isEnabled: Boolean) {
        imageButton.isEnabled = isEnabled
        imageButton.imageAlpha = if (isEnabled) IMAGEBUTTON_OPACITY_OPAQUE else IMAGEBUTTON_OPACITY_DISABLED
    }

    fun setUiState(uiState: HeraSpinnerUiState) {
        this.uiState = uiState

        // Exactly one item hides both arrows; an empty list or two or more items keeps them
        // visible and relies on the enabled state at the ends.
        if (uiState.data.size == 1) {
            binding.imageButtonSwitchLeft.visibility = GONE
            binding.imageButtonSwitchRight.visibility = GONE
        } else {
            binding.imageButtonSwitchLeft.visibility = VISIBLE
            binding.imageButtonSwitchRight.visibility = VISIBLE
        }

        setNewSelection(uiState.defaultIndexSelection)
    }

    fun setOnItemSelectedListener(listener: HeraSpinnerHorizontal.OnItemSelected) {
        this.onItemSelectedListener = listener
    }

    interface OnItemSelected {
        fun onItemSelected(item: HeraSpinnerValue)
    }

    companion object {
        /**
         * Alpha values for ImageButton.imageAlpha on the 0 to 255 scale, where 255 is fully
         * opaque.
         */
        const val IMAGEBUTTON_OPACITY_DISABLED = 75
        const val IMAGEBUTTON_OPACITY_OPAQUE = 255
    }
}
