/*
 * Declares one suspend check for opening inactive meters, answered by a BusinessContinuityResult.
 */
package it.eldato.app.business.businessContinuity.services

import it.eldato.app.entity.businessContinuity.BusinessContinuityResult

interface BusinessContinuitySupplyDetailInteractor {
    suspend fun canOpenInactiveMeters(): BusinessContinuityResult<Unit>
}
