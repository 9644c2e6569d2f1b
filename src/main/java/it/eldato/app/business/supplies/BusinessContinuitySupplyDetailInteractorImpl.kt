/*
 * Answers whether a supply's inactive meters may be opened. It passes the fixed OpenInactiveMeters
 * action to the business continuity repository and returns the repository's result unchanged.
 */
package it.eldato.app.business.supplies

import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyDetailInteractor
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult

class BusinessContinuitySupplyDetailInteractorImpl(
    private val businessContinuityRepository: BusinessContinuityRepository
) : BusinessContinuitySupplyDetailInteractor {
    /**
     * Nothing is cached here, so each call queries the repository again. The repository alone
     * decides whether the result allows or refuses the action.
     */
    override suspend fun canOpenInactiveMeters(): BusinessContinuityResult<Unit> =
        businessContinuityRepository.canPerformAction(BusinessContinuityAction.Supply.Detail.OpenInactiveMeters)
}
