/*
 * Drives the estimation variant of the activation document detail screen by overriding hooks of
 * DocumentActivationDetailViewModel. It loads the estimation detail by the navigation document
 * number, tracks a screen view on resume and an analytics event before each download, and starts
 * downloads of the to-sign and signed files. It also fills the base class's card states with
 * content built for DocumentType.ESTIMATION.
 */
package it.eldato.app.presentation.documents.activation.estimations.detail

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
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

class EstimationDetailViewModel @Inject constructor(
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
     * Tracks the screen view on every resume, not only the first, so returning to the screen
     * records it again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.EstimationDetail)
    }

    /**
     * getOrThrow turns a failed Result into a thrown exception, so callers get either the detail
     * or an error, never a failed Result.
     */
    override suspend fun getDocumentOrThrow(): Document.ActivationDetail {
        return documentsInteractor.getEstimationDetail(
            estimationNumber = navArgs.documentNumber
        ).getOrThrow()
    }

    /**
     * The two identifiers differ: documentNumber is the signed file's id from the UI state, while
     * estimationId is the estimation number from navigation. The notification title is formatted
     * with the signed id, and the event is tracked before the download starts.
     */
    override fun actionDownloadDocumentSigned(signedDocumentUiState: SignedDocumentUiState) {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.DownloadEstimationSignedTap)
        startDocumentFileDownload(
            payload = DocumentFileDownloadPayload.Activation.Signed.Estimation(
                documentNumber = signedDocumentUiState.id,
                estimationId = navArgs.documentNumber
            ),
            notificationTitle = getString(
                R.string.documents_detail_estimation_signed_notification_title,
                signedDocumentUiState.id
            )
        )
    }

    /**
     * For the file still to sign, the navigation number is both the payload identifier and the
     * notification title argument.
     */
    override fun actionDownloadDocumentToSign() {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.DownloadEstimationTap)
        startDocumentFileDownload(
            payload = DocumentFileDownloadPayload.Activation.ToSign.Estimation(navArgs.documentNumber),
            notificationTitle = getString(
                R.string.documents_detail_estimation_to_sign_notification_title,
                navArgs.documentNumber
            )
        )
    }

    /**
     * Each emit method replaces its whole state value. The builders are shared with contracts, so
     * only the ESTIMATION constant makes these cards show estimation texts.
     */
    override fun emitCardStepsUiState() {
        _cardStepsUiState.value = DocumentActivationDetailEmptyUiState.buildCardSteps(
            res = resources,
            documentType = DocumentActivationDetailEmptyUiState.Companion.DocumentType.ESTIMATION
        )
    }

    override fun emitCardInfoMessageUiState() {
        _cardInfoMessageUiState.value = DocumentActivationDetailEmptyUiState.buildCardInfoMessage(
            res = resources,
            documentType = DocumentActivationDetailEmptyUiState.Companion.DocumentType.ESTIMATION
        )
    }

    override fun emitCardDownloadUiState() {
        _cardDownloadUiState.value = DocumentActivationDetailEmptyUiState.buildDownloadSection(
            res = resources,
            documentType = DocumentActivationDetailEmptyUiState.Companion.DocumentType.ESTIMATION
        )
    }
}
