/*
 * This view model loads the current profile's communications once, when it is created. It exposes
 * them as message-card UI states and as a localized counter string through LiveData. The loading
 * flag is set around the interactor call. On success it emits both the list and the count; on
 * failure the throwable goes to the inherited error emitter. Tapping a card first records an
 * analytics event and then starts a download of that communication. The download notification
 * title is built from the card id.
 */
package it.eldato.app.presentation.documents.communications

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.documents.DocumentsInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDocumentArchiveEvent
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentFileDownloadPayload
import it.eldato.app.presentation.documents.BaseDocumentViewModel
import it.eldato.app.presentation.documents.communications.uiState.CommunicationsUiState
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunicationsViewModel @Inject constructor(
    application: Application,
    documentsInteractor: DocumentsInteractor
) : BaseDocumentViewModel(application, documentsInteractor) {

    private val _documentCounter = MutableLiveData<String>()
    val documentCounter: LiveData<String> = _documentCounter

    private val _comunicationList = MutableLiveData<List<HeraMessageActionCardUiState>>()
    val comunicationList: LiveData<List<HeraMessageActionCardUiState>> = _comunicationList

    /**
     * Starting the fetch from init means observers get data without calling anything, and each
     * instance fetches only once.
     */
    init {
        fetchCommunications()
    }

    /**
     * The event is tracked before the download starts, so a tap is recorded even if the download
     * later fails.
     */
    fun onItemClick(item: HeraMessageActionCardUiState) {
        trackEventCommunicationDownload(item)
        startDocumentFileDownload(
            payload = DocumentFileDownloadPayload.Communication(item.id),
            notificationTitle = getString(
                R.string.documents_comunication_notification_title,
                item.id
            )
        )
    }

    /**
     * Loading is switched off before the result is handled, so the flag is cleared on both success
     * and failure.
     */
    private fun fetchCommunications(): Job =
        viewModelScope.launch {
            setIsLoading(true)
            val result: Result<List<Document.Communication>> =
                documentsInteractor.getCommunicationListForCurrentProfile()
            setIsLoading(false)
            result.onSuccess(::onFetchCommunicationsSuccess)
            // exceptionOrNull is non-null only for a failed Result, so exactly one of the two
            // handlers runs for each fetch.
            result.exceptionOrNull()?.let(::onFetchCommunicationsFailure)
        }

    private fun onFetchCommunicationsSuccess(communications: List<Document.Communication>) {
        emitCommunicationListUiState(communications)
        // The count is the size of the domain list, so three communications put 3 into the counter
        // string and an empty list shows 0.
        emitDocumentNumber(communications.count())
    }

    private fun onFetchCommunicationsFailure(throwable: Throwable) =
        emitErrorMessage(throwable)

    private fun emitCommunicationListUiState(communications: List<Document.Communication>) {
        val communicationUiStateList =
            CommunicationsUiState.buildCommunicationUiStateList(
                res = resources,
                communications = communications
            )
        // LiveData.value is set on the main thread here because viewModelScope launches on the
        // main dispatcher.
        _comunicationList.value = communicationUiStateList
    }

    private fun emitDocumentNumber(counter: Int) {
        _documentCounter.value =
            getString(R.string.documents_contracts_documents_number, counter)
    }

    /**
     * The event date is the card header's text, or an empty string when the card has no header.
     */
    private fun trackEventCommunicationDownload(item: HeraMessageActionCardUiState) {
        trackEvent(
            event = AnalyticsSupplyDocumentArchiveEvent.DownloadCommunication(
                date = item.header?.toString().orEmpty(),
                documentId = item.id
            )
        )
    }
}
