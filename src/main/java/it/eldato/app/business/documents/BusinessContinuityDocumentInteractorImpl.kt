/*
 * Answers whether the documents archive may be opened by passing the OpenDocumentsList action to
 * the business continuity interactor. Its BusinessContinuityResult, including any refusal, is
 * returned unchanged.
 */
package it.eldato.app.business.documents

import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor
import it.eldato.app.business.businessContinuity.services.BusinessContinuityDocumentsInteractor
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult

class BusinessContinuityDocumentInteractorImpl(
    private val bcInteractor: BusinessContinuityInteractor
) : BusinessContinuityDocumentsInteractor {

    override suspend fun canOpenDocumentsArchive(): BusinessContinuityResult<Unit> = bcInteractor.canPerformAction(
        BusinessContinuityAction.Supply.Document.OpenDocumentsList
    )

}
