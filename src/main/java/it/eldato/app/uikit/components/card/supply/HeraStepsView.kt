/*
 * Renders a vertical list of step rows, one for each entry of a HeraStepsViewUiState, each
 * inflated from HeraCardStepsSubitemBinding. setUiState clears the layout and rebuilds every row,
 * so it can be called again with a new state without rows piling up. createSubItem binds the
 * title, the optional description and any per-step style overrides, and setupIcon picks the status
 * icon, its tint and its size. In the layout editor the view fills itself with two sample steps.
 */
package it.eldato.app.uikit.components.card.supply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.dpToPx
import com.ey.androidutils.ui.view.imageview.setImageTint
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.supply.steps.HeraStepsViewUiState
import it.eldato.app.uikit.databinding.HeraCardStepsSubitemBinding

class HeraStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        // Orientation is set before the edit-mode preview adds rows, so those rows stack
        // vertically.
        orientation = VERTICAL
        setupEditModeIfNeeded()
    }

    fun setUiState(uiState: HeraStepsViewUiState) {
        // Rows from any earlier state are dropped here. An empty subItemList leaves the view
        // empty, and last() is then never reached.
        removeAllViews()

        uiState.subItemList.forEach { subItem ->
            val isLast = subItem == uiState.subItemList.last()
            createSubItem(subItem, isLast)
        }
    }

    private fun createSubItem(step: HeraStepsViewUiState.Step, isLastItem: Boolean) {
        // The row is inflated without attaching it, so the addView at the end appends rows in list
        // order.
        val binding = HeraCardStepsSubitemBinding.inflate(LayoutInflater.from(context), this, false)

        binding.textViewTitle.text = step.title
        // Each style field is applied only when present; a null stepStyle keeps the layout's own
        // appearance.
        step.stepStyle?.titleStyle?.let { binding.textViewTitle.setTextAppearance(it) }
        step.stepStyle?.titleColor?.let { binding.textViewTitle.setTextColor(it) }
        step.stepStyle?.titleGravity?.let { binding.textViewTitle.gravity = it }
        step.stepStyle?.titleAllCaps?.let { binding.textViewTitle.isAllCaps = it }
        binding.textViewDescription.apply {
            text = step.description
            isVisible = step.description != null
        }

        setupIcon(binding, step)

        if (isLastItem) {
            // INVISIBLE rather than GONE keeps the row's space and hides only the line below the
            // final step.
            binding.viewDottedLine.visibility = View.INVISIBLE
        }

        addView(binding.root)
    }

    private fun setupIcon(
        subItemsBinding: HeraCardStepsSubitemBinding,
        step: HeraStepsViewUiState.Step
    ) {
        subItemsBinding.imageviewStatus.setImageResource(
            step.icon ?: R.drawable.ic_alert_success
        )
        // Tint precedence: an explicit iconTint wins. Otherwise completed steps get system_success
        // and pending ones get grayscale_gray_3.
        subItemsBinding.imageviewStatus.setImageTint(
            step.iconTint
                ?: if (step.isCompleted) R.color.system_success
                else R.color.grayscale_gray_3
        )
        step.stepStyle?.iconSizeDp?.let { iconSize ->
            subItemsBinding.imageviewStatus.setIconSize(iconSize)
        }
    }

    /**
     * Overwrites the width and height of the inflated layout params with the dp size converted to
     * pixels, e.g. 24 dp on a 3x density screen gives 72 px. It then requests a new layout pass so
     * the change takes effect.
     */
    private fun ImageView?.setIconSize(iconSize: Int) {
        this?.let {
            it.layoutParams = it.layoutParams.apply {
                width = iconSize.dpToPx
                height = iconSize.dpToPx
            }
            it.requestLayout()
        }
    }

    private fun setupEditModeIfNeeded() {
        // isInEditMode is true only in the layout preview, so real screens start empty until
        // setUiState is called.
        if (isInEditMode) {
            setUiState(
                HeraStepsViewUiState(
                    listOf(
                        HeraStepsViewUiState.Step(
                            title = "Step 1 Title",
                            description = "Step 1 Description",
                            icon = R.drawable.ic_alert_success,
                            iconTint = R.color.system_success,
                            isCompleted = true,
                            stepStyle = null
                        ),
                        HeraStepsViewUiState.Step(
                            title = "Step 2 Title",
                            description = "Step 2 Description",
                            icon = R.drawable.ic_alert_success,
                            iconTint = R.color.system_success,
                            isCompleted = true,
                            stepStyle = null
                        )
                    )
                )
            )
        }
    }
}
