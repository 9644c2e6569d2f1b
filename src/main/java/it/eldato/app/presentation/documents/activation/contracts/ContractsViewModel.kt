/*
 * Loads the current profile's contracts into the shared activation list and sets CONTRACT as the
 * upload type. Loading starts from this class's init, which runs after the parent's init has set
 * the upload card and a zero counter. Card clicks and upload taps each send an analytics event
 * before the parent's navigation event is emitted.
 */
package it.eldato.app.presentation.documents.activation.contracts

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.ey.utils.any.toUnit

import it.eldato.app.business.documents.DocumentsInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDocumentArchiveEvent
import it.eldato.app.entity.document.Document
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.documents.activation.DocumentsActivationViewModel
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class ContractsViewModel @Inject constructor(
    application: Application,
    private val documentsInteractor: DocumentsInteractor
) : DocumentsActivationViewModel(application) {

    init {
        fetchData()
    }

    override fun getDocumentUploadNavArgs(): DocumentsUploadViewModel.NavArgs.DocumentType {
        return DocumentsUploadViewModel.NavArgs.DocumentType.CONTRACT
    }

    override fun fetchData() {
        viewModelScope.launch {
            setIsLoading(true)
            val result = documentsInteractor.getContractListForCurrentProfile()
            // The loading flag is turned off before the result is handled, so it clears on both
            // outcomes.
            setIsLoading(false)
            result.apply {
                onSuccess(::onFetchDataSuccess)
                exceptionOrNull()?.let(::onFetchDataFailure)
            }
        }.toUnit()
    }

    override fun actionNavigateToDocumentDetail(item: HeraDetailCardUiState) {
        // Tracking runs first, so the analytics step happens even when the parent then throws for
        // a card with a null id.
        trackEventContractSelection(item)
        super.actionNavigateToDocumentDetail(item)
    }

    private fun trackEventContractSelection(item: HeraDetailCardUiState) {
        // An event is sent only when a contract with a number equal to the card id exists. The
        // date uses dateFormatter_dd_MM_YYYYSlashSeparator when openDate is set. Status and
        // channel come from the card's tag and footer text, and each is null when that part is
        // absent.
        getDocumentWithNumber<Document.Activation.Contract>(item.id)?.let {
            trackEvent(
                event = AnalyticsSupplyDocumentArchiveEvent.SelectContract(
                    date = it.openDate?.format(dateFormatter_dd_MM_YYYYSlashSeparator),
                    status = item.tagStatus?.text?.toString(),
                    channel = item.footerMessage?.toString()
                )
            )
        }
    }

    override fun actionUploadDocument() {
        // The tap is recorded before the parent emits the upload navigation event.
        trackEvent(event = AnalyticsSupplyDocumentArchiveEvent.UploadContractTap)
        super.actionUploadDocument()
    }
}
