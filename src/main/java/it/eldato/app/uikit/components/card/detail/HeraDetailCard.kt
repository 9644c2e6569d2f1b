/*
 * Renders a HeraDetailCardUiState into an inflated card layout with a title, description, images,
 * action and link buttons, a header, sub-item rows, a footer and a status tag. setUiState passes
 * the state to setupConfiguration, which calls one setter per section, and most setters hide their
 * view when the matching value is null. Because of that, a new state also resets what an earlier
 * state showed. The action button is rebuilt on every state and reads the stored actionCallback
 * when clicked, so the callbacks can be set before or after the state. Sub-item rows are cleared
 * and inflated again on each call.
 */
package it.eldato.app.uikit.components.card.detail

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ey.androidutils.context.copyToClipboard
import com.google.android.material.button.MaterialButton
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueCopyableUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraCardDetailBinding
import it.eldato.app.uikit.databinding.HeraCardDetailChipSubitemBinding
import it.eldato.app.uikit.databinding.HeraCardDetailSubitemBinding

open class HeraDetailCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the parent attaches the layout's views to the card straight away, so
     * they exist before init runs setup.
     */
    private val binding = HeraCardDetailBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the most recent button built by buildButton so setActionCallback can rebind it; it
     * stays null until the first setUiState.
     */
    private var actionButton: Button? = null
    /**
     * Read only when a click happens, inside the listener set in buildButton, so setting it after
     * setUiState still takes effect.
     */
    private var actionCallback: ActionCallback? = null
    /**
     * Used by the copy icons of copyable sub-items and read when the icon is clicked.
     */
    private var onItemCopiedCallback: OnItemCopiedCallback? = null

    init {
        setup(context)
    }

    private fun setup(context: Context) {
        background = ContextCompat.getDrawable(context, R.drawable.bg_detail_card)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_4)
        setPadding(spacing, spacing, spacing, spacing)
        // The card starts as focusable and clickable; the other accessibility setters below change
        // this.
        setAsButtonForAccessibility()
    }

    fun setUiState(uiState: HeraDetailCardUiState) = setupConfiguration(uiState)

    fun setActionCallback(actionCallback: ActionCallback) {
        this.actionCallback = actionCallback
        // Replaces the button's listener with one bound directly to this callback instead of
        // reading the field at click time; the next setUiState builds a new button that reads the
        // field again.
        actionButton?.setOnClickListener { actionCallback.onAction() }
    }

    fun setLinkActionCallback(actionCallback: ActionCallback) {
        // Not stored; buttonLink is never rebuilt, so this listener stays in place across later
        // state changes.
        binding.buttonLink.setOnClickListener { actionCallback.onAction() }
    }

    fun setOnItemCopiedCallback(onItemCopiedCallback: OnItemCopiedCallback) {
        this.onItemCopiedCallback = onItemCopiedCallback
    }

    private fun setupConfiguration(config: HeraDetailCardUiState) {
        setupTitle(title = config.title, titleStyle = config.appearance.titleStyle)
        setDescription(
            config.description,
            descriptionStyle = config.appearance.descriptionStyle,
            config.appearance.descriptionColor
        )
        setImage(imageResId = config.imageResId)
        setImageTopRight(imageResId = config.imageTopRightResId)
        setActionButton(config)
        setLinkButton(config.linkButtonLabel)
        setSubItems(config.subItemList)
        setHeader(config.headerUiState)
        setFooterImage(config.footerImageResId)
        setFooter(config.footerMessage)
        setChipStatus(config.tagStatus)
    }

    private fun setupTitle(title: CharSequence?, titleStyle: Int?) {
        with(binding) {
            this.title.text = title
            this.title.isVisible = title != null
            // A null style leaves the appearance from an earlier state in place, not a default
            // one.
            titleStyle?.let { this.title.setTextAppearance(it) }
        }
    }

    private fun setDescription(description: CharSequence?, descriptionStyle: Int?, descriptionColor: Int?) {
        with(binding) {
            this.description.text = description
            this.description.isVisible = description != null
            descriptionStyle?.let { this.description.setTextAppearance(it) }
            // descriptionColor is a color resource id resolved through ContextCompat, not a packed
            // color int; like the style, a null value keeps the earlier color.
            descriptionColor?.let { this.description.setTextColor(ContextCompat.getColor(context, it)) }
        }
    }

    private fun setImage(@DrawableRes imageResId: Int?) {
        imageResId?.let { binding.image.setImageResource(it) }
        binding.image.isVisible = imageResId != null
    }

    private fun setImageTopRight(@DrawableRes imageResId: Int?) {
        imageResId?.let { binding.imageViewTopRight.setImageResource(it) }
        binding.imageViewTopRight.isVisible = imageResId != null
    }

    private fun setActionButton(config: HeraDetailCardUiState) {
        // The when covers both enum values, so every state builds a new button, even when its
        // label is null and the button stays hidden.
        when (config.buttonStyle) {
            HeraDetailCardUiState.ButtonStyle.PRIMARY -> buildButton(R.attr.button_primary, config)
            HeraDetailCardUiState.ButtonStyle.SECONDARY -> buildButton(R.attr.button_secondary, config)
        }
    }

    private fun buildButton(
        @AttrRes style: Int,
        config: HeraDetailCardUiState
    ) {
        val button = MaterialButton(
            // Themed context so that the style attribute can be resolved
            ContextThemeWrapper(context, R.style.Theme), null, style
        ).apply {
            // An empty string stands in for a missing label, and the next line hides the button in
            // that case.
            text = config.actionButtonLabel ?: ""
            isVisible = config.actionButtonLabel != null
            contentDescription = config.actionButtonContentDescription ?: ""
            config.actionButtonIcon?.let { icon -> setDrawableEnd(this, icon) }
            setOnClickListener { actionCallback?.onAction() }
        }

        binding.run {
            // Clearing first keeps at most one action button in the container when setUiState is
            // called repeatedly.
            buttonContainer.removeAllViews()
            buttonContainer.addView(button)
        }

        actionButton = button
    }

    private fun setDrawableEnd(button: Button, @DrawableRes icon: Int) {
        // Uses the relative end slot, so the icon follows the layout direction and sits on the
        // left in right-to-left layouts.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, icon), null)
    }

    private fun setLinkButton(label: CharSequence?) {
        with(binding) {
            buttonLink.text = label
            buttonLink.isVisible = label != null
        }
    }

    private fun setHeader(uiState: LabelValueUiState<CharSequence>?) {
        with(binding) {
            headerContainer.isVisible = uiState != null
            // A label made only of spaces hides the key text but leaves the header container
            // visible.
            textViewHeaderKey.isVisible = uiState?.label != null && uiState.label.isNotBlank()
            textViewHeaderKey.text = uiState?.label
            textViewHeaderValue.isVisible = uiState?.value != null
            textViewHeaderValue.text = uiState?.value
            // A null icon passes 0, which removes any start drawable left by an earlier state.
            textViewHeaderValue.setCompoundDrawablesRelativeWithIntrinsicBounds(uiState?.icon ?: 0, 0, 0, 0)
        }
    }

    private fun setFooterImage(@DrawableRes imageResId: Int?) {
        imageResId?.let { binding.imageViewFooter.setImageResource(it) }
        binding.imageViewFooter.isVisible = imageResId != null
    }

    private fun setFooter(footerMessage: CharSequence?) {
        binding.textViewFooter.isVisible = footerMessage != null
        binding.textViewFooter.text = footerMessage
    }

    private fun setChipStatus(chipStatus: HeraTagUiState?) {
        binding.tagStatus.isVisible = chipStatus != null
        // The hidden tag is not reset, so it keeps its earlier state until a non-null one arrives.
        chipStatus?.let { binding.tagStatus.setUiState(chipStatus) }
    }

    /**
     * The casts are unchecked because generics are erased at runtime; the is-check on item.value
     * makes each cast match its branch.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setSubItems(subItemList: List<LabelValueUiState<*>>) {
        // Clearing first stops rows from piling up when setUiState is called more than once.
        clearSubItems()
        subItemList.forEach { item ->
            when (item.value) {
                is HeraTagUiState -> setupChipSubItem(item as LabelValueUiState<HeraTagUiState>)
                is ValueCopyableUiState -> setupStringCopyButtonSubItem(item as LabelValueUiState<ValueCopyableUiState>)
                else -> setupGenericSubItem(item)
            }
        }
    }

    private fun setupGenericSubItem(labelValueUiState: LabelValueUiState<*>) {
        // attachToParent is false so the row gets layout params from the container, and addView
        // below attaches it once.
        val subItemBinding = HeraCardDetailSubitemBinding.inflate(
            LayoutInflater.from(context),
            binding.subItemsContainer,
            false
        )

        subItemBinding.label.text = labelValueUiState.label
        // Any other value is shown through toString, so an Int 42 shows "42", and a null value
        // leaves the text empty.
        subItemBinding.value.text = labelValueUiState.value?.toString()

        binding.subItemsContainer.addView(subItemBinding.root)
    }

    private fun setupStringCopyButtonSubItem(labelValueUiState: LabelValueUiState<ValueCopyableUiState>) {
        val subItemBinding = HeraCardDetailSubitemBinding.inflate(
            LayoutInflater.from(context),
            binding.subItemsContainer,
            false
        )

        subItemBinding.label.text = labelValueUiState.label
        // A row whose copyable value is null still shows its label, but no click listener or
        // description is set on its copy icon.
        subItemBinding.value.text = labelValueUiState.value?.value

        (labelValueUiState.value?.value)?.let { value ->
            subItemBinding.imageViewCopy.visibility = View.VISIBLE
            subItemBinding.imageViewCopy.setOnClickListener {
                // The copied callback runs after the text is put on the clipboard, and only if one
                // has been set.
                context.copyToClipboard(value)
                onItemCopiedCallback?.onItemCopied()
            }
            // The description is built from the row's label text, so screen readers can tell the
            // copy icons of different rows apart.
            subItemBinding.imageViewCopy.contentDescription =
                resources.getString(R.string.hera_card_detail_sub_item_copy_icon_content_description, subItemBinding.label.text)
        }

        binding.subItemsContainer.addView(subItemBinding.root)
    }

    private fun setupChipSubItem(labelValueUiState: LabelValueUiState<HeraTagUiState>) {
        val subItemBinding = HeraCardDetailChipSubitemBinding.inflate(
            LayoutInflater.from(context),
            binding.subItemsContainer,
            false
        )

        subItemBinding.label.text = labelValueUiState.label
        // A null tag value leaves the tag view as inflated.
        labelValueUiState.value?.let { tagUiState ->
            subItemBinding.tagValue.setUiState(tagUiState)
        }

        binding.subItemsContainer.addView(subItemBinding.root)
    }

    private fun clearSubItems() {
        binding.subItemsContainer.removeAllViews()
    }

    /**
     * Focusable and clickable: the card is reached as one actionable element, which is the default
     * set in setup.
     */
    fun setAsButtonForAccessibility() {
        isFocusable = true
        isClickable = true
    }

    /**
     * With the card neither focusable nor clickable, focus can move through its child views one at
     * a time.
     */
    fun setReadSingleElementForAccessibility() {
        isFocusable = false
        isClickable = false
    }

    /**
     * Focusable but not clickable, so the card is read as one block without being offered as an
     * action.
     */
    fun setReadAllContentForAccessibility() {
        isFocusable = true
        isClickable = false
    }

    /**
     * Reports the Button class in every accessibility mode, including those where the card is not
     * clickable.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnItemCopiedCallback {
        fun onItemCopied()
    }

    fun interface ActionCallback {
        fun onAction()
    }

}
