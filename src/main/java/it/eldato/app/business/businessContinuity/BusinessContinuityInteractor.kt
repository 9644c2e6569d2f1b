/*
 * Declares business continuity signals as cold-callable flows, plus a suspending permission check
 * per action and a way to dismiss the alert.
 */
package it.eldato.app.business.businessContinuity

import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityAlert
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import kotlinx.coroutines.flow.Flow

interface BusinessContinuityInteractor {
    fun getAppRestartRequired(): Flow<Unit>

    /**
     * A null emission means there is no alert to show.
     */
    fun getAppAlert(): Flow<BusinessContinuityAlert?>

    suspend fun canPerformAction(action: BusinessContinuityAction): BusinessContinuityResult<Unit>
    suspend fun dismissAlert()
}
