/*
 * Builds the chip selector for the documents archive screen and defines the document categories it
 * offers. The companion's buildSelector reads titles from Android resources and pairs each chip
 * with a category's string id. The caller passes the currently selected category, and that chip is
 * marked as preselected.
 */
package it.eldato.app.presentation.documents.main.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState

class DocumentsArchiveUiState {
    companion object {
        /**
         * Returns four chips in the fixed order contracts, communications, estimations, ceased
         * contracts. Each chip's isPreselected is the result of comparing selectedItem with its
         * category. Every enum value has a chip, so exactly one chip is preselected; for
         * ESTIMATIONS, only the third chip has it true.
         */
        fun buildSelector(res: Resources, selectedItem: DocumentType): List<HeraChipSelectorItemUiState> = listOf(
            HeraChipSelectorItemUiState(
                id = DocumentType.CONTRACTS.id,
                title = res.getString(R.string.documents_archive_contracts),
                image = R.drawable.ic_chip_contract,
                isPreselected = (selectedItem == DocumentType.CONTRACTS)
            ),
            HeraChipSelectorItemUiState(
                id = DocumentType.COMMUNICATIONS.id,
                title = res.getString(R.string.documents_archive_comunications),
                image = R.drawable.ic_chip_comunications,
                isPreselected = (selectedItem == DocumentType.COMMUNICATIONS)
            ),
            HeraChipSelectorItemUiState(
                id = DocumentType.ESTIMATIONS.id,
                title = res.getString(R.string.documents_archive_estimations),
                image = R.drawable.ic_chip_estimations,
                isPreselected = (selectedItem == DocumentType.ESTIMATIONS)
            ),
            HeraChipSelectorItemUiState(
                id = DocumentType.CEASED_CONTRACTS.id,
                title = res.getString(R.string.documents_archive_ceased_contracts),
                image = R.drawable.ic_chip_cease_contract,
                isPreselected = (selectedItem == DocumentType.CEASED_CONTRACTS)
            ),
        )
    }

    /**
     * Each category's id becomes the chip id, so a chip selection can be mapped back to its
     * category by comparing strings "1" to "4".
     */
    enum class DocumentType(val id: String) {
        CONTRACTS("1"),
        COMMUNICATIONS("2"),
        ESTIMATIONS("3"),
        CEASED_CONTRACTS("4")
    }
}
