/*
 * A card view that draws a rounded, bordered background with uniform padding once at construction,
 * then renders each HeraMessageActionCardUiState passed to setUiState. Each optional text is shown
 * only when non-null. Exactly one of the two action buttons is shown, chosen by the button style.
 * A lone title or lone message gets a minimum height. The click listener and enabled flag are set
 * on both buttons, so they still apply whichever style a later state picks.
 */
package it.eldato.app.uikit.components.card.message.action

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState
import it.eldato.app.uikit.databinding.HeraCardMessageActionBinding

open class HeraMessageActionCard : ConstraintLayout {

    /**
     * Property initializers run in declaration order before the init block, so binding and both
     * button references already exist when setupLayout runs.
     */
    private val binding = HeraCardMessageActionBinding.inflate(LayoutInflater.from(context), this)
    private val buttonActionSecondary = binding.buttonActionSecondary
    private val buttonActionPrimary = binding.buttonActionPrimary

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle)

    init {
        setupLayout()
    }

    private fun setupLayout() {
        binding.root.setBackgroundResource(R.drawable.bg_white_rounded_stroke_gray)
        resources.getDimensionPixelSize(R.dimen.spacing_4).let { spacing ->
            setPadding(spacing, spacing, spacing, spacing)
        }
    }

    /**
     * Every call overwrites text, visibility and button choice from the new state, so a reused
     * card shows no text or button left over from the previous state.
     */
    fun setUiState(uiState: HeraMessageActionCardUiState) {
        setupMessage(uiState.message)
        setupHeader(uiState.header)
        setupTitle(uiState.title)
        setupFooter(uiState.footer)
        setupButton(uiState.actionButton, uiState.buttonStyle)
        setTitleAndMessageMinHeight(uiState)
    }

    /**
     * Only applies when header and footer are both null and exactly one of title and message is
     * present. For example, with title null and message "Hi" the message gets the secondary
     * button's min height, with title "Hi" and message null the title gets it, and with both
     * present nothing changes.
     */
    private fun setTitleAndMessageMinHeight(uiState: HeraMessageActionCardUiState) {
        val headerOrFooterExist = uiState.header != null || uiState.footer != null
        if (!headerOrFooterExist) {
            val titleIsGone = uiState.title == null
            // A blank message is still shown by setupMessage, which checks only for null, but it
            // does not get the min height here.
            val messageExists = uiState.message != null && uiState.message.isNotBlank()
            if (titleIsGone && messageExists) {
                binding.textViewMessage.minHeight =
                    resources.getDimension(R.dimen.hera_button_secondary_min_height).toInt()
                return
            }
            val titleExists = uiState.title != null && uiState.title.isNotBlank()
            val messageIsGone = uiState.message == null
            if (titleExists && messageIsGone) {
                binding.textViewTitle.minHeight =
                    resources.getDimension(R.dimen.hera_button_secondary_min_height).toInt()
            }
        }
    }

    private fun setupMessage(message: CharSequence?) {
        binding.textViewMessage.isVisible = message != null
        binding.textViewMessage.text = message
    }

    private fun setupHeader(header: CharSequence?) {
        binding.textViewHeader.isVisible = header != null
        binding.textViewHeader.text = header
    }

    private fun setupTitle(title: CharSequence?) {
        binding.textViewTitle.isVisible = title != null
        binding.textViewTitle.text = title
    }

    private fun setupFooter(footer: CharSequence?) {
        binding.textViewFooter.isVisible = footer != null
        binding.textViewFooter.text = footer
    }

    private fun setupButton(
        actionButton: String,
        buttonStyle: HeraMessageActionCardUiState.ButtonStyle,
    ) {
        when (buttonStyle) {
            HeraMessageActionCardUiState.ButtonStyle.PRIMARY -> setupButtonPrimary(actionButton)
            HeraMessageActionCardUiState.ButtonStyle.SECONDARY -> setupButtonSecondary(actionButton)
        }
    }

    /**
     * The other button is hidden first, so switching style from an earlier state never leaves both
     * buttons visible.
     */
    private fun setupButtonPrimary(actionButton: String) {
        buttonActionSecondary.isVisible = false
        buttonActionPrimary.isVisible = true
        buttonActionPrimary.text = actionButton
    }

    private fun setupButtonSecondary(actionButton: String) {
        buttonActionPrimary.isVisible = false
        buttonActionSecondary.isVisible = true
        buttonActionSecondary.text = actionButton
    }

    /**
     * Both buttons share the listener, so clicks work whichever style the current state selected;
     * passing null removes it from both.
     */
    fun setActionButtonOnClickListener(listener: View.OnClickListener?) {
        buttonActionPrimary.setOnClickListener(listener)
        buttonActionSecondary.setOnClickListener(listener)
    }

    fun setActionButtonEnabled(enabled: Boolean) {
        buttonActionPrimary.isEnabled = enabled
        buttonActionSecondary.isEnabled = enabled
    }
}
