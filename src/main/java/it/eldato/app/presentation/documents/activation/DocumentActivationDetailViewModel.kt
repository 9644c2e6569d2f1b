/*
 * Loads the current profile and an activation-detail document once the view model is created, then
 * exposes the results as LiveData for a screen to observe. Construction first asks the subclass
 * for the download card, then starts one coroutine. That coroutine fetches the profile and then
 * the document, and sends success to the header and signed-list emitters or failure to the
 * inherited error emitter. Subclasses supply how the document is fetched, the download, steps and
 * info cards, and the two download actions, writing those cards through the protected
 * MutableLiveData fields. This class emits the steps and info cards only when the document has no
 * signed attachments.
 */
package it.eldato.app.presentation.documents.activation

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.documents.DocumentsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentAttachmentSigned
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.documents.BaseDocumentViewModel
import it.eldato.app.presentation.documents.activation.uiState.DocumentActivationDetailHeaderUiState
import it.eldato.app.presentation.documents.activation.uiState.SignedDocumentUiState
import it.eldato.app.ui.documents.upload.DocumentsUploadAllowedDocumentsBottomsheetUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.card.supply.steps.uiState.HeraCardStepsUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

abstract class DocumentActivationDetailViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    documentsInteractor: DocumentsInteractor,
) : BaseDocumentViewModel(
    application,
    documentsInteractor,
) {

    // State
    private val _headerUiState = MutableLiveData(DocumentActivationDetailHeaderUiState.buildEmpty(resources))
    /**
     * Starts from an empty header built from resources, so observers get a placeholder before
     * getData finishes.
     */
    val headerUiState: LiveData<DocumentActivationDetailHeaderUiState> = _headerUiState

    private val _emptyStateUiState = MutableLiveData<Boolean>()
    /**
     * Only ever set to true; when the document has signed attachments it stays unset rather than
     * becoming false.
     */
    val emptyStateUiState: LiveData<Boolean> = _emptyStateUiState

    protected val _cardDownloadUiState = MutableLiveData<HeraMessageActionCardUiState>()
    val cardDownloadUiState: LiveData<HeraMessageActionCardUiState> = _cardDownloadUiState

    protected val _cardStepsUiState = MutableLiveData<HeraCardStepsUiState>()
    val cardStepsUiState: LiveData<HeraCardStepsUiState> = _cardStepsUiState

    protected val _cardInfoMessageUiState = MutableLiveData<HeraCardMessageUiState>()
    val cardInfoMessageUiState: LiveData<HeraCardMessageUiState> = _cardInfoMessageUiState

    private val _cardErrorMessageUiState = MutableLiveData<HeraCardMessageUiState>()
    val cardErrorMessageUiState: LiveData<HeraCardMessageUiState> = _cardErrorMessageUiState

    private val _signedDocumentList = MutableLiveData<List<SignedDocumentUiState>>()
    val signedDocumentList: LiveData<List<SignedDocumentUiState>> = _signedDocumentList

    private val _actionOpenDocumentTypeBS = MutableLiveData<HeraBottomSheetDialogMessage.Config>()
    val actionOpenDocumentTypeBS: LiveData<HeraBottomSheetDialogMessage.Config> = _actionOpenDocumentTypeBS

    /**
     * Starts false, so download stays enabled until a loaded document's channel says otherwise.
     */
    private val _isApparoundDownloadDisabled = MutableLiveData(false)
    val isApparoundDownloadDisabled: LiveData<Boolean> = _isApparoundDownloadDisabled

    // Navigation
    @Parcelize
    data class NavArgs(
        val documentNumber: String
    ) : Parcelable

    /**
     * Reads the NavArgs held in savedStateHandle; nothing in this class reads it, so it is there
     * for subclasses, for example when implementing getDocumentOrThrow.
     */
    val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    // Lifecycle
    init {
        // Runs before the load and regardless of its outcome, so the download card is independent
        // of the fetched data.
        emitCardDownloadUiState()
        getData()
    }

    // View data
    private fun getData() {
        viewModelScope.launch {
            // Catches any exception from either fetch or from the success emitters, and onFailure
            // passes it to onGetDataFailure.
            runCatching {
                setIsLoading(true)

                // The requests run one after the other, so a failed profile request skips the
                // document request entirely.
                val profile = getProfileOrThrow()
                val document = getDocumentOrThrow()

                onGetDataSuccess(
                    profile = profile,
                    document = document,
                )
            }.also {
                // also runs on both success and failure, so loading is cleared before any error
                // message is emitted.
                setIsLoading(false)
            }.onFailure {
                onGetDataFailure(it)
            }
        }
    }

    private fun onGetDataSuccess(
        profile: Profile,
        document: Document.ActivationDetail
    ) {
        emitHeaderUiState(profile, document)
        emitSignedDocumentListOrEmptyState(document.documentAttachmentSignedList)
        // Compares ignoring case, so a channel of "AGENZIE" disables the download as well; any
        // other or differently spelled channel leaves it enabled.
        _isApparoundDownloadDisabled.value = document.channel.equals("Agenzie", ignoreCase = true)
    }

    private fun emitSignedDocumentListOrEmptyState(documentAttachmentSignedList: List<DocumentAttachmentSigned>) {
        // Exactly one branch runs: an empty list yields the empty state with the steps and info
        // cards, while a non-empty list yields the list and possibly the error card.
        if (documentAttachmentSignedList.isEmpty()) {
            showEmptyState()
        } else {
            emitSignedDocumentList(documentAttachmentSignedList)
        }
    }

    abstract fun emitCardDownloadUiState()

    abstract fun emitCardInfoMessageUiState()

    abstract fun emitCardStepsUiState()

    // Data requests
    private suspend fun getProfileOrThrow(): Profile.Plain =
        profileInteractor.getCurrentProfile().getOrThrow()

    /**
     * Must return the document or throw; a thrown exception is reported through onGetDataFailure,
     * and the header and list stay as they were.
     */
    abstract suspend fun getDocumentOrThrow(): Document.ActivationDetail

    // Data handling
    private fun onGetDataFailure(throwable: Throwable) {
        // emitErrorMessage comes from BaseDocumentViewModel; this is the only failure path for
        // getData.
        emitErrorMessage(throwable)
    }

    private fun showEmptyState() {
        emitEmptyState()
        emitCardStepsUiState()
        emitCardInfoMessageUiState()
    }

    // State emitters
    private fun emitEmptyState() {
        _emptyStateUiState.value = true
    }

    private fun emitSignedDocumentList(documentList: List<DocumentAttachmentSigned>) {
        emitDocumentList(documentList)
        emitCardErrorMessageUiStateIfNeeded(documentList)
    }

    private fun emitCardErrorMessageUiStateIfNeeded(documentList: List<DocumentAttachmentSigned>) {
        // With three attachments of which one is NOT_APPROVED, the error card is emitted once;
        // with none NOT_APPROVED, its LiveData stays unset.
        if (documentList.any { it.status == DocumentAttachmentSigned.Status.NOT_APPROVED }) {
            emitCardErrorMessageUiState()
        }
    }

    private fun emitDocumentList(documentList: List<DocumentAttachmentSigned>) {
        _signedDocumentList.value = SignedDocumentUiState.buildFrom(resources, documentList)
    }

    private fun emitHeaderUiState(profile: Profile, document: Document.ActivationDetail) {
        _headerUiState.value =
            DocumentActivationDetailHeaderUiState.build(
                resources,
                profile,
                document,
            )
    }

    private fun emitCardErrorMessageUiState() {
        _cardErrorMessageUiState.value = HeraCardMessageUiState.Link(
            HeraCardMessageUiState.Type.ERROR,
            message = getString(R.string.documents_detail_error_approvement_message),
            link = getString(R.string.documents_detail_error_approvement_button),
            linkAction = { emitActionOpenDocumentTypeBS() },
        )
    }

    private fun emitActionOpenDocumentTypeBS() {
        _actionOpenDocumentTypeBS.value =
            DocumentsUploadAllowedDocumentsBottomsheetUiState.build(resources)
    }

    // Actions
    abstract fun actionDownloadDocumentToSign()

    /**
     * Receives the signed-document item the user picked from signedDocumentList.
     */
    abstract fun actionDownloadDocumentSigned(signedDocumentUiState: SignedDocumentUiState)
}
