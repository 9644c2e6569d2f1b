/*
 * Selectable bill card that fills its inflated layout from a selection UI state, keeps the root's
 * selected flag equal to the checkbox, and passes each checkbox change to one optional listener.
 */
package it.eldato.app.uikit.components.card.bill.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.components.card.bill.selection.uiState.HeraBillSelectionCardUiState
import it.eldato.app.uikit.databinding.HeraBillSelectionCardBinding

open class HeraBillSelectionCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read only when the checkbox fires, so a listener set before or after setUiState takes effect
     * without rebinding.
     */
    private var checkedChangedCallback: OnCheckedChangedListener? = null

    fun interface OnCheckedChangedListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    private val binding: HeraBillSelectionCardBinding =
        HeraBillSelectionCardBinding.inflate(LayoutInflater.from(context), this)

    // Named apart from View.isSelected/setSelected so the view's own selection state is not overridden
    fun getIsSelected(): Boolean = binding.checkbox.isChecked

    /**
     * Once setUiState has attached its checkbox listener, a value that differs from the current
     * one also reaches the callback.
     */
    fun setIsSelected(isSelected: Boolean) {
        binding.checkbox.isChecked = isSelected
        binding.root.isSelected = isSelected
    }

    fun setUiState(uiState: HeraBillSelectionCardUiState) {
        with(binding) {
            textviewTitle.text = uiState.titleSupplies
            textviewAddress.text = uiState.address
            textViewEmittedOnLabel.text = uiState.emittedOnLabel
            textViewEmittedOnValue.text = uiState.emittedOnValue
            textViewExpiresOnLabel.text = uiState.expiresOnLabel
            textViewExpiresOnValue.text = uiState.expiresOnValue

            tagStatus.setUiState(uiState.paymentStatusUiState)
            textviewAmount.text = uiState.amount
            // Assigned before the new listener is set, so on repeat calls the previous call's
            // listener is still attached and reports a differing value to the callback.
            checkbox.isChecked = uiState.isSelected
            root.isSelected = uiState.isSelected
            // Replaced on every call, keeping the root's selection in step with taps.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                root.isSelected = isChecked
                checkedChangedCallback?.onCheckedChanged(checkbox.isChecked)
            }
        }
    }

    fun setOnCheckedChangedListener(listener: OnCheckedChangedListener?) {
        checkedChangedCallback = listener
    }
}
