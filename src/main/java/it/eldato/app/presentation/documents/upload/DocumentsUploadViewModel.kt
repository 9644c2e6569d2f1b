/*
 * Backs a screen where the user builds a document upload from picked files, gallery images and
 * camera photos, then submits it. A random ten-character session id is created once per ViewModel
 * instance and passed to every DocumentsUploadInteractor call. The interactor's
 * fileToUploadListFlow feeds both the attached-file UI list and currentUploadedFileListSize, and
 * that size decides which fragment is shown and whether leaving needs confirmation. The fragment
 * observes the single-shot events to open bottom sheets or launch intents, then reports the user's
 * choice back through the action methods. Two flows depend on call order: actionTakePhoto must run
 * before actionAttachPhoto, and actionDeleteFile before actionDeleteFileConfirm.
 */
package it.eldato.app.presentation.documents.upload

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcelable

import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.strings.generateRandomAlphaNumeric

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.R
import it.eldato.app.business.documents.DocumentsUploadInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDocumentDetailEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.common.fileUpload.FileAttachException
import it.eldato.app.entity.common.fileUpload.FileToUpload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.documents.upload.uistate.DocumentsUploadUiState
import it.eldato.app.ui.documents.upload.DocumentsUploadAllowedDocumentsBottomsheetUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class DocumentsUploadViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val documentsUploadInteractor: DocumentsUploadInteractor,

) : HeraBaseViewModel(application) {

    companion object {
        const val ID_CHOOSE_FILE: String = "1"
        const val ID_CHOOSE_IMAGE: String = "2"
        const val ID_TAKE_PHOTO: String = "3"
    }

    /**
     * Single-shot event, so a fragment swap is delivered once per call and not replayed when the
     * observer re-subscribes.
     */
    private val _attachAttachFileFragment = MutableSingleLiveEventEmpty()
    val attachAttachFileFragment: LiveData<Unit> = _attachAttachFileFragment

    private val _attachAttachedFileListFragment = MutableSingleLiveEventEmpty()
    val attachAttachedFileListFragment: LiveData<Unit> = _attachAttachedFileListFragment

    /**
     * Each list emitted by the interactor is rebuilt into UI items, and asLiveData collects the
     * flow only while this LiveData has an active observer.
     */
    val attachedFileListUiState: LiveData<List<DocumentsUploadUiState.AttachedFile>> =
        documentsUploadInteractor.fileToUploadListFlow
            .map { DocumentsUploadUiState.buildFrom(it) }
            .asLiveData()

    private val _cardInfoAttachUiState = MutableLiveData<HeraCardMessageUiState>()
    val cardInfoAttachUiState: LiveData<HeraCardMessageUiState> = _cardInfoAttachUiState

    private val _actionOpenDocumentTypeBS = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionOpenDocumentTypeBS: LiveData<HeraBottomSheetDialogMessage.Config> = _actionOpenDocumentTypeBS

    private val _actionOpenDeleteFileBS = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionOpenDeleteFileBS: LiveData<HeraBottomSheetDialogMessage.Config> = _actionOpenDeleteFileBS

    private val _actionOpenChooseAttachmentBS = MutableSingleLiveEvent<HeraBottomSheetItemList.Config>()
    val actionOpenChooseAttachmentBS: LiveData<HeraBottomSheetItemList.Config> = _actionOpenChooseAttachmentBS

    private val _showExitConfirmationBS = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showExitConfirmationBS: LiveData<HeraBottomSheetDialogMessage.Config> = _showExitConfirmationBS

    private val _showDeleteFileConfirmationMessage = MutableSingleLiveEvent<String>()
    val showDeleteFileConfirmationMessage: LiveData<String> = _showDeleteFileConfirmationMessage

    private val _navigateToThankYouPage = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigateToThankYouPage: LiveData<MessageViewModel.NavArgs> = _navigateToThankYouPage

    private val _navigateBack = MutableSingleLiveEventEmpty()
    val navigateBack: LiveData<Unit> = _navigateBack

    private val _launchPickDocument = MutableSingleLiveEvent<Intent>()
    val launchPickDocument: LiveData<Intent> = _launchPickDocument

    private val _launchCaptureImage = MutableSingleLiveEvent<Intent>()
    val launchCaptureImage: LiveData<Intent> = _launchCaptureImage

    /**
     * Id chosen in actionDeleteFile and consumed by actionDeleteFileConfirm; null means no
     * deletion is waiting for confirmation.
     */
    private var fileIdToDelete: String? = null

    /**
     * Read lazily from the SavedStateHandle; its documentType only selects the content of the
     * allowed-documents bottom sheet.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)
    /**
     * Holds the content URI handed to the camera. Uri.EMPTY means no capture is pending.
     * actionAttachPhoto reads it and attaches nothing while it is still Uri.EMPTY.
     */
    private var pendingTakePhotoURI: Uri = Uri.EMPTY
    /**
     * Created once per ViewModel and not stored in the SavedStateHandle, so a ViewModel rebuilt
     * after process death starts a session under a new id.
     */
    private val uploadSessionId = generateRandomAlphaNumeric(10)

    /**
     * Mirrors the size of the latest emitted list and stays 0 until the first emission, so the
     * screen counts as empty until then.
     */
    internal var currentUploadedFileListSize = 0

    /**
     * The session is started first so the id is registered before any add, remove or upload call
     * uses it; the info card is built once here.
     */
    init {
        startUploadSession()
        emitCardAttachmentInfo()
        collectFileToUploadListFlow()
    }

    /**
     * Fires on every resume, so returning from the camera or the picker logs the screen view
     * again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.UploadDocument)
    }

    /**
     * Opens the same chooser as actionAddFile; the two differ only in the analytics event they
     * send.
     */
    fun actionAppendFile() {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.AppendDocumentTap)
        emitActionOpenChooseAttachmentBS()
    }

    fun actionAddFile() {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.UploadDocumentTap)
        emitActionOpenChooseAttachmentBS()
    }

    fun actionAttachDocument(fileUri: Uri) = addFileToUploadSession(fileUri)

    fun actionAttachPickedImage(fileUri: Uri) = addFileToUploadSession(fileUri)

    /**
     * The URI is cleared even when nothing was pending, so a repeated callback cannot attach the
     * same photo twice.
     */
    fun actionAttachPhoto() {
        if (pendingTakePhotoURI != Uri.EMPTY) {
            actionAttachDocument(pendingTakePhotoURI)
        }
        pendingTakePhotoURI = Uri.EMPTY
    }

    /**
     * With no files attached the user leaves at once; otherwise a confirmation sheet is shown, and
     * actionConfirmOnBack does the actual navigation.
     */
    fun actionOnBack() {
        if (isCurrentUploadedFileListEmpty()) emitNavigateBack()
        else emitShowExitConfirmationBS()
    }

    fun actionConfirmOnBack() = emitNavigateBack()

    fun actionDeleteFile(fileId: String) {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.DeleteDocumentTap)
        fileIdToDelete = fileId
        emitActionOpenDeleteFileBS()
    }

    /**
     * The confirmation message is emitted whether or not an id was pending, and clearing the id
     * stops a second confirm from removing it again.
     */
    fun actionDeleteFileConfirm() {
        fileIdToDelete?.let {
            removeFileFromUploadSession(it)
        }
        fileIdToDelete = null
        emitFileDeletedMessage()
    }

    fun actionOpenDocumentTypeBS() {
        trackEvent(AnalyticsSupplyDocumentDetailEvent.InfoDocumentTypeTap)
        emitActionOpenAllowedDocumentsBS()
    }

    /**
     * Loading is cleared before the Result is inspected. Success goes to the thank-you page and a
     * failure goes to the generic error message, so exactly one of them fires.
     */
    fun actionSendRequest() = viewModelScope.launch {
        setIsLoading(true)
        documentsUploadInteractor.uploadSession(uploadSessionId)
            .apply {
                setIsLoading(false)
                if (isSuccess) {
                    emitNavigateToThankYouPage()
                }
                exceptionOrNull()?.run(::emitErrorMessage)
            }
    }

    fun actionPickDocument() = emitLaunchPickDocument()

    /**
     * Only file creation runs inside runCatching, so an IOException there stores no URI and
     * launches no camera. An exception from FileProvider.getUriForFile is not caught here. The
     * authority is the resource string formatted with the package name, and FileProvider requires
     * it to match a declared provider.
     */
    fun actionTakePhoto() =
        runCatching {
            buildImageFile(application.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        }.onSuccess {
            pendingTakePhotoURI = FileProvider.getUriForFile(
                application,
                resources.getString(
                    R.string.document_ci_authority,
                    application.packageName
                ),
                it
            )
            emitLaunchCaptureImage(pendingTakePhotoURI)
        }

    fun acceptInfoDocumentType() = trackEvent(AnalyticsSupplyDocumentDetailEvent.InfoDocumentTypeAcceptTap)

    /**
     * Runs for every emission, including the first, so the attached fragment always follows the
     * current list size.
     */
    private fun collectFileToUploadListFlow() = viewModelScope.launch {
        documentsUploadInteractor.fileToUploadListFlow.collect {
            currentUploadedFileListSize = it.size
            updateFragmentToAttach()
        }
    }

    private fun startUploadSession() {
        documentsUploadInteractor.startUploadSession(uploadSessionId)
    }

    /**
     * Only the failure side of the Result is handled; a successful add shows up through
     * fileToUploadListFlow.
     */
    private fun addFileToUploadSession(fileUri: Uri) {
        documentsUploadInteractor.addFileToUploadSession(uploadSessionId, fileUri)
            .exceptionOrNull()
            ?.run(::onAddFileToUploadSessionFailed)
    }

    /**
     * An oversized file gets its own message, and a file already attached is ignored silently. Any
     * other failure goes to the generic error handler.
     */
    private fun onAddFileToUploadSessionFailed(throwable: Throwable) = when (throwable) {
        is FileAttachException.FileTooLarge -> emitFileTooLargeErrorMessage()
        is FileAttachException.FileAlreadyAttached -> Unit
        else -> emitErrorMessage(throwable)
    }

    private fun removeFileFromUploadSession(fileId: String) {
        documentsUploadInteractor.removeFileFromUploadSession(uploadSessionId, fileId)
    }

    private fun emitNavigateBack() {
        _navigateBack.call()
    }

    private fun emitShowExitConfirmationBS() {
        _showExitConfirmationBS.value = DocumentsUploadUiState.buildExitConfirmationBSConfig(resources)
    }

    private fun emitFileDeletedMessage() {
        _showDeleteFileConfirmationMessage.value = getString(R.string.document_confirm_deleted_file)
    }

    private fun emitFileTooLargeErrorMessage() =
        emitErrorMessage(getString(R.string.document_uploaded_file_max_size_error))

    private fun emitActionOpenDeleteFileBS() {
        _actionOpenDeleteFileBS.value = DocumentsUploadUiState.buildDeleteFileConfirmationBSConfig(resources)
    }

    private fun emitCardAttachmentInfo() {
        // Tapping the card goes through actionOpenDocumentTypeBS, so the analytics event is sent
        // before the allowed-documents sheet opens.
        _cardInfoAttachUiState.value = DocumentsUploadUiState.buildCardAttachmentInfoUiState(resources) {
            actionOpenDocumentTypeBS()
        }
    }

    /**
     * For example, a size of 0 attaches the empty attach-file fragment, while 2 attaches the
     * attached-file list fragment.
     */
    internal fun updateFragmentToAttach() {
        if (isCurrentUploadedFileListEmpty()) emitAttachAttachFileFragment() else emitAttachAttachedFileListFragment()
    }

    private fun emitAttachAttachFileFragment() {
        _attachAttachFileFragment.call()
    }

    private fun emitAttachAttachedFileListFragment() {
        _attachAttachedFileListFragment.call()
    }

    private fun emitNavigateToThankYouPage() {
        _navigateToThankYouPage.value = MessageViewModel.NavArgs(
            title = getString(R.string.document_typ_title),
            message = getString(R.string.document_typ_message),
            actionButtonText = getString(R.string.document_typ_button),
            drawableResId = R.drawable.ic_rounded_check,
        )
    }

    private fun emitActionOpenAllowedDocumentsBS() {
        _actionOpenDocumentTypeBS.value =
            DocumentsUploadAllowedDocumentsBottomsheetUiState.build(resources, navArgs.documentType)
    }

    private fun emitActionOpenChooseAttachmentBS() {
        _actionOpenChooseAttachmentBS.value = DocumentsUploadUiState.buildChooseAttachmentTypeBSConfig(resources)
    }

    private fun emitLaunchCaptureImage(photoURI: Uri) {
        _launchCaptureImage.value = IntentUtils.buildCaptureImageIntent(photoURI)
    }

    /**
     * The prefix resource is formatted with the current time in the pattern from resources.
     * createTempFile adds random characters, so two photos taken in the same instant still get
     * distinct files. It throws IllegalArgumentException if the prefix is shorter than three
     * characters.
     */
    @Throws(IOException::class)
    private fun buildImageFile(storageDir: File) =
        File.createTempFile(
            resources.getString(
                R.string.document_ci_temp_file_prefix,
                SimpleDateFormat(
                    resources.getString(R.string.document_ci_date_format_pattern),
                    Locale.getDefault()
                ).format(Date())
            ),
            resources.getString(R.string.document_ci_temp_file_suffix),
            storageDir
        )

    /**
     * The intent is built from the type resource together with the MIME list declared on
     * FileToUpload.DocumentAttachment.
     */
    private fun emitLaunchPickDocument() = with(_launchPickDocument) {
        value = IntentUtils.buildPickDocumentIntent(
            resources.getString(R.string.document_upload_file_type),
            FileToUpload.DocumentAttachment.supportedDocumentsMimeTypeList
        )
    }

    private fun isCurrentUploadedFileListEmpty() = currentUploadedFileListSize == 0

    /**
     * Parcelable so that viewModelArgs can restore it from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(val documentType: DocumentType) : Parcelable {
        enum class DocumentType {
            CONTRACT,
            ESTIMATION
        }
    }
}
