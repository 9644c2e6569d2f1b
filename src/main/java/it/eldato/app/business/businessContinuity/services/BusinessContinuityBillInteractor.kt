/*
 * Declares suspend checks for opening bill and installment-plan features; each answers with a
 * BusinessContinuityResult, except bills grouping, which returns a plain Boolean.
 */
package it.eldato.app.business.businessContinuity.services

import it.eldato.app.entity.businessContinuity.BusinessContinuityResult

interface BusinessContinuityBillInteractor {
    suspend fun canOpenBillManagement(): BusinessContinuityResult<Unit>
    suspend fun canOpenBillList(): BusinessContinuityResult<Unit>
    suspend fun canOpenBillsGrouping(): Boolean
    suspend fun canRequestInstallmentPlan(): BusinessContinuityResult<Unit>
    suspend fun canOpenInstallmentPlanList(): BusinessContinuityResult<Unit>
}
