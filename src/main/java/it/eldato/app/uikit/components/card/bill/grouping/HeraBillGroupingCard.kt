/*
 * Shows a bill-grouping card built on ConstraintLayout and fills it from a
 * HeraBillGroupingCardUiState. The constructor inflates the layout and applies padding and
 * background once. configure then writes the title, the key/value description pair and the icon
 * row, and can install a click action. Calling configure again overwrites every text and the icon
 * row, but a null callback leaves any click listener set by an earlier call in place.
 */
package it.eldato.app.uikit.components.card.bill.grouping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.bill.grouping.uiState.HeraBillGroupingCardUiState
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState
import it.eldato.app.uikit.databinding.HeraCardBillGroupingBinding

open class HeraBillGroupingCard : ConstraintLayout {

    private val binding: HeraCardBillGroupingBinding

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // Passing this as parent puts the inflated layout inside the card; it must run before
        // setupLayout, which reads binding.
        binding = HeraCardBillGroupingBinding.inflate(LayoutInflater.from(context), this)
        setupLayout()
    }

    fun configure(uiState: HeraBillGroupingCardUiState, actionCallback: ActionCallback? = null) {
        setupConfiguration(uiState)
        actionCallback?.let { onClickActionButton(it) }
    }

    /**
     * Replaces any earlier listener on the root; a null callback still installs a listener, one
     * that does nothing when clicked.
     */
    fun onClickActionButton(actionCallback: ActionCallback?) {
        binding.root.setOnClickListener {
            actionCallback?.onAction()
        }
    }

    private fun setupLayout() {
        // getDimension returns pixels as a Float, which toInt truncates; the same value pads all
        // four sides.
        val padding = resources.getDimension(R.dimen.spacing_4).toInt()
        binding.root.setPadding(padding, padding, padding, padding)
        binding.root.setBackgroundResource(R.drawable.bg_detail_card)
    }

    private fun setupConfiguration(config: HeraBillGroupingCardUiState) {
        setupTitle(config.title)
        setDescription(config.descriptionKey, config.descriptionValue)
        setIconsContainer(config.iconContainerUiState)
    }

    private fun setupTitle(title: CharSequence?) {
        binding.title.text = title
    }

    private fun setDescription(descriptionKey : CharSequence?,descriptionValue: CharSequence?) {
        binding.apply {
            textViewGroupingKey.text = descriptionKey
            textViewGroupingValue.text = descriptionValue
        }
    }

    /**
     * The icon state is handed over whole, so the container alone decides how the icons are drawn.
     */
    private fun setIconsContainer(subItemUiState: HeraHorizontalIconTextContainerUiState.Icon) {
        binding.containerIcon.setUiState(subItemUiState)
    }

    interface ActionCallback {
        fun onAction()
    }
}
