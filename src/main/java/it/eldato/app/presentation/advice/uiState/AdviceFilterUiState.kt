/*
 * Carries the single advice filter value, a supply type that may be null.
 */
package it.eldato.app.presentation.advice.uiState

import it.eldato.app.entity.supply.SupplyType

data class AdviceFilterUiState(
    val supplyType: SupplyType?,
)
