/*
 * A card view that fills itself from one state object passed to configure. Title, description and
 * info text go into the bound views, and each view is hidden when its value is null. The step list
 * is handed to the nested steps view, and a comma-joined accessibility description is built from
 * the same state.
 */
package it.eldato.app.uikit.components.card.supply.steps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import it.eldato.app.uikit.components.card.supply.steps.uiState.HeraCardStepsUiState
import it.eldato.app.uikit.databinding.HeraCardStepsBinding

open class HeraCardSteps @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Inflated once at construction into this view, so configure can be called repeatedly and only
     * rewrites the existing child views.
     */
    private val binding = HeraCardStepsBinding.inflate(LayoutInflater.from(context), this)

    fun configure(uiState: HeraCardStepsUiState) {
        setupTitle(uiState.title)
        setupDescription(uiState.description)
        setInfo(uiState.info)
        setSteps(uiState.stepsUiState)
        contentDescription = buildContentDescription(uiState)
    }

    private fun setupTitle(title: CharSequence?) {
        binding.title.text = title
        binding.title.isVisible = title != null
    }

    private fun setupDescription(description: CharSequence?) {
        binding.description.text = description
        binding.description.isVisible = description != null
    }

    private fun setInfo(info: CharSequence?) {
        binding.info.text = info
        binding.info.isVisible = info != null
        // The info icon follows the info text's visibility, so both appear or disappear together.
        binding.imageInfo.isVisible = info != null
    }

    private fun setSteps(uiState: HeraStepsViewUiState) {
        binding.heraStepsView.setUiState(uiState)
    }

    private fun buildContentDescription(uiState: HeraCardStepsUiState): String {

        val title = uiState.title ?: ""
        val description = uiState.description ?: ""
        val stepsDescription: CharSequence = buildStepsContentDescription(uiState.stepsUiState)
        val info = uiState.info ?: ""

        // Separators stay even for empty parts: title "A", no description, no completed step and
        // info "B" give "A, , , B".
        return "$title, $description, $stepsDescription, $info"
    }

    // Describes the last completed step, or nothing if none is completed.
    private fun buildStepsContentDescription(steps: HeraStepsViewUiState): CharSequence {
        // For steps completed as [true, true, false], findLast picks the second step, so only that
        // step's title and description are read.
        return steps.subItemList.findLast { it.isCompleted }?.let { step ->
            "${step.title}, ${step.description}"
        } ?: ""
    }

    fun setReadAllContentForAccessibility() {
        // Pairs with the content description set in configure by letting the whole card take focus
        // as one element.
        isFocusable = true
    }
}
