/*
 * Drives the contract detail screen by reusing the activation-detail base and filling in only the
 * contract-specific pieces. The document is fetched by the document number from the navigation
 * arguments. Both download actions log an analytics event first, then start a file download with a
 * contract payload and an Italian notification title. The step, info-message and download cards
 * are built by the shared empty-state builder with the CONTRACT type and pushed into the base's
 * state holders.
 */
package it.eldato.app.presentation.documents.activation.contracts.detail

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import it.eldato.app.business.documents.DocumentsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDocumentDetailEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentFileDownloadPayload
import it.eldato.app.presentation.documents.activation.DocumentActivationDetailViewModel
import it.eldato.app.presentation.documents.activation.uiState.DocumentActivationDetailEmptyUiState
import it.eldato.app.presentation.documents.activation.uiState.SignedDocumentUiState
import javax.inject.Inject

class ContractDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    profileInteractor: ProfileInteractor,
    documentsInteractor: DocumentsInteractor
) : DocumentActivationDetailViewModel(
    application,
    savedStateHandle,
    profileInteractor,
    documentsInteractor
) {

    /**
     * Logs the contract detail screen view on every resume, so coming back to the screen logs it
     * again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(screenView = ZalleZaScreen.Supply.ContractDetail)
    }

    /**
     * getOrThrow turns a failed Result into a thrown exception, so failures reach the caller of
     * this suspend function rather than returning a value.
     */
    override suspend fun getDocumentOrThrow(): Document.ActivationDetail =
        documentsInteractor.getContractDetail(navArgs.documentNumber).getOrThrow()

    /**
     * A signed download needs two keys: the signed item's id and the contract number. The
     * notification title shows the signed id, not the contract number.
     */
    override fun actionDownloadDocumentSigned(signedDocumentUiState: SignedDocumentUiState) {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.DownloadContractSignedTap)
        val documentNumber = navArgs.documentNumber
        startDocumentFileDownload(
            payload = DocumentFileDownloadPayload.Activation.Signed.Contract(
                signedDocumentUiState.id,
                documentNumber
            ),
            notificationTitle = "Contratto firmato ${signedDocumentUiState.id}"
        )
    }

    /**
     * The to-sign file is found by the contract number alone, and the title shows that number,
     * e.g. number 123 gives "Contratto 123".
     */
    override fun actionDownloadDocumentToSign() {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.DownloadContractTap)
        val documentNumber = navArgs.documentNumber
        startDocumentFileDownload(
            payload = DocumentFileDownloadPayload.Activation.ToSign.Contract(documentNumber),
            notificationTitle = "Contratto $documentNumber"
        )
    }

    /**
     * This and the two emitters below differ only in which builder fills which state holder. Each
     * passes CONTRACT so the shared builders produce contract wording.
     */
    override fun emitCardStepsUiState() {
        _cardStepsUiState.value = DocumentActivationDetailEmptyUiState.buildCardSteps(
            res = resources,
            documentType = DocumentActivationDetailEmptyUiState.Companion.DocumentType.CONTRACT
        )
    }

    override fun emitCardInfoMessageUiState() {
        _cardInfoMessageUiState.value = DocumentActivationDetailEmptyUiState.buildCardInfoMessage(
            res = resources,
            documentType = DocumentActivationDetailEmptyUiState.Companion.DocumentType.CONTRACT
        )
    }

    override fun emitCardDownloadUiState() {
        _cardDownloadUiState.value = DocumentActivationDetailEmptyUiState.buildDownloadSection(
            res = resources,
            documentType = DocumentActivationDetailEmptyUiState.Companion.DocumentType.CONTRACT
        )
    }
}
