/*
 * Bill detail card built on a ConstraintLayout. It shows the emission and expiry dates, then
 * either the open-bill buttons or an unavailable-bill message, and then one row per supply.
 * setUiState fills all three sections from a single state object. It rebuilds the supply rows on
 * every call. The click listeners are set separately on buttons that persist, so they stay in
 * place across later setUiState calls.
 */
package it.eldato.app.uikit.components.card.bill.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.bill.detail.uiState.HeraBillDetailCardUiState
import it.eldato.app.uikit.databinding.HeraBillDetailCardBinding
import it.eldato.app.uikit.databinding.HeraBillDetailCardSupplyItemBinding

class HeraBillDetailCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this card as parent attaches the layout's views directly inside the card.
     */
    private val binding: HeraBillDetailCardBinding =
        HeraBillDetailCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Styling is applied here so that every instance gets the same background and spacing_4
     * padding on all four sides.
     */
    init {
        setBackgroundResource(R.drawable.bg_detail_card)
        val cardPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_4)
        setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
    }

    fun setUiState(uiState: HeraBillDetailCardUiState) {
        setupHeader(uiState)
        setupButtons(uiState.openBill)
        setSubItems(uiState.supplyList)
    }

    fun setOpenBillOnClickListener(listener: OnClickListener?) {
        binding.buttonOpenBill.setOnClickListener(listener)
    }

    /** Sets the click listener of the open detail bill button. */
    fun setOpenDetailBillOnClickListener(listener: OnClickListener?) {
        binding.buttonOpenDetailBill.setOnClickListener(listener)
    }

    /** Sets the click listener of the open bolletta smart button. */
    fun setOpenBollettaSmartOnClickListener(listener: OnClickListener?) {
        binding.buttonOpenBollettaSmart.setOnClickListener(listener)
    }

    private fun setupHeader(uiState: HeraBillDetailCardUiState) = with(binding) {
        textViewEmittedOnLabel.text = uiState.emittedOnLabel
        textViewEmittedOnValue.text = uiState.emittedOnValue
        textViewExpiresOnLabel.text = uiState.expiresOnLabel
        textViewExpiresOnValue.text = uiState.expiresOnValue
    }

    private fun setupButtons(openBill: HeraBillDetailCardUiState.OpenBill?) = with(binding) {
        // A null openBill counts as not available, so the buttons are hidden and the unavailable
        // message is shown.
        val displayOpenBillCta = (openBill is HeraBillDetailCardUiState.OpenBill.Available)

        buttonOpenBill.isVisible = displayOpenBillCta
        buttonOpenDetailBill.isVisible = displayOpenBillCta
        buttonOpenBollettaSmart.isVisible = displayOpenBillCta
        // Exactly one of the two areas is visible: the three buttons, or the unavailable message.
        cardUnavailableBillMessage.isVisible = !displayOpenBillCta

        when (openBill) {
            is HeraBillDetailCardUiState.OpenBill.Available -> {
                buttonOpenBill.text = openBill.openBillButton
                buttonOpenDetailBill.setTextOrHide(openBill.openBillDetailButton)

                // bolletta smart - openBollettaSmart cta
                buttonOpenBollettaSmart.setTextOrHide(openBill.openBollettaSmartButton)
                buttonOpenBollettaSmart.contentDescription =
                    openBill.openBollettaSmartButtonContentDescription
                // Arguments are start, top, end, bottom, so the icon goes on the end side and 0
                // leaves the other sides without a drawable.
                buttonOpenBollettaSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, openBill.openBollettaSmartButtonIcon, 0
                )
            }

            is HeraBillDetailCardUiState.OpenBill.Unavailable -> {
                cardUnavailableBillMessage.setUiState(openBill.messageCardUiState)
            }

            null -> {
            }
        }
    }

    private fun setSubItems(subItemList: List<HeraBillDetailCardUiState.Supply>) {
        // Removing the old rows first keeps repeated setUiState calls from stacking duplicate
        // rows.
        clearSubItems()
        // The last row is found by equality with the list's last element, and its dotted line is
        // hidden. For example, with three distinct supplies only the first two show it.
        subItemList.forEach { supply ->
            createSubItem(supply, supply == subItemList.lastOrNull())
        }
    }

    private fun createSubItem(supply: HeraBillDetailCardUiState.Supply, isLastItem: Boolean) {
        // Inflating with attachToRoot false gives the row the container's layout params, and
        // addView adds it below.
        val supplyItemBinding = HeraBillDetailCardSupplyItemBinding.inflate(
            LayoutInflater.from(context), binding.subItemsContainer, false
        ).apply {
            textViewTitle.text = supply.title
            // INVISIBLE keeps the description's space in the layout, while the key is fully
            // removed by isVisible. Each row is freshly inflated, so the value never needs
            // resetting to VISIBLE.
            if (supply.billNumber == null) {
                textViewDescription.visibility = View.INVISIBLE
            }
            textViewDescriptionKey.isVisible = (supply.billNumber != null)
            textViewDescription.text = supply.billNumber
            imageviewStatus.setImageResource(supply.icon)
            viewDottedLine.isVisible = !isLastItem
        }

        binding.subItemsContainer.addView(supplyItemBinding.root)
    }

    private fun clearSubItems() {
        binding.subItemsContainer.removeAllViews()
    }
}
