/*
 * A supply meter-reading card that draws a title, a typology row, an optional channel row, a
 * status tag, an optional description and a rebuilt list of label/value rows from one
 * HeraCardSupplyMeterReadingUiState. setUiState is the only public entry point: it sends each
 * field to a private setter that writes into the views inflated once in init. Optional fields hide
 * their views when null. The row list is cleared and inflated again on every call, so the same
 * card can be reused with new state.
 */
package it.eldato.app.uikit.components.card.supplyMeterReading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardSupplyMeterReadingUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraCardConsumptionDetailSubitemBinding
import it.eldato.app.uikit.databinding.HeraCardSupplySelfReadingBinding

open class HeraCardSupplyMeterReading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: HeraCardSupplySelfReadingBinding
    init {
        val inflater = LayoutInflater.from(context)
        binding = HeraCardSupplySelfReadingBinding.inflate(inflater, this)
    }

    fun setUiState(uiState: HeraCardSupplyMeterReadingUiState) {
        setArrow(uiState.showArrow)
        // showArrow controls both the chevron's visibility and whether the card takes clicks and
        // focus, so a card with no arrow is also not tappable.
        setClickableOption(uiState.showArrow)
        setTitle(uiState.title)
        setTypology(uiState.typologyLabelValue)
        setChannel(uiState.channelLabelValue)
        setStatus(uiState.statusUiState)
        setSubItemsDescription(uiState.subItemsDescription)
        setSubItems(uiState.subItemList)
    }

    private fun setArrow(isClickable: Boolean) {
        binding.imageViewArrow.visibility = if (isClickable) View.VISIBLE else View.GONE
    }

    private fun setClickableOption(isClickable: Boolean) = with(binding) {
        root.isClickable = isClickable
        root.isFocusable = isClickable
    }

    private fun setTitle(title: CharSequence) {
        binding.textViewDate.text = title
    }

    private fun setTypology(typology: LabelValueUiState<String>) = with(binding) {
        textViewTypologyLabel.text = typology.label
        textViewTypologyValue.text = typology.value
    }

    private fun setChannel(channel: LabelValueUiState<String>?) = with(binding) {
        // A null channel hides the whole channel group, and both texts are set to null so no old
        // values are kept.
        groupChannel.visibility = if (channel != null) View.VISIBLE else View.GONE
        textViewChannelLabel.text = channel?.label
        textViewChannelValue.text = channel?.value
    }

    private fun setStatus(status: HeraTagUiState) = with(binding) {
        tagStatus.setUiState(status)
    }

    private fun setSubItemsDescription(description: CharSequence?) = with(binding) {
        // Same rule as the channel: a null description hides the text view and clears its text.
        textViewSubItemsDescription.visibility = if (description != null) View.VISIBLE else View.GONE
        textViewSubItemsDescription.text = description
    }

    private fun setSubItems(subItemList: List<LabelValueUiState<String>>) {
        // The container is emptied first, otherwise each setUiState call would add rows below the
        // ones from the last call.
        clearSubItems()

        // Each row is compared with the list's last element. With three distinct rows, the first
        // two show a separator and the third does not. An empty list never runs the lambda, so
        // last() is never called on it.
        subItemList.forEach { addSubItem(it, it == subItemList.last()) }
    }

    private fun addSubItem(item: LabelValueUiState<String>, isLastItem: Boolean) {
        // Inflating with attachToParent false takes layout params from subItemsContainer but
        // leaves it to addView below to attach the row.
        val subItemBinding = HeraCardConsumptionDetailSubitemBinding.inflate(
            LayoutInflater.from(context),
            binding.subItemsContainer,
            false
        )

        with(subItemBinding) {
            textViewLabel.text = item.label
            textViewValue.text = item.value
            viewSeparator.visibility = if (isLastItem) View.GONE else View.VISIBLE
        }

        binding.subItemsContainer.addView(subItemBinding.root)
    }

    private fun clearSubItems() {
        binding.subItemsContainer.removeAllViews()
    }
}
