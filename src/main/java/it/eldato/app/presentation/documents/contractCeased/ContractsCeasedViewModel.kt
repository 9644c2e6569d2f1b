/*
 * Loads the current profile's ceased contracts as soon as the view model is created, and exposes
 * them as download cards together with a localized count. fetchContractsCeased runs in
 * viewModelScope and sets the loading flag around the interactor call. It then either builds the
 * card list and the counter, or emits an error message through the base class. A tap on a card
 * records an analytics event and starts a file download through BaseDocumentViewModel.
 */
package it.eldato.app.presentation.documents.contractCeased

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
import it.eldato.app.presentation.documents.contractCeased.uiState.ContractCeasedUiState
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContractsCeasedViewModel @Inject constructor(
    application: Application,
    documentsInteractor: DocumentsInteractor,
) : BaseDocumentViewModel(application, documentsInteractor) {

    /**
     * Filled only after a successful fetch. It stays unset on failure.
     */
    private val _documentCounter = MutableLiveData<String>()
    val documentCounter: LiveData<String> = _documentCounter

    private val _ceasedContractList = MutableLiveData<List<HeraMessageActionCardUiState>>()
    val ceasedContractList: LiveData<List<HeraMessageActionCardUiState>> = _ceasedContractList

    /**
     * The fetch starts at construction, so observers may attach after loading has already begun or
     * finished.
     */
    init {
        fetchContractsCeased()
    }

    fun onItemClick(item: HeraMessageActionCardUiState) {
        trackEventDownload(item)
        // The card id is used both as the download payload and as the argument of the notification
        // title.
        startDocumentFileDownload(
            DocumentFileDownloadPayload.ContractCeased(item.id),
            getString(R.string.documents_ceased_contract_notification_title, item.id)
        )
    }

    private fun fetchContractsCeased() = viewModelScope.launch {
        setIsLoading(true)
        // Loading is cleared before the result is checked, so it ends on both success and failure.
        documentsInteractor.getContractCeasedListForCurrentProfile()
            .also { setIsLoading(false) }
            .onSuccess { ceasedContracts ->
                onFetchCeasedContractsSuccess(ceasedContracts)
            }.exceptionOrNull()?.also { throwable ->
                onFetchCeasedContractsFailure(throwable)
            }
    }

    private fun onFetchCeasedContractsSuccess(ceasedContracts: List<Document.ContractCeased>) {
        // The list must be emitted first, because emitDocumentNumber counts
        // _ceasedContractList.value. For example, three contracts make the counter show 3. In the
        // reverse order it would show the old size, or 0.
        emitCeasedContractListUiState(ceasedContracts)
        emitDocumentNumber()
    }

    private fun onFetchCeasedContractsFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitCeasedContractListUiState(ceasedContracts: List<Document.ContractCeased>) {
        _ceasedContractList.value =
            ContractCeasedUiState.buildCeasedContractsUiStateList(
                resources,
                ceasedContracts
            )
    }

    private fun emitDocumentNumber() {
        // The size falls back to 0 only while no list has been set.
        _documentCounter.value = getString(
            R.string.documents_contracts_documents_number,
            _ceasedContractList.value?.size ?: 0
        )
    }

    private fun trackEventDownload(item: HeraMessageActionCardUiState) {
        // A card with no date is tracked with an empty string in place of the header.
        trackEvent(
            AnalyticsSupplyDocumentArchiveEvent.DownloadCeasedContract(
                item.header?.toString() ?: "", item.id
            )
        )
    }

}
