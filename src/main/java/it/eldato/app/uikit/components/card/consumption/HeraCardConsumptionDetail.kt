/*
 * Renders a card with a title above a vertical list of rows, each showing a label, a value and an
 * optional metric. setUiState is the only public entry: it sets the title, then rebuilds every row
 * from the state's list. Rows go into a container inside the inflated layout, so earlier rows are
 * removed before new ones are added.
 */
package it.eldato.app.uikit.components.card.consumption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueMetricUiState
import it.eldato.app.uikit.databinding.HeraCardConsumptionDetailBinding
import it.eldato.app.uikit.databinding.HeraCardConsumptionDetailSubitemBinding

open class HeraCardConsumptionDetail @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding: HeraCardConsumptionDetailBinding =
        HeraCardConsumptionDetailBinding.inflate(LayoutInflater.from(context), this)


    fun setUiState(uiState: HeraCardConsumptionDetailUiState) {
        setupConfiguration(uiState)
    }

    private fun setupConfiguration(config: HeraCardConsumptionDetailUiState) {
        setTitle(config)
        setSubItems(config.subItemList)
    }

    private fun setTitle(config: HeraCardConsumptionDetailUiState) {
        binding.textViewTitle.text = config.title
    }

    private fun setSubItems(subItemList: List<LabelValueUiState<ValueMetricUiState>>) {
        clearSubItems()
        // The last-item check uses equals, so any item equal to the final element also hides its
        // separator, and an empty list adds no rows.
        subItemList.forEach { addSubItem(it, it == subItemList.lastOrNull()) }
    }


    private fun addSubItem(item: LabelValueUiState<ValueMetricUiState>, isLastItem: Boolean) {
        // attachToParent is false so the container supplies the layout params, while the addView
        // call below does the actual attaching.
        val binding = HeraCardConsumptionDetailSubitemBinding.inflate(
            LayoutInflater.from(context), binding.subItemsContainer, false
        )
        binding.apply {
            textViewLabel.text = item.label
            textViewValue.text = item.value?.value
            val metric = item.value?.metric
            // A null metric uses GONE, so the row reserves no space for it.
            textViewMetric.visibility = if (metric != null) View.VISIBLE else View.GONE
            textViewMetric.text = metric
            viewSeparator.visibility = if (isLastItem) View.GONE else View.VISIBLE
        }

        // The local binding shadows the field, so the qualifier is needed to reach the card's
        // container.
        this@HeraCardConsumptionDetail.binding.subItemsContainer.addView(binding.root)
    }


    private fun clearSubItems() {
        binding.subItemsContainer.removeAllViews()
    }
}
