/*
 * Shows an image, a description and an optional link button, inflated once at construction. The
 * init block first fills the content from the XML attributes and then hooks the button click to
 * the stored listener. setUiState later replaces the image content description and the
 * description, then shows the button with new text for WithAction or hides it for WithoutAction.
 * The image itself comes only from XML, and the listener is read at click time.
 */
package it.eldato.app.uikit.components.banner.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.loyalty.uiState.HeraLoyaltyProposalCardUiState
import it.eldato.app.uikit.databinding.HeraLoyaltyProposalCardBinding

class HeraLoyaltyProposalCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Property initializers run in declaration order before the init block, so the binding and
     * view fields already exist when init uses them.
     */
    private val binding = HeraLoyaltyProposalCardBinding.inflate(LayoutInflater.from(context), this)

    private val titleImageView: ImageView = binding.imageViewTitle

    private val descriptionTextView: TextView = binding.textViewDescription

    private val linkButton: Button = binding.buttonLink

    private var onActionClick: OnActionClick? = null

    /**
     * This must stay below the field declarations; moved above them, it would touch views that
     * have not yet been assigned.
     */
    init {
        initStyledAttributes(attrs = attrs)
        initBehavior()
    }

    fun setUiState(uiState: HeraLoyaltyProposalCardUiState) {
        titleImageView.contentDescription = uiState.imageContentDescription
        descriptionTextView.text = uiState.description
        setupLinkButton(uiState)
    }

    private fun setupLinkButton(uiState: HeraLoyaltyProposalCardUiState) {
        when (uiState) {
            is HeraLoyaltyProposalCardUiState.WithAction -> setupLinkButtonWithAction(uiState)
            is HeraLoyaltyProposalCardUiState.WithoutAction -> setupLinkButtonWithoutAction()
        }
    }

    private fun setupLinkButtonWithAction(uiState: HeraLoyaltyProposalCardUiState.WithAction) {
        linkButton.isVisible = true
        linkButton.text = uiState.actionText
    }

    private fun setupLinkButtonWithoutAction() {
        // Hiding keeps the old text, which is overwritten the next time a WithAction state shows
        // the button.
        linkButton.isVisible = false
    }

    /**
     * With null attrs, or with an attribute left unset, the getters return null. The image is then
     * cleared and the texts are set empty.
     */
    private fun initStyledAttributes(attrs: AttributeSet? = null) {
        val styledAttributes = context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.HeraBannerFidelity, 0, 0)

        // The finally block recycles the TypedArray even if a read throws; it must not be used
        // after recycle.
        try {
            val image = styledAttributes.getDrawable(R.styleable.HeraBannerFidelity_image)
            val contentDescription = styledAttributes.getString(R.styleable.HeraBannerFidelity_imageContentDescription)
            val description = styledAttributes.getString(R.styleable.HeraBannerFidelity_description)
            val action = styledAttributes.getString(R.styleable.HeraBannerFidelity_action)
            titleImageView.setImageDrawable(image)
            titleImageView.contentDescription = contentDescription
            descriptionTextView.text = description
            linkButton.text = action
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun initBehavior() {
        linkButton.setOnClickListener {
            onActionClick?.onActionClicked()
        }
    }

    /**
     * Accepts only a non-null listener, so a listener can be replaced but not cleared.
     */
    fun setOnActionClick(onActionClick: OnActionClick) {
        this.onActionClick = onActionClick
    }

    /**
     * As a fun interface it can be passed as a lambda, for example setOnActionClick { ... }.
     */
    fun interface OnActionClick {
        fun onActionClicked()
    }
}
