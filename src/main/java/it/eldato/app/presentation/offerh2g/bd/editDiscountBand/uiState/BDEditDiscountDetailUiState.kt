/*
 * Holds only a two-value selection state enum: DAY or HOUR.
 */
package it.eldato.app.presentation.offerh2g.bd.editDiscountBand.uiState

class BDEditDiscountDetailUiState {

    enum class SelectionState {
        DAY,
        HOUR
    }

}
