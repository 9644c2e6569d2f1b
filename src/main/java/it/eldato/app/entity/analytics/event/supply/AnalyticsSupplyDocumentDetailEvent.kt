/*
 * Defines the analytics events for the supply document detail screen. Each event is a singleton
 * button-click event with a fixed name. The companion holds the button names as public
 * compile-time constants. Each nested data object passes one of those names to
 * AnalyticsButtonClickEvent, so the event carries that name and no other data. The interface only
 * groups these objects and declares no members of its own.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

interface AnalyticsSupplyDocumentDetailEvent {

    /**
     * These names are public, so they can be read without building an event. Changing a value here
     * changes what is reported for that button.
     */
    companion object {

        const val BUTTON_TAP_DELETE_DOCUMENT = "eliminaDocumento"
        const val BUTTON_TAP_UPLOAD_DOCUMENT = "caricaDocumento"
        const val BUTTON_TAP_DOWNLOAD_ESTIMATION = "scaricaDettaglioPreventivo"
        const val BUTTON_TAP_DOWNLOAD_ESTIMATION_SIGNED = "scaricaDocPreventivoCaricato"
        const val BUTTON_TAP_DOWNLOAD_CONTRACT = "scaricaDettaglioContratto"
        const val BUTTON_TAP_DOWNLOAD_CONTRACT_SIGNED = "scaricaDocContrattoCaricato"
        const val BUTTON_TAP_INFO_DOCUMENT_TYPE = "qualiDocumentiCaricare"
        const val BUTTON_TAP_INFO_DOCUMENT_TYPE_ACCEPT = "presaVisioneQualiDocumentiCaricare"
        const val BUTTON_TAP_APPEND_DOCUMENT = "caricaAltroDocumento"

    }

    /**
     * As a data object, this event has a readable toString and equality by type, so one shared
     * instance can be sent on every tap.
     */
    data object DeleteDocumentTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_DELETE_DOCUMENT)

    data object UploadDocumentTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_UPLOAD_DOCUMENT)

    data object DownloadEstimationTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_DOWNLOAD_ESTIMATION)

    data object DownloadEstimationSignedTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_DOWNLOAD_ESTIMATION_SIGNED)

    data object DownloadContractTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_DOWNLOAD_CONTRACT)

    data object DownloadContractSignedTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_DOWNLOAD_CONTRACT_SIGNED)

    data object InfoDocumentTypeTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_INFO_DOCUMENT_TYPE)

    data object InfoDocumentTypeAcceptTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_INFO_DOCUMENT_TYPE_ACCEPT)

    data object AppendDocumentTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_APPEND_DOCUMENT)

}
