package it.eldato.app.uikit.components.hourSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.uikit.components.calendar.utils.HourSelection
import it.eldato.app.uikit.components.hourSelector.uiState.HourSelectorUiState
import it.eldato.app.uikit.databinding.Hera2gHourSelectorBinding

/**
 * The hour step of a discount band: icon, title and description, a selector that opens the hour
 * picker, an info box and a confirm button. The chosen band is shown through
 * updateSelectedHourBand; hourSelectionEmpty shows the error under the selector.
 */
class HourSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = Hera2gHourSelectorBinding.inflate(LayoutInflater.from(context), this)

    fun setUiState(uiState: HourSelectorUiState) = with(binding) {
        mainIcon.setImageResource(uiState.icon)
        title.text = uiState.title
        description.setTextOrHide(uiState.description)
        selectorTextHeader.text = uiState.selectorText
        selectorTextHeader.isVisible = false
        selectorText.text = uiState.selectorText
        hourErrorMessage.isVisible = false
        infoText.text = uiState.infoText
        infoTextBox.isVisible = uiState.showInfoBox && uiState.infoText != null
        saveButton.text = uiState.buttonText
        hourSelector.isEnabled = uiState.isEditable
        rightImage.isVisible = uiState.isEditable
        saveButton.isEnabled = uiState.isEditable
        hourSelector.setOnClickListener { uiState.onClickSelector() }
        saveButton.setOnClickListener { uiState.onClickButton() }
    }

    /**
     * Shows the picked band as "start - end" (only the start while the end is missing) and moves
     * the selector's prompt above it.
     */
    fun updateSelectedHourBand(hourSelection: HourSelection) = with(binding) {
        selectorText.text = hourSelection.endHour
            ?.let { "${hourSelection.startHour} - $it" }
            ?: hourSelection.startHour.toString()
        selectorTextHeader.isVisible = true
        hourErrorMessage.isVisible = false
    }

    fun hourSelectionEmpty() {
        binding.hourErrorMessage.isVisible = true
    }
}
