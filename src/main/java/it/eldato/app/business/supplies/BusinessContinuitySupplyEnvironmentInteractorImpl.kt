/*
 * Exposes two business continuity gates for the supply environment screens, both taken from the
 * injected repository. One is a flow saying whether consumptions can be filtered. The other is a
 * one-off check on whether consumption details can be opened.
 */
package it.eldato.app.business.supplies

import it.eldato.app.business.businessContinuity.services.BusinessContinuitySupplyEnvironmentInteractor
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BusinessContinuitySupplyEnvironmentInteractorImpl(
    private val businessContinuityRepository: BusinessContinuityRepository
) : BusinessContinuitySupplyEnvironmentInteractor {
    /**
     * Emits the negation of each isEnabledFlow value, so true from the repository becomes false
     * here. The mapping is lazy and runs again for every upstream emission.
     */
    override val canFilterConsumptions: Flow<Boolean> =
        businessContinuityRepository.isEnabledFlow.map { !it }

    /**
     * Same delegation as the detail interactor, but with the environment OpenConsumptionDetails
     * action.
     */
    override suspend fun canOpenEnvironmentConsumptionDetails(): BusinessContinuityResult<Unit> =
        businessContinuityRepository.canPerformAction(BusinessContinuityAction.Supply.Environment.OpenConsumptionDetails)
}
