/*
 * Answers whether bill-related screens and actions are allowed under business continuity by asking
 * BusinessContinuityRepository. Four checks pass a specific BusinessContinuityAction.Supply.Bill
 * action to canPerformAction and return its result. The grouping check instead reads the
 * repository's isEnabled flag.
 */
package it.eldato.app.business.bills

import it.eldato.app.business.businessContinuity.services.BusinessContinuityBillInteractor
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityAction
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult

class BusinessContinuityBillInteractorImpl(
    private val businessContinuityRepository: BusinessContinuityRepository,
) : BusinessContinuityBillInteractor {

    /**
     * Grouping is allowed only while business continuity is off: isEnabled true yields false, and
     * false yields true. Unlike the other checks, it returns a plain Boolean, not a
     * BusinessContinuityResult.
     */
    override suspend fun canOpenBillsGrouping(): Boolean {
        return businessContinuityRepository.isEnabled.not()
    }

    /**
     * The remaining checks differ only in the action passed, and the repository decides each
     * outcome, so a new check needs its own matching action.
     */
    override suspend fun canOpenBillList(): BusinessContinuityResult<Unit> {
        return businessContinuityRepository.canPerformAction(BusinessContinuityAction.Supply.Bill.OpenBillList)
    }

    override suspend fun canRequestInstallmentPlan(): BusinessContinuityResult<Unit> {
        return businessContinuityRepository.canPerformAction(BusinessContinuityAction.Supply.Bill.RequestInstallmentPlan)
    }

    override suspend fun canOpenBillManagement(): BusinessContinuityResult<Unit> {
        return businessContinuityRepository.canPerformAction(BusinessContinuityAction.Supply.Bill.OpenBillManagement)
    }

    override suspend fun canOpenInstallmentPlanList(): BusinessContinuityResult<Unit> {
        return businessContinuityRepository.canPerformAction(BusinessContinuityAction.Supply.Bill.OpenInstallmentPlanList)
    }
}
