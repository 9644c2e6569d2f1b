/*
 * Draws a horizontal row of step markers from a ProgressStepsUiState. Each setUiState call clears
 * the row and rebuilds one view per step, giving the current step a different size and drawable
 * from the others. totalSteps and currentStep are stored before the rebuild because the margin
 * helpers read totalSteps while the views are created.
 */
package it.eldato.app.uikit.components.progressIndicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.ey.androidutils.ui.view.updateMargins
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.progressIndicator.uiState.ProgressStepsUiState

open class ProgressSteps @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var totalSteps: Int = 0
    private var currentStep: Int = 0

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    fun setUiState(uiState: ProgressStepsUiState) {
        totalSteps = uiState.totalSteps
        currentStep = uiState.currentStep
        addSteps()
    }

    private fun addSteps() {
        // Clearing first keeps repeated setUiState calls from stacking rows.
        removeAllSteps()
        // Steps are 0-based: with totalSteps 4 and currentStep 1, the second marker is current. A
        // currentStep outside 0 until totalSteps highlights no marker, and a totalSteps of 0 or
        // less leaves the row empty.
        repeat(totalSteps) { step ->
            if(step == currentStep) {
                createCurrentStep(step)
            } else {
                createNotCurrentStep(step)
            }
        }
    }

    private fun removeAllSteps() = removeAllViews()

    private fun createNotCurrentStep(step: Int) {
        this.addView(
            View(context).apply {
                layoutParams = LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.progress_steps_not_current_step_size),
                    resources.getDimensionPixelSize(R.dimen.progress_steps_not_current_step_size)
                )
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_gray_circle,
                    null
                )
                updateMargins(
                    left = updateLeftMargin(step),
                    right = updateRightMargin(step),
                )
            }
        )
    }

    private fun createCurrentStep(step: Int) {
        this.addView(
            View(context).apply {
                layoutParams = LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.progress_steps_current_step_width),
                    resources.getDimensionPixelSize(R.dimen.progress_steps_current_step_height)
                )
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_gradient_progress_steps,
                    null
                )
                updateMargins(
                    left = updateLeftMargin(step),
                    right = updateRightMargin(step),
                )
            }
        )
    }

    /**
     * Only inner gaps get spacing. Each marker has spacing_1 on both sides except the first
     * marker's left and the last marker's right, so neighbours sit two spacing_1 apart and the row
     * has no outer margin.
     */
    private fun updateLeftMargin(position: Int): Int {
        if(position == 0) return 0
        return resources.getDimensionPixelSize(R.dimen.spacing_1)
    }

    /**
     * Uses the stored totalSteps, so with 3 steps the marker at index 2 gets no right margin.
     */
    private fun updateRightMargin(position: Int): Int {
        if(position == totalSteps-1) return 0
        return resources.getDimensionPixelSize(R.dimen.spacing_1)
    }
}
