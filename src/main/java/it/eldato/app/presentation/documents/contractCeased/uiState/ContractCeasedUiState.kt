/*
 * Turns ceased contracts into download cards for ContractsCeasedViewModel. Each
 * Document.ContractCeased becomes one HeraMessageActionCardUiState with a localized download
 * label, a ceased contract filename title and an id message, keeping the input order.
 */
package it.eldato.app.presentation.documents.contractCeased.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.document.Document
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState

class ContractCeasedUiState {
    companion object {
        /**
         * An empty list maps to an empty list. The view model counts the result to build its
         * counter, so the output has one card per input item.
         */
        fun buildCeasedContractsUiStateList(res: Resources, ceaseContracts: List<Document.ContractCeased>): List<HeraMessageActionCardUiState> {
            return ceaseContracts.map { ceased -> buildCeasedContract(res, ceased) }
        }

        private fun buildCeasedContract(res: Resources, contractCeased: Document.ContractCeased): HeraMessageActionCardUiState{
            // A null date leaves the header null. The same id is both the card id and the message
            // argument.
            return HeraMessageActionCardUiState(
                id = contractCeased.id,
                actionButton = res.getString(R.string.documents_download_button),
                header = contractCeased.date?.format(dateFormatter_dd_MM_YYYYSlashSeparator),
                title = res.getString(R.string.documents_ceased_contract_filename),
                message = res.getString(R.string.documents_id, contractCeased.id)
            )
        }
    }
}
