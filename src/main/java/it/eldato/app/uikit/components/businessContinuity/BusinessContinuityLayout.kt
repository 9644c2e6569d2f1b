package it.eldato.app.uikit.components.businessContinuity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState

/**
 * A view group component that manages the display of content alongside business continuity messages.
 * This component handles the visibility and positioning of content and error messages based on
 * business continuity states.
 *
 * The layout consists of:
 * 1. A single content child view (provided via XML)
 * 2. A business continuity message card
 *
 * Layout Behavior:
 *
 * [ContentBehaviorOnBusinessContinuity] controls visibility based on business continuity state:
 * - [SHOW_CONTENT]: Shows the content only during business continuity, always hides the error message
 * - [HIDE_CONTENT]: Hides the content during business continuity, always hides the error message
 * - [SHOW_BOTH]: Always shows the content, shows the error message during business continuity
 * - [MESSAGE_ONLY]: During business continuity shows only the error message, otherwise only the content
 * - Default when inflated from XML is [SHOW_BOTH], otherwise [MESSAGE_ONLY]
 *
 * [MessagePosition] controls the relative order of the children views (content and error) within the layout:
 * - [ABOVE]: Places error message above the content (default)
 * - [BELOW]: Places error message below the content
 */

class BusinessContinuityLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var contentView: View? = null
    private var errorView: BusinessContinuityMessageCard = BusinessContinuityMessageCard(context)

    enum class MessagePosition(val value: Int) {
        ABOVE(0), BELOW(1);

        companion object {
            /**
             * Unknown values fall back to ABOVE.
             */
            fun fromInt(value: Int) = entries.find { it.value == value } ?: ABOVE
        }
    }

    /**
     * Enum defining how content should behave during business continuity states
     */
    enum class ContentBehaviorOnBusinessContinuity(val value: Int) {
        SHOW_CONTENT(0),
        HIDE_CONTENT(1),
        SHOW_BOTH(2),
        MESSAGE_ONLY(3);

        companion object {
            /**
             * Unknown values fall back to SHOW_BOTH, which is the same as the XML default.
             */
            fun fromInt(value: Int) = entries.find { it.value == value } ?: SHOW_BOTH
        }
    }

    /**
     * Applies only when the layout is built in code. XML inflation overwrites it in
     * parseAttributes, where the default is SHOW_BOTH.
     */
    private var _contentBehavior = ContentBehaviorOnBusinessContinuity.MESSAGE_ONLY
    var contentBehavior: ContentBehaviorOnBusinessContinuity
        get() = _contentBehavior
        set(value) {
            _contentBehavior = value
            updateVisibility()
        }

    private var _messagePosition = MessagePosition.ABOVE
    var messagePosition: MessagePosition
        get() = _messagePosition
        set(value) {
            // Skipping an unchanged value avoids removing and re-adding both children.
            if (value != _messagePosition) {
                _messagePosition = value
                // Children must be reordered before visibility is reapplied.
                arrangeChildOrder()
                updateVisibility()
            }
        }

    /**
     * Every assignment reapplies visibility, even when the value is unchanged.
     */
    var isOnBusinessContinuity: Boolean = false
        set(value) {
            field = value
            updateVisibility()
        }

    private val visibilityHandler = VisibilityStateHandler()
    
    init {
        orientation = VERTICAL
        parseAttributes(attrs)
    }
    private fun parseAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(
                it, R.styleable.BusinessContinuityLayout, 0, 0
            ).apply {
                // Backing fields are set directly: the child views don't exist yet
                _contentBehavior = ContentBehaviorOnBusinessContinuity.fromInt(
                    getInt(
                        R.styleable.BusinessContinuityLayout_contentBehaviorOnBusinessContinuity,
                        ContentBehaviorOnBusinessContinuity.SHOW_BOTH.value
                    )
                )
                _messagePosition = MessagePosition.fromInt(
                    getInt(
                        R.styleable.BusinessContinuityLayout_messagePosition,
                        MessagePosition.ABOVE.value
                    ))
                // The TypedArray must be recycled once both attributes are read.
                recycle()
            }
        }
    }
    /**
     * This runs after the XML children have been added, so the single content child can be taken
     * here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        validateSingleChild()
        initContentAndErrorViews()
        arrangeChildOrder()
        updateVisibility()
    }

    private fun validateSingleChild() {
        // Throws IllegalStateException when there are zero children or more than one.
        check(childCount == 1) {
            "BusinessContinuityViewGroup require exactly 1 child (the content)"
        }
    }

    private fun initContentAndErrorViews() {
        contentView = getChildAt(0)
        // The content is held in contentView and re-added next to the card by arrangeChildOrder.
        removeView(contentView)
        errorView = BusinessContinuityMessageCard(context)
    }

    private fun arrangeChildOrder() {
            // Everything is cleared first, because addView throws for a child that already has a
            // parent.
            removeAllViews()

            when (messagePosition) {
                MessagePosition.ABOVE -> {
                    addView(errorView)
                    addView(contentView)
                }
                MessagePosition.BELOW -> {
                    addView(contentView)
                    addView(errorView)
                }
            }

    }

    private fun updateVisibility() {
        // contentView may be null here. The handler then only updates the card.
        visibilityHandler.applyVisibility(contentBehavior, isOnBusinessContinuity, contentView, errorView)
    }

    fun setErrorUiState(uiState: BusinessContinuityCardUiState) {
        errorView.setUiState(uiState)
    }

    /**
     * A null state leaves the card's previous message untouched and only clears the flag. A
     * non-null state sets the text before the flag flips, so the card shows the new message when
     * it appears.
     */
    fun showErrorUiState(uiState : BusinessContinuityCardUiState?) {
        uiState?.let { setErrorUiState(uiState) }
        isOnBusinessContinuity = uiState != null
    }
}
