package it.eldato.app.presentation.documents.main.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState

class DocumentsArchiveUiState {
    companion object {
        /**
         * Builds the four chips in a fixed order. Because selectedItem is a non-null enum value,
         * exactly one chip is marked selected. Adding a constant to DocumentType does not add a
         * chip, since the chips are listed by hand.
         */
        fun buildSelector(res: Resources, selectedItem: DocumentType): List<HeraChipSelectorItemUiState> = listOf(
            HeraChipSelectorItemUiState(
                id = DocumentType.CONTRACTS.id,
                label = res.getString(R.string.documents_archive_contracts),
                iconRes = R.drawable.ic_chip_contract,
                isSelected = (selectedItem == DocumentType.CONTRACTS)
            ),
            HeraChipSelectorItemUiState(
                id = DocumentType.COMMUNICATIONS.id,
                label = res.getString(R.string.documents_archive_comunications),
                iconRes = R.drawable.ic_chip_comunications,
                isSelected = (selectedItem == DocumentType.COMMUNICATIONS)
            ),
            HeraChipSelectorItemUiState(
                id = DocumentType.ESTIMATIONS.id,
                label = res.getString(R.string.documents_archive_estimations),
                iconRes = R.drawable.ic_chip_estimations,
                isSelected = (selectedItem == DocumentType.ESTIMATIONS)
            ),
            HeraChipSelectorItemUiState(
                id = DocumentType.CEASED_CONTRACTS.id,
                label = res.getString(R.string.documents_archive_ceased_contracts),
                iconRes = R.drawable.ic_chip_cease_contract,
                isSelected = (selectedItem == DocumentType.CEASED_CONTRACTS)
            ),
        )
    }

    /**
     * Each id becomes the id of its chip, so these strings must stay distinct to tell the chips
     * apart.
     */
    enum class DocumentType(val id: String) {
        CONTRACTS("1"),
        COMMUNICATIONS("2"),
        ESTIMATIONS("3"),
        CEASED_CONTRACTS("4")
    }
}
