/*
 * Drives a document archive screen with four tabs: contracts, communications, estimations and
 * ceased contracts. At creation it reads the deep link from the saved state and picks the tab it
 * points to, with contracts as the default. It then fires that tab's attach event and publishes
 * the chip selector state with that tab chosen. Later chip taps go through
 * actionOnSelectorChanged, which records an analytics event and fires an attach event without
 * rebuilding the selector state.
 */
package it.eldato.app.presentation.documents.main

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.data.uri.compareUrl
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import it.eldato.app.R
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDocumentArchiveEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState.DocumentType
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState.DocumentType.CEASED_CONTRACTS
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState.DocumentType.COMMUNICATIONS
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState.DocumentType.CONTRACTS
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState.DocumentType.ESTIMATIONS
import it.eldato.app.uikit.components.selector.chip.HeraChipSelectorItem
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState
import javax.inject.Inject

class DocumentsArchiveViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    /**
     * Tracks the archive screen view each time onResume is called, not only on first display.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.DocumentArchive)
    }

    /**
     * Set once in init with the initial tab. Later tab changes do not emit it again.
     */
    private val _documentsSelectorUiState = MutableLiveData<List<HeraChipSelectorItemUiState>>()
    val documentsSelectorUiState: LiveData<List<HeraChipSelectorItemUiState>> =
        _documentsSelectorUiState

    /**
     * Each attach stream is raised by call() with no payload. Which stream fires tells the
     * observer which tab to show.
     */
    private val _attachContractsFragment = MutableSingleLiveEventEmpty()
    val attachContractsFragment: LiveData<Unit> = _attachContractsFragment

    private val _attachCommunicationsFragment = MutableSingleLiveEventEmpty()
    val attachCommunicationsFragment: LiveData<Unit> = _attachCommunicationsFragment

    private val _attachEstimationsFragment = MutableSingleLiveEventEmpty()
    val attachEstimationsFragment: LiveData<Unit> = _attachEstimationsFragment

    private val _attachCeasedContractsFragment = MutableSingleLiveEventEmpty()
    val attachCeasedContractsFragment: LiveData<Unit> = _attachCeasedContractsFragment

    init {
        setupDocumentsSelector(savedStateHandle.getDeepLinkUri())
    }

    private fun setupDocumentsSelector(deeplinkUri: Uri?) {
        val selectedItem = getSelectedItem(deeplinkUri)
        // The initial choice fires its attach event without an analytics tap event. Only later
        // changes made through actionOnSelectorChanged are tracked.
        when (selectedItem) {
            CONTRACTS -> emitSwitchToContracts()
            COMMUNICATIONS -> emitSwitchToCommunications()
            ESTIMATIONS -> emitSwitchToEstimations()
            CEASED_CONTRACTS -> emitSwitchToCeasedContracts()
        }
        emitDocumentsSelectorUiState(selectedItem)
    }

    /**
     * The deep link targets come from string resources and are parsed again on every call.
     */
    private fun getSelectedItem(deeplinkUri: Uri?): DocumentType {
        val communicationsUri =
            Uri.parse(resources.getString(R.string.deeplink_documents_communications))
        val estimationsUri =
            Uri.parse(resources.getString(R.string.deeplink_documents_estimations))
        val ceasedContractsUri =
            Uri.parse(resources.getString(R.string.deeplink_documents_ceased_contracts))
        // Checks run in order and the first match wins. A null URI, or one that compareUrl matches
        // with none of the three targets, falls back to CONTRACTS, so contracts need no link of
        // their own. For example, a link matching the estimations resource returns ESTIMATIONS.
        return when {
            deeplinkUri != null && deeplinkUri.compareUrl(communicationsUri) -> COMMUNICATIONS
            deeplinkUri != null && deeplinkUri.compareUrl(estimationsUri) -> ESTIMATIONS
            deeplinkUri != null && deeplinkUri.compareUrl(ceasedContractsUri) -> CEASED_CONTRACTS
            else -> CONTRACTS
        }
    }

    fun actionOnSelectorChanged(item: HeraChipSelectorItem) {
        // A null uiState, or an id that matches no DocumentType, is ignored: nothing is tracked
        // and no tab switch is raised. The current tab is not stored here, so choosing the tab
        // already shown still tracks and fires again.
        when (item.uiState?.id) {
            CONTRACTS.id -> actionSwitchToContracts()
            COMMUNICATIONS.id -> actionSwitchToCommunications()
            ESTIMATIONS.id -> actionSwitchToEstimations()
            CEASED_CONTRACTS.id -> actionSwitchToCeasedContracts()
        }
    }

    /**
     * Each action tracks its tap event before raising the matching attach event, the same one that
     * the deep link path uses.
     */
    private fun actionSwitchToContracts() {
        trackEvent(AnalyticsSupplyDocumentArchiveEvent.ShowContractsTap)
        emitSwitchToContracts()
    }

    private fun actionSwitchToCommunications() {
        trackEvent(AnalyticsSupplyDocumentArchiveEvent.ShowCommunicationsTap)
        emitSwitchToCommunications()
    }

    private fun actionSwitchToEstimations() {
        trackEvent(AnalyticsSupplyDocumentArchiveEvent.ShowEstimationsTap)
        emitSwitchToEstimations()
    }

    private fun actionSwitchToCeasedContracts() {
        trackEvent(AnalyticsSupplyDocumentArchiveEvent.ShowCeasedContractsTap)
        emitSwitchToCeasedContracts()
    }

    /**
     * The selected type is passed so that the chip list is built with the initial tab as its
     * selection.
     */
    private fun emitDocumentsSelectorUiState(selectedItem: DocumentType) {
        _documentsSelectorUiState.value =
            DocumentsArchiveUiState.buildSelector(
                resources,
                selectedItem
            )
    }

    private fun emitSwitchToContracts() {
        _attachContractsFragment.call()
    }

    private fun emitSwitchToCommunications() {
        _attachCommunicationsFragment.call()
    }

    private fun emitSwitchToEstimations() {
        _attachEstimationsFragment.call()
    }

    private fun emitSwitchToCeasedContracts() {
        _attachCeasedContractsFragment.call()
    }
}
