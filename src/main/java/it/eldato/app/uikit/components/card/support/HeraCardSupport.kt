/*
 * Renders a support card from a HeraCardSupportUiState. setUiState pushes each field to its view
 * and hides most optional views whose value is null. Sub-steps are rebuilt as inflated rows in
 * subItemsContainer on every call, so a new state replaces the old rows instead of adding to them.
 * The footer button forwards taps to the callback given to onClickActionButton, which can be set
 * before or after setUiState. Background and padding are fixed once at construction.
 */
package it.eldato.app.uikit.components.card.support

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ey.androidutils.context.inflater

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.detail.HeraDetailCard
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraCardSupportBinding
import it.eldato.app.uikit.databinding.HeraCardSupportSubitemBinding

class HeraCardSupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HeraCardSupportBinding.inflate(context.inflater, this)

    init {
        setBackgroundResource(R.drawable.bg_detail_card)
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_4)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Replaces any earlier listener; the button can only be tapped once setFooter has made the
     * footer visible.
     */
    fun onClickActionButton(actionCallback: HeraDetailCard.ActionCallback) {
        binding.buttonFooter.setOnClickListener {
            actionCallback.onAction()
        }
    }

    /**
     * Every call rewrites all parts of the card. Most null fields hide their view, but a null
     * title only clears the text.
     */
    fun setUiState(uiState: HeraCardSupportUiState) {
        setupRightResource(uiState.drawableRightResId)
        setupTitleResource(uiState.drawableTitleResId)
        setupProfileName(uiState.profileName)
        setupTitle(uiState.title)
        setupSource(uiState.source)
        setupSubtitle(uiState.subtitleKey, uiState.subtitleValue)
        setupStatus(uiState.status)
        setSubItems(uiState.subItemList)
        setFooter(uiState.footer)
    }

    private fun setupProfileName(text: CharSequence?) {
        // Null shows empty text and hides the whole container, not just the text view.
        binding.textViewProfileName.text = text ?: ""
        binding.containerProfileName.isVisible = text != null
    }

    private fun setupSubtitle(subtitleKey: CharSequence?, subtitleValue: CharSequence?) {
        binding.textViewSubtitleKey.isVisible = subtitleKey != null
        binding.textViewSubtitleKey.text = subtitleKey
        binding.textViewSubtitleValue.isVisible = subtitleValue != null
        binding.textViewSubtitleValue.text = subtitleValue
    }

    private fun setupSource(text: CharSequence?) {
        binding.textViewSource.isVisible = text != null
        binding.textViewSource.text = text
    }

    private fun setupTitleResource(@DrawableRes resId: Int?) {
        binding.imageViewTitleIcon.isVisible = resId != null
        // The image is set only for a non-null id; a hidden icon keeps whatever image it had
        // before.
        resId?.let { binding.imageViewTitleIcon.setImageResource(resId) }
    }

    private fun setupRightResource(@DrawableRes resId: Int?) {
        binding.imageViewRight.isVisible = resId != null
        resId?.let { binding.imageViewRight.setImageResource(resId) }
    }

    private fun setupTitle(text: CharSequence?) {
        binding.textViewTitle.text = text
    }

    private fun setupStatus(status: HeraTagUiState?) {
        binding.tagStatus.isVisible = status != null
        status?.let {
            binding.tagStatus.setUiState(status)
        }
    }

    /**
     * Clearing first keeps repeated setUiState calls from stacking old rows. isLastItem compares
     * each item by equality with the list's last element: with three steps, the first two show the
     * dotted line and the third does not. An empty list never calls last().
     */
    private fun setSubItems(subItemList: List<HeraCardSupportUiState.Step>) {
        clearSubItems()
        subItemList.forEachIndexed { _, item -> createSubItem(item, item == subItemList.last()) }
    }

    private fun createSubItem(subItem: HeraCardSupportUiState.Step, isLastItem: Boolean) {
        // The row is inflated without attaching and then added by hand at the end, so rows appear
        // in list order.
        with(
            HeraCardSupportSubitemBinding.inflate(
                context.inflater, binding.subItemsContainer, false
            )
        ) {
            textViewTitle.text = subItem.title
            textViewDescription.text = subItem.description
            textViewDescription.isVisible = subItem.description != null
            textViewOwner.text = subItem.owner
            textViewOwner.isVisible = subItem.owner != null
            imageviewStatus.setImageResource(subItem.icon)
            viewDottedLine.isVisible = isLastItem.not()
            // A null maxLines keeps the layout's own line limit for the description.
            subItem.maxLines?.let {
                textViewDescription.maxLines = it
            }
            binding.subItemsContainer.addView(root)
        }
    }

    private fun clearSubItems() {
        binding.subItemsContainer.removeAllViews()
    }

    /**
     * A null footer only hides the container; texts and icon from an earlier state stay set but
     * unseen.
     */
    private fun setFooter(footer: HeraCardSupportUiState.Footer?) {
        binding.footerContainer.isVisible = footer != null
        footer?.let {
            binding.textViewFooterKey.text = it.title
            binding.textViewFooterValue.text = it.description
            binding.imageviewFooter.setImageResource(it.icon)
            binding.buttonFooter.text = it.actionLabel
        }
    }

    interface ActionCallback {
        fun onAction()
    }
}
