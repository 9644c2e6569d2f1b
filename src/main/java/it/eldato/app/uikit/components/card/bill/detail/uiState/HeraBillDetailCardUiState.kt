/*
 * Holds the display data for a bill detail card: issue and expiry label/value pairs, a list of
 * supplies, and an optional open-bill section. That section is either a set of button texts with
 * an icon, or a message card state.
 */
package it.eldato.app.uikit.components.card.bill.detail.uiState

import androidx.annotation.DrawableRes
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

data class HeraBillDetailCardUiState(
    val emittedOnLabel: CharSequence,
    val emittedOnValue: CharSequence,
    val expiresOnLabel: CharSequence,
    val expiresOnValue: CharSequence,
    val supplyList: List<Supply> = emptyList(),
    val openBill: OpenBill?,
) {

    /**
     * The bill number defaults to null, so a supply may carry none.
     */
    data class Supply(
        val title: CharSequence,
        @DrawableRes val icon: Int,
        val billNumber: CharSequence? = null,
    )

    /**
     * Sealed, so a `when` over the two cases is exhaustive. `openBill` has no default, so callers
     * must pass null explicitly.
     */
    sealed interface OpenBill {

        /**
         * Only the main button text is required among the labels, yet the smart button's icon and
         * content description are always required.
         */
        data class Available(
            val openBillButton: CharSequence,
            val openBillDetailButton: CharSequence?,
            val openBollettaSmartButton: CharSequence?,
            @DrawableRes val openBollettaSmartButtonIcon: Int,
            val openBollettaSmartButtonContentDescription: CharSequence,
        ) : OpenBill

        data class Unavailable(
            val messageCardUiState: HeraCardMessageUiState,
        ) : OpenBill
    }
}
