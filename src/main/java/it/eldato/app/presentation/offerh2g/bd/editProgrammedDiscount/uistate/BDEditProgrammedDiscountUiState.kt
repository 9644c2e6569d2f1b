/*
 * Declares an empty class with no members or state.
 */
package it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount.uistate

class BDEditProgrammedDiscountUiState
