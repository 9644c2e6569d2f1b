/*
 * Pairs a one-shot suspend check for environment consumption details with a Boolean Flow that
 * callers collect for consumption filtering.
 */
package it.eldato.app.business.businessContinuity.services

import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import kotlinx.coroutines.flow.Flow

interface BusinessContinuitySupplyEnvironmentInteractor {

    suspend fun canOpenEnvironmentConsumptionDetails(): BusinessContinuityResult<Unit>

    val canFilterConsumptions: Flow<Boolean>
}
