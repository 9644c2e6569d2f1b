/*
 * Holds the shared state for screens that list activation documents: an upload prompt card, a
 * count label, the list of cards and two one-shot navigation events. Subclasses choose the upload
 * document type and how data is loaded. They must pass the loaded list to onFetchDataSuccess,
 * which stores it, rebuilds the card list and refreshes the counter. Later, the stored documents
 * are searched by number to find the model behind a clicked card.
 */
package it.eldato.app.presentation.documents.activation

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.R
import it.eldato.app.entity.document.Document
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.documents.activation.uiState.DocumentsActivationUiState
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState

abstract class DocumentsActivationViewModel(application: Application) : HeraBaseViewModel(application) {

    private val _documentUploadUiState = MutableLiveData<HeraMessageActionCardUiState>()
    val documentUploadUiState: LiveData<HeraMessageActionCardUiState> by ::_documentUploadUiState

    private val _documentCounter = MutableLiveData<String>()
    val documentCounter: LiveData<String> by ::_documentCounter

    private val _documentList = MutableLiveData<List<HeraDetailCardUiState>>()
    val documentList: LiveData<List<HeraDetailCardUiState>> by ::_documentList

    private val _actionNavigateToDocumentDetail = MutableSingleLiveEvent<DocumentActivationDetailViewModel.NavArgs>()
    val actionNavigateToDocumentDetail: LiveData<DocumentActivationDetailViewModel.NavArgs> by ::_actionNavigateToDocumentDetail

    private val _actionUploadDocument = MutableSingleLiveEvent<DocumentsUploadViewModel.NavArgs>()
    val actionUploadDocument: LiveData<DocumentsUploadViewModel.NavArgs> by ::_actionUploadDocument

    /**
     * Subclasses can read this to map a clicked card back to its Document, but only
     * onFetchDataSuccess replaces it, swapping in the whole list on each successful fetch.
     */
    protected var documents: List<Document.Activation> = emptyList()
        private set

    /**
     * This runs before any subclass init, so the counter starts at zero because _documentList has
     * no value yet.
     */
    init {
        emitDocumentUpload()
        emitDocumentNumber()
    }

    abstract fun getDocumentUploadNavArgs(): DocumentsUploadViewModel.NavArgs.DocumentType
    abstract fun fetchData()

    /**
     * Filters to subtype T, then returns the first one whose number equals the given value, or
     * null if none matches. A null number matches only documents whose number is also null.
     * Reified T lets the type filter work at runtime.
     */
    protected inline fun <reified T : Document.Activation> getDocumentWithNumber(number: String?): T? {
        return documents.filterIsInstance<T>().find { it.number == number }
    }

    open fun actionUploadDocument() {
        _actionUploadDocument.value = DocumentsUploadViewModel.NavArgs(getDocumentUploadNavArgs())
    }

    open fun actionNavigateToDocumentDetail(item: HeraDetailCardUiState) {
        // A card with a null id cannot be navigated, so this throws IllegalArgumentException
        // instead of emitting an event.
        _actionNavigateToDocumentDetail.value =
            DocumentActivationDetailViewModel.NavArgs(documentNumber = item.id ?: throw IllegalArgumentException("Clicked item ID is null"))
    }

    protected fun onFetchDataSuccess(documents: List<Document.Activation>) {
        this.documents = documents
        emitDocumentListUiState(documentList = documents)
        // This must come after emitDocumentListUiState, because the counter counts the built card
        // list in _documentList, not documents. If it ran first, it would show the previous count.
        emitDocumentNumber()
    }

    protected fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitDocumentListUiState(documentList: List<Document.Activation>) {
        _documentList.value = DocumentsActivationUiState.buildList(
            resources = resources,
            documents = documentList
        )
    }

    private fun emitDocumentUpload() {
        _documentUploadUiState.value = HeraMessageActionCardUiState(
            id = "",
            message = getString(R.string.documents_contracts_upload_message),
            actionButton = getString(R.string.documents_contracts_upload_button),
            buttonStyle = HeraMessageActionCardUiState.ButtonStyle.PRIMARY
        )
    }

    private fun emitDocumentNumber() {
        _documentCounter.value = getString(R.string.documents_contracts_documents_number, (_documentList.value?.size ?: 0))
    }
}
