/*
 * Rebuilds this layout from a HeraFeedbackUiState on every setUiState call. Each call clears the
 * current children, inflates either the plain or the card layout into this view and sets the
 * matching background. It then fills the message, wires the like and dislike buttons to the
 * listener and checks the given reaction. Every view lookup uses !!, so both layouts need the
 * message text view, both radio buttons and the radio group, or the call throws.
 */
package it.eldato.app.uikit.components.banner.feedback

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.ey.androidutils.context.inflater
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.feedback.uiState.HeraFeedbackUiState
import it.eldato.app.uikit.components.banner.feedback.uiState.HeraFeedbackUiState.Reaction
import it.eldato.app.uikit.components.banner.feedback.uiState.HeraFeedbackUiState.Type
import it.eldato.app.uikit.databinding.HeraFeedbackCardBinding
import it.eldato.app.uikit.databinding.HeraFeedbackPlainBinding

class HeraFeedback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    fun setUiState(uiState: HeraFeedbackUiState) {
        // Without this, repeated calls would stack layouts, and findViewById would return the
        // first match, which could be a stale view.
        removeAllViews()
        when (uiState.type) {
            Type.PLAIN -> {
                HeraFeedbackPlainBinding.inflate(context.inflater, this)
                setBackgroundResource(R.drawable.bg_feedback_plain)
            }

            Type.CARD -> {
                HeraFeedbackCardBinding.inflate(context.inflater, this)
                setBackgroundResource(R.drawable.bg_feedback_card)
            }
        }
        // These steps must run after inflation, because each one finds views in the layout that
        // was just inflated.
        initializeTitle(uiState)
        initializeFeedbackActions()
        setGivenReaction(uiState)
    }

    /**
     * The listener is read only when a button is clicked, so it can be set before or after
     * setUiState.
     */
    var onActionClick: OnActionClick? = null

    private fun initializeTitle(uiState: HeraFeedbackUiState) {
        findViewById<TextView>(R.id.textViewMessage)!!.text = uiState.message
    }

    private fun initializeFeedbackActions() {
        // The click listener runs on top of the radio button's own checking, so the button becomes
        // checked without any state update from here.
        findViewById<RadioButton>(R.id.radioButtonFeedbackLike)!!.setOnClickListener {
            onActionClick?.onActionLike()
        }
        findViewById<RadioButton>(R.id.radioButtonFeedbackDislike)!!.setOnClickListener {
            onActionClick?.onActionDislike()
        }
    }

    private fun setGivenReaction(uiState: HeraFeedbackUiState) {
        when (uiState.givenReaction) {
            // NONE leaves no button checked. LIKE and DISLIKE check their button but do not touch
            // enabled state.
            Reaction.NONE -> resetSelectionState()
            Reaction.LIKE -> findViewById<RadioButton>(R.id.radioButtonFeedbackLike)!!.isChecked = true
            Reaction.DISLIKE -> findViewById<RadioButton>(R.id.radioButtonFeedbackDislike)!!.isChecked = true
        }
    }

    /**
     * This is public so callers can undo a selection. It clears the group's check and re-enables
     * every direct child, including children disabled elsewhere.
     */
    fun resetSelectionState() {
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroupFeedback)!!
        radioGroup.clearCheck()
        radioGroup.children.forEach {
            it.isEnabled = true
        }
    }

    /**
     * Each method is called on a click of its radio button, even if that button is already
     * checked.
     */
    interface OnActionClick {
        fun onActionLike()

        fun onActionDislike()
    }
}
