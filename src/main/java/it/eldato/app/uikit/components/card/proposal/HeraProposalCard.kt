/*
 * Renders a proposal card from a HeraProposalCardUiState. setUiState fills in the title, subtitle,
 * image and three action buttons, and builds a list of item rows at runtime. Click handling is
 * wired separately through the set…Callback methods. Each of these replaces any previous listener
 * on its button, and the listener is kept across later setUiState calls. Visibility of the image
 * and of each button follows whether its value is null. Title and subtitle are assigned without
 * any change to their visibility.
 */
package it.eldato.app.uikit.components.card.proposal

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState.ItemUiState
import it.eldato.app.uikit.databinding.HeraCardSignonBinding

open class HeraProposalCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as parent attaches the layout to the card.
     */
    private val binding = HeraCardSignonBinding.inflate(LayoutInflater.from(context), this)

    fun setUiState(uiState: HeraProposalCardUiState) {
        initializeView(uiState)
    }

    fun setActionPrimaryCallback(actionCallback: ActionCallback) {
        binding.buttonActionPrimary.setOnClickListener { actionCallback.onAction() }
    }

    fun setActionSecondaryCallback(actionCallback: ActionCallback) {
        binding.buttonActionSecondary.setOnClickListener { actionCallback.onAction() }
    }

    fun setActionTertiaryCallback(actionCallback: ActionCallback) {
        binding.buttonActionTertiary.setOnClickListener { actionCallback.onAction() }
    }

    fun setCloseCallback(actionCallback: ActionCallback) {
        binding.imageButtonClose.setOnClickListener {
            actionCallback.onAction()
            // Hides the whole card after the callback returns. A later setUiState does not show it
            // again, so the caller must reset isVisible.
            isVisible = false
        }
    }

    private fun initializeView(config: HeraProposalCardUiState) {
        setupTitle(config.title)
        setSubtitle(config.description)
        setImage(config.imageResId)
        setActionButton(config)
        setItems(config.itemList)
    }

    private fun setImage(imageResId: Int?) {
        // The drawable is replaced only when an id is given. A null id hides the view but keeps
        // its old image.
        imageResId?.apply { binding.image.setImageResource(this) }
        binding.image.isVisible = imageResId != null
    }

    private fun setupTitle(title: CharSequence?) {
        binding.textViewTitle.text = title
    }

    private fun setSubtitle(description: CharSequence?) {
        binding.textViewSubtitle.text = description
    }

    private fun setActionButton(config: HeraProposalCardUiState) {
        // Each label drives its own button: null hides it and blanks its text. For example,
        // setting only actionPrimaryLabel shows a single button.
        binding.buttonActionPrimary.text = config.actionPrimaryLabel ?: ""
        binding.buttonActionPrimary.isVisible = config.actionPrimaryLabel != null

        binding.buttonActionSecondary.text = config.actionSecondaryLabel ?: ""
        binding.buttonActionSecondary.isVisible = config.actionSecondaryLabel != null

        binding.buttonActionTertiary.text = config.actionTertiaryLabel ?: ""
        binding.buttonActionTertiary.isVisible = config.actionTertiaryLabel != null
    }

    private fun setItems(itemList: List<ItemUiState>) {
        // Removing the earlier rows first stops repeated setUiState calls from stacking duplicate
        // rows. An empty list leaves the container empty.
        clearItems()
        itemList.forEach { item ->
            val itemView = buildItem(item)
            binding.itemContainer.addView(itemView)
        }
    }


    /**
     * Builds one full-width, wrap-height row in caption style with black text and start padding of
     * spacing_2.
     */
    private fun buildItem(item: ItemUiState): TextView {
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = item.label
            setTextAppearance(R.style.TextView_Caption_Book)
            setTextColor(context.getColor(R.color.grayscale_black))
            setPadding(resources.getDimension(R.dimen.spacing_2).toInt(), 0, 0, 0)

            // When an icon is given, it is drawn on the start side at its intrinsic size, spaced
            // from the text by spacing_2 and tinted black to match the text.
            item.icon?.let {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    it, 0, 0, 0
                )
                setCompoundDrawablePadding(resources.getDimension(R.dimen.spacing_2).toInt())
                TextViewCompat.setCompoundDrawableTintList(
                    this, ColorStateList.valueOf(context.getColor(R.color.grayscale_black))
                )
            }
        }
    }

    private fun clearItems() {
        binding.itemContainer.removeAllViews()
    }

    /**
     * As a fun interface it lets callers pass a lambda, for example setCloseCallback { … }.
     */
    fun interface ActionCallback {
        fun onAction()
    }
}
