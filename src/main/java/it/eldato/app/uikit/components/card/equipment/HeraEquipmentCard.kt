/*
 * An equipment card laid out in a ConstraintLayout. It shows an optional top-left image, a title,
 * a subtitle prefix, a subtitle, an optional tag and one label/value row per sub-item. setUiState
 * passes the state to setupConfiguration, which sets the texts, then the tag, then the rows, and
 * finally composes the accessibility description. The rows container is emptied before new rows
 * are added, so repeated calls replace rows rather than piling them up.
 */
package it.eldato.app.uikit.components.card.equipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.uikit.components.card.equipment.uiState.HeraEquipmentCardUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.databinding.HeraCardEquipmentViewItemBinding
import it.eldato.app.uikit.databinding.HeraEquipmentCardViewBinding

open class HeraEquipmentCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraEquipmentCardViewBinding.inflate(LayoutInflater.from(context), this)

    fun setUiState(uiState: HeraEquipmentCardUiState) {
        setupConfiguration(uiState)
    }

    private fun setupConfiguration(config: HeraEquipmentCardUiState) {
        setText(config)
        setTag(config.tagUiState)
        setSubItems(config.subItemList)

        contentDescription = buildContentDescription(config)

    }

    /**
     * The row list is a List of strings, so it is interpolated in bracket form. For example, items
     * (Power, 3 kW) and (Voltage, 230 V) give "[Power, 3 kW, Voltage, 230 V]". Null fields appear
     * as "null".
     */
    private fun buildContentDescription(config: HeraEquipmentCardUiState): String {
        val list = buildListContentDescription(config.subItemList)
        return "${ config.title }, ${ config.subtitlePrefix }, ${ config.subtitle }, ${ config.tagUiState?.text }, $list"
    }

    private fun buildListContentDescription(subItemList: List<HeraEquipmentCardUiState.Item>) =
        subItemList.map { "${it.label}, ${it.value}"}

    private fun setText(config: HeraEquipmentCardUiState) {
        config.imageTopLeft?.attachToImageView(binding.imageViewTopLeft)
        // Visibility is set separately because a null image skips the attach call above.
        binding.imageViewTopLeft.isVisible = config.imageTopLeft != null
        binding.textViewTitle.setTextOrHide(config.title)
        binding.textViewSubtitlePrefix.setTextOrHide(config.subtitlePrefix)
        binding.textViewSubtitle.setTextOrHide(config.subtitle)
    }

    private fun setTag(uiState: HeraTagUiState?) {
        uiState?.let { binding.heraTag.setUiState(it) }
        binding.heraTag.isVisible = uiState != null
    }

    private fun setSubItems(items: List<HeraEquipmentCardUiState.Item>) {
        clearSubItems()
        // Rows are inflated and appended in list order; the values returned by map are not used.
        items.map { addSubItem(it) }
    }

    private fun addSubItem(item: HeraEquipmentCardUiState.Item) {
        // Inflating with the container as parent but without attaching gives the row the
        // container's layout params. The row is then added explicitly below.
        val bindingItem = HeraCardEquipmentViewItemBinding.inflate(
            LayoutInflater.from(context),
            binding.subItemsContainer,
            false
        )
        // The label is assigned directly, while the value goes through setTextOrHide.
        bindingItem.textViewLabel.text = item.label
        bindingItem.textViewValue.setTextOrHide(item.value)
        binding.subItemsContainer.addView(bindingItem.root)
    }

    /**
     * Removing every child keeps the container holding only the rows of the current state.
     */
    private fun clearSubItems() {
        binding.subItemsContainer.removeAllViews()
    }
}
