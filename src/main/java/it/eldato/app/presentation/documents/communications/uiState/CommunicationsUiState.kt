/*
 * Turns communication documents into download cards for a list. Each Document.Communication
 * becomes one HeraMessageActionCardUiState with a localized download label, a filename title and
 * an id message, in the order of the input list.
 */
package it.eldato.app.presentation.documents.communications.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.document.Document
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState

class CommunicationsUiState {
    companion object {
        /**
         * An empty input gives an empty list. Strings are read from res again for every item, so
         * this must be called with live Resources.
         */
        fun buildCommunicationUiStateList(res: Resources, communications: List<Document.Communication>): List<HeraMessageActionCardUiState> {
            return communications.map { communication -> buildCommunication(res, communication) }
        }

        private fun buildCommunication(
            res: Resources,
            communication: Document.Communication
        ): HeraMessageActionCardUiState {
            // A missing date leaves the header null. The id is used both as the card id and inside
            // the message.
            return HeraMessageActionCardUiState(
                id = communication.id,
                actionButton = res.getString(R.string.documents_download_button),
                header = communication.date?.format(dateFormatter_dd_MM_YYYYSlashSeparator),
                title = res.getString(R.string.documents_comunication_filename),
                message = res.getString(R.string.documents_id, communication.id)
            )
        }
    }
}
