/*
 * A meter-reading detail card that shows a title, a date row, a typology row, a status tag and a
 * rebuilt list of label/value rows from one HeraCardMeterReadingDetailUiState. init inflates the
 * layout and applies the card's own padding and background, so callers only supply state.
 * setUiState sends each field to a private setter in turn. The row list is removed and inflated
 * again on each call.
 */
package it.eldato.app.uikit.components.card.supplyMeterReading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardMeterReadingDetailUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraCardMeterReadingDetailBinding
import it.eldato.app.uikit.databinding.HeraCardMeterReadingDetailSubitemBinding

open class HeraCardSupplyMeterReadingDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: HeraCardMeterReadingDetailBinding
    init {
        val inflater = LayoutInflater.from(context)
        binding = HeraCardMeterReadingDetailBinding.inflate(inflater, this)
        // The same spacing_4 dimension is applied to all four sides, so the padding is even
        // whatever the layout XML sets.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.spacing_4),
            resources.getDimensionPixelSize(R.dimen.spacing_4),
            resources.getDimensionPixelSize(R.dimen.spacing_4),
            resources.getDimensionPixelSize(R.dimen.spacing_4)
        )

        setBackgroundResource(R.drawable.bg_detail_card)
    }

    /**
     * All fields here are non-null, so unlike the supply card nothing is hidden. Every call
     * overwrites each text and the tag.
     */
    fun setUiState(uiState: HeraCardMeterReadingDetailUiState) {
        setTitle(uiState.title)
        setDate(uiState.date)
        setTypology(uiState.typology)
        setStatus(uiState.statusUiState)
        setSubItems(uiState.subItemList)
    }

    private fun setTitle(title: CharSequence) {
        binding.textViewTitle.text = title
    }

    private fun setDate(dateMap: LabelValueUiState<String>) = with(binding) {
        textViewDateKey.text = dateMap.label
        textViewDateValue.text = dateMap.value
    }

    private fun setTypology(typologyMap: LabelValueUiState<String>) = with(binding) {
        textViewTypeKey.text = typologyMap.label
        textViewTypeValue.text = typologyMap.value
    }

    private fun setStatus(status: HeraTagUiState) {
        binding.tagStatus.setUiState(status)
    }


    private fun setSubItems(subItemList: List<LabelValueUiState<String>>) {
        // Old rows are removed before new ones are added, so calling this again replaces the list
        // and does not append to it.
        clearSubItems()

        // The separator is hidden only on the row equal to the last element. For two distinct
        // rows, only the first shows a separator. An empty list adds nothing and never calls
        // last().
        subItemList.forEach { addSubItem(it, it == subItemList.last()) }
    }

    private fun addSubItem(item: LabelValueUiState<String>, isLastItem: Boolean) {
        // The row is created unattached, with subItemsContainer as the parent for layout params,
        // and is added by the addView call below.
        val subItemBinding = HeraCardMeterReadingDetailSubitemBinding.inflate(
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
