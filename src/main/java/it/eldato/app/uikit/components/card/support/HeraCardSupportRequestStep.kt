/*
 * Shows one request step as a label and value row with a status icon and an optional edit button.
 * setUiState tints the icon by completion state and shows the edit button only for editable steps.
 * Taps on that button go to onModifyClicked, which is read on each click and so can be set at any
 * time.
 */
package it.eldato.app.uikit.components.card.support

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.imageview.setImageTint

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.databinding.HeraCardSupportRequestStepBinding

class HeraCardSupportRequestStep @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HeraCardSupportRequestStepBinding.inflate(context.inflater, this)

    /**
     * When null, taps on the modify icon do nothing.
     */
    var onModifyClicked: OnModifyClicked? = null

    init {
        init()
    }

    fun setUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.imageViewModify.isVisible = uiState.isEditable
        // Completed steps get the success tint; all others get the gray one.
        binding.imageViewIcon.setImageTint(
            if (uiState.isCompleted) {
                R.color.system_success
            } else {
                R.color.grayscale_gray_3
            }
        )
        binding.textViewLabel.text = uiState.keyValueUiState.label
        binding.textViewValue.text = uiState.keyValueUiState.value
    }

    private fun init() {
        with(binding.root) {
            setBackgroundResource(R.drawable.bg_detail_card)
            // Padding is applied to this view itself, while the background goes on binding.root.
            val padding = this@HeraCardSupportRequestStep.resources.getDimensionPixelSize(R.dimen.spacing_4)
            this@HeraCardSupportRequestStep.setPadding(padding, padding, padding, padding)
        }
        // Stays hidden until a state marks the step editable.
        binding.imageViewModify.isVisible = false
        binding.imageViewModify.setOnClickListener {
            onModifyClicked?.onModifyClicked()
        }
    }

    /**
     * As a fun interface it lets a Kotlin lambda be assigned directly to onModifyClicked.
     */
    fun interface OnModifyClicked {
        fun onModifyClicked()
    }
}
