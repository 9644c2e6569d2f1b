package it.eldato.app.ui.supplies.detail.h2g.chart.uiState

import it.eldato.app.uikit.components.chip.HeraChipDropDown

data class ConsumptionHeaderChipUiState(
    val title: String,
    private val isPreselected: Boolean,
    ) : HeraChipDropDown.Item {
    override fun isPreselected(): Boolean = isPreselected
    /**
     * Returns only the title. isPreselected is reachable only through the interface method.
     */
    override fun toString(): String = title

}
