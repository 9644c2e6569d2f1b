/*
 * Lists the current profile's estimations in the activation archive, loading them as soon as the
 * view model is created. Navigation and upload actions log estimation-specific analytics and then
 * defer to the base behaviour.
 */
package it.eldato.app.presentation.documents.activation.estimations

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

class EstimationsViewModel @Inject constructor(
    application: Application,
    private val documentsInteractor: DocumentsInteractor
) : DocumentsActivationViewModel(application) {

    init {
        // Loading starts at construction, so the screen gets data without any explicit trigger.
        fetchData()
    }

    override fun getDocumentUploadNavArgs() = DocumentsUploadViewModel.NavArgs.DocumentType.ESTIMATION

    /**
     * The loading flag is cleared before the result is handled, so it turns off on both success
     * and failure. toUnit drops the launched Job so the override returns Unit.
     */
    override fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        val documentListResult = documentsInteractor.getEstimationListForCurrentProfile()
        setIsLoading(false)

        documentListResult
            .onSuccess(::onFetchDataSuccess)
            .exceptionOrNull()
            ?.let(::onFetchDataFailure)
    }.toUnit()

    override fun actionNavigateToDocumentDetail(item: HeraDetailCardUiState) {
        trackEventEstimationSelection(item)
        super.actionNavigateToDocumentDetail(item)
    }

    /**
     * Matches the tapped card to a loaded estimation by comparing its number with the card id. If
     * no match is found, no event is logged.
     */
    private fun trackEventEstimationSelection(item: HeraDetailCardUiState) {
        val selectedEstimation =
            documents
                .filterIsInstance<Document.Activation.Estimation>()
                .firstOrNull { it.number == item.id }
        selectedEstimation?.let { estimation ->
            trackEvent(
                AnalyticsSupplyDocumentArchiveEvent.SelectEstimation(
                    date = estimation.openDate?.format(dateFormatter_dd_MM_YYYYSlashSeparator),
                    status = item.tagStatus?.text?.toString(),
                    channel = item.footerMessage?.toString()
                )
            )
        }
    }

    override fun actionUploadDocument() {
        trackEvent(AnalyticsSupplyDocumentArchiveEvent.UploadEstimationTap)
        super.actionUploadDocument()
    }
}
