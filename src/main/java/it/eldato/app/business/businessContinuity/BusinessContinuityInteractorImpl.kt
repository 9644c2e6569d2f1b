/*
 * Passes the repository's restart signal through and forwards action checks to it unchanged, while
 * deriving the alert from the repository status. The alert flow combines that status with a local
 * dismissed flag, so it re-emits when either changes. The flag is only ever set to true, so after
 * dismissAlert every later alert from this instance stays hidden too.
 */
package it.eldato.app.business.businessContinuity

import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityAlert
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class BusinessContinuityInteractorImpl @Inject constructor(
    private val businessContinuityRepository: BusinessContinuityRepository,
) : BusinessContinuityInteractor {

    private val appRestartRequired = businessContinuityRepository.appRestartRequired

    override fun getAppRestartRequired(): Flow<Unit> {
        return appRestartRequired
    }

    /**
     * A status for which getOrNull returns null, such as a failure, becomes null, the same as
     * having no alert.
     */
    private val alert = businessContinuityRepository.status.map { it.getOrNull()?.alert }

    /**
     * Starts false, and MutableStateFlow skips values equal to the current one, so repeated
     * dismissals emit nothing new.
     */
    private val isDismissed = MutableStateFlow(false)

    // Hides the alert once the user has dismissed it
    private val appAlert: Flow<BusinessContinuityAlert?> = alert.combine(isDismissed) { alert, isDismissed ->
        alert.takeUnless { isDismissed }
    }

    override fun getAppAlert(): Flow<BusinessContinuityAlert?> = appAlert

    /**
     * After this, collectors of getAppAlert receive null for the current alert.
     */
    override suspend fun dismissAlert() {
        isDismissed.emit(true)
    }

    override suspend fun canPerformAction(action: BusinessContinuityAction): BusinessContinuityResult<Unit> {
        return businessContinuityRepository.canPerformAction(action)
    }
}
