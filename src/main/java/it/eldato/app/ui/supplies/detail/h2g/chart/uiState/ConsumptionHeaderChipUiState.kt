/*
 * Carries a dropdown chip's title and preselection flag through the HeraChipDropDown.Item
 * interface, and prints as its title.
 */
package it.eldato.app.ui.supplies.detail.h2g.chart.uiState

import it.eldato.app.uikit.components.chip.HeraChipDropDown

data class ConsumptionHeaderChipUiState(
    val title: String,
    override val isPreselected: Boolean,
    ) : HeraChipDropDown.Item {
    /**
     * Returns only the title.
     */
    override fun toString(): String = title

}
