/*
 * Defines the analytics events for a document archive covering contracts, ceased contracts,
 * estimates and communications, plus an electronic billing settings form. Taps that open a list or
 * start an upload are singleton objects that take their names from the shared companion. Each
 * selection, download or form event is a class whose init block copies nullable arguments into the
 * inherited data and turns null into an empty string. Every class keeps its own private companion
 * holding its event name and keys, so shared key names such as "date" are declared again in each
 * class.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface AnalyticsSupplyDocumentArchiveEvent {

    data object ShowContractsTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_SHOW_CONTRACTS)

    data object ShowCeasedContractsTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_SHOW_CEASED_CONTRACTS)

    data object UploadContractTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_UPLOAD_CONTRACT)

    data object ShowEstimationsTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_SHOW_ESTIMATIONS)

    data object UploadEstimationTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_ESTIMATION_CONTRACT)

    data object ShowCommunicationsTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_SHOW_COMMUNICATIONS)

    /**
     * Writes the same three keys as SelectEstimation and differs from it only in event name.
     */
    class SelectContract(
        date: String?,
        status: String?,
        channel: String?,
    ) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        init {
            // Each null argument becomes "", so all three keys are present: date null and status
            // "x" give date "" and document_state "x".
            data[PARAM_NAME_DATE] = date ?: ""
            data[PARAM_NAME_DOCUMENT_STATE] = status ?: ""
            data[PARAM_NAME_ACTIVATION_CHANNEL] = channel ?: ""
        }

        private companion object {
            const val PARAM_SELECTION_NAME = "visualizzaSingoloContratto"

            const val PARAM_NAME_DATE = "date"
            const val PARAM_NAME_DOCUMENT_STATE = "document_state"
            const val PARAM_NAME_ACTIVATION_CHANNEL = "activation_channel"
        }
    }

    /**
     * This init writes only the date. The event name is what tells this download apart from
     * DownloadCommunication, which writes the same single key.
     */
    class DownloadCeasedContract(
        date: String?,
        documentId: String?,
    ) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        init {
            data[PARAM_NAME_DATE] = date ?: ""
        }
        private companion object {
            const val PARAM_SELECTION_NAME = "scaricaContrattoCessato"

            const val PARAM_NAME_DATE = "date"
        }
    }

    /**
     * Mirrors SelectContract key for key, under the estimate selection event name.
     */
    class SelectEstimation(
        date: String?,
        status: String?,
        channel: String?,
    ) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        init {
            data[PARAM_NAME_DATE] = date ?: ""
            data[PARAM_NAME_DOCUMENT_STATE] = status ?: ""
            data[PARAM_NAME_ACTIVATION_CHANNEL] = channel ?: ""
        }

        private companion object {
            const val PARAM_SELECTION_NAME = "visualizzaSingoloPreventivo"

            const val PARAM_NAME_DATE = "date"
            const val PARAM_NAME_DOCUMENT_STATE = "document_state"
            const val PARAM_NAME_ACTIVATION_CHANNEL = "activation_channel"
        }
    }

    /**
     * Same shape as DownloadCeasedContract: only the date goes into the data, with null stored as
     * "".
     */
    class DownloadCommunication(
        date: String?,
        documentId: String?,
    ) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        init {
            data[PARAM_NAME_DATE] = date ?: ""
        }
        private companion object {
            const val PARAM_SELECTION_NAME = "scaricaComunicazione"

            const val PARAM_NAME_DATE = "date"
        }
    }

    /**
     * Form event for electronic billing settings. Its init writes only the recipient code, storing
     * null as "".
     */
    class ConfirmElectronicBillSettings(
        recipientCode: String?,
        pecMail: String?,
        pecMailConfirm: String?,
    ) : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
        init {
            data[PARAM_NAME_RECIPIENT_CODE] = recipientCode ?: ""
        }
        private companion object {
            const val PARAM_FORM_NAME_VALUE = "modificaFatturazioneElettronica"

            const val PARAM_NAME_RECIPIENT_CODE = "recipient_code"
        }
    }

    /**
     * Event names for the singleton taps at the top of the interface. Each constant backs exactly
     * one object, and BUTTON_TAP_ESTIMATION_CONTRACT backs UploadEstimationTap.
     */
    companion object {
        const val BUTTON_TAP_SHOW_CONTRACTS = "visualizzaListaContratti"
        const val BUTTON_TAP_SHOW_CEASED_CONTRACTS = "visualizzaListaContrattiCessati"
        const val BUTTON_TAP_UPLOAD_CONTRACT = "caricaContratto"
        const val BUTTON_TAP_SHOW_ESTIMATIONS = "visualizzaListaPreventivi"
        const val BUTTON_TAP_ESTIMATION_CONTRACT = "caricaPreventivo"
        const val BUTTON_TAP_SHOW_COMMUNICATIONS = "visualizzaListaComunicazioni"
    }
}
